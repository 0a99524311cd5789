/*
 * Restores a gateway from the debug-complete backup made by completeDebugging, reached through the
 * cloud gateway list and then the gateway's backup list. A first restore runs to its success
 * panel, and confirming closes the backup screen. A second restore is left midway with
 * exit-and-wait, which keeps a pending-restore record for the house. Opening the house from the
 * main screen then resumes that restore, and confirming its success opens the house and clears the
 * record.
 */
package com.vallavel.debugtreasure.backup;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.HDLMainActivity;
import com.vallavel.debugtreasure.ui.personal.common.CommonMethodLogic;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.ui.workbench.CloudGatewayListActivity;
import com.vallavel.debugtreasure.ui.workbench.GatewayBackupDataListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class J51RestoreGatewayTest extends BackupTestBase {
    @Test
    public void j51RestoresToTheEndAndResumesARestoreLeftMidway() throws Exception {
        HomeDetailsActivity house = masterInCloud();
        completeDebugging(house);
        CloudGatewayListActivity gateways = Robolectric.buildActivity(CloudGatewayListActivity.class).setup().get();
        awaitRows(gateways, R.id.gateway_data_recovery_list_rv, 1);
        ((EditText) gateways.findViewById(R.id.gateway_data_recovery_search_ly).findViewById(R.id.search_et)).setText("Riverside");
        // The search for "Riverside" keeps the one gateway listed.
        assertEquals(1, rows(gateways, R.id.gateway_data_recovery_list_rv).size());
        GatewayBackupDataListActivity backups = backups(gateways);
        // The version list is awaited as well; recover() uses the debug list, which backups() has
        // already waited on.
        awaitRows(backups, R.id.gateway_recovery_version_list_rv, 1);

        Dialog progress = recover(backups);
        idleUntil(() -> progress.findViewById(R.id.progress_succeed_rl).getVisibility() == View.VISIBLE);
        progress.findViewById(R.id.confirm_btn).performClick();
        // Confirming success finishes the backup screen, so a fresh one is needed below.
        assertEquals(true, backups.isFinishing());

        recover(backups(gateways)).findViewById(R.id.exit_and_wait_btn).performClick(); // leaving midway asks first
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ly).performClick();
        // Leaving midway must keep a restore record for the house.
        assertNotNull(CommonMethodLogic.getInstance().queryGatewayToRestoreData(homeId));

        HDLMainActivity main = main(); // J17: opening the house resumes the restore
        awaitRows(main, R.id.project_list_rv, 10);
        // The row is found by the project's name, since its position is not fixed here.
        inRow(main, R.id.project_list_rv, names(main, R.id.project_list_rv).indexOf("Riverside Office"), R.id.project_rl).performClick();
        // Opening the project shows the resumed restore's progress dialog.
        Dialog resumed = ShadowDialog.getLatestDialog();
        idleUntil(() -> resumed.findViewById(R.id.progress_succeed_rl).getVisibility() == View.VISIBLE);
        resumed.findViewById(R.id.confirm_btn).performClick();
        assertEquals(HomeDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The finished resume clears the house's restore record.
        assertNull(CommonMethodLogic.getInstance().queryGatewayToRestoreData(homeId));
    }

    /** Heal instantly on the gateway: its backups, the debug-complete one listed. */
    private GatewayBackupDataListActivity backups(CloudGatewayListActivity gateways) {
        inRow(gateways, R.id.gateway_data_recovery_list_rv, 0, R.id.gateway_heal_instantly_tv).performClick();
        GatewayBackupDataListActivity backups = (GatewayBackupDataListActivity) next(gateways);
        awaitRows(backups, R.id.gateway_recovery_debug_list_rv, 1);
        return backups;
    }

    /** Heal instantly on the debug-complete backup and confirm: the recover's progress dialog. */
    private static Dialog recover(GatewayBackupDataListActivity backups) {
        inRow(backups, R.id.gateway_recovery_debug_list_rv, 0, R.id.gateway_backup_heal_instantly_tv).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.dialog_confirm_ly).performClick();
        // The confirm dialog stays the latest until the progress dialog opens, so waiting for a
        // different latest dialog waits for the recover to start.
        idleUntil(() -> ShadowDialog.getLatestDialog() != ask);
        return ShadowDialog.getLatestDialog();
    }
}
