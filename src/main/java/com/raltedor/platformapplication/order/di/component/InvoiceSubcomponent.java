package com.raltedor.platformapplication.order.di.component;

import com.raltedor.platformapplication.order.ui.InvoiceFragment;

import g.b.b;

/**
 * Typed to InvoiceFragment, matching InvoiceModule's provider argument.
 */
public interface InvoiceSubcomponent extends b<InvoiceFragment> {
    interface Builder extends b.a<InvoiceFragment> {
    }
}
