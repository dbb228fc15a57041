/*
 * Base binding that exposes one title text view and holds a FooterLinkFragment reference, which
 * subclasses set through setFragment.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.category.ui.FooterLinkFragment;

public abstract class SingleTextBaseBinding extends ViewDataBinding {
    // Views
    @NonNull
    public final TextView titleText;

    protected SingleTextBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    protected FooterLinkFragment fragment;

    public abstract void setFragment(FooterLinkFragment fragment);

}
