package com.vallavel.debugtreasure.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Permission state as the screens switch on it. Whether a permission was asked before is kept in
 * SharedUtils under the permission's name; the callers store true after every request.
 */
public class PermissionUtils {

    /**
     * 0: granted. 1: never asked. 2: asked and refused for good (only the system settings can
     * grant it now). 3: asked and refused, but it may be asked again.
     */
    public static int getAuthorizeStaus(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        if (!SharedUtils.getBoolean(permission)) {
            return 1;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return 3;
        }
        return 2;
    }
}
