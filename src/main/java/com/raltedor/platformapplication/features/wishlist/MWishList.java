/*
 * Static helpers that turn wishlist JSON responses into WishListItem lists and into a map from
 * item id to wishlist flag. getWishListItems walks data.wishList.product and hands that array to
 * getWishListItemsFromArray. That method parses each product with MItem.getItem and takes its
 * images through getImageUrl and getImages. getWishListHashMap builds the id map from stored
 * items, and getItemWishListed looks an id up in it.
 */
package com.raltedor.platformapplication.features.wishlist;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.features.widget.productdetail.data.MItem;
import com.raltedor.platformapplication.repository.db.room.entity.WishListItem;
import com.raltedor.platformapplication.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class MWishList {

    /**
     * Extract the image url from item
     */
    @Nullable
    public static String getImageUrl(@NonNull Item item) {
        ArrayList<String> imageUrls = item.getImages();
        // Returns the first URL, or an empty string when the item's list is null or empty.
        return (imageUrls != null && imageUrls.size() > 0) ? imageUrls.get(0) : "";
    }

    /**
     * Extract the image urls from item
     */
    @Nullable
    public static ArrayList<String> getImages(@NonNull Item item) {
        return item.getImages();
    }

    /**
     * check whether the item is wishlisted
     */
    public static boolean getItemWishListed(@NonNull HashMap<Long, Boolean> wishListMap, long itemId) {
        // An id missing from the map counts as not wishlisted.
        if (wishListMap.containsKey(itemId)) return wishListMap.get(itemId);
        else return false;
    }

    /**
     * @param wishListItems wishlist items to map
     * @return Returns Map of wishlisted items
     */
    @NonNull
    public static HashMap<Long, Boolean> getWishListHashMap(List<WishListItem> wishListItems) {
        HashMap<Long, Boolean> hashMap = new HashMap<>();
        // A null list gives an empty map rather than null.
        if (wishListItems == null) return hashMap;
        for (int i = 0; i < wishListItems.size(); i++) {
            WishListItem wishListItem = wishListItems.get(i);
            // If an item id appears twice, the later entry's flag overwrites the earlier one.
            hashMap.put(wishListItem.getItemId(), wishListItem.isWishlisted());
        }
        return hashMap;
    }

    /**
     * returns wishlist id in json
     */
    public static long getWishListId(@NonNull JSONObject response) throws JSONException {
        JSONObject data = JsonUtils.getJsonObject(response, "data");
        JSONArray wishListJsonArray = JsonUtils.getJsonArray(data, "wishList");
        // Only the first wishlist is used; with an empty array, org.json's getJSONObject throws
        // JSONException.
        JSONObject wishListObject = wishListJsonArray.getJSONObject(0);
        return JsonUtils.getLong(wishListObject, "id");
    }

    /**
     * Return wishlist items from the json response
     * @param response json response holding the wishlist
     *
     */
    @NonNull
    public static List<WishListItem> getWishListItems(@NonNull JSONObject response) throws JSONException {
        JSONObject data = JsonUtils.getJsonObject(response, "data");
        // Here wishList is read as an object holding a product array, whereas getWishListId reads
        // wishList as an array.
        JSONObject wishList = JsonUtils.getJsonObject(data, "wishList");
        JSONArray products = JsonUtils.getJsonArray(wishList, "product");
        return getWishListItemsFromArray(products);
    }

    /**
     * Get List of WhishList items from json objects
     * @param products json array of products
     */
    @NonNull
    public static List<WishListItem> getWishListItemsFromArray(@NonNull JSONArray products) throws JSONException {
        // The output keeps the array's order, and an empty array gives an empty list.
        List<WishListItem> wishListItems = new ArrayList<>();
        for (int i = 0; i < products.length(); i++) {
            JSONObject productJsonObject = products.getJSONObject(i);
            Item item = MItem.getItem(productJsonObject);
            // The thumbnail and the full image list come from the same parsed item, so the
            // thumbnail is the list's first entry whenever the list has any entries.
            String imageUrl=getImageUrl(item);
            ArrayList<String> images=getImages(item);
            // Mrp and discount are converted to double.
            WishListItem wishListItem = new WishListItem(imageUrl,images,
                    item.getMrp().doubleValue(), item.getDiscount().doubleValue(), item.getItemId(), item.getQuantity(),
                    item.getName(), item.getBrand(), item.getFullName());
            wishListItems.add(wishListItem);
        }
        return wishListItems;
    }

}
