/*
 * Builds a ViewModelProvider tied to a ChangePickupLocationFragment, so view models come from the
 * shared ViewModelFactory and live in that fragment's store.
 */
package com.raltedor.platformapplication.features.address.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.address.ui.ChangePickupLocationFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

public abstract class ProfileModule {

    static ViewModelProvider provideViewModel(ChangePickupLocationFragment fragment, ViewModelFactory factory) {
        return new ViewModelProvider(fragment, factory);
    }
}
