/*
 * Checks the rules behind the Room, Scene, Automation and Security tabs without a gateway. The sid
 * builders are checked first from an empty house, then from a current home holding existing sids.
 * RoomListFragment turns a flat room list into floors with their rooms. LogicListAdapter and
 * SecurityListAdapter are checked for what each row shows for given JSON. Adapters are bound to a
 * RecyclerView set as the activity's content and read after idling the main looper.
 */
package com.vallavel.debugtreasure.device;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallavel.debugtreasure.CloudTestBase;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.project.home.RoomListFragment;
import com.vallavel.debugtreasure.ui.project.home.adapter.LogicListAdapter;
import com.vallavel.debugtreasure.ui.project.home.adapter.SecurityListAdapter;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.ui.project.home.bean.RoomBean;
import com.vallavel.debugtreasure.ui.project.home.bean.RoomListEntity;
import com.vallavel.debugtreasure.utils.SidLogicManageUtils;
import com.vallavel.debugtreasure.utils.SidSceneManageUtils;
import com.vallavel.debugtreasure.utils.SidSecurityManageUtils;
import com.vallavel.sdk.link.bean.LinkLogicBean;
import com.vallavel.sdk.link.bean.LinkRoomBindBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the Room, Scene, Automation and Security tabs rest on: sids, the floor and room tree, the enable and arm states shown. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest extends CloudTestBase {

    @Test
    public void sidsCarryTheirTypeBytesAndCountOnFromTheLastSidTheGatewayHolds() {
        // The three builders are paired by index with the type bytes in types.
        List<Supplier<String>> builders = List.of(SidSceneManageUtils::getSid, SidLogicManageUtils::getSid, SidSecurityManageUtils::getSid);
        String[] types = {"0A0A01", "161501", "171401"};
        long now = System.currentTimeMillis() / 1000;
        // Each sid is 28 characters long: 6 fixed characters, 8 hex characters of epoch seconds,
        // the 6 type characters, a 4-character counter starting at 0001, then 0000.
        for (int i = 0; i < 3; i++) {
            String first = builders.get(i).get();
            assertEquals(28, first.length());
            assertEquals("030105", first.substring(0, 6));
            // The hex time field must lie within a minute of now, which tolerates a slow run.
            assertTrue(Math.abs(Long.parseLong(first.substring(6, 14), 16) - now) < 60);
            assertEquals(types[i] + "00010000", first.substring(14));
            // A second call from the same builder moves the counter, at characters 20 to 24, on to
            // 0002.
            assertEquals("0002", builders.get(i).get().substring(20, 24));
        }
        HomeDataEntity home = new HomeDataEntity();
        // The counter is read at characters 20 to 24 of each sid: "002A" here and "00FF" in the
        // security sid.
        home.setLinkLogicList(JSON.parseArray("[{\"sid\":\"03010565879801161501002A0000\"}]", LinkLogicBean.class));
        home.setmLinkSecurityList(JSON.parseArray("[{\"sid\":\"0301056587980117140100FF0000\"}]", LinkLogicBean.class));
        HDLHomeDataManager.getInstance().setCurrentHome(home);
        // The next counter is the held one plus one in hex: 0x002A gives 002B, and 0x00FF gives
        // 0100.
        assertEquals("002B", SidLogicManageUtils.getSid().substring(20, 24));
        assertEquals("0100", SidSecurityManageUtils.getSid().substring(20, 24));
        // This home holds no scene sid, and the scene counter goes on from the 0002 issued above.
        assertEquals("0003", SidSceneManageUtils.getSid().substring(20, 24));
    }

    @Test
    public void roomListGroupsRoomsUnderTheirFloorWithTheirDeviceCountAndAnAddPlaceholder() {
        HomeDataEntity home = new HomeDataEntity();
        // The input mixes floors and rooms out of order, and includes a room whose parent "gone"
        // is not in the list.
        home.setRoomList(JSON.parseArray("[{\"uid\":\"r0\",\"name\":\"Loft\",\"roomType\":\"ROOM\",\"parentId\":\"f2\"},"
                + "{\"uid\":\"f1\",\"name\":\"Ground\",\"roomType\":\"FLOOR\",\"parentId\":\"\"},"
                + "{\"uid\":\"r1\",\"name\":\"Hall\",\"roomType\":\"ROOM\",\"parentId\":\"f1\"},"
                + "{\"uid\":\"f2\",\"name\":\"Top\",\"roomType\":\"FLOOR\",\"parentId\":\"\"},"
                + "{\"uid\":\"rx\",\"name\":\"Lost\",\"roomType\":\"ROOM\",\"parentId\":\"gone\"},"
                + "{\"uid\":\"r2\",\"name\":\"Bath\",\"roomType\":\"ROOM\",\"parentId\":\"f1\"}]", RoomBean.class));
        // The bind for r1 has two functions, which becomes Hall's device count.
        home.setRoomBindList(JSON.parseArray("[{\"uid\":\"r1\",\"functions\":[{\"sid\":\"a\"},{\"sid\":\"b\"}],\"scenes\":[]}]", LinkRoomBindBean.class));
        HDLHomeDataManager.getInstance().setCurrentHome(home);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        host.setId(R.id.home_content);
        activity.setContentView(host);
        RoomListFragment rooms = new RoomListFragment();
        // The fragment is attached with commitNow, so getRoomListEntity runs on a fragment that is
        // already added.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.home_content, rooms).commitNow();

        List<RoomListEntity> tree = rooms.getRoomListEntity(home.getRoomList());
        // Floors appear in input order, Ground before Top, even though Top's room Loft comes first
        // in the input.
        assertEquals(List.of("Ground", "Top"), tree.stream().map(g -> g.getFloorBean().getName()).collect(Collectors.toList()));
        List<RoomBean> ground = tree.get(0).getRoomList();
        // Ground's rooms keep input order and end with a placeholder named "+ " and the add
        // string.
        assertEquals(List.of("Hall", "Bath", "+ " + activity.getString(R.string.add)), ground.stream().map(RoomBean::getName).collect(Collectors.toList()));
        assertEquals(2, ground.get(0).getDevicesNumber());
        // The placeholder is the entry flagged as the end of the floor's list.
        assertTrue(ground.get(2).getIsEnd());
        // Loft is placed under Top by its parentId.
        assertEquals("Loft", tree.get(1).getRoomList().get(0).getName());
    }

    @Test
    public void logicRowsShowTheirCycleAndSwitchAndSecurityRowsArmedOnlyForEnable() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LogicListAdapter logic = new LogicListAdapter(null);
        RecyclerView logicList = list(activity, logic);
        // "9" is not a weekday shown, and week values keep their given order: 3 before 1.
        logic.setList(JSON.parseArray("[{\"name\":\"a\",\"enable\":\"true\",\"detailInfo\":{\"cycle\":{\"type\":\"week\",\"value\":[\"3\",\"1\",\"9\"]}}},"
                + "{\"name\":\"b\",\"enable\":\"false\",\"detailInfo\":{\"cycle\":{\"type\":\"mon\",\"value\":[\"1\",\"15\"]}}},"
                + "{\"name\":\"c\",\"detailInfo\":{\"cycle\":{\"type\":\"once\",\"value\":[]}}}]", LinkLogicBean.class));
        List<String> cycles = texts(logicList, R.id.logic_cycle_tv);
        String day = activity.getString(R.string.logic_cycle_mon_desc);
        // The expected texts are: week days joined with "、 " inside brackets, month days each
        // followed by the day suffix, and a plain label for once.
        assertEquals(List.of(activity.getString(R.string.logic_cycle_week) + "(" + activity.getString(R.string.logic_cycle_week3) + "、 " + activity.getString(R.string.logic_cycle_week1) + ")",
                activity.getString(R.string.logic_cycle_mon) + "(1" + day + "、 15" + day + ")", activity.getString(R.string.logic_cycle_once)), cycles);
        // Only enable "true" gives the open icon; both "false" and a missing enable give the close
        // icon.
        assertEquals(List.of(R.drawable.ic_open, R.drawable.ic_close, R.drawable.ic_close), icons(logicList));

        SecurityListAdapter security = new SecurityListAdapter();
        RecyclerView securityList = list(activity, security);
        // Row c has status "enable" at the top level but no detailInfo status.
        security.setList(JSON.parseArray("[{\"name\":\"a\",\"status\":\"enable\",\"detailInfo\":{\"status\":\"enable\"}},"
                + "{\"name\":\"b\",\"detailInfo\":{\"status\":\"disable\"}},{\"name\":\"c\",\"status\":\"enable\",\"detailInfo\":{}}]", LinkLogicBean.class));
        String armed = activity.getString(R.string.indefense);
        String disarmed = activity.getString(R.string.disarming);
        // Only a detailInfo status of "enable" shows as armed, so c is disarmed like b.
        assertEquals(List.of(armed, disarmed, disarmed), texts(securityList, R.id.status_tv));
    }

    private static RecyclerView list(FragmentActivity activity, BaseQuickAdapter<?, ?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The list is set as the content view so that rows are laid out and can be counted as
        // children.
        activity.setContentView(list);
        return list;
    }

    private static List<String> texts(RecyclerView list, int id) {
        // Idling the main looper lets the adapter bind and lay out its rows before they are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((android.widget.TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    /** The image each row's switch was given (the resource Glide was asked to load). */
    private static List<Object> icons(RecyclerView list) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Object request = list.getChildAt(i).findViewById(R.id.enable_status_iv).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            // The request stored in Glide's view tag keeps the loaded resource id in its model
            // field, which is read by reflection.
            out.add(org.robolectric.util.ReflectionHelpers.getField(request, "model"));
        }
        return out;
    }
}
