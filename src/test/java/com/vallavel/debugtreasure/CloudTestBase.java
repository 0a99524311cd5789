package com.vallavel.debugtreasure;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.user.bean.HDLLoginBean;
import com.vallavel.linkpm.sdk.user.callback.ILoginCallBack;
import com.vallavel.linkpm.sdk.HDLLinkPMSdk;
import com.vallavel.linkpm.sdk.user.bean.HDLUserRegionBean;
import com.vallavel.linkpm.sdk.user.callback.IRegionByAccountCallBack;
import com.vallavel.linkpm.sdk.utils.HDLSDKSPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.cloud.CloudServer;
import standin.cloud.Seed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests whose app talks to the cloud stand-in: it starts before the app reads its settings, which
 * point the region and the document pages at it. Each test is a fresh start of the app's process:
 * the SDK's user singleton and sticky events of the last test are dropped.
 */
public abstract class CloudTestBase {
    protected static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.start(0, null);
        System.setProperty("hdl.region.url", cloud.url());
        System.setProperty("hdl.docs.url", cloud.url() + "/files");
        System.setProperty("hdl.vendor.docs.url", cloud.url() + "/files");
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        cloud.stop();
    }

    @Before
    public void device() {
        // A device has an id; the app reads it from System's settings, where Android still answers it.
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e7b21d4a8");
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e7b21d4a8");
        HDLSDKSPUtils.put("showPrivaty", true);
    }

    @After
    public void endProcess() {
        ReflectionHelpers.setStaticField(HDLLinkPMUser.class, "instance", null);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Runs the main looper, in real time too, until the condition holds (HTTP answers come on other threads). */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the seeded installer in through the SDK, as the login screen does (region lookup, then login). */
    protected static void logIn(String password) {
        AtomicReference<Object> region = new AtomicReference<>();
        HDLLinkPMUser.getInstance().regionByAccount(Seed.PHONE, new IRegionByAccountCallBack() {
            @Override
            public void onSuccess(HDLUserRegionBean bean) {
                HDLLinkPMSdk.edit_USER_REGIONURL_ONLINE(bean.getRegionUrl());
                region.set(bean);
            }

            @Override
            public void onFailure(HDLException e) {
                region.set(e);
            }
        });
        idleUntil(() -> region.get() != null);
        Object outcome = loginOutcome(password);
        assertTrue(String.valueOf(outcome), outcome instanceof HDLLoginBean);
    }

    /** The installer's password login: the login bean, or the HDLException it is refused with. */
    protected static Object loginOutcome(String password) {
        AtomicReference<Object> result = new AtomicReference<>();
        HDLLinkPMUser.getInstance().loginByPassword(Seed.PHONE, password, new ILoginCallBack() {
            @Override
            public void onSuccess(HDLLoginBean bean) {
                result.set(bean);
            }

            @Override
            public void onFailure(HDLException e) {
                result.set(e);
            }
        });
        idleUntil(() -> result.get() != null);
        return result.get();
    }

    /** Starts the activity the app asked for last (null if it asked for none). */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return null;
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertTrue("no view " + id, v != null);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
