/*
 * Binds one order line from an OrderItem. The item name goes straight to a TextView, while the
 * MRP, the amount paid and the quantity are formatted through the ViewBindings component. One
 * dirty bit covers the item, so any setItem call rebinds all four texts together. Dividers and
 * guidelines are located by id only and are never bound.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.towncart.R;

public class OrderItemBindingImpl extends OrderItemBinding  {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions, dividers and guidelines, get slots 5 to 11. The
     * root takes slot 0 and the four bound TextViews slots 1 to 4, for 12 slots in all.
     */
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.vertical_divider, 6);
        sViewsWithIds.put(R.id.vertical_divider_2, 7);
        sViewsWithIds.put(R.id.vertical_divider_3, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.guideline2, 10);
        sViewsWithIds.put(R.id.guideline3, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private OrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The casts follow the superclass constructor order: divider, three guidelines, four
        // TextViews, then the vertical dividers. Moving a slot without changing that signature can
        // fail a cast or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Needed because executeBindings formats the prices and quantity through the component's
        // ViewBindings.
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the tagged root and text views have their tags cleared; the id-only views are not
        // touched.
        this.rootLayout.setTag(null);
        this.mName.setTag(null);
        this.mPrice.setTag(null);
        this.mQuantity.setTag(null);
        this.mTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-bind bit, and mask 0x3 covers it, so the first pass sets all
                // four texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item is the only variable; any other id returns false.
        if (93 == variableId) {
            setItem((com.raltedor.platformapplication.features.order.data.OrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.raltedor.platformapplication.features.order.data.OrderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltedor.platformapplication.features.order.data.OrderItem Item = mItem;
        java.lang.String itemItemName = null;
        // Boxed, so a null item passes null rather than a number to setDoubleText.
        java.lang.Double itemMrp = null;
        java.lang.Double itemYouPay = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves the name, MRP and amount null, and those nulls go to the
                // adapters.
                if (Item != null) {
                    // read Item.itemName
                    itemItemName = Item.getItemName();
                    // read Item.mrp
                    itemMrp = Item.getMrp();
                    // read Item.youPay
                    itemYouPay = Item.getYouPay();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mName, itemItemName);
            this.mBindingComponent.getViewBindings().setDoubleText(this.mPrice, itemMrp);
            // The quantity takes the whole item rather than one property, null included, and is
            // refreshed whenever the item bit is set.
            this.mBindingComponent.getViewBindings().setOrderItemQuantity(this.mQuantity, Item);
            this.mBindingComponent.getViewBindings().setDoubleText(this.mTotal, itemYouPay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
