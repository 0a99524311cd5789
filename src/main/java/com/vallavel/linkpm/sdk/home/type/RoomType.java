/*
 * Source-only annotation whose two string constants each equal their own names.
 */
package com.vallavel.linkpm.sdk.home.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RoomType {

    String FLOOR = "FLOOR";//楼层
    String ROOM = "ROOM";//房间
}
