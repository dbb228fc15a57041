package com.raltedor.platformapplication.features.cart.data;

import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.order.data.OrderItem;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cart lines to and from the server's JSON. A line goes out as {"id": product id, "q": quantity},
 * with "t" (seconds) when the cart is synced; a quantity of 0 takes the product out of the cart.
 */
public class MCartItem {

    /** The lines of a checkout or an order. */
    public static JSONArray formatForApi(List<CartItem> cartItems) throws JSONException {
        JSONArray items = new JSONArray();
        for (CartItem item : cartItems) {
            items.put(line(item.getId(), item.getQuantity(), null));
        }
        return items;
    }

    /** Re-order: the cart as it is, plus the order's items (quantities added up per product). */
    public static JSONArray formatForApi(Order order, List<CartItem> currentCartItems, long timestamp) throws JSONException {
        Map<Long, Integer> quantities = new LinkedHashMap<>();
        if (currentCartItems != null) {
            for (CartItem item : currentCartItems) {
                quantities.merge(item.getId(), item.getQuantity(), Integer::sum);
            }
        }
        for (OrderItem item : order.getOrderItems()) {
            quantities.merge(item.getItemId(), (int) Math.round(item.getOrderedQty()), Integer::sum);
        }
        JSONArray items = new JSONArray();
        for (Map.Entry<Long, Integer> entry : quantities.entrySet()) {
            items.put(line(entry.getKey(), entry.getValue(), timestamp));
        }
        return items;
    }

    /** The whole cart with updatedItem's new quantity (0 removes it), stamped with the time of the change. */
    public static JSONArray formatForCartSync(List<CartItem> cartItems, CartItem updatedItem, long timestamp) throws JSONException {
        JSONArray items = new JSONArray();
        boolean updatedSent = false;
        if (cartItems != null) {
            for (CartItem item : cartItems) {
                if (updatedItem != null && item.getId() == updatedItem.getId()) {
                    items.put(line(updatedItem.getId(), updatedItem.getQuantity(), timestamp));
                    updatedSent = true;
                } else {
                    items.put(line(item.getId(), item.getQuantity(), timestamp));
                }
            }
        }
        if (updatedItem != null && !updatedSent) {
            items.put(line(updatedItem.getId(), updatedItem.getQuantity(), timestamp));
        }
        return items;
    }

    public static List<CartItem> getCartItemList(List<Item> items) {
        List<CartItem> cartItems = new ArrayList<>();
        for (Item item : items) {
            cartItems.add(new CartItem(item.getId(), item.getItemId(), item.getQuantity(), "", item.getStock(),
                    item.getName(), item.getFullName(), item.getImages(), item.getImageUrl(), item.getUrl(),
                    item.getMrp(), item.getDiscount(), item.getBrand()));
        }
        return cartItems;
    }

    /** Quantity in the cart by item id. */
    public static HashMap<Long, Integer> getCartHashMap(List<CartItem> cartItems) {
        HashMap<Long, Integer> map = new HashMap<>();
        for (CartItem item : cartItems) {
            map.put(item.getItemId(), item.getQuantity());
        }
        return map;
    }

    private static JSONObject line(long id, int quantity, Long timestamp) throws JSONException {
        JSONObject line = new JSONObject();
        line.put("id", id);
        line.put("q", quantity);
        if (timestamp != null) line.put("t", timestamp);
        return line;
    }
}
