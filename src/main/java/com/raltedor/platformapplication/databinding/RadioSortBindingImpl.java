/*
 * Wraps a radio-group layout whose root linear layout and radio group are exposed through the
 * superclass. No variables are bound, so a binding pass only clears the dirty mask set by
 * invalidateAll.
 */
package com.raltedor.platformapplication.databinding;

import androidx.databinding.ViewDataBinding;

import com.raltedor.towncart.R;

public class RadioSortBindingImpl extends RadioGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The radio group is found by id and placed at slot 1; the root, found by its tag, takes
        // slot 0.
        sViewsWithIds.put(R.id.layout_radiogroup, 1);
    }

    // 0x1: rebind all
    private long mDirtyFlags = -1L;

    public RadioSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RadioSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RadioGroup) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
        );
        // Clears the binding tag that mapBindings used to find this view.
        this.radioContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, java.lang.Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This is the only work of a pass; hasPendingBindings reads this mask.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // The single bit means one pending pass. The constructor calls this, so a pass is
            // queued as soon as the binding is created.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
