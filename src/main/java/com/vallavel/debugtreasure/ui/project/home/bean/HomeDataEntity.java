/*
 * Holds one home's data in memory and stores it on disk: identity strings (home, house, community,
 * layout, LAN secret) plus lists of gateways, rooms, Zigbee devices, remote OIDs, functions,
 * scenes, logic, security rules, room bindings, gateway cloud settings and template matches.
 * saveHome serializes the whole object with Gson into a file named HOME_ plus the home id, and
 * getHome or getLocalHomeById read such a file back into a new instance. Most list getters hand
 * back the live list, so changes made by callers go straight into the entity and into the next
 * save. The scene, logic and security setters also derive an integer from the last item's sid and
 * store it in SPUtils. The remaining instance methods pass driver and template-progress files
 * through to HomeFileUtils.
 */
package com.vallavel.debugtreasure.ui.project.home.bean;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.Template.bean.TemplateDataMatchBean;
import com.vallavel.debugtreasure.ui.project.home.DeviceListFragment;
import com.vallavel.debugtreasure.utils.HomeFileUtils;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.SPUtils;
import com.vallavel.debugtreasure.utils.TimeUtils;
import com.vallavel.linkpm.sdk.device.bean.GatewayCloudBean;
import com.vallavel.linkpm.sdk.project.bean.DriveDetailBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateBean;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;
import com.vallavel.sdk.link.bean.LinkFunctionBean;
import com.vallavel.sdk.link.bean.LinkLogicBean;
import com.vallavel.sdk.link.bean.LinkOidBean;
import com.vallavel.sdk.link.bean.LinkRoomBindBean;
import com.vallavel.sdk.link.bean.LinkSceneBean;
import com.vallavel.sdk.link.bean.LinkSidStrBean;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.ByteUtils;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

/**
 * 1.描述：区域号、家庭名称、社区名称、户型名称、网关列表、设备列表、局域网密钥
 * 2.增删查改
 */
public class HomeDataEntity implements Serializable {
    /**
     * File-name prefix shared by saveHome, getHome, deleteHome and getLocalHomeById, so a home
     * with id 42 is stored as HOME_42.
     */
    public static final String HOME_PREFIX = "HOME_";
    /**
     * 同步数据
     */
    private boolean homeDataSync = false;
    /**
     * 区域ID
     */
    private String homeId;
    /**
     * 家庭名称
     */
    private String houseName;
    /**
     * 社区名称
     */
    private String communityName;
    /**
     * 户型名称
     */
    private String houseLayoutName;
    /**
     * 局域网密钥key
     */
    private String localSecret;
    /**
     * 社区id
     */
    private String communityCode;
    /**
     * 户型Id
     */
    private String houseLayoutId;


    /**
     * Template mode switch; setting it also resets the template match list.
     */
    private boolean templateFlag;

    public boolean isTemplateFlag() {
        return templateFlag;
    }

    /**
     * Every call replaces the template match list with a new empty one before storing the flag, so
     * match results collected earlier are dropped even when the flag value does not change.
     */
    public void setTemplateFlag(boolean templateFlag) {
        mTemplateDataMatchBean = new ArrayList<>();
        this.templateFlag = templateFlag;
    }


    /**
     * 网关列表
     */
    private List<GatewayBean> mGatewayList = new ArrayList<>();
    /**
     * 区域列表
     */
    private List<RoomBean> mRoomList = new ArrayList<>();
    /**
     * ZigBee设备列表
     */
    private List<ZBDeviceBean> mZBDeviceList = new ArrayList<>();
    /**
     * 远程设备映射列表
     */
    private List<LinkOidBean> mLinkOidList = new ArrayList<>();
    /**
     * 远程功能列表
     */
    private List<LinkFunctionBean> mLinkFunctionList = new ArrayList<>();
    /**
     * 远程场景列表
     */
    private List<LinkSceneBean> mLinkSceneList = new ArrayList<>();

    /**
     * 远程逻辑列表
     */
    private List<LinkLogicBean> mLinkLogicList = new ArrayList<>();

    /**
     * 远程安防列表
     */
    private List<LinkLogicBean> mLinkSecurityList = new ArrayList<>();

