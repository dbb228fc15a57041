package com.raltedor.platformapplication.util;

import org.json.JSONObject;

/**
 * Reads one layout of a page: {"name": type, "title": ..., "data": {...}, "props": {...}}. The
 * props are the query that lists a collection's products (e.g. {"category": "dairy"}).
 */
public class LayoutItemHelper {

    public static String getLayoutType(JSONObject layout) {
        return layout.optString("name", "");
    }

    public static JSONObject getLayoutData(JSONObject layout) {
        JSONObject data = layout.optJSONObject("data");
        return data == null ? new JSONObject() : data;
    }

    public static JSONObject getLayoutProps(JSONObject layout) {
        JSONObject props = layout.optJSONObject("props");
        return props == null ? new JSONObject() : props;
    }

    public static String getLayoutTitle(JSONObject layout) {
        return layout.isNull("title") ? null : layout.optString("title", null);
    }
}
