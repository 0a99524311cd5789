package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static standin.cloud.HomeRoutes.str;

/**
 * The product catalogue (hosts.md §1.6 C1, C2): categories with their second-level children, and
 * the products (models) of each, found by category code or by a part of the name.
 */
public class CatalogRoutes implements CloudServer.RouteGroup {

    @Override
    public void register(CloudServer cloud) {
        cloud.route("/iot-cloud/mgmt/product/category/allTree", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : cloud.table("categories").values()) out.add(c);
            return out;
        });
        cloud.route("/iot-cloud/product/hardware/list", call -> {
            String code = call.str("categorySecondCode");
            String name = call.str("productName");
            JsonArray out = new JsonArray();
            for (JsonObject p : cloud.table("products").values()) {
                if (code != null && code.equals(str(p, "categorySecondCode"))
                        || name != null && !name.isEmpty() && str(p, "productName").toLowerCase().contains(name.toLowerCase())) {
                    JsonObject r = new JsonObject();
                    for (String k : new String[]{"productName", "productModel", "imageUrl"}) r.add(k, p.get(k));
                    out.add(r);
                }
            }
            return out;
        });
    }

    @Override
    public void seed(CloudServer cloud) {
        String[][] tree = {
                {"SENSOR", "Sensors", "SENSOR_SAFE:Security sensors:MSPIR01-ZB.10=Presence sensor,MSDC01/M-ZB.10=Door and window sensor,MSG01/M-ZB.10=Gas sensor",
                        "SENSOR_ENV:Environment sensors:MTH01/M-ZB.10=Temperature and humidity sensor"},
                {"PANEL", "Panels", "PANEL_SWITCH:Switch panels:MPT4/R4-ZB.18=4-button 4-gang switch panel",
                        "PANEL_SCENE:Scene panels:MPTL4C/S-ZB.18=4-button scene panel"},
                {"HVAC", "Air conditioning", "HVAC_IR:AC gateways:MIRACC-ZB.10=AC IR module"}};
        for (String[] top : tree) {
            JsonObject c = category(cloud, top[0], top[1], "1");
            for (int i = 2; i < top.length; i++) {
                String[] second = top[i].split(":");
                c.getAsJsonArray("children").add(category(cloud, second[0], second[1], "2"));
                for (String product : second[2].split(",")) {
                    String[] mn = product.split("=");
                    JsonObject p = new JsonObject();
                    p.addProperty("productModel", mn[0]);
                    p.addProperty("productName", mn[1]);
                    p.addProperty("categorySecondCode", second[0]);
                    p.addProperty("imageUrl", cloud.putFile("product-" + mn[0].replaceAll("[^A-Za-z0-9.]", "_") + ".png", icon()));
                    cloud.table("products").put(mn[0], p);
                }
            }
            cloud.table("categories").put(top[0], c);
        }
    }

    private static JsonObject category(CloudServer cloud, String code, String name, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("categoryId", String.valueOf(code.hashCode() & 0xffff));
        c.addProperty("categoryCode", code);
        c.addProperty("categoryName", name);
        c.addProperty("categoryType", type);
        c.addProperty("categoryIcon", cloud.putFile("category-" + code + ".png", icon()));
        c.add("children", new JsonArray());
        return c;
    }

    /** A 1x1 grey PNG. */
    private static byte[] icon() {
        return java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");
    }
}
