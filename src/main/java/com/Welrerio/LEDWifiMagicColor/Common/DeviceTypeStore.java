/*
 * Singleton over a private preference file that App creates at start; getInstance is null before
 * that. The MAC string itself is the key, so each MAC holds exactly one family.
 */
package com.Welrerio.LEDWifiMagicColor.Common;

import android.content.Context;
import android.content.SharedPreferences;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;

/** The device family (ManagedDevice.TYPE_*) last seen for each MAC, in SharedPreferences. */
public final class DeviceTypeStore {
    private static DeviceTypeStore instance;
    private final SharedPreferences prefs;

    private DeviceTypeStore(Context context) {
        prefs = context.getSharedPreferences("DeviceTypes", Context.MODE_PRIVATE);
    }

    public static DeviceTypeStore getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new DeviceTypeStore(context);
    }

    /**
     * A MAC never saved reads as TYPE_UNKNOWN.
     */
    public int getTypeForMac(String mac) {
        return prefs.getInt(mac, ManagedDevice.TYPE_UNKNOWN);
    }

    /**
     * A later save for the same MAC overwrites the earlier one; apply makes it readable at once
     * and writes to disk in the background.
     */
    public void saveTypeForMac(String mac, int type) {
        prefs.edit().putInt(mac, type).apply();
    }
}
