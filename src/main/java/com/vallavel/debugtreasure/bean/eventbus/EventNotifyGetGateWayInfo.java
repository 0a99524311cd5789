/*
 * Field-less serializable type; an instance carries nothing but its class.
 */
package com.vallavel.debugtreasure.bean.eventbus;

import java.io.Serializable;

public class EventNotifyGetGateWayInfo implements Serializable {

    public EventNotifyGetGateWayInfo() {
    }
}
