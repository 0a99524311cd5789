/*
 * Lists the three string values of a gateway's master setting. The annotation is kept only in
 * source.
 */
package com.vallavel.sdk.link.gateway.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GatewayMasterType {
    String MasterTrue = "true";
    String MasterFalse = "false";
    String NO_CONFIG = "no_config";
}
