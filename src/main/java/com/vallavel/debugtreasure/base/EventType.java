/*
 * Source-only string annotation marking event type values; its set of allowed values is empty.
 */
package com.vallavel.debugtreasure.base;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({})
public @interface EventType {
}
