/*
 * Loads model-id and official-name pairs from a bundled JSON file chosen by locale and indexes
 * them by model id in one lazily created instance. initZigBeeNameList must run before
 * getDeviceOfficialNameWithId can return anything but an empty string, because the map starts
 * empty. getDeviceLocationEpoint ignores the loaded data and maps fixed model strings to an
 * endpoint number.
 */
package com.vallavel.debugtreasure.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.vallavel.linkpm.sdk.utils.HDLFileUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZigBeeNameUtils {
    /**
     * 官方名称列表
     */
    private List<DeviceNameContentBean> sDeviceNameContentList = new ArrayList<>();

    /**
     * 官方型号与名称对应词典表
     */
    private HashMap<String, DeviceNameContentBean> dicDeviceModelIdList = new HashMap<>();

    private static volatile ZigBeeNameUtils instance;

    public static synchronized ZigBeeNameUtils getInstance() {
        if (instance == null) {
            synchronized (ZigBeeNameUtils.class) {
                if (instance == null) {
                    instance = new ZigBeeNameUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化Zigbee的 型号和名称的集合
     */
    public void initZigBeeNameList(Context context) {
        // LocationUtils.isZh picks the Chinese or English file; the list is replaced, but the map
        // is not cleared, so a second call keeps earlier entries whose model ids are missing from
        // the new file.
        if (LocationUtils.isZh(context)) {
            sDeviceNameContentList = JSON.parseArray(HDLFileUtils.getJson("ZigBeeDeviceNameCN.json", context), DeviceNameContentBean.class);
        } else {
            sDeviceNameContentList = JSON.parseArray(HDLFileUtils.getJson("ZigBeeDeviceNameEN.json", context), DeviceNameContentBean.class);
        }
        // Skips indexing when parsing yields no list, leaving the map as it was.
        if (sDeviceNameContentList != null) {
            for (DeviceNameContentBean item : sDeviceNameContentList) {
                // getModelId turns a missing id into "", so beans without an id share the "" key
                // and the last one wins.
                dicDeviceModelIdList.put(item.getModelId(), item);
            }
        }
    }

    public HashMap<String, DeviceNameContentBean> getDicDeviceModelIdList() {
        if (dicDeviceModelIdList == null) {
            dicDeviceModelIdList = new HashMap<>();
        }
        // Returns the live map, so a caller's changes affect later name lookups.
        return dicDeviceModelIdList;
    }

    /**
     * 获取官方名称，根据型号
     *
     * @param modelId 型号
     */
    public String getDeviceOfficialNameWithId(String modelId) {
        if (TextUtils.isEmpty(modelId)) {
            return "";
        }
        // Only surrounding whitespace is removed; matching is exact and case-sensitive, so " M322A
        // " finds the "M322A" entry.
        modelId = modelId.trim();

        DeviceNameContentBean deviceNameContentBean = dicDeviceModelIdList.get(modelId);
        // Unknown ids and beans with no name both give "".
        return deviceNameContentBean != null ? deviceNameContentBean.getOfficialName() : "";
    }

    /**
     * 根据型号获取设备的Epoint，主要用于Zigbee的情景面板使用
     *
     * @param modelId 型号
     * @return 设备的Epoint地址
     */
    public int getDeviceLocationEpoint(String modelId) {
        // A null modelId skips trimming, and a String switch on null throws NullPointerException,
        // so callers must pass a non-null id.
        if (!TextUtils.isEmpty(modelId)) modelId = modelId.trim();

        switch (modelId) {
            case "Zigbee-M/SOS.LR":
            case "MSG01/M-ZB.10":
            case "MSPIRB-ZB.10":
            case "M322A":
            case "MWWSCMT-ZB.20":
            case "MSDC01/M-ZB.10":
            case "MTH01/M-ZB.10":
            case "Zigbee-HS5SS-EF":
            case "MEB220-TILE-ZB.18":
            case "MBSC04/HM-ZB.10":
            case "MBSC04HM-ZB.10":
            case "MBU01/HM-ZB.10":
                //特殊设备被过滤
                return -1;
            case "MSPIR01-ZB.10":
                return 2;
            case "MPTL4C/S-ZB.18":
            case "MPTL4CTHJM-ZB.18":
                return 52;
            // Any other model, including an empty string, uses endpoint 1.
            default:
                return 1;
        }
    }

    /**
     * Filled by fastjson from the JSON file; both getters substitute "" for a missing field, so
     * lookups never return null names.
     */
    public static class DeviceNameContentBean implements Serializable {
        private String modelId;//型号

        public String getModelId() {
            return modelId == null ? "" : modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        private String officialName;//官方名称

        public String getOfficialName() {
            return officialName == null ? "" : officialName;
        }

        public void setOfficialName(String officialName) {
            this.officialName = officialName;
        }
    }
}
