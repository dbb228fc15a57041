/*
 * Wraps the inflated "choose a variant" layout: mapBindings finds its one id'd TextView, and the
 * constructor hands it to the TitleBinding constructor. There are no variables and no observed
 * fields, so setVariable returns false for every id and a binding pass only clears the dirty flag.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.towncart.R;

/**
 * The "choose a variant" heading; nothing is bound.
 */
public class ChooseVariantsTextViewBinding extends TitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view id to its slot in the array that mapBindings fills; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_choose_variants, 1);
    }

    private long mDirtyFlags = -1L;

    public ChooseVariantsTextViewBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes that array: the root plus the text view at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChooseVariantsTextViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        setRootTag(root);
        // Replaces the initial -1 with the single "rebind all" bit 0x1 and schedules the only kind
        // of pass this binding has.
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
            // Reports pending work only between invalidateAll and the next pass, which resets the
            // flags to 0.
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
