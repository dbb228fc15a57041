/*
 * Represents one payment made against an order and builds it from JSON. create maps the payment
 * type and status names onto the enums, falling back to COD and PENDING for absent or unknown
 * names, and turns missing strings into "". Instances are Serializable, so they are written along
 * with an Order.
 */
package com.raltedor.platformapplication.features.payment.data;

import org.json.JSONObject;

import java.io.Serializable;

/** One payment of an order: {"id", "paymentType", "amount", "status", "transactionId", "createdAt"}. */
public class PaymentDetail implements Serializable {

    /**
     * Server status names must match these constants exactly, as create uses valueOf.
     */
    public enum TransactionStatus {PENDING, COMPLETED, REFUND, FAILED}

    public long id;
    public PaymentType transactionType;
    public Double amount;
    public TransactionStatus transactionStatus;
    private String transactionId;
    private String transactionCreatedAt;

    public PaymentDetail(long id, PaymentType transactionType, Double amount, TransactionStatus transactionStatus,
                         String transactionId, String transactionCreatedAt) {
        this.id = id;
        this.transactionType = transactionType;
        this.amount = amount;
        this.transactionStatus = transactionStatus;
        this.transactionId = transactionId;
        this.transactionCreatedAt = transactionCreatedAt;
    }

    public static PaymentDetail create(JSONObject json) {
        PaymentType type;
        TransactionStatus status;
        try {
            // valueOf matches the enum constant's name, not getCode, so "online" throws and
            // becomes COD.
            type = PaymentType.valueOf(json.optString("paymentType", "COD"));
        } catch (IllegalArgumentException e) {
            type = PaymentType.COD;
        }
        try {
            // An absent or unknown status such as "completed" becomes PENDING.
            status = TransactionStatus.valueOf(json.optString("status", "PENDING"));
        } catch (IllegalArgumentException e) {
            status = TransactionStatus.PENDING;
        }
        // An absent id or amount becomes 0.
        return new PaymentDetail(json.optLong("id"), type, json.optDouble("amount", 0), status,
                json.optString("transactionId", ""), json.optString("createdAt", ""));
    }

    public PaymentType getTransactionType() {
        return transactionType;
    }

    public Double getAmount() {
        return amount;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionCreatedAt() {
        return transactionCreatedAt;
    }
}
