package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.features.widget.banner.data.BannerWithText;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_banner_with_text layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class BannerWithTextBindingModel_ extends DataBindingEpoxyModel {
    private BannerWithText bannerWithText;
    private View.OnClickListener bannerClick;

    public BannerWithTextBindingModel_ bannerWithText(BannerWithText bannerWithText) {
        onMutation();
        this.bannerWithText = bannerWithText;
        return this;
    }

    public BannerWithTextBindingModel_ bannerClick(View.OnClickListener bannerClick) {
        onMutation();
        this.bannerClick = bannerClick;
        return this;
    }

    @Override
    public BannerWithTextBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public BannerWithTextBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_banner_with_text;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.bannerWithText, bannerWithText);
        binding.setVariable(BR.bannerClick, bannerClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BannerWithTextBindingModel_) || !super.equals(o)) {
            return false;
        }
        BannerWithTextBindingModel_ that = (BannerWithTextBindingModel_) o;
        return Objects.equals(bannerWithText, that.bannerWithText)
                && (bannerClick == null) == (that.bannerClick == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), bannerWithText, bannerClick != null);
    }
}
