/*
 * Checks under Robolectric that the app starts from its manifest launcher into the splash screen,
 * asks for consent through a dialog, and then opens login or closes. Every test but one goes
 * through launch(), which first asserts the application class and the launcher component and then
 * creates and sets up the splash. nextScreenAfterSplash then moves the main looper's virtual clock
 * forward and reads which activity the splash started. Saved consent is the "showPrivaty" flag
 * read and written through HDLSDKSPUtils. Other tests check that the cloud SDK language follows
 * the system locale and that the app holds the UDP gateway port.
 */
package com.vallavel.debugtreasure;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.vallavel.debugtreasure.ui.HDLSplashActivity;
import com.vallavel.debugtreasure.ui.login.HDLLoginActivity;
import com.vallavel.linkpm.sdk.HDLLinkPMSdk;
import com.vallavel.linkpm.sdk.utils.HDLSDKSPUtils;
import com.vallavel.sdk.link.core.connect.HDLUdpConnect;
import com.vallavel.sdk.link.socket.SocketPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.BindException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01: the app starts from its manifest (HDLApp, then the launcher) and asks for consent once. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Builds the splash from the real launcher intent, so a manifest that launches another
     * activity fails here; setup() takes the activity through create, start and resume before it
     * is returned.
     */
    private HDLSplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof HDLApp);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HDLSplashActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<HDLSplashActivity> controller = Robolectric.buildActivity(HDLSplashActivity.class, launcher);
        return controller.setup().get();
    }

    private String nextScreenAfterSplash(HDLSplashActivity splash) {
        // Moves the paused main looper 1500 ms ahead in virtual time so tasks the splash posted
        // with a shorter delay run; null means nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // getNextStartedActivity removes the intent it returns, so a second call would see a later
        // start or null.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstStartAsksConsentAndAcceptingOpensLogin() {
        HDLSplashActivity splash = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.button_sure).performClick();
        // The flag must already be stored when the click returns, before any clock advance.
        assertTrue(HDLSDKSPUtils.getBoolean("showPrivaty"));
        assertEquals(HDLLoginActivity.class.getName(), nextScreenAfterSplash(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        HDLSplashActivity splash = launch();
        // Refusal finishes the splash at once, before the clock moves, and leaves the flag false.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(nextScreenAfterSplash(splash));
        assertFalse(HDLSDKSPUtils.getBoolean("showPrivaty"));
    }

    @Test
    public void savedConsentGoesToLoginWithoutDialog() {
        // With the flag stored beforehand, no dialog is created in this test, so getLatestDialog
        // returns null.
        HDLSDKSPUtils.put("showPrivaty", true);
        HDLSplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(HDLLoginActivity.class.getName(), nextScreenAfterSplash(splash));
    }

    @Test
    public void leavingTheSplashBeforeItEndsOpensNothing() {
        HDLSDKSPUtils.put("showPrivaty", true);
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<HDLSplashActivity> controller = Robolectric.buildActivity(HDLSplashActivity.class, launcher).setup();
        // Back press and full teardown happen before the clock advances, so any navigation still
        // pending must not start a screen.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        assertNull(nextScreenAfterSplash(controller.get()));
    }

    @Test
    public void englishSystemTalksEnglishToTheCloud() {
        launch();
        assertFalse(HDLApp.isZh());
        assertEquals("en", HDLLinkPMSdk.getLanguage());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseSystemKeepsChinese() {
        launch();
        assertTrue(HDLApp.isZh());
        assertEquals("cn", HDLLinkPMSdk.getLanguage());
    }

    @Test
    public void appHoldsTheGatewayPortAndASecondBindFails() throws Exception {
        launch();
        // The app bound UDP 8585 when it started: nobody else can.
        assertThrows(BindException.class, () -> new DatagramSocket(new InetSocketAddress("0.0.0.0", HDLUdpConnect.UDP_PORT)));
        // Conflict path: with the port held elsewhere, initUdp gives no socket instead of failing.
        HDLUdpConnect udp = HDLUdpConnect.getInstance();
        // Saves the singleton's socket and a copy of the pool's map so the finally block puts this
        // shared state back as it was.
        Object bound = ReflectionHelpers.getField(udp, "udpSocketBoot");
        Map<String, DatagramSocket> pooled = ReflectionHelpers.getField(SocketPool.getInstance(), "mUdpClientPool");
        Map<String, DatagramSocket> kept = new HashMap<>(pooled);
        // Clearing both makes initUdp attempt a new bind while the socket kept in bound still
        // holds the port, so the bind meets a conflict.
        ReflectionHelpers.setField(udp, "udpSocketBoot", null);
        pooled.clear();
        try {
            assertNull(udp.initUdp());
        } finally {
            pooled.putAll(kept);
            ReflectionHelpers.setField(udp, "udpSocketBoot", bound);
        }
    }
}
