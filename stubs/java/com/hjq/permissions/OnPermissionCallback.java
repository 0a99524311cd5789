// Stand-in for XXPermissions' OnPermissionCallback, which no registry serves: only the members
// this app calls.
package com.hjq.permissions;

import java.util.List;

/**
 * Told the outcome of a permission request once the user has answered.
 */
public interface OnPermissionCallback {

    /**
     * permissions are those granted; all is true when every requested one was.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * permissions are those denied; never is true when the user asked not to be asked again for
     * one of them.
     */
    void onDenied(List<String> permissions, boolean never);
}
