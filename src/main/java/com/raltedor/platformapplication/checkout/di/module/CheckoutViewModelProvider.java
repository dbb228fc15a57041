/*
 * Supplies the checkout fragment's ViewModelProvider to the injection graph. get() resolves the
 * fragment and factory from their providers on each call and delegates to CheckoutModule. A null
 * result is turned into a NullPointerException with the given message.
 */
package com.raltedor.platformapplication.checkout.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.checkout.ui.CheckoutFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutViewModelProvider implements Factory<ViewModelProvider> {
    private final Provider<CheckoutFragment> fragmentProvider;
    private final Provider<ViewModelFactory> factoryProvider;

    public CheckoutViewModelProvider(Provider<CheckoutFragment> fragmentProvider, Provider<ViewModelFactory> factoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ViewModelProvider get() {
        return provideCheckoutViewModel(fragmentProvider.get(), factoryProvider.get());
    }

    /**
     * Static form for callers that already hold both arguments; each call builds a new provider
     * through the module.
     */
    public static ViewModelProvider provideCheckoutViewModel(CheckoutFragment fragment, ViewModelFactory factory) {
        return Preconditions.checkNotNull(CheckoutModule.provideCheckoutViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
