package com.vallavel.debugtreasure.backup;

import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.gateway.HouseGatewayTestBase;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** J26 and J51: a house whose master the cloud knows, and backups that the master makes. */
public abstract class BackupTestBase extends HouseGatewayTestBase {
    @Before
    public void cloudHearsTheGateways() {
        System.setProperty("standin.mqtt.url", lan.brokerUrl);
    }

    /**
     * The house with Gateway 1 as its master, and the cloud's binding of the master and the house's
     * synced flag as the completion (J41) leaves them.
     */
    protected HomeDetailsActivity masterInCloud() {
        HomeDetailsActivity house = bound(false);
        String gatewayId = "a4c138000011";
        JsonObject g = new JsonObject();
        g.addProperty("gatewayId", gatewayId);
        g.addProperty("mac", gatewayId);
        g.addProperty("homeId", homeId);
        g.addProperty("gatewayName", "Gateway 1");
        cloud.table("homeGateways").put(gatewayId, g);
        cloud.table("houses").get(homeId).addProperty("homeDataSync", true);
        return house;
    }

    /** Debug complete (the house's "more" menu): the master backs itself up to the cloud. */
    protected void completeDebugging(HomeDetailsActivity house) {
        house.findViewById(R.id.top_more_btn).performClick();
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.home_complete_btn).performClick();
        idleUntil(() -> !cloud.table("gatewayBackups").isEmpty());
        while (shadowOf(house).getNextStartedActivity() != null) continue; // the completion screen, not this job's
    }

    protected static boolean interrupt(Thread t) {
        t.interrupt();
        return true;
    }
}
