/*
 * Lets the user add an address: the form is bound to a PlaceAddressViewModel, and tapping the
 * locality field opens SelectLocalityFragment with this fragment as its listener. A chosen place
 * comes back through onPlaceSelected and is handed to the same view model. The fragment watches
 * addressResponse and shows a progress dialog while saving, a success dialog that pops the back
 * stack, or an error dialog. The binding is created in onCreateView and wired in
 * onActivityCreated, which runs afterwards, so that order must hold.
 */
package com.raltedor.platformapplication.address.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.libraries.places.api.model.Place;
import com.raltedor.platformapplication.databinding.FragmentAddAddresspageBinding;
import com.raltedor.platformapplication.address.viewmodel.PlaceAddressViewModel;
import com.raltedor.platformapplication.listener.PlaceSelectionListener;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import java.io.IOException;

public class AddAddressFragment extends BaseFragment implements PlaceSelectionListener {
    private PlaceAddressViewModel viewModel;
    private ProgressDialog progressDialog;
    /**
     * Set by AddAddressFragment_MembersInjector, so these two fields stay package-private; both
     * must be injected before onActivityCreated uses them.
     */
    ViewModelProvider viewModelFactory;
    DialogHelper dialogHelper;
    private FragmentAddAddresspageBinding binding;

    /**
     * Safe to call before any dialog exists, as on an ERROR that arrives before LOADING.
     */
    private void hideSavingProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public static AddAddressFragment newInstance() {
        AddAddressFragment fragment = new AddAddressFragment();
        return fragment;
    }

    /**
     * Each call builds a new dialog and keeps only the latest in progressDialog, which is the one
     * hideSavingProgress dismisses.
     */
    private void showSavingProgress(String message) {
        progressDialog = dialogHelper.createProgressDialog(context, message);
        progressDialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProvider.get hands back the instance already stored for this class, so later
        // calls, such as the one in onPlaceSelected, reach this same view model.
        viewModel = viewModelFactory.get(PlaceAddressViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setOnSelectLocalityClick(v -> {
            showBackAndHideBottomNav(false);
            // Passing this as the listener is what routes the picked place back into
            // onPlaceSelected.
            replaceFragment(SelectLocalityFragment.newInstance(this), "selectLocality", true);
        });
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so a finished save never touches a dead binding.
        viewModel.addressResponse.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                switch (response.status) {
                    case LOADING:
                        showSavingProgress(ResourceUtils.getString(context, R.string.saving_address));
                        break;
                    case SUCCESS:
                        // popFragmentStack is the dialog's callback, so the screen closes only
                        // after the user dismisses the success dialog.
                        dialogHelper.showSuccessDialog(context, ResourceUtils.getString(context, R.string.address_added), this::popFragmentStack);
                        hideSavingProgress();
                        break;
                    case ERROR:
                        hideSavingProgress();
                        // ERROR responses are expected to carry the exception in e; its message is
                        // shown as given.
                        dialogHelper.showErrorDialog(context, response.e.getMessage());
                        break;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_addresspage, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPlaceSelected(Place place) throws IOException {
        // Gets the view model from the provider again rather than reading the field, which gives
        // the same stored instance.
        viewModelFactory.get(PlaceAddressViewModel.class).selectPlace(place);
    }

}
