/*
 * Concrete binding for the reschedule dialog that has no variables. The static table maps each
 * view id to a slot, and the public constructor has mapBindings fill a seven-slot array from the
 * inflated tree, then hands slots 1 to 6 to the superclass. The dirty-flag methods only track
 * whether a rebind is pending, and executeBindings just clears the flags.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.towncart.R;

/**
 * The reschedule dialog; the dialog fills the spinners and wires the buttons, so nothing is bound.
 */
public class RescheduleDialogBinding2 extends RescheduleDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root view, so the ids take slots 1 to 6; the array size of 7
        // passed to mapBindings must cover the highest slot.
        sViewsWithIds.put(R.id.tv_reschedule_title, 1);
        sViewsWithIds.put(R.id.sp_reschedule_day, 2);
        sViewsWithIds.put(R.id.sp_reschedule_time, 3);
        sViewsWithIds.put(R.id.ll_reschedule_buttons, 4);
        sViewsWithIds.put(R.id.btn_reschedule_cancel, 5);
        sViewsWithIds.put(R.id.btn_reschedule_confirm, 6);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from construction; invalidateAll then
     * narrows the value to the single 0x1 bit.
     */
    private long mDirtyFlags = -1L;

    public RescheduleDialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RescheduleDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (Spinner) bindings[2]
                , (Spinner) bindings[3]
                , (LinearLayout) bindings[4]
                , (Button) bindings[5]
                , (Button) bindings[6]);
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

    /**
     * The layout declares no variables, so every id is refused and false is returned.
     */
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
