/*
 * Abstract base for a data-binding layout class. It keeps one ImageView, a root ConstraintLayout
 * and two TextViews handed in by a subclass. It also has protected slots for a Brand, a Float
 * ratio and a click listener, which a subclass fills and binds. The constructor passes the binding
 * component, root and local-field count straight to ViewDataBinding, then stores the views.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.widget.brandcollection.data.Brand;

public abstract class BrandBinding extends ViewDataBinding {

    // views
    public final ImageView brandImage;
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final TextView descriptionText;
    // variables
    protected Brand brand;
    // values
    protected Float ratio;
    // listeners
    protected View.OnClickListener clickListener;

    protected BrandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView brandImage
        , ConstraintLayout rootLayout
        , TextView nameText
        , TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandImage = brandImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }
}
