/*
 * Names the five integer codes of a debug stage, from waiting to be debugged through delivery to
 * reset, and lets lint check that an int annotated with this type holds one of them.
 */
package com.vallavel.linkpm.sdk.project.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        DebugStatusIntType.To_Be_Debugged,
        DebugStatusIntType.Debugging,
        DebugStatusIntType.WAIT_DELIVERED,
        DebugStatusIntType.Delivered,
        DebugStatusIntType.INITIAL_TATE,
})
@Retention(RetentionPolicy.SOURCE)
public @interface DebugStatusIntType {
    //待调试
    int To_Be_Debugged = 0;
    //调试中
    int Debugging = 1;
    //待交付
    int WAIT_DELIVERED = 3;
    //交付中
    int Delivered = 4;
    //重置
    int INITIAL_TATE = 5;
}
