/*
 * Provides shared setup for tests that talk to the two LAN gateways. Class-level setup starts one
 * `lan` for all tests of a class and sets system properties for the gateways' secrets, derived
 * from the cloud, and for the access point host; every test then rejoins Installer-WiFi. `search`
 * runs the app's LAN gateway search for a home through an `Outcome`, which implements several
 * callback interfaces, records whichever callback fires, and waits with the looper running until
 * one does.
 */
package com.vallavel.debugtreasure.gateway;

import android.app.Application;

import com.vallavel.debugtreasure.CloudTestBase;
import com.vallavel.sdk.link.common.exception.HDLLinkCode;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.callback.GatewayCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.core.connect.HDLConnectHelper;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.cloud.GatewayRoutes;
import standin.gateway.Netns;

/** Tests whose app talks to the two stand-in gateways, in their own network namespace, with the phone on their Wi-Fi. */
public abstract class GatewayTestBase extends CloudTestBase {
    protected static Netns lan;
    protected Application app;

    @BeforeClass
    public static void startGateways() throws Exception {
        // Set before `Netns.start`, so the value is in place when the LAN starts.
        System.setProperty("standin.local.secrets", GatewayRoutes.localSecrets(cloud));
        lan = Netns.start(null, null);
        // The access point host is the second gateway, the one j23 in GatewayJobsTest expects to
        // receive the home Wi-Fi.
        System.setProperty("hdl.gateway.ap.host", lan.gatewayIps[1]);
    }

    @AfterClass
    public static void stopGateways() {
        lan.close();
    }

    @Before
    public void joinWifi() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test starts back on Installer-WiFi, since tests such as j22 switch the network or
        // drop it.
        lan.wifi(app, "Installer-WiFi");
    }

    /** Searches the LAN as the app does for homeId; returns the gateways found, or the error. */
    protected static Object search(String homeId, boolean unbound) {
        Outcome result = new Outcome();
        HDLLinkLocalGateway.getInstance().refreshGatewayByHome(homeId, unbound, result);
        return result.await();
    }

    /** What one request or search ended with: the answer, the gateways, or the error. */
    public static class Outcome implements HDLLinkCallBack, GatewayCallBack, HDLConnectHelper.HdlSocketListener,
            com.vallavel.sdk.link.core.callback.ZigbeeCallBack {
        /**
         * Null means no callback has fired yet; a later callback overwrites an earlier one, and
         * the atomic reference makes a value set on another thread visible to `await`.
         */
        final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public void onSuccess(String s) {
            value.set(s);
        }

        @Override
        public void onSuccess(List<GatewayBean> list) {
            value.set(list);
        }

        @Override
        public void onError(HDLLinkException e) {
            value.set(e);
        }

        @Override
        public void onSucceed(Object o) {
            value.set(o);
        }

        @Override
        public void onFailure(HDLLinkCode code) {
            value.set(code);
        }

        /**
         * Returns whatever was recorded: a `String`, a gateway list, an `HDLLinkException`, an
         * `HDLLinkCode` or another object, so callers must check the type.
         */
        public Object await() {
            idleUntil(() -> value.get() != null);
            return value.get();
        }
    }
}
