package com.vallavel.debugtreasure;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallavel.debugtreasure.ui.HDLHomeActivity;
import com.vallavel.debugtreasure.ui.HDLMainActivity;
import com.vallavel.debugtreasure.ui.login.HDLLoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.cloud.CloudServer;
import standin.cloud.Seed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tests of the project screens: each starts from the stand-in's seed, logged in through the login screen. */
public abstract class ProjectTestBase extends CloudTestBase {

    /** The stand-in's port for every test class: what the app keeps of one class's logins points there. */
    private static int port;

    @BeforeClass
    public static void samePort() throws Exception {
        if (port == 0) port = Integer.parseInt(cloud.url().substring(cloud.url().lastIndexOf(':') + 1));
        cloud.stop();
        cloud = CloudServer.start(port, null);
        System.setProperty("hdl.region.url", cloud.url());
    }

    @Before
    public void freshCloud() throws Exception {
        cloud.stop();
        cloud = CloudServer.start(port, null);
        logIn();
    }

    /** Types the seeded installer's account and password, ticks the agreement and logs in. */
    protected static void logIn() {
        HDLLoginActivity login = Robolectric.buildActivity(HDLLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_rl).findViewById(R.id.textView)).setText(Seed.PHONE);
        ((EditText) login.findViewById(R.id.password_view).findViewById(R.id.textView)).setText(Seed.PASSWORD);
        login.findViewById(R.id.agreement_ll).performClick();
        login.findViewById(R.id.login_btn).performClick();
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HDLHomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** The main screen, once storage may be written (HDLHomeActivity's gate then lets the user through). */
    protected static HDLMainActivity main() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (HDLMainActivity) next(Robolectric.buildActivity(HDLHomeActivity.class).setup().get());
    }

    /** Starts the screen that the activity asked for, as Android would. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T> List<T> rows(Activity screen, int list) {
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<T, ?> adapter = (BaseQuickAdapter<T, ?>) ((RecyclerView) screen.findViewById(list)).getAdapter();
        return adapter.getData();
    }

    /** Waits until the list shows that many rows. */
    protected static void awaitRows(Activity screen, int list, int count) {
        idleUntil(() -> rows(screen, list).size() == count);
    }

    /** A row of the list, once the list has laid it out. */
    protected static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        rv.scrollToPosition(position);
        View[] row = new View[1];
        idleUntil(() -> {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            if (holder == null) rv.requestLayout();
            return row[0] != null;
        });
        return row[0];
    }

    /** The view with that id in a row of the list (a swipe-menu button, the row's content). */
    protected static View inRow(Activity screen, int list, int position, int id) {
        return row(screen, list, position).findViewById(id);
    }

    /** The project or house names a list shows. */
    protected static List<String> names(Activity screen, int list) {
        List<String> names = new java.util.ArrayList<>();
        for (Object row : rows(screen, list)) {
            names.add(row instanceof com.vallavel.linkpm.sdk.project.bean.ProjectInfoBean
                    ? ((com.vallavel.linkpm.sdk.project.bean.ProjectInfoBean) row).getCommunityName()
                    : ((com.vallavel.linkpm.sdk.project.bean.ProjectHouseBean) row).getHouseName());
        }
        return names;
    }

    protected static void search(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.search_ly).findViewById(R.id.search_et)).setText(text);
    }
}
