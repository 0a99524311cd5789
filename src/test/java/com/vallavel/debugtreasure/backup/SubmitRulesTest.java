package com.vallavel.debugtreasure.backup;

import com.vallavel.debugtreasure.ProjectTestBase;
import com.vallavel.debugtreasure.manager.HDLSubmitDataToCloudManager;
import com.vallavel.debugtreasure.ui.project.home.bean.RoomBean;
import com.vallavel.debugtreasure.ui.workbench.bean.DataBackupBean;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.sdk.link.bean.LinkOidBean;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.debugtreasure.manager.callback.ICompleteConfigCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

/** HDLSubmitDataToCloudManager (J49's upload): the home, then the gateway, then the house's lists; a failure stops the chain. */
@RunWith(RobolectricTestRunner.class)
public class SubmitRulesTest extends ProjectTestBase {
    private static final String HOME = "1700000000000000016";

    @Test
    public void theHomeAndGatewayGoFirstAndAFailedBindStopsTheRest() {
        assertEquals("ok", upload("a4c138000011"));
        idleUntil(() -> steps().size() == 4);
        List<String> first = steps();
        assertEquals(List.of("home H added", "gateway bound"), first.subList(0, 2));
        assertEquals(java.util.Set.of("home H homeOids", "home H homeRooms"), new java.util.HashSet<>(first.subList(2, 4)));

        assertEquals(-10, upload("a4c1380000ff")); // a gateway the cloud does not know: the home exists (10409), the bind fails
        assertEquals(first, steps()); // and nothing follows
    }

    /** Uploads the house with that master, a device and a room; "ok" or the failure's code. */
    private static Object upload(String mac) {
        GatewayBean master = new GatewayBean();
        master.setDevice_mac(mac);
        master.setDevice_name("Gateway 1");
        master.setMaster("true");
        LinkOidBean device = new LinkOidBean();
        device.setOid("zbA10101");
        RoomBean room = new RoomBean();
        room.setName("Hall");
        DataBackupBean house = new DataBackupBean();
        house.setHouseId(HOME);
        house.setHouseName("Riverside Office");
        house.setmGatewayList(new ArrayList<>(List.of(master)));
        house.setmLinkOidList(new ArrayList<>(List.of(device)));
        house.setmRoomList(new ArrayList<>(List.of(room)));
        AtomicReference<Object> end = new AtomicReference<>();
        new HDLSubmitDataToCloudManager(RuntimeEnvironment.getApplication()).completeDebugging(house, new ICompleteConfigCallback() {
            @Override
            public void onProgress(int percent) {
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
        idleUntil(() -> end.get() != null);
        return end.get();
    }

    /** What the cloud did for the house, in order (a bound gateway without its id). */
    private static List<String> steps() {
        List<String> steps = new ArrayList<>();
        for (String line : cloud.log()) {
            if (line.contains(HOME)) steps.add(line.replace(HOME, "H").replaceAll(": .*$", "").replaceAll("^gateway \\w+ bound.*", "gateway bound"));
        }
        return steps;
    }
}
