/*
 * Lazily supplies the ViewModelProvider for an EditAddressFragment: get resolves the fragment and
 * the ViewModelFactory from their providers and passes them to the static provideViewModel. That
 * method calls CartModule.provideViewModel and rejects a null result, so callers get a usable
 * provider or an exception.
 */
package com.raltedor.platformapplication.features.address.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.address.ui.EditAddressFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_ProvideViewModelFactory implements Factory<ViewModelProvider> {
    private final Provider<EditAddressFragment> fragmentProvider;
    private final Provider<ViewModelFactory> factoryProvider;

    public CartModule_ProvideViewModelFactory(Provider<EditAddressFragment> fragmentProvider, Provider<ViewModelFactory> factoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ViewModelProvider get() {
        // Each call resolves both providers again and builds a new ViewModelProvider; view models
        // stored in the fragment are still reused.
        return provideViewModel(fragmentProvider.get(), factoryProvider.get());
    }

    public static ViewModelProvider provideViewModel(EditAddressFragment fragment, ViewModelFactory factory) {
        // A null from the module makes checkNotNull throw NullPointerException carrying this
        // message instead of returning null.
        return Preconditions.checkNotNull(CartModule.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
