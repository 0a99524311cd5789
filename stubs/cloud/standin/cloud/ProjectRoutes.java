package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the cloud's project, house and debugger routes (hosts.md §1.6 P1-P9): a company's
 * projects ("projects", by communityCode), their houses ("houses", by houseId, each with its
 * debug status 0-7 and its debugger) and the company's employees ("employees", by userId). A
 * project is listed to the user who debugs at least one of its houses; what the app creates,
 * reassigns or moves on is what the lists show next.
 */
public class ProjectRoutes implements CloudServer.RouteGroup {

    /** House status numbers, as the app's HouseLogic names them. */
    static final String[] STATUS = {"To_Be_Debugged", "Debugging", "To_Be_Accepted", "WAIT_DELIVERED", "Delivered",
            "INITIAL_TATE", "ACCEPTANCE", "SECONDARY_DEBUGGIN"};
    private static final long DAY = 24L * 3600 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(CloudServer cloud) {
        cloud.route("/smart-footstone/mgmt/community/project/page", call -> {
            List<String> types = strings(call.body, "projectTypes");
            List<Integer> wanted = new ArrayList<>();
            for (String s : strings(call.body, "debugStatus")) wanted.add(statusOf(s));
            return listProjects(cloud, call, call.userId, types, wanted);
        });
        cloud.route("/smart-footstone/mgmt/community/project/getDebugInfoList", call ->
                listProjects(cloud, call, call.str("debugUserId"), strings(call.body, "projectTypes"), List.of(7)));
        cloud.route("/smart-footstone/mgmt/community/project/create", call -> create(cloud, call));
        cloud.route("/smart-footstone/mgmt/community/houseExtend/getHousePage", call -> {
            List<String> statuses = strings(call.body, "statusList");
            String name = call.str("houseName");
            String debugger = call.str("debugUserId");
            String layout = call.str("houseLayoutId");
            List<JsonObject> found = new ArrayList<>();
            synchronized (cloud) {
                JsonObject project = cloud.table("projects").get(String.valueOf(call.str("communityCode")));
                if (project == null) throw new CloudServer.CloudError(10404, "project not found");
                for (JsonObject house : housesOf(cloud, project)) {
                    if (!statuses.isEmpty() && !statuses.contains(house.get("debugStatus").getAsString())) continue;
                    if (!empty(debugger) && !debugger.equals(house.get("userId").getAsString())) continue;
                    if (!empty(layout) && !layout.equals(house.get("houseLayoutId").getAsString())) continue;
                    if (!empty(name) && !fullName(house).contains(name)) continue;
                    JsonObject row = house.deepCopy();
                    row.addProperty("communityName", project.get("communityName").getAsString());
                    row.addProperty("houseFullName", fullName(house));
                    row.addProperty("userName", employee(cloud, house.get("userId").getAsString()).get("userName").getAsString());
                    found.add(row);
                }
            }
            return CloudServer.page(found, call.num("pageNo", 1), call.num("pageSize", 10));
        });
        cloud.route("/basis-footstone/mgmt/user/manage/getUserByCompanyIdAndUserName", call -> {
            String name = call.str("userName");
            List<JsonObject> found = new ArrayList<>();
            synchronized (cloud) {
                for (JsonObject e : cloud.table("employees").values()) {
                    if (e.get("companyId").getAsString().equals(call.str("companyId"))
                            && (empty(name) || e.get("userName").getAsString().contains(name))) {
                        found.add(e);
                    }
                }
            }
            return found;
        });
        cloud.route("/smart-footstone/mgmt/community/houseExtend/add", call -> {
            assign(cloud, call, List.of(String.valueOf(call.str("houseId"))), null);
            return null;
        });
        cloud.route("/smart-footstone/mgmt/community/houseExtend/batchAdd", call -> {
            assign(cloud, call, strings(call.body, "houseIds"), call.str("communityCode"));
            return null;
        });
        cloud.route("/smart-footstone/mgmt/community/houseExtend/batchUpdateStatus", call -> {
            int status = call.num("debugStatus", -1);
            if (status < 0 || status >= STATUS.length) throw new CloudServer.CloudError(10400, "unknown status");
            synchronized (cloud) {
                for (String id : strings(call.body, "houseIds")) {
                    JsonObject house = house(cloud, id, call.str("communityCode"));
                    house.addProperty("debugStatus", status);
                }
            }
            cloud.log("houses " + strings(call.body, "houseIds") + " now " + STATUS[status]);
            return null;
        });
        cloud.route("/home-wisdom/program/home/updateName", call -> {
            synchronized (cloud) {
                house(cloud, String.valueOf(call.str("homeId")), null).addProperty("homeName", call.str("homeName"));
            }
            cloud.log("home " + call.str("homeId") + " named " + call.str("homeName"));
            return null;
        });
    }

