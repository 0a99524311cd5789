/*
 * Lists gateways as swipeable rows showing the name, falling back to the model when the name is
 * empty, along with the IP address and a badge for the master gateway. Each row wires three
 * actions. The search icon requests gateway info over the local link and only logs success. The
 * bind button hands the row's gateway to the listener given by the host. The swipe menu's location
 * button asks ZigBee to locate the gateway. The divider is hidden on the last row by looking the
 * bean up in dataList.
 */
package com.vallavel.debugtreasure.ui.workbench.gateway.gatewayupdate;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.widget.SwipeLayout;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.core.callback.ZigbeeCallBack;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;
import com.vallavel.sdk.link.zigbee.HDLLinkLocalZigBee;

import java.util.ArrayList;
import java.util.List;

public class GatewayDriverUploadAdapter extends BaseQuickAdapter<GatewayBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Holds the same list passed to the constructor; convert uses it only to decide which row is
     * last.
     */
    List<GatewayBean> dataList = new ArrayList<>();

    private GatewayDriverUploadListener gatewayDriverUploadListener;

    public GatewayDriverUploadAdapter(Context context, List<GatewayBean> data, GatewayDriverUploadListener gatewayDriverUploadListener) {
        super(R.layout.item_gateway_upload_bind, data);
        mContext = context;
        dataList = data;
        this.gatewayDriverUploadListener = gatewayDriverUploadListener;
        setList(data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, GatewayBean gatewayBean) {

        // An empty device name falls back to the device model; the name must not be null or equals
        // throws.
        baseViewHolder.setText(R.id.title_tv, gatewayBean.getDevice_name().equals("")?gatewayBean.getDevice_model():gatewayBean.getDevice_name());
        baseViewHolder.setText(R.id.msg_tv, gatewayBean.getIp_address());

        // getMaster is a string, and comparing from the "true" literal means a null value counts
        // as not master.
        if ("true".equals(gatewayBean.getMaster())) {
            //主网关
            baseViewHolder.getView(R.id.gateway_level_tv).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.gateway_level_tv).setVisibility(View.GONE);
        }


        baseViewHolder.getView(R.id.icon_search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info request uses the gateway's IP, MAC and local-encryption setting;
                // success is only logged and errors are ignored, so nothing on screen changes.
                HDLLinkLocalGateway.getInstance().getGatewayInfo(gatewayBean.getIp_address(), gatewayBean.getDevice_mac(), gatewayBean.getIsLocalEncrypt(), new HDLLinkCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.i("获取网关信息成功。。。。。。。。。。。");
                    }

                    @Override
                    public void onError(HDLLinkException e) {

                    }
                });
            }
        });


        baseViewHolder.getView(R.id.bind_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gatewayDriverUploadListener.chooseGateWay(gatewayBean);
            }
        });


        SwipeLayout swipe_ly= (SwipeLayout) baseViewHolder.getView(R.id.swipe_ly);
        // The swipe menu always shows only the location button; replace and delete are hidden on
        // every row.
        swipe_ly.findViewById(R.id.swipe_replace_btn).setVisibility(View.GONE);
        swipe_ly.findViewById(R.id.swipe_delete_btn).setVisibility(View.GONE);
        swipe_ly.findViewById(R.id.swipe_location_btn).setVisibility(View.VISIBLE);
        swipe_ly.findViewById(R.id.swipe_location_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationGateway(gatewayBean);
            }
        });






        // indexOf finds the first element equal to this bean, so the divider is hidden for the row
        // whose bean first equals the last element of dataList.
        if (dataList.indexOf(gatewayBean) == dataList.size() - 1) {
            baseViewHolder.getView(R.id.line_tv).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.line_tv).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Locates the gateway by its oid through ZigBee; both success and failure are only logged.
     */
    private void locationGateway(GatewayBean gatewayBean) {
        HDLLinkLocalZigBee.getInstance().locationGateway(gatewayBean.getOid(), new ZigbeeCallBack() {
            @Override
            public void onSuccess(String s) {
                com.vallavel.debugtreasure.utils.LogUtils.i("locationGateway","成功");
            }

            @Override
            public void onError(HDLLinkException e) {
                com.vallavel.debugtreasure.utils.LogUtils.i("locationGateway","失败");
            }
        });
    }


    /**
     * Implemented by the screen hosting the list; chooseGateWay receives the row's gateway when
     * its bind button is tapped.
     */
    public interface GatewayDriverUploadListener {
        void chooseGateWay(GatewayBean gatewayBean);

    }


}
