package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.features.widget.banner.data.BannerWithButton;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_banner_with_button layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class BannerWithButtonBindingModel_ extends DataBindingEpoxyModel {
    private BannerWithButton bannerWithButton;
    private View.OnClickListener onButtonClick;

    public BannerWithButtonBindingModel_ bannerWithButton(BannerWithButton bannerWithButton) {
        onMutation();
        this.bannerWithButton = bannerWithButton;
        return this;
    }

    public BannerWithButtonBindingModel_ onButtonClick(View.OnClickListener onButtonClick) {
        onMutation();
        this.onButtonClick = onButtonClick;
        return this;
    }

    @Override
    public BannerWithButtonBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public BannerWithButtonBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_banner_with_button;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.bannerWithButton, bannerWithButton);
        binding.setVariable(BR.onButtonClick, onButtonClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BannerWithButtonBindingModel_) || !super.equals(o)) {
            return false;
        }
        BannerWithButtonBindingModel_ that = (BannerWithButtonBindingModel_) o;
        return Objects.equals(bannerWithButton, that.bannerWithButton)
                && (onButtonClick == null) == (that.onButtonClick == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), bannerWithButton, onButtonClick != null);
    }
}