    /** A page of the projects in which the debugger has houses in one of the wanted states (any, if none). */
    private static JsonObject listProjects(CloudServer cloud, CloudServer.Call call, String debugger, List<String> types,
                                           List<Integer> wanted) {
        String name = call.str("communityName");
        List<JsonObject> found = new ArrayList<>();
        synchronized (cloud) {
            List<JsonObject> projects = new ArrayList<>(cloud.table("projects").values());
            projects.sort(Comparator.comparingLong((JsonObject p) -> p.get("created").getAsLong()).reversed());
            for (JsonObject project : projects) {
                if (!types.isEmpty() && !types.contains(project.get("projectType").getAsString())) continue;
                if (!empty(name) && !project.get("communityName").getAsString().contains(name)) continue;
                List<JsonObject> houses = housesOf(cloud, project);
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject house : houses) {
                    int status = house.get("debugStatus").getAsInt();
                    if (house.get("userId").getAsString().equals(debugger) && (wanted.isEmpty() || wanted.contains(status))) {
                        mine.add(house);
                    }
                }
                if (!mine.isEmpty()) found.add(info(cloud, project, houses, mine));
            }
        }
        return CloudServer.page(found, call.num("pageNo", 1), call.num("pageSize", 10));
    }

    /** A project as the lists show it to the debugger of the given houses. */
    private static JsonObject info(CloudServer cloud, JsonObject project, List<JsonObject> houses, List<JsonObject> mine) {
        JsonObject info = project.deepCopy();
        JsonObject first = mine.get(0);
        int status = 0;
        int delivered = 0;
        JsonArray ids = new JsonArray();
        for (JsonObject house : mine) {
            status = Math.max(status, house.get("debugStatus").getAsInt());
            ids.add(house.get("houseId").getAsString());
        }
        for (JsonObject house : houses) {
            if (house.get("debugStatus").getAsInt() == 4) delivered++;
        }
        JsonObject debugger = employee(cloud, first.get("userId").getAsString());
        info.addProperty("houseId", first.get("houseId").getAsString());
        info.addProperty("houseName", fullName(first));
        info.addProperty("localSecret", first.get("localSecret").getAsString());
        info.addProperty("homeDataSync", first.get("homeDataSync").getAsBoolean());
        info.add("houseIds", ids);
        info.addProperty("debugStatus", STATUS[status]);
        info.addProperty("debugUserId", debugger.get("userId").getAsString());
        info.addProperty("debugUserName", debugger.get("userName").getAsString());
        info.addProperty("houseCount", String.valueOf(houses.size()));
        info.addProperty("deliveryHouseCount", String.valueOf(delivered));
        long left = Long.parseLong(project.get("debugEndDate").getAsString()) - System.currentTimeMillis();
        info.addProperty("residueDay", String.valueOf(Math.max(0, (left + DAY - 1) / DAY)));
        info.addProperty("isMyCompanyProject", true);
        return info;
    }

    private static Object create(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudError {
        String name = call.str("communityName");
        if (empty(name)) throw new CloudServer.CloudError(10400, "project name is required");
        String type = call.str("projectType");
        synchronized (cloud) {
            JsonObject debugger = cloud.table("employees").get(String.valueOf(call.str("debugUserId")));
            if (debugger == null || !debugger.get("companyId").getAsString().equals(call.str("companyId"))) {
                throw new CloudServer.CloudError(10403, "debugger is not in this company");
            }
            long start = empty(call.str("debugStartDate")) ? System.currentTimeMillis() : Long.parseLong(call.str("debugStartDate"));
            long end = empty(call.str("debugEndDate")) ? start + 30 * DAY : Long.parseLong(call.str("debugEndDate"));
            JsonObject project = project(cloud, name, type, call.str("address"), call.str("companyId"), start, end);
            if (call.body.has("location") && call.body.get("location").isJsonObject()) {
                project.add("location", call.body.get("location"));
            }
            project.addProperty("protocolType", call.str("protocolType"));
            addHouse(cloud, project, "", "", name, 0, debugger.get("userId").getAsString());
            cloud.log("project " + project.get("communityCode").getAsString() + " created: " + name);
        }
        return null;
    }

    private static void assign(CloudServer cloud, CloudServer.Call call, List<String> ids, String communityCode)
            throws CloudServer.CloudError {
        synchronized (cloud) {
            JsonObject user = cloud.table("employees").get(String.valueOf(call.str("userId")));
            JsonObject me = cloud.table("employees").get(call.userId);
            if (user == null || me == null || !user.get("companyId").equals(me.get("companyId"))) {
                throw new CloudServer.CloudError(10403, "not an employee of this company");
            }
            for (String id : ids) house(cloud, id, communityCode).addProperty("userId", user.get("userId").getAsString());
        }
        cloud.log("houses " + ids + " now debugged by " + call.str("userId"));
    }

    /** The house with that id, in that project when a code is given. */
    private static JsonObject house(CloudServer cloud, String id, String communityCode) throws CloudServer.CloudError {
        JsonObject house = cloud.table("houses").get(id);
        if (house == null || (!empty(communityCode) && !communityCode.equals(house.get("communityCode").getAsString()))) {
            throw new CloudServer.CloudError(10404, "house not found: " + id);
        }
        return house;
    }

    private static List<JsonObject> housesOf(CloudServer cloud, JsonObject project) {
        List<JsonObject> houses = new ArrayList<>();
        for (JsonObject house : cloud.table("houses").values()) {
            if (house.get("communityCode").getAsString().equals(project.get("communityCode").getAsString())) houses.add(house);
        }
        return houses;
    }

    private static JsonObject employee(CloudServer cloud, String userId) {
        JsonObject e = cloud.table("employees").get(userId);
        return e != null ? e : new JsonObject();
    }

    private static String fullName(JsonObject house) {
        return house.get("buildName").getAsString() + house.get("unitName").getAsString() + house.get("houseName").getAsString();
    }

    /** A status as the app sends it: a name or its number. */
    private static int statusOf(String s) {
        for (int i = 0; i < STATUS.length; i++) {
            if (STATUS[i].equals(s)) return i;
        }
        return Integer.parseInt(s);
    }

    private static List<String> strings(JsonObject body, String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = body.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) list.add(item.getAsString());
        }
        return list;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String secret() {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 16; i++) s.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return s.toString();
    }

    private static JsonObject project(CloudServer cloud, String name, String type, String address, String companyId,
                                      long start, long end) {
        Map<String, JsonObject> projects = cloud.table("projects");
        String code = "C" + (100001 + projects.size());
        JsonObject p = new JsonObject();
        p.addProperty("communityCode", code);
        p.addProperty("communityId", String.valueOf(5000 + projects.size()));
        p.addProperty("communityName", name);
        p.addProperty("projectType", type);
        p.addProperty("address", address == null ? "" : address);
        p.addProperty("companyId", companyId);
        p.addProperty("companyName", "Bright Homes Ltd");
        p.addProperty("protocolType", "ZIGBEE");
        p.addProperty("debugStartDate", String.valueOf(start));
        p.addProperty("debugEndDate", String.valueOf(end));
        p.addProperty("created", System.currentTimeMillis() + projects.size());
        projects.put(code, p);
        return p;
    }

    private static void addHouse(CloudServer cloud, JsonObject project, String build, String unit, String name, int status,
                                 String userId) {
        Map<String, JsonObject> houses = cloud.table("houses");
        JsonObject h = new JsonObject();
        String id = String.valueOf(1700000000000000000L + houses.size() + 1);
        h.addProperty("houseId", id);
        h.addProperty("communityCode", project.get("communityCode").getAsString());
        h.addProperty("buildName", build);
        h.addProperty("unitName", unit);
        h.addProperty("houseName", name);
        h.addProperty("houseLayoutId", "L1");
        h.addProperty("houseLayoutName", "Three rooms");
        h.addProperty("debugStatus", status);
        h.addProperty("userId", userId);
        h.addProperty("localSecret", secret());
        h.addProperty("homeDataSync", false);
        h.addProperty("hasUploadDevice", false);
        houses.put(id, h);
    }

    private static void employee(CloudServer cloud, String userId, String name, String account, String companyId) {
        JsonObject e = new JsonObject();
        e.addProperty("userId", userId);
        e.addProperty("userName", name);
        e.addProperty("accountName", name);
        e.addProperty("userAccount", account);
        e.addProperty("headIcon", "");
        e.addProperty("companyId", companyId);
        cloud.table("employees").put(userId, e);
    }

    /**
     * The installer's company with three colleagues; Home projects enough for two pages, in each
     * state; a public building; a hotel of 12 rooms in mixed states, a few of them the colleague's
     * or back for re-debugging; a real-estate show flat; and another company's project.
     */
    @Override
    public void seed(CloudServer cloud) {
        String me = Seed.USER_ID;
        String company = Seed.COMPANY_ID;
        employee(cloud, me, Seed.NAME, Seed.PHONE, company);
        employee(cloud, "1002", "Li Wei", "13800000002", company);
        employee(cloud, "1003", "Zhang Min", "13800000003", company);
        employee(cloud, "1004", "Chen Jie", "13800000004", company);
        employee(cloud, "1101", "Outsider", "13900000001", "2002");
        long now = System.currentTimeMillis();
        String[] streets = {"Maple", "Cedar", "Birch", "Willow", "Aspen", "Poplar", "Rowan", "Hazel", "Laurel", "Juniper", "Olive", "Spruce"};
        for (int i = 0; i < streets.length; i++) {
            JsonObject p = project(cloud, streets[i] + " Villa", "Home", (i + 1) + " " + streets[i] + " Road, Guangzhou", company,
                    now - (i + 2) * DAY, now + (10 + i) * DAY);
            addHouse(cloud, p, "", "", streets[i] + " Villa", i % 2, me);
        }
        int[] others = {3, 4, 7};
        String[] names = {"Lotus Court", "Pine Manor", "Harbour Flat"};
        for (int i = 0; i < others.length; i++) {
            JsonObject p = project(cloud, names[i], "Home", (20 + i) + " Harbour Street, Shenzhen", company, now - 60 * DAY, now - 5 * DAY);
            addHouse(cloud, p, "", "", names[i], others[i], me);
        }
        JsonObject office = project(cloud, "Riverside Office", "PublicBuilding", "8 River Avenue, Shanghai", company, now - DAY, now + 20 * DAY);
        addHouse(cloud, office, "", "", "Riverside Office", 1, me);
        JsonObject hotel = project(cloud, "Seaview Hotel", "Hotel", "1 Beach Road, Shenzhen", company, now - 3 * DAY, now + 40 * DAY);
        int[] rooms = {0, 0, 1, 1, 0, 1, 0, 0, 3, 3, 4, 7, 1, 0};
        for (int i = 0; i < rooms.length; i++) {
            addHouse(cloud, hotel, "Tower A", "Floor " + (1 + i / 5), "Room " + (101 + i), rooms[i], i < 12 ? me : "1002");
        }
        JsonObject show = project(cloud, "Parkside Show Flats", "RealEstate", "5 Park Lane, Beijing", company, now, now + 15 * DAY);
        for (int i = 0; i < 3; i++) addHouse(cloud, show, "Block " + (i + 1), "", "Show flat", 0, me);
        JsonObject theirs = project(cloud, "Elsewhere Towers", "Hotel", "9 Far Road, Beijing", "2002", now, now + 15 * DAY);
        addHouse(cloud, theirs, "Tower B", "", "Room 201", 0, "1101");
    }
}
