/*
 * Describes one Epoxy row holding a banner with two buttons. Chained setters fill the banner and
 * two click listeners; Epoxy inflates the layout named by getDefaultLayout, and
 * setDataBindingVariables then pushes all three values into the binding. equals and hashCode feed
 * Epoxy's diffing: the banner is compared by value, and each listener only by whether it is set.
 * Set values before the model is handed to a controller, since each setter first calls onMutation.
 */
package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.features.widget.banner.data.BannerWithMultipleButtons;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_banner_with_multiple_buttons layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class BannerWithMultipleButtonsBindingModel_ extends DataBindingEpoxyModel {
    private BannerWithMultipleButtons bannerWithMultipleButtons;
    private View.OnClickListener onButtonClick1;
    private View.OnClickListener onButtonClick2;

    /**
     * Each setter calls onMutation before writing, which lets Epoxy flag a change made after the
     * model was added to a controller, then returns this for chaining.
     */
    public BannerWithMultipleButtonsBindingModel_ bannerWithMultipleButtons(BannerWithMultipleButtons bannerWithMultipleButtons) {
        onMutation();
        this.bannerWithMultipleButtons = bannerWithMultipleButtons;
        return this;
    }

    public BannerWithMultipleButtonsBindingModel_ onButtonClick1(View.OnClickListener onButtonClick1) {
        onMutation();
        this.onButtonClick1 = onButtonClick1;
        return this;
    }

    public BannerWithMultipleButtonsBindingModel_ onButtonClick2(View.OnClickListener onButtonClick2) {
        onMutation();
        this.onButtonClick2 = onButtonClick2;
        return this;
    }

    @Override
    public BannerWithMultipleButtonsBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Overridden only to narrow the return type so chained calls keep this class; the base model
     * stores the callback.
     */
    @Override
    public BannerWithMultipleButtonsBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_banner_with_multiple_buttons;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.bannerWithMultipleButtons, bannerWithMultipleButtons);
        binding.setVariable(BR.onButtonClick1, onButtonClick1);
        binding.setVariable(BR.onButtonClick2, onButtonClick2);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BannerWithMultipleButtonsBindingModel_) || !super.equals(o)) {
            return false;
        }
        BannerWithMultipleButtonsBindingModel_ that = (BannerWithMultipleButtonsBindingModel_) o;
        // Listeners are compared by nullness alone. A model with two fresh lambdas equals one with
        // two older lambdas, but a model with onButtonClick2 null differs from one where it is
        // set, so only the second case causes a rebind.
        return Objects.equals(bannerWithMultipleButtons, that.bannerWithMultipleButtons)
                && (onButtonClick1 == null) == (that.onButtonClick1 == null)
                && (onButtonClick2 == null) == (that.onButtonClick2 == null);
    }

    @Override
    public int hashCode() {
        // Hashes the same nullness flags that equals compares, so models that are equal under
        // equals hash alike even when their listener instances differ.
        return Objects.hash(super.hashCode(), bannerWithMultipleButtons, onButtonClick1 != null,
                onButtonClick2 != null);
    }
}
