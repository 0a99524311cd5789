/*
 * Imitates one LAN gateway, with its whole state held in the JSON object s that fresh seeds.
 * handle turns a topic into a path, picks a case that reads or edits s under this object's lock,
 * and replies with the request id, a time stamp, a code and objects. ZigBee commands return no
 * reply; their answers, and the restore and upgrade progress sent from timed background threads,
 * go out through the push hook. The join-window thread moves nearby devices into the zigbee list
 * and adds their rows through DeviceTables. The hooks do nothing, or print, until the owner
 * replaces them.
 */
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
    /** How many gateways the LAN has (Gateway 1 the first). */
    public static final int COUNT = 2;

    /** The gateway's state, kept as JSON so that Main can save it between starts. */
    final JsonObject s;
    /** Sends a push frame (topic, body) to the app on every open connection of this gateway. */
    BiConsumer<String, String> push = (t, b) -> { };
    /** Tells the other gateways on the LAN something (topology delete: the oid that leaves). */
    Consumer<String> leaveTopology = oid -> { };
    /** Tells Main that the state changed outside a request (a device joined, an upgrade ended). */
    Runnable changed = () -> { };
    /** Where the stand-in tells what it received (one line each). */
    Consumer<String> log = System.out::println;
    /** Set by the "refuse" command: the next request to this path, at any gateway, is answered with code 500. */
    static volatile String refuse;

    Gateway(JsonObject state) {
        this.s = state;
    }

    /**
     * A new, unbound gateway with seeded hardware ids, its 16-character cloud AES key, the ZigBee
     * devices that have joined it and those nearby that join when its join window opens.
     */
    static Gateway fresh(String ip, int n) {
        JsonObject s = factory(n);
        s.addProperty("ip_address", ip);
        s.addProperty("device_name", "Gateway " + n);
        s.addProperty("device_model", "GW-Z" + n);
        s.addProperty("homeId", "");
        s.addProperty("master", "false");
        reset(s);
        s.add("nearby", new JsonArray());
        JsonArray drivers = new JsonArray();
        JsonObject driver = new JsonObject();
        driver.addProperty("driverCode", "ZBHOST");
        driver.addProperty("driverName", "ZigBee host");
        driver.addProperty("version", "1.0.0");
        drivers.add(driver);
        s.add("drivers", drivers);
        String[][] seeds = n == 1
                ? new String[][]{{"MSPIR01-ZB.10", "1", "1", "230,210,200"}, {"MPT4/R4-ZB.18", "4", "1", "120,100,200,60"},
                {"MSDC01/M-ZB.10", "1", "0", "40,60,90"}, {"MTH01/M-ZB.10", "1", "0", "180,170"}}
                : new String[][]{{"MSG01/M-ZB.10", "1", "1", ""}, {"MIRACC-ZB.10", "1", "1", "100,150,170,20"},
                {"MPTL4C/S-ZB.18", "4", "0", "200,90"}};
        for (int i = 0; i < seeds.length; i++) {
            JsonObject zb = new JsonObject();
            zb.addProperty("DeviceAddr", String.format("%02X%04X", 0xA0 + n, 0x101 + i));
            zb.addProperty("Epoints", Integer.parseInt(seeds[i][1]));
            zb.addProperty("ModelIdentifier", seeds[i][0]);
            zb.addProperty("MacName", "");
            zb.addProperty("DeviceName", seeds[i][0]);
            zb.addProperty("IsOnline", seeds[i][3].isEmpty() ? 0 : 1);
            zb.addProperty("ImgVersion", 1);
            zb.addProperty("firmware", "1.0.0");
            JsonArray lqi = new JsonArray();
            for (String q : seeds[i][3].split(",")) if (!q.isEmpty()) lqi.add(Integer.parseInt(q));
            zb.add("lqi", lqi);
            s.getAsJsonArray(seeds[i][2].equals("1") ? "zigbee" : "nearby").add(zb);
            if (seeds[i][2].equals("1")) DeviceTables.joined(s, zb);
        }
        return new Gateway(s);
    }

    /** Gateway n's ids as made in the factory, which the cloud knows too: MAC, oid, gateway id and cloud AES key. */
    public static JsonObject factory(int n) {
        JsonObject s = new JsonObject();
        String mac = String.format("a4c138%06x", 0x10 + n);
        s.addProperty("device_mac", mac);
        s.addProperty("oid", "0100" + mac);
        s.addProperty("gatewayId", mac);
        s.addProperty("aesKey", "K" + mac + "zgb");
        return s;
    }

    private static void reset(JsonObject s) {
        for (String k : new String[]{"rooms", "binds", "scenes", "logics", "securities", "functions", "devices", "zigbee"}) {
            if (!s.has(k) || !k.equals("zigbee")) s.add(k, new JsonArray());
        }
        s.addProperty("remote", "false");
        s.addProperty("server_addr", "");
        for (JsonElement d : s.getAsJsonArray("zigbee")) DeviceTables.joined(s, d.getAsJsonObject());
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
        if (path.equals(refuse)) {
            refuse = null;
            return "{\"id\":" + req.get("id") + ",\"code\":\"500\"}";
        }
        String code = "200";
        JsonElement out = new JsonObject();
        synchronized (this) {
            switch (path) {
                case "custom/gateway/heartbeat":
                case "custom/device/auth_gateway":
                    break;
                case "base/thing/property/down":
                    code = TestBench.down(this, objects);
                    break;
                case "base/thing/property/read":
                    out = TestBench.read(this, objects);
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
                    upsert("logics", objects);
                    break;
                case "custom/logic/enable/edit":
                    if (!update("logics", objects, false)) code = "404";
                    break;
                case "custom/security/edit":
                    upsert("securities", objects);
                    break;
                case "custom/security/status/set":
                    if (!update("securities", objects, true)) code = "404";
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
                    else s.add("lastExecuted", arr(objects));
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
                case "base/device/backup/restore/progress/get":
                    new Thread(() -> {
                        sleep(1000); // after the reply, as the restore's own reports
                        restoreStep();
                    }).start();
                    break;
                case "base/ota/upgrade/down":
                    for (JsonElement e : arr(objects)) upgrade(e.getAsJsonObject());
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

    /**
     * Changes the rules that exist (enable flag, arm status); false if one is unknown. Arming is
     * one rule at a time: a rule set to "enable" disarms the others, as the security list shows it.
     */
    private boolean update(String table, JsonElement objects, boolean armOne) {
        JsonArray rows = s.getAsJsonArray(table);
        for (JsonElement e : arr(objects)) {
            JsonObject o = e.getAsJsonObject();
            if (bySid(table, single(o), "sid").size() == 0) return false;
            for (JsonElement r : rows) {
                JsonObject row = r.getAsJsonObject();
                if (str(o, "sid").equals(str(row, "sid"))) {
                    for (String k : o.keySet()) row.add(k, o.get(k));
                } else if (armOne && "enable".equals(str(o, "status"))) {
                    row.addProperty("status", "disable");
                }
            }
        }
        return true;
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
                s.addProperty("restoreStep", String.valueOf(step));
                restoreStep();
            }
        }).start();
    }

    /** Pushes how far the last restore got (asked for by .../restore/progress/get, or as it goes). */
    private void restoreStep() {
        if (get("restoreStep").isEmpty()) return;
        JsonObject p = new JsonObject();
        p.addProperty("step", get("restoreStep"));
        p.addProperty("backupFileId", get("restoredBackup"));
        push.accept("/base/" + get("oid") + "/device/backup/restore/progress/up", wrap(single(p)));
    }

    /**
     * An upgrade the cloud orders (the device's DeviceAddr or the gateway's driverCode, and the
     * version): progress is pushed on .../ota/device/progress/up until 100, then the version is in force.
     */
    private void upgrade(JsonObject order) {
        String target = str(order, "target");
        JsonObject device = device(target);
        JsonObject driver = null;
        for (JsonElement d : s.has("drivers") ? s.getAsJsonArray("drivers") : new JsonArray()) {
            if (target.equals(str(d, "driverCode"))) driver = d.getAsJsonObject();
        }
        JsonObject item = device != null ? device : driver;
        if (item == null) return;
        String key = device != null ? "firmware" : "version";
        new Thread(() -> {
            for (int step = 0; step <= 100; step += 25) {
                sleep(400);
                JsonObject p = new JsonObject();
                p.addProperty("step", String.valueOf(step));
                p.addProperty("remain_time", String.valueOf((100 - step) / 25));
                p.addProperty("target", target);
                synchronized (this) {
                    if (step == 100) item.add(key, order.get("version"));
                }
                if (step == 100) changed.run();
                push.accept("/base/" + get("gatewayId") + "/ota/device/progress/up", wrap(single(p)));
            }
        }).start();
    }

    /** What the gateway tells the cloud about itself: ids, home, role, ZigBee devices and drivers. */
    synchronized JsonObject status() {
        JsonObject r = record();
        r.addProperty("aesKey", get("aesKey"));
        r.addProperty("lastBackup", get("lastBackup"));
        JsonArray devices = new JsonArray();
        for (JsonElement d : s.getAsJsonArray("zigbee")) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"DeviceAddr", "ModelIdentifier", "firmware", "IsOnline", "MacName"}) o.add(k, d.getAsJsonObject().get(k));
            devices.add(o);
        }
        r.add("zigbee", devices);
        r.add("drivers", s.has("drivers") ? s.get("drivers").deepCopy() : new JsonArray());
        return r;
    }

    // ---- ZigBee (hosts.md §2.8): replies are pushes "<ZigBee topic> {json}" on .../native/zigbee/up ----

    private void zigbee(JsonObject cmd) {
        int cluster = cmd.has("Cluster_ID") ? cmd.get("Cluster_ID").getAsInt() : -1;
        int command = cmd.has("Command") ? cmd.get("Command").getAsInt() : -1;
        JsonObject data = obj(cmd.has("Data") ? cmd.get("Data") : cmd.get("data"));
        JsonObject device = device(str(cmd, "DeviceAddr"));
        if (cluster == 3 && command == 0) {
            log.accept(get("ip_address") + " identify DeviceAddr=" + cmd.get("DeviceAddr") + " Epoint=" + cmd.get("Epoint"));
        } else if (cluster == 0 && command == 85) {
            log.accept(get("ip_address") + " locate gateway");
            up("GwLinuxLocate_Respon", result(cmd, 0));
        } else if (cluster == 0 && command == 93) {
            JsonArray all = new JsonArray();
            for (JsonElement d : s.getAsJsonArray("zigbee")) all.addAll(endpoints(d.getAsJsonObject()));
            for (int n = 0; n < all.size(); n++) up("DeviceInfoRespon", numbered(all.get(n).getAsJsonObject(), n + 1, all.size()));
            if (all.size() == 0) up("DeviceInfoRespon", numbered(new JsonObject(), 0, 0));
        } else if (cluster == 0 && command == 96 && device != null) {
            device.add("DeviceName", data.get("DeviceName"));
            up("DeviceRenameRespon", result(cmd, 0));
        } else if (cluster == 0 && command == 0xB4) {
            s.addProperty("joinMode", data.has("mode") ? data.get("mode").getAsInt() : 0);
            up("SetJoiningMode_Respon", result(cmd, 0));
        } else if (cluster == 0 && command == 0x5E) {
            int time = data.has("Time") ? data.get("Time").getAsInt() : 0;
            long until = System.currentTimeMillis() + time * 1000L;
            s.addProperty("joinUntil", until);
            log.accept(get("ip_address") + " join window " + time + " s");
            up("Device/SearchNewDevice", result(cmd, 0));
            if (time > 0) new Thread(() -> admit(until)).start();
        } else if (cluster == 0 && command == 0x63) {
            JsonArray gone = new JsonArray();
            for (JsonElement e : obj(data).getAsJsonArray("DeviceAddrList")) {
                JsonObject d = device(str(e, "DeviceAddr"));
                if (d == null) continue;
                s.getAsJsonArray("zigbee").remove(d);
                s.getAsJsonArray("nearby").add(d);
                DeviceTables.left(s, d);
                gone.add(e);
                log.accept(get("ip_address") + " removed " + str(d, "DeviceAddr"));
            }
            JsonObject r = result(cmd, gone.size() > 0 ? 0 : 1);
            r.getAsJsonObject("Data").add("DeviceAddrList", gone);
            up("RemoveDeviceRespon", r);
        } else if (cluster == 0 && command == 0xB7) {
            JsonObject r = result(cmd, device == null || str(device, "IsOnline").equals("0") ? 1 : 0);
            JsonArray table = new JsonArray();
            if (device != null && r.getAsJsonObject("Data").get("Result").getAsInt() == 0) {
                int i = 0;
                for (JsonElement q : device.getAsJsonArray("lqi")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("MacAddress", String.format("00124b00%08x", ++i));
                    row.addProperty("nwkAddr", i);
                    row.add("LQI", q);
                    table.add(row);
                }
            }
            r.getAsJsonObject("Data").addProperty("ReturnNum", table.size());
            r.getAsJsonObject("Data").add("TableList", table);
            up("Lqi/GetDeviceLqi_Respon", r);
        } else if (device != null && data.has("MacName")) {
            device.add("MacName", data.get("MacName"));
            up("MacRename_Respon", result(cmd, 0));
        } else if (cluster == 0 && command == 0x6E && device != null) {
            device.add("FunctionType", data.get("FunctionType"));
            up("Device/SetEPDeviceFunctionTypeRespon", result(cmd, 0));
        } else if (cluster == 0xFC01 && device != null) {
            JsonObject r = result(cmd, 0);
            r.getAsJsonObject("Data").addProperty("PassData", IrModule.answer(device, str(data, "PassData")));
            log.accept(get("ip_address") + " passthrough " + str(cmd, "DeviceAddr") + " " + str(data, "PassData"));
            up("ZbDataPassthrough", r);
        } else {
            up("ZbDataPassthrough", result(cmd, device == null ? 1 : 2));
        }
    }

    /** Sensor report: a device of this gateway trips (presence, door...). */
    synchronized void report(String addr) {
        JsonObject d = device(addr);
        if (d == null) return;
        JsonObject r = new JsonObject();
        r.addProperty("DeviceAddr", addr);
        r.addProperty("Epoint", 1);
        r.addProperty("Cluster_ID", 0x500);
        JsonObject data = new JsonObject();
        data.addProperty("ZoneStatus", 1);
        r.add("Data", data);
        up("IASInfoReport", r);
    }

    /** While the join window is open, nearby devices join one by one and are announced. */
    private void admit(long until) {
        while (System.currentTimeMillis() < until) {
            sleep(700);
            synchronized (this) {
                JsonArray nearby = s.getAsJsonArray("nearby");
                if (s.get("joinUntil").getAsLong() != until || nearby.size() == 0) return;
                JsonObject d = nearby.remove(0).getAsJsonObject();
                s.getAsJsonArray("zigbee").add(d);
                DeviceTables.joined(s, d);
                log.accept(get("ip_address") + " joined " + str(d, "DeviceAddr") + " " + str(d, "ModelIdentifier"));
                changed.run();
                for (JsonElement e : endpoints(d)) up("DeviceInComingRespon", numbered(e.getAsJsonObject(), 1, 1));
            }
        }
    }

    private JsonObject device(String addr) {
        for (JsonElement d : s.getAsJsonArray("zigbee")) if (addr.equals(str(d, "DeviceAddr"))) return d.getAsJsonObject();
        return null;
    }

    /** A device as the app lists it: one entry per endpoint. */
    private static JsonArray endpoints(JsonObject d) {
        JsonArray out = new JsonArray();
        for (int ep = 1; ep <= d.get("Epoints").getAsInt(); ep++) {
            JsonObject e = d.deepCopy();
            e.addProperty("Epoint", ep);
            out.add(e);
        }
        return out;
    }

    private void up(String zigbeeTopic, JsonObject body) {
        push.accept("/user/" + get("gatewayId") + "/custom/native/zigbee/up", zigbeeTopic + " " + body);
    }

    private JsonObject numbered(JsonObject d, int num, int total) {
        JsonObject r = new JsonObject();
        r.add("DeviceAddr", d.get("DeviceAddr"));
        r.add("Epoint", d.get("Epoint"));
        r.addProperty("Cluster_ID", 0);
        r.addProperty("Command", 93);
        JsonObject data = d.deepCopy();
        data.remove("lqi");
        data.addProperty("DeviceNum", num);
        data.addProperty("TotalNum", total);
        data.addProperty("GwId", get("gatewayId"));
        r.add("Data", data);
        return r;
    }

    private static JsonObject result(JsonObject cmd, int code) {
        JsonObject r = cmd.deepCopy();
        r.remove("data");
        JsonObject data = new JsonObject();
        data.addProperty("Result", code);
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

    static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        if (e != null && !(e.isJsonObject() && e.getAsJsonObject().size() == 0)) a.add(e);
        return a;
    }

    private static String str(JsonElement e, String key) {
        JsonObject o = obj(e);
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String wrap(JsonElement objects) {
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

    /**
     * The AC IR (IRACC) module's side of the passthrough packets (hex "len cmd 02 01 n payload"):
     * version read (0x58), upgrade notice (0x5A), data packets (0x5D), finish (0x5F), IR learning
     * on or off (0x50) and an IR test code (0x54), kept in the device's record. The answer is the
     * command plus one, with the version, the bytes received so far or the status.
     */
    static final class IrModule {
        static String answer(JsonObject d, String pass) {
            String p = pass.toUpperCase();
            if (p.length() < 10) return frame(0xFF, "01");
            int cmd = Integer.parseInt(p.substring(2, 4), 16);
            String payload = p.substring(10);
            switch (cmd) {
                case 0x58:
                    return frame(cmd + 1, ascii(str(d, "firmware")));
                case 0x5A: {
                    String version = text(p.substring(12, Math.min(82, p.length())));
                    d.addProperty("pending", version);
                    d.addProperty("received", 0);
                    return frame(cmd + 1, "00");
                }
                case 0x5D: {
                    int n = 0;
                    for (int k = 255; k >= 0; k--) {
                        int at = p.length() - 2 * k - 2;
                        if (at >= 10 && Integer.parseInt(p.substring(at, at + 2), 16) == k) {
                            n = k;
                            break;
                        }
                    }
                    int received = d.has("received") ? d.get("received").getAsInt() + n : n;
                    d.addProperty("received", received);
                    return frame(cmd + 1, String.format("%08X", received));
                }
                case 0x5F: {
                    boolean ok = payload.equals("00") && d.has("pending") && d.get("received").getAsInt() > 0;
                    if (ok) d.add("firmware", d.remove("pending"));
                    return frame(cmd + 1, ok ? "00" : "01");
                }
                case 0x50:
                    d.addProperty("irLearning", payload);
                    return frame(cmd + 1, payload);
                case 0x54:
                    d.addProperty("irTested", payload.length() > 2 ? payload.substring(2) : "");
                    return frame(cmd + 1, "00");
                default:
                    return frame(cmd + 1, "01");
            }
        }

        private static String frame(int cmd, String payload) {
            String body = String.format("%02X0201%02X", cmd & 0xFF, payload.length() / 2) + payload;
            return String.format("%02X", body.length() / 2) + body;
        }

        private static String ascii(String s) {
            StringBuilder b = new StringBuilder();
            for (byte c : s.getBytes(java.nio.charset.StandardCharsets.UTF_8)) b.append(String.format("%02X", c));
            return b.toString();
        }

        private static String text(String hex) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i + 2 <= hex.length(); i += 2) {
                int c = Integer.parseInt(hex.substring(i, i + 2), 16);
                if (c != 0) b.append((char) c);
            }
            return b.toString();
        }
    }
}
