/*
 * Concrete binding for the address picker that only maps views. sViewsWithIds tells mapBindings
 * which array slot each view id goes to, and the private constructor casts slots one to seven into
 * the base class fields. The dirty flag machinery still runs, but there are no variables to write,
 * so each rebind only clears the flag.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.raltedor.towncart.R;

/**
 * The address picker; the fragment drives every view itself, so nothing is bound.
 */
public class ChangeAddressFragmentBinding2 extends ChangeAddressFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The slots match the
     * casts in the private constructor; for example, R.id.rv_addresses goes to slot 7 and becomes
     * addressRecyclerView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_delivery_type, 1);
        sViewsWithIds.put(R.id.actv_search_location, 2);
        sViewsWithIds.put(R.id.iv_clear_search, 3);
        sViewsWithIds.put(R.id.tv_current_location, 4);
        sViewsWithIds.put(R.id.tv_no_address, 5);
        sViewsWithIds.put(R.id.btn_add_address, 6);
        sViewsWithIds.put(R.id.rv_addresses, 7);
    }

    private long mDirtyFlags = -1L;

    public ChangeAddressFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // An array size of 8 covers slots 0 to 7. Slot 0 is not passed on to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChangeAddressFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TabLayout) bindings[1]
                , (AutoCompleteTextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (Button) bindings[6]
                , (EpoxyRecyclerView) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit, so hasPendingBindings reports true until executeBindings
            // runs and clears it.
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
            // Reading and clearing the flags under the same lock means each rebind consumes them
            // once. With no variables, there is nothing else to write.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
