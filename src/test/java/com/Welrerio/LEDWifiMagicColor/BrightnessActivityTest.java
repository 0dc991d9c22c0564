/*
 * Drives the brightness screen against one controller with preset state. It checks that the screen
 * shows that state, that each control changes the controller's fields, and that leaving and
 * re-entering the dynamic page keeps the last values without sending.
 */
package com.Welrerio.LEDWifiMagicColor;

import static org.junit.Assert.*;

import android.widget.*;
import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;
import org.junit.Test;
import standin.LedControllerStandIn.Controller;

/** Brightness screen. */
public class BrightnessActivityTest extends AppTestBase {
    @Test
    public void controls() throws Exception {
        Controller c = sim.add("127.0.0.61", ManagedDevice.TYPE_BRIGHTNESS, 1);
        c.r = 100; c.mode = 60; c.run = 0x20; c.speed = 27; c.power = 0x24;
        BrightnessActivity a = enter(scan(1), BrightnessActivity.class, "127.0.0.61");
        SeekBar lv = a.findViewById(R.id_uc_brightness_color.seekBarLevel);
        assertEquals(100, lv.getProgress());
        // Key code 22 is DPAD_RIGHT, one step to the right on the bar.
        lv.onKeyDown(22, null);
        waitFor(() -> c.r == 101);
        a.findViewById(R.id_activity_brightness.rdbtnDynamic).performClick();
        // Child 1 of the flipper is the dynamic page.
        assertEquals(1, a.flipper.getDisplayedChild());
        ToggleButton run = a.findViewById(R.id_uc_brightness_dynamic.togglebtn_run);
        SeekBar sp = a.findViewById(R.id_uc_brightness_dynamic.seekBarSpeed);
        assertTrue(((RadioButton) a.findViewById(R.id_uc_brightness_dynamic.tbnStrobe)).isChecked());
        assertFalse(run.isChecked());
        // The test pairs progress 4 with speed 27 and, after one step right, progress 5 with speed
        // 26.
        assertEquals(4, sp.getProgress());
        a.findViewById(R.id_uc_brightness_dynamic.rbnGradual).performClick();
        sp.onKeyDown(22, null);
        waitFor(() -> c.mode == 58 && c.speed == 26);
        run.performClick();
        waitFor(() -> c.run == 0x21);
        a.findViewById(R.id_uc_brightness_dynamic.btnON).performClick();
        waitFor(() -> c.power == 0x23);
        // Colour and back: the page shows the mode and speed last sent and sends nothing.
        a.findViewById(R.id_activity_brightness.rdbtnColor).performClick();
        a.findViewById(R.id_activity_brightness.rdbtnDynamic).performClick();
        assertTrue(((RadioButton) a.findViewById(R.id_uc_brightness_dynamic.rbnGradual)).isChecked());
        assertEquals(5, sp.getProgress());
        a.findViewById(R.id_uc_brightness_dynamic.btnOFF).performClick();
        waitFor(() -> c.power == 0x24);
        // The next-to-last message must equal the fixed frame, so anything extra sent while
        // switching pages would show up here.
        int n = c.received.size();
        assertEquals("CC 23 33", c.received.get(n - 2));
    }
}
