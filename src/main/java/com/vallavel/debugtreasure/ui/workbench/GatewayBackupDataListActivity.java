/*
 * Lists a cloud gateway's restorable backups in two RecyclerViews, one for regular backup records
 * and one for a debug backup, and lets the user restore the gateway from either. onBindView reads
 * the CloudGatewayBean passed under the "cloudGateway" extra and wires each list to an adapter
 * built on a field list. It then fetches both lists through HDLPMDataBackup. Tapping an item's
 * restore control stores that row in currentlySelectedGateway, asks for confirmation and sends the
 * recover request. On success a DialogProgress follows the restore; on failure an error dialog
 * shows the SDK message and code.
 */
package com.vallavel.debugtreasure.ui.workbench;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityGatewayBackupDataListBinding;
import com.vallavel.debugtreasure.ui.personal.BoxType;
import com.vallavel.debugtreasure.ui.personal.common.CommonMethodLogic;
import com.vallavel.debugtreasure.ui.personal.dialog.DialogCustom;
import com.vallavel.debugtreasure.ui.personal.dialog.DialogProgress;
import com.vallavel.debugtreasure.ui.workbench.adapter.DebugBackupDataAdapter;
import com.vallavel.debugtreasure.ui.workbench.adapter.GatewayBackupDataAdapter;
import com.vallavel.debugtreasure.ui.workbench.bean.CloudGatewayBean;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.workbench.databackup.HDLPMDataBackup;
import com.vallavel.linkpm.sdk.workbench.databackup.bean.GatewayBackupBean;

import java.util.ArrayList;
import java.util.List;

public class GatewayBackupDataListActivity extends BaseActivity {
    private ActivityGatewayBackupDataListBinding viewBinding;

    /**
     * The adapters are constructed with these same list objects, and the fetch callbacks clear and
     * fill them in place before notifying the adapters.
     */
    private List<GatewayBackupBean> GatewayBackupBeanList = null;
    private List<GatewayBackupBean> DebugBackupBeanList = null;

    private GatewayBackupDataAdapter gatewayBackupDataAdapter;
    private DebugBackupDataAdapter debugBackupDataAdapter;

    /**
     * Stays null when the extra is missing, in which case initData returns before any request is
     * made.
     */
    private CloudGatewayBean cloudGateway = null;

    /**
     * Set by either adapter's click listener just before the confirmation dialog. The recover
     * request, its retry and both queue-for-later calls read its record id.
     */
    private GatewayBackupBean currentlySelectedGateway = null;

    @Override
    public Object getContentView() {
        viewBinding = ActivityGatewayBackupDataListBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {

        GatewayBackupBeanList = new ArrayList<>();
        DebugBackupBeanList = new ArrayList<>();

        initTopBarView();

        // If the extra is absent, both lists stay empty, so no row can be tapped to reach the code
        // that dereferences this field.
        cloudGateway = (CloudGatewayBean) getIntent().getSerializableExtra("cloudGateway");


        // Both adapters must exist before initData runs, because the fetch callbacks notify them.
        gatewayBackupDataAdapter = new GatewayBackupDataAdapter(GatewayBackupBeanList);
        viewBinding.gatewayRecoveryVersionListRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        viewBinding.gatewayRecoveryVersionListRv.setAdapter(gatewayBackupDataAdapter);

        debugBackupDataAdapter = new DebugBackupDataAdapter(DebugBackupBeanList);
        viewBinding.gatewayRecoveryDebugListRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        viewBinding.gatewayRecoveryDebugListRv.setAdapter(debugBackupDataAdapter);

        initData();
        initListener();
    }

    private void initTopBarView() {
        viewBinding.topGatewayRecoveryVersionView.topTitleTv.setText(getString(R.string.gateway_version_recovery));
        viewBinding.topGatewayRecoveryVersionView.topBackBtn.setOnClickListener((v) -> finish());
    }

    private void initListener() {
        gatewayBackupDataAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Both item layouts use the same child id for the restore control, so one id check
            // serves each list.
            if (view.getId() == R.id.gateway_backup_heal_instantly_tv) {
                // position indexes the list this adapter was built from; for example, tapping row
                // 2 of the version list picks GatewayBackupBeanList.get(2).
                currentlySelectedGateway = GatewayBackupBeanList.get(position);
                NotifyGatewayToReplyBackupData();
            }
        });

        debugBackupDataAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.gateway_backup_heal_instantly_tv) {
                currentlySelectedGateway = DebugBackupBeanList.get(position);
                NotifyGatewayToReplyBackupData();
            }
        });

    }

    private void NotifyGatewayToReplyBackupData() {
        DialogCustom dialogCustom = new DialogCustom(_mActivity, BoxType.ConfirmCancelBox);

        // The record's create time is formatted twice by the shared helper, once as a date and
        // once as a time of day.
        String date = CommonMethodLogic.getInstance().getDateStr(currentlySelectedGateway.getCreateTime(), _mActivity);
        String time = CommonMethodLogic.getInstance().getTime(currentlySelectedGateway.getCreateTime(), _mActivity);
        String resource = getResources().getString(R.string.data_recovery_time);

        // The resource string carries "{0}" and "{1}" placeholders, which are replaced by the date
        // and the time through plain text replacement.
        String contextStr = resource.replace("{0}", date).replace("{1}", time);

        dialogCustom.setTitle(getResources().getString(R.string.determining_the_restored_data));
        dialogCustom.setContent(contextStr);
        dialogCustom.setConfirm(getString(R.string.confirm_back));
        dialogCustom.show();
        // Confirm dismisses the dialog before sending the recover request, cancel only closes it,
        // and the right-icon callback does nothing.
        dialogCustom.setOnClickBottomListener(new DialogCustom.OnClickBottomListener() {
            @Override
            public void onConfirmClick() {
                dialogCustom.dismiss();
                sendGatewayBackupRecover();
            }

            @Override
            public void onCancelClick() {
                dialogCustom.dismiss();
            }

            @Override
            public void onCancelRightIconClick() {

            }
        });
    }

    private void initData() {
        if (cloudGateway == null)
            return;

        getGatewayBackupDataList();
        getDebugGatewayBackupDataList();
    }

    private void getGatewayBackupDataList() {
        // Clearing first means a repeated call refills the list instead of appending duplicate
        // rows.
        GatewayBackupBeanList.clear();
        HDLPMDataBackup.getInstance().getGatewayBackupDataList(cloudGateway.getHomeId(),
                cloudGateway.getGatewayId(), new IResponseCallBack<List<GatewayBackupBean>>() {
                    @Override
                    public void onSuccess(List<GatewayBackupBean> data) {

                        // A null or empty response adds nothing, and the notify below then reports
                        // a range of zero items.
                        if (data != null && data.size() > 0)
                            GatewayBackupBeanList.addAll(data);


                        // Reports every row as inserted starting at position 0; for example, a
                        // response of 4 records notifies positions 0 to 3.
                        gatewayBackupDataAdapter.notifyItemRangeInserted(0, GatewayBackupBeanList.size());
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        // A failure only shows a short toast of the message followed by the code
                        // in parentheses, and the list stays empty.
                        Toast.makeText(_mActivity, e.getMsg() + "(" + e.getCode() + ")", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getDebugGatewayBackupDataList() {
        DebugBackupBeanList.clear();
        HDLPMDataBackup.getInstance().getDebugGatewayBackupDataList(cloudGateway.getHomeId(),
                cloudGateway.getGatewayId(), new IResponseCallBack<GatewayBackupBean>() {
                    @Override
                    public void onSuccess(GatewayBackupBean gatewayBackupBean) {

                        // The debug source returns a single backup, so this list holds at most one
                        // row.
                        if (gatewayBackupBean != null)
                            DebugBackupBeanList.add(gatewayBackupBean);


                        // The notified range is 1 when a backup came back and 0 when the response
                        // was null.
                        debugBackupDataAdapter.notifyItemRangeInserted(0, DebugBackupBeanList.size());
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        Toast.makeText(_mActivity, e.getMsg() + "(" + e.getCode() + ")", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void sendGatewayBackupRecover() {
        // Sends the home id, the gateway id and the chosen record's id. Success opens the progress
        // dialog and failure opens the error dialog.
        HDLPMDataBackup.getInstance().getGatewayBackupRecover(
                cloudGateway.getHomeId(),
                cloudGateway.getGatewayId(),
                currentlySelectedGateway.getRecordId(), new IResponseCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        showDialogProgress();
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        failDialog(e);
                    }
                });
    }

    private void showDialogProgress() {
        // Progress dialog in restore mode. Its buttons decide whether to leave the screen, resend
        // the request or queue the restore for later.
        DialogProgress dialogProgress = new DialogProgress(_mActivity, DialogProgress.Command.restore);
        dialogProgress.show();
        dialogProgress.setTitleCustom(getString(R.string.data_recovery));
        dialogProgress.setOnClickBottomListener(new DialogProgress.OnClickBottomListener() {

            @Override
            public void onSucceedClick() {
                dialogProgress.dismiss();
                finish();
            }

            // The current dialog is dismissed before the same record is resent, and a successful
            // resend opens a new progress dialog.
            @Override
            public void onUpgradeItAgainClick() {
                dialogProgress.dismiss();
                sendGatewayBackupRecover();
            }

            // Leaving mid-restore first asks for confirmation. Confirming queues the record (home
            // id, MAC, record id, flag 1) and closes both dialogs and the activity; cancelling
            // leaves the progress dialog open.
            @Override
            public void onExitAndWaitClick() {

                DialogCustom dialogCustom = new DialogCustom(_mActivity, BoxType.ConfirmCancelBox);
                dialogCustom.setTitle(getResources().getString(R.string.log_record_titel));
                dialogCustom.setContent(getResources().getString(R.string.back_interrupting_upgrade_process));
                dialogCustom.show();
                dialogCustom.setOnClickBottomListener(new DialogCustom.OnClickBottomListener() {
                    @Override
                    public void onConfirmClick() {
                        // 加入调试待恢复数据
                        dialogProgress.addGatewayToRestoreData(cloudGateway.getHomeId(), cloudGateway.getMac(),
                                currentlySelectedGateway.getRecordId(), 1);

                        dialogCustom.dismiss();
                        dialogProgress.dismiss();

                        finish();
                    }

                    @Override
                    public void onCancelClick() {
                        dialogCustom.dismiss();
                    }

                    @Override
                    public void onCancelRightIconClick() {

                    }
                });

            }

            @Override
            public void onBackClick(int debugFlag) {

                // With debugFlag 1 the record is queued exactly as in exit-and-wait. Any other
                // value only closes the dialog, and the activity stays open.
                if (debugFlag == 1) {
                    // 加入调试待恢复数据
                    dialogProgress.addGatewayToRestoreData(cloudGateway.getHomeId(), cloudGateway.getMac(),
                            currentlySelectedGateway.getRecordId(), 1);

                }
                dialogProgress.dismiss();
            }
        });
    }

    private void failDialog(HDLException e) {
        // Confirm-only box, so only its confirm callback does anything.
        DialogCustom dialogCustom = new DialogCustom(_mActivity, BoxType.ConfirmBox);
        dialogCustom.setTitle(getResources().getString(R.string.restore_failure));
        dialogCustom.setContent(e.getMsg() + "(" + e.getCode() + ")");
        dialogCustom.setConfirm(getResources().getString(R.string.got_it));
        dialogCustom.show();
        dialogCustom.setOnClickBottomListener(new DialogCustom.OnClickBottomListener() {
            @Override
            public void onConfirmClick() {
                dialogCustom.dismiss();
            }

            @Override
            public void onCancelClick() {

            }

            @Override
            public void onCancelRightIconClick() {

            }
        });
    }
}
