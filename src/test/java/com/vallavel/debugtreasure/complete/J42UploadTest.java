/*
 * Uploads the house through the data-to-cloud menu entry and checks that functions and oids reach
 * the cloud. The screen used here must leave the house's debugStatus unchanged, whatever value
 * bound() set.
 */
package com.vallavel.debugtreasure.complete;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.project.chooseDeviceToOnPro.ChooseDeviceToOnProWithoutNotifyHouseStatusActivity;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class J42UploadTest extends CompleteTestBase {
    @Test
    public void j42UploadKeepsTheHouseStatus() throws Exception {
        HomeDetailsActivity house = bound();
        // The status is read before the upload, so the last assertion compares against this run's
        // starting value.
        int status = cloud.table("houses").get(homeId).get("debugStatus").getAsInt();
        menu(house, R.id.data_to_cloud_btn);
        ChooseDeviceToOnProWithoutNotifyHouseStatusActivity choose = (ChooseDeviceToOnProWithoutNotifyHouseStatusActivity) next(house);
        awaitRows(choose, R.id.device_rl, 5);
        choose.findViewById(R.id.submit_tv).performClick();
        confirm();
        idleUntil(choose::isFinishing);
        assertEquals("Backup uploaded", ShadowToast.getTextOfLatestToast());
        // All five listed devices arrive as functions, and two entries arrive in homeOids.
        assertEquals(5, cloud.table("homeFunctions").get(homeId).getAsJsonArray("devices").size());
        assertEquals(2, cloud.table("homeOids").get(homeId).getAsJsonArray("devices").size());
        assertEquals(status, cloud.table("houses").get(homeId).get("debugStatus").getAsInt());
    }
}
