package com.raltedor.platformapplication.repository.db.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A received push notification kept for the notification page. A new one has no id; the database
 * gives it the next row id.
 */
@Entity
public class Notification {
    public String title;
    @NonNull
    public String description;
    public String imageUrl;
    public long timestamp;
    public boolean isSeen;
    public String deepLink;
    public String notificationType;
    @PrimaryKey
    public Long id;

    public Notification(String title, @NonNull String description, String imageUrl, long timestamp, String deepLink,
                        String notificationType) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.timestamp = timestamp;
        this.deepLink = deepLink;
        this.notificationType = notificationType;
    }

    public Long getId() {
        return id;
    }
}
