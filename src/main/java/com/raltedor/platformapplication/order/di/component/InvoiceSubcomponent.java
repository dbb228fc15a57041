/*
 * Dagger Android injector for InvoiceFragment, with a nested Builder that serves as its factory.
 */
package com.raltedor.platformapplication.order.di.component;

import com.raltedor.platformapplication.order.ui.InvoiceFragment;

import dagger.android.AndroidInjector;

public interface InvoiceSubcomponent extends AndroidInjector<InvoiceFragment> {
    interface Builder extends AndroidInjector.Factory<InvoiceFragment> {
    }
}
