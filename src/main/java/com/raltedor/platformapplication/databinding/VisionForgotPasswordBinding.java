/*
 * Keeps four text fields and two buttons in sync with the LiveData fields of a RegisterViewModel
 * set through setCountry. executeBindings observes each LiveData in its own local slot. A change
 * there reaches onFieldChange, which marks that slot's bit so the next pass rewrites only that
 * field. Typing flows back through the four InverseBindingListeners, which call setValue on the
 * same LiveData. The text watchers are installed on the full rebind, which the constructor's
 * invalidateAll triggers.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.hbb20.CountryCodePicker;
import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.customer.viewmodel.RegisterViewModel;
import com.raltedor.towncart.R;

/**
 * Binds the two-step password reset to RegisterViewModel: phone number, the code sent to it, the new
 * password and its repetition, held in mobileNumber, password, email and name. The first button
 * calls verifyOtp() (sends the code), the second registerCustomer() (resets the password).
 */
public class VisionForgotPasswordBinding extends PhoneInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The labels, picker and guideline have ids but no binding expressions, so mapBindings
        // places them at slots 7 to 12 by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_label_phone, 7);
        sViewsWithIds.put(R.id.country_code_picker, 8);
        sViewsWithIds.put(R.id.tv_label_code, 9);
        sViewsWithIds.put(R.id.tv_label_new_password, 10);
        sViewsWithIds.put(R.id.tv_label_confirm_password, 11);
        sViewsWithIds.put(R.id.gl_forgot_password, 12);
    }

    // writes the text typed into phoneEditText back into country.mobileNumber
    private final InverseBindingListener phoneEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneEditText);
            RegisterViewModel country = VisionForgotPasswordBinding.this.country;
            // Typing is dropped when no view model or LiveData is set. Otherwise setValue leads to
            // a rebind that writes the same text back, which TextViewBindingAdapter.setText skips
            // when the text is unchanged.
            if (country != null && country.mobileNumber != null) {
                country.mobileNumber.setValue(text);
            }
        }
    };
    // writes the text typed into firstEditText back into country.password
    private final InverseBindingListener firstEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(firstEditText);
            RegisterViewModel country = VisionForgotPasswordBinding.this.country;
            if (country != null && country.password != null) {
                country.password.setValue(text);
            }
        }
    };
    // writes the text typed into secondEditText back into country.email
    private final InverseBindingListener secondEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(secondEditText);
            RegisterViewModel country = VisionForgotPasswordBinding.this.country;
            if (country != null && country.email != null) {
                country.email.setValue(text);
            }
        }
    };
    // writes the text typed into thirdEditText back into country.name
    private final InverseBindingListener thirdEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(thirdEditText);
            RegisterViewModel country = VisionForgotPasswordBinding.this.country;
            if (country != null && country.name != null) {
                country.name.setValue(text);
            }
        }
    };
    /**
     * Bit 0x1 marks a new view model, 0x2 to 0x10 mark the mobileNumber, password, email and name
     * LiveData in that order, and 0x20 marks a full rebind.
     */
    private long mDirtyFlags = -1L;

    public VisionForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private VisionForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four LiveData slots, 0 to 3, that executeBindings
        // registers.
        super(bindingComponent, root, 4
                , (Button) bindings[2]
                , (Button) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (CountryCodePicker) bindings[8]
                , (EditText) bindings[1]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (Guideline) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]);
        this.phoneEditText.setTag(null);
        this.firstButton.setTag(null);
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.thirdEditText.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        if (BR.country == variableId) {
            setCountry((RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCountry(RegisterViewModel country) {
        // Only bit 0x1 is set here; observation of the new model's LiveData starts with the
        // registrations in the next pass.
        this.country = country;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.country);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 mobileNumber, 1
        // password, 2 email, 3 name. Each slot sets its own bit so that only that field's setText
        // runs.
        switch (localFieldId) {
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
            case 3:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        // Any other slot id is not observed by this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterViewModel country = this.country;
        // observed values are read on every pass; registering the same source again changes nothing
        MutableLiveData<String> mobileNumberLive = country != null ? country.mobileNumber : null;
        // A null LiveData, as before setCountry, drops whatever slot 0 observed before.
        updateLiveDataRegistration(0, mobileNumberLive);
        String mobileNumber = mobileNumberLive != null ? mobileNumberLive.getValue() : null;
        MutableLiveData<String> passwordLive = country != null ? country.password : null;
        updateLiveDataRegistration(1, passwordLive);
        String password = passwordLive != null ? passwordLive.getValue() : null;
        MutableLiveData<String> emailLive = country != null ? country.email : null;
        updateLiveDataRegistration(2, emailLive);
        String email = emailLive != null ? emailLive.getValue() : null;
        MutableLiveData<String> nameLive = country != null ? country.name : null;
        updateLiveDataRegistration(3, nameLive);
        String name = nameLive != null ? nameLive.getValue() : null;
        // The lambdas capture the local country, so they are replaced whenever the view model
        // changes or on a full rebind. A null country makes both buttons do nothing.
        if ((dirtyFlags & 0x21L) != 0) {
            this.firstButton.setOnClickListener(v -> {
                if (country != null) {
                    country.verifyOtp();
                }
            });
            this.secondButton.setOnClickListener(v -> {
                if (country != null) {
                    country.registerCustomer();
                }
            });
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // For example, when mobileNumber changes, onFieldChange case 0 sets 0x2, mask 0x23
            // matches, and only the phone field is rewritten.
            TextViewBindingAdapter.setText(this.phoneEditText, mobileNumber);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.firstEditText, password);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.secondEditText, email);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.thirdEditText, name);
        }
        // The watchers are installed once, on the full rebind. They read this.country at each
        // change, so a later setCountry needs no new watchers.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, phoneEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, firstEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, secondEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.thirdEditText, null, null, null, thirdEditTextTextAttrChanged);
        }
    }
}
