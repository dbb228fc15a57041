/*
 * Builds a ViewModelProvider tied to CheckoutFragment2, so view models fetched through it share
 * that fragment's lifetime and use the shared factory.
 */
package com.raltedor.platformapplication.checkout.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.checkout.ui.CheckoutFragment2;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

public abstract class CouponModule {
    static ViewModelProvider provideCouponViewModel(CheckoutFragment2 fragment,
            ViewModelFactory factory) {
        return new ViewModelProvider(fragment, factory);
    }
}
