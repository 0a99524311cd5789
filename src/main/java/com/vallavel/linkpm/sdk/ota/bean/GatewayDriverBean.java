/*
 * Serializable entry for one gateway driver that needs an upgrade. Every getter returns "" in
 * place of null, and each field has a getter and a setter.
 */
package com.vallavel.linkpm.sdk.ota.bean;

import java.io.Serializable;

public class GatewayDriverBean implements Serializable {

    /**
     * driverCode : CHP-TP81XC/8
     * driverName : 温控面板T5(黑)
     * driverNameEn : CHP-TP81XC/8 ZigBee Thermostats
     * driverNameCn : CHP-TP81XC/8 ZigBee 温控面板T5
     * imageId : 37
     * version : 1.0
     */
    private String driverCode;
    /**
     * Besides the English and Chinese names, there is a third name field.
     */
    private String driverName;
    private String driverNameEn;
    private String driverNameCn;
    /**
     * Numeric-looking id kept as text.
     */
    private String imageId;
    private String version;

    public String getDriverCode() {
        return driverCode == null ? "" : driverCode;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public String getDriverName() {
        return driverName == null ? "" : driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverNameEn() {
        return driverNameEn == null ? "" : driverNameEn;
    }

    public void setDriverNameEn(String driverNameEn) {
        this.driverNameEn = driverNameEn;
    }

    public String getDriverNameCn() {
        return driverNameCn == null ? "" : driverNameCn;
    }

    public void setDriverNameCn(String driverNameCn) {
        this.driverNameCn = driverNameCn;
    }

    public String getImageId() {
        return imageId == null ? "" : imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    /**
     * Version text such as the sample "1.0"; it is not parsed here, so ordering needs conversion.
     */
    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
