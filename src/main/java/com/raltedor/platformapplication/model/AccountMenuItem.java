package com.raltedor.platformapplication.model;

/**
 * One tile of the account menu: icon, label and the tag the click handler switches on.
 */
public class AccountMenuItem {
    private final int icon;
    private final int title;
    private final String tag;

    public AccountMenuItem(int icon, int title, String tag) {
        this.icon = icon;
        this.title = title;
        this.tag = tag;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }
}
