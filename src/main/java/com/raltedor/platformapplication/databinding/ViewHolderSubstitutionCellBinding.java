/*
 * Shows one substitute for a cart item and reports taps on it. setItem and setOnClickListener
 * store into fields inherited from CartItemSubstituteBinding and mark bits 0x2 and 0x1.
 * executeBindings refills the check box, image, name and price when the item changes. The tap
 * listener is installed only on a full rebind and reads both fields when it fires.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.epoxy.EpoxyCallbacks.SubstitutionCallbacks;
import com.raltedor.platformapplication.features.cart.data.ItemSubstitute;

/**
 * A substitute for a cart item: check box (ticked for the preferred one), image, name and price;
 * a click hands the substitute to the callbacks.
 */
public class ViewHolderSubstitutionCellBinding extends CartItemSubstituteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every view here carries a binding tag, so none needs an id lookup; mapBindings fills
        // slots 0 to 4.
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    /**
     * Bit 0x1 marks new callbacks, 0x2 a new item and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderSubstitutionCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewHolderSubstitutionCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The check box, image, name and price views go to the superclass, which exposes them as
        // checkBox, image, nameView and priceView.
        super(bindingComponent, root, 0
                , (MaterialCheckBox) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        this.container = (LinearLayout) bindings[0];
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.container.setTag(null);
        this.checkBox.setTag(null);
        this.image.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.onClickListener == variableId) {
            setOnClickListener((SubstitutionCallbacks) variable);
        } else if (BR.item == variableId) {
            setItem((ItemSubstitute) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(SubstitutionCallbacks onClickListener) {
        // The callbacks land in the inherited mSubstituteViewModel field, which the tap listener
        // reads at click time.
        this.mSubstituteViewModel = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    public void setItem(ItemSubstitute item) {
        this.mItemSubstitute = item;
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
        SubstitutionCallbacks onClickListener = this.mSubstituteViewModel;
        ItemSubstitute item = this.mItemSubstitute;
        // Mask 0x6 covers only an item change or a full rebind; new callbacks alone need no view
        // update, because the listener looks them up when clicked.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item or a null preferred flag leaves the box unticked, and the other three
            // views are then passed null.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, item != null && ViewDataBinding.safeUnbox(item.getIsPreferred()));
            this.mBindingComponent.getViewBindings().loadImage(this.image, item != null ? item.getImageUrl() : null);
            TextViewBindingAdapter.setText(this.nameView, item != null ? item.getName() : null);
            this.mBindingComponent.getViewBindings().setPriceText(this.priceView, item != null ? item.getPrice() : null);
        }
        // The listener is built once per full rebind. Because it reads the fields rather than
        // captured values, later setItem or setOnClickListener calls take effect without
        // installing it again.
        if ((dirtyFlags & 0x4L) != 0) {
            View.OnClickListener select = v -> {
                // A tap before both the item and the callbacks are set does nothing.
                if (mSubstituteViewModel != null && mItemSubstitute != null) {
                    mSubstituteViewModel.onSubstitutionSelected(mItemSubstitute);
                }
            };
            this.container.setOnClickListener(select);
            // The check box gets the same listener, so tapping the box reports the substitute just
            // as tapping the row does.
            this.checkBox.setOnClickListener(select);
        }
    }
}
