/*
 * Binds an order's reference, creation date and status into a header, and wires two clicks. The
 * header layout gets the supplied listener, and the cancel button calls the view model's
 * refreshOrder with the current order. Each setter sets its own bit: order 0x1, listener 0x2, view
 * model 0x4. invalidateAll sets 0x8. executeBindings applies each group only when its mask
 * matches. No bit-0x4 check exists, because the button's lambda reads the view model field at
 * click time.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.order.viewmodel.BaseOrderViewModel;
import com.raltedor.towncart.R;

/**
 * Order header: reference number, creation date and status; the cancel button (shown while the
 * order can still be cancelled) asks the view model to cancel it. The header runs the click listener.
 */
public class OrderHeaderLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_reference, 1);
        sViewsWithIds.put(R.id.tv_order_date, 2);
        sViewsWithIds.put(R.id.tv_order_status, 3);
        // Slots 1 to 4 come from this table. Slot 0 is the root, which the constructor also keeps
        // as headerLayout.
        sViewsWithIds.put(R.id.btn_cancel_order, 4);
    }

    public final TextView referenceText;
    public final TextView createdAtText;
    public final TextView statusText;
    public final Button cancelButton;
    public final ConstraintLayout headerLayout;
    private Order mOrder;
    private View.OnClickListener mClickListener;
    private BaseOrderViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public OrderHeaderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OrderHeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.referenceText = (TextView) bindings[1];
        this.createdAtText = (TextView) bindings[2];
        this.statusText = (TextView) bindings[3];
        this.cancelButton = (Button) bindings[4];
        // Slot 0 is always the root view, so headerLayout is the root itself.
        this.headerLayout = (ConstraintLayout) bindings[0];
        ensureBindingComponentIsNotNull(ViewBindings.class);
        // Clears the binding tag on the root that mapBindings used to find it.
        this.headerLayout.setTag(null);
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
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((BaseOrderViewModel) variable);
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

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setViewModel(BaseOrderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        View.OnClickListener clickListener = this.mClickListener;
        BaseOrderViewModel viewModel = this.mViewModel;
        // Mask 0x9: a new order (0x1) or a full refresh (0x8) rebinds the texts. Changing only the
        // listener gives 0x2 & 0x9 = 0, so the order texts are left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.referenceText, order != null ? order.getReferenceNumber() : null);
            this.mBindingComponent.getViewBindings().bindOrderCreatedAt(this.createdAtText, order);
            // When the order or its status is null, the status text, its color and the button's
            // visibility all keep their previous state.
            if (order != null && order.getStatus() != null) {
                this.statusText.setText(order.getStatus().name());
                this.mBindingComponent.getViewBindings().bindOrderStatusColor(this.statusText, order.getStatus());
                // The button stays visible for every status except COMPLETED and CANCELLED. For
                // example, a COMPLETED order hides it with GONE, so it takes no space.
                this.cancelButton.setVisibility((order.getStatus() != Order.Status.COMPLETED && order.getStatus() != Order.Status.CANCELLED) ? View.VISIBLE : View.GONE);
            }
        }
        // Mask 0xa: a new listener (0x2) or a full refresh (0x8) re-attaches the header click. A
        // null listener removes it.
        if ((dirtyFlags & 0xaL) != 0) {
            this.headerLayout.setOnClickListener(clickListener);
        }
        // Attached only on a full refresh. The lambda reads mViewModel and mOrder when clicked, so
        // later setOrder or setViewModel calls take effect without re-attaching it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cancelButton.setOnClickListener(v -> {
                // A click before both the view model and the order are set does nothing.
                if (mViewModel != null && mOrder != null) {
                    mViewModel.refreshOrder(mOrder);
                }
            });
        }
    }
}
