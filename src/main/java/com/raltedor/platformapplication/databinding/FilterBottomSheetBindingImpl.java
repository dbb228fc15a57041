/*
 * Holds the views of a filter sheet layout that has no bound variables. mapBindings finds the root
 * by its tag and five child views by their ids, and hands all six to the superclass as fields.
 * executeBindings has nothing to write, so the dirty mask only tracks whether a pass is still
 * pending.
 */
package com.raltedor.platformapplication.databinding;

import androidx.databinding.ViewDataBinding;

import com.raltedor.towncart.R;

public class FilterBottomSheetBindingImpl extends FooterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is mapped to the array slot the constructor reads back, for example the apply
        // button at slot 4 and the cancel text at slot 5.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.filter_group_views, 2);
        sViewsWithIds.put(R.id.btn_clear_all, 3);
        sViewsWithIds.put(R.id.btn_apply, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }

    // 0x1: rebind all
    private long mDirtyFlags = -1L;

    public FilterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Six slots: the root layout at 0 plus the five ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FilterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the binding tag on the root, the one view found by tag.
        this.rootLayout.setTag(null);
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
            // Clearing the mask is the whole pass, so hasPendingBindings turns false once the
            // queued rebind runs.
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
            // Set from the constructor, this makes hasPendingBindings report true until the first
            // pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
