/*
 * Keeps one static PlacesClient, made by initialize or either of its two aliases, which the
 * suggestion adapters and createItemClickListener use, so initialize must run before any
 * suggestion is chosen. A chosen suggestion is fetched as a Place with its id, name, address and
 * coordinates. fetchCurrentLocation checks that GPS is on, that the fine location permission is
 * granted and that a last fix exists, reporting the first that fails through the error callback.
 * Then it geocodes the fix through a BaseObserver and returns the Place through onResult, or the
 * error through onFailure.
 */
package com.raltedor.platformapplication.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.raltedor.platformapplication.address.ui.PlacesAutocompleteAdapter;
import com.raltedor.platformapplication.network.task.BaseObserver;

import java.util.Arrays;
import java.util.List;

/**
 * Place search for the address screens: the Places client the suggestion adapters query, turning a
 * chosen suggestion into a Place, and the device's current location as a Place.
 */
public class AutoCompleteUtils {

    /**
     * Null until initialize runs; each call replaces it with a client made from the latest
     * activity.
     */
    public static PlacesClient placesClient;

    public interface PlaceCallback {
        void onPlace(Place place);
    }

    public interface ErrorCallback {
        void onError(Exception exception);
    }

    /** Starts the Places SDK with the API key and makes the client. */
    public static void initialize(Activity activity, String apiKey) {
        // The SDK is set up only once per process; later calls only make a new client.
        if (!Places.isInitialized()) {
            Places.initialize(activity.getApplicationContext(), apiKey);
        }
        placesClient = Places.createClient(activity);
    }

    public static void initPlacesClient(Activity activity, String apiKey) {
        initialize(activity, apiKey);
    }

    public static void initPlaces(Activity activity, String apiKey) {
        initialize(activity, apiKey);
    }

    /** On a click on a suggestion, fetches its place (address and coordinates) and hands it on. */
    public static AdapterView.OnItemClickListener createItemClickListener(PlacesAutocompleteAdapter adapter,
                                                                         PlaceCallback callback) {
        return (parent, view, position, id) -> {
            PlacesAutocompleteAdapter.Prediction prediction = adapter.getItem(position);
            // Only these fields are requested, so the Place's other getters give null.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,
                    Place.Field.LAT_LNG);
            // Only success is handled: when the fetch fails the callback is not called.
            placesClient.fetchPlace(FetchPlaceRequest.newInstance(prediction.placeId.toString(), fields))
                    .addOnSuccessListener(response -> callback.onPlace(response.getPlace()));
        };
    }

    /**
     * The device's last known location as a Place, with the geocoder's address. Fails with "Gps is
     * off" when location is switched off, and asks for the permission when it is missing.
     */
    public static void fetchCurrentLocation(Context context, Activity activity, PlaceCallback callback,
                                            ErrorCallback errorCallback) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked and read; network location is not used.
        if (manager == null || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            errorCallback.onError(new Exception("Gps is off"));
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The error is reported at once with request code 1, so the caller must try again
            // after the activity learns the permission was granted.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            errorCallback.onError(new Exception("Location permission is needed"));
            return;
        }
        // This is the last fix the GPS provider kept, which may be old; it is null when there is
        // none.
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            errorCallback.onError(new Exception("Location unknown"));
            return;
        }
        new BaseObserver<Place>(() -> {
            // Geocoder lookup is blocking work, which is why it sits in the task BaseObserver runs
            // rather than inline.
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // With no address found the Place still carries the coordinates, with a null address.
            String address = found == null || found.isEmpty() ? null : found.get(0).getAddressLine(0);
            return Place.builder().setAddress(address)
                    .setLatLng(new LatLng(location.getLatitude(), location.getLongitude())).build();
        }) {
            @Override
            public void onFailure(Throwable throwable) {
                // Any Throwable that is not an Exception is wrapped so ErrorCallback always gets
                // an Exception.
                errorCallback.onError(throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
            }

            @Override
            public void onResult(Place place) {
                callback.onPlace(place);
            }
        }.execute();
    }

    public static void fetchCurrentPlace(Context context, Activity activity, PlaceCallback callback,
                                         ErrorCallback errorCallback) {
        fetchCurrentLocation(context, activity, callback, errorCallback);
    }

    public static void openLocationSettings(Activity activity) {
        // Only opens the system location settings; nothing here re-checks when the user comes
        // back.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
