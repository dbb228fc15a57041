/*
 * Abstract binding for the sign-up form. A subclass passes in ten views, all kept as public final
 * fields so the screen can read the entered values and attach handlers directly. The two
 * variables, the view model and the sign-in listener, are set through the abstract setters into
 * protected fields.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.raltedor.platformapplication.customer.viewmodel.CustomerViewModel;

/**
 * Sign-up form of the multi-country flavour: name, birth date, gender, email, phone with its country,
 * the code request, account creation and the link back to sign-in.
 */
public abstract class SignUpBinding extends ViewDataBinding {
    public final EditText firstNameEditText;
    public final EditText lastNameEditText;
    public final EditText dateOfBirthEditText;
    public final EditText genderEditText;
    public final EditText emailEditText;
    public final CountryCodePicker countryPicker;
    public final EditText phoneNumberEditText;
    public final Button sendCodeButton;
    public final Button signUpButton;
    public final TextView signInText;

    protected CustomerViewModel mViewModel;
    protected View.OnClickListener mSignInClickListener;

    /**
     * Six parameters are EditText, so only their order ties them to fields: passing the first and
     * last name the other way round would compile and silently swap them.
     */
    protected SignUpBinding(Object bindingComponent, View root, int localFieldCount
            , EditText firstNameEditText
            , EditText lastNameEditText
            , EditText dateOfBirthEditText
            , EditText genderEditText
            , EditText emailEditText
            , CountryCodePicker countryPicker
            , EditText phoneNumberEditText
            , Button sendCodeButton
            , Button signUpButton
            , TextView signInText) {
        super(bindingComponent, root, localFieldCount);
        this.firstNameEditText = firstNameEditText;
        this.lastNameEditText = lastNameEditText;
        this.dateOfBirthEditText = dateOfBirthEditText;
        this.genderEditText = genderEditText;
        this.emailEditText = emailEditText;
        this.countryPicker = countryPicker;
        this.phoneNumberEditText = phoneNumberEditText;
        this.sendCodeButton = sendCodeButton;
        this.signUpButton = signUpButton;
        this.signInText = signInText;
    }

    public abstract void setViewModel(CustomerViewModel viewModel);

    /**
     * The sign-in link gets its listener through this setter, separately from the view model.
     */
    public abstract void setSignInClickListener(View.OnClickListener signInClickListener);
}
