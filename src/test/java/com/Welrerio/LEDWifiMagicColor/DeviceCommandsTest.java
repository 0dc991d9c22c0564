/*
 * Drives the static DeviceCommands calls against Controller objects in sim, whose replies are
 * built from their public fields, so each assertion pairs a raw value set on a controller with its
 * parsed result. Writes are checked with waitFor because a controller applies them on its own
 * server thread.
 */
package com.Welrerio.LEDWifiMagicColor;

import static com.Welrerio.LEDWifiMagicColor.network.DeviceCommands.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import com.Welrerio.LEDWifiMagicColor.Model.*;
import com.Welrerio.LEDWifiMagicColor.mode.ColorOrder;
import java.time.LocalDateTime;
import java.util.Calendar;
import org.junit.Test;
import standin.LedControllerStandIn.Controller;

/** Each DeviceCommands call against the stand-in, then its error paths. */
public class DeviceCommandsTest extends AppTestBase {
    @Test
    public void values() throws Exception {
        // The third argument is the kind: in the status reply, kind 3 adds a white byte and kind 2
        // adds a wire-order byte.
        Controller rgb = sim.add("127.0.0.2", 1, 1), w = sim.add("127.0.0.3", 3, 1), dim = sim.add("127.0.0.4", 4, 1),
                cct = sim.add("127.0.0.5", 5, 1), two = sim.add("127.0.0.6", 2, 1);
        rgb.r = 1; rgb.g = 2; rgb.b = 3; rgb.speed = 5;
        w.white = 200;
        dim.mode = 60; dim.r = 99; dim.run = 0x20;
        cct.mode = 74; cct.r = 10; cct.g = 20;
        rgb.setTimer(1, true, 2024, 5, 6, 7, 8, 0, 0, true);
        rgb.clock = LocalDateTime.of(2023, 4, 5, 6, 7, 8);
        sim.start();
        LightState s = (LightState) getState("127.0.0.2").getData();
        assertTrue(s.isOn() && s.isRunning());
        assertEquals(0, s.getMode());
        // Raw speed 5 is expected back as 27, that is 32 - 5.
        assertEquals(27, s.getSpeed());
        assertEquals(Color.rgb(1, 2, 3), s.getColor());
        assertEquals(200, ((DeviceInfo) getInfo("127.0.0.3").getData()).getWhiteLevel());
        BrightnessState b = (BrightnessState) getSettings("127.0.0.4").getData();
        assertEquals(ColorOrder.STROBE, b.getMode());
        assertFalse(b.isRunning());
        assertEquals(99, b.getValue());
        ColorTempState c = (ColorTempState) getConfig("127.0.0.5").getData();
        assertEquals(1, c.getMode());
        assertEquals(10, c.getWarmWhite());
        assertEquals(20, c.getCoolWhite());
        TimerSchedule t = (TimerSchedule) getTimers("127.0.0.2").getData();
        assertEquals(1, t.timers.size());
        TimerDetailItem i = t.timers.get(0);
        assertTrue(i.active && i.turnOn);
        // setTimer stores year - 2000, so 2024 reads back as 24. The other five slots stay
        // inactive from the Controller constructor, and only one timer is expected.
        assertEquals(24, i.year);
        assertEquals(7, i.hour);
        assertEquals(2023, t.deviceTime.get(Calendar.YEAR));
        Calendar k = (Calendar) getClock("127.0.0.2").getData();
        // Calendar months start at 0, so April is 3. Assigning clock leaves clockSetAt at creation
        // time, so minute 7 holds only while fewer than 52 seconds have passed since then.
        assertEquals(3, k.get(Calendar.MONTH));
        assertEquals(7, k.get(Calendar.MINUTE));
        assertEquals(true, setPower("127.0.0.2", false).getData());
        waitFor(() -> rgb.power == 0x24);
        assertEquals(true, checkWireSort("127.0.0.6", 2).getData());
        assertEquals(2, two.wireOrder);
    }

    @Test
    public void errors() throws Exception {
        sim.add("127.0.0.3", 3, 1).replyLimit = 5;
        sim.add("127.0.0.6", 2, 1);
        sim.start();
        assertEquals("Connection failed!", getState("127.0.0.9").getError());
        assertEquals("Connection failed!", setPower("127.0.0.9", true).getError());
        assertEquals("Response empty", getInfo("127.0.0.3").getError());
        assertEquals("Response empty", getClock("127.0.0.3").getError());
        // 258 does not fit in a byte, and the message is expected to end with it against 2, which
        // is 258 & 255.
        assertTrue(checkWireSort("127.0.0.6", 258).getError().endsWith("258!=2"));
    }
}
