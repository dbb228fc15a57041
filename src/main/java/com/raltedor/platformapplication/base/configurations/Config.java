/*
 * Holds the store's settings for the running app. initConfigurations takes the organization data
 * and splits it over two places. Currency, HTTPS flag, payment methods, online-payment flag and
 * WhatsApp link live only in this object's fields. Logo, support contacts, visit address,
 * organization id, minimum order, Google key, social handles and theme go to LocalStorage. In a
 * new process the fields start at their defaults until initConfigurations runs again, while
 * getters backed by LocalStorage return what was last saved.
 */
package com.raltedor.platformapplication.base.configurations;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.libraries.places.api.model.Place;
import com.raltedor.platformapplication.data.local.preferences.LocalStorage;
import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.model.AppTheme;
import com.raltedor.platformapplication.repository.webservice.model.OrganizationData;

import java.util.ArrayList;

@Keep
public class Config {

    private LocalStorage localStorage;
    /**
     * Default currency symbol, used until initConfigurations replaces it with the organization's
     * symbol.
     */
    private String CURRENCY = "\u20B9";
    /**
     * Defaults to HTTPS; setHttpsState turns it off only for a zero state.
     */
    private boolean httpsEnabled = true;
    private boolean onlinePaymentEnabled = false;
    /**
     * Grows across calls to setPaymentMethodsList and is never cleared here.
     */
    private ArrayList<String> paymentMethodsList = new ArrayList<>();
    private boolean isWishlistEnabled = false;
    private static Place currentPlace;
    private Address preferredDeliveryAddress;
    private boolean isFashionThemeEnabled = false;
    /**
     * Only setCurrentTheme sets this; the theme that initConfigurations saves to LocalStorage does
     * not feed it.
     */
    private AppTheme currentTheme;
    private String whatsAppLink;

    public Config(LocalStorage localStorage) {
        this.localStorage = localStorage;
    }

