package standin.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stands for the developer's test bench gateway that the test screen (LinkAndZigbeeActivity)
 * names: home 1472822294656696322, gateway 0C810579C7B32D39, seeded with the light and the two
 * scenes that screen controls. It announces network access on the LAN and answers the
 * network-access authentication (hosts.md §2.11) of the devices registered with it, and it keeps
 * the function states that property down sets and property read reports (hosts.md §2.7).
 */
final class TestBench {
    static final String ACCESS_BROADCAST = "/user/all/custom/device/network_access/broadcast";
    static final String ACCESS_REQUEST = "/user/all/custom/device/network_access/request";

    private static final String SEED = "{gatewayId:'0C810579C7B32D39', oid:'0C810579C7B32D39', homeId:'1472822294656696322',"
            + "master:'true', device_name:'Test bench', localSecret:'bench-local-sec1',"
            + "access:{AA000000000000BB:'YOUR_DEVICE_SECRET'},"
            + "functions:[{sid:'000102FE06205AFF020100090000', oid:'000102FE06205AFF', name:'Bench light', spk:'light.switch',"
            + " online:'true', show:'1', status:[{key:'on_off', value:'off'}], attributes:[{key:'on_off', data_type:'string', value:['on','off']}]},"
            + " {sid:'000102FE06205AFF020100090001', oid:'000102FE06205AFF', name:'Bench socket', spk:'electrical.socket',"
            + " online:'true', show:'1', status:[{key:'on_off', value:'off'}], attributes:[{key:'on_off', data_type:'string', value:['on','off']}]}],"
            + "devices:[{oid:'000102FE06205AFF', device_name:'Bench relay', device_mac:'000102FE06205AFF', device_model:'MPT4/R4-ZB.18'}],"
            + "scenes:[{sid:'04010560D2C7170A0A0100000000', name:'All on', status:'off'}, {sid:'04010560D2C76E0A0A0100010000', name:'All off', status:'off'}],"
            + "rooms:[{uid:'bench-room-1', name:'Bench', roomType:'room'}],"
            + "binds:[{uid:'bench-room-1', functions:[{sid:'000102FE06205AFF020100090000'}], scenes:[]}]}";

    private TestBench() {
    }

    /** The bench as it stands on the developer's desk: bound to its home, master, with its functions and scenes. */
    static Gateway gateway(String ip, int n) {
        Gateway g = Gateway.fresh(ip, n);
        JsonObject seed = JsonParser.parseString(SEED).getAsJsonObject();
        for (String k : seed.keySet()) g.s.add(k, seed.get(k));
        return g;
    }

    /** The network-access announcement the bench broadcasts, or null for a gateway that takes no devices. */
    static String announcement(Gateway g) {
        if (!g.s.has("access")) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", java.util.UUID.randomUUID().toString());
        o.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
        for (String k : new String[]{"ip_address", "homeId", "oid"}) o.addProperty(k, g.get(k));
        return o.toString();
    }

    /**
     * A device's authentication: its mac_key must be md5(md5(mac + secret)) in lowercase hex for a
     * device registered with the bench (else code 14013). The device joins the bench's device list
     * and is given the gateway's id, address and local secret.
     */
    static String authenticate(Gateway g, String body) {
        JsonObject req = Gateway.parse(body);
        JsonObject auth = req.has("auth") ? req.getAsJsonObject("auth") : new JsonObject();
        String mac = auth.has("request") ? auth.getAsJsonObject("request").get("mac").getAsString() : "";
        String key = auth.has("mac_key") ? auth.get("mac_key").getAsString() : "";
        JsonObject access = g.s.getAsJsonObject("access");
        boolean ok = access.has(mac) && md5(md5(mac + access.get(mac).getAsString())).equals(key);
        g.log.accept(g.get("ip_address") + " network access " + mac + (ok ? " accepted" : " refused"));
        JsonObject reply = new JsonObject();
        reply.add("id", req.get("id"));
        reply.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
        reply.addProperty("code", ok ? "200" : "14013");
        if (!ok) return reply.toString();
        JsonObject device = req.getAsJsonObject("objects").deepCopy();
        JsonArray devices = g.s.getAsJsonArray("devices");
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (device.get("oid").equals(devices.get(i).getAsJsonObject().get("oid"))) devices.remove(i);
        }
        devices.add(device);
        JsonObject objects = new JsonObject();
        for (String k : new String[]{"ip_address", "gatewayId", "oid"}) objects.addProperty(k, g.get(k));
        reply.add("objects", objects);
        JsonObject secret = new JsonObject();
        secret.addProperty("localSecret", g.get("localSecret"));
        reply.add("auth", secret);
        return reply.toString();
    }

    /** Property down: sets the given keys of each function's status; code 404 when a sid is not one of its functions. */
    static String down(Gateway g, JsonElement objects) {
        String code = "200";
        for (JsonElement e : list(objects)) {
            JsonObject f = function(g, e);
            if (f == null) {
                code = "404";
                continue;
            }
            for (JsonElement set : e.getAsJsonObject().getAsJsonArray("status")) {
                JsonArray status = f.getAsJsonArray("status");
                for (int i = status.size() - 1; i >= 0; i--) {
                    if (status.get(i).getAsJsonObject().get("key").equals(set.getAsJsonObject().get("key"))) status.remove(i);
                }
                status.add(set.deepCopy());
            }
        }
        return code;
    }

    /** Property read: each known function's sid and status. */
    static JsonArray read(Gateway g, JsonElement objects) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(objects)) {
            JsonObject f = function(g, e);
            if (f == null) continue;
            JsonObject o = new JsonObject();
            o.add("sid", f.get("sid"));
            o.add("status", f.get("status").deepCopy());
            out.add(o);
        }
        return out;
    }

    private static JsonObject function(Gateway g, JsonElement want) {
        JsonElement sid = want.isJsonObject() ? want.getAsJsonObject().get("sid") : want;
        for (JsonElement f : g.s.getAsJsonArray("functions")) {
            if (f.getAsJsonObject().get("sid").equals(sid)) return f.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray list(JsonElement objects) {
        if (objects != null && objects.isJsonArray()) return objects.getAsJsonArray();
        JsonArray a = new JsonArray();
        if (objects != null && objects.isJsonObject()) a.add(objects);
        return a;
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
