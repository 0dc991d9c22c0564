/*
 * Both fields are public and stay null until the reader that builds the schedule fills them.
 */
package com.Welrerio.LEDWifiMagicColor.Model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

/** The valid timers of a controller and its clock. */
public class TimerSchedule implements Serializable {
    public ArrayList<TimerDetailItem> timers;
    public Calendar deviceTime;
}
