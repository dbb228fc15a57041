/*
 * Holds one cart line for Room: product details, per-unit prices and a quantity. The constructor
 * derives the selling price, and setSellingPrice can overwrite that value later.
 */
package com.raltedor.platformapplication.repository.db.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

/**
 * One cart row. mrp and discount are amounts per unit; the selling price is mrp less discount.
 */
@Entity
public class CartItem {
    private String image;
    private ArrayList<String> images;
    private String url;
    private Double mrp;
    private Double discount;
    private Double sellingPrice;
    /**
     * The key is not generated, so the caller must supply id. itemId is a separate field that can
     * be changed after construction.
     */
    @PrimaryKey
    private long id;
    private long itemId;
    private int quantity;
    private String comment;
    private Long stock;
    private String name;
    private String fullName;
    private String brand;
    /**
     * The constructor does not set this flag, so a new item starts as false until setWishlisted is
     * called.
     */
    private boolean isWishlisted;

    public CartItem(long id, long itemId, int quantity, String comment, Long stock, String name, String fullName,
                    ArrayList<String> images, String image, String url, Double mrp, Double discount, String brand) {
        this.id = id;
        this.itemId = itemId;
        this.quantity = quantity;
        this.comment = comment;
        this.stock = stock;
        this.name = name;
        this.fullName = fullName;
        this.images = images;
        this.image = image;
        this.url = url;
        this.mrp = mrp;
        this.discount = discount;
        this.brand = brand;
        // If either price is null, the selling price is mrp itself, which may be null. For
        // example, mrp 500.0 with discount 50.0 gives 450.0, and mrp 500.0 with a null discount
        // gives 500.0.
        this.sellingPrice = mrp == null || discount == null ? mrp : mrp - discount;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getUrl() {
        return url;
    }

    public Double getMrp() {
        return mrp;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    /**
     * Replaces the derived value while leaving mrp and discount as they were.
     */
    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * There is no range check, so zero or negative quantities are stored as given.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getComment() {
        return comment;
    }

    public Long getStock() {
        return stock;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public String getBrand() {
        return brand;
    }

    public boolean isWishlisted() {
        return isWishlisted;
    }

    public void setWishlisted(boolean wishlisted) {
        isWishlisted = wishlisted;
    }
}
