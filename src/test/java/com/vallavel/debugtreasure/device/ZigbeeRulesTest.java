/*
 * These tests check the rules beneath the device jobs without opening a house: ZigBee list
 * assembly, reply matching, scene sid counting, MQTT key choice and LQI icons. Before each test,
 * the shared local gateway list is refilled with a master gw-m and a slave gw-s. Gateway replies
 * are injected through push, which encodes a LinkRequest into a Packet and hands it to
 * LinkMessageDecoder as if it came from the socket. Remote messages go through mqtt(), which
 * encrypts a body with Cloud.aes and passes it to MqttRecvClient.managerMqttMsg. Results land in
 * AtomicReferences, Outcomes or CopyOnWriteArrayLists, and tests wait on them with idleUntil.
 */
package com.vallavel.debugtreasure.device;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallavel.debugtreasure.CloudTestBase;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.gateway.GatewayTestBase;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.project.home.adapter.DeviceListGroupedAdapter;
import com.vallavel.debugtreasure.ui.project.home.bean.DeviceListEntity;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.utils.SPUtils;
import com.vallavel.sdk.link.bean.LinkSceneBean;
import com.vallavel.sdk.link.common.event.EventDispatcher;
import com.vallavel.sdk.link.common.exception.HDLLinkCode;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.core.bean.LinkRequest;
import com.vallavel.sdk.link.core.bean.LinkResponse;
import com.vallavel.sdk.link.core.bean.ZigbeeResponse;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;
import com.vallavel.sdk.link.core.connect.HDLZigbeeConnect;
import com.vallavel.sdk.link.core.protocol.LinkMessageDecoder;
import com.vallavel.sdk.link.core.utils.mqtt.MqttRecvClient;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;
import com.vallavel.sdk.link.socket.bean.Packet;
import com.vallavel.sdk.link.zigbee.HDLLinkLocalZigBee;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;
import com.vallavel.sdk.link.zigbee.callback.ZBDeviceListCallBack;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;

import standin.gateway.Cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the device jobs rest on: ZigBee list assembly and reply matching, sids, remote-mode keys, LQI bands. */
@RunWith(RobolectricTestRunner.class)
public class ZigbeeRulesTest extends CloudTestBase {
    /**
     * Up topic of the master gateway's ZigBee channel; a slave's replies use this topic with
     * /slaveoid/<oid> appended.
     */
    private static final String UP = "/user/gw-m/custom/native/zigbee/up";

    @Before
    public void gateways() {
        // The gateway list belongs to a singleton shared across tests, so it is cleared before the
        // two gateways are added; only gw-m gets master "true".
        List<GatewayBean> list = HDLLinkLocalGateway.getInstance().getGatewayList();
        list.clear();
        for (String id : new String[]{"gw-m", "gw-s"}) {
            GatewayBean g = new GatewayBean();
            g.setOid(id);
            g.setGatewayId(id);
            g.setDevice_mac(id);
            g.setMaster(String.valueOf(id.equals("gw-m")));
            list.add(g);
        }
    }

