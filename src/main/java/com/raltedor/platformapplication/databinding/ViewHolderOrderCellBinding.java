/*
 * Binds an order row: reference number, creation date, status name with its color, invoice amount,
 * and the click listener of the view-order button. There are two variable bits (0x1 order, 0x2
 * button click) plus 0x4 for a full refresh. Setters store a value, set its bit and request a
 * rebind. executeBindings rewrites all order-derived views together when the order bit is set, and
 * rewrites the button listener when the click bit is set.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.order.data.Order;

/**
 * An order in the list: reference, date, status and amount, with a button that opens it.
 */
public class ViewHolderOrderCellBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final TextView referenceText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView amountText;
    public final Button viewOrderButton;
    private Order mOrder;
    private View.OnClickListener mViewOrderClick;
    private long mDirtyFlags = -1L;

    public ViewHolderOrderCellBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, which is not kept as a field, and 1 to 5 are the four texts
        // and the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewHolderOrderCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.referenceText = (TextView) bindings[1];
        this.dateText = (TextView) bindings[2];
        this.statusText = (TextView) bindings[3];
        this.amountText = (TextView) bindings[4];
        this.viewOrderButton = (Button) bindings[5];
        // Date, amount and status color go through the component's ViewBindings, so the component
        // is required.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.referenceText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.amountText.setTag(null);
        this.viewOrderButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit, present in both masks.
            mDirtyFlags = 0x4L;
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
        } else if (BR.viewOrderClick == variableId) {
            setViewOrderClick((View.OnClickListener) variable);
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

    public void setViewOrderClick(View.OnClickListener viewOrderClick) {
        this.mViewOrderClick = viewOrderClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewOrderClick);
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
        View.OnClickListener viewOrderClick = this.mViewOrderClick;
        // 0x5 is the order bit plus full refresh. All four order views update together.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.referenceText, order != null ? order.getReferenceNumber() : null);
            // The order itself is passed, even when null, so bindOrderCreatedAt decides what a
            // missing order shows.
            this.mBindingComponent.getViewBindings().bindOrderCreatedAt(this.dateText, order);
            this.mBindingComponent.getViewBindings().setPriceText(this.amountText, order != null ? order.getInvoiceAmount() : null);
            // The status text is the status constant's name(), and it is colored from the same
            // status. With no order or no status the text is cleared, but the color is not reset
            // and keeps its previous value.
            if (order != null && order.getStatus() != null) {
                this.statusText.setText(order.getStatus().name());
                this.mBindingComponent.getViewBindings().bindOrderStatusColor(this.statusText, order.getStatus());
            } else {
                this.statusText.setText(null);
            }
        }
        // 0x6 is the click bit plus full refresh. A null listener removes any earlier one from the
        // button.
        if ((dirtyFlags & 0x6L) != 0) {
            this.viewOrderButton.setOnClickListener(viewOrderClick);
        }
    }
}
