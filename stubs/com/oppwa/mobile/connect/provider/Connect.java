// Stand-in for the HyperPay (OPPWA) mobile SDK's Connect (com.oppwa.mobile), which no registry here
// serves.
package com.oppwa.mobile.connect.provider;

/**
 * It only names the provider modes the app chooses from; no payment server is reached.
 */
public final class Connect {

    private Connect() {
    }

    public enum ProviderMode {
        TEST, LIVE
    }
}
