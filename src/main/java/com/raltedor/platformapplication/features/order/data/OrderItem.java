/*
 * Holds one order line's quantities and prices as MOrder reads them from an item's JSON. Ordered
 * and delivered quantities can be changed later through setters; prices, the weight flag and the
 * unit stay as constructed. For items sold by weight, MOrder.getFormattedQty multiplies orderedQty
 * by unit to get the quantity shown.
 */
package com.raltedor.platformapplication.features.order.data;

import java.io.Serializable;

/** One line of an order. Quantities are doubles: items sold by weight come in units of a kilo. */
public class OrderItem implements Serializable {
    public Long itemId;
    public String itemName;
    private double orderedQty;
    private double deliveredQty;
    /**
     * Boxed, so it could be null, though MOrder always passes a number (0 when absent).
     */
    private Double mrp;
    private Double discount;
    private Double youPay;
    private boolean soldByWeight;
    /**
     * The size of one unit for weight-sold items; MOrder passes 1 when the JSON gives none.
     */
    private double unit;

    public OrderItem(Long itemId, String itemName, double orderedQty, double deliveredQty, Double mrp,
                     Double discount, Double youPay, boolean soldByWeight, double unit) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.orderedQty = orderedQty;
        this.deliveredQty = deliveredQty;
        this.mrp = mrp;
        this.discount = discount;
        this.youPay = youPay;
        this.soldByWeight = soldByWeight;
        this.unit = unit;
    }

    public Long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public double getOrderedQty() {
        return orderedQty;
    }

    public void setOrderedQty(double orderedQty) {
        // Any value is accepted, including negative ones; the same holds for setDeliveredQty.
        this.orderedQty = orderedQty;
    }

    public double getDeliveredQty() {
        return deliveredQty;
    }

    public void setDeliveredQty(double deliveredQty) {
        this.deliveredQty = deliveredQty;
    }

    /** Price of one unit. */
    public Double getMrp() {
        return mrp;
    }

    public Double getDiscount() {
        return discount;
    }

    /** What the line costs. */
    public Double getYouPay() {
        return youPay;
    }

    public boolean isSoldByWeight() {
        return soldByWeight;
    }

    public double getUnit() {
        return unit;
    }
}
