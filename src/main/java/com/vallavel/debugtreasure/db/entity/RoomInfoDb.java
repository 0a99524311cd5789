/*
 * Describes a room with its own uid, display fields, and links to a parent and a home. It also
 * holds three in-memory values that @Ignore keeps out of the table. Getters return "" for any null
 * string. isEnd and isEdit each have two accessor pairs that read and write the same field. Of the
 * three constructors, only the two-argument one lacks @Ignore, so it is the only one left for Room
 * to consider.
 */
package com.vallavel.debugtreasure.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * HomeDatabase's entity list names only HomeInfoDb and HomeUploadInfoDb, so this table is not part
 * of that database.
 */
@Entity(tableName = "RoomInfoDb")
public class RoomInfoDb  implements Serializable {
    @PrimaryKey
    @ColumnInfo(name = "uid")
    @NonNull
    private String uid;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "roomType")
    private String roomType;
    @ColumnInfo(name = "roomImage")
    private String roomImage;
    /**
     * parentId and homeId are plain text with no foreign-key constraint, so nothing checks that
     * they point at an existing row.
     */
    @ColumnInfo(name = "parentId")
    private String parentId;
    @ColumnInfo(name = "homeId")
    private String homeId;
    /**
     * Ignored fields are neither stored nor validated. On an object loaded from the table they
     * start at false and 0.
     */
    @Ignore
    private boolean isEnd;
    @Ignore
    private boolean isEdit;
    @Ignore
    private int devicesNumber;

    @Ignore
    public RoomInfoDb() {
    }
    @Ignore
    public RoomInfoDb(String name) {
        this.name = name;
    }

    /**
     * Also sets isEnd, which is not a column and so is never persisted.
     */
    public RoomInfoDb(String name, boolean isEnd) {
        this.name = name;
        this.isEnd = isEnd;
    }

    public String getUid() {
        return uid==null?"":uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomType() {
        return roomType==null?"":roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getRoomImage() {
        return roomImage==null?"":roomImage;
    }

    public void setRoomImage(String roomImage) {
        this.roomImage = roomImage;
    }

    public String getParentId() {
        return parentId==null?"":parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getHomeId() {
        return homeId==null?"":homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public boolean getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean end) {
        isEnd = end;
    }

    public boolean getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Reads the same field as getIsEnd, so a change made through either pair shows through the
     * other.
     */
    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public int getDevicesNumber() {
        return devicesNumber;
    }

    /**
     * Defaults to 0 and is never filled from the database. It holds only what callers set.
     */
    public void setDevicesNumber(int devicesNumber) {
        this.devicesNumber = devicesNumber;
    }
}
