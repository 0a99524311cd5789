/*
 * Serializable holder for four strings: client id, password, URL and user name. Each getter
 * returns an empty string when its field is null, so callers never receive null, while each setter
 * stores its argument unchanged.
 */
package com.vallavel.debugtreasure.bean;

import java.io.Serializable;

public class MqttInfo implements Serializable {

    private String clientId;
    private String passWord;
    private String url;
    private String userName;

    public String getClientId() {
        return clientId==null?"":clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getPassWord() {
        return passWord==null?"":passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getUrl() {
        return url==null?"":url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName==null?"":userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
