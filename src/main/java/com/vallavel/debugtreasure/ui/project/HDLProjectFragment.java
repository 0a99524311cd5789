/*
 * Shows the projects that are waiting for debugging or being debugged, as a paged list that can be
 * filtered by a project-type dropdown and a search box. Resuming the screen, pulling to refresh,
 * picking a type, typing and clearing the search all reset `pageNo` to 1 and reload, while
 * scrolling to the end fetches the next page. Each adapter action first stores its project in
 * `chooseProBean`, because the later steps (changing the debugger, marking the house status) read
 * the house from that field rather than from a parameter. Finishing debugging goes through these
 * steps in order: a network check, a local home lookup, an optional confirmation listing
 * unconfigured categories, then `HDLCompleteDebugManager`. At 100% progress the house status is
 * changed, and a closing dialog is shown unless the user has asked not to see it again.
 */
package com.vallavel.debugtreasure.ui.project;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.adapter.ProjectAdapter;
import com.vallavel.debugtreasure.base.BaseFragment;
import com.vallavel.debugtreasure.config.HDLConfig;
import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.databinding.FragmentHdlProjectBinding;
import com.vallavel.debugtreasure.manager.HDLCompleteDebugManager;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.manager.callback.ICompleteConfigCallback;
import com.vallavel.debugtreasure.ui.Template.SelectTemplateActivity;
import com.vallavel.debugtreasure.ui.project.adapter.ProjectTypeItemPopView;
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
import com.vallavel.debugtreasure.widget.apkwgtupload.ApkDownLoadService;
import com.vallavel.debugtreasure.widget.dialog.DialogBuilder;
import com.vallavel.debugtreasure.widget.dialog.StandardDialog;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.project.HDLLinkPMProject;
import com.vallavel.linkpm.sdk.project.bean.EmployeeInfoBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoListBean;
import com.vallavel.linkpm.sdk.project.callback.IEmployeeInfoCallBack;
import com.vallavel.linkpm.sdk.project.callback.IProjectInfoListCallBack;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.linkpm.sdk.user.bean.NewVersionBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment hosting the project list, its filters, the debugger picker and the complete-debugging
 * flow; every view access goes through `viewBinding`.
 */
public class HDLProjectFragment extends BaseFragment {
    private static final String TAG = "HDLProjectFragment";

    /**
     * Created in `getContentView` and then used by every listener and network callback below, so
     * none of them may run before the view is inflated.
     */
    private FragmentHdlProjectBinding viewBinding;
    /**
     * Current search text, sent as the keyword of each project-list request; set back to the empty
     * string by the clear button.
     */
    private String inputStr = "";
    /**
     * Next page to request. Any action that replaces the list sets it to 1, and only a successful
     * response moves it forward.
     */
    private int pageNo = 1;
    private ProjectAdapter adapter;
    private PopupWindow mPopupWindow;
    /**
     * Type filter for the list request. It holds at most one value after a dropdown choice and is
     * empty for position 0.
     */
    private List<String> projectTypeList = new ArrayList<>();
    private OptionsPickerView pvOptions;
    /**
     * Kept index-aligned with `listEmployeeStr`, so the picker's selected row index can be used
     * directly to look up the employee here.
     */
    private List<EmployeeInfoBean> listEmployee = new ArrayList<>();
    private List<String> listEmployeeStr = new ArrayList<>();
    /**
     * Project the user last acted on from the adapter; `changeHomeDebugger` and
     * `batchChangeHouseDebugstatus` take their house id and community code from it.
     */
    private ProjectInfoBean chooseProBean = new ProjectInfoBean();
    private ProjectTypeItemPopView projectTypeItemPopView;
    /**
     * Labels for the type dropdown; the index of each label is the same position that `itemClick`
     * maps to a type string.
     */
    private List<String> projectTypeDescList = new ArrayList<>();


    @Override
    public Object getContentView() {
        // Inflating here means the binding exists before `onBindView` calls `initView`.
        viewBinding = FragmentHdlProjectBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen from any of the launched activities reloads from page 1, so the
        // list is replaced rather than appended to.
        pageNo = 1;
        getDebuggerList();
        getProjectList();
    }

