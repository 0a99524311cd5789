/*
 * Drives the two driver jobs through the app's screens under Robolectric and checks what the
 * phone's file store and the LAN gateway end up holding. `workbench` opens an entry from the main
 * screen's workbench tab. `download` walks from the driver types to the version list and downloads
 * the second version. `upload` first runs `download`, then goes from the LAN gateway search to the
 * upload screen. Each helper returns the screen it ended on, so the next step continues from
 * there. j52 compares the downloaded file with the cloud's stored bytes and then deletes it; j53
 * runs `upload`, then checks the gateway's log and the version the gateway reports afterwards.
 */
package com.vallavel.debugtreasure.gateway;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.HDLMainActivity;
import com.vallavel.debugtreasure.ui.workbench.gateway.gatewaydrive.GateWayDriverDetailListActivity;
import com.vallavel.debugtreasure.ui.workbench.gateway.gatewayupdate.GateWayDriverUploadDetailListActivity;
import com.vallavel.debugtreasure.ui.workbench.gateway.gatewayupdate.GateWayDriverUploadTypeListActivity;
import com.vallavel.debugtreasure.ui.workbench.gateway.gatewayupdate.driverupdate.DriverUploadActivity;
import com.vallavel.debugtreasure.utils.HomeFileUtils;
import com.vallavel.linkpm.sdk.project.bean.DriveDetailBean;
import com.vallavel.linkpm.sdk.project.bean.DriveTypeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;


import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J52 (driver packages from the cloud to the phone) and J53 (a downloaded driver onto a LAN gateway) through the workbench. */
@RunWith(RobolectricTestRunner.class)
public class DriverJobsTest extends HouseGatewayTestBase {