    /**
     * 绑定列表
     */
    private List<LinkRoomBindBean> mRoomBindList = new ArrayList<>();
    /**
     * 网关云环境
     */
    private List<GatewayCloudBean> mGatewayCloudList = new ArrayList<>();
    /**
     * 模板数据匹配bean
     */
    private ArrayList<TemplateDataMatchBean> mTemplateDataMatchBean = new ArrayList<>();

    /**
     * 模板
     */
    private TemplateBean templateBean;

    /**
     * Creates an empty list on demand when the field is null, for example after deserializing JSON
     * that holds null here; unlike the other list getters, the new list is kept in the field.
     */
    public List<GatewayCloudBean> getmGatewayCloudList() {
        if (mGatewayCloudList == null) {
            mGatewayCloudList = new ArrayList<>();
        }
        return mGatewayCloudList;
    }

    public void setmGatewayCloudList(List<GatewayCloudBean> mGatewayCloudList) {
        this.mGatewayCloudList = mGatewayCloudList;
    }

    //根据房间的功能uid确认属于哪个房间
    public String getFunctionbindRoomSetting(String uid) {
        // Match is a plain substring search of the uid inside the JSON of the binding's functions,
        // so a uid that appears anywhere in that text counts; the first binding that matches wins
        // and its uid is returned, or an empty string if none does.
        for (LinkRoomBindBean bean : mRoomBindList) {
            if (bean.getFunctions().size() > 0 && HDLGsonUtils.toJson(bean.getFunctions()).contains(uid)) {
                return bean.getUid();
            }
        }
        return "";
    }

    //根据场景的功能uid确认属于哪个房间
    public String getScenebindRoomSetting(String uid) {
        // Same substring search as getFunctionbindRoomSetting, but over each binding's scenes;
        // returns the first matching binding uid or an empty string.
        for (LinkRoomBindBean bean : mRoomBindList) {
            if (bean.getScenes().size() > 0 && HDLGsonUtils.toJson(bean.getScenes()).contains(uid)) {
                return bean.getUid();
            }
        }
        return "";
    }


    /**
     * Sets the same five identity fields as the five-argument constructor, for an instance that
     * already exists; communityCode and houseLayoutId stay as they were.
     */
    public void initData(String homeId1, String houseName1, String communityName1, String houseLayoutName1, String localSecret1) {
        homeId = homeId1;
        houseName = houseName1;
        communityName = communityName1;
        houseLayoutName = houseLayoutName1;
        localSecret = localSecret1;
    }

    /**
     * Returns the stored list itself, not a copy; a new empty list is returned only when the field
     * is null, and that list is not kept.
     */
    public List<LinkLogicBean> getmLinkSecurityList() {
        synchronized (mLinkSecurityList) {
            if (mLinkSecurityList == null) {
                return new ArrayList<>();
            }
            return mLinkSecurityList;
        }
    }

