/*
 * Holds one saved address as text fields that never change after construction, with an id that may
 * be null, and joins its parts into a single display line.
 */
package com.raltedor.platformapplication.features.address.data;

import java.io.Serializable;

/**
 * A customer's saved address as the server gives it; coordinates are kept as text.
 */
public class Address implements Serializable {
    private Long id;
    private String address;
    private String landmark;
    private String city;
    private String pincode;
    private String latitude;
    private String longitude;

    public Address(Long id, String address, String landmark, String city, String pincode,
                   String latitude, String longitude) {
        this.id = id;
        this.address = address;
        this.landmark = landmark;
        this.city = city;
        this.pincode = pincode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Long getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getCity() {
        return city;
    }

    public String getPincode() {
        return pincode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        // Starts from the street line, then adds landmark, city and pincode in that order. Null or
        // empty parts are skipped, and a comma goes only between parts already present. Example:
        // address null, landmark "Near park", city "Pune" and pincode null give "Near park, Pune".
        StringBuilder text = new StringBuilder(address == null ? "" : address);
        for (String part : new String[]{landmark, city, pincode}) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() > 0 ? ", " : "").append(part);
            }
        }
        return text.toString();
    }
}
