/*
 * Wraps the empty-wishlist layout: mapBindings finds the button, image and text by id, and the
 * constructor hands them to ActionButtonBinding. There are no variables or observed fields, so
 * setVariable returns false for every id and a pass only clears the dirty flag.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.towncart.R;

/**
 * The empty-wishlist state: icon, message and the button back to shopping; nothing is bound.
 */
public class EmptyWishlistBinding extends ActionButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_wishlist_action, 1);
        sViewsWithIds.put(R.id.iv_wishlist_empty, 2);
        // Index 0 is the root; the array of 4 holds it plus these three views.
        sViewsWithIds.put(R.id.tv_wishlist_empty, 3);
    }

    private long mDirtyFlags = -1L;

    public EmptyWishlistBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EmptyWishlistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in button, image, text order, matching slots 1, 2 and 3 above; if the ids
        // and the casts get out of step, a ClassCastException is thrown here.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The single bit 0x1 means "rebind all"; the constructor's call replaces the initial -1 and
     * schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next pass, which resets the flags to 0.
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
        variableSet = false;
        return variableSet;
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
    }
}
