/*
 * Binds the price filter's two buttons to listeners supplied as variables: each setter records its
 * listener and a dirty bit, and executeBindings sets a listener only when its bit or the
 * rebind-all bit 0x4 is present. The price inputs and the label are located but not bound to any
 * value here.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.towncart.R;

public class PriceFilterBinding extends AbstractPriceFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 5 are found by id; slots 0 to 2, the container and the two buttons, are
        // filled by mapBindings without this table.
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_min_price, 4);
        sViewsWithIds.put(R.id.tv_max_price, 5);
    }

    private long mDirtyFlags = -1L;

    public PriceFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PriceFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the positive button and slot 1 the negative one; slot 5 is the max price
        // input, slot 4 the min input and slot 3 the trailing TextView.
        super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[1], (ConstraintLayout) bindings[0],
                (EditText) bindings[5], (EditText) bindings[4], (TextView) bindings[3]);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Ids 12 and 32 match the ones the setters pass to notifyPropertyChanged; any other id is
        // declined with false.
        if (12 == variableId) {
            setOnPositiveClickListener((View.OnClickListener) variable);
        } else if (32 == variableId) {
            setOnNegativeClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOnPositiveClickListener(View.OnClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setOnNegativeClickListener(View.OnClickListener onNegativeClickListener) {
        this.onNegativeClickListener = onNegativeClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Takes and resets the flags under the lock; a later setter sets a new bit and triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onPositiveClickListener = this.onPositiveClickListener;
        View.OnClickListener onNegativeClickListener = this.onNegativeClickListener;

        // Example: after setOnNegativeClickListener only 0x2 is set, so 0x2 & 0x5 is zero and 0x2
        // & 0x6 is nonzero, and only the negative button's listener is replaced.
        if ((dirtyFlags & 0x5L) != 0) {
            this.positiveButton.setOnClickListener(onPositiveClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.negativeButton.setOnClickListener(onNegativeClickListener);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