    /** Opens a workbench entry of the main screen (after the app's half-second guard against double taps). */
    static Activity workbench(HDLMainActivity main, int entry) {
        // The deadline is fixed before waiting: the looper runs until the wall clock is 600 ms
        // past now, so the tab switch and click below are not swallowed by the app's double-tap
        // guard.
        long guard = System.currentTimeMillis() + 600;
        idleUntil(() -> System.currentTimeMillis() > guard);
        ((BottomNavigationView) main.findViewById(R.id.hdl_nav_view)).setSelectedItemId(R.id.navigation_workbench);
        // Idling lets the tab switch inflate the workbench views before `findViewById` looks up
        // the entry.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        // Peeking leaves the started intent queued, so `next(main)` can still take it and build
        // the screen.
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main);
    }

    /** J52 as far as the download: the ZigBee host's versions, 1.2.0 downloaded; returns the version screen. */
    static GateWayDriverDetailListActivity download(HDLMainActivity main) {
        Activity types = workbench(main, R.id.gateway_online_upgrade_rl);
        // Two driver types must be listed before row 0, taken as the ZigBee host, can be tapped.
        awaitRows(types, R.id.driver_rv, 2);
        row(types, R.id.driver_rv, 0).performClick();
        GateWayDriverDetailListActivity versions = (GateWayDriverDetailListActivity) next(types);
        awaitRows(versions, R.id.driver_rv, 2);
        // Row 1 is the second version (row 0 is asserted to be 1.1.0 in j52); its download button
        // starts the fetch.
        inRow(versions, R.id.driver_rv, 1, R.id.download_tv).performClick();
        // `isExit` on the row's bean turns true once the version is stored on the phone, so this
        // wait ends only after the download completes.
        idleUntil(() -> ((DriveDetailBean) rows(versions, R.id.driver_rv).get(1)).isExit());
        return versions;
    }

    @Test
    public void j52DownloadsADriverVersionAndDeletesIt() throws Exception {
        GateWayDriverDetailListActivity versions = download(main());
        List<DriveDetailBean> shown = rows(versions, R.id.driver_rv);
        assertEquals("1.1.0", shown.get(0).getDriverVersionCode());
        assertFalse(shown.get(0).isExit());
        // Downloaded versions are stored under the user driver path as `<driver id>/<version>`;
        // 501 is also the id DriverRulesTest passes as `chooseDriverId`.
        File file = new File(HomeFileUtils.getUserDriverFilesPath() + "/501/1.2.0");
        // The file must equal the Base64-decoded data of the cloud's `files` entry, so the
        // download is stored exactly as served; DriverRulesTest decrypts these same bytes before
        // sending them to a gateway.
        assertArrayEquals(Base64.getDecoder().decode(cloud.table("files").get("ZBHOST-1.2.0.zip").get("data").getAsString()),
                Files.readAllBytes(file.toPath()));
        inRow(versions, R.id.driver_rv, 1, R.id.delete_tv).performClick();
        // Delete asks for confirmation in a dialog; idling after the confirm lets the delete and
        // the list refresh run before the checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((DriveDetailBean) rows(versions, R.id.driver_rv).get(1)).isExit());
        assertFalse(file.exists());
    }

    /** The offline upgrade: the gateway found on the LAN, its drivers, the downloaded version; returns the upload screen. */
    static DriverUploadActivity upload(HDLMainActivity main) {
        // Downloading first matters because the offline upgrade offers only versions already on
        // the phone, which is why exactly one version, 1.2.0, is listed below.
        download(main);
        Activity search = workbench(main, R.id.gateway_offline_upgrade_rl);
        awaitRows(search, R.id.gateway_list_view, 2);
        inRow(search, R.id.gateway_list_view, 0, R.id.bind_btn).performClick();
        GateWayDriverUploadTypeListActivity types = (GateWayDriverUploadTypeListActivity) next(search);
        // The rows are counted directly because they appear only after the gateway's own driver
        // list has been read.
        idleUntil(() -> rows(types, R.id.driver_rv).size() == 2);
        DriveTypeBean zigbeeHost = (DriveTypeBean) rows(types, R.id.driver_rv).get(0);
        // The gateway reports the ZigBee host installed at 1.0.0 before the upgrade; `isExit` true
        // marks a driver the gateway announced.
        assertTrue(zigbeeHost.isExit());
        assertEquals("1.0.0", zigbeeHost.getDriverCurrentVersion());
        row(types, R.id.driver_rv, 0).performClick();
        GateWayDriverUploadDetailListActivity versions = (GateWayDriverUploadDetailListActivity) next(types);
        assertEquals("1.2.0", ((DriveDetailBean) rows(versions, R.id.driver_rv).get(0)).getDriverVersionCode());
        assertEquals(1, rows(versions, R.id.driver_rv).size());
        inRow(versions, R.id.driver_rv, 0, R.id.bind_btn).performClick();
        return (DriverUploadActivity) next(versions);
    }

    @Test
    public void j53InstallsTheDownloadedDriverOnALanGateway() throws Exception {
        DriverUploadActivity upload = upload(main());
        TextView button = upload.findViewById(R.id.submit_tv);
        // The submit button stays hidden until the upload ends; its text then tells success from
        // failure.
        idleUntil(() -> button.getVisibility() == View.VISIBLE);
        assertEquals(upload.getString(R.string.gateway_driver_upload_success_tie), button.getText().toString());
        // Searches the gateway log from its start, for up to 1000 ms, for the first gateway's
        // install line for ZBHOST 1.2.0.
        assertNotNull(lan.await(0, lan.gatewayIps[0] + " file: installed ZBHOST 1.2.0", 1_000));
        // A fresh type list built from the upload screen's intent queries the gateway again, so
        // the current version checked below is what the gateway now reports, not a value cached on
        // the old screen.
        GateWayDriverUploadTypeListActivity again = (GateWayDriverUploadTypeListActivity) Robolectric.buildActivity(GateWayDriverUploadTypeListActivity.class, upload.getIntent()).setup().get();
        idleUntil(() -> rows(again, R.id.driver_rv).size() == 2);
        assertEquals("1.2.0", ((DriveTypeBean) rows(again, R.id.driver_rv).get(0)).getDriverCurrentVersion());
        // Tapping the success button finishes the upload screen.
        button.performClick();
        assertTrue(upload.isFinishing());
    }
}
