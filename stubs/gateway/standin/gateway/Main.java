/*
 * The constructor makes one Gateway per IP, reusing a saved entry only when it has an aesKey, and
 * hooks each gateway's changes to save. run starts a UDP thread for search and requests, a
 * broadcast announcer every two seconds, and per gateway accept loops on its Link and access-point
 * sockets, a thread per session. A Link session hands complete hex frames to the gateway's
 * FileFrames and Topic frames to Gateway.handle, saving after each but heartbeats. Pushes reach
 * every open Link connection and, once main sets it after run, the cloud. save copies each
 * gateway's state under its lock.
 */
package standin.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Stands for the gateways of an installer's LAN (hosts.md §2): run inside a network namespace of
 * its own (see Netns), it answers the UDP search on 0.0.0.0:8585 with one record per gateway,
 * takes each gateway's Link connection on its IP:8586 and the gateway's access-point setup on its
 * IP:5000 (the DES handshake of the wireless gateway). With --mqtt, the gateways also reach the
 * cloud's broker over their uplink and answer the same topics there, AES-encrypted with their
 * cloud key (remote mode, hosts.md §3). Arguments: [--state file] [--mqtt url] ip... (the first
 * gateway is "Gateway 1"). The gateways' state is read from and saved to the state file.
 * Prints "ready" once listening, then one line per request it takes. Reads commands on standard
 * input: "drop" closes the app's Link connections (the phone leaves the LAN), "report <DeviceAddr>"
 * makes that ZigBee sensor report, "refuse <path>" fails the next request to that path (e.g.
 * custom/security/edit).
 */
public class Main {
    static final int SEARCH_PORT = 8585, LINK_PORT = 8586, AP_PORT = 5000;
    private static final String AP_KEY = "hdl1985.";

    private final List<Gateway> gateways = new ArrayList<>();
    private final File stateFile;
    private final List<java.net.Socket> sockets = new CopyOnWriteArrayList<>();
    private final List<FileFrames> files = new CopyOnWriteArrayList<>();
    private Cloud cloud;

    Main(File stateFile, List<String> ips) throws IOException {
        this.stateFile = stateFile;
        JsonArray saved = stateFile != null && stateFile.isFile()
                ? JsonParser.parseString(Files.readString(stateFile.toPath())).getAsJsonArray() : new JsonArray();
        for (int i = 0; i < ips.size(); i++) {
            Gateway g = i < saved.size() && saved.get(i).getAsJsonObject().has("aesKey") ? new Gateway(saved.get(i).getAsJsonObject())
                    : i == Gateway.COUNT ? TestBench.gateway(ips.get(i), i + 1) : Gateway.fresh(ips.get(i), i + 1);
            g.s.addProperty("ip_address", ips.get(i));
            gateways.add(g);
        }
        for (Gateway g : gateways) {
            g.changed = this::save;
            g.leaveTopology = oid -> {
                for (Gateway other : gateways) if (oid.equals(other.get("oid"))) other.leftTopology();
            };
        }
    }

