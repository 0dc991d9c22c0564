/*
 * Enters the RGB screen for one kind 1 controller and steps through mode list, speed, run, power,
 * hue wheel and warm white. After each step it waits for the controller's bytes to match. Touches
 * go through tap, which sends a down and an up at one point.
 */
package com.Welrerio.LEDWifiMagicColor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;

import org.junit.Test;

import standin.LedControllerStandIn.Controller;

/** RGB screen on one stand-in RGB controller. */
public class RGBActivityTest extends AppTestBase {
    static void tap(View v, float x, float y) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void rgb() throws Exception {
        Controller c = sim.add("127.0.0.2", ManagedDevice.TYPE_RGB, 2);
        c.mode = 40;
        RGBActivity a = enter(scan(1), RGBActivity.class, "127.0.0.2");
        waitFor(() -> a.viewFlipper.getDisplayedChild() == 2);
        // Mode byte 40 is expected to select row 2, and row 6 to send 44, which both fit mode =
        // row + 38.
        assertEquals(2, ((ListView) a.findViewById(R.id.lstModes)).getCheckedItemPosition());
        ((SeekBar) a.findViewById(R.id.seekBarSpeed)).setProgress(9);
        ((ListView) a.findViewById(R.id.lstModes)).performItemClick(null, 6, 6);
        waitFor(() -> c.mode == 44 && c.speed == 22);
        a.findViewById(R.id.togglebtn_run).performClick();
        waitFor(() -> c.run == 0x20);
        a.findViewById(R.id_activity_rgb.rdbtnColor).performClick();
        a.findViewById(R.id.btnOFF).performClick();
        waitFor(() -> c.power == 0x24);
        View wheel = a.findViewById(R.id.hsvWheel);
        // x 0 at half height is the wheel's left edge, which is expected to give cyan, 0, 255,
        // 255.
        tap(wheel, 0, wheel.getHeight() / 2F);
        waitFor(() -> c.r == 0 && c.g == 255 && c.b == 255);
        a.findViewById(R.id_activity_rgb.rdbtnWarmWhite).performClick();
        // x 9999 lies far past the bar's right end and is expected to give the full warm-white
        // colour 255, 180, 80.
        tap(a.findViewById(R.id.seekLevel), 9999, 0);
        waitFor(() -> c.r == 255 && c.g == 180 && c.b == 80);
        a.findViewById(R.id_activity_rgb.rdbtnColor).performClick();
        assertEquals(0xFF51ADED, ((TextView) a.findViewById(R.id.btnOFF)).getCurrentTextColor());
        a.findViewById(R.id_activity_rgb.btn_CustomMode).performClick();
        assertEquals(CustomModeListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
