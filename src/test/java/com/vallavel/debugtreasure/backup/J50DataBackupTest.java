/*
 * Two backup-screen tests. The first walks one bound house's backup through upload, local delete,
 * download and cloud delete, and compares the downloaded file byte for byte with the cloud copy.
 * The second puts a cloud backup timed late in December into the cloud and checks the date its row
 * shows. The helpers find the house's row by id rather than by a fixed position.
 */
package com.vallavel.debugtreasure.backup;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.gateway.HouseGatewayTestBase;
import com.vallavel.debugtreasure.ui.workbench.DataBackupActivity;
import com.vallavel.debugtreasure.ui.workbench.bean.DataBackupBean;
import com.vallavel.debugtreasure.utils.HomeFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class J50DataBackupTest extends HouseGatewayTestBase {
    @Test
    public void j50UploadDeleteDownloadAndDeleteInTheCloud() throws Exception {
        bound(false);
        // The local backup that the bind leaves: <user files path><homeId>/HOME_<homeId>.
        File file = new File(HomeFileUtils.getUserFilesPath() + homeId + "/HOME_" + homeId);
        assertTrue(file.isFile());
        DataBackupActivity backups = Robolectric.buildActivity(DataBackupActivity.class).setup().get();
        // row() returns -1 until the list has loaded the house.
        idleUntil(() -> row(backups) >= 0);
        int row = row(backups);
        inRow(backups, R.id.back_list_rv, row, R.id.local_upload_ll).performClick();
        idleUntil(() -> cloud.table("houseBackups").containsKey(homeId) && bean(backups).isCloudIsExist());

        inRow(backups, R.id.back_list_rv, row, R.id.local_del_ll).performClick();
        confirm();
        // Checked right after confirming, with no wait.
        assertFalse(file.exists());
        inRow(backups, R.id.back_list_rv, row, R.id.cloud_download_ll).performClick();
        idleUntil(() -> file.isFile() && bean(backups).isLocalIsExist());
        String url = cloud.fileUrl(cloud.table("houseBackups").get(homeId).get("file").getAsString());
        try (java.io.InputStream in = new URL(url).openStream()) {
            // The downloaded bytes must equal the cloud's stored file, read over its URL.
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(file.toPath()));
        }

        inRow(backups, R.id.back_list_rv, row, R.id.cloud_del_ll).performClick();
        confirm();
        idleUntil(() -> !cloud.table("houseBackups").containsKey(homeId) && !bean(backups).isCloudIsExist());
    }

    @Test
    public void aCloudBackupOfLateDecemberShowsItsOwnYear() {
        main();
        // The first house in the cloud table owned by the seeded user.
        homeId = cloud.table("houses").values().stream().filter(h -> h.get("userId").getAsString().equals(standin.cloud.Seed.USER_ID))
                .findFirst().get().get("houseId").getAsString();
        com.google.gson.JsonObject backup = new com.google.gson.JsonObject();
        backup.addProperty("file", "backup-" + homeId);
        // Noon on a late-December day in the JVM's default time zone, stored as epoch
        // milliseconds.
        backup.addProperty("backupTime", new java.util.GregorianCalendar(2024, java.util.Calendar.DECEMBER, 30, 12, 0).getTimeInMillis());
        cloud.table("houseBackups").put(homeId, backup);
        DataBackupActivity backups = Robolectric.buildActivity(DataBackupActivity.class).setup().get();
        idleUntil(() -> row(backups) >= 0 && bean(backups).isCloudIsExist());
        // The shown date must carry the calendar year of backupTime.
        assertEquals("2024-12-30", bean(backups).getDateTime());
    }

    private int row(DataBackupActivity backups) {
        java.util.List<DataBackupBean> list = rows(backups, R.id.back_list_rv);
        for (int i = 0; i < list.size(); i++) if (list.get(i).getHouseId().equals(homeId)) return i;
        return -1;
    }

    /**
     * Precondition: the house has a row; otherwise row() gives -1 and get throws
     * IndexOutOfBoundsException.
     */
    private DataBackupBean bean(DataBackupActivity backups) {
        java.util.List<DataBackupBean> list = rows(backups, R.id.back_list_rv);
        return list.get(row(backups));
    }
}
