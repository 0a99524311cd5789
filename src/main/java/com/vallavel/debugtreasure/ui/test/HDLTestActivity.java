/*
 * Runs a debug screen that lists labelled test actions in a RecyclerView and, when a row is
 * tapped, writes its label to a state TextView and fires the matching platform SDK call, whose
 * callback writes JSON or an error string into a response TextView. Some actions share state
 * across taps: the head-icon key saved by the user-info call feeds the head-image lookup, the
 * `isOn` flag is flipped by both the dialog and mini-program actions, and the OTA actions chain
 * fetches through stored lists and pending flags. Opening a mini-program registers this activity
 * as the event listener, and `onDestroy` removes it.
 */
package com.vallavel.debugtreasure.ui.test;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.config.HDLConfig;
import com.vallavel.debugtreasure.databinding.ActivityHdlTestBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.manager.HDLUniMPSDKManager;
import com.vallavel.debugtreasure.utils.DialogUtils;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.debugtreasure.widget.dialog.DialogBuilder;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IDefaultStrCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.device.HDLLinkPMDevice;
import com.vallavel.linkpm.sdk.device.bean.DeviceOidInfoBean;
import com.vallavel.linkpm.sdk.ota.HDLLinkPMOta;
import com.vallavel.linkpm.sdk.ota.bean.CloudDeviceFirmwaresBean;
import com.vallavel.linkpm.sdk.ota.bean.CloudGatewayDriversBean;
import com.vallavel.linkpm.sdk.ota.bean.DeviceFirmwareBean;
import com.vallavel.linkpm.sdk.ota.bean.GatewayDriverBean;
import com.vallavel.linkpm.sdk.project.HDLLinkPMProject;
import com.vallavel.linkpm.sdk.project.bean.EmployeeInfoBean;
import com.vallavel.linkpm.sdk.project.bean.HousePageRequestBean;
import com.vallavel.linkpm.sdk.project.bean.NewProjectRequestBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectHouseListBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoListBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectLocationBean;
import com.vallavel.linkpm.sdk.project.callback.IEmployeeInfoCallBack;
import com.vallavel.linkpm.sdk.project.callback.IProjectHouseListCallBack;
import com.vallavel.linkpm.sdk.project.callback.IProjectInfoListCallBack;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.linkpm.sdk.user.bean.HDLMemberInfoBean;
import com.vallavel.linkpm.sdk.user.bean.NewVersionBean;
import com.vallavel.linkpm.sdk.user.callback.IMemberInfoBack;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.DCUniMPJSCallback;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于接口调试
 */
public class HDLTestActivity extends BaseActivity implements HDLUniMPSDKManager.IOnOtherUniMPEventCallBack {

    private static final String TAG = "HDLTestActivity";
    private ActivityHdlTestBinding viewBinding;
    /**
     * Row order here is the contract for `onItemlick`: the switch dispatches on the adapter
     * position, so adding, removing or reordering a label shifts every action after it.
     */
    private List<TestItemBean> beans = new ArrayList<>();
    private TestItemAdapter mTestItemAdapter;
    /**
     * Shared toggle, starting true, flipped by both `showConfirmDialog` and `openUniMPWgt`, so
     * tapping one of those actions changes what the other does next.
     */
    Boolean isOn  = true;
    @Override
    public Object getContentView() {
        // Stores the binding in `viewBinding`, which every view-touching method in this class
        // dereferences, so nothing that uses it may run before this inflation.
        viewBinding = ActivityHdlTestBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // The top bar and the list are both built from `viewBinding`, which `getContentView` has
        // already filled.
        initTopBarView();
        initView();
    }

