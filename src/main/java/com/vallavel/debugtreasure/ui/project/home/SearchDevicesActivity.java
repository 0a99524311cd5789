/*
 * Runs the device search screen for the current home's Zigbee gateways and lists the devices that
 * join. It also hosts a mini-program for editing those devices. Setup keeps only gateways whose
 * master flag is "true" or "false", selects the first master, and starts exactly one search,
 * either through setCurrentGatewayBean or at the end of initData. Countdown and new-device events
 * arrive through EventBus on the main thread. A new device is listed only after the home's
 * function and Oid lists are refreshed, and only once per device address. Mini-program events for
 * device info, passthrough, binding and unbinding are answered through its callback and mirrored
 * into the current home's cached lists. Closing the screen stops the search and fetches function
 * attributes page by page on a background thread.
 */
package com.vallavel.debugtreasure.ui.project.home;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.config.HDLUniMP;
import com.vallavel.debugtreasure.databinding.ActivitySearchDevicesBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.manager.HDLUniMPSDKManager;
import com.vallavel.debugtreasure.ui.project.home.adapter.SearchDeviceAdapter;
import com.vallavel.debugtreasure.ui.project.home.bean.SendZigBeeDataBean;
import com.vallavel.debugtreasure.ui.project.home.bean.ZBDeviceModuleBean;
import com.vallavel.debugtreasure.ui.project.home.dialog.SwitchGatewayAdapter;
import com.vallavel.debugtreasure.ui.project.home.dialog.SwitchGatewayDialog;
import com.vallavel.debugtreasure.ui.project.home.event.AddDeviceCountDownEvent;
import com.vallavel.debugtreasure.ui.project.home.event.NewZBDeviceEvent;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.bean.LinkFunctionBean;
import com.vallavel.sdk.link.bean.LinkOidBean;
import com.vallavel.sdk.link.bean.LinkRoomBindBean;
import com.vallavel.sdk.link.bean.LinkSidStrBean;
import com.vallavel.sdk.link.bean.LinkSidUidBean;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.callback.GatewayCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkTCallBack;
import com.vallavel.sdk.link.core.callback.ZigbeeCallBack;
import com.vallavel.sdk.link.core.connect.HDLZigbeeConnect;
import com.vallavel.sdk.link.zigbee.HDLLinkLocalZigBee;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 -> 搜索设备界面
 */
public class SearchDevicesActivity extends BaseActivity implements HDLUniMPSDKManager.IOnOtherUniMPEventCallBack {

    /**
     * The home's gateway list after initData has filtered it to entries whose master flag is
     * "true" or "false". The switch dialog offers exactly these entries.
     */
    private List<GatewayBean> gatewayList;

    /**
     * Devices found while this screen is open, in arrival order. getOidListAwait appends a device
     * only when no entry has the same device address, then hands the list to the adapter.
     */
    private List<ZBDeviceBean> deviceList = new ArrayList<>();
    /**
     * Created in initView. Its data drives the found-device count and the return button's
     * visibility in refreshView.
     */
    private SearchDeviceAdapter adapter;
    // 当前搜索设备的网关
    private GatewayBean currentGatewayBean;
    private ActivitySearchDevicesBinding viewBinding;

