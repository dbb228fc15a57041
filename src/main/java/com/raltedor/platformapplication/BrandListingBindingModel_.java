package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.features.widget.brandcollection.data.Brand;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_brand_listing layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class BrandListingBindingModel_ extends DataBindingEpoxyModel {
    private Brand brand;
    private Float imageScale;
    private View.OnClickListener brandClick;

    public BrandListingBindingModel_ brand(Brand brand) {
        onMutation();
        this.brand = brand;
        return this;
    }

    public BrandListingBindingModel_ imageScale(Float imageScale) {
        onMutation();
        this.imageScale = imageScale;
        return this;
    }

    public BrandListingBindingModel_ brandClick(View.OnClickListener brandClick) {
        onMutation();
        this.brandClick = brandClick;
        return this;
    }

    @Override
    public BrandListingBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public BrandListingBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BrandListingBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_brand_listing;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.brand, brand);
        binding.setVariable(BR.imageScale, imageScale);
        binding.setVariable(BR.brandClick, brandClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BrandListingBindingModel_) || !super.equals(o)) {
            return false;
        }
        BrandListingBindingModel_ that = (BrandListingBindingModel_) o;
        return Objects.equals(brand, that.brand)
                && Objects.equals(imageScale, that.imageScale)
                && (brandClick == null) == (that.brandClick == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), brand, imageScale, brandClick != null);
    }
}
