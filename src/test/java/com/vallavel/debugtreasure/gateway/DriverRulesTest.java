package com.vallavel.debugtreasure.gateway;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vallavel.debugtreasure.ProjectTestBase;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.workbench.gateway.gatewaydrive.GateWayDriverTypeListActivity;
import com.vallavel.debugtreasure.ui.workbench.gateway.gatewayupdate.GateWayDriverUploadTypeListActivity;
import com.vallavel.debugtreasure.ui.workbench.gateway.gatewayupdate.driverupdate.DriverUploadActivity;
import com.vallavel.linkpm.sdk.project.bean.DriveTypeBean;
import com.vallavel.linkpm.sdk.utils.HDLMD5Utils;
import com.vallavel.sdk.link.common.utils.ByteUtils;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.connect.HDLTcpConnect;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import okhttp3.ResponseBody;
import standin.cloud.CloudServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the driver's file frames (hosts.md §2.10), with the test as the gateway on this
 * machine's loopback: the frames the app builds for 0x0101, 0x0103 and 0x0106, the answers it
 * parses (0x0102 driver list, 0x0104 packet size, 0x0105 packet requests and results), and packet
 * slicing by the size the gateway asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverRulesTest extends ProjectTestBase {
    /**
     * Static so the single accepted connection serves every test in the class; later calls to
     * `connect` only wait for the app's side to report connected.
     */
    private static ServerSocket gateway;
    private static Socket link;

    @AfterClass
    public static void closeGateway() throws IOException {
        gateway.close();
    }

    /** The app's Link connection to the gateway at 127.0.0.1, accepted once for the class. */
    private static DataInputStream connect() throws IOException {
        // Only the first call binds and accepts; later calls reuse `link`.
        if (gateway == null) {
            gateway = new ServerSocket(8586, 5, InetAddress.getLoopbackAddress());
            HDLTcpConnect.getTcpSocketBoot("127.0.0.1");
            link = gateway.accept();
        }
        idleUntil(() -> HDLTcpConnect.getTcpSocketBoot("127.0.0.1").isConnected());
        return new DataInputStream(link.getInputStream());
    }

    /**
     * The screens read the gateway from the `gateDate` extra; its loopback address sends their
     * traffic to this test's socket.
     */
    private static Intent gatewayIntent() {
        GatewayBean bean = new GatewayBean();
        bean.setIp_address("127.0.0.1");
        bean.setGatewayId("gw-test");
        return new Intent().putExtra("gateDate", bean);
    }

    /** The next file frame the app sends ("hex" 00 01, command, length, body), skipping heartbeats. */
    private static byte[] nextFrame(DataInputStream in, int command) throws IOException {
        // Reads one byte at a time and counts matches against the three marker bytes, dropping
        // back to zero on a mismatch, so any other bytes the app sends before a frame are skipped.
        int matched = 0;
        while (matched < 3) matched = read(in, 1)[0] == "hex".charAt(matched) ? matched + 1 : 0;
        // The 8 header bytes after the marker are read big-endian (the `ByteBuffer` default): a
        // short that must be 1, the command, then the body length. For example, an empty 0x0101
        // frame carries 00 01 01 01 00 00 00 00.
        ByteBuffer b = ByteBuffer.wrap(read(in, 8));
        assertEquals(1, b.getShort());
        assertEquals(command, b.getShort());
        return read(in, b.getInt());
    }

    /** n bytes from the app, the main looper running meanwhile (the app answers the gateway there). */
    private static byte[] read(DataInputStream in, int n) throws IOException {
        // Polls `available` while `idleUntil` runs the main looper, because the app writes from
        // there; once n bytes are buffered, `readFully` cannot block. The `IOException` is
        // rethrown as an `AssertionError` because the lambda cannot throw checked exceptions.
        idleUntil(() -> {
            try {
                return in.available() >= n;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        byte[] b = new byte[n];
        in.readFully(b);
        return b;
    }

    /**
     * The header is 11 bytes: 3 for the marker, 2 for the version, 2 for the command and 4 for the
     * length. For example, `answer(0x0105, 0, 2)` writes 13 bytes in one call.
     */
    private static void answer(int command, byte... body) throws IOException {
        link.getOutputStream().write(ByteBuffer.allocate(11 + body.length).put("hex".getBytes(StandardCharsets.US_ASCII))
                .put((byte) 0).put((byte) 1).putShort((short) command).putInt(body.length).put(body).array());
    }

    private static byte[] concat(byte[]... parts) {
        byte[] all = new byte[0];
        // Folds the parts in order, starting from an empty array, so no arguments yield an empty
        // array.
        for (byte[] p : parts) all = ByteUtils.concatBytes(all, p);
        return all;
    }

    /** A 0x0106 body: packet id (2), length (4), data. */
    private static byte[] packet(int id, byte[] data) {
        // 6 header bytes: the 2-byte packet id plus the 4-byte data length.
        return ByteBuffer.allocate(6 + data.length).putShort((short) id).putInt(data.length).put(data).array();
    }

    @Test
    public void driverListFromTheGatewayIsMatchedToTheCloudTypesByCode() throws Exception {
        DataInputStream in = connect();
        GateWayDriverUploadTypeListActivity types = Robolectric.buildActivity(GateWayDriverUploadTypeListActivity.class, gatewayIntent()).setup().get();
        // The type list opens by asking the gateway for its drivers with an empty 0x0101 body.
        assertEquals(0, nextFrame(in, 0x0101).length);
        // three announced, two blocks: the count is bounded by the blocks; a code the cloud does not know is left out
        answer(0x0102, concat(new byte[]{3}, "Old\r\n0.1\r\nGONE\r\n\r\nBus bridge\r\n2.0.0\r\nBUSBRIDGE\r\n\r\n".getBytes(StandardCharsets.UTF_8)));
        // The answer is a count byte followed by blocks of name, version and code separated by
        // CRLF, each ending with a blank line. The cloud does not know GONE, so it is dropped.
        // BUSBRIDGE is shown as installed at the gateway's 2.0.0, while ZBHOST, known to the cloud
        // but not announced, stays listed with `isExit` false.
        idleUntil(() -> rows(types, R.id.driver_rv).size() == 2);
        List<DriveTypeBean> shown = rows(types, R.id.driver_rv);
        assertEquals("BUSBRIDGE", shown.get(0).getDriverCode());
        assertTrue(shown.get(0).isExit());
        assertEquals("2.0.0", shown.get(0).getDriverCurrentVersion());
        assertEquals("ZBHOST", shown.get(1).getDriverCode());
        assertFalse(shown.get(1).isExit());
        assertEquals("1.2.0", shown.get(1).getDriverCurrentVersion());
    }

    @Test
    public void aRefusedCloudDriverListEndsTheLoadingWithItsMessage() throws Exception {
        // The cloud's driver list route now fails with status 500 and this message, for this test
        // only.
        cloud.route("/smart-footstone/driver/driverList", call -> {
            throw new CloudServer.CloudError(500, "driver list unavailable");
        });
        DataInputStream in = connect();
        GateWayDriverUploadTypeListActivity types = Robolectric.buildActivity(GateWayDriverUploadTypeListActivity.class, gatewayIntent()).setup().get();
        // The loading dialog shown on creation must close even though the cloud refused. The toast
        // carries the cloud's message, and no rows appear even though the gateway announced a
        // driver.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        nextFrame(in, 0x0101);
        answer(0x0102, concat(new byte[]{1}, "Bus bridge\r\n2.0.0\r\nBUSBRIDGE\r\n\r\n".getBytes(StandardCharsets.UTF_8)));
        idleUntil(() -> !loading.isShowing());
        assertEquals("driver list unavailable", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(types, R.id.driver_rv).size());
        // After clearing toasts, the cloud-only type list screen, built with no intent, must show
        // the same refusal message.
        ShadowToast.reset();
        Robolectric.buildActivity(GateWayDriverTypeListActivity.class).setup();
        idleUntil(() -> "driver list unavailable".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void driverIsOfferedThenSentInPacketsOfTheSizeTheGatewayAsks() throws Exception {
        // The stored version is registered and written as driver 501, version 1.2.0, the same
        // place a download from the cloud would put it.
        byte[] stored = Base64.getDecoder().decode(cloud.table("files").get("ZBHOST-1.2.0.zip").get("data").getAsString());
        HDLHomeDataManager.getInstance().getCurrentHome().saveUserDriver("501", new ArrayList<>());
        HDLHomeDataManager.getInstance().getCurrentHome().downLoadUserDriver(ResponseBody.create(stored, null), "501", "1.2.0");
        // The app sends the decrypted zip, so the offered size and MD5 below are computed on
        // `zip`, not on `stored`.
        byte[] zip = ByteUtils.decrypt(stored);
        DataInputStream in = connect();
        Intent intent = gatewayIntent().putExtra("chooseDriverId", "501").putExtra("chooseDriverVersion", "1.2.0");
        DriverUploadActivity upload = Robolectric.buildActivity(DriverUploadActivity.class, intent).setup().get();
        // The offer body is `<version>.zip`, CRLF, the zip's size as a 4-byte big-endian int,
        // CRLF, then the lowercase MD5 hex of the zip.
        byte[] offer = concat("1.2.0.zip\r\n".getBytes(StandardCharsets.US_ASCII), ByteBuffer.allocate(4).putInt(zip.length).array(),
                ("\r\n" + HDLMD5Utils.encodeMD5(zip).toLowerCase()).getBytes(StandardCharsets.US_ASCII));
        assertArrayEquals(offer, nextFrame(in, 0x0103));

        // The size answer sets the packet length; the slices checked below show packets of 2048
        // bytes, numbered from 1.
        answer(0x0104, (byte) 0, (byte) 2, (byte) 2);
        // The gateway may ask for packets out of order: packet 2 is requested first, and it is the
        // short tail from byte 2048 to the end.
        answer(0x0105, (byte) 0, (byte) 2);
        assertArrayEquals(packet(2, Arrays.copyOfRange(zip, 2048, zip.length)), nextFrame(in, 0x0106));
        answer(0x0105, (byte) 0, (byte) 1);
        assertArrayEquals(packet(1, Arrays.copyOfRange(zip, 0, 2048)), nextFrame(in, 0x0106));

        // a packet past the end is not sent; "failed" offers the retry, which offers the file again
        answer(0x0105, (byte) 0, (byte) 3);
        // Packet 3 starts past the end of the zip, so the zip is at most 4096 bytes and nothing is
        // sent for it; the `failed` result then ends the transfer with the error text.
        answer(0x0105, "failed".getBytes(StandardCharsets.US_ASCII));
        TextView button = upload.findViewById(R.id.submit_tv);
        idleUntil(() -> button.getVisibility() == View.VISIBLE);
        assertEquals(upload.getString(R.string.gateway_driver_upload_error_tie), button.getText().toString());
        // With the button already shown, both answers have been handled, so an empty input here
        // proves no frame was sent for packet 3.
        assertEquals(0, in.available());
        button.performClick();
        // The retry starts over with an identical 0x0103 offer.
        assertArrayEquals(offer, nextFrame(in, 0x0103));
    }
}
