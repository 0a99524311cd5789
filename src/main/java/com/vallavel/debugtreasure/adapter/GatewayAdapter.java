/*
 * Lists gateways that can be bound to the current home and runs the bind flow from each row. If
 * the home has no gateways yet, a dialog offers to make this one the master. Confirm sets the
 * master flag and then binds, cancel binds straight away, and any dismissal reports onCanel. If
 * the home already has a master, the new gateway is flagged and bound as a slave. A successful
 * bind adds the gateway to the current home's list and reports it to the listener. The context
 * must be a BaseActivity, because the loading indicator is shown through a cast.
 */
package com.vallavel.debugtreasure.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.project.gateway.SettingGatewayMasterDialog;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;

import java.util.ArrayList;
import java.util.List;

public class GatewayAdapter extends BaseQuickAdapter<GatewayBean, BaseViewHolder> {

    List<GatewayBean> dataList = new ArrayList<>();

    private Context mContext;
    private String mHomeId;

    /**
     * Receives bind events: onBindClick when the bind button is pressed (and again on confirm),
     * onCanel when the master dialog is dismissed, and bindedSuccess with the bound gateway.
     */
    private OnGatewayBindListener listener;
    public interface OnGatewayBindListener{
        void bindedSuccess(GatewayBean Gateway);
        void onBindClick();
        void onCanel();
    }

    public GatewayAdapter(Context context, List<GatewayBean> data, String homeId, OnGatewayBindListener listener) {
        super(R.layout.item_gateway_bind, data);
        this.mContext = context;
        dataList = data;
        this.mHomeId = homeId;
        this.listener = listener;
        setList(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GatewayBean data) {
        holder.setText(R.id.title_tv,data.getDevice_name().equals("")?data.getDevice_model():data.getDevice_name());

        holder.setText(R.id.msg_tv, data.getIp_address());

        holder.getView(R.id.bind_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sent before the branch, so every press reports it; the confirm path reports it a
                // second time.
                listener.onBindClick();

                // An empty gateway list means this would be the home's first gateway, so the user
                // is asked whether it should be the master.
                if (HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList().size() == 0){
                    SettingGatewayMasterDialog dialog = new SettingGatewayMasterDialog(mContext, data,
                            new SettingGatewayMasterDialog.ClickListener() {
                                @Override
                                public void onCancel() {
                                    BindGateway(data);
                                }

                                @Override
                                public void onConfirm() {
                                    listener.onBindClick();
                                    SetMasterSignGateway(data,"true");
                                }
                            });
                    dialog.show();
                    dialog.initView();
                    // onCanel is sent for any dismissal of the dialog.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            listener.onCanel();
                        }
                    });
                }else{
                    BindGateway(data);
                }
            }
        });

        holder.getView(R.id.icon_search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HDLLinkLocalGateway.getInstance().getGatewayInfo(data.getIp_address(), data.getDevice_mac(), data.getIsLocalEncrypt(), new HDLLinkCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.i("获取网关信息成功。。。。。。。。。。。");
                    }

                    @Override
                    public void onError(HDLLinkException e) {

                    }
                });
            }
        });

        // Hides the divider on the last row; indexOf returns the first equal item.
        if (dataList.indexOf(data) == dataList.size()-1){
            holder.getView(R.id.line_tv).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.line_tv).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Writes the master flag to the gateway using the user's region URL, IP, MAC and encryption
     * setting. On success the flag is copied onto the bean. Only "true" continues into
     * BindGateway; "false" stops after updating the bean. On failure it shows a toast and no bind
     * follows.
     */
    private void SetMasterSignGateway(GatewayBean data,String isMaster) {
        ((BaseActivity)mContext).showDeviceLoading(mContext.getString(R.string.binding));
        LogUtils.i("设置网关标记。。。。。。。。。。。");
        HDLLinkLocalGateway.getInstance().setMasterGateway(HDLLinkPMUser.getInstance().getUserRegionUrl(), data.getIp_address(), data.getDevice_mac(), isMaster, data.getIsLocalEncrypt(), new HDLLinkCallBack() {
            @Override
            public void onSuccess(String msg) {
                LogUtils.i("设置成功。。。。。。。。。");
                data.setMaster(isMaster);
                ((BaseActivity)mContext).hideDeviceLoading();
                if (isMaster.equals("false")){
                }
                if (isMaster.equals("true")){
                    BindGateway(data);
                }
            }

            @Override
            public void onError(HDLLinkException e) {
                LogUtils.i("设置失败。。。。。。。。。");
                ToastUtils.showToast(mContext.getString(R.string.failed_to_set_the_master_slave_gateway_flag));
                ((BaseActivity)mContext).hideDeviceLoading();
            }
        });
    }

    /**
     * Starts with the bean's own master value. When the current home already has a gateway whose
     * flag is "true", it authenticates that master, flags this gateway "false" on the device and
     * binds with "false". For example, a home holding A (master "true") and binding B
     * ("no_config") calls AuthGateway on A, sets B to "false" and binds B as "false". Without an
     * existing master, the bean's value is sent unchanged.
     */
    private void BindGateway(GatewayBean data) {
        ((BaseActivity)mContext).showDeviceLoading(mContext.getString(R.string.binding));
        String master = data.getMaster();
        if (HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList().size() > 0){
            boolean needSetMaster = false;
            for (GatewayBean bean : HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList()) {
                if (bean.getMaster().equals("true")){
                    needSetMaster = true;
                    HDLLinkLocalGateway.getInstance().AuthGateway(bean.getIp_address(), bean.getDevice_mac());
                    // Only the first master found is authenticated.
                    break;
                }
            }
            if (needSetMaster){
                SetMasterSignGateway(data,"false");
                master = "false";
            }
        }
        LogUtils.i("绑定网关。。。。。。。。。。。");
        // The master value is read now. When the asynchronous flag call above is made, the bind
        // sends its "false" value directly, so the bind does not wait for it.
        HDLLinkLocalGateway.getInstance().bindGateway(master, data.getDevice_mac(), mHomeId,
                HDLLinkPMUser.getInstance().getUserRegionUrl(), data.getIp_address(), data.getIsLocalEncrypt(), new HDLLinkCallBack() {
                    @Override
                    public void onSuccess(String msg) {
                        LogUtils.i("绑定网关成功。。。。。。。。。。。");
                        ((BaseActivity)mContext).hideDeviceLoading();
                        // On success the bean is tagged with the home and added to the current
                        // home's list. The next press therefore sees a non-empty list and skips
                        // the master dialog.
                        data.setHomeId(mHomeId);
                        HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList().add(data);
                        listener.bindedSuccess(data);
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        LogUtils.i("绑定网关失败。。。。。。。。。。。" + e.getMsg());
                        ((BaseActivity)mContext).hideDeviceLoading();
                        // On failure nothing is added to the home list, so the gateway can be
                        // bound again.
                        ToastUtils.showToast(mContext.getString(R.string.gateway_binding_home_failed));
                    }
                });
    }
}
