package com.raltedor.platformapplication;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.towncart.R;

/**
 * Epoxy model of the view_holder_first_invoice_item layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). The layout has no
 * variables to bind.
 */
public class FirstInvoiceItemBindingModel_ extends DataBindingEpoxyModel {
    @Override
    public FirstInvoiceItemBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_first_invoice_item;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }
}