    /**
     * The listener being dropped here is this activity, which `openUniMPWgt` passes to
     * `openUniMP`.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消监听小程序消息
        HDLUniMPSDKManager.getInstance().checkRemoveOtherUniMPEventCallBack(this);
    }

    private void initTopBarView() {
        viewBinding.topBarView.topTitleTv.setText("测试");
        viewBinding.topBarView.topBackBtn.setOnClickListener(v -> finish());
        setViewVisible(viewBinding.topBarView.topMoreBtn);
        // The more button on the top bar is shown and wired to log the current user out; the
        // argument 0 is passed as is.
        viewBinding.topBarView.topMoreBtn.setOnClickListener(v -> HDLLinkPMUser.getInstance().logout(0));
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Builds the action list; each label's index must match its case in `onItemlick`, e.g.
        // index 12 opens `LinkAndZigbeeActivity`.
        viewBinding.testFunctionRv.setLayoutManager(new LinearLayoutManager(this));
        beans.add(new TestItemBean("获取用户信息"));
        beans.add(new TestItemBean("修改用户信息"));
        beans.add(new TestItemBean("获取用户头像"));
        beans.add(new TestItemBean("上传头像"));
        beans.add(new TestItemBean("showConfirmDialog"));
        beans.add(new TestItemBean("获取员工列表"));
        beans.add(new TestItemBean("获取项目列表"));
        beans.add(new TestItemBean("获取指定项目住宅列表"));
        beans.add(new TestItemBean("APP版本检测更新"));
        beans.add(new TestItemBean("小程序版本检测更新"));
        beans.add(new TestItemBean("打开小程序wgt"));
        beans.add(new TestItemBean("新建项目"));
        beans.add(new TestItemBean("LinkAndZigbeeActivity"));
        beans.add(new TestItemBean("ToastUtils演示"));
        beans.add(new TestItemBean("获取Link网关获取云端上Oid列表"));
        beans.add(new TestItemBean("获取Link网关驱动列表获取"));
        beans.add(new TestItemBean("获取Link网关云端的驱动分页列表"));
        beans.add(new TestItemBean("Link网关驱动升级OTA命令下发"));
        beans.add(new TestItemBean("获取设备固件列表获取"));
        beans.add(new TestItemBean("获取存储在云端的固件分页列表"));
        beans.add(new TestItemBean("Link设备固件升级OTA命令下发"));
        mTestItemAdapter = new TestItemAdapter(beans);
        viewBinding.testFunctionRv.setAdapter(mTestItemAdapter);
        // The adapter reports the tapped row's position `i`, which is forwarded unchanged as the
        // switch key.
        mTestItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                onItemlick(i);
            }
        });
    }


    /**
     * 设置当前请求状态
     *
     * @param state 当前请求名称
     */
    private void setCurrentState(String state) {
        viewBinding.testStateTv.setText(state);
    }

    /**
     * 请求之后的返回
     *
     * @param responseStr 返回字符串
     */
    private void setResponseStr(String responseStr) {
        viewBinding.testResponseTv.setText(responseStr);
    }

    /**
     * item点击事件
     */
    private void onItemlick(int position) {
        // Shows the tapped label first, so the state line names the action even while its
        // asynchronous request is still pending. Positions with no case, which cannot occur with
        // the 21 rows added in `initView`, would only set the label.
        setCurrentState(beans.get(position).getName());
        switch (position) {
            case 0:
                getMemberInfo();
                break;
            case 1:
                updateMemberInfo();
                break;
            case 2:
                getUserHeadImage();
                break;
            case 3:
                uploadHeadImage();
                break;
            case 4:
                showConfirmDialog();
                break;
            case 5:
                getDebuggerList();
                break;
            case 6:
                getProjectList();
                break;
            case 7:
                getProjectHouseList();
                break;
            case 8:
                checkAppVersion();
                break;
            case 9:
                checkWgtVersion();
                break;
            case 10:
                openUniMPWgt();
                break;
            case 11:
                newDebugProject();
                break;
            case 12:
                startActivity(LinkAndZigbeeActivity.class);
                break;
            case 13:
                showIconToast();
                break;
            case 14:
                getOIdList();
                break;
            case 15:
                getGatewayDrivers();
                break;
            case 16:
                getCloudGatewayDrivers();
                break;
            case 17:
                // Positions 17 and 20 invoke the upgrade calls with three empty strings, so their
                // result depends only on how the SDK answers such a request.
                upgradeGatewayDriver("", "", "");
                break;
            case 18:
                getDeviceFirmwares();
                break;
            case 19:
                getCloudDeviceFirmwares();
                break;
            case 20:
                upgradeDeviceFirmware("", "", "");
                break;
        }
    }

