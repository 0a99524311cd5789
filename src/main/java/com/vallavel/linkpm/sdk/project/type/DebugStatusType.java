/*
 * Gives the same five debug stages as strings, each spelled exactly like its constant name, and
 * lets lint check that a String annotated with this type is one of them.
 */
package com.vallavel.linkpm.sdk.project.type;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the check runs only at build time, so nothing rejects another string at
 * run time.
 */
@StringDef({
        DebugStatusType.To_Be_Debugged,
        DebugStatusType.Debugging,
        DebugStatusType.WAIT_DELIVERED,
        DebugStatusType.Delivered,
        DebugStatusType.INITIAL_TATE,
})
@Retention(RetentionPolicy.SOURCE)
public @interface DebugStatusType {
    //待调试
    String To_Be_Debugged = "To_Be_Debugged";
    //调试中
    String Debugging = "Debugging";
    //待交付
    String WAIT_DELIVERED = "WAIT_DELIVERED";
    //交付中
    String Delivered = "Delivered";
    //重置
    String INITIAL_TATE = "INITIAL_TATE";
}
