/*
 * Maps the order page's views into the base class fields but binds no values. It has no variables
 * and no observed fields, so each pass only clears the flag and runs the included error layout's
 * pending bindings. Invalidation, pending-work checks and the lifecycle owner are all passed on to
 * that included binding.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.towncart.R;

/**
 * The order list; the fragment drives every view itself, so nothing is bound.
 */
public class FragmentOrdersBinding2 extends FragmentOrdersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five slots: the root at 0, the included error layout at 1 under the root, and
        // the list, progress bar and text found by id at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"view_holder_no_products"}
            , new int[] {1}
            , new int[] {R.layout.view_holder_no_products});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_orders, 2);
        sViewsWithIds.put(R.id.pb_orders, 3);
        sViewsWithIds.put(R.id.tv_no_orders, 4);
    }

    /**
     * Only bit 0x1 is used, and invalidateAll sets it.
     */
    private long mDirtyFlags = -1L;

    public FragmentOrdersBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentOrdersBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EpoxyRecyclerView) bindings[2]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[4]
                , (ViewHolderNoProductsBinding) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating this binding also redoes the included error layout.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable is declared for this layout, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included error layout is the only part with bindings to run.
        ViewDataBinding.executeBindingsOn(errorLayout);
    }
}
