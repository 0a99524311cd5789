package standin.cloud;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import standin.cloud.CloudServer.Call;

/**
 * Stand-in for the cloud's support centre (hosts.md §1.6, C3: help questions by zone, searched and
 * paged, each an HTML answer or a tutorial video) and for the web host of the agreement and
 * privacy pages that the app's WebViews open (served under /files/, the app's docs settings point
 * there). Tables: questions (by supportCenterId), files.
 */
public class SupportRoutes implements CloudServer.RouteGroup {
    private static final String[][] DOCS = {
            {"DebugUserAgreement.html", "用户协议", "使用本应用即表示您同意本协议。"},
            {"DebugPrivacyPolicy.html", "隐私政策", "我们只收集提供服务所需的信息。"},
            {"DebugServiceAgreement-En.html", "Terms of Service", "By using the app you agree to these terms."},
            {"DebugUserAgreement-En.html", "Privacy Policy", "We collect only what the service needs."},
    };
    private static final String[] ABROAD = {
            "How do I add a project?", "How do I bind a gateway?", "Why is my gateway not found?",
            "How do I add ZigBee devices?", "How do I create a scene?", "How do I set up an automation?",
            "How do I back up a house?", "How do I update gateway drivers?", "How do I use templates?",
            "How do I hand a house over?", "How do I reset my password?",
    };
    private static final String[] DOMESTIC = {"如何添加项目？", "如何绑定网关？", "如何添加ZigBee设备？"};

    private CloudServer cloud;

    @Override
    public void register(CloudServer cloud) {
        this.cloud = cloud;
        cloud.route("/crm-wisdom/support/center/list", this::questions);
    }

    @Override
    public void seed(CloudServer cloud) {
        for (String[] doc : DOCS) {
            String html = "<html><head><meta charset=\"utf-8\"><title>" + doc[1] + "</title></head><body><h1>" + doc[1]
                    + "</h1><p>" + doc[2] + "</p></body></html>";
            cloud.putFile(doc[0], html.getBytes(StandardCharsets.UTF_8));
        }
        cloud.putFile("cover.png", UserRoutes.png(new Color(0xF2A03D)));
        cloud.putFile("gateway-tutorial.mp4", mp4());
        seedZone(cloud, "ABROAD", "ENGLISH", ABROAD, "Gateway tutorial (video)");
        seedZone(cloud, "DOMESTIC", "CHINESE", DOMESTIC, "网关教程（视频）");
    }

    private void seedZone(CloudServer cloud, String zone, String language, String[] texts, String videoTitle) {
        for (int i = 0; i <= texts.length; i++) {
            boolean video = i == texts.length;
            JsonObject q = new JsonObject();
            String id = zone.toLowerCase(Locale.ROOT) + "-" + (i + 1);
            q.addProperty("supportCenterId", id);
            q.addProperty("softwareType", "DEBUGGING_TREASURE");
            q.addProperty("zoneType", zone);
            q.addProperty("languageType", language);
            q.addProperty("question", video ? videoTitle : texts[i]);
            q.addProperty("questionDesc", video ? videoTitle : texts[i]);
            q.addProperty("sort", String.valueOf(video ? 0 : i + 1));
            q.addProperty("modifyTime", "2024-05-01 10:00:00");
            q.addProperty("contentType", video ? "VIDEO" : "HYPERTEXT");
            q.addProperty("contentTypeName", video ? "video" : "article");
            q.addProperty("coverFile", "cover.png");
            if (video) {
                q.addProperty("videoFile", "gateway-tutorial.mp4");
            } else {
                q.addProperty("answerContent", "<h2>" + texts[i] + "</h2><p>Open the Project tab and follow the steps on screen. ("
                        + id + ")</p>");
            }
            cloud.table("questions").put(id, q);
        }
    }

    /** C3: the zone's questions whose text holds the search words, sorted, one page (paging fields as strings). */
    private Object questions(Call call) {
        String search = call.str("question") == null ? "" : call.str("question").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : cloud.table("questions").values()) {
            if (q.get("zoneType").getAsString().equals(call.str("zoneType"))
                    && q.get("softwareType").getAsString().equals(call.str("softwareType"))
                    && q.get("question").getAsString().toLowerCase(Locale.ROOT).contains(search)) {
                JsonObject info = q.deepCopy();
                info.addProperty("coverUrl", cloud.fileUrl(q.get("coverFile").getAsString()));
                if (q.has("videoFile")) info.addProperty("videoUrl", cloud.fileUrl(q.get("videoFile").getAsString()));
                info.remove("coverFile");
                info.remove("videoFile");
                found.add(info);
            }
        }
        found.sort(Comparator.comparingInt(q -> Integer.parseInt(q.get("sort").getAsString())));
        JsonObject page = CloudServer.page(found, call.num("pageNo", 1), call.num("pageSize", 10));
        for (String key : new String[]{"pageNo", "pageSize", "totalCount", "totalPage"}) {
            page.addProperty(key, page.get(key).getAsString());
        }
        return page;
    }

    /** A short MP4 header (ftyp box, then an empty mdat): the tutorial file the player is pointed at. */
    private static byte[] mp4() {
        byte[] box = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1',
                0, 0, 0, 8, 'm', 'd', 'a', 't'};
        return box;
    }
}
