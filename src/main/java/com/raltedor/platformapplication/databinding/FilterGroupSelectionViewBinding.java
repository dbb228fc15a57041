/*
 * Binds a filter group's header click: the listener given through setListener, or setVariable with
 * BR.listener, is attached to the inherited container view on the next pass. mapBindings finds the
 * list, divider, arrow and header text by id, and the container by its layout tag; the constructor
 * hands all five to SectionBinding. Bit 0x1 marks a new listener and 0x2 a full rebind.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.platformapplication.BR;
import com.raltedor.towncart.R;

/**
 * A filter group: its header (name and arrow) and the list of its options; the header runs the
 * listener.
 */
public class FilterGroupSelectionViewBinding extends SectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1, the ConstraintLayout, is not listed because mapBindings finds it by its layout
        // tag.
        sViewsWithIds.put(R.id.tv_filter_header, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.v_filter_divider, 4);
        sViewsWithIds.put(R.id.epoxy_view_list, 5);
    }

    private long mDirtyFlags = -1L;

    public FilterGroupSelectionViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FilterGroupSelectionViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed as list, divider, arrow, container, header text, which is not index
        // order, so the order follows the SectionBinding constructor's parameters.
        super(bindingComponent, root, 0
                , (EpoxyRecyclerView) bindings[5]
                , (View) bindings[4]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[2]);
        // Frees the tag mapBindings used to find the container.
        this.container.setTag(null);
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
        if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(View.OnClickListener listener) {
        // Stored in the inherited field that executeBindings reads.
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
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
        View.OnClickListener listener = this.mListener;
        // 0x3 covers a new listener and the full rebind after construction. A null listener
        // replaces any earlier one, so clicks on the header then run nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setOnClickListener(listener);
        }
    }
}
