/*
 * Holds one ZigBee device as an address, ids, endpoint and gateway MAC, plus a nested data record
 * of network, version, product and cluster details. Every class here is Serializable, so a device
 * and its nested record can be written out whole as long as the lists stored in them are
 * serializable too. The String getters other than getFunctionType turn null into an empty string,
 * and the list getters turn null into a fresh empty list. getData creates and keeps a data record
 * on first use, so it never returns null. Setters store values as given, nulls included.
 */
package com.vallavel.sdk.link.zigbee.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：ZB设备实体bean
 */
public class ZBDeviceBean implements Serializable {
    private String DeviceAddr;//string	设备的mac地址
    private int Device_ID;//int	设备id
    private int Data_ID;//int	id
    private int Epoint;//int	设备的子端点，当设备是多控开关时，表示为子端点，其他值时不用处理
    private String gatewayMac;
    /**
     * Starts false, so a freshly built bean reads as not set until setTemplateSettingFlag(true) is
     * called.
     */
    private boolean templateSettingFlag = false;
    private String templateAddr;//模板地址


    public boolean isTemplateSettingFlag() {
        return templateSettingFlag;
    }

    public void setTemplateSettingFlag(boolean templateSettingFlag) {
        this.templateSettingFlag = templateSettingFlag;
    }

    public String getTemplateAddr() {
        // Returns "" for a null field, so callers cannot tell an unset template address from one
        // set to an empty string.
        return templateAddr == null ? "" : templateAddr;
    }

    public void setTemplateAddr(String templateAddr) {
        this.templateAddr = templateAddr;
    }

    public String getGatewayMac() {
        return gatewayMac == null ? "" : gatewayMac;
    }

    public void setGatewayMac(String gatewayMac) {
        this.gatewayMac = gatewayMac;
    }

    public int getDevice_ID() {
        return Device_ID;
    }

    public void setDevice_ID(int device_ID) {
        Device_ID = device_ID;
    }

    public String getDeviceAddr() {
        // Null becomes "", so getDeviceAddr().equals(x) never throws, but a device with no address
        // then compares equal to one whose address is an empty string.
        return DeviceAddr == null ? "" : DeviceAddr;
    }

    public void setDeviceAddr(String deviceAddr) {
        DeviceAddr = deviceAddr;
    }

    public int getEpoint() {
        return Epoint;
    }

    public void setEpoint(int epoint) {
        Epoint = epoint;
    }

    public int getData_ID() {
        return Data_ID;
    }

    public void setData_ID(int data_ID) {
        Data_ID = data_ID;
    }

    /**
     * Creates the record on first call and stores it in the field, so later calls return the same
     * object and changes made through it stay on this device. After setData(null), the next call
     * builds a new empty record.
     */
    public ZBDataBean getData() {
        if (Data == null)
            Data = new ZBDataBean();
        return Data;
    }

    public void setData(ZBDataBean data) {
        Data = data;
    }

    /**
     * Null until getData or setData assigns it; read it through getData so callers never get null.
     */
    private ZBDataBean Data;


