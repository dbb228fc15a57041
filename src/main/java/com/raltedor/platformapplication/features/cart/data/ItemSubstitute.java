/*
 * Plain holder of one substitute product's fields, which are public and also exposed through
 * getters that return them unchanged.
 */
package com.raltedor.platformapplication.features.cart.data;

/** A product that may replace a cart line when that is out of stock. */
public class ItemSubstitute {
    /**
     * Every field is boxed, so each may be null, and a null isPreferred is neither true nor false.
     */
    public Long id;
    public String name;
    public String imageUrl;
    public Double price;
    public Boolean isPreferred;

    public ItemSubstitute(Long id, String name, String imageUrl, Double price, Boolean isPreferred) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.price = price;
        this.isPreferred = isPreferred;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Double getPrice() {
        return price;
    }

    public Boolean getIsPreferred() {
        return isPreferred;
    }
}
