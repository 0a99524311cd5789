/*
 * Checks that finishing the gateway binding without a master is refused, and how a master gets
 * chosen. With one gateway bound as "not set", completing shows `SettingGatewayMasterDialog` and
 * starts no screen. With a second gateway bound, the test picks the dialog's second row, confirms,
 * and waits for that gateway to log an edit request that sets it as master.
 */
package com.vallavel.debugtreasure.gateway;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallavel.debugtreasure.ProjectTestBase;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.HDLMainActivity;
import com.vallavel.debugtreasure.ui.project.gateway.GuideBindGatewayActivity;
import com.vallavel.debugtreasure.ui.project.gateway.SearchGatewayActivity;
import com.vallavel.debugtreasure.ui.project.gateway.SettingGatewayMasterDialog;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoBean;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;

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
public class J22NoMasterTest extends HouseGatewayTestBase {
    @Test
    public void j22DoneWithNoMasterIsRefused() throws Exception {
        SearchGatewayActivity search = search();
        inRow(search, R.id.gateway_list_view, 0, R.id.bind_btn).performClick();
        // "Not set temporarily" binds the gateway without making it master.
        ShadowDialog.getLatestDialog().findViewById(R.id.not_set_temporarily_tv).performClick();
        awaitRows(search, R.id.bind_gateway_list_cl, 1);
        search.findViewById(R.id.complete_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SettingGatewayMasterDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(search).peekNextStartedActivity());

        // With two bound and no master, the gateway chosen in the list becomes master.
        ShadowDialog.getLatestDialog().dismiss();
        // Row 0 is tapped again: once the bound list grows to two, row 0 evidently held the
        // gateway not yet bound.
        inRow(search, R.id.gateway_list_view, 0, R.id.bind_btn).performClick();
        awaitRows(search, R.id.bind_gateway_list_cl, 2);
        search.findViewById(R.id.complete_btn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        RecyclerView list = ask.findViewById(R.id.gateway_list_cl);
        // The address of the gateway in the dialog's second row is kept, to check that this exact
        // gateway is the one made master.
        String chosen = ((GatewayBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(1)).getIp_address();
        // Only log lines written after this point are searched below.
        int seen = lan.lines.size();
        // Idling lets the dialog's list lay out its rows, so a view holder exists for position 1.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bind_gateway_cell).performClick();
        ask.findViewById(R.id.confirm_btn).performClick();
        // Passes only when a new log line from the chosen gateway's address shows a
        // `custom/gateway/edit` request with `master` set to "true".
        idleUntil(() -> lan.lines.stream().skip(seen).anyMatch(l -> l.startsWith(chosen + " ") && l.contains("custom/gateway/edit") && l.contains("\"master\":\"true\"")));
    }
}
