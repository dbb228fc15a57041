/*
 * Builds a ViewModelProvider tied to a SelectLocalityFragment, so view models come from the shared
 * ViewModelFactory and live in that fragment's store.
 */
package com.raltedor.platformapplication.features.address.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.address.ui.SelectLocalityFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

public abstract class OrderModule {
    static ViewModelProvider provideViewModel(SelectLocalityFragment fragment, ViewModelFactory factory) {
        return new ViewModelProvider(fragment, factory);
    }
}
