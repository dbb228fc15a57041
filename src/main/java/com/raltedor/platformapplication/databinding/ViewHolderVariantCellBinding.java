/*
 * Shows one product variant as a selectable cell: its name and selling price, a discount badge,
 * and a highlighted background when selected. Four setters each store a value and mark one bit.
 * executeBindings uses those bits to decide which views to refresh. The price, the badge and the
 * highlight go through the ViewBindings helper.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;

/**
 * A variant of a product: its name, price and discount, highlighted when it is the chosen one; the
 * cell runs the click listener.
 */
public class ViewHolderVariantCellBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final TextView nameText;
    public final TextView priceText;
    public final TextView discountText;
    public final LinearLayout container;
    /**
     * The values are boxed so an unset one stays null; safeUnbox reads null as 0 or false.
     */
    private Integer mDiscountVal;
    private Item mItem;
    private View.OnClickListener mOnClick;
    private Boolean mIsSelected;
    /**
     * Bit 0x1 marks the discount value, 0x2 the item, 0x4 the click listener, 0x8 the selection
     * and 0x10 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderVariantCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewHolderVariantCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameText = (TextView) bindings[1];
        this.priceText = (TextView) bindings[2];
        this.discountText = (TextView) bindings[3];
        this.container = (LinearLayout) bindings[0];
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        if (BR.discountVal == variableId) {
            setDiscountVal(ViewDataBinding.safeUnbox((Integer) variable));
        } else if (BR.item == variableId) {
            setItem((Item) variable);
        } else if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else if (BR.isSelected == variableId) {
            // isSelected is passed on without unboxing, so null is stored and later read as not
            // selected.
            setIsSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDiscountVal(int discountVal) {
        this.mDiscountVal = discountVal;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.discountVal);
        super.requestRebind();
    }

    public void setItem(Item item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    public void setIsSelected(Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isSelected);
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
        Integer discountVal = this.mDiscountVal;
        Item item = this.mItem;
        View.OnClickListener onClick = this.mOnClick;
        Boolean isSelected = this.mIsSelected;
        // Mask 0x12 is item or full rebind; the name and price do not depend on the discount or
        // the selection.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, item != null ? item.getName() : null);
            this.mBindingComponent.getViewBindings().setPriceText(this.priceText, item != null ? item.getSellingPrice() : null);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // All four conditions must hold. For example, discountVal 10 with an item discount of
            // 5 shows the badge, while discountVal 0 hides it whatever the item's discount, as
            // does a null or zero discount on the item.
            boolean discounted = item != null && ViewDataBinding.safeUnbox(discountVal) > 0
                    && item.getDiscount() != null && item.getDiscount() > 0;
            if (discounted) {
                // The text is written only when the badge will show, so a hidden badge may still
                // hold an earlier value but never displays it.
                this.mBindingComponent.getViewBindings().setDiscountPercent(this.discountText, item);
            }
            // GONE rather than INVISIBLE, so a cell without a discount reserves no space for the
            // badge.
            this.discountText.setVisibility(discounted ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 is selection or full rebind; a null selection counts as false.
            this.mBindingComponent.getViewBindings().setHighlightBackground(this.container, ViewDataBinding.safeUnbox(isSelected));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null listener removes the cell's click handling.
            this.container.setOnClickListener(onClick);
        }
    }
}
