/*
 * Lists the customer's delivery addresses with edit, delete and make-default actions, plus an add
 * button. onActivityCreated builds the list from CustomerAddressViewModel's addresses and
 * defaultAddress, and rebuilds it whenever either of them changes. Add and edit put
 * AddAddressFragment or EditAddressFragment on the back stack, while delete and make-default go
 * through the view model. A progress dialog follows the addressJsonResponse states.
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

import com.raltedor.platformapplication.DeliveryAddressBindingModel_;
import com.raltedor.platformapplication.databinding.ChangeDeliveryAddressFragmentBinding;
import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.address.viewmodel.CustomerAddressViewModel;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a delivery address change screen
 */
public class ChangeDeliveryAddressFragment extends BaseFragment {
    /**
     * Set by ChangeDeliveryAddressFragment_MembersInjector before onActivityCreated reads it.
     */
    ViewModelProvider viewModelProvider;
    DialogHelper dialogManager;
    private ChangeDeliveryAddressFragmentBinding binding;
    private CustomerAddressViewModel viewModel;
    /**
     * Holds the latest dialog created by showProgress, so dismissProgress closes that one.
     */
    private ProgressDialog progressDialog;

    /**
     * Method to create a new instance
     *
     * @return ChangeDeliveryAddressFragment
     */
    public static ChangeDeliveryAddressFragment newInstance() {
        return new ChangeDeliveryAddressFragment();
    }

    /**
     * Method to show progress
     */
    private void showProgress(String value) {
        // Creates and shows a new dialog on each call and replaces the stored reference.
        progressDialog = dialogManager.createProgressDialog(context, value);
        progressDialog.show();
    }

    /**
     * Method to dismiss progress
     */
    private void dismissProgress() {
        // The null check covers a SUCCESS or ERROR that arrives before any LOADING state.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = viewModelProvider.get(CustomerAddressViewModel.class);
        // The layout's add-address click goes through the binding variable, not a listener set on
        // the view.
        binding.setOnAddAddressClick(view -> {
            showBackAndHideBottomNav(false);
            replaceFragment(AddAddressFragment.newInstance(), "addAddress", true);
        });
        binding.addressRecyclerView.buildModelsWith(controller -> {
            final List<Address> addresses = viewModel.addresses.getValue();
            final List<Address> addressList = addresses == null ? new ArrayList<>() : addresses;
            final Address address = viewModel.defaultAddress.getValue();
            // -1 is used when there is no default address.
            final Long defaultAddressId = address != null ? address.getId() : Long.valueOf(-1L);
            for (final Address addr : addressList) {
                new DeliveryAddressBindingModel_()
                        .id(addr.getId())
                        .address(addr)
                        .canEdit(Boolean.TRUE)
                        .editClick(view -> {
                            showBackAndHideBottomNav(false);
                            replaceFragment(EditAddressFragment.newInstance(addr.getId()), "editAddress", true);
                        })
                        .deleteClick(view -> viewModel.deleteAddress(addr))
                        .onClick(view -> viewModel.setDefaultAddress(addr))
                        .isDefault(addr.getId().equals(defaultAddressId))
                        .addTo(controller);
            }
        });
        // Changes to either LiveData rebuild the list so rows and the default mark stay current.
        viewModel.addresses.observe(getViewLifecycleOwner(), addresses -> binding.addressRecyclerView.requestModelBuild());
        viewModel.defaultAddress.observe(getViewLifecycleOwner(), address -> binding.addressRecyclerView.requestModelBuild());
        viewModel.addressJsonResponse.observe(getViewLifecycleOwner(), addressResponse -> {
            switch (addressResponse.status) {
                case LOADING:
                    showProgress(ResourceUtils.getString(context, R.string.saving_address));
                    break;
                // Success only closes the dialog; the updated list arrives through the addresses
                // observer.
                case SUCCESS:
                    dismissProgress();
                    break;
                case ERROR:
                    dismissProgress();
                    dialogManager.showError(context, addressResponse.e.getMessage());
                    break;
                default:
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.change_delivery_address_page_fragment, container, false);
        return binding.getRoot();
    }
}
