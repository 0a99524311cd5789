/*
 * Replaces the house's master with Gateway 2 twice: first before any backup exists, which the app
 * refuses with a toast, then after debug completion has put a backup in the cloud. On the second
 * pass the test waits for the restore order in the LAN log, cuts the app's final wait short by
 * interrupting its sleeping thread, and checks the cloud's gateway record.
 */
package com.vallavel.debugtreasure.backup;


import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.project.gateway.ReplaceSearchGateway;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class J26ReplaceMasterTest extends BackupTestBase {
    @Test
    public void j26TheNewGatewayGetsTheNewestBackupOrTheReplaceIsRefused() throws Exception {
        HomeDetailsActivity house = masterInCloud();
        replaceWithGateway2(house);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The refusal's text is the backup string with "(0)" appended.
        assertEquals(house.getString(R.string.gateway_on_backup) + "(0)", ShadowToast.getTextOfLatestToast());

        completeDebugging(house);
        ReplaceSearchGateway replace = replaceWithGateway2(house);
        idleUntil(() -> lan.lines.stream().anyMatch(l -> l.contains("device/backup/restore/down")));
        String order = lan.lines.stream().filter(l -> l.contains("device/backup/restore/down")).findFirst().get();
        // The log line must start with an address of the form 10.85.<n>.3 and carry the backup
        // file id the cloud issued.
        assertTrue(order, order.matches("10\\.85\\.\\d+\\.3 .*") && order.contains("\"backupFileId\":\"9000001\""));
        // After the last step the app waits 50 s before it opens the house; the test cuts that wait short.
        idleUntil(() -> Thread.getAllStackTraces().entrySet().stream().anyMatch(e -> Arrays.stream(e.getValue())
                .anyMatch(f -> f.getClassName().startsWith(ReplaceSearchGateway.class.getName()) && f.getMethodName().equals("run"))
                && e.getKey().getState() == Thread.State.TIMED_WAITING && interrupt(e.getKey())));
        // Once the wait is interrupted, the screen finishes and starts the house screen.
        idleUntil(replace::isFinishing);
        assertEquals(HomeDetailsActivity.class.getName(), shadowOf(replace).getNextStartedActivity().getComponent().getClassName());
        // The record keeps its key, Gateway 1's id, while its mac becomes Gateway 2's.
        assertEquals("a4c138000012", cloud.table("homeGateways").get("a4c138000011").get("mac").getAsString());
    }

    /** Swipe "replace" on the master, confirm, and pick Gateway 2 in the search. */
    private ReplaceSearchGateway replaceWithGateway2(HomeDetailsActivity house) {
        // Cleared so that the first pass's toast wait sees only a toast from this replace.
        ShadowToast.reset();
        inRow(house, R.id.device_list_recyclerView, 1, R.id.swipe_replace_btn).performClick();
        confirm();
        ReplaceSearchGateway replace = (ReplaceSearchGateway) next(house);
        idleUntil(() -> rows(replace, R.id.replace_gateway_list_view).size() == 2);
        // The search lists two gateways in no fixed order, so the row whose mac ends in "12" is
        // picked.
        int row = ((GatewayBean) rows(replace, R.id.replace_gateway_list_view).get(0)).getDevice_mac().endsWith("12") ? 0 : 1;
        inRow(replace, R.id.replace_gateway_list_view, row, R.id.bind_btn).performClick();
        return replace;
    }
}
