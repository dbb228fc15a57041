package com.raltedor.platformapplication.common.util;

/** Times as the server takes them. */
public class TimeUtils {

    /** Epoch milliseconds as epoch seconds. */
    public static long toTimestamp(long millis) {
        return millis / 1000;
    }
}
