/*
 * Binds each LinkLogicBean to an adapter_security_list_child card. The card shows two status icons
 * and a colored status label, chosen by whether the detail info status is "enable", plus the
 * bean's name. The constructor registers status_iv2 and ly_root as child click views, so the host
 * receives those taps through BaseQuickAdapter's child click handling, not through listeners set
 * here.
 */
package com.vallavel.debugtreasure.ui.project.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.sdk.link.bean.LinkLogicBean;

public class SecurityListAdapter extends BaseQuickAdapter<LinkLogicBean, BaseViewHolder> {
    public SecurityListAdapter() {
        super(R.layout.adapter_security_list_child);
        addChildClickViewIds(R.id.status_iv2,R.id.ly_root);
    }

    @Override
    protected void convert(BaseViewHolder holder, LinkLogicBean item) {
        ImageView statusIv1 = holder.getView(R.id.status_iv1);
        ImageView statusIv2 = holder.getView(R.id.status_iv2);
        TextView statusTv = holder.getView(R.id.status_tv);

        // Only the exact string "enable" selects the indefense label in text_blue with the open
        // icons. Any other status, including null, selects the disarming label in black_40 with
        // the closed icons.
        if ("enable".equals(item.getDetailInfo().getStatus())) {
            GlideUtils.LoadImg(getContext(), R.drawable.ic_security_open, statusIv1);
            GlideUtils.LoadImg(getContext(), R.drawable.ic_open, statusIv2);
            statusTv.setText(getContext().getResources().getString(R.string.indefense));
            statusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_blue));
        } else {
            GlideUtils.LoadImg(getContext(), R.drawable.ic_security_close, statusIv1);
            GlideUtils.LoadImg(getContext(), R.drawable.ic_close, statusIv2);
            statusTv.setText(getContext().getResources().getString(R.string.disarming));
            statusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black_40));
        }

        holder.setText(R.id.name_tv, item.getName());

        LinearLayout ly_root = holder.getView(R.id.ly_root);

        ViewGroup.LayoutParams layoutParams = ly_root.getLayoutParams();

        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        // Reuses the existing params when they already hold margins; otherwise builds new
        // MarginLayoutParams copied from them.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }

       // Odd positions get only a top margin of 24, and even positions also get a right margin of
       // 32. For example, position 0 gets (0, 24, 32, 0) and position 1 gets (0, 24, 0, 0), in
       // pixels as setMargins takes them.
       if (holder.getAdapterPosition() % 2 == 1) {
           marginLayoutParams.setMargins(0,24,0,0);
        } else {
            marginLayoutParams.setMargins(0,24,32,0);
        }
    }
}
