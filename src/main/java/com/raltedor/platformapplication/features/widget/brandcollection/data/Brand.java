/*
 * Immutable brand record built by MBrandCollection.getBrand. When a key is missing there, id and
 * productsCount come out as 0 and the strings as "", so brands read that way hold no nulls.
 */
package com.raltedor.platformapplication.features.widget.brandcollection.data;

/** A brand, or the entity of a brand or category page: {"id", "name", "slug", "imageUrl", "productsCount"}. */
public class Brand {
    private final long id;
    private final String name;
    private final String slug;
    private final String imageUrl;
    private final int productsCount;

    public Brand(long id, String name, String slug, String imageUrl, int productsCount) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.imageUrl = imageUrl;
        this.productsCount = productsCount;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getProductsCount() {
        return productsCount;
    }
}
