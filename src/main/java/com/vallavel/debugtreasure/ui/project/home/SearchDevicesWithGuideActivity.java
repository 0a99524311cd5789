/*
 * Runs a Zigbee device-pairing screen. It picks the master gateway of the current home, opens a
 * 120-second search on it and shows a countdown driven by AddDeviceCountDownEvent. Each
 * NewZBDeviceEvent waits five seconds, reloads the home's function list and then its oid list, and
 * adds the device once per device address before reposting it on EventBus. Editing a device opens
 * a uni-app mini program, and this activity answers that program's events: it returns module data,
 * forwards Zigbee passthrough frames and binds or unbinds function sids to room uids, changing the
 * shared home data held by HDLHomeDataManager. On destroy it stops the search and, on a background
 * thread, fetches function attributes ten sids at a time.
 */
package com.vallavel.debugtreasure.ui.project.home;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.config.HDLUniMP;
import com.vallavel.debugtreasure.databinding.ActivitySearchDevicesWithGuideBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.manager.HDLUniMPSDKManager;
import com.vallavel.debugtreasure.ui.project.home.adapter.CategoryListAdapter;
import com.vallavel.debugtreasure.ui.project.home.adapter.SearchDeviceWithGuideAdapter;
import com.vallavel.debugtreasure.ui.project.home.bean.SendZigBeeDataBean;
import com.vallavel.debugtreasure.ui.project.home.bean.ZBDeviceModuleBean;
import com.vallavel.debugtreasure.ui.project.home.dialog.SwitchGatewayAdapter;
import com.vallavel.debugtreasure.ui.project.home.dialog.SwitchGatewayDialog;
import com.vallavel.debugtreasure.ui.project.home.event.AddDeviceCountDownEvent;
import com.vallavel.debugtreasure.ui.project.home.event.NewZBDeviceEvent;
import com.vallavel.debugtreasure.utils.IntentUtil;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.device.HDLLinkPMDevice;
import com.vallavel.linkpm.sdk.device.bean.CategoryInfo;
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
 * @Description:带引导提示的搜索设备
 */
public class SearchDevicesWithGuideActivity extends BaseActivity implements HDLUniMPSDKManager.IOnOtherUniMPEventCallBack {

    /**
     * Devices found while this screen is open. getOidListAwait checks it for duplicates by device
     * address, and deleteDevice removes entries from it, so a deleted device can be added again if
     * it rejoins.
     */
    private List<ZBDeviceBean> deviceList = new ArrayList<>();
    private ActivitySearchDevicesWithGuideBinding viewBinding;
    private SearchDeviceWithGuideAdapter adapter;
    /**
     * Device last opened for editing. The module-info request from the mini program reads its
     * address, so editDevice must set it before the program asks.
     */
    private ZBDeviceBean currentDeviceBean;
    private CategoryListAdapter categoryListAdapter;
    /**
     * Gateways of the current home, filtered by initData to those whose master flag is "true" or
     * "false". The switching dialog shows this list.
     */
    private List<GatewayBean> gatewayList;
    /**
     * Gateway whose search is running. searchAgain, setCurrentGatewayBean and onDestroy use its
     * oid, and it stays null only until initData finds a master gateway.
     */
    private GatewayBean currentGatewayBean;

