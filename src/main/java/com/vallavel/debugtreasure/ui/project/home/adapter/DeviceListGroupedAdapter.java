/*
 * Backs a grouped RecyclerView list of a home's gateways, ZigBee devices and millimeter entries,
 * using the group index itself as the type: group 0 holds gateways, group 1 ZigBee devices and
 * group 2 millimeter entries. getChildViewType returns that index so getChildLayout can pick the
 * row layout. Child binding fills each row and wires its swipe buttons to confirmation dialogs,
 * which then call the cloud home SDK, the local link gateway SDK or the ZigBee SDK and update the
 * shared group list, the current home data and the screen. Several flows cast the constructor's
 * Context to BaseActivity or Activity, so the adapter must be built with such an activity. Edit
 * taps go out through two listener interfaces set by the owner, and a recycled row's tag is
 * checked against state held by the current DeviceListFragment.
 */
package com.vallavel.debugtreasure.ui.project.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.bean.eventbus.EventNotifyGetGateWayInfo;
import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.personal.common.HdlLinkGatewaySendLogic;
import com.vallavel.debugtreasure.ui.project.bean.DeviceLqiBean;
import com.vallavel.debugtreasure.ui.project.gateway.GuideBindGatewayActivity;
import com.vallavel.debugtreasure.ui.project.gateway.ReplaceSearchGateway;
import com.vallavel.debugtreasure.ui.project.home.DeviceListFragment;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.ui.project.home.SearchDevicesWithGuideActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.DeviceListEntity;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.utils.AppManagerUtils;
import com.vallavel.debugtreasure.utils.DialogUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.debugtreasure.utils.ZigBeeNameUtils;
import com.vallavel.debugtreasure.widget.SwipeLayout;
import com.vallavel.debugtreasure.widget.dialog.DialogBuilder;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.home.HDLLinkPMHome;
import com.vallavel.linkpm.sdk.home.bean.GatewayInfoBean;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.common.event.EventListener;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.core.bean.LinkResponse;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.core.callback.ZigbeeCallBack;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;
import com.vallavel.sdk.link.zigbee.HDLLinkLocalZigBee;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses the grouped adapter library's base class, overriding its count, header, footer,
 * layout and bind hooks for three fixed groups.
 */
