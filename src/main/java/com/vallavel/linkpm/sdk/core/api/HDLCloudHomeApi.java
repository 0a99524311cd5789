/*
 * Holds path constants for the home, device, OTA, feedback and product-category endpoints.
 * getRequestUrl turns any of them into a full URL by putting the home region base from
 * HDLLinkPMUser in front. Callers pick a constant and pass it through getRequestUrl. Some of these
 * paths also appear in HDLCloudProjectApi and HDLCloudUserApi, where they resolve against the user
 * region base instead.
 */
package com.vallavel.linkpm.sdk.core.api;

import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;

/**
 *前缀决定了请求哪个区服api
 */
public class HDLCloudHomeApi {

    /**
     * 获取完整请求地址
     */
    public static String getRequestUrl(String api) {
        return HDLLinkPMUser.getInstance().getHomeRegionUrl() + api;
    }

    //////////////////////////////////////家庭服务//////////////////////////////////////////////
    public final static String POST_GATEWAY_FORCE_BIND = "/home-wisdom/app/gateway/forceBind";
    /**
     * Same tail as POST_GATEWAY_LIST but under /app rather than /program, so the two constants
     * reach different endpoints.
     */
    public final static String POST_GATEWAY_GET_LIST = "/home-wisdom/app/gateway/getGatewayList";
    public final static String POST_GATEWAY_LIST = "/home-wisdom/program/gateway/getGatewayList";
    public final static String POST_GATEWAY_GET_INFO = "/home-wisdom/program/gateway/info";
    public final static String POST_GATEWAY_BIND = "/home-wisdom/program/gateway/bindGateway";
    public final static String POST_GATEWAY_UNBIND = "/home-wisdom/program/gateway/untieGateway";
    public final static String POST_GATEWAY_HOMEINFO = "/home-wisdom/program/gateway/getGatewayByMac";
    /**
     * HDLCloudUserApi.POST_GATEWAY_REPLACE has the same path, but resolves it against the user
     * region base.
     */
    public final static String POST_GATEWAY_REPLACE = "/home-wisdom/program/gateway/replace";


    public final static String POST_ROOM_GET_LIST = "/home-wisdom/program/room/list";
    /**
     * Despite its name this constant points at the room /add path.
     * HDLCloudProjectApi.POST_HOUSE_ROOM_FULL_UPDATE uses that same path.
     */
    public final static String POST_ROOM_FULL_ADD_OR_EDIT = "/home-wisdom/program/room/add";
    /**
     * The logic, scene and security sync paths here match HDLCloudProjectApi's full-update
     * constants. Which base they go to depends on the class whose getRequestUrl is called.
     */
    public final static String POST_LOGIC_FULL_SYNC = "/home-wisdom/program/logic/sync";
    public final static String POST_SCENE_LIST_GET = "/home-wisdom/program/scene/list";
    public final static String POST_SCENE_LIST_FULL_SYNC = "/home-wisdom/program/scene/sync";
    public final static String POST_SCENE_DELETE = "/home-wisdom/program/scene/delete";
    public final static String POST_SECURITY_FULL_SYNC = "/home-wisdom/program/security/sync";
    public final static String POST_SCENE_EXECUTE = "/home-wisdom/program/scene/execute";
    public final static String POST_PROGRAM_HOME_ADD = "/home-wisdom/program/home/add";

    //设备控制
    public final static String POST_FUNCTION_LIST_GET = "/home-wisdom/program/device/list";//获取function
    /**
     * The only device path under /app instead of /program. It sits next to the /program list path
     * above it.
     */
    public final static String POST_FUNCTION_CONTROL = "/home-wisdom/app/device/control";//控制function


    /**
     * The oid paths and the device add path below match
     * HDLCloudProjectApi.POST_HOUSE_DEVICE_FULL_UPDATE and POST_HOUSE_FUNCTION_FULL_UPDATE.
     */
    public final static String POST_DEVICE_OID_LIST_FULL_ADD = "/home-wisdom/program/device/oid/add";
    public final static String POST_DEVICE_OID_LIST_GET = "/home-wisdom/program/device/oid/list";
    public final static String POST_DEVICE_OID_REMOVE = "/home-wisdom/program/device/oid/remove";

    public final static String POST_FUNCTION_LIST_FULL_ADD = "/home-wisdom/program/device/add";
    public final static String POST_FUNCTION_BATCH_DELETE = "/home-wisdom/program/device/delete";
    public final static String POST_FUNCTION_BATCH_EDIT = "/home-wisdom/program/device/edit";

    //OTA升级
    public final static String POST_OTA_GET_CloudGatewayDrivers = "/smart-footstone/driver/buspro/download";

    /**
     * Paths under /iot-cloud and /smart-footstone still get the home region base from
     * getRequestUrl in this class.
     */
    public  final static String POST_CATEGORY_LIST_ALLTREE="/iot-cloud/mgmt/product/category/allTree";

    public  final static String POST_OTA_GET_FIRMWARE_PAGE="/iot-cloud/mgmt/third/firmware/page";
    public  final static String POST_OTA_GET_FIRMWARE_LIST="/iot-cloud/mgmt/third/firmware/list";
    //获取设备云端固件
    public final static String POST_OTA_GET_DeviceFirmwares = "/home-wisdom/program/device/ota/getDeviceFirmwares";
    //获取网关云端驱动
    public final static String POST_OTA_GET_GatewayDrivers = "/home-wisdom/program/device/ota/getGatewayDrivers";
    /**
     * Each upgrade path has a matching getter above it, one for device firmware and one for
     * gateway drivers.
     */
    public final static String POST_OTA_DeviceFirmwareUpgrade = "/home-wisdom/program/device/ota/deviceFirmwareUpgrade";
    public final static String POST_OTA_GatewayDriverUpgrade = "/home-wisdom/program/device/ota/gatewayDriverUpgrade";

    //问题反馈
    public final static String POST_QUESTION_GET_LIST = "/crm-wisdom/support/center/list";


    //后台设备
    public final static String POST_CATEGORY_DEVICE_LIST = "/iot-cloud/product/hardware/list";
    /**
     * The three getLink/getNative download-URL paths share the /smart-footstone/mgmt/device/ota
     * prefix.
     */
    public final static String POST_OTA_GET_LinkDeviceFirmwareDownloadUrl = "/smart-footstone/mgmt/device/ota/getLinkDeviceFirmwareDownloadUrl";
    public final static String POST_OTA_GET_CloudDeviceFirmwares = "/smart-footstone/firmware/firmwareVersion/getLastOne";

    public final static String POST_OTA_GET_NativeDeviceFirmwareDownloadUrl="/smart-footstone/mgmt/device/ota/getNativeDeviceFirmwareDownloadUrl";
    public final static String POST_OTA_GET_LinkDeviceDriverDownloadUrl = "/smart-footstone/mgmt/device/ota/getLinkDeviceDriverDownloadUrl";

}
