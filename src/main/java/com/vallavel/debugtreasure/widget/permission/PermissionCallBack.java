/*
 * Single-method callback through which CheckPermissionUtils lets the caller continue.
 */
package com.vallavel.debugtreasure.widget.permission;

/**
 * 动态权限回调 下一步
 *
 */
public interface PermissionCallBack {
    void permissionNext();
}
