/*
 * Abstract data-binding base for a layout with one image view; its URL is set through setImageUrl,
 * which a subclass implements, with mImageUrl as protected storage.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    // views
    public final ImageView imageView;

    protected ImageBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , ImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    // variables
    protected String mImageUrl;

    public abstract void setImageUrl(@Nullable String ImageUrl);
}
