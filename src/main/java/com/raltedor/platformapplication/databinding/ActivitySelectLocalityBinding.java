/*
 * Connects the locality search layout to a SelectLocalityFragment variable. The search field and
 * the current-location text are only looked up and exposed. setFragment() and invalidateAll() set
 * dirty bits and request a rebind, and executeBindings() takes and clears them. The clear button's
 * listener is installed only on a full rebind and looks up the fragment each time it fires, so a
 * later setFragment() takes effect without reinstalling it.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.address.ui.SelectLocalityFragment;
import com.raltedor.towncart.R;

/**
 * Place search for a locality; the clear button calls the fragment's clearSearchText().
 */
public class ActivitySelectLocalityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actv_search_locality, 2);
        // The clear button in slot 1 is found by its binding tag; slots 2 and 3 are found by id,
        // and slot 3 is the highest, so the array size is 4.
        sViewsWithIds.put(R.id.tv_current_location, 3);
    }

    public final AutoCompleteTextView searchAutoComplete;
    public final ImageView clearSearchButton;
    public final TextView currentLocationButton;
    private SelectLocalityFragment mFragment;
    /**
     * Bit 0x1 marks a new fragment and 0x2 a full rebind; the constructor's invalidateAll() sets
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectLocalityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySelectLocalityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.searchAutoComplete = (AutoCompleteTextView) bindings[2];
        // Slot order differs from field order here: the clear button is slot 1 and the search box
        // slot 2, so these casts must follow the id map, not the declarations.
        this.clearSearchButton = (ImageView) bindings[1];
        this.currentLocationButton = (TextView) bindings[3];
        // Only the clear button carried a binding tag, so only its tag is cleared.
        this.clearSearchButton.setTag(null);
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
        if (BR.fragment == variableId) {
            setFragment((SelectLocalityFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(SelectLocalityFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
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
            // Copy and clear under the lock, so a setFragment() during this pass keeps its bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectLocalityFragment fragment = this.mFragment;
        // Only 0x2 is tested, so setFragment() alone (bit 0x1) leaves the listener in place. That
        // is enough because the lambda reads mFragment at click time. Example: after
        // invalidateAll() and then setFragment(f), a click calls f.clearSearchText().
        if ((dirtyFlags & 0x2L) != 0) {
            this.clearSearchButton.setOnClickListener(v -> {
                // Before any fragment is set, or after it is set to null, a click does nothing.
                if (mFragment != null) {
                    mFragment.clearSearchText();
                }
            });
        }
    }
}
