/*
 * Lets the user choose the store address that orders are placed against, either a delivery address
 * or a pickup location, and find a store by typing a place or using the current location.
 * onCreateView inflates the binding, then onActivityCreated wires the view model, the list
 * builder, the delivery and pickup tabs, the search box and the location button. The isPickupMode
 * and isFromHome fields steer the builder, and each tab switch or LiveData change calls
 * requestModelBuild so the builder reruns against current view-model values. Choosing a pickup
 * location, or a store lookup reaching SUCCESS, pops this fragment, first restoring drawer and
 * bottom navigation when it was opened from home.
 */
package com.raltedor.platformapplication.address.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.raltedor.platformapplication.DeliveryAddressBindingModel_;
import com.raltedor.platformapplication.PickupLocationBindingModel_;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.databinding.ChangeAddressFragmentBinding;
import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.address.viewmodel.StoreAddressViewModel;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.AutoCompleteUtils;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Represents a store address change screen
 */
public class ChangeAddressFragment extends BaseFragment {
    /**
     * Set by ChangeAddressFragment_MembersInjector before onActivityCreated, which uses it to
     * obtain StoreAddressViewModel.
     */
    ViewModelProvider viewModelProvider;
    /**
     * Also set by the members injector; it creates the progress dialogs and shows errors and the
     * GPS snackbar.
     */
    DialogHelper dialogManager;
    /**
     * Created in onActivityCreated and shared by the search input, as its adapter, and by its
     * item-click listener.
     */
    private PlacesAutocompleteAdapter placesAdapter;
    private ChangeAddressFragmentBinding binding;
    /**
     * Read by the list builder to choose between pickup locations and delivery addresses; tab
     * selection sets it, and pickup-only configuration forces it to true.
     */
    private boolean isPickupMode = false;
    /**
     * Comes from the "from_home" argument; when true, leaving the screen calls
     * showDrawerAndBottomNav(1, true) first.
     */
    private boolean isFromHome = false;
    private StoreAddressViewModel viewModel;
    /**
     * Shared by the store-lookup observer and the current-location flow; each newly created dialog
     * replaces the reference.
     */
    private ProgressDialog progressDialog;
    /**
     * Stops a second tap from starting another location fetch while one is pending; both the
     * success and failure callbacks clear it.
     */
    private boolean isLocating = false;

    /**
     * Method to show pickup list
     */
    private void showPickupList() {
        // The builder reads this flag when it runs, so it is set before requesting the rebuild.
        isPickupMode = true;
        binding.addressRecyclerView.requestModelBuild();
        // Makes the add button visible and hides the empty layout; the pickup branch of the
        // builder hides the add button again when it runs.
        showAddressList();
    }

