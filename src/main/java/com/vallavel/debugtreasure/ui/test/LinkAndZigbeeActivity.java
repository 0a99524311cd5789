/*
 * A test screen that drives the local link and Zigbee SDK by hand, one tap per call. onCreate
 * fills the shared HDLLinkConfig with home, gateway and device details, shows whether the app is
 * already certified, and registers a listener for every topic. It then fills a RecyclerView with
 * one entry per SDK call. A tap switches on the entry's stored index, not its position, and most
 * entries run one SDK request and show the outcome in the status and response text views. Device
 * control, scene control and the raw send entries share the isOn flag and flip it each time.
 * onDestroy removes the listeners this screen registered.
 */
package com.vallavel.debugtreasure.ui.test;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.project.home.bean.RoomBean;
import com.vallavel.debugtreasure.ui.test.device.DevicesListActivity;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.bean.LinkFunctionBean;
import com.vallavel.sdk.link.bean.LinkOidBean;
import com.vallavel.sdk.link.bean.LinkRoomBean;
import com.vallavel.sdk.link.bean.LinkRoomBindBean;
import com.vallavel.sdk.link.bean.LinkSceneBean;
import com.vallavel.sdk.link.bean.LinkStatusBean;
import com.vallavel.sdk.link.common.event.EventListener;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.IdUtils;
import com.vallavel.sdk.link.common.utils.IpUtils;
import com.vallavel.sdk.link.common.utils.gson.GsonConvert;
import com.vallavel.sdk.link.core.bean.LinkResponse;
import com.vallavel.sdk.link.core.bean.ZigbeeResponse;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.bean.request.AuthenticateRequest;
import com.vallavel.sdk.link.core.bean.request.DeviceControlRequest;
import com.vallavel.sdk.link.core.bean.response.BaseLocalResponse;
import com.vallavel.sdk.link.gateway.bean.GatewaySearchBean;
import com.vallavel.sdk.link.core.callback.GatewayCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkResponseCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkTCallBack;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;
import com.vallavel.sdk.link.core.connect.HDLUdpConnect;
import com.vallavel.sdk.link.core.connect.HDLZigbeeConnect;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;
import com.vallavel.sdk.link.zigbee.HDLLinkLocalZigBee;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;
import com.vallavel.sdk.link.zigbee.callback.ZBDeviceListCallBack;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LinkAndZigbeeActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    /**
     * Shows the payload a request returns, or the message of its HDLLinkException.
     */
    private TextView responseTv;
    /**
     * Short status line: what is in progress, or whether it succeeded.
     */
    private TextView tv;
    private RecyclerView rv;

    /**
     * Kept so onDestroy can pass this same instance back to removeAllTopicsListener.
     */
    private EventListener allTopicsListener;
    /**
     * Null until the Zigbee entry is first tapped; unregisterZigbeeData returns early while it is
     * null.
     */
    private EventListener zigBeeEventListener;
    /**
     * Shared on/off flag flipped by controlDecide, controlScene and getPropertyDownBodyStr, so
     * these entries alternate together. Starting from false, tapping device control sends on; a
     * following scene control tap flips the flag back to false and triggers the second scene id.
     */
    boolean isOn;
    private DemoAdapter demoAdapter;
    /**
     * Sid that the attribute read, status read, device control and raw send entries all target.
     */
    private String testLightSid = "000102FE06205AFF020100090000";

    /**
     * Undoes the registrations made in onCreate and in registerZigbeeData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeAllTopicsListener();
        unregisterZigbeeData();
    }

    /**
     * Writes the home id, gateway id and local secret into the HDLLinkConfig singleton.
     * searchAllGateway and the raw send and Zigbee methods read the ids back from it, so this runs
     * first in onCreate.
     */
    private void initHomeInfo() {
        HDLLinkConfig.getInstance().setHomeId("1472822294656696322");
        HDLLinkConfig.getInstance().setGatewayId("0C810579C7B32D39");
        HDLLinkConfig.getInstance().setLocalSecret("YOUR_LOCAL_SECRET");
    }

    /**
     * Order matters here. The config is filled before checkIfCertified and before any entry can
     * read the gateway id. The topic listener is registered before the list exists, so replies to
     * any tap reach handleLinkResponse.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_main);
        responseTv = findViewById(R.id.response_tv);
        tv = findViewById(R.id.state_tv);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        initHomeInfo();
        checkIfCertified();
        initDeviceInfo();
        registerAllTopicsListener();
        // The permission launcher is registered while onCreate runs, because the activity result
        // API needs registration before the activity is started.
        ActivityResultLauncher<String[]> requestMultiplePermissions =registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {

            }
        });
        // Asks for both storage permissions on every creation of the screen; the callback above
        // does nothing with the granted map.
        requestMultiplePermissions.launch(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});

        // Each entry pairs a label with the index the click handler switches on. The second entry
        // carries 13, so display order and index differ, and a new entry needs an unused index
        // rather than the next position.
        List<DemoBean> demo = new ArrayList<>();
        demo.add(new DemoBean("入网认证", 0));
        demo.add(new DemoBean( "搜索当前住宅网关及未配置网关", 13));
        demo.add(new DemoBean( "搜索指定网关是否在线", 1));
        demo.add(new DemoBean("获取功能列表", 2));
        demo.add(new DemoBean("功能属性读取", 3));
        demo.add(new DemoBean("设备控制", 4));
        demo.add(new DemoBean("读取状态", 5));
        demo.add(new DemoBean("获取场景列表", 6));
        demo.add(new DemoBean("场景控制", 7));
        demo.add(new DemoBean("设备功能列表", 8));
        demo.add(new DemoBean("UDP发送", 9));
        demo.add(new DemoBean("TCP发送", 10));
        demo.add(new DemoBean("UDP发送，带重发带回调", 11));
        demo.add(new DemoBean("TCP发送，带重发带回调", 12));
        demo.add(new DemoBean("获取原生设备列表", 14));
        demo.add(new DemoBean("监听Zigbee所有原生数据", 15));
        demo.add(new DemoBean("获取房间列表", 16));
        demo.add(new DemoBean("获取房间绑定关系列表", 17));
        demo.add(new DemoBean("获取Oid列表", 18));

        demoAdapter = new DemoAdapter(demo);
        rv.setAdapter(demoAdapter);
        demoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the bean back from the adapter so its index, not the tapped position,
                // picks the action; an index with no case does nothing.
                DemoBean item = (DemoBean) adapter.getItem(position);
                switch (item.getIndex()) {
                    case 0:
                        sendAuthenticateRequest();
                        break;
                    case 1:
                        searchGatewayBroadcast();
                        break;
                    case 2:
                        getFunctionList();
                        break;
                    case 3:
                        getFunctionAttribute();
                        break;
                    case 4:
                        controlDecide();
                        break;
                    case 5:
                        propertyRead();
                        break;
                    case 6:
                        getSceneList();
                        break;
                    case 7:
                        controlScene();
                        break;
                    case 8:
                        startDevicesListActivity();
                        break;
                    case 9:
                        udpSend();
                        break;
                    case 10:
                        tcpSend();
                        break;
                    case 11:
                        udpSendWithCallback();
                        break;
                    case 12:
                        tcpSendWithCallback();
                        break;
                    case 13:
                        searchAllGateway();
                        break;
                    case 14:
                        getZigbeeDeviceList();
                        break;
                    case 15:
                        registerZigbeeData();
                        break;
                    case 16:
                        getRoomList();
                        break;
                    case 17:
                        getRoomBindList();
                        break;
                    case 18:
                        getOidList();
                        break;
                }
            }
        });

    }


    /**
     * Short toast on this activity, used to echo the certification state.
     */
    public void showToast(String msg) {
        android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the SDK once whether certification already happened, then shows the answer both as a
     * toast and in the status view.
     */
    void checkIfCertified() {
        String text;
        if (HDLLinkLocalSdk.getInstance().checkIfCertified()) {
            text = "已经认证过";
        } else {
            text = "未认证";
        }
        showToast(text);
        tv.setText(text);
    }

    /**
     * Wraps every topic message. Only LinkResponse objects are passed to handleLinkResponse; any
     * other object is dropped.
     */
    void registerAllTopicsListener() {
        allTopicsListener = new EventListener() {
            @Override
            public void onMessage(Object o) {
                if (o instanceof LinkResponse) {
                    LinkResponse linkResponse = (LinkResponse) o;
                    handleLinkResponse(linkResponse);
                }
            }
        };
        HDLLinkLocalSdk.getInstance().registerAllTopicsListener(allTopicsListener);
    }

    /**
     * Parses only topics containing the gateway search reply path. Their data JSON is read into
     * BaseLocalResponse<GatewaySearchBean> through a TypeToken so the generic argument survives
     * erasure, and the gateway id is logged. Empty data and every other topic are ignored.
     */
    private void handleLinkResponse(LinkResponse linkResponse) {
        String topic = linkResponse.getTopic();
        if (topic.contains("/user/all/custom/gateway/search_reply")) {
            String data = linkResponse.getData();
            if (!TextUtils.isEmpty(data)) {
                Log.i("handleLinkResponse", "data:" + data);
                BaseLocalResponse<GatewaySearchBean> localResponse = GsonConvert.getGson().fromJson(data, new TypeToken<BaseLocalResponse<GatewaySearchBean>>() {
                }.getType());
                Log.i("handleLinkResponse", "GatewaySearchBean: " + localResponse.getObjects().getGatewayId());
            }
        }

    }

    private GatewaySearchBean getGatewaySearchBean(Object o) {
        if (o instanceof LinkResponse) {
            LinkResponse response = (LinkResponse) o;
            String data = response.getData();
            if (!TextUtils.isEmpty(data)) {
                BaseLocalResponse<GatewaySearchBean> localResponse = GsonConvert.getGson().fromJson(data, new TypeToken<BaseLocalResponse<GatewaySearchBean>>() {
                }.getType());
                GatewaySearchBean result = localResponse.getObjects();
                return result;
            }
        }
        return null;
    }

    void removeAllTopicsListener() {
        HDLLinkLocalSdk.getInstance().removeAllTopicsListener(allTopicsListener);
    }

    /**
     * Stores a fixed device description in HDLLinkConfig. It is a separate bean from the one built
     * in sendAuthenticateRequest, which goes only into that request.
     */
    void initDeviceInfo() {
        AuthenticateRequest.AuthenticateDeviceInfoBean deviceInfoBean = new AuthenticateRequest.AuthenticateDeviceInfoBean();
        deviceInfoBean.setDeviceMAC("123456789");
        deviceInfoBean.setIPMAC("12345678900");
        deviceInfoBean.setDeviceName("音乐播放器");
        deviceInfoBean.setDeviceModel("MCLog.431");
        deviceInfoBean.setAccessMode("WIFI");
        deviceInfoBean.setIPGateway("192.168.88.1");
        deviceInfoBean.setIPAddress("192.168.88.100");
        deviceInfoBean.setGateway_type("music.standard");
        deviceInfoBean.setHw_version("HW2.0");
        deviceInfoBean.setFw_version("Fw1.0");
        deviceInfoBean.setOID("010105000000FE08");
        deviceInfoBean.setSid("010105000000FE08110100000000");
        HDLLinkConfig.getInstance().setDeviceInfoBean(deviceInfoBean);
    }

    /**
     * Builds the parts the AuthenticateRequest constructor takes: a fresh UUID, a millisecond
     * timestamp string, the device info and the auth bean. It passes the request to
     * startAuthenticateRequest, and the callback writes the outcome into both views.
     */
    void sendAuthenticateRequest() {
        tv.setText("开始入网认证...");
        String mac = "AA000000000000BB";
        String rn = "YOUR_DEVICE_SECRET";
        // The MAC key is hashed twice: the 32-character hex of MD5(mac + rn) is itself hashed
        // again, so macKey is again 32 lowercase hex characters.
        String md5 = stringToMD5(mac + rn);
        String macKey = stringToMD5(md5);
        String timestamp = String.valueOf(System.currentTimeMillis());
        AuthenticateRequest.RequestBean requestBean = new AuthenticateRequest.RequestBean();
        requestBean.setMAC(mac);
        requestBean.setSupplier("demo-supplier");
        requestBean.setFirmwareVersion("HDL_V1.0.1");
        requestBean.setHardwareModel("1956F");

        // The auth bean carries the spk, the derived MAC key and the request bean with the MAC,
        // supplier, firmware and hardware strings.
        AuthenticateRequest.AuthBean authBean = new AuthenticateRequest.AuthBean();
        authBean.setSpk("ir.module");
        authBean.setMACKey(macKey);
        authBean.setRequest(requestBean);

        AuthenticateRequest.AuthenticateDeviceInfoBean deviceInfoBean = new AuthenticateRequest.AuthenticateDeviceInfoBean();
        deviceInfoBean.setDeviceMAC(mac);
        deviceInfoBean.setIPMAC(mac);
        deviceInfoBean.setDeviceName("红外宝");
        deviceInfoBean.setDeviceModel("HDL");
        deviceInfoBean.setAccessMode("WIFI");
        deviceInfoBean.setIPGateway("192.168.88.1");
        // Uses the phone's current IP from IpUtils, while the gateway address stays fixed.
        deviceInfoBean.setIPAddress(IpUtils.getIP(this));
        deviceInfoBean.setOID("010105000000FE08");
        deviceInfoBean.setSid("010105000000FE08110100000000");
        // The two version pairs repeat the firmware and hardware strings already set on
        // requestBean.
        AuthenticateRequest.VersionBean[] versions = new AuthenticateRequest.VersionBean[]{new AuthenticateRequest.VersionBean("FW", "HDL_V1.0.1"), new AuthenticateRequest.VersionBean("HW", "1956F")};
        deviceInfoBean.setVersions(versions);
        AuthenticateRequest request = new AuthenticateRequest(IdUtils.getUUId(), timestamp, deviceInfoBean, authBean);
        HDLLinkLocalSdk.getInstance().startAuthenticateRequest(request, new HDLLinkCallBack() {
            @Override
            public void onSuccess(String s) {
                tv.setText("认证成功");
                responseTv.setText(s.toString());
            }

            @Override
            public void onError(HDLLinkException e) {
                tv.setText("认证失败");
                responseTv.setText(e.getMsg());
                Log.i("TAG", "onError: 认证失败");
            }
        });
    }

    /**
     * Hashes the string's UTF-8 bytes with MD5 and writes each of the 16 digest bytes as two hex
     * digits, giving 32 characters. Either checked exception is printed and makes the method
     * return null.
     */
    String stringToMD5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Masking with 0xFF maps a negative byte into 0 to 255. For example, byte -1 becomes
            // 255 and prints as ff, not as a sign-extended value.
            int i = b & 0xFF;
            // Pads values below 16 so every byte takes two digits: 10 alone would print as a, but
            // becomes 0a.
            if (i < 0x10) hex.append("0");
            hex.append(Integer.toHexString(i));
        }
        return hex.toString();
    }

    /**
     * 搜索网关
     */
    void searchGatewayBroadcast() {
        // Shows in the views whether the broadcast search got a reply and, if it did, the gateway
        // id that reply carried.
        tv.setText("搜索网关中...");
        HDLLinkLocalSdk.getInstance().searchGatewayBroadcast(new HDLUdpConnect.SearchGatewayCallBack() {
            @Override
            public void onSuccess(GatewaySearchBean gatewaySearchBean) {
                tv.setText("网关在线");
                responseTv.setText("搜索成功 网关id：" + gatewaySearchBean.getGatewayId());
            }

            @Override
            public void onError(HDLLinkException e) {
                tv.setText("网关不在线");
                responseTv.setText(e.getMsg());

            }
        });
    }

    /**
     * 获取功能列表
     */
    void getFunctionList() {
        // Clears the old payload first, because the error branch only updates the status view and
        // would otherwise leave stale output beside it.
        tv.setText("获取功能列表中...");
        responseTv.setText("");
        HDLLinkLocalSdk.getInstance().getFunctionList(new HDLLinkTCallBack<List<LinkFunctionBean>>() {
            @Override
            public void onSuccess(List<LinkFunctionBean> linkFunctionBeans) {
                tv.setText("获取功能列表成功");
                LogUtils.i("获取功能列表成功:" + linkFunctionBeans);
                responseTv.setText(HDLGsonUtils.toJson(linkFunctionBeans));
            }

            @Override
            public void onError(HDLLinkException e) {
                tv.setText(e.getMsg());

            }
        });
    }

    /**
     * 功能属性读取
     */
    void getFunctionAttribute() {
        tv.setText("功能属性读取");
        // Requests attributes for a one-element list holding testLightSid and shows the returned
        // beans as JSON.
        List<String> sids = new ArrayList<>();
        sids.add(testLightSid);
        HDLLinkLocalSdk.getInstance().getFunctionAttribute(sids, new HDLLinkTCallBack<List<LinkFunctionBean>>() {
            @Override
            public void onSuccess(List<LinkFunctionBean> objects) {
                String json = GsonConvert.getGson().toJson(objects);
                Log.i("getSceneList", json);
                responseTv.setText("getSceneList：" + json);
            }

            @Override
            public void onError(HDLLinkException linkException) {
                tv.setText("读取失败");
                responseTv.setText(linkException.getMsg());
            }
        });
    }

    /**
     * 读取状态
     */
    void propertyRead() {
        tv.setText("读取状态中...");
        // Reads the current status of testLightSid; the SDK's raw JSON string is shown unchanged
        // on success.
        List<String> list = new ArrayList<>();
        list.add(testLightSid);
        HDLLinkLocalSdk.getInstance().propertyRead(list, new HDLLinkCallBack() {
            @Override
            public void onSuccess(String s) {
                tv.setText("读取成功");
                responseTv.setText(s);
            }

            @Override
            public void onError(HDLLinkException e) {
                tv.setText("读取失败");
                responseTv.setText(e.getMsg());
            }
        });
    }

    void controlDecide() {
        tv.setText("控制设备");
        // Flips the shared flag before building the command, so the first tap after launch sends
        // on and the next sends off.
        isOn = !isOn;
        List<DeviceControlRequest> list = new ArrayList<>();
        DeviceControlRequest controlDevice = new DeviceControlRequest();
        controlDevice.setSid(testLightSid);
        List<LinkStatusBean> status = new ArrayList<>();
        LinkStatusBean statusBean = new LinkStatusBean();
        // One on_off status carries the new state, inside a single DeviceControlRequest for
        // testLightSid.
        statusBean.setKey("on_off");
        statusBean.setValue(isOn ? "on" : "off");
        status.add(statusBean);
        controlDevice.setStatus(status);
        list.add(controlDevice);
        // Sends the command through propertyDown and shows the raw reply string or the error
        // message.
        HDLLinkLocalSdk.getInstance().propertyDown(list, new HDLLinkCallBack() {
            @Override
            public void onSuccess(String s) {
                responseTv.setText(s);
            }

            @Override
            public void onError(HDLLinkException e) {
                responseTv.setText(e.getMsg());
            }
        });
    }

    void getSceneList() {
        tv.setText("读取场景列表");
        // Fetches the scene list and shows it as JSON; only an error touches nothing but the
        // response view.
        HDLLinkLocalSdk.getInstance().getSceneList(new HDLLinkTCallBack<List<LinkSceneBean>>() {
            @Override
            public void onSuccess(List<LinkSceneBean> objects) {
                String json = GsonConvert.getGson().toJson(objects);
                Log.i("getSceneList", json);
                responseTv.setText("getSceneList：" + json);
            }

            @Override
            public void onError(HDLLinkException linkException) {
                responseTv.setText(linkException.getMsg());
            }
        });
    }

    void controlScene() {
        tv.setText("场景控制");
        List<String> list = new ArrayList<>();
        // The flag picks which of the two fixed scene ids is triggered. It alternates with each
        // tap here and with every other entry that flips isOn.
        isOn = !isOn;
        if (isOn) {
            list.add("04010560D2C7170A0A0100000000");
        } else {
            list.add("04010560D2C76E0A0A0100010000");
        }
        HDLLinkLocalSdk.getInstance().controlScene(list, new HDLLinkCallBack() {
            @Override
            public void onSuccess(String s) {
                responseTv.setText(s);
            }

            @Override
            public void onError(HDLLinkException e) {
                responseTv.setText(e.getMsg());
            }
        });
    }

    void startDevicesListActivity() {
        // Opens the device list screen with an explicit intent; nothing is passed to it.
        Intent intent = new Intent(this, DevicesListActivity.class);
        startActivity(intent);
    }

    private void tcpSend() {
        tv.setText("TCP发送 只发一次，不监听回复，不重发");
        // The topic is built from the configured gateway id, so gateway G gives
        // /base/G/thing/property/down. This TCP call takes no callback, so no result is reported.
        String topic = String.format("/base/%s/thing/property/down", HDLLinkConfig.getInstance().getGatewayId());
        String body = getPropertyDownBodyStr();
        HDLLinkLocalSdk.getInstance().tcpSendMsg(topic, body);
    }

    private void udpSend() {
        tv.setText("UDP发送 只发一次，不监听回复，不重发");
        String topic = String.format("/base/%s/thing/property/down", HDLLinkConfig.getInstance().getGatewayId());
        String body = getPropertyDownBodyStr();
        // Passing a null callback sends once with no reply handling.
        HDLLinkLocalSdk.getInstance().udpSendMsg(topic, body, null);
    }

    /**
     * Builds the property-down JSON used by all four raw send entries. It carries the same
     * one-light on_off command as controlDecide, wrapped in a BaseLocalResponse with a fresh UUID
     * id and a millisecond time_stamp, then serialized by GsonConvert. Each call flips isOn,
     * whether or not the send that follows succeeds.
     */
    private String getPropertyDownBodyStr() {
        isOn = !isOn;
        List<DeviceControlRequest> list = new ArrayList<>();
        DeviceControlRequest controlDevice = new DeviceControlRequest();
        controlDevice.setSid(testLightSid);
        List<LinkStatusBean> status = new ArrayList<>();
        LinkStatusBean statusBean = new LinkStatusBean();
        statusBean.setKey("on_off");
        statusBean.setValue(isOn ? "on" : "off");
        status.add(statusBean);
        controlDevice.setStatus(status);
        list.add(controlDevice);
        String timestamp = String.valueOf(System.currentTimeMillis());
        BaseLocalResponse response = new BaseLocalResponse();
        response.setId(IdUtils.getUUId());
        response.setTime_stamp(timestamp);
        response.setObjects(list);
        String body = GsonConvert.getGson().toJson(response);
        return body;
    }

    private void udpSendWithCallback() {
        tv.setText("UDP发送，监听主题回复，带重发带回调");
        String topic = String.format("/base/%s/thing/property/down", HDLLinkConfig.getInstance().getGatewayId());
        String body = getPropertyDownBodyStr();
        // With a callback, the SDK hands back a LinkResponse object, which is shown as JSON. The
        // TCP variant below gets a String instead.
        HDLLinkLocalSdk.getInstance().udpSendMsg(topic, body, new HDLLinkResponseCallBack() {
            @Override
            public void onSuccess(LinkResponse linkResponse) {
                Log.i("udpSendWithCallback", "udpSendWithCallback");
                responseTv.setText(GsonConvert.getGson().toJson(linkResponse));
            }

            @Override
            public void onError(HDLLinkException e) {
                responseTv.setText(e.getMsg());
            }
        });
    }

    private void tcpSendWithCallback() {
        tv.setText("TCP发送，监听主题回复，带重发带回调");
        String topic = String.format("/base/%s/thing/property/down", HDLLinkConfig.getInstance().getGatewayId());
        String body = getPropertyDownBodyStr();
        // The HDLLinkCallBack variant of tcpSendMsg returns the reply as a plain string, which is
        // shown as is.
        HDLLinkLocalSdk.getInstance().tcpSendMsg(topic, body, new HDLLinkCallBack() {
            @Override
            public void onSuccess(String linkResponse) {
                Log.i("tcpSendWithCallback", "tcpSendWithCallback");
                responseTv.setText(linkResponse);
            }

            @Override
            public void onError(HDLLinkException e) {
                responseTv.setText(e.getMsg());
            }
        });
    }

    private void searchAllGateway() {
        // Uses the home id set in initHomeInfo to refresh that home's gateways through
        // HDLLinkLocalGateway.
        String homeId = HDLLinkConfig.getInstance().getHomeId();
        HDLLinkLocalGateway.getInstance().refreshGatewayByHome(homeId, new GatewayCallBack() {
            @Override
            public void onSuccess(List<GatewayBean> gatewaySearchBean) {

            }

            @Override
            public void onError(HDLLinkException e) {

            }
        });
    }

    private void getZigbeeDeviceList() {
        // Lists the Zigbee devices under the configured gateway id and shows them as JSON.
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        HDLLinkLocalZigBee.getInstance().getZigBeeDeviceList(gatewayId, new ZBDeviceListCallBack() {
            @Override
            public void onSuccess(List<ZBDeviceBean> objects) {
                String s = GsonConvert.getGson().toJson(objects);
                Log.i("getZigBeeDeviceList", s);
                responseTv.setText("获取列表成功：" + s);
            }

            @Override
            public void onError(HDLLinkException linkException) {
                responseTv.setText(linkException.getMsg());
            }
        });
    }

    void registerZigbeeData() {
        // Removes any listener from an earlier tap first, so repeated taps keep one registered
        // listener instead of stacking copies.
        unregisterZigbeeData();
        zigBeeEventListener = new EventListener() {
            @Override
            public void onMessage(Object o) {
                // Only ZigbeeResponse messages are shown, and each one replaces the text of the
                // one before.
                if(o instanceof ZigbeeResponse){
                    ZigbeeResponse response = (ZigbeeResponse) o;
                    LogUtils.i("zigBeeEventListener", response.toString());
                    responseTv.setText(response.toString());
                }
            }
        };
        HDLZigbeeConnect.getInstance().registerListener(zigBeeEventListener);
    }
    /**
     * Returns early when no listener was ever created, which lets onDestroy call it without
     * checking.
     */
    private void unregisterZigbeeData(){
        if(zigBeeEventListener==null){
            return;
        }
        HDLZigbeeConnect.getInstance().removeListener(zigBeeEventListener);
    }

    private void getRoomList() {
        // Fetches the room list and shows it as JSON, or the error message.
        HDLLinkLocalSdk.getInstance().getRoomList(new HDLLinkTCallBack<List<LinkRoomBean>>() {
            @Override
            public void onSuccess(List<LinkRoomBean> roomBeans) {
                String s = GsonConvert.getGson().toJson(roomBeans);
                Log.i("getRoomList", s);
                responseTv.setText("getRoomList成功：" + s);
            }

            @Override
            public void onError(HDLLinkException linkException) {
                responseTv.setText(linkException.getMsg());
            }
        });
    }

    private void getRoomBindList() {
        List<String> list = new ArrayList<>();
        // Collects the uid of each room of HDLHomeDataManager's current home. The list is passed
        // after the callback, as the second argument of getRoomBindList.
        for (RoomBean roomBean : HDLHomeDataManager.getInstance().getCurrentHome().getRoomList()) {
            list.add(roomBean.getUid());
        }
        HDLLinkLocalSdk.getInstance().getRoomBindList(new HDLLinkTCallBack<List<LinkRoomBindBean>>() {
            @Override
            public void onSuccess(List<LinkRoomBindBean> linkRoomBindBeans) {
                String s = GsonConvert.getGson().toJson(linkRoomBindBeans);
                Log.i("getRoomBindList", s);
                responseTv.setText("getRoomBindList成功：" + s);
            }

            @Override
            public void onError(HDLLinkException linkException) {
                responseTv.setText(linkException.getMsg());
            }
        }, list);
    }

    private void getOidList() {
        // The OID list comes from getDeviceList, typed as LinkOidBean entries and shown as JSON.
        HDLLinkLocalSdk.getInstance().getDeviceList(new HDLLinkTCallBack<List<LinkOidBean>>() {
            @Override
            public void onSuccess(List<LinkOidBean> linkOidBeans) {
                String s = GsonConvert.getGson().toJson(linkOidBeans);
                Log.i("getOidList", s);
                responseTv.setText("getOidList：" + s);
            }

            @Override
            public void onError(HDLLinkException linkException) {
                responseTv.setText(linkException.getMsg());
            }
        });
    }

}
