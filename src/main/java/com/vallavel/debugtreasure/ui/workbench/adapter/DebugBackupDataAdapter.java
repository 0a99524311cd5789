/*
 * Shows gateway backup entries as rows whose createTime is split into a date line and a
 * weekday-plus-time line. CommonMethodLogic formats both lines using the adapter's context. The
 * heal-instantly view is registered as a child click target, and the divider below the final row
 * is hidden.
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
 * Description 备份数据列表的adapter
 */
public class DebugBackupDataAdapter extends BaseQuickAdapter<GatewayBackupBean, BaseViewHolder> {

    /**
     * 构造方法
     *
     */
    public DebugBackupDataAdapter(List<GatewayBackupBean> mDataList) {
        super(R.layout.item_cloudgatewabackupdata, mDataList);
        addChildClickViewIds(R.id.gateway_backup_heal_instantly_tv);
    }

    @Override
    protected void convert(BaseViewHolder holder, GatewayBackupBean item) {
        holder.setText(R.id.gateway_backup_date_tv, CommonMethodLogic.getInstance().getDateStr(item.getCreateTime(), getContext()));
        // Weekday and time come from the same createTime and are joined with a single space.
        holder.setText(R.id.gateway_backup_time_tv, CommonMethodLogic.getInstance().getWeek(item.getCreateTime(), getContext()) + " " + CommonMethodLogic.getInstance().getTime(item.getCreateTime(), getContext()));
        // A recycled holder may still hide the divider from when it held the last row, so the line
        // is made visible before the last-item check.
        if (holder.getView(R.id.view_v).getVisibility() == View.GONE) {
            holder.getView(R.id.view_v).setVisibility(View.VISIBLE);
        }
        // The line is hidden only when the item's position equals the count minus one. For a
        // three-item list, that is position 2.
        if (getItemCount() - 1 == getItemPosition(item)) {
            View gatewayLineV = holder.getView(R.id.view_v);
            if (gatewayLineV.getVisibility() == View.VISIBLE) {
                gatewayLineV.setVisibility(View.GONE);
            }
        }

    }

}
