/*
 * Describes one Epoxy row for a delivery address, with its default and editable flags and three
 * click listeners for the row, edit and delete. Setters store each value after onMutation, Epoxy
 * inflates the layout named by getDefaultLayout, and setDataBindingVariables writes all six values
 * into the binding. equals and hashCode compare the address and both flags by value and the
 * listeners only by whether they are set, and Epoxy's diff uses this result to skip or redo a
 * bind.
 */
package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_delivery_address layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class DeliveryAddressBindingModel_ extends DataBindingEpoxyModel {
    private Address address;
    /**
     * Boxed, so null is a third state alongside TRUE and FALSE. Objects.equals treats null and
     * FALSE as different, so moving from one to the other makes the model unequal and rebinds the
     * row.
     */
    private Boolean isDefault;
    private Boolean canEdit;
    private View.OnClickListener onClick;
    private View.OnClickListener editClick;
    private View.OnClickListener deleteClick;

    public DeliveryAddressBindingModel_ address(Address address) {
        onMutation();
        this.address = address;
        return this;
    }

    public DeliveryAddressBindingModel_ isDefault(Boolean isDefault) {
        onMutation();
        this.isDefault = isDefault;
        return this;
    }

    public DeliveryAddressBindingModel_ canEdit(Boolean canEdit) {
        onMutation();
        this.canEdit = canEdit;
        return this;
    }

    public DeliveryAddressBindingModel_ onClick(View.OnClickListener onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    public DeliveryAddressBindingModel_ editClick(View.OnClickListener editClick) {
        onMutation();
        this.editClick = editClick;
        return this;
    }

    public DeliveryAddressBindingModel_ deleteClick(View.OnClickListener deleteClick) {
        onMutation();
        this.deleteClick = deleteClick;
        return this;
    }

    /**
     * Only the long overload is narrowed to this type. Chaining after another id overload returns
     * the base type, so these setters can no longer be called in that chain.
     */
    @Override
    public DeliveryAddressBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_delivery_address;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.address, address);
        binding.setVariable(BR.isDefault, isDefault);
        binding.setVariable(BR.canEdit, canEdit);
        binding.setVariable(BR.onClick, onClick);
        binding.setVariable(BR.editClick, editClick);
        binding.setVariable(BR.deleteClick, deleteClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeliveryAddressBindingModel_) || !super.equals(o)) {
            return false;
        }
        DeliveryAddressBindingModel_ that = (DeliveryAddressBindingModel_) o;
        // Example: if this row's isDefault goes from TRUE to FALSE, equality fails and the row
        // rebinds. Swapping in new edit and delete lambdas alone leaves the models equal.
        return Objects.equals(address, that.address)
                && Objects.equals(isDefault, that.isDefault)
                && Objects.equals(canEdit, that.canEdit)
                && (onClick == null) == (that.onClick == null)
                && (editClick == null) == (that.editClick == null)
                && (deleteClick == null) == (that.deleteClick == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), address, isDefault, canEdit, onClick != null,
                editClick != null, deleteClick != null);
    }
}
