/*
 * Binds each cloud gateway bean to an item_cloudgatewayinfo row with its name, MAC, community and
 * house texts. It registers the heal, name and detail views as child click targets, so the host
 * handles them through the adapter's child-click listener.
 */
package com.vallavel.debugtreasure.ui.workbench.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.workbench.bean.CloudGatewayBean;

import java.util.List;

/***
 * Description 云网关列表的adapter
 */
public class CloudGatewayDataAdapter extends BaseQuickAdapter<CloudGatewayBean, BaseViewHolder> {

    /**
     * 构造方法
     *
     */
    public CloudGatewayDataAdapter(List<CloudGatewayBean> mDataList) {
        super(R.layout.item_cloudgatewayinfo, mDataList);
        addChildClickViewIds(R.id.gateway_heal_instantly_tv,R.id.gateway_device_name_tv,R.id.gateway_detail_ll);
    }

    @Override
    protected void convert(BaseViewHolder holder, CloudGatewayBean item) {
        holder.setText(R.id.gateway_device_name_tv, item.getGatewayName());
        holder.setText(R.id.gateway_model_tv, item.getMac());
        holder.setText(R.id.gateway_project_name_tv, item.getCommunityName());
        holder.setText(R.id.gateway_home_name_tv, item.getHouseName());
        // Rows are recycled, so the divider is made visible again first; otherwise a holder that
        // once showed the last item would keep its line hidden.
        if (holder.getView(R.id.gateway_line_v).getVisibility() == View.GONE) {
            holder.getView(R.id.gateway_line_v).setVisibility(View.VISIBLE);
        }
        // Only the last item hides its divider. With 5 items, position 4 equals 5 - 1, so its line
        // goes GONE.
        if (getItemCount() - 1 == getItemPosition(item)) {
            View gatewayLineV = holder.getView(R.id.gateway_line_v);
            if (gatewayLineV.getVisibility() == View.VISIBLE) {
                gatewayLineV.setVisibility(View.GONE);
            }
        }
    }

}
