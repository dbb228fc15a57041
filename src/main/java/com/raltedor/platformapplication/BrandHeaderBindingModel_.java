package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.features.widget.brandcollection.data.Brand;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_brand_header layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class BrandHeaderBindingModel_ extends DataBindingEpoxyModel {
    private Brand brand;
    private Boolean showFilter;
    private View.OnClickListener filterClick;

    public BrandHeaderBindingModel_ brand(Brand brand) {
        onMutation();
        this.brand = brand;
        return this;
    }

    public BrandHeaderBindingModel_ showFilter(Boolean showFilter) {
        onMutation();
        this.showFilter = showFilter;
        return this;
    }

    public BrandHeaderBindingModel_ filterClick(View.OnClickListener filterClick) {
        onMutation();
        this.filterClick = filterClick;
        return this;
    }

    @Override
    public BrandHeaderBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public BrandHeaderBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_brand_header;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.brand, brand);
        binding.setVariable(BR.showFilter, showFilter);
        binding.setVariable(BR.filterClick, filterClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BrandHeaderBindingModel_) || !super.equals(o)) {
            return false;
        }
        BrandHeaderBindingModel_ that = (BrandHeaderBindingModel_) o;
        return Objects.equals(brand, that.brand)
                && Objects.equals(showFilter, that.showFilter)
                && (filterClick == null) == (that.filterClick == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), brand, showFilter, filterClick != null);
    }
}
