/*
 * Runs the project and house jobs through the real screens against the cloud server, whose tables
 * are also read and edited directly to check or set the data behind a screen. The private helpers
 * open the main screen, the project list, the re-debug list or the Seaview Hotel's house list, and
 * wait until each list has loaded. Tests then tap tabs, rows and dialogs and wait for the list's
 * names or a cloud record to change. Where two requests could be answered in either order, a test
 * waits for one answer before sending the next. One test instead holds an answer back on purpose
 * to check that an older reply cannot overwrite a newer list.
 */
package com.vallavel.debugtreasure;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.vallavel.debugtreasure.ui.HDLHomeActivity;
import com.vallavel.debugtreasure.ui.HDLMainActivity;
import com.vallavel.debugtreasure.ui.project.addProject.AddHomeProjectActivity;
import com.vallavel.debugtreasure.ui.project.debuger.DebugerListActivity;
import com.vallavel.debugtreasure.ui.project.gateway.GuideBindGatewayActivity;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.ui.project.homepublicbuilderlist.HomePublicBuildingListActivity;
import com.vallavel.debugtreasure.ui.workbench.ProjectListActivity;
import com.vallavel.debugtreasure.ui.workbench.ReDebugActivity;
import com.vallavel.debugtreasure.ui.workbench.ReDebugListActivity;
import com.vallavel.linkpm.sdk.project.bean.ProjectHouseBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoBean;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12-J21: the project and house screens against the cloud stand-in's seed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectJobsTest extends ProjectTestBase {

    /**
     * The houses table is scanned in its iteration order, so with duplicate names the first match
     * wins; when no house matches, the test fails with the name it looked for.
     */
    private static JsonObject house(String name) {
        for (JsonObject h : cloud.table("houses").values()) {
            if (h.get("houseName").getAsString().equals(name)) return h;
        }
        throw new AssertionError(name);
    }

    /**
     * Depth-first walk that clicks every matching TextView it meets, not just the first, and does
     * not stop once a match is found.
     */
    private static void clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
        }
    }

    private static HDLMainActivity workbench() {
        // Selecting the tab only queues the fragment switch; idling the main looper applies it
        // before the caller looks for the workbench's views.
        HDLMainActivity main = main();
        ((BottomNavigationView) main.findViewById(R.id.hdl_nav_view)).setSelectedItemId(R.id.navigation_workbench);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static ProjectListActivity projectList() {
        HDLMainActivity main = workbench();
        main.findViewById(R.id.project_list_rl).performClick();
        // peek leaves the started intent in place, so next(main) can still take it once the start
        // has been queued.
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        ProjectListActivity list = (ProjectListActivity) next(main);
        // Ten rows is the first page that the project list loads.
        awaitRows(list, R.id.project_debug_rl, 10);
        return list;
    }

    /** The re-debug screen, its list shown for no keyword and every type. */
    private static ReDebugActivity reDebug() {
        HDLMainActivity main = workbench();
        main.findViewById(R.id.redebug_rl).performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        ReDebugActivity redebug = (ReDebugActivity) next(main);
        // Both projects must be listed, in this order, before the screen is handed back; a test
        // that starts with a partly loaded list would race the first answer.
        idleUntil(() -> names(redebug, R.id.project_list_rv).equals(List.of("Seaview Hotel", "Harbour Flat")));
        return redebug;
    }

    /** The Seaview Hotel's houses, from its row on the Project tab. */
    private static HomePublicBuildingListActivity hotel() {
        HDLMainActivity main = main();
        awaitRows(main, R.id.project_list_rv, 10);
        // indexOf returns -1 when the name is absent, and inRow then fails to find the row.
        int row = names(main, R.id.project_list_rv).indexOf("Seaview Hotel");
        inRow(main, R.id.project_list_rv, row, R.id.project_rl1).performClick();
        HomePublicBuildingListActivity hotel = (HomePublicBuildingListActivity) next(main);
        // The hotel's debugging tab opens with eight houses, which the other tests index by
        // position.
        awaitRows(hotel, R.id.project_debug_rl, 8);
        return hotel;
    }

    @Test
    public void j12ProjectTabPagesFiltersSearchesAndRefreshes() {
        HDLMainActivity main = main();
        awaitRows(main, R.id.project_list_rv, 10);
        RecyclerView rv = main.findViewById(R.id.project_list_rv);
        // Scrolling to the last row triggers load-more; 15 rows means a first page of 10 followed
        // by a short second page of 5.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        awaitRows(main, R.id.project_list_rv, 15);

        main.findViewById(R.id.project_type_ly).performClick();
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView typeList = types.getContentView().findViewById(R.id.rv_item);
        // The popup's list binds its rows only as the looper runs, so the test polls until
        // position 3, the Home type, has a view holder to click.
        idleUntil(() -> typeList.findViewHolderForAdapterPosition(3) != null);
        typeList.findViewHolderForAdapterPosition(3).itemView.performClick();
        awaitRows(main, R.id.project_list_rv, 10);
        for (Object p : rows(main, R.id.project_list_rv)) assertEquals("Home", ((ProjectInfoBean) p).getProjectType());

        // The filter's later pages (auto load-more) first: their answers would race the search's.
        long[] since = {System.currentTimeMillis()};
        // since and last are one-element arrays so that the lambda can update them; the wait ends
        // once the row count has stayed the same for 2 seconds.
        int[] last = {-1};
        idleUntil(() -> {
            int n = rows(main, R.id.project_list_rv).size();
            if (n != last[0]) {
                last[0] = n;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 2000;
        });
        search(main, "Lotus");
        // With no matching data rows, the adapter still holds one item, and the next assertion
        // checks that it is the empty view.
        awaitRows(main, R.id.project_list_rv, 0);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, rv.getAdapter().getItemViewType(0));
        search(main, "Cedar");
        awaitRows(main, R.id.project_list_rv, 1);
        ProjectInfoBean cedar = (ProjectInfoBean) rows(main, R.id.project_list_rv).get(0);
        assertEquals("2 Cedar Road, Guangzhou", cedar.getAddress());
        // The residue day arrives as a string, so it is compared as "11" rather than as a number.
        assertEquals("11", cedar.getResidueDay());

        // The cloud record is changed directly, then a pull-to-refresh is run through the listener
        // read by reflection from SwipeRefreshLayout's mListener field; the refreshed query must
        // no longer return the house, leaving the list empty.
        house("Cedar Villa").addProperty("debugStatus", 3);
        SwipeRefreshLayout refresh = main.findViewById(R.id.swipe_ly);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        awaitRows(main, R.id.project_list_rv, 0);
    }

    @Test
    public void j12RecreatedMainKeepsTheOpenTab() {
        // With the storage permission granted, the home screen's launch queues the main screen's
        // intent, and that intent is used to build the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = shadowOf(Robolectric.buildActivity(HDLHomeActivity.class).setup().get()).getNextStartedActivity();
        ActivityController<HDLMainActivity> controller = Robolectric.buildActivity(HDLMainActivity.class, intent).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.hdl_nav_view)).setSelectedItemId(R.id.navigation_personal);
        shadowOf(Looper.getMainLooper()).idle();
        // Tabs are found by tag: tag "0" is the first tab and tag "2" the personal one; after
        // recreation, the personal tab must be the one shown.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager tabs = controller.get().getSupportFragmentManager();
        assertTrue(tabs.findFragmentByTag("0").isHidden());
        assertFalse(tabs.findFragmentByTag("2").isHidden());
    }

    @Test
    public void j13ProjectListTabsAndSearch() {
        ProjectListActivity list = projectList();
        list.findViewById(R.id.debug_completed_tv).performClick();
        // Each status tab filters the list on the cloud side; Seaview Hotel appears in both tabs,
        // next to a different second project each time.
        idleUntil(() -> names(list, R.id.project_debug_rl).equals(List.of("Seaview Hotel", "Lotus Court")));
        list.findViewById(R.id.delivered_tv).performClick();
        idleUntil(() -> names(list, R.id.project_debug_rl).equals(List.of("Seaview Hotel", "Pine Manor")));
        search(list, "Pine");
        idleUntil(() -> names(list, R.id.project_debug_rl).equals(List.of("Pine Manor")));
    }

    @Test
    public void j14NewHomeProjectIsCreatedAndListed() {
        ProjectListActivity list = projectList();
        list.findViewById(R.id.add_iv).performClick();
        AddHomeProjectActivity form = (AddHomeProjectActivity) next(list);
        ((EditText) form.findViewById(R.id.project_et)).setText("Oak House");
        ((EditText) form.findViewById(R.id.address_et)).setText("3 Oak Lane");
        form.findViewById(R.id.area_ly).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's OK sets the area text to country, province and city joined without
        // separators.
        clickText(picker.getWindow().getDecorView(), "OK");
        assertEquals("ChinaGuangdongGuangzhou", ((TextView) form.findViewById(R.id.area_tv)).getText().toString());
        form.findViewById(R.id.submit_tv).performClick();
        // The form finishes only after the cloud accepts the project, so the toast and the list
        // check come after this wait.
        idleUntil(form::isFinishing);
        assertEquals("Project created", ShadowToast.getTextOfLatestToast());
        // The new project must head the list, so the list has to be reloaded after the form
        // closes.
        idleUntil(() -> names(list, R.id.project_debug_rl).get(0).equals("Oak House"));
        JsonObject created = cloud.table("projects").values().stream()
                .filter(p -> p.get("communityName").getAsString().equals("Oak House")).findFirst().get();
        assertEquals("Guangzhou", created.getAsJsonObject("location").get("cityName").getAsString());
        assertEquals("3 Oak Lane", created.get("address").getAsString());
    }

    @Test
    public void j15DebuggerOfAHouseIsReassigned() {
        ProjectListActivity list = projectList();
        int home = names(list, R.id.project_debug_rl).indexOf("Riverside Office");
        inRow(list, R.id.project_debug_rl, home, R.id.transfer_debug_people_ll).performClick();
        DebugerListActivity debuggers = (DebugerListActivity) next(list);
        // The seed holds four debuggers, and searching for "Li" narrows them to one.
        awaitRows(debuggers, R.id.project_list_rv, 4);
        search(debuggers, "Li");
        awaitRows(debuggers, R.id.project_list_rv, 1);
        row(debuggers, R.id.project_list_rv, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        idleUntil(debuggers::isFinishing);
        // The chosen debugger's id, 1002, is written onto the house's cloud record.
        assertEquals("1002", house("Riverside Office").get("userId").getAsString());
    }

    @Test
    public void j16HousesOfAHotelByStatusSearchAndSelection() {
        HomePublicBuildingListActivity hotel = hotel();
        hotel.findViewById(R.id.debug_completed_tv).performClick();
        idleUntil(() -> names(hotel, R.id.project_debug_rl).equals(List.of("Room 109", "Room 110")));
        search(hotel, "Room 110");
        idleUntil(() -> names(hotel, R.id.project_debug_rl).equals(List.of("Room 110")));
        search(hotel, "");
        // The cleared search's answer first: a tab's request sent meanwhile would race it.
        idleUntil(() -> names(hotel, R.id.project_debug_rl).equals(List.of("Room 109", "Room 110")));
        hotel.findViewById(R.id.debugging_tv).performClick();
        awaitRows(hotel, R.id.project_debug_rl, 8);
        // Multi-select mode is switched on; clicking a row's project_rl then ticks the row instead
        // of opening it.
        hotel.findViewById(R.id.multip_tv).performClick();
        inRow(hotel, R.id.project_debug_rl, 0, R.id.project_rl).performClick();
        inRow(hotel, R.id.project_debug_rl, 1, R.id.project_rl).performClick();
        hotel.findViewById(R.id.control_change_employee_ly).performClick();
        DebugerListActivity debuggers = (DebugerListActivity) next(hotel);
        awaitRows(debuggers, R.id.project_list_rv, 4);
        row(debuggers, R.id.project_list_rv, 2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        idleUntil(debuggers::isFinishing);
        // Rows 0 and 1 are Room 101 and Room 102, both moved to debugger 1003, while the unticked
        // Room 103 keeps 1001.
        assertEquals("1003", house("Room 101").get("userId").getAsString());
        assertEquals("1003", house("Room 102").get("userId").getAsString());
        assertEquals("1001", house("Room 103").get("userId").getAsString());
    }

    @Test
    public void j17HouseOpensByItsState() {
        HDLMainActivity main = main();
        awaitRows(main, R.id.project_list_rv, 10);
        List<String> names = names(main, R.id.project_list_rv);
        // No gateway yet: the bind guide.
        inRow(main, R.id.project_list_rv, names.indexOf("Riverside Office"), R.id.project_rl).performClick();
        assertEquals(GuideBindGatewayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A house whose file holds a gateway: its details.
        ProjectInfoBean spruce = (ProjectInfoBean) rows(main, R.id.project_list_rv).get(names.indexOf("Spruce Villa"));
        HomeDataEntity file = HomeDataEntity.getHome(spruce.getHouseId()); // as the app opens a house's folder
        // A house with no saved file gets a new one, which initData then fills with the house's
        // id, names and local secret.
        if (file == null) file = new HomeDataEntity();
        file.initData(spruce.getHouseId(), "Spruce Villa", "Spruce Villa", "", spruce.getLocalSecret());
        // A single empty GatewayBean is enough for the house to count as having a gateway.
        file.getGatewayList().add(new GatewayBean());
        file.saveHome();
        inRow(main, R.id.project_list_rv, names.indexOf("Spruce Villa"), R.id.project_rl).performClick();
        assertEquals(HomeDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A delivered house does not open.
        HomePublicBuildingListActivity hotel = hotel();
        hotel.findViewById(R.id.delivered_tv).performClick();
        awaitRows(hotel, R.id.project_debug_rl, 1);
        inRow(hotel, R.id.project_debug_rl, 0, R.id.project_rl).performClick();
        // A delivered house starts no activity at all.
        assertNull(shadowOf(hotel).getNextStartedActivity());
    }

    @Test
    public void j17HouseAfterADeliveredOneKeepsItsActions() {
        HomePublicBuildingListActivity hotel = hotel();
        hotel.findViewById(R.id.delivered_tv).performClick();
        awaitRows(hotel, R.id.project_debug_rl, 1);
        // The same row position is checked in both tabs, so the hidden actions of the delivered
        // row must not carry over to the debugging row shown after it.
        assertEquals(View.GONE, inRow(hotel, R.id.project_debug_rl, 0, R.id.more_ly).getVisibility());
        hotel.findViewById(R.id.debugging_tv).performClick();
        awaitRows(hotel, R.id.project_debug_rl, 8);
        assertEquals(View.VISIBLE, inRow(hotel, R.id.project_debug_rl, 0, R.id.more_ly).getVisibility());
    }

    @Test
    public void j18RestartPutsHousesBackInDebugging() {
        HomePublicBuildingListActivity hotel = hotel();
        hotel.findViewById(R.id.debug_completed_tv).performClick();
        awaitRows(hotel, R.id.project_debug_rl, 2);
        // A row's own restart button handles one house, moving it out of this tab; the
        // multi-select restart then handles the remaining one.
        inRow(hotel, R.id.project_debug_rl, 0, R.id.restart_debug_ll).performClick();
        awaitRows(hotel, R.id.project_debug_rl, 1);
        hotel.findViewById(R.id.multip_tv).performClick();
        inRow(hotel, R.id.project_debug_rl, 0, R.id.project_rl).performClick();
        hotel.findViewById(R.id.control_restart_ly).performClick();
        awaitRows(hotel, R.id.project_debug_rl, 0);
        hotel.findViewById(R.id.debugging_tv).performClick();
        // containsAll is used because the debugging tab also lists the hotel's other houses.
        idleUntil(() -> names(hotel, R.id.project_debug_rl).containsAll(List.of("Room 109", "Room 110")));
    }

    @Test
    public void j19FinishMovesTickedHousesToWaitDelivered() {
        HomePublicBuildingListActivity hotel = hotel();
        hotel.findViewById(R.id.multip_tv).performClick();
        inRow(hotel, R.id.project_debug_rl, 0, R.id.project_rl).performClick();
        inRow(hotel, R.id.project_debug_rl, 1, R.id.project_rl).performClick();
        // The screen keeps this button hidden in every tab; its handler is what "finish" runs.
        hotel.findViewById(R.id.control_finish_ly).performClick();
        // Eight rows minus the two ticked houses leaves six, and the cloud records now hold
        // debugStatus 3 for both.
        awaitRows(hotel, R.id.project_debug_rl, 6);
        assertEquals(3, house("Room 101").get("debugStatus").getAsInt());
        assertEquals(3, house("Room 102").get("debugStatus").getAsInt());
    }

    @Test
    public void j20SyncHouseNameFromTheBindGuide() {
        HomePublicBuildingListActivity hotel = hotel();
        // Row 4 is Room 105, which has no gateway, so tapping it opens the bind guide.
        inRow(hotel, R.id.project_debug_rl, 4, R.id.project_rl).performClick();
        GuideBindGatewayActivity guide = (GuideBindGatewayActivity) next(hotel);
        guide.findViewById(R.id.tv_sync_housename).performClick();
        idleUntil(() -> "更改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The synced name joins the building, floor and room names with no separators.
        assertEquals("Tower AFloor 1Room 105", house("Room 105").get("homeName").getAsString());
    }

    @Test
    public void j21ReDebugListByTypeAndSearch() {
        ReDebugActivity redebug = reDebug();
        redebug.findViewById(R.id.project_type_ly).performClick();
        RecyclerView typeList = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_item);
        idleUntil(() -> typeList.findViewHolderForAdapterPosition(3) != null);
        // Type position 3 keeps only Harbour Flat; the later search for "Seaview" under that type
        // therefore finds nothing.
        typeList.findViewHolderForAdapterPosition(3).itemView.performClick();
        idleUntil(() -> names(redebug, R.id.project_list_rv).equals(List.of("Harbour Flat")));
        search(redebug, "Seaview");
        awaitRows(redebug, R.id.project_list_rv, 0);
        redebug.findViewById(R.id.project_type_ly).performClick();
        // The popup's list is reused from the first opening; position 0 then brings Seaview Hotel
        // back.
        typeList.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(() -> names(redebug, R.id.project_list_rv).equals(List.of("Seaview Hotel")));
        inRow(redebug, R.id.project_list_rv, 0, R.id.project_rl1).performClick();
        ReDebugListActivity houses = (ReDebugListActivity) next(redebug);
        // Seaview Hotel's re-debug list holds only Room 112.
        idleUntil(() -> names(houses, R.id.project_debug_rl).equals(List.of("Room 112")));
    }

    @Test
    public void j21AnOlderSearchAnsweredLastLeavesTheNewerList() {
        ReDebugActivity redebug = reDebug();
        java.util.concurrent.CountDownLatch newerShown = new java.util.concurrent.CountDownLatch(1);
        // The filter blocks the cloud's handling of the getDebugInfoList request for "H" until the
        // latch opens, or for at most 30 seconds.
        cloud.hold(call -> { // "H" is answered only after "Ha"
            if (call.path.endsWith("/getDebugInfoList") && "H".equals(call.str("communityName"))) {
                try {
                    newerShown.await(30, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        });
        try {
            search(redebug, "H");
            search(redebug, "Ha");
            // The answer for "Ha" is shown while the answer for "H" is still held back.
            idleUntil(() -> names(redebug, R.id.project_list_rv).equals(List.of("Harbour Flat")));
            newerShown.countDown();
            long end = System.currentTimeMillis() + 2000; // the answer for "H" comes now
            // Real time is let pass so that the released answer for "H" can arrive and be handled
            // on the main looper.
            idleUntil(() -> System.currentTimeMillis() > end);
            assertEquals(List.of("Harbour Flat"), names(redebug, R.id.project_list_rv));
        } finally {
            // The blocking filter is replaced even when an assertion fails, so that later requests
            // to the cloud are not held.
            cloud.hold(call -> { });
        }
    }
}
