/*
 * Keeps a sign-up form and a CustomerViewModel in step in both directions. Typing into any of the
 * six text fields fires a text watcher, and its listener writes the text into the matching
 * MutableLiveData. A change to that LiveData, a new view model or a new sign-in listener only sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings then reads and clears the bits under
 * the object's lock and pushes just the flagged values into the views. Click listeners and text
 * watchers are attached only on a full pass, bit 0x100, which the constructor requests.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.hbb20.CountryCodePicker;
import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.customer.viewmodel.CustomerViewModel;
import com.raltedor.towncart.R;

/**
 * Binds the sign-up form to CustomerViewModel both ways; "send code" calls requestOtp() and "sign up"
 * calls createCustomer().
 */
public class VisionSignUpBinding extends SignUpBinding {

    /**
     * No included layouts, so mapBindings finds views only by their binding tags and by the id
     * table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The country picker is found by id rather than by tag; this entry puts it at index 10 of
        // the bindings array, where the private constructor reads it as the CountryCodePicker.
        sViewsWithIds.put(R.id.country_picker, 10);
    }

    // writes the text typed into firstNameEditText back into viewModel.firstName
    private final InverseBindingListener firstNameEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(firstNameEditText);
            CustomerViewModel viewModel = VisionSignUpBinding.this.mViewModel;
            // With no view model yet, or a null field, nothing is stored and the typed text lives
            // only in the view.
            if (viewModel != null && viewModel.firstName != null) {
                // The new value comes back through onFieldChange bit 0x4 and a setText of the same
                // string; TextViewBindingAdapter.setText leaves the view alone when the text
                // already matches, so the echo doesn't reset the cursor.
                viewModel.firstName.setValue(text);
            }
        }
    };
    // writes the text typed into lastNameEditText back into viewModel.lastName
    private final InverseBindingListener lastNameEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(lastNameEditText);
            CustomerViewModel viewModel = VisionSignUpBinding.this.mViewModel;
            if (viewModel != null && viewModel.lastName != null) {
                viewModel.lastName.setValue(text);
            }
        }
    };
    // writes the text typed into dateOfBirthEditText back into viewModel.dateOfBirth
    private final InverseBindingListener dateOfBirthEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(dateOfBirthEditText);
            CustomerViewModel viewModel = VisionSignUpBinding.this.mViewModel;
            if (viewModel != null && viewModel.dateOfBirth != null) {
                viewModel.dateOfBirth.setValue(text);
            }
        }
    };
    // writes the text typed into genderEditText back into viewModel.gender
    private final InverseBindingListener genderEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(genderEditText);
            CustomerViewModel viewModel = VisionSignUpBinding.this.mViewModel;
            if (viewModel != null && viewModel.gender != null) {
                viewModel.gender.setValue(text);
            }
        }
    };
    // writes the text typed into emailEditText back into viewModel.email
    private final InverseBindingListener emailEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(emailEditText);
            CustomerViewModel viewModel = VisionSignUpBinding.this.mViewModel;
            if (viewModel != null && viewModel.email != null) {
                viewModel.email.setValue(text);
            }
        }
    };
    // writes the text typed into phoneNumberEditText back into viewModel.phoneNumber
    private final InverseBindingListener phoneNumberEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneNumberEditText);
            CustomerViewModel viewModel = VisionSignUpBinding.this.mViewModel;
            if (viewModel != null && viewModel.phoneNumber != null) {
                viewModel.phoneNumber.setValue(text);
            }
        }
    };
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true even before the constructor
     * narrows it to 0x100. Bits: 0x1 view model, 0x2 sign-in listener, 0x4 to 0x80 the six
     * LiveData fields in local field order 0 to 5, 0x100 everything.
     */
    private long mDirtyFlags = -1L;

