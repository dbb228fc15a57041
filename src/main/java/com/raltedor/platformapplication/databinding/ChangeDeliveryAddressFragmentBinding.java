/*
 * Base binding for the saved-address page. It stores the add-address button and the address list,
 * and leaves storing and binding the add-address listener to a subclass through the abstract
 * setter.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Saved-address list with an add-address button.
 */
public abstract class ChangeDeliveryAddressFragmentBinding extends ViewDataBinding {
    public final Button addAddressButton;
    public final EpoxyRecyclerView addressRecyclerView;

    /**
     * Starts as null. The subclass applies it to addAddressButton when it binds.
     */
    protected View.OnClickListener mOnAddAddressClick;

    protected ChangeDeliveryAddressFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , Button addAddressButton
            , EpoxyRecyclerView addressRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.addAddressButton = addAddressButton;
        this.addressRecyclerView = addressRecyclerView;
    }

    public abstract void setOnAddAddressClick(View.OnClickListener onAddAddressClick);
}