    /**
     * Any checked exception from encoding or decoding is rethrown as an AssertionError, so the
     * test fails at that point.
     */
    private static void push(String topic, String body) {
        try {
            LinkMessageDecoder.getInstance().read(new Packet(new LinkRequest(topic, body, false).getSendBytes()));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * For example, device(1, 2) gives DeviceInfoRespon with DeviceAddr "D1", DeviceNum 1 and
     * TotalNum 2.
     */
    private static String device(int num, int total) {
        return "DeviceInfoRespon {\"DeviceAddr\":\"D" + num + "\",\"Epoint\":1,\"Data\":{\"DeviceNum\":" + num + ",\"TotalNum\":" + total + "}}";
    }

    /**
     * Starts a list request for the gateway and returns a holder filled with a copy of the devices
     * on success, or with the exception on error.
     */
    private static AtomicReference<Object> list(String oid) {
        AtomicReference<Object> got = new AtomicReference<>();
        HDLLinkLocalZigBee.getInstance().getZigBeeDeviceList(oid, new ZBDeviceListCallBack() {
            @Override
            public void onSuccess(List<ZBDeviceBean> devices) {
                got.set(new ArrayList<>(devices));
            }

            @Override
            public void onError(HDLLinkException e) {
                got.set(e);
            }
        });
        return got;
    }

    @Test
    public void deviceListIsCompleteWhenDeviceNumReachesTotalNumElseItTimesOut() {
        // Two of two replies complete the list, and each device carries the requesting gateway's
        // id as its gatewayMac.
        AtomicReference<Object> two = list("gw-m");
        push(UP, device(1, 2));
        push(UP, device(2, 2));
        idleUntil(() -> two.get() != null);
        assertEquals(2, ((List<?>) two.get()).size());
        assertEquals("gw-m", ((List<ZBDeviceBean>) two.get()).get(0).getGatewayMac());
        AtomicReference<Object> none = list("gw-m");
        // DeviceNum 0 of TotalNum 0 completes at once with an empty list.
        push(UP, device(0, 0));
        idleUntil(() -> none.get() != null);
        assertTrue(((List<?>) none.get()).isEmpty());
        AtomicReference<Object> cut = list("gw-m");
        // One of three replies never reaches the total, so the request ends with the list-failure
        // code once its time runs out.
        push(UP, device(1, 3));
        idleUntil(() -> cut.get() != null);
        assertEquals(HDLLinkCode.HDL_GET_Zigbee_DEVICE_LIST_FAILURE_ERROR.getCode(), ((HDLLinkException) cut.get()).getCode());
    }

    @Test
    public void zigbeeRepliesMatchByTheirTopicAndSlaveRepliesNameTheSlave() {
        GatewayTestBase.Outcome reply = new GatewayTestBase.Outcome();
        List<ZigbeeResponse> seen = new CopyOnWriteArrayList<>();
        HDLZigbeeConnect.getInstance().registerListener(m -> seen.add((ZigbeeResponse) m));
        // The request waits on RemoveDeviceRespon from gw-s, so the rename reply and the message
        // without a topic word do not complete it.
        HDLZigbeeConnect.getInstance().Send("gw-s", "RemoveDeviceRespon", "{}", reply);
        push(UP, "DeviceRenameRespon {\"n\":1}");
        push(UP, "{\"no\":\"topic\"}");
        push(UP + "/slaveoid/gw-s", "RemoveDeviceRespon {\"n\":2}");
        assertEquals("{\"n\":2}", reply.await());
        // The listener receives two responses, the rename and the slave's remove; the topic-less
        // message is not passed on. The second one takes its oid gw-s from the /slaveoid suffix.
        assertEquals(2, seen.size());
        assertEquals("gw-s", seen.get(1).getOid());
        GatewayTestBase.Outcome unknown = new GatewayTestBase.Outcome();
        HDLZigbeeConnect.getInstance().Send("unknown", "RemoveDeviceRespon", "{}", unknown);
        // A gateway id missing from the list fails with the not-exist code instead of sending.
        assertEquals(HDLLinkCode.HDL_GATEWAY_NOT_EXIST.getCode(), ((HDLLinkException) unknown.await()).getCode());
    }

    @Test
    public void setCurrentHomeCountsOnFromTheLastSceneSid() {
        HomeDataEntity home = new HomeDataEntity();
        List<LinkSceneBean> scenes = new ArrayList<>();
        for (String sid : new String[]{"0001011565879801020200010101", "00010115658798010202001A0000"}) {
            LinkSceneBean scene = new LinkSceneBean();
            scene.setSid(sid);
            scenes.add(scene);
        }
        home.setLinkSceneList(scenes);
        HDLHomeDataManager.getInstance().setCurrentHome(home);
        // The saved counter 0x001A matches the hex digits 001A in the last sid of the list.
        assertEquals(0x001A, SPUtils.getInt("sidScene"));
        scenes.get(1).setSid("00010115658798010202000");
        // Once the last sid is cut short, setCurrentHome throws StringIndexOutOfBoundsException.
        assertThrows(StringIndexOutOfBoundsException.class, () -> HDLHomeDataManager.getInstance().setCurrentHome(home));
    }

    @Test
    public void remoteRepliesUseTheHomeKeyOnHomeTopicsElseTheGatewayKeyWithTheKeyAsIv() throws Exception {
        // The unreachable port is deliberate: the test calls managerMqttMsg directly, so it only
        // needs the client instance to exist.
        MqttRecvClient.init(app(), "tcp://127.0.0.1:1", "rules", "u", "p");
        HDLLinkConfig.getInstance().setHomeId("1363358800782790658");
        HDLLinkConfig.getInstance().setAesKey("K0123456789abcde");
        List<LinkResponse> got = new CopyOnWriteArrayList<>();
        EventDispatcher.getInstance().register("/user/+/custom/rules/get_reply", m -> got.add((LinkResponse) m));
        // The reply on the home topic is encrypted with a key other than the configured one, and
        // the one on the gateway topic with the configured key.
        mqtt("/user/1363358800782790658/custom/rules/get_reply", "{\"k\":\"home\"}", "8560972870088533");
        mqtt("/user/gw-m/custom/rules/get_reply", "{\"k\":\"gateway\"}", "K0123456789abcde");
        HDLLinkConfig.getInstance().setAesKey("");
        // After the key is cleared, a gateway-topic reply is not delivered; the assertion expects
        // exactly the first two payloads, in order.
        mqtt("/user/gw-m/custom/rules/get_reply", "{\"k\":\"dropped\"}", "K0123456789abcde");
        idleUntil(() -> got.size() >= 2);
        assertEquals("[{\"k\":\"home\"}, {\"k\":\"gateway\"}]", got.stream().map(LinkResponse::getData).collect(java.util.stream.Collectors.toList()).toString());
    }

    private static android.app.Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /**
     * Encrypts the body under the given key and passes it to the client as though it had arrived
     * on that topic.
     */
    private static void mqtt(String topic, String body, String key) throws Exception {
        MqttRecvClient.getInstance().managerMqttMsg(topic, new MqttMessage(Cloud.aes(Cipher.ENCRYPT_MODE, body.getBytes(StandardCharsets.UTF_8), key)));
    }

    @Test
    public void signalIsStrongFromSixtyPercentMediumFromThirtyOrAllMediumElseWeak() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZBDeviceBean device = com.alibaba.fastjson.JSON.parseObject(
                "{\"DeviceAddr\":\"D1\",\"Epoint\":1,\"gatewayMac\":\"gw-m\",\"Data\":{\"IsOnline\":1,\"ModelIdentifier\":\"X\"}}", ZBDeviceBean.class);
        List<DeviceListEntity> groups = new ArrayList<>();
        groups.add(new DeviceListEntity("gateways", 0));
        groups.add(new DeviceListEntity("devices", 1));
        groups.get(1).setZbDeviceList(new ArrayList<>(List.of(device)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new DeviceListGroupedAdapter(activity, groups));
        activity.setContentView(list);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The last child is the device row under the second group, and its signal icon is watched
        // through every round.
        View row = list.getChildAt(list.getChildCount() - 1);
        ImageView icon = row.findViewById(R.id.signal_icon_iv);
        // tables[t] and icons[t] pair by index; for example, the table 200, 170, 100 expects
        // signalqiang.
        int[][] tables = {{100, 90, 200, 10}, {200, 170, 100}, {100, 10, 20, 200}, {100, 120}, {81, 0, 10, 161}};
        int[] icons = {R.drawable.signalzhong, R.drawable.signalqiang, R.drawable.signalruo, R.drawable.signalzhong, R.drawable.signalruo};
        for (int t = 0; t < tables.length; t++) {
            row.findViewById(R.id.swipe_replace_btn).performClick();
            StringBuilder rows = new StringBuilder();
            // Builds the TableList entries, so 100, 120 becomes {"LQI":100},{"LQI":120}, sent with
            // ReturnNum 2.
            for (int q : tables[t]) rows.append(rows.length() == 0 ? "" : ",").append("{\"LQI\":").append(q).append('}');
            push(UP, "Lqi/GetDeviceLqi_Respon {\"DeviceAddr\":\"D1\",\"Data\":{\"Result\":0,\"ReturnNum\":" + tables[t].length + ",\"TableList\":[" + rows + "]}}");
            // t changes with each round, so the expected id is copied into a local that the lambda
            // can capture.
            int want = icons[t];
            idleUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == want);
        }
    }
}
