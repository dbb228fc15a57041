/*
 * Immutable holder for a text banner, filled in by MBannerWithText. Each string is set once and is
 * null when the layout data lacks its key.
 */
package com.raltedor.platformapplication.features.widget.banner.data;

/** A banner with an image, a title and details; a tap opens its link. */
public class BannerWithText {
    private final String imageUrl;
    private final String title;
    private final String details;
    /**
     * The title and details colors, kept as the strings the layout sent. Nothing here parses or
     * checks them.
     */
    private final String textColorForTitle;
    private final String textColorForDesc;
    private final String link;

    public BannerWithText(String imageUrl, String title, String details, String textColorForTitle,
            String textColorForDesc, String link) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.details = details;
        this.textColorForTitle = textColorForTitle;
        this.textColorForDesc = textColorForDesc;
        this.link = link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getTextColorForTitle() {
        return textColorForTitle;
    }

    public String getTextColorForDesc() {
        return textColorForDesc;
    }

    public String getLink() {
        return link;
    }
}
