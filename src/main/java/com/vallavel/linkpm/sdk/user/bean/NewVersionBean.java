/*
 * Carries the result of an app version check, including the version, target app and market,
 * release system, description, package URL, remark, the upgrade range bounds and whether the
 * update is enforced. Every String getter turns a null field into an empty string, so callers can
 * compare or display values without null checks. The nested UpdateDescriptionBean holds a Chinese
 * and an English text under the same rule. The class and its nested class are Serializable, so an
 * instance can be passed on as a whole.
 */
package com.vallavel.linkpm.sdk.user.bean;

import java.io.Serializable;

public class NewVersionBean implements Serializable {
    private String version;
    private String appName;
    private String appCode;
    /**
     * Primitive, so it defaults to false when never set, and getIsEnforce needs no null guard.
     */
    private boolean isEnforce;
    private String appMarket;
    private String releaseSystem;
    private String updateDescription;
    private String packageUrl;
    private String remark;
    private String limitGt;//升级范围指：大于某个版本
    private String limitLe;//升级范围指：小于某个版本

    /**
     * Its field names start with a capital letter and are used exactly as written; both getters
     * return an empty string in place of null.
     */
    public static class UpdateDescriptionBean implements Serializable{
        private String Chinese;
        private String English;

        public String getChinese() {
            return Chinese == null ? "" : Chinese;
        }

        public void setChinese(String chinese) {
            Chinese = chinese;
        }

        public String getEnglish() {
            return English == null ? "" : English;
        }

        public void setEnglish(String english) {
            English = english;
        }
    }

    /**
     * Returns an empty string rather than null, so an unset version reads as "" and never causes a
     * NullPointerException.
     */
    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAppName() {
        return appName == null ? "" : appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppCode() {
        return appCode == null ? "" : appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    /**
     * The accessor pair is named getIsEnforce and setIsEnforce rather than isEnforce, and callers
     * must use these names.
     */
    public boolean getIsEnforce() {
        return isEnforce;
    }

    public void setIsEnforce(boolean enforce) {
        isEnforce = enforce;
    }

    public String getAppMarket() {
        return appMarket == null ? "" : appMarket;
    }

    public void setAppMarket(String appMarket) {
        this.appMarket = appMarket;
    }

    public String getReleaseSystem() {
        return releaseSystem == null ? "" : releaseSystem;
    }

    public void setReleaseSystem(String releaseSystem) {
        this.releaseSystem = releaseSystem;
    }

    public String getUpdateDescription() {
        return updateDescription == null ? "" : updateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public String getPackageUrl() {
        return packageUrl == null ? "" : packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns an empty string when no lower bound was set, so an unset bound and an empty bound
     * read the same.
     */
    public String getLimitGt() {
        return limitGt == null ? "" : limitGt;
    }

    public void setLimitGt(String limitGt) {
        this.limitGt = limitGt;
    }

    public String getLimitLe() {
        return limitLe == null ? "" : limitLe;
    }

    public void setLimitLe(String limitLe) {
        this.limitLe = limitLe;
    }
}
