/*
 * Callback that delivers a list of GatewayBean objects on success.
 */
package com.vallavel.sdk.link.core.callback;

import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;

import java.util.List;

public interface GatewayCallBack extends BaseCallBack {
    void onSuccess(List<GatewayBean> gateWayBeanList);
}
