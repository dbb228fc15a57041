/*
 * Holds one parsed order: its identity, status, delivery type, dates, slot, address or pickup
 * location, customer name, comments, lines, payments and the server's amounts. All values are set
 * in the constructor; preferredDate, slot and pickupAddress are public fields callers can read or
 * change directly, the rest are read through getters. Serializing an Order also writes its items,
 * payments and slot, which implement Serializable.
 */
package com.raltedor.platformapplication.features.order.data;

import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.features.payment.data.PaymentDetail;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;

import java.io.Serializable;
import java.util.ArrayList;

/** An order as MOrder reads it. Amounts are the server's; dates are "yyyy-MM-dd HH:mm:ss" and "yyyy-MM-dd". */
public class Order implements Serializable {

    /**
     * MOrder maps any unknown status name to PENDING; its step lists use PENDING, DISPATCHED and
     * COMPLETED for delivery and PENDING, PACKED and COMPLETED for pickup.
     */
    public enum Status {PENDING, INSTORE, PACKED, DISPATCHED, COMPLETED, CANCELLED}

    /** The delivery slot the customer chose; times are "HH:mm:ss". */
    public static class Slot implements Serializable {
        /**
         * Public and changeable; id is 0 when the JSON slot had none.
         */
        public Long id;
        public String startTime;
        public String endTime;

        public Slot(Long id, String startTime, String endTime) {
            this.id = id;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    /**
     * 0 when the JSON had no id, as MOrder reads it with optLong.
     */
    private long id;
    private String referenceNumber;
    private Status status;
    private DeliveryType deliveryType;
    private String createdAt;
    /**
     * Null when the JSON had no preferred date.
     */
    public String preferredDate;
    public Slot slot;
    private Address address;
    /**
     * Filled from the JSON "pickupLocation" object; null when it is absent.
     */
    public PickupLocation pickupAddress;
    private String customerName;
    private String comments;
    /**
     * Kept as passed in, not copied, so changes to the caller's list show here.
     */
    private ArrayList<OrderItem> orderItems;
    private ArrayList<PaymentDetail> paymentDetails;
    /**
     * Boxed, so the constructor accepts null, though MOrder always passes a number (0 when
     * absent).
     */
    private Double amount;
    private Double discount;
    private Double couponDiscount;
    private Double shippingCharges;
    private Double invoiceAmount;
    private Double amountPaid;
    private Double pendingAmount;
    private Double refundAmount;

    public Order(long id, String referenceNumber, Status status, DeliveryType deliveryType, String createdAt,
                 String preferredDate, Slot slot, Address address, PickupLocation pickupAddress,
                 String customerName, String comments, ArrayList<OrderItem> orderItems,
                 ArrayList<PaymentDetail> paymentDetails, Double amount, Double discount, Double couponDiscount,
                 Double shippingCharges, Double invoiceAmount, Double amountPaid, Double pendingAmount,
                 Double refundAmount) {
        this.id = id;
        this.referenceNumber = referenceNumber;
        this.status = status;
        this.deliveryType = deliveryType;
        this.createdAt = createdAt;
        this.preferredDate = preferredDate;
        this.slot = slot;
        this.address = address;
        this.pickupAddress = pickupAddress;
        this.customerName = customerName;
        this.comments = comments;
        this.orderItems = orderItems;
        this.paymentDetails = paymentDetails;
        this.amount = amount;
        this.discount = discount;
        this.couponDiscount = couponDiscount;
        this.shippingCharges = shippingCharges;
        this.invoiceAmount = invoiceAmount;
        this.amountPaid = amountPaid;
        this.pendingAmount = pendingAmount;
        this.refundAmount = refundAmount;
    }

    public long getId() {
        return id;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public Status getStatus() {
        return status;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Address getAddress() {
        return address;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getComments() {
        return comments;
    }

    public ArrayList<OrderItem> getOrderItems() {
        return orderItems;
    }

    public ArrayList<PaymentDetail> getPaymentDetails() {
        return paymentDetails;
    }

    /** The items' total before discounts. */
    public Double getAmount() {
        return amount;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getCouponDiscount() {
        return couponDiscount;
    }

    public Double getShippingCharges() {
        return shippingCharges;
    }

    public Double getInvoiceAmount() {
        // The server's figure as sent; nothing here derives it from the other amounts.
        return invoiceAmount;
    }

    public Double getAmountPaid() {
        return amountPaid;
    }

    public Double getPendingAmount() {
        return pendingAmount;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }
}
