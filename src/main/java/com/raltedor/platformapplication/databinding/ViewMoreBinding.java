/*
 * Holds a layout whose root contains one text view found by id. It has no setters, so its rebind
 * pass only clears the dirty flag.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.towncart.R;

public class ViewMoreBinding extends ViewMoreBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The text view is looked up by its id into slot 1 of the two-slot array; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.tv_view_more, 1);
    }

    private final ConstraintLayout mRootView;

    private long mDirtyFlags = -1L;

    public ViewMoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only clears the flag that invalidateAll set, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    private ViewMoreBinding(DataBindingComponent bindingComponent, View root, Object[] boundLayouts) {
        super(bindingComponent, root, 0, (TextView) boundLayouts[1]);
        this.mRootView = (ConstraintLayout) boundLayouts[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind, which does nothing but clear it.
        invalidateAll();
    }
}
