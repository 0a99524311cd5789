/*
 * Carries the fields of one push notification, namely ids, title, content, alert type, extras and
 * an app key, as serializable text, with a getter and setter for each field.
 */
package com.vallavel.linkpm.sdk.project.bean;

import java.io.Serializable;

public class PushNoticeInfo implements Serializable {

    private String notificationId;
    private String notificationContent;
    /**
     * Held as free text; no set of allowed alert types is enforced on set or get.
     */
    private String notificationAlertType;
    private String notificationTitle;
    /**
     * Unlike every other field here, getNotificationExtras returns this value unchanged, so it can
     * be null; check for null before parsing it or calling methods on it.
     */
    private String notificationExtras;
    private String msgId;
    private String appkey;

    public String getNotificationId() {
        // Null becomes "", so an empty id here cannot be told apart from a missing one.
        return null == notificationId ? "" : notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getNotificationContent() {
        return null == notificationContent ? "" : notificationContent;
    }

    public void setNotificationContent(String notificationContent) {
        this.notificationContent = notificationContent;
    }

    public String getMsgId() {
        return null == msgId ? "" : msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getAppkey() {
        return null == appkey ? "" : appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getNotificationAlertType() {
        return null == notificationAlertType ? "" : notificationAlertType;
    }

    public void setNotificationAlertType(String notificationAlertType) {
        this.notificationAlertType = notificationAlertType;
    }

    public String getNotificationTitle() {
        return null == notificationTitle ? "" : notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationExtras() {
        // No null-to-empty step here, in contrast to the other getters in this class.
        return notificationExtras;
    }

    public void setNotificationExtras(String notificationExtras) {
        this.notificationExtras = notificationExtras;
    }
}
