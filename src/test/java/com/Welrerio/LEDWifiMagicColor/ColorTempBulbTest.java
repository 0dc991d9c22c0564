/*
 * Covers the bulb screen's three pages, CCT ring, cool white and warm white, reusing turn and s
 * from ColorTempActivityTest. Each page's labels are checked against the preset r and g, and then
 * a ring touch must reach the controller. Flipper children 1 and 2 are the cool and warm pages;
 * both are built from the same layout, so their ids are shared.
 */
package com.Welrerio.LEDWifiMagicColor;

import static com.Welrerio.LEDWifiMagicColor.ColorTempActivityTest.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.*;
import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;
import org.junit.Test;
import standin.LedControllerStandIn.Controller;

/** Bulb screen: CCT, cool white, warm white. */
public class ColorTempBulbTest extends AppTestBase {
    @Test
    public void controls() throws Exception {
        Controller c = sim.add("127.0.0.61", ManagedDevice.TYPE_COLOR_TEMP_BULB, 1);
        c.r = 102; c.g = 51; c.power = 0x24;
        ColorTempActivityBulb a = enter(scan(1), ColorTempActivityBulb.class, "127.0.0.61");
        assertEquals("60", s(a.flipper, R.id_uc_colortemp_ring_bulb.tvLightValue));
        // With power preset to 0x24, the OFF button carries the highlight colour that PowerButtons
        // gives the lit button.
        assertEquals(0xFF51aded, ((Button) a.findViewById(R.id_uc_colortemp_ring_bulb.btnOFF)).getCurrentTextColor());
        turn(a.findViewById(R.id_uc_colortemp_ring_bulb.hSVCoolColor));
        waitFor(() -> c.r == 77 && c.g == 77);
        ((SeekBar) a.findViewById(R.id_uc_colortemp_ring_bulb.seekBar)).onKeyDown(22, null);
        waitFor(() -> c.r == 78 && c.g == 78);
        a.findViewById(R.id_activity_colortemp_bulb.rdbtnCW).performClick();
        View cw = a.flipper.getChildAt(1), ww = a.flipper.getChildAt(2);
        assertEquals(1, a.flipper.getDisplayedChild());
        // 51 is 20 % of 255.
        assertEquals("20", s(cw, R.id_uc_colortemp_ring_cw.tvLightValue));
        turn(cw.findViewById(R.id_uc_colortemp_ring_cw.hSVCoolColor));
        waitFor(() -> c.r == 0 && c.g == 128);
        a.findViewById(R.id_activity_colortemp_bulb.rdbtnWW).performClick();
        assertEquals(2, a.flipper.getDisplayedChild());
        // 102 / 255 = 0.4, shown as 40 by BulbWarmWhitePage.showBrightness.
        assertEquals("40", s(ww, R.id_uc_colortemp_ring_cw.tvLightValue));
        turn(ww.findViewById(R.id_uc_colortemp_ring_cw.hSVCoolColor));
        // Level 128 matches onHueChanged at angle 90: 90 / 180 = 0.5, 255 × 0.5 = 127.5, rounded
        // to 128, with cool sent as 0.
        waitFor(() -> c.r == 128 && c.g == 0);
        ww.findViewById(R.id_uc_colortemp_ring_cw.btnON).performClick();
        waitFor(() -> c.power == 0x23);
    }

    /** Two bulbs: no state is loaded; the screen opens at full brightness and the ring sends an even mix. */
    @Test
    public void twoBulbs() throws Exception {
        Controller c = sim.add("127.0.0.61", ManagedDevice.TYPE_COLOR_TEMP_BULB, 1), d = sim.add("127.0.0.62", ManagedDevice.TYPE_COLOR_TEMP_BULB, 1);
        ColorTempActivityBulb a = enter(scan(2), ColorTempActivityBulb.class, "127.0.0.61", "127.0.0.62");
        // Without a loaded state, the ring page starts at 100.
        assertEquals("100", s(a.flipper, R.id_uc_colortemp_ring_bulb.tvLightValue));
        turn(a.findViewById(R.id_uc_colortemp_ring_bulb.hSVCoolColor));
        // Both selected bulbs receive the same command, and 128 + 127 = 255 is full brightness
        // split nearly evenly.
        waitFor(() -> c.r == 128 && c.g == 127 && d.r == 128 && d.g == 127);
    }

    /** A dark light (warm and cool 0): the brightness bar lights it all warm. */
    @Test
    public void dark() throws Exception {
        Controller c = sim.add("127.0.0.61", ManagedDevice.TYPE_COLOR_TEMP_BULB, 1);
        c.r = 0; c.g = 0;
        ColorTempActivityBulb a = enter(scan(1), ColorTempActivityBulb.class, "127.0.0.61");
        ((SeekBar) a.findViewById(R.id_uc_colortemp_ring_bulb.seekBar)).onKeyDown(22, null);
        waitFor(() -> c.r > 0 && c.g == 0);
    }
}
