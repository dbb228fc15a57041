package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the "no products" block: an icon and a message in a ConstraintLayout.
 */
public abstract class AbstractEmptyProductsBinding extends ViewDataBinding {
    public final ConstraintLayout clNoProducts;

    protected AbstractEmptyProductsBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivNoProducts, ConstraintLayout clNoProducts, TextView tvNoProducts) {
        super(bindingComponent, root, localFieldCount);
        this.clNoProducts = clNoProducts;
    }
}
