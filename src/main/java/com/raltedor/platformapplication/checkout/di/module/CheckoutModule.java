/*
 * Builds a ViewModelProvider tied to the checkout fragment, so view models fetched through it
 * share that fragment's lifetime and use the shared factory.
 */
package com.raltedor.platformapplication.checkout.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.checkout.ui.CheckoutFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

public abstract class CheckoutModule {
    static ViewModelProvider provideCheckoutViewModel(CheckoutFragment fragment,
            ViewModelFactory factory) {
        return new ViewModelProvider(fragment, factory);
    }
}
