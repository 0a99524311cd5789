/*
 * Shows the houses of one community that are in debug status "7" and assigned to the current user,
 * and lets the user reassign debuggers, restart or finish debugging, and complete debugging for
 * them. Pages are fetched through getProjectHouseList, and the shared pageNo and inputStr decide
 * whether a result replaces the adapter's rows or is appended to them. Row callbacks from the
 * adapter store the acted-on house in chooseProBean for the single-house calls. The batch buttons
 * collect the rows marked as chosen into houseList. Each successful change resets pageNo to 1 and
 * reloads the list. onResume does the same and also refreshes the debugger picker.
 */
package com.vallavel.debugtreasure.ui.workbench;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.databinding.ActivityRedebugListBinding;
import com.vallavel.debugtreasure.manager.HDLCompleteDebugManager;
import com.vallavel.debugtreasure.manager.callback.ICompleteConfigCallback;
import com.vallavel.debugtreasure.ui.project.chooseDeviceToOnPro.ChooseDeviceToOnProActivity;
import com.vallavel.debugtreasure.ui.project.debuger.DebugerListActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.ui.project.home.dialog.DebuggingCompletedDialog;
import com.vallavel.debugtreasure.ui.workbench.adapter.ReDebugHouseAdapter;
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
import com.vallavel.linkpm.sdk.project.bean.HousePageRequestBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectHouseBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectHouseListBean;
import com.vallavel.linkpm.sdk.project.callback.IEmployeeInfoCallBack;
import com.vallavel.linkpm.sdk.project.callback.IProjectHouseListCallBack;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 重新调试页面
 */

public class ReDebugListActivity extends BaseActivity {
    /**
     * Inflated in getContentView; every view access goes through it.
     */
    private ActivityRedebugListBinding viewBinding;
    private ReDebugHouseAdapter mAdapter;
    /**
     * Both values come from intent extras in initData. They are null if the starter did not pass
     * them, because getStringExtra returns null for a missing key.
     */
    private String communityName = "";
    private String communityCode = "";
    /**
     * The next page to request. It is reset to 1 on resume, refresh, search and after every
     * successful change, and becomes page + 1 after each successful fetch.
     */
    private int pageNo = 1;
    /**
     * The current search text, sent as the house name filter.
     */
    private String inputStr = "";
    /**
     * The picker's options1 index is used directly on listEmployee, which works because both lists
     * are filled in the same order in getDebuggerList.
     */
    private OptionsPickerView pvOptions;
    private List<EmployeeInfoBean> listEmployee = new ArrayList<>();
    private List<String> listEmployeeStr = new ArrayList<>();
    /**
     * Built in initView; if building it throws, it may stay null.
     */
    private PopupWindow mPopupWindow;
    private View mLastView;
    /**
     * The house the last adapter callback acted on. changeHomeDebugger, the one-argument
     * batchChangeHouseDebugstatus and the completion progress callback all read its house ID.
     */
    private ProjectHouseBean chooseProBean = new ProjectHouseBean();
    /**
     * The status filter for the house query; initData adds the single value "7".
     */
    private List<String> debugStatus = new ArrayList<>();
    /**
     * A shared buffer of chosen house IDs, cleared and refilled from the adapter's choose flags
     * before each batch action.
     */
    private List<String> houseList = new ArrayList<>();
    /**
     * Steers the picker's selection callback: true changes the debugger of chooseProBean's house
     * only, false applies the choice to all chosen rows.
     */
    private boolean isSingle = true;
    /**
     * The last non-null page response; enableViewClick reads its list size to decide whether
     * load-more may be re-enabled.
     */
    private ProjectHouseListBean projectHouseListBean = new ProjectHouseListBean();


    @Override
    public Object getContentView() {
        viewBinding = ActivityRedebugListBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // initData must run first, since initView uses communityName for the title and
        // communityCode for the adapter.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes the next result replace the list, so changes made on screens
        // started from here show up when the user returns.
        pageNo = 1;
        getDebuggerList();
        getProjectHouseList();
    }

    private void initData() {
        communityName = getIntent().getStringExtra("communityName");
        communityCode = getIntent().getStringExtra("communityCode");
        // The only status value ever sent in the house query.
        debugStatus.add("7");
    }

