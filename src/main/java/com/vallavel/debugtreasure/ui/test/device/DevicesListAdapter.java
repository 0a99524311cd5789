/*
 * Shows each LinkFunctionBean as a row with its name and an on/off switch. The adapter holds the
 * caller's list and remembers each switch position per bean in mCheckedStates. When the user flips
 * a switch, it records the new state and sends an on_off property command for that bean's sid
 * through HDLLinkLocalSdk. Switch state lives only in this map, so it starts off for every bean
 * and is lost when the adapter is recreated.
 */
package com.vallavel.debugtreasure.ui.test.device;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallavel.debugtreasure.R;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.bean.LinkFunctionBean;
import com.vallavel.sdk.link.bean.LinkStatusBean;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.core.bean.request.DeviceControlRequest;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class DevicesListAdapter extends RecyclerView.Adapter<DevicesListAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<LinkFunctionBean> mList = null;
    /**
     * Keyed by object identity rather than equals. Two beans with equal fields keep separate
     * states, and a bean replaced by a new object after a refresh shows as off again.
     */
    private final Map<LinkFunctionBean, Boolean> mCheckedStates = new IdentityHashMap<LinkFunctionBean, Boolean>();


    public DevicesListAdapter(Context context, List<LinkFunctionBean> list) {
        //将context转化为LayoutInflate
        mInflater = LayoutInflater.from(context);
        // The list is held, not copied, so changes the owner makes appear after a notify call.
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        //加载布局
        View view = mInflater.inflate(R.layout.item_devices_list, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        //赋值
        viewHolder.item_tv.setText(mList.get(position).getName());
        // The listener is cleared before setChecked because a recycled row still carries the
        // previous item's listener. Otherwise restoring the state would fire it and send a command
        // for the wrong device.
        viewHolder.device_on_off_switch.setOnCheckedChangeListener(null);
        Boolean checked = mCheckedStates.get(mList.get(position));
        // A bean with no stored entry (null) shows as off.
        viewHolder.device_on_off_switch.setChecked(checked != null && checked);
        viewHolder.device_on_off_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The state is stored first so a later rebind restores it, and then the command is
                // sent.
                mCheckedStates.put(mList.get(position), isChecked);
                propertyDown(mList.get(position),isChecked);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public Switch device_on_off_switch;
        public TextView item_tv;

        public ViewHolder(View view) {
            super(view);

            item_tv = (TextView) view.findViewById(R.id.device_title_tv);
            device_on_off_switch = (Switch) view.findViewById(R.id.device_on_off_switch);

        }
    }

    // 设备属性下行
    private void propertyDown(LinkFunctionBean band,Boolean isOn) {

        // Builds a single request: one DeviceControlRequest for the bean's sid carrying one status
        // entry. For isOn true that entry is on_off=on, and for false it is on_off=off.
        List<DeviceControlRequest> deviceControlRequests = new ArrayList<DeviceControlRequest>();
        DeviceControlRequest deviceControlRequest = new DeviceControlRequest();
        deviceControlRequest.setSid(band.getSid());
        List<LinkStatusBean> statusBeans = new ArrayList<LinkStatusBean>();
        LinkStatusBean statusBean = new LinkStatusBean();

        statusBean.setKey("on_off");
        statusBean.setValue(isOn?"on":"off");
        statusBeans.add(statusBean);
        deviceControlRequest.setStatus(statusBeans);
        deviceControlRequests.add(deviceControlRequest);

        String id = String.valueOf(System.currentTimeMillis());
        // The result is only logged. A failed command does not reset the switch or mCheckedStates,
        // so the row keeps showing the requested state.
        HDLLinkLocalSdk.getInstance().propertyDown(deviceControlRequests, new HDLLinkCallBack() {
            @Override
            public void onSuccess(String msg) {
                Log.i("propertyDown",msg);
            }

            @Override
            public void onError(HDLLinkException exception) {
                Log.e("propertyDown","ERROR :"+exception.getMsg());
            }
        });
    }
}
