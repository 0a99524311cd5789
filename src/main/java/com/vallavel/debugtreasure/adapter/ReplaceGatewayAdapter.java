/*
 * Lists gateways in item_gateway_bind rows, showing each device name and IP address, with the bind
 * button relabelled for replacement.
 */
package com.vallavel.debugtreasure.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;

import io.dcloud.common.adapter.util.AndroidResources;

import java.util.List;

public class ReplaceGatewayAdapter extends BaseQuickAdapter<GatewayBean, BaseViewHolder> {
    public ReplaceGatewayAdapter(List<GatewayBean> data) {
        super(R.layout.item_gateway_bind , data);
        // Registering bind_btn sends its taps to the base adapter's child-click listener instead
        // of a handler here.
        addChildClickViewIds(R.id.bind_btn);
    }

    @Override
    protected void convert(BaseViewHolder helper, GatewayBean item) {
        helper.setText(R.id.bind_btn, AndroidResources.getString(R.string.replace_gateway));
        helper.setText(R.id.title_tv,item.getDevice_name());
        helper.setText(R.id.msg_tv,item.getIp_address());
    }
}
