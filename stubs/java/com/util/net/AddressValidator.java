// Stand-in for the outside library com.util (not served by any package registry): address checks.
package com.util.net;

public final class AddressValidator {
    /** Dotted IPv4 address, each part 0..255. */
    public static boolean isIpAddress(String s) {
        return s != null && s.matches("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    }

    /** 12 hex digits, optionally in pairs separated by colons. */
    public static boolean isMacAddress(String s) {
        return s != null && s.matches("[0-9A-Fa-f]{12}|([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");
    }
}
