/*
 * Shows the version list of one gateway driver and lets the user download or delete each version's
 * package locally. On start it loads the locally recorded versions for the driver id passed in the
 * intent, drops records whose version code has no matching stored name, saves the pruned list,
 * then requests the remote version list. A remote entry's exit flag is set when its version code
 * appears in the local record, and the adapter shows the download or the delete button from that
 * flag. Download and delete both change listFromFile, save it through the current home, and
 * recompute every row's flag before resetting the adapter list.
 */
package com.vallavel.debugtreasure.ui.workbench.gateway.gatewaydrive;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityGateWayDriverDetailBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.debugtreasure.widget.dialog.MsgOptionDialog;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.project.HDLLinkPMProject;
import com.vallavel.linkpm.sdk.project.bean.DriveDetailBean;
import com.vallavel.linkpm.sdk.project.bean.DriveDetailListBean;
import com.vallavel.linkpm.sdk.project.callback.DriverDetailListCallBack;
import com.vallavel.linkpm.sdk.project.callback.DriverDownLoadCallBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

public class GateWayDriverDetailListActivity extends BaseActivity {

    private ActivityGateWayDriverDetailBinding viewBinding;
    private GateWayDriverDetailListAdapter gateWayDriverDetailListAdapter;
    private String driverId;
    private String typeName;
    /**
     * Local record of downloaded versions for driverId; it decides each row's exit flag and is
     * saved again after every change.
     */
    private List<DriveDetailBean> listFromFile = new ArrayList<>();
    private List<String> listDriverName = new ArrayList<>();
    private MsgOptionDialog mDialog;
    /**
     * Version code of the row whose delete was tapped; the dialog's confirm callback reads it, so
     * it must be set before the dialog is shown.
     */
    private String mDriverVersionCode = "";

    @Override
    public Object getContentView() {
        viewBinding = ActivityGateWayDriverDetailBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Both extras are put by the type list screen when one of its rows is tapped.
        driverId = getIntent().getStringExtra("driverId");
        typeName = getIntent().getStringExtra("typeName");
        listFromFile = HDLHomeDataManager.getInstance().getCurrentHome().getUserDriver(driverId);
        listDriverName = HDLHomeDataManager.getInstance().getCurrentHome().driver_ReadNameFromFile(driverId);
        // Removes only the first name equal to "driverList", so that name is not matched as a
        // version code below.
        for (int i = 0; i < listDriverName.size(); i++) {
            if (listDriverName.get(i).equals("driverList")) {
                listDriverName.remove(i);
                break;
            }
        }

        // Keeps only records whose version code equals one of the stored names, stepping by index
        // with i-- after each removal. Example: records 1.0, 2.0, 3.0 with names 1.0, 3.0 leave
        // 1.0 and 3.0, and 2.0 is dropped.
        for (int i = 0; i < listFromFile.size(); i++) {
            boolean existsInListDriver = false;
            for (int j = 0; j < listDriverName.size(); j++) {
                if (listFromFile.get(i).getDriverVersionCode().equals(listDriverName.get(j))) {
                    existsInListDriver = true;
                    break;
                }
            }
            if (!existsInListDriver) {
                // 如果元素不在 listDriverName 中，删除 listFromFile 中对应的元素
                listFromFile.remove(i);
                i--; // 移除元素后需要重新检查该索引处的元素
            }
        }

        // Saves the pruned record before any network call, so the stored list agrees with the
        // names read above.
        HDLHomeDataManager.getInstance().getCurrentHome().saveUserDriver(driverId, listFromFile);
        // Must run after listFromFile is pruned, because it starts getVersionList, whose callback
        // marks rows from that list.
        iniView();
        //删除确认弹窗
        mDialog = new MsgOptionDialog(_mActivity, new MsgOptionDialog.ClickListener() {
            @Override
            public void onConfirm() {
                deleteDriver(mDriverVersionCode);
            }

            @Override
            public void onCancel() {

            }
        });
        // Title and text are set once, and the same dialog is reused for every delete.
        mDialog.initView(getString(R.string.gateway_driver_delete_title),getString(R.string.gateway_driver_delete_desc));
    }

