/*
 * These tests drive the house screen's Room, Scene, Automation and Security tabs by clicking
 * buttons, list rows, dialogs and popups, and by sending page events through ask. Each test then
 * checks three things: the JSON that ask returns, the texts the lists show, and the lines recorded
 * in lan.lines. Before an action whose gateway traffic matters, a test saves lan.lines.size() as
 * seen, so later checks look only at lines added after that point. Every test except the
 * recreation test enters through tab(), which opens the bound house and switches to one tab. The
 * recreation test builds the activity itself, because it needs the controller to recreate it.
 */
package com.vallavel.debugtreasure.device;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The house's Room, Scene, Automation and Security tabs with their mini-program pages, against the master gateway's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeTabsJobsTest extends DeviceTestBase {

    /** Opens the house and one of its tabs. */
    private HomeDetailsActivity tab(int tabId) {
        HomeDetailsActivity house = openBound();
        house.findViewById(tabId).performClick();
        // The click only posts the tab switch, so the main looper is drained here; otherwise the
        // caller would find the previous tab's fragment still showing.
        shadowOf(Looper.getMainLooper()).idle();
        return house;
    }

    /**
     * Returns the item view at an adapter position by scrolling there and idling so the list lays
     * it out first, because findViewHolderForAdapterPosition returns null for positions not laid
     * out, which would throw here.
     */
    private static View row(HomeDetailsActivity house, int listId, int position) {
        RecyclerView list = house.findViewById(listId);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Sends the event with an empty JSON object and reads the "sid" field of the reply, so each
     * call yields the id the page would use for a new scene, logic or security rule.
     */
    private static String sid(String event) {
        return JSON.parseObject(ask(event, "{}")).getString("sid");
    }

    /** The house recreated (the phone turned) on a tab, with other tabs never opened, comes back on that tab. */
    @Test
    public void houseRecreatedComesBackOnTheTabShown() {
        signIn();
        // The test does not use openBound, so it makes a home with the HOME id current itself
        // before the activity is created.
        HomeDataEntity home = new HomeDataEntity();
        home.initData(HOME, "Maple Villa", "Maple Villa", "", "0123456789abcdef");
        HDLHomeDataManager.getInstance().setCurrentHome(home);
        // setup() takes the activity through create, start and resume, so the tab views exist
        // before the click below.
        ActivityController<HomeDetailsActivity> house = Robolectric.buildActivity(HomeDetailsActivity.class).setup();
        house.get().findViewById(R.id.scene_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the activity and builds a new one from its saved state, which is why
        // the assertions go through house.get() again rather than a kept reference.
        house.recreate();
        assertTrue(house.get().findViewById(R.id.scene_tv).isSelected());
        // The scene tab must be both marked selected and have its fragment, looked up by the
        // "SceneListFragment" tag, left visible rather than hidden.
        assertFalse(house.get().getSupportFragmentManager().findFragmentByTag("SceneListFragment").isHidden());
        // Ends the activity's lifecycle so it does not outlive the test.
        house.pause().stop().destroy();
    }

    @Test
    public void j37FloorsAndRoomsChangedThroughThePageAreWrittenToTheGateway() throws Exception {
        HomeDetailsActivity house = tab(R.id.room_tv);
        // Adding a floor opens the page, and the floor data it reads back must already carry a
        // FLOOR entry.
        house.findViewById(R.id.floor_add_btn).performClick();
        assertTrue(ask("uni_GetFloorDataEvent", "{}").contains("\"roomType\":\"FLOOR\""));
        ask("uni_SaveFloorDataEvent", "{\"uid\":\"f1\",\"name\":\"Ground\",\"roomType\":\"FLOOR\",\"parentId\":\"\"}");
        // Each save above only changes the page's data; the click on row 1 opens the next page on
        // which a room is saved under f1.
        row(house, R.id.room_list_rv, 1).performClick();
        ask("uni_SaveFloorDataEvent", "{\"uid\":\"r1\",\"name\":\"Kitchen\",\"roomType\":\"ROOM\",\"parentId\":\"f1\"}");
        house.findViewById(R.id.floor_add_btn).performClick();
        ask("uni_SaveFloorDataEvent", "{\"uid\":\"f2\",\"name\":\"Attic\",\"roomType\":\"FLOOR\",\"parentId\":\"\"}");
        // The final check expects Ground as the only floor name, so deleting the header at
        // position 4 and confirming the dialog removes the other floor.
        row(house, R.id.room_list_rv, 4).findViewById(R.id.room_header_delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // A long press on row 1 opens a popup whose edit button opens the page on the existing
        // room, which is why the page then reads Kitchen before saving it as Pantry.
        row(house, R.id.room_list_rv, 1).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.room_edit_btn).performClick();
        assertTrue(ask("uni_GetFloorDataEvent", "{}").contains("\"name\":\"Kitchen\""));
        ask("uni_SaveFloorDataEvent", "{\"uid\":\"r1\",\"name\":\"Pantry\",\"roomType\":\"ROOM\",\"parentId\":\"f1\"}");
        int seen = lan.lines.size();
        house.findViewById(R.id.sync_tv).performClick();
        // Sync writes the whole tree in one room/cover/add line, with the Ground floor first and
        // the renamed room after it.
        gatewaySays(seen, "room/cover/add [{\"uid\":\"f1\",\"name\":\"Ground\",\"roomType\":\"FLOOR\",\"parentId\":\"\"},{\"uid\":\"r1\",\"name\":\"Pantry\"");
        house.findViewById(R.id.device_tv).performClick();
        // The swipe refresh listener is private, so it is read by reflection from the list's
        // parent and called directly, just as a pull gesture would trigger it.
        SwipeRefreshLayout.OnRefreshListener reload = ReflectionHelpers.getField(house.findViewById(R.id.device_list_recyclerView).getParent(), "mListener");
        reload.onRefresh();
        int from = seen;
        // subList(from, …) skips the lines logged before the sync, so only the reload can satisfy
        // the wait for a security/list/get request.
        idleUntil(() -> lan.lines.subList(from, lan.lines.size()).stream().anyMatch(l -> l.contains("security/list/get")));
        // Two further seconds of main-looper time let delayed work from the reload run before the
        // room tab is shown again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        house.findViewById(R.id.room_tv).performClick();
        // After the reload the room tab must list only Ground as a floor and show the room as
        // "Pantry(0)", the name with "(0)" appended.
        idleUntil(() -> texts(house.findViewById(R.id.room_list_rv), R.id.floor_name_tv).equals(List.of("Ground")) && texts(house.findViewById(R.id.room_list_rv), R.id.room_name_tv).contains("Pantry(0)"));
    }

    @Test
    public void j38ScenesAreCreatedRunEditedAndDeletedOnTheGateway() throws Exception {
        HomeDetailsActivity house = tab(R.id.scene_tv);
        house.findViewById(R.id.scene_add_btn).performClick();
        String sid = sid("uni_GetSceneSid");
        // The %s is the scene name; Evening, and later Night, are filled in with String.format,
        // and the same sid ties every step to one scene.
        String scene = "[{\"sid\":\"" + sid + "\",\"name\":\"%s\",\"delay\":\"0\",\"can_delete\":\"true\",\"uids\":[],\"functions\":[]}]";
        assertTrue(ask("uni_CreateScene", String.format(scene, "Evening")).contains("\"code\":\"0\""));
        assertEquals(List.of("Evening"), texts(house.findViewById(R.id.scene_list_rv), R.id.name_tv));
        int seen = lan.lines.size();
        // Tapping the row runs the scene, which must reach the gateway as scene/execute naming
        // this sid; the success toast follows.
        row(house, R.id.scene_list_rv, 0).findViewById(R.id.root_ly).performClick();
        gatewaySays(seen, "scene/execute [{\"sid\":\"" + sid + "\"}]");
        idleUntil(() -> toast().equals(house.getString(R.string.control_scene_success)));
        // A long press must send the scene with can_delete set to false, and the edit below keeps
        // that value while it renames the scene to Night.
        row(house, R.id.scene_list_rv, 0).findViewById(R.id.root_ly).performLongClick();
        gatewaySays(seen, "\"can_delete\":\"false\"");
        ask("uni_EditScene", String.format(scene, "Night").replace("\"true\"", "\"false\""));
        assertEquals(List.of("Night"), texts(house.findViewById(R.id.scene_list_rv), R.id.name_tv));
        String detail = ask("uni_GetSceneDetail", "[{\"sid\":\"" + sid + "\"}]");
        assertTrue(detail, detail.contains("\"name\":\"Night\"") && detail.contains("\"can_delete\":\"false\""));
        // After deletion both the list and the detail query must come back empty, the latter as
        // "data":[].
        ask("uni_DeleteScene", "[{\"sid\":\"" + sid + "\"}]");
        assertTrue(texts(house.findViewById(R.id.scene_list_rv), R.id.name_tv).isEmpty());
        assertTrue(ask("uni_GetSceneDetail", "[{\"sid\":\"" + sid + "\"}]").contains("\"data\":[]"));
    }

    @Test
    public void j39AutomationIsCreatedEditedSwitchedOffAndDeletedAfterAsking() throws Exception {
        HomeDetailsActivity house = tab(R.id.automation_tv);
        house.findViewById(R.id.logic_add_btn).performClick();
        String sid = sid("uni_GetLogicSid");
        // Logic template whose %s is the name; one input of condition type 1 and one output of
        // target type 2 are enough for the page to accept it.
        String logic = "[{\"sid\":\"" + sid + "\",\"name\":\"%s\",\"enable\":\"true\",\"cycle\":{\"type\":\"day\",\"value\":[]},"
                + "\"input\":[{\"condition_type\":\"1\"}],\"output\":[{\"target_type\":\"2\"}]}]";
        ask("uni_CreateLogic", String.format(logic, "Dusk"));
        row(house, R.id.logic_list_rv, 0).findViewById(R.id.root_ly).performClick();
        assertTrue(ask("uni_GetLogicDetail", "[{\"sid\":\"" + sid + "\"}]").contains("\"name\":\"Dusk\""));
        // Creating again with the same sid replaces Dusk instead of adding a row, so the list
        // holds only Dawn.
        ask("uni_CreateLogic", String.format(logic, "Dawn"));
        assertEquals(List.of("Dawn"), texts(house.findViewById(R.id.logic_list_rv), R.id.logic_name_tv));
        int seen = lan.lines.size();
        // Tapping the enable icon flips the logic off: the gateway gets logic/enable/edit with
        // enable false, and the detail query follows once the reply is handled.
        row(house, R.id.logic_list_rv, 0).findViewById(R.id.enable_status_iv).performClick();
        gatewaySays(seen, "logic/enable/edit [{\"sid\":\"" + sid + "\",\"enable\":\"false\"}]");
        idleUntil(() -> ask("uni_GetLogicDetail", "[{\"sid\":\"" + sid + "\"}]").contains("\"enable\":\"false\""));
        row(house, R.id.logic_list_rv, 0).findViewById(R.id.delete_logic_ll).performClick();
        // Deletion only goes out after the confirm area of the dialog is tapped; the list then
        // empties and the success toast appears.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ly).performClick();
        gatewaySays(seen, "logic/delete [{\"sid\":\"" + sid + "\"}]");
        idleUntil(() -> texts(house.findViewById(R.id.logic_list_rv), R.id.logic_name_tv).isEmpty());
        assertEquals(house.getString(R.string.delete_logic_success), toast());
    }

    @Test
    public void j40SecurityRulesAreCreatedArmedOneAtATimeAndDeleted() throws Exception {
        HomeDetailsActivity house = tab(R.id.security_tv);
        house.findViewById(R.id.security_add_btn).performClick();
        String away = sid("uni_GetSecuritySid");
        // Two calls give two sids; the list later shows two rows, so they must differ.
        String night = sid("uni_GetSecuritySid");
        String rule = "[{\"sid\":\"%s\",\"name\":\"%s\",\"status\":\"disable\",\"input\":[],\"output\":[]}]";
        ask("uni_CreateSecurity", String.format(rule, away, "Away"));
        ask("uni_CreateSecurity", String.format(rule, night, "Night"));
        // Reusing the away sid replaces the Away rule, so the list holds the rules "Away all day"
        // and "Night", in that order.
        ask("uni_CreateSecurity", String.format(rule, away, "Away all day"));
        assertEquals(List.of("Away all day", "Night"), texts(house.findViewById(R.id.security_list_rv), R.id.name_tv));
        row(house, R.id.security_list_rv, 0).findViewById(R.id.status_iv2).performClick();
        // Arming row 0 shows it as indefense and the other row as disarming.
        idleUntil(() -> texts(house.findViewById(R.id.security_list_rv), R.id.status_tv).equals(List.of(house.getString(R.string.indefense), house.getString(R.string.disarming))));
        row(house, R.id.security_list_rv, 1).findViewById(R.id.status_iv2).performClick();
        // Arming row 1 turns row 0 back to disarming, so at most one rule is armed at a time, and
        // the away rule's detail reads "disable" again.
        idleUntil(() -> texts(house.findViewById(R.id.security_list_rv), R.id.status_tv).equals(List.of(house.getString(R.string.disarming), house.getString(R.string.indefense))));
        assertTrue(ask("uni_GetSecurityDetail", "[{\"sid\":\"" + away + "\"}]").contains("\"status\":\"disable\""));
        int seen = lan.lines.size();
        ask("uni_DeleteSecurity", "[{\"sid\":\"" + night + "\"}]");
        // Deleting through the page must send security/delete with the night sid, which leaves
        // only "Away all day" in the list.
        gatewaySays(seen, "security/delete [{\"sid\":\"" + night + "\"}]");
        assertEquals(List.of("Away all day"), texts(house.findViewById(R.id.security_list_rv), R.id.name_tv));
    }
}
