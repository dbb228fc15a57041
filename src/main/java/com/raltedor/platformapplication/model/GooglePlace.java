/*
 * Copies a Places result into plain fields that can be stored: the address as given, and latitude
 * and longitude only when the place has coordinates.
 */
package com.raltedor.platformapplication.model;

import com.google.android.libraries.places.api.model.Place;

/**
 * A chosen place (address and coordinates), kept in the preferences as JSON.
 */
public class GooglePlace {
    private String address;
    private double latitude;
    private double longitude;

    public GooglePlace(Place place) {
        address = place.getAddress();
        // Without coordinates, latitude and longitude keep their default of 0.0.
        if (place.getLatLng() != null) {
            latitude = place.getLatLng().latitude;
            longitude = place.getLatLng().longitude;
        }
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
