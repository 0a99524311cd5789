package standin.gateway;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands for the installer's LAN with its two gateways: a network namespace of its own (the app
 * binds UDP 0.0.0.0:8585 itself, so the gateways cannot share its namespace), joined to this one by
 * a veth pair, subnet 10.85.N.0/24 with the phone at .1 and the gateways (Main, in a JVM of its
 * own) at .2 (Gateway 1) and .3 (Gateway 2), and with the setting standin.bench the test bench
 * gateway at .4 (TestBench). Needs root. The gateways' internet uplink is a
 * second veth pair, subnet 10.86.N.0/24, on whose host end the cloud's MQTT broker (Debian's
 * mosquitto) listens: brokerUrl. lan(false) takes the phone off the gateways' LAN while their
 * uplink stays. Also sets what Robolectric's Wi-Fi and connectivity report, as a phone joining or
 * leaving that Wi-Fi would.
 */
public class Netns implements AutoCloseable {
    public final String subnet, phoneIp, brokerUrl;
    public final String[] gatewayIps;
    /** Every line the gateways printed, oldest first. */
    public final List<String> lines = new CopyOnWriteArrayList<>();
    private final String name;
    private Process process, broker;

    private Netns(int n) {
        name = "hdlgw" + n;
        subnet = "10.85." + n;
        phoneIp = subnet + ".1";
        gatewayIps = Boolean.getBoolean("standin.bench") ? new String[]{subnet + ".2", subnet + ".3", subnet + ".4"} : new String[]{subnet + ".2", subnet + ".3"};
        brokerUrl = "tcp://10.86." + n + ".1:1883";
    }

    /** Makes a free namespace, starts the gateways in it with their state file (null: fresh) and waits until they listen. */
    public static Netns start(File state, Consumer<String> echo) throws Exception {
        Netns net = null;
        for (int n = 0; n < 100 && net == null; n++) {
            if (run("ip", "netns", "add", "hdlgw" + n) == 0) net = new Netns(n);
        }
        if (net == null) throw new IOException("no free network namespace");
        try {
            net.launch(state, echo);
        } catch (Exception e) {
            net.close();
            throw e;
        }
        return net;
    }

    private void launch(File state, Consumer<String> echo) throws Exception {
        Netns net = this;
        String a = "hgw" + net.subnet.substring(6) + "a", b = "hgw" + net.subnet.substring(6) + "b";
        String[] ns = {"ip", "netns", "exec", net.name};
        check(run("ip", "link", "add", a, "type", "veth", "peer", "name", b, "netns", net.name));
        check(run("ip", "addr", "add", net.phoneIp + "/24", "brd", "+", "dev", a));
        check(run("ip", "link", "set", a, "up"));
        // off the LAN (link down), its addresses are unreachable rather than sent on by a default route
        check(run("ip", "route", "replace", "unreachable", net.subnet + ".0/24", "metric", "1000"));
        check(run(join(ns, "ip", "addr", "add", net.gatewayIps[0] + "/24", "brd", "+", "dev", b)));
        for (int i = 1; i < net.gatewayIps.length; i++) check(run(join(ns, "ip", "addr", "add", net.gatewayIps[i] + "/24", "dev", b)));
        check(run(join(ns, "ip", "link", "set", b, "up")));
        check(run(join(ns, "ip", "link", "set", "lo", "up")));
        String c = "hgw" + net.subnet.substring(6) + "c", d = "hgw" + net.subnet.substring(6) + "d";
        String uplink = "10.86." + net.subnet.substring(6);
        check(run("ip", "link", "add", c, "type", "veth", "peer", "name", d, "netns", net.name));
        check(run("ip", "addr", "add", uplink + ".1/24", "dev", c));
        check(run("ip", "link", "set", c, "up"));
        check(run(join(ns, "ip", "addr", "add", uplink + ".2/24", "dev", d)));
        check(run(join(ns, "ip", "link", "set", d, "up")));
        File conf = File.createTempFile("broker", ".conf");
        conf.deleteOnExit();
        java.nio.file.Files.writeString(conf.toPath(), "listener 1883 " + uplink + ".1\nallow_anonymous true\n");
        net.broker = new ProcessBuilder("mosquitto", "-c", conf.getPath()).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        String java = System.getProperty("java.home") + "/bin/java";
        String[] cmd = join(ns, java, "-Dstandin.local.secrets=" + System.getProperty("standin.local.secrets", ""), "-cp", System.getProperty("java.class.path"), Main.class.getName());
        if (state != null) cmd = join(cmd, "--state", state.getAbsolutePath());
        cmd = join(cmd, "--mqtt", net.brokerUrl);
        net.process = new ProcessBuilder(join(cmd, net.gatewayIps)).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(net.process.getInputStream()));
        Object ready = new Object();
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) {
                    net.lines.add(line);
                    if (echo != null) echo.accept(line);
                    synchronized (ready) {
                        ready.notifyAll();
                    }
                }
            } catch (IOException ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        long end = System.currentTimeMillis() + 30_000;
        synchronized (ready) {
            while (!net.lines.contains("ready") && System.currentTimeMillis() < end && net.process.isAlive()) ready.wait(200);
        }
        if (!net.lines.contains("ready")) throw new IOException("gateway stand-in did not start: " + net.lines);
    }

    /** The first line the gateways printed since index from that contains text, waiting up to ms; null if none. */
    public String await(int from, String text, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            for (int i = from; i < lines.size(); i++) if (lines.get(i).contains(text)) return lines.get(i);
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** A command to the gateways (see Main): "report <DeviceAddr>", "drop". */
    public void send(String command) throws IOException {
        process.getOutputStream().write((command + "\n").getBytes());
        process.getOutputStream().flush();
    }

    /** The phone on (true) or off (false) the gateways' LAN; their uplink to the broker stays. */
    public void lan(boolean on) throws Exception {
        if (!on) send("drop");
        Thread.sleep(200);
        check(run("ip", "link", "set", "hgw" + subnet.substring(6) + "a", on ? "up" : "down"));
    }

    @Override
    public void close() {
        if (broker != null) broker.destroy();
        if (process != null) {
            process.destroy();
            try {
                process.waitFor();
            } catch (InterruptedException ignored) {
            }
        }
        run("ip", "netns", "del", name);
        run("ip", "route", "del", "unreachable", subnet + ".0/24", "metric", "1000");
    }

    /**
     * What Robolectric reports: connected to Wi-Fi ssid with the phone's address on this LAN, or,
     * with ssid null, Wi-Fi off and the phone on mobile data.
     */
    public void wifi(Context context, String ssid) throws Exception {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        DhcpInfo dhcp = new DhcpInfo();
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
            shadowOf(info).setInetAddress(InetAddress.getByName(phoneIp));
            byte[] ip = InetAddress.getByName(phoneIp).getAddress();
            dhcp.ipAddress = (ip[0] & 0xff) | (ip[1] & 0xff) << 8 | (ip[2] & 0xff) << 16 | (ip[3] & 0xff) << 24;
            dhcp.netmask = 0x00ffffff;
        }
        wifi.setWifiEnabled(ssid != null);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setDhcpInfo(dhcp);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ssid != null ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static int run(String... cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            return p.waitFor();
        } catch (Exception e) {
            return -1;
        }
    }

    private static void check(int rc) throws IOException {
        if (rc != 0) throw new IOException("ip command failed");
    }

    private static String[] join(String[] head, String... tail) {
        String[] all = java.util.Arrays.copyOf(head, head.length + tail.length);
        System.arraycopy(tail, 0, all, head.length, tail.length);
        return all;
    }
}
