package com.raltedor.platformapplication.order.di.component;

import com.raltedor.platformapplication.order.ui.OrderDetailsFragment;

import g.b.b;

/**
 * Typed to OrderDetailsFragment, matching OrderDetailsModule's provider argument.
 */
public interface OrderDetailsSubcomponent extends b<OrderDetailsFragment> {
    interface Builder extends b.a<OrderDetailsFragment> {
    }
}
