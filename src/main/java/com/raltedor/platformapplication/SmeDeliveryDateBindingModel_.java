/*
 * Holds one delivery day choice in a checkout list and binds the day, its selected flag and the
 * checkout view model into its layout. A controller chains the three setters. Epoxy compares
 * models through equals and hashCode to decide on a rebind, and on bind all three values are
 * handed over.
 */
package com.raltedor.platformapplication;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.features.checkout.data.DeliveryDay;
import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutSmeViewModel;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_sme_delivery_date layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id.
 */
public class SmeDeliveryDateBindingModel_ extends DataBindingEpoxyModel {
    private DeliveryDay deliveryDay;
    /**
     * Boxed, so it is null when unset; null and false are different values for equals and
     * therefore for rebinding.
     */
    private Boolean isSelected;
    private CheckoutSmeViewModel vm;

    public SmeDeliveryDateBindingModel_ deliveryDay(DeliveryDay deliveryDay) {
        // Lets Epoxy refuse the write once the model is in a built list; each setter calls it
        // first.
        onMutation();
        this.deliveryDay = deliveryDay;
        return this;
    }

    public SmeDeliveryDateBindingModel_ isSelected(Boolean isSelected) {
        onMutation();
        this.isSelected = isSelected;
        return this;
    }

    public SmeDeliveryDateBindingModel_ vm(CheckoutSmeViewModel vm) {
        onMutation();
        this.vm = vm;
        return this;
    }

    @Override
    public SmeDeliveryDateBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_sme_delivery_date;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.deliveryDay, deliveryDay);
        binding.setVariable(BR.isSelected, isSelected);
        // The view model is bound so the layout can reach it directly, for example from click
        // expressions.
        binding.setVariable(BR.vm, vm);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SmeDeliveryDateBindingModel_) || !super.equals(o)) {
            return false;
        }
        SmeDeliveryDateBindingModel_ that = (SmeDeliveryDateBindingModel_) o;
        // The view model is compared through its own equals, not by presence, so a different view
        // model instance can make the row rebind.
        return Objects.equals(deliveryDay, that.deliveryDay)
                && Objects.equals(isSelected, that.isSelected)
                && Objects.equals(vm, that.vm);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal models hash alike.
        return Objects.hash(super.hashCode(), deliveryDay, isSelected, vm);
    }
}
