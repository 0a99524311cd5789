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
public class J22NoMasterTest extends HouseGatewayTestBase {
    @Test
    public void j22DoneWithNoMasterIsRefused() throws Exception {
        SearchGatewayActivity search = search();
        inRow(search, R.id.gateway_list_view, 0, R.id.bind_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.not_set_temporarily_tv).performClick();
        awaitRows(search, R.id.bind_gateway_list_cl, 1);
        search.findViewById(R.id.complete_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SettingGatewayMasterDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(search).peekNextStartedActivity());
    }
}
