/*
 * Drives the password-reset form: the user picks a country code and enters a phone number, and
 * MobileNumberViewModel carries out the reset and reports status through verifyResult. The country
 * picker is configured in code, and the selected code is pushed into the view model once at start
 * and again on every change. A checkbox listener mirrors its state into both the binding and the
 * view model's hasCountryCode flag. On success the fragment shows a message and pops itself off
 * the stack. On error it shows the parsed message.
 */
package com.raltedor.platformapplication.account.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.common.util.ErrorMessageParser;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.customer.viewmodel.MobileNumberViewModel;
import com.raltedor.platformapplication.databinding.PhoneInputBinding2;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

public class ForgotPasswordFragment extends BaseFragment {
    ViewModelProvider viewModelProvider;
    DialogHelper dialogHelper;
    private PhoneInputBinding2 binding;
    private MobileNumberViewModel viewModel;
    private Dialog loadingDialog;

    /**
     * No isShowing check is made here. The null check only covers the case where no LOADING has
     * ever arrived.
     */
    private void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Instantiates fragment for ForgotPasswordFragment.
     *
     * @return the forgot password fragment
     */
    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    /**
     * The message is passed in, so this helper only builds and shows a new progress dialog and
     * keeps a reference to it for dismissDialog.
     */
    private void showDialog(String message) {
        loadingDialog = dialogHelper.createProgressDialog(context, message);
        loadingDialog.show();
    }

    /**
     * This reads the picker's current code and stores it in the view model. It is used both for
     * the initial sync and as the change listener.
     */
    private void onCountryChanged() {
        viewModel.setCountryCode(binding.countryCodePicker.getSelectedCountryCode());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = viewModelProvider.get(MobileNumberViewModel.class);
        binding.setPresenter(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The checked state goes to two places. The binding uses it to drive the layout, and the
        // view model uses hasCountryCode when it builds the request.
        binding.setCheckedListener((buttonView, isChecked) -> {
            binding.setChecked(isChecked);
            viewModel.hasCountryCode = isChecked;
        });
        viewModel.verifyResult.observe(getViewLifecycleOwner(),
                response -> {
                    switch (response.status) {
                        case SUCCESS:
                            dismissDialog();
                            dialogHelper.showMessage(context, ResourceUtils.getString(context,
                                    R.string.password_successfully_reset));
                            // This runs right after the message is shown, so the reset screen
                            // closes without waiting for any user action.
                            popFragmentStack();
                            break;
                        case LOADING:
                            showDialog(ResourceUtils.getString(context, R.string.resetting_password));
                            break;
                        case ERROR:
                            dismissDialog();
                            dialogHelper.showErrorDialog(context, ErrorMessageParser.parse(response.e.getMessage()));
                            break;
                        default:
                            break;
                    }
                });
        // The multi-country setting widens the preferred list and changes the default country. The
        // same two values are used in SignInFragment.
        binding.countryCodePicker.setCountryPreference(AppConfig.isMultiCountry() ? "sa,in" : "in");
        binding.countryCodePicker.setDefaultCountryUsingNameCode(AppConfig.isMultiCountry() ? "sa" : "in");
        // Resetting applies the default that was just set, so the picker and the view model start
        // out on the same country.
        binding.countryCodePicker.resetToDefaultCountry();
        binding.countryCodePicker.setCcpDialogShowTitle(false);
        // This call is needed because the change listener is registered afterward and would not
        // fire for the initial default. Without it the view model would have no country code until
        // the user changed it.
        onCountryChanged();
        binding.countryCodePicker.setOnCountryChangeListener(this::onCountryChanged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password, container, false);
        return binding.getRoot();
    }
}
