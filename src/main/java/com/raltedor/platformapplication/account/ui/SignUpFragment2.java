/*
 * Runs the sign-up screen against CustomerViewModel through three result streams observed in
 * onActivityCreated. otpResult drives a validating dialog and shows the returned text.
 * customerResult drives the sign-up dialog and, on success, passes the new customer data to
 * viewModel.updateCustomer. customerUpdateResult drives the logging-in dialog and ends on the home
 * page, either directly or from the error dialog's callback. The country picker sends its selected
 * code at start and on every change, and the sign-in link colour comes from the injected
 * AppStateHolder.
 */
package com.raltedor.platformapplication.account.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.databinding.SignUpBinding;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.customer.viewmodel.CustomerViewModel;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.platformapplication.common.util.ErrorMessageParser;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import javax.inject.Inject;

public class SignUpFragment2 extends BaseFragment {

    private ProgressDialog validatingDialog;
    private ProgressDialog loggingInDialog;


    private CustomerViewModel viewModel;

    private ProgressDialog signUpDialog;

    private SignUpBinding binding;

    @Inject
    ViewModelProvider viewModelFactory;

    @Inject
    DialogHelper dialogHelper;

    @Inject
    AppStateHolder colorProvider;

    /**
     * Pops this fragment first, then pushes SignInFragment with a back-stack entry under the tag
     * "signIn".
     */
    private void navigateToSignIn() {
        popFragmentStack();
        replaceFragment(SignInFragment.newInstance(false),
                "signIn", true);
    }

    /**
     * Each dismiss helper closes only the dialog that its matching show method stored last. This
     * one and dismissValidatingDialog also skip a dialog that is already closed.
     */
    private void dismissLoggingInDialog() {
        if (loggingInDialog != null && loggingInDialog.isShowing()) {
            loggingInDialog.dismiss();
        }
    }

    private void dismissValidatingDialog() {
        if (validatingDialog != null && validatingDialog.isShowing()) {
            validatingDialog.dismiss();
        }
    }

    private void dismissSignUpDialog() {
        if (signUpDialog != null)
            signUpDialog.dismiss();
    }

    public static SignUpFragment2 newInstance() {
        return new SignUpFragment2();
    }

    private void showLoggingInDialog() {
        loggingInDialog = dialogHelper.createProgressDialog(context,
                ResourceUtils.getString(context, R.string.logging_in));
        loggingInDialog.show();
    }

    private void showValidatingDialog() {
        validatingDialog = dialogHelper.createProgressDialog(context,
                "Validating number");
        validatingDialog.show();
    }

    private void showSignUpDialog() {
        signUpDialog = dialogHelper.createProgressDialog(context,
                ResourceUtils.getString(context, R.string.signing_up_loader));
        signUpDialog.show();
    }

    /**
     * Sends only the picker's selected country code to viewModel.setCountryCode. It runs once at
     * startup and again on every country change.
     */
    private void requestOtp() {
        viewModel.setCountryCode(binding.countryPicker.getSelectedCountryCode());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = viewModelFactory.get(CustomerViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setSignInClickListener(view -> navigateToSignIn());
        // Colour the sign-in part that follows the question
        Spannable word = new SpannableString(ResourceUtils.getString(context, R.string.already_have_an_account_sign_in));
        // The span runs from the fixed index 25 to the string's end, so a 40-character string gets
        // characters 25 to 39 coloured. A string shorter than 25 characters makes setSpan throw
        // IndexOutOfBoundsException. The value of getThemeColor is used as a colour resource id.
        word.setSpan(new ForegroundColorSpan(getResources().getColor(colorProvider.getThemeColor())), 25,
                ResourceUtils.getString(context, R.string.already_have_an_account_sign_in).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.signInText.setText(word);

        viewModel.otpResult.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    showValidatingDialog();
                    break;
                case SUCCESS:
                    dismissValidatingDialog();
                    dialogHelper.showMessage(context, response.data);
                    break;
                case ERROR:
                    dismissValidatingDialog();
                    dialogHelper.showMessage(context, response.e.getMessage());
                    break;
            }
        });

        // SUCCESS does not leave the screen. It hands response.data to updateCustomer, and
        // navigation happens only in the customerUpdateResult observer. On ERROR the raw text
        // passes through ErrorMessageParser.parse before it is shown.
        viewModel.customerResult.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case SUCCESS:
                    dismissSignUpDialog();
                    viewModel.updateCustomer(response.data);
                    break;

                case ERROR:
                    dismissSignUpDialog();
                    dialogHelper.showMessage(context, ErrorMessageParser.parse(response.e.getMessage()));
                    break;

                case LOADING:
                    showSignUpDialog();
                    break;
            }
        });

        // Both SUCCESS and ERROR end with the same navigation to home. On ERROR the move waits for
        // the message dialog's callback.
        viewModel.customerUpdateResult.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case SUCCESS:
                    dismissLoggingInDialog();
                    showDrawerAndBottomNav(1, true);
                    startNewFragmentStack(DynamicPageFragment.newInstance("home", singlePageActivity), "home");
                    break;

                case ERROR:
                    dismissLoggingInDialog();
                    dialogHelper.showMessageDialog(context, response.e.getMessage(), false, () -> {
                        showDrawerAndBottomNav(1, true);
                        startNewFragmentStack(DynamicPageFragment.newInstance("home", singlePageActivity), "home");
                    });
                    break;

                case LOADING:
                    showLoggingInDialog();
                    break;
            }

        });
        // The default is set before resetToDefaultCountry so the reset selects it. The first
        // requestOtp runs before the listener is attached.
        binding.countryPicker.setCountryPreference("sa,in");
        binding.countryPicker.setDefaultCountryUsingNameCode("sa");
        binding.countryPicker.resetToDefaultCountry();
        binding.countryPicker.setCcpDialogShowTitle(false);
        requestOtp();
        binding.countryPicker.setOnCountryChangeListener(this::requestOtp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated here because onActivityCreated reads binding right away.
        binding = DataBindingUtil.inflate(inflater, R.layout.vision_sign_up, container, false);
        return binding.getRoot();
    }
}
