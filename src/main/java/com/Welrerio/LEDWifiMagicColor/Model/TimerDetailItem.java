/*
 * Public fields set one by one; a new item is all false and zero, so isValid stays false until
 * something is set.
 */
package com.Welrerio.LEDWifiMagicColor.Model;

import java.io.Serializable;

/** One of the controller's six timer slots, as DeviceCommands.getTimers reads it. */
public class TimerDetailItem implements Serializable {
    public boolean active, turnOn;
    public int year, month, day, hour, minute, second, repeatDays, mode, red, green, blue, whiteLevel;

    /** An empty slot (not active, no date, time or repeat days) is not a timer. */
    public boolean isValid() {
        // The bitwise OR is non-zero as soon as any field is. For example, only minute 30 gives
        // 30, so the item counts as valid.
        return active || (year | month | day | hour | minute | second | repeatDays) != 0;
    }
}
