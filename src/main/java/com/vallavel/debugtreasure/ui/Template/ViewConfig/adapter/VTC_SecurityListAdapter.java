/*
 * Lists security entries from the template manager's current item, loaded once at construction.
 * Every row shows the entry's name, the closed status icon and status text in black_40, whatever
 * the bean holds. Taps on status_iv2 and ly_root are registered as child clicks for the adapter's
 * child click listener. Row margins alternate by adapter position.
 */
package com.vallavel.debugtreasure.ui.Template.ViewConfig.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.HDLTemplateManager;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.linkpm.sdk.template.bean.TemplateSecurityBean;

public class VTC_SecurityListAdapter extends BaseQuickAdapter<TemplateSecurityBean, BaseViewHolder> {

    public VTC_SecurityListAdapter() {
        super(R.layout.adapter_security_list_child);
        // Registers these view ids so that taps on them reach the adapter's child click listener.
        addChildClickViewIds(R.id.status_iv2, R.id.ly_root);
        setList(HDLTemplateManager.getInstance().getItem().getSecurityList());
    }

    @Override
    protected void convert(BaseViewHolder holder, TemplateSecurityBean securityBeanList) {
        ImageView imageView1 = holder.getView(R.id.status_iv1);
        TextView tvStatus = holder.getView(R.id.status_tv);
        GlideUtils.LoadImg(getContext(), R.drawable.ic_security_close, imageView1);
        tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.black_40));
        holder.setText(R.id.name_tv, securityBeanList.getName());
        ViewGroup.LayoutParams layoutParams = ((LinearLayout) holder.getView(R.id.ly_root)).getLayoutParams();
        ViewGroup.MarginLayoutParams margin;

        // 检查参数是否已经是ViewGroup.MarginLayoutParams类型
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            margin = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            margin = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        // Margins are in pixels. Odd positions get only a top margin of 56, while even positions
        // also get a right margin of 32; e.g. position 0 gets (0, 56, 32, 0) and position 1 gets
        // (0, 56, 0, 0).
        if (holder.getAdapterPosition() % 2 == 1) {
            margin.setMargins(0, 56, 0, 0);
        } else {
            margin.setMargins(0, 56, 32, 0);
        }
    }
}
