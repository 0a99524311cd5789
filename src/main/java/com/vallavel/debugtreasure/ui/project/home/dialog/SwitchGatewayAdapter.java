/*
 * Binds each GatewayBean to an item_switch_gateway row. The row shows a role badge, a chosen or
 * unchosen mark depending on whether the device MAC equals currentMac, and the name and IP. A tap
 * on the row forwards the bean to the listener. setCurrentMac must be called before any row is
 * bound, because convert calls equals on currentMac.
 */
package com.vallavel.debugtreasure.ui.project.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;

public class SwitchGatewayAdapter extends BaseQuickAdapter<GatewayBean, BaseViewHolder> {

    /**
     * Compared exactly with each bean's device MAC; it must be non-null whenever rows are bound.
     */
    private String currentMac;

    /**
     * Constant true, so the role badge is always made visible and filled.
     */
    private static final boolean SHOW_GATEWAY_LEVEL = true;

    private Context mContext;

    private OnGatewayClickListener mOnGatewayClickListener;

    public SwitchGatewayAdapter(Context context) {
        super(R.layout.item_switch_gateway);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GatewayBean gatewayInfoBean) {
        // A null item returns early, so its recycled view keeps whatever it showed before.
        if (gatewayInfoBean == null) return;

        boolean isMasterGateway = gatewayInfoBean.getMaster().equals("true");

        TextView gateway_level_tv = helper.itemView.findViewById(R.id.gateway_level_tv);
        if (SHOW_GATEWAY_LEVEL) {
            helper.getView(R.id.gateway_level_tv).setVisibility(View.VISIBLE);
            // getMaster must be non-null. The string "true" gives the master badge and "false"
            // gives the slave badge; any other value, such as an empty string, gives the
            // not-configured badge.
            if (gatewayInfoBean.getMaster().equals("true")) {
                helper.setText(R.id.gateway_level_tv, R.string.master_gateway);
                gateway_level_tv.setBackgroundResource(R.drawable.oval_color_464d5a_2);
                gateway_level_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (gatewayInfoBean.getMaster().equals("false")) {
                helper.setText(R.id.gateway_level_tv, R.string.slave_gateway);
                gateway_level_tv.setBackgroundResource(R.drawable.oval_color_464d5a_10_2);
                gateway_level_tv.setTextColor(mContext.getResources().getColor(R.color.main_blue_gray_color));
            } else {
                helper.setText(R.id.gateway_level_tv, R.string.not_config);
                gateway_level_tv.setBackgroundResource(R.drawable.gateway_background_no_config);
                gateway_level_tv.setTextColor(mContext.getResources().getColor(R.color.main_color));
            }
        }

        ImageView imageView = helper.getView(R.id.gateway_choose_iv);

        // Exact, case-sensitive comparison, so the same MAC written in different letter case shows
        // as unchosen.
        if (currentMac.equals(gatewayInfoBean.getDevice_mac())) {
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_choose));
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_unchoose));
        }

        helper.setText(R.id.gateway_name_tv, gatewayInfoBean.getDevice_name());
        helper.setText(R.id.gateway_address_tv, gatewayInfoBean.getIp_address());

        // The listener field is read at tap time, so a listener set after binding still receives
        // taps on rows already shown.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGatewayClickListener != null) {
                    mOnGatewayClickListener.onGatewayClick(gatewayInfoBean);
                }
            }
        });
    }

    public void setOnGatewayClickListener(OnGatewayClickListener onGatewayClickListener) {
        this.mOnGatewayClickListener = onGatewayClickListener;
    }

    public void setCurrentMac(String currentMac) {
        this.currentMac = currentMac;
    }

    public interface OnGatewayClickListener {
        void onGatewayClick(GatewayBean gatewayBean);
    }

}