    /**
     * Static nested, so it can be built without an outer device; getData is the way to get one
     * already attached to a device.
     */
    public static class ZBDataBean implements Serializable {
        private int DeviceNum;//设备数量	Int	1~8,
        private int JoinTime;//设备入网时间	Int	最近一次设备实际入网时间（暂不用）
        private int ZigbeeType;//设备类型 int	设备的zigbee id
        private int NwkAddr;//设备zigbee地址字段	Int	
        private int DeviceType;//设备zigbee id	Uint16	如开关
        private int Profile;//Uint16	如L4档	
        private String MacName;//	String	设备扩展地址
        private String DeviceName;//String	设备名称	设备名称String
        /**
         * Defaults to 0 like every int field here, so a record that never received this value
         * reads the same as one reported offline per the note.
         */
        private int IsOnline;//是否在线	Int	0不在线 1在线
        private List<InClusterListBean> InClusterList;//InCluster是协议的ClusterId
        private List<OutClusterListBean> OutClusterList;//OutCluster是协议的ClusterId
        private List<AttributeStatusBean> AttributeStatus;
        private int ImgVersion;//	int	最新的版本号	例如：16
        private int ImgTypeId;//	int	类型Id	例如：20
        private int HwVersion;//	int	Uint8，硬件版本	0x26对应固10A10；例如：38
        private int DriveCode;//	int	设备驱动代码	
        private String GwId;//	String	所属网关MAC
        private int ClusterBindZbSuccess;//操作是否成功	int	0失败，1成功（添加绑定后返回
        private int IsGetAllDefaultBind;//DeviceNum					Int	复合设备7： 1：设备组合成功，网关去读默认绑定
        private String ManufacturerName;//制造商	string
        private String ModelIdentifier;//	String	Modeldentifier 型号	例如：SWITCH-B01/Z
        private String ProductCode;//	String	产品型号	WP35
        private int TotalNum;
        private String FunctionType;//区域

        public String getFunctionType() {
            // Unlike the other String getters in this file, this one returns the field as is, so
            // it can return null.
            return FunctionType;
        }

        public void setFunctionType(String functionType) {
            FunctionType = functionType;
        }

        public int getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(int totalNum) {
            TotalNum = totalNum;
        }

        public int getDeviceNum() {
            return DeviceNum;
        }

        public void setDeviceNum(int deviceNum) {
            // Stores any int; the 1 to 8 range in the field note is not enforced here.
            DeviceNum = deviceNum;
        }

        public int getJoinTime() {
            return JoinTime;
        }

        public void setJoinTime(int joinTime) {
            JoinTime = joinTime;
        }

        public int getZigbeeType() {
            return ZigbeeType;
        }

        public void setZigbeeType(int zigbeeType) {
            ZigbeeType = zigbeeType;
        }

        public int getNwkAddr() {
            return NwkAddr;
        }

        public void setNwkAddr(int nwkAddr) {
            NwkAddr = nwkAddr;
        }

        public int getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(int deviceType) {
            DeviceType = deviceType;
        }

        public int getProfile() {
            return Profile;
        }

        public void setProfile(int profile) {
            Profile = profile;
        }

        public String getMacName() {
            return MacName == null ? "" : MacName;
        }

        public void setMacName(String macName) {
            MacName = macName;
        }

        public String getDeviceName() {
            return DeviceName == null ? "" : DeviceName;
        }

        public void setDeviceName(String deviceName) {
            DeviceName = deviceName;
        }

        public int getIsOnline() {
            return IsOnline;
        }

        public void setIsOnline(int isOnline) {
            IsOnline = isOnline;
        }

        public List<InClusterListBean> getInClusterList() {
            // When the field is null, a new empty ArrayList is built on each call and not stored,
            // so getInClusterList().add(x) leaves the field null and x is lost; call
            // setInClusterList to keep a list. When the field is set, the stored list itself is
            // returned, so changes to it show up in this record.
            return InClusterList == null ? new ArrayList<InClusterListBean>() : InClusterList;
        }

        public void setInClusterList(List<InClusterListBean> inClusterList) {
            InClusterList = inClusterList;
        }

        public List<OutClusterListBean> getOutClusterList() {
            // Same null handling as getInClusterList: a fresh, unstored empty list when the field
            // is null, otherwise the stored list itself.
            return OutClusterList == null ? new ArrayList<OutClusterListBean>() : OutClusterList;
        }

        public void setOutClusterList(List<OutClusterListBean> outClusterList) {
            OutClusterList = outClusterList;
        }

        public List<AttributeStatusBean> getAttributeStatus() {
            // Same null handling as getInClusterList, so entries added to the list returned for a
            // null field are not kept.
            return AttributeStatus == null ? new ArrayList<AttributeStatusBean>() : AttributeStatus;
        }