    @Override
    public void onDestroy() {
        // A gateway is set only if initData got far enough to pick a master; otherwise there is no
        // search to stop. The null callback means the stop result is not awaited.
        if (this.currentGatewayBean != null) {
            // 退出前停止添加设备
            HDLHomeDataManager.getInstance().stopSearchDevice(this.currentGatewayBean.getOid(), null);
        }

        // getFunctionAttribute blocks its thread with a polling wait for every page, so it gets
        // its own thread instead of the main thread that is tearing the screen down. It works only
        // on the home's cached function list, never on this activity's views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A fresh flag for this run; getFunctionAttribute resets it again before each page
                // anyway.
                AtomicBoolean isGetDataFinish = new AtomicBoolean(false);
                getFunctionAttribute(isGetDataFinish);
            }
        }).start();

        // Detaches this activity from the mini-program event callbacks that editDevice attached by
        // passing this to openUniMP.
        HDLUniMPSDKManager.getInstance().checkRemoveOtherUniMPEventCallBack(this);
        super.onDestroy();

    }

    @Override
    public Object getContentView() {
        viewBinding = ActivitySearchDevicesBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Order matters. initView creates the adapter and click listeners first because initData
        // may call setCurrentGatewayBean and searchAgain, which write to gateway views. Their
        // callbacks, and later device events, rely on the adapter.
        initTopBarView();
        initView();
        initData();
        hideLoading();
    }

    private void initTopBarView() {
        viewBinding.topBarView.topBackBtn.setOnClickListener(view -> finish());
    }

    private void initView() {

        // This button and the top back button only finish the screen; onDestroy then stops the
        // running search.
        viewBinding.returnAndWaitBtn.setOnClickListener(view -> finish());

        adapter = new SearchDeviceAdapter(_mActivity);
        // The adapter's two row actions go to deleteDevice, which removes the device from its
        // gateway, and editDevice, which opens the mini-program for it.
        adapter.setOnUnbindDeviceListener(new SearchDeviceAdapter.OnUnbindDeviceListener() {
            @Override
            public void OnUnbindDeviceClick(ZBDeviceBean deviceBean) {
                deleteDevice(deviceBean);
            }

            @Override
            public void OnEditDeviceClick(ZBDeviceBean deviceBean) {
                editDevice(deviceBean);
            }
        });
        viewBinding.deviceListRecyclerView.setAdapter(adapter);
        // A one-column vertical grid, so the rows stack like a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        viewBinding.deviceListRecyclerView.setLayoutManager(gridLayoutManager);

        // Tapping the retry panel restarts the search on the current gateway; searchAgain does
        // nothing while no gateway is set.
        viewBinding.stateSearchAgainLl.setOnClickListener(view -> searchAgain());

        viewBinding.switchingSearchGatewayBtn.setOnClickListener(view -> switchingSearchGateway());

        // Starts the counter at zero; refreshView updates it as devices arrive or are deleted.
        showFoundDeviceNumber(0);
    }

    private void initData() {
        this.gatewayList = HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList();

        // A home without any gateway cannot search, so the screen shows a toast and closes before
        // touching the views.
        if (gatewayList == null || gatewayList.size() == 0) {
            ToastUtils.getInstance().showFailed(R.string.bind_the_gateway_first);
            finish();
            return;
        } else {

            // Drops gateways whose master flag is neither "true" nor "false". For example, flags
            // "true", "false" and "" leave two entries. Removal goes through the iterator, so the
            // list can shrink while it is being walked without a ConcurrentModificationException.
            Iterator<GatewayBean> iterator = gatewayList.iterator();

            while(iterator.hasNext())

            {
                GatewayBean gatewayBean = iterator.next();

                if (!gatewayBean.getMaster().equals("true") && !gatewayBean.getMaster().equals("false")) {
                    iterator.remove();
                }
            }

            // Every gateway had some other master value, so nothing usable is left and the screen
            // closes.
            if (gatewayList.size() == 0) {
                ToastUtils.getInstance().showFailed(R.string.bind_the_gateway_no_gateway);
                finish();
                return;
            } else {
                // 找到主网关
                GatewayBean masterGateway = null;

                // The first gateway flagged "true" is chosen; any later "true" entries are
                // ignored.
                for (int i = 0; i < gatewayList.size(); i++) {
                    if (gatewayList.get(i).getMaster().equals("true")) {
                        masterGateway = gatewayList.get(i);
                        break;
                    }
                }

                // Slave gateways alone are not enough: without a master the screen closes.
                if (masterGateway == null) {
                    ToastUtils.getInstance().showFailed(R.string.bind_the_gateway_no_masterGateway);
                    finish();
                    return;
                } else {
                    // Setting the first gateway searches only while a countdown is running;
                    // otherwise the search is started below.
                    setCurrentGatewayBean(masterGateway);
                }

            }
        }
        // Exactly one search starts during setup. While the countdown is above zero,
        // setCurrentGatewayBean has already called searchAgain. At zero or below it skipped
        // searching because isSwitching was false, so the search starts here instead.
        if (HDLHomeDataManager.getInstance().getCountDownTime().get() <= 0) {
            // For a home with the template flag, gateways are refreshed first and the search
            // starts only after that succeeds. On error, loading is hidden and no search starts;
            // the retry panel stays available.
            if (HDLHomeDataManager.getInstance().getCurrentHome().isTemplateFlag()) {

                showLoading();

                HDLLinkLocalSdk.getInstance().refreshGatewayByHome(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), new GatewayCallBack() {
                    @Override
                    public void onSuccess(List<GatewayBean> result) {
                        LogUtils.i("搜索网关成功");
                        //切到主线程
                        HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                searchAgain();
                            }
                        });
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        LogUtils.e("搜索网关失败：" + e.getMsg());
                        hideLoading();
                    }

                });
            } else {
                searchAgain();
            }
        }
    }

    /**
     * 重新开始搜索
     */
    private void searchAgain() {
        // Nothing to search without a selected gateway.
        if (currentGatewayBean == null) {
            return;
        }
        showLoading();

        // 设置入网模式
        HDLHomeDataManager.getInstance().setDeviceJoiningMode(currentGatewayBean.getOid(), 0, new ZigbeeCallBack() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(HDLLinkException e) {
            }


        });

        // Requests the search on the current gateway's oid with argument 120. On success, the
        // retry panel is swapped for the searching panel, whose remaining time comes from
        // AddDeviceCountDownEvent. On failure, only loading is hidden, so the retry panel stays
        // for another attempt.
        HDLHomeDataManager.getInstance().startSearchDevice(120, currentGatewayBean.getOid(), new ZigbeeCallBack() {
            @Override
            public void onSuccess(String result) {
                hideLoading();

                setViewGone(viewBinding.stateSearchAgainLl);
                setViewVisible(viewBinding.stateSearchingLl);
            }

            @Override
            public void onError(HDLLinkException e) {
                hideLoading();
                ToastUtils.getInstance().showFailed(R.string.failed_to_start_search);
                LogUtils.e("搜索设备失败：" + e.getMsg());
            }


        });
    }

    /**
     * 切换搜索网关
     */
    private void switchingSearchGateway() {
        // The dialog lists gatewayList and receives the current gateway's MAC, so
        // currentGatewayBean must already be set when this runs. A pick goes through
        // setCurrentGatewayBean, which ignores the gateway that is already selected.
        SwitchGatewayDialog switchGatewayDialog = new SwitchGatewayDialog(this);
        switchGatewayDialog.setOnGatewayClickListener(new SwitchGatewayAdapter.OnGatewayClickListener() {
            @Override
            public void onGatewayClick(GatewayBean gatewayBean) {
                setCurrentGatewayBean(gatewayBean);
            }
        });
        switchGatewayDialog.showWithData(this.gatewayList, this.currentGatewayBean.getDevice_mac());
    }

    /**
     * 设置当前选择的网关
     */
    private void setCurrentGatewayBean(GatewayBean gatewayBean) {

        // Choosing the gateway with the same MAC again is a no-op: no stop, no view update and no
        // restart.
        if (currentGatewayBean != null && currentGatewayBean.getDevice_mac().equals(gatewayBean.getDevice_mac())) {
            return;
        }

        // 设置新网关的时候要取消掉上一个网关的搜索（倒计时内）
        if (this.currentGatewayBean != null && HDLHomeDataManager.getInstance().getCountDownTime().get() > 0) {
            //切换网关时如果还在搜索模式中，马上结束当前网关的搜索
            HDLHomeDataManager.getInstance().stopSearchDevice(currentGatewayBean.getOid(), new ZigbeeCallBack() {
                @Override
                public void onSuccess(String result) {
                }

                @Override
                public void onError(HDLLinkException e) {
                }

            });

        }

        // Must be read before the field is overwritten. It is false only for the first call from
        // initData and true for every later change of gateway.
        boolean isSwitching = this.currentGatewayBean != null;
        this.currentGatewayBean = gatewayBean;
        viewBinding.gatewayNameTv.setText(this.currentGatewayBean.getDevice_name());
        viewBinding.gatewayAddressTv.setText(this.currentGatewayBean.getIp_address());

        // The badge follows the master flag: "true" shows master, "false" shows slave, and any
        // other value shows not configured.
        if (this.currentGatewayBean.getMaster().equals("true")) {
            viewBinding.gatewayLevelTv.setText(R.string.master_gateway);
            viewBinding.gatewayLevelTv.setBackgroundResource(R.drawable.oval_color_464d5a_2);
            viewBinding.gatewayLevelTv.setTextColor(getResources().getColor(R.color.white));
        } else if (this.currentGatewayBean.getMaster().equals("false")) {
            viewBinding.gatewayLevelTv.setText(R.string.slave_gateway);
            viewBinding.gatewayLevelTv.setBackgroundResource(R.drawable.oval_color_464d5a_10_2);
            viewBinding.gatewayLevelTv.setTextColor(getResources().getColor(R.color.main_blue_gray_color));
        } else {
            viewBinding.gatewayLevelTv.setText(R.string.not_config);
            viewBinding.gatewayLevelTv.setBackgroundResource(R.drawable.gateway_background_no_config);
            viewBinding.gatewayLevelTv.setTextColor(getResources().getColor(R.color.main_color));
        }


        // Worked cases. A first call from initData with countdown 0 does not search here, because
        // initData starts it. A first call with countdown 30 searches now. A switch from the
        // dialog always restarts the search on the new gateway, but the old gateway's search was
        // stopped above only if the countdown was running.
        if (isSwitching || HDLHomeDataManager.getInstance().getCountDownTime().get() > 0) {
            searchAgain();
        }
    }

    /**
     * 找到了多少设备
     */
    private void showFoundDeviceNumber(int count) {
        // count is passed as a String, so the have_been_found text needs a string placeholder such
        // as %s; a %d placeholder would throw IllegalFormatConversionException.
        String text = String.format(_mActivity.getResources().getString(R.string.have_been_found), count + "");
        viewBinding.foundDeviceNumberTv.setText(text);
    }

    //删除设备
    private void deleteDevice(ZBDeviceBean bean) {
        // Sends a one-address removal list to the gateway named by the bean's own gateway MAC,
        // with argument 0.
        List<String> list = new ArrayList<>();
        list.add(bean.getDeviceAddr());
        HDLLinkLocalZigBee.getInstance().removeDevice(bean.getGatewayMac(), 0, list, new ZigbeeCallBack() {
            @Override
            public void onSuccess(String body) {
                // On success, the device is dropped first from the home's cached Zigbee devices by
                // address, then from the adapter's data by object. refreshView then redraws the
                // rows and the count.
                HDLHomeDataManager.getInstance().getCurrentHome().deleteZBDeviceWithDeviceAddr(bean.getDeviceAddr());
                adapter.getData().remove(bean);
                refreshView();

                ToastUtils.getInstance().showSuccess(R.string.delete_success);
                LogUtils.i("deleteDevice", "成功");
            }

            @Override
            public void onError(HDLLinkException e) {
                // On failure nothing local changes, so the row stays visible.
                ToastUtils.getInstance().showFailed(R.string.delete_failed);
                LogUtils.i("deleteDevice", "失败");
            }
        });
    }

    /**
     * 显示倒计时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(AddDeviceCountDownEvent countDownEvent) {
        // Delivered on the main thread, so the helper below can update views directly. time is in
        // seconds.
        int time = countDownEvent.getTime();
        showCountDownTime(time);
    }

    /**
     * 显示倒计时时长
     *
     * @param time 单位秒
     */
    private void showCountDownTime(int time) {
        // A positive time means a search is running; for example, 37 shows "37s" in the searching
        // panel. The return button's selected state works as a flag, so its state and text change
        // only on the first positive event. At zero or below, the retry panel returns and the flag
        // is cleared once.
        if (time > 0) {
            setViewGone(viewBinding.stateSearchAgainLl);
            setViewVisible(viewBinding.stateSearchingLl);

            viewBinding.foundDeviceTimeTv.setText(time + "s");

            if (!viewBinding.returnAndWaitBtn.isSelected()) {
                viewBinding.returnAndWaitBtn.setSelected(true);
                viewBinding.returnAndWaitBtn.setText(R.string.complete);
            }
        } else {
            setViewVisible(viewBinding.stateSearchAgainLl);
            setViewGone(viewBinding.stateSearchingLl);

            if (viewBinding.returnAndWaitBtn.isSelected()) {
                viewBinding.returnAndWaitBtn.setSelected(false);
                viewBinding.returnAndWaitBtn.setText(R.string.complete);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(NewZBDeviceEvent newZBDeviceEvent) {
        LogUtils.i("SearchDevicesActivity新设备入网：" + newZBDeviceEvent.getZBDeviceBean().getData().getModelIdentifier());
        // This handler runs on the main thread, so the Handler binds to the main looper. The
        // refresh starts 5000 ms after the join event. Each event schedules its own run, so
        // devices that join close together each trigger a full function and Oid refresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getFunctionListAwait(newZBDeviceEvent);
            }
        }, 5000);
    }

    /**
     * 获取功能列表
     */
    private void getFunctionListAwait(NewZBDeviceEvent newZBDeviceEvent) {
        // The new function list is stored in the current home before the Oid step. The Oid step
        // runs whether this call succeeds or fails, so a failed fetch still lets the new device be
        // listed with the previously cached functions.
        HDLLinkLocalSdk.getInstance().getFunctionList(new HDLLinkTCallBack<List<LinkFunctionBean>>() {
            @Override
            public void onSuccess(List<LinkFunctionBean> result) {
                HDLHomeDataManager.getInstance().getCurrentHome().setLinkFunctionList(result);
                getOidListAwait(newZBDeviceEvent);

                LogUtils.i("获取功能列表成功：" + result.size());
            }

            @Override
            public void onError(HDLLinkException e) {
                LogUtils.e("获取功能列表失败：" + e.getMsg());
                getOidListAwait(newZBDeviceEvent);
            }
        });
    }


    /**
     * Fetches attributes for every cached function page by page and merges them into the cached
     * LinkFunctionBean objects by sid. It blocks the calling thread until each page's callback
     * arrives, so it must not run on the main thread; onDestroy gives it its own thread.
     */
    private void getFunctionAttribute(AtomicBoolean isGetDataFinish) {
        isGetDataFinish.set(false);
        int sidCount = HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().size();
        LogUtils.i("sidCount:" + sidCount);
        // An empty list returns at once. This also keeps everyPageCount from being 0 in the
        // division below.
        if (sidCount < 1) {
            return;
        }
        // Page size is 10, or the whole list if it is smaller. resultCount counts full pages, and
        // the last page absorbs the remainder. For example, 23 sids give 2 pages: indexes 0..9,
        // then 10..22 (13 sids). With 7 sids, there is one page, 0..6.
        int everyPageCount = 10;
        if (everyPageCount > sidCount) {
            everyPageCount = sidCount;
        }
        int resultCount = sidCount / everyPageCount;

        LogUtils.i("resultCount:" + resultCount);

        AtomicInteger startIndex = new AtomicInteger(0);
        AtomicInteger endIndex = new AtomicInteger(0);

        // sidList 用来存放每page的集合

        List<String> sidList = new ArrayList<>();

        for (int i = 1; i <= resultCount; i++) {
            isGetDataFinish.set(false);
            sidList.clear();
            // 查询结果为 当前页的头 item 到 尾 item，剩下的总数不足一页，查询下标为 当前页的头 item 到结束
            startIndex.set((i - 1) * everyPageCount);
            // endIndex需要注意一下，是从page为1开始算的，也就是减1
            endIndex.set(everyPageCount * i - 1);

            if (i == resultCount) {
                // 剩下的总数不足一页，查询下标为 当前页的头 item 到结束
                endIndex.set(sidCount - 1);
            }
            // The size is checked for every index, so a list that shrank after sidCount was read
            // is never indexed past its end.
            for (int j = startIndex.get(); j <= endIndex.get(); j++) {
                if (HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().size() > j) {
                    sidList.add(HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().get(j).getSid());
                }
            }
            LogUtils.i("startIndex:" + startIndex + "  endIndex:" + endIndex);
            LogUtils.i("第【" + i + "】次查询sid列表：" + HDLGsonUtils.getGson().toJson(sidList));
            // sidList is reused for every page; it is cleared only at the start of the next page,
            // after this page's callback has fired.
            HDLLinkLocalSdk.getInstance().getFunctionAttribute(sidList, new HDLLinkTCallBack<List<LinkFunctionBean>>() {
                @Override
                public void onSuccess(List<LinkFunctionBean> result) {

                    LogUtils.i("获取功能属性列表成功：" + result.size());
                    // Each returned bean gives its attributes to the first cached function with
                    // the same sid. Returned sids with no cached match are skipped.
                    for (LinkFunctionBean bean : result) {

                        for (LinkFunctionBean bean1 : HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList()) {
                            if (bean.getSid().equals(bean1.getSid())) {
                                bean1.setAttributes(bean.getAttributes());
                                break;
                            }
                        }
                    }

                    isGetDataFinish.set(true);
                }

                @Override
                public void onError(HDLLinkException e) {
                    // Errors also release the wait, so later pages are still requested; that
                    // page's cached attributes just stay as they were.
                    isGetDataFinish.set(true);
                }
            });

            // Polls every 10 ms with no timeout: the next page waits until one of the callbacks
            // sets the flag. An interrupt is printed and polling continues.
            while (!isGetDataFinish.get()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取Oid列表
     */
    private void getOidListAwait(NewZBDeviceEvent newZBDeviceEvent) {
        // The Oid list is stored in the home before the activity check, so the cache is refreshed
        // even when the screen is gone.
        HDLLinkLocalSdk.getInstance().getDeviceList(new HDLLinkTCallBack<List<LinkOidBean>>() {
            @Override
            public void onSuccess(List<LinkOidBean> result) {
                LogUtils.i("获取Oid列表成功：" + result.size());

                HDLHomeDataManager.getInstance().getCurrentHome().setLinkOidList(result);

                // Stops before touching the device list and views when _mActivity is null.
                if (_mActivity == null) {
                    return;
                }

                // A device is added once per device address. A repeated join event for an address
                // already in deviceList is ignored, and nothing is posted for it.
                boolean isCanAdd = true;
                ZBDeviceBean zbDeviceBean = newZBDeviceEvent.getZBDeviceBean();

                for (ZBDeviceBean item : deviceList) {
                    if (item.getDeviceAddr().equals(zbDeviceBean.getDeviceAddr())) {
                        isCanAdd = false;
                        break;
                    }
                }
                if (isCanAdd) {
                    deviceList.add(newZBDeviceEvent.getZBDeviceBean());
                    adapter.setList(deviceList);

                    refreshView();
                    // After the device is listed, its bean is posted on EventBus as an event of
                    // its own.
                    EventBus.getDefault().post(zbDeviceBean);
                }
            }

            @Override
            public void onError(HDLLinkException e) {
                LogUtils.e("获取Oid列表失败：" + e.getMsg());
            }
        });
    }


    /**
     * Redraws every row, then the count. The return button is only ever made visible here, never
     * hidden, so it stays visible if the list later empties.
     */
    private void refreshView() {
        adapter.notifyDataSetChanged();
        showFoundDeviceNumber(adapter.getData().size());

        if (adapter.getData().size() > 0) {
            viewBinding.returnAndWaitBtn.setVisibility(View.VISIBLE);
        }
    }

    //小程序事件回调
    @Override
    public void onOtherUniMPEventReceive(String appId, String event, Object data, DCUniMPJSCallback callback) {
        // Only events from the mini-program that editDevice opens, with the same app id, are
        // handled; all others are ignored.
        if ("__UNI__F86DFCD".equals(appId)) {
            if ("uni_GetZigBeeDeviceInfo".equals(event)) {
                if (callback != null) {
                    // Answers with the cached Zigbee entries whose address matches the device last
                    // opened through editDevice, packed with the current home into a
                    // ZBDeviceModuleBean. editDevice sets currentDeviceBean before opening the
                    // mini-program.
                    List<ZBDeviceBean> zbDeviceBeanList = HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceListWithDeviceAddr(currentDeviceBean.getDeviceAddr());

                    callback.invoke(
                            (JSONObject) JSONObject.toJSON(new ZBDeviceModuleBean(zbDeviceBeanList, HDLHomeDataManager.getInstance().getCurrentHome())));
                }
            } else if ("uni_SendZigBeePassthrough".equals(event)) {    //发送数据透传
                sendZigBeeData(data, callback);
            } else if ("uni_SendLinkBindUid".equals(event)) {
                // The room binding list is read before the request, but it is changed locally only
                // after the SDK reports success.
                List<LinkRoomBindBean> roomBindList = HDLHomeDataManager.getInstance().getCurrentHome().getRoomBindList();
                // data is serialized and parsed back, turning whatever JSON form the mini-program
                // sent into LinkSidUidBean objects.
                List<LinkSidUidBean> sidUidList = JSONObject.parseArray(JSON.toJSONString(data), LinkSidUidBean.class);

                // Starts as a send failure with code "-2". Every answer path below overwrites the
                // code and message before invoking the callback.
                HDLUniMP.UniCallBackBaseBean uniCallBackBaseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));

                HDLLinkLocalSdk.getInstance().sidBindUid(sidUidList, new HDLLinkTCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {

                        try {
                            // For each entry, every room with the same uid gains those of the
                            // entry's functions whose sid it lacks. For example, room functions a,
                            // b plus request functions b, c leave the room with a, b, c.
                            for (int i = 0; i < sidUidList.size(); i++) {

                                for (int j = 0; j < roomBindList.size(); j++) {
                                    if (sidUidList.get(i).getUid().equals(roomBindList.get(j).getUid())) {
                                        //  某个房间的具体bean
                                        for (int i1 = 0; i1 < sidUidList.get(i).getFunctions().size(); i1++) {
                                            if (!containsSid(roomBindList.get(j).getFunctions(), sidUidList.get(i).getFunctions().get(i1).getSid()))
                                                roomBindList.get(j).getFunctions().add(sidUidList.get(i).getFunctions().get(i1));
                                        }
                                    }
                                }
                            }

                            JSON.toJSONString(roomBindList);

                            uniCallBackBaseBean.setCode("0");
                            uniCallBackBaseBean.setMes("");
                            callback.invoke(
                                    (JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                        } catch (Exception e) {
                            // Any exception while merging, such as a missing uid or function list,
                            // is answered as a data parsing error, even though the SDK bind
                            // already succeeded.
                            uniCallBackBaseBean.setCode("-2");
                            uniCallBackBaseBean.setMes(getResources().getString(R.string.data_parsing_error));

                            callback.invoke(
                                    (JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                        }
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        // SDK failures are passed through with their own code and message.
                        uniCallBackBaseBean.setCode(e.getCode() + "");
                        uniCallBackBaseBean.setMes(e.getMsg());

                        callback.invoke(
                                (JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                    }
                });
            } else if ("uni_SendLinkDeleteUid".equals(event)) {
                // Follows the binding flow, but functions are removed from rooms instead of added.
                List<LinkSidUidBean> sidUidList = JSONObject.parseArray(JSON.toJSONString(data), LinkSidUidBean.class);

                List<LinkRoomBindBean> roomBindList = HDLHomeDataManager.getInstance().getCurrentHome().getRoomBindList();

                HDLUniMP.UniCallBackBaseBean uniCallBackBaseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));

                HDLLinkLocalSdk.getInstance().sidDeleteUid(sidUidList, new HDLLinkTCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {

                        try {
                            // In each room with a matching uid, every function whose sid equals
                            // one of the entry's sids is removed, duplicates included. For
                            // example, room a, b, c with request b leaves a, c.
                            for (int i = 0; i < sidUidList.size(); i++) {
                                for (int j = 0; j < roomBindList.size(); j++) {
                                    if (sidUidList.get(i).getUid().equals(roomBindList.get(j).getUid())) {

                                        //  某个房间的具体bean
                                        for (int i1 = 0; i1 < sidUidList.get(i).getFunctions().size(); i1++) {
                                            Iterator<LinkSidStrBean> iterator = roomBindList.get(j).getFunctions().iterator();
                                            while (iterator.hasNext()) {
                                                LinkSidStrBean linkSidStrBean = iterator.next();
                                                if (sidUidList.get(i).getFunctions().get(i1).getSid().equals(linkSidStrBean.getSid())) {
                                                    //房间列表的具体bean删除当前的bean
                                                    iterator.remove();
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                            JSON.toJSONString(roomBindList);

                            uniCallBackBaseBean.setCode("0");
                            uniCallBackBaseBean.setMes("");
                            callback.invoke(
                                    (JSONObject) JSONObject.toJSON(uniCallBackBaseBean));

                        } catch (Exception e) {
                            uniCallBackBaseBean.setCode("-2");
                            uniCallBackBaseBean.setMes(getResources().getString(R.string.data_parsing_error));

                            callback.invoke(
                                    (JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                        }
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        uniCallBackBaseBean.setCode(e.getCode() + "");
                        uniCallBackBaseBean.setMes(e.getMsg());

                        callback.invoke(
                                (JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                    }
                });
            }
        }
    }

    /**
     * The device the mini-program was opened for. editDevice sets it, and the device-info event
     * reads it.
     */
    private ZBDeviceBean currentDeviceBean;

    private void editDevice(ZBDeviceBean deviceBean) {
        // A null bean does nothing, and the mini-program is not opened.
        if (deviceBean == null) {
            return;
        }
        try {
            LogUtils.i("editDevice");
            //打开小程序
            currentDeviceBean = deviceBean;
            // The device's model identifier becomes the pathKey query parameter of the start page.
            // Passing this to openUniMP routes the mini-program's events to
            // onOtherUniMPEventReceive. Failures, such as a bean without data, are only logged.
            String path = "pages/index/index?pathKey=" + currentDeviceBean.getData().getModelIdentifier();
            String appid = "__UNI__F86DFCD";
            HDLUniMPSDKManager.getInstance().openUniMP(appid, path, this);
        } catch (Exception e) {
            LogUtils.e("editDevice catch" + e.getMessage());
        }
    }

    /**
     * 发送ZigBee数据
     *
     * @param data 小程序传过来的数据
     */
    private void sendZigBeeData(Object data, DCUniMPJSCallback callback) {
        LogUtils.i("sendZigBeeData:" + JSONObject.toJSON(data).toString());

        try {
            // The default answer is a send failure. The same object is later overwritten with
            // success or SDK error details.
            HDLUniMP.UniCallBackBaseBean uniCallBackBaseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));

            // data must be a fastjson JSON object. Any other type throws here, and the outer catch
            // answers with a send failure.
            SendZigBeeDataBean sendZigBeeDataBean = JSONObject.toJavaObject((JSON) data, SendZigBeeDataBean.class);

            // A null conversion result is answered at once with the default failure.
            if (sendZigBeeDataBean == null) {
                LogUtils.e("sendZigBeeData null");
                if (callback != null) {
                    callback.invoke(
                            (JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                }
                return;
            }

            // The inner data is converted back to JSON text for Send. The response topic decides
            // whether any reply goes back to the mini-program.
            JSONObject jsonObject = (JSONObject) JSONObject.toJSON(sendZigBeeDataBean.getData());

            String replayTopic = sendZigBeeDataBean.getResponseTopic();

            HDLZigbeeConnect.getInstance().Send(sendZigBeeDataBean.getGatewayMac(), replayTopic, jsonObject.toJSONString(), new ZigbeeCallBack() {
                @Override
                public void onSuccess(String body) {
                    LogUtils.e("Send Success body:" + body);
                    // With an empty response topic the mini-program is never answered, on success
                    // or error. A reply also needs a non-null callback.
                    if (!TextUtils.isEmpty(replayTopic)) {
                        if (callback != null) {
                            boolean isInvoked = false;
                            try {
                                // The reply body must parse as a JSON object; it is returned as
                                // the data field with code "0".
                                JSONObject jsonObj = JSONObject.parseObject(body);

                                uniCallBackBaseBean.setData(jsonObj);
                                uniCallBackBaseBean.setCode("0");
                                uniCallBackBaseBean.setMes("");
                                callback.invoke(
                                        (JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                                // Records that success was reported, so the catch below does not
                                // send a second, contradicting answer.
                                isInvoked = true;

                                // After a MAC rename succeeds, the new MacName from the request's
                                // Data object goes to the first cached module and the first
                                // adapter row whose address matches the request's DeviceAddr.
                                if ("MacRename_Respon".equals(replayTopic)) {
                                    String macName = JSON.parseObject(JSON.toJSONString(sendZigBeeDataBean.getData())).getJSONObject("Data").getString("MacName");
                                    String deviceAddr = JSON.parseObject(JSON.toJSONString(sendZigBeeDataBean.getData())).getString("DeviceAddr");

                                    for (int i = 0; i < HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList().size(); i++) {
                                        if (deviceAddr.equals(HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList().get(i).getDeviceAddr())) {
                                            HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList().get(i).getData().setMacName(macName);
                                            break;
                                        }
                                    }

                                    for (int i = 0; i < adapter.getData().size(); i++) {
                                        if (deviceAddr.equals(adapter.getData().get(i).getDeviceAddr())) {
                                            adapter.getData().get(i).getData().setMacName(macName);
                                            adapter.notifyDataSetChanged();
                                            break;
                                        }
                                    }
                                } else if ("DeviceRenameRespon".equals(replayTopic)) {
                                    // After a device rename, the new name goes to every cached
                                    // Zigbee entry with the same address and endpoint. Epoint is
                                    // compared as text, so "1" matches endpoint 1 but "01" does
                                    // not.
                                    String deviceName = JSON.parseObject(JSON.toJSONString(sendZigBeeDataBean.getData())).getJSONObject("Data").getString("DeviceName");
                                    String deviceAddr = JSON.parseObject(JSON.toJSONString(sendZigBeeDataBean.getData())).getString("DeviceAddr");
                                    String epoint = JSON.parseObject(JSON.toJSONString(sendZigBeeDataBean.getData())).getString("Epoint");

                                    HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceList();

                                    //  多通道同时命名用 ,其他不需要管
                                    List<String> linkOid = new ArrayList<>();
                                    List<String> linkSid = new ArrayList<>();

                                    for (int i = 0; i < HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceList().size(); i++) {

                                        if (deviceAddr.equals(HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceList().get(i).getDeviceAddr())) {

                                            if (epoint.equals(HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceList().get(i).getEpoint() + "")) {
                                                HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceList().get(i).getData().setDeviceName(deviceName);
                                            }
                                        }
                                    }

                                    // Collects the oid of every Link device whose device_mac
                                    // equals the Zigbee address, then the sid of every function
                                    // owned by one of those oids.
                                    for (int i = 0; i < HDLHomeDataManager.getInstance().getCurrentHome().getLinkOidList().size(); i++) {
                                        if (deviceAddr.equals(HDLHomeDataManager.getInstance().getCurrentHome().getLinkOidList().get(i).getDevice_mac())) {
                                            linkOid.add(HDLHomeDataManager.getInstance().getCurrentHome().getLinkOidList().get(i).getOid());
                                        }
                                    }

                                    //  通过linkOid找对应功能的sid
                                    for (int i = 0; i < HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().size(); i++) {

                                        for (int i1 = 0; i1 < linkOid.size(); i1++) {
                                            if (linkOid.get(i1).equals(HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().get(i).getOid())) {
                                                linkSid.add(HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().get(i).getSid());
                                            }
                                        }
                                    }

                                    // sid 第 20 到 24 位按十六进制解析后与 Epoint 比较，不一致的全部删除
                                    for (Iterator<String> iterator = linkSid.iterator(); iterator.hasNext(); ) {
                                        String sidData = iterator.next();

                                        //  避免截取越界
                                        if (sidData.length() > 24) {
                                            // For example, a sid whose characters 20 to 23 are
                                            // "000A" parses to 10 and is kept only if Epoint is
                                            // "10". Sids of 24 characters or fewer skip the test
                                            // and are kept. A non-hex slice throws into the catch
                                            // after success was already reported.
                                            if (!epoint.equals(Integer.parseInt(sidData.substring(20, 24), 16) + "")) {
                                                iterator.remove();
                                            }
                                        }
                                    }

                                    //  去掉重复的sid
                                    HashSet<String> sids = new HashSet<>(linkSid);

                                    // The set drops sids collected more than once through several
                                    // oids; list order is lost, and the loop below renames every
                                    // remaining sid.
                                    linkSid.clear();
                                    linkSid.addAll(sids);

                                    // Every cached function whose sid remains gets the new device
                                    // name.
                                    for (int i = 0; i < linkSid.size(); i++) {


                                        for (int i1 = 0; i1 < HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().size(); i1++) {

                                            if (linkSid.get(i).equals(HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().get(i1).getSid())) {
                                                HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().get(i1).setName(deviceName);
                                            }
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                // A body that is not a JSON object ends up here and is reported
                                // back as a parsing error. Rename data lacking Data, DeviceAddr or
                                // Epoint is only logged, since success was already reported.
                                LogUtils.e("body to JSONObject error");

                                if (!isInvoked) {
                                    uniCallBackBaseBean.setCode("-2");
                                    uniCallBackBaseBean.setMes(getResources().getString(R.string.data_parsing_error));
                                    callback.invoke(
                                            (JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(HDLLinkException e) {
                    // Errors are reported with the SDK's code and message only when a response
                    // topic was given and a callback exists.
                    if (!TextUtils.isEmpty(replayTopic)) {
                        LogUtils.e("Send error code:" + e.getCode() + "mes：" + e.getMsg());

                        if (callback != null) {
                            uniCallBackBaseBean.setCode(e.getCode() + "");
                            uniCallBackBaseBean.setMes(e.getMsg());
                            callback.invoke(
                                    (JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Failures before the send is issued are logged and answered with a send failure.
            LogUtils.e("sendZigBeeData catch:" + e.getMessage());
            // A null callback gets no answer here either.
            if (callback != null) {
                callback.invoke((JSONObject) JSONObject.toJSON(new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure))));
            }
        }
    }

    /**
     * Linear scan by sid equality; an empty list returns false. Binding uses it so a room never
     * gains a sid it already holds.
     */
    private boolean containsSid(List<LinkSidStrBean> functions, String sid) {
        for (LinkSidStrBean bean : functions) {
            if (bean.getSid().equals(sid))
                return true;
        }
        return false;
    }

}
