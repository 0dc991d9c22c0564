/*
 * Reaches settings from the device list and checks persisted quick start, the explain screen
 * reopened from settings, and per-device wire order. open adds a kind 2 and a kind 1 controller,
 * scans both, keeps the kind 2 one in c, and builds SettingActivity from the Intent the list
 * started.
 */
package com.Welrerio.LEDWifiMagicColor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.Welrerio.LEDWifiMagicColor.Common.AppSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.LedControllerStandIn.Controller;

/** Settings: version, devices, quick start, explain again; device settings: wire order. */
public class SettingActivityTest extends AppTestBase {
    Controller c;

    SettingActivity open() throws Exception {
        c = sim.add("127.0.0.2", 2, 3);
        sim.add("127.0.0.3", 1, 3);
        DeviceListActivity list = scan(2);
        list.findViewById(R.id_activity_devicelist.btn_set).performClick();
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void settings() throws Exception {
        SettingActivity s = open();
        assertEquals("Version 1.0", s.versionText.getText().toString());
        assertEquals(2, s.deviceListView.getAdapter().getCount());
        s.quickStartCheckBox.performClick();
        // AppSettings is initialised again before new screens are built, so the checks below rest
        // on what the click stored.
        AppSettings.init(RuntimeEnvironment.getApplication());
        assertTrue(Robolectric.buildActivity(SettingActivity.class).setup().get().quickStartCheckBox.isChecked());
        assertNotNull(shadowOf(Robolectric.buildActivity(StartActivity.class).setup().get()).getNextStartedActivity());
        s.findViewById(R.id.a_settging_btnShowNewAppExplain).performClick();
        Activity e = Robolectric.buildActivity(NewAppExplainActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        e.findViewById(R.id.a_new_app_explain_btnFinish).performClick();
        assertTrue(e.isFinishing());
        // When opened from settings, Finish only closes the screen, unlike a first launch, which
        // goes on to StartActivity.
        assertNull(shadowOf(e).getNextStartedActivity());
    }

    @Test
    public void wireOrder() throws Exception {
        SettingActivity s = open();
        for (int i = 0; i < 2; i++) {
            s.deviceListView.performItemClick(null, i, i);
            SettingDeviceActivity d = Robolectric.buildActivity(SettingDeviceActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
            // Spinner index 2 is expected to store wire order 3.
            d.wireOrderSpinner.setSelection(2);
            d.findViewById(R.id.setting_device_btnApply).performClick();
            waitFor(() -> d.resultText.length() > 0);
            // Only row 0 reports OK. The kind 1 controller ignores the wire-order command, so its
            // check fails.
            assertEquals(i == 0, "OK".equals(d.resultText.getText().toString()));
        }
        assertEquals(3, c.wireOrder);
    }
}
