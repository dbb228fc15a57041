/*
 * Connects the password reset screen to a MobileNumberViewModel used as presenter, plus a checked
 * flag and a checked-change listener set from outside. executeBindings copies the phone number
 * LiveData into the edit text and applies the flag to the check box and to the country code
 * picker's visibility. It also wires the box's listener and the submit button, and an
 * InverseBindingListener writes typed text back. The dirty bits are 0x1 for the presenter, 0x2 for
 * checked, 0x4 for the listener, 0x8 for the phone LiveData and 0x10 for full invalidation.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.hbb20.CountryCodePicker;
import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.customer.viewmodel.MobileNumberViewModel;

/**
 * Binds the one-step password reset to MobileNumberViewModel: the phone number both ways, the
 * "number has its country code" box (which hides the picker) and submit calling submitPhone().
 */
public class ActivityForgotPasswordBinding extends PhoneInputBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, mapBindings finds all bound views, the root included, by binding tag.
        sViewsWithIds = null;
    }

    // writes the text typed into phoneEditText back into presenter.phoneNumber
    private final InverseBindingListener phoneEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Typed text is stored only when a presenter with a phoneNumber LiveData is set;
            // otherwise it stays in the view alone.
            String text = TextViewBindingAdapter.getTextString(phoneEditText);
            MobileNumberViewModel presenter = ActivityForgotPasswordBinding.this.mPresenter;
            if (presenter != null && presenter.phoneNumber != null) {
                presenter.phoneNumber.setValue(text);
            }
        }
    };
    private long mDirtyFlags = -1L;

    public ActivityForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slots 1 to 4 hold the check box, picker, phone
        // field and button. localFieldCount 1 is the single observed LiveData, registered under id
        // 0.
        super(bindingComponent, root, 1
                , (Button) bindings[4]
                , (AppCompatCheckBox) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (CountryCodePicker) bindings[2]
                , (EditText) bindings[3]);
        this.termsCheckBox.setTag(null);
        this.countryCodePicker.setTag(null);
        this.phoneEditText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so this one bit redoes all views and
            // listeners.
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
        if (BR.presenter == variableId) {
            setPresenter((MobileNumberViewModel) variable);
        } else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        } else if (BR.checkedListener == variableId) {
            setCheckedListener((CompoundButton.OnCheckedChangeListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(MobileNumberViewModel presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setChecked(Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            // This flag sets 0x2, which only the 0x12 block tests, so a new value touches just the
            // box and the picker.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener) {
        this.mCheckedListener = checkedListener;
        synchronized (this) {
            // 0x4 is tested only by the 0x14 block, so a new listener rewires the box and nothing
            // else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checkedListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Id 0 is phoneNumber's registration slot. Its change sets 0x8, which together with
            // 0x1 and 0x10 makes up mask 0x19 for the phone field.
            case 0:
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
        MobileNumberViewModel presenter = this.mPresenter;
        Boolean checked = this.mChecked;
        CompoundButton.OnCheckedChangeListener checkedListener = this.mCheckedListener;
        // observed values are read on every pass; registering the same source again changes nothing
        MutableLiveData<String> phoneNumberLive = presenter != null ? presenter.phoneNumber : null;
        updateLiveDataRegistration(0, phoneNumberLive);
        String phoneNumber = phoneNumberLive != null ? phoneNumberLive.getValue() : null;
        // Worked case: setChecked(true) sets 0x2. 0x2 & 0x12 is nonzero, so the box is ticked and
        // the picker hidden, while 0x2 & 0x19 is zero and the typed number is left as it is.
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null flag into false, so on the first pass before setChecked the
            // box is clear and the picker shown.
            boolean hasCode = ViewDataBinding.safeUnbox(checked);
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, hasCode);
            this.countryCodePicker.setVisibility(hasCode ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, checkedListener, null);
        }
        // The listener reads mPresenter at click time, so setting it once still reaches a
        // presenter set later; with no presenter a click does nothing.
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(v -> {
                if (mPresenter != null) {
                    mPresenter.submitPhone();
                }
            });
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEditText, phoneNumber);
        }
        // The watcher goes on after the first setText, so the initial number is not written back.
        // Later rebinds pass equal text to setText, which skips it, so typing does not loop.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, phoneEditTextTextAttrChanged);
        }
    }
}
