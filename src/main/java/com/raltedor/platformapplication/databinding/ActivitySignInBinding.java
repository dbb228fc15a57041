/*
 * Binds the sign-in form views held by SignInBinding to a CustomerViewModel2 and four other
 * variables. Each setter and each LiveData change sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings() copies and clears the bits, re-reads the three LiveData values, and
 * updates only the views whose mask matches. Text flows both ways: the model's phone and pin fill
 * the inputs, and the three InverseBindingListener fields push typed text back, which fires the
 * LiveData and marks the inputs for the next pass. Only the full-rebind bit 0x100 installs the
 * text watchers and the sign-in click.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.hbb20.CountryCodePicker;
import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.customer.viewmodel.CustomerViewModel2;

/**
 * Binds the sign-in form to CustomerViewModel2: phone (or email) and PIN both ways, the button enabled
 * by formValid and calling lookupCustomer(), and the email toggle showing one input or the other.
 */
public class ActivitySignInBinding extends SignInBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, each of the eight bound views is found by its binding tag, which the
        // constructor then clears; the array size 9 holds slots 0 to 8.
        sViewsWithIds = null;
    }

    // writes the text typed into phoneEditText back into viewModel.phone
    private final InverseBindingListener phoneEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneEditText);
            CustomerViewModel2 viewModel = ActivitySignInBinding.this.mViewModel;
            // Skips when no view model or no phone LiveData is set, so typing before
            // setViewModel() changes nothing in the model.
            if (viewModel != null && viewModel.phone != null) {
                viewModel.phone.setValue(text);
            }
        }
    };
    // writes the text typed into emailEditText back into viewModel.phone
    private final InverseBindingListener emailEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(emailEditText);
            CustomerViewModel2 viewModel = ActivitySignInBinding.this.mViewModel;
            // Uses the same null guards as the phone listener. Both inputs feed the one phone
            // value, and mask 0x121 writes that value into both on the next pass.
            if (viewModel != null && viewModel.phone != null) {
                viewModel.phone.setValue(text);
            }
        }
    };
    // writes the text typed into pinEditText back into viewModel.pin
    private final InverseBindingListener pinEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(pinEditText);
            CustomerViewModel2 viewModel = ActivitySignInBinding.this.mViewModel;
            if (viewModel != null && viewModel.pin != null) {
                viewModel.pin.setValue(text);
            }
        }
    };
    /**
     * Bits: 0x1 view model, 0x2 sign-up listener, 0x4 forgot-password listener, 0x8 checked
     * listener, 0x10 checked, 0x20 phone, 0x40 pin, 0x80 formValid, 0x100 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivitySignInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed fields, matching registration ids 0 to 2 in executeBindings()
        // and the cases in onFieldChange().
        super(bindingComponent, root, 3
                , (CheckBox) bindings[1]
                , (CountryCodePicker) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (Button) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        this.emailCheckBox.setTag(null);
        this.countryCodePicker.setTag(null);
        this.phoneEditText.setTag(null);
        this.emailEditText.setTag(null);
        this.pinEditText.setTag(null);
        this.signInButton.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.signUpPromptText.setTag(null);
        setRootTag(root);
        // Sets only 0x100, which every mask below includes, so the first pass writes every view
        // and installs every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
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
            setViewModel((CustomerViewModel2) variable);
        } else if (BR.signUpClickListener == variableId) {
            setSignUpClickListener((View.OnClickListener) variable);
        } else if (BR.forgotPasswordClickListener == variableId) {
            setForgotPasswordClickListener((View.OnClickListener) variable);
        } else if (BR.checkedListener == variableId) {
            setCheckedListener((CompoundButton.OnCheckedChangeListener) variable);
        } else if (BR.checked == variableId) {
            // Casts without checking, so a value of the wrong type for a known id throws
            // ClassCastException; unknown ids return false so the caller can tell the variable was
            // not used.
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CustomerViewModel2 viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setSignUpClickListener(View.OnClickListener signUpClickListener) {
        this.mSignUpClickListener = signUpClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.signUpClickListener);
        super.requestRebind();
    }

    @Override
    public void setForgotPasswordClickListener(View.OnClickListener forgotPasswordClickListener) {
        this.mForgotPasswordClickListener = forgotPasswordClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.forgotPasswordClickListener);
        super.requestRebind();
    }

    @Override
    public void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener) {
        this.mCheckedListener = checkedListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.checkedListener);
        super.requestRebind();
    }

    @Override
    public void setChecked(Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration(): 0 for phone, 1 for pin, 2
        // for formValid. Returning true makes the base class schedule a rebind; any other id
        // returns false and nothing is redrawn.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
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
        CustomerViewModel2 viewModel = this.mViewModel;
        View.OnClickListener signUpClickListener = this.mSignUpClickListener;
        View.OnClickListener forgotPasswordClickListener = this.mForgotPasswordClickListener;
        CompoundButton.OnCheckedChangeListener checkedListener = this.mCheckedListener;
        Boolean checked = this.mChecked;
        // observed values are read on every pass; registering the same source again changes nothing
        MutableLiveData<String> phoneLive = viewModel != null ? viewModel.phone : null;
        // Registration ties this LiveData to field id 0 so its changes reach onFieldChange();
        // passing null when there is no view model drops the earlier registration.
        updateLiveDataRegistration(0, phoneLive);
        String phone = phoneLive != null ? phoneLive.getValue() : null;
        MutableLiveData<String> pinLive = viewModel != null ? viewModel.pin : null;
        updateLiveDataRegistration(1, pinLive);
        String pin = pinLive != null ? pinLive.getValue() : null;
        MutableLiveData<Boolean> formValidLive = viewModel != null ? viewModel.formValid : null;
        updateLiveDataRegistration(2, formValidLive);
        Boolean formValid = formValidLive != null ? formValidLive.getValue() : null;
        if ((dirtyFlags & 0x110L) != 0) {
            // safeUnbox turns null into false, so until setChecked() runs the box is unchecked and
            // the phone input with its country picker shows. Example: checked = true shows
            // emailEditText and hides phoneEditText and countryCodePicker.
            boolean email = ViewDataBinding.safeUnbox(checked);
            CompoundButtonBindingAdapter.setChecked(this.emailCheckBox, email);
            this.emailEditText.setVisibility(email ? View.VISIBLE : View.GONE);
            this.phoneEditText.setVisibility(email ? View.GONE : View.VISIBLE);
            this.countryCodePicker.setVisibility(email ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // Mask 0x108: a new checked listener or a full pass. With no attribute listener, the
            // given listener is set directly, replacing the earlier one; null removes it.
            CompoundButtonBindingAdapter.setListeners(this.emailCheckBox, checkedListener, null);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Mask 0x181: a new view model, a formValid change or a full pass. A null view model
            // or a null formValid value disables the button.
            this.signInButton.setEnabled(ViewDataBinding.safeUnbox(formValid));
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Set once per full pass; the lambda reads mViewModel when clicked, so a view model
            // set later is still used, and a missing one makes the click do nothing.
            this.signInButton.setOnClickListener(v -> {
                if (mViewModel != null) {
                    mViewModel.lookupCustomer();
                }
            });
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // Mask 0x102: replaced on a new sign-up listener or a full pass; null clears it. The
            // forgot-password text below follows the same rule with 0x104.
            this.signUpPromptText.setOnClickListener(signUpClickListener);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.forgotPasswordText.setOnClickListener(forgotPasswordClickListener);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // Mask 0x121: new view model, phone change or full pass. The adapter leaves the view
            // alone when the text is unchanged, so the user's just-typed text is not rewritten and
            // does not loop back through the listener.
            TextViewBindingAdapter.setText(this.phoneEditText, phone);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.emailEditText, phone);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // Mask 0x141: new view model, pin change or full pass.
            TextViewBindingAdapter.setText(this.pinEditText, pin);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Watchers are added once per full pass; each calls its InverseBindingListener after
            // the text changes, with null for the before and on-change callbacks.
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, phoneEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.pinEditText, null, null, null, pinEditTextTextAttrChanged);
        }
    }
}
