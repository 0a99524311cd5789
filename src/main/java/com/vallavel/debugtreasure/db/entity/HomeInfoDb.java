/*
 * Maps one row of the HomeInfoDb table: homeId as the primary key plus four optional text columns.
 * Getters turn a null field into an empty string, while setters store whatever they are given. So
 * a null set here is written to the column as NULL but comes back through the getter as "".
 */
package com.vallavel.debugtreasure.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "HomeInfoDb")
public class HomeInfoDb implements Serializable {
    /**
     * Must be non-null before insert, because the column is NOT NULL. getHomeId hides a null by
     * returning "", so a blank id returned by the getter may mean the field was never set.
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
}
