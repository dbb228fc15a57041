/*
 * Holds direct references to the views of an address entry form and declares the two inputs a
 * concrete binding must accept: an AddressViewModel and a click listener. The constructor receives
 * every view mapped from the layout but keeps only some as public final fields: the editable
 * fields, the country code picker, the submit button and the status text. Callers read and write
 * the form through those fields, while the subclass implements the two setters and decides how the
 * address reaches the views.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.customer.viewmodel.AddressViewModel;

public abstract class AddressFormBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button submitButton;
    @NonNull
    public final com.hbb20.CountryCodePicker countryCodePicker;
    @NonNull
    public final EditText emailEditText;
    @NonNull
    public final AutoCompleteTextView cityAutoComplete;
    @NonNull
    public final EditText pincodeEditText;
    @NonNull
    public final AutoCompleteTextView stateAutoComplete;
    @NonNull
    public final EditText landmarkEditText;
    @NonNull
    public final AutoCompleteTextView localityAutoComplete;
    @NonNull
    public final EditText houseNoEditText;
    @NonNull
    public final TextView statusText;
    // variables
    @Bindable
    protected AddressViewModel address;
    // listeners
    @Nullable
    protected View.OnClickListener clickListener;

    /**
     * Arguments are positional and several share a type, so a caller that swaps two EditText or
     * two AutoCompleteTextView arguments still compiles but wires the wrong view to a field. The
     * card view, container, image, scroll view, page title and label views are accepted but not
     * kept.
     */
    protected AddressFormBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout cardView
            , ConstraintLayout container
            , Button submitButton
            , com.hbb20.CountryCodePicker countryCodePicker
            , EditText emailEditText
            , AutoCompleteTextView cityAutoComplete
            , EditText pincodeEditText
            , AutoCompleteTextView stateAutoComplete
            , EditText landmarkEditText
            , AutoCompleteTextView localityAutoComplete
            , EditText houseNoEditText
            , ImageView imageView
            , NestedScrollView nestedScrollView
            , TextView nameLabelText
            , TextView emailLabelText
            , TextView phoneLabelText
            , TextView pincodeLabelText
            , TextView stateLabelText
            , TextView cityLabelText
            , TextView localityLabelText
            , TextView houseNoLabelText
            , TextView landmarkLabelText
            , TextView statusText
            , TextView pageTitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.countryCodePicker = countryCodePicker;
        this.emailEditText = emailEditText;
        this.cityAutoComplete = cityAutoComplete;
        this.pincodeEditText = pincodeEditText;
        this.stateAutoComplete = stateAutoComplete;
        this.landmarkEditText = landmarkEditText;
        this.localityAutoComplete = localityAutoComplete;
        this.houseNoEditText = houseNoEditText;
        this.statusText = statusText;
    }

    /**
     * Null is allowed here; what the form shows for a null address is up to the implementing
     * subclass.
     */
    public abstract void setAddress(@Nullable AddressViewModel Address);

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
}
