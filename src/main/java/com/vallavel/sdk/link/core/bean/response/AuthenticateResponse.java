/*
 * Holds the parsed reply to an authentication request: a code string, a gateway part with IP
 * address, gateway ID and oid, and an Auth part carrying the local secret. The two nested types
 * are inner classes, not static ones, so each of their instances belongs to an enclosing
 * AuthenticateResponse. Every accessor only reads or writes its field, with no checks or
 * conversion.
 */
package com.vallavel.sdk.link.core.bean.response;

import java.io.Serializable;

public class AuthenticateResponse extends BaseResponse {
    private String code;
    private GatewayObjects objects;
    private Auth auth;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public GatewayObjects getObjects() {
        return objects;
    }

    public void setObjects(GatewayObjects objects) {
        this.objects = objects;
    }

    public Auth getAuth() {
        return auth;
    }

    public void setAuth(Auth auth) {
        this.auth = auth;
    }

    public class Auth implements Serializable {
        private String localSecret;

        public String getLocalSecret() {
            return localSecret;
        }

        public void setLocalSecret(String localSecret) {
            this.localSecret = localSecret;
        }
    }

    public class GatewayObjects implements Serializable {
        /**
         * Stored under the field name ip_address, which differs from the accessor names
         * getIPAddress and setIPAddress.
         */
        private String ip_address;
        private String gatewayId;
        private String oid;

        public String getIPAddress() {
            return ip_address;
        }

        public void setIPAddress(String ip_address) {
            this.ip_address = ip_address;
        }



        public String getGatewayID() {
            return gatewayId;
        }

        public void setGatewayID(String gatewayId) {
            this.gatewayId = gatewayId;
        }

        public String getOID() {
            return oid;
        }

        public void setOID(String oid) {
            this.oid = oid;
        }
    }
}
