/*
 * Holds one delivery time slot in a checkout list and binds the slot, its selected flag and the
 * checkout view model into its layout. A controller chains the setters and sets a numeric id.
 * Epoxy's diff compares models through equals and hashCode, and on bind setDataBindingVariables
 * passes the three values to the binding.
 */
package com.raltedor.platformapplication;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.features.checkout.data.DeliveryTime;
import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutSmeViewModel;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_sme_delivery_slot layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id.
 */
public class SmeDeliverySlotBindingModel_ extends DataBindingEpoxyModel {
    private DeliveryTime deliverySlotTime;
    /**
     * Boxed, so it is null until set; null and false compare as different values.
     */
    private Boolean isSelected;
    private CheckoutSmeViewModel vm;

    public SmeDeliverySlotBindingModel_ deliverySlotTime(DeliveryTime deliverySlotTime) {
        // Lets Epoxy refuse the write once the model is in a built list; each setter calls it
        // first.
        onMutation();
        this.deliverySlotTime = deliverySlotTime;
        return this;
    }

    public SmeDeliverySlotBindingModel_ isSelected(Boolean isSelected) {
        onMutation();
        this.isSelected = isSelected;
        return this;
    }

    public SmeDeliverySlotBindingModel_ vm(CheckoutSmeViewModel vm) {
        onMutation();
        this.vm = vm;
        return this;
    }

    @Override
    public SmeDeliverySlotBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_sme_delivery_slot;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Each value goes under its BR id; a false result for an id the layout does not declare is
        // ignored.
        binding.setVariable(BR.deliverySlotTime, deliverySlotTime);
        binding.setVariable(BR.isSelected, isSelected);
        binding.setVariable(BR.vm, vm);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SmeDeliverySlotBindingModel_) || !super.equals(o)) {
            return false;
        }
        SmeDeliverySlotBindingModel_ that = (SmeDeliverySlotBindingModel_) o;
        // The instanceof test also rejects null. All three fields, including the view model,
        // compare through equals.
        return Objects.equals(deliverySlotTime, that.deliverySlotTime)
                && Objects.equals(isSelected, that.isSelected)
                && Objects.equals(vm, that.vm);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares.
        return Objects.hash(super.hashCode(), deliverySlotTime, isSelected, vm);
    }
}
