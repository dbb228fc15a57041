package com.raltedor.platformapplication.checkout.di;

import com.raltedor.platformapplication.checkout.ui.CheckoutFragment;

import dagger.android.AndroidInjector;

/**
 * Add this inject to Dagger that allows mapping for using as a component.
 */
public interface CheckoutInjector extends AndroidInjector<CheckoutFragment> {
    /**
     * Factory Dagger uses to build the injector that fills the fields of a CheckoutFragment.
     */
    interface Builder extends AndroidInjector.Factory<CheckoutFragment> {
    }
}
