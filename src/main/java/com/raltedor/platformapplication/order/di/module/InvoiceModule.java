package com.raltedor.platformapplication.order.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.viewmodel.ViewModelFactory;
import com.raltedor.platformapplication.order.ui.InvoiceFragment;

/**
 * Builds the invoice screen's ViewModelProvider from the shared ViewModelFactory.
 */
public abstract class InvoiceModule {
    /**
     * A new ViewModelProvider per call; package-private, so only this package can reach it.
     */
    static ViewModelProvider provideViewModel(InvoiceFragment invoiceFragment, ViewModelFactory viewModelFactory) {
        return new ViewModelProvider(invoiceFragment,viewModelFactory);
    }
}
