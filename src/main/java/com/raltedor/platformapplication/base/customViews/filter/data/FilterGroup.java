package com.raltedor.platformapplication.base.customViews.filter.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One filter of a product list (e.g. brand): its title, the key it goes under in the filter query
 * and its values. The server sends a filter as [{"slug", "name", "count"}], the price filter as
 * [{"from", "to", "count"}]; a price value's slug is the range, "[from TO to]".
 */
public class FilterGroup {
    private String title;
    private String key;
    private ArrayList<FilterKeyDataHolder> options = new ArrayList<>();

    public FilterGroup() {
    }

    public FilterGroup(String title, String key, ArrayList<FilterKeyDataHolder> options) {
        this.title = title;
        this.key = key;
        this.options = options;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public ArrayList<FilterKeyDataHolder> getOptions() {
        return options;
    }

    public ArrayList<FilterKeyDataHolder> getFilterValues(JSONArray values) {
        ArrayList<FilterKeyDataHolder> holders = new ArrayList<>();
        for (int i = 0; i < values.length(); i++) {
            JSONObject value = values.optJSONObject(i);
            if (value == null) continue;
            holders.add(new FilterKeyDataHolder(value.optString("slug", ""), value.optString("name", ""),
                    value.optInt("count")));
        }
        return holders;
    }

    public ArrayList<FilterKeyDataHolder> getPriceFilterValues(JSONArray values, String currency) {
        ArrayList<FilterKeyDataHolder> holders = new ArrayList<>();
        for (int i = 0; i < values.length(); i++) {
            JSONObject value = values.optJSONObject(i);
            if (value == null) continue;
            long from = value.optLong("from");
            long to = value.optLong("to");
            holders.add(new FilterKeyDataHolder("[" + from + " TO " + to + "]",
                    currency + from + " - " + currency + to, value.optInt("count")));
        }
        return holders;
    }
}
