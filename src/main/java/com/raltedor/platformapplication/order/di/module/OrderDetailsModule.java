package com.raltedor.platformapplication.order.di.module;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.di.ViewModelFactory;
import com.raltedor.platformapplication.order.ui.OrderDetailsFragment;

/**
 * Builds the order details screen's d0 from the shared ViewModelFactory.
 */
public abstract class OrderDetailsModule {
    /**
     * A new d0 per call; package-private, so only this package can reach it.
     */
    static d0 provideViewModel(OrderDetailsFragment orderDetailsFragment, ViewModelFactory viewModelFactory) {
        return new d0(orderDetailsFragment,viewModelFactory);
    }
}
