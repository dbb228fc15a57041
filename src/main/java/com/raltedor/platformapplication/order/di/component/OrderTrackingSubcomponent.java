/*
 * Dagger Android injector for OrderListingFragment; its nested Builder is the factory that creates
 * it per instance.
 */
package com.raltedor.platformapplication.order.di.component;

import com.raltedor.platformapplication.order.ui.OrderListingFragment;

import dagger.android.AndroidInjector;

public interface OrderTrackingSubcomponent extends AndroidInjector<OrderListingFragment> {
    interface Builder extends AndroidInjector.Factory<OrderListingFragment> {
    }
}
