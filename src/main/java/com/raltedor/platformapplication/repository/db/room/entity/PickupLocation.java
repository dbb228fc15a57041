package com.raltedor.platformapplication.repository.db.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A store where the customer can collect an order (Serializable: it sits in the Order that screens keep in their Bundles).
 */
@Entity
public class PickupLocation implements Serializable {
    @PrimaryKey
    @NonNull
    public Long id;
    public String name;
    public String address;

    public PickupLocation(@NonNull Long id, String name, String address) {
        this.id = id;
        this.name = name;
        this.address = address;
    }

    /**
     * Reads data.pickupLocations of the checkout response; an absent list gives an empty one.
     */
    public static List<PickupLocation> getPickupLocations(JSONObject response) {
        List<PickupLocation> locations = new ArrayList<>();
        JSONObject data = response.optJSONObject("data");
        JSONArray array = data == null ? null : data.optJSONArray("pickupLocations");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject location = array.optJSONObject(i);
            locations.add(new PickupLocation(location.optLong("id"), location.optString("name"),
                    location.optString("address")));
        }
        return locations;
    }
}
