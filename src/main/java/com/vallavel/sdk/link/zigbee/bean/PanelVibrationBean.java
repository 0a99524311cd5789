package com.vallavel.sdk.link.zigbee.bean;

/**
 * 面板振动设置数据
 * Only a parameter type so far: HDLLinkLocalZigBee.setPanelVibrationInfo sends nothing yet.
 */
public class PanelVibrationBean {
}
