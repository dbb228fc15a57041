/*
 * Abstract data-binding base for a phone number entry form with a country code picker, number
 * field, terms check box and submit button. It exposes those views as fields. It declares setters
 * for the presenter view model, the checked state and a check-change listener, each backed by a
 * protected field, and a subclass implements them and does the binding.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.raltedor.platformapplication.customer.viewmodel.MobileNumberViewModel;

public abstract class PhoneInputBinding2 extends ViewDataBinding {

    // views
    public final Button submitButton;
    public final AppCompatCheckBox termsCheckBox;
    public final CountryCodePicker countryCodePicker;
    public final EditText phoneEditText;

    /**
     * The parameters follow the layout's view order, and only the four interactive views become
     * fields.
     */
    protected PhoneInputBinding2(Object bindingComponent
            , View root
            , int localFieldCount
            , Button submitButton
            , AppCompatCheckBox termsCheckBox
            , ConstraintLayout phoneInputBackground
            , CountryCodePicker countryCodePicker
            , EditText phoneEditText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.countryCodePicker = countryCodePicker;
        this.phoneEditText = phoneEditText;
    }

    // variables
    protected MobileNumberViewModel mPresenter;

    public abstract void setPresenter(@Nullable MobileNumberViewModel Presenter);

    protected Boolean mChecked;

    /**
     * Checked is a nullable Boolean, so a subclass's binding has to handle null as well as true
     * and false.
     */
    public abstract void setChecked(@Nullable Boolean Checked);

    // listeners
    protected CompoundButton.OnCheckedChangeListener mCheckedListener;

    public abstract void setCheckedListener(@Nullable CompoundButton.OnCheckedChangeListener CheckedListener);
}
