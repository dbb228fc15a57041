/*
 * Lists the app's color themes, each with an uppercase code, and maps each theme to an Android
 * style resource with or without an action bar. isSupportedTheme checks a raw code string against
 * those codes without regard to case.
 */
package com.raltedor.platformapplication.model;

import com.raltedor.towncart.R;

public enum AppTheme {
    EMERALD("EMERALD"),
    RUBY("RUBY"),
    SAPPHIRE("SAPPHIRE"),
    DEFAULT("DEFAULT"),
    FASHION("FASHION"),
    WHITE("WHITE");

    public String code;

    AppTheme(String code) {
        this.code = code;
    }

    /**
     * The input is uppercased and then compared with each constant's code, so "ruby" matches RUBY.
     * A null code returns false before any comparison.
     */
    public static boolean isSupportedTheme(String code) {
        if (code == null)
            return false;
        AppTheme[] themes = values();
        for (AppTheme theme : themes) {
            if (theme.code.equals(code.toUpperCase()))
                return true;
        }
        return false;
    }

    public String getCode() {
        return code;
    }

    public int getStyle(boolean isWithActionBar) {
        switch (this) {
            case RUBY:
                return isWithActionBar ? R.style.AppTheme_Ruby : R.style.AppTheme_Ruby_NoActionBar;
            case EMERALD:
            // WHITE has no styles of its own and returns the Emerald styles, so it looks the same
            // as EMERALD.
            case WHITE:
                return isWithActionBar ? R.style.AppTheme_Emerald : R.style.AppTheme_Emerald_NoActionBar;
            case SAPPHIRE:
                return isWithActionBar ? R.style.AppTheme_Sapphire : R.style.AppTheme_Sapphire_NoActionBar;
            case FASHION:
                return isWithActionBar ? R.style.AppTheme_Fashion : R.style.AppTheme_Fashion_NoActionBar;
            case DEFAULT:
                return isWithActionBar ? R.style.AppTheme_Default : R.style.AppTheme_Default_NoActionBar;
            // All six constants have their own case, so this branch runs only for a constant added
            // later without a case, which then gets the default styles.
            default:
                return isWithActionBar ? R.style.AppTheme_Default : R.style.AppTheme_Default_NoActionBar;
        }

    }
}
