/*
 * Displays rooms grouped by floor using GroupedRecyclerViewAdapter: each RoomListEntity is one
 * group, with a header showing the floor name, an empty footer, and one child per RoomBean. The
 * base class uses getGroupCount, getChildrenCount, hasHeader and hasFooter to lay out positions,
 * then calls the bind methods. The group list is held by reference, and setGroups and clear call
 * notifyDataChanged so the layout is recomputed. Floor edit and delete taps go to an optional
 * OnRoomItemClickListener.
 */
package com.vallavel.debugtreasure.ui.project.home.adapter;

import android.content.Context;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.project.home.bean.RoomBean;
import com.vallavel.debugtreasure.ui.project.home.bean.RoomListEntity;

import java.util.List;

public class RoomListGroupedAdapter extends GroupedRecyclerViewAdapter {
    protected List<RoomListEntity> mGroups;

    public RoomListGroupedAdapter(Context context,List<RoomListEntity> groups) {
        super(context);
        mGroups=groups;
    }

    @Override
    public int getGroupCount() {
        // A null group list counts as zero groups.
        return mGroups == null ? 0 : mGroups.size();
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
    public int getChildrenCount(int groupPosition) {
        // A group whose room list is null has no children but still gets its header and footer,
        // since both are always on.
        List<RoomBean> roomList=mGroups.get(groupPosition).getRoomList();
        return roomList == null ? 0 : roomList.size();
    }

    public void clear() {
        // mGroups is the caller's list object, so this empties that list as well; it requires a
        // non-null list.
        mGroups.clear();
        notifyDataChanged();
    }
    public void setGroups(List<RoomListEntity> groups) {
        this.mGroups=groups;
        notifyDataChanged();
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
    public void onBindHeaderViewHolder(final BaseViewHolder holder, final int groupPosition) {
        holder.setText(R.id.floor_name_tv,mGroups.get(groupPosition).getFloorBean().getName());
        // Handlers are attached only if a listener was set before this header was bound, so a
        // listener set later affects only headers bound afterwards. The inner check covers the
        // listener being set back to null after binding.
        if(mRoomItemClickListener!=null){
            holder.get(R.id.room_header_edit_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mRoomItemClickListener!=null){
                        mRoomItemClickListener.onFloorEditorClick(RoomListGroupedAdapter.this,holder,groupPosition);
                    }
                }
            });
            holder.get(R.id.room_header_delete_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mRoomItemClickListener!=null){
                        mRoomItemClickListener.onFloorDeleteClick(RoomListGroupedAdapter.this,holder,groupPosition);
                    }
                }
            });
        }

    }

    @Override
    public void onBindFooterViewHolder(final BaseViewHolder holder, final int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        RoomBean roomBean=mGroups.get(groupPosition).getRoomList().get(childPosition);
        // Both branches set the selected state explicitly because holders are recycled. Rooms with
        // getIsEnd() true show only the name and are unselected; others show the name with the
        // device count in parentheses, e.g. "Kitchen(3)", and are selected.
        if(roomBean.getIsEnd()){
            holder.setText(R.id.room_name_tv,roomBean.getName());
            holder.get(R.id.room_name_tv).setSelected(false);
        }else{
            holder.get(R.id.room_name_tv).setSelected(true);
            holder.setText(R.id.room_name_tv,roomBean.getName()+"("+roomBean.getDevicesNumber()+")");
        }
    }


    private OnRoomItemClickListener mRoomItemClickListener;

    public void setRoomItemClickListener(OnRoomItemClickListener roomItemClickListener) {
        mRoomItemClickListener = roomItemClickListener;
    }

    public interface OnRoomItemClickListener {

        void onFloorEditorClick(GroupedRecyclerViewAdapter adapter,BaseViewHolder holder, int groupPosition);

        void onFloorDeleteClick(GroupedRecyclerViewAdapter adapter,BaseViewHolder holder, int groupPosition);
    }
}
