package com.raltedor.platformapplication.features.order.data;

/** How an order reaches the customer; the code is the server's name for it. */
public enum DeliveryType {
    DELIVERY("DELIVERY"), PICKUP("PICKUP");

    private final String code;

    DeliveryType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The type with this code; anything else is DELIVERY. */
    public static DeliveryType fromCode(String code) {
        return PICKUP.code.equalsIgnoreCase(code) ? PICKUP : DELIVERY;
    }
}
