package com.raltedor.platformapplication.order.di.module;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.di.ViewModelFactory;
import com.raltedor.platformapplication.order.ui.OrderListingFragment;

/**
 * Builds the d0 for OrderListingFragment from the shared ViewModelFactory.
 */
public abstract class OrderTrackingModule {
    /**
     * A new d0 per call; package-private, so only this package can reach it.
     */
    static d0 provideViewModel(OrderListingFragment orderListingFragment, ViewModelFactory viewModelFactory) {
        return new d0(orderListingFragment, viewModelFactory);
    }
}
