/*
 * Holds a toolbar layout's root and four icons for the superclass, with no data variables to bind.
 * The icons are found by id and the root by its tag. The dirty mask only records whether the pass
 * queued by invalidateAll has run yet.
 */
package com.raltedor.platformapplication.databinding;

import androidx.databinding.ViewDataBinding;

import com.raltedor.towncart.R;

public class SearchToolbarBindingImpl extends SocialIconsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 follow this order. The constructor passes them to the superclass in its own
        // parameter order: delete-all (4), logo (2), navigation (1) and search (3).
        sViewsWithIds.put(R.id.navigation_icon, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.search_icon, 3);
        sViewsWithIds.put(R.id.delete_all_icon, 4);
    }

    // 0x1: rebind all
    private long mDirtyFlags = -1L;

    public SearchToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Five slots: the root at 0 and the four icons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Clears the binding tag that mapBindings used to find the root.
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
            // No views depend on variables, so resetting the mask completes the pass.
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
            // Called from the constructor, so hasPendingBindings is true until that first pass
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
