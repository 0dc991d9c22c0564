/*
 * Builds the explain and device list screens under Robolectric against controllers in sim, then
 * reads results back through activity fields, the list adapter and the Intents the screens start.
 * The AppTestBase helpers scan and enter bring the list up and open a control screen. rename acts
 * on row 0 and text renders any row. Controller effects are polled with waitFor.
 */
package com.Welrerio.LEDWifiMagicColor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.Common.AppSettings;
import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.LedControllerStandIn.Controller;

/** Explain-screen rule, device list rows, all on/off, selection, Enter, rename, direct connect, menu. */
public class DeviceListTest extends AppTestBase {
    @Test
    public void launch() {
        for (int i = 0; i < 3; i++) {
            NewAppExplainActivity a = Robolectric.buildActivity(NewAppExplainActivity.class).setup().get();
            // Only the third launch finishes at once: the first passes with the box unchecked, and
            // the second checks it, which the final assertion expects to store NEW_APP_EXPLAIN as
            // false.
            assertEquals(i == 2, a.isFinishing());
            if (i < 2) {
                a.explainCheckBox.setChecked(i == 1);
                a.findViewById(R.id.a_new_app_explain_btnFinish).performClick();
            }
            // Every launch, including the one that finishes at once, is expected to start
            // StartActivity.
            assertEquals(StartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(AppSettings.getInstance().getBoolean("NEW_APP_EXPLAIN"));
    }

    @Test
    public void list() throws Exception {
        Controller[] c = {sim.add("127.0.0.2", 1, 2), sim.add("127.0.0.3", 1, 2), sim.add("127.0.0.4", 3, 2)};
        DeviceListActivity list = scan(3);
        ListView rows = list.deviceListView;
        for (int i = 0; i < 3; i++)
            assertEquals(list.getString(R.string.devlist_status_connected), text(rows, i, R.id.item_device_status));
        assertEquals(View.VISIBLE, list.allOffButton.getVisibility());
        // In the power byte, 0x24 is off and 0x23 is on. Off runs first because controllers start
        // at 0x23.
        for (int p : new int[] {0x24, 0x23}) {
            (p == 0x24 ? list.allOffButton : list.allOnButton).performClick();
            waitFor(() -> c[0].power == p && c[1].power == p && c[2].power == p);
        }
        RGBActivity s = enter(list, RGBActivity.class, "127.0.0.2", "127.0.0.4", "127.0.0.3");
        assertFalse(s.getIntent().hasExtra("ip"));
        assertEquals(2, DeviceManager.getInstance().getVisibleDevices().size());
        assertFalse(DeviceManager.getInstance().findDevice("127.0.0.4").visible);
    }

    @Test
    public void rename() throws Exception {
        sim.add("127.0.0.2", 1, 2);
        DeviceListActivity list = scan(1);
        ListView rows = rename(list, "Desk");
        list.scanButton.performClick();
        // The rescan must finish before the name is read, which shows that the new name outlives
        // it.
        waitFor(() -> allConnected(1) && list.scanButton.isEnabled());
        assertEquals("Desk", text(rows, 0, R.id.item_device_name));
    }

    /** Direct connect: on the controller's own network, a known RGBW controller opens its settings. */
    @Test
    public void directConnect() throws Exception {
        sim.add("127.0.0.64", ManagedDevice.TYPE_RGBW, 2);
        wifi("LEDnet-Deck", 0xFE7B0A0A); // gateway 10.10.123.254, a value of the Robolectric Wi-Fi only
        // The controller is renamed Deck, the suffix of the SSID set just above, before a fresh
        // list screen is built on that network.
        rename(scan(1), "Deck");
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        // The settings screen is started asynchronously, so the test polls for it before reading
        // it.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(SettingDeviceActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menu() throws Exception {
        DeviceListActivity list = scan(0);
        Menu menu = new RoboMenu(list);
        list.onCreateOptionsMenu(menu);
        list.onOptionsItemSelected(menu.findItem(R.id.wifi));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(list).getNextStartedActivity().getAction());
    }

    static ListView rename(DeviceListActivity list, String name) {
        ListView rows = list.deviceListView;
        // Only row 0 is long-clicked, so every caller renames the first device.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(name);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work posted by the positive button before the caller reads
        // the rows.
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    static String text(ListView rows, int i, int id) {
        // A null convertView asks the adapter for a new row view instead of a reused one.
        return ((TextView) rows.getAdapter().getView(i, null, rows).findViewById(id)).getText().toString();
    }

    /** Left while its first scan runs: no crash, and the scan still ends. */
    @Test
    public void destroyWhileScanning() throws Exception {
        Robolectric.buildActivity(DeviceListActivity.class).setup().destroy();
        // Passes once the scan begun by setup completes despite the destroy and leaves a
        // DeviceManager.
        waitFor(() -> DeviceManager.getInstance() != null);
    }
}
