package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.model.Coupon;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_coupon_view layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class CouponViewBindingModel_ extends DataBindingEpoxyModel {
    private Coupon coupon;
    private View.OnClickListener removeClick;

    public CouponViewBindingModel_ coupon(Coupon coupon) {
        onMutation();
        this.coupon = coupon;
        return this;
    }

    public CouponViewBindingModel_ removeClick(View.OnClickListener removeClick) {
        onMutation();
        this.removeClick = removeClick;
        return this;
    }

    @Override
    public CouponViewBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_coupon_view;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.coupon, coupon);
        binding.setVariable(BR.removeClick, removeClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CouponViewBindingModel_) || !super.equals(o)) {
            return false;
        }
        CouponViewBindingModel_ that = (CouponViewBindingModel_) o;
        return Objects.equals(coupon, that.coupon)
                && (removeClick == null) == (that.removeClick == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), coupon, removeClick != null);
    }
}