    public String getAppLogo() {
        return localStorage.getAppLogo();
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public AppTheme getCurrentTheme() {
        // Falls back to DEFAULT while no theme has been set in memory.
        return currentTheme == null ? AppTheme.DEFAULT : currentTheme;
    }

    public ArrayList<String> getPaymentMethodList() {
        // Returns the live list, so a caller's changes change this configuration too.
        return paymentMethodsList;
    }

    public Address getSelectedDeliveryAddress() {
        return preferredDeliveryAddress;
    }

    public String getSupportEmail() {
        return localStorage.getSupportEmail();
    }

    public String getSupportPhone() {
        return localStorage.getSupportPhone();
    }

    public String getVisitAddress() {
        return localStorage.getVisitAddress();
    }

    public String getWhatsAppLink() {
        return whatsAppLink;
    }

    public void initConfigurations(@NonNull final OrganizationData organizationData) {
        // The id is stored as text, so id 42 becomes "42".
        localStorage.saveOrganizationId(String.valueOf(organizationData.getId()));
        setCURRENCY(organizationData.getCurrency().getSymbol());

        final String logo = organizationData.getLogo();
        // A null logo leaves the stored logo unchanged, and the same rule holds for each basic
        // field below.
        if (logo != null) {
            setAppLogo(logo);
        }

        final OrganizationData.Basic basicConfiguration = organizationData.getConfig().getBasic();

        if (basicConfiguration != null) {
            if (basicConfiguration.getVisitAddress() != null) {
                setVisitAddress(basicConfiguration.getVisitAddress());
            }

            if (basicConfiguration.getSupportEmail() != null) {
                setSupportEmail(basicConfiguration.getSupportEmail());
            }

            if (basicConfiguration.getSupportPhone() != null) {
                setSupportPhone(basicConfiguration.getSupportPhone());
            }

            // An empty link is skipped as well as a null one, which leaves the previous link in
            // place.
            if (basicConfiguration.getWhatsappSupportLink() != null
                    && basicConfiguration.getWhatsappSupportLink().length() > 0) {
                setWhatsAppLink(basicConfiguration.getWhatsappSupportLink());
            }
        }

        // A state of 1 gives HTTPS and 0 gives HTTP; any nonzero value counts as enabled.
        setHttpsState(organizationData.getHttpsEnabled());

        if (organizationData.getConfig().getOrder() != null) {
            localStorage.saveMinimumOrderAmount(organizationData.getConfig().getOrder()
                    .getMinimumOrderValue());
        }

        setPaymentMethodsList(organizationData);

        if (organizationData.getConfig().getWebsite() != null) {
            // The old key is removed first. If the server sends no key or an empty one,
            // LocalStorage.getGoogleApiKey then falls back to its bundled places key.
            localStorage.removeGoogleApiKey();
            final String googleApiKey = organizationData.getConfig().getWebsite()
                    .getGoogleApisKey();
            if (googleApiKey != null && !googleApiKey.equals("") && !googleApiKey.isEmpty()) {
                localStorage.saveGoogleApiKey(googleApiKey);
            }
        }
        // Must run after setPaymentMethodsList. It only ever switches online payment on, never
        // back off.
        if (!AppConfig.isArabicEnabled() && paymentMethodsList.contains("ONLINE")) {
            setOnlinePaymentStatus(true);
        }

        if (organizationData.getConfig().getSocial() != null) {
            localStorage.saveGooglePlusHandle(organizationData.getConfig().getSocial()
                    .getGooglePlusHandle());
            localStorage.saveFacebookHandle(organizationData.getConfig().getSocial()
                    .getFacebookHandle());
            localStorage.saveTwitterHandle(organizationData.getConfig().getSocial()
                    .getTwitterHandle());
        }
        final OrganizationData.Theme appTheme = organizationData.getTheme();
        if (appTheme != null && appTheme.getName() != null) {
            // An empty theme name maps to DEFAULT's code, and the result is upper-cased, so
            // "fashion" becomes "FASHION" before the support check. A name that fails
            // isSupportedTheme is saved as DEFAULT. A null theme or a null name leaves the stored
            // theme as it was.
            final String theme = (TextUtils.isEmpty(appTheme.getName())
                    ? AppTheme.DEFAULT.getCode()
                    : appTheme.getName()).toUpperCase();
            if (!AppTheme.isSupportedTheme(theme)) {
                localStorage.saveAppTheme(AppTheme.DEFAULT);
            } else {
                final AppTheme currentTheme = AppTheme.valueOf(theme);
                localStorage.saveAppTheme(currentTheme);
            }
        }
    }

    public boolean isFashionTheme() {
        // True only when the in-memory theme's name equals FASHION's code and
        // setFashionThemeEnabled(true) has been called.
        return getCurrentTheme().name().equals(AppTheme.FASHION.getCode()) && isFashionThemeEnabled;
    }

    public boolean isHttpsEnabled() {
        return httpsEnabled;
    }

    public boolean isOnlinePaymentEnabled() {
        return onlinePaymentEnabled;
    }

    public boolean isWishlistEnabled() {
        return isWishlistEnabled;
    }

    public void setAppLogo(final String appLogo) {
        localStorage.saveAppLogo(appLogo);
    }

    public void setCURRENCY(final String CURRENCY) {
        this.CURRENCY = CURRENCY;
    }

    public void setCurrentTheme(final AppTheme currentTheme) {
        this.currentTheme = currentTheme;
    }

    public void setFashionThemeEnabled(final boolean fashionThemeEnabled) {
        isFashionThemeEnabled = fashionThemeEnabled;
    }

    public void setHttpsState(final int httpsState) {
        this.httpsEnabled = httpsState != 0;
    }

    public void setOnlinePaymentStatus(final boolean status) {
        this.onlinePaymentEnabled = status;
    }

    public void setPaymentMethodsList(@NonNull final OrganizationData organizationData) {
        // Without an order section, the list is left as it is.
        if (organizationData.getConfig().getOrder() != null) {
            // Card variants collapse to one entry each. For example, ["CREDIT_CARD", "DEBIT_CARD",
            // "CASH", "CASH"] adds "CREDIT", "DEBIT" and "CASH" once each, and entries already in
            // the list are not added again. The CREDIT test comes first, so a name containing both
            // words counts as CREDIT.
            for (String paymentMethod : organizationData.getConfig().getOrder()
                    .getPaymentMethods()) {
                if (paymentMethod.contains("CREDIT")) {
                    if (!paymentMethodsList.contains("CREDIT")) {
                        paymentMethodsList.add("CREDIT");
                    }
                } else if (paymentMethod.contains("DEBIT")) {
                    if (!paymentMethodsList.contains("DEBIT")) {
                        paymentMethodsList.add("DEBIT");
                    }
                } else {
                    if (!paymentMethodsList.contains(paymentMethod)) {
                        paymentMethodsList.add(paymentMethod);
                    }
                }
            }
        }
    }

    public void setSelectedDeliveryAddress(Address preferredDeliveryAddress) {
        this.preferredDeliveryAddress = preferredDeliveryAddress;
    }

    public void setSupportEmail(final String email) {
        localStorage.saveSupportEmail(email);
    }

    public void setSupportPhone(final String phoneNumber) {
        localStorage.saveSupportPhone(phoneNumber);
    }

    public void setVisitAddress(final String visitAddress) {
        localStorage.saveVisitAddress(visitAddress);
    }

    public void setWhatsAppLink(String whatsAppLink) {
        this.whatsAppLink = whatsAppLink;
    }

    public void setWishlistEnabled(final boolean status) {
        this.isWishlistEnabled = status;
    }
}