    /**
     * Shared failure path: formats the exception's code and message into one string, logs it at
     * error level and puts it in the response view.
     */
    void showError(HDLException e) {
        String errorMes = "获取失败：code：" + e.getCode() + " mes：" + e.getMsg();
        LogUtils.e(errorMes);
        setResponseStr(errorMes);
    }

    /**
     * 获取用户信息
     */
    void getMemberInfo() {
        showLoading();
        // Shows the loading indicator and hides it on both the success and the failure callback,
        // so it never stays up after a completed request.
        HDLLinkPMUser.getInstance().getMemberInfo(new IMemberInfoBack() {
            @Override
            public void onSuccess(HDLMemberInfoBean memberInfoBean) {
                // Saves the head-icon key for `getUserHeadImage`; until this succeeds at least
                // once the key is the empty string it was initialised with.
                memberHeadIconKey = memberInfoBean.getMemberHeadIcon();
                String s = new Gson().toJson(memberInfoBean);
                setResponseStr("获取用户信息成功：\n" + s);
                LogUtils.i("获取用户信息成功：\n" + s);
                hideLoading();
            }

            @Override
            public void onFailure(HDLException exception) {
                setResponseStr("获取用户信息失败 code:" + exception.getCode() + " mes:" + exception.getMsg());
                hideLoading();
            }
        });
    }

