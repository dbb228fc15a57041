package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_collection_header layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class CollectionHeaderBindingModel_ extends DataBindingEpoxyModel {
    private String header;
    private Boolean enableViewAll;
    private View.OnClickListener viewAllClick;

    public CollectionHeaderBindingModel_ header(String header) {
        onMutation();
        this.header = header;
        return this;
    }

    public CollectionHeaderBindingModel_ enableViewAll(Boolean enableViewAll) {
        onMutation();
        this.enableViewAll = enableViewAll;
        return this;
    }

    public CollectionHeaderBindingModel_ viewAllClick(View.OnClickListener viewAllClick) {
        onMutation();
        this.viewAllClick = viewAllClick;
        return this;
    }

    @Override
    public CollectionHeaderBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public CollectionHeaderBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_collection_header;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.header, header);
        binding.setVariable(BR.enableViewAll, enableViewAll);
        binding.setVariable(BR.viewAllClick, viewAllClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CollectionHeaderBindingModel_) || !super.equals(o)) {
            return false;
        }
        CollectionHeaderBindingModel_ that = (CollectionHeaderBindingModel_) o;
        return Objects.equals(header, that.header)
                && Objects.equals(enableViewAll, that.enableViewAll)
                && (viewAllClick == null) == (that.viewAllClick == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), header, enableViewAll, viewAllClick != null);
    }
}
