package standin.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The gateway stand-in's function table (hosts.md §2, custom/function/list/get): a gateway offers
 * one Link function per endpoint of each ZigBee device that has joined it, its kind (spk) by the
 * device's model; a device that leaves takes its functions with it.
 */
final class Functions {
    private static final String[][] KINDS = {{"MSPIR", "sensor.pir"}, {"MSDC", "sensor.doorwindow"},
            {"MTH", "sensor.temperature"}, {"MSG", "sensor.gas"}, {"MIRACC", "hvac.ac"}, {"MPT", "light.switch"}};

    private Functions() {
    }

    /** Adds the functions of a device that joined the gateway (its oid is "zb" and its address). */
    static void joined(JsonArray functions, JsonObject device) {
        String addr = device.get("DeviceAddr").getAsString();
        String model = device.get("ModelIdentifier").getAsString();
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

    /** Drops the functions of a device that left. */
    static void left(JsonArray functions, JsonObject device) {
        String oid = "zb" + device.get("DeviceAddr").getAsString();
        for (int i = functions.size() - 1; i >= 0; i--) {
            JsonElement f = functions.get(i);
            if (oid.equals(f.getAsJsonObject().get("oid").getAsString())) functions.remove(i);
        }
    }
}
