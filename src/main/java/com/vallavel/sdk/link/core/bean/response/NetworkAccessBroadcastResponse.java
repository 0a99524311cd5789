/*
 * Carries a home ID, IP address and oid as plain string fields, with getters and setters that
 * neither check nor convert values.
 */
package com.vallavel.sdk.link.core.bean.response;

public class NetworkAccessBroadcastResponse extends BaseResponse {

    private String homeId;
    private String ip_address;
    private String oid;

    public String getIPAddress() {
        return ip_address;
    }

    public void setIPAddress(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getOID() {
        return oid;
    }

    public void setOID(String oid) {
        this.oid = oid;
    }

    public String getHomeID() {
        return homeId;
    }

    public void setHomeID(String homeId) {
        this.homeId = homeId;
    }
}
