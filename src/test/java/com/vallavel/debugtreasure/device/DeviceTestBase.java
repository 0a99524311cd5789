package com.vallavel.debugtreasure.device;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavel.debugtreasure.gateway.GatewayTestBase;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.linkpm.sdk.user.bean.HDLLoginBean;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Tests of a house's devices: the gateways bound to one house, a signed-in installer, the house opened. */
public abstract class DeviceTestBase extends GatewayTestBase {
    protected static final String HOME = "1700000000000000042";

    @BeforeClass
    public static void broker() {
        System.setProperty("standin.mqtt.url", lan.brokerUrl);
    }

    /** The installer signed in, as a login leaves the app: a token the cloud issued, the region URL. */
    protected void signIn() {
        JsonObject token = new JsonObject();
        token.addProperty("kind", "access");
        token.addProperty("headerPrefix", "Bearer ");
        token.addProperty("accessToken", "t-" + HOME);
        token.addProperty("userId", standin.cloud.Seed.USER_ID);
        cloud.table("tokens").put("t-" + HOME, token);
        HDLLoginBean login = new HDLLoginBean();
        login.setHeaderPrefix("Bearer ");
        login.setAccessToken("t-" + HOME);
        login.setRefreshToken("r-" + HOME);
        HDLLinkPMUser.getInstance().updateRefreshToken(login);
        HDLLinkPMUser.getInstance().setUserRegionUrl(cloud.url());
    }

    /** Binds the LAN's gateways to the house as the gateway search screen does: the first master, the rest slaves. */
    @SuppressWarnings("unchecked")
    protected List<GatewayBean> bind() {
        Object result = search(HOME, true);
        for (int i = 0; i < 3 && !(result instanceof List); i++) result = search(HOME, true);
        List<GatewayBean> found = (List<GatewayBean>) result;
        found.sort((a, b) -> a.getIp_address().compareTo(b.getIp_address()));
        for (GatewayBean g : found) {
            String master = g == found.get(0) ? "true" : "false";
            Outcome set = new Outcome();
            HDLLinkLocalGateway.getInstance().setMasterGateway(cloud.url(), g.getIp_address(), g.getDevice_mac(), master, false, set);
            assertTrue(set.await() instanceof String);
            Outcome bound = new Outcome();
            HDLLinkLocalGateway.getInstance().bindGateway(cloud.url(), g.getDevice_mac(), HOME, "", g.getIp_address(), false, bound);
            assertTrue(bound.await() instanceof String);
        }
        return (List<GatewayBean>) search(HOME, false);
    }

    /** Opens the house with these gateways as the project screens do. */
    protected HomeDetailsActivity open(List<GatewayBean> gateways) {
        HomeDataEntity home = new HomeDataEntity();
        home.initData(HOME, "Maple Villa", "Maple Villa", "", "0123456789abcdef");
        home.setGatewayList(new ArrayList<>(gateways));
        HDLHomeDataManager.getInstance().setCurrentHome(home);
        return Robolectric.buildActivity(HomeDetailsActivity.class).setup().get();
    }

    /** The texts of the visible views with this id under root. */
    protected static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
