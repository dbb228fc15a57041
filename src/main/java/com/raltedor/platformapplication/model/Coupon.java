/*
 * Turns a cart coupon response into a Coupon holding a code and two totals. The coupon discount
 * comes from the first couponDiscounts entry, and the offer discount is added up over the offers
 * on each cart item. create reports every failure as a thrown Exception. getCartItems separately
 * merges duplicate cart lines into a CartData.
 */
package com.raltedor.platformapplication.model;

import androidx.annotation.Keep;

import com.raltedor.platformapplication.common.util.JsonUtils;
import com.raltedor.platformapplication.features.cart.data.CartData;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class Coupon {
    public String name;

    /**
     * create always fills both discounts with non-null values, using 0 when nothing applies.
     */
    public Double couponDiscount;
    public Double offerDiscount;
    public Coupon(String name, Double couponDiscount, Double offerDiscount) {
        this.name = name;
        this.couponDiscount = couponDiscount;
        this.offerDiscount=offerDiscount;
    }

    /**
     * Only the first entry of data.couponDiscounts is read. An empty array makes getJSONObject(0)
     * throw a JSONException, which surfaces as "Coupon could not be found".
     */
    public static Coupon create(JSONObject obj) throws Exception {
        JSONObject dataObject = JsonUtils.getJSONObject(obj, "data");
        JSONArray array = JsonUtils.getJSONArray(dataObject, "couponDiscounts");

        try {
            JSONObject coupon = array.getJSONObject(0);
            if (coupon.getBoolean("applied")) {
                String couponCode = "";
                double couponDiscount=0,offerDiscount=0;

                JSONObject couponObject = JsonUtils.getJSONObject(coupon,"coupon");
                JSONObject discount = JsonUtils.getJSONObject(coupon,"discount");
                // The coupon's own code and discount are taken only when the coupon object has
                // both couponType and discountType. If that coupon also carries an "error" key,
                // its message is thrown instead. Otherwise couponCode stays "" and couponDiscount
                // stays 0.
                if(couponObject.has("couponType")&&couponObject.has("discountType")){
                    if(coupon.has("error")){
                        throw new Exception(JsonUtils.getString(coupon,"error"));
                    }
                    couponDiscount=JsonUtils.getDouble(discount,"discount");
                    couponCode=JsonUtils.getString(couponObject,"couponCode");
                }

                // offer discounts are summed per cart item, weighted by quantity
                JSONArray cartItems = JsonUtils.getJSONArray(JsonUtils.optJSONObject(dataObject,"cart"),"items");
                for (int i=0;i<cartItems.length();i++){
                    JSONObject item = cartItems.getJSONObject(i);
                    // An item without "q" counts as quantity 0, so its offers add nothing to the
                    // total.
                    int quantity = JsonUtils.getInt(item,"q",0);
                    if(item.has("offers")){
                        JSONArray offers = JsonUtils.getJSONArray(item,"offers");
                        for(int j=0;j<offers.length();j++){
                            JSONObject offer = offers.getJSONObject(j);
                            if(offer.has("appliedPromoCode")) {
                                // Each applied promo overwrites couponCode, so the last matching
                                // offer decides the returned name. A discount of 10 on an item
                                // with q 3 adds 30 to offerDiscount.
                                couponCode = JsonUtils.getString(offer, "appliedPromoCode");
                                offerDiscount+=JsonUtils.getDouble(offer,"discount")*quantity;
                            }
                        }
                    }

                }


                return new Coupon(couponCode, couponDiscount, offerDiscount);
            } else {
                //coupon error
                throw new Exception("Coupon not applied!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSONException, such as a missing "applied" flag or a non-object array entry, is
            // turned into this one generic message. Only the printed stack trace keeps the
            // original cause.
            throw new Exception("Coupon could not be found");

        }
    }

    /**
     * Merges entries with the same id by adding their quantities into the first one seen, which is
     * changed in place; first-seen order is kept. Id 7 with quantities 2 and 3 gives one entry
     * of 5. noQItems is passed through as given.
     */
    public static CartData getCartItems(List<CartItem> items, List<CartItem> noQItems) {
        LinkedHashMap<Long, CartItem> map = new LinkedHashMap<Long, CartItem>();
        for (CartItem item : items) {
            if (map.containsKey(item.getId())) {
                CartItem getQtyItem = map.get(item.getId());
                getQtyItem.setQuantity(getQtyItem.getQuantity() + item.getQuantity());
            } else {
                map.put(item.getId(), item);
            }
        }
        ArrayList<CartItem> arrayList = new ArrayList<>(map.values());
        return new CartData(arrayList, noQItems);
    }

}
