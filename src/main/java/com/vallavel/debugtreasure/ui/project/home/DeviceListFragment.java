/*
 * Shows a home's gateways, Zigbee devices and millimeter entries as a three-group list, and serves
 * as the native side for the device pages of one mini-program. Loading tries the local gateway
 * first through HDLHomeDataManager and falls back to the cloud gateway list. After each load,
 * refreshData copies the home's gateway and device lists into the adapter groups and saves the
 * home. Tapping a row stores the chosen bean in a field and opens a page. That page then calls
 * back through onOtherUniMPEventReceive to read the bean, rename, pass Zigbee data through, edit
 * scenes and bindings, or run firmware and driver upgrades, and each call is answered with a code,
 * message and data bean. A topic listener registered at bind time forwards OTA progress and Zigbee
 * notices to the page, and makes a device row blink when a sensor report names its address.
 */
package com.vallavel.debugtreasure.ui.project.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseFragment;
import com.vallavel.debugtreasure.bean.eventbus.EventNotifyDebugModeInfo;
import com.vallavel.debugtreasure.bean.eventbus.EventNotifyGetGateWayInfo;
import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.config.HDLUniMP;
import com.vallavel.debugtreasure.databinding.FragmentDeviceListBinding;
import com.vallavel.debugtreasure.device.Through;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.manager.HDLUniMPSDKManager;
import com.vallavel.debugtreasure.ui.personal.common.CreateLinkGatewaySendDataLogic;
import com.vallavel.debugtreasure.ui.personal.common.HdlLinkGatewaySendLogic;
import com.vallavel.debugtreasure.ui.project.home.adapter.DeviceListGroupedAdapter;
import com.vallavel.debugtreasure.ui.project.home.bean.DeviceListEntity;
import com.vallavel.debugtreasure.ui.project.home.bean.SendZigBeeDataBean;
import com.vallavel.debugtreasure.ui.project.home.bean.ZBDeviceModuleBean;
import com.vallavel.debugtreasure.ui.project.home.event.NewZBDeviceEvent;
import com.vallavel.debugtreasure.ui.test.UniAppMqtt;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.SidSceneManageUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.debugtreasure.widget.SwipeLayout;
import com.vallavel.debugtreasure.widget.dialog.DialogBuilder;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.device.HDLLinkPMDevice;
import com.vallavel.linkpm.sdk.device.bean.DeviceOidInfoBean;
import com.vallavel.linkpm.sdk.device.bean.GatewayCloudBean;
import com.vallavel.linkpm.sdk.device.bean.SlaveGatewayCloudBean;
import com.vallavel.linkpm.sdk.ota.HDLLinkPMOta;
import com.vallavel.linkpm.sdk.ota.bean.CloudDeviceFirmwaresBean;
import com.vallavel.linkpm.sdk.ota.bean.CloudGatewayDriversBean;
import com.vallavel.linkpm.sdk.ota.bean.DeviceFirmwareBean;
import com.vallavel.linkpm.sdk.ota.bean.FirmwareBean;
import com.vallavel.linkpm.sdk.ota.bean.GatewayDriverBean;
import com.vallavel.linkpm.sdk.ota.bean.PassDataBean;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.bean.LinkCreateSceneBean;
import com.vallavel.sdk.link.bean.LinkFunctionBean;
import com.vallavel.sdk.link.bean.LinkRoomBindBean;
import com.vallavel.sdk.link.bean.LinkSceneBean;
import com.vallavel.sdk.link.bean.LinkSidStrBean;
import com.vallavel.sdk.link.bean.LinkSidUidBean;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.callback.GatewayCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkTCallBack;
import com.vallavel.sdk.link.core.callback.ZigbeeCallBack;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;
import com.vallavel.sdk.link.core.connect.HDLZigbeeConnect;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements the other-mini-program event callback so that openUniMP(..., this) routes the page's
 * requests back into onOtherUniMPEventReceive; onDestroy detaches it again with
 * checkRemoveOtherUniMPEventCallBack.
 */
