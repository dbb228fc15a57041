package com.raltedor.platformapplication.features.payment.data;

import org.json.JSONObject;

/** Reads a "pay" object: {"id", "amount", "redirectUrl", "formData": {...}}; the form is posted as JSON. */
public class MPay {
    public static Pay create(JSONObject json) {
        JSONObject form = json.optJSONObject("formData");
        return new Pay(json.optLong("id"), json.optDouble("amount", 0), json.optString("redirectUrl", null),
                form == null ? "" : form.toString());
    }
}
