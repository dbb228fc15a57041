/*
 * Builds an Address from one JSON object, or returns null for a null object.
 */
package com.raltedor.platformapplication.features.address.data;

import org.json.JSONObject;

/**
 * Reads an address object of the server.
 */
public class MAddress {

    public static Address create(JSONObject json) {
        if (json == null) {
            return null;
        }
        // An absent id key gives a null id rather than 0. The text fields read as in MCustomer,
        // with JSON null becoming null.
        return new Address(json.has("id") ? json.optLong("id") : null, text(json, "address"),
                text(json, "landmark"), text(json, "city"), text(json, "pincode"),
                text(json, "latitude"), text(json, "longitude"));
    }

    private static String text(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
