package com.raltedor.platformapplication;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.features.order.data.OrderItem;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_invoice_items layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id.
 */
public class InvoiceItemsBindingModel_ extends DataBindingEpoxyModel {
    private OrderItem orderItem;

    public InvoiceItemsBindingModel_ orderItem(OrderItem orderItem) {
        onMutation();
        this.orderItem = orderItem;
        return this;
    }

    @Override
    public InvoiceItemsBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_invoice_items;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.orderItem, orderItem);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof InvoiceItemsBindingModel_) || !super.equals(o)) {
            return false;
        }
        InvoiceItemsBindingModel_ that = (InvoiceItemsBindingModel_) o;
        return Objects.equals(orderItem, that.orderItem);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), orderItem);
    }
}
