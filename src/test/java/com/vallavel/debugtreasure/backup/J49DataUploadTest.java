/*
 * Uploads a bound house from the data-upload screen, first with the cloud unable to bind its
 * gateway and then normally. The failed pass must leave the house in the not-uploaded list with no
 * completion toast. After the factory entry is put back, the same ticked house goes up, its
 * gateway is bound to it in the cloud, and a fresh screen lists it under the uploaded tab.
 */
package com.vallavel.debugtreasure.backup;

import android.widget.TextView;
import android.widget.Toast;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.gateway.HouseGatewayTestBase;
import com.vallavel.debugtreasure.ui.workbench.DataUploadActivity;
import com.vallavel.debugtreasure.ui.workbench.bean.DataBackupBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class J49DataUploadTest extends HouseGatewayTestBase {
    @Test
    public void j49TickedHousesGoUpAndMoveToTheUploadedTab() {
        bound(false);
        DataUploadActivity upload = Robolectric.buildActivity(DataUploadActivity.class).setup().get();
        idleUntil(() -> houses(upload).contains(homeId));
        upload.findViewById(R.id.top_more_btn).performClick();
        inRow(upload, R.id.uploading_recyclerView, houses(upload).indexOf(homeId), R.id.home_upload_data_rl).performClick();
        com.google.gson.JsonObject made = cloud.table("factory").remove("a4c138000011"); // the cloud knows no such gateway: the bind fails
        ShadowToast.reset();
        upload.findViewById(R.id.upload_data_btn).performClick();
        // The progress dialog closing marks the end of the upload attempt.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(houses(upload).contains(homeId)); // nothing went up, so it stays in the not-uploaded tab
        // A second of real time lets any late toast from the failed pass appear before the check.
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);
        // Toasts without a custom view are skipped, since only the custom view has the message
        // field.
        for (Toast t : shadowOf(upload.getApplication()).getShownToasts()) { // its failure, no "completed"
            if (t.getView() != null) assertNotEquals(upload.getString(R.string.data_upload_completed), ((TextView) t.getView().findViewById(R.id.toast_mes_tv)).getText().toString());
        }
        // Putting the removed entry back lets the second bind succeed.
        cloud.table("factory").put("a4c138000011", made);
        upload.findViewById(R.id.upload_data_btn).performClick(); // still ticked
        // Waits for both the row leaving the list and the cloud's new binding.
        idleUntil(() -> !houses(upload).contains(homeId) && cloud.table("homeGateways").containsKey("a4c138000011"));
        assertEquals(homeId, cloud.table("homeGateways").get("a4c138000011").get("homeId").getAsString());
        assertEquals(1, cloud.table("houses").get(homeId).get("debugStatus").getAsInt()); // its status stays

        DataUploadActivity again = Robolectric.buildActivity(DataUploadActivity.class).setup().get(); // the cloud now counts it uploaded
        again.findViewById(R.id.have_uploaded_ll).performClick();
        idleUntil(() -> houses(again).contains(homeId));
    }

    /**
     * House ids in row order, so an id's index is its row position for inRow.
     */
    private static List<String> houses(DataUploadActivity upload) {
        List<String> ids = new java.util.ArrayList<>();
        for (Object row : rows(upload, R.id.uploading_recyclerView)) ids.add(((DataBackupBean) row).getHouseId());
        return ids;
    }
}
