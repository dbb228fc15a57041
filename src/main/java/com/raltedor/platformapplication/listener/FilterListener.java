package com.raltedor.platformapplication.listener;

import com.raltedor.platformapplication.base.customViews.filter.data.FilterSelectionItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The filter sheet's two outcomes: the selections to apply, keyed by filter group, or closing it.
 */
public interface FilterListener {
    void applyFilter(HashMap<String, ArrayList<FilterSelectionItem>> filters);

    void dismissFilter();
}
