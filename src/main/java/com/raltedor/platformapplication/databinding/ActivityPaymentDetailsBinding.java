/*
 * Shows an order's payment details: a title and a pending-amount text, both written through the
 * ViewBindings adapter of the binding component, plus a list view that is exposed but not filled
 * here. setOrder() or invalidateAll() sets dirty bits and requests a rebind. executeBindings()
 * then takes and clears the bits and writes both texts from the current order. Construction stops
 * unless a binding component is supplied, because every write goes through it.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.towncart.R;

/**
 * The payments of an order: a title naming the order, the amount still to pay, and the list.
 */
public class ActivityPaymentDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id; slots 1 and 2 come from binding tags, and slot 3 is the
        // highest, hence the array size 4 passed to mapBindings.
        sViewsWithIds.put(R.id.rv_payment_details, 3);
    }

    public final TextView titleText;
    public final TextView pendingText;
    public final EpoxyRecyclerView recyclerView;
    private Order mOrder;
    /**
     * Bit 0x1 marks a new order and 0x2 a full rebind; the mask 0x3 in executeBindings() accepts
     * either.
     */
    private long mDirtyFlags = -1L;

    public ActivityPaymentDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.pendingText = (TextView) bindings[2];
        this.recyclerView = (EpoxyRecyclerView) bindings[3];
        // Throws when no binding component was given, since executeBindings() dereferences
        // mBindingComponent for both texts.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        // Clears the binding tags mapBindings used to find the two text views.
        this.titleText.setTag(null);
        this.pendingText.setTag(null);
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
            // Copy and clear under the lock, so a setOrder() that arrives during this pass sets
            // its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order order = this.mOrder;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null order nothing is written, so both texts keep whatever they showed
            // before. The pending text gets only the amount from getPendingAmount(), while the
            // title adapter gets the whole order.
            if (order != null) {
                this.mBindingComponent.getViewBindings().setPaymentDetailsTitle(this.titleText, order);
                this.mBindingComponent.getViewBindings().setPendingPaymentText(this.pendingText, order.getPendingAmount());
            }
        }
    }
}
