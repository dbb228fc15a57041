/*
 * Maps a layout's data object onto BannerWithText, one key per field. The data object must not be
 * null.
 */
package com.raltedor.platformapplication.features.widget.banner.data;

import org.json.JSONObject;

/**
 * Reads a BannerWithText layout's data:
 * {"imageUrl", "title", "details", "textColorForTitle", "textColorForDesc", "link"}.
 */
public class MBannerWithText {
    public static BannerWithText getData(JSONObject data) {
        // A missing key leaves that field null, including the two color strings.
        return new BannerWithText(data.optString("imageUrl", null), data.optString("title", null),
                data.optString("details", null), data.optString("textColorForTitle", null),
                data.optString("textColorForDesc", null), data.optString("link", null));
    }
}
