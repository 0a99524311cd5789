/*
 * Serializable snapshot of one house's debug data, used as a backup record. It holds the
 * descriptive house fields, the gateway, room, Zigbee device and link lists, a local file secret,
 * save and upload times, and selection and upload flags. Every list field starts as an empty
 * ArrayList, and each list getter returns a new empty list when its field has been set to null, so
 * reads never yield null. Four string getters (gatewayId, localSecret, saveTime, uploadTime) map
 * null to "", while the other string getters return the field as stored. The master gateway is
 * worked out from the gateway list on each call rather than stored.
 */
package com.vallavel.debugtreasure.ui.workbench.bean;

import com.vallavel.debugtreasure.ui.project.home.bean.RoomBean;
import com.vallavel.sdk.link.bean.LinkFunctionBean;
import com.vallavel.sdk.link.bean.LinkLogicBean;
import com.vallavel.sdk.link.bean.LinkOidBean;
import com.vallavel.sdk.link.bean.LinkSceneBean;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataBackupBean implements Serializable {

    /**
     * Public, and also written by both setUpload and setUploaded, which keep it equal to
     * isUploaded; a direct write to this field skips that pairing.
     */
    public boolean isUpload = false;
    private String houseId;             // 家庭/工程Id
    private String houseName;           // 家庭/工程名
    private String communityName;       // 小区名
    private String houseLayoutName;     // 布局名
    private String dateTime;            // 备份生成的时间
    private boolean localIsExist;       // 本地数据是否存在
    private boolean cloudIsExist;       // 云端数据是否存在
    private String debugStatus;         // 调试状态

    private String gatewayId;
    /**
     * Each list starts empty rather than null, but the setters can still replace it with null,
     * which the getters below absorb.
     */
    private List<GatewayBean> mGatewayList = new ArrayList<>();
    private List<RoomBean> mRoomList = new ArrayList<>();
    private List<ZBDeviceBean> mZBDeviceList = new ArrayList<>();
    private List<LinkOidBean> mLinkOidList = new ArrayList<>();
    private List<LinkFunctionBean> mLinkFunctionList = new ArrayList<>();
    private List<LinkSceneBean> mLinkSceneList = new ArrayList<>();
    private List<LinkLogicBean> mLinkLogicList = new ArrayList<>();
    private List<LinkLogicBean> mLinkSecurityList = new ArrayList<>();

    private String localSecret;         // 备份功能本地文件解密秘钥
    private String saveTime;            // 本地备份时间
    private String uploadTime;          // 上传云端时间

    private boolean isChoose;           // 是否选定备份数据
    private boolean isUploaded = false;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getHouseLayoutName() {
        return houseLayoutName;
    }

    public void setHouseLayoutName(String houseLayoutName) {
        this.houseLayoutName = houseLayoutName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public boolean isLocalIsExist() {
        return localIsExist;
    }

    public void setLocalIsExist(boolean localIsExist) {
        this.localIsExist = localIsExist;
    }

    public boolean isCloudIsExist() {
        return cloudIsExist;
    }

    public void setCloudIsExist(boolean cloudIsExist) {
        this.cloudIsExist = cloudIsExist;
    }

    public String getDebugStatus() {
        return debugStatus;
    }

    public void setDebugStatus(String debugStatus) {
        this.debugStatus = debugStatus;
    }

    /**
     * Scans the gateway list for the first entry whose getMaster() string equals "true". With no
     * such entry it falls back to the first gateway, and with a null or empty list it returns
     * null. Example: masters "false","true","true" give the second gateway, and "false","false"
     * give the first.
     */
    public GatewayBean getMasterGatewayBean() {
        GatewayBean masterGatewayBean = null;
        if (mGatewayList != null && mGatewayList.size() > 0) {
            for (GatewayBean bean : mGatewayList) {
                if (bean.getMaster().equals("true")) {
                    masterGatewayBean = bean;
                    break;
                }
            }
            if (masterGatewayBean == null) {
                masterGatewayBean = mGatewayList.get(0);
            }
        }
        return masterGatewayBean;
    }

    public String getGatewayId() {
        // Null maps to "", so an explicitly set "" and an unset id read the same.
        return gatewayId == null ? "" : gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public List<GatewayBean> getmGatewayList() {
        // The fresh list returned for a null field is not stored back, so anything added to it is
        // lost; set a list before adding to it.
        return mGatewayList == null ? new ArrayList<>() : mGatewayList;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through this
     * bean.
     */
    public void setmGatewayList(List<GatewayBean> mGatewayList) {
        this.mGatewayList = mGatewayList;
    }

    public List<RoomBean> getmRoomList() {
        return mRoomList == null ? new ArrayList<>() : mRoomList;
    }

    public void setmRoomList(List<RoomBean> mRoomList) {
        this.mRoomList = mRoomList;
    }

    public List<ZBDeviceBean> getmZBDeviceList() {
        return mZBDeviceList == null ? new ArrayList<>() : mZBDeviceList;
    }

    public void setmZBDeviceList(List<ZBDeviceBean> mZBDeviceList) {
        this.mZBDeviceList = mZBDeviceList;
    }

    public List<LinkOidBean> getmLinkOidList() {
        return mLinkOidList == null ? new ArrayList<>() : mLinkOidList;
    }

    public void setmLinkOidList(List<LinkOidBean> mLinkOidList) {
        this.mLinkOidList = mLinkOidList;
    }

    public List<LinkFunctionBean> getmLinkFunctionList() {
        return mLinkFunctionList == null ? new ArrayList<>() : mLinkFunctionList;
    }

    public void setmLinkFunctionList(List<LinkFunctionBean> mLinkFunctionList) {
        this.mLinkFunctionList = mLinkFunctionList;
    }

    public List<LinkSceneBean> getmLinkSceneList() {
        return mLinkSceneList == null ? new ArrayList<>() : mLinkSceneList;
    }

    public void setmLinkSceneList(List<LinkSceneBean> mLinkSceneList) {
        this.mLinkSceneList = mLinkSceneList;
    }

    public List<LinkLogicBean> getmLinkLogicList() {
        return mLinkLogicList == null ? new ArrayList<>() : mLinkLogicList;
    }

    public void setmLinkLogicList(List<LinkLogicBean> mLinkLogicList) {
        this.mLinkLogicList = mLinkLogicList;
    }

    /**
     * Security entries share the LinkLogicBean type with the logic list but are kept in a separate
     * field.
     */
    public List<LinkLogicBean> getmLinkSecurityList() {
        return mLinkSecurityList == null ? new ArrayList<>() : mLinkSecurityList;
    }

    public void setmLinkSecurityList(List<LinkLogicBean> mLinkSecurityList) {
        this.mLinkSecurityList = mLinkSecurityList;
    }

    public String getLocalSecret() {
        return localSecret == null ? "" : localSecret;
    }

    public void setLocalSecret(String localSecret) {
        this.localSecret = localSecret;
    }

    public String getSaveTime() {
        return saveTime == null ? "" : saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public String getUploadTime() {
        return uploadTime == null ? "" : uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public boolean getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * Writes the same value to isUpload and isUploaded, exactly as setUpload does, so either
     * setter keeps the two flags equal.
     */
    public void setUploaded(boolean upload) {
        isUpload = upload;
        isUploaded = upload;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    /**
     * Reads the public isUpload field, while isUploaded() reads the private one; only the two
     * setters keep them in step.
     */
    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
        isUploaded = upload;
    }
}
