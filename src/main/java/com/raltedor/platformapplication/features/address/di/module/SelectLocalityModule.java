/*
 * Builds a ViewModelProvider tied to a ChangeAddressFragment, so view models come from the shared
 * ViewModelFactory and live in that fragment's store.
 */
package com.raltedor.platformapplication.features.address.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.address.ui.ChangeAddressFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

public abstract class SelectLocalityModule {
    static ViewModelProvider provideViewModel(ChangeAddressFragment fragment, ViewModelFactory factory) {
        return new ViewModelProvider(fragment, factory);
    }
}