        public void setAttributeStatus(List<AttributeStatusBean> attributeStatus) {
            AttributeStatus = attributeStatus;
        }

        public int getImgVersion() {
            return ImgVersion;
        }

        public void setImgVersion(int imgVersion) {
            ImgVersion = imgVersion;
        }

        public int getImgTypeId() {
            return ImgTypeId;
        }

        public void setImgTypeId(int imgTypeId) {
            ImgTypeId = imgTypeId;
        }

        public int getHwVersion() {
            return HwVersion;
        }

        public void setHwVersion(int hwVersion) {
            HwVersion = hwVersion;
        }

        public int getDriveCode() {
            return DriveCode;
        }

        public void setDriveCode(int driveCode) {
            DriveCode = driveCode;
        }

        public String getGwId() {
            // Null becomes "", as in the outer bean's gateway MAC getter; the two fields are
            // stored separately and nothing here keeps them in step.
            return GwId == null ? "" : GwId;
        }

        public void setGwId(String gwId) {
            GwId = gwId;
        }

        public int getClusterBindZbSuccess() {
            return ClusterBindZbSuccess;
        }

        public void setClusterBindZbSuccess(int clusterBindZbSuccess) {
            ClusterBindZbSuccess = clusterBindZbSuccess;
        }

        public int getIsGetAllDefaultBind() {
            return IsGetAllDefaultBind;
        }

        public void setIsGetAllDefaultBind(int isGetAllDefaultBind) {
            IsGetAllDefaultBind = isGetAllDefaultBind;
        }

        public String getManufacturerName() {
            return ManufacturerName == null ? "" : ManufacturerName;
        }

        public void setManufacturerName(String manufacturerName) {
            ManufacturerName = manufacturerName;
        }

        public String getModelIdentifier() {
            return ModelIdentifier == null ? "" : ModelIdentifier;
        }

        public void setModelIdentifier(String modelIdentifier) {
            ModelIdentifier = modelIdentifier;
        }

        public String getProductCode() {
            return ProductCode == null ? "" : ProductCode;
        }

        public void setProductCode(String productCode) {
            ProductCode = productCode;
        }

        /**
         * One element of InClusterList, holding a single cluster number as an int that defaults to
         * 0 until set.
         */
        public static class InClusterListBean implements Serializable {
            private int InCluster;//int	协议编号（ZHA_ONOFF:0x0006	ZHA_LEVEL:0x0008开关协议	colorWheel选色盘）

            public int getInCluster() {
                return InCluster;
            }

            public void setInCluster(int inCluster) {
                InCluster = inCluster;
            }

        }

        /**
         * One element of OutClusterList, shaped like InClusterListBean but holding an OutCluster
         * value.
         */
        public static class OutClusterListBean implements Serializable {
            private int OutCluster;//int	协议编号

            public int getOutCluster() {
                return OutCluster;
            }

            public void setOutCluster(int outCluster) {
                OutCluster = outCluster;
            }
        }

        /**
         * One element of AttributeStatus, tying an attribute value and its report interval to a
         * cluster id and an attribute id; all four ints default to 0 until set.
         */
        public static class AttributeStatusBean implements Serializable {
            private int ClusterId;//int	handleZhaOnoff 开关状态
            private int AttributeId;//int	0x0000
            private int AttributeData;//int	0(禁用) 1亮度调节使能
            private int ReportTime;//int	传时间间隔

            public int getClusterId() {
                return ClusterId;
            }

            public void setClusterId(int clusterId) {
                ClusterId = clusterId;
            }

            public int getAttributeId() {
                return AttributeId;
            }

            public void setAttributeId(int attributeId) {
                AttributeId = attributeId;
            }

            public int getAttributeData() {
                return AttributeData;
            }

            public void setAttributeData(int attributeData) {
                this.AttributeData = attributeData;
            }

            public int getReportTime() {
                return ReportTime;
            }

            public void setReportTime(int reportTime) {
                ReportTime = reportTime;
            }
        }

    }


}
