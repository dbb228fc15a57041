/*
 * Abstract data-binding base for a brand item view. It exposes the brand image and name views and
 * holds the click listener, Brand and rating variables that a concrete binding binds.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.widget.brandcollection.data.Brand;

public abstract class BrandItemBinding extends ViewDataBinding {

    public final ImageView brandImage;
    public final TextView brandName;
    protected View.OnClickListener clickListener;
    protected Brand brand;
    protected Float rating;

    protected BrandItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView brandImage
            , TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.brandImage = brandImage;
        // The view received as label is exposed under the field name brandName.
        this.brandName = label;
    }


}
