/*
 * Puts two click listeners on a pair of buttons. Each setter stores a listener, sets its own dirty
 * bit and requests a rebind. executeBindings applies only the listeners whose bit, or the
 * full-rebind bit, is set.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonPairBinding extends ButtonPairBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 is the primary listener, bit 2 the secondary listener and bit 4 a full rebind. The
     * constructor's invalidateAll replaces the initial all-ones value with 4.
     */
    private long mDirtyFlags = -1L;

    public ButtonPairBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 53 maps to the primary listener and id 115 to the secondary; any other id returns
        // false.
        if (53 == variableId) {
            setPrimaryClickListener((View.OnClickListener) variable);
        } else if (115 == variableId) {
            setSecondaryClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPrimaryClickListener(View.OnClickListener value) {
        this.positiveClickListener = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public void setSecondaryClickListener(View.OnClickListener value) {
        this.negativeClickListener = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a setter that runs during this pass marks
        // a new rebind and its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener positiveClickListener = this.positiveClickListener;
        View.OnClickListener secondaryClickListener = this.negativeClickListener;

        // Mask 5 is bit 1 plus bit 4, so after setPrimaryClickListener only the positive button is
        // updated, while after invalidateAll both buttons are. A null listener is passed through
        // unchanged.
        if ((5L & dirtyFlags) != 0) {
            this.positiveButton.setOnClickListener(positiveClickListener);
        }
        if ((6L & dirtyFlags) != 0) {
            this.negativeButton.setOnClickListener(secondaryClickListener);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ButtonPairBinding(DataBindingComponent bindingComponent, View root, Object[] boundLayouts) {
        super(bindingComponent, root, 0, (Button) boundLayouts[1], (Button) boundLayouts[2],
                (ConstraintLayout) boundLayouts[0]);
        // Clears the view tags now that the views are held in fields, then schedules the first
        // full rebind.
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.buttonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
