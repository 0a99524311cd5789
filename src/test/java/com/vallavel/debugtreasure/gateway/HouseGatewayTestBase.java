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

/** J22's binding and J24-J28: a house of the seed gets the two stand-in gateways, then its Device tab works on them (a class per test: the app keeps the house between tests of one JVM). */
public abstract class HouseGatewayTestBase extends ProjectTestBase {
    protected Netns lan;
    protected String homeId;

    @Before
    public void lanOfThisCloud() throws Exception {
        System.setProperty("standin.local.secrets", GatewayRoutes.localSecrets(cloud));
        lan = Netns.start(null, null);
        lan.wifi(RuntimeEnvironment.getApplication(), "Installer-WiFi");
    }

    @After
    public void closeLan() {
        lan.close();
    }

    /** Opens Riverside Office (no gateway yet) and searches its LAN. */
    protected SearchGatewayActivity search() {
        HDLMainActivity main = main();
        awaitRows(main, R.id.project_list_rv, 10);
        int row = names(main, R.id.project_list_rv).indexOf("Riverside Office");
        homeId = ((ProjectInfoBean) rows(main, R.id.project_list_rv).get(row)).getHouseId();
        inRow(main, R.id.project_list_rv, row, R.id.project_rl).performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity guide = next(main);
        assertEquals(GuideBindGatewayActivity.class, guide.getClass());
        guide.findViewById(R.id.gateway_wired_view).performClick();
        SearchGatewayActivity search = (SearchGatewayActivity) next(guide);
        awaitRows(search, R.id.gateway_list_view, 2);
        return search;
    }

    /** Binds the first gateway found as master, the second as slave, and opens the house. */
    protected HomeDetailsActivity bound() {
        return bound(true);
    }

    /** Binds the first gateway found as master, the second as slave if asked, and opens the house. */
    protected HomeDetailsActivity bound(boolean slave) {
        SearchGatewayActivity search = search();
        inRow(search, R.id.gateway_list_view, 0, R.id.bind_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        awaitRows(search, R.id.bind_gateway_list_cl, 1);
        if (slave) {
            inRow(search, R.id.gateway_list_view, 0, R.id.bind_btn).performClick();
            awaitRows(search, R.id.bind_gateway_list_cl, 2);
        }
        search.findViewById(R.id.complete_btn).performClick();
        idleUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        HomeDetailsActivity house = (HomeDetailsActivity) next(search);
        idleUntil(() -> slave ? text(house, 2).startsWith("Gateway 2") : text(house, 1).startsWith("Gateway 1"));
        return house;
    }

    /** The gateway name shown in a row of the Device tab ("" if the row is not a gateway). */
    protected static String text(Activity house, int position) {
        RecyclerView list = house.findViewById(R.id.device_list_recyclerView);
        if (list == null) return "";
        list.scrollToPosition(position);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        TextView name = row == null ? null : row.itemView.findViewById(R.id.gateway_name_tv);
        return name == null ? "" : name.getText().toString();
    }

    protected static void confirm() {
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.confirm_btn).performClick();
    }
}
