/*
 * Binds gateway rows with a single-choice marker and tracks the MAC of the chosen gateway, which
 * SettingGatewayMasterDialog reads back through getMasterGatewayMac on confirm. Tapping a row
 * stores that row's MAC and redraws every row, so the marker follows the tap.
 */
package com.vallavel.debugtreasure.ui.project.gateway.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;

import java.util.List;

public class SetMasterGatewayAdapter extends BaseQuickAdapter<GatewayBean, BaseViewHolder> {
    private Context mContext;
    private List<GatewayBean> dataList;
    /**
     * MAC of the chosen row, replaced by the constructor argument and by each row tap.
     */
    private String mMasterGatewayMac = " ";



    public SetMasterGatewayAdapter(Context context, String masterGatewayMac, List<GatewayBean> data){
        super(R.layout.item_gateway_checkbox,data);
        this.mContext =  context;
        this.dataList = data;
        this.mMasterGatewayMac = masterGatewayMac;
    }

    public String getMasterGatewayMac() {
        return mMasterGatewayMac;
    }

    @Override
    protected void convert(BaseViewHolder helper, GatewayBean item) {
        String gatewayName;
        if (item.getDevice_name().equals("")){
            gatewayName = item.getDevice_model();
        }else {
            gatewayName = item.getDevice_name();
        }
        helper.setText(R.id.title_tv, gatewayName);
        helper.setText(R.id.msg_tv, item.getIp_address());

        ImageView chooseImage = helper.getView(R.id.gateway_choose_iv);
        // A row is marked only when its MAC equals the stored one, so one tap moves the marker
        // from the old row to the new one.
        if (mMasterGatewayMac.equals(item.getDevice_mac())){
            chooseImage.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_choose));
        }else {
            chooseImage.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_unchoose));
        }

        ConstraintLayout gatewayBg = helper.getView(R.id.bind_gateway_cell);
        gatewayBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on a cell view in the selected state are ignored; otherwise the whole list
                // is rebound, because the previously marked row must also switch its icon.
                if(!v.isSelected()) {
                    mMasterGatewayMac = item.getDevice_mac();
                    notifyDataSetChanged();
                }
            }
        });

        // The divider is hidden only on the last row; indexOf finds the first equal entry, so in a
        // three-item list only index 2 loses its line.
        if (dataList.indexOf(item) == dataList.size()-1) {
            helper.getView(R.id.line_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line_tv).setVisibility(View.VISIBLE);
        }


    }

}
