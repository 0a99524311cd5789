/*
 * Checks the entry screen's storage gate and the main screen's tabs and back handling, then the
 * rules that the project jobs depend on. Some tests use the full app: the main screen, its project
 * list paging and the new project form. Others host ProjectAdapter or HouseLogic on a bare
 * Activity and feed them hand-built beans, so that each type, status or number can be checked on
 * its own against the row actions it shows or the screen it opens.
 */
package com.vallavel.debugtreasure;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallavel.debugtreasure.adapter.ProjectAdapter;
import com.vallavel.debugtreasure.common.HouseLogic;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.HDLHomeActivity;
import com.vallavel.debugtreasure.ui.HDLMainActivity;
import com.vallavel.debugtreasure.ui.project.addProject.AddHomeProjectActivity;
import com.vallavel.debugtreasure.ui.project.gateway.GuideBindGatewayActivity;
import com.vallavel.linkpm.sdk.project.bean.ProjectHouseBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01's main screen, and the rules the project jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectRulesTest extends ProjectTestBase {

    @Test
    public void j01StorageGateThenThreeTabsAndDoubleBackLeaves() {
        HDLHomeActivity home = Robolectric.buildActivity(HDLHomeActivity.class).setup().get();
        home.findViewById(R.id.tv_debug).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap without the permission must ask for WRITE_EXTERNAL_STORAGE, and this
        // appears as a started permission-request intent.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // When the request is denied, the app starts nothing and the home screen stays open.
        assertNull(shadowOf(home).peekNextStartedActivity());
        assertFalse(home.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.tv_debug).performClick();
        // Once the permission is granted, the same tap opens the main screen and finishes the home
        // screen.
        assertTrue(home.isFinishing());
        HDLMainActivity main = (HDLMainActivity) next(home);
        awaitRows(main, R.id.project_list_rv, 10);
        BottomNavigationView tabs = main.findViewById(R.id.hdl_nav_view);
        tabs.setSelectedItemId(R.id.navigation_workbench);
        shadowOf(Looper.getMainLooper()).idle();
        // The workbench tab shows its own entries and hides the project tab's list.
        assertTrue(main.findViewById(R.id.project_list_rl).isShown());
        assertFalse(main.findViewById(R.id.project_list_rv).isShown());
        tabs.setSelectedItemId(R.id.navigation_personal);
        shadowOf(Looper.getMainLooper()).idle();
        TextView account = main.findViewById(R.id.centre_include_account).findViewById(R.id.include_text_content_textview);
        // The personal tab shows the phone number of the logged-in installer.
        assertEquals(standin.cloud.Seed.PHONE, account.getText().toString());

        // A first back press does not leave; only a second one finishes the main screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static ProjectInfoBean project(String type, String status) {
        ProjectInfoBean p = new ProjectInfoBean();
        p.setProjectType(type);
        p.setDebugStatus(status);
        // The community name joins type and status, so a failed assertion names the row that
        // broke.
        p.setCommunityName(type + " " + status);
        return p;
    }

    /** Which swipe actions a project row offers: Home/PublicBuilding in debugging or waiting only. */
    @Test
    public void swipeActionsFollowTypeAndStatus() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(screen);
        rv.setId(View.generateViewId());
        rv.setLayoutManager(new LinearLayoutManager(screen));
        // The adapter is given the bare Activity and a null second argument.
        ProjectAdapter adapter = new ProjectAdapter(screen, null);
        rv.setAdapter(adapter);
        screen.setContentView(rv);
        List<ProjectInfoBean> list = new ArrayList<>();
        list.add(project("Home", "To_Be_Debugged"));
        list.add(project("PublicBuilding", "WAIT_DELIVERED"));
        list.add(project("Home", "Delivered"));
        list.add(project("Hotel", "Debugging"));
        adapter.setList(list);
        // A Home project in To_Be_Debugged shows mode, transfer and complete; a waiting
        // PublicBuilding shows only restart; the delivered Home and the Hotel get no swipe
        // actions.
        String[] expected = {"mode transfer complete", "restart", "plain", "plain"};
        for (int i = 0; i < expected.length; i++) {
            View row = row(screen, rv.getId(), i);
            StringBuilder actions = new StringBuilder();
            // A hidden swipe layout counts as plain; otherwise, each visible action is added in a
            // fixed order, so the expected strings can be compared directly.
            if (row.findViewById(R.id.swipe_ly).getVisibility() != View.VISIBLE) {
                actions.append("plain");
            } else {
                if (row.findViewById(R.id.mode_debug_ll).getVisibility() == View.VISIBLE) actions.append(" mode");
                if (row.findViewById(R.id.transfer_debug_people_ll).getVisibility() == View.VISIBLE) actions.append(" transfer");
                if (row.findViewById(R.id.debug_completed_ll).getVisibility() == View.VISIBLE) actions.append(" complete");
                if (row.findViewById(R.id.restart_debug_ll).getVisibility() == View.VISIBLE) actions.append(" restart");
            }
            assertEquals(list.get(i).getCommunityName(), expected[i], actions.toString().trim());
        }
    }

    /** HouseLogic: a house's number names its state; delivered, waiting and accepted houses stay shut. */
    @Test
    public void housesOpenOnlyInOpenStates() {
        main();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        String[] names = {"To_Be_Debugged", "Debugging", "To_Be_Accepted", "WAIT_DELIVERED", "Delivered", "INITIAL_TATE",
                "ACCEPTANCE", "SECONDARY_DEBUGGIN"};
        // The loop index doubles as the debug status number, and names holds the state name that
        // the current home must report for that number.
        for (int status = 0; status < names.length; status++) {
            ProjectHouseBean house = new ProjectHouseBean();
            // Each pass gets its own house id, from "990" to "997".
            house.setHouseId("99" + status);
            house.setDebugStatus(status);
            HouseLogic.getInstance().startHomeDetailsActivity(screen, "C1", house);
            assertEquals(names[status], HDLHomeDataManager.getInstance().getCurrentHome().getDebugStatus());
            android.content.Intent next = shadowOf(screen).getNextStartedActivity();
            // Statuses 3, 4 and 6, that is WAIT_DELIVERED, Delivered and ACCEPTANCE, start
            // nothing; every other status opens the bind guide.
            boolean opens = status != 3 && status != 4 && status != 6;
            assertEquals(names[status], opens ? GuideBindGatewayActivity.class.getName() : null,
                    next == null ? null : next.getComponent().getClassName());
        }
    }

    /** Paging: a full page leaves loading on, a short one ends it. */
    @Test
    public void pagingEndsOnAShortPage() {
        HDLMainActivity main = main();
        awaitRows(main, R.id.project_list_rv, 10);
        ProjectAdapter adapter = (ProjectAdapter) ((RecyclerView) main.findViewById(R.id.project_list_rv)).getAdapter();
        // A full first page of 10 leaves load-more in Complete, so the next page can still be
        // fetched.
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());
        RecyclerView rv = main.findViewById(R.id.project_list_rv);
        rv.scrollToPosition(adapter.getItemCount() - 1);
        awaitRows(main, R.id.project_list_rv, 15);
        // The second page has only 5 rows, fewer than a full page, which sets the status to End.
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
    }

    /** The project form: submit stays off without a (non-blank) name or without an area. */
    @Test
    public void projectFormNeedsNameAndArea() {
        AddHomeProjectActivity form = Robolectric.buildActivity(AddHomeProjectActivity.class).setup().get();
        View submit = form.findViewById(R.id.submit_tv);
        ((EditText) form.findViewById(R.id.project_et)).setText("   ");
        // A name made only of spaces counts as no name.
        assertFalse(submit.isEnabled());
        ((EditText) form.findViewById(R.id.project_et)).setText("Elm House");
        assertFalse(submit.isEnabled());
        // The area tap opens the picker dialog; the name is then blanked before OK is pressed, so
        // picking an area alone must not enable submit.
        form.findViewById(R.id.area_ly).performClick();
        ((EditText) form.findViewById(R.id.project_et)).setText(" ");
        clickOk(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertFalse(submit.isEnabled());
        ((EditText) form.findViewById(R.id.project_et)).setText("Elm House");
        // Submit turns on only once both a non-blank name and an area are set, and no toast is
        // shown along the way.
        assertTrue(submit.isEnabled());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Walks the whole view tree and clicks every TextView whose text is "OK".
     */
    private static void clickOk(View v) {
        if (v instanceof TextView && "OK".contentEquals(((TextView) v).getText())) v.performClick();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) clickOk(((android.view.ViewGroup) v).getChildAt(i));
        }
    }
}
