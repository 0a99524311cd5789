package standin.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Stands for one smart-home gateway on the LAN as the app's "Link" protocol sees it (shared notes,
 * hosts.md §2): its search record, the topics of §2.7 answered from its own state (home, master
 * flag, name, rooms, bindings, scenes, logics, security rules, functions, devices, ZigBee devices)
 * and the pushes the app waits for. What the app writes is kept and answered back; nothing is canned.
 */
public class Gateway {
    /** The gateway's state, kept as JSON so that Main can save it between starts. */
    final JsonObject s;
    /** Sends a push frame (topic, body) to the app on every open connection of this gateway. */
    BiConsumer<String, String> push = (t, b) -> { };
    /** Tells the other gateways on the LAN something (topology delete: the oid that leaves). */
    Consumer<String> leaveTopology = oid -> { };
    /** Where the stand-in tells what it received (one line each). */
    Consumer<String> log = System.out::println;

    Gateway(JsonObject state) {
        this.s = state;
    }

    /** A new, unbound gateway with seeded hardware ids, one function and one ZigBee device. */
    static Gateway fresh(String ip, int n) {
        JsonObject s = new JsonObject();
        String mac = String.format("a4c138%06x", 0x10 + n);
        s.addProperty("ip_address", ip);
        s.addProperty("device_mac", mac);
        s.addProperty("oid", "0100" + mac);
        s.addProperty("gatewayId", mac);
        s.addProperty("device_name", "Gateway " + n);
        s.addProperty("device_model", "GW-Z" + n);
        s.addProperty("homeId", "");
        s.addProperty("master", "false");
        reset(s);
        JsonObject zb = new JsonObject();
        zb.addProperty("DeviceAddr", 0x1000 + n * 0x100 + 1);
        zb.addProperty("Epoint", 1);
        zb.addProperty("DeviceName", "Light " + n);
        zb.addProperty("MacName", String.format("00124b%010x", n));
        zb.addProperty("DeviceID", 256);
        s.getAsJsonArray("zigbee").add(zb);
        return new Gateway(s);
    }

    private static void reset(JsonObject s) {
        for (String k : new String[]{"rooms", "binds", "scenes", "logics", "securities", "functions", "devices", "zigbee"}) {
            if (!s.has(k) || !k.equals("zigbee")) s.add(k, new JsonArray());
        }
        s.addProperty("remote", "false");
        s.addProperty("server_addr", "");
    }

    String get(String key) {
        return s.has(key) && !s.get(key).isJsonNull() ? s.get(key).getAsString() : "";
    }

