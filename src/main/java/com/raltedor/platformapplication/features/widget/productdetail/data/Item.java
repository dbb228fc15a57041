/*
 * Mutable model of a product or a variant. The constructor takes every parsed field, and
 * afterwards only the selected variant, url, quantity and wishlisted change. The raw JSON in data
 * and parentData travels with the parsed fields, so readers can still reach keys with no field of
 * their own. Prices and stock are stored as primitives and returned boxed.
 */
package com.raltedor.platformapplication.features.widget.productdetail.data;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A product, or one of its variants, as MItem reads it from the server. A product's variants are
 * Items too; one of them is the selected one (selectedVariantId). quantity and wishlisted are the
 * cart and wishlist state the screens put on it.
 */
public class Item {

    /**
     * Distinguishes a product from one of its variants.
     */
    public enum ITEM_TYPE {PRODUCT, VARIANT}

    private long id;
    private long itemId;
    private String name;
    private String fullName;
    private boolean hasVariants;
    /**
     * Among the identity fields, this is the only one with a setter, so the chosen variant can
     * change after construction.
     */
    private long selectedVariantId;
    private ITEM_TYPE itemType;
    /**
     * May be null or empty. getImageUrl handles both.
     */
    private ArrayList<String> images;
    private String url;
    private double mrp;
    private double discount;
    private double sellingPrice;
    private double weight;
    private ArrayList<Item> variants;
    private int uniqueId;
    private long stock;
    private String description;
    /** This item's own JSON. */
    public JSONObject data;
    /** The JSON of the product this item belongs to (the item's own for a product). */
    public JSONObject parentData;
    private String brand;
    /** True when the server sent prices for the store, so the item can be sold. */
    public boolean shouldShowProduct;
    private String category;
    private boolean soldByWeight;
    private double unit;
    /**
     * quantity and wishlisted are not constructor arguments. They start at 0 and false, and only
     * their setters change them.
     */
    private int quantity;
    private boolean wishlisted;

    public Item(long id, long itemId, String name, String fullName, boolean hasVariants, long selectedVariantId,
                ITEM_TYPE itemType, ArrayList<String> images, String url, double mrp, double discount,
                double sellingPrice, double weight, ArrayList<Item> variants, int uniqueId, long stock,
                String description, JSONObject data, JSONObject parentData, String brand,
                boolean isFoundSpecificStore, String category, boolean soldByWeight, double unit) {
        this.id = id;
        this.itemId = itemId;
        this.name = name;
        this.fullName = fullName;
        this.hasVariants = hasVariants;
        this.selectedVariantId = selectedVariantId;
        this.itemType = itemType;
        this.images = images;
        this.url = url;
        this.mrp = mrp;
        this.discount = discount;
        this.sellingPrice = sellingPrice;
        this.weight = weight;
        this.variants = variants;
        this.uniqueId = uniqueId;
        this.stock = stock;
        this.description = description;
        this.data = data;
        this.parentData = parentData;
        this.brand = brand;
        // The constructor's isFoundSpecificStore parameter fills the public shouldShowProduct
        // field.
        this.shouldShowProduct = isFoundSpecificStore;
        this.category = category;
        this.soldByWeight = soldByWeight;
        this.unit = unit;
    }

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public boolean isHasVariants() {
        return hasVariants;
    }

    public long getSelectedVariantId() {
        return selectedVariantId;
    }

    /**
     * Changes which variant counts as selected. The variants list itself stays as it was given.
     */
    public void setSelectedVariantId(long selectedVariantId) {
        this.selectedVariantId = selectedVariantId;
    }

    public ITEM_TYPE getItemType() {
        return itemType;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    /** The first image, or "" when there is none. */
    public String getImageUrl() {
        // For example images [a, b] gives a. A null or empty list gives "".
        return images != null && !images.isEmpty() ? images.get(0) : "";
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Boxed from a primitive field, so it is never null. The same holds for the discount and
     * selling price.
     */
    public Double getMrp() {
        return mrp;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public double getWeight() {
        return weight;
    }

    public ArrayList<Item> getVariants() {
        return variants;
    }

    public int getUniqueId() {
        return uniqueId;
    }

    /**
     * Boxed from a primitive field, so it is never null.
     */
    public Long getStock() {
        return stock;
    }

    public String getDescription() {
        return description;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
    }

    public boolean isSoldByWeight() {
        return soldByWeight;
    }

    public double getUnit() {
        return unit;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        // Only this setter sets the count. No other code here changes it.
        this.quantity = quantity;
    }

    public boolean isWishlisted() {
        return wishlisted;
    }

    public void setWishlisted(boolean wishlisted) {
        this.wishlisted = wishlisted;
    }
}
