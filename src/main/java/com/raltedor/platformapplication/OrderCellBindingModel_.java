/*
 * Order row model: order and viewOrderClick feed the layout, while the visibility listener never
 * reaches the layout and is only called back from onVisibilityStateChanged. equals and hashCode
 * take the order by value and both listeners by presence alone, so a rebuilt row with an equal
 * order and the same listeners set is not rebound. Setters must run before the model reaches
 * Epoxy, as each calls onMutation first.
 */
package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_order_cell layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class OrderCellBindingModel_ extends DataBindingEpoxyModel {
    private Order order;
    private View.OnClickListener viewOrderClick;
    private OnModelVisibilityStateChangedListener<OrderCellBindingModel_, DataBindingHolder> visibilityChangedListener;

    public OrderCellBindingModel_ order(Order order) {
        onMutation();
        this.order = order;
        return this;
    }

    public OrderCellBindingModel_ viewOrderClick(View.OnClickListener viewOrderClick) {
        onMutation();
        this.viewOrderClick = viewOrderClick;
        return this;
    }

    @Override
    public OrderCellBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Stores the listener that the override below calls. It runs onMutation like the data setters,
     * so it belongs in the same chain, before the model is added.
     */
    public OrderCellBindingModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OrderCellBindingModel_, DataBindingHolder> listener) {
        onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    /**
     * Runs the stored listener first, passing this model, the holder and the state, then lets the
     * base class handle the change; with no listener only the base class runs.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_order_cell;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.order, order);
        binding.setVariable(BR.viewOrderClick, viewOrderClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OrderCellBindingModel_) || !super.equals(o)) {
            return false;
        }
        OrderCellBindingModel_ that = (OrderCellBindingModel_) o;
        // The visibility listener counts only by being set: a row with one and a row without one
        // are unequal, so adding a listener to a row forces a rebind.
        return Objects.equals(order, that.order)
                && (viewOrderClick == null) == (that.viewOrderClick == null)
                && (visibilityChangedListener == null) == (that.visibilityChangedListener == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), order, viewOrderClick != null,
                visibilityChangedListener != null);
    }
}
