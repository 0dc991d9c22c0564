/*
 * Gives each test a fresh environment. JUnit builds a new instance per test, so sim is new each
 * time. The before step clears DeviceManager's static singleton and fakes a Wi-Fi link whose
 * gateway and discovery address are 127.0.0.1. Tests then call scan to start the controllers and
 * wait for the device list to connect to them all, and enter to select rows and open a control
 * screen. waitFor is the only way the tests let time pass.
 */
package com.Welrerio.LEDWifiMagicColor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ListView;

import com.Welrerio.LEDWifiMagicColor.Common.AppSettings;
import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.LedControllerStandIn;

/** Shared set-up: stand-in controllers on loopback, the Robolectric Wi-Fi, discovery pointed at 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    final LedControllerStandIn sim = new LedControllerStandIn();

    @Before
    public void forgetManager() throws Exception {
        // Clearing the field through reflection keeps a manager from an earlier test, with its
        // devices and connections, out of this one.
        Field instance = DeviceManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        wifi("HomeNet", 0x0100007F); // gateway 127.0.0.1
    }

    @After
    public void stopControllers() {
        if (DeviceManager.getInstance() != null) DeviceManager.getInstance().release();
        sim.close();
    }

    /** gateway: the DhcpInfo int, little-endian. */
    static void wifi(String ssid, int gateway) throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // The lowest byte of this int is the first address octet, so 0x0100007F reads as
        // 127.0.0.1.
        dhcp.gateway = gateway;
        shadowOf(wifi).setDhcpInfo(dhcp);
        AppSettings.getInstance().setDiscoveryAddress("127.0.0.1");
    }

    /** Runs the main looper until done holds (15 s at most). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round checks done first and fails once 15 s of wall time have passed. It then
        // advances the main looper by 100 ms, so posted and delayed tasks such as a 100 ms
        // throttled send run, and sleeps 50 ms so network threads make progress.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static boolean allConnected(int count) {
        DeviceManager manager = DeviceManager.getInstance();
        // An exact count is required, so an extra or a missing device keeps the wait going.
        if (manager == null || manager.getDevices().size() != count) return false;
        for (Object device : manager.getDevices())
            if (((ManagedDevice) device).status != ManagedDevice.STATUS_CONNECTED) return false;
        return true;
    }

    /** Starts the controllers and the device list, whose scan finds and links them all. */
    DeviceListActivity scan(int count) throws Exception {
        sim.start();
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        waitFor(() -> allConnected(count));
        return list;
    }

    /** Taps the rows of the given addresses and Enter; returns the control screen that opens. */
    <T extends Activity> T enter(DeviceListActivity list, Class<T> screen, String... ips) throws Exception {
        // Rows are matched by address, so the order the list shows them in does not matter;
        // position and id are both passed as i.
        ListView rows = list.findViewById(R.id_activity_devicelist.lstDevice);
        for (String ip : ips)
            for (int i = 0; i < list.devices.size(); i++)
                if (((ManagedDevice) list.devices.get(i)).getAddress().equals(ip)) rows.performItemClick(null, i, i);
        list.findViewById(R.id_activity_devicelist.btnEnter).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // getNextStartedActivity consumes the intent. The failure message names the class that
        // actually opened.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(screen.getName()));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
