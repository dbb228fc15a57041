package com.raltedor.platformapplication.listener;

/**
 * Receives the sort key chosen in the sort sheet.
 */
public interface SortListener {
    void applySort(String sortBy);
}
