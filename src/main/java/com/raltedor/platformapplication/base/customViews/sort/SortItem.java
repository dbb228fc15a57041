/*
 * An immutable holder: the label is set once by the constructor and only read after.
 */
package com.raltedor.platformapplication.base.customViews.sort;

/** A sort option's label. */
public class SortItem {
    private final String text;

    public SortItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
