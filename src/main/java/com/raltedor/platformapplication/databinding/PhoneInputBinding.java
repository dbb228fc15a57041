/*
 * Abstract data-binding base for a phone-entry layout with a country code picker, a phone field,
 * three further edit texts and two buttons. The constructor receives all mapped views and keeps
 * the buttons, picker and edit texts as public final fields, while the container, guideline and
 * labels are received without being stored. The single layout variable is a RegisterViewModel held
 * in the country field.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.raltedor.platformapplication.customer.viewmodel.RegisterViewModel;

public abstract class PhoneInputBinding extends ViewDataBinding {

    public final Button firstButton;
    public final Button secondButton;
    public final CountryCodePicker countryPicker;
    public final EditText phoneEditText;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final EditText thirdEditText;
    /**
     * Layout variable bound under the name country and supplied through setCountry.
     */
    protected RegisterViewModel country;

    protected PhoneInputBinding(Object bindingComponent, View root, int localFieldCount
            , Button firstButton
            , Button secondButton
            , ConstraintLayout layout
            , CountryCodePicker countryCodePicker
            , EditText phoneEditText
            , EditText firstEditText
            , EditText secondEditText
            , EditText thirdEditText
            , Guideline guideline
            , TextView label1
            , TextView label2
            , TextView secondLabel
            , TextView thirdLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        // The CountryCodePicker received as countryCodePicker is exposed under the field name
        // countryPicker.
        this.countryPicker = countryCodePicker;
        this.phoneEditText = phoneEditText;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
    }

    /**
     * Takes a RegisterViewModel, the same type as the country field.
     */
    public abstract void setCountry(RegisterViewModel country);
}
