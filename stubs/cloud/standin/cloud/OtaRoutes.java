package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import static standin.cloud.HomeRoutes.str;

/**
 * Firmware and drivers (hosts.md §1.6 O1-O7): the firmware versions of each device model and the
 * versions of each gateway driver, with their files (served under /files/); what the home's
 * devices and gateways run now (as they report it); and upgrade orders, which go to the gateway
 * over the broker (GatewayLink) and are refused when it is not reached. Also the third-party
 * (AC IR module) firmware list.
 */
public class OtaRoutes implements CloudServer.RouteGroup {

    @Override
    public void register(CloudServer cloud) {
        cloud.route("/home-wisdom/program/device/ota/getDeviceFirmwares", call -> {
            JsonArray out = new JsonArray();
            JsonObject d = oid(cloud, call.str("homeId"), call.str("deviceOidId"));
            if (d != null) {
                String model = str(d, "device_model");
                out.add(of("protocolType", "ZIGBEE", "deviceModel", model, "firmwareNameEn", model + " firmware",
                        "firmwareNameCn", model + " 固件", "imageId", "IMG-" + model, "version", str(d, "fw_version")));
            }
            return out;
        });
        cloud.route("/smart-footstone/firmware/firmwareVersion/getLastOne", call -> {
            JsonObject last = latest(cloud, "firmwares", "hardwareModel", call.str("hardwareModel"), "firmwareVersionCode");
            JsonArray out = new JsonArray();
            if (last != null) out.add(last);
            return out;
        });
        cloud.route("/home-wisdom/program/device/ota/deviceFirmwareUpgrade", call -> {
            JsonObject d = oid(cloud, call.str("homeId"), call.str("deviceOidId"));
            JsonObject f = cloud.table("firmwares").get(String.valueOf(call.str("firmwareVersionId")));
            if (d == null || f == null || !str(f, "hardwareModel").equals(str(d, "device_model"))) {
                throw new CloudServer.CloudError(10404, "device or firmware not found");
            }
            return order(str(d, "gatewayId"), str(d, "mac"), str(f, "firmwareVersion"));
        });
        cloud.route("/home-wisdom/program/device/ota/getGatewayDrivers", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : HomeRoutes.gateways(cloud, call.str("homeId"))) {
                if (!str(g, "oid").equals(call.str("oid"))) continue;
                for (JsonElement e : g.getAsJsonArray("drivers")) {
                    JsonObject d = e.getAsJsonObject();
                    String name = str(d, "driverName");
                    out.add(of("driverCode", str(d, "driverCode"), "driverName", name, "driverNameEn", name, "driverNameCn", name,
                            "imageId", "IMG-" + str(g, "device_model"), "version", str(d, "version")));
                }
            }
            return out;
        });
        cloud.route("/smart-footstone/driver/buspro/download", call -> {
            JsonObject last = latest(cloud, "drivers", "driverCode", call.str("driveCode"), "driverVersionCode");
            if (last == null) throw new CloudServer.CloudError(10404, "no such driver");
            return last;
        });
        cloud.route("/home-wisdom/program/device/ota/gatewayDriverUpgrade", call -> {
            JsonObject v = cloud.table("drivers").get(String.valueOf(call.str("driverVersionId")));
            for (JsonObject g : HomeRoutes.gateways(cloud, call.str("homeId"))) {
                if (v != null && str(g, "oid").equals(call.str("oid"))) return order(str(g, "gatewayId"), str(v, "driverCode"), str(v, "driverVersion"));
            }
            throw new CloudServer.CloudError(10404, "gateway or driver not found");
        });
        cloud.route("/iot-cloud/mgmt/third/firmware/list", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : cloud.table("thirdFirmwares").values()) {
                boolean match = true;
                for (String k : new String[]{"hardwareModel", "brandName", "firmwareName"}) {
                    String want = call.str(k);
                    if (want != null && !want.isEmpty() && !want.equals(str(f, k))) match = false;
                }
                if (match) out.add(f);
            }
            return out;
        });
    }

    /** A driver version (its file and MD5 are DriverRoutes' seed). */
    static void seedDriver(CloudServer cloud, String versionId, String driverId, String code, String version) {
        cloud.table("drivers").put(versionId, of("driverId", driverId, "driverVersionId", versionId, "driverCode", code, "driverVersion", version,
                "driverVersionCode", version, "driverVersionDesc", code + " driver " + version, "driverFree", "1", "driverTag", "stable",
                "saleStatus", "1", "driverStatus", "1", "driverVersionType", "release", "enable", "true", "downloadCount", "0",
                "modifyTime", String.valueOf(System.currentTimeMillis())));
    }

    /** A record of these keys and values. */
    static JsonObject of(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** The record of the table whose key field has this value, with the highest version. */
    private static JsonObject latest(CloudServer cloud, String table, String key, String value, String version) {
        JsonObject last = null;
        for (JsonObject r : cloud.table(table).values()) {
            if (str(r, key).equals(value) && (last == null || str(r, version).compareTo(str(last, version)) > 0)) last = r;
        }
        return last;
    }

    private static JsonObject oid(CloudServer cloud, String homeId, String deviceOidId) {
        for (JsonElement e : HomeRoutes.oids(cloud, homeId)) {
            if (str(e.getAsJsonObject(), "deviceOidId").equals(deviceOidId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String order(String gatewayId, String target, String version) throws CloudServer.CloudError {
        JsonObject o = new JsonObject();
        o.addProperty("target", target);
        o.addProperty("version", version);
        if (HomeRoutes.link == null || !HomeRoutes.link.order(gatewayId, "ota/upgrade/down", o)) {
            throw new CloudServer.CloudError(10500, "gateway offline");
        }
        return "success";
    }

    /** Firmware 1.1.0 and 1.2.0 of each ZigBee model the gateways carry, driver ZBHOST 1.1.0 (DriverRoutes adds versions), and the IR module's firmware. */
    @Override
    public void seed(CloudServer cloud) {
        String[] models = {"MSPIR01-ZB.10", "MPT4/R4-ZB.18", "MSDC01/M-ZB.10", "MTH01/M-ZB.10", "MSG01/M-ZB.10", "MIRACC-ZB.10", "MPTL4C/S-ZB.18"};
        Map<String, JsonObject> firmwares = cloud.table("firmwares");
        for (String model : models) {
            for (String version : new String[]{"1.1.0", "1.2.0"}) {
                String id = String.valueOf(30000 + firmwares.size() + 1);
                String file = "fw-" + model.replaceAll("[^A-Za-z0-9.]", "_") + "-" + version + ".bin";
                JsonObject f = of("firmwareVersionId", id, "hardwareModel", model, "firmwareVersion", version,
                        "firmwareVersionCode", version, "firmwareNameEn", model + " firmware", "firmwareNameCn", model + " 固件",
                        "firmwareTag", "stable", "firmwareVersionType", "ZIGBEE", "firmwareVersionDesc", "Version " + version,
                        "hardwareCpu", "EFR32", "md5", Integer.toHexString(file.hashCode()), "modifyTime", String.valueOf(System.currentTimeMillis()),
                        "encryptionFileUrl", cloud.putFile(file, (model + " " + version).getBytes(StandardCharsets.UTF_8)));
                firmwares.put(id, f);
            }
        }
        seedDriver(cloud, "50101", "501", "ZBHOST", "1.1.0");
        JsonObject ir = of("firmwareName", "IRACC", "brandName", "Daikin", "hardwareModel", "MIRACC-ZB.10");
        JsonArray versions = new JsonArray();
        versions.add(of("firmwareVersion", "2.0.1", "firmwarePackageName", "IRACC-2.0.1.bin",
                "firmwareFileUrl", cloud.putFile("IRACC-2.0.1.bin", new byte[512])));
        ir.add("versions", versions);
        cloud.table("thirdFirmwares").put("IRACC", ir);
    }
}
