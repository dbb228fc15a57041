/*
 * Edits one saved address chosen by its id. newInstance stores the id in the arguments, and
 * onActivityCreated binds AddressEditViewModel to the layout and loads the address only while
 * every form field is still empty. It observes addressResponse for saving and storeAddressResponse
 * for verification. The fragment is also the PlaceSelectionListener handed to
 * SelectLocalityFragment, and a place chosen there returns through onPlaceSelected into the view
 * model.
 */
package com.raltedor.platformapplication.address.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.libraries.places.api.model.Place;
import com.raltedor.platformapplication.databinding.EditAddressFragmentBinding;
import com.raltedor.platformapplication.listener.PlaceSelectionListener;
import com.raltedor.platformapplication.address.viewmodel.AddressEditViewModel;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import java.io.IOException;

/**
 * Represents the edit address screen
 */
public class EditAddressFragment extends BaseFragment implements PlaceSelectionListener {
    /**
     * Set by EditAddressFragment_MembersInjector; it also reaches the view model in
     * onPlaceSelected.
     */
    ViewModelProvider viewModelProvider;
    DialogHelper dialogManager;
    private EditAddressFragmentBinding binding;
    private AddressEditViewModel viewModel;
    /**
     * Shared by both response observers, so a new dialog replaces the stored reference.
     */
    private ProgressDialog progressDialog;

    /**
     * Method to create an instance for the given address id
     *
     * @return EditAddressFragment
     */
    public static EditAddressFragment newInstance(Long addressId) {
        EditAddressFragment fragment = new EditAddressFragment();
        Bundle args = new Bundle();
        // addressId must not be null, because putLong takes a primitive and unboxing null throws a
        // NullPointerException.
        args.putLong("address_id", addressId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Method to show progress
     *
     * @param message to be displayed
     */
    private void showProgress(String message) {
        progressDialog = dialogManager.createProgressDialog(context, message);
        progressDialog.show();
    }

    /**
     * Method to dismiss progress
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = viewModelProvider.get(AddressEditViewModel.class);
        // With a lifecycle owner set, the LiveData bound in the layout updates the views as values
        // change.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setOnSelectLocalityClick(view -> {
            showBackAndHideBottomNav(false);
            // Passing this fragment lets the locality screen report its choice back through
            // onPlaceSelected.
            replaceFragment(SelectLocalityFragment.newInstance(this), "selectLocality", true);
        });
        // The address is loaded only while addressLine, city, landmark and pincode are all null,
        // so returning here with fields already filled keeps the entered values.
        if (getArguments() != null && viewModel.addressLine.getValue() == null
                && viewModel.city.getValue() == null && viewModel.landmark.getValue() == null
                && viewModel.pincode.getValue() == null) {
            viewModel.selectAddressById(getArguments().getLong("address_id"));
        }
        viewModel.addressResponse.observe(getViewLifecycleOwner(), addressResponse -> {
            if (addressResponse != null) {
                switch (addressResponse.status) {
                    case LOADING:
                        // If a dialog is already showing, only its message changes, so dialogs do
                        // not stack.
                        if (progressDialog == null || !progressDialog.isShowing()) {
                            showProgress(ResourceUtils.getString(context, R.string.editing_address));
                        } else {
                            progressDialog.setMessage(ResourceUtils.getString(context, R.string.updating_address_message));
                        }
                        break;
                    case SUCCESS:
                        dismissProgress();
                        // Leaving the screen happens in the message dialog's callback, so the
                        // screen stays until the user confirms.
                        dialogManager.showMessageDialog(context,
                                ResourceUtils.getString(context, R.string.address_updated),
                                false, () -> popFragmentStack());
                        break;
                    case ERROR:
                        dismissProgress();
                        dialogManager.showError(context, addressResponse.e.getMessage());
                        break;
                    default:
                }
            }
        });
        viewModel.storeAddressResponse.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    // Any dialog still showing is closed first, so only the verifying dialog
                    // remains.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        dismissProgress();
                    }
                    progressDialog = dialogManager.createProgressDialog(context, ResourceUtils.getString(context, R.string.address_verifying));
                    progressDialog.show();
                    break;
                case ERROR:
                    dismissProgress();
                    dialogManager.showError(context, response.e.getMessage());
                    break;
                default:
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_address_page, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPlaceSelected(Place place) throws IOException {
        // ViewModelProvider.get returns the instance already held in its store for this class, so
        // the place reaches the same view model the layout is bound to.
        viewModelProvider.get(AddressEditViewModel.class).setPlace(place);
    }
}
