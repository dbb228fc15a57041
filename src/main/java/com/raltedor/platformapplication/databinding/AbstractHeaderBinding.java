package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the plain header cell, a single text view.
 */
public abstract class AbstractHeaderBinding extends ViewDataBinding {
    protected AbstractHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvHeader) {
        super(bindingComponent, root, localFieldCount);
    }
}
