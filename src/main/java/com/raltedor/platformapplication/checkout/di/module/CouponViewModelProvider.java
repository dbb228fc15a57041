/*
 * Supplies CheckoutFragment2's ViewModelProvider to the injection graph. get() resolves the
 * fragment and factory from their providers on each call and delegates to CouponModule. A null
 * result is turned into a NullPointerException with the given message.
 */
package com.raltedor.platformapplication.checkout.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.checkout.ui.CheckoutFragment2;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponViewModelProvider implements Factory<ViewModelProvider> {
    private final Provider<CheckoutFragment2> fragmentProvider;
    private final Provider<ViewModelFactory> factoryProvider;

    public CouponViewModelProvider(Provider<CheckoutFragment2> fragmentProvider, Provider<ViewModelFactory> factoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ViewModelProvider get() {
        return provideCouponViewModel(fragmentProvider.get(), factoryProvider.get());
    }

    /**
     * Static form for callers that already hold both arguments; each call builds a new provider
     * through the module.
     */
    public static ViewModelProvider provideCouponViewModel(CheckoutFragment2 fragment, ViewModelFactory factory) {
        return Preconditions.checkNotNull(CouponModule.provideCouponViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
