/*
 * Reverse-geocodes the coordinates of a Places result with the platform Geocoder and reads the
 * locality or the postal code from the first match. Both public methods go through the same
 * lookup, so each call makes its own geocoder request.
 */
package com.raltedor.platformapplication.repository.db.room.dao;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.List;

/**
 * The city and the postal code of a place, from the platform's geocoder; null when it knows none.
 */
public class PlaceGeocoder {

    public static String getCity(Application application, Place place) throws IOException {
        Address address = lookUp(application, place);
        return address == null ? null : address.getLocality();
    }

    public static String getPincode(Application application, Place place) throws IOException {
        Address address = lookUp(application, place);
        return address == null ? null : address.getPostalCode();
    }

    private static Address lookUp(Application application, Place place) throws IOException {
        // A place without coordinates never reaches the geocoder, so both getters return null for
        // it.
        if (place.getLatLng() == null) {
            return null;
        }
        // At most one result is requested. A null or empty list becomes null, and an IOException
        // from the geocoder service reaches the caller unchanged.
        List<Address> found = new Geocoder(application)
                .getFromLocation(place.getLatLng().latitude, place.getLatLng().longitude, 1);
        return found == null || found.isEmpty() ? null : found.get(0);
    }
}
