/*
 * Binds the dropped-item count into the label of a carousel row. setCount or setVariable stores
 * the count in the inherited field and marks bit 0x1 dirty. executeBindings then passes the label
 * and the count to the binding component's ViewBindings.setDroppedText, which is why the
 * constructor requires that component. The carousel and the shop-all button are only mapped, never
 * bound here.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.Carousel;
import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.towncart.R;

/**
 * A row telling that items were dropped from the cart, with their carousel and a "shop all" button.
 */
public class ChangesInCartRowBinding extends CarouselBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 come from these ids. The label in slot 1 is found by its binding tag,
        // which the constructor clears.
        sViewsWithIds.put(R.id.carousel_cart_changes, 2);
        sViewsWithIds.put(R.id.btn_shop_all, 3);
    }

    private long mDirtyFlags = -1L;

    public ChangesInCartRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChangesInCartRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (Carousel) bindings[2]
                , (TextView) bindings[1]);
        // Checked up front because executeBindings calls through mBindingComponent. Without a
        // component that supplies ViewBindings, the first rebind could not run.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.label.setTag(null);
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
        if (BR.count == variableId) {
            // The cast accepts an Integer or null; any other type throws a ClassCastException.
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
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
        Integer count = this.count;
        // Bit 0x1 comes from setCount and bit 0x2 from invalidateAll. For example, after
        // setCount(3) the flags are 0x1, the mask gives 1, and setDroppedText receives the label
        // and 3.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBindingComponent.getViewBindings().setDroppedText(this.label, count);
        }
    }
}
