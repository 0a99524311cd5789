/*
 * Renames both gateways of a bound house through the mini-program pages that their rows open. For
 * row 1 (master) and row 2 (slave), the test opens the row and takes the most recently opened mini
 * program's appid. It asks that page for the gateway info and checks the `master` flag. Then it
 * sends a rename event and waits for both the event's answer and the house list row to show the
 * new name.
 */
package com.vallavel.debugtreasure.gateway;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.vallavel.debugtreasure.ProjectTestBase;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.HDLMainActivity;
import com.vallavel.debugtreasure.ui.project.gateway.GuideBindGatewayActivity;
import com.vallavel.debugtreasure.ui.project.gateway.SearchGatewayActivity;
import com.vallavel.debugtreasure.ui.project.gateway.SettingGatewayMasterDialog;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import standin.cloud.GatewayRoutes;
import standin.gateway.Netns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class J28RenameTest extends HouseGatewayTestBase {
    @Test
    public void j28RenamesMasterAndSlaveFromTheirPages() throws Exception {
        HomeDetailsActivity house = bound();
        for (int row = 1; row <= 2; row++) {
            inRow(house, R.id.device_list_recyclerView, row, R.id.root_ly).performClick();
            // The page just opened is the last entry of the opened mini-program list, so its appid
            // addresses this row's page rather than one opened on an earlier pass.
            String appid = DCUniMPSDK.getOpenedUniMPs().get(DCUniMPSDK.getOpenedUniMPs().size() - 1).getAppid();
            DCUniMPJSCallback info = DCUniMPSDK.deliverEvent(appid, "uni_GetGateWayDeviceInfo", JSON.parse("{}"));
            // The first answer is round-tripped through JSON so `master` can be read as a string:
            // "true" for row 1 and "false" for row 2.
            assertEquals(row == 1 ? "true" : "false", JSON.parseObject(JSON.toJSONString(info.getAnswers().get(0))).getString("master"));
            DCUniMPJSCallback renamed = DCUniMPSDK.deliverEvent(appid, "uni_SendChangeGWName", JSON.parse("{\"device_name\":\"Hall " + row + "\"}"));
            idleUntil(() -> !renamed.getAnswers().isEmpty());
            // A copy of the loop counter, because the lambda below cannot capture a variable that
            // changes.
            int r = row;
            idleUntil(() -> text(house, r).equals("Hall " + r));
        }
    }
}
