/*
 * Dagger Android injector for OrderDetailsFragment; its nested Builder is the factory that creates
 * it per instance.
 */
package com.raltedor.platformapplication.order.di.component;

import com.raltedor.platformapplication.order.ui.OrderDetailsFragment;

import dagger.android.AndroidInjector;

public interface OrderDetailsSubcomponent extends AndroidInjector<OrderDetailsFragment> {
    interface Builder extends AndroidInjector.Factory<OrderDetailsFragment> {
    }
}
