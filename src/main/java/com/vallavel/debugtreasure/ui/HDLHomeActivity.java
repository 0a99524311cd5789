/*
 * Start screen that gates the move to HDLMainActivity on the write-external-storage status
 * returned by PermissionUtils. onBindView runs check, where status 0 goes straight on and finishes
 * this screen. Any other status makes tvDebug clickable, and each tap runs initPermission. There,
 * statuses 1 and 3 request the permission through XXPermissions and continue once it is granted,
 * while status 2 only shows a toast.
 */
package com.vallavel.debugtreasure.ui;

import android.os.Bundle;
import android.view.View;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityHomeBinding;
import com.vallavel.debugtreasure.utils.PermissionUtils;
import com.vallavel.debugtreasure.utils.SharedUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class HDLHomeActivity extends BaseActivity {

    private ActivityHomeBinding viewBinding;
    private static final String TAG = "HDLHomeActivity";

    @Override
    public Object getContentView() {
        // The binding is kept because check later reads tvDebug from it.
        viewBinding = ActivityHomeBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        check();
    }

    private void initPermission() {
        // The status is read again on every tap, so a change made outside the app since onBindView
        // is picked up.
        int auth = PermissionUtils.getAuthorizeStaus(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        switch (auth) {
            case 1:
            case 3:
                XXPermissions.with(HDLHomeActivity.this)
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The flag is stored under the permission name itself as the
                                // preference key.
                                SharedUtils.putBoolean("android.permission.WRITE_EXTERNAL_STORAGE", true);
                                startActivity(HDLMainActivity.class);
                                // Finishing removes this screen so going back from the main screen
                                // does not return here.
                                finish();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // Denial writes the same true value as a grant but stays on this
                                // screen.
                                SharedUtils.putBoolean("android.permission.WRITE_EXTERNAL_STORAGE", true);
                            }
                        });
                break;
            case 2:
                ToastUtils.showToast(R.string.permission_open);
                break;
            case 0:
                startActivity(HDLMainActivity.class);
                finish();
                break;
            // Any other status is ignored and the tap does nothing.
            default:
                break;
        }
    }

    private void check() {
        // Any status but 0 waits for a tap on tvDebug instead of requesting right away.
        if (PermissionUtils.getAuthorizeStaus(HDLHomeActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            viewBinding.tvDebug.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initPermission();
                }
            });
        } else {
            startActivity(HDLMainActivity.class);
            finish();
        }
    }
}
