// Stand-in for the Wi-Fi LED controller hardware (a device, not a library), written from the app's
// protocol: several controllers on loopback addresses, TCP 5577 each, discovery on
// 127.0.0.1:48899. State changes with the commands received; each command is printed to stdout.
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LedControllerStandIn implements AutoCloseable {
    public static final int PORT = 5577, DISCOVERY_PORT = 48899;
    private final Map<String, Controller> controllers = new LinkedHashMap<>();
    private final List<AutoCloseable> sockets = Collections.synchronizedList(new ArrayList<>());
    private final List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean closed;

    /** kind: 1 RGB, 2 RGB2, 3 RGBW, 4 brightness, 5 colour temp, 6 colour-temp bulb (ManagedDevice.TYPE_*). */
    public synchronized Controller add(String ip, int kind, int version) {
        Controller c = new Controller(ip, kind, version);
        controllers.put(ip, c);
        return c;
    }

    public synchronized void start() throws IOException {
        for (Controller c : controllers.values()) {
            ServerSocket server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(InetAddress.getByName(c.ip), PORT));
            sockets.add(server);
            spawn(() -> accept(c, server));
        }
        DatagramSocket udp = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), DISCOVERY_PORT));
        sockets.add(udp);
        spawn(() -> discovery(udp));
    }

    /** Closes every socket and joins every thread; may be called more than once. */
    @Override
    public void close() {
        closed = true;
        List<AutoCloseable> open;
        synchronized (sockets) { open = new ArrayList<>(sockets); sockets.clear(); }
        for (AutoCloseable s : open) {
            try { s.close(); } catch (Exception ignored) { }
        }
        List<Thread> running;
        synchronized (threads) { running = new ArrayList<>(threads); threads.clear(); }
        for (Thread t : running) {
            try { t.join(2000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }

    private void spawn(Runnable r) {
        Thread t = new Thread(r, "led-stand-in");
        t.setDaemon(true);
        threads.add(t);
        t.start();
    }

    private void discovery(DatagramSocket udp) {
        byte[] buf = new byte[256];
        while (!closed) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                udp.receive(p);
                if (!new String(p.getData(), 0, p.getLength(), StandardCharsets.US_ASCII).equals("HF-A11ASSISTHREAD")) continue;
                List<Controller> all;
                synchronized (this) { all = new ArrayList<>(controllers.values()); }
                for (Controller c : all) {
                    byte[] answer = (c.ip + "," + c.mac + "," + c.model).getBytes(StandardCharsets.US_ASCII);
                    udp.send(new DatagramPacket(answer, answer.length, p.getSocketAddress()));
                }
            } catch (IOException e) {
                if (udp.isClosed()) return;
            }
        }
    }

    private void accept(Controller c, ServerSocket server) {
        while (!closed) {
            try {
                Socket s = server.accept();
                if (c.refuse) { s.close(); continue; }
                sockets.add(s);
                spawn(() -> serve(c, s));
            } catch (IOException e) {
                if (server.isClosed()) return;
            }
        }
    }

    private void serve(Controller c, Socket s) {
        try (s) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            int lead;
            while ((lead = in.read()) != -1) {
                int length;
                switch (lead) {
                    case 0xEF: case 0xCC: length = 3; break;
                    case 0xBB: case 0x11: case 0x24: length = 4; break;
                    case 0x56: length = c.kind == 3 ? 6 : 5; break;
                    case 0x67: length = 7; break;
                    case 0x10: length = 11; break;
                    case 0x99: length = 53; break;
                    default: continue; // unknown byte: skip it
                }
                byte[] cmd = new byte[length];
                cmd[0] = (byte) lead;
                in.readFully(cmd, 1, length - 1);
                byte[] reply = c.handle(cmd);
                if (reply != null) {
                    int limit = c.replyLimit;
                    s.getOutputStream().write(reply, 0, limit >= 0 ? Math.min(limit, reply.length) : reply.length);
                    s.getOutputStream().flush();
                }
            }
        } catch (IOException ignored) {
            // peer closed the link or the stand-in is closing
        } finally {
            sockets.remove(s);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(sb.length() == 0 ? "" : " ").append(String.format("%02X", b & 255));
        return sb.toString();
    }

    /** One controller. Byte fields hold the raw protocol values (0..255). */
    public static final class Controller {
        public final String ip, mac, model = "HF-LPB100";
        public final int kind, version;
        /** power 0x23 on / 0x24 off; mode 0x25 = static colour, 37+n = built-in mode n; run 0x21 / 0x20; speed = 32 - app speed. */
        public volatile int power = 0x23, mode = 0x25, run = 0x21, speed = 0x10;
        /** r/g/b = colour; for CCT kinds warm/cool/level as sent in 56 a b c AA. white = RGBW white level. */
        public volatile int r = 0xFF, g = 0xFF, b = 0xFF, white, wireOrder;
        /** last custom-mode command (53 bytes), null until one arrives; the mode byte is left as it was. */
        public volatile byte[] customMode;
        /** controller clock: the time last set (default: when created), advancing from clockSetAt. */
        public volatile LocalDateTime clock = LocalDateTime.now();
        private volatile long clockSetAt = System.nanoTime();
        /** >= 0 truncates every reply to that many bytes (error-path tests). */
        public volatile int replyLimit = -1;
        /** true: connections are accepted and closed at once, without reading. */
        public volatile boolean refuse;
        /** hex of every command received, in order, e.g. "CC 23 33". */
        public final List<String> received = Collections.synchronizedList(new ArrayList<>());
        private final byte[][] timers = new byte[6][14];

        Controller(String ip, int kind, int version) {
            this.ip = ip;
            this.kind = kind;
            this.version = version;
            StringBuilder m = new StringBuilder("ACCF");
            for (String part : ip.split("\\.")) m.append(String.format("%02X", Integer.parseInt(part)));
            this.mac = m.toString();
            for (int i = 0; i < 6; i++) setTimer(i, false, 2000, 0, 0, 0, 0, 0, 0, false);
        }

        /** Status reply: 11 bytes, RGBW 12, RGB2 13. */
        public synchronized byte[] status() {
            byte[] head = {0x66, (byte) kind, (byte) power, (byte) mode, (byte) run, (byte) speed, (byte) r, (byte) g, (byte) b};
            byte[] tail = kind == 3 ? new byte[]{(byte) white, (byte) version, (byte) 0x99}
                    : kind == 2 ? new byte[]{0, (byte) wireOrder, (byte) version, (byte) 0x99}
                    : new byte[]{(byte) version, (byte) 0x99};
            byte[] out = new byte[head.length + tail.length];
            System.arraycopy(head, 0, out, 0, head.length);
            System.arraycopy(tail, 0, out, head.length, tail.length);
            return out;
        }

        /** Timer slot 0..5; year is the full year (sent as year - 2000, like the clock), month 1..12. */
        public synchronized void setTimer(int slot, boolean active, int year, int month, int day, int hour,
                                          int minute, int second, int repeatDays, boolean turnOn) {
            timers[slot] = new byte[]{(byte) (active ? 0xF0 : 0x0F), (byte) (year - 2000), (byte) month, (byte) day,
                    (byte) hour, (byte) minute, (byte) second, (byte) repeatDays, 0, 0, 0, 0, 0, (byte) (turnOn ? 0xF0 : 0x0F)};
        }

        /** The 87-byte timer reply: 25, 6 x 14 entry bytes, 00, 52. */
        public synchronized byte[] timerReply() {
            byte[] out = new byte[87];
            out[0] = 0x25;
            for (int i = 0; i < 6; i++) System.arraycopy(timers[i], 0, out, 1 + 14 * i, 14);
            out[86] = 0x52;
            return out;
        }

        /** Current clock as the 11-byte clock reply 13 14 yy MM dd hh mm ss wd 00 00 (weekday Monday = 1). */
        public synchronized byte[] clockReply() {
            LocalDateTime t = clock.plusNanos(System.nanoTime() - clockSetAt);
            return new byte[]{0x13, 0x14, (byte) (t.getYear() - 2000), (byte) t.getMonthValue(), (byte) t.getDayOfMonth(),
                    (byte) t.getHour(), (byte) t.getMinute(), (byte) t.getSecond(), (byte) t.getDayOfWeek().getValue(), 0, 0};
        }

        synchronized byte[] handle(byte[] c) {
            String hex = hex(c);
            received.add(hex);
            System.out.println("[stand-in " + ip + "] <- " + hex);
            switch (c[0] & 255) {
                case 0xEF: return status();
                case 0xCC:
                    int v = c[1] & 255;
                    if (v == 0x23 || v == 0x24) power = v;
                    else if (v == 0x21 || v == 0x20) run = v;
                    return null;
                case 0xBB: mode = c[1] & 255; speed = c[2] & 255; return null;
                case 0x56:
                    r = c[1] & 255; g = c[2] & 255; b = c[3] & 255;
                    if (kind == 3) white = c[4] & 255;
                    mode = 0x25;
                    return null;
                case 0x99: customMode = c; return null;
                case 0x67: if (kind == 2) wireOrder = c[1] & 255; return null;
                case 0x10:
                    try {
                        clock = LocalDateTime.of(2000 + (c[2] & 255), c[3], c[4], c[5], c[6], c[7]);
                        clockSetAt = System.nanoTime();
                    } catch (java.time.DateTimeException ignored) { } // an impossible date leaves the clock as it was
                    return null;
                case 0x11: return clockReply();
                case 0x24: return timerReply();
                default: return null;
            }
        }
    }
}
