/*
 * Drives HDLCompleteDebugManager.completeDebugging directly, and through the device-choice screen
 * once, then checks what the chain reports and what reaches the cloud. house() builds a
 * HomeDataEntity and makes it the current home of the HDLHomeDataManager singleton. complete()
 * runs the chain and spins the looper until a success or failure callback arrives. steps() reads
 * back the cloud log for this home only. Tests seed cloud tables before a run or read them
 * afterwards, and the offline case removes the active network before submitting.
 */
package com.vallavel.debugtreasure.complete;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.vallavel.debugtreasure.ProjectTestBase;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.HDLCompleteDebugManager;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.manager.callback.ICompleteConfigCallback;
import com.vallavel.debugtreasure.ui.project.chooseDeviceToOnPro.ChooseDeviceToOnProActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.ui.project.home.dialog.DebuggingCompletedDialog;
import com.vallavel.debugtreasure.utils.HomeFileUtils;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.sdk.link.bean.LinkCreateSceneFunctionBean;
import com.vallavel.sdk.link.bean.LinkSceneBean;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** HDLCompleteDebugManager's chain against the cloud stand-in: its order, 10409 and 10510, its stop at the first failure; and the offline completion. */
@RunWith(RobolectricTestRunner.class)
public class CompleteRulesTest extends ProjectTestBase {
    /**
     * Every cloud log line that steps() keeps must contain this id; the offline test saves its
     * local house file under the same id.
     */
    private static final String HOME = "1700000000000000016";
    /**
     * This MAC is used as the master here, is seeded into homeGateways, and is expected in the
     * bind log lines.
     */
    private static final String GATEWAY = "a4c138000011";

    /** The house as the app keeps it, with the stand-in's first gateway as master (or none). */
    private static HomeDataEntity house(boolean withMaster) {
        HomeDataEntity home = new HomeDataEntity(HOME, "Riverside Office", "Riverside Office", "", "");
        // Without a master the gateway list stays empty, which the no-master test uses to make the
        // chain fail after the home step.
        if (withMaster) {
            GatewayBean master = new GatewayBean();
            master.setDevice_mac(GATEWAY);
            master.setDevice_name("Gateway 1");
            master.setGatewayType("AGATEWAY");
            master.setMaster("true");
            home.getGatewayList().add(master);
        }
        // This replaces the singleton's current home, so each call overrides whatever an earlier
        // test in the same JVM left there.
        HDLHomeDataManager.getInstance().setCurrentHome(home);
        return home;
    }

    /** Runs the chain; returns the progress it reported and, last, "ok" or the failure's code. */
    private static List<Object> complete(HomeDataEntity home) {
        // Progress values are recorded in call order, and the terminal value is appended after
        // them, so a single list comparison checks both the steps and the outcome.
        List<Object> seen = new ArrayList<>();
        // The anonymous callback can only capture effectively final locals, so the result goes
        // into this holder; it stays null until onSuccess or onFailure fires.
        AtomicReference<Object> end = new AtomicReference<>();
        new HDLCompleteDebugManager(RuntimeEnvironment.getApplication()).completeDebugging(home, new ICompleteConfigCallback() {
            @Override
            public void onProgress(int progress) {
                seen.add(progress);
            }

            @Override
            public void onSuccess() {
                end.set("ok");
            }

            @Override
            public void onFailure(HDLException e) {
                end.set(e.getCode());
            }
        });
        // The chain reports asynchronously, so reading end before this wait could see null; the
        // wait runs the looper until a terminal callback has set it.
        idleUntil(() -> end.get() != null);
        seen.add(end.get());
        return seen;
    }

    /** What the stand-in did for the house, in order. */
    private static List<String> steps() {
        List<String> steps = new ArrayList<>();
        for (String line : cloud.log()) {
            // Keeps only lines naming this home, writes the id as H and drops a trailing colon
            // with digits. For example, "home 1700000000000000016 homeRooms: 3" becomes "home H
            // homeRooms", so the trailing number never affects the comparison.
            if (line.contains(HOME)) steps.add(line.replace(HOME, "H").replaceAll(": \\d+$", ""));
        }
        return steps;
    }

