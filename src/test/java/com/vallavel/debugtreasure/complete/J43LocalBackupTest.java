/*
 * Checks that the local-backup menu entry writes the house file; the existing file is deleted
 * first, so the file found afterwards can only come from the backup.
 */
package com.vallavel.debugtreasure.complete;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.utils.HomeFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class J43LocalBackupTest extends CompleteTestBase {
    @Test
    public void j43LocalBackupWritesTheHouseFile() throws Exception {
        HomeDetailsActivity house = bound();
        File file = new File(HomeFileUtils.getUserFilesPath() + homeId + "/HOME_" + homeId);
        // delete() returns true only if the file existed, so this also asserts that the bound
        // house was already saved at this path.
        assertTrue(file.delete());
        menu(house, R.id.home_backing_up_btn);
        assertEquals("Backing up data locally\nSuccess", iconToast());
        assertTrue(file.isFile());
    }
}
