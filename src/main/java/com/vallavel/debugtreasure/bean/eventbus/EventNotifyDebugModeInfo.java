/*
 * Serializable message holding one boolean, whether the mode is remote, set through the only
 * constructor and changeable with setRemote.
 */
package com.vallavel.debugtreasure.bean.eventbus;

import java.io.Serializable;

public class EventNotifyDebugModeInfo implements Serializable {

    private  boolean isRemote;

    public boolean isRemote() {
        return isRemote;
    }

    public void setRemote(boolean remote) {
        isRemote = remote;
    }

    public EventNotifyDebugModeInfo( boolean isRemote) {
        this.isRemote = isRemote;
    }

}
