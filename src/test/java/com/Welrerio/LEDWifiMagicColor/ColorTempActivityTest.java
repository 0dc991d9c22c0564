/*
 * Exercises the colour-temperature screen against one controller. The ring page must show the
 * preset warm and cool levels. A ring touch, a key step on the bar and the power button must each
 * reach the controller. The dynamic page must show and send mode, speed and run state. The helpers
 * turn and s are reused by the bulb test.
 */
package com.Welrerio.LEDWifiMagicColor;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;
import android.widget.*;
import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;
import org.junit.Test;
import standin.LedControllerStandIn.Controller;

/** Colour-temperature screen. */
public class ColorTempActivityTest extends AppTestBase {
    static void turn(View w) {
        // A single ACTION_DOWN (action 0) 9 px below the ring's centre is enough to set an angle.
        w.onTouchEvent(MotionEvent.obtain(0, 0, 0, w.getWidth() / 2f, w.getHeight() / 2f + 9, 0));
    }

    static String s(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void controls() throws Exception {
        Controller c = sim.add("127.0.0.61", ManagedDevice.TYPE_COLOR_TEMP, 1);
        c.r = 102; c.g = 51; c.mode = 74; c.run = 0x20; c.speed = 27;
        ColorTempActivity a = enter(scan(1), ColorTempActivity.class, "127.0.0.61");
        View f = a.flipper;
        // 102 and 51 are 40 % and 20 % of 255, and their sum of 153 is 60 %; these are the three
        // labels.
        assertEquals("60 40 20", s(f, R.id_uc_colortemp_ring.tvLightValue) + " "
                + s(f, R.id_uc_colortemp_ring.tvWarmValue) + " " + s(f, R.id_uc_colortemp_ring.tvCoolValue));
        turn(a.findViewById(R.id_uc_colortemp_ring.hSVCoolColor));
        // Both channels end equal, and 77 + 77 = 154 stays close to the 60 % total before the
        // turn.
        waitFor(() -> c.r == 77 && c.g == 77);
        ((SeekBar) a.findViewById(R.id_uc_colortemp_ring.seekBar)).onKeyDown(22, null);
        waitFor(() -> c.r == 78 && c.g == 78);
        a.findViewById(R.id_uc_colortemp_ring.btnOFF).performClick();
        waitFor(() -> c.power == 0x24);
        a.findViewById(R.id_activity_colortemp.rdbtnDynamic).performClick();
        assertEquals(1, a.flipper.getDisplayedChild());
        assertTrue(((RadioButton) a.findViewById(R.id_uc_colortemp_dynamic.rbnThird)).isChecked());
        SeekBar sp = a.findViewById(R.id_uc_colortemp_dynamic.seekBarSpeed);
        assertEquals(4, sp.getProgress());
        sp.onKeyDown(22, null);
        // The speed step keeps mode 74 and lowers speed from 27 to 26.
        waitFor(() -> c.mode == 74 && c.speed == 26);
        a.findViewById(R.id_uc_colortemp_dynamic.togglebtn_run).performClick();
        waitFor(() -> c.run == 0x21);
    }

    /** A dark light (warm and cool 0): the brightness bar lights it all warm. */
    @Test
    public void dark() throws Exception {
        Controller c = sim.add("127.0.0.61", ManagedDevice.TYPE_COLOR_TEMP, 1);
        c.r = 0; c.g = 0;
        ColorTempActivity a = enter(scan(1), ColorTempActivity.class, "127.0.0.61");
        ((SeekBar) a.findViewById(R.id_uc_colortemp_ring.seekBar)).onKeyDown(22, null);
        waitFor(() -> c.r > 0 && c.g == 0);
    }
}
