/*
 * Runs the RGBW screen against one kind 3 controller, whose status carries a white byte. The wheel
 * should clear white and warm white should clear colour. Without a DeviceManager the screen should
 * hand back to the device list.
 */
package com.Welrerio.LEDWifiMagicColor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.LedControllerStandIn.Controller;

/** RGBW screen on one stand-in RGBW controller. */
public class RGBWActivityTest extends AppTestBase {
    @Test
    public void rgbw() throws Exception {
        Controller c = sim.add("127.0.0.2", ManagedDevice.TYPE_RGBW, 2);
        c.white = 7;
        RGBWActivity a = enter(scan(1), RGBWActivity.class, "127.0.0.2");
        waitFor(() -> a.segmentGroup.getCheckedRadioButtonId() == R.id_activity_rgbw.rdbtnColor);
        View wheel = a.findViewById(R.id.hsvWheel);
        RGBActivityTest.tap(wheel, 0, wheel.getHeight() / 2F);
        // The controller starts at white 7, so white 0 shows that the colour command cleared it.
        waitFor(() -> c.r == 0 && c.b == 255 && c.white == 0);
        a.findViewById(R.id_activity_rgbw.rdbtnWarmWhite).performClick();
        RGBActivityTest.tap(a.findViewById(R.id.seekLevel), 9999, 0);
        // Full white together with blue 0 shows that warm white replaced the colour.
        waitFor(() -> c.white == 255 && c.b == 0);
        a.findViewById(R.id_activity_rgbw.btn_CustomMode).performClick();
        assertEquals(CustomModeListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Created with no manager (a restored process): back to the device list. */
    @Test
    public void noManager() {
        // No scan runs in this test before the activity is built.
        RGBWActivity a = Robolectric.buildActivity(RGBWActivity.class).setup().get();
        assertTrue(a.isFinishing());
        assertEquals(DeviceListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
