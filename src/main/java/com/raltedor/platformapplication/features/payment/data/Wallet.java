/*
 * Models a customer wallet and parses a JSON array of them into a list, one Wallet per entry, in
 * the array's order.
 */
package com.raltedor.platformapplication.features.payment.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A wallet of the customer's: {"id", "name", "balance"}. */
public class Wallet {
    private final long id;
    private final String name;
    private final Double balance;

    public Wallet(long id, String name, Double balance) {
        this.id = id;
        this.name = name;
        this.balance = balance;
    }

    public static List<Wallet> getWallets(JSONArray array) {
        List<Wallet> wallets = new ArrayList<>();
        // A null array gives an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            // An absent id or balance becomes 0, and an absent name becomes "".
            wallets.add(new Wallet(json.optLong("id"), json.optString("name", ""), json.optDouble("balance", 0)));
        }
        return wallets;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Double getBalance() {
        return balance;
    }
}
