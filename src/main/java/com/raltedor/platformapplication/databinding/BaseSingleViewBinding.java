package com.raltedor.platformapplication.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of a layout made of one plain view, such as the gap between two sections.
 */
public abstract class BaseSingleViewBinding extends ViewDataBinding {
    protected BaseSingleViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
