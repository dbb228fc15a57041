/*
 * Binding for the contact-us screen: it finds eleven views by id (the map, store spinner, store
 * name and phone, and the contact texts) and passes them to the ContactUsBinding constructor. It
 * accepts a ContactUsViewModel, but no view takes a value from it or from observed data in
 * executeBindings, so setting it only marks a pass as pending.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.features.contactus.ui.CustomMapView;
import com.raltedor.platformapplication.presentation.contactus.viewmodel.ContactUsViewModel;
import com.raltedor.towncart.R;

/**
 * Contact us: the store map, a store spinner, the store's name and phone, and the contact texts.
 */
public class ActivityContactUsBinding extends ContactUsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 11, hence the array of 12 that mapBindings is asked for.
        sViewsWithIds.put(R.id.cl_contact_us, 1);
        sViewsWithIds.put(R.id.tv_contact_title, 2);
        sViewsWithIds.put(R.id.tv_contact_subtitle, 3);
        sViewsWithIds.put(R.id.map_contact_us, 4);
        sViewsWithIds.put(R.id.sp_contact_store, 5);
        sViewsWithIds.put(R.id.tv_contact_store_name, 6);
        sViewsWithIds.put(R.id.iv_contact_phone, 7);
        sViewsWithIds.put(R.id.tv_contact_phone, 8);
        sViewsWithIds.put(R.id.tv_contact_hints, 9);
        sViewsWithIds.put(R.id.tv_contact_message, 10);
        sViewsWithIds.put(R.id.tv_contact_note, 11);
    }

    /**
     * -1 leaves a pass pending from construction. invalidateAll then sets just 0x2, the
     * full-invalidate bit, while 0x1 is kept for a new view model.
     */
    private long mDirtyFlags = -1L;

    public ActivityContactUsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order rather than slot order: the phone
        // icon from slot 7 comes first and the subtitle from slot 3 last. Swapping two TextView
        // slots would still compile but would put the wrong view in a field.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (CustomMapView) bindings[4]
                , (Spinner) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[3]);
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
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ContactUsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ContactUsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read for the pass, but no view here receives a value from it.
        ContactUsViewModel viewModel = this.mViewModel;
    }
}
