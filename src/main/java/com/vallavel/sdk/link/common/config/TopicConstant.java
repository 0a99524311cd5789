/*
 * Holds the message topic strings, grouped by gateway search, device access, rooms, gateways,
 * devices, pass-through, backup, scenes, security, logic, functions and thing properties. Most
 * contain %s placeholders that callers fill with String.format before publishing or registering.
 * The first placeholder sits in the third slash-separated segment, which EventDispatcher.isMatch
 * ignores when comparing topics. Many request topics have a companion ending in _reply, so a
 * caller publishes one and listens on the other.
 */
package com.vallavel.sdk.link.common.config;

public class TopicConstant {

    //常量主题如：无网件连接网关,网关登录

    /**
     * 搜索附近的网关
     */
    public static final String GATEWAY_SEARCH = "/user/all/custom/gateway/search";
    /**
     * Like the search topic above, this has the literal all after /user/, so it is used as is
     * rather than formatted.
     */
    public static final String GATEWAY_SEARCH_REPLY = "/user/all/custom/gateway/search_reply";

    /**
     * 广播 同网段弱联网
     */
    public static final String BROADCAST = "/user/all/custom/gateway/broadcast";
    /**
     * The all segment is the one isMatch ignores, so a listener on this key would also receive the
     * same path carrying any other value there.
     */
    public static final String BROADCAST_REPLY = "/user/all/custom/gateway/broadcast_reply";





    /**
     * 设备认证请求
     */
    public static final String DEIVCE_AUTH_REQUEST = "/user/all/custom/device/network_access/request";

    /**
     * 设备认证应答
     */
    public static final String DEIVCE_AUTH_REQUEST_REPLY = "/user/all/custom/device/network_access/request_reply";

    /**
     * 设备接入应答
     */
    public static final String GATEWAY_AUTH_BROADCAST = "/user/all/custom/device/network_access/broadcast";

    /**
     * 料理房间
     */
    public static final String SID_BIND_ROOM = "/user/%s/custom/room/bind/add";
    /**
     * 取消料理房间
     */
    public static final String SID_DELETE_ROOM = "/user/%s/custom/room/bind/delete";

    /**
     * 新增房间
     */
    public static final String ROOM_ADD = "/user/%s/custom/room/add";
    /**
     * 新增户型房间
     */
    public static final String ROOM_COVER_ADD = "/user/%s/custom/room/cover/add";
    /**
     * 编辑房间
     */
    public static final String ROOM_EDIT = "/user/%s/custom/room/edit";
    /**
     * 获取房间列表
     */
    public static final String ROOM_LIST_GET = "/user/%s/custom/room/list/get";
    /**
     * 删除房间
     */
    public static final String ROOM_DELETE = "/user/%s/custom/room/delete";
    /**
     * 获取绑定房间的设备列表
     */
    public static final String ROOM_BIND_LIST_GET = "/user/%s/custom/room/bind/list/get";

    /**
     * 绑定/取消绑定房间
     */
    public static final String ROOM_BIND_ADD = "/user/%s/custom/room/bind/add";
    /**
     * Same string as SID_DELETE_ROOM, just as ROOM_BIND_ADD equals SID_BIND_ROOM, so listeners
     * registered under either name share one entry in EventDispatcher.
     */
    public static final String ROOM_BIND_DELETE = "/user/%s/custom/room/bind/delete";
    /**
     * 绑定户型房间
     */
    public static final String ROOM_BIND_COVER_ADD = "/user/%s/custom/room/bind/cover/add";

    /**
     * 网关 ok
     */
    public static final String GATEWAY_RENAME = "/user/%s/custom/gateway/edit";
    /**
     * Takes one argument: String.format(GATEWAY_AUTH, "g1") gives
     * /user/g1/custom/device/auth_gateway.
     */
    public static final String GATEWAY_AUTH = "/user/%s/custom/device/auth_gateway";
    public static final String GATEWAY_INFO = "/user/%s/custom/gateway/get";
    /**
     * Pairs with HEARTBEAT_REPLY below; both are formatted with the same single argument.
     */
    public static final String HEARTBEAT = "/user/%s/custom/gateway/heartbeat";
    public static final String HEARTBEAT_REPLY = "/user/%s/custom/gateway/heartbeat_reply";