    public String getSaveTime() {
        return saveTime == null ? "" : saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    /**
     * Besides replacing the list, records a number taken from the last rule's sid under the
     * SPUtils key sidSecurity; an empty list leaves the stored number as it was.
     */
    public void setmLinkSecurityList(List<LinkLogicBean> mLinkSecurityList) {
        synchronized (mLinkSecurityList) {
            this.mLinkSecurityList = mLinkSecurityList;
            if (this.mLinkSecurityList.size() > 0) {
                LinkLogicBean linkSceneBean = this.mLinkSecurityList.get(this.mLinkSecurityList.size() - 1);
                // Characters 20 to 23 of the sid are read as hexadecimal, so a sid with 00ff there
                // stores 255; a sid shorter than 24 characters or with non-hex digits there
                // throws, and the list has already been replaced by then.
                int sidInt = Integer.parseInt(linkSceneBean.getSid().substring(20, 24), 16);
                SPUtils.put("sidSecurity", sidInt);
            }
        }
    }

    /**
     * 最后同步时间
     */
    private String saveTime;

    public HomeDataEntity() {
    }

    /**
     * Same field assignments as initData; the lists keep their empty initial values.
     */
    public HomeDataEntity(String homeId, String houseName, String communityName, String houseLayoutName, String localSecret) {
        this.homeId = homeId;
        this.houseName = houseName;
        this.communityName = communityName;
        this.houseLayoutName = houseLayoutName;
        this.localSecret = localSecret;
    }

    /**********************************
     *  对外公有方法
     ********************************/

    public boolean isHomeDataSync() {
        return homeDataSync;
    }

    public void setHomeDataSync(boolean homeDataSync) {
        this.homeDataSync = homeDataSync;
    }

    /**
     * Like the other string getters, maps a null field to an empty string so callers can compare
     * or concatenate without null checks.
     */
    public String getCommunityCode() {
        return communityCode == null ? "" : communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public String getHouseLayoutId() {
        return houseLayoutId == null ? "" : houseLayoutId;
    }

    public void setHouseLayoutId(String houseLayoutId) {
        this.houseLayoutId = houseLayoutId;
    }

    public String getHomeId() {
        return homeId == null ? "" : homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getHouseName() {
        return houseName == null ? "" : houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    /**
     * Returns the live template match list; setTemplateFlag replaces it, so a reference taken
     * before that call stops being the one the entity holds.
     */
    public ArrayList<TemplateDataMatchBean> getmTemplateDataMatchBean() {
        synchronized (mTemplateDataMatchBean) {
            if (mTemplateDataMatchBean == null) {
                return new ArrayList<>();
            }
            return mTemplateDataMatchBean;
        }

    }

    public void setmTemplateDataMatchBean(ArrayList<TemplateDataMatchBean> mTemplateDataMatchBean) {
        this.mTemplateDataMatchBean = mTemplateDataMatchBean;
    }

    /**
     * Package-private list of Zigbee devices already matched; its getter returns it without
     * locking, while the setter locks on the list being replaced.
     */
    List<ZBDeviceBean> alreadyMatchedDevices = new ArrayList<>();

    public List<ZBDeviceBean> getAlreadyMatchedDevices() {
        return alreadyMatchedDevices;
    }

    public void setAlreadyMatchedDevices(List<ZBDeviceBean> alreadyMatchedDevices) {
        synchronized (this.alreadyMatchedDevices) {
            this.alreadyMatchedDevices = alreadyMatchedDevices;
        }
    }

    public String getCommunityName() {
        return communityName == null ? "" : communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getHouseLayoutName() {
        return houseLayoutName == null ? "" : houseLayoutName;
    }

    public void setHouseLayoutName(String houseLayoutName) {
        this.houseLayoutName = houseLayoutName;
    }

    public String getLocalSecret() {
        return localSecret == null ? "" : localSecret;
    }

    public void setLocalSecret(String localSecret) {
        this.localSecret = localSecret;
    }

    /**
     * Returns the live gateway list; getMasterGatewayBean and deleteZBDeviceWithDeviceAddr read
     * the same field.
     */
    public List<GatewayBean> getGatewayList() {
        synchronized (mGatewayList) {
            if (mGatewayList == null) {
                return new ArrayList<>();
            }
            return mGatewayList;
        }
    }

    /**
     * The lock is taken on the old list object, and the field then points at the new one, so later
     * callers lock on the new list.
     */
    public void setGatewayList(List<GatewayBean> gatewayList) {
        synchronized (mGatewayList) {
            mGatewayList = gatewayList;
        }
    }

    public List<RoomBean> getRoomList() {
        synchronized (mRoomList) {
            if (mRoomList == null) {
                return new ArrayList<>();
            }
            return mRoomList;
        }
    }

    public void setRoomList(List<RoomBean> roomList) {
        synchronized (mRoomList) {
            mRoomList = roomList;
        }
    }

    public List<ZBDeviceBean> getZBDeviceList() {
        synchronized (mZBDeviceList) {
            if (mZBDeviceList == null) {
                return new ArrayList<>();
            }
            return mZBDeviceList;
        }
    }

    public void setZBDeviceList(List<ZBDeviceBean> deviceList) {
        synchronized (mZBDeviceList) {
            mZBDeviceList = deviceList;
        }
    }

    public List<LinkFunctionBean> getLinkFunctionList() {
        synchronized (mLinkFunctionList) {
            if (mLinkFunctionList == null) {
                return new ArrayList<>();
            }
            return mLinkFunctionList;
        }
    }

    public void setLinkFunctionList(List<LinkFunctionBean> functionList) {
        synchronized (mLinkFunctionList) {
            mLinkFunctionList = functionList;
        }
    }

    public List<LinkOidBean> getLinkOidList() {
        synchronized (mLinkOidList) {
            if (mLinkOidList == null) {
                return new ArrayList<>();
            }
            return mLinkOidList;
        }
    }

    public void setLinkOidList(List<LinkOidBean> linkOidList) {
        synchronized (mLinkOidList) {
            mLinkOidList = linkOidList;
        }
    }

    public List<LinkRoomBindBean> getRoomBindList() {
        synchronized (mRoomBindList) {
            if (mRoomBindList == null) {
                return new ArrayList<>();
            }
            return mRoomBindList;
        }
    }

    public void setRoomBindList(List<LinkRoomBindBean> roomBindList) {
        synchronized (mRoomBindList) {
            mRoomBindList = roomBindList;
        }
    }

    public List<LinkLogicBean> getLinkLogicList() {
        synchronized (mLinkLogicList) {
            if (mLinkLogicList == null) {
                return new ArrayList<>();
            }
            return mLinkLogicList;
        }
    }

    /**
     * Same as setLinkSceneList but stores the number from the last logic rule's sid under
     * sidLogic; the lock here is on the list passed in.
     */
    public void setLinkLogicList(List<LinkLogicBean> linkLogicList) {
        synchronized (linkLogicList) {
            mLinkLogicList = linkLogicList;
            if (mLinkLogicList.size() > 0) {
                LinkLogicBean linkSceneBean = mLinkLogicList.get(mLinkLogicList.size() - 1);
                // Same hex decoding of sid characters 20 to 23 as in the scene and security
                // setters; a short or non-hex sid throws after the list is already stored.
                int sidInt = Integer.parseInt(linkSceneBean.getSid().substring(20, 24), 16);
                SPUtils.put("sidLogic", sidInt);
            }
        }
    }

    public List<LinkSceneBean> getLinkSceneList() {
        synchronized (mLinkSceneList) {
            if (mLinkSceneList == null) {
                return new ArrayList<>();
            }
            return mLinkSceneList;
        }
    }

    /**
     * After replacing the scene list, saves the number from the last scene's sid under sidScene;
     * an empty list leaves the saved value as it was.
     */
    public void setLinkSceneList(List<LinkSceneBean> linkSceneList) {
        synchronized (mLinkSceneList) {
            mLinkSceneList = linkSceneList;
            if (mLinkSceneList.size() > 0) {
                LinkSceneBean linkSceneBean = mLinkSceneList.get(mLinkSceneList.size() - 1);
                int sidInt = Integer.parseInt(linkSceneBean.getSid().substring(20, 24), 16);
                SPUtils.put("sidScene", sidInt);
            }
        }
    }

    //防止zbDeviceList为空，增加判断
    public void addNewZBDeviceBean(ZBDeviceBean bean) {
        // Creates the device list when it is null so the first device can always be added.
        synchronized (mZBDeviceList) {
            if (mZBDeviceList == null) {
                mZBDeviceList = new ArrayList<>();
            }

            // A device is a duplicate when both its address and its endpoint equal those of a
            // stored device; the same address with another endpoint is added as a new entry.
            boolean isAdd = true;
            for (ZBDeviceBean zbDeviceBean : mZBDeviceList) {
                // The loop keeps going after a match; the result is the same, it just scans the
                // whole list.
                if (zbDeviceBean.getDeviceAddr().equals(bean.getDeviceAddr()) && zbDeviceBean.getEpoint() == bean.getEpoint()) {
                    isAdd = false;
                }
            }
            if (isAdd) {
                mZBDeviceList.add(bean);
            } else {
                LogUtils.e("设备已存在列表，无需添加");
            }

        }
    }

    /**
     * 去除重复ZB模块设备
     *
     * @return
     */
    public List<ZBDeviceBean> getZBDeviceModuleList() {
        // Builds a new list with one entry per device address, so a module that has several
        // endpoints appears once.
        synchronized (mZBDeviceList) {
            if (mZBDeviceList == null) {
                return new ArrayList<>();
            }
            List<ZBDeviceBean> tempList = new ArrayList<>();
            String json = HDLGsonUtils.getGson().toJson(mZBDeviceList);
            if (mZBDeviceList.size() > 0) {
                // Keyed by device address; containsKey keeps the first device seen for each
                // address, so with entries A/1, A/2 and B/1 the result holds A/1 and B/1.
                Map<String, ZBDeviceBean> deviceMap = new HashMap<>();
                for (ZBDeviceBean dev : mZBDeviceList) {
                    String modelIdentifier = dev.getData().getModelIdentifier();
                    // Devices with any of these six model identifiers are left out completely,
                    // whatever their address.
                    if (!deviceMap.containsKey(dev.getDeviceAddr())
                            && !"MCRIP-ZB.18".equals(modelIdentifier)
                            && !"MCIP-ZB.18".equals(modelIdentifier)
                            && !"MCMIP-ZB.18".equals(modelIdentifier)
                            && !"MCIP-ZB.10".equals(modelIdentifier)
                            && !"MCIPJZ86-D-ZB.18".equals(modelIdentifier)
                            && !"HCIPE/TILE-ZB.18".equals(modelIdentifier)) {
                        deviceMap.put(dev.getDeviceAddr(), dev);
                    }
                }
                // HashMap values come back in no fixed order, so the result does not follow the
                // order of the stored list.
                tempList = new ArrayList<>(deviceMap.values());
            }
            return tempList;
        }
    }

    /**
     * Collects every endpoint stored under the given address, in list order; an unknown address
     * gives an empty list.
     */
    public List<ZBDeviceBean> getZBDeviceListWithDeviceAddr(String addr) {
        synchronized (mZBDeviceList) {
            if (mZBDeviceList == null) {
                return new ArrayList<>();
            }
            List<ZBDeviceBean> tempList = new ArrayList<>();
            if (mZBDeviceList.size() > 0) {
                for (ZBDeviceBean dev : mZBDeviceList) {
                    if (dev.getDeviceAddr().equals(addr)) {
                        tempList.add(dev);
                    }
                }

            }
            return tempList;
        }
    }

    /**
     * Removes every endpoint of the module at this address, then asks HDLHomeDataManager to reload
     * the home data.
     */
    public void deleteZBDeviceWithDeviceAddr(String deviceAddr) {
        synchronized (mZBDeviceList) {
            if (mZBDeviceList == null) {
                return;
            }
            // Removal goes through the iterator because removing from the list directly while
            // looping over it would make the loop throw.
            for (Iterator<ZBDeviceBean> iterator = mZBDeviceList.iterator(); iterator.hasNext(); ) {
                ZBDeviceBean deviceBean = iterator.next();
                if (deviceBean.getDeviceAddr().equals(deviceAddr)) {
                    LogUtils.i("删除模块的所有回路:" + deviceAddr + "：" + deviceBean.getEpoint());
                    iterator.remove();
                }
            }
            // The reload source follows DeviceListFragment.isLocalMode: in local mode the gateway
            // is asked directly, otherwise the cloud gateway is asked using the current gateway
            // list.
            if (DeviceListFragment.isLocalMode) {
                HDLHomeDataManager.getInstance().getHomeDataFromGateway(new HDLLinkCallBack() {

                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                    }
                });
            } else {
                // Both callbacks are empty, so this method returns before the reload finishes and
                // a reload error goes unreported here.
                HDLHomeDataManager.getInstance().getHomeDataFromCloudGateway(mGatewayList, new HDLLinkCallBack() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                    }
                });
            }
        }

    }

    /*********************************
     * 取出数据
     *********************************/
    public HashMap<String, List<LinkSidStrBean>> getRoomBindFunctionsMap() {
        // Maps each binding uid to its function list; when two bindings share a uid, the later one
        // replaces the earlier.
        HashMap<String, List<LinkSidStrBean>> roomBindFunctionsMap = new HashMap<>();

        if (mRoomBindList != null && mRoomBindList.size() > 0) {
            for (LinkRoomBindBean bindBean : mRoomBindList) {
                roomBindFunctionsMap.put(bindBean.getUid(), bindBean.getFunctions());
            }
        }

        return roomBindFunctionsMap;
    }

    /**
     * Maps device model to oid, so with several OIDs of the same model only the last one in the
     * list remains.
     */
    public HashMap<String, String> getDeviceMap() {
        HashMap<String, String> deviceMap = new HashMap<>();

        if (mLinkOidList != null && mLinkOidList.size() > 0) {
            for (LinkOidBean bean : mLinkOidList) {
                deviceMap.put(bean.getDevice_model(), bean.getOid());
            }
        }


        return deviceMap;
    }

    /**
     * Same as getDeviceMap but keyed by device MAC; a repeated MAC also keeps only the last oid.
     */
    public HashMap<String, String> getDeviceMapForAddresses() {
        HashMap<String, String> deviceMap = new HashMap<>();

        if (mLinkOidList != null && mLinkOidList.size() > 0) {
            for (LinkOidBean bean : mLinkOidList) {
                deviceMap.put(bean.getDevice_mac(), bean.getOid());
            }
        }


        return deviceMap;
    }

    /**
     * Maps each binding uid to its scene list; a null or empty binding list gives an empty map.
     */
    public HashMap<String, List<LinkSidStrBean>> getRoomBindScenesMap() {
        HashMap<String, List<LinkSidStrBean>> roomBindScenesMap = new HashMap<>();

        if (mRoomBindList != null && mRoomBindList.size() > 0) {
            for (LinkRoomBindBean bindBean : mRoomBindList) {
                roomBindScenesMap.put(bindBean.getUid(), bindBean.getScenes());
            }
        }

        return roomBindScenesMap;
    }

    /**
     * Picks the first gateway whose master flag is the string true; if none has it, falls back to
     * the first gateway; with no gateways the result is null.
     */
    public GatewayBean getMasterGatewayBean() {
        GatewayBean gatewayBean = null;
        if (mGatewayList != null && mGatewayList.size() > 0) {
            for (GatewayBean bean : mGatewayList) {
                // The flag is compared as text, so only the exact string true marks the master
                // gateway.
                if (bean.getMaster().equals("true")) {
                    gatewayBean = bean;
                    break;
                }
            }
            if (gatewayBean == null) {
                gatewayBean = mGatewayList.get(0);
            }
            return gatewayBean;
        } else {
            return gatewayBean;
        }
    }


    /**********************************
     *  对外静态公有方法
     **********************************/

    /**
     * 获取区域数据实体
     *
     * @param homeId
     * @return
     */
    public static HomeDataEntity getHome(String homeId) {
        // Points HomeFileUtils at this home before reading, so the file lookup below uses this
        // home id.
        HomeFileUtils.setHomeId(homeId);
        // This empty instance is what the caller gets when reading or parsing fails, so a missing
        // file yields a blank entity, not null.
        HomeDataEntity homeDataEntity = new HomeDataEntity();
        try {
            byte[] bytes = HomeFileUtils.home_ReadBytesFromFile(HOME_PREFIX + homeId);
            // The file bytes are decoded as UTF-8 and parsed with Gson; if parsing finishes but
            // gives null, that null replaces the blank instance and is returned.
            homeDataEntity = HDLGsonUtils.fromJson(new String(bytes, "utf-8"), new TypeToken<HomeDataEntity>() {
            }.getType());
            if (homeDataEntity != null) {
                LogUtils.i("loadHomeData 成功");
            }
        } catch (Exception e) {
            LogUtils.e("loadHomeData 失败：" + e.getMessage());
        }
        return homeDataEntity;
    }

    /**
     * 删除家庭数据
     *
     * @param homeId
     * @return
     */
    public static boolean deleteHome(String homeId) {
        // Deletes the stored file named HOME_ plus the id; the result is what HomeFileUtils
        // reports.
        return HomeFileUtils.home_DeleteFile(HOME_PREFIX + homeId);
    }

    /**
     * 获取家庭数据实体
     *
     * @param homeId
     * @return
     */
    public static HomeDataEntity getLocalHomeById(String homeId) {
        // Unlike getHome, this returns null on any read or parse failure, so callers must check
        // for null.
        HomeFileUtils.setHomeId(homeId);
        HomeDataEntity entity = null;
        try {
            // Builds an absolute path from the user files path, a folder named by the home id, and
            // the HOME_ file name: for id 42 that is the files path followed by 42/HOME_42.
            byte[] bytes = HomeFileUtils.home_ReadBytesFromFileByAbsolutePath(String.format("%s%s/%s", HomeFileUtils.getUserFilesPath(), homeId, HOME_PREFIX + homeId));
            entity = HDLGsonUtils.fromJson(new String(bytes, "utf-8"), new TypeToken<HomeDataEntity>() {
            }.getType());
            if (entity != null) {
                LogUtils.i("获取HomeDataEntity成功");
            }
        } catch (Exception e) {
            LogUtils.e("获取HomeDataEntity失败：" + e.getMessage());
        }
        return entity;
    }

    /**
     * 保存家庭数据
     */
    public void saveHome() {
        // The name is built before the null check, but nothing is written when homeId is null.
        String fileName = HOME_PREFIX + homeId;
        if (null == homeId) {
            return;
        }
        // The save time is set before serializing, so the written JSON carries the time of this
        // save.
        setSaveTime(TimeUtils.millis2String(System.currentTimeMillis()));
        HomeFileUtils.home_WriteBytesToFile(fileName, getBytes());
    }

    /**
     * 删除用户驱动数据
     */
    public void deleteUserDriver(String name, String model) {
        // Passes straight through to HomeFileUtils; the name and model pick the driver file.
        HomeFileUtils.driver_DeleteFile(name, model);
    }

    /**
     * 下载用户驱动数据
     */
    public void downLoadUserDriver(ResponseBody body, String name, String model) {
        // Streams the response body into the driver file chosen by name and model.
        HomeFileUtils.driver_DownLoadFile(body, name, model);
    }

    /**
     * 读取用户驱动数据
     */
    public byte[] readDriverData(String name, String model) {
        // A missing driver file yields a one-byte array holding zero, not null, so callers always
        // get an array.
        byte[] bytes = HomeFileUtils.driver_ReadFile(name, model);
        if (null == bytes) {
            bytes = new byte[]{0};
        }
        return bytes;
    }

    /**
     * 获取用户驱动数据md5
     */
    public String getDriverDataFileMD5(String name, String model) {
        // Returns an empty string when no MD5 is available, so callers can compare without a null
        // check.
        String md5 = HomeFileUtils.getDriverDataFileMD5(name, model);
        if (null == md5) {
            return "";
        }
        return md5;
    }

    /**
     * 保存用户驱动数据
     */
    public void saveUserDriver(String key, List<DriveDetailBean> list) {
        // Written with Gson, while getUserDriver reads it back with fastjson, so both libraries
        // must agree on the DriveDetailBean field names.
        HomeFileUtils.driver_WriteBytesToFile(key, ByteUtils.stringToBytes(HDLGsonUtils.getGson().toJson(list)));
    }

    /**
     * 读取用户驱动数据列表
     */
    public List<DriveDetailBean> getUserDriver(String model) {
        // Any failure, from a missing file to bad JSON, and a null parse result all give an empty
        // list, never null.
        List<DriveDetailBean> list = new ArrayList<>();
        try {
            byte[] bytes = HomeFileUtils.driver_ReadBytesFromFile(model);
            list = JSON.parseArray(new String(bytes, "utf-8"), DriveDetailBean.class);
            if (list != null) {
                LogUtils.i("DriveDetailBean 成功");
            } else {
                list = new ArrayList<>();
            }
        } catch (Exception e) {
            list = new ArrayList<>();
            LogUtils.e("DriveDetailBean 失败：" + e.getMessage());
        }
        return list;
    }

    /**
     * 读取用户驱动名称
     */
    public List<String> driver_ReadNameFromFile(String name) {
        // Passes straight through to HomeFileUtils and returns its list of driver names.
        return HomeFileUtils.driver_ReadNameFromFile(name);
    }

    /**
     * Same read and fallback logic as getUserDriver, with the file chosen by name.
     */
    public List<DriveDetailBean> getUserDriverListName(String name) {
        List<DriveDetailBean> list = new ArrayList<>();
        try {
            byte[] bytes = HomeFileUtils.driver_ReadBytesFromFile(name);
            list = JSON.parseArray(new String(bytes, "utf-8"), DriveDetailBean.class);
            if (list != null) {
                LogUtils.i("DriveDetailBean 成功");
            } else {
                list = new ArrayList<>();
            }
        } catch (Exception e) {
            list = new ArrayList<>();
            LogUtils.e("DriveDetailBean 失败：" + e.getMessage());
        }
        return list;
    }


    /**
     * 保存用户模板匹配进度数据
     */
    public void saveUserTemplateProgress(List<UserTemplateProgressBean> list) {
        // Overwrites the single template-progress file with the whole list as JSON.
        HomeFileUtils.templateProgress_WriteBytesToFile(ByteUtils.stringToBytes(HDLGsonUtils.getGson().toJson(list)));
    }

    /**
     * 列表读取用户匹配进度数据
     */
    public List<UserTemplateProgressBean> getUserTemplateProgressList() {
        // Reads back what saveUserTemplateProgress wrote; a missing file, bad JSON or null result
        // gives an empty list.
        List<UserTemplateProgressBean> list = new ArrayList<>();
        try {
            byte[] bytes = HomeFileUtils.templateProgress_ReadBytesFromFile();
            list = JSON.parseArray(new String(bytes, "utf-8"), UserTemplateProgressBean.class);
            if (list != null) {
                LogUtils.i("UserTemplateProgressBean 成功");
            } else {
                list = new ArrayList<>();
            }
        } catch (Exception e) {
            list = new ArrayList<>();
            LogUtils.e("UserTemplateProgressBean 失败：" + e.getMessage());
        }
        return list;
    }

    /**
     * Serializes this whole entity with Gson, every list included; saveHome writes these bytes.
     */
    byte[] getBytes() {
        String entityString = HDLGsonUtils.getGson().toJson(this);
        return ByteUtils.stringToBytes(entityString);
    }

    /**
     * Replaces the gateway, room and Zigbee device lists with generated samples (3 gateways, 9
     * room entries, 5 devices) and leaves the other lists untouched.
     */
    public void initTestData() {

        this.mGatewayList = getTestGatewayList(3);
        this.mRoomList = getTestRoomList(3);
        this.mZBDeviceList = getTestZBDeviceList(5);
    }

    /*************************************
     *   私有方法
     *************************************/

    /**
     * 获取测试的网关列表
     *
     * @param size
     * @return
     */
    private List<GatewayBean> getTestGatewayList(int size) {
        List<GatewayBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            GatewayBean gatewayBean = new GatewayBean();
            gatewayBean.setDevice_name("网关" + i);
            gatewayBean.setIp_address("192.168.10.10" + i);
            gatewayBean.setDevice_mac("AA.00.00.00.00.00.88.0" + i);

            // Only the first two sample gateways get a master flag; any later ones keep whatever
            // GatewayBean starts with.
            if (i == 0) {
                gatewayBean.setMaster("true");
            } else if (i == 1) {
                gatewayBean.setMaster("false");
            }
            list.add(gatewayBean);
        }
        return list;
    }

    /**
     * 获取测试的区域列表
     *
     * @param size
     * @return
     */
    private List<RoomBean> getTestRoomList(int size) {
        // Makes floors each followed by their rooms; floor i gets i+1 rooms, so size 3 gives 3
        // floors and 6 rooms, 9 entries.
        List<RoomBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // 创建楼层
            RoomBean floor = new RoomBean(i + "楼");
            floor.setRoomType("FLOOR");
            floor.setUid(UUID.randomUUID().toString());

            list.add(floor);
            // 给楼层创建房间
            for (int j = 0; j < i + 1; j++) {
                RoomBean room = new RoomBean("房间" + j);
                room.setRoomType("ROOM");
                room.setUid(UUID.randomUUID().toString());
                // Each room points to its floor through the floor's freshly generated uid.
                room.setParentId(floor.getUid());
                list.add(room);
            }
        }
        return list;
    }

