package com.raltedor.platformapplication.base.customViews.filter.data;

/** One value of a filter: the slug the server filters by, its label and how many products have it. */
public class FilterKeyDataHolder {
    private final String slug;
    private final String name;
    private final int count;

    public FilterKeyDataHolder(String slug, String name, int count) {
        this.slug = slug;
        this.name = name;
        this.count = count;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
