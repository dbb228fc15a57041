package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.features.widget.brandcollection.data.Brand;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_main_brand layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class MainBrandBindingModel_ extends DataBindingEpoxyModel {
    private Brand brand;
    private Float imageScale;
    private View.OnClickListener brandClick;

    public MainBrandBindingModel_ brand(Brand brand) {
        onMutation();
        this.brand = brand;
        return this;
    }

    public MainBrandBindingModel_ imageScale(Float imageScale) {
        onMutation();
        this.imageScale = imageScale;
        return this;
    }

    public MainBrandBindingModel_ brandClick(View.OnClickListener brandClick) {
        onMutation();
        this.brandClick = brandClick;
        return this;
    }

    @Override
    public MainBrandBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public MainBrandBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_main_brand;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.brand, brand);
        binding.setVariable(BR.imageScale, imageScale);
        binding.setVariable(BR.brandClick, brandClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MainBrandBindingModel_) || !super.equals(o)) {
            return false;
        }
        MainBrandBindingModel_ that = (MainBrandBindingModel_) o;
        return Objects.equals(brand, that.brand)
                && Objects.equals(imageScale, that.imageScale)
                && (brandClick == null) == (that.brandClick == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), brand, imageScale, brandClick != null);
    }
}
