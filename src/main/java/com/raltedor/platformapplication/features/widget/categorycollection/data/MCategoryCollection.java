/*
 * Builds a CategoryCollection from layout data. A missing collection is replaced by an empty
 * object, so the result then has a null title and an empty category list.
 */
package com.raltedor.platformapplication.features.widget.categorycollection.data;

import org.json.JSONObject;

/** Reads a CategoryCollection layout's data: {"collection": {"name", "category": [...]}}. */
public class MCategoryCollection {
    public static CategoryCollection getCategoryCollection(JSONObject layoutData) {
        JSONObject collection = layoutData.optJSONObject("collection");
        if (collection == null) collection = new JSONObject();
        return new CategoryCollection(collection.optString("name", null),
                MCategory.getCategories(collection.optJSONArray("category")));
    }
}
