/*
 * Reads categories into Category entities, recursing through subCategories so that one call
 * returns a whole tree. getDepartments pulls the list out of a reply, getCategories walks any
 * array, and getCategory fills one entity.
 */
package com.raltedor.platformapplication.features.widget.categorycollection.data;

import com.raltedor.platformapplication.repository.db.room.entity.Category;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads categories with the keys of the Category entity: {"id", "name", "slug", "productsCount",
 * "parentCatID", "level", "imageUrl", "parentSlug", "description", "isTag", "subCategories": [...]}.
 */
public class MCategory {

    /** The category list reply: data.category[]. */
    public static ArrayList<Category> getDepartments(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // A reply without data, or without data.category, gives an empty list.
        return getCategories(data == null ? null : data.optJSONArray("category"));
    }

    public static ArrayList<Category> getCategories(JSONArray array) {
        ArrayList<Category> categories = new ArrayList<>();
        // A null array gives an empty list, which is also what ends the recursion at a category
        // without subCategories.
        for (int i = 0; array != null && i < array.length(); i++) {
            categories.add(getCategory(array.optJSONObject(i)));
        }
        return categories;
    }

    /**
     * json must not be null. Missing numbers read as 0, missing strings as "" and a missing isTag
     * as false.
     */
    public static Category getCategory(JSONObject json) {
        Category category = new Category();
        category.setId(json.optInt("id"));
        category.setName(json.optString("name", ""));
        category.setSlug(json.optString("slug", ""));
        category.setProductsCount(json.optInt("productsCount"));
        category.setParentCatID(json.optInt("parentCatID"));
        category.setLevel(json.optInt("level"));
        category.setImageUrl(json.optString("imageUrl", ""));
        category.setParentSlug(json.optString("parentSlug", ""));
        category.setDescription(json.optString("description", ""));
        category.setTag(json.optBoolean("isTag"));
        // Recurses through getCategories. A leaf without the key gets an empty list rather than
        // null, so the tree is exactly as deep as the JSON nesting.
        category.setSubCategories(getCategories(json.optJSONArray("subCategories")));
        return category;
    }
}
