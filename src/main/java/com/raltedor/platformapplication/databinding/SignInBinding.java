/*
 * Abstract binding for the sign-in form. A subclass passes in eight views, which are kept as
 * public final fields for direct access. The protected fields hold the values set through the
 * abstract setters: the view model, the sign-up and forgot-password listeners, the checked-change
 * listener and the checked state.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.raltedor.platformapplication.customer.viewmodel.CustomerViewModel2;

/**
 * Sign-in form: phone or email, PIN, the email toggle and the links to sign-up and password reset.
 */
public abstract class SignInBinding extends ViewDataBinding {
    public final CheckBox emailCheckBox;
    public final CountryCodePicker countryCodePicker;
    public final EditText phoneEditText;
    public final EditText emailEditText;
    public final EditText pinEditText;
    public final Button signInButton;
    public final TextView forgotPasswordText;
    public final TextView signUpPromptText;

    protected CustomerViewModel2 mViewModel;
    protected View.OnClickListener mSignUpClickListener;
    protected View.OnClickListener mForgotPasswordClickListener;
    protected CompoundButton.OnCheckedChangeListener mCheckedListener;
    /**
     * The checked state is a boxed Boolean rather than a boolean, so it stays null until a value
     * is set.
     */
    protected Boolean mChecked;

    protected SignInBinding(Object bindingComponent, View root, int localFieldCount
            , CheckBox emailCheckBox
            , CountryCodePicker countryCodePicker
            , EditText phoneEditText
            , EditText emailEditText
            , EditText pinEditText
            , Button signInButton
            , TextView forgotPasswordText
            , TextView signUpPromptText) {
        // super must run before the fields are assigned. Three parameters are EditText, so only
        // their position ties each one to its field, and passing them in another order would still
        // compile.
        super(bindingComponent, root, localFieldCount);
        this.emailCheckBox = emailCheckBox;
        this.countryCodePicker = countryCodePicker;
        this.phoneEditText = phoneEditText;
        this.emailEditText = emailEditText;
        this.pinEditText = pinEditText;
        this.signInButton = signInButton;
        this.forgotPasswordText = forgotPasswordText;
        this.signUpPromptText = signUpPromptText;
    }

    public abstract void setViewModel(CustomerViewModel2 viewModel);

    public abstract void setSignUpClickListener(View.OnClickListener signUpClickListener);

    public abstract void setForgotPasswordClickListener(View.OnClickListener forgotPasswordClickListener);

    public abstract void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener);

    public abstract void setChecked(Boolean checked);
}
