/*
 * Shows the current home's floors and rooms as grouped, wrapping tiles, and handles adding,
 * editing, viewing and deleting them. The home's flat room list, where each ROOM entry points to a
 * FLOOR uid through parentId, is regrouped into mRoomListBeans, which the adapter reads directly.
 * Add, edit and detail actions store a bean in mSendEventRoomBean and open a UniMP mini program,
 * which pulls that bean by event and sends saves back. saveFloorOrRoom updates the grouped list,
 * and syncRoomBean mirrors the change into the home's room and bind lists before the whole room
 * list is pushed to the gateway. Deletes skip the mini program and go from a confirm dialog
 * straight to syncRoomBean.
 */
package com.vallavel.debugtreasure.ui.project.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseFragment;
import com.vallavel.debugtreasure.config.HDLUniMP;
import com.vallavel.debugtreasure.databinding.FragmentRoomListBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.manager.HDLUniMPSDKManager;
import com.vallavel.debugtreasure.ui.project.home.adapter.RoomListGroupedAdapter;
import com.vallavel.debugtreasure.ui.project.home.bean.RoomBean;
import com.vallavel.debugtreasure.ui.project.home.bean.RoomListEntity;
import com.vallavel.debugtreasure.utils.DensityUtils;
import com.vallavel.debugtreasure.utils.DialogUtils;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.debugtreasure.widget.dialog.DialogBuilder;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.bean.LinkFunctionBean;
import com.vallavel.sdk.link.bean.LinkRoomBean;
import com.vallavel.sdk.link.bean.LinkRoomBindBean;
import com.vallavel.sdk.link.bean.LinkSidStrBean;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.gson.GsonConvert;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkTCallBack;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：房间列表
 */
public class RoomListFragment extends BaseFragment implements HDLUniMPSDKManager.IOnOtherUniMPEventCallBack {
    /**
     * Created in initRecyclerView; it must exist before refreshView runs, which is why onBindView
     * sets up the list before initData.
     */
    private RoomListGroupedAdapter adapter;
    /**
     * Assigned in getContentView, which runs before onBindView reads its views.
     */
    private FragmentRoomListBinding viewBinding;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled or
     * edited in place, never reassigned; otherwise the adapter would keep showing the old list.
     * Each entry is one floor with its rooms, and the last child of every floor is the "+ add"
     * placeholder.
     */
    private List<RoomListEntity> mRoomListBeans = new ArrayList<>();
    /**
     * The floor or room currently handed to the mini program. It is set just before each openUniMP
     * call and read when the mini program asks for floor data or room details.
     */
    private RoomBean mSendEventRoomBean;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This fragment is passed to openUniMP as its event callback, so it is dropped from the
        // manager here and later mini-program events do not reach a destroyed fragment.
        HDLUniMPSDKManager.getInstance().checkRemoveOtherUniMPEventCallBack(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Rebuilds the tiles from the home data each time the fragment is shown again, since that
        // data may have changed while it was hidden.
        if (!hidden) {
            refreshData();
        }
    }

