/*
 * Shows the gateways already bound to a home in a list. Each row shows the device name (or the
 * model when the name is empty), the IP address and a badge that reflects the master flag. The
 * divider is hidden on the last row. Tapping the icon asks the gateway for its info and only logs
 * success. Tapping the row only writes a log line.
 */
package com.vallavel.debugtreasure.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;

import java.util.ArrayList;
import java.util.List;

public class BindedGatewayAdapter extends BaseQuickAdapter<GatewayBean, BaseViewHolder> {

    /**
     * Set to the list passed in and used only to find the last row.
     */
    List<GatewayBean> dataList = new ArrayList<>();

    private Context mContext;
    private String mHomeId;

    public BindedGatewayAdapter(Context context, List<GatewayBean> data, String homeId) {
        super(R.layout.item_gateway, data);
        this.mContext = context;
        dataList = data;
        this.mHomeId = homeId;
        setList(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GatewayBean data) {
        // An empty name falls back to the model, so a gateway without a name still gets a label.
        // The name must not be null.
        holder.setText(R.id.gateway_name_tv,data.getDevice_name().equals("")?data.getDevice_model():data.getDevice_name());

        holder.setText(R.id.gateway_address_tv, data.getIp_address());

        // The master flag is a string with three cases. "no_config" gets the not-configured badge,
        // "true" gets the master badge, and any other value, such as "false", gets the slave
        // badge.
        if (data.getMaster().equals("no_config")){
            holder.setText(R.id.gateway_level_tv,R.string.not_configured);
            holder.setBackgroundResource(R.id.gateway_level_tv, R.drawable.gateway_background_no_config);
            holder.setTextColor(R.id.gateway_level_tv, ContextCompat.getColor(holder.itemView.getContext(), R.color.main_color));
        }else{
            holder.setBackgroundResource(R.id.gateway_level_tv, R.drawable.gateway_background);
            if (data.getMaster().equals("true")){
                holder.setText(R.id.gateway_level_tv,R.string.master_gateway);
                // The selected state tells master and slave apart on the shared gateway_background
                // drawable, so it is set in both branches because recycled views keep their old
                // state.
                holder.getView(R.id.gateway_level_tv).setSelected(true);
                holder.setTextColor(R.id.gateway_level_tv, ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            }else{
                holder.setText(R.id.gateway_level_tv,R.string.slave_gateway);
                holder.getView(R.id.gateway_level_tv).setSelected(false);
                holder.setTextColor(R.id.gateway_level_tv, ContextCompat.getColor(holder.itemView.getContext(), R.color.gateway_level_color));
            }
        }

        holder.getView(R.id.icon_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Errors are ignored, and success only logs, so the row's display does not change.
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

        holder.getView(R.id.base_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("设置主网关");
            }
        });

        // indexOf uses equals and returns the first match. With 3 items, the item at index 2
        // equals size-1, so its divider is hidden. Equal items would share the first index.
        if (dataList.indexOf(data) == dataList.size()-1){
            holder.getView(R.id.line_tv).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.line_tv).setVisibility(View.VISIBLE);
        }
    }

}
