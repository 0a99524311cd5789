/*
 * Request data with one Time value in seconds, which is fixed at construction.
 */
package com.vallavel.sdk.link.zigbee.bean;

/**
 * ZigBee数据：{"Time":秒}，如搜索新设备的时长，0表示停止
 */
public class TimeDataBean {
    private int Time;

    public TimeDataBean(int time) {
        Time = time;
    }
}
