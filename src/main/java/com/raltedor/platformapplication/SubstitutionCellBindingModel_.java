package com.raltedor.platformapplication;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.epoxy.EpoxyCallbacks;
import com.raltedor.platformapplication.features.cart.data.ItemSubstitute;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_substitution_cell layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class SubstitutionCellBindingModel_ extends DataBindingEpoxyModel {
    private ItemSubstitute item;
    private EpoxyCallbacks.SubstitutionCallbacks onClickListener;

    public SubstitutionCellBindingModel_ item(ItemSubstitute item) {
        onMutation();
        this.item = item;
        return this;
    }

    public SubstitutionCellBindingModel_ onClickListener(EpoxyCallbacks.SubstitutionCallbacks onClickListener) {
        onMutation();
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public SubstitutionCellBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_substitution_cell;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.item, item);
        binding.setVariable(BR.onClickListener, onClickListener);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SubstitutionCellBindingModel_) || !super.equals(o)) {
            return false;
        }
        SubstitutionCellBindingModel_ that = (SubstitutionCellBindingModel_) o;
        return Objects.equals(item, that.item)
                && (onClickListener == null) == (that.onClickListener == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), item, onClickListener != null);
    }
}
