/*
 * Holds one order row for an Epoxy list and binds the order, a status code and a click handler
 * into its layout. A controller chains the setters. Epoxy's diff compares models through equals
 * and hashCode, and on bind the three layout values are passed to the binding. An optional
 * visibility listener is stored separately and receives Epoxy's visibility events for the row
 * before the base class handles them. The listener is never bound to the layout.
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
 * Epoxy model of the view_holder_tm_order_cell layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class TmOrderCellBindingModel_ extends DataBindingEpoxyModel {
    private Order order;
    /**
     * A primitive int, so it is 0 until set. It is compared with == and boxed when passed to
     * setVariable and to Objects.hash.
     */
    private int orderStatus;
    private View.OnClickListener moreClick;
    private OnModelVisibilityStateChangedListener<TmOrderCellBindingModel_, DataBindingHolder> visibilityChangedListener;

    public TmOrderCellBindingModel_ order(Order order) {
        // Runs before each write so Epoxy can refuse a change to a model already added to a built
        // list.
        onMutation();
        this.order = order;
        return this;
    }

    public TmOrderCellBindingModel_ orderStatus(int orderStatus) {
        onMutation();
        this.orderStatus = orderStatus;
        return this;
    }

    public TmOrderCellBindingModel_ moreClick(View.OnClickListener moreClick) {
        onMutation();
        this.moreClick = moreClick;
        return this;
    }

    @Override
    public TmOrderCellBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * This overload stores the listener, while the override below is what Epoxy calls. Storing it
     * counts as a mutation.
     */
    public TmOrderCellBindingModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TmOrderCellBindingModel_, DataBindingHolder> listener) {
        onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
        // The listener is optional. When one is set, it gets this model, the holder and the state
        // first.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        // Runs after the listener, and also when none is set, so the base handling always happens.
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_tm_order_cell;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.order, order);
        // orderStatus is boxed here; a false result for an undeclared id is ignored.
        binding.setVariable(BR.orderStatus, orderStatus);
        binding.setVariable(BR.moreClick, moreClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TmOrderCellBindingModel_) || !super.equals(o)) {
            return false;
        }
        TmOrderCellBindingModel_ that = (TmOrderCellBindingModel_) o;
        // The instanceof test also rejects null. The status compares by value, so a status change
        // alone makes the row rebind, while moreClick and the visibility listener compare only by
        // presence.
        return Objects.equals(order, that.order)
                && orderStatus == that.orderStatus
                && (moreClick == null) == (that.moreClick == null)
                && (visibilityChangedListener == null) == (that.visibilityChangedListener == null);
    }

    @Override
    public int hashCode() {
        // Matches equals field for field, with presence-only fields hashed as booleans.
        return Objects.hash(super.hashCode(), order, orderStatus, moreClick != null,
                visibilityChangedListener != null);
    }
}
