/*
 * Integer constants naming request kinds, numbered consecutively from GET = 1 to UPLOAD = 7;
 * SOURCE retention means the annotation exists only at compile time, marking int fields or
 * parameters.
 */
package com.vallavel.hdlhttp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.SOURCE)
@Target(value = {ElementType.FIELD, ElementType.PARAMETER})
public @interface HttpMethod {
    int GET = 1;
    int POST = GET + 1;
    int POST_RAW = POST + 1;
    int PUT = POST_RAW + 1;
    int PUT_RAW = PUT + 1;
    int DELETE = PUT_RAW + 1;
    int UPLOAD = DELETE + 1;
}
