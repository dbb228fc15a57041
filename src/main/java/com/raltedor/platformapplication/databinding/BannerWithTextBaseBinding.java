package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.widget.banner.data.BannerWithText;

/**
 * Base of the banner cell with an image, a title and a subtitle. Holds the banner and the click
 * listener that the subclass binds.
 */
public abstract class BannerWithTextBaseBinding extends ViewDataBinding {
    public final ImageView bannerImage;
    public final TextView subtitleText;
    public final TextView titleText;

    protected BannerWithText banner;
    protected View.OnClickListener clickListener;

    protected BannerWithTextBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Guideline guideline8, ImageView bannerImage, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setBanner(BannerWithText banner);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
