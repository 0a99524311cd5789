/*
 * Holds the signed-in user's session as one shared instance: the login flag, the access and
 * refresh tokens, the user and home region URLs, and a cached user record. Each of these is
 * mirrored into the local store through HDLSDKSPUtils, so getInstance can restore them on first
 * use. The login methods pass through to HDLPMUserController and, on success, write the session
 * via loginSuccess before the caller's callback runs; regionByAccount likewise stores the region
 * URL before forwarding. logout clears the stored session and then notifies the registered
 * IOnReloginListener, while most other public methods forward their arguments to the controller
 * unchanged.
 */
package com.vallavel.linkpm.sdk.user;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IDefaultStrCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLErrorCode;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.user.bean.HDLLoginBean;
import com.vallavel.linkpm.sdk.user.bean.HDLUserInfoBean;
import com.vallavel.linkpm.sdk.user.bean.HDLUserRegionBean;
import com.vallavel.linkpm.sdk.user.bean.ImageSubmitInfo;
import com.vallavel.linkpm.sdk.user.bean.MqttInfo;
import com.vallavel.linkpm.sdk.user.bean.NewVersionBean;
import com.vallavel.linkpm.sdk.user.callback.ILoginCallBack;
import com.vallavel.linkpm.sdk.user.callback.IMemberInfoBack;
import com.vallavel.linkpm.sdk.user.callback.IOnReloginListener;
import com.vallavel.linkpm.sdk.user.callback.IRegionByAccountCallBack;
import com.vallavel.linkpm.sdk.user.controller.HDLPMUserController;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;
import com.vallavel.linkpm.sdk.utils.HDLSDKLog;
import com.vallavel.linkpm.sdk.utils.HDLSDKSPUtils;

import java.io.File;
import java.lang.reflect.Type;

/**
 * 功    能：用户类操作类
 */
public class HDLLinkPMUser {
    private final static String TAG = "HDLLinkPMUser";
    /**
     * Declared volatile so that a reference set by one thread is visible to the others in
     * getInstance's unlocked null test.
     */
    private volatile static HDLLinkPMUser instance;
    /**
     * Only one listener is held; setOnReloginListener replaces any earlier one, and null is
     * allowed because notificationRelogin checks for it.
     */
    private IOnReloginListener mOnReloginListener;

    //是否登录
    private boolean isLogin = false;
    /**
     * 用户信息
     */
    private HDLUserInfoBean mUser;
    /**
     * 用户token
     */
    private String accessToken;

    /**
     * refreshToken
     */
    private String refreshToken;
    /**
     * 用户区域域名
     */
    private String userRegionUrl;

    /**
     * 家的区域域名
     */
    private String homeRegionUrl;

    /**
     * These are keys in the local store. loadData reads all of them except the push id key, which
     * only saveHDLJpushId and getHDLJpushId use.
     */
    private static final String HDLLINK_PUSHID_KEY = "hdllink_jpush_id";
    private static final String HDLLINK_ISLOGIN_KEY = "hdllink_islogin";
    private static final String HDLLINK_ACCESSTOKEN_KEY = "hdllink_access_token";
    private static final String HDLLINK_REFRESHTOKEN_KEY = "hdllink_refresh_token";
    private static final String HDLLINK_USERURL_KEY= "hdllink_user_url";
    private static final String HDLLINK_HOMEURL_KEY= "hdllink_home_url";
    private static final String HDLLINK_USER_KEY = "hdllink_user";

    /**
     * Creation is double-checked under the class lock, and loadData runs only when the instance is
     * first created, so the stored session is read into the fields once.
     */
    public static HDLLinkPMUser getInstance() {
        if (instance == null) {
            synchronized (HDLLinkPMUser.class) {
                if (instance == null) {
                    instance = new HDLLinkPMUser();
                    instance.loadData();
                }
            }
        }
        return instance;
    }

