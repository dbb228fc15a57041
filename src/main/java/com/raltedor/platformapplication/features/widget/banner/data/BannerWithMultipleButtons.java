/*
 * Immutable holder for a two-button banner, filled in by MBannerWithMultipleButtons. Each of its
 * seven strings is set once and is null when its key is missing from the layout data.
 */
package com.raltedor.platformapplication.features.widget.banner.data;

/** A banner with two buttons, each opening its own link. */
public class BannerWithMultipleButtons {
    private final String imageUrl;
    private final String title;
    private final String details;
    /**
     * Button one's text goes with linkForButtonOne and button two's with linkForButtonTwo. The
     * constructor takes them interleaved as text then link, so swapping arguments would pair a
     * label with the wrong link.
     */
    private final String buttonOneText;
    private final String linkForButtonOne;
    private final String buttonTwoText;
    private final String linkForButtonTwo;

    public BannerWithMultipleButtons(String imageUrl, String title, String details, String buttonOneText,
            String linkForButtonOne, String buttonTwoText, String linkForButtonTwo) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.details = details;
        this.buttonOneText = buttonOneText;
        this.linkForButtonOne = linkForButtonOne;
        this.buttonTwoText = buttonTwoText;
        this.linkForButtonTwo = linkForButtonTwo;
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

    public String getButtonOneText() {
        return buttonOneText;
    }

    public String getLinkForButtonOne() {
        return linkForButtonOne;
    }

    public String getButtonTwoText() {
        return buttonTwoText;
    }

    public String getLinkForButtonTwo() {
        return linkForButtonTwo;
    }
}
