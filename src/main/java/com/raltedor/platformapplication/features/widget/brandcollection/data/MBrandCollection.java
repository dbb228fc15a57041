/*
 * Turns brand JSON into Brand objects. The list readers and the single-brand reader all go through
 * getBrand, so every brand gets the same defaults for missing keys.
 */
package com.raltedor.platformapplication.features.widget.brandcollection.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** Reads brands: the brand list reply (data.brand[]), a layout's data.collection.brand[], a page entity. */
public class MBrandCollection {

    /**
     * A reply without data, or without data.brand, gives an empty list. The response itself must
     * not be null.
     */
    public static ArrayList<Brand> toBrands(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        return getBrands(data == null ? null : data.optJSONArray("brand"));
    }

    /** The layout's title comes in its props. */
    public static BrandCollection getBrandCollection(JSONObject layoutData, JSONObject layoutProps) {
        JSONObject collection = layoutData.optJSONObject("collection");
        // Null props, or props without a title, give a null title.
        String title = layoutProps == null ? null : layoutProps.optString("title", null);
        return new BrandCollection(title, getBrands(collection == null ? null : collection.optJSONArray("brand")));
    }

    public static Brand getBrand(JSONObject json) {
        // A null object, which optJSONObject returns for a non-object entry, is replaced by an
        // empty one, so the brand is still built with all defaults.
        if (json == null) json = new JSONObject();
        return new Brand(json.optLong("id"), json.optString("name", ""), json.optString("slug", ""),
                json.optString("imageUrl", ""), json.optInt("productsCount", 0));
    }

    private static ArrayList<Brand> getBrands(JSONArray array) {
        ArrayList<Brand> brands = new ArrayList<>();
        // A null array means the loop never runs, so the result is an empty list, never null. Each
        // entry yields exactly one brand, so for example a three-entry array gives three brands.
        for (int i = 0; array != null && i < array.length(); i++) {
            brands.add(getBrand(array.optJSONObject(i)));
        }
        return brands;
    }
}
