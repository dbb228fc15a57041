/*
 * Immutable pair of a title and a brand list built by MBrandCollection. The title can be null, but
 * the list from there is never null.
 */
package com.raltedor.platformapplication.features.widget.brandcollection.data;

import java.util.List;

/** The brands of a BrandCollection layout and its title. */
public class BrandCollection {
    private final String collectionTitle;
    private final List<Brand> brands;

    public BrandCollection(String collectionTitle, List<Brand> brands) {
        this.collectionTitle = collectionTitle;
        this.brands = brands;
    }

    public String getCollectionTitle() {
        return collectionTitle;
    }

    public List<Brand> getBrands() {
        return brands;
    }
}
