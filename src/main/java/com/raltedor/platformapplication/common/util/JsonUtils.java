package com.raltedor.platformapplication.common.util;

import com.raltedor.platformapplication.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Null-safe reads of the server's JSON: a missing object or array reads as an empty one (so callers
 * can test length()), a missing value as null, the given default, 0 or false. Only
 * requireJsonObject and optJSONObject tell a missing object apart.
 */
public class JsonUtils {

    public static JSONObject getJsonObject(JSONObject json, String key) {
        JSONObject value = optJSONObject(json, key);
        return value == null ? new JSONObject() : value;
    }

    public static JSONObject getJSONObject(JSONObject json, String key) {
        return getJsonObject(json, key);
    }

    public static JSONObject getNestedObject(JSONObject json, String key) {
        return getJsonObject(json, key);
    }

    /** The object under key, or null when there is none. */
    public static JSONObject optJSONObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    /** The object under key; its absence is an ApiException. */
    public static JSONObject requireJsonObject(JSONObject json, String key) throws ApiException {
        JSONObject value = optJSONObject(json, key);
        if (value == null) {
            throw new ApiException("Missing " + key + " in the server's answer");
        }
        return value;
    }

    public static JSONArray getJsonArray(JSONObject json, String key) {
        JSONArray value = json == null ? null : json.optJSONArray(key);
        return value == null ? new JSONArray() : value;
    }

    public static JSONArray getJSONArray(JSONObject json, String key) {
        return getJsonArray(json, key);
    }

    public static String getString(JSONObject json, String key) {
        return getString(json, key, null);
    }

    public static String getString(JSONObject json, String key, String defaultValue) {
        return json == null || json.isNull(key) ? defaultValue : json.optString(key, defaultValue);
    }

    public static String getStringOrDefault(JSONObject json, String key, String defaultValue) {
        return getString(json, key, defaultValue);
    }

    public static String optString(JSONObject json, String key, String defaultValue) {
        return getString(json, key, defaultValue);
    }

    public static int getInt(JSONObject json, String key, int defaultValue) {
        return json == null ? defaultValue : json.optInt(key, defaultValue);
    }

    public static long getLong(JSONObject json, String key) {
        return json == null ? 0 : json.optLong(key);
    }

    public static double getDouble(JSONObject json, String key) {
        return json == null ? 0 : json.optDouble(key, 0);
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return json != null && json.optBoolean(key);
    }
}
