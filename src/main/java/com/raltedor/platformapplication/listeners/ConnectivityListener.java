package com.raltedor.platformapplication.listeners;

/**
 * Told by NetworkChangeReceiver when the device goes offline and when it is back online.
 */
public interface ConnectivityListener {
    void onNetworkAvailable();

    void onNetworkLost();
}
