/*
 * Walks the complete-debugging menu entry end to end: the app first asks the gateway for a backup,
 * the device-choice screen lists five devices, and the second device is set aside before
 * submitting. It then checks the cloud tables for the house's new debugStatus, the gateway binding
 * and each function's show flag. Finally, ticking the completion dialog's checkbox and confirming
 * must store the no-more-tips preference and close the house screen.
 */
package com.vallavel.debugtreasure.complete;

import android.app.Dialog;

import com.google.gson.JsonElement;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.project.chooseDeviceToOnPro.ChooseDeviceToOnProActivity;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.ui.project.home.dialog.DebuggingCompletedDialog;
import com.vallavel.debugtreasure.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class J41CompleteTest extends CompleteTestBase {
    @Test
    public void j41CompletingHandsTheHouseOverWithoutTheIgnoredDevice() throws Exception {
        HomeDetailsActivity house = bound();
        menu(house, R.id.home_complete_btn);
        // Waits up to five seconds for the backup request on the LAN, searching from the first
        // line seen.
        assertNotNull(lan.await(0, "device/backup/notice/down", 5_000));
        ChooseDeviceToOnProActivity choose = (ChooseDeviceToOnProActivity) next(house);
        awaitRows(choose, R.id.device_rl, 5);
        // Row index 1 is the device set aside, and it later carries the only "2" in the show list.
        inRow(choose, R.id.device_rl, 1, R.id.device_disable_ll).performClick();
        choose.findViewById(R.id.submit_tv).performClick();
        confirm(); // the rooms, scenes... not configured yet
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DebuggingCompletedDialog && choose.isFinishing());
        // The completion is expected to leave the house's debugStatus at 3.
        assertEquals(3, cloud.table("houses").get(homeId).get("debugStatus").getAsInt());
        assertEquals(homeId, cloud.table("homeGateways").get("a4c138000011").get("homeId").getAsString());
        List<String> shown = new ArrayList<>();
        for (JsonElement f : cloud.table("homeFunctions").get(homeId).getAsJsonArray("devices")) {
            shown.add(f.getAsJsonObject().get("show").getAsString());
        }
        // Show flags come in the listed row order: only the second entry differs.
        assertEquals(List.of("1", "2", "1", "1", "1"), shown);
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.checkbox_ll).performClick();
        done.findViewById(R.id.confirm_btn).performClick();
        // The checkbox followed by confirm must store is_tip_after_debugging as true.
        assertTrue(SPUtils.getBoolean("is_tip_after_debugging", false));
        idleUntil(house::isFinishing);
    }
}
