/*
 * Runs two gateway jobs through the app's screens, using `lan.wifi` to set which Wi-Fi network the
 * app believes the phone is on. The local `next` waits with the main looper running and consumes
 * the next started intent; the tests build each following screen themselves with Robolectric. j23
 * checks that the home network typed on the Wi-Fi screen reaches the gateway's log, and j22 checks
 * that the wired search is gated on being connected to Wi-Fi.
 */
package com.vallavel.debugtreasure.gateway;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.project.gateway.AddWirelessGatewayActivity;
import com.vallavel.debugtreasure.ui.project.gateway.AddWirelessGatewayResultActivity;
import com.vallavel.debugtreasure.ui.project.gateway.AddWirelessGatewayWifiChooseActivity;
import com.vallavel.debugtreasure.ui.project.gateway.GuideBindGatewayActivity;
import com.vallavel.debugtreasure.ui.project.gateway.SearchGatewayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gateway jobs through the app's screens against the stand-in gateways. */
@RunWith(RobolectricTestRunner.class)
public class GatewayJobsTest extends GatewayTestBase {

    /**
     * Unlike a peek, `getNextStartedActivity` removes the intent it returns; the one-element array
     * lets the lambda hand that intent out.
     */
    private static Intent next(Activity a) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void j23WirelessGatewayGetsTheHomeWifiOverItsAccessPoint() throws Exception {
        // The phone is put on the gateway's access point network, and `seen` records the log
        // length so the later `await` only looks at newer lines.
        lan.wifi(app, "hdlZigbeeGW-0A1B");
        int seen = lan.lines.size();
        AddWirelessGatewayActivity search = Robolectric.buildActivity(AddWirelessGatewayActivity.class).setup().get();
        assertEquals(AddWirelessGatewayWifiChooseActivity.class.getName(), next(search).getComponent().getClassName());
        AddWirelessGatewayWifiChooseActivity choose = Robolectric.buildActivity(AddWirelessGatewayWifiChooseActivity.class).setup().get();
        ((EditText) choose.findViewById(R.id.wifi_ssid_et)).setText("HomeNet");
        choose.findViewById(R.id.next_tv).performClick();
        // With an SSID but no password, next starts no screen.
        assertNull(shadowOf(choose).getNextStartedActivity());
        ((EditText) choose.findViewById(R.id.password_et)).setText("s3cret");
        choose.findViewById(R.id.next_tv).performClick();
        assertEquals(AddWirelessGatewayResultActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
        // The gateway at index 1, the host GatewayTestBase sets as the access point, must log the
        // SSID and password received, within 10 s.
        assertNotNull(lan.await(seen, lan.gatewayIps[1] + " ap: home wifi ssid=HomeNet pwd=s3cret", 10_000));
    }

    @Test
    public void j22SearchNeedsWifi() throws Exception {
        // A null network name means the phone is on no Wi-Fi.
        lan.wifi(app, null);
        GuideBindGatewayActivity guide = Robolectric.buildActivity(GuideBindGatewayActivity.class).setup().get();
        guide.findViewById(R.id.gateway_wired_view).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Without Wi-Fi, the wired entry opens a dialog instead of the search, and its confirm
        // leads to the system Wi-Fi settings.
        assertNull(shadowOf(guide).getNextStartedActivity());
        ask.findViewById(R.id.confirm_tv).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());
        lan.wifi(app, "Installer-WiFi");
        guide.findViewById(R.id.gateway_wired_view).performClick();
        // Once on Wi-Fi, the same entry opens the gateway search directly.
        assertEquals(SearchGatewayActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
