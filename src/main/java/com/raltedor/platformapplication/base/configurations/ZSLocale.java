/*
 * Translates a UI text through Firebase Remote Config when Arabic support is enabled. The named
 * remote parameter holds a JSON object keyed by the original text, and each entry holds one value
 * per language name. A missing or unparsable parameter, or text with no entry, returns the text
 * unchanged.
 */
package com.raltedor.platformapplication.base.configurations;

import androidx.annotation.Keep;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.platformapplication.exception.ApiException;
import com.raltedor.platformapplication.common.util.JsonUtils;

import org.json.JSONObject;

@Keep
public class ZSLocale {
    public static final String REMOTE_COLLECTION_HEADERS = "server_collection_headers";
    public static final String REMOTE_ERROR_MESSAGES = "server_error_messages";

    public static String getArabicText(final String collectionName, final String text,
                                       final AccountFragment.Language language) {

        // With Arabic support off, no remote lookup is made at all.
        if (!AppConfig.isArabicEnabled()) {
            return text;
        }

        JSONObject object;

        try {
            final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            object = new JSONObject(remoteConfig.getString(collectionName));
        } catch (Exception e) {
            object = new JSONObject();
        }

        // For example, text "Home" with language ar reads the "ar" field of the entry stored under
        // "Home".
        if (object.has(text)) {
            JSONObject jsonObject;
            try {
                jsonObject = JsonUtils.requireJsonObject(object, text);
            } catch (ApiException e) {
                jsonObject = new JSONObject();
            }
            return JsonUtils.getString(jsonObject, language.name(), text);
        }
        return text;
    }
}
