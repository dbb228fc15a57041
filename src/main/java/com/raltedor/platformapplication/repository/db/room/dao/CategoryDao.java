/*
 * Declares the category storage calls: clearing the table, inserting one category, and looking
 * categories up by their slug or by their parent's slug.
 */
package com.raltedor.platformapplication.repository.db.room.dao;

import com.raltedor.platformapplication.repository.db.room.entity.Category;

import java.util.List;

public interface CategoryDao {

    void clear();

    Long insert(Category category);

    Category getBySlug(String slug);

    List<Category> getByParentSlug(String slug);
}
