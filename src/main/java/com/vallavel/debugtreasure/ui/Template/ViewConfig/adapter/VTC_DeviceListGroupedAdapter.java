/*
 * Shows a two-section list in a grouped RecyclerView, with gateways in group 0 and devices in
 * group 1. Only the group count and the header titles come from the list handed in. Child counts,
 * header numbers and row contents are all read from the current item of the HDLTemplateManager
 * singleton each time they are needed. The group position is reused as the child view type, which
 * is how each row picks its layout. Every group gets a header with its add button hidden, and no
 * group gets a footer.
 */
package com.vallavel.debugtreasure.ui.Template.ViewConfig.adapter;

import android.content.Context;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.HDLTemplateManager;
import com.vallavel.debugtreasure.ui.project.home.bean.DeviceListEntity;
import com.vallavel.debugtreasure.utils.ZigBeeNameUtils;
import com.vallavel.linkpm.sdk.template.bean.TemplateDeviceBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateGatewayBean;

import java.util.List;

public class VTC_DeviceListGroupedAdapter extends GroupedRecyclerViewAdapter {

    /**
     * These two constants serve both as group positions and as child view types, so group 0 is the
     * gateway section and group 1 the device section.
     */
    public static final int TYPE_GATEWAY = 0;
    public static final int TYPE_DEVICE = 1;

    /**
     * Holds one entry per section header; the children under each header are never taken from this
     * list.
     */
    protected List<DeviceListEntity> mGroups;

    private Context _mActivity;

    public VTC_DeviceListGroupedAdapter(Context context, List<DeviceListEntity> groups) {
        super(context);
        _mActivity = context;
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups rather than throwing.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group index is compared against the type constants, so any position other than 0 or
        // 1 reports zero children.
        if (groupPosition == TYPE_GATEWAY) {
            List<TemplateGatewayBean> projectGatewayBeans= HDLTemplateManager.getInstance().getItem().getGatewayList();
            return projectGatewayBeans != null ? projectGatewayBeans.size() : 0;
        } else if (groupPosition == TYPE_DEVICE) {
            List<TemplateDeviceBean> projectDeviceBeans= HDLTemplateManager.getInstance().getItem().getDeviceList();
            return projectDeviceBeans != null ? projectDeviceBeans.size() : 0;
        }

        return 0;
    }

    /**
     * Empties the list object itself, so a caller holding the same list reference sees it emptied
     * too.
     */
    public void clear() {
        mGroups.clear();
        notifyDataChanged();
    }

    /**
     * Swaps in a new list reference and refreshes, without copying the list.
     */
    public void setGroups(List<DeviceListEntity> groups) {
        this.mGroups = groups;
        notifyDataChanged();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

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

    @Override
    public int getChildLayout(int viewType) {
        // viewType is the group position returned by getChildViewType, so group 0 gets the gateway
        // row and every other group gets the device row.
        if (viewType == TYPE_GATEWAY) {
            return R.layout.adapter_template_gateway_child;
        }
        return R.layout.adapter_template_device_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // The title comes from mGroups and the number from the manager's list sizes, so mGroups
        // needs an entry at each group position; e.g. 3 gateways puts "3" in group 0's header.
        holder.setText(R.id.title_tv, mGroups.get(groupPosition).getTitleName());
        if (groupPosition==TYPE_GATEWAY){
            holder.setText(R.id.number_tv, HDLTemplateManager.getInstance().getItem().getGatewayList().size() + "");
        }else{
            holder.setText(R.id.number_tv, HDLTemplateManager.getInstance().getItem().getDeviceList().size() + "");
        }
        holder.get(R.id.add_btn).setVisibility(View.GONE);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        if (groupPosition==TYPE_GATEWAY){
            // A null gateway entry returns before any text is set, so that row's views keep
            // whatever they held before.
            TemplateGatewayBean gatewayBean = HDLTemplateManager.getInstance().getItem().getGatewayList().get(childPosition);
            if (gatewayBean==null){
                return;
            }
            holder.setText(R.id.gateway_name_tv, gatewayBean.getDeviceName());
            holder.get(R.id.gateway_address_tv).setVisibility(View.GONE);
            holder.get(R.id.gateway_level_tv).setVisibility(View.GONE);

        }else{
            TemplateDeviceBean deviceBean = HDLTemplateManager.getInstance().getItem().getDeviceList().get(childPosition);
            holder.setText(R.id.device_mac_name_tv, deviceBean.getTemplateDeviceOidName());
            // The product name is looked up by model id through ZigBeeNameUtils rather than stored
            // on the bean.
            holder.setText(R.id.product_name_tv, ZigBeeNameUtils.getInstance().getDeviceOfficialNameWithId(deviceBean.getTemplateDeviceOidModelId()));
        }

    }
    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        // Drives getChildLayout, since returning the group position makes every child in a group
        // share one layout.
        return groupPosition;
    }


}
