/*
 * Binds one cart item that was dropped: the item's full name and either its selling price or the
 * out-of-stock text. The view fields and the mInStock and mItem fields come from
 * ProductDetailBinding. This class tracks which of them changed with dirty bits: 0x1 for stock,
 * 0x2 for item and 0x4 for a full refresh. Setters mark a bit and request a rebind.
 * executeBindings clears the bits and writes the views that depend on them.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.towncart.R;

/**
 * An item dropped from the cart: its name, and its price or "out of stock".
 */
public class ViewHolderDroppedItemCellBinding extends ProductDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ViewHolderDroppedItemCellBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 is the ConstraintLayout root, slot 1 the name view and slot 2 the
        // price view, passed in that order to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewHolderDroppedItemCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        // The price text goes through the component's ViewBindings, so a component that provides
        // it is required.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit and is part of both masks in executeBindings.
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
        if (BR.inStock == variableId) {
            setInStock((Boolean) variable);
        } else if (BR.item == variableId) {
            setItem((Item) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInStock(Boolean inStock) {
        this.mInStock = inStock;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inStock);
        super.requestRebind();
    }

    @Override
    public void setItem(Item item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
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
        Boolean inStock = this.mInStock;
        Item item = this.mItem;
        // 0x6 is the item bit plus full refresh. A null item sets the name text to null.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, item != null ? item.getFullName() : null);
        }
        // 0x7 covers all bits because the price line depends on both the stock flag and the item.
        if ((dirtyFlags & 0x7L) != 0) {
            // Only an explicit false shows out of stock. A null stock flag falls through to the
            // price. For example, inStock null with an item present shows that item's selling
            // price, and a null item passes a null price to setPriceText.
            if (inStock != null && !inStock) {
                this.priceView.setText(R.string.out_of_stock);
            } else {
                this.mBindingComponent.getViewBindings().setPriceText(this.priceView, item != null ? item.getSellingPrice() : null);
            }
        }
    }
}
