/*
 * Shows floors as groups and their rooms as children in a grouped RecyclerView, using data from
 * the template manager's current item. The constructor snapshots the floor list into ShowBean
 * wrappers, so the number of groups is fixed for the life of the adapter. Each call to
 * getChildrenCount filters the manager's room list by floor uid and caches the result in that
 * group's ShowBean. onBindChildViewHolder reads that cache, so it relies on the count having been
 * computed first for the group. Headers read floor names straight from the manager's floor list by
 * position.
 */
package com.vallavel.debugtreasure.ui.Template.ViewConfig.adapter;

import android.content.Context;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.HDLTemplateManager;
import com.vallavel.linkpm.sdk.template.bean.TemplateRoomPackBean;

import java.util.ArrayList;
import java.util.List;

public class VTC_RoomListGroupedAdapter extends GroupedRecyclerViewAdapter {

    /**
     * The constructor overwrites this initial empty list with the manager's floor list.
     */
    List<TemplateRoomPackBean.TemplateRoomInfoBean> floorBeans = new ArrayList<>();

    // 数据源
    List<ShowBean> dataSource = new ArrayList<>();

    public VTC_RoomListGroupedAdapter(Context context) {
        super(context);

        // The floor list must be non-null, since the for-each below throws a NullPointerException
        // on null.
        floorBeans = HDLTemplateManager.getInstance().getItem().getFloorList();
        // 初始化数据源
        for (TemplateRoomPackBean.TemplateRoomInfoBean floorBean : floorBeans) {
            ShowBean showBean = new ShowBean();
            showBean.setFloorBean(floorBean);
            dataSource.add(showBean);
        }

    }

    @Override
    public int getGroupCount() {
        // Fixed by the constructor snapshot, so floors added to the manager later do not appear in
        // this adapter.
        return dataSource.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The room list is rebuilt on every call, so the cost grows with the total number of
        // rooms; e.g. rooms with parent ids F1, F1, F2 give floor F1 two children.
        List<TemplateRoomPackBean.TemplateRoomInfoBean> roomBeans = new ArrayList<>();
        List<TemplateRoomPackBean.TemplateRoomInfoBean> roomInfoBeans = HDLTemplateManager.getInstance().getItem().getRoomList();
        for (TemplateRoomPackBean.TemplateRoomInfoBean roomBean : roomInfoBeans) {
            // Each room's parent id must be non-null, or equals throws.
            if (roomBean.getParentId().equals(dataSource.get(groupPosition).getFloorBean().getUid())) {
                roomBeans.add(roomBean);
            }
        }
        // Stores the filtered rooms so that child binding can index them by childPosition.
        dataSource.get(groupPosition).setRoomBeans(roomBeans);
        return roomBeans.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_roomlist_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.adapter_roomlist_footer;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_roomlist_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Reads the manager's floor list directly rather than dataSource, so the two lists must
        // keep the same order and length.
        TemplateRoomPackBean.TemplateRoomInfoBean floorBean = HDLTemplateManager.getInstance().getItem().getFloorList().get(groupPosition);
        holder.setText(R.id.floor_name_tv, floorBean.getName());

        holder.get(R.id.room_header_edit_btn).setVisibility(View.GONE);
        holder.get(R.id.room_header_delete_btn).setVisibility(View.GONE);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Uses the list cached by getChildrenCount for this group.
        TemplateRoomPackBean.TemplateRoomInfoBean roomBean = dataSource.get(groupPosition).getRoomBeans().get(childPosition);
        holder.get(R.id.room_name_tv).setSelected(true);
        holder.setText(R.id.room_name_tv, roomBean.getName());
    }

    /**
     * Pairs one floor with the rooms most recently filtered for it.
     */
    class ShowBean {
        TemplateRoomPackBean.TemplateRoomInfoBean floorBean;
        List<TemplateRoomPackBean.TemplateRoomInfoBean> roomBeans = new ArrayList<>();

        public TemplateRoomPackBean.TemplateRoomInfoBean getFloorBean() {
            return floorBean;
        }

        public void setFloorBean(TemplateRoomPackBean.TemplateRoomInfoBean floorBean) {
            this.floorBean = floorBean;
        }

        public List<TemplateRoomPackBean.TemplateRoomInfoBean> getRoomBeans() {
            return roomBeans;
        }

        public void setRoomBeans(List<TemplateRoomPackBean.TemplateRoomInfoBean> roomBeans) {
            this.roomBeans = roomBeans;
        }
    }
}
