/*
 * Turns connectivity broadcasts into edge-triggered listener calls. It remembers whether the
 * device was last seen online and notifies only on a change: onNetworkAvailable when a connection
 * returns and onNetworkLost when it goes.
 */
package com.raltedor.platformapplication.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.raltedor.platformapplication.listeners.ConnectivityListener;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private ConnectivityListener connectivityListener;

    /**
     * Starts true, so a first broadcast while online triggers nothing, while a first broadcast
     * while offline reports a loss.
     */
    private boolean wasConnected = true;

    public NetworkChangeReceiver(ConnectivityListener connectivityListener) {
        this.connectivityListener = connectivityListener;
    }

    private boolean isOnline(Context context) {
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Counts as offline when there is no active network or the active one is not connected.
        return (connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isConnected());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isOnline(context)) {
            if (!wasConnected) {
                wasConnected = true;
                connectivityListener.onNetworkAvailable();
            }
        }

        if (!isOnline(context) && wasConnected) {
            wasConnected = false;
            connectivityListener.onNetworkLost();
        }
    }
}
