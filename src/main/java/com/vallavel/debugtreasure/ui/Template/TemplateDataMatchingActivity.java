/*
 * Matches the current home's template devices against its real Zigbee devices by model identifier,
 * sorts the results into grouped sections stored on the current home, and shows those sections in
 * a list. On first entry the stored section list is empty, so matching runs on a background
 * thread. That pass writes pairing flags and addresses onto both sides, saves the home, then hands
 * off to initContent, which builds the adapter on the UI thread and registers for EventBus. Later,
 * each ZBDeviceBean event updates the stored sections in place: the missing-device section (type
 * 0) and the other-device section (type 1). Exiting through the dialog clears all template state
 * on the home and its devices and gateways. The confirm button becomes visible once the type-1
 * section has no unpaired or ambiguous devices.
 */
package com.vallavel.debugtreasure.ui.Template;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallavel.debugtreasure.HDLApp;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.databinding.ActivityTemplateDataMatchingBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.Template.adapter.TemplateDataMatchGroupedAdapter;
import com.vallavel.debugtreasure.ui.Template.bean.TemplateDataMatchBean;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.debugtreasure.widget.dialog.DialogBuilder;
import com.vallavel.linkpm.sdk.template.bean.TemplateBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateDeviceBean;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TemplateDataMatchingActivity extends BaseActivity {

    private static final String TAG = "TemplateDataMatchingActivity";
    private ActivityTemplateDataMatchingBinding viewBinding;
    private TemplateDataMatchGroupedAdapter adapter;
    /**
     * Template devices whose model id matches no real device; filled only during the first
     * matching pass.
     */
    List<TemplateDeviceBean> templateWithoutRealList = new ArrayList<>();
    /**
     * Template devices paired during the first pass, in the same order as matchedRealDeviceList.
     */
    List<TemplateDeviceBean> matchedTemplateList = new ArrayList<>();
    List<ZBDeviceBean> matchedRealDeviceList = new ArrayList<>();
    /**
     * Real devices whose model id appears on no template device at all.
     */
    List<ZBDeviceBean> realDeviceWithoutTemplateList = new ArrayList<>();
    /**
     * Real devices whose model id occurs more than once among the real devices, so they cannot be
     * paired automatically. Each copy is listed, whether or not the template has that model.
     */
    List<ZBDeviceBean> needDiyMatchRealDeviceList = new ArrayList<>();

    @Override
    public Object getContentView() {
        viewBinding = ActivityTemplateDataMatchingBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {

        viewBinding.homeNameTv.setText(HDLHomeDataManager.getInstance().getCurrentHome().getHouseName());
        // The layout line is shown only when the home has a layout name; otherwise the view is
        // removed from the layout with GONE.
        if (!TextUtils.isEmpty(HDLHomeDataManager.getInstance().getCurrentHome().getHouseLayoutName())) {
            String home_model_title = getString(R.string.home_unit)+ HDLHomeDataManager.getInstance().getCurrentHome().getHouseLayoutName();
            viewBinding.homeModelTv.setText(home_model_title);
            viewBinding.homeModelTv.setVisibility(View.VISIBLE);
        } else {
            viewBinding.homeModelTv.setVisibility(View.GONE);
        }

        viewBinding.exitTemplateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog cannot be dismissed by tapping outside it, so the user must choose
                // confirm or cancel.
                new DialogBuilder(_mActivity)
                        .title(R.string.exit_tempalte_debug)
                        .message(R.string.exit_tempalte_debug_tip_msg)
                        .confirmText(R.string.confirm)
                        .cancelText(R.string.cancel)
                        .setCancelable(false)
                        .setDialogClickListener(new DialogBuilder.OnDialogClickListener() {
                            @Override
                            public void onConfirmClick() {
                                ((BaseActivity) _mActivity).showDeviceLoading(_mActivity.getString(R.string.please_wait));
                                //清空对接状态
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Resets the home to an empty TemplateBean and clears the
                                        // per-device and per-gateway template flags and addresses.
                                        // The home is saved only after all of these are cleared,
                                        // so the stored copy never holds a partial reset.
                                        HDLHomeDataManager.getInstance().getCurrentHome().setTemplateBean(new TemplateBean());
                                        HDLHomeDataManager.getInstance().getCurrentHome().setTemplateFlag(false);
                                        for (ZBDeviceBean zbDeviceBean : HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList()) {
                                            zbDeviceBean.setTemplateSettingFlag(false);
                                            zbDeviceBean.setTemplateAddr("");
                                        }
                                        for (GatewayBean gatewayBean : HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList()) {
                                            gatewayBean.setTemplateSettingFlag(false);
                                            gatewayBean.setTemplateAddr("");
                                        }
                                        HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
                                        // The save runs on the worker thread, so hiding the
                                        // loading view and navigating are posted back to the UI
                                        // thread.
                                        HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((BaseActivity) _mActivity).hideDeviceLoading();
                                                Intent intent = new Intent(_mActivity, HomeDetailsActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        });
                                    }
                                }).start();
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        }).build().show();
            }
        });

        initTopBarView();
        initRecyclerView();
        if (HDLApp.isZh()) {
            //设置图片
            GlideUtils.LoadImg(_mActivity, R.drawable.i18n_ic_home_info, viewBinding.homeInfoIv);
        } else {
            //设置图片
            GlideUtils.LoadImg(_mActivity, R.drawable.i18n_ic_home_info_en, viewBinding.homeInfoIv);
        }
    }

    private void initTopBarView() {

        viewBinding.topBarView.topTitleTv.setText(HDLHomeDataManager.getInstance().getCurrentHome().getCommunityName());
        viewBinding.topBarView.topBackBtn.setOnClickListener(v -> finish());

    }

    private void initRecyclerView() {
        //匹配脚本文件数据
        showDeviceLoading(getString(R.string.in_the_parsing_template), false);
        // Matching runs only when no sections have been stored yet. On later visits the saved
        // sections are shown as they are, without matching again.
        if (HDLHomeDataManager.getInstance().getCurrentHome().getmTemplateDataMatchBean().size() == 0) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each template device is added first and then removed as soon as any real
                    // device shares its model id. For example, template models [A, B] against real
                    // [A] leaves [B].
                    for (TemplateDeviceBean templateDeviceBean : HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getDeviceList()) {

                        templateWithoutRealList.add(templateDeviceBean);
                        for (ZBDeviceBean zbDeviceBean : HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList()) {
                            if (zbDeviceBean.getData().getModelIdentifier().equals(templateDeviceBean.getTemplateDeviceOidModelId())) {
                                templateWithoutRealList.remove(templateDeviceBean);
                                break;
                            }
                        }
                    }

                    //筛选不重复的脚本设备
                    List<TemplateDeviceBean> singleModelTemplateList = new ArrayList<>();
                    // Keeps only template devices whose model id occurs exactly once in the
                    // template. The inner loop also meets the device itself, so the count starts
                    // at 1 and stops at 2. For template models [A, A, B], each A is added and then
                    // removed, leaving [B].
                    for (TemplateDeviceBean templateDeviceBean : HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getDeviceList()) {
                        boolean flag = false;
                        int totalModel = 0;
                        LogUtils.i("modelId:" + "   " + templateDeviceBean.getTemplateDeviceOidModelId());
                        for (TemplateDeviceBean templateDeviceBean2 : HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getDeviceList()) {
                            if (templateDeviceBean.getTemplateDeviceOidModelId().equals(templateDeviceBean2.getTemplateDeviceOidModelId())) {
                                if (flag) { //脚本中有重复设备
                                    totalModel++;
                                    break;
                                } else {
                                    flag = true;
                                    totalModel++;
                                    singleModelTemplateList.add(templateDeviceBean);
                                }
                            }
                        }
                        if (totalModel > 1) { //根据模型id去掉脚本中重复的设备
                            singleModelTemplateList.remove(templateDeviceBean);
                        }
                    }

                    //筛选现实设备不重复的模型
                    List<ZBDeviceBean> singleModelRealList = new ArrayList<>();
                    // Applies the same uniqueness test to the real devices. Duplicates are also
                    // moved into needDiyMatchRealDeviceList. For real models [A, A, C],
                    // singleModelRealList ends as [C] and both A devices go to the manual list.
                    for (int i = 0; i < HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList().size(); i++) {
                        boolean flag = false;
                        int totalModel = 0;
                        ZBDeviceBean zbDeviceBean_i = HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList().get(i);
                        for (int j = 0; j < HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList().size(); j++) {
                            ZBDeviceBean zbDeviceBean_j = HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList().get(j);
                            LogUtils.i("i==" + i + "::j==" + j);

                            if (zbDeviceBean_i.getData().getModelIdentifier().equals(zbDeviceBean_j.getData().getModelIdentifier())) {
                                if (flag) { //现实设备中有重复设备
                                    totalModel++;
                                    break;
                                } else {
                                    flag = true;
                                    totalModel++;
                                    singleModelRealList.add(zbDeviceBean_i);
                                }
                            }
                        }
                        if (totalModel > 1) { //去掉现实设备中重复的模型
                            singleModelRealList.remove(zbDeviceBean_i);
                            needDiyMatchRealDeviceList.add(zbDeviceBean_i);
                        }
                    }

                    //匹配数据并设置对接标识
                    for (ZBDeviceBean zbDeviceBean : singleModelRealList) {
                        for (TemplateDeviceBean templateDeviceBean : singleModelTemplateList) {
                            if (templateDeviceBean.getTemplateDeviceOidModelId().equals(zbDeviceBean.getData().getModelIdentifier())) {
                                zbDeviceBean.setTemplateSettingFlag(true);
                                // This order matters. The real device must copy the template's
                                // stored address before the template's realDeviceMac is
                                // overwritten with the real device's address; swapping the lines
                                // would copy the real address back onto itself.
                                zbDeviceBean.setTemplateAddr(templateDeviceBean.getRealDeviceMac());
                                templateDeviceBean.setRealDeviceMac(zbDeviceBean.getDeviceAddr());
                                matchedRealDeviceList.add(zbDeviceBean);
                                matchedTemplateList.add(templateDeviceBean);
                                break;
                            }
                        }
                    }

                    //未匹配到脚本的设备
                    for (ZBDeviceBean zbDeviceBean : HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList()) {
                        boolean flagNoMatch = true;
                        for (TemplateDeviceBean templateDeviceBean : HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getDeviceList()) {
                            if (zbDeviceBean.getData().getModelIdentifier().equals(templateDeviceBean.getTemplateDeviceOidModelId())) {

                                flagNoMatch = false;
                                break;
                            }
                        }
                        if (flagNoMatch) {
                            realDeviceWithoutTemplateList.add(zbDeviceBean);
                        }
                    }

                    // The missing-device section (type 0) is created only when at least one
                    // template device has no real counterpart. It also carries the matched
                    // template devices.
                    if (templateWithoutRealList.size() > 0) {
                        TemplateDataMatchBean templateDataMatchBean0 = new TemplateDataMatchBean(getString(R.string.the_device_is_missing_please_click_bind), 0);
                        templateDataMatchBean0.setTemplateWithoutRealList(templateWithoutRealList);
                        templateDataMatchBean0.setTemplateMatechedRealList(matchedTemplateList);
                        HDLHomeDataManager.getInstance().getCurrentHome().getmTemplateDataMatchBean().add(templateDataMatchBean0);
                    }

                    // The gateway section (type 2) is always added, with the home's gateway list.
                    TemplateDataMatchBean templateDataMatchBean2 = new TemplateDataMatchBean(getString(R.string.gateway), 2);
                    templateDataMatchBean2.setGatewayList(HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList());
                    HDLHomeDataManager.getInstance().getCurrentHome().getmTemplateDataMatchBean().add(templateDataMatchBean2);

                    // The other-device section (type 1) holds every real device together with its
                    // matched, not-in-template and needs-manual-match subsets. ShowBottomView and
                    // onGetMessage read these subsets.
                    TemplateDataMatchBean templateDataMatchBean3 = new TemplateDataMatchBean(getString(R.string.other_device), 1);
                    templateDataMatchBean3.setRealDeviceList(HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList());
                    templateDataMatchBean3.setRealMatchedDeviceList(matchedRealDeviceList);
                    templateDataMatchBean3.setRealDeviceNotTemplateDevice(realDeviceWithoutTemplateList);
                    templateDataMatchBean3.setNeedDiyMatchRealDeviceList(needDiyMatchRealDeviceList);
                    HDLHomeDataManager.getInstance().getCurrentHome().getmTemplateDataMatchBean().add(templateDataMatchBean3);

                    // The home is saved before initContent so the sections persist and the else
                    // branch reuses them on the next visit.
                    HDLHomeDataManager.getInstance().getCurrentHome().setAlreadyMatchedDevices(matchedRealDeviceList);
                    HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
                    initContent();
                }
            }).start();
        } else {
            initContent();
        }
        // The listener is attached on both paths, but the button is visible only after
        // ShowBottomView reveals it.
        viewBinding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TemplateImportInfoActivity.class);
                finish();
            }
        });
    }

    /**
     * May be called from the matching worker thread, so adapter creation and view work are posted
     * to the UI thread. The loading view is hidden only once the list is in place.
     */
    private void initContent() {
        HDLGlobal.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter = new TemplateDataMatchGroupedAdapter(_mActivity, HDLHomeDataManager.getInstance().getCurrentHome().getmTemplateDataMatchBean(), new TemplateDataMatchGroupedAdapter.OnListener() {
                    @Override
                    public void onRefresh() {
                        ShowBottomView();
                    }
                });
                viewBinding.deviceRv.setAdapter(adapter);
                viewBinding.deviceRv.setLayoutManager(new LinearLayoutManager(_mActivity));
                adapter.notifyDataChanged();
                ShowBottomView();
                hideDeviceLoading();
            }
        });
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // this activity is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Posts an adapter refresh and bottom-button check to the UI thread, for callers off the main
     * thread.
     */
    private void refreshContent() {
        HDLGlobal.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataChanged();
                ShowBottomView();
            }
        });

    }

    /**
     * Type-0 sections are skipped. The button is shown only when the type-1 section has no devices
     * left outside the template and none awaiting manual matching. This method only ever makes the
     * button visible; it never hides it.
     */
    private void ShowBottomView(){
        for (TemplateDataMatchBean bean : HDLHomeDataManager.getInstance().getCurrentHome().getmTemplateDataMatchBean()) {
            if (bean.getType() == 0) {
                continue;
            }
            if (bean.getType() == 1 && bean.getRealDeviceNotTemplateDevice().size() == 0 && bean.getNeedDiyMatchRealDeviceList().size() == 0) {
                viewBinding.confirmBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Delivered on the main thread, so the adapter and views can be touched directly. Each event
     * is one newly reported real device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ZBDeviceBean zbDeviceBean) {
        boolean isNeedSetTemplateAddr = false;
        // Only the first type-0 section is handled, because of the break at the end of its branch.
        for (TemplateDataMatchBean templateDataMatchBean : HDLHomeDataManager.getInstance().getCurrentHome().getmTemplateDataMatchBean()) {
            if (templateDataMatchBean.getType() == 0) {
                //这里根据模型id匹配到数据将更新数据，清空列表
                TemplateDeviceBean matchedTemplateDeviceBean = null;
                int matchedTemplateDeviceNum = 0;
                List<TemplateDeviceBean> matchedTemplateDeviceBeanList = new ArrayList<>();
                // Collects every still-missing template device with the event device's model id,
                // and remembers the first one.
                for (TemplateDeviceBean templateDeviceBean : templateDataMatchBean.getTemplateWithoutRealList()) {
                    if (templateDeviceBean.getTemplateDeviceOidModelId().equals(zbDeviceBean.getData().getModelIdentifier())) {
                        if (matchedTemplateDeviceBean == null) {
                            matchedTemplateDeviceBean = templateDeviceBean;
                        }
                        matchedTemplateDeviceNum++;
                        matchedTemplateDeviceBeanList.add(templateDeviceBean);
                    }
                }
                if (matchedTemplateDeviceNum > 0) {
                    // Exactly one candidate is paired just as in the first pass and moved from the
                    // missing list to the matched list. With several candidates none is paired;
                    // all of them are dropped from the missing list. For example, missing models
                    // [A, B, B] and an event for B leave [A], and B stays unpaired.
                    if (matchedTemplateDeviceNum == 1) {
                        zbDeviceBean.setTemplateSettingFlag(true);
                        zbDeviceBean.setTemplateAddr(matchedTemplateDeviceBean.getRealDeviceMac());
                        matchedTemplateDeviceBean.setRealDeviceMac(zbDeviceBean.getDeviceAddr());
                        templateDataMatchBean.getTemplateWithoutRealList().remove(matchedTemplateDeviceBean);
                        templateDataMatchBean.getTemplateMatechedRealList().add(matchedTemplateDeviceBean);
                        isNeedSetTemplateAddr = true;
                    } else {
                        for (TemplateDeviceBean templateDeviceBean : matchedTemplateDeviceBeanList) {
                            templateDataMatchBean.getTemplateWithoutRealList().remove(templateDeviceBean);
                        }
                    }
                }
                // The section is removed from the list while it is being iterated. This is safe
                // only because the break follows at once, so the iterator is not advanced again.
                if (templateDataMatchBean.getTemplateWithoutRealList().size() == 0) {
                    HDLHomeDataManager.getInstance().getCurrentHome().getmTemplateDataMatchBean().remove(templateDataMatchBean);
                }
                break;
            }
        }
        // This scan runs after the type-0 step, so isNeedSetTemplateAddr already says whether this
        // device was paired.
        for (TemplateDataMatchBean templateDataMatchBean : HDLHomeDataManager.getInstance().getCurrentHome().getmTemplateDataMatchBean()) {
            if (templateDataMatchBean.getType() == 1) {
                //在other设备列表中添加设备，未在脚本里面的设置是否重复设备模型，分类存储
                templateDataMatchBean.getRealDeviceList().add(zbDeviceBean);
                if (isNeedSetTemplateAddr) { //如果在脚本中，在进行已配对设置数据
                    templateDataMatchBean.getRealMatchedDeviceList().add(zbDeviceBean);
                } else {
                    // An unpaired device whose model appears anywhere in the template is ambiguous
                    // and needs a manual match. A model absent from the template is filed as a
                    // non-template device.
                    boolean isNotTemplateDevice = true; //是否是自定义设备
                    for (TemplateDeviceBean templateDeviceBean : HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getDeviceList()) {
                        if (zbDeviceBean.getData().getModelIdentifier().equals(templateDeviceBean.getTemplateDeviceOidModelId())) {
                            isNotTemplateDevice = false;
                            break;
                        }
                    }
                    if (isNotTemplateDevice) { //如果为自定义设备
                        templateDataMatchBean.getRealDeviceNotTemplateDevice().add(zbDeviceBean);
                    } else {
                        templateDataMatchBean.getNeedDiyMatchRealDeviceList().add(zbDeviceBean);
                    }
                }

            }
        }

        // The updated sections are saved, the list is redrawn, and the bottom button is checked
        // again, since the event may have cleared the last unresolved device.
        HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
        adapter.notifyDataChanged();
        ShowBottomView();
        ToastUtils.getInstance().showSuccess(getString(R.string.data_refreshed));
    }
}