    public VisionSignUpBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, enough for index 10, the country picker's slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private VisionSignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, one slot per LiveData registered in executeBindings under
        // ids 0 to 5; bindings[0] is not handed to the superclass.
        super(bindingComponent, root, 6
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (CountryCodePicker) bindings[10]
                , (EditText) bindings[6]
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (TextView) bindings[9]);
        // mapBindings located these views by their tags; with the references now held in fields,
        // the tags are cleared.
        this.firstNameEditText.setTag(null);
        this.lastNameEditText.setTag(null);
        this.dateOfBirthEditText.setTag(null);
        this.genderEditText.setTag(null);
        this.emailEditText.setTag(null);
        this.phoneNumberEditText.setTag(null);
        this.sendCodeButton.setTag(null);
        this.signUpButton.setTag(null);
        this.signInText.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which attaches the listeners and watchers and writes all six
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, since every mask tested in
            // executeBindings includes 0x100.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No child bindings exist, so the flags alone decide whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((CustomerViewModel) variable);
        } else if (BR.signInClickListener == variableId) {
            setSignInClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CustomerViewModel viewModel) {
        // Bit 0x1 is in all six text masks, so the next pass rewrites every field, with null
        // values when viewModel is null.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setSignInClickListener(View.OnClickListener signInClickListener) {
        // Only mask 0x102 tests bit 0x2, so just signInText is touched on the next pass.
        this.mSignInClickListener = signInClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.signInClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n sets bit 0x4 << n, and returning true lets ViewDataBinding schedule a
        // rebind. Example: id 3, the gender LiveData, sets 0x20, which mask 0x121 picks up to
        // rewrite genderEditText.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 3:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 4:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 5:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        // Any other id changes no flag and schedules no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a change flagged while this pass runs
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomerViewModel viewModel = this.mViewModel;
        View.OnClickListener signInClickListener = this.mSignInClickListener;
        // observed values are read on every pass; registering the same source again changes nothing
        MutableLiveData<String> firstNameLive = viewModel != null ? viewModel.firstName : null;
        // A null source, as when viewModel is null, drops whatever LiveData id 0 observed before.
        updateLiveDataRegistration(0, firstNameLive);
        // The value itself may be null before anything was set; setText then shows empty text.
        String firstName = firstNameLive != null ? firstNameLive.getValue() : null;
        MutableLiveData<String> lastNameLive = viewModel != null ? viewModel.lastName : null;
        updateLiveDataRegistration(1, lastNameLive);
        String lastName = lastNameLive != null ? lastNameLive.getValue() : null;
        MutableLiveData<String> dateOfBirthLive = viewModel != null ? viewModel.dateOfBirth : null;
        updateLiveDataRegistration(2, dateOfBirthLive);
        String dateOfBirth = dateOfBirthLive != null ? dateOfBirthLive.getValue() : null;
        MutableLiveData<String> genderLive = viewModel != null ? viewModel.gender : null;
        updateLiveDataRegistration(3, genderLive);
        String gender = genderLive != null ? genderLive.getValue() : null;
        MutableLiveData<String> emailLive = viewModel != null ? viewModel.email : null;
        updateLiveDataRegistration(4, emailLive);
        String email = emailLive != null ? emailLive.getValue() : null;
        MutableLiveData<String> phoneNumberLive = viewModel != null ? viewModel.phoneNumber : null;
        updateLiveDataRegistration(5, phoneNumberLive);
        String phoneNumber = phoneNumberLive != null ? phoneNumberLive.getValue() : null;
        // The lambdas read mViewModel at click time, so they follow a later setViewModel without
        // being set again; a click with no view model does nothing.
        if ((dirtyFlags & 0x100L) != 0) {
            this.sendCodeButton.setOnClickListener(v -> {
                if (mViewModel != null) {
                    mViewModel.requestOtp();
                }
            });
            this.signUpButton.setOnClickListener(v -> {
                if (mViewModel != null) {
                    mViewModel.createCustomer();
                }
            });
        }
        // Runs on a listener change or a full pass; a null listener clears the click handler.
        if ((dirtyFlags & 0x102L) != 0) {
            this.signInText.setOnClickListener(signInClickListener);
        }
        // 0x105 is 0x100 full pass, 0x4 first-name LiveData and 0x1 view model; the five masks
        // below differ only in the LiveData bit, 0x8 up to 0x80.
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameEditText, firstName);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameEditText, lastName);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.dateOfBirthEditText, dateOfBirth);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.genderEditText, gender);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.emailEditText, email);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.phoneNumberEditText, phoneNumber);
        }
        // Watchers are attached once, and their listeners look up mViewModel on each change, so a
        // new view model needs no new watcher; on the first pass, attaching them after the setText
        // calls keeps that initial text from being written straight back.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstNameEditText, null, null, null, firstNameEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameEditText, null, null, null, lastNameEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.dateOfBirthEditText, null, null, null, dateOfBirthEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.genderEditText, null, null, null, genderEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberEditText, null, null, null, phoneNumberEditTextTextAttrChanged);
        }
    }
}
