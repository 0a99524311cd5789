/*
 * Lists the current user's locally saved homes in two tabs, not uploaded and uploaded, and sends a
 * home's saved data to the cloud, either singly from a row or in bulk from edit mode. A
 * single-thread executor reads local homes through HomeFileUtils and calls the paged cloud
 * requests for projects and then their houses. Every house that reports uploaded devices adds its
 * id to cloudHomeIdList. A local home lands in the uploaded tab exactly when its house id is in
 * that list, and this split is recomputed on the UI thread after loading and after uploads.
 * uploadDataBackup blocks its worker on a latch until the cloud callback ends, so uploads queued
 * on the executor run one at a time.
 */
package com.vallavel.debugtreasure.ui.workbench;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.databinding.ActivityDataUploadBinding;
import com.vallavel.debugtreasure.manager.HDLSubmitDataToCloudManager;
import com.vallavel.debugtreasure.manager.callback.ICompleteConfigCallback;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.ui.workbench.adapter.DataUploadAdapter;
import com.vallavel.debugtreasure.ui.workbench.bean.DataBackupBean;
import com.vallavel.debugtreasure.utils.HomeFileUtils;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.TimeUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.project.HDLLinkPMProject;
import com.vallavel.linkpm.sdk.project.bean.HousePageRequestBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectHouseBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectHouseListBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoListBean;
import com.vallavel.linkpm.sdk.project.callback.IProjectHouseListCallBack;
import com.vallavel.linkpm.sdk.project.callback.IProjectInfoListCallBack;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.sdk.link.common.utils.ThreadToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class DataUploadActivity extends BaseActivity {
    private ActivityDataUploadBinding viewBinding;
    private View mLastView;
    /**
     * Toggled by the top-right button; while true, rows can be picked into planUpladList, and the
     * tabs, search field and pull-to-refresh are disabled.
     */
    private boolean isEditing;
    /**
     * Which tab is showing. It decides which list initData hands the adapter and which label the
     * bulk upload button gets.
     */
    private boolean isShowUploaded;
    /**
     * Page counter shared by the project paging and the house paging. Each request reads it, and
     * each successful response raises it by one.
     */
    private volatile int pageNo = 1;
    /**
     * Only one worker, so a local load and an upload never run side by side on it.
     */
    private final ExecutorService workExecutor = Executors.newSingleThreadExecutor();

    DataUploadAdapter adapter;
    List<DataBackupBean> cloudGroups = new ArrayList<>();
    /**
     * House ids known to have uploaded data, filled from cloud house pages and from successful
     * uploads; membership is the only test used to split localGroups.
     */
    List<String> cloudHomeIdList = new ArrayList<>();
    List<DataBackupBean> localGroups = new ArrayList<>();
    /**
     * Rebuilt from localGroups on every split, together with localNotUploadGroups; the adapter
     * shows one of the two.
     */
    List<DataBackupBean> localUploadedGroups = new ArrayList<>();
    List<DataBackupBean> localNotUploadGroups = new ArrayList<>();
    /**
     * Homes ticked in edit mode. It is emptied whenever edit mode is toggled.
     */
    List<DataBackupBean> planUpladList = new ArrayList<>();
    private boolean initedCloud = false;
    private boolean initedLocal = false;
    private String inputString = "";
    /**
     * Collects projects across all pages before any house request is made.
     */
    List<ProjectInfoBean> projectInfoBeanList = new ArrayList<>();


    @Override
    public Object getContentView() {
        viewBinding = ActivityDataUploadBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initTopBarView();
        initView();
        // Must run before selectButton, which calls adapter.setNewInstance; with the calls swapped
        // the adapter would still be null.
        initRecyclerView();
        selectButton(viewBinding.notUploadTv);
        // Runs after selectButton, so isShowUploaded already names the default tab when the loaded
        // lists are handed to the adapter.
        initData();
    }

    private void initData() {
        ((BaseActivity) _mActivity).showDeviceLoading(getString(R.string.please_wait), false);
        // The local files are read and the cloud paging requests are started off the UI thread.
        // The split into the two tab lists and the adapter update are posted back to the UI thread.
        workExecutor.execute(new Runnable() {
            @Override
            public void run() {
                loadCloudList();
                loadLocalList();
                //数据同步完成

                ThreadToolUtils.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: localGroups holds houses A and B, and cloudHomeIdList holds A,
                        // so the uploaded tab shows [A] and the not-uploaded tab shows [B].
                        localUploadedGroups.clear();
                        localNotUploadGroups.clear();
                        for (DataBackupBean bean : localGroups) {
                            if (cloudHomeIdList.contains(bean.getHouseId())) {
                                localUploadedGroups.add(bean);
                            } else {
                                localNotUploadGroups.add(bean);
                            }
                        }
                        if (isShowUploaded) {
                            adapter.setNewInstance(localUploadedGroups);
                        } else {
                            adapter.setNewInstance(localNotUploadGroups);
                        }
                        adapter.notifyDataSetChanged();
                        ((BaseActivity) _mActivity).hideDeviceLoading();
                    }
                });

            }
        });

    }

    private void initTopBarView() {
        viewBinding.topBackBtn.setOnClickListener(v -> finish());
        viewBinding.topMoreBtn.setOnClickListener(v -> {
            // The selection is cleared on both entering and leaving edit mode, so a bulk upload
            // only sends rows ticked in the current session.
            isEditing = !isEditing;
            planUpladList.clear();
            checkStateAndShowView();
        });
    }

    private void initView() {
        viewBinding.notUploadLl.setOnClickListener(v -> {
            selectButton(viewBinding.notUploadTv);
        });
        viewBinding.haveUploadedLl.setOnClickListener(v -> {
            selectButton(viewBinding.haveUploadedTv);
        });
        viewBinding.uploadDataBtn.setOnClickListener(v -> {
            showDeviceLoading(getString(R.string.data_uploading));
            workExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Each selected home whose upload succeeded is marked uploaded and stamped
                    // with the current time. Its id is also added to the cloud id set here.
                    boolean allUploaded = true;
                    for (DataBackupBean bean : planUpladList) {
                        // A failed home is skipped without marking, so after the split below it
                        // stays in the not-uploaded tab.
                        if (!uploadDataBackup(bean)) {
                            allUploaded = false;
                            continue;
                        }
                        String uploadtime = TimeUtils.millis2String(System.currentTimeMillis());
                        bean.setUpload(true);
                        bean.setUploadTime(uploadtime);
                        bean.setUploaded(true);
                        if (!cloudHomeIdList.contains(bean.getHouseId())) {
                            cloudHomeIdList.add(bean.getHouseId());
                        }
                    }
                    // Copied into a final local because the anonymous Runnable can only capture
                    // effectively final variables.
                    boolean finalAllUploaded = allUploaded;
                    ThreadToolUtils.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideDeviceLoading();
                            // A failed upload keeps its own message on screen.
                            if (finalAllUploaded) {
                                ToastUtils.getInstance().showSuccess(getString(R.string.data_upload_completed));
                            }
                            // The lists are cleared and refilled here and then only
                            // notifyDataSetChanged is called; the adapter keeps the list it was
                            // given and is not handed a new one.
                            localUploadedGroups.clear();
                            localNotUploadGroups.clear();
                            for (DataBackupBean bean : localGroups) {
                                if (cloudHomeIdList.contains(bean.getHouseId())) {
                                    localUploadedGroups.add(bean);
                                } else {
                                    localNotUploadGroups.add(bean);
                                }
                            }
                            adapter.notifyDataSetChanged();

                        }
                    });
                }
            });

        });

    }

    private void selectButton(View view) {

        // Clears the highlight on the tab picked before, so only one tab appears selected.
        if (mLastView != null) {
            mLastView.setSelected(false);

        }
        view.setSelected(true);
        mLastView = view;


        // Ids other than the two tabs leave the list and isShowUploaded untouched.
        switch (view.getId()) {
            case R.id.not_upload_tv:
                adapter.setNewInstance(localNotUploadGroups);
                LogUtils.i("未上传");
                isShowUploaded = false;
                break;
            case R.id.have_uploaded_tv:
                adapter.setNewInstance(localUploadedGroups);
                LogUtils.i("已上传");
                isShowUploaded = true;
                break;
        }


    }


    private void initRecyclerView() {
        // isEditing is read once here; later switches reach the adapter through setIsEditing in
        // checkStateAndShowView.
        adapter = new DataUploadAdapter(_mActivity, isEditing, new DataUploadAdapter.UploadListener() {
            @Override
            public void uploadData(DataBackupBean bean) {

                showDeviceLoading(getString(R.string.data_uploading));
                workExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The result is ignored here; on success uploadDataBackup itself marks the
                        // home, re-splits the lists and refreshes the view.
                        uploadDataBackup(bean);
                    }
                });

            }

            @Override
            public void onSelectedEdit(DataBackupBean bean, boolean check) {
                // Unticking removes the bean by equals from the pending bulk list.
                if (check) {
                    planUpladList.add(bean);
                } else {
                    planUpladList.remove(bean);
                }
            }
        });
        viewBinding.uploadingRecyclerView.setAdapter(adapter);
        viewBinding.uploadingRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        viewBinding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        viewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once; initData shows its own loading dialog
                // while the reload runs.
                viewBinding.swipeRefreshLayout.setRefreshing(false);
                // Restarts paging from the first page before the data is loaded again.
                pageNo = 1;
                initData();


            }
        });
    }

    /**
     * 上传设备到云端
     *
     * @param dataBackupBean
     * @return whether the upload succeeded; the calling worker thread waits for its outcome
     */
    final boolean uploadDataBackup(DataBackupBean dataBackupBean) {

        // Without a master gateway, or with an empty gateway MAC, nothing is sent: a toast asks
        // for one, the loading dialog is hidden and false is returned.
        if (dataBackupBean.getMasterGatewayBean() == null || "".equals(dataBackupBean.getMasterGatewayBean().getDevice_mac())) {
            ToastUtils.showToast(_mActivity.getString(R.string.add_master_gateway));
            ThreadToolUtils.getInstance().runOnUiThread(() -> hideDeviceLoading());

            return false;
        }
        // Lets this worker thread wait until either cloud callback has run; isSuccess carries the
        // outcome back across threads.
        CountDownLatch finished = new CountDownLatch(1);
        AtomicBoolean isSuccess = new AtomicBoolean(false);
        HDLSubmitDataToCloudManager hdlScanDeveicesManager = new HDLSubmitDataToCloudManager(getApplicationContext());
        hdlScanDeveicesManager.completeDebugging(dataBackupBean, new ICompleteConfigCallback() {
            @Override
            public void onSuccess() {
                // The success work is posted to the UI thread, so the lists and the adapter are
                // only touched there.
                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ThreadToolUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String uploadtime = TimeUtils.millis2String(System.currentTimeMillis());
                                dataBackupBean.setUpload(true);
                                dataBackupBean.setUploadTime(uploadtime);
                                dataBackupBean.setUploaded(true);
                                hideDeviceLoading();
                                ToastUtils.getInstance().showSuccess(getString(R.string.data_upload_completed));

                                if (!cloudHomeIdList.contains(dataBackupBean.getHouseId())) {
                                    cloudHomeIdList.add(dataBackupBean.getHouseId());
                                }
                                localUploadedGroups.clear();
                                localNotUploadGroups.clear();
                                for (DataBackupBean bean : localGroups) {
                                    if (cloudHomeIdList.contains(bean.getHouseId())) {
                                        localUploadedGroups.add(bean);
                                    } else {
                                        localNotUploadGroups.add(bean);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // The flag is set before the count-down, so the waiting thread
                                // reads true once await returns.
                                isSuccess.set(true);
                                finished.countDown();

                            }
                        });

                    }
                });
            }

            @Override
            public void onFailure(HDLException HDLException) {
                // Failure releases the waiting thread at once with isSuccess still false; the
                // toast follows on the UI thread.
                finished.countDown();
                ThreadToolUtils.getInstance().runOnUiThread(() -> {
                    hideDeviceLoading();
                    ToastUtils.showToast(HDLException.getMsg());
                });
            }

            @Override
            public void onProgress(int percent) {
            }
        });
        try {
            // Blocks until a callback counts down. Because the success path counts down only from
            // a UI-thread Runnable, this method must not be called on the UI thread.
            finished.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // After an interrupt the value read here is whatever the flag held at that moment.
        return isSuccess.get();
    }

    private void getProjectList() {
        // Each full reload starts from page one with an empty project list.
        pageNo = 1;
        projectInfoBeanList.clear();
        List<String> debugStatus = new ArrayList<>();
        // These status values and the empty project type list are passed unchanged as filters to
        // both the project and the house requests.
        debugStatus.add("1");
        debugStatus.add("3");
        debugStatus.add("4");
        List<String> projectTypeList = new ArrayList<>();
        downloadProjectList(projectInfoBeanList, projectTypeList, debugStatus);

    }

    private void downloadProjectList(List<ProjectInfoBean> mData, List<String> projectTypeList, List<String> debugStatus) {
        // Requests pages of 50, using inputString as the keyword and the shared pageNo as the
        // page.
        HDLLinkPMProject.getInstance().getProjectListExcuse(projectTypeList, inputString, debugStatus, pageNo, 50, new IProjectInfoListCallBack() {
            @Override
            public void onSuccess(ProjectInfoListBean projectInfoListBean) {
                // A null page ends the chain quietly: no further request, no house loading and no
                // toast.
                if (projectInfoListBean != null) {
                    mData.addAll(projectInfoListBean.getList());
                    pageNo = pageNo + 1;
                    // Example: the first response reports pageNo 1 and totalPage 3, so pages 2 and
                    // 3 are fetched; after page 3, where 3 > 3 is false, the house lookup starts.
                    if (projectInfoListBean.getTotalPage() > projectInfoListBean.getPageNo()) {
                        downloadProjectList(mData, projectTypeList, debugStatus);
                    } else {
                        // Cloud results are cleared only once every project page has arrived, just
                        // before the per-project house requests start.
                        cloudGroups.clear();
                        cloudHomeIdList.clear();
                        for (ProjectInfoBean projectInfoBean : mData) {
                            // Each project's house paging is started from page one.
                            pageNo = 1;
                            getProjectHouse(projectInfoBean.getCommunityCode(), projectInfoBean.getCommunityName(), debugStatus);

                        }
                    }
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                ToastUtils.showToast(exception.getMsg());
            }
        });
    }

    private void getProjectHouse(String communityCode, String communityName, List<String> debugStatus) {
        HousePageRequestBean housePageRequestBean = new HousePageRequestBean();
        housePageRequestBean.setStatusList(debugStatus);
        housePageRequestBean.setPageNo(pageNo);
        housePageRequestBean.setPageSize(50);
        housePageRequestBean.setCommunityCode(communityCode);
        // Only houses linked to the signed-in user as debug user are requested.
        housePageRequestBean.setDebugUserId(HDLLinkPMUser.getInstance().getUser().getUserId());
        HDLLinkPMProject.getInstance().getProjecHouseListExecute(housePageRequestBean, new IProjectHouseListCallBack() {
            @Override
            public void onSuccess(ProjectHouseListBean projectHouseListBean) {
                // Raised before the list is scanned, so the next recursive call asks for the
                // following page.
                pageNo = pageNo + 1;
                for (int i = 0; i < projectHouseListBean.getList().size(); i++) {
                    ProjectHouseBean projectHouseBean = projectHouseListBean.getList().get(i);
                    // Houses without uploaded devices are left out; each one kept is recorded both
                    // as an id and as a cloud row marked uploaded, with the cloud's upload time.
                    if (projectHouseBean.isHasUploadDevice()) {
                        cloudHomeIdList.add(projectHouseBean.getHouseId());
                        DataBackupBean dataBackupBean = new DataBackupBean();
                        dataBackupBean.setHouseId(projectHouseListBean.getList().get(i).getHouseId());
                        dataBackupBean.setHouseName(projectHouseListBean.getList().get(i).getHouseName());
                        dataBackupBean.setCommunityName(communityName);
                        dataBackupBean.setUploadTime(projectHouseBean.getUploadDeviceTime());
                        dataBackupBean.setUpload(true);
                        cloudGroups.add(dataBackupBean);
                    }
                }
                // Keeps fetching pages of this community until the response's page number reaches
                // its total; after the last page initedCloud is set.
                if (projectHouseListBean.getTotalPage() > projectHouseListBean.getPageNo()) {
                    getProjectHouse(communityCode, communityName, debugStatus);
                } else {
                    initedCloud = true;
                }

            }

            @Override
            public void onFailure(HDLException exception) {
                ToastUtils.showToast(exception.getMsg());
            }

        });

    }


    private void loadCloudList() {
        getProjectList();
    }

    private void loadLocalList() {
        localGroups.clear();
        // Only homes saved for the current user are read.
        List<String> homeIdListByCurrentUser = HomeFileUtils.getHomeIdListByCurrentUser();
        for (String homeId : homeIdListByCurrentUser) {
            HomeDataEntity localHomeById = HomeDataEntity.getLocalHomeById(homeId);
            // Homes that are missing or have no gateways are not offered for upload.
            if (localHomeById == null || localHomeById.getGatewayList().size() == 0) {
                continue;
            }
            // Any exception while copying a home, for example from a null master gateway, is
            // logged and that home is left out while the rest are still read.
            try {
                DataBackupBean dataBackupBean = new DataBackupBean();
                dataBackupBean.setGatewayId(localHomeById.getMasterGatewayBean().getGatewayId());
                dataBackupBean.setHouseId(localHomeById.getHomeId());
                dataBackupBean.setHouseName(localHomeById.getHouseName());
                dataBackupBean.setCommunityName(localHomeById.getCommunityName());
                dataBackupBean.setmGatewayList(localHomeById.getGatewayList());
                dataBackupBean.setmLinkOidList(localHomeById.getLinkOidList());
                dataBackupBean.setHouseLayoutName(localHomeById.getHouseLayoutName());
                dataBackupBean.setmLinkFunctionList(localHomeById.getLinkFunctionList());
                dataBackupBean.setmRoomList(localHomeById.getRoomList());
                dataBackupBean.setmLinkSceneList(localHomeById.getLinkSceneList());
                dataBackupBean.setmLinkLogicList(localHomeById.getLinkLogicList());
                dataBackupBean.setmLinkSecurityList(localHomeById.getmLinkSecurityList());
                dataBackupBean.setSaveTime(localHomeById.getSaveTime());
                localGroups.add(dataBackupBean);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    private void checkStateAndShowView() {
        // Controls are enabled only outside edit mode, so the list cannot be reloaded or switched
        // while rows are being ticked.
        boolean isClick = !isEditing;
        if (isClick) {
            viewBinding.topMoreBtn.setText(getString(R.string.multip_operator));
            viewBinding.uploadDataLl.setVisibility(View.GONE);
        } else {
            viewBinding.topMoreBtn.setText(getString(R.string.cancel));
            viewBinding.uploadDataLl.setVisibility(View.VISIBLE);
            if (isShowUploaded) {
                // In the uploaded tab the bulk action is labelled as a re-upload.
                viewBinding.uploadDataBtn.setText(getString(R.string.re_upload_data));
            } else {
                viewBinding.uploadDataBtn.setText(getString(R.string.upload_data));
            }
        }
        viewBinding.searchLy.searchEt.setEnabled(isClick);
        viewBinding.notUploadLl.setEnabled(isClick);
        viewBinding.haveUploadedLl.setEnabled(isClick);
        viewBinding.swipeRefreshLayout.setEnabled(isClick);
        adapter.setIsEditing(isEditing);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Lets work already queued finish but accepts no new tasks once the activity is gone.
        workExecutor.shutdown();
        super.onDestroy();
    }
}
