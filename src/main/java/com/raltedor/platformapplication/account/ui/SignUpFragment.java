/*
 * Runs the sign-up form, which is backed by AddressViewModel and includes an address field with
 * place autocomplete and a country code picker. On setup the fragment binds the view model, starts
 * autocomplete with the saved address and colors the tail of the sign-in prompt with the theme
 * color. It then syncs the country code and wires the suggestion adapter. The result observer
 * shows progress while loading and shows parsed errors. On success it shows an action dialog whose
 * action opens sign-in, which replaces this fragment.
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
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.address.ui.PlacesAutocompleteAdapter;
import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.platformapplication.common.util.AutoCompleteUtils;
import com.raltedor.platformapplication.common.util.ErrorMessageParser;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.customer.viewmodel.AddressViewModel;
import com.raltedor.platformapplication.databinding.AddressFormBinding;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

public class SignUpFragment extends BaseFragment {
    ViewModelProvider viewModelProvider;
    DialogHelper dialogHelper;
    /**
     * Despite the field name, this is an AppStateHolder, and it is used here only for the theme
     * color resource.
     */
    AppStateHolder config;
    private AddressFormBinding binding;
    private AddressViewModel viewModel;
    private PlacesAutocompleteAdapter suggestionAdapter;
    private ProgressDialog progressDialog;

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Instantiates a new sign up fragment.
     *
     * @return the sign up fragment
     */
    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    private void showProgressDialog() {
        progressDialog = dialogHelper.createProgressDialog(context, ResourceUtils.getString(context, R.string.signing_up_loader));
        progressDialog.show();
    }

    private void updateSelectedCountryCode() {
        // This is a direct field write to the view model, with no setter, and it runs both at
        // startup and on every picker change.
        viewModel.countryCode = binding.countryCodePicker.getSelectedCountryCode();
    }

    /**
     * Sets up the address auto complete suggestions.
     */
    public void setupAddressSearch() {
        // The adapter starts with two null arguments. A picked suggestion goes through
        // AutoCompleteUtils to viewModel::onPlaceSelected, so this must run after viewModel is
        // assigned.
        suggestionAdapter = new PlacesAutocompleteAdapter(context, android.R.layout.simple_list_item_1, null, null);
        AdapterView.OnItemClickListener mAutocompleteClickListener =
                AutoCompleteUtils.createItemClickListener(suggestionAdapter, viewModel::onPlaceSelected);
        // With a threshold of 3, suggestions are requested only after at least three characters
        // have been typed.
        binding.stateAutoComplete.setThreshold(3);
        binding.stateAutoComplete.setOnItemClickListener(mAutocompleteClickListener);
        binding.stateAutoComplete.setAdapter(suggestionAdapter);
    }


    /**
     * Opens the sign in fragment.
     */
    public void openSignIn() {
        // This pops the sign-up screen first, so going back from sign-in does not return to a
        // finished form. The false argument means the login is not treated as coming from
        // checkout.
        popFragmentStack();
        replaceFragment(SignInFragment.newInstance(false), "signIn", true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = viewModelProvider.get(AddressViewModel.class);
        binding.setAddress(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        AutoCompleteUtils.initialize(getActivity(), viewModel.getSavedAddress());
        binding.setClickListener(view -> openSignIn());
        SpannableString modifiedString = new SpannableString(ResourceUtils.getString(context,
                R.string.already_have_an_account_sign_in));
        // The color span runs from index 25 to the end of the localized string. For a 40-character
        // string it covers characters 25 to 39. Every translation must therefore be at least 25
        // characters long and place its link text at that offset.
        modifiedString.setSpan(new ForegroundColorSpan(getResources().getColor(config.getThemeColor())), 25,
                ResourceUtils.getString(context, R.string.already_have_an_account_sign_in).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.statusText.setText(modifiedString);

        // This syncs the picker's current code into the view model once, because the listener
        // below only reports later changes.
        updateSelectedCountryCode();
        binding.countryCodePicker.setCcpDialogShowTitle(false);
        binding.countryCodePicker.setOnCountryChangeListener(this::updateSelectedCountryCode);
        setupAddressSearch();

        viewModel.result.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case SUCCESS:
                    dismissProgressDialog();
                    dialogHelper.showActionDialog(context, ResourceUtils.getString(context,
                            R.string.signup_success), this::openSignIn);
                    break;
                case LOADING:
                    showProgressDialog();
                    break;
                case ERROR:
                    dismissProgressDialog();
                    dialogHelper.showErrorDialog(context, ErrorMessageParser.parse(response.e.getMessage()));
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_signup, container, false);
        return binding.getRoot();
    }
}
