/*
 * Shows a paged, searchable list of one community's houses, filtered by debug status. From it the
 * user can change a house's debugger, or restart or finish debugging, for one house or for a batch
 * of checked rows. Three tab views set the status filter and the search box sets a name filter;
 * each fresh query resets pageNo to 1 and calls getProjectHouseList, whose answer replaces the
 * adapter data for page 1 and appends it for later pages. The multi-select label calls
 * enableViewClick(false), which shows check boxes and the batch action bar and locks tabs, search
 * and refresh; batch actions and row actions then call enableViewClick(true). Successful server
 * changes made through HDLLinkPMProject reload page 1, as does onResume unless a selection is in
 * progress, and a separate path checks a house's local configuration, runs HDLCompleteDebugManager
 * and reports the outcome in dialogs.
 */
package com.vallavel.debugtreasure.ui.project.homepublicbuilderlist;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.adapter.HouseAdapter;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.databinding.ActivityHomePublicBuildingListBinding;
import com.vallavel.debugtreasure.manager.HDLCompleteDebugManager;
import com.vallavel.debugtreasure.manager.callback.ICompleteConfigCallback;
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
import com.vallavel.linkpm.sdk.project.bean.HousePageRequestBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectHouseBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectHouseListBean;
import com.vallavel.linkpm.sdk.project.callback.IEmployeeInfoCallBack;
import com.vallavel.linkpm.sdk.project.callback.IProjectHouseListCallBack;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state: pageNo, inputStr and debugStatus together form the current query, chooseProBean is
 * the house a single-row action targets, houseList is rebuilt from the checked rows before each
 * batch action, and isSingle tells the debugger picker which of the two targets to use.
 */
public class HomePublicBuildingListActivity extends BaseActivity {

    private ActivityHomePublicBuildingListBinding viewBinding;

    private String communityName = "";
    private String communityCode = "";
    /**
     * Next page to request; a successful answer sets it to the requested page plus one, and every
     * fresh query sets it back to 1 first.
     */
    private int pageNo = 1;  //第几页
    private String inputStr = "";  //输入值
    private List<EmployeeInfoBean> listEmployee = new ArrayList<>();  //调试员列表
    /**
     * Kept parallel to listEmployee: entry i is the name of listEmployee entry i, so the picker's
     * selected index can be used directly on listEmployee.
     */
    private List<String> listEmployeeStr = new ArrayList<>();
    private HouseAdapter mAdapter;
    private View mLastView;
    /**
     * House targeted by single-row actions; it is an empty bean until a row callback sets it.
     */
    private ProjectHouseBean chooseProBean = new ProjectHouseBean();
    private PopupWindow mPopupWindow;
    private OptionsPickerView pvOptions;
    /**
     * Status codes sent as the list filter; the initial 0 and 1 match the debugging tab that
     * initView selects by default.
     */
    private List<String> debugStatus = new ArrayList<>();  //状态
    private List<String> houseList = new ArrayList<>();
    /**
     * True when a picker choice should change only chooseProBean's house, false when it applies to
     * all checked rows.
     */
    private boolean isSingle = true;
    /**
     * Last page answer received; enableViewClick reads its list size to decide whether load-more
     * can be turned back on.
     */
    private ProjectHouseListBean projectHouseListBean = new ProjectHouseListBean();

    @Override
    public Object getContentView() {
        // The binding is created here so onBindView and all later callbacks reach the views
        // through viewBinding.
        viewBinding = ActivityHomePublicBuildingListBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle bundle) {
        // initData must run first: initView reads communityName for the title and communityCode
        // for the adapter.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen refreshes the debuggers and, outside multi-select, reloads
        // from page 1, so changes made in the launched activities show up.
        getDebuggerList();
        // While the batch action bar is visible a selection is in progress, so the list is not
        // reloaded and the checked rows stay as they are.
        if (viewBinding.controlLy.getVisibility() != View.VISIBLE) {
            pageNo = 1;
            getProjectHouseList();
        }
    }

    private void initData() {
        // getStringExtra returns null when an extra is absent, and that null replaces the
        // empty-string default.
        communityName = getIntent().getStringExtra("communityName");
        communityCode = getIntent().getStringExtra("communityCode");
        debugStatus.add("0");
        debugStatus.add("1");
    }

