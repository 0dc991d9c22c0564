/*
 * Compares the SSID case-insensitively against an "LED" prefix, so "led_01" and "Led-x" both
 * match, and for the full check also requires the BSSID to pass the library's MAC address test.
 */
package com.Welrerio.LEDWifiMagicColor.Common;

import com.util.net.AddressValidator;

import java.util.Locale;

/** Tells whether the phone is on a controller's own access point ("LED..." SSID). */
public final class WifiChecker {
    public static boolean isDeviceSsid(String ssid) {
        return ssid.toUpperCase(Locale.US).startsWith("LED");
    }

    public static boolean isDeviceNetwork(String ssid, String bssid) {
        return isDeviceSsid(ssid) && AddressValidator.isMacAddress(bssid);
    }
}
