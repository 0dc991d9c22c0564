/*
 * Opens the timer screen from the RGBW screen and checks the clock line and the rows built from
 * the 87-byte timer reply. The four slots left inactive by the Controller constructor produce no
 * row.
 */
package com.Welrerio.LEDWifiMagicColor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Adapter;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;

import java.time.LocalDateTime;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.LedControllerStandIn.Controller;

/** Timer screen of an RGBW controller; the button is hidden below version 2. */
public class TimerActivityTest extends AppTestBase {
    @Test
    public void timers() throws Exception {
        Controller c = sim.add("127.0.0.2", ManagedDevice.TYPE_RGBW, 2);
        c.setTimer(0, true, 2024, 5, 6, 7, 8, 0, 0, true);
        // Repeat days 6 has bits 1 and 2 set, which the expected row shows as Mon Tue.
        c.setTimer(3, true, 2000, 0, 0, 22, 30, 0, 6, false);
        RGBWActivity w = enter(scan(1), RGBWActivity.class, "127.0.0.2");
        // The clock is set after enter. Assigning it does not move clockSetAt, so the reply adds
        // the time elapsed since then, and only the first 16 characters, down to the minute, are
        // compared.
        c.clock = LocalDateTime.of(2024, 1, 2, 3, 4, 0);
        assertEquals(View.VISIBLE, w.timerButton.getVisibility());
        w.timerButton.performClick();
        TimerActivity t = Robolectric.buildActivity(TimerActivity.class, shadowOf(w).getNextStartedActivity()).setup().get();
        waitFor(() -> t.timerList.getAdapter() != null);
        assertEquals("2024-01-02 03:04", t.clockText.getText().toString().substring(0, 16));
        Adapter rows = t.timerList.getAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("07:08  2024-05-06  ON", rows.getItem(0));
        assertEquals("22:30  Mon Tue  OFF", rows.getItem(1));
    }

    @Test
    public void v1() throws Exception {
        sim.add("127.0.0.2", ManagedDevice.TYPE_RGBW, 1);
        assertEquals(View.GONE, enter(scan(1), RGBWActivity.class, "127.0.0.2").timerButton.getVisibility());
    }
}