public class DeviceListFragment extends BaseFragment implements
        HDLUniMPSDKManager.IOnOtherUniMPEventCallBack {
    /**
     * Inflated in getContentView, which has to run before onBindView, because initRecyclerView and
     * every load callback reach the recycler and the swipe layout through it.
     */
    private FragmentDeviceListBinding viewBinding;
    /**
     * Created in initRecyclerView. refreshData and sendZigBeeData call it without a null check, so
     * neither may run before onBindView.
     */
    private DeviceListGroupedAdapter adapter;
    /**
     * Used by addSensorDeviceReportEvent to walk the rows that are currently attached; it stays
     * null until initRecyclerView runs, and that method checks for this.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * After initRecyclerView it holds exactly three groups: index 0 for gateways, 1 for Zigbee
     * devices and 2 for millimeter entries. The indices 0, 1 and 2 are hard-coded in the click
     * handlers, refreshData, the new-device event and sendZigBeeData, so the group order must not
     * change.
     */
    private ArrayList<DeviceListEntity> mDeviceListEntity = new ArrayList<>();
    private Boolean isAlreadyTip = true;

    /**
     * Static so that other classes can reach the live instance through
     * getCurrentDeviceListFragment. It is set in onBindView and set back to null in onDestroy, and
     * the blink thread in startResponseAppeal stops looping once it reads null.
     */
    private static DeviceListFragment currentDeviceListFragment;
    /**
     * The Zigbee device last tapped in group 1. The uni_GetZigBeeDeviceInfo branch reads its
     * address, so it must have been set by editDevice before the page asks; it is null until a
     * device row has been tapped.
     */
    private ZBDeviceBean currentDeviceBean;
    /**
     * The millimeter entry last tapped in group 2. It is returned unchanged when the page sends
     * uni_GetMillimeterDeviceInfo.
     */
    private GatewayBean currentMillimeterBean;
    /**
     * The gateway last tapped. uni_GetGateWayDeviceInfo returns it. The rename branch uses its
     * master flag to pick the SDK call, and uses its MAC to find the local entries to rename.
     */
    private GatewayBean currentGateWayBean;

    /**
     * Returns the device stored by editDevice, or null when no device row has been tapped since
     * the fragment was created.
     */
    public ZBDeviceBean getCurrentDeviceBean() {
        return currentDeviceBean;
    }

    // Local and cloud mode
    public static boolean isLocalMode = true;

    public static DeviceListFragment getCurrentDeviceListFragment() {
        return currentDeviceListFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the static reference cleared, getCurrentDeviceListFragment returns null, so a
        // running blink loop exits on its next check and callers no longer get a destroyed
        // fragment.
        currentDeviceListFragment = null;
        // Detaches this receiver, so page events sent after destruction no longer reach fields and
        // views that belong to this instance.
        HDLUniMPSDKManager.getInstance().checkRemoveOtherUniMPEventCallBack(this);
        //关闭注册的订阅消息监听
        closeRemoveAllTopicsListener();
    }

    /**
     * The first onResume comes right after onBindView, which has already started loadDeviceList,
     * so it is skipped. Each later resume only rebuilds the groups from the home's cached data
     * through refreshData, without a new gateway read.
     */
    private boolean isFirstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = !isFirstResume;
        } else {
            // 非首次加载 刷新数据
            refreshData();
        }
    }

    @Override
    public Object getContentView() {
        viewBinding = FragmentDeviceListBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // The reference is published first. After it come, in order, the recycler and adapter,
        // then the topic listener, then the load. The order matters because the load callbacks end
        // in refreshData, which notifies the adapter, and sensor reports need the layout manager
        // to find rows.
        currentDeviceListFragment = this;
        initRecyclerView();
        registerAllTopicsListener();
        loadDeviceList();
        // Clears the home's force-refresh flag once a full load has started. refreshGatewayByHome
        // therefore takes its full-load branch again only when the home has no Zigbee devices or
        // when something sets the flag again.
        HDLHomeDataManager.getInstance().getCurrentHome().setForceRefresh(false);
    }

    /**
     * Other classes can ask for a redraw through this method. Before initRecyclerView has created
     * the adapter the call does nothing.
     */
    public void notifyDataChangedAdapter() {
        if (adapter != null) {
            adapter.notifyDataChanged();
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {

        // Each group gets its title string and an integer equal to its position. The fixed order
        // here is what makes the hard-coded indices 0, 1 and 2 valid elsewhere.
        ArrayList<DeviceListEntity> deviceListEntity = new ArrayList<>();
        deviceListEntity.add(new DeviceListEntity(getString(R.string.gateway), 0));
        deviceListEntity.add(new DeviceListEntity(getString(R.string.other_device), 1));
        deviceListEntity.add(new DeviceListEntity(getString(R.string.millimeter), 2));
        // The shared list is cleared before adding, so it still holds exactly three groups if this
        // setup ever runs twice on the same instance.
        mDeviceListEntity.clear();
        mDeviceListEntity.addAll(deviceListEntity);

        adapter = new DeviceListGroupedAdapter(_mActivity, mDeviceListEntity);
        // 子item点击
        adapter.setOnEditZigBeeDeviceListener((groupIndex, childIndex) -> {
            // Rows in group 1 are Zigbee devices and go through editDevice. Rows in group 2 are
            // millimeter entries and are handled inline. Gateway rows have their own listener
            // below.
            if (groupIndex == 1) {
                editDevice(groupIndex, childIndex);
            } else if (groupIndex == 2) {
                try {
                    // A stale childIndex throws IndexOutOfBoundsException. The catch below only
                    // logs it, so the tap does nothing.
                    GatewayBean bean = mDeviceListEntity.get(groupIndex).getMillimeterList()
                            .get(childIndex);
                    if (bean == null) {
                        ToastUtils.showToast(_mActivity.getResources().getString(R.string.desc111));
                        return;
                    }
                    // The bean is stored before the isUni check, so it is remembered even when no
                    // page is opened. The page reads it back through uni_GetMillimeterDeviceInfo.
                    currentMillimeterBean = bean;
                    if (!Through.getInstance().isUni()) {
                        return;
                    }
                    // The pathKey query value selects the page: "Millimeter" here, "gateway" for
                    // gateway rows, and the device's model identifier for Zigbee rows.
                    HDLUniMPSDKManager.getInstance().openUniMP("__UNI__F86DFCD",
                            "pages/index/index?pathKey=Millimeter", this);
                } catch (Exception e) {
                    LogUtils.e("editDevice catch" + e.getMessage());
                }
            }
        });
        // 网关点击
        adapter.setOnEditGateWayDeviceListener(new DeviceListGroupedAdapter.OnEditGateWayDeviceListener() {
            @Override
            public void OnEditGateWayDeviceClick(GatewayBean bean) {
                // A null gateway bean returns silently, while a null device or millimeter bean
                // shows the desc111 toast.
                if (bean == null) {
                    return;
                }
                try {
                    LogUtils.i("editDevice");
                    // Stored before the isUni check, like the other tapped beans. Both
                    // uni_GetGateWayDeviceInfo and the uni_SendChangeGWName branch depend on it
                    // being set here first.
                    currentGateWayBean = bean;
                    if (!Through.getInstance().isUni()) {
                        return;
                    }
                    HDLUniMPSDKManager.getInstance().openUniMP("__UNI__F86DFCD",
                            "pages/index/index?pathKey=gateway", DeviceListFragment.this);
                } catch (Exception e) {
                    LogUtils.e("editDevice catch" + e.getMessage());
                }

            }
        });
        viewBinding.deviceListRecyclerView.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(_mActivity);
        viewBinding.deviceListRecyclerView.setLayoutManager(linearLayoutManager);

        // 下拉重新获取网关数据
        viewBinding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        viewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull-down spinner is stopped at once. Progress is shown by the loading
                // dialog that loadDeviceList opens, and loadDeviceList reruns the whole
                // local-then-cloud sequence.
                viewBinding.swipeRefreshLayout.setRefreshing(false);
                loadDeviceList();
            }
        });
    }

    /**
     * Delivered on the main thread because it touches the swipe layout and ends in refreshData.
     * Any post of EventNotifyGetGateWayInfo therefore causes a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventNotifyGetGateWayInfo event) {
        viewBinding.swipeRefreshLayout.setRefreshing(false);
        // 获取网关数据
        loadDeviceList();
    }

    // 列表数据校验
    private void refreshData() {

        // Needs at least the gateway and device groups. With fewer than two groups it skips
        // straight to notifying the adapter.
        if (mDeviceListEntity != null && mDeviceListEntity.size() >= 2) {
            ArrayList<DeviceListEntity> deviceListEntity = mDeviceListEntity;
            // Group 0 is set from the home's current gateway list each time, so group 0 matches
            // whatever the load callbacks last put there.
            deviceListEntity.get(0).setGatewayList(HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList());

            boolean isTip = false;
            List<GatewayBean> gatewayList = deviceListEntity.get(0).getGatewayList();
            // With no gateways at all it marks the home's gateways offline, shows the not-found
            // toast and returns. The device group, the save and the adapter notify are all skipped
            // in that case.
            if (gatewayList.size() == 0) {
                isAlreadyTip = false;
                setGateWayOnlineState(false);
                ToastUtils.getInstance().showFailed(R.string.unable_to_find_gateway);
                return;
            } else {
                // A gateway counts as master only when getMaster() returns the exact string
                // "true"; "true".equals also copes with null. Example: masters "false" and null
                // leave isTip false, so the missing-master toast is shown, but the method still
                // goes on.
                for (int a = 0; a < gatewayList.size(); a++) {
                    if ("true".equals(gatewayList.get(a).getMaster())) {
                        isTip = true;
                        break;
                    }
                }
            }
            if (!isTip) {
                ToastUtils.getInstance().showFailed(R.string.unable_to_find_master_gateway);
            }

            // The fastjson round trip builds new ZBDeviceBean objects from the home's module list.
            // Group 1 therefore holds objects separate from the home's, and later edits to the
            // home list reach the screen only through another refreshData.
            List<ZBDeviceBean> zbDeviceBeanList = JSON.parseArray(JSON.toJSONString(HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList()), ZBDeviceBean.class);
            deviceListEntity.get(1).setZbDeviceList(zbDeviceBeanList);
            //保存设备数据
            HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
        }
        // Runs on both the normal path and the fewer-than-two-groups path, but not after the
        // empty-gateway return above.
        adapter.notifyDataChanged();
    }


    /**
     * 开始响应用户搜索到设备事件
     */
    private void addSensorDeviceReportEvent(String deviceAdder) {
        // Sensor reports can arrive before initRecyclerView has created the layout manager, and
        // those reports are ignored.
        if (linearLayoutManager == null) {
            return;
        }
        // Only children attached to the layout manager are checked. A matching row that is
        // scrolled out of view does not blink.
        for (int i = 0; i < linearLayoutManager.getChildCount(); i++) {
            View childAt = linearLayoutManager.getChildAt(i);
            if (childAt instanceof SwipeLayout) {
                // Rows are matched by their view tag, which holds the device address. Only
                // SwipeLayout rows with a non-null tag are compared, and deviceAdder must be
                // non-null for equals to work.
                if (childAt.getTag() != null && deviceAdder.equals(childAt.getTag().toString())) {
                    startResponseAppeal(childAt);
                }
            }
        }
    }

    /**
     * 开始执行搜索到设备动作
     */
    public boolean isAppealing = false;
    /**
     * Public so that other classes can stop a blink. The loop sees it on its next check and
     * leaves, and the background is reset after the loop.
     */
    public boolean isCancelAppealing = false;
    /**
     * Address of the row that was last asked to blink, taken from its tag when the blink starts.
     */
    public String itemViewDeviceAdder = "";

    /**
     * Blinks one row. A background thread toggles the selected state every 200 ms on the UI
     * thread, switching between a tinted and a transparent background. isAppealing lets only one
     * row blink at a time.
     */
    private void startResponseAppeal(View view) {
        // A report that arrives while a blink is running is dropped, even when it names a
        // different device.
        if (isAppealing) {
            return;
        }
        itemViewDeviceAdder = view.getTag().toString();
        isAppealing = true;
        isCancelAppealing = false;
        new Thread(() -> {
            int i = 0;
            // Two exits besides the count limit: the fragment destroyed, which makes the static
            // reference null, or isCancelAppealing set to true.
            while (getCurrentDeviceListFragment() != null && !isCancelAppealing) {
                try {
                    // Selection and background changes are posted to the UI thread because this
                    // loop runs on its own thread.
                    HDLGlobal.runOnUiThread(() -> {
                        view.setSelected(!view.isSelected());
                        if (view.isSelected()) {
                            view.setBackgroundColor(0x10245EC3);
                        } else {
                            view.setBackgroundColor(getResources()
                                    .getColor(R.color.fill_transparent));
                        }
                    });

                    // Each pass sleeps 200 ms, so i reaches 25 after about 25 × 200 = 5000 ms. At
                    // that point the row is reset to unselected and transparent.
                    Thread.sleep(200);
                    i++;
                    // isAppealing is cleared only in this branch, inside the posted runnable, so
                    // the next report can start a new blink only after that runnable has run.
                    if (25 == i) {
                        HDLGlobal.runOnUiThread(() -> {
                            view.setSelected(false);
                            view.setBackgroundColor(getResources()
                                    .getColor(R.color.fill_transparent));
                            isAppealing = false;
                        });
                        break;
                    }

                } catch (Exception e) {

                }
            }
            if (isCancelAppealing) {
                view.setBackgroundColor(getResources().getColor(R.color.fill_transparent));
            }
        }).start();
    }

    /**
     * 云端获取网关返数据 转换GatewayBean
     */
    List<GatewayBean> GatewayCloudBeanToGatewayBean(List<GatewayCloudBean> gatewayCloudBeanList) {
        // Flattens the cloud answer. Each cloud gateway becomes one entry with master "true",
        // followed by one entry with master "false" for each of its slave devices. Example:
        // gateways A (one slave) and B (three slaves) give A, A1, B, B1, B2, B3, six entries.
        List<GatewayBean> list = new ArrayList<>();
        for (int i = 0; i < gatewayCloudBeanList.size(); i++) {
            GatewayCloudBean gatewayCloudBean = gatewayCloudBeanList.get(i);
            GatewayBean gatewayBean = new GatewayBean();
            gatewayBean.setHomeId(gatewayCloudBean.getHomeId());
            gatewayBean.setDevice_mac(gatewayCloudBean.getMac());
            gatewayBean.setGatewayId(gatewayCloudBean.getGatewayId());
            gatewayBean.setDevice_name(gatewayCloudBean.getGatewayName());
            gatewayBean.setGateway_type(gatewayCloudBean.getGatewayType());
            gatewayBean.setGatewayType(gatewayCloudBean.getGatewayType());
            gatewayBean.setDevice_model(gatewayCloudBean.getDeviceModel());
            gatewayBean.setOid(gatewayCloudBean.getOid());
            gatewayBean.setAesKey(gatewayCloudBean.getAesKey());
            gatewayBean.setDeviceId(gatewayCloudBean.getDeviceId());
            gatewayBean.setIsLocalGateWay(false);
            gatewayBean.setOnline(gatewayCloudBean.isGatewayStatus());
            gatewayBean.setMaster("true");
            list.add(gatewayBean);

            List<SlaveGatewayCloudBean> slaveList = gatewayCloudBean.getSlaveDevices();
            // Slaves copy the home id, gateway id and online status from their parent gateway.
            // getSlaveDevices() must be non-null for each gateway.
            for (int j = 0; j < gatewayCloudBean.getSlaveDevices().size(); j++) {
                SlaveGatewayCloudBean slaveGatewayCloudBean = slaveList.get(j);
                GatewayBean slaveGateway = new GatewayBean();
                slaveGateway.setHomeId(gatewayCloudBean.getHomeId());
                slaveGateway.setDevice_mac(slaveGatewayCloudBean.getMac());
                slaveGateway.setDevice_name(slaveGatewayCloudBean.getDeviceName());
                slaveGateway.setGatewayType(slaveGatewayCloudBean.getDeviceType());
                slaveGateway.setDevice_model(slaveGatewayCloudBean.getDeviceModel());
                slaveGateway.setOid(slaveGatewayCloudBean.getOid());
                slaveGateway.setOnline(gatewayCloudBean.isGatewayStatus());
                slaveGateway.setGatewayId(gatewayCloudBean.getGatewayId());
                slaveGateway.setIsLocalGateWay(false);
                slaveGateway.setMaster("false");
                list.add(slaveGateway);
            }
        }
        return list;
    }

    /**
     * 获取云端网关数据 将本地没有的云端网关加入本地列表
     */
    private void getCloudGatewaySyncLocal() {
        // Runs only after a successful local load when the home is marked for sync. Cloud gateways
        // and slaves whose MAC is not yet in the local list are appended, all marked offline;
        // local entries are neither changed nor removed.
        HDLLinkPMDevice.getInstance().getGatewayList(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), new IResponseCallBack<List<GatewayCloudBean>>() {
            @Override
            public void onSuccess(List<GatewayCloudBean> gatewayCloudBeans) {
                hideGetDataLoading();
                HDLHomeDataManager.getInstance().getCurrentHome().setmGatewayCloudList(gatewayCloudBeans);
                // The home's list is extended in place, and refreshData then puts it into group 0.
                List<GatewayBean> gatewayList = HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList();
                List<GatewayBean> gatewayBeanList = new ArrayList<>();
                // Entries built here carry fewer fields than those from
                // GatewayCloudBeanToGatewayBean. Master entries get no master flag, gateway id,
                // oid or model, and slave entries get no online state or device id.
                for (int i = 0; i < gatewayCloudBeans.size(); i++) {
                    GatewayBean gatewayBean = new GatewayBean();
                    gatewayBean.setHomeId(gatewayCloudBeans.get(i).getHomeId());
                    gatewayBean.setDevice_mac(gatewayCloudBeans.get(i).getMac());
                    gatewayBean.setDevice_name(gatewayCloudBeans.get(i).getGatewayName());
                    gatewayBean.setGateway_type(gatewayCloudBeans.get(i).getGatewayType());
                    gatewayBean.setGatewayType(gatewayCloudBeans.get(i).getGatewayType());
                    gatewayBean.setAesKey(gatewayCloudBeans.get(i).getAesKey());
                    gatewayBean.setIsLocalGateWay(false);
                    gatewayBean.setOnline(gatewayCloudBeans.get(i).isGatewayStatus());
                    gatewayBean.setDeviceId(gatewayCloudBeans.get(i).getDeviceId());
                    gatewayBeanList.add(gatewayBean);

                    for (int a = 0; a < gatewayCloudBeans.get(i).getSlaveDevices().size(); a++) {
                        GatewayBean gatewayBean2 = new GatewayBean();
                        gatewayBean2.setHomeId(gatewayCloudBeans.get(i).getHomeId());
                        gatewayBean2.setDevice_mac(gatewayCloudBeans.get(i).getSlaveDevices().get(a).getMac());
                        // A slave's name falls back to its device model when the cloud name is
                        // empty. For example, name "" with model "X" gives the display name "X".
                        gatewayBean2.setDevice_name(TextUtils.isEmpty(gatewayCloudBeans.get(i).getSlaveDevices().get(a).getDeviceName()) ? gatewayCloudBeans.get(i).getSlaveDevices().get(a).getDeviceModel() : gatewayCloudBeans.get(i).getSlaveDevices().get(a).getDeviceName());
                        gatewayBean2.setGateway_type(gatewayCloudBeans.get(i).getSlaveDevices().get(a).getDeviceModel());
                        gatewayBean2.setOid(gatewayCloudBeans.get(i).getSlaveDevices().get(a).getOid());
                        gatewayBean2.setIsLocalGateWay(false);
                        gatewayBeanList.add(gatewayBean2);
                    }
                }

                // Matching is by device MAC only. Example: local A, B and cloud A, C, D leave A
                // and B as they were, and append C and D with online set to false.
                for (int i = 0; i < gatewayBeanList.size(); i++) {
                    GatewayBean gatewayBean1 = gatewayBeanList.get(i);
                    boolean isSame = false;
                    for (int b = 0; b < gatewayList.size(); b++) {
                        GatewayBean gatewayBean2 = gatewayList.get(b);
                        // Every cloud-derived entry needs a non-null MAC here, because equals is
                        // called on it.
                        if (gatewayBean1.getDevice_mac().equals(gatewayBean2.getDevice_mac())) {
                            isSame = true;
                            break;
                        }
                    }
                    if (!isSame) {
                        gatewayBean1.setOnline(false);
                        gatewayList.add(gatewayBean1);
                    }
                }
                refreshData();
            }

            @Override
            public void onFailure(HDLException e) {
                hideGetDataLoading();
            }
        });
    }

    /**
     * 获取云端网关数据
     */
    private void getGatewagList() {
        // The cloud path, reached when the local load fails. isLocalMode changes to false only
        // once the cloud answer succeeds.
        HDLLinkPMDevice.getInstance().getGatewayList(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), new IResponseCallBack<List<GatewayCloudBean>>() {
            @Override
            public void onSuccess(List<GatewayCloudBean> gatewayCloudBeanList) {
                isLocalMode = false;
                String string = JSON.toJSONString(gatewayCloudBeanList);
                // The raw cloud list is kept on the home before conversion, so other code can
                // reach the cloud records, including slave details.
                HDLHomeDataManager.getInstance().getCurrentHome().setmGatewayCloudList(gatewayCloudBeanList);
                List<GatewayBean> list = GatewayCloudBeanToGatewayBean(gatewayCloudBeanList);
                // The SDK's own gateway list is replaced with the converted cloud entries, so
                // later SDK calls work from the cloud view of the gateways.
                HDLLinkLocalGateway.getInstance().getGatewayList().clear();
                HDLLinkLocalGateway.getInstance().getGatewayList().addAll(list);
                List<GatewayBean> gatewayList = HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList();
                // Emptying the home's list here means the size check that follows finds zero, and
                // the list is refilled with the converted entries.
                gatewayList.clear();
                if (gatewayList.size() == 0) {
                    gatewayList.addAll(list);
                } else {
                    for (int i = 0; i < gatewayList.size(); i++) {
                        GatewayBean gatewayBean = gatewayList.get(i);
                        for (int j = 0; j < gatewayCloudBeanList.size(); j++) {
                            GatewayCloudBean gatewayCloudBean = gatewayCloudBeanList.get(j);
                            if (gatewayBean.getGatewayId().equals(gatewayCloudBean.getGatewayId())) {
                                gatewayBean.setHomeId(gatewayCloudBean.getHomeId());
                                gatewayBean.setDevice_mac(gatewayCloudBean.getMac());
                                gatewayBean.setGatewayId(gatewayCloudBean.getGatewayId());
                                gatewayBean.setDevice_name(gatewayCloudBean.getGatewayName());
                                gatewayBean.setGateway_type(gatewayCloudBean.getGatewayType());
                                gatewayBean.setGatewayType(gatewayCloudBean.getGatewayType());
                                gatewayBean.setDevice_model(gatewayCloudBean.getDeviceModel());
                                gatewayBean.setOid(gatewayCloudBean.getOid());
                                gatewayBean.setAesKey(gatewayCloudBean.getAesKey());
                                gatewayBean.setIsLocalGateWay(false);
                                gatewayBean.setMaster("true");
                                gatewayBean.setOnline(gatewayCloudBean.isGatewayStatus());
                                gatewayBean.setDeviceId(gatewayCloudBean.getDeviceId());
                            }


                            for (int k = 0; k < gatewayCloudBeanList.get(j).getSlaveDevices().size(); k++) {
                                if (gatewayBean.getDevice_mac().equals(gatewayCloudBean.getSlaveDevices().get(k).getMac())) {
                                    gatewayBean.setHomeId(gatewayCloudBean.getHomeId());
                                    gatewayBean.setDevice_mac(gatewayCloudBean.getSlaveDevices().get(k).getMac());
                                    gatewayBean.setDevice_name(TextUtils.isEmpty(gatewayCloudBean.getSlaveDevices().get(k).getDeviceName()) ? gatewayCloudBeanList.get(j).getSlaveDevices().get(k).getDeviceModel() : gatewayCloudBeanList.get(j).getSlaveDevices().get(k).getDeviceName());
                                    gatewayBean.setGateway_type(gatewayCloudBean.getSlaveDevices().get(k).getDeviceType());
                                    gatewayBean.setDevice_model(gatewayCloudBean.getSlaveDevices().get(k).getDeviceModel());
                                    gatewayBean.setOid(gatewayCloudBean.getSlaveDevices().get(k).getOid());
                                    gatewayBean.setIsLocalGateWay(false);
                                    gatewayBean.setMaster("false");
                                    gatewayBean.setOnline(gatewayCloudBean.isGatewayStatus());
                                }
                            }
                        }
                    }
                }
                // The groups are redrawn right away with the cloud entries, before encryption is
                // set up and before the slower home-data read.
                refreshData();

                // Only the first cloud gateway decides encryption. Encryption type "1" stores its
                // gateway id and AES key and turns cloud encryption on; any other value clears the
                // key and turns encryption off. An empty list leaves the config untouched.
                if (gatewayCloudBeanList.size() > 0) {
                    GatewayCloudBean masterGatewayBean = gatewayCloudBeanList.get(0);
                    if ("1".equals(masterGatewayBean.getEncryptionType())) {
                        HDLLinkConfig.getInstance().setGatewayId(masterGatewayBean.getGatewayId());
                        HDLLinkConfig.getInstance().setAesKey(masterGatewayBean.getAesKey());
                        HDLLinkConfig.getInstance().setCloudEncrypt(true);
                    } else {
                        HDLLinkConfig.getInstance().setAesKey("");
                        HDLLinkConfig.getInstance().setCloudEncrypt(false);
                    }
                }
                // Tells listeners that the cloud mode is active (true). The local success path
                // posts false.
                EventBus.getDefault().post(new EventNotifyDebugModeInfo(true));

                // Home data is read through the cloud gateway only when the first cloud gateway is
                // online. Example: first offline and second online still shows the missing-master
                // toast and reads nothing.
                if (gatewayCloudBeanList.size() > 0 && gatewayCloudBeanList.get(0).isGatewayStatus()) {
                    // Passes the home's gateway list, which now holds the converted cloud entries,
                    // as the targets for the cloud read.
                    HDLHomeDataManager.getInstance().getHomeDataFromCloudGateway(gatewayList, new HDLLinkCallBack() {
                        @Override
                        public void onSuccess(String body) {
                            isAlreadyTip = false;
                            refreshData();
                            viewBinding.swipeRefreshLayout.setRefreshing(false);
                            hideGetDataLoading();
                        }

                        @Override
                        public void onError(HDLLinkException e) {
                            ToastUtils.showToast(_mActivity.getResources().getString(R.string
                                    .gateway_from_cloud_err));
                            hideGetDataLoading();
                        }
                    });
                } else {
                    ToastUtils.getInstance().showFailed(R.string.unable_to_find_master_gateway);
                    hideGetDataLoading();
                }
            }

            @Override
            public void onFailure(HDLException e) {
                ToastUtils.showToast(_mActivity.getResources().getString(R.string
                        .gateway_from_cloud_err));
                hideGetDataLoading();
            }
        });
    }

    /**
     * 获取功能列表
     */
    private void getFunctionListAwait() {
        // On success the home's function list is cleared and then replaced with the fetched list,
        // and the loading dialog is closed. The error callback does nothing, so the old list
        // stays.
        HDLLinkLocalSdk.getInstance().getFunctionList(new HDLLinkTCallBack<List<LinkFunctionBean>>() {
            @Override
            public void onSuccess(List<LinkFunctionBean> getOne) {
                LogUtils.i("获取功能列表成功：" + getOne.size());
                HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().clear();
                HDLHomeDataManager.getInstance().getCurrentHome().setLinkFunctionList(getOne);
                hideGetDataLoading();
            }

            @Override
            public void onError(HDLLinkException e) {
            }
        });
    }

    /**
     * 本地存在回路数据 仅检测搜索的网关
     */
    private void refreshGatewayByHome() {
        // Two ways in. With no Zigbee data cached, or with the force flag set, it runs a full
        // loadDeviceList and clears the flag. Otherwise it only searches for gateways and keeps
        // the cached devices.
        if (HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceList().size() == 0 || HDLHomeDataManager.getInstance().getCurrentHome().isForceRefresh()) {
            LogUtils.i("当前本地还没回路数据，直接先搜索网关并且读取数据");
            loadDeviceList();
            HDLHomeDataManager.getInstance().getCurrentHome().setForceRefresh(false);
        } else {
            LogUtils.i("本地已经有回路数据，只检测搜索网关");
            // This branch uses showLoading and hideLoading. The full-load path uses
            // showGetDataLoading and hideGetDataLoading instead.
            showLoading(getString(R.string.searching_gateway));
            HDLLinkLocalGateway.getInstance().refreshGatewayByHome(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), false, new GatewayCallBack() {
                @Override
                public void onSuccess(List<GatewayBean> getOne) {
                    // Results are applied on the UI thread because they update the link config,
                    // the home and, through refreshData, the views.
                    HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //循环查找主网关并记录网关信息
                            for (GatewayBean gatewayBean : getOne) {
                                if (gatewayBean != null) {
                                    // getMaster() must be non-null here, because equals is called
                                    // on it. If several gateways report "true", the last one in
                                    // the list decides the link config.
                                    if (gatewayBean.getMaster().equals("true")) {
                                        LogUtils.i("找到主网关，记录网关信息");
                                        String gatewayID = "";
                                        // The gateway id falls back to the MAC when empty. For
                                        // example, id "" with MAC "M1" stores "M1" as the gateway
                                        // id.
                                        if (TextUtils.isEmpty(gatewayBean.getGatewayId())) {
                                            gatewayID = gatewayBean.getDevice_mac();
                                        } else {
                                            gatewayID = gatewayBean.getGatewayId();
                                        }
                                        HDLLinkConfig.getInstance().setGatewayId(gatewayID);
                                        HDLLinkConfig.getInstance().setIpAddress(gatewayBean.getIp_address());
                                        HDLLinkConfig.getInstance().setLocalEncrypt(gatewayBean.getIsLocalEncrypt());
                                    }
                                }
                            }
                            //更新网关列表
                            HDLHomeDataManager.getInstance().getCurrentHome().setGatewayList(getOne);
                            isAlreadyTip = false;
                            refreshData();
                            hideLoading();
                        }
                    });
                }

                @Override
                public void onError(HDLLinkException e) {
                    HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On a failed search every cached gateway is marked offline, and the
                            // groups are redrawn from cached data.
                            isAlreadyTip = false;
                            // 网关状态离线
                            setGateWayOnlineState(false);
                            refreshData();
                            hideLoading();
                        }
                    });
                }
            });
        }

    }

    /**
     * Sets the same online value on every gateway in the home's list. Load failures use it so that
     * group 0 shows all gateways offline.
     */
    private void setGateWayOnlineState(boolean online) {
        List<GatewayBean> gatewayBeans = HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList();
        for (GatewayBean gatewayBean : gatewayBeans) {
            gatewayBean.setOnline(online);
        }
    }

    /**
     * 网关同时加载 网关 设备 数据
     */
    public void loadDeviceList() {
        // The dialog opened here is closed by the local success branch, or later by whichever
        // cloud callback finishes the fallback.
        showGetDataLoading(getString(R.string.reading_gateway_data));
        // Local first. On success the cached home data is shown and, if needed, merged with the
        // cloud list. On failure it falls back to getGatewagList.
        HDLHomeDataManager.getInstance().getHomeDataFromGateway(new HDLLinkCallBack() {
            @Override
            public void onSuccess(String s) {
                isLocalMode = true;
                isAlreadyTip = false;
                refreshData();
                hideGetDataLoading();
                // false tells listeners that the local mode is active, matching isLocalMode being
                // set to true above.
                EventBus.getDefault().post(new EventNotifyDebugModeInfo(false));
                viewBinding.swipeRefreshLayout.setRefreshing(false);

                //需要同步云端数据时获取云端网关
                if (HDLHomeDataManager.getInstance().getCurrentHome().isHomeDataSync()) {
                    // The cloud merge runs only when the home is flagged for data sync, and only
                    // after the local data has already been drawn.
                    getCloudGatewaySyncLocal();
                }
            }

            @Override
            public void onError(HDLLinkException e) {
                isAlreadyTip = false;
                // Gateways are marked offline before the cloud fallback starts, so the cached list
                // shows offline if the cloud call fails too.
                setGateWayOnlineState(false);
                viewBinding.swipeRefreshLayout.setRefreshing(false);
                getGatewagList();
            }
        });
    }

    /**
     * Opens the guided device-search screen; showNoDevicePrompt uses it for its confirm button.
     */
    private void startSearchDevicesActivity() {
        startActivity(SearchDevicesWithGuideActivity.class);
    }

    /**
     * The dialog cannot be dismissed by back or outside taps. Confirm opens the search screen, and
     * cancel just closes it.
     */
    private void showNoDevicePrompt() {
        new DialogBuilder(_mActivity)
                .title(R.string.continue_to_add_other_devices)
                .message(R.string.no_devices_tip)
                .confirmText(R.string.immediately_add)
                .cancelText(R.string.temporarily_not)
                .setCancelable(false)
                .setDialogClickListener(new DialogBuilder.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick() {
                        startSearchDevicesActivity();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                })
                .build().show();
    }

    // 设备第一次入网入口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(NewZBDeviceEvent event) {
        // The event's bean and its getData() must be non-null, because the log line reads its
        // model identifier.
        LogUtils.i("DeviceListFragment新设备入网：" + event.getZBDeviceBean().getData()
                .getModelIdentifier());
        // Needs the device group at index 1, which exists only after initRecyclerView.
        if (mDeviceListEntity.size() > 1) {
            //设备不重复的情况下添加该设备
            ZBDeviceBean zbDeviceBean = event.getZBDeviceBean();
            boolean isNo = true;
            for (ZBDeviceBean z : mDeviceListEntity.get(1).getZbDeviceList()) {
                // Duplicates are detected by device address alone. A second bean with the same
                // address, for example another endpoint, is not added.
                if (z.getDeviceAddr().equals(zbDeviceBean.getDeviceAddr())) {
                    isNo = false;
                    break;
                }
            }

            if (isNo) {
                mDeviceListEntity.get(1).getZbDeviceList().add(event.getZBDeviceBean());
                // This path calls notifyDataSetChanged, while refreshData and
                // notifyDataChangedAdapter call the adapter's notifyDataChanged.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores the tapped Zigbee device and opens its page. Any exception, such as a stale index or
     * a null data object, is only logged.
     */
    private void editDevice(int groupIndex, int childIndex) {
        try {
            ZBDeviceBean bean = mDeviceListEntity.get(groupIndex).getZbDeviceList()
                    .get(childIndex);
            if (bean == null) {
                ToastUtils.showToast(_mActivity.getResources().getString(R.string.desc111));
                return;
            }
            LogUtils.i("editDevice");
            currentDeviceBean = bean;
            // The device is stored even when no page is opened, so getCurrentDeviceBean still
            // returns the tapped device.
            if (!Through.getInstance().isUni()) {
                return;
            }

            // The page key is the model identifier. For example, model "ABC" gives
            // "pages/index/index?pathKey=ABC". One model is mapped to the ceilingLightSensor key
            // instead.
            String uniPath = "pages/index/index?pathKey=" + bean.getData().getModelIdentifier();
            if (bean.getData().getModelIdentifier().equals("MSPIR01-ZB.10")) {
                uniPath = "pages/index/index?pathKey=ceilingLightSensor";
            }

            HDLUniMPSDKManager.getInstance().openUniMP("__UNI__F86DFCD",
                    uniPath, this);
        } catch (Exception e) {
            LogUtils.e("editDevice catch" + e.getMessage());
        }
    }

    /**
     * UNI 回调
     */
    @Override
    public void onOtherUniMPEventReceive(String uniAppId, String event, Object data, DCUniMPJSCallback callback) {
        // Events from any other mini-program id, or with an empty id, are ignored without invoking
        // their callback.
        if (TextUtils.isEmpty(uniAppId)) {
            return;
        }
        if (!"__UNI__F86DFCD".equals(uniAppId)) {
            return;
        }

        // Dispatch is by exact event name. An unknown name falls through every branch and its
        // callback is never invoked.
        if ("uni_GetZigBeeDeviceInfo".equals(event)) {
            if (callback != null) {
                //回调当前zigbee信息
                List<ZBDeviceBean> zbDeviceBeans = HDLHomeDataManager.getInstance().getCurrentHome()
                        .getZBDeviceListWithDeviceAddr(currentDeviceBean.getDeviceAddr());
                // Answers with every home entry that shares the current device's address, wrapped
                // together with the home. currentDeviceBean must already be set, or getDeviceAddr
                // fails.
                ZBDeviceModuleBean zbDeviceModuleBean = new ZBDeviceModuleBean(zbDeviceBeans,
                        HDLHomeDataManager.getInstance().getCurrentHome());
                callback.invoke((JSONObject) JSONObject.toJSON(zbDeviceModuleBean));
            }
        } else if ("uni_GetMillimeterDeviceInfo".equals(event)) {
            if (callback != null) {
                // Answers with the millimeter bean stored at tap time, serialized by fastjson.
                callback.invoke((JSONObject) JSONObject.toJSON(currentMillimeterBean));
            }
        } else if ("uni_GetGateWayDeviceInfo".equals(event)) {
            if (callback != null) {
                callback.invoke((JSONObject) JSONObject.toJSON(currentGateWayBean));
            }
        } else if ("uni_UpdataTemplateData".equals(event)) {
            // Template data is saved as JSON text, and the page gets no reply.
            HDLHomeDataManager.getInstance().SaveTemplateData(JSON.toJSONString(data));
        } else if ("uni_SendZigBeePassthrough".equals(event)) {
            // Zigbee passthrough: sendZigBeeData sends the page's payload to a gateway and replies
            // with the gateway's answer.
            sendZigBeeData(data, callback);
        } else if ("uni_SendChangeGWName".equals(event)) {
            //修改网关名称
            if ("true".equals(currentGateWayBean.getMaster())) {
                // data must carry a "device_name" value. The master gateway is renamed through
                // changeGWName. Any other gateway goes through changeCongGWName with the oid and
                // IP address of the tapped gateway.
                JSONObject jsonObject = (JSONObject) JSONObject.parse(JSON.toJSONString(data));
                // The reply starts as a failure with code "-2". Success changes it to code "0"
                // with an empty message. An SDK error copies its code and message. An exception
                // during the local update sends "-2" with the parsing-error text. The later
                // branches reply in the same way.
                HDLUniMP.UniCallBackBaseBean bean = new HDLUniMP.UniCallBackBaseBean("-2",
                        getString(R.string.send_failure));
                HDLLinkLocalSdk.getInstance().changeGWName(jsonObject.get("device_name").toString(),
                        new HDLLinkTCallBack<String>() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    // After the SDK succeeds, every home gateway with the tapped
                                    // MAC gets the new name, and refreshData then redraws and
                                    // saves.
                                    String string = currentGateWayBean.getDevice_mac();
                                    List<GatewayBean> beans = HDLHomeDataManager.getInstance()
                                            .getCurrentHome().getGatewayList();
                                    for (int a = 0; a < beans.size(); a++) {
                                        GatewayBean b = beans.get(a);
                                        if (string.equals(b.getDevice_mac())) {
                                            b.setDevice_name(jsonObject.get("device_name").toString());
                                        }
                                    }
                                    refreshData();
                                    bean.setCode("0");
                                    bean.setMes("");
                                    callback.invoke((JSONObject) JSONObject.toJSON(bean));
                                } catch (Exception e) {
                                    bean.setCode("-2");
                                    bean.setMes(getResources()
                                            .getString(R.string.data_parsing_error));
                                    callback.invoke((JSONObject) JSONObject.toJSON(bean));
                                }
                            }

                            @Override
                            public void onError(HDLLinkException e) {
                                bean.setCode("" + e.getCode());
                                bean.setMes(e.getMsg());
                                callback.invoke((JSONObject) JSONObject.toJSON(bean));
                            }
                        });
            } else {
                // Same request and local update as the master case. Only the SDK call differs, and
                // it also needs the tapped gateway's oid and IP address.
                JSONObject jsonObject = (JSONObject) JSONObject.parse(JSON.toJSONString(data));
                HDLUniMP.UniCallBackBaseBean bean = new HDLUniMP.UniCallBackBaseBean("-2",
                        getString(R.string.send_failure));
                HDLLinkLocalSdk.getInstance().changeCongGWName(jsonObject.get("device_name").toString(), currentGateWayBean.getOid(), currentGateWayBean.getIp_address(),
                        new HDLLinkTCallBack<String>() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    String string = currentGateWayBean.getDevice_mac();
                                    List<GatewayBean> beans = HDLHomeDataManager.getInstance()
                                            .getCurrentHome().getGatewayList();
                                    for (int a = 0; a < beans.size(); a++) {
                                        GatewayBean b = beans.get(a);
                                        if (string.equals(b.getDevice_mac())) {
                                            b.setDevice_name(jsonObject.get("device_name").toString
                                                    ());
                                        }
                                    }
                                    refreshData();
                                    bean.setCode("0");
                                    bean.setMes("");
                                    callback.invoke((JSONObject) JSONObject.toJSON(bean));
                                } catch (Exception e) {
                                    bean.setCode("-2");
                                    bean.setMes(getResources()
                                            .getString(R.string.data_parsing_error));
                                    callback.invoke((JSONObject) JSONObject.toJSON(bean));
                                }
                            }

                            @Override
                            public void onError(HDLLinkException e) {
                                bean.setCode("" + e.getCode());
                                bean.setMes(e.getMsg());
                                callback.invoke((JSONObject) JSONObject.toJSON(bean));
                            }
                        });
            }

        } else if ("uni_SendLinkBindUid".equals(event)) {
            //回路绑定Uid
            List<LinkSidUidBean> MList = JSONObject.parseArray(JSON.toJSONString(data),
                    LinkSidUidBean.class);
            // data is parsed as a list of uid bindings. The home's room bindings are changed only
            // after the SDK reports success.
            List<LinkRoomBindBean> roomBindBeanList = HDLHomeDataManager.getInstance()
                    .getCurrentHome().getRoomBindList();
            HDLUniMP.UniCallBackBaseBean bean = new HDLUniMP.UniCallBackBaseBean("-2",
                    getString(R.string.send_failure));
            HDLLinkLocalSdk.getInstance().sidBindUid(MList, new HDLLinkTCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        for (int a = 0; a < MList.size(); a++) {
                            LinkSidUidBean linkSidUidBean = MList.get(a);
                            for (int b = 0; b < roomBindBeanList.size(); b++) {
                                LinkRoomBindBean linkRoomBindBean = roomBindBeanList.get(b);
                                // For each binding item, its functions are appended to every room
                                // binding with the same uid, skipping sids already there.
                                if (linkSidUidBean.getUid().equals(linkRoomBindBean.getUid())) {
                                    for (int c = 0; c < linkSidUidBean.getFunctions().size(); c++) {
                                        if (!containsSid(linkRoomBindBean.getFunctions(), linkSidUidBean.getFunctions().get(c).getSid()))
                                            linkRoomBindBean.getFunctions().add(linkSidUidBean.getFunctions().get(c));
                                    }
                                }
                            }
                        }
                        JSON.toJSONString(roomBindBeanList);
                        bean.setCode("0");
                        bean.setMes("");
                        callback.invoke((JSONObject) JSONObject.toJSON(bean));
                    } catch (Exception e) {
                        bean.setCode("-2");
                        bean.setMes(getResources()
                                .getString(R.string.data_parsing_error));
                        callback.invoke((JSONObject) JSONObject.toJSON(bean));
                    }
                }

                @Override
                public void onError(HDLLinkException e) {
                    bean.setCode("" + e.getCode());
                    bean.setMes(e.getMsg());
                    callback.invoke((JSONObject) JSONObject.toJSON(bean));
                }
            });
        } else if ("uni_SendLinkDeleteUid".equals(event)) {
            //回路删除Uid
            List<LinkSidUidBean> MList = JSONObject.parseArray(JSON.toJSONString(data),
                    LinkSidUidBean.class);
            List<LinkRoomBindBean> roomBindBeanList = HDLHomeDataManager.getInstance()
                    .getCurrentHome().getRoomBindList();
            HDLUniMP.UniCallBackBaseBean bean = new HDLUniMP.UniCallBackBaseBean("-2",
                    getString(R.string.send_failure));
            // Removal runs after SDK success. For each item, room bindings with the same uid drop
            // every function whose sid matches. Example: room functions s1, s2, s3 minus s2 leaves
            // s1, s3.
            HDLLinkLocalSdk.getInstance().sidDeleteUid(MList, new HDLLinkTCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        for (int a = 0; a < MList.size(); a++) {
                            LinkSidUidBean linkSidUidBean = MList.get(a);
                            for (int b = 0; b < roomBindBeanList.size(); b++) {
                                LinkRoomBindBean linkRoomBindBean = roomBindBeanList.get(b);
                                if (linkSidUidBean.getUid().equals(linkRoomBindBean.getUid())) {
                                    for (int c = 0; c < linkSidUidBean.getFunctions().size(); c++) {
                                        // A fresh iterator is taken for each sid, and
                                        // iterator.remove avoids ConcurrentModificationException
                                        // while entries are deleted.
                                        Iterator iterator = linkRoomBindBean.getFunctions()
                                                .iterator();
                                        while (iterator.hasNext()) {
                                            LinkSidStrBean linkSidStrBean = (LinkSidStrBean) iterator.next();
                                            if (linkSidUidBean.getFunctions().get(c).getSid()
                                                    .equals(linkSidStrBean.getSid())) {
                                                iterator.remove();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        String strong = JSON.toJSONString(roomBindBeanList);
                        bean.setCode("0");
                        bean.setMes("");
                        callback.invoke((JSONObject) JSONObject.toJSON(bean));
                    } catch (Exception e) {
                        bean.setCode("-2");
                        bean.setMes(getResources()
                                .getString(R.string.data_parsing_error));
                        callback.invoke((JSONObject) JSONObject.toJSON(bean));
                    }
                }

                @Override
                public void onError(HDLLinkException e) {
                    bean.setCode("" + e.getCode());
                    bean.setMes(e.getMsg());
                    callback.invoke((JSONObject) JSONObject.toJSON(bean));
                }
            });
        } else if ("uni_CreateScene".equals(event)) {
            //创建情景
            String jsonObject = JSON.toJSONString(data);
            // Only the SDK call and the reply happen here; the home's scene list is not changed by
            // a create.
            List<LinkCreateSceneBean> beanList = JSONObject.parseArray(JSON.toJSONString(data),
                    LinkCreateSceneBean.class);
            HDLUniMP.UniCallBackBaseBean bean = new HDLUniMP.UniCallBackBaseBean("-2",
                    getString(R.string.send_failure));
            HDLLinkLocalSdk.getInstance().createScene(beanList, new HDLLinkTCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        bean.setCode("0");
                        bean.setMes("");
                        callback.invoke((JSONObject) JSONObject.toJSON(bean));
                    } catch (Exception e) {
                        bean.setCode("-2");
                        bean.setMes(getResources()
                                .getString(R.string.data_parsing_error));
                        callback.invoke((JSONObject) JSONObject.toJSON(bean));
                    }
                }

                @Override
                public void onError(HDLLinkException e) {
                    bean.setCode("" + e.getCode());
                    bean.setMes(e.getMsg());
                    callback.invoke((JSONObject) JSONObject.toJSON(bean));
                }
            });
        } else if ("uni_GetSceneDetail".equals(event)) {
            //获取情景详情
            String jsonObject = JSON.toJSONString(data);
            // If data does not parse as a sid list, the empty list is kept and still sent to the
            // SDK.
            List<LinkSidStrBean> beanList = new ArrayList<>();
            try {
                beanList = JSON.parseArray(JSON.toJSONString(data), LinkSidStrBean.class);
            } catch (Exception e) {
                e.getMessage();
            }
            HDLUniMP.UniCallBackBaseBean bean = new HDLUniMP.UniCallBackBaseBean("-2",
                    getString(R.string.send_failure));
            HDLLinkLocalSdk.getInstance().getSceneDetail(beanList,
                    new HDLLinkTCallBack<List<LinkCreateSceneBean>>() {
                        @Override
                        public void onSuccess(List<LinkCreateSceneBean> getOne) {
                            try {
                                bean.setData(getOne);
                                bean.setCode("0");
                                bean.setMes("");
                                callback.invoke((JSONObject) JSONObject.toJSON(bean));
                            } catch (Exception e) {
                                bean.setCode("-2");
                                bean.setMes(getResources()
                                        .getString(R.string.data_parsing_error));
                                callback.invoke((JSONObject) JSONObject.toJSON(bean));
                            }
                        }

                        @Override
                        public void onError(HDLLinkException e) {
                            bean.setCode("" + e.getCode());
                            bean.setMes(e.getMsg());
                            callback.invoke((JSONObject) JSONObject.toJSON(bean));
                        }
                    });
        } else if ("uni_GetSceneSid".equals(event)) {
            //回调当前的Sid;
            String stringSid = SidSceneManageUtils.getSid();
            // This reply is a bare {"sid": ...} object without the code and message fields the
            // other branches use, and callback must be non-null.
            JSONObject j = new JSONObject();
            j.put("sid", stringSid);
            callback.invoke(j);
        } else if ("uni_EditScene".equals(event)) {
            //编辑情景
            String jsonObject = JSON.toJSONString(data);
            List<LinkCreateSceneBean> beanList = JSONObject.parseArray(JSON.toJSONString(data),
                    LinkCreateSceneBean.class);
            HDLUniMP.UniCallBackBaseBean bean = new HDLUniMP.UniCallBackBaseBean("-2",
                    getString(R.string.send_failure));
            HDLLinkLocalSdk.getInstance().editScene(beanList, new HDLLinkTCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // Runs on SDK success, before the reply. Only the first scene whose sid
                    // matches the first submitted bean is updated; other submitted beans are not
                    // applied locally.
                    List<LinkSceneBean> linkSceneBeans = HDLHomeDataManager.getInstance()
                            .getCurrentHome().getLinkSceneList();
                    for (int a = 0; a < linkSceneBeans.size(); a++) {
                        LinkSceneBean linkSceneBean = linkSceneBeans.get(a);
                        if (linkSceneBean.getSid().equals(beanList.get(0).getSid())) {
                            linkSceneBean.setDetailInfo(beanList.get(0));
                            linkSceneBean.setName(beanList.get(0).getName());
                            break;
                        }
                    }
                    try {
                        bean.setCode("0");
                        bean.setMes("");
                        callback.invoke((JSONObject) JSONObject.toJSON(bean));
                    } catch (Exception e) {
                        bean.setCode("-2");
                        bean.setMes(getResources()
                                .getString(R.string.data_parsing_error));
                        callback.invoke((JSONObject) JSONObject.toJSON(bean));
                    }
                }

                @Override
                public void onError(HDLLinkException e) {
                    bean.setCode("" + e.getCode());
                    bean.setMes(e.getMsg());
                    callback.invoke((JSONObject) JSONObject.toJSON(bean));
                }
            });
        } else if ("uni_GetOidList".equals(event)) {
            // The remaining events go to helpers that parse data themselves and answer through
            // callbackData with code "0" or "-2".
            getDeviceOidList(callback);
        } else if ("uni_GetDeviceFirmwares".equals(event)) {
            getDeviceFirmwares(data, callback);
        } else if ("uni_GetCloudDeviceFirmwares".equals(event)) {
            getCloudDeviceFirmwares(data, callback);
        } else if ("uni_UpgradeDeviceFirmware".equals(event)) {
            upgradeDeviceFirmware(data, callback);
        } else if ("uni_GetGatewayDrivers".equals(event)) {
            getGatewayDrivers(data, callback);
        } else if ("uni_GetCloudGatewayDrivers".equals(event)) {
            getCloudGatewayDrivers(data, callback);
        } else if ("uni_UpgradeGatewayDriver".equals(event)) {
            upgradeGatewayDriver(data, callback);
        } else if ("uni_CloseProgress".equals(event)) {
            //关闭主题监听
            closeRemoveAllTopicsListener();
        } else if ("uni_SendDisableToONPRO".equals(event)) {
            chooseDeviceToOnPro(data, callback);
        } else if ("uni_SendIARCCFirmware".equals(event)) {
            getCloudACIARCCFirmwareList(data, callback);
        } else if ("uni_SendReadACFirmwareVersion".equals(event)) {
            readACFirmwareVersion(data, callback);
        } else if ("uni_SendUpgradeACNotification".equals(event)) {
            sendUpgradeACNotification(data, callback);
        } else if ("uni_SendUpgrade".equals(event)) {
            sendUpgrade(data, callback);
        } else if ("uni_SendFinish".equals(event)) {
            sendFinish(data, callback);
        } else if ("uni_SendOpenIRACC".equals(event)) {
            sendOpenIRACC(data, callback);
        } else if ("uni_SendControlTestIRACC".equals(event)) {
            sendControlTestIRACC(data, callback);
        }
    }

    /**
     * 情景设备探测功能激活开关
     */
    private void chooseDeviceToOnPro(Object data, final DCUniMPJSCallback callback) {
        // With a null callback nothing is changed at all. Otherwise only the first function with
        // the given sid gets the new show value, and the reply is "0" even when no function
        // matches.
        if (callback != null) {
            HDLUniMP.UniCallBackBaseBean bean = new HDLUniMP.UniCallBackBaseBean("-2",
                    getString(R.string.send_failure));
            try {
                String sid = JSON.parseObject(JSON.toJSONString(data)).getString
                        ("sid");
                String show = JSON.parseObject(JSON.toJSONString(data)).getString
                        ("show");
                List<LinkFunctionBean> functionBeanList = HDLHomeDataManager.getInstance()
                        .getCurrentHome().getLinkFunctionList();
                for (int a = 0; a < functionBeanList.size(); a++) {
                    LinkFunctionBean b = functionBeanList.get(a);
                    if (b.getSid().equals(sid)) {
                        b.setShow(show);
                        break;
                    }
                }
                bean.setCode("0");
                bean.setMes("");
                callback.invoke((JSONObject) JSONObject.toJSON(bean));
            } catch (Exception e) {
                bean.setCode("-2");
                bean.setMes(getResources()
                        .getString(R.string.data_parsing_error));
                callback.invoke((JSONObject) JSONObject.toJSON(bean));
            }
        }
    }

    /**
     * 获取getDeviceOidList
     */
    private void getDeviceOidList(DCUniMPJSCallback callback) {
        // Asks for the oid list of the current home. On failure the exception object itself
        // becomes the reply data.
        HDLLinkPMDevice.getInstance().getDeviceOidList(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), new IResponseCallBack<List<DeviceOidInfoBean>>() {
            @Override
            public void onSuccess(List<DeviceOidInfoBean> deviceOidInfoBeanListBeans) {
                DeviceListFragment.callbackData("0", deviceOidInfoBeanListBeans, "", callback);
            }

            @Override
            public void onFailure(HDLException e) {
                DeviceListFragment.callbackData("-2", e, e.getMessage(), callback);
            }
        });
    }

    /**
     * 获取设备固件的版本数据
     */
    private void getDeviceFirmwares(Object data, final DCUniMPJSCallback callback) {
        // data.toString() must be JSON object text. A missing key leaves "", and a JSON error is
        // printed while the request still goes out with the defaults. The parsing helpers below
        // follow the same pattern.
        String oidId = "";
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(data.toString());
            if (jsonObject.has("oidId")) {
                oidId = jsonObject.getString("oidId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HDLLinkPMOta.getInstance().getDeviceFirmwares(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), oidId, new IResponseCallBack<List<DeviceFirmwareBean>>() {
            @Override
            public void onSuccess(List<DeviceFirmwareBean> deviceFirmwareBeanListListBeans) {
                DeviceListFragment.callbackData("0", deviceFirmwareBeanListListBeans, "", callback);
            }

            @Override
            public void onFailure(HDLException e) {
                DeviceListFragment.callbackData("-2", e, e.getMessage(), callback);
            }
        });
    }

    /**
     * 获取云端设备固件的版本数据
     */
    private void getCloudDeviceFirmwares(Object data, DCUniMPJSCallback callback) {
        // This cloud request takes only hardwareModel and osImageId, with no home id.
        String osImageId = "";
        String hardwareModel = "";
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(data.toString());
            if (jsonObject.has("hardwareModel")) {
                hardwareModel = jsonObject.getString("hardwareModel");
            } else {
                hardwareModel = "";
            }

            if (jsonObject.has("osImageId")) {
                osImageId = jsonObject.getString("osImageId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HDLLinkPMOta.getInstance().getCloudDeviceFirmwares(hardwareModel, osImageId,
                new IResponseCallBack<List<CloudDeviceFirmwaresBean>>() {
                    @Override
                    public void onSuccess(List<CloudDeviceFirmwaresBean> cloudDeviceFirmwaresBeanListBeans) {
                        DeviceListFragment.callbackData("0", cloudDeviceFirmwaresBeanListBeans, "", callback);
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        DeviceListFragment.callbackData("-2", e, e.getMessage(), callback);
                    }
                });
    }

    /**
     * 升级某个设备的固件
     */
    private void upgradeDeviceFirmware(Object data, final DCUniMPJSCallback callback) {
        // On success the topic listener is registered before the reply, so OTA progress topics are
        // forwarded to the page from the start; the page can stop them with uni_CloseProgress.
        String firmwareVersionId = "";
        String deviceOidId = "";
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(data.toString());
            if (jsonObject.has("deviceOidId")) {
                deviceOidId = jsonObject.getString("deviceOidId");
            } else {
                deviceOidId = "";
            }

            if (jsonObject.has("firmwareVersionId")) {
                firmwareVersionId = jsonObject.getString("firmwareVersionId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HDLLinkPMOta.getInstance().upgradeDeviceFirmware(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), deviceOidId, firmwareVersionId, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                registerAllTopicsListener();
                DeviceListFragment.callbackData("0", null, "", callback);
            }

            @Override
            public void onFailure(HDLException e) {
                DeviceListFragment.callbackData("-2", e, e.getMessage(), callback);
            }
        });
    }

    /**
     * 获取网关驱动版本信息
     */
    private void getGatewayDrivers(Object data, final DCUniMPJSCallback callback) {
        // Reads "oid" and asks for the driver versions of that gateway in the current home.
        String oid = "";
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(data.toString());
            if (jsonObject.has("oid")) {
                oid = jsonObject.getString("oid");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HDLLinkPMOta.getInstance().getGatewayDrivers(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), oid, new IResponseCallBack<List<GatewayDriverBean>>() {
            @Override
            public void onSuccess(List<GatewayDriverBean> gatewayDriverBeanListListBeans) {
                DeviceListFragment.callbackData("0", gatewayDriverBeanListListBeans, "", callback);
            }

            @Override
            public void onFailure(HDLException e) {
                DeviceListFragment.callbackData("-2", e, e.getMessage(), callback);
            }
        });
    }

    /**
     * 获取云端网关驱动版本信息
     */
    private void getCloudGatewayDrivers(Object data, final DCUniMPJSCallback callback) {
        // Reads driveCode and osImageId and asks the cloud for the matching driver versions, which
        // come back as a single bean rather than a list.
        String osImageId = "";
        String driveCode = "";
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(data.toString());
            if (jsonObject.has("driveCode")) {
                driveCode = jsonObject.getString("driveCode");
            } else {
                driveCode = "";
            }

            if (jsonObject.has("osImageId")) {
                osImageId = jsonObject.getString("osImageId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HDLLinkPMOta.getInstance().getCloudGatewayDrivers(driveCode, osImageId, new IResponseCallBack<CloudGatewayDriversBean>() {
            @Override
            public void onSuccess(CloudGatewayDriversBean cloudGatewayDriversBean) {
                DeviceListFragment.callbackData("0", cloudGatewayDriversBean, "", callback);
            }

            @Override
            public void onFailure(HDLException e) {
                DeviceListFragment.callbackData("-2", e, e.getMessage(), callback);
            }
        });
    }

    /**
     * 升级网关驱动
     */
    private void upgradeGatewayDriver(Object data, final DCUniMPJSCallback callback) {
        // Here the success reply is sent before the listener is registered, which is the reverse
        // of upgradeDeviceFirmware; both paths end with the listener in place.
        String driverVersionId = "";
        String oid = "";
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(data.toString());
            if (jsonObject.has("oid")) {
                oid = jsonObject.getString("oid");
            } else {
                oid = "";
            }

            if (jsonObject.has("driverVersionId")) {
                driverVersionId = jsonObject.getString("driverVersionId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HDLLinkPMOta.getInstance().upgradeGatewayDriver(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), oid, driverVersionId, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                DeviceListFragment.callbackData("0", null, "", callback);
                registerAllTopicsListener();
            }

            @Override
            public void onFailure(HDLException e) {
                DeviceListFragment.callbackData("-2", e, e.getMessage(), callback);
            }
        });
    }

    /**
     * 从云端获取空调型号固件列表
     */
    private void getCloudACIARCCFirmwareList(Object data, final DCUniMPJSCallback callback) {
        // Gson serializes the whole data object and uses it as the request parameter, instead of
        // reading named fields with org.json.
        String jsonParam = new Gson().toJson(data);

        HDLLinkPMOta.getInstance().getACIARCCFirmwareList(jsonParam, new IResponseCallBack<List<FirmwareBean>>() {
            @Override
            public void onSuccess(List<FirmwareBean> firmwareBeans) {
                DeviceListFragment.callbackData("0", firmwareBeans, "", callback);
            }

            @Override
            public void onFailure(HDLException e) {
                DeviceListFragment.callbackData("-2", e, e.getMessage(), callback);
            }
        });
    }

    /**
     * 从云端拿到空调固件数据流
     */
    private void downloadCloudACIARCCFirmware(Object data, final DCUniMPJSCallback callback, IResponseCallBack<ResponseBody> responseBodyIResponseCallBack) {
        // Reads "url", and any parse error is swallowed, leaving "". On success the reply data is
        // the body's bytes; if reading the body fails, the reply is "-2" with the error message as
        // both data and message.
        String baseUrl = "";
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(data.toString());
            if (jsonObject.has("url")) {
                baseUrl = jsonObject.getString("url");
            }
        } catch (Exception e) {
        }
        String finalBaseUrl = baseUrl;
        HDLLinkPMOta.getInstance().downloadCloudACIARCCFirmware(finalBaseUrl, new IResponseCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    DeviceListFragment.callbackData("0", responseBody.bytes(), "", callback);
                } catch (Exception e) {
                    DeviceListFragment.callbackData("-2", e.getMessage(), e.getMessage(), callback);
                    return;
                }
            }

            @Override
            public void onFailure(HDLException e) {
                DeviceListFragment.callbackData("-2", e, e.getMessage(), callback);
            }
        });
    }

    /**
     * 读取AC的软件版本
     */
    private void readACFirmwareVersion(Object data, final DCUniMPJSCallback callback) {
        // Reads the gateway MAC and device address and asks for the AC firmware version through
        // the shared send logic; the reply data is the raw answer string.
        String deviceAddr = "";
        String gatewayMac = "";
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(data.toString());
            if (jsonObject.has("gatewayMac")) {
                gatewayMac = jsonObject.getString("gatewayMac");
            } else {
                gatewayMac = "";
            }

            if (jsonObject.has("deviceAddr")) {
                deviceAddr = jsonObject.getString("deviceAddr");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CreateLinkGatewaySendDataLogic.getInstance().readACFirmwareVersion(gatewayMac, deviceAddr,
                new ZigbeeCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        DeviceListFragment.callbackData("0", s, "", callback);
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        DeviceListFragment.callbackData("-2", e, e.getMessage(), callback);
                    }
                });
    }

    /**
     * 发送空调固件升级通知
     */
    private void sendUpgradeACNotification(Object data, final DCUniMPJSCallback callback) {
        // firmwareSize must be a decimal integer string. Long.parseLong throws
        // NumberFormatException, which is not a JSONException, so it leaves this method and no
        // reply is sent.
        String deviceAddr = "";
        String gatewayMac = "";
        String firmwareVersion = "";
        long firmwareSize = 0;
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(data.toString());
            if (jsonObject.has("gatewayMac")) {
                gatewayMac = jsonObject.getString("gatewayMac");
            } else {
                gatewayMac = "";
            }

            if (jsonObject.has("deviceAddr")) {
                deviceAddr = jsonObject.getString("deviceAddr");
            } else {
                deviceAddr = "";
            }

            if (jsonObject.has("firmwareVer")) {
                firmwareVersion = jsonObject.getString("firmwareVer");
            }

            if (jsonObject.has("firmwareSize")) {
                String strFirmwareSize = jsonObject.getString("firmwareSize");
                firmwareSize = Long.parseLong(strFirmwareSize);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CreateLinkGatewaySendDataLogic.getInstance().sendUpgradeACNotification(gatewayMac,
                deviceAddr, firmwareVersion, firmwareSize, new ZigbeeCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        DeviceListFragment.callbackData("0", s, "", callback);
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        DeviceListFragment.callbackData("-2", e, e.getMessage(), callback);
                    }
                });
    }

    /**
     * 发送空调固件数据升级
     */
    private void sendUpgrade(Object data, final DCUniMPJSCallback callback) {
        // Unlike its neighbours, this helper catches every Exception while parsing, so a bad field
        // leaves it and all later fields at their defaults.
        String deviceAddr = "";
        String gatewayMac = "";
        String offSet = "";
        int additionalDataLength = 0;
        int state = 0;
        byte[] immutableUpgradeData = null;
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(data.toString());
            if (jsonObject.has("gatewayMac")) {
                gatewayMac = jsonObject.getString("gatewayMac");
            } else {
                gatewayMac = "";
            }

            if (jsonObject.has("deviceAddr")) {
                deviceAddr = jsonObject.getString("deviceAddr");
            } else {
                deviceAddr = "";
            }

            if (jsonObject.has("offSet")) {
                offSet = jsonObject.getString("offSet");
            }

            if (jsonObject.has("upgradeData")) {
                JSONArray jsonArray = jsonObject.getJSONArray("upgradeData");
                // upgradeData must be an array of integers, each narrowed to a byte: 200 becomes
                // -56 and 255 becomes -1. A non-Integer element throws ClassCastException, leaving
                // the rest of the array at 0.
                immutableUpgradeData = new byte[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    immutableUpgradeData[i] = (byte) ((Integer) jsonArray.get(i)).intValue();
                }
            }

            if (jsonObject.has("additionalDataLength")) {
                String strAdditionalDataLength = jsonObject.getString("additionalDataLength");
                // Parsed as hexadecimal: "1A" gives 26 and "10" gives 16. The state field below is
                // parsed as decimal.
                additionalDataLength = Integer.parseInt(strAdditionalDataLength, 16);
            }

            if (jsonObject.has("state")) {
                String strState = jsonObject.getString("state");
                state = Integer.parseInt(strState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // offSet is passed on as the raw string from the page, without any numeric parsing.
        CreateLinkGatewaySendDataLogic.getInstance().sendUpgrade(gatewayMac, deviceAddr,
                additionalDataLength, state, offSet, immutableUpgradeData, new ZigbeeCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        DeviceListFragment.callbackData("0", s, "", callback);
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        DeviceListFragment.callbackData("-2", e, e.getMessage(), callback);
                    }
                });
    }

    /**
     * 发送设备升级完成
     */
    private void sendFinish(Object data, final DCUniMPJSCallback callback) {
        // state must be a decimal string; NumberFormatException is not caught by the JSONException
        // handler.
        String deviceAddr = "";
        String gatewayMac = "";
        int state = 0;
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(data.toString());
            if (jsonObject.has("gatewayMac")) {
                gatewayMac = jsonObject.getString("gatewayMac");
            } else {
                gatewayMac = "";
            }

            if (jsonObject.has("deviceAddr")) {
                deviceAddr = jsonObject.getString("deviceAddr");
            }

            if (jsonObject.has("state")) {
                String stateStr = jsonObject.getString("state");
                state = Integer.parseInt(stateStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CreateLinkGatewaySendDataLogic.getInstance().SendFinish(gatewayMac, deviceAddr, state,
                new ZigbeeCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        DeviceListFragment.callbackData("0", s, "", callback);
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        DeviceListFragment.callbackData("-2", e, e.getMessage(), callback);
                    }
                });
    }

    /**
     * 打开空调IRACC
     */
    private void sendOpenIRACC(Object data, final DCUniMPJSCallback callback) {
        // The page's "enabled" value is passed on as a string without interpretation.
        String deviceAddr = "";
        String gatewayMac = "";
        String enable = "";

        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(data.toString());
            if (jsonObject.has("gatewayMac")) {
                gatewayMac = jsonObject.getString("gatewayMac");
            } else {
                gatewayMac = "";
            }

            if (jsonObject.has("deviceAddr")) {
                deviceAddr = jsonObject.getString("deviceAddr");
            } else {
                deviceAddr = "";
            }

            if (jsonObject.has("enabled")) {
                enable = jsonObject.getString("enabled");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CreateLinkGatewaySendDataLogic.getInstance().sendOpenIRACC(gatewayMac, deviceAddr,
                enable, new ZigbeeCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        DeviceListFragment.callbackData("0", s, "", callback);
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        DeviceListFragment.callbackData("-2", e, e.getMessage(), callback);
                    }
                });
    }

    /**
     * 发送控制IRACC
     */
    private void sendControlTestIRACC(Object data, final DCUniMPJSCallback callback) {
        // passData is passed on exactly as the page sent it.
        String deviceAddr = "";
        String gatewayMac = "";
        String passData = "";

        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(data.toString());
            if (jsonObject.has("gatewayMac")) {
                gatewayMac = jsonObject.getString("gatewayMac");
            } else {
                gatewayMac = "";
            }

            if (jsonObject.has("deviceAddr")) {
                deviceAddr = jsonObject.getString("deviceAddr");
            } else {
                deviceAddr = "";
            }

            if (jsonObject.has("passData")) {
                passData = jsonObject.getString("passData");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CreateLinkGatewaySendDataLogic.getInstance().sendControlTestIRACC(gatewayMac,
                deviceAddr, passData, new ZigbeeCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        DeviceListFragment.callbackData("0", s, "", callback);
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        DeviceListFragment.callbackData("-2", e, e.getMessage(), callback);
                    }
                });
    }

    /**
     * 注册所有主题监听(UNI使用)
     */
    private void registerAllTopicsListener() {
        // Registered in onBindView and again after each successful upgrade request. It is removed
        // in onDestroy and on uni_CloseProgress.
        HdlLinkGatewaySendLogic.getInstance().registerAllTopicsListener((topic, body) -> {
            // OTA进度透传给Uni
            if (topic.endsWith("/ota/device/progress/up")) {
                // OTA progress is forwarded with its full topic, and the return skips the Zigbee
                // checks below.
                sendUNI(topic, body);
                return;
            }

            // 处理Zigbee数据消息
            if (topic.endsWith("custom/native/zigbee/up")) {
                // Matched by substring on the raw body. ZbDataPassthrough only notifies the page,
                // with an empty body. IASInfoReport is extracted and turned into a row blink.
                if (body.contains("ZbDataPassthrough")) {
                    sendUNI("ZbDataPassthrough", "");
                } else if (body.contains("IASInfoReport")) {
                    // checkZigbeeDataTopic extracts the report's data. An empty result is skipped,
                    // and otherwise the device address in it picks the row to blink.
                    String data = HdlLinkGatewaySendLogic.getInstance().checkZigbeeDataTopic("IASInfoReport", body);
                    if (!TextUtils.isEmpty(data)) {
                        PassDataBean passDataBean = new Gson().fromJson(data, PassDataBean.class);
                        addSensorDeviceReportEvent(passDataBean.getDeviceAddr());
                    }
                }
            }
        });
    }

    /**
     * 关闭主题消息
     */
    private void closeRemoveAllTopicsListener() {
        // Removes the topic listeners through the shared sender singleton. After this, OTA
        // progress and sensor blinks stop until registerAllTopicsListener runs again.
        HdlLinkGatewaySendLogic.getInstance().removeAllTopicsListener();
    }

    /**
     * 给Uni透传网关消息
     */
    private void sendUNI(String topic, String body) {
        // Wraps topic and body in a code "0" bean. When isUni is on, it is sent as a
        // LinkPassthrough event; otherwise it is published over MQTT on
        // "AndroidToPC/<millis>/LinkPassthrough", for example "AndroidToPC/1000/LinkPassthrough".
        // Errors are swallowed.
        try {
            HDLUniMP.UniCallBackBaseBean bean = new HDLUniMP.UniCallBackBaseBean("0", "");
            bean.setTopic(topic);
            bean.setData(body);
            if (Through.getInstance().isUni()) {
                HDLUniMPSDKManager.getInstance().sendUniMPEvent("__UNI__F86DFCD",
                        "LinkPassthrough", JSONObject.toJSON(bean));
            } else {
                UniAppMqtt.getInstance().publish(String.format("AndroidToPC/%s/%s", System
                        .currentTimeMillis(), "LinkPassthrough"), JSONObject.toJSON
                        (bean).toString());
            }
        } catch (Exception e) {
        }

    }

    /**
     * Builds a reply from the given code, message and data. If serializing or invoking throws, a
     * second reply is sent with code "-2" and the exception message, or "" when that is null.
     * callback must be non-null.
     */
    private static void callbackData(String code, Object data, String msg, DCUniMPJSCallback
            callback) {
        HDLUniMP.UniCallBackBaseBean bean = new HDLUniMP.UniCallBackBaseBean("-2", msg);
        try {
            bean.setCode(code);
            bean.setMes(msg);
            bean.setData(data);
            callback.invoke((JSONObject) JSONObject.toJSON(bean));
        } catch (Exception e) {
            bean.setCode("-2");
            bean.setMes(e.getMessage() == null ? "" : e.getMessage());
            callback.invoke((JSONObject) JSONObject.toJSON(bean));
        }
    }

    /**
     * Sends a page payload to a gateway and relays the answer. After a successful answer it also
     * updates local data for a few reply topics. Exceptions before the send are only logged, and
     * then the page gets no reply.
     */
    private void sendZigBeeData(Object data, DCUniMPJSCallback callback) {
        LogUtils.i("sendZigBeeData:" + JSONObject.toJSON(data).toString());
        try {
            HDLUniMP.UniCallBackBaseBean bean = new HDLUniMP.UniCallBackBaseBean("-2",
                    getString(R.string.send_failure));
            // data must be a fastjson JSON value. Anything else throws ClassCastException, which
            // the outer catch only logs.
            SendZigBeeDataBean dataBean = JSONObject.toJavaObject((com.alibaba.fastjson.JSON) data
                    , SendZigBeeDataBean.class);
            // A null parse result is answered with the failure reply, when a callback exists.
            if (dataBean == null) {
                LogUtils.e("sendZigBeeData null");
                if (callback != null) {
                    callback.invoke((JSONObject) JSONObject.toJSON(bean));
                }
                return;
            }
            JSONObject obj = (JSONObject) JSONObject.toJSON(dataBean.getData());
            String replayTopic = dataBean.getResponseTopic();
            //删除设备直接回调成功并刷新列表
            if ("RemoveDeviceRespon".equals(replayTopic)) {
                // Device removal is not sent to the gateway at all. The page gets a fixed success
                // payload, and the adapter is asked to delete from group 1.
                bean.setData(JSONObject.parseObject("{\"Data\":{\"Result\":0,}}"));
                bean.setCode("0");
                bean.setMes("");
                callback.invoke((JSONObject) JSONObject.toJSON(bean));
                adapter.deleteDevice(1);
                return;
            }

            // The payload's inner data is sent as JSON text to the gateway with the given MAC,
            // together with the reply topic. The callbacks below decide whether and how the page
            // is answered.
            HDLZigbeeConnect.getInstance().Send(dataBean.getGatewayMac(), replayTopic, obj
                    .toJSONString(), new ZigbeeCallBack() {
                @Override
                public void onSuccess(String body) {
                    LogUtils.i("Send Success body:" + body);
                    // With an empty reply topic the send gets no reply, on success or on error.
                    if (TextUtils.isEmpty(replayTopic)) {
                        return;
                    }
                    if (callback != null) {
                        boolean isInvoked = false;
                        try {
                            // If the gateway body does not parse as a JSON object, the catch sends
                            // "-2", because nothing has been invoked yet.
                            JSONObject jsonObject = JSONObject.parseObject(body);
                            bean.setData(jsonObject);
                            bean.setCode("0");
                            bean.setMes("");
                            callback.invoke((JSONObject) JSONObject.toJSON(bean));
                            isInvoked = true;
                            // The page receives its reply before local data is updated. If the
                            // update below fails, that is only logged.
                            if ("MacRename_Respon".equals(replayTopic)) {
                                //修改回路名称成功 改本地数据
                                String MacName = JSONObject.parseObject(com.alibaba.fastjson.JSON.toJSONString(dataBean.getData())).getJSONObject("Data").getString("MacName");
                                // DeviceAddr is read from the top level and MacName from the
                                // nested Data. Only the first module with that address is renamed;
                                // then the groups are rebuilt as in refreshData and the home is
                                // saved.
                                String deviceAddr = JSONObject.parseObject(com.alibaba.fastjson.JSON.toJSONString(dataBean.getData())).getString("DeviceAddr");
                                List<ZBDeviceBean> zbDeviceBeanList = HDLHomeDataManager.getInstance().getCurrentHome()
                                        .getZBDeviceModuleList();
                                for (int i = 0; i < zbDeviceBeanList.size(); i++) {
                                    if (deviceAddr.equals(zbDeviceBeanList.get(i).getDeviceAddr())) {
                                        zbDeviceBeanList.get(i).getData().setMacName(MacName);
                                        if (mDeviceListEntity != null && mDeviceListEntity.size() >= 2) {
                                            //保存设备数据
                                            mDeviceListEntity.get(0).setGatewayList(HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList());
                                            List<ZBDeviceBean> zbDeviceBeanList2 = JSON.parseArray(JSON.toJSONString(HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList()), ZBDeviceBean.class);
                                            mDeviceListEntity.get(1).setZbDeviceList(zbDeviceBeanList2);
                                            HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
                                        }
                                        adapter.notifyDataChanged();
                                        break;
                                    }
                                }
                            } else if ("RemoveDeviceRespon".equals(replayTopic)) {
                                //删除设备
                                String deviceAddr = JSONObject.parseObject(com.alibaba.fastjson.JSON.toJSONString(dataBean.getData())).getString("DeviceAddr");
                                adapter.deleteDevice(1);
                            } else if ("Device/SetEPDeviceFunctionTypeRespon".equals(replayTopic)) {
                                // Updates the function type of the first entry whose address and
                                // endpoint both match. The endpoint is compared as text, for
                                // example 2 becomes "2". Nothing is saved or redrawn here.
                                String deviceAddr = JSONObject.parseObject(com.alibaba.fastjson.JSON.toJSONString(dataBean.getData())).getString("DeviceAddr");
                                String Epoint = JSONObject.parseObject(com.alibaba.fastjson.JSON.toJSONString(dataBean.getData())).getString("Epoint");
                                List<ZBDeviceBean> zbDeviceBeanList = HDLHomeDataManager.getInstance().getCurrentHome()
                                        .getZBDeviceModuleList();
                                List<ZBDeviceBean> deviceBeanList = HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceListWithDeviceAddr(deviceAddr);
                                String FunctionType = JSONObject.parseObject(com.alibaba.fastjson.JSON.toJSONString(dataBean.getData())).getJSONObject("Data").getString("FunctionType");
                                for (int i = 0; i < deviceBeanList.size(); i++) {
                                    if (Epoint.equals("" + deviceBeanList.get(i).getEpoint())) {
                                        deviceBeanList.get(i).getData().setFunctionType(FunctionType);
                                        break;
                                    }
                                }
                            } else if ("DeviceRenameRespon".equals(replayTopic)) {
                                // A device rename updates the matching endpoint's name. It then
                                // finds the functions that belong to that device and endpoint and
                                // renames them too.
                                String deviceName = JSONObject.parseObject(com.alibaba.fastjson.JSON.toJSONString(dataBean.getData())).getJSONObject("Data").getString("DeviceName");
                                String deviceAddr = JSONObject.parseObject(com.alibaba.fastjson.JSON.toJSONString(dataBean.getData())).getString("DeviceAddr");
                                String Epoint = JSONObject.parseObject(com.alibaba.fastjson.JSON.toJSONString(dataBean.getData())).getString("Epoint");
                                List<ZBDeviceBean> zbDeviceBeanList = HDLHomeDataManager.getInstance().getCurrentHome()
                                        .getZBDeviceList();
                                //存储该设备对应的sid
                                List<String> sidList = new ArrayList<>();
                                //存储该设备对应的oid
                                List<String> oidList = new ArrayList<>();
                                // Every Zigbee entry whose address and endpoint both match gets
                                // the new name.
                                for (int i = 0; i < HDLHomeDataManager.getInstance().getCurrentHome()
                                        .getZBDeviceList().size(); i++) {
                                    if (deviceAddr.equals(HDLHomeDataManager.getInstance().getCurrentHome()
                                            .getZBDeviceList().get(i).getDeviceAddr()) && Epoint.equals("" + HDLHomeDataManager.getInstance().getCurrentHome()
                                            .getZBDeviceList().get(i).getEpoint())) {
                                        HDLHomeDataManager.getInstance().getCurrentHome()
                                                .getZBDeviceList().get(i).getData().setDeviceName(deviceName);
                                    }
                                }
                                // Collects the oid of every link oid entry whose device MAC equals
                                // the renamed device's address.
                                for (int i = 0; i < HDLHomeDataManager.getInstance().getCurrentHome()
                                        .getLinkOidList().size(); i++) {
                                    if (deviceAddr.equals(HDLHomeDataManager.getInstance().getCurrentHome()
                                            .getLinkOidList().get(i).getDevice_mac())) {
                                        oidList.add(HDLHomeDataManager.getInstance().getCurrentHome()
                                                .getLinkOidList().get(i).getOid());
                                    }
                                }
                                // Collects the sid of every function whose oid is in that list.
                                // The same sid can be added more than once here.
                                for (int i = 0; i < HDLHomeDataManager.getInstance().getCurrentHome()
                                        .getLinkFunctionList().size(); i++) {
                                    for (int a = 0; a < oidList.size(); a++) {
                                        if (oidList.get(a).equals(HDLHomeDataManager.getInstance().getCurrentHome()
                                                .getLinkFunctionList().get(i).getOid())) {
                                            sidList.add(HDLHomeDataManager.getInstance().getCurrentHome()
                                                    .getLinkFunctionList().get(i).getSid());
                                        }
                                    }
                                }
                                Iterator<String> ObjList = sidList.iterator();
                                while (ObjList.hasNext()) {
                                    String str = ObjList.next();
                                    if (str.length() > 24) {
                                        //截取sid第20-24位字符，作为端点号
                                        String targetId = str.substring(20, 24);
                                        //端点与Epoint不一致则移除本条数据
                                        if (!Epoint.equals(targetId.equals("FFFF") ? "1" : "" + Integer.parseInt(targetId, 16))) {
                                            // For sids longer than 24 characters, characters 20 to
                                            // 23 are read as a hex endpoint, and "FFFF" counts as
                                            // 1. Example: "000A" gives "10", so that sid is kept
                                            // only if Epoint is "10". Shorter sids are always
                                            // kept.
                                            ObjList.remove();
                                        }
                                    }
                                }
                                // A HashSet removes duplicate sids; their order is lost, which
                                // does not matter because the list is only used for matching.
                                HashSet<String> rSet = new HashSet<String>(sidList);
                                sidList.clear();
                                sidList.addAll(rSet);
                                // Every function whose sid is in the filtered list takes the
                                // device's new name.
                                for (int i = 0; i < sidList.size(); i++) {
                                    for (int a = 0; a < HDLHomeDataManager.getInstance().getCurrentHome()
                                            .getLinkFunctionList().size(); a++) {
                                        if (sidList.get(i).equals(HDLHomeDataManager.getInstance().getCurrentHome()
                                                .getLinkFunctionList().get(a).getSid())) {
                                            HDLHomeDataManager.getInstance().getCurrentHome()
                                                    .getLinkFunctionList().get(a).setName(deviceName);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.e("body to JSONObject error");
                            // If the reply has already been sent, a later error in the local
                            // update is only logged and not answered a second time.
                            if (isInvoked) {
                                return;
                            }
                            bean.setCode("-2");
                            bean.setMes(getResources().getString(R.string
                                    .data_parsing_error));
                            callback.invoke((JSONObject) JSONObject.toJSON(bean));
                            return;
                        }
                    }

                }

                @Override
                public void onError(HDLLinkException e) {
                    // Errors for sends with an empty reply topic are dropped without logging.
                    if (TextUtils.isEmpty(replayTopic)) {
                        return;
                    }
                    LogUtils.e("Send error code:" + e.getCode() + "mes：" + e.getMsg());
                    if (callback != null) {
                        bean.setCode("" + e.getCode());
                        bean.setMes(e.getMsg());
                        callback.invoke((JSONObject) JSONObject.toJSON(bean));
                    }
                }
            });

        } catch (Exception e) {
            // Only logs the failure; the page gets no reply from this path.
            LogUtils.e("sendZigBeeData catch:" + e.getMessage());
        }
    }


    /**
     * 获取情景详情
     */
    private void getSceneDetail(String Sid) {
        // Wraps the single sid in a one-element list for the SDK request. The success handler only
        // turns the result into a local string.
        List<LinkSidStrBean> linkSidStrBeans = new ArrayList<>();
        LinkSidStrBean linkSidStrBean = new LinkSidStrBean(Sid);
        linkSidStrBeans.add(linkSidStrBean);
        HDLLinkLocalSdk.getInstance().getSceneDetail(linkSidStrBeans, new HDLLinkTCallBack<List<LinkCreateSceneBean>>() {
            @Override
            public void onSuccess(List<LinkCreateSceneBean> getOne) {
                String linkCreateSceneBean = JSON.toJSONString(getOne);
            }

            @Override
            public void onError(HDLLinkException e) {

            }
        });
    }

    private void chooseMasterGateWay() {
    }

    /**
     * Linear scan by sid equality: an empty list gives false, and every element's sid must be
     * non-null. The bind branch uses it so that no sid is added twice to a room binding.
     */
    private boolean containsSid(List<LinkSidStrBean> functions, String sid) {
        for (LinkSidStrBean bean : functions) {
            if (bean.getSid().equals(sid))
                return true;
        }
        return false;
    }
}