public class DeviceListGroupedAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Group list indexed by the TYPE constants below; it is the caller's own list object, not a
     * copy, so changes made here are seen by the caller.
     */
    protected List<DeviceListEntity> mGroups;
    /**
     * Context passed to the constructor; dialogs and activity launches use it, and the unbind
     * flows cast it to BaseActivity or Activity.
     */
    private Context _mActivity;
    /**
     * Group indices double as child view types: 0 is gateways, 1 is ZigBee devices, 2 is
     * millimeter entries.
     */
    public static final int TYPE_GATEWAY = 0;
    public static final int TYPE_DEVICE = 1;
    public static final int TYPE_MILLIMETER = 2;
    /**
     * Set to true by handleLinkResponse when a topology delete report arrives; no code in this
     * adapter sets it back to false.
     */
    private boolean isGatewayOid;
    /**
     * Child position of the last device or millimeter row tapped; deleteDevice(int) reads it, and
     * it stays -1 until a row tap sets it.
     */
    private int chooseIndex = -1;
    /**
     * Listener stored by registerAllTopicsListener so removeAllTopicsListener can hand the same
     * object back to the SDK.
     */
    private EventListener allTopicsListener;
    /**
     * Main gateway found for the slave gateway being deleted, kept as a field so the send callback
     * can read its home id after the reply arrives.
     */
    private GatewayBean mCurrHomeMainGateway;
    /**
     * Receives the gateway bean when a gateway row is tapped; the row click calls it without a
     * null check, so it must be set before gateway rows can be tapped.
     */
    OnEditGateWayDeviceListener mOnEditGateWayDeviceListener;

    /**
     * Lets the owning screen react to a tap on a gateway row.
     */
    public interface OnEditGateWayDeviceListener {
        public void OnEditGateWayDeviceClick(GatewayBean data);
    }

    public void setOnEditGateWayDeviceListener(OnEditGateWayDeviceListener listener) {
        mOnEditGateWayDeviceListener = listener;
    }

    /**
     * Optional: editDevice skips the call while this is null.
     */
    OnEditZigBeeDeviceListener mOnEditZigBeeDeviceListener;

    /**
     * Receives the group and child position of a tapped device or millimeter row, i.e. the indices
     * into mGroups as they were at bind time.
     */
    public interface OnEditZigBeeDeviceListener {
        public void OnEditZigBeeDeviceClick(int groupPosition, int childPosition);
    }

    public void setOnEditZigBeeDeviceListener(OnEditZigBeeDeviceListener listener) {
        mOnEditZigBeeDeviceListener = listener;
    }

    /**
     * Keeps the given list by reference; a null list is reported as zero groups by getGroupCount.
     */
    public DeviceListGroupedAdapter(Context context, List<DeviceListEntity> groups) {
        super(context);
        this._mActivity = context;
        this.mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    /**
     * Reads the list that matches the group's fixed index, so group 0 counts gateways, 1 ZigBee
     * devices and 2 millimeter entries; any index above 2 has no children. Example: group 1
     * holding three ZigBee devices yields 3 child rows.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition == TYPE_GATEWAY) {
            return mGroups.get(groupPosition).getGatewayList().size();
        } else if (groupPosition == TYPE_DEVICE) {
            return mGroups.get(groupPosition).getZbDeviceList().size();
        }else if(groupPosition == TYPE_MILLIMETER){
            return mGroups.get(groupPosition).getMillimeterList().size();
        }
        return 0;
    }

    /**
     * Gateway and ZigBee groups get a header with title, count and add button; the millimeter
     * group (index 2) gets none.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        if(groupPosition != TYPE_MILLIMETER){
            return true;
        }
        return false;
    }

    /**
     * Footers are turned off for every group, so the footer layout and footer bind below are never
     * given work by this adapter's groups.
     */
    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_devicelist_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.adapter_roomlist_footer;
    }

    /**
     * viewType is the group index from getChildViewType: group 0 gets the gateway row layout,
     * while groups 1 and 2 share the device row layout, which is why the millimeter branch of
     * onBindChildViewHolder finds the same view ids as the device branch.
     */
    @Override
    public int getChildLayout(int viewType) {
        if (viewType == TYPE_GATEWAY) {
            return R.layout.adapter_devicelist_gateway_child;
        } else {
            return R.layout.adapter_devicelist_device_child;
        }
    }

    /**
     * Empties the list object in place, which is the same object the caller handed in, then
     * redraws.
     */
    public void clear() {
        mGroups.clear();
        notifyDataChanged();
    }

    /**
     * Swaps in the new list reference rather than copying it, then redraws every group.
     */
    public void setGroups(List<DeviceListEntity> groups) {
        this.mGroups = groups;
        notifyDataChanged();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        final DeviceListEntity entity = mGroups.get(groupPosition);
        holder.setText(R.id.title_tv, entity.getTitleName());
        // Only groups 0 and 1 reach this because of hasHeader; group 0 shows the gateway count and
        // any other group the ZigBee device count.
        if (groupPosition == TYPE_GATEWAY) {
            holder.setText(R.id.number_tv, "" + entity.getGatewayList().size());
        } else {
            holder.setText(R.id.number_tv, "" + entity.getZbDeviceList().size());
        }

        // The add button opens the gateway binding guide for the gateway group and the device
        // search guide for the device group.
        holder.get(R.id.add_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (groupPosition == TYPE_GATEWAY) {
                        Intent intent = new Intent(mContext, GuideBindGatewayActivity.class);
                        _mActivity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(_mActivity, SearchDevicesWithGuideActivity.class);
                        _mActivity.startActivity(intent);
                    }
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    /**
     * Binds one row by group index. Because row views are recycled, each branch first puts icons
     * and badges back into the online state and only then applies the offline look, so an offline
     * badge from a previously bound row does not carry over.
     */
    @Override
    public void onBindChildViewHolder(final BaseViewHolder holder, final int groupPosition, final int childPosition) {
        if (groupPosition == TYPE_GATEWAY) {
            // Positions past the end of the gateway list, and null beans, return without binding
            // the row.
            if (childPosition < mGroups.get(groupPosition).getGatewayList().size()) {
                final GatewayBean  gatewayBean= mGroups.get(groupPosition).getGatewayList().get(childPosition);
                if(gatewayBean ==null){
                    return;
                }
                holder.setText(R.id.gateway_name_tv, gatewayBean.getDevice_name());
                holder.setText(R.id.gateway_address_tv, gatewayBean.getIp_address());
                // The replace label sits in the swipe menu and the master/slave label in the swipe
                // layout; either lookup may come back null, which the branches below check before
                // writing.
                TextView textView_left = holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_replace_tv);
                TextView textView_right = holder.get(R.id.gateway_swipeLayout).findViewById(R.id.gateway_level_tv);
                SwipeLayout gateway_swipeLayout = (SwipeLayout) holder.get(R.id.gateway_swipeLayout);
                // A tap on the row body hands the bean to the gateway edit listener.
                holder.get(R.id.root_ly).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnEditGateWayDeviceListener.OnEditGateWayDeviceClick(gatewayBean);// 网关
                    }
                });
                ImageView gateway_off_icon_iv = holder.itemView.findViewById(R.id.gateway_off_icon_iv);
                Button gateway_off_icon_btn = holder.itemView.findViewById(R.id.gateway_off_icon_btn);
                // Reset to the online look first; the offline badge and button background are
                // applied only when getOnline is false.
                gateway_off_icon_iv.setVisibility(View.GONE);
                gateway_off_icon_btn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gateway_on));
                if(!gatewayBean.getOnline()){
                    if(gateway_off_icon_iv.getVisibility() == View.GONE){
                        gateway_off_icon_iv.setVisibility(View.VISIBLE);
                    }
                    gateway_off_icon_btn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gateway_off));
                }
                // getMaster is a string: "true" marks the main gateway, "false" a slave gateway,
                // and any other value a gateway with no role yet. It must not be null here, since
                // equals is called on it directly.
                if (gatewayBean.getMaster().equals("true")) {
                    if (textView_right != null) {
                        textView_right.setText(R.string.master_gateway);
                        textView_right.setBackgroundResource(R.drawable.oval_color_464d5a_2);
                        textView_right.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                    holder.get(R.id.gateway_level_tv).setSelected(true);
                    if (textView_left != null) {
                        textView_left.setText(R.string.replace_master_gateway);
                    }
                    // Only the main gateway shows refresh and replace next to delete; replace
                    // opens ReplaceSearchGateway, refresh posts an EventBus request, and delete
                    // goes through the cloud-checked main gateway unbind.
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_refresh_btn).setVisibility(View.VISIBLE);
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_replace_btn).setVisibility(View.VISIBLE);
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_delete_btn).setVisibility(View.VISIBLE);
                    // 更换网关
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_replace_btn)
                            .setOnClickListener(v -> showReplaceMasterGatewayAlter(gateway_swipeLayout, childPosition, gatewayBean));
                    // 网关定位
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_location_btn)
                            .setOnClickListener(v -> locationGateway(gatewayBean));
                    // 网关更新
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_refresh_btn)
                            .setOnClickListener(v -> refreshGateway(childPosition));
                    // 删除网关
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_delete_btn)
                            .setOnClickListener(v -> showDeleterMasterGatewayAlter(gateway_swipeLayout, gatewayBean));
                } else if (gatewayBean.getMaster().equals("false")) {
                    if (textView_right != null) {
                        textView_right.setText(R.string.slave_gateway);
                        textView_right.setBackgroundResource(R.drawable.oval_color_464d5a_10_2);
                        textView_right.setTextColor(mContext.getResources().getColor(R.color.main_blue_gray_color));
                    }
                    holder.get(R.id.gateway_level_tv).setSelected(false);
                    if (textView_left != null) {
                        textView_left.setText(R.string.replace_device);
                    }

                    // Slave gateways hide refresh and replace and keep delete, which runs
                    // showDeleterGatewayAlter to remove the slave through the home's main gateway.
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_refresh_btn).setVisibility(View.GONE);
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_delete_btn).setVisibility(View.VISIBLE);
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_replace_btn).setVisibility(View.GONE);
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_replace_btn)
                            .setOnClickListener(v -> showReplaceDeviceAlter(gateway_swipeLayout, groupPosition, childPosition));
                    // 网关定位
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_location_btn)
                            .setOnClickListener(v -> locationGateway(gatewayBean));
                    // 删除网关
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_delete_btn)
                            .setOnClickListener(v -> showDeleterGatewayAlter(gateway_swipeLayout, gatewayBean));
                } else {
                    // Gateways without a role get the same swipe menu as slaves but a distinct
                    // label text, background and color.
                    if (textView_right != null) {
                        textView_right.setText(R.string.not_config);
                        textView_right.setBackgroundResource(R.drawable.gateway_background_no_config);
                        textView_right.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    }
                    holder.get(R.id.gateway_level_tv).setSelected(false);
                    if (textView_left != null) {
                        textView_left.setText(R.string.replace_device);
                    }
                    // 替换选项
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_refresh_btn).setVisibility(View.GONE);
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_delete_btn).setVisibility(View.VISIBLE);
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_replace_btn).setVisibility(View.GONE);
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_replace_btn)
                            .setOnClickListener(v -> showReplaceDeviceAlter(gateway_swipeLayout, groupPosition, childPosition));
                    // 网关定位
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_location_btn)
                            .setOnClickListener(v -> locationGateway(gatewayBean));
                    // 删除
                    holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_delete_btn)
                            .setOnClickListener(v -> showDeleterGatewayAlter(gateway_swipeLayout, gatewayBean));
                }

            }
        }else if(groupPosition == TYPE_MILLIMETER){
            // Millimeter entries are GatewayBean objects drawn into the shared device row layout;
            // out-of-range positions and null beans are skipped.
            if (childPosition < mGroups.get(groupPosition).getMillimeterList().size()) {
                final GatewayBean  millimeterBean= mGroups.get(groupPosition).getMillimeterList().get(childPosition);
                if(millimeterBean ==null){
                    return;
                }
                SwipeLayout device_swipeLayout = (SwipeLayout) holder.get(R.id.device_swipeLayout);

                TextView device_mac_name_tv = holder.itemView.findViewById(R.id.device_mac_name_tv);
                // Shows the device name, falling back to the device model when the name is empty;
                // the product line below uses the same fallback.
                if(TextUtils.isEmpty(millimeterBean.getDevice_name())){
                    holder.setText(R.id.device_mac_name_tv, millimeterBean.getDevice_model());
                }else{
                    holder.setText(R.id.device_mac_name_tv, millimeterBean.getDevice_name());
                }

                String deviceModel = TextUtils.isEmpty(millimeterBean.getDevice_name()) ? millimeterBean.getDevice_model() : millimeterBean.getDevice_name();
                holder.setText(R.id.product_name_tv,deviceModel);
                // Stores the tapped position in chooseIndex before forwarding the tap, so a later
                // deleteDevice(int) call targets this row.
                holder.get(R.id.device_item_rl).setOnClickListener(v -> {
                    chooseIndex = childPosition;
                    editDevice(groupPosition, childPosition);
                });
                if (TextUtils.isEmpty("")) {
                    holder.get(R.id.room_linearLayout).setVisibility(View.GONE);
                } else {
                    holder.get(R.id.room_linearLayout).setVisibility(View.VISIBLE);
                    holder.setText(R.id.room_and_floor_name_tv,"");
                }
                ImageView signal_icon_iv = holder.itemView.findViewById(R.id.signal_icon_iv);
                ImageView signal_off_icon_iv = holder.itemView.findViewById(R.id.signal_off_icon_iv);
                signal_icon_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.signalqiang));
                signal_off_icon_iv.setVisibility(View.GONE);
                // getOnline false switches to the offline signal icon and shows the offline badge.
                if(!millimeterBean.getOnline()){
                    signal_icon_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.signaloff));
                    if(signal_off_icon_iv.getVisibility() == View.GONE){
                        signal_off_icon_iv.setVisibility(View.VISIBLE);
                    }
                }
                Log.d("DeviceListGroupedAdapte",millimeterBean.getOnline()+"->"+deviceModel+"->"+millimeterBean.getDevice_model()     );
                holder.setText(R.id.swipe_replace_tv,R.string.signal_strength);
                holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_replace_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_delete_btn)
                        .setOnClickListener(v -> showDeleteDeviceAlter(device_swipeLayout, groupPosition, childPosition));
                // The MAC tag is what onViewRecycled compares with the fragment's stored address.
                holder.itemView.setTag(millimeterBean.getDevice_mac());

            }
        }else {
            // ZigBee device branch: there is no bounds check here, so childPosition must be within
            // the ZigBee list.
            SwipeLayout device_swipeLayout = (SwipeLayout) holder.get(R.id.device_swipeLayout);
            final ZBDeviceBean bean = mGroups.get(groupPosition).getZbDeviceList().get(childPosition);

            TextView device_mac_name_tv = holder.itemView.findViewById(R.id.device_mac_name_tv);
            // An empty MAC name puts the label into its selected state and shows a prompt string
            // instead of a name.
            if (TextUtils.isEmpty(bean.getData().getMacName())) {
                holder.get(R.id.device_mac_name_tv).setSelected(true);
                holder.setText(R.id.device_mac_name_tv,R.string.click_edit_room_and_name);
            } else {
                holder.get(R.id.device_mac_name_tv).setSelected(false);
                holder.setText(R.id.device_mac_name_tv,bean.getData().getMacName()            );
            }

            // Uses the official product name for the model identifier, or the raw identifier when
            // ZigBeeNameUtils has no name for it.
            String deviceModel = ZigBeeNameUtils.getInstance().getDeviceOfficialNameWithId(bean.getData().getModelIdentifier());
            if(TextUtils.isEmpty(deviceModel)){
                deviceModel = bean.getData().getModelIdentifier();
            }
            holder.setText(R.id.product_name_tv,deviceModel);
            holder.get(R.id.device_item_rl).setOnClickListener(v -> {
                chooseIndex = childPosition;
                editDevice(groupPosition, childPosition);
            });
            if (TextUtils.isEmpty("")) {
                holder.get(R.id.room_linearLayout).setVisibility(View.GONE);
            } else {
                holder.get(R.id.room_linearLayout).setVisibility(View.VISIBLE);
                holder.setText(R.id.room_and_floor_name_tv,"");
            }
            ImageView signal_icon_iv = holder.itemView.findViewById(R.id.signal_icon_iv);
            ImageView signal_off_icon_iv = holder.itemView.findViewById(R.id.signal_off_icon_iv);
            signal_icon_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.signalqiang));
            signal_off_icon_iv.setVisibility(View.GONE);
            // getIsOnline equal to 0 means offline; any other value keeps the online icon and
            // hides the badge.
            if(bean.getData().getIsOnline() == 0){
                signal_icon_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.signaloff));
                if(signal_off_icon_iv.getVisibility() == View.GONE){
                    signal_off_icon_iv.setVisibility(View.VISIBLE);
                }
            }
            Log.d("DeviceListGroupedAdapte",bean.getData().getIsOnline()+"->"+deviceModel+"->"+bean.getData().getModelIdentifier()     );
            holder.setText(R.id.swipe_replace_tv,R.string.signal_strength);
            // The replace slot is relabelled as signal strength; tapping it queries link quality
            // and repaints this row's own signal icon.
            holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_replace_btn)
                    .setOnClickListener(v -> queryDeviceSignal(signal_icon_iv, bean));
            // A positive endpoint from ZigBeeNameUtils means the model can be located, so the
            // location button is shown and sends that endpoint; otherwise the button is hidden.
            int location_epoint = ZigBeeNameUtils.getInstance().getDeviceLocationEpoint(bean.getData().getModelIdentifier());
            if(location_epoint > 0){
                holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_location_btn).setVisibility(View.VISIBLE);
                holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_location_btn)
                        .setOnClickListener(v -> locationDevice(bean,location_epoint));
            }else {
                holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_location_btn).setVisibility(View.GONE);
            }

            holder.get(R.id.swipe_gateway_config).findViewById(R.id.swipe_delete_btn)
                    .setOnClickListener(v -> showDeleteDeviceAlter(device_swipeLayout, groupPosition, childPosition));
            // Tag with the device address so onViewRecycled can match this row against the
            // fragment's stored address.
            holder.itemView.setTag(bean.getDeviceAddr());

        }

    }

    /**
     * Confirm starts ReplaceSearchGateway with the old gateway as the "oldgateway" extra, which
     * putExtra accepts only because GatewayBean is Serializable or Parcelable; cancel just closes
     * the swipe menu.
     */
    private void showReplaceMasterGatewayAlter(SwipeLayout swipeLayout, int childPosition, GatewayBean bean) {
        DialogUtils.showConfirmDialog(_mActivity, R.string.replace_master_gateway, R.string.whether_to_replace_master_gateway, new DialogBuilder.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {//更换主网关
                Intent intent_replace = new Intent(_mActivity, ReplaceSearchGateway.class);
                intent_replace.putExtra("oldgateway", bean);
                _mActivity.startActivity(intent_replace);
            }

            @Override
            public void onCancelClick() {
                swipeLayout.close();
            }
        });
    }

    /**
     * Unbinds the main gateway: on confirm it closes the menu, shows a loading dialog and decides
     * whether to ask the cloud first. Each failure path hides the loading and shows the unbind
     * error toast when the context is not null; the success path ends in nofifyGatewayUnBind,
     * which then owns hiding the loading. Cancel leaves the swipe menu open.
     */
    private void showDeleterMasterGatewayAlter(SwipeLayout swipeLayout,GatewayBean data) {
        DialogUtils.showConfirmDialog(_mActivity, R.string.delete_gateway, R.string.whether_to_delete_gateway, new DialogBuilder.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                swipeLayout.close();
                ((BaseActivity) _mActivity).showDeviceLoading(mContext.getString(R.string.unbinding_gateway));
                String gatewayId = data.getGatewayId();
                // Gateway ids matching this pattern, and empty ids, skip the cloud check and go
                // straight to local unbinding; other ids first ask the cloud, by MAC, which home
                // owns the gateway.
                if (Pattern.compile("(?i)[a-z]]").matcher(gatewayId).find()) {
                    nofifyGatewayUnBind(data);
                } else if ("".equals(gatewayId)) {
                    nofifyGatewayUnBind(data);
                } else {
                    // 先确认云端的网关所属家庭，再解绑
                    HDLLinkPMHome.getInstance().getGatewayHomeInfo(data.getDevice_mac(), new IResponseCallBack<GatewayInfoBean>() {
                        @Override
                        public void onSuccess(GatewayInfoBean infoBean) {
                            // No cloud record means unbind locally only; a record for the same
                            // home as the bean means unbind in the cloud first; a record for
                            // another home stops with the error toast.
                            if (infoBean == null) {
                                nofifyGatewayUnBind(data);
                            } else if (infoBean.getHomeId().equals(data.getHomeId())) {
                                HDLLinkPMHome.getInstance().unbindGateway(data.getHomeId(), gatewayId, new IResponseCallBack<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean result) {
                                        if (result) {
                                            nofifyGatewayUnBind(data);
                                        } else if (_mActivity != null) {
                                            ((BaseActivity) _mActivity).hideDeviceLoading();
                                            ToastUtils.showToast(_mActivity.getResources().getString(R.string.gateway_unbind_error));
                                        }
                                    }

                                    @Override
                                    public void onFailure(HDLException e) {
                                        // A failure carrying code 10401 is handled the same as a
                                        // successful cloud unbind and continues to the local step.
                                        if (e.getCode() == 10401) {
                                            nofifyGatewayUnBind(data);
                                        } else if (_mActivity != null) {
                                            ((BaseActivity) _mActivity).hideDeviceLoading();
                                            ToastUtils.showToast(_mActivity.getResources().getString(R.string.gateway_unbind_error));
                                        }
                                    }
                                });
                            } else if (_mActivity != null) {
                                ((BaseActivity) _mActivity).hideDeviceLoading();
                                ToastUtils.showToast(_mActivity.getResources().getString(R.string.gateway_unbind_error));
                            }
                        }

                        @Override
                        public void onFailure(HDLException e) {
                            if (_mActivity != null) {
                                ((BaseActivity) _mActivity).hideDeviceLoading();
                                ToastUtils.showToast(_mActivity.getResources().getString(R.string.gateway_unbind_error));
                            }
                        }
                    });
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Local half of unbinding: initializeGateway must succeed before bindGateway is sent with the
     * gateway's master value, oid, an empty string and the user's region URL, each over the
     * gateway's IP with its encryption flag. Errors from either call hide the loading and toast
     * the unbind error.
     */
    private void nofifyGatewayUnBind(GatewayBean data) {
        HDLLinkLocalGateway.getInstance().initializeGateway(data.getDevice_mac(), data.getOid(), data.getIp_address(), data.getIsLocalEncrypt(), new HDLLinkCallBack() {
            @Override
            public void onSuccess(String message) {
                HDLLinkLocalGateway.getInstance().bindGateway(data.getMaster(), data.getOid(), "", HDLLinkPMUser.getInstance().getUserRegionUrl(), data.getIp_address(), data.getIsLocalEncrypt(), new HDLLinkCallBack() {
                    @Override
                    public void onSuccess(String bindMessage) {
                        LogUtils.i("\u89e3\u7ed1\u7f51\u5173\u6210\u529f\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
                        HDLHomeDataManager.getInstance().getCurrentHome();
                        // When deleteHome succeeds the current home becomes a new empty entity and
                        // the activity finishes, leaving the screen; when it returns false the
                        // screen stays and an error is shown.
                        if (HomeDataEntity.deleteHome(data.getHomeId())) {
                            HDLHomeDataManager.getInstance().setCurrentHome(new HomeDataEntity());
                            ToastUtils.showToast(_mActivity.getResources().getString(R.string.gateway_unbind_success));
                            ((Activity) _mActivity).finish();
                        } else {
                            ((BaseActivity) _mActivity).hideDeviceLoading();
                            ToastUtils.showToast(_mActivity.getResources().getString(R.string.gateway_unbind_error));
                        }
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        ((BaseActivity) _mActivity).hideDeviceLoading();
                        LogUtils.i("\u89e3\u7ed1\u7f51\u5173\u5931\u8d25\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002" + e.getMsg());
                        ToastUtils.showToast(_mActivity.getResources().getString(R.string.gateway_unbind_error));
                    }
                });
            }

            @Override
            public void onError(HDLLinkException e) {
                ((BaseActivity) _mActivity).hideDeviceLoading();
                LogUtils.i("\u89e3\u7ed1\u7f51\u5173\u5931\u8d25\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002" + e.getMsg());
                ToastUtils.showToast(_mActivity.getResources().getString(R.string.gateway_unbind_error));
            }
        });
    }

    /**
     * Deletes a slave gateway through the home's main gateway. A gateway whose master value is not
     * "false" only has the loading shown and hidden again, with nothing sent.
     */
    private void showDeleterGatewayAlter(SwipeLayout gateway_swipeLayout, GatewayBean gateway) {
        DialogUtils.showConfirmDialog(_mActivity, R.string.delete_gateway, R.string.whether_to_delete_gateway, new DialogBuilder.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                gateway_swipeLayout.close();

                ((BaseActivity) _mActivity).showDeviceLoading(mContext.getString(R.string.unbinding_gateway));

                if (!gateway.getMaster().equals("false")) {
                    ((BaseActivity) _mActivity).hideDeviceLoading();
                } else {
                    // The delete notice has to travel through the main gateway of the same home;
                    // without one the flow stops with a toast.
                    mCurrHomeMainGateway = findHomeMainGateway(gateway);
                    if (mCurrHomeMainGateway == null) {
                        ((BaseActivity) _mActivity).hideDeviceLoading();
                        ToastUtils.showToast(mContext.getString(R.string.find_no_masterGateway));
                        return;
                    }
                    // Payload is a one-element array of the form [{"oid": slave oid}].
                    final JsonArray topoArray = new JsonArray();
                    JsonObject simpleObj = new JsonObject();
                    simpleObj.addProperty("oid", gateway.getOid());
                    topoArray.add(simpleObj);
                    // Sends the topology delete notice to the main gateway's IP and MAC; only
                    // after the gateway replies is the cloud side touched.
                    HDLLinkLocalGateway.getInstance().sendDataToLinkGateway(mCurrHomeMainGateway.getIp_address(), mCurrHomeMainGateway.getDevice_mac(), true, "/base/%s/thing/topo/delete/notify", topoArray, "DeviceListGroupedAdapter->showDeleterGatewayAlter", new HDLLinkCallBack() {
                        @Override
                        public void onSuccess(String message) {
                            // The cloud unbind of the slave is fired with a null callback, so its
                            // result is neither awaited nor checked.
                            HDLLinkPMHome.getInstance().unbindFalseGateway(mCurrHomeMainGateway.getHomeId(), gateway.getOid(), null);
                            // 静默停留时间 1分半
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        // Waits 1000 * 90 = 90,000 ms, i.e. 90 seconds, on a
                                        // background thread with the loading still shown. The
                                        // finally block runs even if the sleep is interrupted, and
                                        // it posts to the UI thread to hide the loading, finish
                                        // the existing HomeDetailsActivity and start a new one.
                                        Thread.sleep(1000 * 90);
                                    } catch (Exception e) {
                                    } finally {
                                        HDLGlobal.runOnUiThread(() -> {
                                            ((BaseActivity) _mActivity).hideDeviceLoading();
                                            AppManagerUtils.getAppManager().finishActivity(HomeDetailsActivity.class);
                                            Intent mainHomeIntent = new Intent(_mActivity.getApplicationContext(), HomeDetailsActivity.class);
                                            _mActivity.startActivity(mainHomeIntent);
                                        });
                                    }
                                }
                            }.start();
                        }

                        @Override
                        public void onError(HDLLinkException e) {
                            // The error toast appends the SDK code in parentheses after the unbind
                            // error text.
                            ToastUtils.showToast(_mActivity.getResources().getString(R.string.gateway_unbind_error) + "(" + e.getCode() + ")");
                            ((BaseActivity) _mActivity).hideDeviceLoading();
                        }
                    });
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
    }


    /**
     * Asks the device's gateway for the link quality table of one ZigBee device and paints
     * signal_icon_iv strong, medium or weak. Offline devices (getIsOnline 0) get a failure toast
     * and no request, and a null icon view sends nothing.
     */
    private void queryDeviceSignal(ImageView signal_icon_iv,ZBDeviceBean bean){
        if(bean.getData().getIsOnline() == 0){
            ToastUtils.getInstance().showFailed(R.string.signal_device_offline);
        }else {
            if(signal_icon_iv == null) return;
            // Request JSON holds DeviceAddr, Cluster_ID 0 and Command 0xB7, and is sent as a
            // string with the response topic name to the device's gateway MAC.
            JsonObject jo_query = new JsonObject();
            jo_query.addProperty("DeviceAddr",bean.getDeviceAddr() );
            jo_query.addProperty("Cluster_ID",0 );
            jo_query.addProperty("Command", 0xB7);
            HdlLinkGatewaySendLogic.getInstance().SendDataToLinkGatewayOnly(bean.getGatewayMac(), "Lqi/GetDeviceLqi_Respon", jo_query.toString(), new ZigbeeCallBack() {
                @Override
                public void onSuccess(String data) {
                    // Parsing and drawing sit in a try block; any exception, such as a reply Gson
                    // cannot parse, leaves the icon as it was. A ReturnNum of 0 also leaves it
                    // unchanged.
                    try{
                        DeviceLqiBean bean1 = new Gson().fromJson(data, DeviceLqiBean.class);
                        if(bean1.getData().getReturnNum() > 0){
                            List<DeviceLqiBean.DataBean.TableListBean> tableListBean = bean1.getData().getTableList() ;
                            // 目前暂时区分3种信号强度 信号强 信号中 信号弱
                            int mediumSignalIconCount = 0, strongSignalIconCount =0;
                            // Buckets each LQI value: 0 to 80 counts as weak and is not tallied,
                            // 81 to 160 as medium, 161 to 255 as strong; values outside 0 to 255
                            // land in no bucket but still count in the total.
                            for(int i=0; i<tableListBean.size();i++){
                                DeviceLqiBean.DataBean.TableListBean table = tableListBean.get(i);
                                if(table.getLqi() >= 0 && table.getLqi() <= 80){ //最弱

                                }else if(table.getLqi() >  80 && table.getLqi() <= 160){// 中
                                    mediumSignalIconCount = mediumSignalIconCount + 1;
                                }else if(table.getLqi() >  160 && table.getLqi() <= 255){// 强
                                    strongSignalIconCount = strongSignalIconCount+1;
                                }
                            }
                            // Rates are percentages of all table entries. Example: LQIs 200, 190,
                            // 170, 100, 50 give strong 3/5 = 60%, so the strong icon; LQIs 100,
                            // 120, 50, 30 give strong 0% and medium 50%, so medium; LQIs 100, 150
                            // give medium 100%, also medium; LQIs 100, 30, 20, 10 give medium 25%,
                            // so weak.
                            int total = tableListBean.size();
                            double middleRate = ((double) mediumSignalIconCount / tableListBean.size()) * 100;
                            double strongRate = ((double) strongSignalIconCount / tableListBean.size()) * 100;
                            if(strongRate >= 60){// 强 60%
                                signal_icon_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.signalqiang));
                            }else if((middleRate >= 30 && middleRate < 60)|| (middleRate == 100)){// 中 30% 或 100%
                                signal_icon_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.signalzhong));
                            }else{
                                signal_icon_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.signalruo));
                            }
                        }

                    }catch (Exception e){
                    }
                }
                @Override
                public void onError(HDLLinkException e) {
                    ToastUtils.getInstance().showFailed(e.getMsg());
                }
            });
        }
    }

    /**
     * Returns the bean itself when it is the main gateway; otherwise scans the current home's
     * gateways for one with the same home id and master "true", returning the first match, or null
     * when none exists.
     */
    private GatewayBean findHomeMainGateway(GatewayBean bean1) {
        // 本身就是主网关，直接返回
        if (bean1.getMaster().equals("true")) {
            return bean1;
        }

        for (GatewayBean gatewayBean : HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList()) {
            if (gatewayBean.getHomeId().equals(bean1.getHomeId())) {
                if (gatewayBean.getMaster().equals("true")) {
                    return gatewayBean;
                }
            }
        }
        // 找不到主网关 直接返回null
        return null;
    }

    /**
     * Drops every ZigBee device of the given gateway MAC from the current home, using the
     * iterator's remove so the list can shrink while it is being walked.
     */
    private void deleteZBDevice(String gatewayMac) {
        List<ZBDeviceBean> mZBDeviceBeans = HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceList();
        Iterator<ZBDeviceBean> iterator = mZBDeviceBeans.iterator();
        while (iterator.hasNext()) {
            ZBDeviceBean bean = iterator.next();
            if (bean.getGatewayMac().equals(gatewayMac)) {
                iterator.remove();
            }
        }
        // The device group is then replaced by a fastjson round trip of the home's module list,
        // which yields new bean objects separate from the home's, and the home is saved.
        List<ZBDeviceBean> zbDeviceBeans = JSON.parseArray(JSON.toJSONString(HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList()), ZBDeviceBean.class);
        mGroups.get(TYPE_DEVICE).setZbDeviceList(zbDeviceBeans);
        HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
    }

    private void replaceDevice(int groupPosition, int childPosition) {
    }

    /**
     * Confirm only closes the menu and, for groups 0 and 1, shows a not-supported toast; no
     * replacement is carried out.
     */
    private void showReplaceDeviceAlter(SwipeLayout gateway_swipeLayout, int groupPosition, int childPosition) {
        DialogUtils.showConfirmDialog(_mActivity, R.string.replace_device, R.string.whether_to_replace_device, new DialogBuilder.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                gateway_swipeLayout.close();

                if (groupPosition == TYPE_GATEWAY) {
                    ToastUtils.getInstance().showFailed(R.string.not_support);
                } else if (groupPosition == TYPE_DEVICE) {
                    ToastUtils.getInstance().showFailed(R.string.not_support);
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Confirm deletes only for group 1; group 0 shows a toast with the delete gateway text, and
     * any other group just has its menu closed.
     */
    private void showDeleteDeviceAlter(SwipeLayout gateway_swipeLayout, int groupPosition, int childPosition) {
        DialogUtils.showConfirmDialog(_mActivity, R.string.delete_device, R.string.whether_to_delete_device, new DialogBuilder.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                gateway_swipeLayout.close();
                if (groupPosition == TYPE_GATEWAY) {
                    ToastUtils.showToast(R.string.delete_gateway);
                } else if (groupPosition == TYPE_DEVICE) {
                    deleteDevice(groupPosition, childPosition);
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
    }
    /**
     * Deletes the row recorded in chooseIndex, so a device row tap must come first; at the initial
     * -1 the list lookup throws. The index is copied into a final local so the callback removes
     * the same position even if chooseIndex changes before the gateway replies.
     */
    public void deleteDevice(int groupPostion){
        final int index = chooseIndex;
        ZBDeviceBean bean = mGroups.get(groupPostion).getZbDeviceList().get(index);
        List<String> addrList = new ArrayList<>();
        addrList.add(bean.getDeviceAddr());
        // removeDevice is sent to the device's gateway with 1 and a one-address list; the home
        // data and the list change only after the gateway reports success, and failure just shows
        // a toast.
        HDLLinkLocalZigBee.getInstance().removeDevice(bean.getGatewayMac(), 1, addrList,new ZigbeeCallBack() {
            @Override
            public void onSuccess(String s) {
                HDLHomeDataManager.getInstance().getCurrentHome().deleteZBDeviceWithDeviceAddr(bean.getDeviceAddr());
                // Removal is by position, so the list must not be reordered or shortened between
                // the request and the reply.
                mGroups.get(groupPostion).getZbDeviceList().remove(index);
                notifyDataChanged();
                ToastUtils.getInstance().showSuccess(R.string.delete_success);
                com.vallavel.debugtreasure.utils.LogUtils.i("deleteDevice", "成功");
            }

            @Override
            public void onError(HDLLinkException e) {
                ToastUtils.getInstance().showFailed(R.string.delete_failed);
                com.vallavel.debugtreasure.utils.LogUtils.i("deleteDevice", "失败");
            }
        });
    }
    /**
     * Same flow as deleteDevice(int) but with an explicit child position; the swipe delete dialog
     * uses it.
     */
    private void deleteDevice(int groupPosition, int childPosition) {
        ZBDeviceBean bean = mGroups.get(groupPosition).getZbDeviceList().get(childPosition);
        List<String> addrList = new ArrayList<>();
        addrList.add(bean.getDeviceAddr());
        HDLLinkLocalZigBee.getInstance().removeDevice(bean.getGatewayMac(), 1, addrList,new ZigbeeCallBack() {
            @Override
            public void onSuccess(String s) {
                HDLHomeDataManager.getInstance().getCurrentHome().deleteZBDeviceWithDeviceAddr(bean.getDeviceAddr());
                mGroups.get(groupPosition).getZbDeviceList().remove(childPosition);
                notifyDataChanged();
                ToastUtils.getInstance().showSuccess(R.string.delete_success);
                com.vallavel.debugtreasure.utils.LogUtils.i("deleteDevice", "成功");
            }

            @Override
            public void onError(HDLLinkException e) {
                ToastUtils.getInstance().showFailed(R.string.delete_failed);
                com.vallavel.debugtreasure.utils.LogUtils.i("deleteDevice", "失败");
            }
        });
    }
    /**
     * Finds the device by address, keeping the last match when several share it; an unknown
     * address sends nothing and shows nothing.
     */
    public void deleteDevice(int groupPosition, String addr) {
        ZBDeviceBean bean = null;
        for (int i = 0; i < mGroups.get(groupPosition).getZbDeviceList().size(); i++) {
            if (mGroups.get(groupPosition).getZbDeviceList().get(i).getDeviceAddr().equals(addr)) {
                bean = mGroups.get(groupPosition).getZbDeviceList().get(i);
            }
        }
        if (bean != null) {
            List<String> addrList = new ArrayList<>();
            addrList.add(bean.getDeviceAddr());
            ZBDeviceBean finalBean = bean;
            HDLLinkLocalZigBee.getInstance().removeDevice(bean.getGatewayMac(), 1, addrList,new ZigbeeCallBack() {
                @Override
                public void onSuccess(String s) {
                    HDLHomeDataManager.getInstance().getCurrentHome().deleteZBDeviceWithDeviceAddr(finalBean.getDeviceAddr());
                    // After success removes every entry with that address; i-- steps back so the
                    // element shifted into slot i is checked as well. Example: addresses [A, B, B]
                    // with addr B remove index 1, recheck index 1, remove again, and leave [A].
                    for (int i = 0; i < mGroups.get(groupPosition).getZbDeviceList().size(); i++) {
                        if (mGroups.get(groupPosition).getZbDeviceList().get(i).getDeviceAddr().equals(addr)) {
                            mGroups.get(groupPosition).getZbDeviceList().remove(i);
                            i--;
                        }
                    }
                    notifyDataChanged();
                    ToastUtils.getInstance().showSuccess(R.string.delete_success);
                    com.vallavel.debugtreasure.utils.LogUtils.i("deleteDevice", "成功");
                }

                @Override
                public void onError(HDLLinkException e) {
                    ToastUtils.getInstance().showFailed(R.string.delete_failed);
                    com.vallavel.debugtreasure.utils.LogUtils.i("deleteDevice", "失败");
                }
            });
        }
    }
    /**
     * Asks the ZigBee SDK to locate the gateway by its oid; the outcome is only logged.
     */
    private void locationGateway(GatewayBean bean) {
        HDLLinkLocalZigBee.getInstance().locationGateway(bean.getOid(),new ZigbeeCallBack() {
            @Override
            public void onSuccess(String s) {
                com.vallavel.debugtreasure.utils.LogUtils.i("locationGateway", "成功");
            }

            @Override
            public void onError(HDLLinkException e) {
                com.vallavel.debugtreasure.utils.LogUtils.i("locationGateway", "失败");
            }
        });
    }

    /**
     * childPosition is not used; posts EventNotifyGetGateWayInfo on the default EventBus so its
     * subscribers can fetch gateway info again.
     */
    private void refreshGateway(int childPosition) {
        EventBus.getDefault().post(new EventNotifyGetGateWayInfo());
    }

    /**
     * Sends a locate command to the given endpoint of the device through its gateway; a
     * non-positive endpoint only logs the model identifier, and row binding already hides the
     * button in that case.
     */
    private void locationDevice(ZBDeviceBean bean,int epoint) {
        String deviceModelIdentifierName = bean.getData().getModelIdentifier();
        if (epoint > 0) {
            HDLLinkLocalZigBee.getInstance().locationDevice(bean.getGatewayMac(),bean.getDeviceAddr(),epoint);
        } else {
            com.vallavel.debugtreasure.utils.LogUtils.e("当前设备：" + deviceModelIdentifierName + ",暂不支持定位");
        }

    }

    private void deleteGatewayFile(GatewayBean gatewayToDelete) {
    }

    /**
     * Logs the tap and forwards it to the ZigBee edit listener when one is set.
     */
    private void editDevice(int groupPosition, int childPosition) {
        com.vallavel.debugtreasure.utils.LogUtils.i("点击editDevice");
        if (null != mOnEditZigBeeDeviceListener) {
            mOnEditZigBeeDeviceListener.OnEditZigBeeDeviceClick(groupPosition, childPosition);
        }
    }
    /**
     * Registers one listener for every topic with the local link SDK and forwards only
     * LinkResponse messages; removeAllTopicsListener later unregisters the same stored instance.
     */
    private void registerAllTopicsListener() {
        allTopicsListener = new EventListener() {
            @Override
            public void onMessage(Object message) {
                if (message instanceof LinkResponse) {
                    LinkResponse response = (LinkResponse) message;
                    handleLinkResponse(response);
                }
            }
        };
        HDLLinkLocalSdk.getInstance().registerAllTopicsListener(allTopicsListener);
    }

    /**
     * Null responses and null topics are ignored; a topic ending in /thing/topo/delete/up with
     * non-empty data sets isGatewayOid.
     */
    private void handleLinkResponse(LinkResponse response) {
        if (response == null) {
            return;
        }
        if (response.getTopic() == null) {
            return;
        }
        if (response.getTopic().endsWith("/thing/topo/delete/up") && !TextUtils.isEmpty(response.getData())) {
            isGatewayOid = true;
        }
    }

    /**
     * Unregisters the stored listener; before registerAllTopicsListener has run, the field is
     * still null and null is what gets passed.
     */
    public void removeAllTopicsListener() {
        HDLLinkLocalSdk.getInstance().removeAllTopicsListener(allTopicsListener);
    }

    /**
     * When the recycled row's tag (device address or millimeter MAC) equals the fragment's
     * itemViewDeviceAdder while isAppealing is set and isCancelAppealing is not, the fragment's
     * state is reset: isAppealing false, isCancelAppealing true, address emptied. Gateway rows get
     * no tag here and are skipped while their tag is null.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (null != DeviceListFragment.getCurrentDeviceListFragment()
                && null != holder.itemView.getTag()
                && DeviceListFragment.getCurrentDeviceListFragment().isAppealing
                && DeviceListFragment.getCurrentDeviceListFragment().itemViewDeviceAdder.equals(holder.itemView.getTag().toString())
                && !DeviceListFragment.getCurrentDeviceListFragment().isCancelAppealing) {
            DeviceListFragment.getCurrentDeviceListFragment().isAppealing = false;
            DeviceListFragment.getCurrentDeviceListFragment().isCancelAppealing = true;
            DeviceListFragment.getCurrentDeviceListFragment().itemViewDeviceAdder = "";
        }
        super.onViewRecycled(holder);
    }

    /**
     * Returns the group index as the view type, which getChildLayout maps to the gateway or device
     * row layout.
     */
    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        return groupPosition;
    }


}
