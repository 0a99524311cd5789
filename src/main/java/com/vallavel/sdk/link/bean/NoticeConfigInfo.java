/*
 * Serializable settings for a notification: an on/off flag and the content to push.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;

public class NoticeConfigInfo implements Serializable {

    /**
     * true:开启
     */
    private boolean enable;

    /**
     * 推送内容
     */
    private String noticeContent;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * A null content reads as ""; enable stays false until it is set.
     */
    public String getNoticeContent() {
        return noticeContent == null ? "" : noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }
}
