/*
 * Fills an order row with its reference, creation date, amount and status, and attaches a handler
 * to the "more" icon. setOrder, setOrderStatus and setMoreClick each mark one bit. executeBindings
 * updates only the views that depend on the changed values. The status label prefers a string
 * resource id and falls back to the status's name(), and the status color comes from the
 * ViewBindings helper.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.order.data.Order;

/**
 * An order in the TM list: reference, date, status label and amount, with a "more" icon that opens
 * the order menu.
 */
public class ViewHolderTmOrderCellBinding extends ViewDataBinding {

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
    public final ImageView moreButton;
    private Order mOrder;
    /**
     * This holds a string resource id for the status label; 0 or unset means the label falls back
     * to the order status's name().
     */
    private Integer mOrderStatus;
    private View.OnClickListener mMoreClick;
    /**
     * Bit 0x1 marks the order, 0x2 the status resource, 0x4 the more-click listener and 0x8 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderTmOrderCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewHolderTmOrderCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.referenceText = (TextView) bindings[1];
        this.dateText = (TextView) bindings[2];
        this.statusText = (TextView) bindings[3];
        this.amountText = (TextView) bindings[4];
        this.moreButton = (ImageView) bindings[5];
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.referenceText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.amountText.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        } else if (BR.orderStatus == variableId) {
            // A null value unboxes to 0, which selects the fallback label.
            setOrderStatus(ViewDataBinding.safeUnbox((Integer) variable));
        } else if (BR.moreClick == variableId) {
            setMoreClick((View.OnClickListener) variable);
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

    public void setOrderStatus(int orderStatus) {
        this.mOrderStatus = orderStatus;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderStatus);
        super.requestRebind();
    }

    public void setMoreClick(View.OnClickListener moreClick) {
        this.mMoreClick = moreClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.moreClick);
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
        Integer orderStatus = this.mOrderStatus;
        View.OnClickListener moreClick = this.mMoreClick;
        // Mask 0x9 is order or full rebind. The reference, date and amount depend only on the
        // order, so a status change alone leaves them as they are. bindOrderCreatedAt receives the
        // order itself, null included.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.referenceText, order != null ? order.getReferenceNumber() : null);
            this.mBindingComponent.getViewBindings().bindOrderCreatedAt(this.dateText, order);
            this.mBindingComponent.getViewBindings().setPriceText(this.amountText, order != null ? order.getInvoiceAmount() : null);
        }
        // Mask 0xb reruns the label on a change to the order or to the resource id, since it
        // depends on both.
        if ((dirtyFlags & 0xbL) != 0) {
            int statusRes = ViewDataBinding.safeUnbox(orderStatus);
            // For example, orderStatus 0 with an order whose status is set shows that status's
            // name(), while any non-zero id shows the resource string whatever the order says.
            if (statusRes != 0) {
                this.statusText.setText(statusRes);
            } else {
                this.statusText.setText(order != null && order.getStatus() != null ? order.getStatus().name() : null);
            }
            // The color is set only when the order has a status, so a row without one keeps the
            // color from its previous binding.
            if (order != null && order.getStatus() != null) {
                this.mBindingComponent.getViewBindings().bindOrderStatusColor(this.statusText, order.getStatus());
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc reattaches the listener on the icon; a null listener removes it.
            this.moreButton.setOnClickListener(moreClick);
        }
    }
}
