/*
 * Lazily supplies the ViewModelProvider for a ChangeAddressFragment: get resolves the fragment and
 * the ViewModelFactory from their providers and passes them to the static provideViewModel. That
 * method calls SelectLocalityModule.provideViewModel and rejects a null result, so callers get a
 * usable provider or an exception.
 */
package com.raltedor.platformapplication.features.address.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.address.ui.ChangeAddressFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectLocalityModule_ProvideViewModelFactory implements Factory<ViewModelProvider> {
    private final Provider<ChangeAddressFragment> fragmentProvider;
    private final Provider<ViewModelFactory> factoryProvider;

    public SelectLocalityModule_ProvideViewModelFactory(Provider<ChangeAddressFragment> fragmentProvider, Provider<ViewModelFactory> factoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ViewModelProvider get() {
        // Each call resolves both providers again and builds a new ViewModelProvider; view models
        // stored in the fragment are still reused.
        return provideViewModel(fragmentProvider.get(), factoryProvider.get());
    }

    public static ViewModelProvider provideViewModel(ChangeAddressFragment fragment, ViewModelFactory factory) {
        // A null from the module makes checkNotNull throw NullPointerException carrying this
        // message instead of returning null.
        return Preconditions.checkNotNull(SelectLocalityModule.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
