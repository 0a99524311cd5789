/*
 * Each test opens one ZigBee device's mini-program page with page(addr) and then sends the page's
 * events through ask. It checks three things: the JSON replies, the gateway lines logged after a
 * saved count, and the events the app sent to the page, read from the last opened mini-program.
 * One test renames a device and binds it to a room, one upgrades a firmware through the cloud, and
 * one upgrades an AC IR module over the gateway.
 */
package com.vallavel.debugtreasure.device;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** A ZigBee device's mini-program page: the events it sends the app, against the stand-in gateway and cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class UniPagesTest extends DeviceTestBase {
    /** Opens the house and the page of this device (a tap on its row). */
    private HomeDetailsActivity page(String addr) {
        HomeDetailsActivity house = openBound();
        RecyclerView list = house.findViewById(R.id.device_list_recyclerView);
        // Only rows currently attached to the list are searched, matched by the tag that holds the
        // device address; if none matches, no page opens and later asks have no page to answer
        // them.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (addr.equals(list.getChildAt(i).getTag())) list.getChildAt(i).findViewById(R.id.device_item_rl).performClick();
        }
        return house;
    }

    /**
     * Returns the most recently opened mini-program; with none opened, get(-1) throws.
     */
    private static DCUniMPSDK.RecordedUniMP last() {
        java.util.List<DCUniMPSDK.RecordedUniMP> opened = DCUniMPSDK.getOpenedUniMPs();
        return opened.get(opened.size() - 1);
    }

    /**
     * Builds the request body for device A20102 on its gateway; extra must be empty or begin with
     * a comma, so ac(",\"state\":\"0\"") yields
     * {"gatewayMac":"0100a4c138000012","deviceAddr":"A20102","state":"0"}.
     */
    private static String ac(String extra) {
        return "{\"gatewayMac\":\"0100a4c138000012\",\"deviceAddr\":\"A20102\"" + extra + "}";
    }

    @Test
    public void j32PageReadsTheDevicePassesCommandsThroughAndBindsItToARoom() throws Exception {
        page("A10101");
        String info = ask("uni_GetZigBeeDeviceInfo", "{}");
        assertTrue(info, info.contains("A10101"));
        // Passthrough names the reply topic to wait for, MacRename_Respon; success needs both the
        // app's code "0" and the device's Result 0.
        String renamed = ask("uni_SendZigBeePassthrough", "{\"gatewayMac\":\"0100a4c138000011\",\"responseTopic\":\"MacRename_Respon\","
                + "\"data\":{\"DeviceAddr\":\"A10101\",\"Epoint\":1,\"Cluster_ID\":0,\"Command\":102,\"Data\":{\"MacName\":\"Hall sensor\"}}}");
        assertTrue(renamed, renamed.contains("\"code\":\"0\"") && renamed.contains("\"Result\":0"));
        int seen = lan.lines.size();
        // The same body serves both the bind and the unbind, which go out as room/bind/add and
        // room/bind/delete for room-1.
        String bind = "[{\"uid\":\"room-1\",\"functions\":[{\"sid\":\"A10101-1\"}]}]";
        assertTrue(ask("uni_SendLinkBindUid", bind).contains("\"code\":\"0\""));
        gatewaySays(seen, "room/bind/add [{\"uid\":\"room-1\"");
        assertTrue(ask("uni_SendLinkDeleteUid", bind).contains("\"code\":\"0\""));
        gatewaySays(seen, "room/bind/delete [{\"uid\":\"room-1\"");
    }

    @Test
    public void j33FirmwareUpgradeThroughTheCloudReportsProgressToThePage() {
        page("A10101");
        idleUntil(() -> ask("uni_GetOidList", "{}").contains("doA10101"));
        assertTrue(ask("uni_GetDeviceFirmwares", "{\"oidId\":\"doA10101\"}").contains("\"version\":\"1.0.0\""));
        String latest = ask("uni_GetCloudDeviceFirmwares", "{\"hardwareModel\":\"MSPIR01-ZB.10\"}");
        // The id of the first firmware the cloud offers for this model is the one requested for
        // the upgrade.
        String id = JSON.parseObject(latest).getJSONArray("data").getJSONObject(0).getString("firmwareVersionId");
        assertTrue(latest.contains("1.2.0"));
        assertTrue(ask("uni_UpgradeDeviceFirmware", "{\"deviceOidId\":\"doA10101\",\"firmwareVersionId\":\"" + id + "\"}").contains("\"code\":\"0\""));
        // The events are serialized again here, so a payload that was already a JSON string shows
        // its quotes escaped; the wait ends once a step of "100" has been sent to the page.
        idleUntil(() -> JSON.toJSONString(last().getSentEvents()).contains("\\\"step\\\":\\\"100\\\""));
        idleUntil(() -> ask("uni_GetDeviceFirmwares", "{\"oidId\":\"doA10101\"}").contains("\"version\":\"1.2.0\""));
    }

    @Test
    public void j34AcIrModuleFirmwareAndTestCommandGoToTheGateway() throws Exception {
        page("A20102");
        assertTrue(ask("uni_SendIARCCFirmware", "{\"hardwareModel\":\"MIRACC-ZB.10\"}").contains("IRACC-2.0.1.bin"));
        // The version read before the upgrade and the one read after SendFinish are compared by
        // their hex forms, and the upgrade must change them.
        assertTrue(ask("uni_SendReadACFirmwareVersion", ac("")).contains("312E302E30"));
        ask("uni_SendUpgradeACNotification", ac(",\"firmwareVer\":\"2.0.1\",\"firmwareSize\":\"4\""));
        // One four-byte chunk at offset 00000000 matches the firmwareSize of 4 announced above,
        // and the reply must contain 00000004.
        assertTrue(ask("uni_SendUpgrade", ac(",\"offSet\":\"00000000\",\"upgradeData\":[1,2,3,4],\"additionalDataLength\":\"4\",\"state\":\"0\"")).contains("00000004"));
        ask("uni_SendFinish", ac(",\"state\":\"0\""));
        assertTrue(ask("uni_SendReadACFirmwareVersion", ac("")).contains("322E302E31"));
        int seen = lan.lines.size();
        assertTrue(ask("uni_SendControlTestIRACC", ac(",\"passData\":\"A1B2\"")).contains("\"code\":\"0\""));
        // The test command reaches the gateway as a passthrough line for A20102 whose payload ends
        // with the passData A1B2.
        gatewaySays(seen, "passthrough A20102 0754020102A1B2");
    }
}
