package standin.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Properties;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stands for a gateway's side of the file transfer in binary "hex" frames (hosts.md §2.10):
 * "hex" | 00 01 | command (2 bytes, big-endian) | body length (4) | body. Driver side:
 * 0x0101 asks for the installed drivers, answered by 0x0102: [count] and a "name\r\nversion\r\ncode\r\n\r\n"
 * block per driver. 0x0103 offers a driver file ("<version>.zip\r\n", its size (4), "\r\n<md5>"): the
 * gateway answers 0x0104 [packet count (2), packet size in KB (1)] and asks for each packet with 0x0105
 * [packet id (2)], which 0x0106 brings [packet id (2), length (4), data]. Once all are in, it checks the
 * MD5, reads the driver's code and name from the zip's driver.properties and installs it into its list;
 * 0x0105 then says "success", or "failed". Progress is pushed on /base/&lt;gateway id&gt;/ota/device/progress/up.
 */
public class FileFrames {
    static final byte[] HEAD = "hex".getBytes(StandardCharsets.US_ASCII);
    /** The packet size this gateway asks for, in KB. */
    static final int PACKET_KB = 1;

    private final Gateway g;
    private final Consumer<byte[]> send;
    /** The driver file being received: its version, size, MD5, bytes and how many packets are in. */
    private String version;
    private String md5;
    private byte[] file;
    private int packets;
    private int received;
    /** Set by the "noise" command: the LAN garbles a byte of the next packet the gateway receives. */
    volatile boolean noise;

    /** The template ZigBee settings import (commands 0x0301, 0x0401, 0x0406). */
    private final TemplateFiles templates;

    FileFrames(Gateway g, Consumer<byte[]> send) {
        this.g = g;
        this.send = send;
        templates = new TemplateFiles(g, send);
    }

    /** The length of the whole frame at the head of these n bytes, or -1 while it is incomplete. */
    static int length(byte[] b, int n) {
        if (n < 11) return -1;
        long total = 11 + (ByteBuffer.wrap(b, 7, 4).getInt() & 0xffffffffL);
        return n >= total ? (int) total : -1;
    }

    static byte[] frame(int cmd, byte[] body) {
        return ByteBuffer.allocate(11 + body.length).put(HEAD).put((byte) 0).put((byte) 1)
                .putShort((short) cmd).putInt(body.length).put(body).array();
    }

    /** Answers one whole frame. */
    synchronized void handle(byte[] frame) {
        int cmd = ByteBuffer.wrap(frame, 5, 2).getShort() & 0xffff;
        byte[] body = Arrays.copyOfRange(frame, 11, frame.length);
        switch (cmd) {
            case 0x0101:
                g.log.accept(g.get("ip_address") + " file: driver list");
                send.accept(frame(0x0102, drivers()));
                break;
            case 0x0103:
                offer(body);
                break;
            case 0x0106:
                packet(body);
                break;
            case 0x0301:
            case 0x0401:
            case 0x0406:
                templates.handle(cmd, body);
                break;
            default:
                g.log.accept(g.get("ip_address") + " file: command 0x" + Integer.toHexString(cmd) + " not known");
        }
    }

    /** The installed drivers as 0x0102 lists them. */
    private byte[] drivers() {
        StringBuilder text = new StringBuilder();
        int count = 0;
        synchronized (g) {
            for (JsonElement d : g.s.getAsJsonArray("drivers")) {
                JsonObject o = d.getAsJsonObject();
                text.append(o.get("driverName").getAsString()).append("\r\n").append(o.get("version").getAsString())
                        .append("\r\n").append(o.get("driverCode").getAsString()).append("\r\n\r\n");
                count++;
            }
        }
        byte[] list = text.toString().getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(1 + list.length).put((byte) count).put(list).array();
    }

    private void offer(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int name = text.indexOf(".zip\r\n");
        if (name < 0 || body.length < name + 12) {
            result("failed");
            return;
        }
        version = text.substring(0, name);
        int size = ByteBuffer.wrap(body, name + 6, 4).getInt();
        md5 = text.substring(name + 12).trim();
        file = new byte[size];
        packets = Math.max(1, (size + PACKET_KB * 1024 - 1) / (PACKET_KB * 1024));
        received = 0;
        g.log.accept(g.get("ip_address") + " file: driver " + version + ".zip, " + size + " bytes, md5 " + md5 + ", " + packets + " packets");
        send.accept(frame(0x0104, new byte[]{(byte) (packets >> 8), (byte) packets, PACKET_KB}));
        ask(1);
    }

    private void ask(int packetId) {
        send.accept(frame(0x0105, new byte[]{(byte) (packetId >> 8), (byte) packetId}));
    }

    private void packet(byte[] body) {
        if (file == null || body.length < 6) return;
        ByteBuffer b = ByteBuffer.wrap(body);
        int id = b.getShort() & 0xffff;
        int len = b.getInt();
        int at = (id - 1) * PACKET_KB * 1024;
        if (id != received + 1 || len != body.length - 6 || at + len > file.length) {
            g.log.accept(g.get("ip_address") + " file: packet " + id + " out of place");
            result("failed");
            return;
        }
        System.arraycopy(body, 6, file, at, len);
        if (noise) {
            noise = false;
            file[at] ^= 0x5a;
        }
        received = id;
        progress(received * 100 / packets);
        if (received < packets) {
            ask(received + 1);
        } else {
            install();
        }
    }

    /** All packets are in: the MD5 must match, then the zip names the driver that is installed. */
    private void install() {
        String got = String.format("%032x", new BigInteger(1, digest(file)));
        Properties p = new Properties();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().equals("driver.properties")) p.load(zip);
            }
        } catch (IOException bad) {
            p.clear();
        }
        if (!got.equalsIgnoreCase(md5) || p.getProperty("code") == null) {
            g.log.accept(g.get("ip_address") + " file: md5 " + got + " does not match " + md5 + ": failed");
            result("failed");
            return;
        }
        synchronized (g) {
            JsonArray drivers = g.s.getAsJsonArray("drivers");
            JsonObject d = null;
            for (JsonElement e : drivers) if (e.getAsJsonObject().get("driverCode").getAsString().equals(p.getProperty("code"))) d = e.getAsJsonObject();
            if (d == null) {
                d = new JsonObject();
                drivers.add(d);
            }
            d.addProperty("driverCode", p.getProperty("code"));
            d.addProperty("driverName", p.getProperty("name", p.getProperty("code")));
            d.addProperty("version", version);
        }
        g.log.accept(g.get("ip_address") + " file: installed " + p.getProperty("code") + " " + version);
        g.changed.run();
        result("success");
    }

    private void result(String word) {
        file = null;
        send.accept(frame(0x0105, word.getBytes(StandardCharsets.US_ASCII)));
    }

    private void progress(int step) {
        JsonObject p = new JsonObject();
        p.addProperty("step", String.valueOf(step));
        p.addProperty("remain_time", String.valueOf(packets - received));
        g.push.accept("/base/" + g.get("gatewayId") + "/ota/device/progress/up", Gateway.wrap(Gateway.single(p)));
    }

    static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
