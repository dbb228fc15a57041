package com.raltedor.platformapplication.features.order.data;

import org.json.JSONObject;

/** A placed order and the payment the server asks for (its "pay" object). */
public class PlaceOrderData {
    public Order order;
    public JSONObject payObject;

    public PlaceOrderData(Order order, JSONObject payObject) {
        this.order = order;
        this.payObject = payObject;
    }
}
