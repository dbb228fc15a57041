/*
 * Gives typed access to the views of the address picker so the fragment can drive them directly. A
 * subclass maps the layout and passes the views to the constructor, which stores each one in a
 * public final field. No bound variables are declared, so nothing here changes the views by
 * itself.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.raltedor.platformapplication.features.address.data.Address;

/**
 * Address picker: delivery/pickup tabs, the place search with its clear and current-location
 * buttons, the address list, the empty state and the add-address button.
 */
public abstract class ChangeAddressFragmentBinding extends ViewDataBinding {
    public final TabLayout deliveryTypeTabLayout;
    public final AutoCompleteTextView searchLocationInput;
    public final ImageView clearSearchButton;
    public final TextView currentLocationButton;
    /**
     * Typed as a TextView, so the empty state is a single text view rather than a group of views.
     */
    public final TextView emptyAddressLayout;
    public final Button addAddressButton;
    public final EpoxyRecyclerView addressRecyclerView;

    /**
     * Each field is final, so a view reference the fragment keeps stays the same object for as
     * long as the binding lives.
     */
    protected ChangeAddressFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , TabLayout deliveryTypeTabLayout
            , AutoCompleteTextView searchLocationInput
            , ImageView clearSearchButton
            , TextView currentLocationButton
            , TextView emptyAddressLayout
            , Button addAddressButton
            , EpoxyRecyclerView addressRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.deliveryTypeTabLayout = deliveryTypeTabLayout;
        this.searchLocationInput = searchLocationInput;
        this.clearSearchButton = clearSearchButton;
        this.currentLocationButton = currentLocationButton;
        this.emptyAddressLayout = emptyAddressLayout;
        this.addAddressButton = addAddressButton;
        this.addressRecyclerView = addressRecyclerView;
    }
}
