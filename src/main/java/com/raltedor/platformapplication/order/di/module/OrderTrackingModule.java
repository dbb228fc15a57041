package com.raltedor.platformapplication.order.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.viewmodel.ViewModelFactory;
import com.raltedor.platformapplication.order.ui.OrderListingFragment;

/**
 * Builds the ViewModelProvider for OrderListingFragment from the shared ViewModelFactory.
 */
public abstract class OrderTrackingModule {
    /**
     * A new ViewModelProvider per call; package-private, so only this package can reach it.
     */
    static ViewModelProvider provideViewModel(OrderListingFragment orderListingFragment, ViewModelFactory viewModelFactory) {
        return new ViewModelProvider(orderListingFragment, viewModelFactory);
    }
}
