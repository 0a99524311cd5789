/*
 * Holds the fields of one gateway search reply, and it is Serializable so it can be stored or
 * passed whole. Only the gateway id and the local-encryption flag have getters.
 */
package com.vallavel.sdk.link.gateway.bean;

import java.io.Serializable;

/**
 * The objects of a gateway's reply on /user/all/custom/gateway/search_reply.
 */
public class GatewaySearchBean implements Serializable {
    private String oid;
    private String device_mac;
    private String gatewayId;
    private String homeId;
    private String master;
    private String ip_address;
    private String device_name;
    /**
     * Read through isLocalEncrypt(), not through a getter named after the field.
     */
    private boolean isLocalEncrypt;

    public String getGatewayId() {
        return gatewayId;
    }

    public boolean isLocalEncrypt() {
        return isLocalEncrypt;
    }
}