    /**
     * 设备 OK
     */
    public static final String GET_DEVICE_LIST = "/user/%s/custom/device/list/get";
    public static final String GET_DEVICE_LIST_REPLY = "/user/%s/custom/device/list/get_reply";

    /**
     * 透传 ok
     */
    public static final String NATIVE_LINK_DOWN = "/user/%s/custom/native/a/down";
    public static final String NATIVE_LINK_DOWN_REPLY = "/user/%s/custom/native/a/down_reply";
    /**
     * Slave topics take two arguments, with the slave oid last: format(NATIVE_LINK_DOWN_SLAVE,
     * "g1", "s1") yields /user/g1/custom/native/a/down/slaveoid/s1. Only the first argument is in
     * the ignored segment, so isMatch compares the slave oid exactly unless the registered key has
     * + there.
     */
    public static final String NATIVE_LINK_DOWN_SLAVE = "/user/%s/custom/native/a/down/slaveoid/%s";
    public static final String NATIVE_LINK_UP_SLAVE = "/user/%s/custom/native/a/up/slaveoid/%s";
    public static final String NATIVE_LINK_DOWN_SLAVE_REPLY = "/user/%s/custom/native/a/down_reply/slaveoid/%s";
    /**
     * This topic has fewer segments than the slave forms, so isMatch never pairs it with them.
     */
    public static final String NATIVE_LINK_UP = "/user/%s/custom/native/a/up";



    /**
     * The Zigbee pass-through topics mirror the a topics above segment for segment, differing only
     * in the zigbee path element.
     */
    public static final String NATIVE_ZIGBEE_DOWN = "/user/%s/custom/native/zigbee/down";
    public static final String NATIVE_ZIGBEE_DOWN_REPLY = "/user/%s/custom/native/zigbee/down_reply";
    public static final String NATIVE_ZIGBEE_DOWN_SLAVE = "/user/%s/custom/native/zigbee/down/slaveoid/%s";
    public static final String NATIVE_ZIGBEE_UP_SLAVE = "/user/%s/custom/native/zigbee/up/slaveoid/%s";
    public static final String NATIVE_ZIGBEE_DOWN_SLAVE_REPLY = "/user/%s/custom/native/zigbee/down_reply/slaveoid/%s";
    public static final String NATIVE_ZIGBEE_UP = "/user/%s/custom/native/zigbee/up";


    /**
     * 备份 ok
     */
    public static final String GATEWAY_BACKUP_NOTICE_DOWN = "/base/%s/device/backup/notice/down";
    /**
     * Backup topics use the /base/ prefix instead of /user/, but the placeholder is still the
     * third segment, so matching treats it the same way.
     */
    public static final String GATEWAY_BACKUP_RESTORE_DOWN = "/base/%s/device/backup/restore/down";
    public static final String GATEWAY_BACKUP_PROGRESS_GET = "/base/%s/device/backup/restore/progress/get";

    /**
     * 场景 ok
     */
    public static final String SCENE_LIST_GET = "/user/%s/custom/scene/list/get";
    public static final String CREATE_SCENE = "/user/%s/custom/scene/add";
    public static final String SCENE_CONTROL = "/user/%s/custom/scene/execute";
    public static final String SCENE_DELETE = "/user/%s/custom/scene/delete";
    public static final String SCENE_EDIT = "/user/%s/custom/scene/edit";
    public static final String SCENE_GET = "/user/%s/custom/scene/get";

