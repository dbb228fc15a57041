package com.raltedor.platformapplication.repository.db.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A link of the navigation drawer's footer as the API sends it (Gson reads the fields by name).
 * Serializable, since the link page receives it in its arguments.
 */
@Entity
public class FooterLink implements Serializable {
    @PrimaryKey
    private long id;
    private String name;
    private String image;
    private String url;

    public FooterLink(long id, String name, String image, String url) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.url = url;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
