package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.cloud.CloudServer.CloudError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the cloud's debug templates (hosts.md §1.6 T1-T20): the templates an installer saved
 * from a house (table "templates", by templateExtendsId: name, the project's type and layout, the
 * creator, modifyTime) and each one's parts (table "templateParts", by templateExtendsId: the lists
 * that the fullUpdate routes replace, and the name of its ZigBee settings zip, served under /files/).
 * Lists answer a user's own templates; a missing template is code 2003.
 */
public class TemplateRoutes implements CloudServer.RouteGroup {
    private static final String DETAIL = "/smart-footstone/mgmt/template/detail/";
    private static final String ZIP = "/iot-cloud/debug/backup/file/";
    /** fullUpdate route -> the key its body carries the list under; the list route answers that list. */
    private static final String[][] PARTS = {{"gateway", "beans"}, {"room", "roomInfos"}, {"oid", "beans"},
            {"sid", "deviceInfos"}, {"scene", "sceneInfos"}, {"logic", "logicInfos"}, {"security", "securityInfos"}};

    @Override
    public void register(CloudServer cloud) {
        cloud.route("/smart-footstone/mgmt/template/extends/debug/create", call -> {
            String id = String.valueOf(System.currentTimeMillis() * 1000 + cloud.table("templates").size() % 1000);
            JsonObject t = new JsonObject();
            JsonObject project = cloud.table("projects").get(String.valueOf(call.str("communityCode")));
            t.addProperty("templateExtendsId", id);
            t.addProperty("templateName", call.str("templateName"));
            t.addProperty("templateSourcePlatform", call.str("templateSourcePlatform"));
            t.addProperty("templateSourceDesc", call.str("templateDesc"));
            t.addProperty("projectType", project == null ? "Home" : project.get("projectType").getAsString());
            t.addProperty("houseLayoutId", call.str("houseLayoutId"));
            t.addProperty("houseLayoutName", layoutName(cloud, call.str("houseLayoutId")));
            t.addProperty("modifyTime", String.valueOf(System.currentTimeMillis()));
            t.addProperty("userId", call.userId);
            cloud.table("templates").put(id, t);
            cloud.table("templateParts").put(id, new JsonObject());
            cloud.log("template " + id + " created: " + call.str("templateName"));
            return id;
        });
        cloud.route("/smart-footstone/mgmt/template/extends/debug/page", call -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : cloud.table("templates").values()) {
                if (call.userId.equals(t.get("userId").getAsString())) mine.add(t);
            }
            return CloudServer.page(mine, call.num("pageNo", 1), call.num("pageSize", 20));
        });
        cloud.route("/smart-footstone/mgmt/template/extends/debug/delete", call -> {
            String id = template(cloud, call).get("templateExtendsId").getAsString();
            cloud.table("templates").remove(id);
            JsonObject parts = cloud.table("templateParts").remove(id);
            if (parts != null && parts.has("zip")) cloud.table("files").remove(parts.get("zip").getAsString());
            cloud.log("template " + id + " deleted");
            return "success";
        });
        for (String[] part : PARTS) {
            cloud.route(DETAIL + part[0] + "/fullUpdate", call -> {
                JsonElement list = call.body.get(part[1]);
                parts(cloud, call).add(part[0], list == null || list.isJsonNull() ? new JsonArray() : list);
                cloud.log("template " + call.str("templateExtendsId") + " " + part[0] + ": " + parts(cloud, call).getAsJsonArray(part[0]).size());
                return "success";
            });
            cloud.route(DETAIL + part[0] + "/list", call -> answer(call.str("templateExtendsId"), part[0], parts(cloud, call)));
        }
        cloud.route(ZIP + "zigbeeDataUpload", call -> {
            if (call.file == null) throw new CloudError(-1, "no file");
            String id = call.str("templateExtendsId");
            JsonObject parts = parts(cloud, call);
            String name = "template-" + id + ".zip";
            cloud.putFile(name, call.file);
            parts.addProperty("zip", name);
            cloud.log("template " + id + " zigbee zip: " + call.file.length + " bytes");
            return "success";
        });
        cloud.route(ZIP + "zigbeeDataNewestUrl", call -> {
            JsonObject parts = parts(cloud, call);
            return parts.has("zip") ? cloud.fileUrl(parts.get("zip").getAsString()) : null;
        });
    }

    @Override
    public void seed(CloudServer cloud) {
    }

    /** The caller's template the call names (its id in the body, or in the query for the upload). */
    private static JsonObject template(CloudServer cloud, CloudServer.Call call) throws CloudError {
        JsonObject t = cloud.table("templates").get(String.valueOf(call.str("templateExtendsId")));
        if (t == null || !call.userId.equals(t.get("userId").getAsString())) throw new CloudError(2003, "template not found");
        return t;
    }

    private static JsonObject parts(CloudServer cloud, CloudServer.Call call) throws CloudError {
        return cloud.table("templateParts").get(template(cloud, call).get("templateExtendsId").getAsString());
    }

    /** A kept list as its list route answers it: rooms and devices under the cloud's own field names. */
    private static JsonArray answer(String id, String part, JsonObject parts) {
        JsonArray kept = parts.has(part) ? parts.getAsJsonArray(part) : new JsonArray();
        if (!part.equals("room") && !part.equals("oid")) return kept;
        JsonArray out = new JsonArray();
        for (int i = 0; i < kept.size(); i++) {
            JsonObject in = kept.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("templateExtendsId", id);
            if (part.equals("room")) {
                o.addProperty("templateRoomId", id + "-" + i);
                o.add("templateRoomName", in.get("name"));
                o.add("templateRoomType", in.get("roomType"));
                o.add("templateRoomImage", in.get("roomImage"));
                o.add("parentId", in.get("parentId"));
                o.add("uid", in.get("uid"));
            } else {
                for (Map.Entry<String, JsonElement> e : in.entrySet()) o.add(e.getKey(), e.getValue());
                o.addProperty("templateOidId", id + "-" + i);
                o.add("templateOidIcon", o.remove("templateDeviceIcon"));
            }
            out.add(o);
        }
        return out;
    }

    private static String layoutName(CloudServer cloud, String layoutId) {
        for (JsonObject h : cloud.table("houses").values()) {
            if (h.has("houseLayoutId") && h.get("houseLayoutId").getAsString().equals(layoutId)) return h.get("houseLayoutName").getAsString();
        }
        return "";
    }
}
