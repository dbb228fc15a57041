/*
 * Creates a ViewModelProvider scoped to a FooterLinkFragment's view model store and backed by
 * ViewModelFactory.
 */
package com.raltedor.platformapplication.screens.footer.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.viewmodel.ViewModelFactory;
import com.raltedor.platformapplication.category.ui.FooterLinkFragment;

public class FooterLinkViewModelModule {

    static ViewModelProvider provideViewModel(FooterLinkFragment fragment, ViewModelFactory viewModelFactory) {
        return new ViewModelProvider(fragment, viewModelFactory);
    }
}
