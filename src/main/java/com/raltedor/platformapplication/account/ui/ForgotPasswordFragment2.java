/*
 * Drives a phone-based password reset screen against RegisterViewModel. onActivityCreated binds
 * the view model, then observes two results. registerResult shows a verifying dialog and then an
 * OTP-sent or error message. loginResult shows a resetting dialog and, on success, a message whose
 * callback pops this fragment. The country picker pushes its selected code into the view model
 * once at start and again on every change.
 */
package com.raltedor.platformapplication.account.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.databinding.PhoneInputBinding;
import com.raltedor.platformapplication.customer.viewmodel.RegisterViewModel;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import javax.inject.Inject;

public class ForgotPasswordFragment2 extends BaseFragment {

    private PhoneInputBinding binding;

    private RegisterViewModel viewModel;

    private ProgressDialog verifyDialog;

    private Dialog resetDialog;

    @Inject
    ViewModelProvider viewModelFactory;

    @Inject
    DialogHelper dialogHelper;

    /**
     * Checks isShowing as well as null, so a dialog that is already closed is left alone.
     */
    private void dismissVerifyDialog() {
        if (verifyDialog != null && verifyDialog.isShowing()) {
            verifyDialog.dismiss();
        }
    }

    private void dismissResetDialog() {
        if (resetDialog != null)
            resetDialog.dismiss();
    }

    public static ForgotPasswordFragment2 newInstance() {
        return new ForgotPasswordFragment2();
    }

    private void showVerifyDialog() {
        verifyDialog = dialogHelper.createProgressDialog(context,
                getResources().getString(R.string.number_verify));
        verifyDialog.show();
    }

    /**
     * Stored as a plain Dialog although it is created as a progress dialog. The message comes from
     * the LOADING branch of the loginResult observer.
     */
    private void showResetDialog(String message) {
        resetDialog = dialogHelper.createProgressDialog(context,
                message);
        resetDialog.show();
    }

    private void requestOtp() {
        // Only the selected country code goes to setOtp.
        viewModel.setOtp(binding.countryPicker.getSelectedCountryCode());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = viewModelFactory.get(RegisterViewModel.class);
        binding.setCountry(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Observers use the view lifecycle owner, so they are removed with the view. LOADING opens
        // the verify dialog, and SUCCESS and ERROR close it before showing a message.
        viewModel.registerResult.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case SUCCESS:
                    dismissVerifyDialog();
                    dialogHelper.showMessage(context, getResources().getString(R.string.otp_sent));
                    break;

                case ERROR:
                    dismissVerifyDialog();
                    dialogHelper.showMessage(context, response.e.getMessage());
                    break;

                case LOADING:
                    showVerifyDialog();
                    break;
            }
        });

        viewModel.loginResult.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case SUCCESS:
                    dismissResetDialog();
                    // popFragmentStack runs only when the message's callback fires, not as soon as
                    // SUCCESS arrives.
                    dialogHelper.showMessageWithCallback(context,
                            getResources().getString(R.string.password_successfully_reset), this::popFragmentStack);
                    break;
                case ERROR:
                    dismissResetDialog();
                    dialogHelper.showMessage(context, response.e.getMessage());
                    break;
                case LOADING:
                    showResetDialog(ResourceUtils.getString(context, R.string.resetting_password));
                    break;
            }
        });
        // The default is set before resetToDefaultCountry so the reset selects it. requestOtp is
        // called directly before the change listener is attached, so the starting code is sent
        // once at startup.
        binding.countryPicker.setCountryPreference("sa,in");
        binding.countryPicker.setDefaultCountryUsingNameCode("sa");
        binding.countryPicker.resetToDefaultCountry();
        binding.countryPicker.setCcpDialogShowTitle(false);
        requestOtp();
        binding.countryPicker.setOnCountryChangeListener(this::requestOtp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must exist here because onActivityCreated reads it first.
        binding = DataBindingUtil.inflate(inflater, R.layout.vision_forgot_password, container, false);
        return binding.getRoot();
    }
}
