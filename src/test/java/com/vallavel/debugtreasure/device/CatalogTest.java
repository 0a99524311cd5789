/*
 * Follows the product catalogue from the guide screen by category, through the product list, into
 * the device search screen. It then runs a name search and checks that opening the search screen
 * makes the first gateway open a join window. Screens started from a click are only recorded as
 * intents, so the test builds them itself. The tall screen qualifier gives each RecyclerView room
 * to create a child view for every row counted here.
 */
package com.vallavel.debugtreasure.device;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.project.home.DeviceListActivity;
import com.vallavel.debugtreasure.ui.project.home.SearchDeviceListActivity;
import com.vallavel.debugtreasure.ui.project.home.SearchDevicesActivity;
import com.vallavel.debugtreasure.ui.project.home.SearchDevicesWithGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J31: the product catalogue from the cloud stand-in, by category and by name, leading to the search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CatalogTest extends DeviceTestBase {

    @Test
    public void j31CatalogueLeadsToTheSearchScreen() throws Exception {
        openBound();
        SearchDevicesWithGuideActivity guide = start(SearchDevicesWithGuideActivity.class);
        RecyclerView categories = guide.findViewById(R.id.rv_category);
        // Waits until all three category sections are laid out as child views.
        idleUntil(() -> categories.getChildCount() == 3);
        // Each category row holds its own nested list under the same id; this takes the first
        // category's list and clicks its first entry.
        RecyclerView sensors = categories.getChildAt(0).findViewById(R.id.rv_category);
        sensors.getChildAt(0).performClick();
        Intent byCategory = shadowOf(guide).getNextStartedActivity();
        // The click only records an intent, so the product list is built here from that intent.
        DeviceListActivity products = Robolectric.buildActivity(DeviceListActivity.class, byCategory).setup().get();
        RecyclerView list = products.findViewById(R.id.device_list_recyclerView);
        idleUntil(() -> list.getChildCount() == 3);
        list.getChildAt(0).performClick();
        // Tapping a product must start the device search screen, which is checked by class name
        // only.
        assertEquals(SearchDevicesActivity.class.getName(), shadowOf(products).getNextStartedActivity().getComponent().getClassName());
        SearchDeviceListActivity byName = Robolectric.buildActivity(SearchDeviceListActivity.class).setup().get();
        ((EditText) byName.findViewById(R.id.search_et)).setText("panel");
        RecyclerView found = byName.findViewById(R.id.project_list_rv);
        // The query "panel" must leave exactly two results laid out.
        idleUntil(() -> found.getChildCount() == 2);
        // Gateway lines before this index are skipped, so only a join window opened after starting
        // the search screen counts.
        int seen = lan.lines.size();
        start(SearchDevicesActivity.class);
        gatewaySays(seen, lan.gatewayIps[0] + " join window 120 s");
    }
}
