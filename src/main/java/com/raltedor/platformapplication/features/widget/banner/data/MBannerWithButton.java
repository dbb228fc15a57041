package com.raltedor.platformapplication.features.widget.banner.data;

import org.json.JSONObject;

/**
 * Reads a BannerWithButton layout's data:
 * {"imageUrl", "title", "details", "buttonText", "link"}.
 */
public class MBannerWithButton {
    public static BannerWithButton getData(JSONObject data) {
        return new BannerWithButton(data.optString("imageUrl", null), data.optString("title", null),
                data.optString("details", null), data.optString("buttonText", null), data.optString("link",
                null));
    }
}