    /**
     * 加载本地数据
     */
    private void loadData() {
        isLogin = HDLSDKSPUtils.getBoolean(HDLLINK_ISLOGIN_KEY);
        accessToken = HDLSDKSPUtils.getString(HDLLINK_ACCESSTOKEN_KEY);
        refreshToken = HDLSDKSPUtils.getString(HDLLINK_REFRESHTOKEN_KEY);
        userRegionUrl = HDLSDKSPUtils.getString(HDLLINK_USERURL_KEY);
        homeRegionUrl = HDLSDKSPUtils.getString(HDLLINK_HOMEURL_KEY);
        String json = HDLSDKSPUtils.getString(HDLLINK_USER_KEY);
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken captures HDLUserInfoBean's type for the generic fromJson call.
            Type type = new TypeToken<HDLUserInfoBean>() {
            }.getType();
            mUser = HDLGsonUtils.fromJson(json, type);
            // If a saved user JSON exists but cannot be turned into a bean, the stored login flag
            // is also forced to false, so an unreadable user record ends the restored login.
            if (mUser == null) {
                saveLogin(false);
            }
        }
    }

    /**
     * 保存用户登录信息
     *
     * @param mUser
     */
    private void saveHDLUserBean(HDLUserInfoBean mUser) {
        // The whole bean is written as JSON under one key, and loadData reverses this. removeAll
        // passes an empty bean, so after logout the stored value is that serialized empty bean
        // rather than being removed.
        String json = HDLGsonUtils.toJson(mUser);
        HDLSDKSPUtils.put(HDLLINK_USER_KEY, json);
    }

    public void saveHDLJpushId(String jPushId) {
        HDLSDKSPUtils.put(HDLLINK_PUSHID_KEY, jPushId);
    }

    public String getHDLJpushId() {
        return HDLSDKSPUtils.getString(HDLLINK_PUSHID_KEY);
    }

    /**
     * Persists the flag and updates the in-memory isLogin field.
     */
    private void saveLogin(Boolean isLogin) {
        // The Boolean parameter is unboxed into the boolean field here, so passing null would
        // throw a NullPointerException before anything is stored.
        this.isLogin = isLogin;
        HDLSDKSPUtils.put(HDLLINK_ISLOGIN_KEY,isLogin);
    }

    /**
     * 登录成功后数据保存
     *
     * @param hdlLoginBean
     */
    private void loginSuccess(HDLLoginBean hdlLoginBean) {
        saveLogin(true);
        // The header prefix is joined directly to the token with no separator. For example, prefix
        // "P " and token "abc" store "P abc", and getAccessToken then returns that combined
        // string. Because the login bean's getters turn null into "", a missing prefix leaves just
        // the token.
        saveAccessToken(hdlLoginBean.getHeaderPrefix() + hdlLoginBean.getAccessToken());//保存用户token
        saveRefreshToken(hdlLoginBean.getRefreshToken());//保存刷新token
        // The user record is rebuilt from the login response, replacing any earlier one, and is
        // saved so that loadData can restore it later.
        mUser = new HDLUserInfoBean(hdlLoginBean);
        saveHDLUserBean(mUser);//保存用户基本信息
    }

    /**
     * Each save method keeps the field and its stored copy in step; removeAll calls these with ""
     * to clear both.
     */
    private void saveAccessToken(String accessToken) {
        this.accessToken = accessToken;
        HDLSDKSPUtils.put(HDLLINK_ACCESSTOKEN_KEY, accessToken);
    }
    private void saveRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        HDLSDKSPUtils.put(HDLLINK_REFRESHTOKEN_KEY, refreshToken);
    }

    /**
     * 更新token
     *
     * @param hdlLoginBean
     */
    public void updateRefreshToken(HDLLoginBean hdlLoginBean) {
        // A null bean leaves all state untouched. Unlike loginSuccess, this path changes only the
        // flag and the tokens; mUser and the stored user record stay as they are.
        if (hdlLoginBean == null) {
            return;
        }
        saveLogin(true);
        saveAccessToken(hdlLoginBean.getHeaderPrefix() + hdlLoginBean.getAccessToken());//保存用户token
        saveRefreshToken(hdlLoginBean.getRefreshToken());//保存刷新token
    }

    /**
     * 清理本地数据
     */
    private void removeAll() {
        // This clears the login flag, both tokens and the user record. The user and home region
        // URLs and the push id are kept.
        saveLogin(false);
        saveAccessToken("");
        saveRefreshToken("");
        saveHDLUserBean(new HDLUserInfoBean());
    }

    /**
     * token失效后重新登录
     */
    private void notificationRelogin(int type) {
        // With no listener registered, logout still clears the data but notifies nobody.
        if (mOnReloginListener != null) {
            mOnReloginListener.onReLogin(type);
        }
    }

    /**
     * 注销登录
     */
    public void logout(int type) {
        // Clearing runs before the listener call, so a listener that reads isLogin or
        // getAccessToken sees false and "". The type value is passed to the listener unchanged.
        removeAll();
        notificationRelogin(type);
    }

    /**
     * 通过账号获取Region
     *
     * @param account  用户账号
     * @param callBack 回调
     */
    public void regionByAccount(String account, final IRegionByAccountCallBack callBack) {
        // The caller's callback is wrapped. On success with non-null data, the region URL is
        // stored through setUserRegionUrl first, so later getUserRegionUrl and getHomeRegionUrl
        // calls see it, and then the data is forwarded. Null data is turned into a failure with
        // HDL_DATA_PARSING_ERROR. The caller's callback may be null.
        HDLPMUserController.getInstance().regionByAccount(account, new IRegionByAccountCallBack() {
            @Override
            public void onSuccess(HDLUserRegionBean data) {
                if (data != null) {
                    setUserRegionUrl(data.getRegionUrl());
                    if (callBack != null) {
                        callBack.onSuccess(data);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onFailure(HDLException.getErrorWithCode(HDLErrorCode.HDL_DATA_PARSING_ERROR));
                    }
                }
            }

            @Override
            public void onFailure(HDLException error) {
                if (callBack != null) {
                    callBack.onFailure(error);
                }
            }
        });
    }

    /**
     * 通过邮箱/手机号码登录
     *
     * @param account           用户账号
     * @param passwordEncryptor 加密后的密码
     * @param callBack          回调
     */
    public void loginByPassword(String account, String passwordEncryptor, final ILoginCallBack callBack) {
        // The session is saved through loginSuccess before the caller's onSuccess runs, so the
        // caller can already read getAccessToken and getUser inside its callback. Failures are
        // forwarded without touching any stored state.
        HDLPMUserController.getInstance().loginByPassword(account, passwordEncryptor, new ILoginCallBack() {
            @Override
            public void onSuccess(HDLLoginBean data) {
                //保存参数
                loginSuccess(data);
                //回调
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onFailure(HDLException error) {
                if (callBack != null) {
                    callBack.onFailure(error);
                }
            }
        });
    }

    /**
     * 通过邮箱/手机号码获取验证码后登录
     *
     * @param account  用户账号
     * @param code     验证码
     * @param callBack 回调
     */
    public void loginByCode(String account, String code, final ILoginCallBack callBack) {
        // This follows the same flow as loginByPassword; only the controller method and the
        // credential it sends differ.
        HDLPMUserController.getInstance().loginByCode(account, code, new ILoginCallBack() {
            @Override
            public void onSuccess(HDLLoginBean data) {
                //保存参数
                loginSuccess(data);
                //回调
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onFailure(HDLException error) {
                if (callBack != null) {
                    callBack.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param type       获取验证码类型，@HDLVerifyCodeType
     * @param account    手机或邮箱
     * @param isRegister 是否注册调用
     * @param areaCode   国家码
     * @param callBack   回调
     */
    public void verificationCodeSend(int type, String account, Boolean isRegister, String areaCode, String language, IDefaultCallBack callBack) {
        // The callback goes straight to the controller, so no session field here is read or
        // changed by this call.
        HDLPMUserController.getInstance().verificationCodeSend(type, account, isRegister, areaCode, language, callBack);
    }

    /**
     * 获取验证码修改密码,如果未传递MemberPhone,MemberEmail则用当前登录账号的账号
     *
     * @param verifyCode         验证码
     * @param newPasswordEncrept 新密码
     * @param isPhone            验证码是否是手机
     * @param callBack           回调
     */
    public void forgetPassword(String verifyCode, String newPasswordEncrept, String loginName, Boolean isPhone, IDefaultCallBack callBack) {
        // This is forwarded as is; whether an empty loginName falls back to the current account is
        // decided by the controller.
        HDLPMUserController.getInstance().forgetPassword(verifyCode, newPasswordEncrept, loginName, isPhone, callBack);
    }

    /**
     * 更新程序锁密码
     *
     * @param oldPasswordEncrept     旧密码
     * @param confirmPasswordEncrept 新密码
     * @param callBack               回调
     */
    public void updateProgramPassword(String oldPasswordEncrept, String newPasswordEncrept, String confirmPasswordEncrept, IDefaultCallBack callBack) {
        HDLPMUserController.getInstance().updateProgramPassword(oldPasswordEncrept, newPasswordEncrept, confirmPasswordEncrept, callBack);
    }

    /**
     * 获取个人信息
     *
     * @param callBack 回调
     */
    public void getMemberInfo(IMemberInfoBack callBack) {
        HDLPMUserController.getInstance().getMemberInfo(callBack);
    }

    /**
     * 更新个人信息
     *
     * @param uploadData 请求体
     * @param callBack   回调
     */
    public void updateMemberInfo(JsonObject uploadData, IDefaultCallBack callBack) {
        HDLPMUserController.getInstance().updateMemberInfo(uploadData, callBack);
    }

    /**
     * 获取用户头像
     *
     * @param accountID 用户ID
     * @param callBack  回调
     */
    public void getHeadImageUrl(String accountID, IDefaultStrCallBack callBack) {
        HDLPMUserController.getInstance().getHeadImageUrl(accountID, callBack);
    }

    /**
     * 上传用户头像
     *
     * @param accountID   用户ID
     * @param imageStream 图片流
     * @param callBack    回调
     */
    public void uploadUserHeadImage(String accountID, byte[] imageStream, IDefaultStrCallBack callBack) {
        HDLPMUserController.getInstance().uploadUserHeadImage(accountID, imageStream, callBack);
    }

    /**
     * 上传用户头像
     *
     * @param imgFile  图片文件
     * @param callBack 回调
     */
    public void uploadUserHeadImage(File imgFile, IResponseCallBack<ImageSubmitInfo> callBack) {
        HDLPMUserController.getInstance().uplfadUserHeadImage(imgFile, callBack);
    }

    /**
     * 获取APP新版本
     *
     * @param callBack    回调
     */
    public void checkAppVersion(String tenantId, String versionCode, IResponseCallBack<NewVersionBean> callBack) {
        // Both version checks use the same controller call. The only difference is the fixed third
        // argument: "Android" here and "wgt" in checkWgtVersion.
        HDLPMUserController.getInstance().checkAppVersion(tenantId, versionCode,"Android", callBack);
    }

    /**
     * 获取wgt新版本
     *
     * @param callBack    回调
     */
    public void checkWgtVersion(String tenantId, String versionCode, IResponseCallBack<NewVersionBean> callBack) {
        HDLPMUserController.getInstance().checkAppVersion(tenantId, versionCode,"wgt", callBack);
    }
    /**
     * 获取服务器推送信息
     *
     * @param accountID   用户ID
     * @param callBack    回调
     */
    public void getMqttInfo(String accountID,String token,String userId, IResponseCallBack<MqttInfo> callBack) {
        HDLPMUserController.getInstance().getMqttInfo(accountID,token,userId,callBack);
    }

    /**
     * 获取用户区域，
     * 注册，登录时根据邮箱获取存储，
     * 其他接口调用时用此属性
     *
     * @return 用户所在区域domain
     */
    public String getUserRegionUrl() {
        // A null or empty value only logs an error and is still returned, so callers must handle
        // null or "".
        if (TextUtils.isEmpty(userRegionUrl)) {
            HDLSDKLog.e(TAG, "userRegionUrl null ");
        }
        return userRegionUrl;
    }

    /**
     * 设置用户区域，
     * 注册，登录时根据邮箱获取存储，
     *
     * @param userRegionUrl
     */
    public void setUserRegionUrl(String userRegionUrl) {
        this.userRegionUrl = userRegionUrl;
        HDLSDKSPUtils.put(HDLLINK_USERURL_KEY, userRegionUrl);
    }

    //region get&set
    public boolean isLogin() {
        return isLogin;
    }
    public HDLUserInfoBean getUser() {
        return mUser;
    }
    public String getAccessToken() {
        return accessToken;
    }
    public String getRefreshToken() {
        return refreshToken;
    }
    //家的区域域名为空时使用用户区域域名
    public String getHomeRegionUrl(){
        // This falls back to the user region URL when the home URL is null or empty. For example,
        // home "" and user "R" returns "R"; if both are empty, the error log in getUserRegionUrl
        // fires.
        if (TextUtils.isEmpty(homeRegionUrl)){
            return getUserRegionUrl();
        }
        return homeRegionUrl;
    }
    public void setHomeRegionUrl(String homeRegionUrl) {
        // Setting this to an empty value makes getHomeRegionUrl fall back to the user region URL
        // again.
        this.homeRegionUrl = homeRegionUrl;
        HDLSDKSPUtils.put(HDLLINK_HOMEURL_KEY, homeRegionUrl);
    }

    //endregion

    public void setOnReloginListener(IOnReloginListener onReloginListener) {
        // This replaces any previous listener; passing null stops relogin notifications.
        mOnReloginListener = onReloginListener;
    }

}