    private void initView() {
        //设置默认页面显示正在调试
        viewBinding.debuggingTv.setSelected(true);
        // mLastView must point at the preselected tab so that setButtonState can deselect it on
        // the first tab change.
        mLastView = viewBinding.debuggingTv;
        viewBinding.titleTv.setText(communityName);
        viewBinding.controlChangeEmployeeLy.setVisibility(View.VISIBLE);
        viewBinding.controlFinishLy.setVisibility(View.GONE);
        viewBinding.controlRestartLy.setVisibility(View.GONE);
        // Each row callback stores the tapped house in chooseProBean before acting, then calls
        // enableViewClick(true) to leave any multi-select mode.
        mAdapter = new HouseAdapter(_mActivity, communityCode, new HouseAdapter.OnProjectControlListener() {
            @Override
            public void changeEmp(int position, ProjectHouseBean projectHouseBean) {
                //更换调试员
                chooseProBean = projectHouseBean;
                // Tells the picker to change only this one house.
                isSingle = true;
                enableViewClick(true);
                IntentUtil.startnofinishwithbundle(_mActivity, DebugerListActivity.class, "houseId", chooseProBean.getHouseId(), "communityCode", communityCode);
            }

            @Override
            public void projectFinish(int position, ProjectHouseBean projectHouseBean) {
                chooseProBean = projectHouseBean;
                IntentUtil.startnofinishwithbundle(_mActivity, ChooseDeviceToOnProActivity.class, "houseId", chooseProBean.getHouseId());
                enableViewClick(true);
            }

            @Override
            public void debugMode(int position, ProjectHouseBean projectHouseBean) {
                //进入调试模式
                chooseProBean = projectHouseBean;
                enableViewClick(true);
            }

            @Override
            public void debugRestart(int position, ProjectHouseBean projectHouseBean) {
                //重置项目
                chooseProBean = projectHouseBean;
                // Sends status 1 for chooseProBean's house alone; on success page 1 is reloaded.
                batchChangeHouseDebugstatus(1);
                enableViewClick(true);
            }

        });
        // Load-more asks for the page in pageNo; getProjectHouseList calls loadMoreEnd when a page
        // comes back short.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.public_empty, null));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getProjectHouseList();
            }
        });
        mAdapter.setUseEmpty(true);
        // A one-column grid laid out vertically behaves as a plain list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // 线性布局管理器
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewBinding.projectDebugRl.setLayoutManager(gridLayoutManager);
        viewBinding.projectDebugRl.setAdapter(mAdapter);

        viewBinding.backLl.setOnClickListener(view -> {
            finish();
        });

        // All three tabs share setButtonState, which tells them apart by view id.
        viewBinding.debuggingTv.setOnClickListener(view -> {
            setButtonState(view);
        });

        viewBinding.debugCompletedTv.setOnClickListener(view -> {
            setButtonState(view);
        });
        viewBinding.deliveredTv.setOnClickListener(view -> {
            setButtonState(view);
        });

        viewBinding.swipeLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 and keeps the current status and search
                // filters.
                pageNo = 1;
                getProjectHouseList();
            }
        });

        //输入框监听
        viewBinding.searchLy.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke starts a new page-1 request. getProjectHouseList drops any answer
                // whose search text no longer matches inputStr, so only the latest text fills the
                // list.
                pageNo = 1;
                inputStr = charSequence.toString();
                // The clear button is only shown here, and only its own click handler hides it
                // again.
                if (!TextUtils.isEmpty(inputStr)) {
                    viewBinding.searchLy.tvClear.setVisibility(View.VISIBLE);
                }
                getProjectHouseList();
                getDebuggerList();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        viewBinding.searchLy.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNo = 1;
                // setText also fires onTextChanged, with an empty string.
                viewBinding.searchLy.searchEt.setText("");
                inputStr = "";
                getProjectHouseList();
                getDebuggerList();
                viewBinding.searchLy.tvClear.setVisibility(View.GONE);
            }
        });

        viewBinding.multipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label doubles as the mode flag: the multi-select text enters selection mode,
                // the cancel text leaves it, and enableViewClick sets the label to match the new
                // mode.
                if (getResources().getString(R.string.multip_operator).equals(viewBinding.multipTv.getText().toString().trim())) {
                    enableViewClick(false);
                } else if (getResources().getString(R.string.cancel).equals(viewBinding.multipTv.getText().toString().trim())) {
                    enableViewClick(true);
                }
            }
        });

        viewBinding.controlRestartLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重新调试
                houseList.clear();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isChoose()) {
                        houseList.add(mAdapter.getData().get(i).getHouseId());
                    }
                }
                batchChangeHouseDebugstatus(1, houseList);
                // The selection is cleared only after houseList has been filled from it, so the
                // request still carries the checked ids.
                enableViewClick(true);
            }
        });

        viewBinding.controlChangeEmployeeLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //更换调试员
                isSingle = false;
                houseList.clear();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isChoose()) {
                        houseList.add(mAdapter.getData().get(i).getHouseId());
                    }
                }
                // Batch mode passes the checked ids under houseIdLsit, instead of the single
                // houseId that the row callback sends.
                IntentUtil.startnofinishwithbundle(_mActivity, DebugerListActivity.class, "communityCode", communityCode, "houseIdLsit", houseList);
                enableViewClick(true);
            }
        });

        viewBinding.controlFinishLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                houseList.clear();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isChoose()) {
                        houseList.add(mAdapter.getData().get(i).getHouseId());
                    }
                }
                // Status 3 marks every checked house as finished debugging.
                batchChangeHouseDebugstatus(3, houseList);
                enableViewClick(true);
            }
        });

        //条件选择器
        pvOptions = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (isSingle) {
                    //单个调试员调试
                    changeHomeDebugger(listEmployee.get(options1).getUserId());
                } else {
                    //批量调试员调试
                    houseList.clear();
                    // Reads the checked rows again at selection time rather than reusing an
                    // earlier houseList.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).isChoose()) {
                            houseList.add(mAdapter.getData().get(i).getHouseId());
                        }
                    }
                    batchChangeHomeDebugger(houseList, listEmployee.get(options1).getUserId());
                    enableViewClick(true);
                }
            }
        })
                .setCancelColor(ContextCompat.getColor(_mActivity, R.color.black_40))
                .setSubmitColor(ContextCompat.getColor(_mActivity, R.color.text_blue))
                .setLineSpacingMultiplier(2.0f)
                .build();

        pvOptions.setTitleText(getResources().getString(R.string.home_project_choose_employee));

        try {
            View inflate = LayoutInflater.from(this).inflate(R.layout.pop_project_add, null, false);
            // A focusable popup sized to its content; with outside touches enabled, a tap outside
            // dismisses it.
            mPopupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.update();
            TextView homeAddTv = inflate.findViewById(R.id.home_project_tv);
            homeAddTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopupWindow.dismiss();
                }
            });
            // Restores full background opacity whenever the popup closes, whatever closed it.
            mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
        } catch (Exception e) {
            // If inflation throws, mPopupWindow stays null and the error is only printed.
            e.printStackTrace();
        }

    }

    /**
     * Moves the selected state to the tapped tab, rebuilds debugStatus and the bottom action bar
     * for that tab, and reloads page 1. For example, tapping debug_completed_tv sends statusList
     * [3] and shows only the restart action. The delivered tab sends [4] and hides the
     * multi-select label, so no batch action can start there.
     */
    private void setButtonState(View view) {
        if (mLastView != null) {
            mLastView.setSelected(false);
        }
        view.setSelected(true);
        mLastView = view;
        switch (view.getId()) {
            case R.id.debugging_tv:
                // pageNo and debugStatus must be set before getProjectHouseList runs, because the
                // request is built from them.
                pageNo = 1;
                debugStatus.clear();
                debugStatus.add("0");
                debugStatus.add("1");
                viewBinding.multipTv.setVisibility(View.VISIBLE);
                viewBinding.controlChangeEmployeeLy.setVisibility(View.VISIBLE);
                viewBinding.controlFinishLy.setVisibility(View.GONE);
                viewBinding.controlRestartLy.setVisibility(View.GONE);
                getProjectHouseList();
                break;
            case R.id.debug_completed_tv:
                pageNo = 1;
                debugStatus.clear();
                debugStatus.add("3");
                viewBinding.multipTv.setVisibility(View.VISIBLE);
                viewBinding.controlChangeEmployeeLy.setVisibility(View.GONE);
                viewBinding.controlFinishLy.setVisibility(View.GONE);
                viewBinding.controlRestartLy.setVisibility(View.VISIBLE);
                getProjectHouseList();
                break;
            case R.id.delivered_tv:
                pageNo = 1;
                debugStatus.clear();
                debugStatus.add("4");
                viewBinding.multipTv.setVisibility(View.GONE);
                getProjectHouseList();
                break;
            default:

                break;
        }
    }

    //获取调试员信息
    private void getDebuggerList() {
        // Asks for the company's debuggers, passing an empty second argument; on failure the
        // previous lists and picker entries stay as they were.
        HDLLinkPMProject.getInstance().getDebuggerList(HDLLinkPMUser.getInstance().getUser().getCompanyId(), "", new IEmployeeInfoCallBack() {

            @Override
            public void onSuccess(List<EmployeeInfoBean> data) {
                listEmployee.clear();
                listEmployeeStr.clear();
                listEmployee.addAll(data);
                for (EmployeeInfoBean infoBean : data) {
                    listEmployeeStr.add(infoBean.getUserName());
                }
                // Picker entries are replaced on every success, so they always match listEmployee
                // by index.
                pvOptions.setPicker(listEmployeeStr);
            }

            @Override
            public void onFailure(HDLException exception) {

            }
        });
    }

    //改变项目调试员
    private void changeHomeDebugger(String debugUserId) {
        // Targets the house in chooseProBean; on success page 1 is reloaded so that the new
        // debugger shows in the list.
        HDLLinkPMProject.getInstance().changeHomeDebugger(chooseProBean.getHouseId(), debugUserId, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                pageNo = 1;
                getProjectHouseList();
            }

            @Override
            public void onFailure(HDLException exception) {
            }
        });
    }

    //批量改变项目调试员
    private void batchChangeHomeDebugger(List<String> houseId, String debugUserId) {
        // Sends all the given house ids together with communityCode in one call.
        HDLLinkPMProject.getInstance().batchChangeHomeDebugger(houseId, debugUserId, communityCode, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                pageNo = 1;
                getProjectHouseList();
            }

            @Override
            public void onFailure(HDLException exception) {

            }
        });
    }

    //修改当前项目调试状态（1重新调试，3完成调试）
    private void batchChangeHouseDebugstatus(int status) {
        // Wraps the single chosen house id in a one-item list so that the batch endpoint can be
        // reused.
        List<String> houseId = new ArrayList<>();
        houseId.add(chooseProBean.getHouseId());
        HDLLinkPMProject.getInstance().batchChangeHouseDebugstatus(communityCode, status, houseId, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                pageNo = 1;
                getProjectHouseList();
            }

            @Override
            public void onFailure(HDLException exception) {

            }
        });
    }

    //批量修改调试状态（1重新调试，3完成调试）
    private void batchChangeHouseDebugstatus(int status, List<String> houseIdList) {
        // The same request as the single-house overload, but with a list of ids built by the
        // caller.
        HDLLinkPMProject.getInstance().batchChangeHouseDebugstatus(communityCode, status, houseIdList, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                pageNo = 1;
                getProjectHouseList();
            }

            @Override
            public void onFailure(HDLException exception) {

            }
        });
    }

    //获取项目生产列表
    private void getProjectHouseList() {
        // The page this request asks for: answers to an earlier request must not decide
        // whether this one replaces the list or is appended.
        int page = pageNo;
        // The search text is captured as well; an answer that arrives after inputStr has changed
        // is ignored.
        String query = inputStr;
        HousePageRequestBean housePageRequestBean = new HousePageRequestBean();
        // statusList comes from the active tab and houseName from the search box.
        housePageRequestBean.setStatusList(debugStatus);
        housePageRequestBean.setPageNo(pageNo);
        housePageRequestBean.setHouseName(inputStr);
        housePageRequestBean.setCommunityCode(communityCode);

        //获取userid
        housePageRequestBean.setDebugUserId(HDLLinkPMUser.getInstance().getUser().getUserId());
        // Both callbacks stop the pull-to-refresh spinner, whatever the outcome.
        HDLLinkPMProject.getInstance().getProjecHouseList(housePageRequestBean, new IProjectHouseListCallBack() {
            @Override
            public void onSuccess(ProjectHouseListBean data) {
                viewBinding.swipeLy.setRefreshing(false);
                // A stale answer still stops the spinner, but it changes neither the list nor
                // pageNo.
                if (!TextUtils.equals(query, inputStr)) {
                    return;
                }
                if (data != null) {
                    projectHouseListBean = data;
                    // Each row is given this screen's communityName before the adapter sees it.
                    for (int i = 0; i < data.getList().size(); i++) {
                        data.getList().get(i).setCommunityName(communityName);
                    }
                    // page is the number of the page this request asked for. Page 1 replaces the
                    // list, which is why every fresh query resets pageNo to 1 first. Later pages
                    // append.
                    if (page == 1) {
                        mAdapter.setList(data.getList());
                    } else {
                        mAdapter.addData(data.getList());
                    }
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                    // Example: a page-2 request that returns 10 rows sets pageNo to 3 and keeps
                    // load-more active. One that returns 7 rows also sets pageNo to 3 but then
                    // calls loadMoreEnd, so no page-3 request follows.
                    pageNo = page + 1;
                    if (data.getList().size() < 10) {
                        //禁止加载更多
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        //开始加载更多
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                viewBinding.swipeLy.setRefreshing(false);
                // Page-1 loads come from refresh, tabs, search or server changes rather than from
                // the load-more footer, so only later pages report loadMoreFail. pageNo is not
                // advanced, so a retry asks for the same page again.
                if (page > 1) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    //启动或禁用页面元素
    private void enableViewClick(boolean isEnable) {
        // true leaves selection mode and false enters it. Leaving turns load-more back on only if
        // the last answer held at least 10 rows, which matches the end test in
        // getProjectHouseList.
        if (isEnable) {
            viewBinding.controlLy.setVisibility(View.GONE);
            viewBinding.multipTv.setText(getResources().getString(R.string.multip_operator));
            if (projectHouseListBean.getList().size() >= 10) {
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            } else {
                mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        } else {
            viewBinding.controlLy.setVisibility(View.VISIBLE);
            viewBinding.multipTv.setText(getResources().getString(R.string.cancel));
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        // Search, tabs and pull-to-refresh are locked during selection because each of them
        // reloads page 1 and would replace the rows being checked.
        viewBinding.searchLy.searchEt.setEnabled(isEnable);
        viewBinding.debuggingTv.setEnabled(isEnable);
        viewBinding.debugCompletedTv.setEnabled(isEnable);
        viewBinding.deliveredTv.setEnabled(isEnable);
        viewBinding.swipeLy.setEnabled(isEnable);

        // Every row's check is cleared in both modes, so a new selection always starts empty; only
        // the visibility of the check boxes differs.
        if (isEnable) {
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
        // Redraws all rows because every item's flags may have changed.
        mAdapter.notifyDataSetChanged();
    }


    /**
     * When online, completion goes through the configuration check and the cloud; when offline,
     * only the offline-completion dialog is shown.
     */
    private void completeAndCheckIfHaveNetwork(String houseId) {
        if (NetWorkUtil.isNetworkOnline()) {
            checkIfShowCompleteDebuggingAlter(houseId);
        } else {
            showOfflineDebuggingCompletedDialog();
        }
    }

    /**
     * Loads the house from local storage; if none is found, it shows a toast and stops.
     */
    private void checkIfShowCompleteDebuggingAlter(String houseId) {
        //判断当前项目的配置情况：设备、房间、场景、自动化、安防，有数量为0的则弹窗提示
        HomeDataEntity homeDataEntity = HomeDataEntity.getLocalHomeById(houseId);
        StringBuilder notConfiguredStr = new StringBuilder();
        if (homeDataEntity == null) {
            ToastUtils.showToast(_mActivity.getString(R.string.add_master_gateway));
            return;
        }

        // Each empty list adds a bracketed name followed by a separator; for example, when rooms
        // and scenes are empty the builder holds 【room】、【scene】、 before trimming.
        if (homeDataEntity.getLinkFunctionList().size() == 0) {
            //设备未配置
            notConfiguredStr.append("【").append(getString(R.string.device)).append("】、");
        }
        if (homeDataEntity.getRoomList().size() == 0) {
            //房间未配置
            notConfiguredStr.append("【").append(getString(R.string.room)).append("】、");
        }
        if (homeDataEntity.getLinkSceneList().size() == 0) {
            //场景未配置
            notConfiguredStr.append("【").append(getString(R.string.scene)).append("】、");
        }
        if (homeDataEntity.getLinkLogicList().size() == 0) {
            //条件逻辑未配置
            notConfiguredStr.append("【").append(getString(R.string.automation)).append("】、");

        }
        if (homeDataEntity.getmLinkSecurityList().size() == 0) {
            //安防未配置
            notConfiguredStr.append("【").append(getString(R.string.security)).append("】、");
        }

        //完全配置好以后
        if (TextUtils.isEmpty(notConfiguredStr)) {
            //完全配置好，直接完成调试
            completeDebugging(homeDataEntity);
        } else {
            // Removes the trailing separator, turning the example into 【room】、【scene】 for the
            // format string.
            notConfiguredStr.deleteCharAt(notConfiguredStr.length() - 1);
            String content = String.format(_mActivity.getResources().getString(R.string.complete_debugging_not_configured_tip), notConfiguredStr.toString());
            // With parts missing, completion only goes ahead after the user confirms; cancelling
            // does nothing.
            DialogUtils.showConfirmDialog(_mActivity,
                    _mActivity.getString(R.string.whether_to_complete_debugging),
                    content,
                    new DialogBuilder.OnDialogClickListener() {
                        @Override
                        public void onConfirmClick() {
                            completeDebugging(homeDataEntity);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
        }
    }

    public boolean getIsNoLongerTip() {
        // Stored in preferences under is_tip_after_debugging with a default of false, so the
        // completion dialog keeps showing until the user opts out.
        return SPUtils.getBoolean("is_tip_after_debugging", false);
    }

    public void setIsNoLongerTip(boolean no) {
        SPUtils.put("is_tip_after_debugging", no);
    }

    private void showNormalDebuggingCompletedDialog() {
        DebuggingCompletedDialog debuggingCompletedDialog = new DebuggingCompletedDialog(_mActivity);
        debuggingCompletedDialog.setDialogClickListener(new DebuggingCompletedDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(boolean isNoLongerTip) {
                // Only a checked box is saved; confirming with it unchecked leaves the stored
                // preference as it was.
                if (isNoLongerTip) {
                    //不再提醒
                    setIsNoLongerTip(isNoLongerTip);
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
        debuggingCompletedDialog.show();
    }

    private void completeDebugging(HomeDataEntity homeDataEntity) {
        HDLCompleteDebugManager hdlCompleteDebugManager = new HDLCompleteDebugManager(_mActivity);
        // The loading view stays up until onSuccess or onFailure hides it, and onProgress updates
        // its text.
        showLoading();
        hdlCompleteDebugManager.completeDebugging(homeDataEntity, new ICompleteConfigCallback() {
            @Override
            public void onSuccess() {
                // Each callback posts its work to the UI thread through HDLGlobal before touching
                // any views.
                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        boolean isNoLongerTip = getIsNoLongerTip();
                        if (isNoLongerTip) {
                            //不再提醒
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
                        //完成调试
                        if (progress == 100) {
                            // At 100 percent, the house held in chooseProBean is marked with
                            // status 3 on the server, and success of that call reloads page 1.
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
                        // A failure only hides the loading view.
                        hideLoading();

                    }
                });
            }
        });
    }

    private void showOfflineDebuggingCompletedDialog() {
        DebuggingCompletedDialog debuggingCompletedDialog = new DebuggingCompletedDialog(_mActivity);
        debuggingCompletedDialog.setDialogClickListener(new DebuggingCompletedDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(boolean isNoLongerTip) {

            }

            @Override
            public void onCancelClick() {

            }
        });
        // The first argument to showDialog is false; the string and drawable resources supply the
        // dialog's texts and image, and both listener methods do nothing.
        debuggingCompletedDialog.showDialog(false, R.string.offline_to_complete, R.string.network_environment_poor_will_be_completed_offline,
                R.string.network_environment_poor_will_be_completed_offline2, R.string.enter_to_workbench, R.string.click_data_upload_cloud_for_operation,
                R.drawable.i18n_bg_offline_completion_tip);
    }


}
