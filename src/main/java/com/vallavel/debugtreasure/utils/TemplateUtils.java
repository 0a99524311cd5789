/*
 * An empty class with only a public no-argument constructor.
 */
package com.vallavel.debugtreasure.utils;

public class TemplateUtils {
    public TemplateUtils() {
    }


}
