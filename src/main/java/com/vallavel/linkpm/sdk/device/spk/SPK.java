/*
 * Holds device type strings grouped by category (lights, curtains, sensors, HVAC, IR and
 * electrical, energy, music) and static methods that return lists of them per category. Each list
 * method builds a fresh ArrayList on every call, so callers can change the result without
 * affecting later calls. A string can sit in several lists: for example, the Tuya entries belong
 * both to ElectricalSpkList and to the third-party lists. Get3tySpk maps a BrandType code to the
 * third-party subset.
 */
package com.vallavel.linkpm.sdk.device.spk;

import java.util.ArrayList;
import java.util.List;

public class SPK {

    //灯光 切换 调光 RGB RGBGW色温
    public static final String LightSwitch = "light.switch";
    public static final String LightDimming = "light.dimming";
    public static final String LightRGB = "light.rgb";
    public static final String LightCCT = "light.cct";
    public static final String LightRGBW = "light.rgbw";

    /**
     * Returns the five light types in declaration order: switch, dimming, RGB, CCT, RGBW.
     */
    public static List<String> LightSpkList() {
        List<String> list = new ArrayList<>();
        list.add(LightSwitch);
        list.add(LightDimming);
        list.add(LightRGB);
        list.add(LightCCT);
        list.add(LightRGBW);
        return list;
    }

    //窗帘 卷帘，开合帘，三通帘, 考虑到不同品牌的开合帘，进行分类...
    public static final String CurtainRoller = "curtain.roller";       //卷帘
    public static final String CurtainShades = "curtain.shades";       //开合帘
    public static final String CurtainSwitch = "curtain.switch";       //开合帘
    public static final String CurtainTrietex = "curtain.trietex";
    /**
     * Order here is roller, switch, shades, trietex rather than declaration order, so index 1
     * holds curtain.switch.
     */
    public static List<String> CurtainSpkList() {
        List<String> list = new ArrayList<>();
        list.add(CurtainRoller);
        list.add(CurtainSwitch);
        list.add(CurtainShades);
        list.add(CurtainTrietex);
        return list;
    }

    //插座面板 普通插座，智能插座
    public static final String PanelSocket = "panel.socket";
    /**
     * Although it sits under the socket heading, it returns just one entry, IrModule; reading a
     * constant declared further down is legal because the read happens inside a method.
     */
    public static List<String> DeviceSpkList() {
        List<String> list = new ArrayList<>();
        list.add(IrModule);
        return list;
    }



    //传感器 燃气，烟火感应器，照度，ptm2.5等恒定值上报，主要通过单位来区分...
    public static final String SensorGas = "sensor.gas";             //燃气感应器
    public static final String SensorSmoke = "sensor.smoke";         //烟感感应器
    public static final String SensorWater = "sensor.water";           //浸水感应器
    public static final String SensorHumidity = "sensor.humidity";   //温湿度感应器
    public static final String SensorLight = "sensor.light";         //照度传感器
    public static final String SensorPm25 = "sensor.pm25";           //PM2.5传感器
    public static final String SensorDoorWindow = "sensor.doorwindow";       //磁感传感器 门磁，窗磁
    public static final String SensorTemperature = "sensor.temperature";     //温度
    public static final String SensorCO2 = "sensor.co2";            //co2
    public static final String SensorTVOC = "sensor.tvoc";          //tvoc
    public static final String SensorPir = "sensor.pir";
    public static final String SensorHcho = "sensor.hcho";            //甲醛
    public static final String SensorDuiShe = "sensor.duishe";        //对射
    public static final String SensorShanLan = "sensor.shanlan";        //闪蓝
    public static final String SensorUtrasonic = "sensor.ultrasonic";        //超声波
    public static final String SensorEnvironmentHailin = "sensor.environment.hailin";        //海林环境监测器
    public static final String SenesorMegahealth = "sensor.megahealth";  //美好雷达传感器
    public static final String SenesorMegahealth2 = "sensor.megahealth.zg";  //美好雷达传感器

    public static final String SecurityDoor = "security.door";  //门锁
    public static final String SecurityEz = "security.peephole.ez";  //易子可视猫眼

