/*
 * Concrete binding that puts the add-address listener on its button. A caller sets the listener
 * through setOnAddAddressClick or setVariable, which marks bit 0x1 dirty and asks for a rebind;
 * executeBindings then reads the listener and applies it. invalidateAll uses bit 0x2, so the first
 * pass after construction also applies the listener, even if it is still null.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.platformapplication.BR;
import com.raltedor.towncart.R;

/**
 * Sets the add-address click listener on its button.
 */
public class ChangeDeliveryAddressPageFragmentBinding extends ChangeDeliveryAddressFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list has an id entry. The button in slot 1 is found by its binding tag, which
        // the constructor clears once mapping is done.
        sViewsWithIds.put(R.id.rv_addresses, 2);
    }

    private long mDirtyFlags = -1L;

    public ChangeDeliveryAddressPageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChangeDeliveryAddressPageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (EpoxyRecyclerView) bindings[2]);
        this.addAddressButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind mark, kept apart from bit 0x1, which the listener setter
            // uses.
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
        if (BR.onAddAddressClick == variableId) {
            setOnAddAddressClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnAddAddressClick(View.OnClickListener onAddAddressClick) {
        this.mOnAddAddressClick = onAddAddressClick;
        synchronized (this) {
            // Set under the lock because executeBindings reads and resets the flags under the same
            // lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onAddAddressClick);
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
        View.OnClickListener onAddAddressClick = this.mOnAddAddressClick;
        // The mask 0x3 catches either bit. Flags of 0x1 after a setter call, or 0x2 after
        // invalidateAll, both give a non-zero result, so the listener, null included, is set
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.addAddressButton.setOnClickListener(onAddAddressClick);
        }
    }
}
