package com.raltedor.platformapplication.order.di.component;

import com.raltedor.platformapplication.order.ui.OrderListingFragment;

import g.b.b;

/**
 * Typed to OrderListingFragment, the type OrderTrackingModule takes, despite the name.
 */
public interface OrderTrackingSubcomponent extends b<OrderListingFragment> {
    interface Builder extends b.a<OrderListingFragment> {
    }
}
