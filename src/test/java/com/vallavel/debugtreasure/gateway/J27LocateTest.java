/*
 * Checks the locate actions on the bound house's device list. The gateway row's swipe locate
 * button must send a locate command to the first lan gateway. A device row's locate button must
 * send an identify command that names the device address and endpoint. Both awaits scan from the
 * line count taken before either click, so each one matches only lines this test caused.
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
public class J27LocateTest extends HouseGatewayTestBase {
    @Test
    public void j27LocatesTheGateway() throws Exception {
        HomeDetailsActivity house = bound();
        // Recorded lan lines before this index come from earlier setup, and both awaits below
        // ignore them.
        int seen = lan.lines.size();
        inRow(house, R.id.device_list_recyclerView, 1, R.id.swipe_location_btn).performClick();
        assertNotNull(lan.await(seen, lan.gatewayIps[0] + " locate gateway", 5_000));
        // The presence sensor (MSPIR01-ZB.10 in ZigBeeDeviceName*.json) is located on its endpoint 2.
        int at = 0;
        while (!"A10101".equals(row(house, R.id.device_list_recyclerView, at).getTag())) at++;
        // The loop above walks rows from index 0 until a row's tag equals the device address. Its
        // locate button must produce an identify on endpoint 2, not a gateway locate.
        inRow(house, R.id.device_list_recyclerView, at, R.id.swipe_location_btn).performClick();
        assertNotNull(lan.await(seen, lan.gatewayIps[0] + " identify DeviceAddr=\"A10101\" Epoint=2", 5_000));
    }
}