    /**
     * 安防
     */
    public static final String SECURITY_LIST_GET = "/user/%s/custom/security/list/get";
    //对设备进行撤防/布防(布防模式)以及清除从安防分段到布防模式的设备(报警状态)
    public static final String SECURITY_STATUS_SET = "/user/%s/custom/security/status/set";
    //获取设备的安防状态信息(查询设备模式和报警状态)
    public static final String SECURITY_STATUS_GET = "/user/%s/custom/security/status/get";
    public static final String SECURITY_EDIT = "/user/%s/custom/security/edit";
    public static final String SECURITY_DELETE = "/user/%s/custom/security/delete";
    public static final String SECURITY_GET = "/user/%s/custom/security/get";
    public static final String SECURITY_BYPASS_GET = "/user/%s/custom/security/bypass/get";
    public static final String SECURITY_BYPASS_SET = "/user/%s/custom/security/bypass/set";


    /**
     * zigbee ok
     */
    public static final String GATEWAY_EDIT_LOCAL = "/user/%s/custom/gateway/edit";
    /**
     * GATEWAY_EDIT_LOCAL is the same string as GATEWAY_RENAME; the remote variants add a remote
     * segment, which changes the segment count.
     */
    public static final String GATEWAY_EDIT_REMOTE = "/user/%s/custom/gateway/remote/edit";
    public static final String GATEWAY_GET = "/user/%s/custom/gateway/remote/get";
    public static final String GATEWAY_INITIALIZE_REMOTE = "/user/%s/custom/gateway/initialize";
    /**
     * Topology deletion uses /base/ and pairs a notify topic with an up topic rather than with a
     * _reply one.
     */
    public static final String DELETING_GATEWAY_SLAVE = "/base/%s/thing/topo/delete/notify";
    public static final String DELETING_GATEWAY_SLAVE_RESULT = "/base/%s/thing/topo/delete/up";



    /**
     * 逻辑 ok
     */
    public static final String LOGIC_GET = "/user/%s/custom/logic/get";
    public static final String LOGIC_DELETE = "/user/%s/custom/logic/delete";
    public static final String LOGIC_EDIT = "/user/%s/custom/logic/edit";
    public static final String LOGIC_LIST_GET = "/user/%s/custom/logic/list/get";
    public static final String LOGIC_execute = "/user/%s/custom/logic/execute";
    public static final String LOGIC_ENABLE_EDIT = "/user/%s/custom/logic/enable/edit";


    //功能列表
    public static final String GET_FUNCTION_LIST = "/user/%s/custom/function/list/get";
    public static final String GET_FUNCTION_LIST_REPLY = "/user/%s/custom/function/list/get_reply";

    //功能属性列表
    public static final String GET_FUNCTION_ATTRIBUTE = "/user/%s/custom/function/attribute/get";
    public static final String GET_FUNCTION_ATTRIBUTE_REPLY = "/user/%s/custom/function/attribute/get_reply";

    /**
     * These edit topics have no _reply companion in this class.
     */
    public static final String EDIT_FUNCTION_ATTRIBUTE = "/user/%s/custom/function/attribute/edit";
    public static final String EDIT_FUNCTION = "/user/%s/custom/function/edit";



    /**
     * 逻辑状态推送
     */
    public static final String LOGIC_STATUS_UP = "/user/%s/custom/logic/status/up";
    /**
     * 安防状态推送
     */
    public static final String SECURITY_STATUS_UP = "/user/%s/custom/security/status/up";


    /**
     * Property topics come as down, up and read, each with a _reply companion; all use the /base/
     * prefix and one placeholder.
     */
    public static final String PROPERTY_DOWN = "/base/%s/thing/property/down";
    public static final String PROPERTY_DOWN_REPLY = "/base/%s/thing/property/down_reply";

    public static final String PROPERTY_UP = "/base/%s/thing/property/up";
    public static final String PROPERTY_UP_REPLY = "/base/%s/thing/property/up_reply";

    public static final String PROPERTY_READ = "/base/%s/thing/property/read";
    public static final String PROPERTY_READ_REPLY = "/base/%s/thing/property/read_reply";

}
