/*
 * Immutable holder for an image with text, filled in by MImageWithText from the layout data's four
 * keys. A missing key leaves its field null.
 */
package com.raltedor.platformapplication.features.widget.banner.data;

/** An image with a text and a description; a tap opens its link. */
public class ImageWithText {
    private final String imageUrl;
    private final String text;
    private final String description;
    private final String link;

    public ImageWithText(String imageUrl, String text, String description, String link) {
        this.imageUrl = imageUrl;
        this.text = text;
        this.description = description;
        this.link = link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }
}
