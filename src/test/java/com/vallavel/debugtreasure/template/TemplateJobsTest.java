/*
 * Drives the template features through real screens of a house whose two gateways are bound.
 * Results are checked in the `cloud` tables, in the local template files, and in the lines the
 * `lan` gateways record. `noTemplatesYet` resets files, the template manager and the cloud tables
 * before each test. `save` performs save-as-template and returns the cloud record, `debug` leads
 * from the house to the matching screen, `importOfTheOpenHouse` writes an import progress record
 * with a chosen time window, and `rows` and `button` read the management list. Several tests chain
 * these steps: save, then match, then import, then follow the screens that get started.
 */
package com.vallavel.debugtreasure.template;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.device.DeviceTestBase;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.Template.SelectTemplateActivity;
import com.vallavel.debugtreasure.ui.Template.TemplateDataMatchingActivity;
import com.vallavel.debugtreasure.ui.Template.TemplateImportCompletedActivity;
import com.vallavel.debugtreasure.ui.Template.TemplateImportInfoActivity;
import com.vallavel.debugtreasure.ui.Template.TemplateManagementActivity;
import com.vallavel.debugtreasure.ui.Template.ViewConfig.ViewTemplateConfigActivity;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.ui.project.home.bean.UserTemplateProgressBean;
import com.vallavel.debugtreasure.ui.workbench.SuspendActivity;
import com.vallavel.debugtreasure.utils.TemplateFileUtils;
import com.vallavel.debugtreasure.utils.TemplateZBSettingFileUtils;
import com.vallavel.linkpm.sdk.template.bean.TemplateBean;
import com.vallavel.sdk.link.bean.LinkRoomBindBean;
import com.vallavel.sdk.link.bean.LinkSidStrBean;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The template jobs J44-J48 through their screens against the stand-in cloud and gateways. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class TemplateJobsTest extends DeviceTestBase {

    /**
     * Runs before every test so each starts with no template anywhere: the local documents folder
     * is removed, the in-memory template list is cleared, and both cloud tables are emptied.
     */
    @org.junit.Before
    public void noTemplatesYet() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.apache.commons.io.FileUtils.deleteQuietly(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS));
        // the user's folders, as the main screen sets them after a login
        com.vallavel.debugtreasure.utils.HomeFileUtils.initWithUserId(app, standin.cloud.Seed.USER_ID);
        TemplateFileUtils.initWithUserId(app, standin.cloud.Seed.USER_ID);
        // The template file helpers are pointed at the same user id as the home files. The loop
        // after this call drops intents already started, so later peeks only see starts caused by
        // a test step.
        TemplateZBSettingFileUtils.initWithUserId(app, standin.cloud.Seed.USER_ID);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) shadowOf(android.os.Looper.getMainLooper()).idle();
        com.vallavel.debugtreasure.manager.HDLTemplateManager.getInstance().ClearTemplateList(); // a new process holds none
        cloud.table("templates").clear();
        cloud.table("templateParts").clear();
    }

    @Test
    public void j44SaveAsTemplateUploadsEveryPartAndKeepsALocalCopy() {
        HomeDetailsActivity house = openBound();
        JsonObject saved = save(house);
        // The saved name is the house name, two spaces, then a clock time, so the check uses a
        // pattern instead of an exact time.
        assertTrue(saved.get("templateName").getAsString().matches("Maple Villa  \\d\\d:\\d\\d:\\d\\d"));
        JsonObject parts = cloud.table("templateParts").get(saved.get("templateExtendsId").getAsString());
        assertEquals(2, parts.getAsJsonArray("gateway").size());
        // The parts record must hold one oid entry per ZigBee device module of the current home,
        // in addition to both gateways.
        assertEquals(HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList().size(), parts.getAsJsonArray("oid").size());
        assertTrue(parts.has("security") && parts.has("zip"));
        // The local copy is matched by the same extends id and must also carry both gateways.
        assertTrue(TemplateFileUtils.readTemplateDirs().stream().anyMatch(t -> t.isInLocal()
                && t.getTemplateExtendsId().equals(saved.get("templateExtendsId").getAsString()) && t.getGatewayList().size() == 2));
    }

    @Test
    public void twoDevicesOfOneModelInTwoRoomsAreSavedEachWithItsOwnRoom() {
        HomeDetailsActivity house = openBound();
        Outcome read = new Outcome();
        // Home data is read from the gateway first, so the device map and function list used below
        // come from it.
        HDLHomeDataManager.getInstance().getHomeDataFromGateway(read);
        assertEquals("true", read.await());
        HomeDataEntity home = HDLHomeDataManager.getInstance().getCurrentHome();
        Map<String, String> oids = home.getDeviceMapForAddresses();
        List<ZBDeviceBean> two = home.getZBDeviceModuleList().stream()
                .filter(d -> oids.containsKey(d.getDeviceAddr())).limit(2).collect(Collectors.toList());
        // Giving the second device the first one's model sets up the case under test: two devices
        // of one model that must still keep separate rooms.
        two.get(1).getData().setModelIdentifier(two.get(0).getData().getModelIdentifier());
        List<LinkRoomBindBean> binds = new ArrayList<>();
        for (ZBDeviceBean d : two) { // each in a room of its own
            LinkRoomBindBean room = new LinkRoomBindBean();
            room.setUid("room-" + d.getDeviceAddr());
            // Every function whose oid belongs to this device is added to that device's room by
            // its sid.
            home.getLinkFunctionList().stream().filter(f -> f.getOid().equals(oids.get(d.getDeviceAddr())))
                    .forEach(f -> room.getFunctions().add(new LinkSidStrBean(f.getSid())));
            binds.add(room);
        }
        home.setRoomBindList(binds);
        JsonObject saved = save(house);
        for (JsonElement d : cloud.table("templateParts").get(saved.get("templateExtendsId").getAsString()).getAsJsonArray("oid")) {
            String addr = d.getAsJsonObject().get("templateDeviceOidAddr").getAsString();
            boolean inRoom = two.stream().anyMatch(t -> t.getDeviceAddr().equals(addr));
            // For example, with addresses X and Y picked, the oid entries for X and Y carry
            // "room-X" and "room-Y", and every other entry has an empty room id.
            assertEquals(inRoom ? "room-" + addr : "", d.getAsJsonObject().get("templateRoomId").getAsString());
        }
    }

    @Test
    public void j45ManageListsDownloadsViewsAndDeletes() {
        // One template is saved before the management screen opens, so its list settles at exactly
        // one row.
        JsonObject saved = save(openBound());
        TemplateManagementActivity manage = start(TemplateManagementActivity.class);
        idleUntil(() -> rows(manage).size() == 1);
        // Filtering is done on a second instance, leaving `manage` unfiltered for the steps below.
        TemplateManagementActivity searched = start(TemplateManagementActivity.class); // search by name
        idleUntil(() -> rows(searched).size() == 1);
        TextView search = searched.findViewById(R.id.search_et);
        search.setText("Nothing");
        // The filter applies as the text changes, with no idling: "Nothing" matches no row and
        // "Maple" matches the saved template.
        assertTrue(rows(searched).isEmpty());
        search.setText("Maple");
        assertEquals(1, rows(searched).size());
        TemplateBean row = rows(manage).get(0);
        assertTrue(row.isInCloud() && row.isInLocal());
        String localId = row.getLocalId();
        // On a row stored both in the cloud and locally, delete removes only the local copy and
        // its ZigBee settings, and the same row object stays usable as a cloud template.
        button(manage, R.id.del_ll).performClick();
        assertFalse(row.isInLocal() || TemplateZBSettingFileUtils.ExistsZbData(localId));
        // Download restores the local copy. The restored file must carry both gateways, one device
        // per cloud oid entry, and the ZigBee settings.
        button(manage, R.id.download_ll).performClick();
        idleUntil(row::isInLocal);
        TemplateBean back = TemplateFileUtils.readTemplateFile(row.getLocalId());
        assertEquals(2, back.getGatewayList().size());
        assertEquals(cloud.table("templateParts").get(row.getTemplateExtendsId()).getAsJsonArray("oid").size(), back.getDeviceList().size());
        assertTrue(TemplateZBSettingFileUtils.ExistsZbData(row.getLocalId()));
        // With the local copy back, the same button opens the viewer instead of downloading again.
        button(manage, R.id.download_ll).performClick();
        assertEquals(ViewTemplateConfigActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
        // The first delete drops the local copy again. The second, with only the cloud copy left,
        // must remove the template from the list and from the cloud table.
        button(manage, R.id.del_ll).performClick();
        button(manage, R.id.del_ll).performClick();
        idleUntil(() -> rows(manage).isEmpty());
        assertFalse(cloud.table("templates").containsKey(saved.get("templateExtendsId").getAsString()));
    }

    @Test
    public void j46SelectingADownloadedTemplateMatchesTheHouseDevicesByModel() {
        HomeDetailsActivity house = openBound();
        save(house);
        // `debug` selects the saved template. The template flag is set at once, and the house
        // screen must be finishing once matching has produced results.
        TemplateDataMatchingActivity matching = debug(house);
        assertTrue(HDLHomeDataManager.getInstance().getCurrentHome().isTemplateFlag());
        idleUntil(() -> !HDLHomeDataManager.getInstance().getCurrentHome().getAlreadyMatchedDevices().isEmpty());
        assertTrue(house.isFinishing());
        long models = HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList().stream()
                .map(d -> d.getData().getModelIdentifier()).distinct().count();
        // Matching pairs devices by model, giving one matched entry per distinct model identifier
        // among the home's ZigBee devices; for instance, five devices of three models give three
        // entries.
        assertEquals(models, HDLHomeDataManager.getInstance().getCurrentHome().getAlreadyMatchedDevices().size());
        matching.findViewById(R.id.exit_template_tv).performClick();
        // Leaving the template asks for confirmation. Confirming must clear the flag and start the
        // house screen again.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        idleUntil(matching::isFinishing);
        assertFalse(HDLHomeDataManager.getInstance().getCurrentHome().isTemplateFlag());
        assertEquals(HomeDetailsActivity.class.getName(), shadowOf(matching).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHouseWithoutGatewaysBindsThemBeforeMatching() {
        signIn();
        TemplateBean kept = new TemplateBean();
        kept.setLocalId("t1");
        kept.setTemplateName("Kept");
        kept.setInLocal(true);
        TemplateFileUtils.saveTemplateToLocal(kept);
        // The house is opened with an empty gateway list, and the loop after this call discards
        // any intents started so far.
        open(new java.util.ArrayList<>());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) shadowOf(android.os.Looper.getMainLooper()).idle();
        SelectTemplateActivity select = start(SelectTemplateActivity.class);
        RecyclerView list = select.findViewById(R.id.template_list_rl);
        idleUntil(() -> list.getChildCount() == 1);
        // In a house with no gateway, choosing the template must lead to the gateway binding guide
        // instead of matching, while still setting the template flag.
        list.getChildAt(0).findViewById(R.id.device_item_rl).performClick();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(com.vallavel.debugtreasure.ui.project.gateway.GuideBindGatewayActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(HDLHomeDataManager.getInstance().getCurrentHome().isTemplateFlag());
    }

    @Test
    public void theConfigurationScreenOnceRecreatedShowsTheSecurityRulesAndItsPageReadsThem() {
        signIn();
        com.vallavel.linkpm.sdk.template.bean.TemplateSecurityBean rule = new com.vallavel.linkpm.sdk.template.bean.TemplateSecurityBean();
        rule.setSid("0000a1b2");
        rule.setName("Night");
        TemplateBean kept = new TemplateBean();
        kept.setTemplateName("Kept");
        kept.setSecurityList(new java.util.ArrayList<>(List.of(rule)));
        com.vallavel.debugtreasure.manager.HDLTemplateManager.getInstance().setItem(kept);
        // turned while only the first tab was ever opened
        Activity config = Robolectric.buildActivity(ViewTemplateConfigActivity.class).setup().recreate().get();
        // The security tab is opened only after the recreation, so its list must be built by the
        // recreated screen from the template held by the manager.
        config.findViewById(R.id.security_tv).performClick();
        idleUntil(() -> config.findViewById(R.id.security_list_rv) != null
                && ((RecyclerView) config.findViewById(R.id.security_list_rv)).getChildCount() == 1);
        RecyclerView rules = config.findViewById(R.id.security_list_rv);
        rules.getChildAt(0).findViewById(R.id.ly_root).performClick();
        // After the rule's page is opened, `ask` sends that page's request for the security list,
        // and the answer must hold the rule's sid.
        String answer = ask("uni_GetSecurityList", "[]");
        assertTrue(answer, answer.contains("\"sid\":\"0000a1b2\""));
    }

    @Test
    public void j47ImportSendsTheTemplateAndItsZigBeeSettingsToTheGateway() {
        HomeDetailsActivity house = openBound();
        save(house);
        TemplateDataMatchingActivity matching = debug(house);
        idleUntil(() -> !HDLHomeDataManager.getInstance().getCurrentHome().getAlreadyMatchedDevices().isEmpty());
        // Lines before this index are ignored both by `said` and by the order check below, which
        // use the same start.
        int seen = lan.lines.size();
        matching.findViewById(R.id.confirm_btn).performClick();
        Activity importing = follow(matching);
        assertEquals(TemplateImportInfoActivity.class, importing.getClass());
        idleUntil(() -> said(seen, "file: template zb_data_template.zip applied"));
        String sent = String.join("\n", lan.lines.subList(seen, lan.lines.size()));
        // The gateway must receive room covers before room bindings, and both before the ZigBee
        // settings zip is announced, judged by the first occurrence of each text. `sent` is passed
        // as the message so a failure shows the whole exchange.
        assertTrue(sent, sent.indexOf("room/cover/add") < sent.indexOf("room/bind/add")
                && sent.indexOf("room/bind/add") < sent.indexOf("file: template zb_data_template.zip for"));
        idleUntil(() -> !HDLHomeDataManager.getInstance().getCurrentHome().isTemplateFlag());
        assertEquals(1, HDLHomeDataManager.getInstance().getCurrentHome().getUserTemplateProgressList().size());
        // Advances the main looper past 30 minutes; by then the import screen must have started
        // the completed screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(31));
        assertEquals(TemplateImportCompletedActivity.class, follow(importing).getClass());
    }

    @Test
    public void anImportWhoseSecurityRuleTheGatewayRefusesKeepsTheTemplateToRetry() throws Exception {
        HomeDetailsActivity house = openBound();
        save(house);
        TemplateDataMatchingActivity matching = debug(house);
        idleUntil(() -> !HDLHomeDataManager.getInstance().getCurrentHome().getAlreadyMatchedDevices().isEmpty());
        com.vallavel.linkpm.sdk.template.bean.TemplateSecurityBean rule = new com.vallavel.linkpm.sdk.template.bean.TemplateSecurityBean();
        rule.setSid("0000a1b2");
        rule.setName("Night");
        // The template being imported gets one security rule, and the gateway is then told to
        // refuse the security edit topic.
        HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().setSecurityList(new java.util.ArrayList<>(List.of(rule)));
        lan.send("refuse custom/security/edit");
        int seen = lan.lines.size();
        matching.findViewById(R.id.confirm_btn).performClick();
        org.robolectric.android.controller.ActivityController<TemplateImportInfoActivity> screen =
                Robolectric.buildActivity(TemplateImportInfoActivity.class, shadowOf(matching).getNextStartedActivity()).setup();
        TemplateImportInfoActivity importing = screen.get();
        idleUntil(() -> said(seen, "file: template zb_data_template.zip applied"));
        // The screen's loading dialog is reached by reflection. The state checks wait until it has
        // closed, meaning the gateway's reply has been taken.
        android.app.Dialog loading = org.robolectric.util.ReflectionHelpers.callInstanceMethod(importing, "getDeviceLoadingDialog");
        idleUntil(() -> !loading.isShowing()); // the gateway's "success" taken
        assertTrue(said(seen, "custom/security/edit"));
        // With the security edit refused, the template flag stays set and the option panel is
        // visible, so the import can be run again.
        assertTrue(HDLHomeDataManager.getInstance().getCurrentHome().isTemplateFlag());
        assertEquals(android.view.View.VISIBLE, importing.findViewById(R.id.option_cl).getVisibility());
        screen.pause().stop().destroy(); // closed, it no longer takes the gateway's file topics
    }

    @Test
    public void j48AnImportWithinItsWindowIsListedAndLeadsBackToItsScreen() {
        HomeDetailsActivity house = openBound();
        // Records an import that starts now and ends 600 seconds from now, a 10-minute window.
        importOfTheOpenHouse(0, 600);
        SuspendActivity suspended = start(SuspendActivity.class);
        RecyclerView cards = suspended.findViewById(R.id.room_rl);
        idleUntil(() -> cards.getChildCount() == 1);
        TextView left = cards.getChildAt(0).findViewById(R.id.state_tv);
        idleUntil(() -> left.getText().length() > 0);
        // The pattern accepts 10 or 11 minutes, because the figure shown for a 600-second window
        // depends on how the remaining seconds are rounded.
        assertTrue(left.getText().toString(), left.getText().toString().matches("1[01] min left"));
        cards.getChildAt(0).findViewById(R.id.room_rl).performClick();
        // Tapping the card must lead back to the house, which in turn starts the import screen for
        // its running import.
        Activity details = follow(suspended);
        assertEquals(HomeDetailsActivity.class, details.getClass());
        assertEquals(TemplateImportInfoActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aResumedImportCountsItsLastMinuteInSeconds() {
        openBound();
        // A window from 10 s ago to 45 s ahead leaves less than a minute, which must be counted in
        // seconds.
        importOfTheOpenHouse(-10, 45);
        TemplateImportInfoActivity importing = start(TemplateImportInfoActivity.class);
        // One second of looper time lets the countdown write its first text.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        String left = ((TextView) importing.findViewById(R.id.time_tv)).getText().toString();
        assertTrue(left, left.matches("About \\d+ s left"));
    }

    @Test
    public void anExpiredImportNoLongerLeadsTheHouseToTheImportScreen() {
        openBound();
        // A 30-minute window that ended one second ago no longer counts as a running import.
        importOfTheOpenHouse(-1800, -1);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) shadowOf(android.os.Looper.getMainLooper()).idle();
        HomeDetailsActivity again = start(HomeDetailsActivity.class);
        Intent next = shadowOf(again).getNextStartedActivity();
        // The intent is passed as the message so an unexpected start is named on failure.
        assertTrue(String.valueOf(next), next == null && !again.isFinishing());
    }

    /** Records an import of the open house, from and to these seconds from now, as the import screen does. */
    private static void importOfTheOpenHouse(long from, long to) {
        String id = HDLHomeDataManager.getInstance().getCurrentHome().getHomeId();
        // Epoch seconds. `from` and `to` are offsets added to now, so (0, 600) spans from now to
        // ten minutes ahead, and negative values place the window in the past.
        long now = java.time.Instant.now().getEpochSecond();
        HDLHomeDataManager.getInstance().getCurrentHome().saveUserTemplateProgress(new java.util.ArrayList<>(List.of(
                new UserTemplateProgressBean(now + from, now + to, id, "Maple Villa", 0, "Maple", "0123456789abcdef", "", "1"))));
    }

    private static boolean said(int from, String text) {
        // Looks only at lines recorded from index `from` on, so text from earlier in the test
        // cannot satisfy it.
        return lan.lines.subList(from, lan.lines.size()).stream().anyMatch(l -> l.contains(text));
    }

    /** Saves the open house as a template (its "..." menu, "save"); returns the cloud's record once the zip is in. */
    private JsonObject save(HomeDetailsActivity house) {
        // Keys present before saving are remembered so the wait below can tell the new template
        // from older ones.
        java.util.Set<String> before = new java.util.HashSet<>(cloud.table("templates").keySet());
        house.findViewById(R.id.top_more_btn).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.home_save_btn).performClick();
        String[] id = new String[1];
        // `id[0]` is a one-element array because the lambda cannot assign a local variable.
        // `anyMatch` stops at the first new entry that already has its zip and leaves that key in
        // `id[0]`. The second check then waits for a local copy with that extends id.
        idleUntil(() -> cloud.table("templateParts").entrySet().stream().anyMatch(p -> !before.contains(id[0] = p.getKey()) && p.getValue().has("zip"))
                && TemplateFileUtils.readTemplateDirs().stream().anyMatch(t -> t.isInLocal() && id[0].equals(t.getTemplateExtendsId())));
        // The cloud template record is read with the same key as its parts.
        return cloud.table("templates").get(id[0]);
    }

    /** "Use template" in the house, the first template offered: the matching screen it leads to. */
    private TemplateDataMatchingActivity debug(HomeDetailsActivity house) {
        house.findViewById(R.id.use_templates_tv).performClick();
        SelectTemplateActivity select = (SelectTemplateActivity) follow(house);
        RecyclerView list = select.findViewById(R.id.template_list_rl);
        idleUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.device_item_rl).performClick();
        com.vallavel.debugtreasure.start.ArtReflection.subscribersReachable();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The wait above polls the application's started activities; the matching screen is then
        // built from that intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(TemplateDataMatchingActivity.class, next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<TemplateBean> rows(Activity screen) {
        // Returns the adapter's own data list, so the `TemplateBean` rows seen are the objects the
        // screen updates, which `row::isInLocal` relies on.
        return ((BaseQuickAdapter<TemplateBean, ?>) ((RecyclerView) screen.findViewById(R.id.template_list_rv)).getAdapter()).getData();
    }

    /** A button of the first row's swipe menu, once the list has laid the row out. */
    private static android.view.View button(Activity screen, int id) {
        RecyclerView list = screen.findViewById(R.id.template_list_rv);
        idleUntil(() -> {
            // A layout is requested on each poll so the rows exist as views before the button is
            // looked up; the button is always taken from the first row.
            list.requestLayout();
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(id) != null;
        });
        return list.getChildAt(0).findViewById(id);
    }
}