    public static void main(String[] args) throws Exception {
        File state = null;
        String mqtt = null;
        List<String> ips = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--state")) state = new File(args[++i]);
            else if (args[i].equals("--mqtt")) mqtt = args[++i];
            else ips.add(args[i]);
        }
        Main main = new Main(state, ips);
        main.run();
        if (mqtt != null) main.cloud = new Cloud(mqtt, main.gateways, main::save);
        System.out.println("ready");
        java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) main.command(line.trim().split("\\s+"));
    }

    private void command(String[] w) throws IOException {
        if (w[0].equals("drop")) {
            for (java.net.Socket s : sockets) s.close();
        } else if (w[0].equals("report") && w.length > 1) {
            for (Gateway g : gateways) g.report(w[1]);
        } else if (w[0].equals("noise")) {
            for (FileFrames f : files) f.noise = true;
        } else if (w[0].equals("refuse") && w.length > 1) {
            Gateway.refuse = w[1];
        }
    }

    void run() throws IOException {
        DatagramSocket udp = new DatagramSocket(new InetSocketAddress("0.0.0.0", SEARCH_PORT));
        udp.setBroadcast(true);
        daemon(() -> search(udp));
        daemon(() -> announce(udp));
        for (Gateway g : gateways) {
            InetAddress ip = InetAddress.getByName(g.get("ip_address"));
            ServerSocket link = new ServerSocket(LINK_PORT, 10, ip);
            ServerSocket ap = new ServerSocket(AP_PORT, 10, ip);
            List<OutputStream> connections = new CopyOnWriteArrayList<>();
            g.push = (topic, body) -> {
                for (OutputStream out : connections) write(out, topic, body);
                if (cloud != null) cloud.push(g, topic, body);
            };
            FileFrames file = new FileFrames(g, frame -> {
                for (OutputStream out : connections) write(out, frame);
            });
            files.add(file);
            daemon(() -> accept(link, s -> link(g, s, connections, file)));
            daemon(() -> accept(ap, s -> accessPoint(g, s)));
        }
    }

    // ---- UDP search ----

    private void search(DatagramSocket udp) {
        byte[] buf = new byte[4096];
        while (true) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                udp.receive(p);
                Frames in = new Frames();
                in.add(buf, p.getLength());
                for (String[] f; (f = in.next()) != null; ) {
                    if (!f[0].equals("/user/all/custom/gateway/search")) {
                        request(udp, f[0], f[1], p.getSocketAddress());
                        continue;
                    }
                    JsonObject req = Gateway.parse(f[1]);
                    for (Gateway g : gateways) {
                        JsonObject reply = new JsonObject();
                        reply.add("id", req.get("id"));
                        reply.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
                        reply.addProperty("code", "200");
                        synchronized (g) {
                            reply.add("objects", g.record());
                        }
                        byte[] out = Frames.frame(f[0] + "_reply", reply.toString());
                        udp.send(new DatagramPacket(out, out.length, p.getSocketAddress()));
                    }
                }
            } catch (IOException e) {
                System.out.println("search: " + e);
            }
        }
    }

    /** A request sent to a gateway over UDP (to its id, or a device's network-access request), answered on <topic>_reply. */
    private void request(DatagramSocket udp, String topic, String body, java.net.SocketAddress from) throws IOException {
        String[] seg = topic.split("/");
        for (Gateway g : gateways) {
            String reply;
            synchronized (g) {
                reply = topic.equals(TestBench.ACCESS_REQUEST) ? g.s.has("access") ? TestBench.authenticate(g, body) : null
                        : seg.length > 3 && seg[2].equals(g.get("gatewayId")) ? g.handle(topic, body) : null;
            }
            if (reply == null) continue;
            byte[] out = Frames.frame(topic + "_reply", reply);
            udp.send(new DatagramPacket(out, out.length, from));
            save();
        }
    }

    /** Gateways that take devices announce it on their LAN's broadcast address every two seconds. */
    private void announce(DatagramSocket udp) {
        while (true) {
            Gateway.sleep(2000);
            for (Gateway g : gateways) {
                String body;
                synchronized (g) {
                    body = TestBench.announcement(g);
                }
                if (body == null) continue;
                byte[] out = Frames.frame(TestBench.ACCESS_BROADCAST, body);
                try {
                    udp.send(new DatagramPacket(out, out.length, InetAddress.getByName(g.get("ip_address").replaceAll("\\d+$", "255")), SEARCH_PORT));
                } catch (IOException e) {
                    System.out.println("announce: " + e);
                }
            }
        }
    }

    // ---- TCP Link sessions ----

    private void link(Gateway g, Socket socket, List<OutputStream> connections, FileFrames file) throws IOException {
        OutputStream out = socket.getOutputStream();
        connections.add(out);
        sockets.add(socket);
        try (InputStream in = socket.getInputStream()) {
            Frames frames = new Frames();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                frames.add(buf, n);
                for (String[] f; ; ) {
                    byte[] h = frames.hex();
                    if (h != null) {
                        file.handle(h);
                        continue;
                    }
                    if ((f = frames.next()) == null) break;
                    String reply = g.handle(f[0], f[1]);
                    if (reply != null) write(out, f[0] + "_reply", reply);
                    if (!f[0].endsWith("heartbeat")) save();
                }
            }
        } finally {
            connections.remove(out);
            sockets.remove(socket);
        }
    }

    private static void write(OutputStream out, String topic, String body) {
        write(out, Frames.frame(topic, body));
    }

    private static void write(OutputStream out, byte[] frame) {
        synchronized (out) {
            try {
                out.write(frame);
                out.flush();
            } catch (IOException e) {
                System.out.println("write: " + e);
            }
        }
    }

    synchronized void save() {
        if (cloud != null) cloud.report();
        if (stateFile == null) return;
        JsonArray all = new JsonArray();
        for (Gateway g : gateways) {
            synchronized (g) {
                all.add(g.s.deepCopy());
            }
        }
        try {
            stateFile.getAbsoluteFile().getParentFile().mkdirs();
            Files.writeString(stateFile.toPath(), all.toString());
        } catch (IOException e) {
            System.out.println("save: " + e);
        }
    }

    // ---- the wireless gateway's access point: DES handshake, then the home Wi-Fi credentials ----

    private void accessPoint(Gateway g, Socket socket) throws Exception {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        String hello = new String(readSome(in), StandardCharsets.UTF_8);
        if (hello.startsWith("Topic:")) { // a radar sensor's AP (ActivityBindMillimeterFrom): one Link frame with the Wi-Fi
            JsonObject set = JsonParser.parseString(hello.substring(hello.indexOf("\r\n\r\n") + 4)).getAsJsonObject();
            JsonObject wifi = new JsonObject();
            wifi.addProperty("ssid", set.get("ssid").getAsString());
            wifi.addProperty("pwd", set.get("password").getAsString());
            synchronized (g) {
                g.s.add("wifi", wifi);
            }
            System.out.println(g.get("ip_address") + " ap: home wifi ssid=" + wifi.get("ssid").getAsString() + " pwd="
                    + wifi.get("pwd").getAsString() + " home=" + set.get("homeId"));
            save();
            write(out, "/user/id/custom/wifi/set_reply", "{\"id\":\"" + set.get("id").getAsString() + "\",\"code\":\"200\"}");
            socket.close();
            return;
        }
        if (!AP_KEY.equals(des(Cipher.DECRYPT_MODE, hello, AP_KEY))) {
            System.out.println(g.get("ip_address") + " ap: bad handshake");
            socket.close();
            return;
        }
        String key = Long.toString(Math.abs(new SecureRandom().nextLong()), 36).substring(0, 8);
        out.write(des(Cipher.ENCRYPT_MODE, key, AP_KEY).getBytes(StandardCharsets.UTF_8));
        out.flush();
        String creds = des(Cipher.DECRYPT_MODE, new String(readSome(in), StandardCharsets.UTF_8), key);
        String ssid = creds.replaceAll("^ssid:(.*),pwd:.*$", "$1");
        String pwd = creds.replaceAll("^ssid:.*,pwd:(.*)$", "$1");
        synchronized (g) {
            JsonObject wifi = new JsonObject();
            wifi.addProperty("ssid", ssid);
            wifi.addProperty("pwd", pwd);
            g.s.add("wifi", wifi);
        }
        System.out.println(g.get("ip_address") + " ap: home wifi ssid=" + ssid + " pwd=" + pwd);
        save();
        socket.close();
    }

    private static byte[] readSome(InputStream in) throws IOException {
        byte[] buf = new byte[4096];
        int n = in.read(buf);
        if (n <= 0) throw new IOException("closed");
        return java.util.Arrays.copyOf(buf, n);
    }

    /** DES/CBC/PKCS5 with the key as IV, Base64 text outside, as AddWirelessGatewayTcpClient does. */
    static String des(int mode, String text, String key) throws Exception {
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec(key.getBytes(StandardCharsets.UTF_8)));
        if (mode == Cipher.ENCRYPT_MODE) return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        return new String(c.doFinal(Base64.getMimeDecoder().decode(text.trim())), StandardCharsets.UTF_8);
    }

    // ---- plumbing ----

    interface Session {
        void run(Socket s) throws Exception;
    }

    private static void accept(ServerSocket server, Session session) {
        while (true) {
            try {
                Socket s = server.accept();
                daemon(() -> {
                    try {
                        session.run(s);
                    } catch (Exception e) {
                        System.out.println("session: " + e);
                    }
                });
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.start();
    }

    /** Cuts "Topic:<t>\r\nLength:<n>\r\n\r\n<n bytes>" frames out of a byte stream (hosts.md §2.2). */
    static class Frames {
        private final ByteArrayOutputStream buf = new ByteArrayOutputStream();

        void add(byte[] b, int n) {
            buf.write(b, 0, n);
        }

        /** The next whole "hex" file frame (FileFrames), or null when the buffer starts otherwise or it is incomplete. */
        byte[] hex() {
            byte[] b = buf.toByteArray();
            int n = b.length >= 3 && new String(b, 0, 3, StandardCharsets.ISO_8859_1).equals("hex") ? FileFrames.length(b, b.length) : -1;
            if (n < 0) return null;
            buf.reset();
            buf.write(b, n, b.length - n);
            return java.util.Arrays.copyOf(b, n);
        }

        /** The next whole frame as {topic, body}, or null until one is complete (or a file frame is pending). */
        String[] next() {
            byte[] b = buf.toByteArray();
            if (b.length >= 3 && new String(b, 0, 3, StandardCharsets.ISO_8859_1).equals("hex")) return null;
            String head = new String(b, StandardCharsets.ISO_8859_1);
            int start = head.indexOf("Topic:");
            int end = head.indexOf("\r\n\r\n", Math.max(start, 0));
            if (start < 0 || end < 0) return null;
            String topic = null;
            int length = -1;
            for (String line : head.substring(start, end).split("\r\n")) {
                if (line.startsWith("Topic:")) topic = new String(line.substring(6).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                if (line.startsWith("Length:")) length = Integer.parseInt(line.substring(7).trim());
            }
            if (b.length < end + 4 + length) return null;
            String body = length > 0 && b[end + 4] != '{' ? open(java.util.Arrays.copyOfRange(b, end + 4, end + 4 + length))
                    : new String(b, end + 4, length, StandardCharsets.UTF_8);
            buf.reset();
            buf.write(b, end + 4 + length, b.length - end - 4 - length);
            return new String[]{topic, body};
        }

        /** An encrypted body (AES/CBC, key and IV a home's local secret, as the cloud gave the gateways: setting standin.local.secrets). */
        static String open(byte[] body) {
            for (String secret : System.getProperty("standin.local.secrets", "").split(",")) {
                try {
                    javax.crypto.spec.SecretKeySpec key = new javax.crypto.spec.SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "AES");
                    Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    c.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(secret.getBytes(StandardCharsets.UTF_8)));
                    String text = new String(c.doFinal(body), StandardCharsets.UTF_8);
                    if (text.startsWith("{")) return text;
                } catch (Exception wrongKey) {
                    // another home's secret
                }
            }
            return "";
        }

        static byte[] frame(String topic, String body) {
            byte[] data = body.getBytes(StandardCharsets.UTF_8);
            byte[] head = ("Topic:" + topic + "\r\nLength:" + data.length + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
            byte[] all = java.util.Arrays.copyOf(head, head.length + data.length);
            System.arraycopy(data, 0, all, head.length, data.length);
            return all;
        }
    }
}
