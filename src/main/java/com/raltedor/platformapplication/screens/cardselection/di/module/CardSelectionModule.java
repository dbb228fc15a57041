/*
 * Creates the ViewModelProvider for CardSelectionBottomSheet. Because the provider is bound to
 * that fragment's view model store and uses ViewModelFactory, the view models it returns are
 * retained with the fragment.
 */
package com.raltedor.platformapplication.screens.cardselection.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.viewmodel.ViewModelFactory;
import com.raltedor.platformapplication.cardselection.ui.CardSelectionBottomSheet;

public abstract class CardSelectionModule {

    static ViewModelProvider provideViewModel(CardSelectionBottomSheet fragment, ViewModelFactory viewModelFactory) {
        return new ViewModelProvider(fragment, viewModelFactory);
    }
}
