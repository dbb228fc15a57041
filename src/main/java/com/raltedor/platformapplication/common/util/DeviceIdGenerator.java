package com.raltedor.platformapplication.common.util;

import android.os.Build;

import java.util.UUID;

/**
 * A new random device id, and the device facts sent when it is registered.
 */
public class DeviceIdGenerator {

    public static String generate() {
        return UUID.randomUUID().toString();
    }

    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
