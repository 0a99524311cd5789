/*
 * Shows projects as a paged list filtered by status tab and search text, and lets the user act on
 * one project. Tab clicks, search edits, pull-to-refresh, onResume, list-changing callbacks and
 * ProjectNotifyEvent all set pageNo to 1 and call getProjectList; scrolling to the end asks for
 * the next page of 10. listGeneration lets only the newest page-1 request and its follow-up pages
 * change the adapter. Row callbacks store the project in chooseProBean, which the reassign and
 * status-change requests later read. The completion path checks the local home's configuration,
 * runs HDLCompleteDebugManager, then reports status 3 for chooseProBean's house.
 */
package com.vallavel.debugtreasure.ui.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.adapter.ProjectAdapter;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.databinding.ActivityProjectListBinding;
import com.vallavel.debugtreasure.event.ProjectNotifyEvent;
import com.vallavel.debugtreasure.manager.HDLCompleteDebugManager;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.manager.callback.ICompleteConfigCallback;
import com.vallavel.debugtreasure.ui.Template.SelectTemplateActivity;
import com.vallavel.debugtreasure.ui.project.addProject.AddHomeProjectActivity;
import com.vallavel.debugtreasure.ui.project.chooseDeviceToOnPro.ChooseDeviceToOnProActivity;
import com.vallavel.debugtreasure.ui.project.debuger.DebugerListActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.ui.project.home.dialog.DebuggingCompletedDialog;
import com.vallavel.debugtreasure.utils.DialogUtils;
import com.vallavel.debugtreasure.utils.IntentUtil;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.NetWorkUtil;
import com.vallavel.debugtreasure.utils.SPUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.debugtreasure.widget.dialog.DialogBuilder;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.project.HDLLinkPMProject;
import com.vallavel.linkpm.sdk.project.bean.EmployeeInfoBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoListBean;
import com.vallavel.linkpm.sdk.project.callback.IEmployeeInfoCallBack;
import com.vallavel.linkpm.sdk.project.callback.IProjectInfoListCallBack;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectListActivity extends BaseActivity {

    /**
     * Assigned in getContentView; every other method reaches views through it, so none of them may
     * run before the layout is inflated.
     */
    private ActivityProjectListBinding viewBinding;

    /**
     * Status filter sent as the third argument of every project request. setButtonState replaces
     * its contents, and initView seeds it with the two values of the default tab.
     */
    private List<String> debugStatus = new ArrayList<>();

    /**
     * Next page to request. Callers set it to 1 to replace the list; a successful answer moves it
     * to the page after the one it answered, so load-more asks for page 2, then 3, and so on.
     */
    private int pageNo = 1;

    // Raised by every page-1 request; answers carrying an older value belong to a replaced list.
    private int listGeneration = 0;

    /**
     * Holds the visible rows and the load-more state that getProjectList ends, completes or fails.
     */
    private ProjectAdapter mAdapter;

    private PopupWindow mPopupWindow;

    /**
     * Search text, updated on each change in the search box and emptied by the clear button; each
     * project request reads it.
     */
    private String inputStr = "";

    /**
     * Tab currently selected, so setButtonState can unselect it; iniData starts it at the
     * debugging tab.
     */
    private View mLastView;

    private OptionsPickerView pvOptions;

    /**
     * listEmployee and listEmployeeStr are rebuilt together in the same order, so a picker index
     * chosen from the names selects the matching employee here.
     */
    private List<EmployeeInfoBean> listEmployee = new ArrayList<>();

    private List<String> listEmployeeStr = new ArrayList<>();

    /**
     * Project last acted on from a row callback. changeHomeDebugger and
     * batchChangeHouseDebugstatus read its house id and community code; until a row callback runs
     * they see an empty bean.
     */
    private ProjectInfoBean chooseProBean = new ProjectInfoBean();


    @Override
    public Object getContentView() {
        viewBinding = ActivityProjectListBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // iniData runs first so the debugging tab is selected, matching the To_Be_Debugged and
        // Debugging filter that initView sets up.
        iniData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads page 1 and the employee list.
        pageNo = 1;
        getDebuggerList();
        getProjectList();
    }

    private void initView() {
        // Each row action stores its project in chooseProBean before acting, so the follow-up
        // requests and screens use that project.
        mAdapter = new ProjectAdapter(_mActivity, new ProjectAdapter.OnProjectControlListener() {
            @Override
            public void changeEmp(int position, ProjectInfoBean bean) {
                chooseProBean = bean;
                // Passes the house id and community code as extras to the debugger list screen.
                IntentUtil.startnofinishwithbundle(_mActivity, DebugerListActivity.class, "houseId", chooseProBean.getHouseId(),"communityCode",bean.getCommunityCode());
            }

            @Override
            public void projectFinish(int position, ProjectInfoBean bean) {
                chooseProBean = bean;
                IntentUtil.startnofinishwithbundle(_mActivity, ChooseDeviceToOnProActivity.class, "houseId", chooseProBean.getHouseId());
            }

            @Override
            public void debugMode(int position, ProjectInfoBean bean) {
                chooseProBean = bean;

                // Switches the current home only when none is set or it belongs to another house,
                // so opening the same project again keeps the loaded home data.
                if (HDLHomeDataManager.getInstance().getCurrentHome() == null || !HDLHomeDataManager.getInstance().getCurrentHome().getHomeId().equals(bean.getHouseId())) {
                // Reuses the stored entity for this house when HomeDataEntity.getHome finds one,
                // otherwise starts a fresh one; either way it is reinitialised from the row's
                // house id, community name and local secret before becoming current.
                HomeDataEntity homeDataEntity = HomeDataEntity.getHome(bean.getHouseId());
                    if (homeDataEntity == null) {
                        homeDataEntity = new HomeDataEntity();
                    }
                    homeDataEntity.initData(bean.getHouseId(), bean.getCommunityName(), bean.getCommunityName(), "", bean.getLocalSecret());
                    HDLHomeDataManager.getInstance().setCurrentHome(homeDataEntity);
                }

                Intent intent = new Intent(_mActivity, SelectTemplateActivity.class);
                startActivity(intent);
            }

            @Override
            public void debugRestart(int position, ProjectInfoBean bean) {
                chooseProBean = bean;
                // Sends status code 1 for this house; completeDebugging sends 3 through the same
                // method.
                batchChangeHouseDebugstatus(1); // 重启调试
            }
        });
        // Shown by the adapter when it has no rows, once setUseEmpty below turns it on.
        View emptyView = getLayoutInflater().inflate(R.layout.public_empty, null);
        mAdapter.setEmptyView(emptyView);

        // Auto load-more calls onLoadMore near the end of the list; getProjectList then asks for
        // the pageNo left by the last successful answer.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载下一页数据
                getProjectList();
            }
        });

        mAdapter.setUseEmpty(true);

        // A grid with one span lays the rows out as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.projectDebugRl.setLayoutManager(gridLayoutManager);
        viewBinding.projectDebugRl.setAdapter(mAdapter);

        // All three tabs share setButtonState, which picks the filter by view id.
        viewBinding.debuggingTv.setOnClickListener(v -> {
            setButtonState(v);
        });
        viewBinding.debugCompletedTv.setOnClickListener(v -> {
            setButtonState(v);
        });
        viewBinding.deliveredTv.setOnClickListener(v -> {
            setButtonState(v);
        });

        viewBinding.backLl.setOnClickListener(v -> {
            finish();
        });
        // Seeds the filter of the default debugging tab selected in iniData.
        debugStatus.clear();
        debugStatus.add("To_Be_Debugged");
        debugStatus.add("Debugging");
        viewBinding.swipeLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh replaces the list; getProjectList turns the spinner off on both
                // success and failure of a current request.
                pageNo = 1;
                getProjectList();
            }
        });
        //搜索内容
        viewBinding.searchLy.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke starts a page-1 request. The listGeneration check in
                // getProjectList drops answers to earlier keystrokes, so a slow earlier search
                // cannot overwrite a newer one.
                pageNo = 1;
                inputStr = charSequence.toString();
                // The clear button is made visible here and hidden only by its own click handler.
                if (!TextUtils.isEmpty(inputStr)) {
                    viewBinding.searchLy.tvClear.setVisibility(View.VISIBLE);
                }
                getProjectList();
                getDebuggerList();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        viewBinding.searchLy.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                // setText("") also fires onTextChanged, which already requests page 1 with empty
                // text; the explicit calls below start newer requests, and only the newest page-1
                // answer is applied.
                viewBinding.searchLy.searchEt.setText("");
                inputStr = "";
                getProjectList();
                getDebuggerList();
                viewBinding.searchLy.tvClear.setVisibility(View.GONE);
            }
        });
        pvOptions = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the names list, which matches listEmployee position for
                // position.
                changeHomeDebugger(listEmployee.get(options1).getUserId());
            }
        })
                .setCancelColor(ContextCompat.getColor(_mActivity, R.color.black_40))
                .setSubmitColor(ContextCompat.getColor(_mActivity, R.color.text_blue))
                .setLineSpacingMultiplier(2f)
                .build();
        pvOptions.setTitleText(getResources().getString(R.string.home_project_choose_employee));
        try {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_project_add, null, false);
            // The true flag makes the popup focusable, so it receives key events such as back
            // while shown.
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.update();
            View homeProjectTv = view.findViewById(R.id.home_project_tv);
            homeProjectTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
            //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
            mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewBinding.addIv.setOnClickListener(v -> {
            startActivity(new Intent(_mActivity, AddHomeProjectActivity.class));
        });
    }

    private void iniData() {
        viewBinding.debuggingTv.setSelected(true);
        mLastView = viewBinding.debuggingTv;
    }

    /**
     * Unselects the previous tab before selecting v. Each listed id resets to page 1, replaces the
     * status filter and reloads; any other id only changes the selection.
     */
    private void setButtonState(View v) {
        if (mLastView != null) {
            mLastView.setSelected(false);
        }
        v.setSelected(true);
        mLastView = v;
        switch (v.getId()) {
            case R.id.debugging_tv://待调试/调试中
                pageNo = 1;
                debugStatus.clear();
                debugStatus.add("To_Be_Debugged");
                debugStatus.add("Debugging");
                getProjectList();
                break;
            case R.id.debug_completed_tv://待交付
                pageNo = 1;
                debugStatus.clear();
                debugStatus.add("WAIT_DELIVERED");
                getProjectList();
                break;
            case R.id.delivered_tv://已交付
                pageNo = 1;
                debugStatus.clear();
                debugStatus.add("Delivered");
                getProjectList();
                break;
        }
    }


    private void showAddPop(View v) {
        try {
            int[] location = new int[2];
            //获取在当前窗口内的坐标
            v.getLocationInWindow(location);
            //获取在整个屏幕内的绝对坐标，注意这个值是要从屏幕顶端算起，也就是包括了通知栏的高度
            v.getLocationOnScreen(location);
            //showAtLocation(View parent, int gravity, int x, int y)：相对于父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等），可以设置偏移或无偏移
            mPopupWindow.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, 25, location[1] + v.getHeight() + 10);
            //设置PopupWindow背景变暗
            backgroundAlpha(0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 获取调试项目列表
    private void getProjectList() {
        // The page this request asks for: answers to an earlier request must not decide
        // whether this one replaces the list or is appended.
        int page = pageNo;
        // Example: two quick keystrokes give generations 1 and 2; the late answer to 1 fails the
        // check in onSuccess and is dropped. A page-2 request keeps the current generation, so it
        // too is dropped once a new page-1 request raises the counter.
        int generation = page == 1 ? ++listGeneration : listGeneration;

        // A fresh empty list goes as the first filter argument, while the shared debugStatus goes
        // third.
        List<String> _debugStatus = new ArrayList<>();

        String _inputStr = inputStr;
        // pageNo equals page here because both are read in the same call; the page size of 10
        // matches the under-10 test in onSuccess.
        HDLLinkPMProject.getInstance().getProjectList(_debugStatus, _inputStr, debugStatus, pageNo, 10, new IProjectInfoListCallBack() {
            @Override
            public void onSuccess(ProjectInfoListBean bean) {
                if (generation != listGeneration) {
                    return;
                }
                // Stops the pull-to-refresh spinner for any current answer, including load-more
                // pages.
                viewBinding.swipeLy.setRefreshing(false);
                if (bean != null) {
                    // Page 1 replaces the rows; later pages are appended.
                    if (page == 1) {
                        mAdapter.setList(bean.getList());
                    } else {
                        mAdapter.addData(bean.getList());
                    }
                    // Example: page 1 with 10 rows sets pageNo to 2 and keeps load-more open; page
                    // 2 with 4 rows sets pageNo to 3 and ends load-more.
                    pageNo = page + 1;
                    // A page shorter than 10 is treated as the last one; a full page lets
                    // load-more ask again.
                    if (bean.getList().size() < 10) {
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        //这个加载完成，是用来改变 loadmore 的状态
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                if (generation != listGeneration) {
                    return;
                }
                viewBinding.swipeLy.setRefreshing(false);
                // A failed page 1 keeps the old rows and only stops the spinner; a failed later
                // page marks load-more failed and leaves pageNo unchanged, so a retry asks for the
                // same page.
                if (page > 1) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }


    // 获取调试人员列表
    private void getDebuggerList() {
        // Asks for debuggers of the current user's company with an empty second argument. The
        // answer is not checked against listGeneration, so whichever answer arrives last fills the
        // picker.
        HDLLinkPMProject.getInstance().getDebuggerList(HDLLinkPMUser.getInstance().getUser().getCompanyId(), "", new IEmployeeInfoCallBack() {
            @Override
            public void onSuccess(List<EmployeeInfoBean> list) {
                // Both lists are cleared and refilled together to keep positions aligned for the
                // picker.
                listEmployee.clear();
                listEmployeeStr.clear();
                listEmployee.addAll(list);

                for (EmployeeInfoBean bean :
                        list) {
                    listEmployeeStr.add(bean.getUserName());
                }
                pvOptions.setPicker(listEmployeeStr);
            }

            // On failure the previous employees stay in the picker.
            @Override
            public void onFailure(HDLException exception) {


            }
        });

    }

    // 更换项目调试人员
    private void changeHomeDebugger(String debuggerCode) {
        // Reassigns chooseProBean's house to the chosen employee and reloads page 1 on success;
        // failures are ignored.
        HDLLinkPMProject.getInstance().changeHomeDebugger(chooseProBean.getHouseId(), debuggerCode, new IDefaultCallBack() {

            @Override
            public void onSuccess() {
                pageNo = 1;
                getProjectList();
            }

            @Override
            public void onFailure(HDLException e) {

            }
        });
    }

    // 点击重启调试、调试完成进行操作
    private void batchChangeHouseDebugstatus(int debugStatus) {

        // The int parameter shadows the debugStatus field, so the list filter is untouched here.
        // Only chooseProBean's house is sent, as a one-element list with its community code;
        // success reloads page 1.
        List<String> houseIds = new ArrayList<>();
        houseIds.add(chooseProBean.getHouseId());
        HDLLinkPMProject.getInstance().batchChangeHouseDebugstatus(chooseProBean.getCommunityCode(), debugStatus, houseIds, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                pageNo = 1;
                getProjectList();
            }

            @Override
            public void onFailure(HDLException e) {

            }
        });
    }

    /**
     * EventBus delivers this on the main thread, so the reload may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(ProjectNotifyEvent event) {
        pageNo = 1;
        getProjectList();
    }

    /**
     * Online leads to the configuration check; offline only shows the offline-completion dialog
     * and does not call completeDebugging.
     */
    private void completeAndCheckIfHaveNetwork(String houseId) {
        //检测是否有网络
        if (NetWorkUtil.isNetworkOnline()) {
            checkIfShowCompleteDebuggingAlter(houseId);
        } else {
            //弹出离线完成弹窗
            showOfflineDebuggingCompletedDialog();
        }

    }

    //是否显示完成调试警告弹窗
    private void checkIfShowCompleteDebuggingAlter(String houseId) {
        // Without a local home for the house, a toast is shown and nothing else happens.
        HomeDataEntity homeDataEntity = HomeDataEntity.getLocalHomeById(houseId);
        //检测配置是否完整，不完整时提示用户是否要确定完成调试
        StringBuilder builder = new StringBuilder();
        if (homeDataEntity == null) {
            ToastUtils.showToast(_mActivity.getString(R.string.add_master_gateway));
            return;
        }
        if (homeDataEntity.getLinkFunctionList().size() == 0) { //没有设备，提示未配置设备
            builder.append("【");
            builder.append(getString(R.string.device));
            builder.append("】");
            builder.append("、");
        }
        if (homeDataEntity.getRoomList().size() == 0) { //没有房间，提示未配置房间
            builder.append("【");
            builder.append(getString(R.string.room));
            builder.append("】");
            builder.append("、");
        }
        if (homeDataEntity.getLinkSceneList().size() == 0) { //没有场景，提示未配置场景
            builder.append("【");
            builder.append(getString(R.string.scene));
            builder.append("】");
            builder.append("、");
        }
        if (homeDataEntity.getLinkLogicList().size() == 0) { //没有自动化，提示未配置自动化
            builder.append("【");
            builder.append(getString(R.string.automation));
            builder.append("】");
            builder.append("、");
        }
        if (homeDataEntity.getmLinkSecurityList().size() == 0) { //没有安防，提示未安防
            builder.append("【");
            builder.append(getString(R.string.security));
            builder.append("】");
            builder.append("、");
        }
        // Each empty category adds 【name】、. With no rooms and no scenes the builder holds
        // 【room】、【scene】、; the trailing 、 is removed and 【room】、【scene】 is formatted into the tip.
        // An empty builder means every category has entries, so completion runs without asking.
        if (TextUtils.isEmpty(builder)) {
            //直接执行完成调试
            completeDebugging(homeDataEntity);
        } else {
            //弹框提示
            builder.deleteCharAt(builder.length() - 1);
            String msg = String.format(_mActivity.getResources().getString(R.string.complete_debugging_not_configured_tip),
                    builder.toString());
            // Only confirming runs completeDebugging; cancelling leaves everything as it is.
            DialogUtils.showConfirmDialog(_mActivity, _mActivity.getString(R.string.whether_to_complete_debugging),
                    msg, new DialogBuilder.OnDialogClickListener() {
                        @Override
                        public void onConfirmClick() {//完成调试
                            completeDebugging(homeDataEntity);
                        }

                        @Override
                        public void onCancelClick() {//不执行任何操作

                        }
                    });
        }

    }

    //获取是否不再提醒
    public boolean getIsNoLongerTip() {
        // Defaults to false, so the completion dialog is shown until the user opts out.
        return SPUtils.getBoolean("is_tip_after_debugging", false);
    }

    //设置是否不再提醒
    public void setIsNoLongerTip(boolean isDel) {
        SPUtils.put("is_tip_after_debugging", isDel);
    }

    private void showNormalDebuggingCompletedDialog() {
        DebuggingCompletedDialog dialog = new DebuggingCompletedDialog(_mActivity);
        dialog.setDialogClickListener(new DebuggingCompletedDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(boolean isDelAllRoom) {
                // Only a true choice is stored, and nothing here sets it back, so once stored the
                // dialog stays suppressed.
                if (isDelAllRoom) {//不再提示
                    setIsNoLongerTip(isDelAllRoom);
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    //完成调试
    private void completeDebugging(HomeDataEntity homeDataEntity) {
        // A new manager per call; the loading overlay shown next is hidden by onSuccess or
        // onFailure.
        HDLCompleteDebugManager hdlCompleteDebugManager = new HDLCompleteDebugManager(_mActivity);
        showLoading();
        hdlCompleteDebugManager.completeDebugging(homeDataEntity, new ICompleteConfigCallback() {
            @Override
            public void onSuccess() {
                // Each callback posts its view work to the UI thread through HDLGlobal before
                // touching the loading overlay or dialogs.
                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (getIsNoLongerTip()) {
                            LogUtils.i("不再提醒了");
                        } else {
                            //弹出正常弹窗
                            showNormalDebuggingCompletedDialog();
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(progress + "%");
                        // At 100 the status-3 request uses chooseProBean's house, not
                        // homeDataEntity, so both must refer to the same house when this runs.
                        if (progress == 100) {
                            //通知接口更新调试状态
                            batchChangeHouseDebugstatus(3);
                        }
                    }
                });
            }

            @Override
            public void onFailure(HDLException exception) {
                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure only hides the overlay; no status is sent and no message is
                        // shown.
                        hideLoading();
                    }
                });

            }
        });

    }

    private void showOfflineDebuggingCompletedDialog() {
        DebuggingCompletedDialog dialog = new DebuggingCompletedDialog(_mActivity);
        // Both listener methods are empty; the dialog's content comes from the string and drawable
        // resources passed to showDialog.
        dialog.setDialogClickListener(new DebuggingCompletedDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(boolean isDelAllRoom) {

            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.showDialog(false,
                R.string.offline_to_complete,
                R.string.network_environment_poor_will_be_completed_offline,
                R.string.network_environment_poor_will_be_completed_offline2,
                R.string.enter_to_workbench,
                R.string.click_data_upload_cloud_for_operation,
                R.drawable.i18n_bg_offline_completion_tip);

    }
}
