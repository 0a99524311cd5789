/*
 * Shows one of three dialog layouts for picking a master gateway: a prompt for a single gateway, a
 * selectable list of gateways, or a help panel. Each layout is installed by its own init method,
 * which must run before the dialog is shown. Cancel and confirm are reported through
 * ClickListener. In the list layout, the row chosen in SetMasterGatewayAdapter is matched back by
 * MAC and flagged master through HDLLinkLocalGateway. On success, every other gateway in the list
 * is flagged slave, then onConfirm fires.
 */
package com.vallavel.debugtreasure.ui.project.gateway;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.ui.project.gateway.dialog.SetMasterGatewayAdapter;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;

import java.util.ArrayList;
import java.util.List;

public class SettingGatewayMasterDialog extends Dialog {

    private Context mContext;
    private View mView;

    /**
     * Gateway that the confirm action acts on. It is set by the three-argument constructor and, in
     * the list layout, overwritten by the row whose MAC matches the adapter's choice.
     */
    private GatewayBean mMasterGateway;
    /**
     * After the list initView runs, this is the same list object the caller passed in, so removing
     * the master on success also changes the caller's list.
     */
    private List<GatewayBean> mGatewayList = new ArrayList<>();
    ClickListener clickListener;
    private SetMasterGatewayAdapter adapter;

    /**
     * Leaves the listener and the gateway unset; initHelpView needs neither field, while both
     * other init methods call clickListener.
     */
    public SettingGatewayMasterDialog(Context context) {
        super(context, R.style.dialog_alert_style_privacy_policy_and_service_agreement);
        this.mContext = context;
    }

    public SettingGatewayMasterDialog(Context context, GatewayBean masterGateway,ClickListener clickListener) {
        super(context, R.style.dialog_alert_style_privacy_policy_and_service_agreement);
        this.mContext = context;
        this.clickListener = clickListener;
        this.mMasterGateway = masterGateway;

    }

    /**
     * Builds the single-gateway prompt, reading mMasterGateway at once, so it needs the gateway
     * given to the three-argument constructor.
     */
    public void initView() {
        String gatewayName;
        // An empty device name falls back to the model; for example, name "" and model "M1" shows
        // "M1".
        if (mMasterGateway.getDevice_name().equals("")){
            gatewayName = mMasterGateway.getDevice_model();
        }else {
            gatewayName = mMasterGateway.getDevice_name();
        }
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_setting_gateway_master_single, null);
        setContentView(mView);
        TextView tv_gateway_name = mView.findViewById(R.id.gateway_name_tv);
        tv_gateway_name.setText(gatewayName);
        TextView tv_gateway_ip = mView.findViewById(R.id.gateway_ip_tv);
        tv_gateway_ip.setText(mMasterGateway.getIp_address());
        // Cancel reports onCancel before dismissing; confirm here sends no request itself, only
        // reporting onConfirm and dismissing.
        TextView tv_cancel = mView.findViewById(R.id.not_set_temporarily_tv);
        TextView tv_ok = mView.findViewById(R.id.confirm_tv);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onCancel();
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMasterGateway == null) {
                    LogUtils.i("未选择主网关");
                    return;
                }
                clickListener.onConfirm();
                dismiss();
            }
        });
    }

    /**
     * Builds the list layout; the adapter starts with the selection "NULL", so rows begin unchosen
     * unless a gateway's MAC equals that string.
     */
    public void initView(List<GatewayBean> gatewayBeanList) {
        mGatewayList = gatewayBeanList;
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_setting_gateway_master_list, null);
        setContentView(mView);
        adapter = new SetMasterGatewayAdapter(mContext, "NULL",mGatewayList);
        RecyclerView recyclerView = mView.findViewById(R.id.gateway_list_cl);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The view with ID re_search_iv acts as the cancel button in this layout.
        TextView cancelTV = mView.findViewById(R.id.re_search_iv);
        TextView okTV = mView.findViewById(R.id.confirm_btn);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onCancel();
                dismiss();
            }
        });
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row the user chose replaces the constructor's gateway. Confirm only goes on
                // when there is a master gateway; otherwise it logs and keeps the dialog open.
                for (GatewayBean gatewayBean : mGatewayList) {
                    // If two gateways share the chosen MAC, the later one wins, because the loop
                    // does not stop at the first match.
                    if (gatewayBean.getDevice_mac().equals(adapter.getMasterGatewayMac())) {
                        mMasterGateway = gatewayBean;
                    }
                }
                if (mMasterGateway == null) {
                    LogUtils.i("未选择主网关");
                    return;
                }
                ((BaseActivity)mContext).showDeviceLoading(mContext.getString(R.string.setting_master_gateway));
                com.vallavel.sdk.link.common.utils.LogUtils.i("设置主网关。。。。。。。。。。。");
                // The master flag is passed as the string "true", together with the gateway's own
                // IP, MAC and local-encryption setting and the user's region URL.
                HDLLinkLocalGateway.getInstance().setMasterGateway(HDLLinkPMUser.getInstance().getUserRegionUrl(), mMasterGateway.getIp_address(), mMasterGateway.getDevice_mac(), "true",mMasterGateway.getIsLocalEncrypt(),new HDLLinkCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        com.vallavel.sdk.link.common.utils.LogUtils.i("设置主网关成功。。。。。。。。。");
                        mMasterGateway.setMaster("true");
                        ((BaseActivity)mContext).hideDeviceLoading();
                        // Removing the master first means the loop below sends "false" only to the
                        // other gateways; remove uses GatewayBean equality, so the master is
                        // dropped only if it matches a list entry.
                        gatewayBeanList.remove(mMasterGateway);
                        // mark every remaining gateway as a slave
                        for (GatewayBean gatewayBean : gatewayBeanList) {
                            // Slave updates are sent without waiting for replies. A failure is
                            // logged and shown to the user, but does not stop onConfirm below.
                            HDLLinkLocalGateway.getInstance().setMasterGateway(HDLLinkPMUser.getInstance().getUserRegionUrl(), gatewayBean.getIp_address(), gatewayBean.getDevice_mac(), "false",gatewayBean.getIsLocalEncrypt(),new HDLLinkCallBack() {
                                @Override
                                public void onSuccess(String data) {
                                    com.vallavel.sdk.link.common.utils.LogUtils.i("设置从网关成功。。。。。。。。。");
                                }

                                @Override
                                public void onError(HDLLinkException e) {
                                    com.vallavel.sdk.link.common.utils.LogUtils.i("设置从网关失败。。。。。。。。。");
                                    ToastUtils.showToast(mContext.getString(R.string.failed_to_set_the_master_slave_gateway_flag));
                                }
                            });
                        }
                        // The dialog closes before the listener is notified, so onConfirm runs
                        // with the dialog already dismissed.
                        dismiss();
                        clickListener.onConfirm();
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        com.vallavel.sdk.link.common.utils.LogUtils.i("设置主网关失败。。。。。。。。。");
                        ToastUtils.showToast(mContext.getString(R.string.failed_to_set_the_master_slave_gateway_flag));
                        ((BaseActivity)mContext).hideDeviceLoading();
                    }
                });
            }
        });
    }

    /**
     * Help panel with only a close icon; it dismisses without calling clickListener.
     */
    public void initHelpView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_search_gateway_help, null);
        setContentView(mView);
        ImageView closeIcon = mView.findViewById(R.id.close_iv);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * onCancel fires from either cancel button; onConfirm fires from the single prompt's confirm,
     * or after a successful master request in the list.
     */
    public interface ClickListener{
        void onCancel();
        void onConfirm();
    }

}
