package com.raltedor.platformapplication.features.payment.data;

import org.json.JSONObject;

/** A gift card and what is left on it: the balance reply is {"data": {"balance": ...}}. */
public class GiftCard {
    public String number;
    public double balance;

    public GiftCard(String number, double balance) {
        this.number = number;
        this.balance = balance;
    }

    public static GiftCard newInstance(String number, JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        return new GiftCard(number, data == null ? 0 : data.optDouble("balance", 0));
    }

    public double getBalance() {
        return balance;
    }
}