    public static final String ElectricTuyaFan2 = "hvac.fan.tuya_ef101";//涂鸦智能风扇
    public static final String ElectricTuyaWeepRobot2 = "electrical.sweep.tuya";//涂鸦智能扫地机
    public static final String ElectricTuyaWaterValve2 = "electrical.watervalve.tuya_aw713";//涂鸦智能水阀
    public static final String ElectricTuyaAirCleaner2 = "hvac.air.tuya_epi345";//涂鸦智能空气净化器

    /**
     * The six single-measurement sensors: temperature, PM2.5, CO2, TVOC, humidity and
     * formaldehyde; EnvironDeviceSpkList adds the three environment sensors to these.
     */
    public static List<String> EnvironSpkList() {
        List<String> list = new ArrayList<>();
        list.add(SensorTemperature);
        list.add(SensorPm25);
        list.add(SensorCO2);
        list.add(SensorTVOC);
        list.add(SensorHumidity);
        list.add(SensorHcho);
        return list;
    }

    //环境监测设备 统称为环境监测...如果带多个数据的设备，也统称为环境监测器
    public static final String SensorEnvironment = "sensor.environment";                //环境传感器
    public static final String SensorEnvironment2 = "sensor.environment2";            //环境传感器
    public static final String SensorEnvironment3 = "sensor.environment3";            //环境传感器
    /**
     * Only the three generic environment sensors; SensorEnvironmentHailin shares the
     * sensor.environment prefix but is not listed here.
     */
    public static List<String> EvironmentSensorList() {
        List<String> list = new ArrayList<>();
        list.add(SensorEnvironment);
        list.add(SensorEnvironment2);
        list.add(SensorEnvironment3);
        return list;
    }

    /**
     * Union of EnvironSpkList and EvironmentSensorList, nine entries, with the environment sensors
     * placed between humidity and hcho rather than appended.
     */
    public static List<String> EnvironDeviceSpkList() {
        List<String> list = new ArrayList<>();
        list.add(SensorTemperature);
        list.add(SensorPm25);
        list.add(SensorCO2);
        list.add(SensorTVOC);
        list.add(SensorHumidity);
        list.add(SensorEnvironment);
        list.add(SensorEnvironment2);
        list.add(SensorEnvironment3);
        list.add(SensorHcho);
        return list;
    }


    //用于布撤防的感应器
    public static List<String> ArmSensorSpkList() {
        List<String> list = new ArrayList<>();
        list.add(SensorPir);           //人体红外
        list.add(SensorDoorWindow);    //门窗检测
        list.add(SensorSmoke);         //烟感
        list.add(SensorWater);           //浸水感应器
        list.add(SensorGas);           //天然气
        list.add(SensorDryContact);      //干触点
        list.add(SensorDryContact2);     //干触点
        list.add(SenesorMegahealth);     //美好雷达传感器
        list.add(SenesorMegahealth2);     //美好雷达传感器
        return list;
    }

    //空调
    public static final String HvacAC = "hvac.ac";

    /**
     * Single-entry list; FhSpkList, EnergySpkList and MusicSpkList likewise wrap one constant
     * each.
     */
    public static List<String> AcSpkList() {
        List<String> list = new ArrayList<>();
        list.add(HvacAC);
        return list;
    }

    //地暖
    public static final String HvacFloorHeat = "hvac.floorHeat";

    public static List<String> FhSpkList() {
        List<String> list = new ArrayList<>();
        list.add(HvacFloorHeat);
        return list;
    }

    //新风机
    public static final String HvacAirFresh = "hvac.airFresh";                  //新风机 默认
    public static final String HvacAirFreshJinmao = "hvac.airFresh.jinmao";     //新风机 定制

    /**
     * Default and customised fresh-air types, default first.
     */
    public static List<String> AirFreshSpkList() {
        List<String> list = new ArrayList<>();
        list.add(HvacAirFresh);
        list.add(HvacAirFreshJinmao);
        return list;
    }

    //电量能耗
    public static final String ElectricEnergy = "energy.electric";   //电量能耗

    public static List<String> EnergySpkList() {
        List<String> list = new ArrayList<>();
        list.add(ElectricEnergy);
        return list;
    }

    //背景音乐
    public static final String AvMusic = "av.music";

    public static List<String> MusicSpkList() {
        List<String> list = new ArrayList<>();
        list.add(AvMusic);
        return list;
    }


