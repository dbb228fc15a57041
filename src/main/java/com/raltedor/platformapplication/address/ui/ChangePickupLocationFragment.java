/*
 * Shows the available pickup locations and lets the user choose one. onActivityCreated gets
 * PickupLocationViewModel, registers a builder that turns pickupLocations into rows, and rebuilds
 * whenever that LiveData changes. Tapping a row passes the location to the view model and closes
 * the screen.
 */
package com.raltedor.platformapplication.address.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.PickupLocationBindingModel_;
import com.raltedor.platformapplication.databinding.ChangePickupLocationFragmentBinding;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.address.viewmodel.PickupLocationViewModel;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the class for changing pick up location
 */
public class ChangePickupLocationFragment extends BaseFragment {
    /**
     * Set by ChangePickupLocationFragment_MembersInjector before onActivityCreated uses it.
     */
    ViewModelProvider viewModelProvider;
    private ChangePickupLocationFragmentBinding binding;
    private PickupLocationViewModel viewModel;

    /**
     * Method to create a new instance
     *
     * @return ChangePickupLocationFragment
     */
    public static ChangePickupLocationFragment newInstance() {
        return new ChangePickupLocationFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = viewModelProvider.get(PickupLocationViewModel.class);
        // Reads the current LiveData value on each build; a null value yields an empty list.
        binding.pickupLocationRecyclerView.buildModelsWith(controller -> {
            final List<PickupLocation> pickupLocationList = viewModel.pickupLocations.getValue();
            final List<PickupLocation> pickupLocations = pickupLocationList == null ? new ArrayList<>() : pickupLocationList;
            for (final PickupLocation pickupLocation : pickupLocations) {
                // storeAddress is a plain field read at each build; when it is null, no row is
                // marked default.
                final boolean isDefault = viewModel.storeAddress != null &&
                        pickupLocation.id.equals(viewModel.storeAddress.id);
                // The "pickuplocation_" prefix keeps model ids unique within the list.
                new PickupLocationBindingModel_()
                        .id("pickuplocation_" + pickupLocation.id)
                        .location(pickupLocation)
                        .isDefault(isDefault)
                        .onClick(view -> {
                            viewModel.selectPickupLocation(pickupLocation);
                            // Rebuilds so the default mark moves to the chosen row, then leaves
                            // the screen.
                            binding.pickupLocationRecyclerView.requestModelBuild();
                            popFragmentStack();
                        })
                        .addTo(controller);
            }
        });
        // The first emitted value fills the list.
        viewModel.pickupLocations.observe(getViewLifecycleOwner(), pickupLocations -> binding.pickupLocationRecyclerView.requestModelBuild());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_change_pickup_location_page, container, false);
        return binding.getRoot();
    }
}
