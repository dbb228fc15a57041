package com.raltedor.platformapplication;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.towncart.R;

/**
 * Epoxy model of the view_holder_gap layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). The layout has no
 * variables to bind.
 */
public class GapBindingModel_ extends DataBindingEpoxyModel {
    @Override
    public GapBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public GapBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_gap;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }
}
