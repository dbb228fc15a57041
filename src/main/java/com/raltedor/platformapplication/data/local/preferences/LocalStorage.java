/*
 * Wraps the app's default SharedPreferences with typed save and get methods, each using one fixed
 * key. Writes use apply(), which updates the in-memory values at once and writes to disk in the
 * background, so a read right after a save sees the new value. Getters differ on absent keys. Some
 * return null, the support and address getters return an empty string, longs return 0, and the
 * Google key falls back to a key from string resources. clear() wipes everything except a few
 * values it reads first and writes back.
 */
package com.raltedor.platformapplication.data.local.preferences;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.model.AppTheme;
import com.raltedor.platformapplication.model.GooglePlace;
import com.raltedor.towncart.R;

public class LocalStorage {
    private SharedPreferences preferences;
    /**
     * Bundled fallback that getGoogleApiKey returns whenever no key has been saved.
     */
    private String placesApiKey = "";

    public LocalStorage(@NonNull final Application ofApplication) {
        // Uses the app-wide default preferences file, shared with any other code that reads it.
        preferences = PreferenceManager.getDefaultSharedPreferences(ofApplication);
        placesApiKey = ofApplication.getResources().getString(R.string.places_key);
    }

    private void putString(final String key, final String value) {
        // Each call opens its own editor, so two saves are two separate writes.
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void saveAppLogo(@NonNull final String appLogo) {
        putString("app_logo", appLogo);
    }

    public void saveCurrentPlace(final GooglePlace place) {
        final SharedPreferences.Editor editor = preferences.edit();
        // Stored as JSON text; getCurrentPlace parses it back with Gson.
        editor.putString("current_place", new Gson().toJson(place));
        editor.apply();
    }

    public void saveRandomUuid(@NonNull final String randomUuid) {
        putString("RANDOM_UUID", randomUuid);
    }

    public void saveAccessToken(@NonNull final String accessToken) {
        putString("access_token", accessToken);
    }

    public void saveEmail(@NonNull final String email) {
        putString("email", email);
    }

    public void saveFacebookHandle(@NonNull final String handle) {
        putString("facebook_handle", handle);
    }

    public void saveFirebaseToken(@NonNull final String token) {
        putString("FIREBASE_TOKEN", token);
    }

    public void saveGoogleApiKey(@NonNull final String key) {
        putString("google_api_key", key);
    }

    public void saveGooglePlusHandle(@NonNull final String handle) {
        putString("google_plus_handle", handle);
    }

    public void saveLanguage(@NonNull final AccountFragment.Language language) {
        putString("language", language.getCode());
    }

    public void saveLong(@NonNull final String key, final long ofValue) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, ofValue);
        editor.apply();
    }

    public void saveMinimumOrderAmount(final long minimumOrderAmount) {
        saveLong("minimum_order_amount", minimumOrderAmount);
    }

    public void saveOrganizationId(@NonNull final String organizationId) {
        putString("ORGANIZATION_ID", organizationId);
    }

    public void savePassword(@NonNull final String password) {
        putString("password", password);
    }

    public void savePickupLocationId(final Long pickupLocationId) {
        saveLong("PICKUP_LOCATION_ID", pickupLocationId);
    }

    public void saveSupportEmail(@NonNull final String email) {
        putString("support_email", email);
    }

    public void saveSupportPhone(@NonNull final String phoneNumber) {
        putString("support_phone", phoneNumber);
    }

    public void saveAppTheme(@NonNull final AppTheme appTheme) {
        putString("app_theme", appTheme.getCode());
    }

    public void saveTwitterHandle(@NonNull final String handle) {
        putString("twitter_handle", handle);
    }

    public void saveVisitAddress(@NonNull final String address) {
        putString("visit_address", address);
    }

    public void clear() {
        // These values are read before the wipe because clear() removes them; they are written
        // back afterward.
        final AccountFragment.Language language = getLanguage();
        final String appLogo = getAppLogo();
        final String uuid = getRandomUuid();
        final String firebaseToken = getFirebaseToken();
        final AppTheme appTheme;

        // The theme survives clear() only when Arabic support is off. With it on, the theme key
        // stays cleared.
        if (!AppConfig.isArabicEnabled()) {
            appTheme = getAppTheme();
        } else {
            appTheme = null;
        }

        final SharedPreferences.Editor editor = preferences.edit();
        // apply() clears the in-memory map at once, so the saves below land after the wipe and are
        // not lost.
        editor.clear();
        editor.apply();

        if (!AppConfig.isArabicEnabled() && appTheme != null) {
            saveAppTheme(appTheme);
        }

        // A value that was absent comes back as null here, and putting null removes the key, so it
        // stays absent. The language is never null, so it is always rewritten, as en if none was
        // set.
        saveRandomUuid(uuid);

        saveAppLogo(appLogo);
        saveLanguage(language);
        saveFirebaseToken(firebaseToken);
    }

    public void removeGoogleApiKey() {
        // After removal, getGoogleApiKey returns the bundled places key.
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("google_api_key");
        editor.apply();
    }

    @Nullable
    public String getAccessToken() {
        return getString("access_token");
    }

    public String getAppLogo() {
        return getString("app_logo");
    }

    public GooglePlace getCurrentPlace() {
        final Gson json = new Gson();
        final String jsonString = preferences.getString("current_place", "");
        // A missing key reads as "", which gives null instead of a parse.
        if (!jsonString.equals("")) {
            return json.fromJson(jsonString, GooglePlace.class);
        }
        return null;
    }

    public String getRandomUuid() {
        return getString("RANDOM_UUID");
    }

    public String getEmail() {
        return getString("email");
    }

    public String getFacebookHandle() {
        return getString("facebook_handle");
    }

    public String getFirebaseToken() {
        return getString("FIREBASE_TOKEN");
    }

    public String getGoogleApiKey() {
        return getStringOrDefault("google_api_key", placesApiKey);
    }

    public String getGooglePlusHandle() {
        return getString("google_plus_handle");
    }

    public AccountFragment.Language getLanguage() {
        // An absent key gives en. A stored value that is not a Language constant name gives ar
        // when Arabic support is on, otherwise en.
        AccountFragment.Language language = AccountFragment.Language.en;
        final String languageName = getString("language");
        if (languageName != null) {
            try {
                language = AccountFragment.Language.valueOf(languageName);
            } catch (final Exception e) {
                language = AppConfig.isArabicEnabled() ? AccountFragment.Language.ar : AccountFragment.Language.en;
            }
        }
        return language;
    }

    public long getLong(@NonNull final String key) {
        return preferences.getLong(key, 0L);
    }

    public long getLongOrDefault(@NonNull final String key, final long _default) {
        return preferences.getLong(key, _default);
    }

    public long getMinimumOrderAmount() {
        // Returns 0 when no minimum has been saved.
        return getLongOrDefault("minimum_order_amount", 0L);
    }

    @Nullable
    public String getOrganizationId() {
        return getString("ORGANIZATION_ID");
    }

    @Nullable
    public String getPassword() {
        return getString("password");
    }

    /**
     * An absent id comes back as 0, never null.
     */
    public Long getPickupLocationId() {
        return getLong("PICKUP_LOCATION_ID");
    }

    public String getString(@NonNull String key) {
        // Returns null for a missing key.
        return preferences.getString(key, null);
    }

    public String getStringOrDefault(@NonNull final String key, @Nullable final String _default) {
        return preferences.getString(key, _default);
    }

    public String getSupportEmail() {
        // Returns an empty string rather than null when unset, like the phone and visit address
        // getters.
        return getStringOrDefault("support_email", "");
    }

    public String getSupportPhone() {
        return getStringOrDefault("support_phone", "");
    }

    public AppTheme getAppTheme() {
        // The stored text must match an AppTheme constant name for valueOf to succeed. When the
        // key is absent, DEFAULT's toString() is parsed.
        return AppTheme.valueOf(getStringOrDefault("app_theme",
                AppTheme.DEFAULT.toString()));
    }

    public String getTwitterHandle() {
        return getString("twitter_handle");
    }

    public String getVisitAddress() {
        return getStringOrDefault("visit_address", "");
    }
}
