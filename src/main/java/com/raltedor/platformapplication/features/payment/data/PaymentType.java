package com.raltedor.platformapplication.features.payment.data;

/** How an order is paid; the code is the server's name for it. */
public enum PaymentType {
    COD("COD"), ONLINE("ONLINE"), WALLET("WALLET"), GIFTCARD("GIFTCARD");

    private final String code;

    PaymentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
