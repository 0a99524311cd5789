package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.cloud.CloudServer.CloudError;

/**
 * Stand-in for the cloud routes that hand a debugged house over (hosts.md §1.6 H1-H3, H8, H9,
 * H12-H15; P8 is ProjectRoutes'): the homes ("homes", by homeId), the gateway bindings
 * ("homeGateways", by gatewayId: homeId, mac, aesKey, ... as GatewayRoutes reads them; a gateway
 * is known from the factory table by its MAC), and what each home's full-replace writes leave:
 * rooms, device oids ("homeOids", as GatewayRoutes reads them), functions, scenes, logics and
 * security rules, one record per home in a table each. A home that exists answers 10409, a
 * gateway bound to another home 10510 (force bind moves it).
 */
public class CompleteRoutes implements CloudServer.RouteGroup {

    @Override
    public void register(CloudServer cloud) {
        cloud.route("/home-wisdom/program/home/add", call -> {
            String homeId = call.str("homeId");
            if (homeId == null || homeId.isEmpty()) throw new CloudError(10400, "homeId is required");
            if (cloud.table("homes").containsKey(homeId)) throw new CloudError(10409, "home already exists");
            JsonObject home = call.body.deepCopy();
            for (String signing : new String[]{"appKey", "timestamp", "sign"}) home.remove(signing);
            cloud.table("homes").put(homeId, home);
            JsonObject house = cloud.table("houses").get(homeId);
            if (house != null) house.addProperty("homeDataSync", true); // the house's data now syncs with this home
            cloud.log("home " + homeId + " added: " + call.str("homeName"));
            return null;
        });
        cloud.route("/home-wisdom/program/gateway/bindGateway", call -> bind(cloud, call, false));
        cloud.route("/home-wisdom/app/gateway/forceBind", call -> bind(cloud, call, true));
        cloud.route("/home-wisdom/program/room/add", call -> {
            replace(cloud, call, "homeRooms", "rooms");
            return true; // the home controller reads a Boolean
        });
        cloud.route("/home-wisdom/program/device/oid/add", call -> replace(cloud, call, "homeOids", "devices"));
        cloud.route("/home-wisdom/program/device/add", call -> replace(cloud, call, "homeFunctions", "devices"));
        cloud.route("/home-wisdom/program/scene/sync", call -> replace(cloud, call, "homeScenes", "scenes"));
        cloud.route("/home-wisdom/program/logic/sync", call -> replace(cloud, call, "homeLogics", "logics"));
        cloud.route("/home-wisdom/program/security/sync", call -> replace(cloud, call, "homeSecurities", "securitys"));
    }

    @Override
    public void seed(CloudServer cloud) {
    }

    /** The home's record; the writes below need it (H1 first). */
    private static JsonObject home(CloudServer cloud, String homeId) throws CloudError {
        JsonObject home = cloud.table("homes").get(String.valueOf(homeId));
        if (home == null) throw new CloudError(10404, "home not found: " + homeId);
        return home;
    }

    /** H2/H3: binds the factory's gateway with that MAC to the home and returns its record (GatewayInfoBean). */
    private static JsonObject bind(CloudServer cloud, CloudServer.Call call, boolean force) throws CloudError {
        String homeId = call.str("homeId");
        String mac = String.valueOf(call.str("mac"));
        home(cloud, homeId);
        JsonObject made = null;
        for (JsonObject f : cloud.table("factory").values()) {
            if (f.get("device_mac").getAsString().equalsIgnoreCase(mac)) made = f;
        }
        if (made == null) throw new CloudError(10404, "unknown gateway: " + mac);
        String gatewayId = made.get("gatewayId").getAsString();
        JsonObject g = cloud.table("homeGateways").get(gatewayId);
        if (g != null && !homeId.equals(g.get("homeId").getAsString()) && !force) {
            throw new CloudError(10510, "gateway is bound to another home");
        }
        if (g == null) {
            g = new JsonObject();
            g.addProperty("gatewayId", gatewayId);
            g.addProperty("mac", made.get("device_mac").getAsString());
            g.addProperty("aesKey", made.get("aesKey").getAsString());
            g.addProperty("encryptionType", 1);
            cloud.table("homeGateways").put(gatewayId, g);
        }
        JsonObject house = cloud.table("houses").get(homeId);
        if (house != null) { // the house's devices, its gateway first, are in the cloud now (P4 lists it uploaded)
            house.addProperty("hasUploadDevice", true);
            house.addProperty("uploadDeviceTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        }
        g.addProperty("homeId", homeId);
        g.addProperty("localSecret", house == null ? "" : house.get("localSecret").getAsString());
        if (call.str("gatewayName") != null) g.addProperty("gatewayName", call.str("gatewayName"));
        if (call.str("gatewayType") != null) g.addProperty("gatewayType", call.str("gatewayType"));
        cloud.log("gateway " + gatewayId + (force ? " force bound" : " bound") + " to home " + homeId);
        return g;
    }

    /** A full replace: the home's list under that key (and the gateway id, where sent) takes the place of the last one. */
    private static Object replace(CloudServer cloud, CloudServer.Call call, String table, String key) throws CloudError {
        String homeId = call.str("homeId");
        home(cloud, homeId);
        JsonElement list = call.body.get(key);
        JsonObject record = new JsonObject();
        record.addProperty("homeId", homeId);
        if (call.body.has("gatewayId")) record.add("gatewayId", call.body.get("gatewayId"));
        record.add(key, list != null && list.isJsonArray() ? list : new JsonArray());
        cloud.table(table).put(homeId, record);
        cloud.log("home " + homeId + " " + table + ": " + record.getAsJsonArray(key).size());
        return null;
    }
}
