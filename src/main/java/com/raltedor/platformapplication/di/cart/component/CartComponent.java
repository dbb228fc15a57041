package com.raltedor.platformapplication.di.cart.component;

import com.raltedor.platformapplication.di.cart.fragment.CartFragment;

import dagger.android.AndroidInjector;

/**
 * component interface of cart page
 */
public interface CartComponent extends AndroidInjector<CartFragment> {

    /**
     * Builder of the CartComponent
     */
    interface Builder extends AndroidInjector.Factory<CartFragment> {
    }
}