    /**
     * Stops the search first, then starts the attribute fetch, then detaches the mini program
     * callback before the base teardown runs.
     */
    @Override
    public void onDestroy() {
        if (currentGatewayBean != null) {
            // The stop result is not needed during teardown, so no callback is passed.
            HDLHomeDataManager.getInstance().stopSearchDevice(currentGatewayBean.getOid(), null);
        }
        // getFunctionAttribute blocks while it waits for each page, so it runs on its own thread.
        // It reads the function list that the new-device chain may have replaced while this screen
        // was open.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AtomicBoolean isGetDataFinish = new AtomicBoolean(false);
                getFunctionAttribute(isGetDataFinish);
            }
        }).start();
        // Detaches this activity from the mini program event callbacks, so events from a program
        // opened by editDevice no longer reach it.
        HDLUniMPSDKManager.getInstance().checkRemoveOtherUniMPEventCallBack(this);
        super.onDestroy();
    }

    /**
     * Creates the view binding that every other method reads, and returns its root as the content
     * view.
     */
    @Override
    public Object getContentView() {
        viewBinding = ActivitySearchDevicesWithGuideBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    /**
     * The top bar and views are wired before initData runs, because initData may call searchAgain,
     * which switches state views and can also finish the activity.
     */
    @Override
    public void onBindView(Bundle savedInstanceState) {
        initTopBarView();
        initView();
        initData();
    }

    private void initTopBarView() {
        viewBinding.topBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Wires the buttons, the device list overlay and the category list, then starts the category
     * load and shows a found count of zero.
     */
    private void initView() {

        //完成当前步骤，等待部分设备入网
        viewBinding.returnAndWaitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Unbind and edit taps on a device row go to deleteDevice and editDevice.
        adapter = new SearchDeviceWithGuideAdapter(_mActivity);
        adapter.setOnUnbindDeviceListener(new SearchDeviceWithGuideAdapter.OnUnbindDeviceListener() {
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
        // A one-column vertical grid, so the devices lay out as a plain list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        viewBinding.deviceListRecyclerView.setLayoutManager(manager);

        // Restarts the 120-second search on the current gateway. This is also how a search gets
        // started when the gateway refresh in initData fails.
        viewBinding.stateSearchAgainLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchAgain();
            }
        });

        //切换搜索网关
        viewBinding.switchingSearchGatewayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchingSearchGateway();
            }
        });


        //弹窗关闭
        viewBinding.dialogConfirmLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the device list overlay. showFoundDeviceNumber opens it again whenever the
                // count is above zero.
                viewBinding.lyDeviceList.setVisibility(View.GONE);
            }
        });

        //显示发现设备数量
        viewBinding.foundDeviceNumberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the device list overlay on demand, even when no device has been found.
                viewBinding.lyDeviceList.setVisibility(View.VISIBLE);
            }
        });

        categoryListAdapter = new CategoryListAdapter();
        viewBinding.rvCategory.setLayoutManager(new LinearLayoutManager(_mActivity));
        viewBinding.rvCategory.setAdapter(categoryListAdapter);

        viewBinding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SearchDeviceListActivity from the search icon.
                IntentUtil.start(_mActivity, SearchDeviceListActivity.class);
            }
        });

        // The category tree loads asynchronously. A count of zero sets the label and dialog title
        // but leaves the overlay's visibility as the layout sets it.
        getCate();
        showFoundDeviceNumber(0);
    }

    /**
     * Checks the home's gateways, picks the master, and starts the search either directly or after
     * a gateway refresh for template homes. Each failed check shows a toast and finishes the
     * activity.
     */
    private void initData() {
        gatewayList = HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList();
        // A home with no gateways cannot pair devices, so the screen closes at once.
        if (gatewayList == null || gatewayList.size() == 0) {
            ToastUtils.getInstance().showFailed(R.string.bind_the_gateway_first);
            finish();
            return;
        }

        // Filters the list in place through the iterator, because removing inside a for-each loop
        // would throw a ConcurrentModificationException. For example, flags ["true", "", "false"]
        // leave the first and third entries.
        Iterator<GatewayBean> iterator = gatewayList.iterator();
        while (iterator.hasNext()) {
            GatewayBean gateway = iterator.next();
            if (!gateway.getMaster().equals("true") && !gateway.getMaster().equals("false")) {
                iterator.remove();
            }
        }
        //过滤网关，留下所有的masterGateway网关及其副网关
        if (gatewayList.size() == 0) {
            ToastUtils.getInstance().showFailed(R.string.bind_the_gateway_no_gateway);
            finish();
            return;
        }
        GatewayBean masterGateway = null;
        //找出masterGateway
        for (int i = 0; i < gatewayList.size(); i++) {
            if (gatewayList.get(i).getMaster().equals("true")) {
                masterGateway = gatewayList.get(i);
                break;
            }
        }
        if (masterGateway == null) {
            ToastUtils.getInstance().showFailed(R.string.bind_the_gateway_no_masterGateway);
            finish();
            return;
        }
        // currentGatewayBean is still null here; the master gateway is set without starting a
        // search, which is started below.
        currentGatewayBean = masterGateway;
        // A running countdown means a search is already active; it is restarted on the master
        // gateway, and the gateway list refresh and the search below are skipped.
        if (HDLHomeDataManager.getInstance().getCountDownTime().get() > 0) {
            searchAgain();
            return;
        }
        // For a template home, gateways are refreshed by home id first, and the search starts on
        // the UI thread only after that succeeds. On error only the loading view is hidden, so no
        // search starts until the user taps search again.
        if (HDLHomeDataManager.getInstance().getCurrentHome().isTemplateFlag()) {
            showLoading();
            HDLLinkLocalSdk.getInstance().refreshGatewayByHome(
                    HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), new GatewayCallBack() {
                        @Override
                        public void onSuccess(List<GatewayBean> gatewayList) {
                            LogUtils.i("搜索网关成功");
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
            // Homes that are not templates start the search on the master gateway straight away.
            searchAgain();
        }
    }

    /**
     * Opens a 120-second joining search on the current gateway, and switches from the search-again
     * view to the searching view once the start is confirmed.
     */
    private void searchAgain() {
        if (currentGatewayBean == null)
            return;
        showLoading();
        // The joining mode is set with 0 and its result is ignored. The start request below is
        // sent without waiting for this call to answer.
        HDLHomeDataManager.getInstance().setDeviceJoiningMode(currentGatewayBean.getOid(), 0, new ZigbeeCallBack() {
            @Override
            public void onSuccess(String requestId) {

            }

            @Override
            public void onError(HDLLinkException e) {

            }
        });
        // 120 is passed as the search length. The remaining time arrives later through
        // AddDeviceCountDownEvent and is shown in seconds by showCountDownTime.
        HDLHomeDataManager.getInstance().startSearchDevice(120, currentGatewayBean.getOid(), new ZigbeeCallBack() {
            @Override
            public void onSuccess(String requestId) {
                hideLoading();
                setViewGone(viewBinding.stateSearchAgainLl);
                setViewVisible(viewBinding.stateSearchingLl);
            }

            @Override
            public void onError(HDLLinkException e) {
                // On failure the search-again view stays visible, so the user can retry.
                hideLoading();
                ToastUtils.getInstance().showFailed(R.string.failed_to_start_search);
                LogUtils.e("搜索设备失败：" + e.getMsg());
            }
        });
    }

    /**
     * Lets the user pick another gateway from the filtered list. The current gateway's MAC is
     * passed so the dialog can tell which one is active. initData has set currentGatewayBean
     * whenever the activity survives it.
     */
    private void switchingSearchGateway() {
        SwitchGatewayDialog switchGatewayDialog = new SwitchGatewayDialog(this);
        switchGatewayDialog.setOnGatewayClickListener(new SwitchGatewayAdapter.OnGatewayClickListener() {
            @Override
            public void onGatewayClick(GatewayBean gatewayBean) {
                setCurrentGatewayBean(gatewayBean);
            }
        });
        switchGatewayDialog.showWithData(gatewayList, currentGatewayBean.getDevice_mac());
    }

    /**
     * Choosing the gateway that is already current does nothing, because gateways are matched by
     * device MAC. Any other choice moves the search to the new gateway.
     */
    private void setCurrentGatewayBean(GatewayBean gatewayBean) {
        if (currentGatewayBean != null && currentGatewayBean.getDevice_mac().equals(gatewayBean.getDevice_mac()))
            return;
        // A countdown above zero means a search is still running on the old gateway, so it is
        // stopped first, with the result ignored.
        if (currentGatewayBean != null &&
                HDLHomeDataManager.getInstance().getCountDownTime().get() > 0) {
            GatewayBean obj = currentGatewayBean;
            HDLHomeDataManager.getInstance().stopSearchDevice(obj.getOid(), new ZigbeeCallBack() {
                @Override
                public void onSuccess(String requestId) {

                }

                @Override
                public void onError(HDLLinkException e) {

                }
            });
        }

        // searchAgain is called without waiting for the stop callback, so both requests may be in
        // flight at the same time.
        currentGatewayBean = gatewayBean;
        searchAgain();
    }

    /**
     * Writes the same text to the label and to the dialog title, with the count passed as a
     * string. For a count of 3, R.string.have_been_found is formatted with "3".
     */
    private void showFoundDeviceNumber(int number) {
        String hadBeenFound = String.format(_mActivity.getResources().getString(R.string.have_been_found), number + "");
        viewBinding.foundDeviceNumberTv.setText(hadBeenFound);
        viewBinding.dialogTitleTv.setText(hadBeenFound);
        // A count above zero opens the overlay, so each newly added device pops the list into
        // view. Zero leaves the overlay as it is.
        if (number > 0)
            viewBinding.lyDeviceList.setVisibility(View.VISIBLE);
    }

    /**
     * Removes one device address from its own gateway, not necessarily the current one, and passes
     * 0 along with a single-entry address list.
     */
    private void deleteDevice(ZBDeviceBean bean) {
        List<String> list = new ArrayList<>();
        list.add(bean.getDeviceAddr());
        HDLLinkLocalZigBee.getInstance().removeDevice(bean.getGatewayMac(), 0, list, new ZigbeeCallBack() {
            @Override
            public void onSuccess(String requestId) {
                // Local state changes only after the gateway confirms: the device is removed from
                // the home, the adapter and deviceList, then the count is refreshed. On error all
                // three are left untouched.
                HDLHomeDataManager.getInstance().getCurrentHome().deleteZBDeviceWithDeviceAddr(bean.getDeviceAddr());
                adapter.getData().remove(bean);
                deviceList.remove(bean);
                refreshView();
                ToastUtils.getInstance().showSuccess(R.string.delete_success);
                LogUtils.i("deleteDevice", "成功");
            }

            @Override
            public void onError(HDLLinkException e) {
                ToastUtils.getInstance().showFailed(R.string.delete_failed);
                LogUtils.i("deleteDevice", "失败");
            }
        });
    }

    /**
     * Runs on the main thread, because it updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(AddDeviceCountDownEvent event) {
        showCountDownTime(event.getTime());
    }

    /**
     * A positive time shows the searching view, for example 87 as "87s", and marks the button as
     * selected once. Zero or less returns to the search-again view and clears the selection.
     */
    private void showCountDownTime(int number) {
        if (number > 0) {
            setViewGone(viewBinding.stateSearchAgainLl);
            setViewVisible(viewBinding.stateSearchingLl);
            viewBinding.foundDeviceTimeTv.setText(number + "s");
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

    /**
     * The reload starts 5000 ms after the event. The Handler binds to the main looper because this
     * subscriber runs on the main thread, so the callbacks that follow begin from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(NewZBDeviceEvent event) {
        LogUtils.i("SearchDevicesActivity新设备入网：" + event.getZBDeviceBean().getData().getModelIdentifier());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getFunctionListAwait(event);
            }
        }, 5000);
    }

    /**
     * 获取功能列表
     */
    private void getFunctionListAwait(NewZBDeviceEvent event) {
        // First step of the new-device chain: it replaces the home's function list, then moves on
        // to getOidListAwait, which adds the device to the screen.
        HDLLinkLocalSdk.getInstance().getFunctionList(new HDLLinkTCallBack<List<LinkFunctionBean>>() {
            @Override
            public void onSuccess(List<LinkFunctionBean> list) {
                HDLHomeDataManager.getInstance().getCurrentHome().setLinkFunctionList(list);
                getOidListAwait(event);
                LogUtils.i("获取功能列表成功：" + list.size());
            }

            // On failure the chain goes on with the oid list, so the new device is still added.
            @Override
            public void onError(HDLLinkException e) {
                LogUtils.e("获取功能列表失败：" + e.getMsg());
                getOidListAwait(event);
            }
        });
    }


    /**
     * Splits the home's function sids into pages and sends one attribute request per page. It
     * blocks the calling thread on each page until its callback sets the flag, so pages go out
     * strictly one after another, and it must not run on the main thread.
     */
    private void getFunctionAttribute(AtomicBoolean isGetDataFinish) {

        isGetDataFinish.set(false);
        int sidCount = HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().size();
        LogUtils.i("sidCount:" + sidCount);

        // With no functions there is nothing to ask for, and the method returns before any
        // division by pageCount.
        if (sidCount < 1) return;

        int pageCount = 10; //每页10条数据，如果小于10条则只取实际值
        if (pageCount > sidCount)
            pageCount = sidCount;

        // Integer division gives the page count, and the last page is stretched to the end. For 23
        // sids: pageCount 10, resultCount 2, pages 0..9 and 10..22 (13 sids). For 5 sids:
        // pageCount 5, one page 0..4.
        int resultCount = sidCount / pageCount;
        LogUtils.i("resultCount:" + resultCount);
        AtomicInteger startIndex = new AtomicInteger(0);
        AtomicInteger endIndex = new AtomicInteger(0);
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= resultCount; i++) {
            isGetDataFinish.set(false);
            list.clear();
            startIndex.set((i - 1) * pageCount);
            endIndex.set((i * pageCount) - 1);
            if (i == resultCount) {
                endIndex.set(sidCount - 1);
            }

            for (int j = startIndex.get(); j <= endIndex.get(); j++) {
                // The list is read again on every step, so this check skips indexes that no longer
                // exist if the list was replaced with a shorter one during the loop.
                if (HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().size() > j) {
                    list.add(HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().get(j).getSid());
                }
            }
            LogUtils.i("startIndex:" + startIndex + "  endIndex:" + endIndex);
            LogUtils.i("第【" + i + "】次查询sid列表：" + HDLGsonUtils.getGson().toJson(list));

            // Each returned function's attributes are copied onto the first home entry with the
            // same sid. Returned sids with no match are ignored.
            HDLLinkLocalSdk.getInstance().getFunctionAttribute(list, new HDLLinkTCallBack<List<LinkFunctionBean>>() {
                @Override
                public void onSuccess(List<LinkFunctionBean> data) {
                    LogUtils.i("获取功能属性列表成功：" + data.size());

                    for (LinkFunctionBean linkFunctionBean1 : data) {
                        for (LinkFunctionBean linkFunctionBean : HDLHomeDataManager.getInstance().getCurrentHome()
                                .getLinkFunctionList()) {
                            if (linkFunctionBean1.getSid().equals(linkFunctionBean.getSid())
                            ) {
                                linkFunctionBean.setAttributes(linkFunctionBean1.getAttributes());
                                break;
                            }
                        }
                    }
                    isGetDataFinish.set(true);
                }

                @Override
                public void onError(HDLLinkException e) {
                    // A failed page also releases the wait, so its sids simply get no attributes
                    // and the next page is sent.
                    isGetDataFinish.set(true);
                }
            });

            // Polls the flag every 10 ms. An interrupt is logged and the wait goes on, so only a
            // callback can end it.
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
     * 获取oid列表
     */
    private void getOidListAwait(NewZBDeviceEvent event) {
        // Second step of the chain: it replaces the home's oid list, then adds the event's device
        // to this screen if it is not there yet.
        HDLLinkLocalSdk.getInstance().getDeviceList(new HDLLinkTCallBack<List<LinkOidBean>>() {
            @Override
            public void onSuccess(List<LinkOidBean> list) {


                LogUtils.i("获取Oid列表成功：" + list.size());
                HDLHomeDataManager.getInstance().getCurrentHome().setLinkOidList(list);

                // The activity may be gone by the time this callback runs, so the oid list is
                // stored but the screen is not touched.
                if (_mActivity == null)
                    return;
                ZBDeviceBean zbDeviceBean = event.getZBDeviceBean();
                boolean isNew = true;
                // Devices are matched by device address. If the same address joins twice, the
                // second event only refreshes the home's lists.
                for (ZBDeviceBean bean : deviceList) {
                    if (bean.getDeviceAddr().equals(zbDeviceBean.getDeviceAddr())) {
                        isNew = false;
                        break;
                    }
                }
                if (isNew) {
                    // The new device is added to deviceList, handed to the adapter, counted, and
                    // then posted as a ZBDeviceBean on EventBus for other subscribers.
                    deviceList.add(event.getZBDeviceBean());
                    adapter.setList(deviceList);
                    refreshView();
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
     * 刷新UI
     */
    private void refreshView() {
        adapter.notifyDataSetChanged();
        showFoundDeviceNumber(adapter.getData().size());
    }

    /**
     * Remembers the device and opens the mini program at its index page, with the device's model
     * identifier as pathKey, for example "pages/index/index?pathKey=" followed by that identifier.
     * A failure to open is only logged.
     */
    private void editDevice(ZBDeviceBean deviceBean) {

        if (deviceBean == null)
            return;
        try {
            LogUtils.i("editDevice");
            currentDeviceBean = deviceBean;
            String url = "pages/index/index" + "?pathKey=" + deviceBean.getData().getModelIdentifier();
            HDLUniMPSDKManager.getInstance().openUniMP("__UNI__0000000", url, this);
        } catch (Exception e) {
            LogUtils.e("editDevice catch" + e.getMessage());
        }

    }

    /**
     * Handles events only from the mini program opened by editDevice. Four actions are answered:
     * module info, Zigbee passthrough, uid bind and uid delete. Other app ids and actions get no
     * reply.
     */
    @Override
    public void onOtherUniMPEventReceive(String appid, String action, Object data, DCUniMPJSCallback callback) {


        if ("__UNI__0000000".equals(appid)) {
            if ("uni_GetZigBeeDeviceInfo".equals(action)) {
                if (callback != null) {

                    // Collects the home's module entries for the edited device's address and wraps
                    // them, together with the current home, in ZBDeviceModuleBean. Fastjson then
                    // converts this to a JSONObject for the reply.
                    List<ZBDeviceBean> moduleList = HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceListWithDeviceAddr(currentDeviceBean.getDeviceAddr());

                    callback.invoke((JSONObject) JSONObject.toJSON(new ZBDeviceModuleBean(moduleList,
                            HDLHomeDataManager.getInstance().getCurrentHome())));
                }

            } else if ("uni_SendZigBeePassthrough".equals(action)) {
                sendZigBeeData(data, callback);
            } else if ("uni_SendLinkBindUid".equals(action)) {
                //绑定(添加)uid
                String json = JSON.toJSONString(data);
                List<LinkRoomBindBean> roomBindList = HDLHomeDataManager.getInstance().getCurrentHome().getRoomBindList();
                List<LinkSidUidBean> list = JSONObject.parseArray(json, LinkSidUidBean.class);
                HDLUniMP.UniCallBackBaseBean uniCallBackBaseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                // The local room bindings change only after the SDK confirms the bind.
                HDLLinkLocalSdk.getInstance().sidBindUid(list, new HDLLinkTCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // For every uid in the request, its functions are appended to each
                            // room binding with the same uid; functions whose sid is already
                            // present are skipped.
                            for (int i = 0; i < list.size(); i++) {
                                for (int u = 0; u < roomBindList.size(); u++) {
                                    if (list.get(i).getUid().equals(roomBindList.get(u).getUid())) {
                                        for (int n = 0; n < list.get(i).getFunctions().size(); n++) {
                                            if (!containsSid(roomBindList.get(u).getFunctions(), list.get(i).getFunctions().get(n).getSid()))
                                                roomBindList.get(u).getFunctions().add(list.get(i).getFunctions().get(n));
                                        }
                                    }
                                }
                            }
                            JSON.toJSONString(roomBindList);
                            // Code "0" with an empty message is the success reply the mini program
                            // receives.
                            uniCallBackBaseBean.setCode("0");
                            uniCallBackBaseBean.setMes("");
                            callback.invoke((JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                        } catch (Exception e) {
                            // Any exception while merging is reported as a data parsing error,
                            // still with code "-2".
                            uniCallBackBaseBean.setCode("-2");
                            uniCallBackBaseBean.setMes(getResources().getString(R.string.data_parsing_error));
                            callback.invoke((JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                        }

                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        // The SDK's own error code and message are passed through to the mini
                        // program.
                        uniCallBackBaseBean.setCode(e.getCode() + "");
                        uniCallBackBaseBean.setMes(e.getMsg());
                        callback.invoke((JSONObject) JSONObject.toJSON(uniCallBackBaseBean));

                    }
                });
            } else if ("uni_SendLinkDeleteUid".equals(action)) {
                //删除uid
                String json = JSON.toJSONString(data);
                List<LinkSidUidBean> list = JSONObject.parseArray(json, LinkSidUidBean.class);
                List<LinkRoomBindBean> roomBindList = HDLHomeDataManager.getInstance().getCurrentHome().getRoomBindList();
                HDLUniMP.UniCallBackBaseBean uniCallBackBaseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                HDLLinkLocalSdk.getInstance().sidDeleteUid(list, new HDLLinkTCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            for (int i = 0; i < list.size(); i++) {
                                for (int u = 0; u < roomBindList.size(); u++) {
                                    if (list.get(i).getUid().equals(roomBindList.get(u).getUid())) {
                                        for (int n = 0; n < list.get(i).getFunctions().size(); n++) {
                                            // Removes every function in a matching room binding
                                            // whose sid is listed in the request. The iterator is
                                            // used so that removal during the walk is allowed. For
                                            // example, functions [A, B, C] with B requested become
                                            // [A, C].
                                            for (Iterator<LinkSidStrBean> it = roomBindList.get(u).getFunctions().iterator(); it.hasNext(); ) {
                                                LinkSidStrBean linkSidStrBean = it.next();
                                                if (list.get(i).getFunctions().get(n).getSid().equals(linkSidStrBean.getSid()))
                                                    it.remove();

                                            }
                                        }
                                    }
                                }
                            }
                            JSON.toJSONString(roomBindList);
                            uniCallBackBaseBean.setCode("0");
                            uniCallBackBaseBean.setMes("");
                            callback.invoke((JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                        } catch (Exception e) {
                            uniCallBackBaseBean.setCode("-2");
                            uniCallBackBaseBean.setMes(getResources().getString(R.string.data_parsing_error));
                            callback.invoke((JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                        }
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        uniCallBackBaseBean.setCode(e.getCode() + "");
                        uniCallBackBaseBean.setMes(e.getMsg());
                        callback.invoke((JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                    }
                });

            }
        }
    }

    /**
     * 封装向socket请求的方法
     */
    private void sendZigBeeData(Object data, DCUniMPJSCallback callback) {
        LogUtils.i("sendZigBeeData:" + JSONObject.toJSON(data).toString());

        try {
            HDLUniMP.UniCallBackBaseBean uniCallBackBaseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
            SendZigBeeDataBean zigBeeDataBean = JSONObject.toJavaObject((JSON) data, SendZigBeeDataBean.class);
            // If the payload cannot become a bean, the default failure reply is sent and nothing
            // goes out.
            if (zigBeeDataBean == null) {
                LogUtils.e("sendZigBeeData null");
                if (callback != null) {
                    callback.invoke((JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                }
                return;
            }

            // The body is the bean's data object written as a JSON string.
            String body = ((JSONObject) JSONObject.toJSON(zigBeeDataBean.getData())).toJSONString();
            String responseTopic = zigBeeDataBean.getResponseTopic();

            HDLZigbeeConnect.getInstance().Send(zigBeeDataBean.getGatewayMac(), responseTopic, body, new ZigbeeCallBack() {
                @Override
                public void onSuccess(String s) {
                    LogUtils.e("Send Success body:" + s);
                    // With an empty response topic, neither success nor error produces a reply.
                    if (!TextUtils.isEmpty(responseTopic) && callback != null) {
                        boolean replied = false;
                        try {
                            //解析数据（根据topic名字，查询对应的数据json，进行解析）
                            JSONObject object = JSONObject.parseObject(s);
                            uniCallBackBaseBean.setData(object);
                            uniCallBackBaseBean.setCode("0");
                            uniCallBackBaseBean.setMes("");
                            // The success reply is sent before the local rename below, so an
                            // exception after this point is only logged.
                            callback.invoke((JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                            replied = true;
                            //修改单个设备的名称
                            if ("MacRename_Respon".equals(responseTopic)) {
                                String macName = JSON.parseObject(JSON.toJSONString(zigBeeDataBean.getData())).getJSONObject("Data").getString("MacName");
                                String deviceAddr = JSON.parseObject(JSON.toJSONString(zigBeeDataBean.getData())).getString("DeviceAddr");

                                //改名成功，更改当前list里面对应的设备名称
                                for (int j = 0; j < HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList().size(); j++) {
                                    if (deviceAddr.equals((HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList().get(j).getDeviceAddr()))) {
                                        HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList().get(j).getData().setMacName(macName);
                                        break;
                                    }
                                }
                                for (int y = 0; y < adapter.getData().size(); y++) {
                                    if (deviceAddr.equals((adapter.getData().get(y).getDeviceAddr()))) {
                                        adapter.getData().get(y).getData().setMacName(macName);
                                        adapter.notifyDataSetChanged();
                                        break;
                                    }
                                }

                            } else if ("DeviceRenameRespon".equals(responseTopic)) {
                                //修改单个模块的名字
                                String deviceName = JSON.parseObject(JSON.toJSONString(zigBeeDataBean.getData())).getJSONObject("Data").getString("DeviceName");
                                String deviceAddr = JSON.parseObject(JSON.toJSONString(zigBeeDataBean.getData())).getString("DeviceAddr");
                                String epoint = JSON.parseObject(JSON.toJSONString(zigBeeDataBean.getData())).getString("Epoint");
                                HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceList();
                                //先修改本地list
                                List<String> oidList = new ArrayList<>();
                                List<String> sidList = new ArrayList<>();
                                for (int j = 0; j < HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceList().size(); j++) {
                                    //对比epoint+模块的mac找到设备名
                                    if (deviceAddr.equals((HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceList().get(j).getDeviceAddr())) && epoint.equals(HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceList().get(j).getEpoint() + "")) {
                                        // Every home device entry that matches both the address
                                        // and the endpoint gets the new name, not only the first
                                        // one.
                                        HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceList().get(j).getData().setDeviceName(deviceName);
                                    }
                                }
                                //再去修改功能列表的改变
                                //先找出oid
                                for (int j = 0; j < HDLHomeDataManager.getInstance().getCurrentHome().getLinkOidList().size(); j++) {
                                    if (deviceAddr.equals((HDLHomeDataManager.getInstance().getCurrentHome().getLinkOidList().get(j).getDevice_mac()))) {
                                        oidList.add(HDLHomeDataManager.getInstance().getCurrentHome().getLinkOidList().get(j).getOid());
                                    }
                                }
                                //通过oidList,找到这个oid下所有的sid
                                for (int j = 0; j < HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().size(); j++) {
                                    for (int i = 0; i < oidList.size(); i++) {
                                        if (oidList.get(i).equals((HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().get(j).getOid()))) {
                                            sidList.add(HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().get(j).getSid());
                                        }
                                    }
                                }

                                //最后找出sidList里面对应的设备名和epoint
                                for (Iterator<String> it = sidList.iterator(); it.hasNext(); ) {
                                    String sid = it.next();
                                    if (sid.length() > 24)
                                        if (!epoint.equals(Integer.parseInt(sid.substring(20, 24), 16) + ""))
                                            it.remove();
                                }
                                // The HashSet removes duplicate sids, which appear when several
                                // oids hold the same function. The order of the list is not kept.
                                HashSet set = new HashSet(sidList);
                                sidList.clear();
                                sidList.addAll(set);
                                // Every function whose sid is left in the list takes the new
                                // device name.
                                for (int j = 0; j < sidList.size(); j++) {
                                    for (int i = 0; i < HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().size(); i++) {
                                        if (sidList.get(j).equals((HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().get(i).getSid()))) {
                                            HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().get(i).setName(deviceName);
                                        }
                                    }
                                }

                            }

                        } catch (Exception jsonException) {
                            LogUtils.e("body to JSONObject error");
                            uniCallBackBaseBean.setCode("-2");
                            uniCallBackBaseBean.setMes(getResources().getString(R.string.data_parsing_error));
                            if (!replied)
                                callback.invoke((JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                        }
                    }
                }

                @Override
                public void onError(HDLLinkException e) {
                    // Errors are reported only when a response topic was given, matching the
                    // success path.
                    if (!TextUtils.isEmpty(responseTopic)) {
                        LogUtils.e("Send error code:" + e.getCode() + "mes：" + e.getMsg());
                        if (callback != null) {
                            uniCallBackBaseBean.setCode(e.getCode() + "");
                            uniCallBackBaseBean.setMes(e.getMsg());
                            callback.invoke((JSONObject) JSONObject.toJSON(uniCallBackBaseBean));
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e("sendZigBeeData catch:" + e.getMessage());
            if (callback != null) {
                callback.invoke((JSONObject) JSONObject.toJSON(new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure))));
            }
        }


    }

    /**
     * Linear scan that compares sids with equals. An empty list returns false, so the first
     * function bound to a room binding is always added.
     */
    private boolean containsSid(List<LinkSidStrBean> functions, String sid) {
        for (LinkSidStrBean bean : functions) {
            if (bean.getSid().equals(sid))
                return true;
        }
        return false;
    }

    /**
     * Loads the full category tree into the category list. On failure nothing is shown and the
     * list stays empty.
     */
    private void getCate() {
        HDLLinkPMDevice.getInstance().getCategoryAllTree(new IResponseCallBack<List<CategoryInfo>>() {
            @Override
            public void onSuccess(List<CategoryInfo> categoryInfoList) {
                categoryListAdapter.setList(categoryInfoList);
            }

            @Override
            public void onFailure(HDLException e) {

            }
        });
    }
}
