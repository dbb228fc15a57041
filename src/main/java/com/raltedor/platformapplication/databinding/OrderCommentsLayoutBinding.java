/*
 * Binds an order's comment text into a single text view. It also holds a carousel that belongs to
 * the surrounding layout rather than this one. The constructor looks the carousel up once in the
 * root's parent, so it is null when the root had no parent at that moment, and it is not looked up
 * again. setOrder sets bit 0x1 and invalidateAll sets bit 0x2. Either bit makes executeBindings
 * rewrite the comments.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.epoxy.Carousel;
import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.towncart.R;

/**
 * The order's comments, and the carousel that OrderDetailsFragment fills with the order steps.
 * OrderDetailBindingImpl hides this layout when the order has no comments, so the carousel sits
 * beside it in the order details layout and is looked up there, where it shows for every order.
 */
public class OrderCommentsLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_comments, 1);
    }

    public final TextView commentsText;
    public final Carousel carousel;
    private Order mOrder;
    private long mDirtyFlags = -1L;

    public OrderCommentsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root and slot 1 is the comments text. The carousel is not part
        // of this array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OrderCommentsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.commentsText = (TextView) bindings[1];
        // A single search by ID in the direct parent view. If the root is detached at
        // construction, or the parent has no view with that ID, the field stays null for the life
        // of the binding.
        this.carousel = root.getParent() == null ? null : ((View) root.getParent()).findViewById(R.id.carousel_order_steps);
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
        // Mask 0x3: a new order or a full refresh rewrites the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // Unlike the address binding, a null order does reach the view here and clears the
            // comment text.
            TextViewBindingAdapter.setText(this.commentsText, order != null ? order.getComments() : null);
        }
    }
}
