/*
 * Static pass-throughs from a resource id to the platform: strings and format strings go through
 * Context.getString, colours through ContextCompat.getColor.
 */
package com.raltedor.platformapplication.common.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Strings and colours from the app's resources.
 */
public class ResourceUtils {

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String formatString(Context context, int resId, Object... args) {
        return context.getString(resId, args);
    }

    /**
     * Gives the same result as formatString; the varargs array is handed on whole, so each element
     * fills one placeholder of the format string.
     */
    public static String getFormattedString(Context context, int resId, Object... args) {
        return formatString(context, resId, args);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
