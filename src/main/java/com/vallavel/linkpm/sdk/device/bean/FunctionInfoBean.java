/*
 * Extends the base function record with where the function lives and its live state: device, home,
 * room ids and room details, gateway, favourite and online flags, control counter, status values,
 * creation and modification times, and product picture and brand. It is the element type of
 * FunctionInfoListBean. Serializable comes from FunctionInfoBaseBean, and the nested RoomInfosBean
 * is itself Serializable, so room details serialize with the record. String getters map null to
 * "", and list getters return a fresh, unsaved list for null.
 */
package com.vallavel.linkpm.sdk.device.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FunctionInfoBean extends FunctionInfoBaseBean{
    private String deviceId;
    private String homeId;
    /**
     * roomIds and roomInfos are kept as separate fields, and nothing here keeps them in step.
     */
    private List<String> roomIds = new ArrayList<>();
    private List<RoomInfosBean> roomInfos = new ArrayList<>();
    private String gatewayId;
    private String gatewayName;
    /**
     * Primitive flags default to false when the source data omits them.
     */
    private boolean collect;
    private boolean online;
    /**
     * Kept as text, so it must be parsed before any arithmetic.
     */
    private String controlCounter;
    /**
     * Current attribute values, in the same StatusBean type that FunctionActionBean uses for
     * commands.
     */
    private List<StatusBean> status = new ArrayList<>();
    /**
     * Timestamps stay as strings, with no parsing or format check here.
     */
    private String createTime;
    private String modifyTime;

    private String productPic;
    private String productBrand;


    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getHomeId() {
        return homeId == null ? "" : homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public List<String> getRoomIds() {
        return roomIds == null ? new ArrayList<>() : roomIds;
    }

    public void setRoomIds(List<String> roomIds) {
        this.roomIds = roomIds;
    }

    public List<RoomInfosBean> getRoomInfos() {
        return roomInfos == null ? new ArrayList<>() : roomInfos;
    }

    public void setRoomInfos(List<RoomInfosBean> roomInfos) {
        this.roomInfos = roomInfos;
    }

    public String getGatewayId() {
        return gatewayId == null ? "" : gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getGatewayName() {
        return gatewayName == null ? "" : gatewayName;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }


    /**
     * Returns false both when the flag was never set and when it was set to false.
     */
    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getControlCounter() {
        return controlCounter == null ? "" : controlCounter;
    }

    public void setControlCounter(String controlCounter) {
        this.controlCounter = controlCounter;
    }

    public List<StatusBean> getStatus() {
        return status == null ? new ArrayList<>() : status;
    }

    public void setStatus(List<StatusBean> status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime == null ? "" : modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getProductBrand() {
        return productBrand == null ? "" : productBrand;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public String getProductPic() {
        return productPic == null ? "" : productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    /**
     * One floor and room placement. The id and uid for each are separate fields, and every getter
     * maps null to "".
     */
    public static class RoomInfosBean implements Serializable {
        /**
         * floorId : 1451747818502479872
         * floorUid : 1451747818502479872
         * floorName : 楼层1
         * roomId : 1451748055711125504
         * roomUid : 1451748055711125504
         * roomName : 房间1
         */

        private String floorId;
        private String floorUid;
        private String floorName;
        private String roomId;
        private String roomUid;
        private String roomName;

        public String getFloorId() {
            return floorId == null ? "" : floorId;
        }

        public void setFloorId(String floorId) {
            this.floorId = floorId;
        }

        public String getFloorUid() {
            return floorUid == null ? "" : floorUid;
        }

        public void setFloorUid(String floorUid) {
            this.floorUid = floorUid;
        }

        public String getFloorName() {
            return floorName == null ? "" : floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public String getRoomId() {
            return roomId == null ? "" : roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomUid() {
            return roomUid == null ? "" : roomUid;
        }

        public void setRoomUid(String roomUid) {
            this.roomUid = roomUid;
        }

        public String getRoomName() {
            return roomName == null ? "" : roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }
    }

}
