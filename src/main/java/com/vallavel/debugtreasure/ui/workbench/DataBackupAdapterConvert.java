/*
 * Binds one data backup row in a list to its views and handles actions on the local and cloud
 * copies of a home's backup. Callers run the constructor, then initView to look up views, initData
 * to fill text and pick the local or cloud tab, and initEvent to attach click handlers. The row's
 * state is the bean's localIsExist and cloudIsExist flags: each action changes a flag and reruns
 * initData, and when both are false the row is removed through DataBackupActivity. Uploads send
 * the local home entity as JSON bytes, while downloads and local deletes share one file path under
 * the user files directory.
 */
package com.vallavel.debugtreasure.ui.workbench;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.project.gateway.GuideBindGatewayActivity;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.ui.workbench.bean.DataBackupBean;
import com.vallavel.debugtreasure.utils.DialogUtils;
import com.vallavel.debugtreasure.utils.HomeFileUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.debugtreasure.widget.SwipeLayout;
import com.vallavel.debugtreasure.widget.dialog.DialogBuilder;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.utils.HDLFileUtils;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;
import com.vallavel.linkpm.sdk.workbench.databackup.HDLPMDataBackup;
import com.vallavel.sdk.link.common.utils.ByteUtils;

public class DataBackupAdapterConvert {

    //上下结构控件
    SwipeLayout swipeLy;
    TextView homeNameTv;
    TextView projectNameTv;
    TextView timeTv;
    TextView localTv;
    TextView cloudTv;
    TextView localLookTv;//本地的查看
    TextView cloudDownloadTv;
    View moreLy;
    LinearLayout localLl;
    LinearLayout localDelLl;
    LinearLayout localUploadLl;
    LinearLayout localRecoveryLl;
    LinearLayout cloudLl;
    LinearLayout cloudDelLl;
    LinearLayout cloudDownloadLl;

    /**
     * Set once by the constructor; the context is cast to Activity, BaseActivity and
     * DataBackupActivity in different handlers, so it must be an instance of all three or those
     * handlers throw ClassCastException.
     */
    BaseViewHolder baseViewHolder;
    DataBackupBean dataBackupBean;
    Context context;

    public DataBackupAdapterConvert(BaseViewHolder baseViewHolder, DataBackupBean dataBackupBean, Context context) {
        this.baseViewHolder = baseViewHolder;
        this.dataBackupBean = dataBackupBean;
        this.context = context;
    }

    /**
     * Must run before initData and initEvent, which use these view fields without null checks.
     */
    public void initView() {
        swipeLy = baseViewHolder.getView(R.id.swipe_ly);
        homeNameTv = baseViewHolder.getView(R.id.home_name_tv);
        projectNameTv = baseViewHolder.getView(R.id.project_name_tv);
        timeTv = baseViewHolder.getView(R.id.time_tv);
        localTv = baseViewHolder.getView(R.id.local_tv);
        cloudTv = baseViewHolder.getView(R.id.cloud_tv);
        localLookTv = baseViewHolder.getView(R.id.local_look_tv);
        cloudDownloadTv = baseViewHolder.getView(R.id.cloud_download2_tv);
        moreLy = baseViewHolder.getView(R.id.more_ly);
        localLl = baseViewHolder.getView(R.id.local_ll);
        // The delete, upload, recovery and download buttons are looked up inside the more_ly
        // container rather than the whole row, so they must be its descendants in the layout.
        localDelLl = moreLy.findViewById(R.id.local_del_ll);
        localUploadLl = moreLy.findViewById(R.id.local_upload_ll);
        localRecoveryLl = moreLy.findViewById(R.id.local_recovery_ll);
        cloudLl = baseViewHolder.getView(R.id.cloud_ll);
        cloudDelLl = moreLy.findViewById(R.id.cloud_del_ll);
        cloudDownloadLl = moreLy.findViewById(R.id.cloud_download_ll);
    }

    public void initData() {
        homeNameTv.setText(dataBackupBean.getHouseName());
        projectNameTv.setText(dataBackupBean.getCommunityName());
        timeTv.setText(dataBackupBean.getDateTime());
        // Both tabs are hidden first so that rerunning initData after a flag is cleared hides that
        // tab again.
        cloudTv.setVisibility(View.INVISIBLE);
        localTv.setVisibility(View.INVISIBLE);
        // Cloud is selected before local, so when both copies exist the local tab ends up
        // selected. If neither exists, no tab is selected and the panels are left as they were.
        if (dataBackupBean.isCloudIsExist()) {
            cloudTv.setVisibility(View.VISIBLE);
            selectLocalOrCloud(cloudTv);
        }
        if (dataBackupBean.isLocalIsExist()) {
            localTv.setVisibility(View.VISIBLE);
            selectLocalOrCloud(localTv);
        }
    }

