/*
 * Builds the API base URL from the shared host, reading Config's HTTPS flag on each call to choose
 * https or http.
 */
package com.raltedor.platformapplication.network.task;

import com.raltedor.platformapplication.base.configurations.Config;

public class ApiHostProvider {
    private Config config;

    @SuppressWarnings("FieldMayBeFinal")
    public static String defaultHost = "www.store.example";

    public ApiHostProvider(Config config) {
        this.config = config;
    }

    public String getBaseUrl() {
        if (config.isHttpsEnabled()) {
            return "https://" + defaultHost;
        }
        return "http://" + defaultHost;
    }
}
