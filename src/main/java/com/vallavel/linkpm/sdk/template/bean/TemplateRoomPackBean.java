/*
 * Groups a template extension id with a list of room records. Each record holds name, image, uid,
 * room type and parent id as strings. The parent id is just another string and nothing here checks
 * it against the uids in the list. Getters return an empty string or a new empty list in place of
 * null.
 */
package com.vallavel.linkpm.sdk.template.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TemplateRoomPackBean implements Serializable {
    /** 扩展id*/
    private String templateExtendsId;
    /** 房间列表*/
    private List<TemplateRoomInfoBean> roomInfos = new ArrayList<>();

    public String getTemplateExtendsId() {
        return templateExtendsId == null ? "" : templateExtendsId;
    }

    public void setTemplateExtendsId(String templateExtendsId) {
        this.templateExtendsId = templateExtendsId;
    }

    /**
     * The initial list is returned directly and keeps additions. If roomInfos was set to null,
     * each call returns a fresh empty list that is not stored, so adds to it are lost.
     */
    public List<TemplateRoomInfoBean> getRoomInfos() {
        return roomInfos == null ? new ArrayList<>() : roomInfos;
    }

    public void setRoomInfos(List<TemplateRoomInfoBean> roomInfos) {
        this.roomInfos = roomInfos;
    }

    /**
     * Static nested, so instances can be built without an outer TemplateRoomPackBean.
     */
    public static class TemplateRoomInfoBean implements Serializable {
        /** 房间名称*/
        private String name;
        /** 房间图片*/
        private String roomImage;
        /** 房间id*/
        private String uid;
        /** 房间类别*/
        private String roomType;
        /** 父房间id*/
        private String parentId;

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRoomImage() {
            return roomImage == null ? "" : roomImage;
        }

        public void setRoomImage(String roomImage) {
            this.roomImage = roomImage;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getRoomType() {
            return roomType == null ? "" : roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getParentId() {
            return parentId == null ? "" : parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }
    }
}