    //电工类型 空开，插座，风扇等
    public static final String AirSwitch = "electrical.airSwitch"; //电工类型（空开，额外功能...）
    public static final String FanIr = "ir.fan";            //风扇
    public static final String TvIr = "ir.tv";              //红外电视
    public static final String TvXmIr = "ir.tvxm";          //小米电视
    public static final String StbIr = "ir.stb";            //机顶盒红外
    public static final String DvDIr = "ir.dvd";            //DVD红外
    public static final String PjtIr = "ir.pjt";            //投影机
    public static final String HeaterIr = "ir.water_heater";        //热水器
    public static final String IrLearn = "ir.learn";        //红外学习
    public static final String PurifierIr = "ir.air_purifier";  //空气净化器
    public static final String ClothesHanger = "electrical.racks";  //电动晾衣架
    public static final String HvacFan = "hvac.fan";  //风扇
    public static final String IrModule = "ir.module";   //红外模块
    //电工
    public static List<String> ElectricalSpkList() {
        List<String> list = new ArrayList<>();
        list.add(PanelSocket);
        list.add(TvIr);
        list.add(TvXmIr);
        list.add(HvacFan);
        list.add(FanIr);
        list.add(ClothesHanger);//电动晾衣架
        list.add(IrLearn);
        list.add(PjtIr);
        list.add(StbIr);
        list.add(ElectricTuyaAirCleaner2);//涂鸦智能空气净化器
        list.add(ElectricTuyaFan2);
        list.add(ElectricTuyaWeepRobot2);
        list.add(ElectricTuyaWaterValve2);
        list.add(AirSwitch);     //空开
        return list;
    }

    //干触点
    public static final String SensorDryContact = "sensor.dryContact"; //干触点
    /**
     * Its value lacks the sensor. prefix, so a category test by string prefix would miss it;
     * ArmSensorSpkList names it explicitly.
     */
    public static final String SensorDryContact2 = "dryContact.standard"; //干触点
    //没有状态的spk list
    public static List<String> NotStatusSpkList() {
        List<String> list = new ArrayList<>();
        list.add(FanIr);
        list.add(TvIr);
        list.add(TvXmIr);
        list.add(StbIr);
        list.add(PjtIr);
        list.add(IrLearn);
        return list;
    }

    //能耗采集spk.energy.standard
    public static final String EnergyStandard = "energy.standard";  //能耗采集

    //所有第三方品牌spk
    public static  List<String>  GetAll3tySPK(){
        // Six third-party types, the four Tuya ones first and then the two Megahealth ones;
        // Get3tySpk returns exactly this list for All3tyBrand.
        List<String> list = new ArrayList<>();
        list.add(ElectricTuyaAirCleaner2);//涂鸦智能空气净化器
        list.add(ElectricTuyaFan2);
        list.add(ElectricTuyaWaterValve2);
        list.add(ElectricTuyaWeepRobot2);
        list.add(SenesorMegahealth);    //美好雷达传感器
        list.add(SenesorMegahealth2);    //美好雷达传感器
        return list;
    }

    //根据brand获取对应spk
    public static  List<String>  Get3tySpk(int brandType){
        // A new list per call; brand codes other than Tuya, Megahealth and All3tyBrand, including
        // All and Hdl, fall through every branch and return it empty.
        List<String> list = new ArrayList<>();
        // Example: Get3tySpk(2) returns the four Tuya strings in the order air cleaner, fan, water
        // valve, sweeper.
        if (BrandType.Tuya == brandType){
            list.add(ElectricTuyaAirCleaner2);//涂鸦智能空气净化器
            list.add(ElectricTuyaFan2);
            list.add(ElectricTuyaWaterValve2);
            list.add(ElectricTuyaWeepRobot2);
        }else if (BrandType.Megahealth == brandType){
            list.add(SenesorMegahealth);    //美好雷达传感器
            list.add(SenesorMegahealth2);    //美好雷达传感器
        }else if (BrandType.All3tyBrand == brandType){
            // For 99, copies GetAll3tySPK's six entries; the per-brand branches above repeat those
            // strings, so adding a third-party type means updating both places.
            list.addAll(GetAll3tySPK());
        }
        return list;
    }
}
