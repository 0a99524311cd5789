/*
 * Adds to BaseCallBack a success method that delivers a list of ZBDeviceBean.
 */
package com.vallavel.sdk.link.zigbee.callback;

import com.vallavel.sdk.link.core.callback.BaseCallBack;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

import java.util.List;

public interface ZBDeviceListCallBack extends BaseCallBack {
    void onSuccess(List<ZBDeviceBean> list);
}
