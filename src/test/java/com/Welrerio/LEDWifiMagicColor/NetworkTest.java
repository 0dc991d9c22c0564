/*
 * Exercises DeviceDiscovery and DeviceManager directly, without activities, in the order discover,
 * init, reconnect, send. get reaches private sockets by reflection, while got and queries read
 * each controller's received log. All controller state is polled because server threads apply the
 * commands.
 */
package com.Welrerio.LEDWifiMagicColor;

import static org.junit.Assert.*;

import com.Welrerio.LEDWifiMagicColor.Model.*;
import com.Welrerio.LEDWifiMagicColor.network.*;
import java.lang.reflect.Field;
import java.net.*;
import java.util.*;
import org.junit.Test;
import standin.LedControllerStandIn.Controller;

/** Discovery to linked devices, clock, broadcast to selected, failed links. */
public class NetworkTest extends AppTestBase {
    static Object get(Object o, String name) throws Exception {
        // getDeclaredField searches only the object's own class, not its superclasses.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static boolean got(Controller c, String hex) {
        // The log is copied first so the stream does not walk the list while serve threads append
        // to it. The prefix 10 14 is the clock-set command.
        return new ArrayList<>(c.received).stream().anyMatch(s -> s.startsWith(hex));
    }

    @Test
    public void discoverAndLink() throws Exception {
        Controller rgb = sim.add("127.0.0.2", ManagedDevice.TYPE_RGB, 7), dim = sim.add("127.0.0.3", ManagedDevice.TYPE_BRIGHTNESS, 4);
        sim.start();
        DeviceDiscovery d = new DeviceDiscovery(48899, "127.0.0.1");
        Collection[] found = {null};
        d.setListener(c -> found[0] = c);
        d.start(2500, true);
        // This reply has two fields instead of ip, mac and model, and the count of two devices
        // expects it to be dropped.
        byte[] junk = "127.0.0.4,XYZ".getBytes();
        int port = ((DatagramSocket) get(get(d, "socket"), "socket")).getLocalPort();
        new DatagramSocket().send(new DatagramPacket(junk, junk.length, InetAddress.getByName("127.0.0.1"), port));
        waitFor(() -> found[0] != null);
        d.stop();
        assertEquals(2, found[0].size());
        DeviceManager m = DeviceManager.init(found[0]);
        m.reconnectAll();
        waitFor(() -> allConnected(2));
        ManagedDevice a = m.findDevice("127.0.0.2"), b = m.findDevice("127.0.0.3");
        assertEquals(ManagedDevice.TYPE_RGB, a.getDeviceType());
        assertEquals(7, a.getVersion());
        assertEquals(ManagedDevice.TYPE_BRIGHTNESS, b.getDeviceType());
        assertEquals(4, b.getVersion());
        // The RGB controller is expected to receive a clock-set after linking, and the brightness
        // one is checked below never to receive one.
        waitFor(() -> got(rgb, "10 14"));
        a.visible = true;
        DeviceManager.broadcast(CommandBuilder.powerCommand(false));
        waitFor(() -> rgb.power == 0x24);
        m.sendTo("127.0.0.3", CommandBuilder.runCommand(false));
        waitFor(() -> dim.run == 0x20);
        // dim was never made visible, so the broadcast power-off must not have reached it.
        assertEquals(0x23, dim.power);
        assertFalse(got(dim, "10 14"));
        // links are open: a reconnect closes them, so each controller holds one link again
        m.reconnectAll();
        List<?> open = (List<?>) get(sim, "sockets"); // 2 servers, discovery, the links
        // Two status queries each means one per link. serve removes its socket on exit, so a count
        // of five means the old links closed.
        waitFor(() -> queries(rgb) == 2 && queries(dim) == 2 && open.size() == 5);
    }

    static long queries(Controller c) {
        // An exact match, so only the three-byte status query is counted.
        return new ArrayList<>(c.received).stream().filter("EF 01 77"::equals).count();
    }

    @Test
    public void failedLinks() throws Exception {
        sim.add("127.0.0.2", ManagedDevice.TYPE_RGB, 1).refuse = true;
        sim.start();
        ArrayList<DiscoveredDevice> list = new ArrayList<>();
        for (String ip : new String[]{"127.0.0.2", "127.0.0.9"}) {
            DiscoveredDevice x = new DiscoveredDevice();
            x.setAddress(ip);
            x.setMac(ip);
            list.add(x);
        }
        DeviceManager m = DeviceManager.init(list);
        m.reconnectAll();
        ManagedDevice lost = m.findDevice("127.0.0.2"), none = m.findDevice("127.0.0.9");
        waitFor(() -> lost.status == ManagedDevice.STATUS_FAILED && none.status == ManagedDevice.STATUS_FAILED);
        assertEquals(3, none.retryCount);
    }
}
