package com.raltedor.platformapplication.base.configurations;

/**
 * The flavour switches, in one place. The defaults describe this build (R package
 * com.raltedor.towncart): its own flavour, one country, English, the single-page activity, delivery
 * and pickup, no auth provider. Each switch is a plain field, so a test can set the other side.
 */
public class AppConfig {

    public static boolean customFlavor = true;
    public static boolean singlePageEnabled = true;
    public static boolean multiCountry = false;
    public static boolean localPhoneFormat = false;
    public static boolean arabicEnabled = false;
    public static boolean arabicVariant = false;
    public static boolean languageSelectionEnabled = false;
    public static boolean authProviderRequired = false;
    public static boolean tmFlavour = false;
    public static boolean featureEnabled = false;
    public static boolean enabled = false;
    public static boolean altLayout = false;
    public static boolean pickupOnly = false;
    public static boolean brandFilterOnly = false;
    public static boolean productCountHidden = false;
    public static boolean testEnvironment = false;
    public static boolean wishlistEnabled = true;

    public static boolean isCustomFlavor() {
        return customFlavor;
    }

    public static boolean isSinglePageEnabled() {
        return singlePageEnabled;
    }

    public static boolean isMultiCountry() {
        return multiCountry;
    }

    public static boolean isLocalPhoneFormat() {
        return localPhoneFormat;
    }

    public static boolean isArabicEnabled() {
        return arabicEnabled;
    }

    public static boolean isArabicVariant() {
        return arabicVariant;
    }

    public static boolean isLanguageSelectionEnabled() {
        return languageSelectionEnabled;
    }

    public static boolean requiresAuthProvider() {
        return authProviderRequired;
    }

    public static boolean isTmFlavour() {
        return tmFlavour;
    }

    public static boolean isTmApp() {
        return tmFlavour;
    }

    public static boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isAltLayout() {
        return altLayout;
    }

    public static boolean isPickupOnly() {
        return pickupOnly;
    }

    public static boolean isBrandFilterOnly() {
        return brandFilterOnly;
    }

    public static boolean isProductCountHidden() {
        return productCountHidden;
    }

    public static boolean isTestEnvironment() {
        return testEnvironment;
    }

    /** Whether the app offers the wishlist (Config takes it when the app's graph makes it). */
    public static boolean isWishlistEnabled() {
        return wishlistEnabled;
    }
}
