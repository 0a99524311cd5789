/*
 * Hosts the three bottom-navigation tabs (project, workbench, personal) and runs start-up work: a
 * mini-program package update check, fetching MQTT push credentials, a UDP port check, and
 * per-user setup of the home and template file helpers. The tabs sit in the fragments list in
 * index order 0..2 and are added to the container with their index as tag. Switching tabs hides
 * the current fragment and then shows or adds the selected one. currentIndex is the shared
 * selection state: onSaveInstanceState saves it and initFragment reads it back. initFragment must
 * run before any showFragment call, because it sets mFragmentManager and fills the list.
 */
package com.vallavel.debugtreasure.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallavel.debugtreasure.HDLApp;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityHdlMainBinding;
import com.vallavel.debugtreasure.ui.personal.HDLPersonalFragment;
import com.vallavel.debugtreasure.ui.project.HDLProjectFragment;
import com.vallavel.debugtreasure.ui.workbench.HDLWorkbenchFragment;
import com.vallavel.debugtreasure.utils.AppManagerUtils;
import com.vallavel.debugtreasure.utils.HomeFileUtils;
import com.vallavel.debugtreasure.utils.PermissionUtils;
import com.vallavel.debugtreasure.utils.SharedUtils;
import com.vallavel.debugtreasure.utils.TemplateFileUtils;
import com.vallavel.debugtreasure.utils.TemplateZBSettingFileUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.debugtreasure.widget.apkwgtupload.ApkDownLoadService;
import com.vallavel.debugtreasure.widget.dialog.StandardDialog;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.linkpm.sdk.user.bean.MqttInfo;
import com.vallavel.linkpm.sdk.user.bean.NewVersionBean;
import com.vallavel.sdk.link.core.connect.HDLUdpConnect;
import com.vallavel.sdk.link.core.utils.mqtt.MqttRecvClient;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class HDLMainActivity extends BaseActivity {

    private static final String TAG = "HDLMainActivity";
    /**
     * Bundle key for currentIndex, written in onSaveInstanceState and read in initFragment.
     */
    private static final String CURRENT_FRAGMENT = "STATE_FRAGMENT_SHOW";

    private ActivityHdlMainBinding viewBinding;

    private HDLProjectFragment hdlProjectFragment;
    private HDLWorkbenchFragment hdlWorkbenchFragment;
    private HDLPersonalFragment hdlPersonalFragment;

    private FragmentManager mFragmentManager;
    /**
     * Starts as a placeholder Fragment that was never added, so the first hide() in showFragment
     * has something to hide; after that it holds the visible tab.
     */
    private Fragment currentFragment = new Fragment();

    /**
     * Tabs in navigation order: 0 project, 1 workbench, 2 personal; each index is also that
     * fragment's tag in the manager.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private int currentIndex = 0;
    /**
     * 0 means the next back press only warns; 1 means another press within about two seconds
     * exits.
     */
    private int backPressTimes;


    @Override
    public Object getContentView() {
        // Kept in a field because initFragment and setNavigationItemIcon reach the navigation view
        // through it.
        viewBinding = ActivityHdlMainBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {

        // 检查更新
        checkWgtVersion();
        //获取Mqtt推送服务信息
        getMqttInfo();
        // The update check and the MQTT request only start network calls here; their callbacks
        // come later and do not touch the fragments built below.
        initFragment(savedInstanceState);

        // False means the UDP connection did not bind its port, so the user gets a one-button
        // warning dialog.
        boolean portBind = HDLUdpConnect.getInstance().isBindSuccess();
        if (!portBind) {
            showPortHaveUsed();
        }

        // getUser() is dereferenced here, so a signed-in user must exist when this activity is
        // created.
        HomeFileUtils.initWithUserId(getApplication(), HDLLinkPMUser.getInstance().getUser().getUserId());
        TemplateFileUtils.initWithUserId(getApplication(), HDLLinkPMUser.getInstance().getUser().getUserId());
        TemplateZBSettingFileUtils.initWithUserId(getApplication(), HDLLinkPMUser.getInstance().getUser().getUserId());
    }

    //UDP端口是否被占用
    private void showPortHaveUsed() {
        // Only the confirm handler does anything, and it just dismisses the dialog; cancel and
        // close are no-ops.
        StandardDialog standardDialog = new StandardDialog(this, getString(R.string.text_Tip), getString(R.string.port_conflict), "", getString(R.string.dilog_sure), 0, false, new StandardDialog.OnClickListener() {
            @Override
            public void onSureClick(StandardDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancelClick() {

            }

            @Override
            public void onCloseClick() {

            }
        });
        standardDialog.show();
    }

    //申请读写文件权限
    private void initPermission() {

        // Status 0 sets up the file helpers at once, 1 and 3 trigger a runtime request, 2 shows a
        // toast asking the user to enable the permission, and any other value does nothing.
        switch (PermissionUtils.getAuthorizeStaus(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            case 0:
                HomeFileUtils.initWithUserId(getApplication(), HDLLinkPMUser.getInstance().getUser().getUserId());
                TemplateFileUtils.initWithUserId(getApplication(), HDLLinkPMUser.getInstance().getUser().getUserId());
                TemplateZBSettingFileUtils.initWithUserId(getApplication(), HDLLinkPMUser.getInstance().getUser().getUserId());
                break;
            case 1:
            case 3:
                requestAuthorize();
                break;
            case 2:
                ToastUtils.showToast(R.string.permission_open);
                break;
        }
    }

    private void requestAuthorize() {
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The permission name is the SharedUtils key, and it is set to true in
                        // both the grant and the deny callbacks.
                        SharedUtils.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                        HomeFileUtils.initWithUserId(getApplication(), HDLLinkPMUser.getInstance().getUser().getUserId());
                        TemplateFileUtils.initWithUserId(getApplication(), HDLLinkPMUser.getInstance().getUser().getUserId());
                        TemplateZBSettingFileUtils.initWithUserId(getApplication(), HDLLinkPMUser.getInstance().getUser().getUserId());
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        SharedUtils.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                    }
                });
    }


    @Override
    public void onBackPressed() {
        //点击两次返回才退出APP
        if (backPressTimes == 0) {
            // First press shows a hint and arms the exit flag; a background thread clears it after
            // 2000 ms, inside finally so it resets even if the sleep is interrupted.
            ToastUtils.showToast(_mActivity.getResources().getString(R.string.kill_app));
            backPressTimes = 1;
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        backPressTimes = 0;
                    }

                }
            }.start();
        } else {
            // A second press inside that window finishes every activity AppManagerUtils tracks,
            // then kills this process.
            AppManagerUtils.getAppManager().finishAllActivity();
            android.os.Process.killProcess(android.os.Process.myPid());
            super.onBackPressed();
        }

    }

    /**
     * 获取Mqtt推送服务信息
     */
    public void getMqttInfo() {

        // The instance id is a random int in 0..999,999,999, sent as a decimal string, e.g. 42
        // becomes "42".
        Random random = new Random();
        int instanceId = random.nextInt(1000000000);

        // Read through the application's content resolver, so it does not depend on this activity.
        String androidId = Settings.System.getString(HDLApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        // On success the MQTT receive client is started with the returned URL, client id and
        // credentials; on failure nothing happens and no push client starts.
        HDLLinkPMUser.getInstance().getMqttInfo("" + instanceId, "A", androidId, new IResponseCallBack<MqttInfo>() {
            @Override
            public void onSuccess(MqttInfo info) {
                //初始化Mqtt服务
                MqttRecvClient.init(_mActivity, info.getUrl(), info.getClientId(), info.getUserName(), info.getPassWord());
            }

            @Override
            public void onFailure(HDLException e) {

            }
        });
    }

    /**
     * 检测UniApp更新
     */
    private void checkWgtVersion() {

        // Asks the uni-app mini-program SDK for the installed package's version info; null means
        // none is available, so the check is skipped.
        JSONObject json = DCUniMPSDK.getInstance().getAppVersionInfo("__UNI__F86DFCD");
        if (json == null) {
            return;
        }
        // If the JSON has no "name", name stays empty and the empty string is sent as the current
        // version.
        String name = "";
        try {
            name = json.getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HDLLinkPMUser.getInstance().checkWgtVersion("YOUR_WGT_APP_ID", name, new IResponseCallBack<NewVersionBean>() {
            @Override
            public void onSuccess(NewVersionBean bean) {
                // A missing bean or an empty or null package URL means there is nothing to
                // download.
                if (bean == null || "".equals(bean.getPackageUrl()) || bean.getPackageUrl() == null) {
                    return;
                }
                try {
                    String packageName = _mActivity.getPackageName();
                    // The APK's own versionName is compared with limitGt, e.g. limitGt "2.1.0" and
                    // versionName "2.3" give a negative result, so the download service starts.
                    String version = _mActivity.getPackageManager().getPackageInfo(packageName, 0).versionName;
                    String limitGt = bean.getLimitGt();
                    //当前应用版本不低于limitGt时下载更新包
                    if (compareVersion(limitGt, version) <= 0) {
                        // The service receives the package URL, a display name, and downLoadType
                        // "1" to mark a wgt package.
                        Intent intent = new Intent(_mActivity, ApkDownLoadService.class);
                        intent.putExtra("updateUrl", bean.getPackageUrl());
                        intent.putExtra("downLoadName", bean.getAppName());
                        //需要安装的类型为wgt
                        intent.putExtra("downLoadType", "1");
                        _mActivity.startService(intent);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HDLException e) {

            }
        });
    }

    /**
     * Compares dotted versions part by part as numbers, so "1.10" is later than "1.9".
     */
    private static int compareVersion(String a, String b) {
        // Example: a="1.10", b="1.9". Part 0 is "1" against "1", which is equal; part 1 is "10"
        // against "9", whose lengths differ by 2-1, so the result is 1.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Non-digits are stripped and leading zeros dropped, so "07" equals "7". A missing
            // part becomes "", as does "0", so "1.0" equals "1", but "1.1" is after "1".
            String p = i < x.length ? x[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            String q = i < y.length ? y[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            // Once leading zeros are gone, a longer digit string is the larger number, and no
            // parsing happens, so parts of any length compare without overflow; the result gives
            // only the sign, not a distance.
            if (p.length() != q.length()) {
                return p.length() - q.length();
            }
            // Equal lengths reach here, where lexicographic order on digit strings matches numeric
            // order.
            int c = p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * New instances are always created. With saved state, any fragment the FragmentManager
     * restored replaces its new instance.
     */
    private void initFragment(Bundle savedInstanceState) {
        mFragmentManager = getSupportFragmentManager();

        hdlProjectFragment = new HDLProjectFragment();
        hdlWorkbenchFragment = new HDLWorkbenchFragment();
        hdlPersonalFragment = new HDLPersonalFragment();

        if (savedInstanceState != null) {
            // Reselects the saved tab, defaulting to the first.
            currentIndex = savedInstanceState.getInt(CURRENT_FRAGMENT, 0);
            // Empties the list so the three entries added below are its only members.
            fragments.removeAll(fragments);
            // Tags "0".."2" were given when the tabs were first added. A fragment the manager
            // recreated replaces the new instance so its state survives, and a tab never opened
            // keeps the fresh, unadded instance.
            if (mFragmentManager.findFragmentByTag("0") != null) {
                hdlProjectFragment = (HDLProjectFragment) mFragmentManager.findFragmentByTag("0");
            }
            if (mFragmentManager.findFragmentByTag("1") != null) {
                hdlWorkbenchFragment = (HDLWorkbenchFragment) mFragmentManager.findFragmentByTag("1");
            }
            if (mFragmentManager.findFragmentByTag("2") != null) {
                hdlPersonalFragment = (HDLPersonalFragment) mFragmentManager.findFragmentByTag("2");
            }
            fragments.add(hdlProjectFragment);
            fragments.add(hdlWorkbenchFragment);
            fragments.add(hdlPersonalFragment);
            // restoreFragment only shows or hides tabs already added; it adds none.
            restoreFragment();
        } else {
            fragments.add(hdlProjectFragment);
            fragments.add(hdlWorkbenchFragment);
            fragments.add(hdlPersonalFragment);
            // With currentIndex 0, this adds the project tab as the first visible fragment.
            showFragment();
        }

        // A null tint keeps the drawables' own colours, so the selected and normal icons set in
        // setNavigationItemIcon show as drawn.
        viewBinding.hdlNavView.setItemIconTintList(null);
        // Menu ids map to list indices 0..2; returning true marks the tapped item as selected.
        viewBinding.hdlNavView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_project:
                    showFragment(0);

                    break;
                case R.id.navigation_workbench:
                    showFragment(1);

                    break;
                case R.id.navigation_personal:
                    showFragment(2);

                    break;
            }
            return true;
        });


    }


    private void showFragment(int index) {
        this.currentIndex = index;
        showFragment();
    }

    private void showFragment() {

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // A tab not yet in the manager is added with its index as tag, e.g. index 1 gets tag "1",
        // which initFragment later looks up; a tab already added is only shown. Both branches hide
        // the previous tab first.
        if (!fragments.get(currentIndex).isAdded()) {
            transaction.hide(currentFragment).add(R.id.hdl_nav_host_fragment, fragments.get(currentIndex), currentIndex + "");
        } else {
            transaction.hide(currentFragment).show(fragments.get(currentIndex));
        }
        // Updated before commit so the next switch hides this tab.
        currentFragment = fragments.get(currentIndex);
        transaction.commit();

        //设置底bar按钮图标
        setNavigationItemIcon(currentIndex);
    }

    private void restoreFragment() {

        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        for (int i = 0; i < fragments.size(); i++) {
            // Tabs never added are skipped; the selected tab is shown and the others are hidden.
            if (!fragments.get(i).isAdded()) {
                continue;
            }
            if (i == currentIndex) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
        // Must point at the visible tab so the next showFragment hides it.
        currentFragment = fragments.get(currentIndex);

        //设置底bar按钮图标
        setNavigationItemIcon(currentIndex);
    }

    private void setNavigationItemIcon(int index) {
        // All three icons are reset to their normal drawables, then only the selected index gets
        // its highlighted one; an index outside 0..2 leaves all three normal.
        MenuItem item1 = viewBinding.hdlNavView.getMenu().findItem(R.id.navigation_project);
        item1.setIcon(R.drawable.ic_tab_project);

        MenuItem item2 = viewBinding.hdlNavView.getMenu().findItem(R.id.navigation_workbench);
        item2.setIcon(R.drawable.ic_tab_workbench);

        MenuItem item3 = viewBinding.hdlNavView.getMenu().findItem(R.id.navigation_personal);
        item3.setIcon(R.drawable.ic_tab_personal);

        switch (index) {
            case 0:
                item1.setIcon(R.drawable.ic_tab_project_sselect);
                break;
            case 1:
                item2.setIcon(R.drawable.ic_tab_workbench_select);
                break;
            case 2:
                item3.setIcon(R.drawable.ic_tab_personal_select);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The photo request codes are passed to the personal tab. All others end at the
            // super call.
            case HDLPersonalFragment.TAKE_PHOTO:
            case HDLPersonalFragment.SELECT_PHOTO:
                // Goes to the instance initFragment kept, which after recreation is the one the
                // manager restored.
                hdlPersonalFragment.setPhotoDataForResult(requestCode, resultCode, data);
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 给权限结果添加回调，让 activity 下面的所有 Fragment 都可以收到
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Forwards the result to every non-null fragment in the manager, hidden tabs included.
        if (fragmentList == null) {
            return;
        }
        for (Fragment fragment : fragmentList) {
            if (fragment == null) {
                continue;
            }
            // 手动回调 Fragment 中的 onRequestPermissionsResult 方法
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets initFragment reselect the same tab after the activity is recreated.
        outState.putInt(CURRENT_FRAGMENT, currentIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
