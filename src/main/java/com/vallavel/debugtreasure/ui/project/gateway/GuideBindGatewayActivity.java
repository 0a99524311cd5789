/*
 * Shows a guide screen for adding a gateway to the current home, with a wired option (search the
 * local network for a gateway) and a wireless option (open AddWirelessGatewayActivity).
 * getContentView inflates the binding, labels both option cells and calls initData, which sets the
 * alreadyExistingGateway flag that onBindView later reads. onBindView fills in the home's info,
 * adapts the layout when gateways already exist and wires the click handlers. All home data is
 * read from the current home held by HDLHomeDataManager, and a sync button pushes that home's id
 * and name through HDLLinkPMProject.
 */
package com.vallavel.debugtreasure.ui.project.gateway;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.vallavel.debugtreasure.HDLApp;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityGuideBindGatewayBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.utils.CommonUtils;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.debugtreasure.widget.dialog.MsgOptionDialog;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.project.HDLLinkPMProject;

public class GuideBindGatewayActivity extends BaseActivity {
    private static final String TAG = "GuideBindGatewayActivity";
    private ActivityGuideBindGatewayBinding viewBinding;

    @Override
    public Object getContentView() {
        // The binding is created here and dereferenced throughout onBindView, so onBindView
        // depends on this method having run first.
        viewBinding = ActivityGuideBindGatewayBinding.inflate(getLayoutInflater());
        viewBinding.gatewayWiredView.titleTv.setText(getString(R.string.search_local_gateway));
        viewBinding.gatewayWiredView.msgTv.setText(getString(R.string.search_local_gateway_tip));
        // The check box is hidden on both cells because they act as plain tap targets here, not as
        // a selectable pair.
        viewBinding.gatewayWiredView.checkBoxIv.setVisibility(View.GONE);

        viewBinding.gatewayWirelessView.titleTv.setText(getString(R.string.setting_gateway_wifi_info));
        viewBinding.gatewayWirelessView.msgTv.setText(getString(R.string.setting_gateway_wifi_info_tip));
        viewBinding.gatewayWirelessView.checkBoxIv.setVisibility(View.GONE);
        viewBinding.gatewayWirelessView.iconTv.setBackground(getDrawable(R.drawable.ic_wireless_gateway));
        initData();
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Sends the current home's id and name to HDLLinkPMProject.syncHome and reports the
        // outcome with a toast from whichever callback fires.
        viewBinding.tvSyncHousename.setOnClickListener((v) ->
                HDLLinkPMProject.getInstance().syncHome(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), HDLHomeDataManager.getInstance().getCurrentHome().getHouseName(), new IDefaultCallBack() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showToast("更改成功");
                    }

                    @Override
                    public void onFailure(HDLException exception) {
                        ToastUtils.showToast("更改失败");
                    }
                }));

        // When the home already has gateways, the home info and the mode chooser are hidden, and
        // the mode label is pushed down by 124dp, converted to pixels by dip2px, to fill the gap
        // they leave.
        if (alreadyExistingGateway) {
            viewBinding.residenceInfoBaseView.setVisibility(View.GONE);
            viewBinding.chooseBindModeView.setVisibility(View.GONE);
            setTopMargin(viewBinding.chooseBindModeTv, dip2px(124.0F));
        }

        // The home info image is loaded in a Chinese or an English variant depending on
        // HDLApp.isZh.
        if (HDLApp.isZh()) {
            GlideUtils.LoadImg(_mActivity, R.drawable.i18n_ic_home_info, viewBinding.residenceInfoView.roomInfoIv);
        } else {
            GlideUtils.LoadImg(_mActivity, R.drawable.i18n_ic_home_info_en, viewBinding.residenceInfoView.roomInfoIv);
        }
        viewBinding.residenceInfoView.addressTv.setText(HDLHomeDataManager.getInstance().getCurrentHome().getHouseName());
        viewBinding.residenceInfoView.roomTypeTv.setText(HDLHomeDataManager.getInstance().getCurrentHome().getHouseLayoutName());

        viewBinding.topBarView.topBackBtn.setOnClickListener((v) -> finish());
        // A local search needs Wi-Fi: if Wi-Fi is active, SearchGatewayActivity opens with the
        // current homeId as an extra; otherwise a dialog offers to open the system Wi-Fi settings,
        // and cancelling does nothing.
        viewBinding.gatewayWiredView.iconCellView.setOnClickListener((v) -> {
            if (checkWiFiConnect()) {
                Intent intent = new Intent(GuideBindGatewayActivity.this, SearchGatewayActivity.class);
                intent.putExtra("homeId", HDLHomeDataManager.getInstance().getCurrentHome().getHomeId());
                startActivity(intent);
            } else {
                MsgOptionDialog optionDialog = new MsgOptionDialog(_mActivity, new MsgOptionDialog.ClickListener() {
                    @Override
                    public void onConfirm() {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                optionDialog.show();
                optionDialog.initView(getString(R.string.pls_open_sys_setting_connect_wifi), getString(R.string.pls_select_wifi_without_gateway));
            }
        });
        viewBinding.gatewayWirelessView.iconCellView.setOnClickListener((v) -> startActivity(AddWirelessGatewayActivity.class));
    }

    /**
     * Returns CommonUtils.isWifiActive for this activity, logging the outcome.
     */
    private boolean checkWiFiConnect() {
        boolean connected = CommonUtils.isWifiActive(_mActivity);
        if (connected) {
            LogUtils.i("已连接WiFi");
        } else {
            LogUtils.i("未连接WiFi");
        }
        return connected;
    }

    /**
     * Replaces only the top margin and keeps the left, right and bottom margins. The cast needs
     * the view's layout params to be MarginLayoutParams, or it throws ClassCastException.
     */
    private void setTopMargin(View targetView, int margin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, margin, layoutParams.rightMargin, layoutParams.bottomMargin);
        targetView.setLayoutParams(layoutParams);
    }


    private boolean selectWired = true;
    private boolean alreadyExistingGateway = false;

    private void initData() {
        // Any non-empty gateway list sets the flag; for example, a home with one gateway gives 1 >
        // 0, so the flag is true.
        alreadyExistingGateway = HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList().size() > 0;
    }
}
