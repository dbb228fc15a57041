/*
 * Turns the customer object of a server answer into a Customer entity. Each address is read
 * through MAddress, and entries that are not readable objects are skipped.
 */
package com.raltedor.platformapplication.features.account.data;

import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.features.address.data.MAddress;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the customer of a sign-in, sign-up or profile answer ({"customer": {...}}). The first saved
 * address is the default until the customer picks another.
 */
public class MCustomer {

    public static Customer createCustomer(JSONObject data) {
        JSONObject json = data == null ? null : data.optJSONObject("customer");
        if (json == null) {
            // Null when the answer is null or has no customer object.
            return null;
        }
        Customer customer = new Customer();
        // A missing id reads as 0. customerString is the same number as text, so 42 gives "42".
        customer.id = json.optLong("id");
        customer.customerString = String.valueOf(customer.id);
        customer.name = text(json, "name");
        customer.email = text(json, "email");
        customer.phone = text(json, "phone");
        customer.imageUrl = text(json, "imageUrl");
        customer.addresses = new ArrayList<>();
        JSONArray addresses = json.optJSONArray("addresses");
        for (int i = 0; addresses != null && i < addresses.length(); i++) {
            Address address = MAddress.create(addresses.optJSONObject(i));
            if (address != null) {
                customer.addresses.add(address);
            }
        }
        customer.defaultAddress = customer.addresses.isEmpty() ? null : customer.addresses.get(0);
        return customer;
    }

    private static String text(JSONObject json, String key) {
        // A missing key or a JSON null gives null. Any other value comes back as its text, so the
        // number 5 reads as "5".
        return json.isNull(key) ? null : json.optString(key);
    }
}
