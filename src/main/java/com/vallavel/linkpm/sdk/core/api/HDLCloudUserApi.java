/*
 * Holds path constants for the login, region lookup, account, backup, image, template,
 * verification and gateway-backup endpoints. getRequestUrl turns each one into a full URL by
 * putting the user region base from HDLLinkPMUser in front. The paths use several service
 * prefixes, but in this class all of them go to that one base.
 */
package com.vallavel.linkpm.sdk.core.api;

import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;

/**
 *前缀决定了请求哪个区服api
 */
public class HDLCloudUserApi {

    /**
     * 获取完整请求地址
     */
    public static String getRequestUrl(String api) {
        return HDLLinkPMUser.getInstance().getUserRegionUrl() + api;
    }

    //////////////////////////////////////////用户服务//////////////////////////////////////////////////////
    public final static String POST_RegionByAccount = "/smart-footstone/region/regionByUserAccount";
    public final static String POST_LOGIN = "/smart-footstone/user/oauth/login";
    /**
     * The backup file paths share /smart-footstone/debug/backup/file, except the list path, which
     * is a houseExtend page query.
     */
    public final static String POST_BACKUP_DOWNLOAD_URL = "/smart-footstone/debug/backup/file/newestUrl";//获取用户工程备份文件下载地址

    public final static String POST_BACKUP_LIST = "/smart-footstone/mgmt/community/houseExtend/getHouseDebugPage";
    public final static String POST_BACKUP_UPLOAD = "/smart-footstone/debug/backup/file/upload";//工程备份文件上传
    public final static String POST_BACKUP_DEL = "/smart-footstone/debug/backup/file/deleteByHouseIds";//工程备份文件删除


    public final static String POST_UPDATE_PROGRAM_PASSWORD = "/smart-footstone/user/userInfo/updateProgramPassword";
    public final static String POST_GET_USER_LIST = "/smart-footstone/user/userInfo/getUserList";
    /**
     * The image paths sit under /home-wisdom/app but still go to the user region base here.
     */
    public final static String POST_GET_IMAGE_URL = "/home-wisdom/app/images/get_image_url";
    public final static String POST_GET_MEMBER_INFO = "/smart-footstone/member/memberInfo/getMemberInfo";

    //VERSION CHECK
    public final static String POST_APP_APPVERSION_CHECK = "/basis-footstone/app/appVersion/check";
    //远程调试获取MQTT信息
    public final static String MQTT_INFO_URL = "/home-wisdom/app/mqtt/getRemoteInfo";

    /**
     * The read paths in this group pair one-to-one with the fullUpdate paths below: gateway, room,
     * sid, oid, scene, logic and security.
     */
    public final static String POST_GET_TEMPLATE_GATEWAY_LIST = "/smart-footstone/mgmt/template/detail/gateway/list";
    public final static String POST_GET_TEMPLATE_SPATIAL_INFO= "/smart-footstone/mgmt/template/detail/room/list";
    public final static String POST_GET_TEMPLATE_FUNCTION_LIST="/smart-footstone/mgmt/template/detail/sid/list";
    public final static String POST_TEMPALTE_GET_DEVICES="/smart-footstone/mgmt/template/detail/oid/list";
    public final static String POST_GET_TEMPLATE_SCENE_LIST="/smart-footstone/mgmt/template/detail/scene/list";
    public final static String POST_GET_TEMPLATE_LOGIC_LIST="/smart-footstone/mgmt/template/detail/logic/list";
    public final static String POST_GET_TEMPLATE_SECURITY_LIST="/smart-footstone/mgmt/template/detail/security/list";

    /**
     * Each fullUpdate path ends the matching detail path in place of list.
     */
    public final static String POST_TEMPLATE_UPDATE_GATEWAY="/smart-footstone/mgmt/template/detail/gateway/fullUpdate";
    public final static String POST_TEMPLATE_UPDATE_ROOM="/smart-footstone/mgmt/template/detail/room/fullUpdate";
    public final static String POST_TEMPLATE_UPDATE_FUNCTIONS="/smart-footstone/mgmt/template/detail/sid/fullUpdate";
    public final static String POST_TEMPLATE_UPDATE_DEVICES="/smart-footstone/mgmt/template/detail/oid/fullUpdate";
    public final static String POST_TEMPLATE_UPDATE_SCENES="/smart-footstone/mgmt/template/detail/scene/fullUpdate";
    public final static String POST_TEMPLATE_UPDATE_LOGIC="/smart-footstone/mgmt/template/detail/logic/fullUpdate";
    public final static String POST_TEMPLATE_UPDATE_SECURITY="/smart-footstone/mgmt/template/detail/security/fullUpdate";


    /**
     * Debug template page, create and delete paths under
     * /smart-footstone/mgmt/template/extends/debug.
     */
    public final static String POST_TEMPLATE_GET_LIST="/smart-footstone/mgmt/template/extends/debug/page";
    public final static String POST_TEMPLATE_CREATE="/smart-footstone/mgmt/template/extends/debug/create";
    public final static String POST_TEMPLATE_DELETE="/smart-footstone/mgmt/template/extends/debug/delete";

    /**
     * The verification and forgotten-password paths sit with the member-info update.
     */
    public final static String POST_VERIFICATION_CODE_SEND = "/smart-footstone/verification/message/send";
    public final static String POST_FORGET_PROGRAM_PWD = "/smart-footstone/user/oauth/forgetProgramPwd";
    public final static String POST_UPDATE_MEMBER_INFO = "/smart-footstone/member/memberInfo/updateMemberInfo";

    public final static String POST_UPLOAD_IMAGE = "/home-wisdom/app/images/upload_image";

    /**
     * A separate upload path under /basis-cosmos, apart from the /home-wisdom upload_image path.
     */
    public final static String POST_UPLOAD_IMAGE_NEW = "/basis-cosmos/file/upload"; //上传文件

    /**
     * The gateway backup list, recover and upload paths share /iot-cloud/file/device/backup.
     */
    public final static String POST_GATEWAY_BACKUP_LIST = "/iot-cloud/file/device/backup/threeLatest";//获取网关最新 三次网关备份列表
    public final static String POST_GATEWAY_BACKUP_RECOVER = "/iot-cloud/file/device/backup/recover";//恢复到指定备份
    public final static String POST_GATEWAY_BACKUP_DEBUGCOMPLETEBACKUPFILE = "/iot-cloud/file/device/backup/debugCompleteBackupFile";//保存完整备份文件(上传)
    /**
     * Same path as HDLCloudHomeApi.POST_GATEWAY_REPLACE, but resolved here against the user region
     * base.
     */
    public final static String POST_GATEWAY_REPLACE = "/home-wisdom/program/gateway/replace";
}