    /**
     * 修改用户信息
     */
    void updateMemberInfo() {
        // Sends a partial update holding only `memberName`; no loading indicator is shown for this
        // request.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberName", "LE");
        HDLLinkPMUser.getInstance().updateMemberInfo(jsonObject, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                setResponseStr("修改成功");
                LogUtils.i("修改成功");
            }

            @Override
            public void onFailure(HDLException exception) {
                setResponseStr("修改失败 code:" + exception.getCode() + " mes:" + exception.getMsg());
                LogUtils.e("请求失败code:" + exception.getCode() + " mes:" + exception.getMsg());
            }
        });
    }

    /**
     * 加载图片
     *
     * @param url 网络图片路径
     */
    void loadImage(String url) {
        // `Glide.with(this)` ties the image load to this activity's lifecycle, and the result
        // lands in `testUrlImageIv`.
        Glide.with(this).load(url).into(viewBinding.testUrlImageIv);
    }

    /**
     * 用户头像key
     */
    String memberHeadIconKey = "";

    /**
     * 获取头像地址
     */
    void getUserHeadImage() {
        HDLLinkPMUser user = HDLLinkPMUser.getInstance();
        // Looks up a URL for whatever key `getMemberInfo` last stored, so tapping "获取用户信息" first
        // is what gives this call a real key.
        user.getHeadImageUrl(memberHeadIconKey, new IDefaultStrCallBack() {
            @Override
            public void onSuccess(String url) {
                setResponseStr("获取成功：" + url);
                // An empty or null URL is still shown as text but is not handed to Glide.
                if (!TextUtils.isEmpty(url)) {
                    loadImage(url);
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                // Failures are only logged, so the response view keeps its previous text, which is
                // usually the prior action's result.
                LogUtils.e("请求失败code:" + exception.getCode() + " mes:" + exception.getMsg());
            }
        });
    }

    private byte[] BitmapToBytes(Bitmap bitmap) {
        // PNG is lossless, so the quality value 100 is ignored by `compress`; the resulting bytes
        // are what `uploadHeadImage` sends.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        /* 这里的第一个参数可以按照我们的实际需求来进行处理，可以是CompressFormat.PNG、CompressFormat.JPEG、CompressFormat.WEBP */
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        return bytes;
    }

    /* 将字节数组转换成Bitmap */
    private Bitmap BytesToBitmap(byte[] bytes) {
        // `decodeByteArray` returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 测试上传头像
     */
    private void uploadHeadImage() {
        // The loading indicator spans two requests: upload, then the profile update in
        // `updateUserHeadImageInfo`. It is hidden only when the second finishes or when the upload
        // fails.
        showLoading();
        // Uses the bundled `ic_logo` drawable as the test image, decoded to a Bitmap and then
        // PNG-encoded by `BitmapToBytes`.
        Bitmap bmap = BitmapFactory.decodeResource(this.getResources(),R.drawable.ic_logo);

        HDLLinkPMUser.getInstance().uploadUserHeadImage(HDLLinkPMUser.getInstance().getUser().getUserId(), BitmapToBytes(bmap), new IDefaultStrCallBack() {
            @Override
            public void onSuccess(String imageKey) {
                setResponseStr("上传成功：imageKey：" + imageKey);
                // The upload alone only returns a key; writing that key into `memberHeadIcon` is
                // what links the new image to the user's profile.
                updateUserHeadImageInfo(imageKey);
            }

            @Override
            public void onFailure(HDLException exception) {
                hideLoading();
                showError(exception);
            }
        });
    }

    /**
     * Second step of the head-image upload; it writes the returned key into the profile and closes
     * the loading indicator that `uploadHeadImage` opened.
     */
    private void updateUserHeadImageInfo(String imageKey) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberHeadIcon", imageKey);
        HDLLinkPMUser.getInstance().updateMemberInfo(jsonObject, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                setResponseStr("头像信息修改成功：" + imageKey);
                hideLoading();
            }

            @Override
            public void onFailure(HDLException exception) {
                hideLoading();
                showError(exception);
            }
        });
    }

    private void ttt() {
        String s = "";
        Gson gson = new Gson();

        WeakHashMap<String, Object> action = gson.fromJson(s, new TypeToken<WeakHashMap<String, Object>>() {
        }.getType());
    }
    private void showConfirmDialog() {
        // Flips before testing, so with the initial true the first tap shows `showAlterDialog`,
        // the second `showConfirmDialog`, and so on alternately, unless `openUniMPWgt` has flipped
        // the flag in between.
        isOn = !isOn;
        if(isOn){
            DialogUtils.showConfirmDialog(this, "温馨提示", "测试弹窗", new DialogBuilder.OnDialogClickListener() {
                @Override
                public void onCancelClick() {
                    ToastUtils.showToast("取消");
                }

                @Override
                public void onConfirmClick() {
                    ToastUtils.showToast("确认");
                }
            });

        }else {
            DialogUtils.showAlterDialog(this, "温馨提示", "测试弹窗", new DialogBuilder.OnDialogClickListener() {
                @Override
                public void onCancelClick() {
                    ToastUtils.showToast("取消");
                }

                @Override
                public void onConfirmClick() {
                    ToastUtils.showToast("确认");
                }
            });

        }
    }

    /**
     * 获取调试人员列表
     */
    private void getDebuggerList() {
        showLoading();
        // Requests the employee list for the logged-in user's company id, passing an empty string
        // as the second argument, and prints the list as JSON.
        HDLLinkPMProject.getInstance().getDebuggerList(HDLLinkPMUser.getInstance().getUser().getCompanyId(), "", new IEmployeeInfoCallBack() {
            @Override
            public void onSuccess(List<EmployeeInfoBean> employeeInfoBeans) {
                hideLoading();
                String json = new Gson().toJson(employeeInfoBeans);
                setResponseStr("获取调试人员列表：" + json);
            }

            @Override
            public void onFailure(HDLException exception) {
                hideLoading();
                showError(exception);
            }
        });
    }

    /**
     * 获取项目列表
     */
    private void getProjectList() {
        showLoading();
        ArrayList<String> versionList = new ArrayList<>();
        // Sends an empty version list together with the values 1 and 100, and prints the whole
        // result bean as JSON.
        HDLLinkPMProject.getInstance().getProjectList(versionList, 1, 100, new IProjectInfoListCallBack() {
            @Override
            public void onSuccess(ProjectInfoListBean projectInfoBeans) {
                hideLoading();
                String json = new Gson().toJson(projectInfoBeans);
                setResponseStr("获取项目列表成功：" + json);
                LogUtils.i("项目列表" + json);
            }

            @Override
            public void onFailure(HDLException exception) {
                hideLoading();
                showError(exception);
            }
        });
    }

    /**
     * 获取项目下面的住宅列表
     */
    private void getProjectHouseList() {
        showLoading();
        HousePageRequestBean requestBean = new HousePageRequestBean();
        // The community code is a fixed literal, and the current user's id is used as the debug
        // user id.
        requestBean.setCommunityCode("BURAMKON");
        requestBean.setDebugUserId(HDLLinkPMUser.getInstance().getUser().getUserId());
        HDLLinkPMProject.getInstance().getProjecHouseList(requestBean, new IProjectHouseListCallBack() {
            @Override
            public void onSuccess(ProjectHouseListBean projectHouseListBean) {
                hideLoading();
                String json = new Gson().toJson(projectHouseListBean);
                setResponseStr("获取项目住宅列表成功：" + json);
                LogUtils.i("住宅列表\n" + json);
            }

            @Override
            public void onFailure(HDLException exception) {
                hideLoading();
                showError(exception);
            }
        });
    }

    /**
     * app版本检测更新
     */
    private void checkAppVersion() {
        showLoading();
        // Sends the host app's version name from `HDLConfig` with a fixed app id string.
        HDLLinkPMUser.getInstance().checkAppVersion("YOUR_APP_ID", HDLConfig.getVersionName(), new IResponseCallBack<NewVersionBean>() {
            @Override
            public void onSuccess(NewVersionBean newVersionBean) {
                hideLoading();
                // A null bean on success is treated as no newer version being available.
                if (newVersionBean == null) {
                    setResponseStr("已经是最新版本");
                } else {
                    String appCode = newVersionBean.getAppCode();
                    // The update description arrives as a JSON string and is parsed into
                    // `UpdateDescriptionBean`; when parsing yields null, only `appCode` is shown
                    // without the Chinese text.
                    NewVersionBean.UpdateDescriptionBean descriptionBean = HDLGsonUtils.fromJson(newVersionBean.getUpdateDescription(), new TypeToken<NewVersionBean.UpdateDescriptionBean>() {
                    }.getType());
                    if (descriptionBean != null) {
                        appCode += descriptionBean.getChinese();
                    }
                    setResponseStr("发现新版本：" + appCode);
                    LogUtils.i("发现新版本\n" + appCode);
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                hideLoading();
                showError(exception);
            }
        });
    }

    /**
     * 小程序版本更新
     */
    private void checkWgtVersion() {
        DCUniMPSDK dcUniMPSDK = DCUniMPSDK.getInstance();
        // Reads the installed mini-program's version info from the local DCUniMP SDK; its "name"
        // field is the version reported to the server.
        JSONObject json = dcUniMPSDK.getAppVersionInfo("__UNI__F86DFCD");
        String versionName = "";
        try {
            versionName = json.getString("name");
        } catch (JSONException e) {
            // If "name" is missing, `versionName` stays empty and the check request is still sent.
            e.printStackTrace();
        }
        showLoading();
        HDLLinkPMUser.getInstance().checkWgtVersion("YOUR_APP_ID", versionName, new IResponseCallBack<NewVersionBean>() {
            @Override
            public void onSuccess(NewVersionBean newVersionBean) {
                hideLoading();
                if (newVersionBean == null) {
                    setResponseStr("已经是最新版本");
                } else {
                    // Compares the host app's version, not the mini-program's, against the
                    // server's `limitGt` minimum. A blank `limitGt` skips the gate even though
                    // `checkIfHighVersion` returns false for null. When the gate blocks, only a
                    // log line is written and the loading indicator has already been hidden above.
                    Boolean isAllow = checkIfHighVersion(HDLConfig.getVersionName(),newVersionBean.getLimitGt());
                    //是否可用更新
                    if (!TextUtils.isEmpty(newVersionBean.getLimitGt()) && !isAllow) {
                        LogUtils.e("无法升级，小程序要求最低版本为：" + newVersionBean.getLimitGt());
                        return;
                    }
                    String json = new Gson().toJson(newVersionBean);
                    setResponseStr("发现新版本：" + json);
                    LogUtils.i("发现新版本\n" + json);
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                hideLoading();
                showError(exception);
            }
        });
    }

    /**
     * 判断版本
     */
    private Boolean checkIfHighVersion(String currentVersion, String allowMixVersion) {
        // Returns whether `currentVersion` is at least `allowMixVersion`, with a null minimum
        // counting as not allowed.
        if (allowMixVersion == null) {
            return false;
        }
        String[] current = currentVersion.split("\\.");
        String[] allow = allowMixVersion.split("\\.");
        int result = 0;
        // Compares dot-separated parts left to right and stops at the first difference; a missing
        // part counts as 0. Example: "1.2.10" vs "1.2.9" gives 1 vs 1, 2 vs 2, 10 vs 9, result 1,
        // so true. "1.2" vs "1.2.0" ends equal and is also true.
        for (int i = 0; i < Math.max(current.length, allow.length) && result == 0; i++) {
            result = Integer.compare(versionPart(current, i), versionPart(allow, i));
        }
        return result>=0?true:false;
    }

    /**
     * Parses the leading digits of one trimmed part, stopping at the first non-digit, so "3b"
     * gives 3, "b3" gives 0 and an index past the end gives 0. Very long digit runs wrap around in
     * int arithmetic.
     */
    private int versionPart(String[] parts, int index) {
        int value = 0;
        if (index < parts.length) {
            for (char ch : parts[index].trim().toCharArray()) {
                if (!Character.isDigit(ch)) {
                    break;
                }
                value = value * 10 + (ch - '0');
            }
        }
        return value;
    }

    /**
     * 打开小程序
     */
    private void openUniMPWgt() {
        //需要传递的页面路径参数
        String extraData = "pages/index/index?pathKey=" + ((isOn = !isOn) ? "MPT4/R4-ZB.18" : "A528");
        // The pathKey value alternates with `isOn`: the assignment flips the flag and its new
        // value selects the literal, so starting from true the first call sends "A528". Passing
        // `this` registers the activity for the events handled in `onOtherUniMPEventReceive`.
        HDLUniMPSDKManager.getInstance().openUniMP("__UNI__F86DFCD", extraData, this);
    }

    @Override
    public void onOtherUniMPEventReceive(String uuid, String event, Object extraData, DCUniMPJSCallback callBack) {
        // Only logs the event name; the `callBack` is never invoked, so the mini-program gets no
        // reply from here.
        LogUtils.i(TAG, "onOtherUniMPEvent  event=" + event);
    }

    private void newDebugProject() {
        // Builds a new project request from the current user's company and user ids plus fixed
        // address, type, protocol and location values, then submits it through
        // `addNewHouseProject`.
        NewProjectRequestBean requestBean = new NewProjectRequestBean();
        requestBean.setAddress("示例公司");
        requestBean.setCommunityName("示例公司办公室");
        requestBean.setCompanyId(HDLLinkPMUser.getInstance().getUser().getCompanyId());
        requestBean.setDebugUserId(HDLLinkPMUser.getInstance().getUser().getUserId());
        requestBean.setProjectType("Home");
        requestBean.setProtocolType("ZIGBEE");
        ProjectLocationBean locationBean = new ProjectLocationBean();
        locationBean.setCityName("广州");
        locationBean.setCityCode("440100000000");
        locationBean.setProvinceName("广东");
        locationBean.setProvinceCode("440000000000");
        locationBean.setNationName("中国");
        locationBean.setNationCode("1");
        requestBean.setLocation(locationBean);
        //添加
        HDLLinkPMProject.getInstance().addNewHouseProject(requestBean, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                // Both callbacks hide the loading indicator and report the outcome in the response
                // view.
                hideLoading();
                setResponseStr("添加成功");
            }

            @Override
            public void onFailure(HDLException exception) {
                hideLoading();
                showError(exception);
            }
        });
    }

    /**
     * Selects which toast style `showIconToast` shows next; it runs 0..3 and wraps back to 0.
     */
    private int type = 0;

    private void showIconToast() {
        // Increments before choosing, so from the initial 0 the taps show success, failed, custom
        // icon, then plain text, and then the cycle repeats.
        type++;
        if (type > 3) {
            type = 0;
        }
        if (type == 0) {
            ToastUtils.getInstance().showMes("只有文本");
        } else if (type == 1) {
            ToastUtils.getInstance().showSuccess("成功+文本");
        } else if (type == 2) {
            ToastUtils.getInstance().showFailed("失败+文本");
        } else if (type == 3) {
            ToastUtils.getInstance().showWithIcon("自定义Icon+文本", R.drawable.ic_tab_personal);
        }

    }

    /**
     * Ota相关
     */
    private List<DeviceOidInfoBean> oidList = new ArrayList<>();
    /**
     * Results of the latest OTA fetches, kept so that a follow-up request can read the first
     * entry.
     */
    private List<GatewayDriverBean> gatewayDriverBeanList = new ArrayList<>();
    private List<DeviceFirmwareBean> deviceFirmwareBeanList = new ArrayList<>();
    /**
     * Each pending flag marks that the next stage should run when the current fetch succeeds;
     * every failure or empty-input path clears it, so a stale flag cannot fire a follow-up on a
     * later, unrelated tap.
     */
    private boolean cloudGatewayDriversPending = false;
    private boolean deviceFirmwaresPending = false;
    private boolean cloudDeviceFirmwaresPending = false;

    private void getOIdList(){
        // Fetches device oids for the current home. Besides showing them, this is the first stage
        // of the device-firmware chain started by `getDeviceFirmwares`.
        HDLLinkPMDevice.getInstance().getDeviceOidList(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), new IResponseCallBack<List<DeviceOidInfoBean>>() {
            @Override
            public void onSuccess(List<DeviceOidInfoBean> data) {
                // Empties the previous list object before the field is pointed at the newly
                // returned list.
                if (oidList != null) {
                    oidList.clear();
                }
                oidList = data;
                String json = new Gson().toJson(data);
                setResponseStr(json);
                hideLoading();
                // Continues to `requestDeviceFirmwares` only when a firmware fetch started this
                // call; a plain oid tap stops here.
                if (deviceFirmwaresPending) {
                    deviceFirmwaresPending = false;
                    requestDeviceFirmwares();
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                String json = new Gson().toJson(exception);
                setResponseStr(json);
                hideLoading();
                // Clears both device flags, because neither later stage can run once the oid fetch
                // has failed.
                deviceFirmwaresPending = false;
                cloudDeviceFirmwaresPending = false;

            }
        });
    }

    private void getGatewayDrivers(){
        // Needs a gateway belonging to the current home; with none, it returns without a request
        // or any change to the response text and clears the cloud flag.
        List<GatewayBean> gatewayList = HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList();
        if(gatewayList.size()==0){
            cloudGatewayDriversPending = false;
            return;
        }
        GatewayBean gatewayBean = null;
        // Takes the first gateway whose home id equals the current home's id; its oid is used for
        // the driver query.
        for (GatewayBean bean : gatewayList){
            String homeId = HDLHomeDataManager.getInstance().getCurrentHome().getHomeId();
            if(bean.getHomeId().equals(homeId)){
                gatewayBean = bean;
                break;
            }
        }
        if(gatewayBean==null){
            cloudGatewayDriversPending = false;
            return;
        }
        HDLLinkPMOta.getInstance().getGatewayDrivers(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), gatewayBean.getOid(), new IResponseCallBack<List<GatewayDriverBean>>() {
            @Override
            public void onSuccess(List<GatewayDriverBean> data) {
                gatewayDriverBeanList = data;
                String json = new Gson().toJson(data);
                setResponseStr(json);
                hideLoading();
                // Continues to the cloud driver query only when `getCloudGatewayDrivers` started
                // this fetch.
                if (cloudGatewayDriversPending) {
                    cloudGatewayDriversPending = false;
                    requestCloudGatewayDrivers();
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                String json = new Gson().toJson(exception);
                setResponseStr(json);
                // A failed driver fetch also cancels the pending cloud query.
                cloudGatewayDriversPending = false;
                hideLoading();

            }
        });
    }

    private void getCloudGatewayDrivers(){
        // The field is read once the fetch has returned. The cloud query runs only if the
        // list is non-empty at that moment, and it uses the first driver's code and image id.
        cloudGatewayDriversPending = true;
        getGatewayDrivers();
    }

    private void requestCloudGatewayDrivers(){
        // With no drivers from the previous stage, the chain ends silently.
        if(gatewayDriverBeanList.size()==0){
            return;
        }
        String driverCode = gatewayDriverBeanList.get(0).getDriverCode();
        String imageId = gatewayDriverBeanList.get(0).getImageId();
        HDLLinkPMOta.getInstance().getCloudGatewayDrivers(driverCode, imageId, new IResponseCallBack<CloudGatewayDriversBean>() {
            @Override
            public void onSuccess(CloudGatewayDriversBean data) {
                String json = new Gson().toJson(data);
                setResponseStr(json);
                hideLoading();
            }

            @Override
            public void onFailure(HDLException exception) {
                String json = new Gson().toJson(exception);
                setResponseStr(json);
                hideLoading();

            }
        });
    }

    private void upgradeGatewayDriver(String driverCode,String downloadUrl,String url){
        // Shows only "true" or "false"; the exception's code and message are not displayed.
        HDLLinkPMOta.getInstance().upgradeGatewayDriver(driverCode, downloadUrl, url, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                setResponseStr("true");
            }

            @Override
            public void onFailure(HDLException exception) {
                setResponseStr("false");
            }
        });
    }

    private void getDeviceFirmwares(){
        // As with the gateway drivers, oidList is checked once the fetch has returned. Only the
        // first entry's device oid id is used.
        deviceFirmwaresPending = true;
        getOIdList();
    }

    private void requestDeviceFirmwares(){
        // A null or empty oid list ends the chain here and also cancels a pending cloud firmware
        // query.
        if(oidList == null || oidList.size()==0){
            cloudDeviceFirmwaresPending = false;
            return;
        }
        String deviceOidId = oidList.get(0).getDeviceOidId();
        HDLLinkPMOta.getInstance().getDeviceFirmwares(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), deviceOidId, new IResponseCallBack<List<DeviceFirmwareBean>>() {
            @Override
            public void onSuccess(List<DeviceFirmwareBean> data) {
                deviceFirmwareBeanList = data;
                String json = new Gson().toJson(data);
                setResponseStr(json);
                hideLoading();
                // Continues to the cloud firmware query only when `getCloudDeviceFirmwares`
                // started this chain.
                if (cloudDeviceFirmwaresPending) {
                    cloudDeviceFirmwaresPending = false;
                    requestCloudDeviceFirmwares();
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                String json = new Gson().toJson(exception);
                setResponseStr(json);
                // Failure cancels the pending cloud firmware stage.
                cloudDeviceFirmwaresPending = false;
                hideLoading();
            }
        });
    }

    private void getCloudDeviceFirmwares(){
        // Proceeds only when deviceFirmwareBeanList is non-empty once the fetch has returned, then
        // queries by the first firmware's device model and image id.
        cloudDeviceFirmwaresPending = true;
        // This sets the last of three stages: `getDeviceFirmwares` raises its own flag and calls
        // `getOIdList`, so the oid fetch, the device firmware fetch and this cloud query run
        // strictly in sequence, each after the previous one succeeds.
        getDeviceFirmwares();
    }

    private void requestCloudDeviceFirmwares(){
        // An empty firmware list from the previous stage ends the chain without a request.
        if(deviceFirmwareBeanList.size()==0){
            return;
        }
        String deviceModel = deviceFirmwareBeanList.get(0).getDeviceModel();
        String imageId = deviceFirmwareBeanList.get(0).getImageId();
        HDLLinkPMOta.getInstance().getCloudDeviceFirmwares(deviceModel, imageId, new IResponseCallBack<List<CloudDeviceFirmwaresBean>>() {
            @Override
            public void onSuccess(List<CloudDeviceFirmwaresBean> data) {
                String json = new Gson().toJson(data);
                setResponseStr(json);
                hideLoading();
            }

            @Override
            public void onFailure(HDLException exception) {
                String json = new Gson().toJson(exception);
                setResponseStr(json);
                hideLoading();
            }
        });
    }

    private void upgradeDeviceFirmware(String deviceModel,String downloadUrl,String oldVersion){
        // As with the gateway upgrade, only "true" or "false" reaches the response view.
        HDLLinkPMOta.getInstance().upgradeDeviceFirmware(deviceModel, downloadUrl, oldVersion, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                setResponseStr("true");
            }

            @Override
            public void onFailure(HDLException exception) {
                setResponseStr("false");
            }
        });
    }
}
