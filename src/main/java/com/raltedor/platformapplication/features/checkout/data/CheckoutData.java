/*
 * Turns a checkout response into one object: the order amounts, the cart items, the items that
 * became unavailable, an optional coupon and the delivery days. `getCheckoutData` walks
 * `data.cart` for the amounts and item lists, and `data.slot` for delivery days through
 * `MDeliverySlot`. When a coupon code was sent, it also parses the coupon and rebuilds the cart
 * data through `Coupon`.
 */
package com.raltedor.platformapplication.features.checkout.data;

import android.content.Context;

import com.raltedor.platformapplication.features.cart.data.CartData;
import com.raltedor.platformapplication.features.widget.productdetail.data.MItem;
import com.raltedor.platformapplication.model.Coupon;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.common.util.AmountFormatter;
import com.raltedor.platformapplication.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckoutData {

    public Double orderAmount;
    public Double shippingAmount;
    public Double payableAmount;
    public Double totalCouponDiscount;
    public ArrayList<DeliveryDay> slots;
    public Coupon coupon;
    public CartData cartData;

    public CheckoutData(Double orderAmount, Double shippingAmount, Double payableAmount, ArrayList<DeliveryDay> slots, Coupon coupon, Double totalCouponDiscount, CartData cartData) {
        this.orderAmount = orderAmount;
        this.shippingAmount = shippingAmount;
        this.payableAmount = payableAmount;
        this.slots = slots;
        this.coupon = coupon;
        this.totalCouponDiscount = totalCouponDiscount;
        this.cartData = cartData;
    }

    /**
     * Any coupon parsing failure comes back as an Exception carrying only
     * `AmountFormatter.getErrorMessage(context)`. Other failures pass through with their own type.
     */
    public static CheckoutData getCheckoutData(Context context, JSONObject json, boolean withoutCouponCode) throws Exception {
        JSONObject data = JsonUtils.getJsonObject(json, "data");
        JSONObject cart = JsonUtils.getJsonObject(data, "cart");
        JSONObject amounts = JsonUtils.getJsonObject(cart, "amounts");

        Double orderAmount = JsonUtils.getDouble(amounts, "orderAmount");
        Double shippingAmount = JsonUtils.getDouble(amounts, "shippingAmount");
        Double totalCouponDiscount = JsonUtils.getDouble(amounts, "totalCouponDiscount");
        // The payable amount comes from "youPay" directly under "cart", unlike the other three
        // amounts, which come from "amounts".
        Double payableAmount = JsonUtils.getDouble(cart, "youPay");

        JSONArray changes = JsonUtils.getJsonArray(cart, "changes");
        JSONArray itemsArray = JsonUtils.getJsonArray(cart, "items");

        // The same item parser reads both arrays: "changes" lists items that changed, and "items"
        // holds the current cart contents.
        List<CartItem> changeList = MItem.getCartItemsFromArray(changes);
        List<CartItem> cartItems = MItem.getCartItemsFromArray(itemsArray);

        // changed items whose quantity dropped to zero are no longer available
        List<CartItem> unavailableCartItems = new ArrayList<>();
        for (CartItem change : changeList) {
            if (change.getQuantity() == 0) {
                unavailableCartItems.add(change);
            }
        }

        CartData cartData = new CartData(cartItems, unavailableCartItems);

        Coupon coupon = null;
        // The coupon is parsed only when a coupon code was sent. Otherwise coupon stays null
        // and cartData keeps the lists built above.
        if (!withoutCouponCode) {
            try {
                // The coupon is parsed from the whole response, not from `data` or `cart`.
                coupon = Coupon.create(json);
                cartData = Coupon.getCartItems(cartItems, unavailableCartItems);
            } catch (Exception e) {
                // The original exception and its message are dropped and replaced by the generic
                // message.
                throw new Exception(AmountFormatter.getErrorMessage(context));
            }
        }

        JSONObject slot = JsonUtils.getJsonObject(data, "slot");
        // A limit of `Integer.MAX_VALUE` is capped to the number of dates, so every date with an
        // available slot is kept.
        ArrayList<DeliveryDay> slots = MDeliverySlot.getDeliverySlots(slot, Integer.MAX_VALUE);

        return new CheckoutData(orderAmount, shippingAmount, payableAmount, slots, coupon, totalCouponDiscount, cartData);

    }
}
