/*
 * Immutable holder for a one-button banner's image, texts and link, filled in by
 * MBannerWithButton. Each field is set once in the constructor, and any of them is null when the
 * layout data leaves out its key.
 */
package com.raltedor.platformapplication.features.widget.banner.data;

/** A banner with one button that opens its link. */
public class BannerWithButton {
    private final String imageUrl;
    private final String title;
    private final String details;
    private final String buttonText;
    private final String link;

    public BannerWithButton(String imageUrl, String title, String details, String buttonText, String link) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.details = details;
        this.buttonText = buttonText;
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

    public String getButtonText() {
        return buttonText;
    }

    public String getLink() {
        return link;
    }
}
