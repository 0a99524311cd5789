package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.cloud.CloudServer.CloudError;

/**
 * Stand-in for the cloud's gateway records that removing a gateway from a house reads and writes
 * (hosts.md §1.6 H4, H5, H11): the gateways known per home (table "homeGateways", by gatewayId:
 * homeId, mac) and each home's device oids (table "homeOids", by homeId: devices [{oid, ...}]).
 */
public class GatewayRoutes implements CloudServer.RouteGroup {

    @Override
    public void register(CloudServer cloud) {
        cloud.route("/home-wisdom/program/gateway/getGatewayByMac", call -> {
            synchronized (cloud) {
                for (JsonObject g : cloud.table("homeGateways").values()) {
                    if (g.get("mac").getAsString().equalsIgnoreCase(call.str("mac"))) return g;
                }
            }
            return null;
        });
        cloud.route("/home-wisdom/program/gateway/untieGateway", call -> {
            synchronized (cloud) {
                JsonObject g = cloud.table("homeGateways").get(call.str("gatewayId"));
                if (g == null || !g.get("homeId").getAsString().equals(call.str("homeId"))) {
                    throw new CloudError(10401, "gateway not bound to this home");
                }
                cloud.table("homeGateways").remove(call.str("gatewayId"));
            }
            cloud.log("gateway " + call.str("gatewayId") + " unbound from home " + call.str("homeId"));
            return true;
        });
        cloud.route("/home-wisdom/program/device/oid/remove", call -> {
            boolean removed = false;
            synchronized (cloud) {
                JsonObject home = cloud.table("homeOids").get(call.str("homeId"));
                JsonArray devices = home == null ? new JsonArray() : home.getAsJsonArray("devices");
                for (int i = devices.size() - 1; i >= 0; i--) {
                    JsonElement oid = devices.get(i).getAsJsonObject().get("oid");
                    if (oid != null && oid.getAsString().equals(call.str("oid"))) removed = devices.remove(i) != null;
                }
            }
            cloud.log("home " + call.str("homeId") + " oid " + call.str("oid") + (removed ? " removed" : " not found"));
            return removed;
        });
    }

    @Override
    public void seed(CloudServer cloud) {
    }

    /** The houses' local secrets, which the cloud hands the gateways (the gateway stand-in's setting standin.local.secrets). */
    public static synchronized String localSecrets(CloudServer cloud) {
        StringBuilder out = new StringBuilder();
        for (JsonObject h : cloud.table("houses").values()) out.append(h.get("localSecret").getAsString()).append(',');
        return out.toString();
    }
}
