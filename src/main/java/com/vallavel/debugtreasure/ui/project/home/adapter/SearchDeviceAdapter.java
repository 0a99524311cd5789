/*
 * Binds each ZBDeviceBean found in a ZigBee search to a swipeable row of
 * adapter_search_device_child and passes the row's actions outward. convert fills in the device
 * name, the product name and the room row. It also wires a tap on the row to editDevice and wires
 * the swipe menu's locate and unbind buttons. Locate goes straight to HDLLinkLocalZigBee, while
 * unbind first asks for confirmation in a dialog. Edit and unbind reach the host only through the
 * listener given to setOnUnbindDeviceListener; until one is set, those actions stop at the
 * adapter.
 */
package com.vallavel.debugtreasure.ui.project.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.DialogUtils;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.ZigBeeNameUtils;
import com.vallavel.debugtreasure.widget.SwipeLayout;
import com.vallavel.debugtreasure.widget.dialog.DialogBuilder;
import com.vallavel.sdk.link.zigbee.HDLLinkLocalZigBee;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

/**
 * 搜到的Zigbee设备列表 Adapter
 */
public class SearchDeviceAdapter extends BaseQuickAdapter<ZBDeviceBean, BaseViewHolder> {
    
    /**
     * Used in this class only as the context for the unbind confirmation dialog.
     */
    private Context _mActivity;

    public SearchDeviceAdapter(Context _mActivity) {
        super(R.layout.adapter_search_device_child);
        this._mActivity = _mActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, ZBDeviceBean item) {
        SwipeLayout device_swipeLayout = holder.getView(R.id.device_swipeLayout);
        
        // 设备名称
        if (!TextUtils.isEmpty(item.getData().getMacName())) { // 用户自定义名称
            // The selected state separates the naming prompt from a real custom name. Both
            // branches set it because a recycled view keeps whatever value it was given last.
            holder.getView(R.id.device_name_tv).setSelected(false);
            holder.setText(R.id.device_name_tv, item.getData().getMacName());
        } else { // 未定义名称，提示用户点击命名
            holder.getView(R.id.device_name_tv).setSelected(true);
            holder.setText(R.id.device_name_tv, R.string.click_edit_room_and_name);
        }

        // 产品名称
        String deviceOfficialName = ZigBeeNameUtils.getInstance().getDeviceOfficialNameWithId(item.getData().getModelIdentifier());
        // Falls back to the raw model identifier when ZigBeeNameUtils returns no official name, so
        // a model it does not know shows its identifier text as the product name.
        holder.setText(R.id.product_name_tv, TextUtils.isEmpty(deviceOfficialName) ? item.getData().getModelIdentifier() : deviceOfficialName);


        //设备item 点击事件 - 编辑设备
        holder.getView(R.id.device_item_rl).setOnClickListener(v -> editDevice(item));

        //房间和楼层名称
        String room_and_floor_name = "";
        if (TextUtils.isEmpty(room_and_floor_name)) {
            holder.getView(R.id.room_linearLayout).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.room_linearLayout).setVisibility(View.VISIBLE);
            holder.setText(R.id.room_and_floor_name_tv, room_and_floor_name);
        }

        //滑动 - [定位]
        int epoint = ZigBeeNameUtils.getInstance().getDeviceLocationEpoint(item.getData().getModelIdentifier());
        // A positive endpoint from ZigBeeNameUtils means the model can be located: the button is
        // shown, and its listener captures that endpoint. Zero or a negative value hides the
        // button instead.
        if (epoint > 0) {
            holder.getView(R.id.swipe_search_device).findViewById(R.id.swipe_location_btn).setVisibility(View.VISIBLE);
            holder.getView(R.id.swipe_search_device).findViewById(R.id.swipe_location_btn).setOnClickListener(v -> locationDevice(device_swipeLayout, item, epoint));
        } else {
            holder.getView(R.id.swipe_search_device).findViewById(R.id.swipe_location_btn).setVisibility(View.GONE);
        }

        //滑动 - [删除]
        holder.getView(R.id.swipe_search_device).findViewById(R.id.swipe_unbind_btn).setOnClickListener(v -> showUnbindDeviceAlter(device_swipeLayout, item));
    }

    /**
     * 设备定位
     *
     * @param item
     */
    private void locationDevice(SwipeLayout swipeLayout, ZBDeviceBean item, int epoint) {
        String modelIdentifier = item.getData().getModelIdentifier();
        // The endpoint is checked again, so a call with zero or less only logs an error naming the
        // model. Otherwise the locate command is sent for the bean's device address through the
        // gateway given by its gateway MAC.
        if (epoint > 0) {
            HDLLinkLocalZigBee.getInstance().locationDevice(item.getGatewayMac(), item.getDeviceAddr(), epoint);
        } else {
            LogUtils.e("当前设备：" + modelIdentifier + ",暂不支持定位");
        }
    }

    /**
     * 删除设备弹框
     *
     * @param swipeLayout
     * @param item
     */
    private void showUnbindDeviceAlter(SwipeLayout swipeLayout, ZBDeviceBean item) {
        // Nothing is unbound until the user confirms. Confirm closes the swipe menu and then
        // passes the bean to the listener if one is set. Cancel does nothing and leaves the menu
        // open.
        DialogUtils.showConfirmDialog(_mActivity, R.string.unbind_device, R.string.whether_to_unbind_device, new DialogBuilder.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                swipeLayout.close();
                if (mOnUnbindDeviceListener != null) {
                    mOnUnbindDeviceListener.OnUnbindDeviceClick(item);
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * 设定的回调接口
     */
    OnUnbindDeviceListener mOnUnbindDeviceListener;

    /**
     * Host callbacks: OnUnbindDeviceClick fires after a confirmed unbind, and OnEditDeviceClick
     * fires on a tap on the row.
     */
    public interface OnUnbindDeviceListener {
        void OnUnbindDeviceClick(ZBDeviceBean deviceBean);

        void OnEditDeviceClick(ZBDeviceBean deviceBean);
    }

    /**
     * 点击回调接口
     *
     * @param _mOnUnbindDeviceListener
     */
    public void setOnUnbindDeviceListener(OnUnbindDeviceListener _mOnUnbindDeviceListener) {
        // Replaces any previous listener. Passing null turns row taps into no-ops and makes a
        // confirmed unbind only close the swipe menu.
        this.mOnUnbindDeviceListener = _mOnUnbindDeviceListener;
    }

    /**
     * 编辑设备
     *
     * @param deviceBean
     */
    private void editDevice(ZBDeviceBean deviceBean) {
        // Null-checked because the listener is optional; without it, a row tap has no effect.
        if (mOnUnbindDeviceListener != null) {
            mOnUnbindDeviceListener.OnEditDeviceClick(deviceBean);
        }
    }


}
