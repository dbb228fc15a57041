/*
 * Holds a category collection's title and its categories; the constructor sets both once, and they
 * are only read back afterwards through the two getters.
 */
package com.raltedor.platformapplication.features.widget.categorycollection.data;

import com.raltedor.platformapplication.repository.db.room.entity.Category;

import java.util.List;

/** The categories of a CategoryCollection layout and its title. */
public class CategoryCollection {
    private final String collectionTitle;
    /**
     * Kept as passed in, not copied, so later changes to the caller's list show through
     * getCategories.
     */
    private final List<Category> categories;

    public CategoryCollection(String collectionTitle, List<Category> categories) {
        this.collectionTitle = collectionTitle;
        this.categories = categories;
    }

    public String getCollectionTitle() {
        return collectionTitle;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
