/*
 * Passes a click listener to a single button. setClickListener stores the listener in the
 * inherited clickListener field and marks bit 0x1. The next executeBindings pass hands that field
 * to the button.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.BR;
import com.raltedor.towncart.R;

/**
 * The filter button under a brand header; it runs the click listener.
 */
public class ViewHolderPriceFilterBinding extends ClickHandlerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button is found only by its id, so it sits in slot 1 of the mapped array.
        sViewsWithIds.put(R.id.btn_price_filter, 1);
    }

    private final Button filterButton;
    /**
     * Bit 0x1 marks a new listener and 0x2 a full rebind; the constructor narrows the all-ones
     * start value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderPriceFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewHolderPriceFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.filterButton = (Button) bindings[1];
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
        if (BR.clickListener == variableId) {
            // A null variable passes the cast and ends up removing the button's listener on the
            // next pass.
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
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
        View.OnClickListener clickListener = this.clickListener;
        // Either bit reapplies the current listener; a null listener leaves the button without
        // one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.filterButton.setOnClickListener(clickListener);
        }
    }
}
