/*
 * A lazily created singleton that requests Android runtime permissions and routes the outcome to
 * caller callbacks. initPermission stores the request code and callbacks, filters out permissions
 * already granted, and then either asks the Activity for the rest or calls permissionNext at once.
 * The Activity must forward its permission result to one of the permissionsResult methods. Those
 * methods check the stored request code, clear the callbacks, show a toast on refusal and invoke
 * the saved callback. Request code, callbacks and context are shared instance state, so only one
 * request is tracked at a time and a new initPermission call overwrites the previous one.
 */
package com.vallavel.debugtreasure.widget.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限存储判断
 *
 */
public class CheckPermissionUtils {
    private CheckPermissionUtils() {
    }

    private static CheckPermissionUtils instance;
    /**
     * Static list that holds the permissions still missing for the current request; initPermission
     * clears it before each use.
     */
    private static List<String> permissionList;
    /**
     * Code of the pending request; the result methods compare the incoming code with it before
     * acting.
     */
    private int requestCode;
    private PermissionCallBack permissionCallBack;
    private PermissionErrorCallBack permissionErrorCallBack;
    /**
     * Application context, used only to load toast strings, so the result methods can run after
     * release has cleared the callbacks.
     */
    private Context mContext;

    public static CheckPermissionUtils getInstance() {
        // The constructor is private, so this is the only place an instance is made, and the
        // shared list is created at the same moment, which means permissionList is non-null
        // whenever an instance exists.
        if (instance == null) {
            instance = new CheckPermissionUtils();
            permissionList = new ArrayList<>();
        }
        return instance;
    }

    /**
     * Clears only the callbacks; requestCode and mContext stay set, so a late result is still
     * compared with the old code and can still show toasts.
     */
    private void release() {
        permissionCallBack = null;
        permissionErrorCallBack = null;
    }

    /**
     * 发起请求
     *
     * @param context           必须是Activity
     * @param requestCode
     * @param permissionCallBack
     * @param str
     */
    public void initPermission(Context context, int requestCode, PermissionCallBack permissionCallBack, String... str) {
        // The context parameter must be an Activity because of the cast made when the request is
        // sent; only its application context is kept.
        this.requestCode = requestCode;
        this.permissionCallBack = permissionCallBack;
        this.mContext = context.getApplicationContext();
        permissionList.clear();
        // Below Android 6.0 permissions are granted at install time, so the caller continues
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < str.length; i++) {
                if (ContextCompat.checkSelfPermission(context, str[i]) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(str[i]);
                }
            }
            // Only the missing permissions are requested; asking for CAMERA and RECORD_AUDIO with
            // CAMERA already granted builds a one-element array.
            if (permissionList.size() > 0) {
                String[] permissionStr = new String[permissionList.size()];
                for (int i = 0; i < permissionList.size(); i++) {
                    permissionStr[i] = permissionList.get(i);
                }
                // The answer arrives later in the Activity's onRequestPermissionsResult, and the
                // callbacks stay stored until that is forwarded here.
                ActivityCompat.requestPermissions((Activity) context, permissionStr, requestCode);
            } else {
                // Callbacks are cleared before the callback is invoked, so a callback that starts
                // a new request keeps its new callbacks.
                release();
                permissionCallBack.permissionNext();
            }
        } else {
            release();
            permissionCallBack.permissionNext();
        }
    }

    /**
     * Same flow as the other overload, but it also stores an error callback, which only
     * permissionsResultAnd uses.
     */
    public void initPermission(Context context
            , int requestCode
            , PermissionCallBack permissionCallBack
            , PermissionErrorCallBack permissionErrorCallBack
            , String... str) {
        this.requestCode = requestCode;
        this.permissionCallBack = permissionCallBack;
        this.permissionErrorCallBack = permissionErrorCallBack;
        this.mContext = context.getApplicationContext();
        permissionList.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //验证是否许可权限
            for (int i = 0; i < str.length; i++) {
                if (ContextCompat.checkSelfPermission(context, str[i]) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(str[i]);
                }
            }
            //判断是否为空
            if (permissionList.size() > 0) {
                String[] permissionStr = new String[permissionList.size()];
                for (int i = 0; i < permissionList.size(); i++) {
                    permissionStr[i] = permissionList.get(i);
                }
                ActivityCompat.requestPermissions((Activity) context, permissionStr, requestCode);
            } else {
                release();
                permissionCallBack.permissionNext();
            }
        } else {
            release();
            permissionCallBack.permissionNext();
        }
    }


    /**
     * A non-matching request code only shows a toast and leaves the stored callbacks untouched.
     */
    public void permissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (this.requestCode == requestCode) {
            // The callback is copied to a local before release clears the field, so it can still
            // be invoked afterwards.
            PermissionCallBack callBack = permissionCallBack;
            release();
            if (grantResults.length > 0) {
                // The break limits the refusal toast to one; {GRANTED, DENIED} shows one toast and
                // still calls permissionNext, because the callback runs whether or not anything
                // was refused.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showToast(mContext.getResources().getString(R.string.permission_refuse_desc));
                        break;
                    }
                }
                if (callBack != null) {
                    callBack.permissionNext();
                }
            } else {
                // An empty result array shows the refusal toast and calls nothing; the callbacks
                // have already been cleared.
                ToastUtils.showToast(mContext.getResources().getString(R.string.permission_refuse_desc));
            }
        } else {
            ToastUtils.showToast(mContext.getResources().getString(R.string.permission_code_diff_desc));
        }
    }

    /**
     * 进行or运算
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void permissionsResultOr(int requestCode, String[] permissions, int[] grantResults) {
        // Follows exactly the same steps as permissionsResult: a refusal only produces a toast,
        // and permissionNext is still called when results are present.
        if (this.requestCode == requestCode) {
            PermissionCallBack callBack = permissionCallBack;
            release();
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showToast(mContext.getResources().getString(R.string.permission_refuse_desc));
                        break;
                    }
                }
                if (callBack != null) {
                    callBack.permissionNext();
                }
            } else {
                ToastUtils.showToast(mContext.getResources().getString(R.string.permission_refuse_desc));
            }
        } else {
            ToastUtils.showToast(mContext.getResources().getString(R.string.permission_code_diff_desc));
        }
    }

    /**
     * 进行and运算
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void permissionsResultAnd(int requestCode, String[] permissions, int[] grantResults) {
        // Continues only if every permission was granted. For example, {GRANTED, GRANTED} calls
        // permissionNext, while {GRANTED, DENIED} shows one toast and calls permissionErrorNext.
        // It relies on the request having been started with the overload that takes an error
        // callback.
        if (this.requestCode == requestCode) {
            PermissionCallBack callBack = permissionCallBack;
            PermissionErrorCallBack errorCallBack = permissionErrorCallBack;
            release();
            boolean flag = true;
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showToast(mContext.getResources().getString(R.string.permission_refuse_desc));
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    callBack.permissionNext();
                } else {
                    errorCallBack.permissionErrorNext();
                }
            } else {
                ToastUtils.showToast(mContext.getResources().getString(R.string.permission_refuse_desc));
            }
        } else {
            ToastUtils.showToast(mContext.getResources().getString(R.string.permission_code_diff_desc));
        }
    }
}
