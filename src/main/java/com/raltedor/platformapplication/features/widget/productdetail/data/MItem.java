/*
 * Turns JSON from a product and cart API into Item, CartItem and FilterGroup objects, merges order
 * lines, and compares items against id-keyed maps to spot quantity or wishlist changes. The
 * one-argument getItem is the main product parser: it reads plain fields, picks one store-specific
 * pricing and stock block, and passes any "variants" array through getVariantItems to the
 * five-argument getItem. Each parsed Item carries its variants in a list, with selectedVariantId
 * set to the first variant's id; a product without variants gets a copy of itself as its only
 * variant. Cart parsing walks data.cart.items, parses each product with getItem, converts it
 * through getCartItem and caps the quantity at stock. Most parse failures are caught inside the
 * parsers, so a missing field leaves its default value instead of stopping the parse.
 */
package com.raltedor.platformapplication.features.widget.productdetail.data;

import com.raltedor.platformapplication.base.customViews.filter.data.FilterGroup;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.common.util.JsonUtils;
import com.raltedor.platformapplication.features.order.data.OrderItem;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.exception.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MItem {
    /**
     * Copies the Item's fields into a CartItem, passing an empty string as the fourth argument.
     * The thumbnail is the first image, or an empty string when the image list is null or empty.
     */
    private static CartItem getCartItem(Item item) {
        ArrayList<String> imgs = item.getImages();
        String img = "";
        if (imgs != null && imgs.size() > 0) {
            img = imgs.get(0);
        }
        return new CartItem(item.getId(), item.getItemId(), item.getQuantity(), "", item.getStock(), item.getName(), item.getFullName(), item.getImages(), img, item.getUrl(),
                item.getMrp(), item.getDiscount(), item.getBrand());
    }

    /**
     * Follows the path data → cart → items and hands the array to getCartItemsFromArray.
     */
    public static List<CartItem> getCartItems(JSONObject jsonObject) throws Exception {
        JSONObject data = JsonUtils.getJsonObject(jsonObject, "data");
        JSONObject cart = JsonUtils.getJsonObject(data, "cart");
        JSONArray cartItems = JsonUtils.getJsonArray(cart, "items");
        List<CartItem> result = getCartItemsFromArray(cartItems);
        return result;
    }

    /**
     * Unlike most parsers here, this one lets exceptions from a malformed entry propagate. For
     * each entry the quantity comes from "newQ" when present, otherwise "q", otherwise 0. For
     * example, q=3 with no newQ gives 3, and q=3 with newQ=5 gives 5.
     */
    public static List<CartItem> getCartItemsFromArray(JSONArray cartItems) throws Exception {
        List<CartItem> result = new ArrayList<>();
        for (int i = 0; i < cartItems.length(); i++) {
            JSONObject cartItem = cartItems.getJSONObject(i);
            JSONObject product = JsonUtils.getJsonObject(cartItem, "product");
            int quantity = JsonUtils.getInt(cartItem, "q", 0);
            quantity = JsonUtils.getInt(cartItem, "newQ", quantity);

            Item item = getItem(product);
            CartItem cartItem1 = getCartItem(item);
            // Overwrites the item id taken from the nested "item" object with the top-level id, so
            // both fields of the CartItem hold the same value.
            cartItem1.setItemId(cartItem1.getId());
            // Caps the quantity at the stock. For example, a requested 5 against a stock of 2
            // becomes 2. Unlimited stock (Integer.MAX_VALUE or Long.MAX_VALUE) leaves the quantity
            // unchanged.
            cartItem1.setQuantity((int) Math.min(quantity, cartItem1.getStock()));
            result.add(cartItem1);
        }
        return result;
    }

    /**
     * When the object has no "filters" key, the stack trace is printed and the object passed in is
     * iterated itself. Each key whose value is an array becomes a FilterGroup whose title is the
     * key upper-cased. A key whose value is not an array is skipped after its stack trace is
     * printed.
     */
    public static ArrayList<FilterGroup> getFilters(JSONObject mFilters, String currency) {
        ArrayList<FilterGroup> filterGroups = new ArrayList<>();
        try {
            mFilters = mFilters.getJSONObject("filters");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Iterator<String> filterNames = mFilters.keys();
        while (filterNames.hasNext()) {
            String filterName = filterNames.next();
            // In brand-only mode, every key except one equal to "brand" (ignoring case) is
            // dropped.
            if (AppConfig.isBrandFilterOnly()) {
                String brand = "brand";
                if (!filterName.equalsIgnoreCase(brand)) {
                    continue;
                }
            }

            // This match is case-sensitive, unlike the brand check, so a key such as "Price" goes
            // through getFilterValues without the currency.
            if (filterName.equals("price")) {
                try {
                    FilterGroup filterGroup = new FilterGroup(filterName.toUpperCase(), filterName,
                            new FilterGroup().getPriceFilterValues(mFilters.getJSONArray("price"), currency));
                    filterGroups.add(filterGroup);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    filterGroups.add(new FilterGroup(filterName.toUpperCase(), filterName, new FilterGroup().getFilterValues(mFilters.getJSONArray(filterName))));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return filterGroups;
    }

    /**
     * Merges lines that share an item id by summing ordered and delivered quantities into the
     * later line, which then replaces the earlier one in the map. So the last occurrence carries
     * the totals and the input objects are changed. For example, two lines for item 7 with ordered
     * 2 and 3 return one line with 5. Output order follows HashMap iteration, not input order.
     */
    public static ArrayList<OrderItem> getFinalOrderItems(ArrayList<OrderItem> orderItems) {
        ArrayList<OrderItem> orderItemsList;
        HashMap<Long, OrderItem> itemOrderHashMap = new HashMap<>();

        for (OrderItem orderItem : orderItems) {
            Long key = orderItem.getItemId();
            if (itemOrderHashMap.containsKey(key)) {
                orderItem.setOrderedQty(orderItem.getOrderedQty() + itemOrderHashMap.get(key).getOrderedQty());
                orderItem.setDeliveredQty(orderItem.getDeliveredQty() + itemOrderHashMap.get(key).getDeliveredQty());
            }
            itemOrderHashMap.put(orderItem.getItemId(), orderItem);
        }
        orderItemsList = new ArrayList<>(itemOrderHashMap.values());
        return orderItemsList;
    }

    /**
     * Same first-image rule as getCartItem: the first image, or an empty string when there are
     * none.
     */
    public static String getImageUrl(Item item) {
        ArrayList<String> images = item.getImages();
        String imageUrl = "";
        if (images != null && images.size() > 0) {
            imageUrl = images.get(0);
        }
        return imageUrl;
    }

    /**
     * Parses one variant entry; brand, parent product JSON, category and sold-by-weight flag are
     * supplied by the parent. It reads no categories, brand or nested variants, and
     * isFoundSpecificStore stays false.
     */
    public static Item getItem(JSONObject mJsonObject, String brand, JSONObject product, String cat, boolean isSoldByWeight) {

        // Variables for Product Constructor
        long id = 0;
        long itemId = 0;
        String itemName = "";
        String itemFullName = "";
        String desc = null;
        boolean isHasVariant = false;
        long selectedVariantId = 0;
        Item.ITEM_TYPE itemType = null;
        ArrayList<String> imgs = new ArrayList<>();
        String url = null;
        double mrp = 0.0;
        double discount = 0.0;
        double price = 0.0;
        double weight = 0.0;
        // Stays at Long.MAX_VALUE when no stock value parses, so the item counts as in stock.
        long stock = Long.MAX_VALUE;
        ArrayList<Item> variants = new ArrayList<>();
        int uniqueId = 0;
        boolean unlimitedStock = false;
        double unit = 1;
        boolean isFoundSpecificStore = false;

        try {
            itemName = mJsonObject.getString("name");
        } catch (JSONException e) {
        }
        // Falls back to the name, which is itself an empty string when "name" is missing.
        try {
            itemFullName = mJsonObject.getString("fullName");
        } catch (JSONException e) {
            itemFullName = itemName;
        }
        try {
            desc = JsonUtils.optString(mJsonObject, "description", null);
        } catch (Exception e) {
        }


        try {
            id = mJsonObject.getInt("id");
        } catch (JSONException e) {

        }
        // itemId is read before entityType, so a missing "item" object or "item.id" makes the type
        // null. Otherwise the type is VARIANT when entityType equals "VARIANT" (ignoring case),
        // else PRODUCT.
        try {
            JSONObject jsonObject = mJsonObject.getJSONObject("item");
            itemId = jsonObject.getInt("id");
            if (jsonObject.has("entityType") && jsonObject.getString("entityType").equalsIgnoreCase("VARIANT")) {
                itemType = Item.ITEM_TYPE.VARIANT;
            } else {
                itemType = Item.ITEM_TYPE.PRODUCT;
            }
        } catch (JSONException e) {
            itemType = null;
        }

        try {
            uniqueId = mJsonObject.getInt("productId");
        } catch (JSONException e) {

        }

        JSONObject mJsonObject1;
        try {
            // When getJsonArray yields null or an empty array, the value is read as a single
            // object. Otherwise the loop picks the first entry whose storeId is 0 or missing, and
            // falls back to entry 0 when every storeId is non-zero. For example, storeIds [5, 0,
            // 9] select index 1 and [5, 9] select index 0.
            JSONArray jsonArray = JsonUtils.getJsonArray(mJsonObject, "storeSpecificData");
            // Handle empty storeId
            if (jsonArray == null || jsonArray.length() == 0) {
                mJsonObject1 = JsonUtils.getJsonObject(mJsonObject, "storeSpecificData");
            } else {
                int empty = 0;
                int i = 0;
                for (i = 0; i < jsonArray.length(); i++) {
                    empty = JsonUtils.getInt(jsonArray.getJSONObject(i), "storeId", 0);
                    if (empty != 0) {
                        if (i < jsonArray.length() - 1) {
                            continue;
                        } else {
                            i = 0;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                mJsonObject1 = jsonArray.getJSONObject(i);
            }
            // Any exception in this block skips the remaining reads. For example, a missing
            // "discount" keeps the parsed mrp but leaves unit, unlimitedStock and stock at their
            // defaults. When no store data exists at all, mrp and discount stay 0.
            mrp = mJsonObject1.getDouble("mrp");
            discount = mJsonObject1.getDouble("discount");
            // The unit is read as text and parsed, so a non-numeric unit throws
            // NumberFormatException here and the stock reads below are skipped.
            unit = Double.parseDouble(JsonUtils.optString(mJsonObject1, "unit", "1"));
            // If unlimitedStock is false, manage stock
            unlimitedStock = JsonUtils.getBoolean(mJsonObject1, "unlimitedStock");
            // A boolean stock means true → Long.MAX_VALUE and false → 0; any other value is read
            // as a number. A missing "stock" throws and is caught, keeping the default.
            if (mJsonObject1.get("stock").getClass() == Boolean.class) {
                stock = mJsonObject1.getBoolean("stock") ? Long.MAX_VALUE : 0;
            } else {
                stock = JsonUtils.getLong(mJsonObject1, "stock");
            }

        } catch (Exception e) {
        }

        // Unlimited stock counts as Integer.MAX_VALUE.
        if (unlimitedStock) {
            stock = Integer.MAX_VALUE;
        }
        // For example, mrp 120 and discount 20 give a price of 100.
        price = mrp - discount;
        try {
            url = mJsonObject.getString("slug");
        } catch (JSONException e) {
        }

        // Runs after the unlimitedStock rule, so a top-level "stock" overrides both the store
        // value and Integer.MAX_VALUE. Without that key the earlier value is kept.
        try {
            if (mJsonObject.get("stock").getClass() == Boolean.class) {
                stock = mJsonObject.getBoolean("stock") ? Long.MAX_VALUE : 0;
            } else {
                stock = JsonUtils.getLong(mJsonObject, "stock");
            }
        } catch (Exception e) {
        }
        JSONArray array = new JSONArray();
        try {
            // isNull is true for an absent key as well as for JSON null, so both cases give an
            // empty list. If an element fails to read, the images gathered so far are kept.
            if (!mJsonObject.isNull("images")) {
                array = mJsonObject.getJSONArray("images");
            }
            for (int i = 0; i < array.length(); i++) {
                imgs.add(array.getString(i));
            }
        } catch (JSONException e) {

        }

        try {
            // Wraps a copy of this entry, with an empty variant list and selectedVariantId 0, as
            // its only variant. Its id then becomes the selectedVariantId of the returned Item.
            variants.add(new Item(id,
                    itemId,
                    itemName,
                    itemFullName,
                    isHasVariant,
                    selectedVariantId,
                    itemType,
                    imgs,
                    url,
                    mrp,
                    discount,
                    price,
                    weight,
                    new ArrayList<>(),
                    uniqueId,
                    stock,
                    desc,
                    mJsonObject,
                    product,
                    brand,
                    isFoundSpecificStore,
                    cat,
                    isSoldByWeight,
                    unit
            ));
            selectedVariantId = (int) variants.get(0).getId();
        } catch (Exception e2) {
        }



        // Carries the same fields as the wrapped copy, plus the one-element variant list.
        Item item = new Item(id,
                itemId,
                itemName,
                itemFullName,
                isHasVariant,
                selectedVariantId,
                itemType,
                imgs,
                url,
                mrp,
                discount,
                price,
                weight,
                variants,
                uniqueId,
                stock,
                desc,
                mJsonObject,
                product,
                brand,
                isFoundSpecificStore,
                cat,
                isSoldByWeight,
                unit
        );

        return item;
    }

    /**
     * Keeps an item when its shouldShowProduct field is set, or when it has variants and the list
     * is non-empty. An entry that is not a JSON object is skipped.
     */
    public static ArrayList<Item> getItems(JSONArray jsonArray) {
        ArrayList<Item> products = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                Item item = getItem(jsonArray.getJSONObject(i));
                if(item.shouldShowProduct) {
                    products.add(item);
                } else if(item.isHasVariants() && item.getVariants().size() != 0){
                    products.add(item);
                }

            } catch (JSONException e) {

            }
        }
        return products;
    }

    /**
     * Returns null when no variant carries the selected id.
     */
    public static Item getSelectedVariantForItem(Item item) {
        return getVariantWithId(item, item.getSelectedVariantId());

    }

    /**
     * Builds the variant list for a product and sorts it by discount/mrp from highest to lowest,
     * so index 0 becomes the product's selected variant.
     */
    public static ArrayList<Item> getVariantItems(JSONArray jsonArray, String brand, JSONObject product, String cat, boolean isSoldByWeight) {
        ArrayList<Item> products = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                products.add(getItem(jsonArray.getJSONObject(i), brand, product, cat, isSoldByWeight));
            } catch (JSONException e) {

            }
        }

        // For example, mrp 100 with discount 20 (ratio 0.2) sorts ahead of mrp 50 with discount 5
        // (ratio 0.1). Under Double.compare, NaN ranks above every number, so an mrp of 0 with
        // discount 0 (NaN) sorts first in this reversed order. A positive discount over mrp 0
        // gives Infinity, which comes next. The sort is stable, so equal ratios keep input order.
        Collections.sort(products, Collections.reverseOrder((lhs, rhs) -> Double.compare(lhs.getDiscount() / lhs.getMrp(), rhs.getDiscount() / rhs.getMrp())));

        return products;
    }

    /**
     * Linear scan that returns the first variant with a matching id, or null. The variant list
     * must not be null.
     */
    public static Item getVariantWithId(Item item, long id) {
        ArrayList<Item> variants = item.getVariants();
        for (int i = 0; i < variants.size(); i++) {
            Item variant = variants.get(i);
            if (variant.getId() == id) {
                return variant;
            }
        }
        return null;
    }

    /**
     * Reports true when the cart item's wishlist flag differs from the map entry for its item id.
     * A missing key counts as not wishlisted.
     */
    public static boolean isCartItemWishListUpdated(CartItem item, HashMap<Long, Boolean> wishListedHashMap) {
        long id = item.getItemId();
        boolean alreadyWishListed = wishListedHashMap.containsKey(id) ? wishListedHashMap.get(id) : false;
        return item.isWishlisted() != alreadyWishListed;
    }

    /**
     * Keyed by getId, not getItemId as in the wishlist checks. A missing key counts as quantity 0,
     * so an item with quantity 2 and no entry reports true.
     */
    public static boolean isItemQuantityUpdated(Item item, HashMap<Long, Integer> quantityHashMap) {
        long id = item.getId();
        int quantity = item.getQuantity();
        int val = quantityHashMap.containsKey(id) ? quantityHashMap.get(id) : 0;
        return val != quantity;
    }

    /**
     * Same rule as isCartItemWishListUpdated, keyed by the Item's item id.
     */
    public static boolean isItemWishListUpdated(Item item, HashMap<Long, Boolean> wishListedHashMap) {
        long id = item.getItemId();
        boolean alreadyWishListed = wishListedHashMap.containsKey(id) ? wishListedHashMap.get(id) : false;
        return item.isWishlisted() != alreadyWishListed;
    }

    /**
     * Reads collection.product and applies the same keep rule as getItems(JSONArray). A
     * JSONException stops the loop and returns the items collected so far.
     */
    public static ArrayList<Item> getItems(JSONObject result) {
        ArrayList<Item> products = new ArrayList<>();
        try {
            JSONObject jsonObject = JsonUtils.getJsonObject(result, "collection");
            JSONArray array = JsonUtils.getJsonArray(jsonObject, "product");
            for (int i = 0; i < array.length(); i++) {
                Item item =  getItem((JSONObject) array.get(i));
                if(item.shouldShowProduct) {
                    products.add(item);
                } else if(item.isHasVariants() && item.getVariants().size() != 0){
                    products.add(item);
                }
            }
        } catch (JSONException e) {
        }
        return products;
    }

    /**
     * Parses one full product, including its brand, first category and variants. Unlike the
     * variant parser, it reads no top-level "stock", so the store block and the unlimitedStock
     * rule settle the stock.
     */
    public static Item getItem(JSONObject jsonObject) {
        // Variables for Product Constructor
        long id = 0;
        long itemId = 0;
        String itemName = "";
        String itemFullName = "";
        String desc = null;
        boolean isHasVariant = false;
        long selectedVariantId = 0;
        Item.ITEM_TYPE itemType = null;
        ArrayList<String> imgs = new ArrayList<>();
        String url = null;
        double mrp = 0.0;
        double discount = 0.0;
        double price = 0.0;
        double weight = 0.0;
        long stock = Long.MAX_VALUE;
        ArrayList<Item> variants = new ArrayList<>();
        boolean isSoldByWeight = false;
        int uniqueId = 0;
        String brand = null;
        String cat = null;
        boolean unlimitedStock = false;
        double unit = 1;

        // Starts true and turns false only when storeSpecificData is not a non-empty array.
        boolean isFoundSpecificStore = true;

        try {
            // True only when soldByWeight is the integer 1; missing or any other value gives
            // false.
            isSoldByWeight = JsonUtils.getInt(jsonObject, "soldByWeight", 0) == 1;
        } catch (Exception e) {
            isSoldByWeight = false;
        }

        try {
            itemName = jsonObject.getString("name");
        } catch (JSONException e) {
        }
        try {
            itemFullName = jsonObject.getString("fullName");
        } catch (JSONException e) {
            itemFullName = itemName;
        }
        try {
            desc = JsonUtils.optString(jsonObject, "description", null);
        } catch (Exception e) {
        }

        // Uses only the first category's slug, with a leading "/category/" removed. For example,
        // "/category/fruits" becomes "fruits".
        try {
            JSONArray jsonArray = JsonUtils.getJsonArray(jsonObject, "categories");
            if (jsonArray.length() != 0) {
                cat = JsonUtils.getString(jsonArray.getJSONObject(0), "slug");
                if (cat != null && cat.startsWith("/category/")) {
                    cat = cat.replaceFirst("/category/", "");
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            id = jsonObject.getInt("id");
        } catch (JSONException e) {

        }
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("item");
            itemId = jsonObject1.getInt("id");
            if (jsonObject1.has("entityType") && jsonObject1.getString("entityType").equalsIgnoreCase("VARIANT")) {
                itemType = Item.ITEM_TYPE.VARIANT;
            } else {
                itemType = Item.ITEM_TYPE.PRODUCT;
            }
        } catch (JSONException e) {
            itemType = null;
        }

        try {
            uniqueId = jsonObject.getInt("productId");
        } catch (JSONException e) {

        }

        JSONObject jsonObject1;
        try {
            // Same store selection as the variant parser: the first entry with storeId 0 or
            // missing, else entry 0.
            JSONArray jsonArray = JsonUtils.getJsonArray(jsonObject, "storeSpecificData");
            // Handle empty storeId
            if (jsonArray == null || jsonArray.length() == 0) {
                isFoundSpecificStore = false;
                jsonObject1 = JsonUtils.getJsonObject(jsonObject, "storeSpecificData");
            } else {
                int empty;
                int i = 0;
                for (i = 0; i < jsonArray.length(); i++) {
                    empty = JsonUtils.getInt(jsonArray.getJSONObject(i), "storeId", 0);
                    if (empty != 0) {
                        if (i < jsonArray.length() - 1) {
                            continue;
                        } else {
                            i = 0;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                jsonObject1 = jsonArray.getJSONObject(i);
            }
            mrp = jsonObject1.getDouble("mrp");
            discount = jsonObject1.getDouble("discount");
            unit = Double.parseDouble(JsonUtils.optString(jsonObject1, "unit", "1"));
            // If unlimitedStock is false, manage stock

            unlimitedStock = JsonUtils.getBoolean(jsonObject1, "unlimitedStock");
            if (jsonObject1.get("stock").getClass() == Boolean.class) {
                stock = jsonObject1.getBoolean("stock") ? Long.MAX_VALUE : 0;
            } else {
                stock = JsonUtils.getLong(jsonObject1, "stock");
            }
        } catch (Exception e) {
        }

        if (unlimitedStock) {
            stock = Integer.MAX_VALUE;
        }
        price = mrp - discount;
        try {
            url = jsonObject.getString("slug");
        } catch (JSONException e) {
        }

        JSONArray array = new JSONArray();
        try {
            if (!jsonObject.isNull("images")) {
                array = jsonObject.getJSONArray("images");
            }
            for (int i = 0; i < array.length(); i++) {
                imgs.add(array.getString(i));
            }
        } catch (JSONException e) {

        }

        try {
            // When requireJsonObject raises ApiException, the brand stays null and is passed on as
            // null to every variant.
            brand = JsonUtils.getString(JsonUtils.requireJsonObject(jsonObject, "brand"), "name");
        } catch (ApiException e) {
        }

        try {
            // A non-empty "variants" array marks the product as having variants, and each entry is
            // parsed with this product's brand, JSON, category and sold-by-weight flag. If every
            // entry fails to parse, the list is empty, get(0) throws, and selectedVariantId stays
            // 0.
            JSONArray jsonArray = JsonUtils.getJsonArray(jsonObject, "variants");
            if (jsonArray != null && jsonArray.length() > 0) {
                isHasVariant = true;
            }
            if (isHasVariant) {
                variants.addAll(getVariantItems(jsonArray, brand, jsonObject, cat, isSoldByWeight));
            } else {
                // Without variants, the product wraps a copy of itself as its only variant, with
                // its own JSON passed as both object and product.
                try {
                    variants.add(new Item(id,
                            itemId,
                            itemName,
                            itemFullName,
                            isHasVariant,
                            selectedVariantId,
                            itemType,
                            imgs,
                            url,
                            mrp,
                            discount,
                            price,
                            weight,
                            new ArrayList<>(),
                            uniqueId,
                            stock,
                            desc,
                            jsonObject,
                            jsonObject,
                            brand,
                            isFoundSpecificStore,
                            cat,
                            isSoldByWeight,
                            unit));
                } catch (Exception e) {

                }
            }
            selectedVariantId = (int) variants.get(0).getId();

        } catch (Exception e) {
        }



        // Every variant takes the parent product's slug, replacing any slug the variant parsed for
        // itself.
        for (Item item : variants) {
            item.setUrl(url);
        }
        stock=unlimitedStock?Integer.MAX_VALUE:stock;
        // The product JSON is passed twice, as both the item's own object and its product.
        Item item = new Item(id,
                itemId,
                itemName,
                itemFullName,
                isHasVariant,
                selectedVariantId,
                itemType,
                imgs,
                url,
                mrp,
                discount,
                price,
                weight,
                variants,
                uniqueId,
                stock,
                desc,
                jsonObject,
                jsonObject,
                brand,
                isFoundSpecificStore,
                cat,
                isSoldByWeight,
                unit);


        return item;

    }
}
