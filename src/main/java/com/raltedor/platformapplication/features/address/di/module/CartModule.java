/*
 * Builds a ViewModelProvider tied to an EditAddressFragment, so view models come from the shared
 * ViewModelFactory and live in that fragment's store.
 */
package com.raltedor.platformapplication.features.address.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.address.ui.EditAddressFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

public abstract class CartModule {
    static ViewModelProvider provideViewModel(EditAddressFragment fragment, ViewModelFactory factory) {
        return new ViewModelProvider(fragment, factory);
    }
}
