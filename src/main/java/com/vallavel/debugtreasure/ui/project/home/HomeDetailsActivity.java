/*
 * Shows one home's debug workspace: a five-tab fragment area (devices, rooms, scenes, security,
 * logic) with a top-bar popup menu for saving, local backup, cloud upload and finishing the debug.
 * Before the screen settles, onCreate may send the user to a template import or template matching
 * screen and close this one. The current home from HDLHomeDataManager is the shared state that
 * nearly every handler reads and then persists with saveHome. Tab state is held in currentIndex,
 * which the tab clicks, instance-state saving and fragment restoration all read or write. EventBus
 * messages can close the screen or switch the local/online debug-mode labels.
 */
package com.vallavel.debugtreasure.ui.project.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallavel.debugtreasure.HDLApp;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.bean.eventbus.EventNotifyDebugModeInfo;
import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.databinding.ActivityHomeDetailsBinding;
import com.vallavel.debugtreasure.manager.HDLCompleteDebugManager;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.manager.HDLTemplateManager;
import com.vallavel.debugtreasure.manager.callback.ICompleteConfigCallback;
import com.vallavel.debugtreasure.ui.Template.SelectTemplateActivity;
import com.vallavel.debugtreasure.ui.Template.TemplateDataMatchingActivity;
import com.vallavel.debugtreasure.ui.Template.TemplateImportInfoActivity;
import com.vallavel.debugtreasure.ui.personal.common.CreateLinkGatewaySendDataLogic;
import com.vallavel.debugtreasure.ui.project.chooseDeviceToOnPro.ChooseDeviceToOnProActivity;
import com.vallavel.debugtreasure.ui.project.chooseDeviceToOnPro.ChooseDeviceToOnProWithoutNotifyHouseStatusActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.EventBusChooseDeviceToHomeDetailInfo;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.ui.project.home.bean.UserTemplateProgressBean;
import com.vallavel.debugtreasure.ui.project.home.dialog.DebuggingCompletedDialog;
import com.vallavel.debugtreasure.utils.DialogUtils;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.debugtreasure.utils.IntentUtil;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.NetWorkUtil;
import com.vallavel.debugtreasure.utils.SPUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.debugtreasure.widget.dialog.DialogBuilder;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.project.HDLLinkPMProject;
import com.vallavel.linkpm.sdk.template.bean.TemplateBean;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;
import com.vallavel.sdk.link.core.utils.mqtt.MqttRecvClient;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeDetailsActivity extends BaseActivity {
    /**
     * 房间、设备、场景、安防、逻辑Fragment
     */
    private DeviceListFragment mDeviceListFragment;
    /**
     * Together with the device fragment, these are the fresh instances created in initFragment;
     * after recreation, a tab that the FragmentManager already holds replaces its fresh instance.
     */
    private RoomListFragment mRoomListFragment;
    private SceneListFragment mSceneListFragment;
    private SecurityListFragment mSecurityListFragment;
    private LogicListFragment mLogicListFragment;
    /**
     * 当前的Fragment
     */
    private Fragment currentFragment = new Fragment();

    /**
     * Set in initFragment from getSupportFragmentManager and used by every transaction and tag
     * lookup that follows.
     */
    private FragmentManager mFragmentManager;
    /**
     * The tab view marked selected most recently, so setButtonState can clear it before selecting
     * another and only one tab stays highlighted.
     */
    private View lastView;
    /**
     * Shared by showDebuggingCompletedDialog and showSaveAsTemplate; each call flips it, so those
     * two methods take alternating branches across calls.
     */
    private boolean isOn;
    private boolean isTip;
    /**
     * Bundle key under which currentIndex is saved in onSaveInstanceState and read back in
     * initFragment.
     */
    private static final String CURRENT_FRAGMENT = "STATE_FRAGMENT_SHOW";
    /**
     * Indexed by tab position: 0 device, 1 room, 2 scene, 3 security, 4 logic. The same indexes
     * are used by the tab click handlers and getTagName.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private ActivityHomeDetailsBinding viewBinding;

    /**
     * Index of the visible tab, from 0 to 4; it survives recreation through the saved-instance
     * Bundle.
     */
    private int currentIndex = 0;

    /**
     * The click listener on the use-templates button once it has registered itself with EventBus;
     * kept so onDestroy can unregister it.
     */
    private Object templateSubscriber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // From here on, viewBinding is used, so it must already have been set by getContentView.
        super.onCreate(savedInstanceState);

        viewBinding.tvSyncHousename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncHome();
            }
        });

        // Chooses a Chinese or an English home-info image from HDLApp.isZh().
        if (HDLApp.isZh()){
            GlideUtils.LoadImg(_mActivity, R.drawable.i18n_ic_home_info, viewBinding.homeInfoIv);
        } else {
            GlideUtils.LoadImg(_mActivity, R.drawable.i18n_ic_home_info_en, viewBinding.homeInfoIv);
        }

        // Only the first progress entry whose homeId matches the current home is checked, because
        // the loop breaks on that match whether or not it is still running. The entry counts as in
        // use while its end time, in epoch seconds, is later than now: timeEnd 1000 with now 900
        // gives 100 > 0, so the import screen opens; timeEnd 900 gives 0, so it does not.
        boolean areUsing = false;
        for (UserTemplateProgressBean templateProgressBean : HDLHomeDataManager.getInstance().getCurrentHome().getUserTemplateProgressList()){
            if (templateProgressBean.getHomeId().equals(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId())){
                long timeNow = Instant.now().getEpochSecond();
                if ((templateProgressBean.getTimeEnd() - timeNow) > 0){
                    areUsing = true;
                }
                break;
            }
        }
        // An import that is still running wins over the template flag, and either redirect closes
        // this screen right away.
        if (areUsing){
            startActivity(TemplateImportInfoActivity.class);
            finish();
        } else {
            if (HDLHomeDataManager.getInstance().getCurrentHome().isTemplateFlag()){
                startActivity(TemplateDataMatchingActivity.class);
                finish();
            }
        }
    }

    private void syncHome(){
        // Sends the current home's id and house name to the project SDK and reports only success
        // or failure in a toast; no local state changes.
        HDLLinkPMProject.getInstance().syncHome(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), HDLHomeDataManager.getInstance().getCurrentHome().getHouseName(), new IDefaultCallBack() {
            @Override
            public void onFailure(HDLException e) {
                ToastUtils.showToast("更改失败");
            }

            @Override
            public void onSuccess() {
                ToastUtils.showToast("更改成功");
            }
        });
    }
    @Override
    public void onDestroy() {
        // Teardown: the home is saved, every MQTT topic is dropped if the receive client exists,
        // and both possible EventBus subscribers are removed if registered, so no message reaches
        // a destroyed screen.
        super.onDestroy();
        HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
        if (MqttRecvClient.getInstance() != null){
            MqttRecvClient.getInstance().removeAllTopic();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (templateSubscriber != null && EventBus.getDefault().isRegistered(templateSubscriber)) {
            EventBus.getDefault().unregister(templateSubscriber);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores only the tab index; the fragments themselves are found again by tag in
        // initFragment.
        outState.putInt(CURRENT_FRAGMENT, currentIndex);
    }

    @Override
    public Object getContentView() {
        // Builds the binding that every view access in this class goes through.
        viewBinding = ActivityHomeDetailsBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Order matters: link config is set before the fragments are created, and initFragment
        // runs before initView because initView reads the currentIndex that initFragment may
        // restore.
        initData();
        initTopBarView();
        initFragment(savedInstanceState);
        initView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        /* 设置住宅id*/
        HDLLinkConfig.getInstance().setHomeId(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId());
        /* 设置局域网密钥*/
        HDLLinkConfig.getInstance().setLocalSecret(HDLHomeDataManager.getInstance().getCurrentHome().getLocalSecret());
    }


    /**
     * 初始化标题栏视图
     */
    private void initTopBarView(){
        // The title shows the community name, and the back button only finishes the screen without
        // saving; onDestroy still saves the home.
        viewBinding.topBarView.topTitleTv.setText(HDLHomeDataManager.getInstance().getCurrentHome().getCommunityName());
        viewBinding.topBarView.topBackBtn.setOnClickListener(view -> finish());
        // Makes the more button visible; tapping it opens the settings popup anchored under it.
        setViewVisible(viewBinding.topBarView.topMoreBtn);
        //展示顶部右侧设置按钮及其内容
        viewBinding.topBarView.topMoreBtn.setOnClickListener(view -> showPopupWindow(viewBinding.topBarView.topMoreBtn));
    }


    /**
     * 初始化界面视图
     * 1. 底部Tab状态调整
     */
    private void initView(){
        // The layout line is shown only when the layout name is non-empty, prefixed with the
        // home_unit string; otherwise the view is GONE, so it takes no space.
        viewBinding.homeNameTv.setText(HDLHomeDataManager.getInstance().getCurrentHome().getHouseName());
        if (!TextUtils.isEmpty(HDLHomeDataManager.getInstance().getCurrentHome().getHouseLayoutName())){
            String unit = getString(R.string.home_unit) + HDLHomeDataManager.getInstance().getCurrentHome().getHouseLayoutName();
            viewBinding.homeModelTv.setText(unit);
            viewBinding.homeModelTv.setVisibility(View.VISIBLE);
        } else {
            viewBinding.homeModelTv.setVisibility(View.GONE);
        }
        // Inside this anonymous class, this is the listener itself, so the listener, not the
        // activity, becomes the EventBus subscriber. It registers at most once and is stored in
        // templateSubscriber for onDestroy. A TemplateBean posted later, such as once a template
        // is chosen, closes this screen through onEventMessage.
        viewBinding.useTemplatesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                    templateSubscriber = this;
                }
                startActivity(SelectTemplateActivity.class);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onEventMessage(TemplateBean templateBean) {
                LogUtils.i("EventBus", "已进入模板调试。。。");
                finish();
            }
        });
        // Every tab click updates the highlight first and then switches to the fragment at the
        // same index in fragments.
        viewBinding.deviceTv.setOnClickListener(view -> {
            setButtonState(view);
            showFragment(0);
        });
        viewBinding.roomTv.setOnClickListener(view -> {
            setButtonState(view);
            showFragment(1);
        });
        viewBinding.sceneTv.setOnClickListener(view -> {
            setButtonState(view);
            showFragment(2);
        });
        viewBinding.securityTv.setOnClickListener(view -> {
            setButtonState(view);
            showFragment(3);
        });
        viewBinding.automationTv.setOnClickListener(view -> {
            setButtonState(view);
            showFragment(4);
        });

        //设置默认选中按钮
        View[] tabs = {viewBinding.deviceTv, viewBinding.roomTv, viewBinding.sceneTv, viewBinding.securityTv, viewBinding.automationTv};
        // Picks the highlighted tab from currentIndex, which is 0 on a fresh start or the restored
        // index after recreation.
        setButtonState(tabs[currentIndex]);
    }

    /**
     * Keeps exactly one selected tab: the previous one is cleared (none on the first call) and the
     * new one becomes lastView.
     */
    private void setButtonState(View view){
        if (lastView != null){
            lastView.setSelected(false);
        }
        view.setSelected(true);
        lastView = view;
    }


    /**
     * 初始化Fragment
     * @param savedInstanceState
     */
    private void initFragment(Bundle savedInstanceState) {
        // Five new fragments are always built. On a fresh start all of them go into the list, but
        // only the device tab is added right away; the other tabs are added lazily by showFragment
        // on their first click.
        mFragmentManager = getSupportFragmentManager();
        mDeviceListFragment = new DeviceListFragment();
        mRoomListFragment = new RoomListFragment();
        mSceneListFragment = new SceneListFragment();
        mSecurityListFragment = new SecurityListFragment();
        mLogicListFragment = new LogicListFragment();
        // After recreation the FragmentManager already holds the fragments that were added under
        // their tags. They are fetched by tag in tab order, and the instances created just above
        // are used only for tabs that were never added.
        if (savedInstanceState != null) {
            // 恢复 currentIndex 值
            currentIndex = savedInstanceState.getInt(CURRENT_FRAGMENT, 0);
            // Empties the list, because removing every element of the list from itself leaves
            // nothing, and then refills it in tab order.
            fragments.removeAll(fragments);
            fragments.add(findOrDefault(0, mDeviceListFragment));
            fragments.add(findOrDefault(1, mRoomListFragment));
            fragments.add(findOrDefault(2, mSceneListFragment));
            fragments.add(findOrDefault(3, mSecurityListFragment));
            fragments.add(findOrDefault(4, mLogicListFragment));
            // Restoration only re-shows and hides; it adds nothing, so fragments already held by
            // the manager are not added twice.
            restoreFragment();
        } else {
            fragments.add(mDeviceListFragment);
            fragments.add(mRoomListFragment);
            fragments.add(mSceneListFragment);
            fragments.add(mSecurityListFragment);
            fragments.add(mLogicListFragment);
            showFragment();
        }
    }

    /**
     * Records the chosen tab before the transaction so showFragment and onSaveInstanceState see
     * the new index.
     */
    private void showFragment(int index) {
        currentIndex = index;
        showFragment();
    }

    /**
     * Hides the previously shown fragment and then adds the target under its tag on first use, or
     * shows it if already added. Hiding instead of replacing keeps each tab's fragment and its
     * state alive between switches. currentFragment is updated before commit so the next switch
     * hides the right one.
     */
    private void showFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (!fragments.get(currentIndex).isAdded()) {
            // 未被添加
            transaction.hide(currentFragment).add(R.id.home_content, fragments.get(currentIndex), getTagName(currentIndex));
        } else {
            // 已添加过
            transaction.hide(currentFragment).show(fragments.get(currentIndex));
        }
        currentFragment = fragments.get(currentIndex);
        transaction.commit();
    }

    /**
     * Only the saved index is shown and all other added tabs are hidden, in a single transaction.
     */
    private void restoreFragment() {
        // Example: with a saved index of 2, the scene tab is shown and every other tab that is
        // already added is hidden, all in one commit.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i=0;i<fragments.size();i++){
            if (i==currentIndex){
                transaction.show(fragments.get(i));
            }else if (fragments.get(i).isAdded()) {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
        // Set so that the first later tab click hides the restored tab.
        currentFragment = fragments.get(currentIndex);
    }

    /**
     * Looks up a tab's fragment by its class-name tag, falling back to the freshly created
     * instance when that tab was never added before recreation.
     */
    private Fragment findOrDefault(int tab, Fragment fallback) {
        Fragment fragment = mFragmentManager.findFragmentByTag(getTagName(tab));
        return fragment != null ? fragment : fallback;
    }

    //标题栏设置点击按钮触发显示的PopupWindow
    private void showPopupWindow(View view) {
        try {
            // 一个自定义的布局，作为显示的内容
            View contentView = LayoutInflater.from(_mActivity).inflate(R.layout.pop_home_setting, null,false);
            // The last argument makes the popup focusable, and together with outside-touchable a
            // tap outside it dismisses it.
            final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.update();
            //保存按钮
            contentView.findViewById(R.id.home_save_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    // With no link functions in the home, the gateway data is read first, and the
                    // template upload starts only if that read succeeds; a failed read just hides
                    // the loading view. When functions exist, the upload starts directly. The
                    // upload runs on a new thread, and success, failure and any thrown exception
                    // each hide the saving indicator.
                    if (HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList().size() == 0){
                        showLoading(getString(R.string.reading_gateway_data));
                        HDLHomeDataManager.getInstance().getHomeDataFromGateway(new HDLLinkCallBack() {
                            @Override
                            public void onError(HDLLinkException e) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String data) {
                                hideLoading();
                                showDeviceLoading(getString(R.string.saving));

                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            HDLTemplateManager.getInstance().updateTemplateToCloud(new IDefaultCallBack() {
                                                @Override
                                                public void onSuccess() {
                                                    hideDeviceLoading();
                                                }

                                                @Override
                                                public void onFailure(HDLException e) {
                                                    hideDeviceLoading();
                                                }
                                            });
                                        } catch (Exception e){
                                            hideDeviceLoading();
                                        }
                                    }
                                }).start();

                            }
                        });
                    } else {
                        showDeviceLoading(getString(R.string.saving));
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    HDLTemplateManager.getInstance().updateTemplateToCloud(new IDefaultCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            hideDeviceLoading();
                                        }

                                        @Override
                                        public void onFailure(HDLException e) {
                                            hideDeviceLoading();
                                        }
                                    });
                                } catch (Exception e){
                                    hideDeviceLoading();
                                }
                            }
                        }).start();

                    }

                    // Runs as soon as the uploads have been started, without waiting for the
                    // gateway read or the upload to finish.
                    HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
                }
            });
            //本地备份按钮
            contentView.findViewById(R.id.home_backing_up_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    localBackup();
                }
            });
            //上传到云端按钮
            contentView.findViewById(R.id.data_to_cloud_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    // Saves the home first so the next screen reads current data, then opens the
                    // device-selection screen with the home id under the key houseId.
                    HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
                    HomeDataEntity homeData = HDLHomeDataManager.getInstance().getCurrentHome();
                    IntentUtil.startnofinishwithbundle(_mActivity, ChooseDeviceToOnProWithoutNotifyHouseStatusActivity.class, "houseId", homeData.getHomeId());

                }
            });
            //调试完成按钮
            contentView.findViewById(R.id.home_complete_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
                    HomeDataEntity homeData = HDLHomeDataManager.getInstance().getCurrentHome();
                    // Unlike the upload button, this also sends a backup notification to the
                    // gateway before opening the screen. An EventBusChooseDeviceToHomeDetailInfo
                    // event later closes this activity.
                    CreateLinkGatewaySendDataLogic.getInstance().sendNotificationToGatewayBackup();
                    IntentUtil.startnofinishwithbundle(_mActivity, ChooseDeviceToOnProActivity.class, "houseId", homeData.getHomeId());
                }
            });

            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Every dismissal, by button or by an outside tap, resets the window
                    // background alpha to 1.0.
                    backgroundAlpha(1.0f);
                }
            });

            int[] location = new int[2];
            view.getLocationInWindow(location);
            // The second call overwrites the array, so location ends up holding screen
            // coordinates.
            view.getLocationOnScreen(location);
            // 这里是定位菜单显示的位置
            mPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 25, (location[1] + view.getHeight()+10));
        } catch (Exception e) {
            // Any failure while building or showing the popup is only printed, and the screen
            // keeps running.
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Saves after the default back handling has started finishing the screen.
        HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
    }

    /**
     * 本地备份
     */
    private void localBackup(){
        // Saves the current home and then always shows a two-line success message made of the two
        // strings.
        HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
        String msg = getString(R.string.backing_up_data_locally) + "\n" + getString(R.string.success);
        ToastUtils.getInstance().showSuccess(msg);
    }

    /**
     * 显示普通的完成调试弹窗
     */
    private void showNormalDebuggingCompletedDialog(){
        DebuggingCompletedDialog completedDialog = new DebuggingCompletedDialog(this);
        completedDialog.setDialogClickListener(new DebuggingCompletedDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(boolean isChecked) {
                // Only a checked box is written to preferences; an unchecked confirm leaves any
                // earlier choice as it is.
                if (isChecked){
                    setIsNoLongerTip(isChecked);
                }
            }
            @Override
            public void onCancelClick() {

            }
        });
        completedDialog.show();
    }

    /**
     * 显示网络不好的弹窗
     */
    private void showOfflineDebuggingCompletedDialog(){
        DebuggingCompletedDialog completedDialog = new DebuggingCompletedDialog(this);
        completedDialog.setDialogClickListener(new DebuggingCompletedDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(boolean isChecked) {

            }

            @Override
            public void onCancelClick() {

            }
        });
        // Shows the offline-completion text and tip image through showDialog. Both button
        // callbacks are empty, so the dialog only informs.
        completedDialog.showDialog(false, R.string.offline_to_complete, R.string.network_environment_poor_will_be_completed_offline, R.string.network_environment_poor_will_be_completed_offline2,R.string.enter_to_workbench, R.string.click_data_upload_cloud_for_operation, R.drawable.i18n_bg_offline_completion_tip);
    }

    /**
     * 是否不再提醒
     * @return
     */
    public boolean getIsNoLongerTip() {
        // Defaults to false, so the completion dialog keeps appearing until the user ticks the box
        // once.
        return SPUtils.getBoolean("is_tip_after_debugging", false);
    }

    /**
     * 设置是否不再提醒
     *
     * @param noLongerTip
     */
    public void setIsNoLongerTip(boolean noLongerTip) {
        SPUtils.put("is_tip_after_debugging", noLongerTip);
    }

    /**
     * 完成调试并判断有无网络
     *
     */
    private void completeAndCheckIfHaveNetwork(){
        // Online leads to the checked completion path and offline to the offline dialog. The home
        // is saved in both cases after that branch runs.
        if (NetWorkUtil.isNetworkOnline()) {
            checkIfShowCompleteDebuggingAlter();
        } else {
            showOfflineDebuggingCompletedDialog();
        }
        HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
    }

    /**
     * 检查是否展示完成调试提示弹框
     *
     */
    private void checkIfShowCompleteDebuggingAlter() {
        HomeDataEntity currentHomeData = HDLHomeDataManager.getInstance().getCurrentHome();
        StringBuilder stringBuilder = new StringBuilder();
        // A missing home stops here with the add-master-gateway toast before any list is read.
        if (currentHomeData == null){
            ToastUtils.showToast(_mActivity.getString(R.string.add_master_gateway));
            return;
        }
        // Each empty category adds "【name】、" in the order device, room, scene, automation,
        // security. With devices and scenes empty the text becomes "【device】、【scene】、".
        if (currentHomeData.getLinkFunctionList().size() == 0) {
            stringBuilder.append("【");
            stringBuilder.append(getString(R.string.device));
            stringBuilder.append("】");
            stringBuilder.append("、");
        }
        if (currentHomeData.getRoomList().size() == 0) {
            stringBuilder.append("【");
            stringBuilder.append(getString(R.string.room));
            stringBuilder.append("】");
            stringBuilder.append("、");
        }
        if (currentHomeData.getLinkSceneList().size() == 0) {
            stringBuilder.append("【");
            stringBuilder.append(getString(R.string.scene));
            stringBuilder.append("】");
            stringBuilder.append("、");
        }
        if (currentHomeData.getLinkLogicList().size() == 0) {
            stringBuilder.append("【");
            stringBuilder.append(getString(R.string.automation));
            stringBuilder.append("】");
            stringBuilder.append("、");
        }
        if (currentHomeData.getmLinkSecurityList().size() == 0) {
            stringBuilder.append("【");
            stringBuilder.append(getString(R.string.security));
            stringBuilder.append("】");
            stringBuilder.append("、");
        }

        // No empty category means completion starts with no prompt. Otherwise the trailing "、" is
        // removed, giving "【device】、【scene】", which fills the tip format, and completion runs only
        // if the user confirms.
        if (TextUtils.isEmpty(stringBuilder)) {
            completeDebugging();
        } else {
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
            String version = String.format(_mActivity.getResources().getString(R.string.complete_debugging_not_configured_tip), stringBuilder.toString());

            DialogUtils.showConfirmDialog(_mActivity, _mActivity.getString(R.string.whether_to_complete_debugging), version, new DialogBuilder.OnDialogClickListener() {
                @Override
                public void onConfirmClick() {
                    completeDebugging();
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    /**
     * 完成调试
     *
     */
    private void completeDebugging() {
        // A new manager is created for each completion. Its progress, success and failure
        // callbacks may arrive off the main thread, so each one is posted to the UI thread before
        // touching views.
        HDLCompleteDebugManager hdlCompleteDebugManager = new HDLCompleteDebugManager(getApplicationContext());
        showLoading();
        hdlCompleteDebugManager.completeDebugging(HDLHomeDataManager.getInstance().getCurrentHome(), new ICompleteConfigCallback() {
            @Override
            public void onProgress(int progress) {
                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(progress + "%");
                        // The house status update is started when progress reports 100, inside the
                        // progress callback and separately from onSuccess.
                        if (progress == 100) {
                            batchChangeHouseDebugstatus();
                        }
                    }
                });
            }

            @Override
            public void onSuccess() {
                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // After success, the normal completion dialog appears only if the user has
                        // not chosen not to be reminded.
                        if (getIsNoLongerTip()){
                            LogUtils.i("不再提醒了");
                        } else {
                            showNormalDebuggingCompletedDialog();
                        }
                    }
                });

            }

            @Override
            public void onFailure(HDLException e) {
                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure only removes the loading view; nothing is reported to the user.
                        hideLoading();
                    }
                });

            }
        });
    }

    /**
     * Sends a one-item list holding the current home id, together with its community code and the
     * fixed status value 3. Both results are ignored.
     */
    private void batchChangeHouseDebugstatus(){
        List<String> list = new ArrayList<>();
        list.add(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId());
        HDLLinkPMProject.getInstance().batchChangeHouseDebugstatus(HDLHomeDataManager.getInstance().getCurrentHome().getCommunityCode(), 3, list, new IDefaultCallBack() {
            @Override
            public void onFailure(HDLException e) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * 接收设备导出结果
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventBusChooseDeviceToHomeDetailInfo bean) {
        // Closes this screen when the device-selection flow opened from the popup posts its
        // result.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventNotifyDebugModeInfo bean) {
        // Exactly one of the two labels is visible: online when the event says remote, local
        // otherwise.
        if (bean.isRemote()){
            viewBinding.tvDebugModeLoacl.setVisibility(View.GONE);
            viewBinding.tvDebugModeOnline.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvDebugModeLoacl.setVisibility(View.VISIBLE);
            viewBinding.tvDebugModeOnline.setVisibility(View.GONE);
        }
    }

    /**
     * 切换状态并显示完成调试弹窗
     */
    private void showDebuggingCompletedDialog(){
        // Flips isOn first, so on the first call it becomes true and the normal dialog appears if
        // reminders are still on; the next call gives false and shows the offline dialog.
        isOn = !isOn;
        if (isOn) {
            if (!getIsNoLongerTip()) {
                showNormalDebuggingCompletedDialog();
            }
        } else {
            showOfflineDebuggingCompletedDialog();
        }
    }

    /**
     * 另存为模板
     */
    private void showSaveAsTemplate() {
        // Success and failure toasts alternate with each flip of isOn, starting with success when
        // isOn begins as false.
        isOn = !isOn;
        if (isOn) {
            ToastUtils.getInstance().showSuccess(R.string.save_as_template_success);
        } else {
            ToastUtils.getInstance().showFailed(R.string.save_as_template_failure);
        }
    }

    /**
     * Tags are the fragment class simple names, so a tab found again after recreation matches the
     * tag it was added under. Indexes outside 0 to 4 fall to default and get no class name.
     */
    private String getTagName(int tab) {
        String tagName = "";
        switch (tab) {
            case 0:
                tagName = DeviceListFragment.class.getSimpleName();
                break;
            case 1:
                tagName = RoomListFragment.class.getSimpleName();
                break;
            case 2:
                tagName = SceneListFragment.class.getSimpleName();
                break;
            case 3:
                tagName = SecurityListFragment.class.getSimpleName();
                break;
            case 4:
                tagName = LogicListFragment.class.getSimpleName();
                break;
            default:
                break;
        }
        return tagName;
    }

}
