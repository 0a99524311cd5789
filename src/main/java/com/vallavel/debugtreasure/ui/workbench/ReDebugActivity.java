/*
 * Lists projects for re-debugging ten at a time, filtered by project type and a search keyword,
 * and lets the user act on a row: open its debugger list, finish it, or enter debug mode for its
 * house. getProjectList is the hub. Resume, the type popup, pull-to-refresh, load-more, the search
 * box and the server-change callbacks all reset or advance the shared pageNo and then call it. Row
 * callbacks store the row in chooseProBean, which later server calls read. Completing a debug
 * checks what the local home lacks, runs the completion manager behind a progress overlay, and at
 * 100% updates the house status and reloads.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.databinding.ActivityRedebugBinding;
import com.vallavel.debugtreasure.manager.HDLCompleteDebugManager;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.manager.callback.ICompleteConfigCallback;
import com.vallavel.debugtreasure.ui.Template.SelectTemplateActivity;
import com.vallavel.debugtreasure.ui.project.adapter.ProjectTypeItemPopView;
import com.vallavel.debugtreasure.ui.project.chooseDeviceToOnPro.ChooseDeviceToOnProActivity;
import com.vallavel.debugtreasure.ui.project.debuger.DebugerListActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.ui.project.home.dialog.DebuggingCompletedDialog;
import com.vallavel.debugtreasure.ui.workbench.adapter.ReDebugProjectAdapter;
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
import java.util.Arrays;
import java.util.List;

public class ReDebugActivity extends BaseActivity {
    private static final String TAG = "DataBackupActivity";

    private ActivityRedebugBinding viewBinding;
    private ReDebugProjectAdapter adapter;
    //当前页面
    private int pageNo = 1;
    /**
     * Current search-box text; getProjectList captures it per request and compares it on reply to
     * drop answers for an older keyword.
     */
    private String inputStr = "";
    private PopupWindow mPopupWindow;
    private ProjectTypeItemPopView projectTypeItemPopView;
    /**
     * Type keys sent with each project request; it stays empty when the first popup entry is
     * chosen, and holds one key otherwise.
     */
    private List<String> projectTypeList = new ArrayList<String>();

    private OptionsPickerView pvOptions;
    /**
     * listEmployee and listEmployeeStr are rebuilt together in the same order, so a picker index
     * into the names list is also a valid index into the employees list.
     */
    private List<EmployeeInfoBean> listEmployee = new ArrayList<EmployeeInfoBean>();
    private List<String> listEmployeeStr = new ArrayList<String>();
    /**
     * Project from the last row action; changeHomeDebugger and batchChangeHouseDebugstatus read
     * its house id, so a row callback must have set it before they run.
     */
    private ProjectInfoBean chooseProBean = new ProjectInfoBean();
    /**
     * Display labels for the type popup, index-aligned with the positions handled in itemClick.
     */
    private List<String> projectTypeDescList = new ArrayList<>();

    @Override
    public Object getContentView() {
        // viewBinding is assigned here, and initView and every callback below read it, so they
        // rely on this having run first.
        viewBinding = ActivityRedebugBinding.inflate(getLayoutInflater());
        viewBinding.topTitleTv.setText(getString(R.string.redebug_title));
        
        return viewBinding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 on every resume makes a return from a child screen reload the first
        // page, replacing the list rather than appending.
        pageNo = 1;
        getDebuggerList();
        getProjectList();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        viewBinding.topBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
          /*过滤器*/
        projectTypeDescList = Arrays.asList(_mActivity.getResources().getStringArray(R.array.project_type_array));
        // Popup positions map to type keys: 0 clears the filter, and 1 to 4 add one key each; for
        // example, position 2 leaves projectTypeList as ["Hotel"] and shows label 2 in
        // projectTypeTv.
        projectTypeItemPopView = new ProjectTypeItemPopView(_mActivity, R.layout.popup_project_type, new ProjectTypeItemPopView.PopClickListener() {
            @Override
            public void itemClick(int position) {
                projectTypeList.clear();
                pageNo = 1;
                if (position == 0) {
                } else if (1 == position) {
                    projectTypeList.add("RealEstate");
                } else if (2 == position) {
                    projectTypeList.add("Hotel");
                } else if (3 == position) {
                    projectTypeList.add("Home");
                } else if (4 == position) {
                    projectTypeList.add("PublicBuilding");
                }
                viewBinding.projectTypeTv.setText(projectTypeDescList.get(position));
                // The arrow is set back to the down icon here as well as in the dismiss listener,
                // because the item click happens while the popup is showing.
                viewBinding.arrowIv.setImageDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.ic_arrow_down1));
                getProjectList();
            }
        });
        projectTypeItemPopView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewBinding.arrowIv.setImageDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.ic_arrow_down1));
            }
        });

        List<String> refreshData = projectTypeDescList;
        projectTypeItemPopView.addRefreshData(refreshData);
        // Shows the first label, the no-filter entry, as the initial selection when the array is
        // not empty.
        if (refreshData.size() > 0) {
            viewBinding.projectTypeTv.setText(refreshData.get(0));
        }

        viewBinding.projectTypeLy.setOnClickListener(v -> {
            viewBinding.arrowIv.setImageDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.ic_arrow_up));
            projectTypeItemPopView.showAsDropDown(viewBinding.projectTypeLy);
        });

        ReDebugProjectAdapter.OnProjectControlListener onProjectControlListener = new ReDebugProjectAdapter.OnProjectControlListener() {
            @Override
            public void changeEmp(int position, ProjectInfoBean bean) {
                chooseProBean = bean;
                // The debugger list opens with the first of the row's house ids; a row with a null
                // or empty id list gets a toast instead.
                if(chooseProBean.getHouseIds()!=null&&chooseProBean.getHouseIds().size()>0){
                    IntentUtil.startnofinishwithbundle(_mActivity, DebugerListActivity.class,"houseId",chooseProBean.getHouseIds().get(0),"communityCode",chooseProBean.getCommunityCode());
                }else {
                    ToastUtils.showToast("no houseId");
                }
            }

            @Override
            public void projectFinish(int position, ProjectInfoBean bean) {
                chooseProBean = bean;
                IntentUtil.startnofinishwithbundle(_mActivity, ChooseDeviceToOnProActivity.class,"houseId",chooseProBean.getHouseId());
            }

            @Override
            public void debugMode(int position, ProjectInfoBean bean) {
                chooseProBean = bean;
                // The current home is replaced only when none is set or its id differs from the
                // row's house id; a stored home for that id is reused, otherwise a new entity is
                // created, and either is reinitialised from the row before SelectTemplateActivity
                // opens.
                if (HDLHomeDataManager.getInstance().getCurrentHome() == null || !HDLHomeDataManager.getInstance().getCurrentHome().getHomeId().equals(bean.getHouseId())) {
                    HomeDataEntity homeDataEntity = HomeDataEntity.getHome(bean.getHouseId());
                    if (homeDataEntity == null) {
                        homeDataEntity = new HomeDataEntity();
                    }
                    // The community name is passed for both of the first two name arguments, and
                    // the local secret comes from the row.
                    homeDataEntity.initData(bean.getHouseId(), bean.getCommunityName(), bean.getCommunityName(), "", bean.getLocalSecret());
                    HDLHomeDataManager.getInstance().setCurrentHome(homeDataEntity);
                }
                ReDebugActivity.this.startActivity(new Intent(ReDebugActivity.this._mActivity, SelectTemplateActivity.class));
            }

            @Override
            public void debugRestart(int position, ProjectInfoBean bean) {
                // Only records the row; nothing else runs for this action in the code shown.
                chooseProBean = bean;
            }
        };
        adapter = new ReDebugProjectAdapter(_mActivity,onProjectControlListener);
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.public_empty, null));
        // With auto load-more on, scrolling near the end calls onLoadMore, which asks for pageNo,
        // the value the last successful load advanced.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getProjectList();
            }
        });
        adapter.setUseEmpty(true);
        // A one-column grid set to vertical lays the rows out as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewBinding.projectListRv.setLayoutManager(gridLayoutManager);
        viewBinding.projectListRv.setAdapter(adapter);
        viewBinding.swipeLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getProjectList();
            }
        });

        viewBinding.searchLy.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change resets paging and reloads both lists; replies for superseded
                // keywords are discarded inside getProjectList.
                pageNo = 1;
                inputStr = s.toString();
                // The clear button is made visible only for non-empty text; it is hidden again
                // only by its own click handler.
                if (!TextUtils.isEmpty(inputStr))
                    viewBinding.searchLy.tvClear.setVisibility(View.VISIBLE);
                getProjectList();
                getDebuggerList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewBinding.searchLy.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                // setText("") also fires onTextChanged above, which resets paging and requests
                // both lists from there as well.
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
                // options1 indexes listEmployee, which matches the picker's names because
                // getDebuggerList fills both lists in one loop; the chosen user becomes the
                // debugger of chooseProBean's house.
                changeHomeDebugger(listEmployee.get(options1).getUserId());
            }
        }).setCancelColor(ContextCompat.getColor(_mActivity, R.color.black_40))
                .setSubmitColor(ContextCompat.getColor(_mActivity, R.color.text_blue)).setLineSpacingMultiplier(2f).build();
        pvOptions.setTitleText("请选择其他调试人员");
        /*以下做准备*/
        try {
            View view = LayoutInflater.from(_mActivity).inflate(R.layout.pop_project_add, null, false);
            // The final true makes the popup focusable, so it takes touches and back presses while
            // shown.
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.update();
            view.findViewById(R.id.home_project_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
            // Dismissing restores full window opacity, undoing the 0.5 dimming applied in
            // showAddPop.
            mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1.0f));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAddPop(View parent) {
        try {
            int[] location = new int[2];
            parent.getLocationInWindow(location);
            // Both calls fill the same array, so location ends up holding the on-screen
            // coordinates from the second call.
            parent.getLocationOnScreen(location);
            // The popup sits 10 pixels below the anchor's bottom edge and 25 pixels in from the
            // right; for example, an anchor at screen y 200 with height 120 gives y = 330.
            int y = location[1] + parent.getHeight() + 10;
            int x = 25;
            mPopupWindow.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, x, y);
            backgroundAlpha(0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getProjectList() {
        // The page this request asks for: answers to an earlier request must not decide
        // whether this one replaces the list or is appended.
        int page = pageNo;
        // The keyword this request asks for: an answer that arrives after the search box has
        // changed is dropped.
        String keyword = inputStr;
        // pageNo and inputStr read here equal the page and keyword captured above, and the page
        // size of 10 matches the end-of-data test below.
        HDLLinkPMProject.getInstance().getRedebugProjectList(inputStr, HDLLinkPMUser.getInstance().getUser().getCompanyId(), HDLLinkPMUser.getInstance().getUser().getUserId(), projectTypeList, pageNo, 10, new IProjectInfoListCallBack() {
            @Override
            public void onSuccess(ProjectInfoListBean projectInfoListBean) {
                // The spinner stops before the keyword check, so a stale reply still ends the
                // refresh indicator.
                viewBinding.swipeLy.setRefreshing(false);
                if (!keyword.equals(inputStr)) {
                    return;
                }
                if (projectInfoListBean != null) {
                    // Page 1 replaces the list and later pages append. For example, 10 items on
                    // page 1 set pageNo to 2 and keep load-more going; 4 items on page 2 are
                    // appended, set pageNo to 3 and end load-more.
                    if (page == 1) {
                        adapter.setList(projectInfoListBean.getList());
                    } else {
                        adapter.addData(projectInfoListBean.getList());
                    }
                    pageNo = page + 1;
                    if (projectInfoListBean.getList().size() < 10) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // A null reply clears the list and restarts paging at page 1.
                    pageNo = 1;
                    List<ProjectInfoBean> list = new ArrayList<>();
                    adapter.setList(list);
                }
            }

            @Override
            public void onFailure(HDLException e) {
                // On failure the refresh spinner stops and a later-page load is marked as failed;
                // pageNo is unchanged, so the next attempt requests the same page again.
                viewBinding.swipeLy.setRefreshing(false);
                if (page > 1) {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    private void getDebuggerList() {
        // Each success replaces the employee data and hands the names to the picker, so the picker
        // always shows the latest reply.
        HDLLinkPMProject.getInstance().getDebuggerList(HDLLinkPMUser.getInstance().getUser().getCompanyId(), "", new IEmployeeInfoCallBack() {
            @Override
            public void onSuccess(List<EmployeeInfoBean> employeeInfoBeans) {
                listEmployee.clear();
                listEmployeeStr.clear();

                listEmployee.addAll(employeeInfoBeans);
                for (EmployeeInfoBean bean : employeeInfoBeans) {
                    listEmployeeStr.add(bean.getUserName());
                }

                pvOptions.setPicker(listEmployeeStr);
            }

            @Override
            public void onFailure(HDLException e) {

            }
        });
    }

    private void changeHomeDebugger(String userId) {
        // Uses the house id of the row last acted on; on success page 1 is reloaded so the row
        // shows its new debugger, and failures are ignored.
        HDLLinkPMProject.getInstance().changeHomeDebugger(chooseProBean.getHouseId(), userId, new IDefaultCallBack() {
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


    private void batchChangeHouseDebugstatus() {
        // Builds a one-item id list from chooseProBean and sends it with the row's community code;
        // on success page 1 is reloaded.
        List<String> houseIds = new ArrayList<String>();
        houseIds.add(chooseProBean.getHouseId());
        HDLLinkPMProject.getInstance().batchChangeHouseDebugstatus(chooseProBean.getCommunityCode(), 3, houseIds, new IDefaultCallBack() {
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

    private void completeAndCheckIfHaveNetwork(String homeId) {
        // Online, the home's configuration is checked before completing; offline, only the
        // offline-completion dialog is shown.
        if (NetWorkUtil.isNetworkOnline()) {//有网络
            checkIfShowCompleteDebuggingAlter(homeId);
        } else {
            showOfflineDebuggingCompletedDialog();
        }

    }

    /**
     * 查看项目（设备，房间，场景，自动化，安防）配置状态
     */
    private void checkIfShowCompleteDebuggingAlter(String homeId) {
        // A home with no local data cannot be completed; a toast is shown and nothing else runs.
        HomeDataEntity homeDataEntity = HomeDataEntity.getLocalHomeById(homeId);
        StringBuilder tip = new StringBuilder();
        if (homeDataEntity == null) {
            ToastUtils.showToast(_mActivity.getString(R.string.add_master_gateway));
            return;
        }
        if (homeDataEntity.getLinkFunctionList().size() == 0) {
            // Each empty category adds its bracketed label followed by a separator; for example, a
            // home with no rooms and no scenes builds "【room】、【scene】、" with the localised labels.
            tip.append("【").append(getString(R.string.device)).append("】").append("、");
        }
        if (homeDataEntity.getRoomList().size() == 0) {
            tip.append("【").append(getString(R.string.room)).append("】").append("、");
        }
        if (homeDataEntity.getLinkSceneList().size() == 0) {
            tip.append("【").append(getString(R.string.scene)).append("】").append("、");
        }
        if (homeDataEntity.getLinkLogicList().size() == 0) {
            tip.append("【").append(getString(R.string.automation)).append("】").append("、");
        }
        if (homeDataEntity.getmLinkSecurityList().size() == 0) {
            tip.append("【").append(getString(R.string.security)).append("】").append("、");
        }

        if (TextUtils.isEmpty(tip)) {
            completeDebugging(homeDataEntity);
        } else {
            // Removing the last character drops the trailing separator, giving "【room】、【scene】" in
            // that example before it is formatted into the tip text.
            tip.deleteCharAt(tip.length()-1);
            String tipContent = String.format(_mActivity.getResources().getString(R.string.complete_debugging_not_configured_tip), tip.toString());
            DialogUtils.showConfirmDialog(_mActivity, _mActivity.getString(R.string.whether_to_complete_debugging), tipContent, new DialogBuilder.OnDialogClickListener() {
                @Override
                public void onCancelClick() {

                }

                @Override
                public void onConfirmClick() {//点击了确定按钮
                    completeDebugging(homeDataEntity);
                }
            });
        }
    }

    public boolean getIsNoLongerTip() {
        // Defaults to false, so the completion dialog is shown until the user opts out.
        return SPUtils.getBoolean("is_tip_after_debugging", false);
    }

    public void setIsNoLongerTip(boolean isNoLongerTip) {
        SPUtils.put("is_tip_after_debugging", isNoLongerTip);
    }

    /**
     * 正常点击完成，弹框提示
     */
    private void showNormalDebuggingCompletedDialog() {
        DebuggingCompletedDialog dialog = new DebuggingCompletedDialog(_mActivity);
        dialog.setDialogClickListener(new DebuggingCompletedDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(boolean isNoLongerTip) {//下次不再提醒的动作
                // Only a checked box is saved, so in the code shown the preference is only ever
                // switched on, never back off.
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

    private void completeDebugging(HomeDataEntity homeDataEntity) {
        HDLCompleteDebugManager helper = new HDLCompleteDebugManager(_mActivity);
        // The overlay is shown before the manager starts, and each callback below switches to the
        // UI thread via HDLGlobal before touching views.
        showLoading();
        helper.completeDebugging(homeDataEntity, new ICompleteConfigCallback() {

            @Override
            public void onSuccess() {
                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // After success the dialog appears unless the saved opt-out is set, in
                        // which case only a log line is written.
                        if (getIsNoLongerTip()) {//不再提醒
                            LogUtils.i("不再提醒了");
                        } else {
                            showNormalDebuggingCompletedDialog();
                        }
                    }
                });
            }

            @Override
            public void onProgress(int value) {
                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress replaces the overlay text with a percentage, for example "40%";
                        // reaching exactly 100 also sends the house status change, whose success
                        // reloads the project list.
                        showLoading(value + "%");
                        if (value == 100){
                            batchChangeHouseDebugstatus();
                        }
                    }
                });
            }

            @Override
            public void onFailure(HDLException e) {
                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure only removes the overlay; no message is shown and the list is
                        // not reloaded.
                        hideLoading();
                    }
                });
            }
        });
    }

    /**
     * 无网络时，弹框提示离线完成
     */
    private void showOfflineDebuggingCompletedDialog() {
        DebuggingCompletedDialog dialog = new DebuggingCompletedDialog(_mActivity);
        dialog.setDialogClickListener(new DebuggingCompletedDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(boolean isNoLongerTip) {
            }

            @Override
            public void onCancelClick() {
            }
        });


        // The listener ignores both buttons, so this dialog only informs; the false flag, the four
        // strings and the image are passed to showDialog as they stand.
        dialog.showDialog(false,
                R.string.offline_to_complete,
                R.string.network_environment_poor_will_be_completed_offline,
                R.string.network_environment_poor_will_be_completed_offline2,
                R.string.enter_to_workbench,
                R.string.click_data_upload_cloud_for_operation,
                R.drawable.i18n_bg_offline_completion_tip);
    }
}
