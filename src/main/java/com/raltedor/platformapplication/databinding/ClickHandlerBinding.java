/*
 * Abstract data-binding base for a layout with no exposed views; its only variable is a click
 * listener, held in a protected field and supplied through setClickListener.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickHandlerBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;

    protected ClickHandlerBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
