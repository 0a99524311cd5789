/*
 * Walks the radar sensor's provisioning screens in order, building each activity from the intent
 * the previous one started. The first screen picks the single option and moves on. The second
 * waits until the phone is on the sensor's network, which the test sets through `lan.wifi`, and
 * advances by itself within 9 seconds of looper time. The third takes the home network name and
 * password. The bind screen must then send them to the second lan gateway and mark its first step
 * done.
 */
package com.vallavel.debugtreasure.gateway;

import android.widget.EditText;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.device.millimeter.ActivityBindMillimeterFrom;
import com.vallavel.debugtreasure.ui.device.millimeter.ActivityMillimeterDirection1From;
import com.vallavel.debugtreasure.ui.device.millimeter.ActivityMillimeterDirection2From;
import com.vallavel.debugtreasure.ui.device.millimeter.ActivityMillimeterDirection3From;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The radar sensor's Wi-Fi provisioning: its access point gets the home Wi-Fi, then the search runs. */
@RunWith(RobolectricTestRunner.class)
public class MillimeterJobTest extends GatewayTestBase {

    @Test
    public void radarSensorGetsTheHomeWifiOverItsAccessPoint() throws Exception {
        ActivityMillimeterDirection1From prepare = Robolectric.buildActivity(ActivityMillimeterDirection1From.class).setup().get();
        prepare.findViewById(R.id.single_tv).performClick();
        prepare.findViewById(R.id.next_btn).performClick();
        assertEquals(ActivityMillimeterDirection2From.class.getName(), next(prepare).getComponent().getClassName());
        // Waiting for the phone to join the sensor's AP: the page checks the Wi-Fi as its countdown runs.
        lan.wifi(app, "hdlZigbeeGW-5C2E");
        ActivityMillimeterDirection2From wait = Robolectric.buildActivity(ActivityMillimeterDirection2From.class).setup().get();
        // Nine seconds of main-looper time let the page's countdown run its Wi-Fi checks and start
        // the next screen; if no screen was started, `next(wait)` returns null and the check
        // fails.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(ActivityMillimeterDirection3From.class.getName(), next(wait).getComponent().getClassName());
        ActivityMillimeterDirection3From choose = Robolectric.buildActivity(ActivityMillimeterDirection3From.class).setup().get();
        ((EditText) choose.findViewById(R.id.millimeter_wifi_ssid_et)).setText("HomeNet");
        ((EditText) choose.findViewById(R.id.millimeter_wifi_pwd_et)).setText("s3cret");
        choose.findViewById(R.id.next_btn).performClick();
        // Lines recorded before this index are ignored, so the await matches only what the bind
        // screen sends.
        int seen = lan.lines.size();
        ActivityBindMillimeterFrom bind = Robolectric.buildActivity(ActivityBindMillimeterFrom.class, next(choose)).setup().get();
        assertNotNull(lan.await(seen, lan.gatewayIps[1] + " ap: home wifi ssid=HomeNet pwd=s3cret", 10_000));
        // Step one done (its spinner gives way to the tick), step two searching.
        idleUntil(() -> bind.findViewById(R.id.bind_details_ll1_pb).getVisibility() != android.view.View.VISIBLE);
        assertTrue(bind.findViewById(R.id.bind_details_ll1_iv).isShown());
    }

    /**
     * Consumes the next intent started by the activity, so repeated calls return successive
     * intents, or null once none is left.
     */
    private static android.content.Intent next(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }
}
