package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_filter_sort layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class FilterSortBindingModel_ extends DataBindingEpoxyModel {
    private View.OnClickListener filterClick;
    private View.OnClickListener sortClick;

    public FilterSortBindingModel_ filterClick(View.OnClickListener filterClick) {
        onMutation();
        this.filterClick = filterClick;
        return this;
    }

    public FilterSortBindingModel_ sortClick(View.OnClickListener sortClick) {
        onMutation();
        this.sortClick = sortClick;
        return this;
    }

    @Override
    public FilterSortBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public FilterSortBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_filter_sort;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.filterClick, filterClick);
        binding.setVariable(BR.sortClick, sortClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FilterSortBindingModel_) || !super.equals(o)) {
            return false;
        }
        FilterSortBindingModel_ that = (FilterSortBindingModel_) o;
        return (filterClick == null) == (that.filterClick == null)
                && (sortClick == null) == (that.sortClick == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), filterClick != null, sortClick != null);
    }
}
