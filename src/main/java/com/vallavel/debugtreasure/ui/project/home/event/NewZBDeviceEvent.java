/*
 * Message object carrying one ZBDeviceBean reference, set once in the constructor and returned
 * unchanged by its getter.
 */
package com.vallavel.debugtreasure.ui.project.home.event;

import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

public class NewZBDeviceEvent {
    private ZBDeviceBean mZBDeviceBean;

    public NewZBDeviceEvent(ZBDeviceBean zbDeviceBean) {
        this.mZBDeviceBean = zbDeviceBean;
    }

    public ZBDeviceBean getZBDeviceBean() {
        return mZBDeviceBean;
    }
}
