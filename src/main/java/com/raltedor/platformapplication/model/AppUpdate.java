/*
 * Holds the app-update data for an app: its name, the latest version and the last supported
 * version. It is built either directly or from a JSONObject, and Gson maps the same keys through
 * its annotations.
 */
package com.raltedor.platformapplication.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raltedor.platformapplication.common.util.JsonUtils;

import org.json.JSONObject;

@Keep
public class AppUpdate {

    @Expose
    @SerializedName("latestVersion")
    private int latestVersion;

    @Expose
    @SerializedName("lastSupportedVersion")
    private int lastSupportedVersion;

    @Expose
    @SerializedName("name")
    private String appName;

    public AppUpdate(String appName, int latestVersion, int lastSupportedVersion) {
        this.appName = appName;
        this.latestVersion = latestVersion;
        this.lastSupportedVersion = lastSupportedVersion;
    }

    /**
     * If a version key is missing, getInt's default turns it into -1. Callers comparing version
     * numbers must therefore treat -1 as "not given".
     */
    public static AppUpdate create(JSONObject obj) {
        String appName = JsonUtils.getString(obj,"name");
        int lastVersion = JsonUtils.getInt(obj, "latestVersion", -1);
        int minimumVersion = JsonUtils.getInt(obj, "lastSupportedVersion", -1);
        return new AppUpdate(appName, lastVersion, minimumVersion);
    }

    public String getAppName() {
        return appName;
    }

    public int getLastSupportedVersion() {
        return lastSupportedVersion;
    }

    public int getLatestVersion() {
        return latestVersion;
    }

}
