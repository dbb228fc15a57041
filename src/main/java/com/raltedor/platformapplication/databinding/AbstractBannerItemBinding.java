/*
 * Base binding for a banner item: it holds the item layout's views, the item, alpha and click
 * listener variables, and a nested ViewMoreBaseBinding that it registers as its own contained
 * binding.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.widget.banner.data.ImageWithText;

/**
 * Banner item views plus a nested ViewMoreBaseBinding binding.
 */
public abstract class AbstractBannerItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ViewMoreBaseBinding viewModel;

    protected ImageWithText item;
    protected Float alphaValue;
    protected View.OnClickListener onClickListener;

    protected AbstractBannerItemBinding(Object component, View root, int localFieldCount, ConstraintLayout constraintLayout,
                                        ImageView imageView, TextView textView, TextView textView2, ViewMoreBaseBinding viewModel) {
        super(component, root, localFieldCount);
        this.rootLayout = constraintLayout;
        this.imageView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.viewModel = viewModel;
        // Makes this binding the container of the nested binding, so rebind requests made on the
        // nested binding are routed through this parent rather than scheduled on their own.
        setContainedBinding(viewModel);
    }
}
