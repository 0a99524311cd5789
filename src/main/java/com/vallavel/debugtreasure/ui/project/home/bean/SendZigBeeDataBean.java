/*
 * Holds a gateway MAC, a response topic and an untyped data payload; the string getters return an
 * empty string for null, while getData returns the payload as stored, possibly null.
 */
package com.vallavel.debugtreasure.ui.project.home.bean;

import java.io.Serializable;

public class SendZigBeeDataBean implements Serializable {
    private String gatewayMac;
    private String responseTopic;
    private Object data;

    public String getGatewayMac() {
        return gatewayMac == null ? "" : gatewayMac;
    }

    public void setGatewayMac(String gatewayMac) {
        this.gatewayMac = gatewayMac;
    }

    public String getResponseTopic() {
        return responseTopic == null ? "" : responseTopic;
    }

    public void setResponseTopic(String responseTopic) {
        this.responseTopic = responseTopic;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
