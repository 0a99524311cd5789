/*
 * Carries one scene between the app and the cloud: its id, gateway, name, delay, group, the device
 * ids it loads, and per-device function blocks whose status entries say what to set. The
 * controller serializes lists of it into request bodies and receives lists of it from the scene
 * list call. Every String getter turns null into an empty string and every list getter turns null
 * into a new empty list, so readers need no null checks. Setters store whatever they are given,
 * null included.
 */
package com.vallavel.linkpm.sdk.scene.bean;

import com.vallavel.linkpm.sdk.device.bean.StatusBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable so a scene can go through Java serialization together with its nested
 * function blocks.
 */
public class SceneInfoBean implements Serializable {


    /**
     * sid : PRO2301080000008873
     * name : scene1
     * uids : ["HDL_BUS_3-254-2[131323]4","HDL_BUS_4-253-2[131331]2","HDL_BUS_4-254-2[131323]6"]
     * delay : 0
     * group : All
     * functions : [{"sid":"PRO2301080000008860","status":[{"statusKey":"State","action":1,"data":0},{"statusKey":"Channel_1_Brightness","action":1,"data":100},{"statusKey":"Channel_2_Brightness","action":1,"data":100},{"statusKey":"Channel_3_Brightness","action":1,"data":100}],"delay":0},{"sid":"PRO2301080000008866","status":[{"statusKey":"Mode","action":1,"data":3},{"statusKey":"Temp_Serve_Action","action":1,"data":0},{"statusKey":"Fan_Action","action":1,"data":3},{"statusKey":"Auxheat_Action","action":1,"data":1}],"delay":0},{"sid":"PRO2301080000008872","status":[{"statusKey":"Order","action":1,"data":1}],"delay":0}]
     */

    //场景id
    private String sid;
    //所属网关
    private String gatewayId;
    //场景名称
    private String name;
    //延时
    private String delay;
    //分组
    private String group;
    //场景加载的设备id
    private List<String> uids = new ArrayList<>();
    // 当前场景使用的所有设备功能块
    private List<FunctionsBean> functions = new ArrayList<>();
    //场景用户id
    private String userSceneId;

    /**
     * Null becomes "", so a scene with no id yet can be compared or concatenated without a
     * NullPointerException.
     */
    public String getSid() {
        return sid == null ? "" : sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getGatewayId() {
        return gatewayId == null ? "" : gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so changes made through it change the scene. Only when the
     * field was set to null does it return a fresh list, and items added to that list are lost.
     */
    public List<String> getUids() {
        return uids == null ? new ArrayList<>() : uids;
    }

    public void setUids(List<String> uids) {
        this.uids = uids;
    }

    /**
     * The delay is kept as text even though the sample above shows a number; an unset delay reads
     * as "".
     */
    public String getDelay() {
        return delay == null ? "" : delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getGroup() {
        return group == null ? "" : group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * One device's part of a scene: the device sid, its own delay, and the status entries to
     * apply, as in the sample above.
     */
    public static class FunctionsBean implements Serializable {
        /**
         * sid : PRO2301080000008860
         * status : [{"statusKey":"State","action":1,"data":0},{"statusKey":"Channel_1_Brightness","action":1,"data":100},{"statusKey":"Channel_2_Brightness","action":1,"data":100},{"statusKey":"Channel_3_Brightness","action":1,"data":100}]
         * delay : 0
         */

        private String sid;
        private String delay;
        /**
         * Starts as an empty list so a block built in code can be filled through getStatus()
         * without calling setStatus first.
         */
        private List<StatusBean> status = new ArrayList<>();

        public String getSid() {
            return sid == null ? "" : sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public List<StatusBean> getStatus() {
            return status == null ? new ArrayList<>() : status;
        }

        public void setStatus(List<StatusBean> status) {
            this.status = status;
        }

        public String getDelay() {
            return delay == null ? "" : delay;
        }

        public void setDelay(String delay) {
            this.delay = delay;
        }
    }

    /**
     * Follows the same rule as getUids: the live list when set, a throwaway empty list when the
     * field is null.
     */
    public List<FunctionsBean> getFunctions() {
        return functions == null ? new ArrayList<>() : functions;
    }

    public void setFunctions(List<FunctionsBean> functions) {
        this.functions = functions;
    }

    /**
     * Like the other String getters, a missing user scene id reads as "".
     */
    public String getUserSceneId() {
        return userSceneId == null?"":userSceneId;
    }

    public void setUserSceneId(String userSceneId) {
        this.userSceneId = userSceneId;
    }
}
