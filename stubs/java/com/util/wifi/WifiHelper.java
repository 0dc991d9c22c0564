// Stand-in for the outside library com.util (not served by any package registry): the current Wi-Fi connection.
package com.util.wifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiHelper {
    final WifiManager wifiManager;

    public WifiHelper(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    WifiInfo info() {
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    /** The SSID without quotes, or null when unknown. */
    public String getSSID() {
        WifiInfo info = info();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID)) return null;
        return ssid.startsWith("\"") && ssid.endsWith("\"") && ssid.length() > 1 ? ssid.substring(1, ssid.length() - 1) : ssid;
    }

    public String getBSSID() {
        WifiInfo info = info();
        return info == null ? null : info.getBSSID();
    }

    public String getGatewayIpAddress() {
        return wifiManager == null || wifiManager.getDhcpInfo() == null ? null : toDotted(wifiManager.getDhcpInfo().gateway);
    }

    /** The UDP port the LED controllers answer discovery on. */
    public int getLocalPort() {
        return 48899;
    }

    /** An address as WifiManager gives it (first octet in the low byte), or null for 0. */
    static String toDotted(int ip) {
        return ip == 0 ? null : (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >>> 24);
    }
}