    /** The search reply's objects (hosts.md §2.4). */
    JsonObject record() {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"oid", "device_mac", "gatewayId", "homeId", "master", "ip_address", "device_name", "device_model"}) {
            r.addProperty(k, get(k));
        }
        r.addProperty("gatewayType", "AGATEWAY");
        r.addProperty("gateway_type", "zigbee");
        r.addProperty("access_mode", "ethernet");
        r.addProperty("isLocalEncrypt", false);
        return r;
    }

    /** Answers one request frame; returns the reply body, or null when the topic has no reply. */
    String handle(String topic, String body) {
        JsonObject req = parse(body);
        String[] seg = topic.split("/");
        if (seg.length < 4) return null;
        String path = (seg[1].equals("base") ? "base/" : "") + String.join("/", java.util.Arrays.copyOfRange(seg, 3, seg.length));
        JsonElement objects = req.get("objects");
        if (!path.endsWith("heartbeat")) log.accept(get("ip_address") + " " + topic + " " + compact(objects));
        String code = "200";
        JsonElement out = new JsonObject();
        synchronized (this) {
            switch (path) {
                case "custom/gateway/heartbeat":
                case "custom/device/auth_gateway":
                case "base/thing/property/down":
                    break;
                case "custom/gateway/edit":
                    copy(obj(objects), "device_name", "master");
                    break;
                case "custom/gateway/remote/edit":
                    copy(obj(objects), "homeId", "server_addr", "remote");
                    break;
                case "custom/gateway/remote/get":
                    out = record();
                    ((JsonObject) out).addProperty("server_addr", get("server_addr"));
                    ((JsonObject) out).addProperty("remote", get("remote"));
                    break;
                case "custom/gateway/initialize":
                    s.addProperty("homeId", "");
                    s.addProperty("master", "false");
                    reset(s);
                    break;
                case "custom/device/list/get":
                    out = s.get("devices").deepCopy();
                    break;
                case "custom/function/list/get":
                    out = s.get("functions").deepCopy();
                    break;
                case "custom/function/attribute/get":
                    out = bySid("functions", objects, "sid");
                    break;
                case "custom/function/attribute/edit":
                    for (JsonElement e : arr(objects)) rename(e.getAsJsonObject());
                    break;
                case "custom/room/list/get":
                    out = s.get("rooms").deepCopy();
                    break;
                case "custom/room/cover/add":
                    s.add("rooms", arr(objects));
                    break;
                case "custom/room/bind/list/get":
                    out = bySid("binds", objects, "uid");
                    break;
                case "custom/room/bind/add":
                case "custom/room/bind/delete":
                    for (JsonElement e : arr(objects)) bind(e.getAsJsonObject(), path.endsWith("add"));
                    break;
                case "custom/scene/list/get":
                    out = s.get("scenes").deepCopy();
                    break;
                case "custom/logic/list/get":
                    out = s.get("logics").deepCopy();
                    break;
                case "custom/security/list/get":
                    out = s.get("securities").deepCopy();
                    break;
                case "custom/scene/get":
                    out = bySid("scenes", objects, "sid");
                    break;
                case "custom/logic/get":
                    out = bySid("logics", objects, "sid");
                    break;
                case "custom/security/get":
                    out = bySid("securities", objects, "sid");
                    break;
                case "custom/scene/add":
                case "custom/scene/edit":
                    upsert("scenes", objects);
                    break;
                case "custom/logic/edit":
                case "custom/logic/enable/edit":
                    upsert("logics", objects);
                    break;
                case "custom/security/edit":
                case "custom/security/status/set":
                    upsert("securities", objects);
                    break;
                case "custom/scene/delete":
                    delete("scenes", objects);
                    break;
                case "custom/logic/delete":
                    delete("logics", objects);
                    break;
                case "custom/security/delete":
                    delete("securities", objects);
                    break;
                case "custom/scene/execute":
                    if (bySid("scenes", objects, "sid").size() == 0) code = "404";
                    break;
                case "base/thing/topo/delete/notify":
                    for (JsonElement e : arr(objects)) {
                        String oid = e.getAsJsonObject().get("oid").getAsString();
                        leaveTopology.accept(oid);
                        push.accept("/base/" + get("oid") + "/thing/topo/delete/up", wrap(arr(objects)));
                    }
                    break;
                case "base/device/backup/notice/down":
                    s.addProperty("lastBackup", String.valueOf(System.currentTimeMillis()));
                    break;
                case "base/device/backup/restore/down":
                    restore(arr(objects));
                    break;
                case "custom/native/zigbee/down":
                    zigbee(req);
                    return null;
                default:
                    code = "404";
                    out = null;
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("id", req.get("id"));
        reply.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
        reply.addProperty("code", code);
        if (out != null) reply.add("objects", out);
        return reply.toString();
    }

    /** Another gateway of the LAN told this one it left the master's topology: it forgets the home. */
    synchronized void leftTopology() {
        s.addProperty("homeId", "");
        s.addProperty("master", "false");
    }

    private void copy(JsonObject from, String... keys) {
        for (String k : keys) {
            if (from.has(k)) s.addProperty(k, from.get(k).getAsString());
        }
    }

    private void rename(JsonObject e) {
        String sid = e.has("") ? e.get("").getAsString() : e.has("sid") ? e.get("sid").getAsString() : "";
        for (JsonElement f : s.getAsJsonArray("functions")) {
            if (sid.equals(str(f, "sid"))) f.getAsJsonObject().add("name", e.get("name"));
        }
    }

    private void bind(JsonObject e, boolean add) {
        JsonArray binds = s.getAsJsonArray("binds");
        JsonObject row = null;
        for (JsonElement b : binds) if (str(e, "uid").equals(str(b, "uid"))) row = b.getAsJsonObject();
        if (row == null) {
            row = new JsonObject();
            row.addProperty("uid", str(e, "uid"));
            row.add("functions", new JsonArray());
            row.add("scenes", new JsonArray());
            binds.add(row);
        }
        for (String list : new String[]{"functions", "scenes"}) {
            if (!e.has(list)) continue;
            JsonArray target = row.getAsJsonArray(list);
            for (JsonElement f : e.getAsJsonArray(list)) {
                removeSid(target, str(f, "sid"));
                if (add) target.add(f);
            }
        }
    }

    private JsonArray bySid(String table, JsonElement objects, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement want : arr(objects)) {
            String id = want.isJsonPrimitive() ? want.getAsString() : str(want, key);
            for (JsonElement e : s.getAsJsonArray(table)) if (id.equals(str(e, key))) out.add(e.deepCopy());
        }
        return out;
    }

    private void upsert(String table, JsonElement objects) {
        JsonArray rows = s.getAsJsonArray(table);
        for (JsonElement e : arr(objects)) {
            JsonObject o = e.getAsJsonObject();
            JsonObject old = null;
            for (JsonElement r : rows) if (str(o, "sid").equals(str(r, "sid"))) old = r.getAsJsonObject();
            if (old == null) {
                rows.add(o);
            } else {
                for (String k : o.keySet()) old.add(k, o.get(k));
            }
        }
    }

    private void delete(String table, JsonElement objects) {
        for (JsonElement e : arr(objects)) removeSid(s.getAsJsonArray(table), str(e, "sid"));
    }

    private static void removeSid(JsonArray rows, String sid) {
        for (int i = rows.size() - 1; i >= 0; i--) if (sid.equals(str(rows.get(i), "sid"))) rows.remove(i);
    }

    /** Restores a cloud backup onto this gateway: it joins the backup's home and reports progress up to 100. */
    private void restore(JsonArray items) {
        if (items.size() == 0) return;
        JsonObject b = items.get(0).getAsJsonObject();
        s.addProperty("homeId", str(b, "homeId"));
        s.addProperty("master", "true");
        s.addProperty("restoredBackup", str(b, "backupFileId"));
        new Thread(() -> {
            for (int step = 0; step <= 100; step += 50) {
                sleep(300);
                JsonObject p = new JsonObject();
                p.addProperty("step", String.valueOf(step));
                push.accept("/base/" + get("oid") + "/device/backup/restore/progress/up", wrap(single(p)));
            }
        }).start();
    }

    // ---- ZigBee (hosts.md §2.8): replies are pushes "<ZigBee topic> {json}" on .../native/zigbee/up ----

    private void zigbee(JsonObject cmd) {
        int cluster = cmd.has("Cluster_ID") ? cmd.get("Cluster_ID").getAsInt() : -1;
        int command = cmd.has("Command") ? cmd.get("Command").getAsInt() : -1;
        String up = "/user/" + get("gatewayId") + "/custom/native/zigbee/up";
        if (cluster == 3 && command == 0) {
            log.accept(get("ip_address") + " identify DeviceAddr=" + cmd.get("DeviceAddr") + " Epoint=" + cmd.get("Epoint"));
        } else if (cluster == 0 && command == 85) {
            log.accept(get("ip_address") + " locate gateway");
            push.accept(up, "GwLinuxLocate_Respon " + result(cmd));
        } else if (cluster == 0 && command == 93) {
            JsonArray devices = s.getAsJsonArray("zigbee");
            int n = 0;
            for (JsonElement d : devices) push.accept(up, "DeviceInfoRespon " + deviceInfo(d.getAsJsonObject(), ++n, devices.size()));
            if (devices.size() == 0) push.accept(up, "DeviceInfoRespon " + deviceInfo(new JsonObject(), 0, 0));
        } else if (cluster == 0 && command == 96) {
            for (JsonElement d : s.getAsJsonArray("zigbee")) {
                if (d.getAsJsonObject().get("DeviceAddr").equals(cmd.get("DeviceAddr"))) {
                    d.getAsJsonObject().add("DeviceName", cmd.getAsJsonObject("Data").get("DeviceName"));
                }
            }
            push.accept(up, "DeviceRenameRespon " + result(cmd));
        }
    }

    private JsonObject deviceInfo(JsonObject d, int num, int total) {
        JsonObject r = new JsonObject();
        r.add("DeviceAddr", d.get("DeviceAddr"));
        r.add("Epoint", d.get("Epoint"));
        r.addProperty("Cluster_ID", 0);
        r.addProperty("Command", 93);
        JsonObject data = d.deepCopy();
        data.addProperty("DeviceNum", num);
        data.addProperty("TotalNum", total);
        data.addProperty("IsOnline", 1);
        data.addProperty("GwId", get("gatewayId"));
        r.add("Data", data);
        return r;
    }

    private static JsonObject result(JsonObject cmd) {
        JsonObject r = cmd.deepCopy();
        JsonObject data = new JsonObject();
        data.addProperty("Result", 0);
        r.add("Data", data);
        return r;
    }

    // ---- JSON helpers ----

    static JsonObject parse(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JsonObject obj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray arr(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : single(obj(e));
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        if (e != null && !(e.isJsonObject() && e.getAsJsonObject().size() == 0)) a.add(e);
        return a;
    }

    private static String str(JsonElement e, String key) {
        JsonObject o = obj(e);
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String wrap(JsonElement objects) {
        JsonObject o = new JsonObject();
        o.addProperty("id", java.util.UUID.randomUUID().toString());
        o.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
        o.add("objects", objects);
        return o.toString();
    }

    private static String compact(JsonElement e) {
        return e == null ? "" : e.toString();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
