package com.raltedor.platformapplication.features.widget.imageslideshow.data;

/** One slide: its image, its link, and the width/height ratio the slideshow shows it at. */
public class ImageSlideShow {
    private final String imageUrl;
    private final String link;
    private float scale;

    public ImageSlideShow(String imageUrl, String link) {
        this.imageUrl = imageUrl;
        this.link = link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