    /**
     * 获取测试的ZB设备列表
     *
     * @param size
     * @return
     */
    private List<ZBDeviceBean> getTestZBDeviceList(int size) {
        // Each sample device gets its own address and an endpoint equal to its index, so
        // addNewZBDeviceBean would treat every one as new.
        List<ZBDeviceBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ZBDeviceBean bean = new ZBDeviceBean();
            bean.setGatewayMac("222");
            bean.setDeviceAddr("addr" + i);
            bean.setEpoint(i);
            bean.getData().setDeviceName("设备" + i);
            bean.getData().setMacName("设备" + i);
            bean.getData().setModelIdentifier("MPT4/R4-ZB." + i);

            // Two samples differ from the pattern: the first has an empty MAC name and the second
            // another model identifier.
            if (i == 0) {
                bean.getData().setMacName("");
            } else if (i == 1) {
                bean.getData().setModelIdentifier("MP3B3R-D-ZB.18");
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * Free-form debug status text with no null mapping; the getter can return null.
     */
    private String debugStatus;

    public String getDebugStatus() {
        return debugStatus;
    }

    public void setDebugStatus(String debugStatus) {
        this.debugStatus = debugStatus;
    }

    /**
     * Plain flag with a getter and setter.
     */
    private boolean forceRefresh;

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public TemplateBean getTemplateBean() {
        // A missing template gives a new empty TemplateBean that is not stored, so changes made to
        // it are lost unless passed to setTemplateBean.
        return templateBean==null?new TemplateBean():templateBean;
    }

    public void setTemplateBean(TemplateBean templateBean) {
        this.templateBean = templateBean;
    }
}
