/*
 * Drives the Link and Zigbee test screen and its device list against the bench gateway that
 * GatewayTestBase's LAN object exposes. A class rule sets the standin.bench system property before
 * any class-level setup runs. Each test taps numbered rows of the screen's action list, then polls
 * the main looper in real time until the screen's text or the gateway settings held by
 * HDLLinkConfig change. LAN traffic is checked from a recorded line count, so only lines logged
 * after a tap can match.
 */
package com.vallavel.debugtreasure;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallavel.debugtreasure.gateway.GatewayTestBase;
import com.vallavel.debugtreasure.ui.test.LinkAndZigbeeActivity;
import com.vallavel.debugtreasure.ui.test.device.DevicesListActivity;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The test screens against the developer's test bench gateway that they name (on the stand-in LAN). */
@RunWith(RobolectricTestRunner.class)
public class LinkTestScreensTest extends GatewayTestBase {
    @ClassRule
    public static final ExternalResource BENCH = new ExternalResource() {
        @Override
        protected void before() {
            System.setProperty("standin.bench", "true");
        }
    };

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * screen has no view with that id.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void networkAccessAuthenticatesWithTheBenchThenFindsIt() throws Exception {
        LinkAndZigbeeActivity test = Robolectric.buildActivity(LinkAndZigbeeActivity.class).setup().get();
        // The count is taken before the tap and passed to await as its starting point, so a
        // matching line from earlier traffic cannot satisfy the check.
        int seen = lan.lines.size();
        // Row 0 starts network access; idleUntil gives the status text up to 30 seconds to reach
        // the expected value before the test fails.
        ProjectTestBase.row(test, R.id.rv, 0).performClick();
        idleUntil(() -> text(test, R.id.state_tv).equals("认证成功"));
        assertNotNull(lan.await(seen, lan.gatewayIps[2] + " network access AA000000000000BB accepted", 1_000));
        // After authentication, the SDK's config must hold the id and IP of the gateway at index 2
        // of gatewayIps.
        assertEquals("0C810579C7B32D39", HDLLinkConfig.getInstance().getGatewayId());
        assertEquals(lan.gatewayIps[2], HDLLinkConfig.getInstance().getIpAddress());
        // Row 2 runs a search; the response text must name the same gateway id that authentication
        // stored.
        ProjectTestBase.row(test, R.id.rv, 2).performClick();
        idleUntil(() -> text(test, R.id.response_tv).equals("搜索成功 网关id：0C810579C7B32D39"));
    }

    @Test
    public void devicesListControlsABenchFunction() throws Exception {
        LinkAndZigbeeActivity test = Robolectric.buildActivity(LinkAndZigbeeActivity.class).setup().get();
        // Row 1 sets up the gateway by another path; the test waits only on the IP held in the
        // config, not on any screen text.
        ProjectTestBase.row(test, R.id.rv, 1).performClick();
        idleUntil(() -> lan.gatewayIps[2].equals(HDLLinkConfig.getInstance().getIpAddress()));
        // Row 9 asks for the device list; follow builds whichever activity the test screen
        // started.
        ProjectTestBase.row(test, R.id.rv, 9).performClick();
        DevicesListActivity devices = (DevicesListActivity) follow(test);
        idleUntil(() -> ((RecyclerView) devices.findViewById(R.id.device_list_rv)).getAdapter().getItemCount() == 2);
        int seen = lan.lines.size();
        // Tapping the first row's on/off switch must log this property/down line on the LAN within
        // 5 seconds.
        ProjectTestBase.inRow(devices, R.id.device_list_rv, 0, R.id.device_on_off_switch).performClick();
        assertNotNull(lan.await(seen, "property/down [{\"sid\":\"000102FE06205AFF020100090000\",\"status\":[{\"key\":\"on_off\",\"value\":\"on\"}]}]", 5_000));
    }
}
