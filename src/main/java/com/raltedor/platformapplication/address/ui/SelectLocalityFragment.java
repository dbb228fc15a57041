/*
 * Screen for picking a locality, either by typing into a Places autocomplete box or by fetching
 * the device's current place. Both paths end in onPlaceChosen, which hands the place to the
 * PlaceSelectionListener and then pops this fragment. The listener is kept in a field and also set
 * as the target fragment, so it can be restored from there when the screen is recreated. The
 * isLocating flag and a single progressDialog field keep a current-location request from starting
 * twice while one is still running.
 */
package com.raltedor.platformapplication.address.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.libraries.places.api.model.Place;
import com.raltedor.platformapplication.databinding.ActivitySelectLocalityBinding;
import com.raltedor.platformapplication.address.viewmodel.LocationSummaryViewModel;
import com.raltedor.platformapplication.listener.PlaceSelectionListener;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.platformapplication.common.util.AutoCompleteUtils;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import java.io.IOException;
import java.util.Objects;

public class SelectLocalityFragment extends BaseFragment {

    /**
     * These four fields are written by SelectLocalityFragment_MembersInjector and must be set
     * before onActivityCreated runs.
     */
    ViewModelProvider viewModelFactory;
    DialogHelper dialogHelper;
    ActivitySelectLocalityBinding binding;
    AppStateHolder locationHelper;
    private PlacesAutocompleteAdapter autocompleteAdapter;
    private LocationSummaryViewModel viewModel;
    private ProgressDialog progressDialog;
    /**
     * True from the tap on the current-location button until the fetch succeeds or fails; further
     * taps are ignored until then.
     */
    private boolean isLocating = false;
    /**
     * Receives the chosen place; may be null after recreation until onActivityCreated restores it
     * from the target fragment.
     */
    private PlaceSelectionListener listener;

    public static SelectLocalityFragment newInstance(PlaceSelectionListener listener) {
        SelectLocalityFragment fragment = new SelectLocalityFragment();
        fragment.listener = listener;
        // Also kept as the target, which saved state restores when the screen is recreated.
        if (listener instanceof Fragment) fragment.setTargetFragment((Fragment) listener, 0);
        return fragment;
    }

    /**
     * If the listener throws IOException, its message is shown and the fragment stays open so the
     * user can choose again; only a clean hand-off closes the screen.
     */
    private void onPlaceChosen(Place place) {
        try {
            listener.onPlaceSelected(place);
        } catch (IOException e) {
            dialogHelper.showErrorDialog(context, e.getMessage());
            return;
        }
        popFragmentStack();
    }

    public void clearSearchText() {
        binding.searchAutoComplete.setText("");
    }

    /**
     * Dismisses any dialog still showing before making a new one, so only one dialog is ever
     * tracked in progressDialog.
     */
    public void showLocatingProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = dialogHelper.createProgressDialog(context, ResourceUtils.getString(context, R.string.fetching_current_location));
        progressDialog.show();
    }

    public void hideLocatingProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A recreated fragment has lost the field set in newInstance, so it is read back from the
        // target fragment; the target must implement PlaceSelectionListener or this cast fails.
        if (listener == null) listener = (PlaceSelectionListener) getTargetFragment();
        viewModel = viewModelFactory.get(LocationSummaryViewModel.class);
        // The Places setup runs before the adapter and click listener are built, because both rely
        // on it.
        AutoCompleteUtils.initPlaces(getActivity(), viewModel.getPlacesConfig());
        autocompleteAdapter = new PlacesAutocompleteAdapter(getActivity(), android.R.layout.simple_list_item_1, null, null);
        AdapterView.OnItemClickListener clickListener = AutoCompleteUtils.createItemClickListener(autocompleteAdapter, this::onPlaceChosen);
        // Suggestions start only once three characters are typed: two letters show nothing, a
        // third starts the lookup.
        binding.searchAutoComplete.setThreshold(3);
        binding.searchAutoComplete.setOnItemClickListener(clickListener);
        binding.searchAutoComplete.setAdapter(autocompleteAdapter);
        binding.setFragment(this);
        // The callback receives the current text length: for example, 0 hides the clear button and
        // 5 shows it.
        locationHelper.watchTextLength(binding.searchAutoComplete, v -> binding.clearSearchButton.setVisibility(v > 0 ? View.VISIBLE : View.GONE));
        binding.currentLocationButton.setOnClickListener(v -> {
            // Without this guard, repeated taps would start several fetches and leave stray
            // progress dialogs behind.
            if (!isLocating) {
                showLocatingProgress();
                isLocating = true;
                AutoCompleteUtils.fetchCurrentPlace(context, getActivity(), place -> {
                    // The flag is cleared before the place is handed on, so a failure inside
                    // onPlaceChosen cannot leave the button locked.
                    isLocating = false;
                    onPlaceChosen(place);
                    hideLocatingProgress();
                }, error -> {
                    isLocating = false;
                    hideLocatingProgress();
                    // Offer to open the location settings when GPS is off
                    if (Objects.equals(error.getMessage(), "Gps is off")) {
                        // The snackbar's OK action opens the system location settings; nothing
                        // here retries the fetch when the user returns.
                        dialogHelper.showSnackbar(binding.getRoot(), getString(R.string.turn_on_gps), 0, R.color.white, getResources().getColor(R.color.black), ResourceUtils.getString(context, R.string.ok), () -> AutoCompleteUtils.openLocationSettings(getActivity()));
                    }
                });
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_select_locality, container, false);
        return binding.getRoot();
    }



    /**
     * Only calls super; no state is saved or released here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }
}
