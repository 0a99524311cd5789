/*
 * Records a home's time span, ID, name and type, optionally with community name, local secret,
 * community code and debug status. Three constructors cover the full set, the home-only subset and
 * an empty bean to be filled through setters. String getters return an empty string for null, so
 * fields a shorter constructor skipped read as empty strings rather than null.
 */
package com.vallavel.debugtreasure.ui.project.home.bean;

import java.io.Serializable;

public class UserTemplateProgressBean implements Serializable {

    /**
     * 社区名字
     */
    private String communityName;

    /**
     * 本地秘钥
     */
    private String localSecret;

    /**
     * 社区编码
     */
    private String communityCode;

    /**
     * 调试状态
     */
    private String debugStatus;

    /**
     * 类型
     */
    private int type;

    /**
     * Both times are plain longs stored exactly as passed; the no-argument constructor leaves them
     * at 0.
     */
    private long timeStart;

    private long timeEnd;

    /**
     * 家庭ID
     */
    private String homeId;

    private String homeName;


    /**
     * Parameter order differs from field order: the two times, home ID, home name and type come
     * first, then the four community values in the order name, secret, code, status. Swapping two
     * adjacent String arguments compiles without error, so order matters at call sites.
     */
    public UserTemplateProgressBean(long timeStart, long timeEnd, String homeId, String homeName, int type, String communityName, String localSecret, String communityCode, String debugStatus){
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.homeId = homeId;
        this.homeName = homeName;
        this.type = type;
        this.communityName = communityName;
        this.localSecret = localSecret;
        this.communityCode = communityCode;
        this.debugStatus = debugStatus;
    }

    /**
     * Leaves communityName, localSecret, communityCode and debugStatus null.
     */
    public UserTemplateProgressBean(long timeStart, long timeEnd, String homeId, String homeName, int type){
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.homeId = homeId;
        this.homeName = homeName;
        this.type = type;
    }
    /**
     * Every field stays at its default, strings null and type and times 0, until set through the
     * setters.
     */
    public UserTemplateProgressBean(){}

    public String getCommunityName() {
        return communityName == null ? "" : communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getLocalSecret() {
        return localSecret == null ? "" : localSecret;
    }

    public void setLocalSecret(String localSecret) {
        this.localSecret = localSecret;
    }

    public String getCommunityCode() {
        return communityCode == null ? "" : communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public String getDebugStatus() {
        return debugStatus == null ? "" : debugStatus;
    }

    public void setDebugStatus(String debugStatus) {
        this.debugStatus = debugStatus;
    }

    /**
     * The class gives type no fixed set of values; it is stored and returned unchanged.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getHomeId() {
        return homeId == null ? "" : homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getHomeName() {
        return homeName == null ? "" : homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }
}