    /**
     * The swipe menu actions close the swipe layout after starting their work, since the work
     * itself runs through dialogs or async callbacks.
     */
    public void initEvent() {
        localTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLocalOrCloud(v);
                swipeLy.close();
            }
        });
        localDelLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delLocal();
                swipeLy.close();
            }
        });
        localRecoveryLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localRecoveryLl();
                swipeLy.close();
            }
        });
        localUploadLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
                swipeLy.close();
            }
        });
        localLookTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startHomeDetailsActivity();
            }
        });
        cloudDownloadLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
                swipeLy.close();
            }
        });
        cloudDownloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
        cloudTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLocalOrCloud(v);
            }
        });
        cloudDelLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delCloud();
                swipeLy.close();
            }
        });

    }

    /**
     * Looks the home up in local storage by house id and returns quietly if it is not found. It
     * stores the home as the manager's current home before starting the next screen. A home with
     * at least one gateway opens the details screen, and one with none opens the gateway binding
     * guide.
     */
    private void startHomeDetailsActivity() {
        HomeDataEntity home = HomeDataEntity.getLocalHomeById(dataBackupBean.getHouseId());
        if (home == null) {
            return;
        }
        HDLHomeDataManager.getInstance().setCurrentHome(home);
        if (home.getGatewayList().size() > 0) {
            Intent intent = new Intent(context, HomeDetailsActivity.class);
            ((Activity) context).startActivity(intent);
        } else {
            Intent intent = new Intent(context, GuideBindGatewayActivity.class);
            ((Activity) context).startActivity(intent);
        }
    }

    //上传系统备份文件
    private void upload() {
        // Uploading needs the locally stored home, so nothing happens, not even the loading
        // dialog, when it cannot be found.
        HomeDataEntity home = HomeDataEntity.getLocalHomeById(dataBackupBean.getHouseId());
        if (home == null) {
            return;
        }
        ((BaseActivity) context).showDeviceLoading(context.getString(R.string.databackup_local_upload_ing));
        // The whole home entity is serialized with the shared Gson instance and turned into bytes,
        // which become the uploaded backup body.
        String local = HDLGsonUtils.getGson().toJson(home);
        byte[] data = ByteUtils.stringToBytes(local);
        HDLPMDataBackup.getInstance().databackupUpload(dataBackupBean.getHouseId(), data, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                ((BaseActivity) context).hideDeviceLoading();
                ToastUtils.getInstance().showSuccess(R.string.databackup_local_upload_success);
                // The local copy still exists, so after this flag is set initData shows both tabs
                // and reselects local.
                dataBackupBean.setCloudIsExist(true);
                initData();
            }

            @Override
            public void onFailure(HDLException e) {
                ((BaseActivity) context).hideDeviceLoading();
                ToastUtils.getInstance().showFailed(R.string.databackup_local_upload_fail);
            }
        });
    }

    //从云下载系统备份文件
    private void download() {
        // This path must match the one built in delLocal. With house id 42, the file is HOME_42 in
        // folder 42, giving userFilesPath + "42/HOME_42". The format adds no separator after the
        // user files path.
        String fileName = "HOME_" + dataBackupBean.getHouseId();
        String savePath = String.format("%s%s/%s", HomeFileUtils.getUserFilesPath(), dataBackupBean.getHouseId(), fileName);
        ((BaseActivity) context).showDeviceLoading(context.getString(R.string.databackup_cloud_download_ing));
        HDLPMDataBackup.getInstance().databackDownload(dataBackupBean.getHouseId(), savePath, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                ((BaseActivity) context).hideDeviceLoading();
                ToastUtils.getInstance().showSuccess(R.string.databackup_cloud_download_success);
                // Setting the local flag makes initData show the local tab and select it, since
                // local is applied last.
                dataBackupBean.setLocalIsExist(true);
                initData();
            }

            @Override
            public void onFailure(HDLException e) {
                ((BaseActivity) context).hideDeviceLoading();
                ToastUtils.getInstance().showFailed(R.string.databackup_cloud_download_fail);
            }
        });
    }

    /**
     * Deletion runs only on confirm; cancel does nothing. After the file is deleted, the local
     * flag is cleared and the row is redrawn. If no cloud copy remains either, the row is removed
     * from the list.
     */
    private void delLocal() {
        DialogUtils.showConfirmDialog(context, R.string.databackup_local_del, R.string.databackup_local_del_msg, new DialogBuilder.OnDialogClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
                // Rebuilds the same path as download so the file it wrote is the one deleted.
                String fileName = "HOME_" + dataBackupBean.getHouseId();
                String savePath = String.format("%s%s/%s", HomeFileUtils.getUserFilesPath(), dataBackupBean.getHouseId(), fileName);
                HDLFileUtils.delete(savePath);
                ToastUtils.getInstance().showSuccess(R.string.databackup_local_del_success);
                dataBackupBean.setLocalIsExist(false);
                initData();
                if (!dataBackupBean.isLocalIsExist() && !dataBackupBean.isCloudIsExist()) {
                    ((DataBackupActivity) context).removeDataBackup(dataBackupBean);
                }
            }
        });
    }


    /**
     * Restoring depends on the bean's debug status. "Delivered" and "WAIT_DELIVERED" each show an
     * alert with its own message whose buttons only dismiss it. Any other status, including null,
     * since equals is called on the literal, goes on to gotoRecovery.
     */
    private void localRecoveryLl() {
        if ("Delivered".equals(dataBackupBean.getDebugStatus())) {
            //已经交付 ，提示不允许还原系统文件
            DialogUtils.showAlterDialog(context, R.string.databackup_local_recovery_title,
                    R.string.databackup_local_recovery_content_finish,
                    R.string.databackup_local_recovery_know,
                    new DialogBuilder.OnDialogClickListener() {
                        @Override
                        public void onCancelClick() {

                        }

                        @Override
                        public void onConfirmClick() {

                        }
                    });
        } else if ("WAIT_DELIVERED".equals(dataBackupBean.getDebugStatus())) {
            //等待交付 ，提示不允许还原系统文件
            DialogUtils.showAlterDialog(context, R.string.databackup_local_recovery_title,
                    R.string.databackup_local_recovery_content_deliver,
                    R.string.databackup_local_recovery_know,
                    new DialogBuilder.OnDialogClickListener() {
                        @Override
                        public void onCancelClick() {

                        }

                        @Override
                        public void onConfirmClick() {

                        }
                    });
        } else {
            gotoRecovery();
        }

    }

    /**
     * The cloud delete request is sent only after confirmation, with a loading dialog hidden in
     * both callbacks. On success the cloud flag is cleared and the row is redrawn. The row is
     * removed when no local copy remains.
     */
    private void delCloud() {
        DialogUtils.showConfirmDialog(context, R.string.databackup_cloud_del, R.string.databackup_cloud_del_msg, new DialogBuilder.OnDialogClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
                ((BaseActivity) context).showDeviceLoading(context.getString(R.string.databackup_cloud_del_ing));
                HDLPMDataBackup.getInstance().databackDel(dataBackupBean.getHouseId(), new IDefaultCallBack() {
                    @Override
                    public void onSuccess() {
                        ((BaseActivity) context).hideDeviceLoading();
                        ToastUtils.getInstance().showSuccess(R.string.databackup_cloud_del_success);
                        dataBackupBean.setCloudIsExist(false);
                        initData();
                        if (!dataBackupBean.isLocalIsExist() && !dataBackupBean.isCloudIsExist()) {
                            ((DataBackupActivity) context).removeDataBackup(dataBackupBean);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        ((BaseActivity) context).hideDeviceLoading();
                        ToastUtils.getInstance().showFailed(R.string.databackup_cloud_del_fail);
                    }
                });
            }
        });
    }

    /**
     * Views are matched by identity against the two tabs, and any other view changes nothing. The
     * selected tab shows its own panel and action text, hides the other's, and gets the
     * highlighted background.
     */
    void selectLocalOrCloud(View view) {
        if (localTv == view) {
            localLl.setVisibility(View.VISIBLE);
            cloudLl.setVisibility(View.GONE);
            localLookTv.setVisibility(View.VISIBLE);
            cloudDownloadTv.setVisibility(View.GONE);
            localTv.setBackgroundResource(R.drawable.radius_4dp_26aec3);
            cloudTv.setBackgroundResource(R.drawable.radius_4dp_grey);
            // Context.getColor exists only from API 23, so on older devices only the backgrounds
            // change and the text colors stay as they were.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                localTv.setTextColor(context.getColor(R.color.main_cyan_color));
                cloudTv.setTextColor(context.getColor(R.color.black_40));
            }
        } else if (cloudTv == view) {
            localLl.setVisibility(View.GONE);
            cloudLl.setVisibility(View.VISIBLE);
            localLookTv.setVisibility(View.GONE);
            cloudDownloadTv.setVisibility(View.VISIBLE);
            localTv.setBackgroundResource(R.drawable.radius_4dp_grey);
            cloudTv.setBackgroundResource(R.drawable.radius_4dp_26aec3);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                localTv.setTextColor(context.getColor(R.color.black_40));
                cloudTv.setTextColor(context.getColor(R.color.main_cyan_color));
            }
        }
    }

    void gotoRecovery() {

    }
}
