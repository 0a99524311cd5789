package standin.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The gateway stand-in's device and function tables (hosts.md §2, custom/device/list/get and
 * custom/function/list/get): a gateway lists each ZigBee device that has joined it as a device
 * (its oid "zb" and its address) and offers one Link function per endpoint, its kind (spk) by the
 * device's model; a device that leaves takes its entries with it.
 */
final class DeviceTables {
    private static final String[][] KINDS = {{"MSPIR", "sensor.pir"}, {"MSDC", "sensor.doorwindow"},
            {"MTH", "sensor.temperature"}, {"MSG", "sensor.gas"}, {"MIRACC", "hvac.ac"}, {"MPT", "light.switch"}};

    private DeviceTables() {
    }

    /** Adds a device that joined the gateway (its oid is "zb" and its address) and its functions. */
    static void joined(JsonObject gateway, JsonObject device) {
        String addr = device.get("DeviceAddr").getAsString();
        String model = device.get("ModelIdentifier").getAsString();
        JsonObject oid = new JsonObject();
        oid.add("parentOid", gateway.get("oid"));
        oid.addProperty("oid", "zb" + addr);
        oid.addProperty("device_name", model);
        oid.addProperty("device_mac", addr);
        oid.addProperty("device_model", model);
        oid.addProperty("addresses", addr);
        oid.add("fw_version", device.get("firmware"));
        oid.addProperty("src", "zigbee");
        JsonArray images = new JsonArray();
        JsonObject image = new JsonObject();
        image.addProperty("imageId", "IMG-" + model);
        image.add("fw_version", device.get("firmware"));
        images.add(image);
        oid.add("image_info", images);
        gateway.getAsJsonArray("devices").add(oid);
        JsonArray functions = gateway.getAsJsonArray("functions");
        String spk = "light.switch";
        for (String[] kind : KINDS) if (model.startsWith(kind[0])) spk = kind[1];
        for (int ep = 1; ep <= device.get("Epoints").getAsInt(); ep++) {
            JsonObject f = new JsonObject();
            f.addProperty("sid", String.format("000102%sFFFF%02X0100090000", addr, ep));
            f.addProperty("oid", "zb" + addr);
            f.addProperty("name", model + (ep > 1 ? " " + ep : ""));
            f.addProperty("spk", spk);
            f.addProperty("omodel", model);
            f.addProperty("src", "zigbee");
            f.addProperty("online", "true");
            f.addProperty("show", "1");
            f.add("status", new JsonArray());
            f.add("attributes", new JsonArray());
            functions.add(f);
        }
    }

    /** Drops a device that left and its functions. */
    static void left(JsonObject gateway, JsonObject device) {
        String oid = "zb" + device.get("DeviceAddr").getAsString();
        for (String table : new String[]{"devices", "functions"}) {
            JsonArray rows = gateway.getAsJsonArray(table);
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonElement row = rows.get(i);
                if (oid.equals(row.getAsJsonObject().get("oid").getAsString())) rows.remove(i);
            }
        }
    }
}
