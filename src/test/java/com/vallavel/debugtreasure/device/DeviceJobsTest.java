/*
 * Runs the house's device jobs through its screens against the gateways on the LAN and the cloud.
 * Each test starts from openBound(): gateways bound, installer signed in, Device tab filled.
 * Gateway actions are checked by waiting, in real time, for a gateway line after a remembered
 * index. Screen results are checked by polling the views or the latest toast and dialog.
 */
package com.vallavel.debugtreasure.device;

import android.view.View;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.time.Duration;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallavel.debugtreasure.ui.project.home.SearchDevicesWithGuideActivity;


import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The house's device jobs through its screens against the stand-in gateways and cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class DeviceJobsTest extends DeviceTestBase {

    @Test
    public void j29DeviceTabListsGatewaysAndTheirZigBeeDevices() throws Exception {
        HomeDetailsActivity house = openBound();
        // containsAll is used so that other listed products don't fail the check.
        assertTrue(texts(root(house), R.id.product_name_tv).containsAll(List.of("Presence sensor", "Gas sensor", "MIRACC-ZB.10")));
        List<String> names = texts(root(house), R.id.gateway_name_tv);
        // The names are sorted before comparing, so the order the tab shows the gateways in does
        // not matter.
        assertEquals(List.of("Gateway 1", "Gateway 2"), names.stream().sorted().collect(java.util.stream.Collectors.toList()));
        assertEquals(View.VISIBLE, house.findViewById(R.id.tv_debug_mode_loacl).getVisibility());
        // A device report on the LAN must mark the row tagged with that address as selected.
        lan.send("report A10101");
        idleUntil(() -> row(house, "A10101").isSelected());
    }


    @Test
    public void j30JoinWindowAddsNearbyDevicesAndUnbindRemovesOne() throws Exception {
        openBound();
        int seen = lan.lines.size();
        SearchDevicesWithGuideActivity search = start(SearchDevicesWithGuideActivity.class);
        RecyclerView categories = search.findViewById(R.id.rv_category);
        // The category adapter must hold three items before the join window is awaited.
        idleUntil(() -> categories.getAdapter().getItemCount() == 3);
        gatewaySays(seen, lan.gatewayIps[0] + " join window 120 s");
        gatewaySays(seen, "joined A10104");
        // Advances the main looper's clock by six seconds, so tasks posted with a delay up to then
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        idleUntil(() -> ((TextView) search.findViewById(R.id.found_device_number_tv)).getText().toString().contains("2"));
        RecyclerView found = search.findViewById(R.id.device_list_recyclerView);
        found.getChildAt(0).findViewById(R.id.swipe_unbind_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // After the unbind is confirmed, the found count must drop to 1.
        idleUntil(() -> ((TextView) search.findViewById(R.id.found_device_number_tv)).getText().toString().contains("1"));
        gatewaySays(seen, lan.gatewayIps[0] + " removed");
        // The unbind makes the house read its data from the gateway again; that ends with the security list.
        int unbound = seen;
        // The copy into unbound is needed because seen is reassigned on the next line, and a
        // lambda may only capture an effectively final local.
        idleUntil(() -> lan.lines.stream().skip(unbound).anyMatch(l -> l.contains("custom/security/list/get")));
        seen = lan.lines.size();
        search.findViewById(R.id.switching_search_gateway_btn).performClick();
        RecyclerView gateways = ShadowDialog.getLatestDialog().findViewById(R.id.content_recyclerView);
        // The gateway-switch dialog must list both gateways before the second one is chosen.
        idleUntil(() -> gateways.getChildCount() == 2);
        gateways.getChildAt(1).performClick();
        // The join window must now open on the second gateway's address.
        gatewaySays(seen, lan.gatewayIps[1] + " join window 120 s");
        // The next join lists the new device beside the one kept, not the unbound one again.
        gatewaySays(seen, "joined A20103");
        idleUntil(() -> found.getAdapter().getItemCount() > 1);
        // It first waits for more than one item, then requires exactly two, so re-listing the
        // unbound device as a third item would fail.
        assertEquals(2, found.getAdapter().getItemCount());
    }

    /** The Device tab's row of this ZigBee device. */
    private static View row(HomeDetailsActivity house, String addr) {
        RecyclerView list = house.findViewById(R.id.device_list_recyclerView);
        // Rows are matched by the address stored as the view's tag; the method returns null when
        // no laid-out row carries it.
        for (int i = 0; i < list.getChildCount(); i++) if (addr.equals(list.getChildAt(i).getTag())) return list.getChildAt(i);
        return null;
    }

    @Test
    public void j35DeleteRemovesTheDeviceFromGatewayAndList() throws Exception {
        HomeDetailsActivity house = openBound();
        int seen = lan.lines.size();
        row(house, "A10102").findViewById(R.id.swipe_delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // The row must disappear from the laid-out list, with null from row() being the signal.
        idleUntil(() -> row(house, "A10102") == null);
        // The gateway must log removing this specific address.
        gatewaySays(seen, lan.gatewayIps[0] + " removed A10102");
        assertEquals(house.getString(R.string.delete_success), toast());
    }

    @Test
    public void j36SignalShowsTheGatewaysLqiAndOfflineDevicesAreRefused() {
        HomeDetailsActivity house = openBound();
        View ir = row(house, "A20102");
        ir.findViewById(R.id.swipe_replace_btn).performClick();
        ImageView icon = ir.findViewById(R.id.signal_icon_iv);
        // Waits until the signal icon shows the drawable signalzhong.
        idleUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.signalzhong);
        row(house, "A20101").findViewById(R.id.swipe_replace_btn).performClick();
        // A replace tap on this device must only produce the offline toast.
        assertEquals(house.getString(R.string.signal_device_offline), toast());
    }

}
