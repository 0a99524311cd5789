/*
 * Single-method callback that permissionsResultAnd calls when any requested permission was
 * refused.
 */
package com.vallavel.debugtreasure.widget.permission;

public interface PermissionErrorCallBack {
    void permissionErrorNext();
}
