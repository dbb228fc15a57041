/*
 * Stores the pickup-location list for a subclass; it is the only view this page exposes. No bound
 * variables are declared, so code that fills the list must reach it through
 * pickupLocationRecyclerView.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Base of the page that lists the store's pickup locations.
 */
public abstract class ChangePickupLocationFragmentBinding extends ViewDataBinding {
    public final EpoxyRecyclerView pickupLocationRecyclerView;

    protected ChangePickupLocationFragmentBinding(Object bindingComponent, View root,
            int localFieldCount, EpoxyRecyclerView pickupLocationRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.pickupLocationRecyclerView = pickupLocationRecyclerView;
    }
}
