/*
 * Serializable firmware family with a nested list of its published versions. Unlike the other
 * beans in this package, no getter replaces null, so any field, including the versions list, can
 * be null.
 */
package com.vallavel.linkpm.sdk.ota.bean;

import java.io.Serializable;
import java.util.List;

public class FirmwareBean implements Serializable {

    private String firmwareName;//"新模块"
    private String brandName;
    private String hardwareModel;//"S8模块"
    /**
     * One entry per published version; getVersions returns this same list object, so changes made
     * by a caller change the bean.
     */
    private List<VersionsBean> versions;

    public String getFirmwareName() {
        return firmwareName;
    }

    public void setFirmwareName(String firmwareName) {
        this.firmwareName = firmwareName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getHardwareModel() {
        return hardwareModel;
    }

    public void setHardwareModel(String hardwareModel) {
        this.hardwareModel = hardwareModel;
    }

    /**
     * Can return null when no list was set; check before iterating.
     */
    public List<VersionsBean> getVersions() {
        return versions;
    }

    public void setVersions(List<VersionsBean> versions) {
        this.versions = versions;
    }

    /**
     * One version of the firmware: the file URL, the version text and the package name, all raw
     * and nullable.
     */
    public static class VersionsBean implements Serializable {
        private String firmwareFileUrl;

        /**
         * May be null; the value is stored exactly as set and never defaulted.
         */
        public String getFirmwareFileUrl() {
            return firmwareFileUrl;
        }

        public void setFirmwareFileUrl(String firmwareFileUrl) {
            this.firmwareFileUrl = firmwareFileUrl;
        }

        private String firmwareVersion;//"1.1.1"

        /**
         * Version text such as the sample "1.1.1"; comparing versions needs parsing each dotted
         * part.
         */
        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        private String firmwarePackageName;

        public String getFirmwarePackageName() {
            return firmwarePackageName;
        }

        public void setFirmwarePackageName(String firmwarePackageName) {
            this.firmwarePackageName = firmwarePackageName;
        }
    }
}
