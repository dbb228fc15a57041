/*
 * Base for a brand collection item binding; it keeps the title and subtitle text views and holds a
 * Brand, a selected flag and a click listener for a subclass to bind.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.widget.brandcollection.data.Brand;

public abstract class BrandCollectionBaseBinding extends ViewDataBinding {
    // Views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    // Listeners
    @Nullable
    protected  View.OnClickListener clickListener;
    // Values
    @Bindable
    protected Brand brand;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean selected;


    protected BrandCollectionBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
            , TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
