/*
 * Holds path constants for the project, house, debugger, driver and push-binding endpoints.
 * getRequestUrl builds a full URL by putting the user region base from HDLLinkPMUser in front of
 * the path. Several house full-update paths are the same as HDLCloudHomeApi ones, but this class
 * sends them to the user region base.
 */
package com.vallavel.linkpm.sdk.core.api;

import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;

/**
 *前缀决定了请求哪个区服api
 */
public class HDLCloudProjectApi {

    /**
     * 获取完整请求地址
     */
    public static String getRequestUrl(String api) {
        return HDLLinkPMUser.getInstance().getUserRegionUrl() + api;
    }

    /////////////////////////////////////////////项目服务/////////////////////////////////////////////////
    public final static String POST_PROJECT_CREATE = "/smart-footstone/mgmt/community/project/create";//创建
    /**
     * Project lifecycle paths, all under /smart-footstone/mgmt/community/project.
     */
    public final static String POST_PROJECT_DELETE_BY_ID = "/smart-footstone/mgmt/community/project/deleteById";
    public final static String POST_PROJECT_GET_SUMMARY_LIST = "/smart-footstone/mgmt/community/project/getSummaryList";//获取项目汇总列表
    public final static String POST_PROJECT_GET_INFO = "/smart-footstone/mgmt/community/project/getInfo";//根据项目ID获取项目详细信息
    public final static String POST_PROJECT_UPDATE = "/smart-footstone/mgmt/community/project/update";//编辑
    public final static String POST_PROJECT_ARRANGE_BUSINESS_USER = "/smart-footstone/mgmt/community/project/arrangeBusinessUser";
    public final static String POST_PROJECT_DELIVERY_ROJECT = "/smart-footstone/mgmt/community/project/deliveryProject";//项目交付
    public final static String POST_PROJECT_WITHDRAW_DELIVERY_PROJECT = "/smart-footstone/mgmt/community/project/withdrawDeliveryProject";//撤回项目交付


    public final static String POST_PROJECT_GET_PAGE = "/smart-footstone/mgmt/community/project/page";//项目列表（分页）

    public final static String POST_PROJECT_GET_HOUSE_PAGE = "/smart-footstone/mgmt/community/houseExtend/getHousePage";//房屋分页查询

    public final static String POST_DEBUGGER_GET = "/basis-footstone/mgmt/user/manage/getUserByCompanyIdAndUserName";

    /**
     * These four paths, like the two at the security and scene sync constants below, match
     * HDLCloudHomeApi constants. Here they resolve against the user base, so the same path can
     * reach a different host.
     */
    public final static String POST_HOUSE_DEVICE_FULL_UPDATE = "/home-wisdom/program/device/oid/add";
    public final static String POST_HOUSE_FUNCTION_FULL_UPDATE = "/home-wisdom/program/device/add";
    public final static String POST_HOUSE_ROOM_FULL_UPDATE = "/home-wisdom/program/room/add";
    public final static String POST_HOUSE_LOGIC_FULL_UPDATE = "/home-wisdom/program/logic/sync";
    public final static String POST_GET_DRIVERLIST = "/smart-footstone/driver/driverList";
    public final static String POST_HOUSENAME_UPDATE = "/home-wisdom/program/home/updateName";


    public final static String POST_HOUSE_SECURITY_FULL_UPDATE = "/home-wisdom/program/security/sync";
    public final static String POST_HOUSE_SCENE_FULL_UPDATE = "/home-wisdom/program/scene/sync";


    /**
     * The houseExtend add, batchAdd and batchUpdateStatus paths share one prefix with
     * POST_PROJECT_GET_HOUSE_PAGE.
     */
    public final static String POST_HOUSE_DEBUGGER_ADD = "/smart-footstone/mgmt/community/houseExtend/add";
    public final static String POST_HOUSE_DEBUGGER_BATCHADD = "/smart-footstone/mgmt/community/houseExtend/batchAdd";
    public final static String POST_HOUSE_BATCH_UPDATE_STATUS = "/smart-footstone/mgmt/community/houseExtend/batchUpdateStatus";
    public final static String POST_GET_VERSIONLIST = "/smart-footstone/driver/versionList";

    /**
     * The push bind and unbind paths differ only in their last segment, add versus delete.
     */
    public final static String POST_JPUSH_BIND = "/smart-footstone/app/push-information/add";

    public final static String POST_JPUSH_UNBIND = "/smart-footstone/app/push-information/delete";
    /**
     * Lives under the project prefix, like the other project paths.
     */
    public final static String POST_REDEBUG_GET_PAGE = "/smart-footstone/mgmt/community/project/getDebugInfoList";
}
