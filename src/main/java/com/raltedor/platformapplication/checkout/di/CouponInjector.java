package com.raltedor.platformapplication.checkout.di;

import com.raltedor.platformapplication.checkout.ui.CheckoutFragment2;

import dagger.android.AndroidInjector;

/**
 * Add this inject to Dagger that allows mapping for using as a component.
 */
public interface CouponInjector extends AndroidInjector<CheckoutFragment2> {
    /**
     * Factory Dagger uses to build the injector that fills the fields of a CheckoutFragment2.
     */
    interface Builder extends AndroidInjector.Factory<CheckoutFragment2> {
    }
}
