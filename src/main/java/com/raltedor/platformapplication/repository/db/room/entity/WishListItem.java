/*
 * Holds one wishlist entry for Room: product details, per-unit prices and a quantity. Prices are
 * kept as primitive doubles. The selling price is derived at construction and can be overwritten
 * later.
 */
package com.raltedor.platformapplication.repository.db.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

/**
 * One wishlist row; id 0 means not stored yet, and the database assigns one on insert.
 */
@Entity
public class WishListItem {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String image;
    private ArrayList<String> images;
    private double mrp;
    private double discount;
    private double sellingPrice;
    private long itemId;
    private int quantity;
    private String fullName;
    private String name;
    private String brand;
    /**
     * The constructor does not set this flag, so a new entry starts as false.
     */
    private boolean isWishlisted;

    /**
     * The parameters are boxed but the fields are primitive, so a null mrp, discount or itemId
     * throws NullPointerException on unboxing.
     */
    public WishListItem(String image, ArrayList<String> images, Double mrp, Double discount, Long itemId, int quantity,
                        String name, String brand, String fullName) {
        this.image = image;
        this.images = images;
        this.mrp = mrp;
        this.discount = discount;
        this.itemId = itemId;
        this.quantity = quantity;
        this.name = name;
        this.brand = brand;
        this.fullName = fullName;
        // For example, mrp 1200.0 and discount 200.0 give a selling price of 1000.0. Nothing
        // bounds the discount, so a discount above mrp gives a negative price.
        this.sellingPrice = mrp - discount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getItemId() {
        return itemId;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public double getMrp() {
        return mrp;
    }

    public double getDiscount() {
        return discount;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    /**
     * Replaces the derived price while leaving mrp and discount unchanged.
     */
    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getFullName() {
        return fullName;
    }

    public boolean isWishlisted() {
        return isWishlisted;
    }

    public void setWishlisted(boolean wishlisted) {
        isWishlisted = wishlisted;
    }
}
