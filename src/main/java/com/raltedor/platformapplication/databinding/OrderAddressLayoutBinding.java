/*
 * Shows where an order goes. A label and an address text are chosen by the order's delivery type.
 * setOrder stores the order and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * applies the texts when either bit is set and leaves the views untouched while the order is null.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.towncart.R;

/**
 * Where the order goes: the delivery address, or the pickup point for a pickup order.
 */
public class OrderAddressLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the casts in the private constructor, and the array
        // has three slots, with slot 0 for the root.
        sViewsWithIds.put(R.id.tv_address_label, 1);
        sViewsWithIds.put(R.id.tv_order_address, 2);
    }

    public final TextView labelText;
    public final TextView addressText;
    private Order mOrder;
    private long mDirtyFlags = -1L;

    public OrderAddressLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderAddressLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.labelText = (TextView) bindings[1];
        this.addressText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.order == variableId) {
            setOrder((Order) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(Order order) {
        this.mOrder = order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order order = this.mOrder;
        // Either a new order (0x1) or a full refresh (0x2) rebinds both texts. For example, flags
        // 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null order nothing is written, so both texts keep whatever they showed
            // before.
            if (order != null) {
                // Only DeliveryType.DELIVERY counts as delivery. Any other type, including a null
                // one, takes the pickup label and the pickup address.
                boolean delivery = order.getDeliveryType() == DeliveryType.DELIVERY;
                this.labelText.setText(delivery ? R.string.label_delivery_address : R.string.label_pickup_address);
                // A missing address gives null, which leaves the field without text. For delivery
                // the address object's toString is shown, and for pickup its address field is
                // shown.
                TextViewBindingAdapter.setText(this.addressText, delivery
                        ? (order.getAddress() != null ? order.getAddress().toString() : null)
                        : (order.pickupAddress != null ? order.pickupAddress.address : null));
            }
        }
    }
}
