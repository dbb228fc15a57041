/*
 * Shows an order's status with its color, and its preferred date and time slot, through the
 * ViewBindings helpers of the binding component. setOrder sets bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings refreshes all three views when either bit is set. The status and slot are
 * written only when present, while the date helper is called even for a null order.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.towncart.R;

/**
 * Order status with the preferred delivery date and time slot.
 */
public class OrderStatusLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 1);
        sViewsWithIds.put(R.id.tv_preferred_date, 2);
        sViewsWithIds.put(R.id.tv_preferred_slot, 3);
    }

    public final TextView statusText;
    public final TextView preferredDateText;
    public final TextView preferredSlotText;
    private Order mOrder;
    private long mDirtyFlags = -1L;

    public OrderStatusLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 is the root and slots 1 to 3 come from the ID table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrderStatusLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.statusText = (TextView) bindings[1];
        this.preferredDateText = (TextView) bindings[2];
        this.preferredSlotText = (TextView) bindings[3];
        // Fails at construction when no binding component is present, since every binding pass
        // calls getViewBindings on it.
        ensureBindingComponentIsNotNull(ViewBindings.class);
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
        // Mask 0x3: a new order or a full refresh. For example, flags 0x1 & 0x3 = 0x1, so all
        // three views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            // The enum name is shown as-is, for example COMPLETED. With no order or no status, the
            // text and color keep their old values.
            if (order != null && order.getStatus() != null) {
                this.statusText.setText(order.getStatus().name());
                this.mBindingComponent.getViewBindings().bindOrderStatusColor(this.statusText, order.getStatus());
            }
            // Called without a null check, so a null order is handed to setPreferredDateText to
            // deal with.
            this.mBindingComponent.getViewBindings().setPreferredDateText(this.preferredDateText, order);
            // The slot view is only written when the order has a slot. Otherwise it keeps its
            // previous text.
            if (order != null && order.slot != null) {
                this.mBindingComponent.getViewBindings().setPreferredSlotText(this.preferredSlotText, order);
            }
        }
    }
}
