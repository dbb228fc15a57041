/*
 * Binds the sign-up form views held by AddressFormBinding to an AddressViewModel and a click
 * listener. Seven MutableLiveData fields of the view model are observed under field ids 0 to 6,
 * each paired with one input view. A change sets that field's bit and schedules a rebind, and
 * executeBindings() then rewrites only the matching input. Each input also has an
 * InverseBindingListener that copies typed text back into its LiveData, closing the loop. Submit
 * and the status text get their click listeners again whenever the view model or the listener
 * changes, while the text watchers are installed only on a full rebind (bit 0x200).
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.hbb20.CountryCodePicker;
import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.customer.viewmodel.AddressViewModel;
import com.raltedor.towncart.R;

/**
 * Binds the sign-up form to AddressViewModel both ways: name, mobile number, email, address (the
 * place search), landmark, postal code and locality. Submit calls submitAddress(); the status text
 * under the form runs the click listener (back to sign-in).
 */
public class ActivitySignupBinding extends AddressFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id. These slot numbers must match the casts in the constructor, and the
        // largest, 23, sets the array size of 24.
        sViewsWithIds.put(R.id.signup_container, 10);
        sViewsWithIds.put(R.id.iv_signup_logo, 11);
        sViewsWithIds.put(R.id.page_title_text, 12);
        sViewsWithIds.put(R.id.signup_form, 13);
        sViewsWithIds.put(R.id.house_no_label_text, 14);
        sViewsWithIds.put(R.id.name_label_text, 15);
        sViewsWithIds.put(R.id.city_label_text, 16);
        sViewsWithIds.put(R.id.country_code_picker, 17);
        sViewsWithIds.put(R.id.phone_label_text, 18);
        sViewsWithIds.put(R.id.email_label_text, 19);
        sViewsWithIds.put(R.id.state_label_text, 20);
        sViewsWithIds.put(R.id.landmark_label_text, 21);
        sViewsWithIds.put(R.id.pincode_label_text, 22);
        sViewsWithIds.put(R.id.locality_label_text, 23);
    }

    // writes the text typed into cityAutoComplete back into address.customerName
    private final InverseBindingListener cityAutoCompleteTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(cityAutoComplete);
            AddressViewModel address = ActivitySignupBinding.this.address;
            // Drops typed text when setAddress() has not run or the LiveData is missing. The
            // view-to-field pairing here must match the one in executeBindings(), or text would
            // come back in a different input.
            if (address != null && address.customerName != null) {
                address.customerName.setValue(text);
            }
        }
    };
    // writes the text typed into houseNoEditText back into address.mobileNumber
    private final InverseBindingListener houseNoEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(houseNoEditText);
            AddressViewModel address = ActivitySignupBinding.this.address;
            // Typed text goes into mobileNumber, which mask 0x209 writes back into this same view.
            if (address != null && address.mobileNumber != null) {
                address.mobileNumber.setValue(text);
            }
        }
    };
    // writes the text typed into emailEditText back into address.email
    private final InverseBindingListener emailEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(emailEditText);
            AddressViewModel address = ActivitySignupBinding.this.address;
            if (address != null && address.email != null) {
                address.email.setValue(text);
            }
        }
    };
    // writes the text typed into stateAutoComplete back into address.address
    private final InverseBindingListener stateAutoCompleteTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(stateAutoComplete);
            AddressViewModel address = ActivitySignupBinding.this.address;
            // Typed text goes into address, which mask 0x221 writes back into this same view.
            if (address != null && address.address != null) {
                address.address.setValue(text);
            }
        }
    };
    // writes the text typed into landmarkEditText back into address.landmark
    private final InverseBindingListener landmarkEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(landmarkEditText);
            AddressViewModel address = ActivitySignupBinding.this.address;
            if (address != null && address.landmark != null) {
                address.landmark.setValue(text);
            }
        }
    };
    // writes the text typed into pincodeEditText back into address.postalCode
    private final InverseBindingListener pincodeEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(pincodeEditText);
            AddressViewModel address = ActivitySignupBinding.this.address;
            if (address != null && address.postalCode != null) {
                // Typed text goes into postalCode, which mask 0x281 writes back into this same
                // view.
                address.postalCode.setValue(text);
            }
        }
    };
    // writes the text typed into localityAutoComplete back into address.locality
    private final InverseBindingListener localityAutoCompleteTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(localityAutoComplete);
            AddressViewModel address = ActivitySignupBinding.this.address;
            if (address != null && address.locality != null) {
                address.locality.setValue(text);
            }
        }
    };
    /**
     * Bits: 0x1 view model, 0x2 click listener, 0x4 to 0x100 the seven LiveData fields in
     * registration order (customerName, mobileNumber, email, address, landmark, postalCode,
     * locality), 0x200 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivitySignupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivitySignupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observed fields, matching ids 0 to 6. The nine views in slots 1 to 9
        // are found by binding tag and have the tag cleared below; slot 0 is the root scroll view.
        super(bindingComponent, root, 7
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[10]
                , (Button) bindings[8]
                , (CountryCodePicker) bindings[17]
                , (EditText) bindings[3]
                , (AutoCompleteTextView) bindings[1]
                , (EditText) bindings[6]
                , (AutoCompleteTextView) bindings[4]
                , (EditText) bindings[5]
                , (AutoCompleteTextView) bindings[7]
                , (EditText) bindings[2]
                , (ImageView) bindings[11]
                , (NestedScrollView) bindings[0]
                , (TextView) bindings[15]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[22]
                , (TextView) bindings[20]
                , (TextView) bindings[16]
                , (TextView) bindings[23]
                , (TextView) bindings[14]
                , (TextView) bindings[21]
                , (TextView) bindings[9]
                , (TextView) bindings[12]);
        this.cityAutoComplete.setTag(null);
        this.houseNoEditText.setTag(null);
        this.emailEditText.setTag(null);
        this.stateAutoComplete.setTag(null);
        this.landmarkEditText.setTag(null);
        this.pincodeEditText.setTag(null);
        this.localityAutoComplete.setTag(null);
        this.submitButton.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Sets only 0x200, which every mask in executeBindings() includes, so the first pass fills
        // all inputs and installs every listener and watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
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
        if (BR.address == variableId) {
            // Casts without checking; unknown ids return false so the caller can tell the variable
            // was not used.
            setAddress((AddressViewModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddress(AddressViewModel address) {
        // Sets bit 0x1, which the submit mask and all seven text masks include, so a new view
        // model refreshes every input and replaces the submit action.
        this.address = address;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Bit 0x2 appears only in the status-text mask 0x202, so a new listener touches nothing
        // else.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id from executeBindings(); id n sets bit 0x4 shifted
        // left by n. For example, id 6 (locality) sets 0x100. Returning true makes the base class
        // schedule a rebind, and unknown ids return false.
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
            case 6:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so changes that arrive while views are written set
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressViewModel address = this.address;
        View.OnClickListener clickListener = this.clickListener;
        // observed values are read on every pass; registering the same source again changes nothing
        MutableLiveData<String> customerNameLive = address != null ? address.customerName : null;
        // Each registration links one LiveData to its field id; when address is null, registering
        // null removes the observer left from the earlier view model.
        updateLiveDataRegistration(0, customerNameLive);
        String customerName = customerNameLive != null ? customerNameLive.getValue() : null;
        MutableLiveData<String> mobileNumberLive = address != null ? address.mobileNumber : null;
        updateLiveDataRegistration(1, mobileNumberLive);
        String mobileNumber = mobileNumberLive != null ? mobileNumberLive.getValue() : null;
        MutableLiveData<String> emailLive = address != null ? address.email : null;
        updateLiveDataRegistration(2, emailLive);
        String email = emailLive != null ? emailLive.getValue() : null;
        MutableLiveData<String> addressTextLive = address != null ? address.address : null;
        updateLiveDataRegistration(3, addressTextLive);
        String addressText = addressTextLive != null ? addressTextLive.getValue() : null;
        MutableLiveData<String> landmarkLive = address != null ? address.landmark : null;
        updateLiveDataRegistration(4, landmarkLive);
        String landmark = landmarkLive != null ? landmarkLive.getValue() : null;
        MutableLiveData<String> postalCodeLive = address != null ? address.postalCode : null;
        updateLiveDataRegistration(5, postalCodeLive);
        String postalCode = postalCodeLive != null ? postalCodeLive.getValue() : null;
        MutableLiveData<String> localityLive = address != null ? address.locality : null;
        updateLiveDataRegistration(6, localityLive);
        String locality = localityLive != null ? localityLive.getValue() : null;
        // Mask 0x201: new view model or full pass. The lambda captures this pass's local address,
        // not the field, so the listener must be replaced whenever setAddress() runs. If address
        // was null here, a click does nothing until the next such pass.
        if ((dirtyFlags & 0x201L) != 0) {
            this.submitButton.setOnClickListener(v -> {
                if (address != null) {
                    address.submitAddress();
                }
            });
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // Mask 0x202: replaced on a new listener or a full pass; a null listener clears the
            // click.
            this.statusText.setOnClickListener(clickListener);
        }
        // Each text mask is 0x200, plus its own LiveData bit, plus 0x1. For example, 0x205 means a
        // full pass, a customerName change or a new view model. The adapter skips unchanged text,
        // so what the user just typed is not written back over itself.
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.cityAutoComplete, customerName);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.houseNoEditText, mobileNumber);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.emailEditText, email);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.stateAutoComplete, addressText);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.landmarkEditText, landmark);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.pincodeEditText, postalCode);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // 0x301 is 0x200 for a full pass, 0x100 for locality and 0x1 for the view model.
            TextViewBindingAdapter.setText(this.localityAutoComplete, locality);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Watchers go on once per full pass; each forwards edits to its InverseBindingListener
            // above, with null for the before and on-change callbacks.
            TextViewBindingAdapter.setTextWatcher(this.cityAutoComplete, null, null, null, cityAutoCompleteTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.houseNoEditText, null, null, null, houseNoEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.stateAutoComplete, null, null, null, stateAutoCompleteTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.landmarkEditText, null, null, null, landmarkEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.pincodeEditText, null, null, null, pincodeEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.localityAutoComplete, null, null, null, localityAutoCompleteTextAttrChanged);
        }
    }
}
