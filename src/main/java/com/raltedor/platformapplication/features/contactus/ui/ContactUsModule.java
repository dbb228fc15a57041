/*
 * Builds a four-row menu above a content frame and swaps the frame's content when a row is
 * clicked; the row's index picks the section builder in showSection. Only the first section holds
 * a map view. The fragment forwards that map's lifecycle by hand: the map is created when built,
 * started and resumed at once if the fragment is already resumed, and torn down by destroyMap
 * before each section change and in onDestroyView. mapRequest counts geocoding requests so that
 * only the latest one, on the current map, draws a marker. Phone, address and email come from the
 * injected Config, and the store list comes from AddressDao's pickup locations.
 */
package com.raltedor.platformapplication.features.contactus.ui;

import android.content.Intent;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.databinding.AbstractAnswerBinding;
import com.raltedor.platformapplication.databinding.AbstractTextBinding;
import com.raltedor.platformapplication.databinding.ContactUsBinding;
import com.raltedor.platformapplication.databinding.ContactUsMenuItemBindingImpl;
import com.raltedor.platformapplication.databinding.FaqItemBindingBase;
import com.raltedor.platformapplication.model.ContactUsMenuItem;
import com.raltedor.platformapplication.model.FAQ;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.presentation.contactus.viewmodel.ContactUsViewModel;
import com.raltedor.platformapplication.repository.db.room.dao.AddressDao;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The contact-us screen: a menu of four sections shown one at a time below it. "Contact us" shows
 * the stores on the map with the shop's phone, address and email; "Call us" dials the shop;
 * "FAQ" lists questions that open to their answers; "Write to us" sends the form to the shop's
 * support email through the user's mail app.
 */
public class ContactUsModule extends BaseFragment {
    @Inject
    Config config;
    @Inject
    AddressDao addressDao;

    /**
     * There is one binding per menu row, in menu order; a row's index is the section number
     * showSection takes.
     */
    private final List<ContactUsMenuItemBindingImpl> menuRows = new ArrayList<>();
    private FrameLayout content;
    private CustomMapView map;
    /**
     * Raised by each showOnMap call; a geocoding answer whose number no longer matches is stale
     * and leaves the map alone.
     */
    private int mapRequest;

