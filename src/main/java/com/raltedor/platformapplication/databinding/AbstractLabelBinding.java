/*
 * Base binding for a label row that exposes title and subtitle TextViews and holds title, enabled
 * and click listener variables for a subclass to apply.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLabelBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    // values
    protected String title;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    protected Boolean enabled;
    // listeners
    protected View.OnClickListener onClickListener;

    protected AbstractLabelBinding(Object component, View root, int localFieldCount,
                         TextView titleText, TextView subtitleText) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
