/*
 * Maps a layout's data object directly onto BannerWithMultipleButtons, without checks. The data
 * object itself must not be null.
 */
package com.raltedor.platformapplication.features.widget.banner.data;

import org.json.JSONObject;

/**
 * Reads a BannerWithMultipleButtons layout's data:
 * {"imageUrl", "title", "details", "buttonOneText", "linkForButtonOne", "buttonTwoText", "linkForButtonTwo"}.
 */
public class MBannerWithMultipleButtons {
    public static BannerWithMultipleButtons getData(JSONObject data) {
        // A missing key gives null, not an empty string. The argument order follows the
        // constructor's text/link pairs.
        return new BannerWithMultipleButtons(data.optString("imageUrl", null), data.optString("title", null),
                data.optString("details", null), data.optString("buttonOneText", null),
                data.optString("linkForButtonOne", null), data.optString("buttonTwoText", null),
                data.optString("linkForButtonTwo", null));
    }
}
