// Stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection
// (com.google.firebase:firebase-perf), which no registry here serves.
package com.google.firebase.perf.network;

import android.util.Log;

import java.io.IOException;
import java.net.URLConnection;

/**
 * It records no trace: the URL goes to the log, and the real URLConnection is handed back to do the
 * request.
 */
public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) throws IOException {
        if (connection instanceof URLConnection) {
            Log.d("FirebasePerf", "request " + ((URLConnection) connection).getURL());
        }
        return connection;
    }
}
