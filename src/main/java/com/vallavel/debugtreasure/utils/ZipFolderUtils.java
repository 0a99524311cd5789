/*
 * Declares an empty utility class with no fields or methods.
 */
package com.vallavel.debugtreasure.utils;

public class ZipFolderUtils {
}
