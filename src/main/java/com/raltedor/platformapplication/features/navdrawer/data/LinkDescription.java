package com.raltedor.platformapplication.features.navdrawer.data;

/**
 * The page behind a footer link (GET /api/layout/page?url=..., read by Gson).
 */
public class LinkDescription {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
