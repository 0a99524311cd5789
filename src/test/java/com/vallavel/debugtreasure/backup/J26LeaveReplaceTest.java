/*
 * Checks that the replace-gateway search removes its listener from the dispatcher's shared static
 * list when the user leaves with the system back. The search screen is driven through its own
 * controller so the test can step it through pause, stop and destroy. The listener is read from
 * the screen's private field, and the list is checked before and after.
 */
package com.vallavel.debugtreasure.backup;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.project.gateway.ReplaceSearchGateway;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.sdk.link.common.event.EventDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26 left midway: a class of its own, as the house stays bound between tests of one JVM. */
@RunWith(RobolectricTestRunner.class)
public class J26LeaveReplaceTest extends BackupTestBase {
    @Test
    public void leftWithTheSystemBackTheSearchNoLongerListensToTheGateways() {
        HomeDetailsActivity house = masterInCloud();
        inRow(house, R.id.device_list_recyclerView, 1, R.id.swipe_replace_btn).performClick();
        confirm();
        // Built by hand rather than through next(), because the controller is needed for the later
        // lifecycle steps.
        ActivityController<ReplaceSearchGateway> search = Robolectric.buildActivity(ReplaceSearchGateway.class, shadowOf(house).getNextStartedActivity()).setup();
        Object listener = ReflectionHelpers.getField(search.get(), "allTopicsListener");
        List<?> held = ReflectionHelpers.getStaticField(EventDispatcher.class, "ALL_TOPICS_EVENT");
        assertTrue(held.contains(listener));
        search.get().onBackPressed();
        search.pause().stop().destroy();
        idleUntil(() -> !held.contains(listener));
    }
}
