package com.raltedor.platformapplication;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.base.customViews.filter.data.FilterSelectionItem;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_filter_selection_view layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class FilterSelectionViewBindingModel_ extends DataBindingEpoxyModel {
    private FilterSelectionItem filterSelectionItem;
    /** Whether the item was selected when set: items change in place, and a change must rebind. */
    private boolean shownSelected;
    private CompoundButton.OnCheckedChangeListener checkedChange;
    private View.OnClickListener onClickToggle;

    public FilterSelectionViewBindingModel_ filterSelectionItem(FilterSelectionItem filterSelectionItem) {
        onMutation();
        this.filterSelectionItem = filterSelectionItem;
        this.shownSelected = filterSelectionItem != null && filterSelectionItem.isSelected;
        return this;
    }

    public FilterSelectionViewBindingModel_ checkedChange(CompoundButton.OnCheckedChangeListener checkedChange) {
        onMutation();
        this.checkedChange = checkedChange;
        return this;
    }

    public FilterSelectionViewBindingModel_ onClickToggle(View.OnClickListener onClickToggle) {
        onMutation();
        this.onClickToggle = onClickToggle;
        return this;
    }

    @Override
    public FilterSelectionViewBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_filter_selection_view;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.filterSelectionItem, filterSelectionItem);
        binding.setVariable(BR.checkedChange, checkedChange);
        binding.setVariable(BR.onClickToggle, onClickToggle);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FilterSelectionViewBindingModel_) || !super.equals(o)) {
            return false;
        }
        FilterSelectionViewBindingModel_ that = (FilterSelectionViewBindingModel_) o;
        return Objects.equals(filterSelectionItem, that.filterSelectionItem)
                && shownSelected == that.shownSelected
                && (checkedChange == null) == (that.checkedChange == null)
                && (onClickToggle == null) == (that.onClickToggle == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), filterSelectionItem, shownSelected, checkedChange != null,
                onClickToggle != null);
    }
}
