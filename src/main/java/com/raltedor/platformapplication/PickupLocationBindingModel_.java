package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_pickup_location layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class PickupLocationBindingModel_ extends DataBindingEpoxyModel {
    private PickupLocation location;
    private Boolean isDefault;
    private View.OnClickListener onClick;

    public PickupLocationBindingModel_ location(PickupLocation location) {
        onMutation();
        this.location = location;
        return this;
    }

    public PickupLocationBindingModel_ isDefault(Boolean isDefault) {
        onMutation();
        this.isDefault = isDefault;
        return this;
    }

    public PickupLocationBindingModel_ onClick(View.OnClickListener onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public PickupLocationBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_pickup_location;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.location, location);
        binding.setVariable(BR.isDefault, isDefault);
        binding.setVariable(BR.onClick, onClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PickupLocationBindingModel_) || !super.equals(o)) {
            return false;
        }
        PickupLocationBindingModel_ that = (PickupLocationBindingModel_) o;
        return Objects.equals(location, that.location)
                && Objects.equals(isDefault, that.isDefault)
                && (onClick == null) == (that.onClick == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), location, isDefault, onClick != null);
    }
}
