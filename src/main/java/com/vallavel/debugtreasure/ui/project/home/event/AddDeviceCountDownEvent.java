/*
 * Message object holding a single int time value, fixed at construction.
 */
package com.vallavel.debugtreasure.ui.project.home.event;

public class AddDeviceCountDownEvent {
    private int time;

    public AddDeviceCountDownEvent(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
