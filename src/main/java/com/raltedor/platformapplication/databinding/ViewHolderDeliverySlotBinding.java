/*
 * Binds one delivery-slot row: the slot's time text, a highlight for the selected state, and a
 * click that passes the slot to the checkout view model. Each setter stores its value, sets one
 * dirty bit under the object lock and asks for a rebind. executeBindings later takes the bits and
 * updates only the views whose mask they touch. Bit 0x8 stands for a full refresh and is part of
 * every mask, so the first pass after construction binds everything. The click handler reads the
 * stored fields when it runs, so it does not need to be reattached when they change.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.checkout.data.DeliveryTime;
import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutViewModel;

/**
 * A delivery time slot, highlighted when selected; a click selects the slot.
 */
public class ViewHolderDeliverySlotBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final TextView slotText;
    public final LinearLayout slotLayout;
    private DeliveryTime mDeliverySlotTime;
    private Boolean mIsSelected;
    private CheckoutViewModel mVm;
    /**
     * Starts at -1 only until the constructor's invalidateAll replaces it with the full-refresh
     * bit.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderDeliverySlotBinding(DataBindingComponent bindingComponent, View root) {
        // Two binding slots are collected: slot 0 is the root LinearLayout and slot 1 the text
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewHolderDeliverySlotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.slotText = (TextView) bindings[1];
        this.slotLayout = (LinearLayout) bindings[0];
        // executeBindings calls getViewBindings on the component, so a component that provides the
        // ViewBindings adapters must be present before any binding runs.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.slotLayout.setTag(null);
        this.slotText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies above the three variable bits (0x1 slot, 0x2 selected, 0x4 view model), so
            // setting it alone marks every mask in executeBindings.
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
        // Returns false for any id this layout does not declare, so callers can tell whether the
        // variable was taken.
        boolean variableSet = true;
        if (BR.deliverySlotTime == variableId) {
            setDeliverySlotTime((DeliveryTime) variable);
        } else if (BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
        } else if (BR.vm == variableId) {
            setVm((CheckoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDeliverySlotTime(DeliveryTime deliverySlotTime) {
        this.mDeliverySlotTime = deliverySlotTime;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deliverySlotTime);
        super.requestRebind();
    }

    public void setIsSelected(Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }

    public void setVm(CheckoutViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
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
            // The bits are copied and cleared inside the lock, so a setter called during the pass
            // sets bits for the next pass and they are not lost.
            mDirtyFlags = 0;
        }
        DeliveryTime deliverySlotTime = this.mDeliverySlotTime;
        Boolean isSelected = this.mIsSelected;
        CheckoutViewModel vm = this.mVm;
        // 0x9 is the slot bit (0x1) plus full refresh (0x8). When the slot is null the text is
        // left as it was, not cleared.
        if ((dirtyFlags & 0x9L) != 0) {
            if (deliverySlotTime != null) {
                this.mBindingComponent.getViewBindings().setDeliveryTimeText(this.slotText, deliverySlotTime);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is the selected bit (0x2) plus full refresh. safeUnbox turns a null selection
            // into false, which gives the unhighlighted background.
            this.mBindingComponent.getViewBindings().setHighlightBackground(this.slotLayout, ViewDataBinding.safeUnbox(isSelected));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is set only on a full refresh. It reads mVm and mDeliverySlotTime when
            // clicked and does nothing if either one is null then.
            this.slotLayout.setOnClickListener(v -> {
                if (mVm != null && mDeliverySlotTime != null) {
                    mVm.selectDeliveryTime(mDeliverySlotTime);
                }
            });
        }
    }
}
