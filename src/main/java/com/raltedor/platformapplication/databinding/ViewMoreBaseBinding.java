package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the "view more" link shown under a banner.
 */
public abstract class ViewMoreBaseBinding extends ViewDataBinding {
    protected ViewMoreBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvViewMore) {
        super(bindingComponent, root, localFieldCount);
    }
}
