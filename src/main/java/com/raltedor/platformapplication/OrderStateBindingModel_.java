/*
 * One step of an order progress row: three flags and three ints, set by chained setters, all bound
 * to the layout and all compared by value, so a change to any one makes Epoxy rebind the step.
 * Fields never set keep Java's defaults, false and 0, and those defaults are bound like any other
 * value. Setters must run before the model reaches Epoxy, since each calls onMutation first.
 */
package com.raltedor.platformapplication;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_order_state layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id.
 */
public class OrderStateBindingModel_ extends DataBindingEpoxyModel {
    /**
     * isFirst and isLast are set apart; nothing here stops both being true for a single step.
     */
    private boolean isFirst;
    private boolean isLast;
    private boolean completed;
    /**
     * These three ints go to the layout unchanged; the model never reads or checks them.
     */
    private int orderText;
    private int iconSelected;
    private int iconUnselected;

    public OrderStateBindingModel_ isFirst(boolean isFirst) {
        onMutation();
        this.isFirst = isFirst;
        return this;
    }

    public OrderStateBindingModel_ isLast(boolean isLast) {
        onMutation();
        this.isLast = isLast;
        return this;
    }

    public OrderStateBindingModel_ completed(boolean completed) {
        onMutation();
        this.completed = completed;
        return this;
    }

    public OrderStateBindingModel_ orderText(int orderText) {
        onMutation();
        this.orderText = orderText;
        return this;
    }

    public OrderStateBindingModel_ iconSelected(int iconSelected) {
        onMutation();
        this.iconSelected = iconSelected;
        return this;
    }

    public OrderStateBindingModel_ iconUnselected(int iconUnselected) {
        onMutation();
        this.iconUnselected = iconUnselected;
        return this;
    }

    /**
     * Takes a numeric id rather than text, and returns this type so the setter chain can go on.
     */
    @Override
    public OrderStateBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public OrderStateBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_order_state;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Each primitive is boxed to Boolean or Integer by setVariable(int, Object); a variable
        // the layout does not declare is skipped, as setVariable then just returns false.
        binding.setVariable(BR.isFirst, isFirst);
        binding.setVariable(BR.isLast, isLast);
        binding.setVariable(BR.completed, completed);
        binding.setVariable(BR.orderText, orderText);
        binding.setVariable(BR.iconSelected, iconSelected);
        binding.setVariable(BR.iconUnselected, iconUnselected);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OrderStateBindingModel_) || !super.equals(o)) {
            return false;
        }
        OrderStateBindingModel_ that = (OrderStateBindingModel_) o;
        // Plain == on all six fields; none is a reference, so no null case can arise.
        return isFirst == that.isFirst
                && isLast == that.isLast
                && completed == that.completed
                && orderText == that.orderText
                && iconSelected == that.iconSelected
                && iconUnselected == that.iconUnselected;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), isFirst, isLast, completed, orderText, iconSelected,
                iconUnselected);
    }
}
