/*
 * Maps one row of HomeUploadInfoDb, which repeats HomeInfoDb's columns and adds saveTime and
 * uploadTime, both stored as text rather than numbers. The isChoose flag exists only in memory. As
 * in HomeInfoDb, getters replace null with "" and setters store values unchanged, so a missing
 * time reads as "" and looks the same as an empty one.
 */
package com.vallavel.debugtreasure.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "HomeUploadInfoDb")
public class HomeUploadInfoDb implements Serializable {
    /**
     * Primary key, so inserting a second row with the same homeId conflicts with the first. How
     * that conflict resolves depends on the DAO's conflict strategy.
     */
    @PrimaryKey
    @ColumnInfo(name = "homeId")
    @NonNull
    private String homeId;
    @ColumnInfo(name = "houseName")
    private String houseName;
    @ColumnInfo(name = "communityName")
    private String communityName;
    @ColumnInfo(name = "houseLayoutName")
    private String houseLayoutName;
    @ColumnInfo(name = "localSecret")
    private String localSecret;
    /**
     * Times are TEXT, so the database compares them as strings. Sorting by them follows time order
     * only if every value has the same fixed-width layout.
     */
    @ColumnInfo(name = "saveTime")
    private String saveTime;
    @ColumnInfo(name = "uploadTime")
    private String uploadTime;

    @Ignore
    private boolean isChoose;

    public String getHomeId() {
        return homeId==null?"":homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getHouseName() {
        return houseName==null?"":houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getCommunityName() {
        return communityName==null?"":communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getHouseLayoutName() {
        return houseLayoutName==null?"":houseLayoutName;
    }

    public void setHouseLayoutName(String houseLayoutName) {
        this.houseLayoutName = houseLayoutName;
    }

    public String getLocalSecret() {
        return localSecret==null?"":localSecret;
    }

    public void setLocalSecret(String localSecret) {
        this.localSecret = localSecret;
    }

    public String getSaveTime() {
        return saveTime==null?"":saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public String getUploadTime() {
        return uploadTime==null?"":uploadTime;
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
}
