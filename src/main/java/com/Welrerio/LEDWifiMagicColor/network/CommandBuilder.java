/*
 * Byte commands for the controller, plus parsing of its clock reply. Every builder returns a fresh
 * array; the int arguments are cut to their low 8 bits by the byte casts, so the caller must keep
 * them in range.
 */
package com.Welrerio.LEDWifiMagicColor.network;

import java.util.Calendar;

/** The controller's commands (TCP port 5577). */
public final class CommandBuilder {
    public static byte[] stateQuery() {
        return new byte[]{(byte) 0xEF, 0x01, 0x77};
    }

    public static byte[] powerCommand(boolean on) {
        // Power on is CC 23 33 and power off is CC 24 33.
        return new byte[]{(byte) 0xCC, (byte) (on ? 0x23 : 0x24), 0x33};
    }

    public static byte[] runCommand(boolean run) {
        return new byte[]{(byte) 0xCC, (byte) (run ? 0x21 : 0x20), 0x33};
    }

    /** Built-in mode n is modeByte 37 + n; speed 1..31 goes out inverted against 32. */
    public static byte[] modeCommand(int modeByte, int speed) {
        // The speed is inverted: speed 1 sends 31 (0x1F) and speed 31 sends 1. A speed outside
        // 1..31 wraps through the byte cast.
        return new byte[]{(byte) 0xBB, (byte) modeByte, (byte) (32 - speed), 0x44};
    }

    public static byte[] colorCommand(int color) {
        // Colour 0x123456 gives 56 12 34 56 AA: the shifts take red, green and blue, and the cast
        // drops the higher bits, including alpha.
        return new byte[]{0x56, (byte) (color >> 16), (byte) (color >> 8), (byte) color, (byte) 0xAA};
    }

    public static byte[] rgbwColorCommand(int color, int white) {
        // As colorCommand, with the white level added before the closing AA.
        return new byte[]{0x56, (byte) (color >> 16), (byte) (color >> 8), (byte) color, (byte) white, (byte) 0xAA};
    }

    /** Also a single-channel level l: colorTempCommand(l, 0). */
    public static byte[] colorTempCommand(int warm, int cool) {
        // colorTempCommand(200, 0) gives 56 C8 00 00 AA, which is how BrightnessColorPage sends a
        // level.
        return new byte[]{0x56, (byte) warm, (byte) cool, 0x00, (byte) 0xAA};
    }

    /** 0x99, 16 colours as r g b, speed, transition (ColorOrder), 0xFF 0x66: 53 bytes. */
    public static byte[] customModeCommand(int[] colors16, int speed, int modeType) {
        // 1 header byte + 48 colour bytes + speed + type + 2 trailer bytes = 53. colors16 must
        // hold at least 16 entries.
        byte[] data = new byte[53];
        data[0] = (byte) 0x99;
        for (int i = 0; i < 16; i++) {
            // Colour i takes offsets 1+3i to 3+3i, so colour 15 ends at offset 48, just before the
            // speed at 49.
            data[1 + i * 3] = (byte) (colors16[i] >> 16);
            data[2 + i * 3] = (byte) (colors16[i] >> 8);
            data[3 + i * 3] = (byte) colors16[i];
        }
        // Unlike modeCommand, the speed is written as given, not inverted.
        data[49] = (byte) speed;
        data[50] = (byte) modeType;
        data[51] = (byte) 0xFF;
        data[52] = 0x66;
        return data;
    }

    public static byte[] clockQuery() {
        return new byte[]{0x11, 0x1A, 0x1B, 0x0F};
    }

    /** Reads "13 14 yy MM dd hh mm ss ..." (year from 2000, month 1..12); null for any other reply. */
    public static Calendar parseClock(byte[] data) {
        // The length is checked first, so the indexing below never runs past a short reply.
        if (data.length < 8 || data[0] != 0x13 || data[1] != 0x14) {
            return null;
        }
        Calendar time = Calendar.getInstance();
        // clear() removes the current time's fields, so milliseconds and fields the reply does not
        // set are zero.
        time.clear();
        // The & 255 masks read each byte as unsigned. The month byte goes down by one because
        // Calendar months start at 0, so byte 1 gives Calendar.JANUARY.
        time.set(2000 + (data[2] & 255), (data[3] & 255) - 1, data[4] & 255, data[5] & 255, data[6] & 255, data[7] & 255);
        return time;
    }
}