    /**
     * Method to show empty state
     */
    private void showEmptyState() {
        // Called by the delivery branch of the builder when there are no stored addresses.
        binding.addAddressButton.setVisibility(View.GONE);
        binding.emptyAddressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Method to show address list
     */
    private void showAddressList() {
        binding.addAddressButton.setVisibility(View.VISIBLE);
        binding.emptyAddressLayout.setVisibility(View.GONE);
    }

    /**
     * Method to dismiss the given progress dialog
     */
    private void dismissDialog(ProgressDialog progressDialog) {
        // The null check covers an ERROR or a location failure that arrives before any dialog has
        // been created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Method to create instance of class and setting the variable
     *
     * @param isFromHome Represents isFromHome
     * @return ChangeAddressFragment
     */
    public static ChangeAddressFragment newInstance(boolean isFromHome) {
        ChangeAddressFragment fragment = new ChangeAddressFragment();
        // Keeping the flag in the arguments bundle lets Android restore it when it recreates the
        // fragment.
        Bundle args = new Bundle();
        args.putBoolean("from_home", isFromHome);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Method to invoke delivery list and make isPickupMode to false
     */
    private void showDeliveryList() {
        // Unlike showPickupList, visibility is left alone, because the delivery branch of the
        // builder calls showEmptyState or showAddressList itself.
        isPickupMode = false;
        binding.addressRecyclerView.requestModelBuild();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = viewModelProvider.get(StoreAddressViewModel.class);
        // The places client is set up before the autocomplete adapter and the current-location
        // lookup below depend on it.
        AutoCompleteUtils.initPlacesClient(getActivity(), viewModel.getPlacesApiKey());
        // Missing arguments count as false, so the screen behaves as if it was not opened from
        // home.
        isFromHome = getArguments() != null && getArguments().getBoolean("from_home");
        // In pickup-only configuration the tabs and empty layout are hidden and the list always
        // shows pickup locations.
        if (AppConfig.isPickupOnly()) {
            binding.deliveryTypeTabLayout.setVisibility(View.GONE);
            binding.emptyAddressLayout.setVisibility(View.GONE);
            isPickupMode = true;
        }
        binding.addressRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Reruns on every requestModelBuild and reads the current LiveData values, not values
        // captured when it was registered.
        binding.addressRecyclerView.buildModelsWith(controller -> {
            final StoreAddress currentAddress = viewModel.storeAddress.getValue();
            // -1 is used as the id when no store address is set.
            final Long id = currentAddress != null ? currentAddress.id : Long.valueOf(-1L);
            if (isPickupMode) {
                binding.addAddressButton.setVisibility(View.GONE);
                final List<PickupLocation> locations = viewModel.getPickupLocations();
                final List<PickupLocation> locationsList = locations == null ? new ArrayList<>() : locations;
                for (final PickupLocation location : locationsList) {
                    // Because of the short-circuit, deliveryType is read only after the ids match,
                    // and only a PICKUP-type current address marks a location as default.
                    final boolean isDefault = location.id.equals(id) && currentAddress.deliveryType == DeliveryType.PICKUP;
                    // The "pickup_location" prefix keeps model ids unique within the list.
                    new PickupLocationBindingModel_()
                            .id("pickup_location" + location.id)
                            .location(location)
                            .isDefault(isDefault)
                            .onClick(view -> {
                                viewModel.selectPickupLocation(location);
                                if (isFromHome) {
                                    showDrawerAndBottomNav(1, true);
                                }
                                // Runs after the selection is handed to the view model, so the
                                // previous screen is shown once the choice has been made.
                                popFragmentStack();
                            })
                            .addTo(controller);
                }
            } else {
                final List<Address> addresses = viewModel.storeAddresses.getValue();
                final List<Address> addressList = addresses == null ? new ArrayList<>() : addresses;
                if (addressList.isEmpty()) {
                    showEmptyState();
                } else {
                    showAddressList();
                    for (final Address address : addressList) {
                        final Customer customer = viewModel.customer.getValue();
                        // Recomputed for each address and falls back to -1 when no customer is
                        // loaded.
                        final Long customerId = customer != null ? customer.getDefaultAddress().getId() : Long.valueOf(-1L);
                        // Example: address id 7, customer default id 7 and current type DELIVERY
                        // gives true; with a PICKUP current address, no delivery row is marked
                        // default.
                        final boolean isDefault = address.getId().equals(customerId) && (currentAddress != null ? currentAddress.deliveryType : null) == DeliveryType.DELIVERY;
                        // canEdit is FALSE because this screen only selects addresses; a click
                        // passes the address to selectDeliveryAddress.
                        new DeliveryAddressBindingModel_()
                                .id(address.getId())
                                .address(address)
                                .canEdit(Boolean.FALSE)
                                .onClick(view -> viewModel.selectDeliveryAddress(address))
                                .isDefault(isDefault)
                                .addTo(controller);
                    }
                }
            }
        });
        // Each tab carries a tag that the selection listener checks.
        final TabLayout.Tab deliveryTab = binding.deliveryTypeTabLayout
                .newTab()
                .setTag("DELIVERY")
                .setText(ResourceUtils.getString(context, R.string.label_delivery_address))
                .setIcon(R.drawable.ic_address);
        final TabLayout.Tab pickupTab = binding.deliveryTypeTabLayout
                .newTab()
                .setTag("PICKUP")
                .setText(ResourceUtils.getString(context, R.string.label_pickup_address))
                .setIcon(R.drawable.ic_shop);
        binding.deliveryTypeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab without the PICKUP tag shows the delivery list.
                if (tab.getTag() == "PICKUP") {
                    showPickupList();
                } else {
                    showDeliveryList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // no_op Method that is not used
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // no_op Method that is not used
            }
        });
        // The tabs are added only after the listener is registered, so the automatic selection of
        // the first added tab reaches the listener and builds the initial list.
        if (!AppConfig.isPickupOnly()) {
            binding.deliveryTypeTabLayout.addTab(deliveryTab);
            // The pickup tab is offered only when at least one pickup location exists.
            if (!viewModel.getPickupLocations().isEmpty()) {
                binding.deliveryTypeTabLayout.addTab(pickupTab);
            }
        }
        // Each of these sources feeds the builder, so a change to any of them rebuilds the list.
        viewModel.pickupLocations.observe(getViewLifecycleOwner(), location -> binding.addressRecyclerView.requestModelBuild());
        viewModel.storeAddresses.observe(getViewLifecycleOwner(), address -> binding.addressRecyclerView.requestModelBuild());
        viewModel.storeAddress.observe(getViewLifecycleOwner(), address -> binding.addressRecyclerView.requestModelBuild());
        // The observer does nothing itself; the builder reads customer.getValue() whenever it
        // runs.
        viewModel.customer.observe(getViewLifecycleOwner(), customer -> {
        });
        binding.addAddressButton.setOnClickListener(v -> {
            showBackAndHideBottomNav(true);
            // The add-address screen goes on the back stack, so back returns here.
            replaceFragment(AddAddressFragment.newInstance(), "addAddress", true);
        });
        viewModel.storeAddressResponse.observe(getViewLifecycleOwner(), storeAddressResponse -> {
            switch (storeAddressResponse.status) {
                case LOADING:
                    // If a dialog is already showing, such as the one opened for the current
                    // location, only its message changes, so two dialogs never stack.
                    if (progressDialog == null || !progressDialog.isShowing()) {
                        progressDialog = dialogManager.createProgressDialog(context, ResourceUtils.getString(context, R.string.address));
                        progressDialog.show();
                    } else {
                        progressDialog.setMessage(ResourceUtils.getString(context, R.string.address));
                    }
                    break;
                // A successful lookup dismisses the dialog and leaves the screen, restoring
                // navigation first when it was opened from home.
                case SUCCESS:
                    dismissDialog(progressDialog);
                    if (isFromHome) {
                        showDrawerAndBottomNav(1, true);
                    }
                    popFragmentStack();
                    break;
                case ERROR:
                    dismissDialog(progressDialog);
                    dialogManager.showError(context, storeAddressResponse.e.getMessage());
                    break;
                default:
            }
        });
        // Picking a suggestion passes the chosen place to findStoreAddressForPlace.
        final AdapterView.OnItemClickListener onItemClickListener = AutoCompleteUtils.createItemClickListener(
                placesAdapter = new PlacesAutocompleteAdapter(singlePageActivity, android.R.layout.simple_list_item_1, null, null),
                place -> viewModel.findStoreAddressForPlace(place));
        // Suggestions are queried only once three characters are typed: "Ma" triggers nothing,
        // "Mai" starts a query.
        binding.searchLocationInput.setThreshold(3);
        binding.searchLocationInput.setOnItemClickListener(onItemClickListener);
        binding.searchLocationInput.setAdapter(placesAdapter);
        binding.clearSearchButton.setOnClickListener(v -> binding.searchLocationInput.getText().clear());
        binding.currentLocationButton.setOnClickListener(v -> {
            if (!isLocating) {
                isLocating = true;
                progressDialog = dialogManager.createProgressDialog(context, ResourceUtils.getString(context, R.string.fetching_current_location));
                progressDialog.show();
                // On success the dialog stays open; the place address fills the search box and the
                // lookup starts, and its LOADING, SUCCESS or ERROR state then updates or dismisses
                // the dialog.
                AutoCompleteUtils.fetchCurrentLocation(context, getActivity(), place -> {
                    isLocating = false;
                    binding.searchLocationInput.setText(place.getAddress());
                    viewModel.findStoreAddressForPlace(place);
                }, exception -> {
                    // On failure the dialog closes, and only the "Gps is off" message adds a
                    // snackbar whose action opens location settings; any other failure closes
                    // quietly.
                    isLocating = false;
                    dismissDialog(progressDialog);
                    if (Objects.equals(exception.getMessage(), "Gps is off")) {
                        dialogManager.showSnackbar(binding.getRoot(), getString(R.string.turn_on_gps), 0,
                                R.color.white, getResources().getColor(R.color.black), ResourceUtils.getString(context, R.string.ok), () -> AutoCompleteUtils.openLocationSettings(getActivity()));
                    }
                });
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before onActivityCreated, which reads it throughout.
        binding = DataBindingUtil.inflate(inflater, R.layout.change_address_fragment, container, false);
        return binding.getRoot();
    }
}
