package com.Welrerio.LEDWifiMagicColor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.Common.AppSettings;
import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

import java.net.InetAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.LedControllerStandIn;

/**
 * Starts the app in Robolectric against stand-in controllers (an RGB at 127.0.0.2, an RGBW at 127.0.0.3):
 * launcher screen, Finish, start screen, device list; prints the rows once both show as connected.
 * Run with `mvn -B test -Dtest=AppRun`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        try (LedControllerStandIn sim = new LedControllerStandIn()) {
            sim.add("127.0.0.2", ManagedDevice.TYPE_RGB, 2);
            sim.add("127.0.0.3", ManagedDevice.TYPE_RGBW, 2);
            sim.start();

            Application app = RuntimeEnvironment.getApplication();
            WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID("HomeNet");
            shadowOf(info).setBSSID("02:00:00:00:00:01");
            shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
            shadowOf(wifi).setConnectionInfo(info);
            DhcpInfo dhcp = new DhcpInfo();
            dhcp.gateway = 0x0100007F; // 127.0.0.1, first octet in the low byte
            shadowOf(wifi).setDhcpInfo(dhcp);
            AppSettings.getInstance().setDiscoveryAddress("127.0.0.1");

            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
            Activity explain = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
            explain.findViewById(R.id.a_new_app_explain_btnFinish).performClick();
            Activity start = Robolectric.buildActivity(StartActivity.class, shadowOf(explain).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Activity list = Robolectric.buildActivity(DeviceListActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();

            ListView rows = (ListView) list.findViewById(R.id_activity_devicelist.lstDevice);
            boolean connected = false;
            for (long end = System.currentTimeMillis() + 15000; !connected && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
                ListAdapter adapter = rows.getAdapter();
                connected = adapter.getCount() >= 2;
                for (int i = 0; i < adapter.getCount(); i++)
                    connected &= ((ManagedDevice) adapter.getItem(i)).status == ManagedDevice.STATUS_CONNECTED;
            }
            ListAdapter adapter = rows.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                View row = adapter.getView(i, null, rows);
                System.out.println("device: " + text(row, R.id.item_device_name) + "  " + text(row, R.id.item_device_address)
                        + "  " + text(row, R.id.item_device_status));
            }
            if (DeviceManager.getInstance() != null) DeviceManager.getInstance().release();
            assertTrue("the stand-in controllers were not listed as connected", connected);
        }
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
