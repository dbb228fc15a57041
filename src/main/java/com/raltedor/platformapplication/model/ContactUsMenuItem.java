package com.raltedor.platformapplication.model;

/**
 * One entry of the contact-us menu: its label and the icons for the selected and other states.
 */
public class ContactUsMenuItem {
    private final int menuText;
    private final int activeIcon;
    private final int inActiveIcon;

    public ContactUsMenuItem(int menuText, int activeIcon, int inActiveIcon) {
        this.menuText = menuText;
        this.activeIcon = activeIcon;
        this.inActiveIcon = inActiveIcon;
    }

    public int getMenuText() {
        return menuText;
    }

    public int getActiveIcon() {
        return activeIcon;
    }

    public int getInActiveIcon() {
        return inActiveIcon;
    }
}
