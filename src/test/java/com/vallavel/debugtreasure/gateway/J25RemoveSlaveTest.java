/*
 * Exercises removing a slave gateway, which is row 2 of the bound house's device list. After the
 * confirmation, the master must get a topology delete notification naming the slave's oid, and the
 * house screen must reload. The app holds a long wait before reloading, so the test interrupts the
 * thread running inside `DeviceListGroupedAdapter` to end that wait early. It then follows the
 * restarted house screen and checks the rows again.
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
public class J25RemoveSlaveTest extends HouseGatewayTestBase {
    @Test
    public void j25RemovingASlaveTellsTheMasterAndReloads() throws Exception {
        HomeDetailsActivity house = bound();
        inRow(house, R.id.device_list_recyclerView, 2, R.id.swipe_delete_btn).performClick();
        confirm();
        assertNotNull(lan.await(0, "thing/topo/delete/notify [{\"oid\":\"0100a4c138000012\"}]", 5_000));
        // The app waits 90 s before it reloads; the test cuts that wait short.
        idleUntil(() -> Thread.getAllStackTraces().entrySet().stream().anyMatch(e -> e.getValue().length > 0
                && java.util.Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().contains("DeviceListGroupedAdapter"))
                && interrupt(e.getKey())));
        // Once the interrupted wait returns, the app starts a fresh house screen;
        // `peekNextStartedActivity` polls for it without consuming the intent that `next` then
        // builds the screen from.
        idleUntil(() -> shadowOf(house).peekNextStartedActivity() != null);
        HomeDetailsActivity again = (HomeDetailsActivity) next(house);
        idleUntil(() -> text(again, 1).equals("Gateway 1"));
        // Row 1 is polled first because the reloaded list fills asynchronously; only after that is
        // row 2's empty text a meaningful check.
        assertEquals("", text(again, 2));
    }

    /**
     * Interrupts the thread and always returns true, so it can sit inside the stream predicate:
     * `anyMatch` stops at the first thread with an adapter frame on its stack, and the surrounding
     * `idleUntil` keeps polling until such a thread exists.
     */
    private static boolean interrupt(Thread t) {
        t.interrupt();
        return true;
    }
}
