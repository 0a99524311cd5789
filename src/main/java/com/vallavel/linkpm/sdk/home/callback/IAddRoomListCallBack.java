/*
 * Callback that receives the Boolean result of a room-list create or edit request.
 */
package com.vallavel.linkpm.sdk.home.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;

public interface IAddRoomListCallBack extends IBaseCallBack {

    /**
     * 成功
     *
     * @param aBoolean 是否成功
     */
    void onSuccess(Boolean aBoolean);

}
