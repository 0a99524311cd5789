/*
 * Lists home data backups by merging the homes saved on the device for the current user with the
 * user's cloud backups, one entry per house id. getDatabackupList runs when the screen opens and
 * on each pull-to-refresh. It rebuilds the local entries and shows them at once, then requests the
 * first cloud page and merges those results into the same entries. removeDataBackup is public so
 * that other code can drop a single entry from the shown list.
 */
package com.vallavel.debugtreasure.ui.workbench;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityDatabackupBinding;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.ui.workbench.adapter.DataBackupDetailsAdapter;
import com.vallavel.debugtreasure.ui.workbench.bean.DataBackupBean;
import com.vallavel.debugtreasure.utils.HomeFileUtils;
import com.vallavel.debugtreasure.utils.TimeUtils;
import com.vallavel.linkpm.sdk.core.bean.PageInfoListBean;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.workbench.databackup.HDLPMDataBackup;
import com.vallavel.linkpm.sdk.workbench.databackup.bean.BackupListBean;

import java.util.ArrayList;
import java.util.List;

public class DataBackupActivity extends BaseActivity {

    private static final String TAG = "DataBackupActivity";

    private ActivityDatabackupBinding viewBinding;

    @Override
    public Object getContentView() {
        viewBinding = ActivityDatabackupBinding.inflate(getLayoutInflater());
        viewBinding.topBarView.topTitleTv.setText(getString(R.string.data_backup));
        return viewBinding.getRoot();
    }

    /**
     * Reset to 1 on every load and incremented after a cloud page arrives; only page 1 is
     * requested in this code.
     */
    private int pageNo = 1;
    private int pageSize = 30;

    /**
     * Shared by the local pass and the cloud merge, and handed to the adapter after each pass.
     */
    private List<DataBackupBean> dataBackupBeanList = new ArrayList<>();

    private DataBackupDetailsAdapter dataBackupDetailsAdapter;

    @Override
    public void onBindView(Bundle savedInstanceState) {

        viewBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Pull-to-refresh reruns the whole load. Both network callbacks stop the refresh spinner.
        viewBinding.swipeLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDatabackupList();
            }
        });


        dataBackupDetailsAdapter = new DataBackupDetailsAdapter(_mActivity, dataBackupBeanList);
        viewBinding.backListRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        viewBinding.backListRv.setAdapter(dataBackupDetailsAdapter);
        getDatabackupList();
    }

    public void removeDataBackup(DataBackupBean dataBackupBean) {
        // The adapter is first pointed at an empty list so that the following setList receives a
        // list different from the one it currently holds.
        dataBackupDetailsAdapter.setNewInstance(new ArrayList<>());
        dataBackupBeanList.remove(dataBackupBean);
        dataBackupDetailsAdapter.setList(dataBackupBeanList);
    }

    private void getDatabackupList() {
        dataBackupBeanList.clear();
        pageNo = 1;
        // The local pass adds one entry for each home id that has a saved file for the current
        // user. Ids whose entity cannot be loaded are skipped, and the date shown is today's date.
        List<String> fileList = HomeFileUtils.getHomeIdListByCurrentUser();
        for (String s : fileList) {
            HomeDataEntity homeDataEntity = HomeDataEntity.getLocalHomeById(s);
            if (homeDataEntity == null) continue;
            dataBackupBeanList.add(new DataBackupBean() {{
                setHouseId(homeDataEntity.getHomeId());
                setHouseName(homeDataEntity.getHouseName());
                setCommunityName(homeDataEntity.getCommunityName());
                setHouseLayoutName(homeDataEntity.getHouseLayoutName());
                setDateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"));
                setLocalIsExist(true);
                setDebugStatus(homeDataEntity.getDebugStatus());
            }});
        }
        // Local entries are shown before the cloud request returns.
        dataBackupDetailsAdapter.setList(dataBackupBeanList);
        HDLPMDataBackup.getInstance().databackList(HomeFileUtils.getUserId(), pageNo, pageSize, new IResponseCallBack<PageInfoListBean<BackupListBean>>() {
            @Override
            public void onSuccess(PageInfoListBean<BackupListBean> pageInfoListBean) {
                viewBinding.swipeLy.setRefreshing(false);
                // A null page leaves the list holding only the local entries.
                if (pageInfoListBean == null) return;
                for (BackupListBean backupListBean : pageInfoListBean.getList()) {
                    DataBackupBean dataBackupBean = null;
                    // Looks for an existing entry with the same house id. If one is found, it
                    // keeps its local flag and gains the cloud flag; otherwise a new cloud-only
                    // entry is appended.
                    for (DataBackupBean dataBackupBean1 : dataBackupBeanList) {
                        if (dataBackupBean1.getHouseId().equals(backupListBean.getHouseId())) {
                            dataBackupBean = dataBackupBean1;
                            break;
                        }
                    }
                    if (dataBackupBean == null) {
                        dataBackupBean = new DataBackupBean();
                        dataBackupBeanList.add(dataBackupBean);
                    }
                    dataBackupBean.setHouseId(backupListBean.getHouseId() + "");
                    // Cloud values overwrite the local ones, so a matched entry's date becomes the
                    // cloud backup time.
                    dataBackupBean.setDateTime(TimeUtils.millis2String(backupListBean.getBackupTime(), "yyyy-MM-dd"));
                    dataBackupBean.setHouseName(backupListBean.getHouseName());
                    dataBackupBean.setCommunityName(backupListBean.getCommunityName());
                    dataBackupBean.setHouseLayoutName(backupListBean.getHouseLayoutName());
                    dataBackupBean.setCloudIsExist(true);
                    dataBackupBean.setDebugStatus(backupListBean.getDebugStatus());
                }
                dataBackupDetailsAdapter.setList(dataBackupBeanList);
                pageNo++;
                // A page shorter than pageSize is taken to be the last one. For example, 12 items
                // call loadMoreEnd, while exactly 30 call loadMoreComplete.
                if (pageInfoListBean.getList().size() < pageSize)
                    dataBackupDetailsAdapter.getLoadMoreModule().loadMoreEnd();
                else
                    dataBackupDetailsAdapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onFailure(HDLException hdlException) {
                // A failure only stops the spinner, and the local entries stay on screen.
                viewBinding.swipeLy.setRefreshing(false);
            }
        });
    }

}
