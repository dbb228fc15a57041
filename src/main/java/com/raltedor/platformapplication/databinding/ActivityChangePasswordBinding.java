/*
 * Connects the change-password screen to a PasswordViewModel in both directions. executeBindings
 * copies the old, new and confirm password LiveData values into the three edit texts, and three
 * InverseBindingListeners copy typed text back into the same LiveData. Bits of mDirtyFlags record
 * what changed: 0x1 is the view model, 0x2, 0x4 and 0x8 are the three LiveData values, and 0x10 is
 * a full invalidation. Each view is rewritten only when one of its bits is set, and the button and
 * text watchers are attached on the full pass.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.customer.viewmodel.PasswordViewModel;

/**
 * Binds the three password fields to PasswordViewModel both ways; the button calls changePassword().
 */
public class ActivityChangePasswordBinding extends ChangePasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, mapBindings finds every bound view by its binding tag.
        sViewsWithIds = null;
    }

    // writes the text typed into oldPasswordEditText back into viewModel.oldPassword
    private final InverseBindingListener oldPasswordEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Typed text is stored only when a view model with that LiveData is set; before
            // setViewModel it stays in the view alone.
            String text = TextViewBindingAdapter.getTextString(oldPasswordEditText);
            PasswordViewModel viewModel = ActivityChangePasswordBinding.this.mViewModel;
            if (viewModel != null && viewModel.oldPassword != null) {
                viewModel.oldPassword.setValue(text);
            }
        }
    };
    // writes the text typed into newPasswordEditText back into viewModel.newPassword
    private final InverseBindingListener newPasswordEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(newPasswordEditText);
            PasswordViewModel viewModel = ActivityChangePasswordBinding.this.mViewModel;
            if (viewModel != null && viewModel.newPassword != null) {
                viewModel.newPassword.setValue(text);
            }
        }
    };
    // writes the text typed into confirmPasswordEditText back into viewModel.confirmPassword
    private final InverseBindingListener confirmPasswordEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(confirmPasswordEditText);
            PasswordViewModel viewModel = ActivityChangePasswordBinding.this.mViewModel;
            if (viewModel != null && viewModel.confirmPassword != null) {
                viewModel.confirmPassword.setValue(text);
            }
        }
    };
    private long mDirtyFlags = -1L;

    public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 4 hold the three fields and the button, so the array has 5 entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 gives one observer slot per password LiveData, matching ids 0 to 2 in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (Button) bindings[4]);
        // The binding tags that led mapBindings to these views are cleared once the views are
        // found.
        this.oldPasswordEditText.setTag(null);
        this.newPasswordEditText.setTag(null);
        this.confirmPasswordEditText.setTag(null);
        this.changePasswordButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings (0x10, 0x13, 0x15, 0x19), so replacing
            // the flags with it redoes every view and listener.
            mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((PasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PasswordViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // A new view model sets 0x1, which appears in masks 0x13, 0x15 and 0x19, so all three
            // fields are refreshed from it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field ids are the slots given to updateLiveDataRegistration: 0 is the old
            // password, 1 the new and 2 the confirmation. Returning true asks for a rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordViewModel viewModel = this.mViewModel;
        // observed values are read on every pass; registering the same source again changes nothing
        MutableLiveData<String> oldPasswordLive = viewModel != null ? viewModel.oldPassword : null;
        updateLiveDataRegistration(0, oldPasswordLive);
        String oldPassword = oldPasswordLive != null ? oldPasswordLive.getValue() : null;
        MutableLiveData<String> newPasswordLive = viewModel != null ? viewModel.newPassword : null;
        updateLiveDataRegistration(1, newPasswordLive);
        String newPassword = newPasswordLive != null ? newPasswordLive.getValue() : null;
        MutableLiveData<String> confirmPasswordLive = viewModel != null ? viewModel.confirmPassword : null;
        updateLiveDataRegistration(2, confirmPasswordLive);
        String confirmPassword = confirmPasswordLive != null ? confirmPasswordLive.getValue() : null;
        // The listener reads mViewModel at click time, so setting it once on the full pass still
        // reaches a view model set later.
        if ((dirtyFlags & 0x10L) != 0) {
            this.changePasswordButton.setOnClickListener(v -> {
                if (mViewModel != null) {
                    mViewModel.changePassword();
                }
            });
        }
        // Worked case: the old password LiveData changes and onFieldChange(0) sets 0x2. 0x2 & 0x13
        // is nonzero, so this field is rewritten. 0x2 & 0x15 and 0x2 & 0x19 are zero, so the other
        // two fields keep their text.
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.oldPasswordEditText, oldPassword);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.newPasswordEditText, newPassword);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.confirmPasswordEditText, confirmPassword);
        }
        // The watchers go on after the first setText, so the initial values are not written back.
        // Later, typed text updates the LiveData, and the rebind that follows hands the same text
        // to setText, which skips equal text and ends the loop.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordEditText, null, null, null, oldPasswordEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEditText, null, null, null, newPasswordEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEditText, null, null, null, confirmPasswordEditTextTextAttrChanged);
        }
    }
}
