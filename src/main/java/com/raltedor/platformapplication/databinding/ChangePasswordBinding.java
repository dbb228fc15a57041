/*
 * Gives typed access to the change-password form's three password inputs and its button. It also
 * keeps a PasswordViewModel, which a subclass stores through the abstract setter.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.customer.viewmodel.PasswordViewModel;

/**
 * Change-password form: current, new and repeated password and the button that submits them.
 */
public abstract class ChangePasswordBinding extends ViewDataBinding {
    public final EditText oldPasswordEditText;
    public final EditText newPasswordEditText;
    public final EditText confirmPasswordEditText;
    public final Button changePasswordButton;

    /**
     * Stays null until a subclass's setViewModel stores a model here.
     */
    protected PasswordViewModel mViewModel;

    protected ChangePasswordBinding(Object bindingComponent, View root, int localFieldCount
            , EditText oldPasswordEditText
            , EditText newPasswordEditText
            , EditText confirmPasswordEditText
            , Button changePasswordButton) {
        super(bindingComponent, root, localFieldCount);
        this.oldPasswordEditText = oldPasswordEditText;
        this.newPasswordEditText = newPasswordEditText;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.changePasswordButton = changePasswordButton;
    }

    /**
     * Abstract, so the subclass decides how the stored model reaches the three inputs and the
     * button.
     */
    public abstract void setViewModel(PasswordViewModel viewModel);
}