    private void initView() {
        // `Arrays.asList` returns a fixed-size list; it is only read and handed to the popup,
        // never added to.
        projectTypeDescList = Arrays.asList(_mActivity.getResources().getStringArray(R.array.project_type_array));
        projectTypeItemPopView = new ProjectTypeItemPopView(_mActivity, R.layout.popup_project_type, new ProjectTypeItemPopView.PopClickListener() {
            @Override
            public void itemClick(int position) {
                // Cleared first so that the chosen position leaves exactly one type in the list,
                // or none.
                projectTypeList.clear();
                pageNo = 1;
                // Position 0 adds nothing, so the request carries an empty type list; positions 1
                // to 4 each add one type, and any other position also leaves the list empty.
                if (0 == position) {
                } else if (1 == position) {
                    projectTypeList.add("RealEstate");
                } else if (2 == position) {
                    projectTypeList.add("Hotel");
                } else if (3 == position) {
                    projectTypeList.add("Home");
                } else if (4 == position) {
                    projectTypeList.add("PublicBuilding");
                }
                // The header label is read with the same index, so it matches the filter that was
                // just applied.
                viewBinding.projectTypeTv.setText(projectTypeDescList.get(position));
                // Restores the down arrow that was swapped to an up arrow when the dropdown
                // opened, then reloads from page 1.
                viewBinding.arrowIv.setImageDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.ic_arrow_down1));
                getProjectList();
            }
        });
        // Dismissing without a selection also restores the arrow, so the icon never stays pointing
        // up after the popup closes.
        projectTypeItemPopView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewBinding.arrowIv.setImageDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.ic_arrow_down1));
            }
        });
        projectTypeItemPopView.addRefreshData(projectTypeDescList);

        // Guards against an empty resource array before showing the first label.
        if (projectTypeDescList.size() > 0) {
            viewBinding.projectTypeTv.setText(projectTypeDescList.get(0));
        }

        viewBinding.projectTypeLy.setOnClickListener(v -> {
            viewBinding.arrowIv.setImageDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.ic_arrow_up));
            projectTypeItemPopView.showAsDropDown(viewBinding.projectTypeLy);
        });

        // Every callback stores `bean` in `chooseProBean` first, so the asynchronous steps that
        // follow still know which house is meant.
        adapter = new ProjectAdapter(_mActivity, new ProjectAdapter.OnProjectControlListener() {
            @Override
            public void changeEmp(int pos, ProjectInfoBean bean) {
                chooseProBean = bean;
                // The debugger list screen is given both the house id and the community code of
                // the project.
                IntentUtil.startnofinishwithbundle(_mActivity, DebugerListActivity.class, "houseId", chooseProBean.getHouseId(), "communityCode", chooseProBean.getCommunityCode());
            }

            @Override
            public void projectFinish(int pos, ProjectInfoBean bean) {
                chooseProBean = bean;
                IntentUtil.startnofinishwithbundle(_mActivity, ChooseDeviceToOnProActivity.class, "houseId", chooseProBean.getHouseId());
            }

            @Override
            public void debugMode(int pos, ProjectInfoBean bean) {
                chooseProBean = bean;
                // The current home is switched only when there is none or its id differs from this
                // project's house id; opening the same house again keeps the existing current home
                // untouched.
                if (HDLHomeDataManager.getInstance().getCurrentHome() == null || !HDLHomeDataManager.getInstance().getCurrentHome().getHomeId().equals(bean.getHouseId())) {
                    // Reuses the stored local entity for this house if one exists, otherwise
                    // starts an empty one, and then refreshes its identity fields from the project
                    // bean.
                    HomeDataEntity home = HomeDataEntity.getHome(bean.getHouseId());
                    if (home == null) {
                        home = new HomeDataEntity();
                    }
                    home.initData(bean.getHouseId(), bean.getCommunityName(), bean.getCommunityName(), "", bean.getLocalSecret());
                    HDLHomeDataManager.getInstance().setCurrentHome(home);
                }
                // `SelectTemplateActivity` gets no extras; it works with whatever home is current
                // at that point.
                startActivity(new Intent(_mActivity, SelectTemplateActivity.class));
            }

            @Override
            public void debugRestart(int pos, ProjectInfoBean bean) {
                // Only records the project; nothing else happens for this action here.
                chooseProBean = bean;
            }
        });
        View emptyView = getLayoutInflater().inflate(R.layout.public_empty, null);
        adapter.setEmptyView(emptyView);
        // With auto load-more on, reaching the end of the list calls `getProjectList` with the
        // current `pageNo`, which the last successful response has already advanced.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getProjectList();
            }
        });
        // Together with `setEmptyView`, this shows the empty layout whenever the list holds no
        // items.
        adapter.setUseEmpty(true);
        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 1);
        mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        viewBinding.projectListRv.setLayoutManager(mGridLayoutManager);
        viewBinding.projectListRv.setAdapter(adapter);

        viewBinding.swipeLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh asks for page 1, so the response replaces the list instead of
                // appending to it.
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
                // Every change to the text resets paging and reloads both the projects and the
                // debuggers.
                pageNo = 1;
                inputStr = s.toString();
                // The clear button is only made visible here; only its own click handler hides it
                // again.
                if (!TextUtils.isEmpty(inputStr)) {
                    viewBinding.searchLy.tvClear.setVisibility(View.VISIBLE);
                }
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
                // Resets paging and the keyword, reloads both lists, then hides the clear button.
                pageNo = 1;
                viewBinding.searchLy.searchEt.setText("");
                inputStr = "";
                getProjectList();
                getDebuggerList();
                viewBinding.searchLy.tvClear.setVisibility(View.GONE);
            }
        });

        // Only the first wheel is used; `pos1` indexes into `listEmployee`, which
        // `getDebuggerList` keeps in step with the picker's names.
        pvOptions = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int pos1, int pos2, int pos3, View vv) {
                changeHomeDebugger(listEmployee.get(pos1).getUserId());
            }
        })
                .setCancelColor(ContextCompat.getColor(_mActivity, R.color.black_40))
                .setSubmitColor(ContextCompat.getColor(_mActivity, R.color.text_blue)).setLineSpacingMultiplier(2)
                .build();
        pvOptions.setTitleText("请选择其他调试人员");

        // The add popup is built once here; passing `true` as the fourth constructor argument
        // makes it focusable, so touches outside it close it.
        try {
            View pop = LayoutInflater.from(_mActivity).inflate(R.layout.pop_project_add, null, false);

            mPopupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.update();
            View homeProjectTv = pop.findViewById(R.id.home_project_tv);
            homeProjectTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
            // Puts the window back to full opacity whenever the popup closes, undoing the 0.5
            // dimming applied in `showAddPop`.
            mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1.0f));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The add icon opens the add-project screen directly.
        viewBinding.addIv.setOnClickListener(v -> startActivity(new Intent(_mActivity, AddHomeProjectActivity.class)));
    }

    /**
     * Shows the add popup at the top-right under the anchor view and dims the window behind it.
     */
    private void showAddPop(View v) {
        try {
            final int[] location = new int[2]; // 一个整型数组，用来存储按钮的坐标
            v.getLocationInWindow(location); // 获取按钮坐标
            // Overwrites the window coordinates just read, so `location` ends up holding screen
            // coordinates.
            v.getLocationOnScreen(location); // 获取在屏幕上的绝对坐标
            // With `Gravity.RIGHT` the x value of 25 is measured from the right edge. The y value
            // is the anchor's top plus its height plus 10; for example, a view at y=200 with
            // height 48 gives a popup at y=258.
            mPopupWindow.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, 25, location[1] + v.getHeight() + 10);
            // 设置背景颜色遮罩透明度
            backgroundAlpha(0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取项目列表
     */
    private void getProjectList() {
        // The page this request asks for: answers to an earlier request must not decide
        // whether this one replaces the list or is appended.
        int page = pageNo;
        // The status filter is fixed: only projects "To_Be_Debugged" or "Debugging" are requested.
        List<String> statusList = new ArrayList<>();
        statusList.add("To_Be_Debugged");
        statusList.add("Debugging");
        // Pages hold 10 items; at this point `pageNo` and the captured `page` have the same value.
        HDLLinkPMProject.getInstance().getProjectList(projectTypeList, inputStr, statusList, pageNo, 10, new IProjectInfoListCallBack() {
            @Override
            public void onSuccess(ProjectInfoListBean data) {
                viewBinding.swipeLy.setRefreshing(false);
                if (data != null) {
                    // Page 1 replaces the adapter data, and any later page is appended to it.
                    if (page == 1) {
                        adapter.setList(data.getList());
                    } else {
                        adapter.addData(data.getList());
                    }
                    // Computed from the captured page: a successful page-2 reply sets `pageNo` to
                    // 3, whatever `pageNo` holds at that moment.
                    pageNo = page + 1;

                    // A short page is taken as the last one. For example, 7 items ends load-more,
                    // while exactly 10 leaves it on, and the next request may come back empty and
                    // end it then.
                    if (data.getList().size() < 10) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                viewBinding.swipeLy.setRefreshing(false);
                // A failed first page only stops the refresh spinner. A failed later page marks
                // load-more as failed, and because `pageNo` was not advanced, a retry asks for the
                // same page again.
                if (page > 1) {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * 获取调试人员列表
     */
    private void getDebuggerList() {
        // Uses the logged-in user's company id with an empty second argument; the search text is
        // not passed to this request.
        HDLLinkPMProject.getInstance().getDebuggerList(HDLLinkPMUser.getInstance().getUser().getCompanyId(), "", new IEmployeeInfoCallBack() {
            @Override
            public void onSuccess(List<EmployeeInfoBean> data) {
                // Both lists are cleared and rebuilt from the same data, so the picker rows and
                // `listEmployee` indexes stay aligned.
                listEmployee.clear();
                listEmployeeStr.clear();
                listEmployee.addAll(data);
                for (EmployeeInfoBean item : data) {
                    listEmployeeStr.add(item.getUserName());
                }
                pvOptions.setPicker(listEmployeeStr);
            }

            @Override
            public void onFailure(HDLException exception) {
            }
        });
    }

    /**
     * 变更调试人员
     *
     * @param userId
     */
    private void changeHomeDebugger(String userId) {
        // Reassigns the house held in `chooseProBean` to the chosen user; on success the list
        // reloads from page 1, and a failure is ignored.
        HDLLinkPMProject.getInstance().changeHomeDebugger(chooseProBean.getHouseId(), userId, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                pageNo = 1;
                getProjectList();
            }

            @Override
            public void onFailure(HDLException exception) {
            }
        });
    }


    /**
     * 变更房屋调试状态
     */
    private void batchChangeHouseDebugstatus() {
        // Sends a list holding just this one house, together with the community code of
        // `chooseProBean` and the numeric status 3; on success the list is reloaded from page 1.
        List<String> list = new ArrayList<>();
        list.add(chooseProBean.getHouseId());
        HDLLinkPMProject.getInstance().batchChangeHouseDebugstatus(chooseProBean.getCommunityCode(), 3, list, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                pageNo = 1;
                getProjectList();
            }

            @Override
            public void onFailure(HDLException exception) {
            }
        });
    }

    /**
     * 绑定极光id
     */
    private void bindJPushId() {
        // The same registration id is passed as both of the first two arguments to the binding
        // call.
        final String regId = JPushInterface.getRegistrationID(_mActivity);
        HDLLinkPMProject.getInstance().bindJPushId(regId, regId, "DebugTreasure", new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                boolean stopped = JPushInterface.isPushStopped(_mActivity);
            }

            @Override
            public void onFailure(HDLException exception) {
            }
        });
    }


    /**
     * 检查更新
     */
    private void updateVersion() {
        // Sends the app version name from `HDLConfig` so the service can report a newer package.
        HDLLinkPMUser.getInstance().checkAppVersion("YOUR_APP_ID", HDLConfig.getVersionName(), new IResponseCallBack<NewVersionBean>() {
            @Override
            public void onSuccess(NewVersionBean versionBean) {
                // Holds the parsed update description; it stays null when the description is an
                // empty string.
                JSONObject updateJson[] = new JSONObject[1];
                if (null != versionBean && !"".equals(versionBean.getUpdateDescription())) {
                    // The description is parsed as JSON, and the dialogs below read its "Chinese"
                    // or "English" key depending on `isZh`.
                    updateJson[0] = (JSONObject) JSONObject.parse(versionBean.getUpdateDescription());
                }
                // A dialog is shown only when the response has a package URL; otherwise the result
                // is dropped.
                if (!"".equals(versionBean.getPackageUrl()) && versionBean.getPackageUrl() != null) {
                    // When the update is enforced, the dialog is built with `false` where the
                    // optional branch passes `true`, and its confirm handler starts the download
                    // without dismissing the dialog.
                    if (versionBean.getIsEnforce()) {
                        StandardDialog TipDialog = new StandardDialog(_mActivity,
                                "有版本更新", isZh(_mActivity) ? (String) updateJson[0].get("Chinese") : (String) updateJson[0].get("English"),
                                "", "更新", R.drawable.ic_logo, false,
                                new StandardDialog.OnClickListener() {

                                    @Override
                                    public void onSureClick(StandardDialog dialog) {
                                        // Starts `ApkDownLoadService` with the package URL, the
                                        // app name and a download type of "0".
                                        Intent intent = new Intent(_mActivity, ApkDownLoadService.class);
                                        intent.putExtra("updateUrl", versionBean.getPackageUrl());
                                        intent.putExtra("downLoadName", versionBean.getAppName());
                                        intent.putExtra("downLoadType", "0");
                                        _mActivity.startService(intent);
                                    }

                                    @Override
                                    public void onCancelClick() {
                                    }

                                    @Override
                                    public void onCloseClick() {
                                    }
                                });
                        TipDialog.show();
                    } else {
                        StandardDialog TipDialog = new StandardDialog(_mActivity,
                                "有版本更新", isZh(_mActivity) ? (String) updateJson[0].get("Chinese") : (String) updateJson[0].get("English"),
                                "", "更新", R.drawable.ic_logo, true,
                                new StandardDialog.OnClickListener() {
                                    @Override
                                    public void onSureClick(StandardDialog dialog) {
                                        // The optional update closes its dialog before starting
                                        // the same download service.
                                        dialog.dismiss();
                                        Intent intent = new Intent(_mActivity, ApkDownLoadService.class);
                                        intent.putExtra("updateUrl", versionBean.getPackageUrl());
                                        intent.putExtra("downLoadName", versionBean.getAppName());
                                        intent.putExtra("downLoadType", "0");
                                        _mActivity.startService(intent);
                                    }

                                    @Override
                                    public void onCancelClick() {
                                    }

                                    @Override
                                    public void onCloseClick() {
                                    }
                                });
                        TipDialog.show();
                    }
                }

            }

            @Override
            public void onFailure(HDLException exception) {
            }
        });
    }

    /**
     * 判断是否有网络，根据结果显示弹窗
     *
     * @param houseId
     */
    private void completeAndCheckIfHaveNetwork(String houseId) {
        // Without a network connection only the offline-completion dialog is shown, and no
        // completion work is started.
        if (NetWorkUtil.isNetworkOnline()) {
            checkIfShowCompleteDebuggingAlter(houseId);
        } else {
            showOfflineDebuggingCompletedDialog();
        }
    }

    /**
     * 检查未配置数量，并显示结果
     *
     * @param houseId
     */
    private void checkIfShowCompleteDebuggingAlter(String houseId) {
        // Completion works from the locally stored home; if there is none, a toast asks the user
        // to add the master gateway and nothing else happens.
        HomeDataEntity homeDataEntity = HomeDataEntity.getLocalHomeById(houseId);
        StringBuilder stringBuilder = new StringBuilder();
        if (null == homeDataEntity) {
            ToastUtils.showToast(_mActivity.getString(R.string.add_master_gateway));
        } else {
            // Each empty category is added as its label wrapped in 【】 and followed by 、.
            if (homeDataEntity.getLinkFunctionList().size() == 0) {
                stringBuilder.append("【");
                stringBuilder.append(getString(R.string.device));
                stringBuilder.append("】、");
            }
            if (homeDataEntity.getRoomList().size() == 0) {
                stringBuilder.append("【");
                stringBuilder.append(getString(R.string.room));
                stringBuilder.append("】、");
            }
            if (homeDataEntity.getLinkSceneList().size() == 0) {
                stringBuilder.append("【");
                stringBuilder.append(getString(R.string.scene));
                stringBuilder.append("】、");
            }
            if (homeDataEntity.getLinkLogicList().size() == 0) {
                stringBuilder.append("【");
                stringBuilder.append(getString(R.string.automation));
                stringBuilder.append("】、");
            }
            if (homeDataEntity.getmLinkSecurityList().size() == 0) {
                stringBuilder.append("【");
                stringBuilder.append(getString(R.string.security));
                stringBuilder.append("】、");
            }
            if (!TextUtils.isEmpty(stringBuilder)) {
                // Removes the final 、. For example, if only rooms and scenes are empty, the text
                // becomes 【room】、【scene】 using the localized labels.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                // The joined category text fills the format placeholder in the "not configured"
                // tip.
                String message = String.format(_mActivity.getResources().getString(R.string.complete_debugging_not_configured_tip), stringBuilder.toString());

                DialogUtils.showConfirmDialog(_mActivity, _mActivity.getString(R.string.whether_to_complete_debugging), message, new DialogBuilder.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // Confirming continues with completion even though the listed categories
                        // are empty; cancelling does nothing.
                        completeDebugging(homeDataEntity);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
            } else {
                // When every category has content, completion starts without asking.
                completeDebugging(homeDataEntity);
            }
        }
    }


    /**
     * Defaults to false, so the closing dialog appears until the user has opted out.
     */
    public boolean getIsNoLongerTip() {
        return SPUtils.getBoolean("is_tip_after_debugging", false);
    }

    public void setIsNoLongerTip(boolean tip) {
        SPUtils.put("is_tip_after_debugging", tip);
    }

    private void showNormalDebuggingCompletedDialog() {
        DebuggingCompletedDialog dialog = new DebuggingCompletedDialog(_mActivity);
        dialog.setDialogClickListener(new DebuggingCompletedDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(boolean isCheck) {
                // Only a checked box is saved, so once the flag is true this dialog never sets it
                // back to false.
                if (isCheck) {
                    setIsNoLongerTip(isCheck);
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    private void completeDebugging(HomeDataEntity homeDataEntity) {
        // A new manager is created for each run, and the loading view is shown before the call
        // begins.
        HDLCompleteDebugManager hdlCompleteDebugManager = new HDLCompleteDebugManager(_mActivity);
        showLoading();
        hdlCompleteDebugManager.completeDebugging(homeDataEntity, new ICompleteConfigCallback() {
            @Override
            public void onSuccess() {
                // Each callback switches to the UI thread before touching the loading view or
                // showing dialogs.
                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // The opt-out preference decides whether the closing dialog appears or
                        // only a log line is written.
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
                        // Shows the percentage as text; when it reaches 100, the house status is
                        // changed for the house held in `chooseProBean`.
                        showLoading(progress + "%");

                        if (progress == 100) {
                            batchChangeHouseDebugstatus();
                        }

                    }
                });
            }

            @Override
            public void onFailure(HDLException exception) {
                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure only hides the loading view, and no message is shown.
                        hideLoading();
                    }
                });
            }
        });
    }

    private void showOfflineDebuggingCompletedDialog() {
        // Both listener methods do nothing, so this dialog only informs the user.
        DebuggingCompletedDialog dialog = new DebuggingCompletedDialog(_mActivity);
        dialog.setDialogClickListener(new DebuggingCompletedDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(boolean isCheck) {

            }

            @Override
            public void onCancelClick() {

            }
        });
        // Passes `false` as the first argument, followed by the title, message and button strings
        // and the offline tip image.
        dialog.showDialog(false, R.string.offline_to_complete, R.string.network_environment_poor_will_be_completed_offline,
                R.string.network_environment_poor_will_be_completed_offline2, R.string.enter_to_workbench, R.string.click_data_upload_cloud_for_operation,
                R.drawable.i18n_bg_offline_completion_tip);
    }
}
