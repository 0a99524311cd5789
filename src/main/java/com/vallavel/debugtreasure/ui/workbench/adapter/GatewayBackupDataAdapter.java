/*
 * Renders gateway backup records into item_cloudgatewabackupdata rows. Each row shows a formatted
 * date and a weekday-plus-time string built from createTime through CommonMethodLogic. The host
 * gets heal-instantly taps through the child-click listener, and the divider is hidden for the
 * final entry only.
 */
package com.vallavel.debugtreasure.ui.workbench.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.personal.common.CommonMethodLogic;
import com.vallavel.linkpm.sdk.workbench.databackup.bean.GatewayBackupBean;

import java.util.List;

/***
 * Description 网关备份数据列表的adapter
 */
public class GatewayBackupDataAdapter extends BaseQuickAdapter<GatewayBackupBean, BaseViewHolder> {

    /**
     * 构造方法
     *
     */
    public GatewayBackupDataAdapter(List<GatewayBackupBean> mDataList) {
        super(R.layout.item_cloudgatewabackupdata, mDataList);
        addChildClickViewIds(R.id.gateway_backup_heal_instantly_tv);
    }

    @Override
    protected void convert(BaseViewHolder holder, GatewayBackupBean item) {
        holder.setText(R.id.gateway_backup_date_tv, CommonMethodLogic.getInstance().getDateStr(item.getCreateTime(), getContext()));
        // Both parts are derived from createTime with the adapter's context and separated by one
        // space.
        holder.setText(R.id.gateway_backup_time_tv, CommonMethodLogic.getInstance().getWeek(item.getCreateTime(), getContext()) + " " + CommonMethodLogic.getInstance().getTime(item.getCreateTime(), getContext()));
        // The divider is restored first because rows are reused, and a holder that last showed the
        // final entry would otherwise stay without its line.
        if (holder.getView(R.id.view_v).getVisibility() == View.GONE) {
            holder.getView(R.id.view_v).setVisibility(View.VISIBLE);
        }
        // Matches only the final position, so with four records only position 3 drops its divider.
        if (getItemCount() - 1 == getItemPosition(item)) {
            View gatewayLineV = holder.getView(R.id.view_v);
            if (gatewayLineV.getVisibility() == View.VISIBLE) {
                gatewayLineV.setVisibility(View.GONE);
            }
        }

    }

}
