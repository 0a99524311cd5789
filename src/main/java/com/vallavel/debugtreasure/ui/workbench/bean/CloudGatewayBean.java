/*
 * Carries one cloud gateway, with its home and community, from one screen to another. Its fields
 * are filled through setters and read through getters. Because the class is Serializable, the
 * whole object can travel inside an Intent extra. Any field type added later must also be
 * serializable, or sending the extra fails.
 */
package com.vallavel.debugtreasure.ui.workbench.bean;

import java.io.Serializable;

/**
 * A cloud gateway together with the home it belongs to. Serializable because it is passed to
 * GatewayBackupDataListActivity as the "cloudGateway" extra.
 */
public class CloudGatewayBean implements Serializable {
    /**
     * Every String field is null until its setter runs. Nothing here checks or fills in values.
     */
    private String homeId;
    private String houseName;
    /**
     * Has a setter but no getter, so code that reads only through getters cannot read it back.
     */
    private String communityCode;
    private String communityName;
    private String localSecret;
    private String mac;
    private String gatewayId;
    private String gatewayName;
    /**
     * A primitive, so it reads false until setHomeDataSync is called. It also has no getter.
     */
    private boolean homeDataSync;

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getLocalSecret() {
        return localSecret;
    }

    public void setLocalSecret(String localSecret) {
        this.localSecret = localSecret;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    /**
     * The only setter taking a primitive, so a null value cannot be stored here.
     */
    public void setHomeDataSync(boolean homeDataSync) {
        this.homeDataSync = homeDataSync;
    }
}