    @Override
    public Object getContentView() {
        viewBinding = FragmentRoomListBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        viewBinding.floorAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewFloor();
            }
        });
        viewBinding.syncTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRoomListToGateWay();
            }
        });
        initRecyclerView();
        initData();
    }

    private void initRecyclerView() {
        adapter = new RoomListGroupedAdapter(_mActivity, mRoomListBeans);
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {

            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // Only the trailing placeholder tile (isEnd true) reacts to a tap; it opens the
                // add-room form for that group's floor uid.
                boolean addISEND = mRoomListBeans.get(groupPosition).getRoomList().get(childPosition).getIsEnd();
                if (addISEND) {
                    addNewRoom(mRoomListBeans.get(groupPosition).getFloorBean().getUid());
                }
            }
        });

        adapter.setOnChildLongClickListener(new GroupedRecyclerViewAdapter.OnChildLongClickListener() {
            @Override
            public boolean onChildLongClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                boolean addISEND = mRoomListBeans.get(groupPosition).getRoomList().get(childPosition).getIsEnd();
                // A long press on a real room opens the details/edit/delete menu; on the
                // placeholder it does nothing, but the event is still consumed by returning true.
                if (!addISEND) {
                    showPopupWindow(holder.itemView, groupPosition, childPosition);
                }
                return true;
            }
        });

        adapter.setRoomItemClickListener(new RoomListGroupedAdapter.OnRoomItemClickListener() {
            @Override
            public void onFloorEditorClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                editFloor(groupPosition);
            }

            @Override
            public void onFloorDeleteClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                showDeleteFloorAlter(groupPosition);
            }
        });

        viewBinding.roomListRv.setAdapter(adapter);
        //设置布局管理器
        FlexboxLayoutManager manager = new FlexboxLayoutManager(_mActivity);
        // Row direction with wrapping lays room tiles out left to right and moves them onto new
        // lines as needed.
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        viewBinding.roomListRv.setLayoutManager(manager);

        viewBinding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        // The pull gesture is turned off; the listener below reloads rooms from the gateway only
        // when a refresh is started some other way.
        viewBinding.swipeRefreshLayout.setEnabled(false);
        viewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRoomList();
            }
        });
    }

    private void saveRoomListToGateWay() {
        // Copies the home's room beans into the SDK's LinkRoomBean type by matching properties, so
        // whatever is in the current home data is what gets sent.
        List<LinkRoomBean> linkRoomList = GsonConvert.copyProperties(HDLHomeDataManager.getInstance().getCurrentHome().getRoomList(), new TypeToken<List<LinkRoomBean>>() {
        }.getType());
        LogUtils.i("LinkRoomBean：" + HDLGsonUtils.getGson().toJson(linkRoomList));
        // A null or empty conversion sends nothing. The SDK's reply, success or error, is only
        // logged and never shown to the user.
        if (linkRoomList != null && linkRoomList.size() > 0) {
            HDLLinkLocalSdk.getInstance().coverAddRoomList(linkRoomList, new HDLLinkCallBack() {
                @Override
                public void onSuccess(String s) {
                    LogUtils.e("coverAddRoomList:" + s);
                }

                @Override
                public void onError(HDLLinkException e) {
                    LogUtils.e("coverAddRoomList:" + e.getMsg());
                }
            });
        }
    }

    /**
     * 加载房间列表
     */
    private void loadRoomList() {
        // endRefresh runs on both the success and the error path, so the loading indicator and the
        // refresh spinner always stop.
        showLoading();
        HDLLinkLocalSdk.getInstance().getRoomList(new HDLLinkTCallBack<List<LinkRoomBean>>() {
            @Override
            public void onSuccess(List<LinkRoomBean> linkRoomBeans) {
                endRefresh();
                updateRoomList(linkRoomBeans);
            }

            @Override
            public void onError(HDLLinkException e) {
                endRefresh();
                ToastUtils.getInstance().showFailed(R.string.get_room_list_error);
            }
        });
    }

    /**
     * 更新房间列表
     *
     * @param linkRoomBeans
     */
    private void updateRoomList(List<LinkRoomBean> linkRoomBeans) {
        // A null conversion becomes an empty list, so the home ends up with no rooms and the empty
        // layout is shown.
        List<RoomBean> roomList = GsonConvert.copyProperties(linkRoomBeans, new TypeToken<List<RoomBean>>() {
        }.getType());
        if (roomList == null) {
            roomList = new ArrayList<>();
        }

        // The home's existing list is cleared and refilled in place instead of being replaced, so
        // every holder of that same list object sees the gateway's rooms.
        HDLHomeDataManager.getInstance().getCurrentHome().getRoomList().clear();
        HDLHomeDataManager.getInstance().getCurrentHome().getRoomList().addAll(roomList);
        refreshData();
    }

    /**
     * 结束刷新
     */
    private void endRefresh() {
        hideLoading();
        viewBinding.swipeRefreshLayout.setRefreshing(false);
    }

    private void initData() {
        refreshData();
    }

    private void refreshData() {
        // Rebuilds the grouped view list from the home's flat room list; any unsaved change made
        // only to mRoomListBeans is lost.
        mRoomListBeans.clear();
        mRoomListBeans.addAll(getRoomListEntity(HDLHomeDataManager.getInstance().getCurrentHome().getRoomList()));
        refreshView();
    }

    private void refreshView() {
        // The empty layout depends on the number of floors, not rooms, so a floor with no rooms
        // still hides it.
        if (mRoomListBeans.size() > 0) {
            viewBinding.emptyLayout.rootLy.setVisibility(View.GONE);
        } else {
            viewBinding.emptyLayout.rootLy.setVisibility(View.VISIBLE);
        }
        // Called after every change to mRoomListBeans, because the adapter holds that list and
        // must be told to redraw.
        adapter.notifyDataChanged();
    }

    private void showDeleteFloorAlter(final int groupPosition) {
        DialogUtils.showConfirmDialog(_mActivity, R.string.delete_floor, R.string.whether_to_delete_floor, new DialogBuilder.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                // Runs only after the user confirms; cancelling leaves everything unchanged.
                deleteFloor(groupPosition);
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    private void showDeleteRoomAlter(final int groupPosition, final int childPosition) {
        DialogUtils.showConfirmDialog(_mActivity, R.string.delete_room, R.string.whether_to_delete_room, new DialogBuilder.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                // The positions captured when the menu opened are used here, so they must still
                // point to the same room when the user confirms.
                deletRoom(groupPosition, childPosition);
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    /**
     * 显示菜单
     *
     * @param parent
     */
    private void showPopupWindow(final View parent, final int groupPosition, final int childPosition) {
        try {
            // The menu view is inflated without a parent because the PopupWindow hosts it.
            View popView = LayoutInflater.from(_mActivity).inflate(R.layout.pop_room_setting, null, false);
            // The final true makes the popup focusable, so a tap outside or the back key dismisses
            // it.
            PopupWindow mPopupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.update();

            View checkDetailsTV = popView.findViewById(R.id.room_check_details_btn);
            checkDetailsTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each menu action dismisses the popup first, which also runs the dismiss
                    // listener that restores the background alpha, and only then starts its
                    // action.
                    mPopupWindow.dismiss();
                    checkRoomDetails(groupPosition, childPosition);
                }
            });

            View editTV = popView.findViewById(R.id.room_edit_btn);
            editTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    editRoom(groupPosition, childPosition);
                }
            });

            View deleteTV = popView.findViewById(R.id.room_delete_btn);
            deleteTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    showDeleteRoomAlter(groupPosition, childPosition);
                }
            });

            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Resets the window background to fully opaque when the menu closes for any
                    // reason.
                    backgroundAlpha(1f);
                }
            });
            int[] location = new int[2];
            parent.getLocationInWindow(location);
            parent.getLocationOnScreen(location);
            DensityUtils.dp2px(8f);
            // The y offset of -260 pixels is applied to the drop-down position, so the menu is
            // drawn over the pressed tile rather than fully below it.
            mPopupWindow.showAsDropDown(parent,
                    0,
                    -260,
                    Gravity.START | Gravity.BOTTOM);
        } catch (Exception e) {
            // Any failure while building or showing the menu is only printed, and no menu appears.
            e.printStackTrace();
        }
    }


    /**
     * Groups the flat list by floor. Example: [F1 uid a, R1 parent a, R2 parent b, F2 uid b] gives
     * [F1: R1, +add] and [F2: R2, +add]. A room whose parentId matches no floor uid is left out,
     * and floors keep their order from the input list.
     */
    public List<RoomListEntity> getRoomListEntity(List<RoomBean> rooms) {
        List<RoomListEntity> roomListBeans = new ArrayList<>();
        HashMap<String, List<LinkSidStrBean>> roomBindFunctionsMap = HDLHomeDataManager.getInstance().getCurrentHome().getRoomBindFunctionsMap();
        for (RoomBean itemBean : rooms) {
            // Each FLOOR entry makes one group. The inner loop scans the whole list again, so the
            // cost grows with floors times entries.
            if (itemBean.getRoomType().equals("FLOOR")) {
                RoomListEntity roomListEntity = new RoomListEntity(itemBean);
                List<RoomBean> roomBeans = new ArrayList<>();
                for (RoomBean roomBean : rooms) {
                    // Rooms with an empty parentId never join a group.
                    if (roomBean.getRoomType().equals("ROOM") && !TextUtils.isEmpty(roomBean.getParentId()) && roomBean.getParentId().equals(itemBean.getUid())) {
                        // The device count is the size of the sid list bound to the room's uid. A
                        // room with no entry keeps whatever count its bean already had.
                        if (roomBindFunctionsMap.containsKey(roomBean.getUid())) {
                            List<LinkSidStrBean> linkFunctionBeans = roomBindFunctionsMap.get(roomBean.getUid());
                            if (linkFunctionBeans != null) {
                                roomBean.setDevicesNumber(linkFunctionBeans.size());
                            }
                        }
                        roomBeans.add(roomBean);
                    }
                }
                // The placeholder is always appended last; the click handlers and the add path in
                // saveFloorOrRoom rely on it being the final child.
                roomBeans.add(new RoomBean("+ " + getString(R.string.add), true));
                roomListEntity.setRoomList(roomBeans);
                roomListBeans.add(roomListEntity);
            }
        }
        return roomListBeans;
    }

    /**
     * 查看房间详情
     *
     * @param groupPosition
     * @param childPosition
     */
    private void checkRoomDetails(int groupPosition, int childPosition) {
        LogUtils.i("checkRoomDetails");
        // The mini program opened with pathKey=roomDetails asks for this bean through
        // uni_GetRoomDetailsEvent.
        mSendEventRoomBean = mRoomListBeans.get(groupPosition).getRoomList().get(childPosition);
        HDLUniMPSDKManager.getInstance().openUniMP("__UNI__F86DFCD", "pages/index/index?pathKey=roomDetails", this);
    }

    /**
     * 给mSendEventRoomBean发送编辑事件
     *
     * @param roomBean
     */
    private void editFloorOrRoom(RoomBean roomBean) {
        mSendEventRoomBean = roomBean;
        // The flag is set on the bean that is shown in the list, not on a copy, so that bean keeps
        // isEdit true afterwards.
        roomBean.setIsEdit(true);
        HDLUniMPSDKManager.getInstance().openUniMP("__UNI__F86DFCD", "pages/index/index?pathKey=room", this);
    }

    /**
     * 添加房间
     */
    private void addNewRoom(String parentId) {
        LogUtils.i("addNewRoom");
        // A fresh bean carries only its type, the parent floor uid and isEdit false. Any other
        // fields, such as uid and name, arrive with the save event from the mini program.
        mSendEventRoomBean = new RoomBean();
        mSendEventRoomBean.setRoomType("ROOM");
        mSendEventRoomBean.setParentId(parentId);
        mSendEventRoomBean.setIsEdit(false);
        HDLUniMPSDKManager.getInstance().openUniMP("__UNI__F86DFCD", "pages/index/index?pathKey=room", this);
    }

    /**
     * 添加楼层
     */
    private void addNewFloor() {
        LogUtils.i("addNewFloor");
        mSendEventRoomBean = new RoomBean();
        // A new floor gets no parentId; floors are grouped only by their own uid.
        mSendEventRoomBean.setRoomType("FLOOR");
        mSendEventRoomBean.setIsEdit(false);
        HDLUniMPSDKManager.getInstance().openUniMP("__UNI__F86DFCD", "pages/index/index?pathKey=room", this);
    }

    /**
     * 删除楼层
     *
     * @param groupPosition
     */
    private void deleteFloor(int groupPosition) {
        LogUtils.i("deleteFloor");
        // The floor bean is read and synced before its group is removed, because the removal
        // shifts every later group's position. The sync also removes the floor's rooms from the
        // home data.
        syncRoomBean(2, mRoomListBeans.get(groupPosition).getFloorBean());
        mRoomListBeans.remove(groupPosition);
        refreshView();
    }

    /**
     * 编辑楼层
     *
     * @param groupPosition
     */
    private void editFloor(int groupPosition) {
        LogUtils.i("editFloor");
        editFloorOrRoom(mRoomListBeans.get(groupPosition).getFloorBean());
    }

    /**
     * 删除房间
     *
     * @param groupPosition
     * @param childPosition
     */
    private void deletRoom(int groupPosition, int childPosition) {
        LogUtils.i("deletRoom");
        // The room is synced first and then removed by position, so both steps refer to the same
        // child before the list shifts.
        syncRoomBean(2, mRoomListBeans.get(groupPosition).getRoomList().get(childPosition));
        mRoomListBeans.get(groupPosition).getRoomList().remove(childPosition);
        refreshView();
    }

    /**
     * 编辑房间
     *
     * @param groupPosition
     * @param childPosition
     */
    private void editRoom(int groupPosition, int childPosition) {
        LogUtils.i("editRoom");
        editFloorOrRoom(mRoomListBeans.get(groupPosition).getRoomList().get(childPosition));
    }

    @Override
    public void onOtherUniMPEventReceive(String appId, String eventName, Object data, DCUniMPJSCallback callback) {
        // Events from any other mini program id are ignored.
        if ("__UNI__F86DFCD".equals(appId)) {
            // The mini program asks for the bean prepared by the last add, edit or details action;
            // it is converted to a fastjson object for the reply.
            if ("uni_GetFloorDataEvent".equals(eventName)) {
                if (callback != null) {
                    try {
                        callback.invoke((JSONObject) JSONObject.toJSON(mSendEventRoomBean));
                        LogUtils.i("callback :" + HDLGsonUtils.toJson(mSendEventRoomBean));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("uni_SaveFloorDataEvent".equals(eventName)) {
                // The saved data arrives as a fastjson structure and is mapped onto RoomBean by
                // field name.
                RoomBean uniRoomBean = JSONObject.toJavaObject((JSON) data, RoomBean.class);
                HDLUniMP.UniCallBackBaseBean callBackBaseBean = saveFloorOrRoom(uniRoomBean);
                // The list is redrawn only when the save succeeded, but the mini program is
                // answered with the code and message either way.
                if (callBackBaseBean.getCode().equals("0")) {
                    refreshView();
                }
                if (callback != null) {
                    JSONObject jsonObject = (JSONObject) JSONObject.toJSON(callBackBaseBean);
                    callback.invoke(jsonObject);
                    LogUtils.i("send callBackBaseBean");
                }
            } else if ("uni_GetRoomDetailsEvent".equals(eventName)) {
                if (callback != null) {
                    try {
                        // The reply holds the functions bound to the room that was selected for
                        // details, together with its name.
                        JSONObject jsonObject = getRoomFunctionList(mSendEventRoomBean);
                        callback.invoke(jsonObject);
                        LogUtils.i("callback :" + HDLGsonUtils.toJson(jsonObject));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("uni_GetFunctionSidList".equals(eventName)) {
                if (callback != null) {
                    try {
                        HDLUniMP.UniCallBackBaseBean callBackBaseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                        // The bean starts as a failure and is then marked with code "0" and an
                        // empty message before the home's full function list is attached as data.
                        callBackBaseBean.setCode("0");
                        callBackBaseBean.setMes("");
                        List<LinkFunctionBean> linkFunctionBeans = HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList();
                        JSON.toJSONString(linkFunctionBeans);
                        callBackBaseBean.setData(linkFunctionBeans);
                        JSONObject jsonObject = (JSONObject) JSONObject.toJSON(callBackBaseBean);
                        callback.invoke(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("uni_GetRoomBindSidList".equals(eventName)) {
                if (callback != null) {
                    try {
                        HDLUniMP.UniCallBackBaseBean callBackBaseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                        // Same reply shape as the function-list event, carrying the home's room
                        // bind list instead.
                        callBackBaseBean.setCode("0");
                        callBackBaseBean.setMes("");
                        List<LinkRoomBindBean> linkRoomBindBeans = HDLHomeDataManager.getInstance().getCurrentHome().getRoomBindList();
                        JSON.toJSONString(linkRoomBindBeans);
                        callBackBaseBean.setData(linkRoomBindBeans);
                        JSONObject jsonObject = (JSONObject) JSONObject.toJSON(callBackBaseBean);
                        callback.invoke(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Builds the details reply for one room. Each sid bound to the room's uid is matched to the
     * first function in the home's function list with the same sid. Example: bound sids [s1, s3]
     * and functions [s1, s2, s3] give the s1 and s3 functions. Empty or unmatched sids add
     * nothing.
     */
    private JSONObject getRoomFunctionList(RoomBean roomBean) {
        List<LinkFunctionBean> linkFunctionBeans = new ArrayList<>();
        if (roomBean != null) {
            HashMap<String, List<LinkSidStrBean>> roomBindFunctionsMap = HDLHomeDataManager.getInstance().getCurrentHome().getRoomBindFunctionsMap();
            List<LinkFunctionBean> allLinkFunctionList = HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList();
            if (roomBindFunctionsMap.containsKey(roomBean.getUid())) {
                List<LinkSidStrBean> linkSidStrBeans = roomBindFunctionsMap.get(roomBean.getUid());
                if (linkSidStrBeans != null) {
                    for (LinkSidStrBean linkSidStrBean : linkSidStrBeans) {
                        for (LinkFunctionBean linkFunctionBean : allLinkFunctionList) {
                            if (!TextUtils.isEmpty(linkSidStrBean.getSid()) && linkSidStrBean.getSid().equals(linkFunctionBean.getSid())) {
                                linkFunctionBeans.add(linkFunctionBean);
                                break;
                            }
                        }
                    }
                }
            }
        }
        JSONObject jsonObject = new JSONObject();
        // A room with no bind entry still gets a reply with an empty function list.
        jsonObject.put("linkFunctionList", linkFunctionBeans);
        jsonObject.put("roomName", roomBean.getName());
        return jsonObject;
    }

    private HDLUniMP.UniCallBackBaseBean saveFloorOrRoom(RoomBean roomBean) {
        LogUtils.i("saveFloorOrRoom", HDLGsonUtils.getGson().toJson(roomBean));
        // The default reply is code "-1" with a save-failure message. It is returned unchanged
        // when the bean is null, its type is neither FLOOR nor ROOM, or a room's parentId matches
        // no floor.
        HDLUniMP.UniCallBackBaseBean callBackBaseBean = new HDLUniMP.UniCallBackBaseBean("-1", getString(R.string.save_failure));
        int saveType;
        if (roomBean != null) {
            // Floor rules: the same name and the same uid update the floor; the same name with a
            // different uid is rejected as a duplicate; otherwise a uid match is a rename;
            // otherwise the floor is new. Example: with "1F" at uid x, saving "1F" at uid y is
            // rejected, "2F" at uid x renames it, and "2F" at uid z adds a group.
            if (roomBean.getRoomType().equals("FLOOR")) {
                for (RoomListEntity roomListEntity : mRoomListBeans) {
                    if (roomListEntity.getFloorBean().getName().equals(roomBean.getName())) {
                        if (roomListEntity.getFloorBean().getUid().equals(roomBean.getUid())) {
                            saveType = 1;
                            roomListEntity.setFloorBean(roomBean);
                            syncRoomBean(saveType, roomBean);
                            callBackBaseBean.setCode("0");
                            return callBackBaseBean;
                        } else {
                            callBackBaseBean.setMes(getString(R.string.name_already_exists));
                            return callBackBaseBean;
                        }
                    }
                }
                for (RoomListEntity roomListEntity : mRoomListBeans) {
                    if (roomListEntity.getFloorBean().getUid().equals(roomBean.getUid())) {
                        saveType = 1;
                        roomListEntity.setFloorBean(roomBean);
                        syncRoomBean(saveType, roomBean);
                        callBackBaseBean.setCode("0");
                        return callBackBaseBean;
                    }
                }
                saveType = 0;
                List<RoomBean> roomBeans = new ArrayList<>();
                roomBeans.add(new RoomBean("+ " + getString(R.string.add), true));
                // A new floor starts as a group that holds only the add placeholder.
                mRoomListBeans.add(new RoomListEntity(roomBean, roomBeans));
                syncRoomBean(saveType, roomBean);
                callBackBaseBean.setCode("0");
                return callBackBaseBean;
            } else if (roomBean.getRoomType().equals("ROOM")) {
                // A room is looked up only inside the floor named by its parentId, so the
                // duplicate-name check applies per floor; the same room name under another floor
                // is allowed.
                for (RoomListEntity item : mRoomListBeans) {
                    if (item.getFloorBean().getUid().equals(roomBean.getParentId())) {
                        for (int i = 0; i < item.getRoomList().size(); i++) {
                            if (item.getRoomList().get(i).getName().equals(roomBean.getName())) {
                                if (item.getRoomList().get(i).getUid().equals(roomBean.getUid())) {
                                    saveType = 1;
                                    item.getRoomList().set(i, roomBean);
                                    syncRoomBean(saveType, roomBean);
                                    callBackBaseBean.setCode("0");
                                    return callBackBaseBean;
                                } else {
                                    callBackBaseBean.setMes(getString(R.string.name_already_exists));
                                    return callBackBaseBean;
                                }
                            }
                        }
                        // No child had the same name, so a uid match here means the room was
                        // renamed.
                        for (int i = 0; i < item.getRoomList().size(); i++) {
                            if (item.getRoomList().get(i).getUid().equals(roomBean.getUid())) {
                                saveType = 1;
                                item.getRoomList().set(i, roomBean);
                                syncRoomBean(saveType, roomBean);
                                callBackBaseBean.setCode("0");
                                return callBackBaseBean;
                            }
                        }
                        saveType = 0;
                        // the last child is the "+ add" placeholder: replace it and append a new one
                        item.getRoomList().set(item.getRoomList().size() - 1, roomBean);
                        item.getRoomList().add(new RoomBean("+ " + getString(R.string.add), true));
                        syncRoomBean(saveType, roomBean);
                        callBackBaseBean.setCode("0");
                        return callBackBaseBean;
                    }
                }
            }
        }
        return callBackBaseBean;
    }


    /**
     * 设置房间相关属性
     *
     * @param saveType 0 add, 1 update, 2 delete
     * @param roomBean
     */
    private void syncRoomBean(int saveType, RoomBean roomBean) {
        try {
            List<RoomBean> orignalRoomList = HDLHomeDataManager.getInstance().getCurrentHome().getRoomList();
            List<LinkRoomBindBean> orignalLinkRoomBindBeans = HDLHomeDataManager.getInstance().getCurrentHome().getRoomBindList();

            if (saveType == 0) {
                // roomName is copied from name on add only; updates store the bean exactly as
                // received.
                roomBean.setRoomName(roomBean.getName());
                orignalRoomList.add(roomBean);
                // A new room also gets a bind entry with empty function and scene lists; floors
                // get no bind entry.
                if (roomBean.getRoomType().equals("ROOM")) {
                    LinkRoomBindBean linkRoomBindBean = new LinkRoomBindBean();
                    linkRoomBindBean.setUid(roomBean.getUid());
                    linkRoomBindBean.setFunctions(new ArrayList<>());
                    linkRoomBindBean.setScenes(new ArrayList<>());
                    orignalLinkRoomBindBeans.add(linkRoomBindBean);
                }
            } else if (saveType == 1) {
                for (int i = 0; i < orignalRoomList.size(); i++) {
                    // Every entry with the same uid is replaced, not just the first one.
                    if (orignalRoomList.get(i).getUid().equals(roomBean.getUid())) {
                        orignalRoomList.set(i, roomBean);
                    }
                }
            } else if (saveType == 2) {
                if (roomBean.getRoomType().equals("ROOM")) {
                    for (int i = 0; i < orignalRoomList.size(); i++) {
                        if (orignalRoomList.get(i).getUid().equals(roomBean.getUid())) {
                            orignalRoomList.remove(i);
                            // Stepping the index back after a removal keeps the element that slid
                            // into this slot from being skipped, so repeated uids are all removed.
                            i -= 1;
                        }
                    }
                    for (int i = 0; i < orignalLinkRoomBindBeans.size(); i++) {
                        if (orignalLinkRoomBindBeans.get(i).getUid().equals(roomBean.getUid())) {
                            orignalLinkRoomBindBeans.remove(i);
                            i -= 1;
                        }
                    }
                } else if (roomBean.getRoomType().equals("FLOOR")) {
                    for (int i = 0; i < orignalRoomList.size(); i++) {
                        // Removes the floor itself and every entry whose parentId is the floor's
                        // uid, plus each removed uid's bind entries. Example: [F a, R parent a,
                        // X]: i=0 removes F, the index returns to 0, then R is removed the same
                        // way, and X stays.
                        if (orignalRoomList.get(i).getUid().equals(roomBean.getUid())
                                || roomBean.getUid().equals(orignalRoomList.get(i).getParentId())) {
                            String removedUid = orignalRoomList.get(i).getUid();
                            orignalRoomList.remove(i);
                            i -= 1;
                            for (int j = 0; j < orignalLinkRoomBindBeans.size(); j++) {
                                if (removedUid.equals(orignalLinkRoomBindBeans.get(j).getUid())) {
                                    orignalLinkRoomBindBeans.remove(j);
                                    j -= 1;
                                }
                            }
                        }
                    }
                }
            }
            LogUtils.i("syncRoomBean 成功");
            // The gateway receives the whole updated room list after every add, update or delete,
            // not only the changed bean.
            saveRoomListToGateWay();
        } catch (Exception e) {
            LogUtils.e("syncRoomBean catch:" + e.getMessage());
        }
    }
}
