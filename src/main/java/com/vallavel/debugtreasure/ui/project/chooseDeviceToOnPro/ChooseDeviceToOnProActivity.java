/*
 * Shows the functions of a locally stored home, each tagged with its room name, and then completes
 * debugging for that home. initData labels every function with its room, with the floor name put
 * before the room name. It puts functions without a room first, then the room groups. On submit,
 * the rows are written back to the home entity and the manager's current home and saved. When the
 * network is up, a confirm dialog lists empty categories before HDLCompleteDebugManager runs. At
 * 100% progress the house's debug status is changed through the project SDK and the page closes.
 * Offline, only an offline-completion dialog is shown.
 */
package com.vallavel.debugtreasure.ui.project.chooseDeviceToOnPro;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.databinding.ActivityChooseDeviceToOnproBinding;
import com.vallavel.debugtreasure.manager.HDLCompleteDebugManager;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.manager.callback.ICompleteConfigCallback;
import com.vallavel.debugtreasure.ui.project.home.bean.EventBusChooseDeviceToHomeDetailInfo;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.ui.project.home.bean.RoomBean;
import com.vallavel.debugtreasure.ui.project.home.dialog.DebuggingCompletedDialog;
import com.vallavel.debugtreasure.utils.DialogUtils;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.NetWorkUtil;
import com.vallavel.debugtreasure.utils.SPUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.debugtreasure.widget.dialog.DialogBuilder;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.project.HDLLinkPMProject;
import com.vallavel.sdk.link.bean.LinkFunctionBean;
import com.vallavel.sdk.link.bean.LinkFunctionWithRoomBean;
import com.vallavel.sdk.link.bean.LinkRoomBindBean;
import com.vallavel.sdk.link.bean.LinkSidStrBean;
import com.vallavel.sdk.link.common.utils.gson.GsonConvert;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class ChooseDeviceToOnProActivity extends BaseActivity {

    private ActivityChooseDeviceToOnproBinding viewBinding;
    /**
     * Null when no local home matches houseId. In that case the submit button is hidden, and a
     * click on it would just finish the page.
     */
    private HomeDataEntity homeDataEntity;
    private String houseId = "";
    /**
     * The rows shown by the adapter; on submit, these same rows are converted and stored on the
     * home.
     */
    private List<LinkFunctionWithRoomBean> list = new ArrayList<>();
    private ChooseDeviceToOnProAdapter chooseDeviceToOnProAdapter;

    @Override
    public Object getContentView() {
        viewBinding = ActivityChooseDeviceToOnproBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // The "houseId" extra chooses which locally stored home initData loads.
        houseId = getIntent().getStringExtra("houseId");
        // iniView must run first: it creates chooseDeviceToOnProAdapter, which initData uses at
        // its end, so swapping the calls would throw a NullPointerException.
        iniView();
        initData();
    }

    private void initData() {
        homeDataEntity = HomeDataEntity.getLocalHomeById(houseId);

        if (homeDataEntity != null) {
            // Converts the home's functions into LinkFunctionWithRoomBean rows, whose roomName and
            // hasRoom fields are filled in below.
            list = GsonConvert.copyProperties(homeDataEntity.getLinkFunctionList(), new TypeToken<List<LinkFunctionWithRoomBean>>() {
            }.getType());
            // A null conversion result becomes an empty list, so the loops and the adapter below
            // still work.
            if (list == null)
                list = new ArrayList<>();

            List<LinkRoomBindBean> roomBindBeans = homeDataEntity.getRoomBindList();
            // fastjson parseArray builds new RoomBean objects, so the floor-name prefixes added
            // below do not change the rooms held by homeDataEntity.
            List<RoomBean> roomBeans = JSON.parseArray(JSON.toJSONString(homeDataEntity.getRoomList()), RoomBean.class);

            List<RoomBean> areaBeans = new ArrayList<>();//保存把父区域赛选出来
            for (int i = 0; i < roomBeans.size(); i++) {
                // Rooms of type FLOOR act as parent areas for entries of type ROOM.
                if (roomBeans.get(i).getRoomType().equals("FLOOR")) {
                    areaBeans.add(roomBeans.get(i));
                }
            }
            //循环区域，如果有相同父区域id的房间，把区域名称拼接上去
            for (int i = 0; i < roomBeans.size(); i++) {
                // Example: a ROOM named Kitchen whose parentId equals the uid of the FLOOR named
                // 1F becomes "1F Kitchen". The break stops at the first matching floor, so the
                // prefix is added only once.
                for (int j = 0; j < areaBeans.size(); j++) {
                    if (roomBeans.get(i).getRoomType().equals("ROOM") && roomBeans.get(i).getParentId().equals(areaBeans.get(j).getUid())) {
                        String oldName = roomBeans.get(i).getName();
                        roomBeans.get(i).setName(areaBeans.get(j).getName()+" "+ oldName);
                        break;
                    }
                }
            }

            // For each row, this finds a room binding whose function list holds the row's sid. It
            // then finds the room with that binding's uid and copies the room's prefixed name and
            // hasRoom true onto the row.
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < roomBindBeans.size(); j++) {
                    for (int k = 0; k < roomBindBeans.get(j).getFunctions().size(); k++) {
                        LinkSidStrBean sidStrBean = roomBindBeans.get(j).getFunctions().get(k);
                        if (list.get(i).getSid().equals(sidStrBean.getSid())) {
                            for (int m = 0; m < roomBeans.size(); m++) {
                                if (roomBindBeans.get(j).getUid().equals(roomBeans.get(m).getUid())) {
                                    list.get(i).setRoomName(roomBeans.get(m).getName());
                                    list.get(i).setHasRoom(true);
                                    break;
                                }
                            }
                            // Leaves this binding's function list after the sid match. The j loop
                            // still goes on, so if a later binding also lists the sid, its room
                            // name replaces the earlier one.
                            break;
                        }
                    }
                }
                // A row still has an empty roomName if it matched no binding, or if its binding's
                // uid named no known room. It gets the localized no-room label and hasRoom false.
                if (list.get(i).getRoomName().equals("")) {
                    list.get(i).setRoomName(_mActivity.getResources().getString(R.string.choose_device_no_room));
                    list.get(i).setHasRoom(false);
                }
            }
            // list1 collects the rows without a room so they are shown at the top.
            List<LinkFunctionWithRoomBean> list1 = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isHasRoom())
                    list1.add(list.get(i));
            }
            // groupingBy collects into a HashMap, so room groups come out in the hash order of
            // their names, not in input or alphabetical order. Inside each group the rows keep
            // their original order.
            Map<String, List<LinkFunctionWithRoomBean>> groupIntegers = list.stream().collect(Collectors.groupingBy(LinkFunctionWithRoomBean::getRoomName));
            // Clearing is done after grouping because the map holds its own lists. list is rebuilt
            // as the rows without a room followed by each named room group.
            list.clear();
            list.addAll(list1);
            for (String key : groupIntegers.keySet()) {
                // The no-room group is skipped because those rows were already added from list1.
                if (!key.equals(_mActivity.getResources().getString(R.string.choose_device_no_room)))
                    list.addAll(groupIntegers.get(key));
            }
            // Submit is offered only when a home was found.
            viewBinding.submitTv.setVisibility(View.VISIBLE);
        } else {
            viewBinding.submitTv.setVisibility(View.GONE);
        }
        // The empty layout appears whenever list is empty, for example with no matching home or a
        // home without functions.
        chooseDeviceToOnProAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.public_empty, null));
        chooseDeviceToOnProAdapter.setList(list);
    }

    private void iniView() {
        viewBinding.backLl.setOnClickListener(v -> finish());
        viewBinding.deviceRl.setLayoutManager(new LinearLayoutManager(_mActivity));
        chooseDeviceToOnProAdapter = new ChooseDeviceToOnProAdapter();
        viewBinding.deviceRl.setAdapter(chooseDeviceToOnProAdapter);

        // Converts the shown rows back to LinkFunctionBean, stores them on both the entity and the
        // manager's current home, saves the home locally, then tries to complete debugging.
        viewBinding.submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeDataEntity != null) {
                    // This loading indicator is hidden later by the offline branch, by cancelling
                    // the confirm dialog, or by the completion callbacks.
                    showLoading();
                    List<LinkFunctionBean> linkFunctionBeans = GsonConvert.copyProperties(list, new TypeToken<List<LinkFunctionBean>>() {
                    }.getType());
                    // A null conversion result becomes an empty list, so the home is saved with no
                    // functions rather than a null list.
                    if (linkFunctionBeans == null)
                        linkFunctionBeans = new ArrayList<>();
                    homeDataEntity.setLinkFunctionList(linkFunctionBeans);
                    HDLHomeDataManager.getInstance().getCurrentHome().setLinkFunctionList(homeDataEntity.getLinkFunctionList());
                    homeDataEntity.saveHome();
                    completeAndCheckIfHaveNetwork();

                } else
                    finish();
            }
        });
    }

    /**
     * 完成Complete调试,并检测是否有网络
     */
    private void completeAndCheckIfHaveNetwork() {
        // Without a network, completion is not attempted and only the offline dialog appears.
        if (NetWorkUtil.checkNetworkAvailable(_mActivity)) {
            checkIfShowCompleteDebuggingAlter();
        } else {
            hideLoading();
            showOfflineDebuggingCompletedDialog();
        }
    }
    /** 检查Complete调试按钮 是否显示提示弹窗 */
    private void checkIfShowCompleteDebuggingAlter(){
        // builder collects one bracketed category name, each followed by "、", for every empty
        // category.
        StringBuilder builder = new StringBuilder();
        // Without a home nothing can be completed, so only a toast is shown.
        if (homeDataEntity == null) {
            ToastUtils.showToast(_mActivity.getString(R.string.add_master_gateway));
            return;
        }
        // Example: with no scenes and no security items, builder becomes "【scene】、【security】、" in
        // the current language.
        if (homeDataEntity.getLinkFunctionList().size() == 0) {
            builder.append("【").append(getString(R.string.device)).append("】").append("、");
        }
        if (homeDataEntity.getRoomList().size() == 0) {
            builder.append("【").append(getString(R.string.room)).append("】").append("、");
        }
        if (homeDataEntity.getLinkSceneList().size() == 0) {
            builder.append("【").append(getString(R.string.scene)).append("】").append("、");
        }
        if (homeDataEntity.getLinkLogicList().size() == 0) {
            builder.append("【").append(getString(R.string.automation)).append("】").append("、");
        }
        if (homeDataEntity.getmLinkSecurityList().size() == 0) {
            builder.append("【").append(getString(R.string.security)).append("】").append("、");
        }
        // Empty means every category has entries, so debugging completes without asking.
        if (TextUtils.isEmpty(builder)) {
            completeDebugging(homeDataEntity);
        } else {
            // Drops the trailing "、", turning the example into "【scene】、【security】" before it is
            // formatted into the tip text.
            builder.deleteCharAt(builder.length() - 1);
            String desStr = String.format(_mActivity.getResources().getString(R.string.complete_debugging_not_configured_tip), builder.toString());
            DialogUtils.showConfirmDialog(_mActivity, _mActivity.getString(R.string.whether_to_complete_debugging),
                    desStr, new DialogBuilder.OnDialogClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // Confirming completes debugging even with the listed categories still
                            // empty.
                            completeDebugging(homeDataEntity);
                        }

                        @Override
                        public void onCancelClick() {
                            // Cancelling only hides loading; the rows saved on submit stay saved.
                            hideLoading();
                        }
                    });
        }
    }



    /** 获取 临时设置用户是否不再提醒 SP getIsNoLongerTip*/
    public boolean getIsNoLongerTip() {
        // Read under "is_tip_after_debugging" with default false, so the completion dialog shows
        // until the user opts out.
        return SPUtils.getBoolean("is_tip_after_debugging", false);
    }

    /** 设置 不再提醒用户提醒弹窗 */
    public void setIsNoLongerTip(boolean isNoLongerTip) {
        // Only showNormalDebuggingCompletedDialog calls this, and only with true, so the flag is
        // never reset from this screen.
        SPUtils.put("is_tip_after_debugging", isNoLongerTip);
    }

    /** 显示提示完成_正常提示弹窗 */
    private void showNormalDebuggingCompletedDialog() {
        DebuggingCompletedDialog dialog = new DebuggingCompletedDialog(_mActivity);
        dialog.setDialogClickListener(new DebuggingCompletedDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(boolean isNoLongerTip) {
                // Only an opt-out is stored; leaving the box unticked keeps the earlier setting.
                if (isNoLongerTip) {
                    setIsNoLongerTip(isNoLongerTip);
                }
            }

            @Override
            public void onCancelClick() {
            }
        });
        dialog.show();
    }

    /**
     * 完成调试
     *
     * @param entity 房屋详情对象
     */
    private void completeDebugging(final HomeDataEntity entity) {
        // A new manager is made for each completion, with this activity as its context.
        HDLCompleteDebugManager completeDebugManager = new HDLCompleteDebugManager(_mActivity);
        showLoading();
        completeDebugManager.completeDebugging(entity, new ICompleteConfigCallback() {
            @Override
            public void onSuccess() {//真正完成Complete调试成功
                // Each callback posts its UI work through HDLGlobal.runOnUiThread before touching
                // views or dialogs.
                HDLGlobal.getInstance();
                HDLGlobal.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // When the user opted out earlier, success only logs and the completion
                        // dialog is skipped.
                        if (getIsNoLongerTip()) {
                            //之前设置为用户不再提示了，“完成调试后就不再提示了……”
                            LogUtils.i("不再提醒了");
                        } else {
                            //正常显示提示
                            showNormalDebuggingCompletedDialog();
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                HDLGlobal.getInstance();
                HDLGlobal.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the update when the activity reference is null.
                        if (_mActivity != null) {
                            showLoading(progress + "%");
                            // Only at exactly 100 is the house status changed. The page closes
                            // only when that call succeeds, so on failure the user stays here with
                            // a toast.
                            if (progress == 100) {
                                // The home id and community code become the houseId and villageId
                                // arguments.
                                batchChangeHouseDebugstatus(entity.getHomeId(), entity.getCommunityCode());
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(HDLException exception) {
                HDLGlobal.getInstance();
                HDLGlobal.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Shows the SDK exception's message and leaves the page open.
                        ToastUtils.showToast(exception.getMsg());
                    }
                });
            }
        });
    }



    /** 更新房屋调试状态 */
    private void batchChangeHouseDebugstatus(String houseId, String villageId){
        // Wraps the single house id in a list because the project call takes a batch of house ids.
        List<String> list = new ArrayList<>();
        list.add(houseId);

        HDLLinkPMProject.getInstance().batchChangeHouseDebugstatus(villageId, 3, list, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                // A sticky post lets the home detail screen receive the event even if it registers
                // after this activity has finished.
                EventBus.getDefault().postSticky(new EventBusChooseDeviceToHomeDetailInfo());
                finish();
            }

            @Override
            public void onFailure(HDLException e) {
                // On failure the page stays open, and the local save from submit is kept.
                ToastUtils.showToast(e.getMsg());
            }
        });
    }

    /** 显示弱网_离线_调试完成弹窗 */
    private void showOfflineDebuggingCompletedDialog() {
        // The offline dialog ignores the opt-out box, so an offline completion never sets the
        // no-longer-tip flag.
        DebuggingCompletedDialog dialog = new DebuggingCompletedDialog(_mActivity);
        dialog.setDialogClickListener(new DebuggingCompletedDialog.OnDialogClickListener() {
            // 离线调试完成方式，不会“不再提醒”
            @Override
            public void onConfirmClick(boolean isNoLongerTip) {
            }

            @Override
            public void onCancelClick() {
                //此处不做任何逻辑操作
            }
        });
        // Unlike the normal dialog, this one is given its title, two notices, button texts and
        // image explicitly.
        dialog.showDialog(false,
                R.string.offline_to_complete, //离线完成
                R.string.network_environment_poor_will_be_completed_offline,//由于您当前网络环境较差，系统将以离线方式完成您的调试
                R.string.network_environment_poor_will_be_completed_offline2,
                R.string.enter_to_workbench, R.string.click_data_upload_cloud_for_operation, R.drawable.i18n_bg_offline_completion_tip);
    }
}
