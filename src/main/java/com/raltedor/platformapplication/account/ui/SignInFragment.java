/*
 * Runs the login screen with CustomerViewModel2, a country code picker and links to the sign-up
 * and forgot-password screens. The multi-country setting chooses between the two variants of each
 * linked screen and decides whether the forgot-password link is visible. The fromCheckout flag is
 * read from the fragment arguments and decides where a successful login leads. From checkout, the
 * fragment restores the navigation and pops back. Otherwise it welcomes the user by name and
 * starts a new stack at the home page.
 */
package com.raltedor.platformapplication.account.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.common.util.ErrorMessageParser;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.customer.viewmodel.CustomerViewModel2;
import com.raltedor.platformapplication.databinding.SignInBinding;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

/**
 * The Class SignInFragment.
 */
public class SignInFragment extends BaseFragment {
    /**
     * These three package-private fields are filled by SignInFragmentInjector and must be set
     * before onActivityCreated runs.
     */
    ViewModelProvider viewModelProvider;
    DialogHelper dialogHelper;
    Config config;
    private SignInBinding binding;
    private CustomerViewModel2 viewModel;
    /**
     * This holds false until onActivityCreated reads the argument, so nothing may depend on it
     * before then.
     */
    private boolean fromCheckout = false;
    private Dialog loadingDialog;

    private void openForgotPassword() {
        setActionBar(true, true);
        if (AppConfig.isMultiCountry())
            replaceFragment(ForgotPasswordFragment2.newInstance(), "forgotPassword", true);
        else
            replaceFragment(ForgotPasswordFragment.newInstance(), "forgotPassword", true);
    }

    /**
     * The current fragment is popped before the sign-up screen is added, so the sign-in screen is
     * not left under it. Both branches do the same thing apart from which sign-up class they use.
     */
    private void openSignUp() {
        if (AppConfig.isMultiCountry()) {
            popFragmentStack();
            replaceFragment(SignUpFragment2.newInstance(), "signUp", true);
        } else {
            popFragmentStack();
            replaceFragment(SignUpFragment.newInstance(), "signUp", true);
        }
    }

    private void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Instantiates a new fragment with the specified bundle args.
     *
     * @return the sign in fragment
     */
    public static SignInFragment newInstance(boolean fromCheckout) {
        // The flag goes through the arguments bundle, which the fragment manager keeps across
        // recreation, so it survives where a constructor field would not. Any other way of
        // creating this fragment must also set the argument, because onActivityCreated reads it.
        SignInFragment fragment = new SignInFragment();
        Bundle args = new Bundle();
        args.putBoolean("uri_from_checkout", fromCheckout);
        fragment.setArguments(args);

        return fragment;
    }

    private void showDialog(String message) {
        loadingDialog = dialogHelper.createProgressDialog(context, message);
        loadingDialog.show();
    }

    private void onCountryChanged() {
        viewModel.setCountryCode(binding.countryCodePicker.getSelectedCountryCode());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance.
        fromCheckout = getArguments().getBoolean("uri_from_checkout");
        viewModel = viewModelProvider.get(CustomerViewModel2.class);
        // This is set before the view model is bound, so the setting is already in place before
        // any login is triggered.
        viewModel.setShouldSync(config.isWishlistEnabled());
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setSignUpClickListener(view -> openSignUp());
        binding.setForgotPasswordClickListener(v -> openForgotPassword());
        // Switching modes clears both the email and phone fields, so leftover input from the other
        // mode cannot be submitted. isDomestic records the chosen mode for the view model.
        binding.setCheckedListener((buttonView, isChecked) -> {
            binding.emailEditText.getText().clear();
            binding.phoneEditText.getText().clear();
            binding.setChecked(isChecked);
            viewModel.isDomestic = isChecked;
        });
        SpannableString commentString = new SpannableString(ResourceUtils.getString(context, R.string.dont_have_an_acc));
        binding.signUpPromptText.setText(commentString);
        // There is no default branch, so any status other than these three is ignored.
        viewModel.customerResponse.observe(getViewLifecycleOwner(), customerResponse -> {
            switch (customerResponse.status) {
                case LOADING:
                    showDialog(ResourceUtils.getString(context, R.string.logging_in));
                    break;
                case SUCCESS:
                    dismissDialog();
                    if (fromCheckout) {
                        showDrawerAndBottomNav(2, false);
                        popFragmentStack();
                    } else {
                        dialogHelper.showMessage(context,
                                ResourceUtils.getFormattedString(context, R.string.welcome, ((Customer) customerResponse.data).getName()));
                        showDrawerAndBottomNav(1, true);
                        startNewFragmentStack(DynamicPageFragment.newInstance("home", singlePageActivity),
                                "home");
                    }
                    break;
                case ERROR:
                    dismissDialog();
                    // The inputs are cleared on failure, so the user has to enter them again
                    // before retrying.
                    binding.emailEditText.getText().clear();
                    binding.phoneEditText.getText().clear();
                    dialogHelper.showErrorDialog(context, ErrorMessageParser.parse(customerResponse.e.getMessage()));
                    break;
            }
        });

        binding.countryCodePicker.setCountryPreference(AppConfig.isMultiCountry() ? "sa,in" : "in");
        binding.countryCodePicker.setDefaultCountryUsingNameCode(AppConfig.isMultiCountry() ? "sa" : "in");
        binding.countryCodePicker.resetToDefaultCountry();
        binding.countryCodePicker.setCcpDialogShowTitle(false);
        // This is the first sync of the picker's default code into the view model, done before the
        // change listener exists to cover later changes.
        onCountryChanged();

        binding.countryCodePicker.setOnCountryChangeListener(this::onCountryChanged);

        // INVISIBLE hides the link but keeps its space in the layout, so the layout does not shift
        // between the two modes.
        if (!AppConfig.isMultiCountry())
            binding.forgotPasswordText.setVisibility(View.INVISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_sign_in, container, false);
        return binding.getRoot();
    }
}
