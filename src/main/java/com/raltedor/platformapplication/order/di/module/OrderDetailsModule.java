package com.raltedor.platformapplication.order.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.viewmodel.ViewModelFactory;
import com.raltedor.platformapplication.order.ui.OrderDetailsFragment;

/**
 * Builds the order details screen's ViewModelProvider from the shared ViewModelFactory.
 */
public abstract class OrderDetailsModule {
    /**
     * A new ViewModelProvider per call; package-private, so only this package can reach it.
     */
    static ViewModelProvider provideViewModel(OrderDetailsFragment orderDetailsFragment, ViewModelFactory viewModelFactory) {
        return new ViewModelProvider(orderDetailsFragment,viewModelFactory);
    }
}
