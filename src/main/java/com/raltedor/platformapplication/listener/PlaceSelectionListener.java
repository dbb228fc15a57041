package com.raltedor.platformapplication.listener;

import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;

/**
 * Receives the place chosen on the locality search screen.
 */
public interface PlaceSelectionListener {
    void onPlaceSelected(Place place) throws IOException;
}
