/*
 * Wraps one private preference file in a singleton that App creates at start. Every getter reads
 * the file, and every setter writes with apply, so later reads see the value at once while the
 * disk write happens in the background.
 */
package com.Welrerio.LEDWifiMagicColor.Common;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings and the device names (keyed by device id), in SharedPreferences. */
public final class AppSettings {
    /**
     * Device names are stored under "DEVICE_NAME_" followed by the device id, so the id "X1" gives
     * the key "DEVICE_NAME_X1".
     */
    private static final String QUICK_START = "QUICK_START", DISCOVERY_ADDRESS = "DISCOVERY_ADDRESS", NAME = "DEVICE_NAME_";
    private static AppSettings instance;
    private final SharedPreferences prefs;

    private AppSettings(Context context) {
        prefs = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
    }

    public static AppSettings getInstance() {
        return instance;
    }

    /**
     * Each call replaces the instance; getInstance returns null before the first call.
     */
    public static void init(Context context) {
        instance = new AppSettings(context);
    }

    /**
     * A key never set reads as true, so a flag such as "NEW_APP_EXPLAIN" stays on until something
     * stores false.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, true);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Quick start defaults to off, unlike the true default of getBoolean.
     */
    public boolean isQuickStart() {
        return prefs.getBoolean(QUICK_START, false);
    }

    public void setQuickStart(boolean quickStart) {
        prefs.edit().putBoolean(QUICK_START, quickStart).apply();
    }

    public void saveDeviceName(String deviceId, String name) {
        prefs.edit().putString(NAME + deviceId, name).apply();
    }

    /**
     * Returns null for an id with no saved name.
     */
    public String getDeviceName(String deviceId) {
        return prefs.getString(NAME + deviceId, null);
    }

    /**
     * Saving a null name removes the key, so this then returns false again.
     */
    public boolean isDeviceExist(String deviceId) {
        return prefs.contains(NAME + deviceId);
    }

    /**
     * Until an address is set, discovery uses the limited broadcast address.
     */
    public String getDiscoveryAddress() {
        return prefs.getString(DISCOVERY_ADDRESS, "255.255.255.255");
    }

    public void setDiscoveryAddress(String address) {
        prefs.edit().putString(DISCOVERY_ADDRESS, address).apply();
    }
}
