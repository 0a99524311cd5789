package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.cloud.CloudServer.CloudError;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the cloud's backup routes (hosts.md §1.6 B1-B8) and the gateway swap (H6, H16).
 * House backups ("houseBackups", by houseId: the file the app uploads, its time) are listed per
 * debugger, served, downloaded and deleted. Gateway backups ("gatewayBackups", by numeric
 * recordId) are made by the gateways themselves: a gateway told to back up (the app's debug
 * completion) reports the time in its status (GatewayLink), and the cloud keeps the state it
 * reported then as the backup file. Recover orders the gateway now bound under that id to
 * restore it (GatewayLink), and the gateway pushes its progress to the app. H6 lists a home's
 * cloud bindings ("homeGateways"), H16 moves a binding to another gateway's MAC.
 */
public class BackupRoutes implements CloudServer.RouteGroup {

    @Override
    public void register(CloudServer cloud) {
        cloud.route("/smart-footstone/debug/backup/file/upload", call -> {
            String houseId = call.str("houseId");
            if (houseId == null || call.file == null) throw new CloudError(10400, "houseId and file are required");
            JsonObject b = new JsonObject();
            long now = System.currentTimeMillis();
            b.addProperty("file", "backup-" + houseId + "-" + now);
            b.addProperty("backupTime", now);
            cloud.putFile(b.get("file").getAsString(), call.file);
            cloud.table("houseBackups").put(houseId, b);
            cloud.log("house " + houseId + " backup uploaded (" + call.file.length + " bytes)");
            return null;
        });
        cloud.route("/smart-footstone/debug/backup/file/newestUrl", call -> {
            JsonObject b = cloud.table("houseBackups").get(String.valueOf(call.str("houseId")));
            if (b == null) throw new CloudError(10404, "no backup of this house");
            return cloud.fileUrl(b.get("file").getAsString());
        });
        cloud.route("/smart-footstone/debug/backup/file/deleteByHouseIds", call -> {
            for (JsonElement id : call.body.getAsJsonArray("houseIds")) {
                JsonObject b = cloud.table("houseBackups").remove(id.getAsString());
                if (b != null) cloud.table("files").remove(b.get("file").getAsString());
                cloud.log("house " + id.getAsString() + " backup " + (b == null ? "not found" : "deleted"));
            }
            return null;
        });
        cloud.route("/smart-footstone/mgmt/community/houseExtend/getHouseDebugPage", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject house : cloud.table("houses").values()) {
                JsonObject b = cloud.table("houseBackups").get(house.get("houseId").getAsString());
                if (b == null || !house.get("userId").getAsString().equals(call.str("debugUserId"))) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"houseId", "houseName", "houseLayoutName"}) row.add(k, house.get(k));
                row.add("backupTime", b.get("backupTime"));
                row.add("communityName", cloud.table("projects").get(house.get("communityCode").getAsString()).get("communityName"));
                row.addProperty("debugStatus", ProjectRoutes.STATUS[house.get("debugStatus").getAsInt()]);
                rows.add(row);
            }
            return CloudServer.page(rows, call.num("pageNo", 1), call.num("pageSize", 10));
        });
        cloud.route("/iot-cloud/file/device/backup/threeLatest", call -> {
            JsonArray out = new JsonArray();
            List<JsonObject> all = backups(cloud, call);
            for (int i = 0; i < Math.min(3, all.size()); i++) out.add(bean(cloud, all.get(i), i + 1));
            return out;
        });
        cloud.route("/iot-cloud/file/device/backup/debugCompleteBackupFile", call -> {
            for (JsonObject b : backups(cloud, call)) if (b.get("debugComplete").getAsBoolean()) return bean(cloud, b, 1);
            return null;
        });
        cloud.route("/iot-cloud/file/device/backup/recover", call -> {
            JsonObject b = cloud.table("gatewayBackups").get(call.str("recordId"));
            if (b == null || !backups(cloud, call).contains(b)) throw new CloudError(10404, "no such backup");
            JsonObject order = new JsonObject();
            order.addProperty("backupFileId", call.str("recordId"));
            order.addProperty("url", cloud.fileUrl(b.get("file").getAsString()));
            order.addProperty("homeId", call.str("spaceCode"));
            if (!HomeRoutes.link.order(boundGateway(cloud, call.str("gatewayId")), "device/backup/restore/down", order)) {
                throw new CloudError(10500, "gateway not reached");
            }
            return null;
        });
        cloud.route("/home-wisdom/app/gateway/getGatewayList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : cloud.table("homeGateways").values()) {
                if (g.get("homeId").getAsString().equals(call.str("homeId"))) out.add(g);
            }
            return out;
        });
        cloud.route("/home-wisdom/program/gateway/replace", call -> {
            JsonObject g = cloud.table("homeGateways").get(String.valueOf(call.str("gatewayId")));
            if (g == null || !g.get("homeId").getAsString().equals(call.str("homeId"))) {
                throw new CloudError(10404, "gateway not bound to this home");
            }
            g.addProperty("mac", call.str("newMac"));
            cloud.log("home " + call.str("homeId") + " gateway " + call.str("gatewayId") + " now MAC " + call.str("newMac"));
            return null;
        });
    }

    @Override
    public void seed(CloudServer cloud) {
    }

    /** A gateway reported its state (GatewayLink): a backup it was told to make is kept as a file. */
    static synchronized void reported(CloudServer cloud, String gatewayId, JsonObject status) {
        String made = HomeRoutes.str(status, "lastBackup");
        if (made.isEmpty()) return;
        for (JsonObject b : cloud.table("gatewayBackups").values()) {
            if (b.get("gatewayId").getAsString().equals(gatewayId) && b.get("createTime").getAsString().equals(made)) return;
        }
        long recordId = 9000001L + cloud.table("gatewayBackups").size();
        JsonObject b = new JsonObject();
        b.addProperty("recordId", recordId);
        b.addProperty("createTime", Long.parseLong(made));
        b.addProperty("gatewayId", gatewayId);
        b.addProperty("spaceCode", HomeRoutes.str(status, "homeId"));
        b.addProperty("debugComplete", true);
        b.addProperty("file", "gateway-backup-" + recordId + ".json");
        cloud.putFile(b.get("file").getAsString(), status.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        cloud.table("gatewayBackups").put(String.valueOf(recordId), b);
        cloud.log("gateway " + gatewayId + " backup " + recordId + " of home " + HomeRoutes.str(status, "homeId"));
    }

    /** The backups of the gateway bound under that id in that home (spaceCode), newest first. */
    private static List<JsonObject> backups(CloudServer cloud, CloudServer.Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : cloud.table("gatewayBackups").values()) {
            if (b.get("spaceCode").getAsString().equals(call.str("spaceCode"))
                    && b.get("gatewayId").getAsString().equalsIgnoreCase(String.valueOf(call.str("gatewayId")))) out.add(b);
        }
        out.sort(Comparator.comparingLong((JsonObject b) -> b.get("createTime").getAsLong()).reversed());
        return out;
    }

    /** A backup as the app reads it (GatewayBackupBean): the gateway's id as the number the record keeps. */
    private static JsonObject bean(CloudServer cloud, JsonObject b, int order) {
        JsonObject out = new JsonObject();
        out.add("recordId", b.get("recordId"));
        out.add("createTime", b.get("createTime"));
        out.addProperty("gatewayId", Long.parseLong(b.get("gatewayId").getAsString(), 16));
        out.add("spaceCode", b.get("spaceCode"));
        out.addProperty("backupOrder", order);
        out.addProperty("backupFileUrl", cloud.fileUrl(b.get("file").getAsString()));
        return out;
    }

    /** The factory id of the gateway whose MAC the home's binding under gatewayId now holds (H16 may have moved it). */
    private static String boundGateway(CloudServer cloud, String gatewayId) {
        JsonObject g = cloud.table("homeGateways").get(gatewayId);
        String mac = g == null ? "" : g.get("mac").getAsString();
        for (JsonObject f : cloud.table("factory").values()) {
            if (f.get("device_mac").getAsString().equalsIgnoreCase(mac)) return f.get("gatewayId").getAsString();
        }
        return gatewayId;
    }
}
