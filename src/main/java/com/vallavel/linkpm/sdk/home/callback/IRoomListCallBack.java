/*
 * Callback that receives the RoomInfoListBean page returned by the room-list request.
 */
package com.vallavel.linkpm.sdk.home.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.home.bean.RoomInfoListBean;

public interface IRoomListCallBack extends IBaseCallBack {

    /**
     * 成功
     *
     * @param bean 房间列表
     */
    void onSuccess(RoomInfoListBean bean);

}
