/*
 * Holds one catalogue category with its place in the tree (parent id, level and parent slug) and
 * its child categories. Plain getters and setters serve Gson and Room.
 */
package com.raltedor.platformapplication.repository.db.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * A catalogue category as the navigation API sends it (Gson reads the fields by name); its
 * subcategories are stored as one text column.
 */
@Entity
public class Category {
    @PrimaryKey
    private int id;
    private String name;
    /**
     * Each child is itself a Category with its own subCategories, so the tree can nest to any
     * depth.
     */
    private List<Category> subCategories;
    private String slug;
    /**
     * These fields are primitive ints, so a value missing from the JSON reads as 0. For
     * productsCount, parentCatID and level, 0 therefore cannot be told apart from absent.
     */
    private int productsCount;
    private int parentCatID;
    private int level;
    private String imageUrl;
    private String parentSlug;
    private String description;
    /**
     * The field is named isTag, so the getter is isTag() and the setter is setTag(). Gson still
     * matches the JSON key isTag, because it goes by field name.
     */
    private boolean isTag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Category> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<Category> subCategories) {
        this.subCategories = subCategories;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public int getProductsCount() {
        return productsCount;
    }

    public void setProductsCount(int productsCount) {
        this.productsCount = productsCount;
    }

    public int getParentCatID() {
        return parentCatID;
    }

    public void setParentCatID(int parentCatID) {
        this.parentCatID = parentCatID;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getParentSlug() {
        return parentSlug;
    }

    public void setParentSlug(String parentSlug) {
        this.parentSlug = parentSlug;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isTag() {
        return isTag;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }
}
