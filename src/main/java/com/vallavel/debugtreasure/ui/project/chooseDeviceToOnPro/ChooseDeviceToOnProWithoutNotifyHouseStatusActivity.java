/*
 * Loads the locally stored home, labels each of its devices with a room name and shows them for
 * the user to switch on or off. On submit it writes the edited list back and saves it, then
 * completes debugging. initData copies the home's functions and prefixes each room's name with its
 * floor's name. It then gives each device the name of a room whose binding lists its sid, and
 * reorders the list: devices without a room first, then one block per room name. Submit converts
 * the rows back to function beans and stores them in both the home and the current home. When
 * online it warns about empty categories before calling the completion manager; offline it only
 * shows an offline dialog.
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
import com.vallavel.sdk.link.common.utils.gson.GsonConvert;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class ChooseDeviceToOnProWithoutNotifyHouseStatusActivity extends BaseActivity {
    private ActivityChooseDeviceToOnproBinding viewBinding;
    private String houseId = "";
    private HomeDataEntity homeDataEntity;
    /**
     * Holds the rows given to the adapter, and it is the list that submit writes back.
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
        houseId = getIntent().getStringExtra("houseId");
        // iniView must run first, because initData calls setEmptyView on the adapter that iniView
        // creates.
        iniView();
        initData();
    }

    private void initData() {


        // When no local home exists, the list stays empty, the empty view shows and submit is
        // hidden.
        homeDataEntity = HomeDataEntity.getLocalHomeById(houseId);
        if (homeDataEntity != null) {
            Type listType1 = new TypeToken<List<LinkFunctionWithRoomBean>>() {
            }.getType();
            // Gson copies the stored functions into the type that carries a room name; a null
            // result becomes an empty list.
            list = GsonConvert.copyProperties(homeDataEntity.getLinkFunctionList(), listType1);
            if (list == null) {
                list = new ArrayList<>();
            }

            //设备与房间：
            //所有区域：FLOOR和ROOM都要，用parentID关联，并且都要标好roomType.
            //获取所有设备的信息，并且获取房间有哪些设备,然后遍历比较，相同的将房间信息赋值给设备

            List<LinkRoomBindBean> roomBindBeans = homeDataEntity.getRoomBindList();//房间绑定的设备


            // The fastjson round trip makes new RoomBean objects, so the renaming below changes
            // these copies and not the home's own room list.
            List<RoomBean> roomBeanList = JSON.parseArray(JSON.toJSONString(homeDataEntity.getRoomList()), RoomBean.class);//拿到所有区域

            //1.区域FLOOR加入list集合
            List<RoomBean> listFloor = new ArrayList<>();
            for (int i = 0; i < roomBeanList.size(); i++) {
                if (roomBeanList.get(i).getRoomType().equals("FLOOR")) {
                    listFloor.add(roomBeanList.get(i));
                }
            }
            //2给区域拼接名字
            for (int i = 0; i < roomBeanList.size(); i++) {
                for (int j = 0; j < listFloor.size(); j++) {
                    // A ROOM whose parentId matches a floor's uid is renamed to "floor room"; for
                    // example floor "1F" and room "Kitchen" give "1F Kitchen". Only the first
                    // matching floor is used. Rooms without a matching floor keep their own name.
                    if (roomBeanList.get(i).getRoomType().equals("ROOM") && roomBeanList.get(i).getParentId().equals(listFloor.get(j).getUid())) {
                        String name = roomBeanList.get(i).getName();//自己的名字
                        roomBeanList.get(i).setName(listFloor.get(j).getName() + " " + name);//父节点名字
                        break;
                    }
                }
            }

            // The break at the end of the inner loop leaves only the function loop, so later
            // bindings are still checked. The last binding that lists the sid and has a known room
            // uid sets the name. A binding whose uid matches no room assigns nothing.
            for (int j = 0; j < list.size(); j++) {
                for (int i = 0; i < roomBindBeans.size(); i++) {
                    for (int y = 0; y < roomBindBeans.get(i).getFunctions().size(); y++) {
                        if (list.get(j).getSid().equals(roomBindBeans.get(i).getFunctions().get(y).getSid())) {
                            for (int z = 0; z < roomBeanList.size(); z++) {
                                if (roomBindBeans.get(i).getUid().equals(roomBeanList.get(z).getUid())) {
                                    list.get(j).setRoomName(roomBeanList.get(z).getName());
                                    list.get(j).setHasRoom(true);
                                    break;
                                }
                            }

                            break;
                        }
                    }
                }
                // A device still without a room name after the search gets the no-room label and
                // hasRoom false.
                if (list.get(j).getRoomName().equals("")) {
                    list.get(j).setRoomName(_mActivity.getResources().getString(R.string.choose_device_no_room));
                    list.get(j).setHasRoom(false);
                }

            }

            // No-room devices are collected so they can be placed at the top.
            List<LinkFunctionWithRoomBean> noRoomBeanList = new ArrayList<>();//没有房间的集合容器
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isHasRoom()) {
                    noRoomBeanList.add(list.get(i));
                }
            }

            /******** 根据房间名字分组 ********/

            Map<String, List<LinkFunctionWithRoomBean>> groupBy = list.stream().collect(Collectors.groupingBy(LinkFunctionWithRoomBean::getRoomName));

            // The list is rebuilt in place: no-room devices come first, then each room group.
            // groupingBy gives no guarantee on key order, so groups may come in any order, while
            // devices inside a group keep their earlier order.
            list.clear();
            list.addAll(noRoomBeanList);
            for (String key : groupBy.keySet()) {
                // The no-room group is skipped here because those devices were already added
                // first; without this they would appear twice.
                if (!key.equals(_mActivity.getResources().getString(R.string.choose_device_no_room))) {
                    list.addAll(groupBy.get(key));
                }
            }

            viewBinding.submitTv.setVisibility(View.VISIBLE);
        } else {
            viewBinding.submitTv.setVisibility(View.GONE);
        }
        chooseDeviceToOnProAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.public_empty, null));
        chooseDeviceToOnProAdapter.setList(list);

    }

    private void iniView() {

        // Back closes the screen without saving any switch changes.
        viewBinding.backLl.setOnClickListener(v -> {
            finish();
        });
        viewBinding.deviceRl.setLayoutManager(new LinearLayoutManager(_mActivity));
        chooseDeviceToOnProAdapter = new ChooseDeviceToOnProAdapter();
        viewBinding.deviceRl.setAdapter(chooseDeviceToOnProAdapter);

        viewBinding.submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (homeDataEntity != null) {
                    showLoading();
                    Type listType = new TypeToken<List<LinkFunctionBean>>() {
                    }.getType();
                    // Gson converts the displayed rows, in their displayed order, back to the
                    // stored bean type; a null result becomes an empty list.
                    List<LinkFunctionBean> listBean = GsonConvert.copyProperties(list, listType);
                    if (listBean == null) {
                        listBean = new ArrayList<>();
                    }
                    homeDataEntity.setLinkFunctionList(listBean);
                    // The current home held by the manager gets the same list as the entity before
                    // it is saved, so both agree.
                    HDLHomeDataManager.getInstance().getCurrentHome().setLinkFunctionList(homeDataEntity.getLinkFunctionList());
                    homeDataEntity.saveHome();
                    // The loading shown above stays up until one of the later branches hides it.
                    completeAndCheckIfHaveNetwork();
                } else {
                    finish();
                }


            }
        });

    }


    private void completeAndCheckIfHaveNetwork() {
        // Offline, the list is only saved locally and the completion manager is not called.
        if (NetWorkUtil.checkNetworkAvailable(_mActivity)) {
            checkIfShowCompleteDebuggingAlter();
        } else {
            hideLoading();
            showOfflineDebuggingCompletedDialog();
        }
    }

    /**
     * 判断是否显示完成调试提示
     */
    private void checkIfShowCompleteDebuggingAlter() {
        // Each empty category is added as its bracketed name followed by the separator "、".
        StringBuilder stringBuilder = new StringBuilder();
        if (homeDataEntity == null) {
            ToastUtils.showToast(_mActivity.getString(R.string.add_master_gateway));
            return;
        }

        if (homeDataEntity.getLinkFunctionList().size() == 0) {
            stringBuilder.append("【").append(getString(R.string.device)).append("】").append("、");
        }
        if (homeDataEntity.getRoomList().size() == 0) {
            stringBuilder.append("【").append(getString(R.string.room)).append("】").append("、");

        }
        if (homeDataEntity.getLinkSceneList().size() == 0) {
            stringBuilder.append("【").append(getString(R.string.scene)).append("】").append("、");

        }
        if (homeDataEntity.getLinkLogicList().size() == 0) {
            stringBuilder.append("【").append(getString(R.string.automation)).append("】").append("、");

        }
        if (homeDataEntity.getmLinkSecurityList().size() == 0) {
            stringBuilder.append("【").append(getString(R.string.security)).append("】").append("、");

        }

        // With no empty category, completion starts at once, without a prompt.
        if (TextUtils.isEmpty(stringBuilder)) {
            completeDebugging(homeDataEntity);
        } else {
            // This drops the trailing separator. For example, empty scenes and security give
            // "【scene】、【security】", with the resource strings as names.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);

            String content = String.format(_mActivity.getResources().getString(R.string.complete_debugging_not_configured_tip), stringBuilder.toString());
            // Confirm starts completion; cancel only hides the loading.
            DialogUtils.showConfirmDialog(_mActivity, _mActivity.getString(R.string.whether_to_complete_debugging), content, new DialogBuilder.OnDialogClickListener() {
                @Override
                public void onConfirmClick() {
                    completeDebugging(homeDataEntity);
                }

                @Override
                public void onCancelClick() {
                    hideLoading();
                }
            });
        }
    }

    /**
     * Defaults to false; it becomes true once the user ticks the no-longer-tip option in the
     * completion dialog.
     */
    public boolean getIsNoLongerTip() {
        return SPUtils.getBoolean("is_tip_after_debugging", false);
    }

    public void setIsNoLongerTip(boolean isNoLongerTip) {
        SPUtils.put("is_tip_after_debugging", isNoLongerTip);
    }


    /**
     * 弹出完成调试框
     */
    private void showNormalDebuggingCompletedDialog() {
        DebuggingCompletedDialog dialog = new DebuggingCompletedDialog(_mActivity);
        dialog.setDialogClickListener(new DebuggingCompletedDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick(boolean noLongerTip) {
                // Only a confirm with the option ticked stores the flag; cancel changes nothing.
                if (noLongerTip) {
                    setIsNoLongerTip(true);
                }
            }
        });
        dialog.show();
    }

    private void completeDebugging(HomeDataEntity homeDataEntity) {
        // A new manager is made for each call. Every callback switches to the UI thread before it
        // touches views.
        HDLCompleteDebugManager hdlCompleteDebugManager = new HDLCompleteDebugManager(_mActivity);
        showLoading();
        hdlCompleteDebugManager.completeDebugging(homeDataEntity, new ICompleteConfigCallback() {
            @Override
            public void onSuccess() {
                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // After success, the completion dialog appears unless the user chose
                        // earlier not to be reminded.
                        if (getIsNoLongerTip()) {
                            LogUtils.i("不再提醒了");


                        } else {
                            showNormalDebuggingCompletedDialog();
                        }
                    }
                });
            }

            @Override
            public void onProgress(int percentage) {
                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (_mActivity != null) {
                            // Progress is shown as a percentage in the loading text; at 100 a
                            // success toast appears and the screen closes.
                            showLoading(percentage + "%");
                            if (percentage == 100) {
                                ToastUtils.showToast(_mActivity.getResources().getString(R.string.databackup_local_upload_success));
                                finish();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(HDLException hdlException) {

                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure only hides the loading; no message is shown.
                        hideLoading();
                    }
                });
            }
        });

    }


    private void batchChangeHouseDebugstatus(String houseId, String currentHouseId) {
        List<String> houseList = new ArrayList<>();
        houseList.add(houseId);
        // Sets debug status 3 for the single given house under currentHouseId. On success it posts
        // a sticky event and closes the screen; failure is ignored.
        HDLLinkPMProject.getInstance().batchChangeHouseDebugstatus(currentHouseId, 3, houseList, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().postSticky(new EventBusChooseDeviceToHomeDetailInfo());
                finish();
            }

            @Override
            public void onFailure(HDLException e) {

            }
        });
    }


    /**
     * 离线完成时的提示框
     */
    private void showOfflineDebuggingCompletedDialog() {
        DebuggingCompletedDialog dialog = new DebuggingCompletedDialog(_mActivity);
        // Both button handlers are empty, so this dialog only informs; the home was already saved
        // locally on submit.
        dialog.setDialogClickListener(new DebuggingCompletedDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(boolean noLongerTip) {

            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.showDialog(false, R.string.offline_to_complete, R.string.network_environment_poor_will_be_completed_offline, R.string.network_environment_poor_will_be_completed_offline2, R.string.enter_to_workbench, R.string.click_data_upload_cloud_for_operation, R.drawable.i18n_bg_offline_completion_tip);
    }


}
