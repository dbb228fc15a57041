/*
 * Binding for the category listing screen: it finds the category RecyclerView and progress bar by
 * id and passes them to the CategoryListingBinding constructor. No variables or observed data
 * exist, so the flag methods only track one pending initial pass.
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
 * The category listing; the fragment drives both views, so nothing is bound.
 */
public class ActivityCategoryListingPageBinding extends CategoryListingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two ids fill slots 1 and 2, so mapBindings is asked for an array of 3.
        sViewsWithIds.put(R.id.rv_categories, 1);
        sViewsWithIds.put(R.id.pb_categories, 2);
    }

    /**
     * -1 marks everything dirty from the start; invalidateAll, run at the end of construction,
     * then leaves just 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityCategoryListingPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityCategoryListingPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no LiveData or observable field is registered.
        super(bindingComponent, root, 0
                , (EpoxyRecyclerView) bindings[1]
                , (ProgressBar) bindings[2]);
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
        // Every variable id is refused, since this layout declares none.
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
