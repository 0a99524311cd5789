/*
 * Source-only annotation holding gateway type strings, each equal to its own constant name.
 */
package com.vallavel.linkpm.sdk.home.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GatewayType {
    String KNXGATEWAY = "KNXGATEWAY";
    String ZIGBEEGATEWAY = "ZIGBEEGATEWAY";
    String BUSUDPGATEWAY = "BUSUDPGATEWAY";
    String AGATEWAY = "AGATEWAY";
}
