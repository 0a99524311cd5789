/*
 * Source-only annotation holding home type strings, each spelled the same as its name.
 */
package com.vallavel.linkpm.sdk.home.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HomeType {
    String A = "A";
    String BUSPRO = "BUSPRO";
    String ZIGBEE = "ZIGBEE";
}
