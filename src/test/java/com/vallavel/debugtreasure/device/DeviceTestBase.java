package com.vallavel.debugtreasure.device;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.gateway.GatewayTestBase;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;

import standin.cloud.Seed;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.android.controller.ActivityController;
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

    /**
     * The installer signed in through the app's login calls (region, then password), with the
     * mini-program host and the fastjson setting that a login starts (HDLApp.initThirdSDK).
     */
    protected void signIn() {
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(app, "initDCUniMPSDK");
        com.alibaba.fastjson.util.TypeUtils.compatibleWithFieldName = true;
        logIn(Seed.PASSWORD);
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
        return start(HomeDetailsActivity.class);
    }

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts a screen; it is closed after the test, with its dialogs. */
    protected <T extends Activity> T start(Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        started.add(c);
        return c.get();
    }

    @After
    public void closeScreens() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) d.dismiss();
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).pause().stop().destroy();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The house opened and its Device tab filled from the gateways. */
    protected HomeDetailsActivity openBound() {
        signIn();
        HomeDetailsActivity house = open(bind());
        java.util.function.BooleanSupplier loaded = () -> texts(root(house), R.id.gateway_name_tv).size() == 2
                && texts(root(house), R.id.product_name_tv).size() >= 3;
        for (int round = 0; round < 2 && !loaded.getAsBoolean(); round++) {
            try {
                idleUntil(loaded);
            } catch (AssertionError slowMachine) {
                // a loaded machine: one more round of waiting
            }
        }
        idleUntil(loaded);
        return house;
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

    /** The text of the last toast (the app's toasts are custom views). */
    protected static String toast() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t != null && t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return t == null ? "" : String.join(" ", texts(t.getView(), android.R.id.message).isEmpty() ? allTexts(t.getView()) : texts(t.getView(), android.R.id.message));
    }

    private static List<String> allTexts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(allTexts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** Waits (in real time) for a line of the gateways containing text, seen after line from. */
    protected static void gatewaySays(int from, String text) throws InterruptedException {
        assertTrue(text, lan.await(from, text, 15_000) != null);
    }

    /** What the app answers the mini-program page for this event. */
    protected static String ask(String event, String json) {
        io.dcloud.feature.unimp.DCUniMPJSCallback callback = io.dcloud.feature.sdk.DCUniMPSDK.deliverEvent("__UNI__F86DFCD", event, com.alibaba.fastjson.JSON.parse(json));
        idleUntil(() -> !callback.getAnswers().isEmpty());
        return com.alibaba.fastjson.JSON.toJSONString(callback.getAnswers().get(0));
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
