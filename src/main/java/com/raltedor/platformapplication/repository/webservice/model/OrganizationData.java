/*
 * Holds the organization settings read from JSON. The top level carries the id, logo, https flag,
 * currency and theme. A config object holds nested groups for contact details, order rules,
 * website keys and social handles. Every class has getters only, so values come solely from
 * deserialization. Any missing object reads as null, so each level has to be checked before a
 * nested value is read.
 */
package com.raltedor.platformapplication.repository.webservice.model;

import java.util.List;

/**
 * The organization's settings (GET /api/organization, read by Gson): currency, logo, theme, the
 * https switch, support contacts, order rules, the Google key and social handles.
 */
public class OrganizationData {
    private Long id;
    private String logo;
    /**
     * This is an int rather than a boolean, so Gson expects a number here. A missing value reads
     * as 0.
     */
    private int httpsEnabled;
    private Currency currency;
    private Theme theme;
    /**
     * Maps the JSON key config. It is null when the response has no config object, and each group
     * getter on it is null when that group is absent.
     */
    private Configuration config;

    public Long getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public int getHttpsEnabled() {
        return httpsEnabled;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Theme getTheme() {
        return theme;
    }

    public Configuration getConfig() {
        return config;
    }

    public static class Currency {
        private String symbol;

        public String getSymbol() {
            return symbol;
        }
    }

    public static class Theme {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class Configuration {
        private Basic basic;
        private Order order;
        private Website website;
        private Social social;

        public Basic getBasic() {
            return basic;
        }

        public Order getOrder() {
            return order;
        }

        public Website getWebsite() {
            return website;
        }

        public Social getSocial() {
            return social;
        }
    }

    public static class Basic {
        private String visitAddress;
        private String supportEmail;
        private String supportPhone;
        private String whatsappSupportLink;

        public String getVisitAddress() {
            return visitAddress;
        }

        public String getSupportEmail() {
            return supportEmail;
        }

        public String getSupportPhone() {
            return supportPhone;
        }

        public String getWhatsappSupportLink() {
            return whatsappSupportLink;
        }
    }

    public static class Order {
        /**
         * A missing minimum order value reads as 0.
         */
        private long minimumOrderValue;
        /**
         * An absent list is null, not empty.
         */
        private List<String> paymentMethods;

        public long getMinimumOrderValue() {
            return minimumOrderValue;
        }

        public List<String> getPaymentMethods() {
            return paymentMethods;
        }
    }

    public static class Website {
        private String googleApisKey;

        public String getGoogleApisKey() {
            return googleApisKey;
        }
    }

    public static class Social {
        private String googlePlusHandle;
        private String facebookHandle;
        private String twitterHandle;

        public String getGooglePlusHandle() {
            return googlePlusHandle;
        }

        public String getFacebookHandle() {
            return facebookHandle;
        }

        public String getTwitterHandle() {
            return twitterHandle;
        }
    }
}
