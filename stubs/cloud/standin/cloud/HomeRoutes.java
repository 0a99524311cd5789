package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.gateway.Gateway;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud's view of a home's gateways and devices (hosts.md §1.6 H7, H10), as the gateways
 * report it over the broker (GatewayLink, table "gateways"): the gateway list with each master's
 * id, 16-character AES key and slaves, and the ZigBee devices as device oids. The factory's
 * gateways (ids and keys) are seeded in table "factory".
 */
public class HomeRoutes implements CloudServer.RouteGroup {
    static GatewayLink link;

    @Override
    public void register(CloudServer cloud) {
        link = new GatewayLink(cloud);
        cloud.route("/home-wisdom/program/gateway/getGatewayList", call -> gatewayList(cloud, call.str("homeId")));
        cloud.route("/home-wisdom/program/device/oid/list", call -> oids(cloud, call.str("homeId")));
    }

    @Override
    public void seed(CloudServer cloud) {
        for (int n = 1; n <= Gateway.COUNT; n++) {
            JsonObject g = Gateway.factory(n);
            cloud.table("factory").put(g.get("gatewayId").getAsString(), g);
        }
    }

    /** The reported gateways of a home, masters first. */
    static synchronized List<JsonObject> gateways(CloudServer cloud, String homeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : cloud.table("gateways").values()) {
            if (homeId != null && !homeId.isEmpty() && homeId.equals(str(g, "homeId"))) {
                if ("true".equals(str(g, "master"))) out.add(0, g); else out.add(g);
            }
        }
        return out;
    }

    private static JsonArray gatewayList(CloudServer cloud, String homeId) {
        JsonArray list = new JsonArray();
        List<JsonObject> all = gateways(cloud, homeId);
        for (JsonObject g : all) {
            if (!"true".equals(str(g, "master"))) continue;
            JsonObject c = new JsonObject();
            c.addProperty("gatewayId", str(g, "gatewayId"));
            c.addProperty("oid", str(g, "oid"));
            c.addProperty("mac", str(g, "device_mac"));
            c.addProperty("homeId", homeId);
            c.addProperty("gatewayName", str(g, "device_name"));
            c.addProperty("deviceModel", str(g, "device_model"));
            c.addProperty("gatewayType", str(g, "gatewayType"));
            c.addProperty("aesKey", str(g, "aesKey"));
            c.addProperty("encryptionType", "1");
            c.addProperty("gatewayStatus", true);
            JsonArray slaves = new JsonArray();
            for (JsonObject s : all) {
                if ("true".equals(str(s, "master"))) continue;
                JsonObject d = new JsonObject();
                d.addProperty("oid", str(s, "oid"));
                d.addProperty("mac", str(s, "device_mac"));
                d.addProperty("deviceName", str(s, "device_name"));
                d.addProperty("deviceModel", str(s, "device_model"));
                d.addProperty("deviceType", str(s, "gatewayType"));
                d.addProperty("protocolType", "LINK");
                slaves.add(d);
            }
            c.add("slaveDevices", slaves);
            list.add(c);
        }
        return list;
    }

    /** The ZigBee devices of the home's gateways as device oids; each carries its gateway and record. */
    static JsonArray oids(CloudServer cloud, String homeId) {
        JsonArray list = new JsonArray();
        for (JsonObject g : gateways(cloud, homeId)) {
            for (JsonElement e : g.getAsJsonArray("zigbee")) {
                JsonObject d = e.getAsJsonObject();
                String addr = str(d, "DeviceAddr");
                JsonObject o = new JsonObject();
                o.addProperty("deviceOidId", "do" + addr);
                o.addProperty("oid", "zb" + addr);
                o.addProperty("mac", addr);
                o.addProperty("protocolType", "ZIGBEE");
                o.addProperty("deviceType", "ZIGBEE");
                o.addProperty("device_name", str(d, "MacName"));
                o.addProperty("device_model", str(d, "ModelIdentifier"));
                o.addProperty("fw_version", str(d, "firmware"));
                o.addProperty("parentOid", str(g, "oid"));
                JsonArray images = new JsonArray();
                JsonObject image = new JsonObject();
                image.addProperty("imageId", "IMG-" + str(d, "ModelIdentifier"));
                image.addProperty("fw_version", str(d, "firmware"));
                images.add(image);
                o.add("image_info", images);
                o.addProperty("gatewayId", str(g, "gatewayId"));
                list.add(o);
            }
        }
        return list;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