    @Test
    public void theChainRunsInOrderAndAgainOnAHomeThatExists() {
        // A full run reports ten progress values, from 0 up to a repeated 100, then "ok"; the
        // second run must report the same eleven entries.
        List<Object> firstRun = List.of(0, 10, 20, 30, 40, 50, 65, 80, 100, 100, "ok");
        assertEquals(firstRun, complete(house(true)));
        // These are the writes after the home step, in the order the chain must make them: the
        // gateway binding, then rooms, oids, functions, scenes, logics and securities.
        List<String> writes = List.of("gateway " + GATEWAY + " bound to home H", "home H homeRooms", "home H homeOids",
                "home H homeFunctions", "home H homeScenes", "home H homeLogics", "home H homeSecurities");
        // The list is mutable so the second run's writes can be appended at the end; across both
        // runs the home is added only once.
        List<String> once = new ArrayList<>(List.of("home H added: Riverside Office"));
        once.addAll(writes);
        assertEquals(once, steps());
        assertEquals(firstRun, complete(house(true))); // 10409: the home exists, the chain goes on
        once.addAll(writes);
        assertEquals(once, steps());
    }

    @Test
    public void aGatewayBoundToAnotherHomeIsForceBound() {
        JsonObject elsewhere = new JsonObject();
        elsewhere.addProperty("gatewayId", GATEWAY);
        elsewhere.addProperty("mac", GATEWAY);
        elsewhere.addProperty("homeId", "1700000000000000001");
        // The gateway is seeded as bound to a different home id, so the chain meets an existing
        // binding when it binds.
        cloud.table("homeGateways").put(GATEWAY, elsewhere);
        // Index 10 is the terminal entry of a full eleven-entry run.
        assertEquals("ok", complete(house(true)).get(10));
        assertTrue(steps().contains("gateway " + GATEWAY + " force bound to home H"));
        // After the force bind, the gateway's row points at this home instead of the seeded one.
        assertEquals(HOME, cloud.table("homeGateways").get(GATEWAY).get("homeId").getAsString());
        assertEquals(GATEWAY, cloud.table("homeFunctions").get(HOME).get("gatewayId").getAsString()); // the functions name the force-bound gateway
    }

    @Test
    public void aSecondCompletionSendsEachSceneImageOnce() {
        HomeDataEntity home = house(true);
        LinkSceneBean scene = new LinkSceneBean();
        scene.getDetailInfo().setSid("s1");
        scene.getDetailInfo().getFunctions().add(new LinkCreateSceneFunctionBean());
        home.getLinkSceneList().add(scene);
        // The same HomeDataEntity instance is passed to both runs, so the second run starts from
        // the house as the first run left it.
        complete(home);
        assertEquals("ok", complete(home).get(10)); // run again, e.g. after a failed attempt
        JsonObject sent = cloud.table("homeScenes").get(HOME).getAsJsonArray("scenes").get(0).getAsJsonObject();
        // After two runs there is exactly one image entry, so the second run must not add a copy
        // of the first run's entry.
        assertEquals(1, sent.getAsJsonArray("imageBeans").size());
    }

    @Test
    public void withNoMasterGatewayTheChainStopsAfterTheHome() {
        // Progress stops at 10, and the failure code -10 is the last entry.
        assertEquals(List.of(0, 10, -10), complete(house(false)));
        assertEquals("You have not set a master gateway", CompleteTestBase.iconToast());
        // Only the home creation reached the cloud; no gateway bind and no data writes followed.
        assertEquals(List.of("home H added: Riverside Office"), steps());
    }

    @Test
    public void offlineCompletionOnlyShowsTheInfoDialog() {
        // The house is saved to a local file under this id, which is the same id passed below as
        // the houseId extra.
        HomeFileUtils.setHomeId(HOME);
        house(true).saveHome();
        Context app = RuntimeEnvironment.getApplication();
        // With no active network reported, the submit below is made while offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ChooseDeviceToOnProActivity choose = Robolectric.buildActivity(ChooseDeviceToOnProActivity.class,
                new Intent(app, ChooseDeviceToOnProActivity.class).putExtra("houseId", HOME)).setup().get();
        choose.findViewById(R.id.submit_tv).performClick();
        // The looper is spun until the completion dialog is the latest one shown.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DebuggingCompletedDialog);
        assertEquals("Completed offline", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title_tv)).getText().toString());
        // Nothing for this home reached the cloud log, so the dialog is the only effect checked.
        assertEquals(List.of(), steps());
    }
}
