/*
 * Models a saved payment card and parses the card list out of a response. getCards walks
 * data.card[] and builds one Card per entry in order, returning an empty list when "data" or
 * "card" is absent.
 */
package com.raltedor.platformapplication.features.hyperpay.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A saved card: {"id", "brand", "number" (masked), "isDebit", "isDefault"}; the list is data.card[]. */
public class Card {
    public Long id;
    public boolean isDefault;
    public boolean isDebit;
    private final String cardBrand;
    private final String number;

    public Card(Long id, String cardBrand, String number, boolean isDebit, boolean isDefault) {
        this.id = id;
        this.cardBrand = cardBrand;
        this.number = number;
        this.isDebit = isDebit;
        this.isDefault = isDefault;
    }

    public static ArrayList<Card> getCards(JSONObject response) {
        ArrayList<Card> cards = new ArrayList<>();
        JSONObject data = response.optJSONObject("data");
        JSONArray array = data == null ? null : data.optJSONArray("card");
        // The null check is part of the loop condition, so a missing array ends the loop at once.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            // An absent id becomes 0, and an absent brand or number becomes "".
            cards.add(new Card(json.optLong("id"), json.optString("brand", ""), json.optString("number", ""),
                    json.optBoolean("isDebit"), json.optBoolean("isDefault")));
        }
        return cards;
    }

    public Long getId() {
        return id;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public String getNumber() {
        return number;
    }
}
