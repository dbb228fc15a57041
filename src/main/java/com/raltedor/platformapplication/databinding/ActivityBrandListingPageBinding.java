/*
 * Holds the two views of the brand listing screen, the brand RecyclerView and its progress bar,
 * found once by id. The layout declares no variables and observes nothing. The dirty-flag methods
 * follow ViewDataBinding's protocol only to track the one pending initial pass.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.towncart.R;

/**
 * The brand listing: the brand grid and its loading view; nothing is bound.
 */
public class ActivityBrandListingPageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The ids map to slots 1 and 2 of the array mapBindings fills, which is why that array is
        // sized 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_brands, 1);
        sViewsWithIds.put(R.id.pb_brands, 2);
    }

    public final EpoxyRecyclerView brandList;
    public final ProgressBar progressView;
    /**
     * Starts as -1, all bits set, so a pass counts as pending from construction; invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityBrandListingPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityBrandListingPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.brandList = (EpoxyRecyclerView) bindings[1];
        this.progressView = (ProgressBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No variable ids exist for this layout, so every one is refused with false.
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
            // Clearing the flags is the entire pass, since no view takes a bound value; afterwards
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
