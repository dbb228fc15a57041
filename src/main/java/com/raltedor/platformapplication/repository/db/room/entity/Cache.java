/*
 * Holds one stored response together with the build version code and timestamp recorded for it.
 * Values are set only through the constructor and read only through getters.
 */
package com.raltedor.platformapplication.repository.db.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stored response, keyed by the url it came from, with the build that stored it.
 */
@Entity
public class Cache {
    /**
     * Because the url is the primary key, storing a second response for the same url either
     * replaces the existing row or conflicts with it, depending on the insert's conflict rule.
     */
    @PrimaryKey
    @NonNull
    private String url;
    private String response;
    private Long buildVersionCode;
    private Long timestamp;

    public Cache(@NonNull String url, String response, Long buildVersionCode, Long timestamp) {
        this.url = url;
        this.response = response;
        this.buildVersionCode = buildVersionCode;
        this.timestamp = timestamp;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    public String getResponse() {
        return response;
    }

    public Long getBuildVersionCode() {
        return buildVersionCode;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
