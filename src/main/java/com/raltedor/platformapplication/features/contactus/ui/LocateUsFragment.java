/*
 * Lists the pickup locations that AddressDao stores, moving the one whose id came in the fragment
 * arguments to the top and marking it as selected. Tapping a row opens a chooser for a geo: intent
 * built from that location's name and address. newInstance puts the id in the arguments, and
 * onCreateView reads it back before it observes the DAO's LiveData. Each emission rebuilds the
 * order and replaces the adapter's list. The inner adapter reads the fragment's pickupLocationId
 * and calls its openInMaps.
 */
package com.raltedor.platformapplication.features.contactus.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedor.platformapplication.databinding.LocateUsBinding;
import com.raltedor.platformapplication.databinding.PickupLocationBinding;
import com.raltedor.platformapplication.repository.db.room.dao.AddressDao;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The shop's stores, with the one an order is collected from marked and listed first. Tapping a
 * store opens its address in a maps app.
 */
public class LocateUsFragment extends BaseFragment {
    private static final String ARG_PICKUP_LOCATION_ID = "pickupLocationId";

    /**
     * onCreateView reads this field, so injection has to happen before the view is created.
     */
    @Inject
    AddressDao addressDao;

    private final StoreAdapter adapter = new StoreAdapter();
    private long pickupLocationId;

    public static LocateUsFragment newInstance(long pickupLocationId) {
        LocateUsFragment fragment = new LocateUsFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_PICKUP_LOCATION_ID, pickupLocationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment was built without arguments. A missing key gives
        // 0 from getLong, which marks no row unless a location has id 0.
        pickupLocationId = requireArguments().getLong(ARG_PICKUP_LOCATION_ID);
        LocateUsBinding binding = DataBindingUtil.inflate(inflater, R.layout.locate_us, container, false);
        binding.storeList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.storeList.setAdapter(adapter);
        // Observing with the view's lifecycle owner stops updates once the view is destroyed, so a
        // dead binding is never written to.
        addressDao.getPickupLocationsLiveData().observe(getViewLifecycleOwner(), locations -> {
            List<PickupLocation> stores = new ArrayList<>();
            for (PickupLocation location : locations) {
                // A match is inserted at the head. With locations A(1), B(2), C(3) and id 2, the
                // list becomes B, A, C. If two locations shared the id, the later one would end up
                // first.
                if (location.id == pickupLocationId) {
                    stores.add(0, location);
                } else {
                    stores.add(location);
                }
            }
            adapter.setStores(stores);
        });
        return binding.getRoot();
    }

    private void openInMaps(PickupLocation location) {
        // The 0,0 coordinates with a q parameter make the maps app search the text. Uri.encode
        // keeps spaces, commas or '&' in the name inside the q value.
        Uri uri = Uri.parse("geo:0,0?q=" + Uri.encode(location.name + ", " + location.address));
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), getString(R.string.open_in_maps)));
    }

    private class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreHolder> {
        private List<PickupLocation> stores = new ArrayList<>();

        void setStores(List<PickupLocation> stores) {
            // The observer builds a fresh list each time, so the reference is replaced and every
            // row is redrawn.
            this.stores = stores;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public StoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PickupLocationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.view_holder_pickup_location, parent, false);
            return new StoreHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull StoreHolder holder, int position) {
            PickupLocation location = stores.get(position);
            holder.binding.setLocation(location);
            // Selection is decided at bind time against the fragment's id, so it stays right as
            // rows are recycled.
            holder.binding.setSelected(location.id == pickupLocationId);
            // The listener captures this position's location, and a recycled holder gets a new
            // listener.
            holder.binding.setClickListener(view -> openInMaps(location));
            // Applies the bindings now so the row isn't drawn with the previous location's values.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return stores.size();
        }

        class StoreHolder extends RecyclerView.ViewHolder {
            final PickupLocationBinding binding;

            StoreHolder(PickupLocationBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
