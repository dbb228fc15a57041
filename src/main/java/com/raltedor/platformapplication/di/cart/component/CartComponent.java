package com.raltedor.platformapplication.di.cart.component;

import com.raltedor.platformapplication.di.cart.fragment.CartFragment;

import g.b.b;

/**
 * component interface of cart page
 */
public interface CartComponent extends b<CartFragment> {

    /**
     * Builder of the CartComponent
     */
    interface Builder extends b.a<CartFragment> {
    }
}
