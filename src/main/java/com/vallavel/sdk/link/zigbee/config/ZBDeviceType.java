package com.vallavel.sdk.link.zigbee.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * ZigBee 设备类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ZBDeviceType {

    /**
     * With SOURCE retention, the annotation is gone after compilation and does not restrict
     * values. The constants are compile-time ints inlined into callers, so changing one means
     * recompiling callers.
     */
    int OnOffSwitch = 0x0000;//开关
    int LevelControlSwitch = 0x0001;//调光器
    int OnOffOutput = 0x0002;//可控硅输出模块
    int DoorLock = 0x000a;//门锁设备
    int DimmableLight = 0x0101;//调光灯
    int ColorTemperatureLight = 0x0102;//调色温灯
    int ColorDimmableLight = 0x0210;//调色灯
    int WindowCoveringDevice = 0x0202;//窗帘模块
    int WindowCoveringController = 0x0203;//窗帘遥控器
    int DimmerSwitch = 0x0104;//无线零火版本的无线墙面调光开关
    int ColorDimmerSwitch = 0x0105;//无线零火版本的无线墙面调光开关
    int IASZone = 0x402;//压力开关
    int Buzzer = 0x403;//蜂鸣器
    int Thermostat = 0x0301;//温控器
    int TemperatureSensor = 0x0302;//温度传感器
    int PMSensor = 0x0309;//PM2.5
    /**
     * 0x9999 = 39321 sits next to ZbGateway 0x9998; every value here must stay distinct.
     */
    int UnKown = 0x9999;//未分配的节点

    //扩展档案 业务档案ID 用于标识扩展档案分类 非zigbee 业务档案ID  主要用于app内部区分，底层只区分zigbee业务档案ID(前面的)
    //app的业务分家电类在zigbee基础上进行了扩展已适应我们app的业务
    int ZbGateway = 0x9998;//网关
    int OtaPanelDevice = 0xc000;//ota面板设备
    int OtaDevice = 0xc001;//家电类别
    int AirSwitch = 0xD001;//新风控制器
    int Repeater = 0xD002;//中继模块
    int Transverter = 0xD003;//转换器
    int Airer = 0xD004;//晾衣架
    int FreshAir = 0xD100;//新风机
    int HumiditySensor = 0xd200;//湿度传感器


}
