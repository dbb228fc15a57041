/*
 * Abstract base for the edit-address form binding: it holds the six form views and two bindable
 * variables, an AddressEditViewModel and a locality click listener, and leaves both setters to
 * subclasses. The constructor only stores the views it is given; clearing tags, setRootTag and
 * invalidateAll are not done here. FragmentAddAddresspageBinding has views of the same names and
 * types but extends ViewDataBinding directly and takes a PlaceAddressViewModel.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.address.viewmodel.AddressEditViewModel;

/**
 * Edit-address form: address line, landmark, city, postal code, "select locality" and save.
 */
public abstract class EditAddressFragmentBinding extends ViewDataBinding {
    public final Button selectLocalityButton;
    public final EditText addressEditText;
    public final EditText landmarkEditText;
    public final EditText cityEditText;
    public final EditText pincodeEditText;
    public final Button saveButton;

    protected AddressEditViewModel mViewModel;
    protected View.OnClickListener mOnSelectLocalityClick;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observed slots a subclass
     * may register.
     */
    protected EditAddressFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , Button selectLocalityButton
            , EditText addressEditText
            , EditText landmarkEditText
            , EditText cityEditText
            , EditText pincodeEditText
            , Button saveButton) {
        super(bindingComponent, root, localFieldCount);
        this.selectLocalityButton = selectLocalityButton;
        this.addressEditText = addressEditText;
        this.landmarkEditText = landmarkEditText;
        this.cityEditText = cityEditText;
        this.pincodeEditText = pincodeEditText;
        this.saveButton = saveButton;
    }

    public abstract void setViewModel(AddressEditViewModel viewModel);

    public abstract void setOnSelectLocalityClick(View.OnClickListener onSelectLocalityClick);
}