    public static ContactUsModule newInstance() {
        return new ContactUsModule();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.contact_us_module, container, false);
        LinearLayout menu = root.findViewById(R.id.contact_us_menu);
        content = root.findViewById(R.id.contact_us_content);
        ContactUsMenuItem[] items = {
                menuItem(R.string.contact_us), menuItem(R.string.call_us),
                menuItem(R.string.faq), menuItem(R.string.write_to_us)};
        // Cleared because onCreateView can run again for a new view; otherwise rows of the old
        // view would stay in the list and still be toggled.
        menuRows.clear();
        for (int i = 0; i < items.length; i++) {
            ContactUsMenuItemBindingImpl row = DataBindingUtil.inflate(inflater, R.layout.view_holder_contact_us_menu_item, menu, true);
            row.setItem(items[i]);
            // A final copy of i for the click lambda, so the third row (FAQ) calls showSection(2).
            final int section = i;
            row.setClickListener(view -> showSection(section));
            menuRows.add(row);
        }
        // The first section is shown on open, so the content frame is never empty.
        showSection(0);
        return root;
    }

    private static ContactUsMenuItem menuItem(int text) {
        return new ContactUsMenuItem(text, R.drawable.ic_contact_menu_active, R.drawable.ic_contact_menu_inactive);
    }

    private void showSection(int section) {
        for (int i = 0; i < menuRows.size(); i++) {
            menuRows.get(i).setActive(i == section);
        }
        // The map is torn down before its views are removed, so its lifecycle is ended rather than
        // left running when another section takes its place.
        destroyMap();
        content.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(content.getContext());
        switch (section) {
            case 0:
                showContact(inflater);
                break;
            case 1:
                showCall(inflater);
                break;
            case 2:
                showFaq(inflater);
                break;
            // default covers index 3 and any other value, so an unexpected index shows the
            // write-to-us form.
            default:
                showWriteToUs(inflater);
                break;
        }
    }

    /** The stores in a spinner, the chosen one on the map, and the shop's contact details. */
    private void showContact(LayoutInflater inflater) {
        ContactUsBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_contact_us, content, true);
        binding.setViewModel(new ViewModelProvider(this).get(ContactUsViewModel.class));
        View root = binding.getRoot();
        map = root.findViewById(R.id.map_contact_us);
        // A null bundle means the map keeps no saved state across section switches. A map built
        // while the fragment is already resumed gets onStart and onResume here, because the
        // fragment's own callbacks for those have already run.
        map.onCreate(null);
        if (isResumed()) {
            map.onStart();
            map.onResume();
        }
        TextView storeName = root.findViewById(R.id.tv_contact_store_name);
        TextView phone = root.findViewById(R.id.tv_contact_phone);
        phone.setText(config.getSupportPhone());
        phone.setOnClickListener(view -> dial());
        ((TextView) root.findViewById(R.id.tv_contact_message)).setText(config.getVisitAddress());
        ((TextView) root.findViewById(R.id.tv_contact_note)).setText(config.getSupportEmail());
        // The configured visit address is shown first; picking a store in the spinner moves the
        // map to that store.
        showOnMap(getString(R.string.visit_us), config.getVisitAddress());

        Spinner spinner = binding.spinner;
        // Observed with the view's lifecycle. Each new list of locations replaces both the
        // spinner's adapter and its listener, so a selected position always indexes the same list
        // the names came from.
        addressDao.getPickupLocationsLiveData().observe(getViewLifecycleOwner(), locations -> {
            List<String> names = new ArrayList<>();
            for (PickupLocation location : locations) {
                names.add(location.name);
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PickupLocation location = locations.get(position);
                    storeName.setText(location.name + "\n" + location.address);
                    showOnMap(location.name, location.address);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        });
    }

    /** Marks the address on the map and moves the camera to it, once the SDK hands over its map. */
    private void showOnMap(String title, String address) {
        // The map and the request number are captured now because, by the time the geocoder
        // answers, the section may have changed or another address may have been asked for.
        CustomMapView target = map;
        int request = ++mapRequest;
        Geocoder geocoder = new Geocoder(requireContext());
        // At most one geocoding result is asked for; only the first match is placed.
        target.getMapAsync(googleMap -> new BaseObserver<List<android.location.Address>>(() -> geocoder.getFromLocationName(address, 1)) {
            @Override
            public void onFailure(Throwable throwable) {
                // A failed lookup still clears the old marker, but only while this is the latest
                // request on the current map.
                if (map == target && request == mapRequest) googleMap.clear();
            }

            @Override
            public void onResult(List<android.location.Address> found) {
                if (map != target || request != mapRequest) return;
                googleMap.clear();
                // When nothing matches, the map stays cleared with no marker.
                if (found.isEmpty()) return;
                LatLng position = new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
                googleMap.addMarker(new MarkerOptions().position(position).title(title));
                // Zoom 15 shows the streets around the marker.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
            }
        }.execute());
    }

    private void destroyMap() {
        if (map != null) {
            // onPause and onStop are sent only when the fragment is resumed, to mirror
            // showContact; otherwise the fragment's own onPause and onStop have already passed
            // them on.
            if (isResumed()) {
                map.onPause();
                map.onStop();
            }
            map.onDestroy();
            map = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (map != null) map.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (map != null) map.onResume();
    }

    @Override
    public void onPause() {
        // Pause and stop reach the map before the fragment's own handling, the reverse of the
        // order used for start and resume.
        if (map != null) map.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (map != null) map.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed while its view still exists, before the base class tears the view
        // down.
        destroyMap();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (map != null) map.onLowMemory();
    }

    private void showCall(LayoutInflater inflater) {
        AbstractTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.call_contact_us, content, true);
        binding.setText(config.getSupportPhone());
        binding.setOnTextClickListener(view -> dial());
    }

    /** Each question opens and closes its answer; its icon shows which it is. */
    private void showFaq(LayoutInflater inflater) {
        // The FAQ is built in code as a vertical list inside a ScrollView, with one item per
        // question.
        ScrollView scrollView = new ScrollView(content.getContext());
        LinearLayout list = new LinearLayout(content.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        content.addView(scrollView);
        String[] questions = getResources().getStringArray(R.array.faq_questions);
        String[] answers = getResources().getStringArray(R.array.faq_answers);
        // Questions and answers are paired by index, so the answers array must be at least as long
        // as the questions array and in the same order.
        for (int i = 0; i < questions.length; i++) {
            FaqItemBindingBase faq = DataBindingUtil.inflate(inflater, R.layout.faq_item, list, true);
            FAQ question = new FAQ(questions[i]);
            faq.setFaq(question);
            AbstractAnswerBinding answer = DataBindingUtil.inflate(inflater, R.layout.faq_answer, faq.mLayout, true);
            answer.answerText.setText(answers[i]);
            // Answers start hidden. Each click flips the question's expanded flag, shows or hides
            // the answer to match, and sets the FAQ on the binding again so its icon redraws.
            faq.mLayout.setVisibility(View.GONE);
            faq.mTitle.setOnClickListener(view -> {
                question.setExpanded(!question.isExpanded());
                faq.mLayout.setVisibility(question.isExpanded() ? View.VISIBLE : View.GONE);
                faq.setFaq(question);
            });
        }
    }

    /** The form goes to the shop's support email as a message the user sends from a mail app. */
    private void showWriteToUs(LayoutInflater inflater) {
        View root = DataBindingUtil.inflate(inflater, R.layout.write_to_us, content, true).getRoot();
        Spinner subject = root.findViewById(R.id.spinner_subject);
        Spinner relatedTo = root.findViewById(R.id.spinner_related_to);
        subject.setAdapter(spinnerAdapter(R.array.write_to_us_subjects));
        relatedTo.setAdapter(spinnerAdapter(R.array.write_to_us_topics));
        root.findViewById(R.id.btn_submit).setOnClickListener(view -> {
            String email = config.getSupportEmail();
            String name = ((EditText) root.findViewById(R.id.et_name)).getText().toString();
            String number = ((EditText) root.findViewById(R.id.et_number)).getText().toString();
            String description = ((EditText) root.findViewById(R.id.et_description)).getText().toString();
            // ACTION_SENDTO with a mailto URI limits the chooser to mail apps. The subject joins
            // the two spinner choices as "subject - topic", and the body puts the description
            // above the name and number.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            intent.putExtra(Intent.EXTRA_SUBJECT, subject.getSelectedItem() + " - " + relatedTo.getSelectedItem());
            intent.putExtra(Intent.EXTRA_TEXT, description + "\n\n" + name + "\n" + number);
            startActivity(Intent.createChooser(intent, getString(R.string.write_to_us)));
        });
    }

    private ArrayAdapter<CharSequence> spinnerAdapter(int array) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(content.getContext(), array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    private void dial() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + config.getSupportPhone())));
    }
}