    private void initView() {
        viewBinding.titleTv.setText(communityName);
        // In this starting state only the change-employee control is visible; the restart and
        // finish controls are hidden.
        viewBinding.controlChangeEmployeeLy.setVisibility(View.VISIBLE);
        viewBinding.controlFinishLy.setVisibility(View.GONE);
        viewBinding.controlRestartLy.setVisibility(View.GONE);

        // Every row callback below stores its house in chooseProBean and calls
        // enableViewClick(true), which hides the control panel and clears every row's chosen mark.
        mAdapter = new ReDebugHouseAdapter(_mActivity, communityCode, new ReDebugHouseAdapter.OnProjectControlListener() {
            @Override
            public void changeEmp(int position, ProjectHouseBean projectHouseBean) {
                chooseProBean = projectHouseBean;
                isSingle = true;
                enableViewClick(true);
                // The current activity is not finished, so returning from the debugger list goes
                // through onResume and reloads page 1.
                IntentUtil.startnofinishwithbundle(_mActivity, DebugerListActivity.class, "houseId",
                        chooseProBean.getHouseId(), "communityCode", communityCode);
            }

            @Override
            public void projectFinish(int position, ProjectHouseBean houseBean) {
                chooseProBean = houseBean;
                // Only the house ID is passed here, without communityCode.
                IntentUtil.startnofinishwithbundle(_mActivity, ChooseDeviceToOnProActivity.class, "houseId",
                        chooseProBean.getHouseId());
                enableViewClick(true);

            }

            @Override
            public void debugMode(int position, ProjectHouseBean houseBean) {
                chooseProBean = houseBean;
                enableViewClick(true);
            }

            @Override
            public void debugRestart(int position, ProjectHouseBean houseBean) {
                chooseProBean = houseBean;
                // Sends status 1 for chooseProBean's house alone, through the single-house
                // overload.
                batchChangeHouseDebugstatus(1);
                enableViewClick(true);
            }
        });
        // When the user scrolls to the end, the listener below requests the page currently held in
        // pageNo.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.public_empty, null));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getProjectHouseList();
            }
        });
        mAdapter.setUseEmpty(true);
        // A grid with one span, laid out vertically, behaves as a plain list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewBinding.projectDebugRl.setLayoutManager(gridLayoutManager);
        viewBinding.projectDebugRl.setAdapter(mAdapter);

        viewBinding.backLl.setOnClickListener(v -> {
            finish();
        });

        //下拉刷新
        viewBinding.swipeLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down always restarts from page 1, so the result replaces the current
                // rows.
                pageNo = 1;
                getProjectHouseList();
            }
        });

        // 搜索
        viewBinding.searchLy.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke resets paging and re-runs both the house query and the debugger
                // query. The clear button is only shown here; hiding it is left to its click
                // handler.
                pageNo = 1;
                inputStr = s.toString();
                if (!TextUtils.isEmpty(inputStr)) {
                    viewBinding.searchLy.tvClear.setVisibility(View.VISIBLE);
                }
                getProjectHouseList();
                getDebuggerList();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 清空
        viewBinding.searchLy.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                // setText("") fires the watcher above, which already resets pageNo and requests
                // both lists with empty text before the lines below run.
                viewBinding.searchLy.searchEt.setText("");
                inputStr = "";
                getProjectHouseList();
                getDebuggerList();
                viewBinding.searchLy.tvClear.setVisibility(View.GONE);
            }
        });

        //重新开始
        viewBinding.controlRestartLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows currently loaded in the adapter can be chosen, so unloaded pages are
                // never included; all chosen houses are sent status 1 in one request.
                houseList.clear();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isChoose()) {
                        houseList.add(mAdapter.getData().get(i).getHouseId());
                    }
                }
                batchChangeHouseDebugstatus(1, houseList);
                enableViewClick(true);
            }
        });
        //批量设置调试员
        viewBinding.controlChangeEmployeeLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the picker to batch mode. The chosen IDs are then passed to the
                // debugger list under the key "houseIdLsit".
                isSingle = false;
                houseList.clear();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isChoose()) {
                        houseList.add(mAdapter.getData().get(i).getHouseId());
                    }
                }
                IntentUtil.startnofinishwithbundle(_mActivity, DebugerListActivity.class, "communityCode", communityCode,
                        "houseIdLsit", houseList);
                enableViewClick(true);

            }
        });

        //批量完成调试任务
        viewBinding.controlFinishLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houseList.clear();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isChoose()) {
                        houseList.add(mAdapter.getData().get(i).getHouseId());
                    }
                }
                // Sends status 3 for every chosen house in one request.
                batchChangeHouseDebugstatus(3, houseList);
                enableViewClick(true);
            }
        });
        //选择调试员弹窗

        pvOptions = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (isSingle) {
                    // Single mode: the debugger at options1 is assigned to chooseProBean's house.
                    changeHomeDebugger(listEmployee.get(options1).getUserId());
                } else {
                    // The chosen rows are collected again at selection time, so marks changed
                    // after the batch button was pressed are taken into account.
                    houseList.clear();
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).isChoose()) {
                            houseList.add(mAdapter.getData().get(i).getHouseId());
                        }
                    }
                    batchChangeHomeDebugger(houseList, listEmployee.get(options1).getUserId());
                    enableViewClick(true);
                }
            }
        }).setCancelColor(ContextCompat.getColor(_mActivity, R.color.black_40))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(_mActivity, R.color.text_blue))//确定按钮文字颜色
                .setLineSpacingMultiplier(2.0f)
                .build();
        // The picker items are supplied later, by getDebuggerList.
        pvOptions.setTitleText(getResources().getString(R.string.home_project_choose_employee));

        //设置弹窗
        try {
            // Any exception while building the popup is printed and ignored, so the screen still
            // opens, just without the popup.
            View popwindow_layout = LayoutInflater.from(this).inflate(R.layout.pop_project_add, null, false);
            // The last argument makes the window focusable, so outside touches and back dismiss
            // it.
            mPopupWindow = new PopupWindow(popwindow_layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.update();
            popwindow_layout.findViewById(R.id.home_project_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });

            // Restores full background opacity whenever the popup closes, however it was closed.
            mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * desc:获取调试员列表
     */
    private void getDebuggerList() {
        // Debuggers are requested for the current user's company with an empty second argument. On
        // failure nothing changes, so the picker keeps the previous entries.
        HDLLinkPMProject.getInstance().getDebuggerList(HDLLinkPMUser.getInstance().getUser().getCompanyId(),
                "", new IEmployeeInfoCallBack() {
                    @Override
                    public void onSuccess(List<EmployeeInfoBean> employeeInfoBean) {
                        // Both lists are cleared and refilled in the same loop order, keeping
                        // listEmployee[i] and listEmployeeStr[i] the same person.
                        listEmployee.clear();
                        listEmployeeStr.clear();
                        listEmployee.addAll(employeeInfoBean);
                        for (EmployeeInfoBean employeeInfoBean1 : employeeInfoBean) {
                            listEmployeeStr.add(employeeInfoBean1.getUserName());
                        }
                        pvOptions.setPicker(listEmployeeStr);
                    }

                    @Override
                    public void onFailure(HDLException e) {

                    }
                });
    }

    /**
     * @desc:更换调试员
     */
    private void changeHomeDebugger(String userId) {
        // On success the list is reloaded from page 1; on failure the server message is shown as a
        // toast.
        HDLLinkPMProject.getInstance().changeHomeDebugger(chooseProBean.getHouseId(), userId, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                pageNo = 1;
                getProjectHouseList();
            }

            @Override
            public void onFailure(HDLException e) {
                ToastUtils.showToast(e.getMsg());
            }
        });
    }

    /**
     * @desc:批量更换调试员
     */
    private void batchChangeHomeDebugger(List<String> list, String userId) {
        // The change applies to every ID in list within communityCode. Failures are silent, and
        // only success reloads page 1.
        HDLLinkPMProject.getInstance().batchChangeHomeDebugger(list, userId, communityCode, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                pageNo = 1;
                getProjectHouseList();
            }

            @Override
            public void onFailure(HDLException e) {

            }
        });
    }

    /**
     * desc:修改当前选中住户的调试状态
     */

    private void batchChangeHouseDebugstatus(int debugStuas) {
        // A local one-element list that shadows the field, so the shared houseList buffer of batch
        // selections is left untouched.
        List<String> houseList = new ArrayList<>();
        houseList.add(chooseProBean.getHouseId());
        HDLLinkPMProject.getInstance().batchChangeHouseDebugstatus(communityCode, debugStuas, houseList, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                pageNo = 1;
                getProjectHouseList();
            }

            @Override
            public void onFailure(HDLException e) {
                ToastUtils.showToast(e.getMsg());
            }
        });
    }

    /**
     * desc:批量修改住户调试状态
     */

    private void batchChangeHouseDebugstatus(int debugStuas, List<String> houseList) {
        // Sends the caller's list as given. Unlike the single-house overload, a failure shows no
        // toast.
        HDLLinkPMProject.getInstance().batchChangeHouseDebugstatus(communityCode, debugStuas, houseList, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                pageNo = 1;
                getProjectHouseList();
            }

            @Override
            public void onFailure(HDLException e) {

            }
        });
    }

    /**
     * desc:获取调试住户列表
     */

    private void getProjectHouseList() {
        // The page this request asks for: answers to an earlier request must not decide
        // whether this one replaces the list or is appended.
        int page = pageNo;
        // The query filters by status list, page, house name text, community and the current user
        // as debugger.
        HousePageRequestBean projectListRequestBean = new HousePageRequestBean();
        projectListRequestBean.setStatusList(debugStatus);
        projectListRequestBean.setPageNo(pageNo);
        projectListRequestBean.setHouseName(inputStr);
        projectListRequestBean.setCommunityCode(communityCode);
        projectListRequestBean.setDebugUserId(HDLLinkPMUser.getInstance().getUser().getUserId());

        HDLLinkPMProject.getInstance().getProjecHouseList(projectListRequestBean, new IProjectHouseListCallBack() {
            @Override
            public void onSuccess(ProjectHouseListBean housePageBean) {
                // The spinner is stopped on every success, even when the body is null.
                viewBinding.swipeLy.setRefreshing(false);
                // A null body leaves the rows, pageNo and load-more state as they were.
                if (housePageBean != null) {
                    projectHouseListBean = housePageBean;
                    // Each row is stamped with this screen's community name before it reaches the
                    // adapter.
                    for (int i = 0; i < housePageBean.getList().size(); i++) {
                        housePageBean.getList().get(i).setCommunityName(communityName);
                    }
                    // Example: page 1 returns 10 rows, so setList replaces the rows and pageNo
                    // becomes 2. A load-more then sends 2, gets 4 rows, appends them, and pageNo
                    // becomes 3.
                    if (page == 1) {
                        mAdapter.setList(housePageBean.getList());
                    } else {
                        mAdapter.addData(housePageBean.getList());
                    }
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                    // Derived from the captured page, not by incrementing the field, so a reset
                    // made while this request was pending is overwritten with the correct
                    // follow-on page.
                    pageNo = page + 1;
                    // The page size is taken as 10, so a page with fewer rows is treated as the
                    // last one; loadMoreEnd then replaces the completed state set just above.
                    if (housePageBean.getList().size() < 10) {
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailure(HDLException e) {
                // A failed request stops the refresh spinner and marks a later-page load as
                // failed. The list and pageNo are left untouched.
                viewBinding.swipeLy.setRefreshing(false);
                if (page != 1) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });

    }


    /**
     * @desc:控制按钮控制
     */
    private void enableViewClick(boolean enable) {
        // true puts the screen in normal mode: the control panel is hidden and load-more is
        // enabled only if the last page was full (10 or more rows). false shows the panel and
        // disables load-more while rows are being chosen.
        if (enable) {
            viewBinding.controlLy.setVisibility(View.GONE);
            if (projectHouseListBean.getList().size() >= 10) {
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            } else {
                mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        } else {
            viewBinding.controlLy.setVisibility(View.VISIBLE);
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        // Search and pull-to-refresh are disabled while rows are being chosen, so the list cannot
        // be replaced during selection.
        viewBinding.searchLy.searchEt.setEnabled(enable);
        viewBinding.swipeLy.setEnabled(enable);
        // Either way every chosen mark is cleared; only the visibility of the choose control
        // differs, true in selection mode.
        if (enable) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setShowChoose(false);
                mAdapter.getData().get(i).setChoose(false);
            }
        } else {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setShowChoose(true);
                mAdapter.getData().get(i).setChoose(false);
            }
        }
        // Choose flags were changed on every row, so the whole list is redrawn.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 完成调试，有网络时检查配置项，没有网络时弹出离线完成提示
     */
    private void completeAndCheckIfHaveNetwork(String houseId) {
        // When offline, only an informational dialog is shown and no completion is attempted.
        if (NetWorkUtil.isNetworkOnline()) {
            checkIfShowCompleteDebuggingAlter(houseId);
        } else {
            showOfflineDebuggingCompletedDialog();
        }
    }

    /**
     * 检查住户未配置的项目，全部已配置则直接完成调试，否则弹窗确认后再完成调试
     *
     * @param houseId
     */
    private void checkIfShowCompleteDebuggingAlter(String houseId) {
        // The house must exist in local storage; if it is missing, a toast is shown and nothing
        // else happens.
        HomeDataEntity homeEntity = HomeDataEntity.getLocalHomeById(houseId);
        StringBuilder configSb = new StringBuilder();
        if (homeEntity == null) {
            ToastUtils.showToast(_mActivity.getString(R.string.add_master_gateway));
            return;
        }
        //设备
        if (homeEntity.getLinkFunctionList().size() == 0) {
            configSb.append("【")
                    .append(getString(R.string.device))
                    .append("】")
                    .append("、");
        }
        //房间
        if (homeEntity.getRoomList().size() == 0) {
            configSb.append("【")
                    .append(getString(R.string.room))
                    .append("】")
                    .append("、");
        }
        //场景
        if (homeEntity.getLinkSceneList().size() == 0) {
            configSb.append("【")
                    .append(getString(R.string.scene))
                    .append("】")
                    .append("、");
        }
        //自动化
        if (homeEntity.getLinkLogicList().size() == 0) {
            configSb.append("【")
                    .append(getString(R.string.automation))
                    .append("】")
                    .append("、");
        }
        //安防
        if (homeEntity.getmLinkSecurityList().size() == 0) {
            configSb.append("【")
                    .append(getString(R.string.security))
                    .append("】")
                    .append("、");
        }
        // An empty builder means every category has content, so debugging completes without
        // asking.
        if (TextUtils.isEmpty(configSb)) {
            completeDebugging(homeEntity);
        } else {
            // Drops the trailing "、". The example above becomes "【room】、【scene】" before it is
            // formatted into the tip.
            configSb.deleteCharAt(configSb.length() - 1);
            String tip = String.format(_mActivity.getResources().getString(R.string.complete_debugging_not_configured_tip), configSb.toString());
            DialogUtils.showConfirmDialog(_mActivity, _mActivity.getString(R.string.whether_to_complete_debugging), tip, new DialogBuilder.OnDialogClickListener() {
                @Override
                public void onConfirmClick() {
                    completeDebugging(homeEntity);
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }


    /**
     * 是否记住了不再进行完成调试提醒
     *
     * @return 用户判断是否需要取消该功能
     */
    public boolean getIsNoLongerTip() {
        // Returns false when the preference was never written, so the reminder dialog shows by
        // default.
        return SPUtils.getBoolean("is_tip_after_debugging", false);
    }

    /**
     * 设置完成调试提醒方式
     *
     * @param isTip
     */
    public void setIsNoLongerTip(boolean isTip) {
        SPUtils.put("is_tip_after_debugging", isTip);
    }


    /**
     * 在线情况下的完成调试判断弹框
     */
    private void showNormalDebuggingCompletedDialog() {
        DebuggingCompletedDialog dialog = new DebuggingCompletedDialog(_mActivity);
        dialog.setDialogClickListener(new DebuggingCompletedDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(boolean isChecked) {
                // Only a checked box is stored; leaving it unchecked never resets an earlier true.
                if (isChecked) {
                    setIsNoLongerTip(isChecked);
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
     * @param entity
     */
    private void completeDebugging(HomeDataEntity entity) {
        // The callbacks may arrive off the main thread, so each one posts its UI work through
        // runOnUiThread. The loading indicator shown here is hidden on success or failure.
        HDLCompleteDebugManager completeDebugManager = new HDLCompleteDebugManager(_mActivity);
        showLoading();
        completeDebugManager.completeDebugging(entity, new ICompleteConfigCallback() {
            @Override
            public void onSuccess() {
                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Once the user has opted out, success is only logged and no dialog
                        // appears.
                        if (getIsNoLongerTip()) {
                            LogUtils.i("不再提醒了");
                        } else {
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
                        if (progress == 100) {
                            // At 100% the server status is set to 3 for chooseProBean's house, the
                            // one last picked in the list, rather than for entity's house.
                            batchChangeHouseDebugstatus(3);
                        }
                    }
                });
            }

            @Override
            public void onFailure(HDLException e) {
                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                });
            }
        });
    }

    /**
     * 离线模式下完成调试提示
     */
    private void showOfflineDebuggingCompletedDialog() {
        // Both listeners are empty, so the dialog is purely informational; its texts and image
        // come from the resource IDs passed to showDialog.
        DebuggingCompletedDialog dialog = new DebuggingCompletedDialog(_mActivity);
        dialog.setDialogClickListener(new DebuggingCompletedDialog.OnDialogClickListener() {

            @Override
            public void onConfirmClick(boolean isChecked) {
            }

            @Override
            public void onCancelClick() {
            }
        });
        dialog.showDialog(false, R.string.offline_to_complete, R.string.network_environment_poor_will_be_completed_offline,
                R.string.network_environment_poor_will_be_completed_offline2,
                R.string.enter_to_workbench, R.string.click_data_upload_cloud_for_operation, R.drawable.i18n_bg_offline_completion_tip);
    }
}
