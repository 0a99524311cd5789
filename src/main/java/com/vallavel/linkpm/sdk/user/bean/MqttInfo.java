/*
 * Holds the connection details returned by getMqttInfo: client id, user name, password and URL.
 * Each getter returns "" when its field is null, so callers always get a string, while the setters
 * store values unchanged.
 */
package com.vallavel.linkpm.sdk.user.bean;

import java.io.Serializable;

/**
 * 服务器推送信息
 */
public class MqttInfo implements Serializable {
    private String clientId;
    public String getClientId() {
        return clientId == null ? "" : clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
    private String passWord;
    public String getPassWord() {
        return passWord == null ? "" : passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
    private String url;
    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    private String userName;
    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
