package standin.gateway;

import com.google.gson.JsonArray;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stands for a gateway's side of a template's ZigBee settings import over "hex" frames (hosts.md §2.10,
 * FileFrames hands it commands 0x0301, 0x0401 and 0x0406). 0x0301 names the file ([type (4)]
 * "\r\n&lt;name&gt;\r\n&lt;purpose&gt;"), answered by 0x0302; 0x0401 gives its size and MD5 ([type (4)]
 * "\r\n&lt;name&gt;\r\n", size (4), "\r\n&lt;md5&gt;"), answered by 0x0402. The gateway then pulls the file
 * with 0x0405 [file id (4), offset (4), length (4)], which 0x0406 brings [file id, offset, length, data];
 * once it is all in, it checks the MD5, keeps the zip's file names as its ZigBee settings
 * ("zigbeeSettings") and says "success" on 0x0405, or "failed".
 */
class TemplateFiles {
    /** How many bytes the gateway asks for at a time. */
    static final int CHUNK = 1024;

    private final Gateway g;
    private final Consumer<byte[]> send;
    private String name;
    private String md5;
    private byte[] file;
    private int fileId;

    TemplateFiles(Gateway g, Consumer<byte[]> send) {
        this.g = g;
        this.send = send;
    }

    void handle(int cmd, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if (cmd == 0x0301) {
            String[] lines = text.substring(Math.min(4, text.length())).trim().split("\r\n");
            name = lines[0];
            g.log.accept(g.get("ip_address") + " file: template " + name + (lines.length > 1 ? " for " + lines[1] : ""));
            send.accept(FileFrames.frame(0x0302, "success".getBytes(StandardCharsets.US_ASCII)));
        } else if (cmd == 0x0401) {
            int at = text.indexOf(".zip\r\n") + 6;
            if (at < 6 || body.length < at + 6) {
                result("failed");
                return;
            }
            file = new byte[ByteBuffer.wrap(body, at, 4).getInt()];
            md5 = text.substring(at + 6).trim();
            fileId++;
            g.log.accept(g.get("ip_address") + " file: template zip " + file.length + " bytes, md5 " + md5);
            send.accept(FileFrames.frame(0x0402, "success".getBytes(StandardCharsets.US_ASCII)));
            ask(0);
        } else if (file != null && body.length >= 12) {
            ByteBuffer b = ByteBuffer.wrap(body);
            int id = b.getInt();
            int offset = b.getInt();
            int len = b.getInt();
            if (id != fileId || offset < 0 || len != body.length - 12 || offset + len > file.length) {
                g.log.accept(g.get("ip_address") + " file: template chunk at " + offset + " out of place");
                result("failed");
                return;
            }
            System.arraycopy(body, 12, file, offset, len);
            if (offset + len < file.length) {
                ask(offset + len);
            } else {
                apply();
            }
        }
    }

    private void ask(int offset) {
        int len = Math.min(CHUNK, file.length - offset);
        send.accept(FileFrames.frame(0x0405, ByteBuffer.allocate(12).putInt(fileId).putInt(offset).putInt(len).array()));
    }

    /** The whole zip is in: its MD5 must match, then its files become the gateway's ZigBee settings. */
    private void apply() {
        String got = String.format("%032x", new BigInteger(1, FileFrames.digest(file)));
        JsonArray names = new JsonArray();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (!e.isDirectory()) names.add(e.getName());
            }
        } catch (IOException bad) {
            names = null;
        }
        if (!got.equalsIgnoreCase(md5) || names == null) {
            g.log.accept(g.get("ip_address") + " file: template md5 " + got + " does not match " + md5 + ": failed");
            result("failed");
            return;
        }
        synchronized (g) {
            g.s.add("zigbeeSettings", names);
        }
        g.log.accept(g.get("ip_address") + " file: template " + name + " applied, " + names.size() + " files");
        g.changed.run();
        result("success");
    }

    private void result(String word) {
        file = null;
        send.accept(FileFrames.frame(0x0405, word.getBytes(StandardCharsets.US_ASCII)));
    }
}
