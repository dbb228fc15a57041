/*
 * Keeps the new-address form and PlaceAddressViewModel in step both ways. executeBindings
 * registers the view model's four MutableLiveData fields in observed slots 0 to 3 and copies their
 * values into the edit texts; the four InverseBindingListener fields, attached as text watchers,
 * copy what the user types back into the same LiveData. A LiveData change comes back through
 * onFieldChange, which sets that field's dirty bit and schedules a pass. Bits: 0x1 view model, 0x2
 * locality listener, 0x4, 0x8, 0x10 and 0x20 for address, landmark, city and pincode, and 0x40
 * full rebind.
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
import com.raltedor.platformapplication.address.viewmodel.PlaceAddressViewModel;

/**
 * Binds the new-address form to PlaceAddressViewModel both ways; "select locality" runs the given
 * listener and save calls saveAddress().
 */
public class FragmentAddAddresspageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null: all six views and the root are found by layout tags, and the constructor clears
        // the six view tags afterwards.
        sViewsWithIds = null;
    }

    public final Button selectLocalityButton;
    public final EditText addressEditText;
    public final EditText landmarkEditText;
    public final EditText cityEditText;
    public final EditText pincodeEditText;
    public final Button saveButton;
    private PlaceAddressViewModel mViewModel;
    private View.OnClickListener mOnSelectLocalityClick;
    // writes the text typed into addressEditText back into viewModel.address
    private final InverseBindingListener addressEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(addressEditText);
            PlaceAddressViewModel viewModel = FragmentAddAddresspageBinding.this.mViewModel;
            // With no view model yet, the typed text reaches no model; a later setViewModel sets
            // 0x1, and the next pass overwrites the field with the model's value.
            if (viewModel != null && viewModel.address != null) {
                // setValue makes the LiveData notify the binding, so onFieldChange marks 0x4 and
                // the next pass writes the same text back; the adapter's setText leaves the view
                // alone when the text already matches, so the cursor stays put.
                viewModel.address.setValue(text);
            }
        }
    };
    // writes the text typed into landmarkEditText back into viewModel.landmark
    private final InverseBindingListener landmarkEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(landmarkEditText);
            PlaceAddressViewModel viewModel = FragmentAddAddresspageBinding.this.mViewModel;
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
            PlaceAddressViewModel viewModel = FragmentAddAddresspageBinding.this.mViewModel;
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
            PlaceAddressViewModel viewModel = FragmentAddAddresspageBinding.this.mViewModel;
            if (viewModel != null && viewModel.pincode != null) {
                viewModel.pincode.setValue(text);
            }
        }
    };
    private long mDirtyFlags = -1L;

    public FragmentAddAddresspageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAddAddresspageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: 0 address, 1 landmark, 2 city, 3 pincode, matching the ids
        // onFieldChange receives.
        super(bindingComponent, root, 4);
        this.selectLocalityButton = (Button) bindings[1];
        this.addressEditText = (EditText) bindings[2];
        this.landmarkEditText = (EditText) bindings[3];
        this.cityEditText = (EditText) bindings[4];
        this.pincodeEditText = (EditText) bindings[5];
        this.saveButton = (Button) bindings[6];
        // Frees the tags mapBindings used to find these views.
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
            // 0x40 is the full-rebind bit. It also gates the save click and the text watchers,
            // which are attached only on passes where it is set.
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
        if (BR.viewModel == variableId) {
            setViewModel((PlaceAddressViewModel) variable);
        } else if (BR.onSelectLocalityClick == variableId) {
            setOnSelectLocalityClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PlaceAddressViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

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
        // Each slot sets one bit. For example, typing in the city field updates city, slot 2
        // reports, 0x10 is set, and only the city text (mask 0x51) is rewritten on the next pass.
        // Unknown slots return false and cause no rebind.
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
        PlaceAddressViewModel viewModel = this.mViewModel;
        View.OnClickListener onSelectLocalityClick = this.mOnSelectLocalityClick;
        // observed values are read on every pass; registering the same source again changes nothing
        MutableLiveData<String> addressLive = viewModel != null ? viewModel.address : null;
        // A null view model passes null sources, dropping earlier registrations; 0x1 is then
        // dirty, so all four texts are set to null on that pass.
        updateLiveDataRegistration(0, addressLive);
        String address = addressLive != null ? addressLive.getValue() : null;
        MutableLiveData<String> landmarkLive = viewModel != null ? viewModel.landmark : null;
        updateLiveDataRegistration(1, landmarkLive);
        String landmark = landmarkLive != null ? landmarkLive.getValue() : null;
        MutableLiveData<String> cityLive = viewModel != null ? viewModel.city : null;
        updateLiveDataRegistration(2, cityLive);
        String city = cityLive != null ? cityLive.getValue() : null;
        MutableLiveData<String> pincodeLive = viewModel != null ? viewModel.pincode : null;
        updateLiveDataRegistration(3, pincodeLive);
        String pincode = pincodeLive != null ? pincodeLive.getValue() : null;
        // 0x42 means a new locality listener or the full rebind; a later setOnSelectLocalityClick
        // replaces the previous listener.
        if ((dirtyFlags & 0x42L) != 0) {
            this.selectLocalityButton.setOnClickListener(onSelectLocalityClick);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Reads mViewModel at click time, not the local copy, so a view model set after the
            // first pass is still the one saved; with none set, the click does nothing.
            this.saveButton.setOnClickListener(v -> {
                if (mViewModel != null) {
                    mViewModel.saveAddress();
                }
            });
        }
        // 0x45 means full rebind, a new view model or a new address value. setViewModel alone
        // leaves 0x1, which passes this check and the next three, so all four fields refresh.
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.addressEditText, address);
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
        // Runs after the setText calls above, so on the first pass the initial fill happens before
        // any watcher exists and is not echoed into the model. The watchers read mViewModel on
        // each change, so swapping the view model needs no new watchers.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.addressEditText, null, null, null, addressEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.landmarkEditText, null, null, null, landmarkEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cityEditText, null, null, null, cityEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.pincodeEditText, null, null, null, pincodeEditTextTextAttrChanged);
        }
    }
}
