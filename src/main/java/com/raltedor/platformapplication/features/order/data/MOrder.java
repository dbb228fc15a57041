/*
 * Turns order JSON into Order objects and builds the status steps shown for delivery and for
 * pickup orders. createOrder reads each nested part (slot, pickup location, customer, items,
 * payments, amounts); an absent slot, pickup location or customer becomes null, absent lists
 * become empty and absent amounts become 0. An unknown status falls back to PENDING and any type
 * but pickup to DELIVERY. createOrders maps each entry of a page's order array through
 * createOrder.
 */
package com.raltedor.platformapplication.features.order.data;

import android.app.Application;

import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.features.address.data.MAddress;
import com.raltedor.platformapplication.features.payment.data.PaymentDetail;
import com.raltedor.platformapplication.model.StepItem;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.towncart.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads orders from the server's JSON: {"id", "referenceNumber", "status", "type", "createdAt",
 * "preferredDate", "slot": {...}, "address" | "pickupLocation", "customer": {"name"}, "comments",
 * "items": [...], "payments": [...], "amounts": {...}}.
 */
public class MOrder {

    public static Order createOrder(JSONObject json) {
        JSONObject slotJson = json.optJSONObject("slot");
        // A slot is built only when the "slot" object is present.
        Order.Slot slot = slotJson == null ? null : new Order.Slot(slotJson.optLong("id"),
                optString(slotJson, "startTime"), optString(slotJson, "endTime"));
        // Receives null when "address" is absent; how that is handled is up to MAddress.
        Address address = MAddress.create(json.optJSONObject("address"));
        PickupLocation pickupLocation = null;
        JSONObject pickupJson = json.optJSONObject("pickupLocation");
        if (pickupJson != null) {
            pickupLocation = new PickupLocation(pickupJson.optLong("id"), optString(pickupJson, "name"),
                    optString(pickupJson, "address"));
        }
        ArrayList<OrderItem> items = new ArrayList<>();
        JSONArray itemsJson = json.optJSONArray("items");
        for (int i = 0; itemsJson != null && i < itemsJson.length(); i++) {
            JSONObject item = itemsJson.optJSONObject(i);
            // Only the number 1 marks an item as sold by weight; unit defaults to 1, so
            // getFormattedQty leaves an item without a unit unchanged.
            items.add(new OrderItem(item.optLong("itemId"), optString(item, "name"), item.optDouble("orderedQuantity", 0),
                    item.optDouble("deliveredQuantity", 0), item.optDouble("mrp", 0), item.optDouble("discount", 0),
                    item.optDouble("amount", 0), item.optInt("soldByWeight", 0) == 1, item.optDouble("unit", 1)));
        }
        ArrayList<PaymentDetail> payments = new ArrayList<>();
        JSONArray paymentsJson = json.optJSONArray("payments");
        for (int i = 0; paymentsJson != null && i < paymentsJson.length(); i++) {
            payments.add(PaymentDetail.create(paymentsJson.optJSONObject(i)));
        }
        JSONObject amounts = json.optJSONObject("amounts");
        // An empty object lets every amount read below fall back to 0.
        if (amounts == null) amounts = new JSONObject();
        JSONObject customer = json.optJSONObject("customer");
        Order.Status status;
        try {
            // valueOf matches enum names exactly, so "packed" or an unknown name throws and
            // becomes PENDING, as does a missing status.
            status = Order.Status.valueOf(json.optString("status", "PENDING"));
        } catch (IllegalArgumentException e) {
            status = Order.Status.PENDING;
        }
        // fromCode ignores case, so "pickup" gives PICKUP and anything else, including an absent
        // type, gives DELIVERY.
        return new Order(json.optLong("id"), optString(json, "referenceNumber"), status,
                DeliveryType.fromCode(json.optString("type")), optString(json, "createdAt"),
                optString(json, "preferredDate"), slot, address, pickupLocation,
                customer == null ? null : optString(customer, "name"), optString(json, "comments"), items, payments,
                amounts.optDouble("amount", 0), amounts.optDouble("discount", 0), amounts.optDouble("couponDiscount", 0),
                amounts.optDouble("shipping", 0), amounts.optDouble("invoiceAmount", 0),
                amounts.optDouble("amountPaid", 0), amounts.optDouble("pendingAmount", 0),
                amounts.optDouble("refundAmount", 0));
    }

    /** The orders of a page: data.order[]. */
    public static List<Order> createOrders(JSONObject data) {
        List<Order> orders = new ArrayList<>();
        // No "order" array gives an empty list.
        JSONArray array = data.optJSONArray("order");
        for (int i = 0; array != null && i < array.length(); i++) {
            orders.add(createOrder(array.optJSONObject(i)));
        }
        return orders;
    }

    /** The quantity to show: for items sold by weight, in the item's unit (e.g. 3 x 0.5 kg = 1.5). */
    public static Double getFormattedQty(OrderItem item) {
        // Items not sold by weight show orderedQty as is, e.g. 2 stays 2 whatever their unit is.
        return item.isSoldByWeight() ? item.getOrderedQty() * item.getUnit() : item.getOrderedQty();
    }

    public static List<StepItem> getOrderStepsDelivery(Application application) {
        List<StepItem> steps = new ArrayList<>();
        // Delivery steps are PENDING, DISPATCHED, COMPLETED in that order; INSTORE and PACKED have
        // no step of their own here.
        steps.add(new StepItem(ResourceUtils.getString(application, R.string.picking_under_process), Order.Status.PENDING));
        steps.add(new StepItem(ResourceUtils.getString(application, R.string.on_the_way), Order.Status.DISPATCHED));
        steps.add(new StepItem(ResourceUtils.getString(application, R.string.delivered), Order.Status.COMPLETED));
        return steps;
    }

    public static List<StepItem> getOrderStepsPickup(Application application) {
        List<StepItem> steps = new ArrayList<>();
        steps.add(new StepItem(ResourceUtils.getString(application, R.string.picking_under_process), Order.Status.PENDING));
        // For pickup, PACKED is the step shown as ready for pickup.
        steps.add(new StepItem(ResourceUtils.getString(application, R.string.ready_for_pickup), Order.Status.PACKED));
        steps.add(new StepItem(ResourceUtils.getString(application, R.string.completed), Order.Status.COMPLETED));
        return steps;
    }

    private static String optString(JSONObject json, String key) {
        // isNull is true for both an absent key and a JSON null, so either gives a Java null.
        return json.isNull(key) ? null : json.optString(key, null);
    }
}
