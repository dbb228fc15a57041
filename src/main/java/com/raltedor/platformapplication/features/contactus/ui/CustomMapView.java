package com.raltedor.platformapplication.features.contactus.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.maps.MapView;

/**
 * The map of the contact screen: the Maps SDK's MapView. Its owner passes on the lifecycle calls
 * and puts the location on the map that getMapAsync hands over.
 */
public class CustomMapView extends MapView {

    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
