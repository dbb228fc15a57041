/*
 * Holds the order page's list, loading view, empty text and included error binding for subclasses,
 * which map the views and pass them in.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.platformapplication.features.order.data.Order;

/**
 * Order list with its loading view, the "no orders" text and the included error layout.
 */
public abstract class FragmentOrdersBinding extends ViewDataBinding {
    public final EpoxyRecyclerView ordersList;
    public final ProgressBar loadingView;
    public final TextView emptyView;
    public final ViewHolderNoProductsBinding errorLayout;

    protected FragmentOrdersBinding(Object bindingComponent, View root, int localFieldCount
            , EpoxyRecyclerView ordersList
            , ProgressBar loadingView
            , TextView emptyView
            , ViewHolderNoProductsBinding errorLayout) {
        super(bindingComponent, root, localFieldCount);
        this.ordersList = ordersList;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.errorLayout = errorLayout;
        // Registers the included error binding as contained in this one, before any subclass
        // constructor code runs.
        setContainedBinding(this.errorLayout);
    }
}
