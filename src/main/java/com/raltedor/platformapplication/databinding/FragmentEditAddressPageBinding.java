/*
 * Keeps the four address text fields in step, in both directions, with the view model's
 * addressLine, landmark, city and pincode LiveData, and wires the locality and save buttons.
 * Setters and observed changes set bits in mDirtyFlags, and executeBindings reads and clears them.
 * It pushes each value into its field when that value or the view model changed, and installs the
 * text watchers and the save listener only on a full rebind. Typing fires a text watcher whose
 * InverseBindingListener writes the text back into the matching LiveData, which then returns
 * through onFieldChange as a field change.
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
import com.raltedor.platformapplication.address.viewmodel.AddressEditViewModel;

/**
 * Binds the edit form to AddressEditViewModel both ways; "select locality" runs the given listener
 * and save calls reloadStoreAddress(), which checks the store that serves the address and saves it.
 */
public class FragmentEditAddressPageBinding extends EditAddressFragmentBinding {

    /**
     * There are no included layouts and no id-only views: every view is found through its binding
     * tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // writes the text typed into addressEditText back into viewModel.addressLine
    private final InverseBindingListener addressEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(addressEditText);
            AddressEditViewModel viewModel = FragmentEditAddressPageBinding.this.mViewModel;
            // mViewModel is read when the text changes, not when the watcher is installed, so a
            // view model set later receives the edits. With no view model or no field, the typed
            // text is not stored.
            if (viewModel != null && viewModel.addressLine != null) {
                viewModel.addressLine.setValue(text);
            }
        }
    };
    // writes the text typed into landmarkEditText back into viewModel.landmark
    private final InverseBindingListener landmarkEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(landmarkEditText);
            AddressEditViewModel viewModel = FragmentEditAddressPageBinding.this.mViewModel;
            if (viewModel != null && viewModel.landmark != null) {
                viewModel.landmark.setValue(text);
            }
        }
    };
    // writes the text typed into cityEditText back into viewModel.city
    private final InverseBindingListener cityEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(cityEditText);
            AddressEditViewModel viewModel = FragmentEditAddressPageBinding.this.mViewModel;
            if (viewModel != null && viewModel.city != null) {
                viewModel.city.setValue(text);
            }
        }
    };
    // writes the text typed into pincodeEditText back into viewModel.pincode
    private final InverseBindingListener pincodeEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(pincodeEditText);
            AddressEditViewModel viewModel = FragmentEditAddressPageBinding.this.mViewModel;
            // The pincode is stored as the typed string; no format check happens here.
            if (viewModel != null && viewModel.pincode != null) {
                viewModel.pincode.setValue(text);
            }
        }
    };
    /**
     * Bits: 0x1 view model, 0x2 locality listener, 0x4 addressLine, 0x8 landmark, 0x10 city, 0x20
     * pincode, 0x40 full rebind. The initial -1 holds until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditAddressPageBinding(DataBindingComponent bindingComponent, View root) {
        // There are seven slots: the root at 0 and the six tagged views at 1 to 6, handed to the
        // superclass in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentEditAddressPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local fields: the four LiveData registered in executeBindings as
        // slots 0 to 3.
        super(bindingComponent, root, 4
                , (Button) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (Button) bindings[6]);
        this.selectLocalityButton.setTag(null);
        this.addressEditText.setTag(null);
        this.landmarkEditText.setTag(null);
        this.cityEditText.setTag(null);
        this.pincodeEditText.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x40, so this bit alone redoes every view.
            mDirtyFlags = 0x40L;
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
        // Only viewModel and onSelectLocalityClick are accepted; any other id returns false, which
        // tells the caller the layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((AddressEditViewModel) variable);
        } else if (BR.onSelectLocalityClick == variableId) {
            setOnSelectLocalityClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddressEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setOnSelectLocalityClick(View.OnClickListener onSelectLocalityClick) {
        this.mOnSelectLocalityClick = onSelectLocalityClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onSelectLocalityClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the registrations: 0 addressLine, 1 landmark, 2 city, 3 pincode.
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
        AddressEditViewModel viewModel = this.mViewModel;
        View.OnClickListener onSelectLocalityClick = this.mOnSelectLocalityClick;
        // observed values are read on every pass; registering the same source again changes nothing
        MutableLiveData<String> addressLineLive = viewModel != null ? viewModel.addressLine : null;
        // A null view model clears each registration and leaves the values null.
        updateLiveDataRegistration(0, addressLineLive);
        String addressLine = addressLineLive != null ? addressLineLive.getValue() : null;
        MutableLiveData<String> landmarkLive = viewModel != null ? viewModel.landmark : null;
        updateLiveDataRegistration(1, landmarkLive);
        String landmark = landmarkLive != null ? landmarkLive.getValue() : null;
        MutableLiveData<String> cityLive = viewModel != null ? viewModel.city : null;
        updateLiveDataRegistration(2, cityLive);
        String city = cityLive != null ? cityLive.getValue() : null;
        MutableLiveData<String> pincodeLive = viewModel != null ? viewModel.pincode : null;
        updateLiveDataRegistration(3, pincodeLive);
        String pincode = pincodeLive != null ? pincodeLive.getValue() : null;
        if ((dirtyFlags & 0x42L) != 0) {
            // The listener is replaced whenever it is set; a null leaves the button with no
            // handler.
            this.selectLocalityButton.setOnClickListener(onSelectLocalityClick);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // This listener is bound once per full rebind. It looks up mViewModel at click time
            // and does nothing when none is set.
            this.saveButton.setOnClickListener(v -> {
                if (mViewModel != null) {
                    mViewModel.reloadStoreAddress();
                }
            });
        }
        // Example: a change to landmark alone sets 0x8, so only the landmark field is refreshed
        // and the other three keep their text.
        if ((dirtyFlags & 0x45L) != 0) {
            // TextViewBindingAdapter.setText leaves the field untouched when it already shows the
            // same text, so a value that came from typing does not reset the cursor.
            TextViewBindingAdapter.setText(this.addressEditText, addressLine);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.landmarkEditText, landmark);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.cityEditText, city);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.pincodeEditText, pincode);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watchers go on after the text is first set, so the initial values do not echo
            // back into the LiveData; a later full rebind replaces them.
            TextViewBindingAdapter.setTextWatcher(this.addressEditText, null, null, null, addressEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.landmarkEditText, null, null, null, landmarkEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cityEditText, null, null, null, cityEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.pincodeEditText, null, null, null, pincodeEditTextTextAttrChanged);
        }
    }
}
