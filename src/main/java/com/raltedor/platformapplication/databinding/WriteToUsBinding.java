/*
 * Concrete data binding for a contact form with name, number and description fields, subject and
 * related-to spinners and a submit button. The constructor finds all views through mapBindings and
 * hands them to the base class. setVariable accepts only the model id and routes it to setModel.
 * executeBindings updates no views and only clears the dirty flags, so hasPendingBindings returns
 * false after the first pass.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.model.WriteToUs;
import com.raltedor.towncart.R;

public class WriteToUsBinding extends WriteToUsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to slots 1 to 13 of the view array; slot 0 is the root scroll view, found by
     * its tag.
     */
    private static final android.util.SparseIntArray VIEW_INDICES = new android.util.SparseIntArray();

    static {
        VIEW_INDICES.put(R.id.tv_heading, 1);
        VIEW_INDICES.put(R.id.tv_email, 2);
        VIEW_INDICES.put(R.id.tv_name, 3);
        VIEW_INDICES.put(R.id.et_name, 4);
        VIEW_INDICES.put(R.id.tv_number, 5);
        VIEW_INDICES.put(R.id.et_number, 6);
        VIEW_INDICES.put(R.id.tv_subject, 7);
        VIEW_INDICES.put(R.id.spinner_subject, 8);
        VIEW_INDICES.put(R.id.tv_related_to, 9);
        VIEW_INDICES.put(R.id.spinner_related_to, 10);
        VIEW_INDICES.put(R.id.tv_description, 11);
        VIEW_INDICES.put(R.id.et_description, 12);
        VIEW_INDICES.put(R.id.btn_submit, 13);
    }

    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Starts with all bits set, and invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public WriteToUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots: the root plus the 13 views listed in VIEW_INDICES.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_INDICES));
    }

    private WriteToUsBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Each index picks the view mapped to that slot, for example objects[13] is the submit
        // button and objects[12] the description field, in the order the base constructor's
        // parameters expect.
        super(bindingComponent, root, 0
                , (android.widget.Button) objects[13]
                , (android.widget.EditText) objects[12]
                , (android.widget.EditText) objects[4]
                , (android.widget.EditText) objects[6]
                , (android.widget.Spinner) objects[10]
                , (android.widget.Spinner) objects[8]
                , (android.widget.TextView) objects[11]
                , (android.widget.TextView) objects[2]
                , (android.widget.TextView) objects[1]
                , (android.widget.TextView) objects[3]
                , (android.widget.TextView) objects[5]
                , (android.widget.TextView) objects[9]
                , (android.widget.TextView) objects[7]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) objects[0];
        // Clears the root's binding tag, and setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(@Nullable WriteToUs Model) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No variable is bound here, so clearing the flags under the lock is all that ends a
        // pending pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (128 == variableId) {
            setModel((WriteToUs) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 only marks that a pass is pending, and executeBindings clears it without
            // reading it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
