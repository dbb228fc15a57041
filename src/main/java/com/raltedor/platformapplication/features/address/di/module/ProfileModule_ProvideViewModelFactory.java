package com.raltedor.platformapplication.features.address.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.address.ui.ChangePickupLocationFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvideViewModelFactory implements Factory<ViewModelProvider> {
    public static ViewModelProvider provideViewModel(ChangePickupLocationFragment fragment, ViewModelFactory factory) {
        // Throws NullPointerException with this message if the module returns null, so callers
        // never receive a null provider.
        return Preconditions.checkNotNull(ProfileModule.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
