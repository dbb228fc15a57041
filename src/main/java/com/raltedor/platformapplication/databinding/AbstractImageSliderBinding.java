/*
 * Base binding for a full-screen image slider that exposes the zoomable image, close button, image
 * view, root layout and images list, and holds the image URL and two click listeners as variables.
 * ImageSliderBinding implements the three abstract setters and applies the values in its
 * executeBindings.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedor.platformapplication.base.customViews.PanAndZoomImageView;

public abstract class AbstractImageSliderBinding extends ViewDataBinding {
    public final PanAndZoomImageView zoomImageView;
    public final ImageView closeButton;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final RecyclerView imagesList;
    // values
    protected String imageUrl;
    // listeners
    protected View.OnClickListener onImageClickListener;
    protected View.OnClickListener onCloseClickListener;

    protected AbstractImageSliderBinding(Object component, View root, int localFieldCount,
                                         PanAndZoomImageView zoomImageView, ImageView closeButton,
                                         ImageView imageView, ConstraintLayout rootLayout, RecyclerView imagesList) {
        super(component, root, localFieldCount);
        this.zoomImageView = zoomImageView;
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.imagesList = imagesList;
    }

    /**
     * In ImageSliderBinding each setter stores its value, sets one dirty bit, notifies the
     * property id and requests a rebind; the views change only in the later executeBindings pass.
     */
    public abstract void setImageUrl(String imageUrl);


    public abstract void setOnImageClickListener(View.OnClickListener onImageClickListener);

    public abstract void setOnCloseClickListener(View.OnClickListener onCloseClickListener);
}
