/*
 * String constants naming the three bus protocols a project can use, each equal to its name and
 * checked by lint on annotated Strings.
 */
package com.vallavel.linkpm.sdk.project.type;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * des:协议类型
 */
@StringDef({
        ProtocolType.BUSPRO,
        ProtocolType.KNX,
        ProtocolType.ZIGBEE,
})
@Retention(RetentionPolicy.SOURCE)
public @interface ProtocolType {
    String BUSPRO = "BUSPRO",
            KNX = "KNX",
            ZIGBEE = "ZIGBEE";
}
