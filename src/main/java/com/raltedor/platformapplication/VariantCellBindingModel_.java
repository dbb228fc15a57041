package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_variant_cell layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class VariantCellBindingModel_ extends DataBindingEpoxyModel {
    private Item item;
    private int discountVal;
    private Boolean isSelected;
    private View.OnClickListener onClick;

    public VariantCellBindingModel_ item(Item item) {
        onMutation();
        this.item = item;
        return this;
    }

    public VariantCellBindingModel_ discountVal(int discountVal) {
        onMutation();
        this.discountVal = discountVal;
        return this;
    }

    public VariantCellBindingModel_ isSelected(Boolean isSelected) {
        onMutation();
        this.isSelected = isSelected;
        return this;
    }

    public VariantCellBindingModel_ onClick(View.OnClickListener onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public VariantCellBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_variant_cell;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.item, item);
        binding.setVariable(BR.discountVal, discountVal);
        binding.setVariable(BR.isSelected, isSelected);
        binding.setVariable(BR.onClick, onClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VariantCellBindingModel_) || !super.equals(o)) {
            return false;
        }
        VariantCellBindingModel_ that = (VariantCellBindingModel_) o;
        return Objects.equals(item, that.item)
                && discountVal == that.discountVal
                && Objects.equals(isSelected, that.isSelected)
                && (onClick == null) == (that.onClick == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), item, discountVal, isSelected, onClick != null);
    }
}
