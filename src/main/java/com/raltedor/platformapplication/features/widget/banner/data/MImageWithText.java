package com.raltedor.platformapplication.features.widget.banner.data;

import org.json.JSONObject;

/**
 * Reads a ImageWithText layout's data:
 * {"imageUrl", "text", "description", "link"}.
 */
public class MImageWithText {
    public static ImageWithText getImageWithText(JSONObject data) {
        return new ImageWithText(data.optString("imageUrl", null), data.optString("text", null),
                data.optString("description", null), data.optString("link", null));
    }
}