    private void iniView() {
        viewBinding.roomNameTv.setText(typeName);
        viewBinding.backLl.setOnClickListener(v -> finish());
        viewBinding.driverRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        gateWayDriverDetailListAdapter = new GateWayDriverDetailListAdapter();
        viewBinding.driverRv.setAdapter(gateWayDriverDetailListAdapter);
        // The request is asynchronous, so the list stays empty until onSuccess fills it.
        getVersionList(driverId);
        gateWayDriverDetailListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                // Only these two ids are registered as child click views in the adapter's
                // constructor.
                if (id == R.id.download_tv) {
                    // The loading state stays on until SaveZipFile or the download failure
                    // callback hides it.
                    showLoading();
                    //根据版本号和驱动id下载驱动包
                    downDriver(gateWayDriverDetailListAdapter.getData().get(position).getDriverVersionCode(), gateWayDriverDetailListAdapter.getData().get(position).getDriverFileUrl(), position);
                } else if (id == R.id.delete_tv) {
                    //根据版本号删除本地驱动文件
                    mDriverVersionCode = gateWayDriverDetailListAdapter.getData().get(position).getDriverVersionCode();
                    // Deletion runs only from the dialog's onConfirm, using the version code
                    // captured just above.
                    mDialog.show();
                }
            }
        });
    }

    /**
     * 删除指定版本号的驱动文件
     */
    private void deleteDriver(String versionCode) {
        //遍历listFromFile，删除其中与version相匹配的驱动版本，最后再保存listFromFile到缓存中
        Iterator<DriveDetailBean> iterator = listFromFile.iterator();
        // Iterator.remove drops every record with the given version code, not only the first,
        // without skipping elements.
        while (iterator.hasNext()) {
            DriveDetailBean bean = iterator.next();
            if (bean.getDriverVersionCode().equals(versionCode)) {
                iterator.remove();
            }
        }

        showLoading();
        //保存修改好本地驱动版本列表listFromFile
        HDLHomeDataManager.getInstance().getCurrentHome().saveUserDriver(driverId, listFromFile);
        //删除指定版本号驱动文件
        HDLHomeDataManager.getInstance().getCurrentHome().deleteUserDriver(driverId, versionCode);
        //通知列表更新适配器
        hideLoading();
        // Recomputes the exit flag of every row from the updated record, so a row is marked only
        // if its version code is still in listFromFile. The adapter's own data list is edited in
        // place and then handed back to setList to redraw.
        List<DriveDetailBean> list = gateWayDriverDetailListAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setExit(false);
            for (int j = 0; j < listFromFile.size(); j++) {
                if (listFromFile.get(j).getDriverVersionCode().equals(list.get(i).getDriverVersionCode())) {
                    list.get(i).setExit(true);
                    break;
                }
            }
        }
        gateWayDriverDetailListAdapter.setList(list);
    }

    /**
     * 根据版本号和驱动id,下载网关驱动包
     *
     * @param driverVersionCode the driver version code
     * @param driverFileUrl     the driver file url
     * @param position          the position
     */
    private void downDriver(String driverVersionCode, String driverFileUrl, int position) {
        // The callback hands over the raw response body for SaveZipFile to store; on failure it
        // clears the loading state and shows the SDK's message.
        HDLLinkPMProject.getInstance().downLoadDriver(driverFileUrl, new DriverDownLoadCallBack() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                SaveZipFile(responseBody, driverId, driverVersionCode, position);
            }

            @Override
            public void onFailure(HDLException exception) {
                hideLoading();
                ToastUtils.showToast(exception.getMsg());
            }
        });
    }

    /**
     * 将下载的zip包文件保存到本地
     */
    private void SaveZipFile(ResponseBody responseBody, String driverId, String versionCode, int position) {
        //将下载的zip包文件保存到本地
        HDLHomeDataManager.getInstance().getCurrentHome().downLoadUserDriver(responseBody, driverId, versionCode);
        //并在本地存一份文件信息，记录所有保存进来过的上云驱动版本号
        listFromFile.add(gateWayDriverDetailListAdapter.getData().get(position));
        //保存修改好的驱动缓存列表，以便于本地记录当前保存进来过的驱动列表（version和以上内容）
        HDLHomeDataManager.getInstance().getCurrentHome().saveUserDriver(this.driverId, listFromFile);

        // Same flag recomputation as deleteDriver. listFromFile now holds the adapter's own bean
        // for this row, so the row switches from download to delete.
        List<DriveDetailBean> list = gateWayDriverDetailListAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setExit(false);
            for (int j = 0; j < listFromFile.size(); j++) {
                if (listFromFile.get(j).getDriverVersionCode().equals(list.get(i).getDriverVersionCode())) {
                    list.get(i).setExit(true);
                    break;
                }
            }
        }
        gateWayDriverDetailListAdapter.setList(list);
        hideLoading();
    }

    /**
     * 获取驱动版本列表
     *
     * @param driverId 驱动id
     */
    private void getVersionList(String driverId) {
        HDLLinkPMProject.getInstance().getVersionList(driverId, new DriverDetailListCallBack() {
            @Override
            public void onSuccess(DriveDetailListBean driveDetailListBean) {
                // Each remote version gets exit true only if a local record has an equal version
                // code. Example: remote 1.0 and 1.1 with local 1.1 show download for 1.0 and
                // delete for 1.1.
                for (int i = 0; i < driveDetailListBean.getList().size(); i++) {
                    driveDetailListBean.getList().get(i).setExit(false);
                    for (int j = 0; j < listFromFile.size(); j++) {
                        if (listFromFile.get(j).getDriverVersionCode().equals(driveDetailListBean.getList().get(i).getDriverVersionCode())) {
                            driveDetailListBean.getList().get(i).setExit(true);
                            break;
                        }
                    }
                }
                gateWayDriverDetailListAdapter.setList(driveDetailListBean.getList());
            }

            @Override
            public void onFailure(HDLException exception) {
                // On failure the list is left unfilled; no loading state was started for this
                // request.
                ToastUtils.showToast(exception.getMsg());
            }
        });
    }
}
