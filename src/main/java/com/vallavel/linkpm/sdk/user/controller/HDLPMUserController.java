/*
 * Sends user-account requests to the cloud: region lookup, password and code login, verification
 * codes, password reset and change, member info, head images, the app version check and MQTT info.
 * Each method builds a URL, sends it through HxHttp (a POST, or an upload for the file variant)
 * and subscribes an HDLResponse. The HDLResponse forwards either the decoded result or an
 * HDLException to the caller's callback. If the callback is null, the response is still consumed
 * but nothing is reported. Each call returns the Disposable, which the caller can use to cancel
 * it. The controller keeps no per-request state, so calls are independent, and getMqttInfo is
 * static and needs no instance.
 */
package com.vallavel.linkpm.sdk.user.controller;

import com.google.gson.JsonObject;
import com.vallavel.hdlhttp.HxHttp;
import com.vallavel.linkpm.sdk.HDLLinkPMSdk;
import com.vallavel.linkpm.sdk.core.api.HDLCloudUserApi;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IDefaultStrCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.core.response.HDLResponse;
import com.vallavel.linkpm.sdk.user.bean.HDLLoginBean;
import com.vallavel.linkpm.sdk.user.bean.HDLMemberInfoBean;
import com.vallavel.linkpm.sdk.user.bean.HDLUserRegionBean;
import com.vallavel.linkpm.sdk.user.bean.ImageSubmitInfo;
import com.vallavel.linkpm.sdk.user.bean.MqttInfo;
import com.vallavel.linkpm.sdk.user.bean.NewVersionBean;
import com.vallavel.linkpm.sdk.user.bean.UploadImageRequest;
import com.vallavel.linkpm.sdk.user.callback.ILoginCallBack;
import com.vallavel.linkpm.sdk.user.callback.IMemberInfoBack;
import com.vallavel.linkpm.sdk.user.callback.IRegionByAccountCallBack;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

/****************************************************
@ClassName HDLPMUserController
@Description 用户模块控制类
****************************************************/
public class HDLPMUserController {

    /**
     * Volatile is required for the double-checked locking in getInstance, so that a thread reading
     * a non-null value never sees a partly constructed object.
     */
    private static volatile HDLPMUserController instance;

    /**
     * The outer null check avoids taking the lock once the instance exists. The inner check, made
     * while holding the lock, stops two threads that both saw null from each creating an instance.
     */
    public static HDLPMUserController getInstance() {
        if (instance == null) {
            synchronized (HDLPMUserController.class) {
                if (instance == null) {
                    instance = new HDLPMUserController();
                }
            }
        }
        return instance;
    }

    /**
     * 根据手机号或者邮箱获取区域
     */
    public Disposable regionByAccount(String account, IRegionByAccountCallBack callBack) {
        // Unlike most methods here, the base comes from HDLLinkPMSdk.getInitUrl rather than
        // HDLCloudUserApi.getRequestUrl. The account is sent as a form parameter, not as a JSON
        // body.
        String url = HDLLinkPMSdk.getInitUrl() + "/smart-footstone/region/regionByUserAccount";
        return HxHttp.builder()
                .url(url)
                .params("account", account)
                .build()
                .post()
                .subscribeWith(new HDLResponse<HDLUserRegionBean>() {
                    @Override
                    public void onResponse(HDLUserRegionBean data) {
                        // A null callback is tolerated: the response is still received, but the
                        // result is dropped.
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 密码登录
     */
    public Disposable loginByPassword(String account, String loginPwd, ILoginCallBack callBack) {
        // Shares its endpoint with loginByCode; only grantType ("password" here) and the
        // credential key tell the server which kind of login it is.
        String url = HDLCloudUserApi.getRequestUrl("/smart-footstone/user/oauth/login");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("account", account);
        jsonObject.addProperty("loginPwd", loginPwd);
        jsonObject.addProperty("grantType", "password");
        // The JSON object is turned into a string and sent as the raw request body, unlike the
        // params() form fields used by regionByAccount and getHeadImageUrl.
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<HDLLoginBean>() {
                    @Override
                    public void onResponse(HDLLoginBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 验证码登录
     */
    public Disposable loginByCode(String account, String verifyCode, ILoginCallBack callBack) {
        // Same endpoint as loginByPassword, but with grantType "verify" and the code under
        // verifyCode in place of loginPwd.
        String url = HDLCloudUserApi.getRequestUrl("/smart-footstone/user/oauth/login");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("account", account);
        jsonObject.addProperty("verifyCode", verifyCode);
        jsonObject.addProperty("grantType", "verify");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<HDLLoginBean>() {
                    @Override
                    public void onResponse(HDLLoginBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 发送验证码
     */
    public Disposable verificationCodeSend(int verifyType, String phoneOrEmail, Boolean isPhone, String phonePrefix, String languageType, IDefaultCallBack callBack) {
        String url = HDLCloudUserApi.getRequestUrl("/smart-footstone/verification/message/send");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("verifyType", verifyType);
        jsonObject.addProperty("languageType", languageType);
        // The code's lifetime is fixed at 60 * 5 = 300 seconds, whatever the caller passes.
        jsonObject.addProperty("expireSecond", 60 * 5);
        // isPhone is a Boolean object and is unboxed here, so it must not be null or a
        // NullPointerException is thrown before any request is sent. When it is true, phone and
        // phonePrefix are sent; when false, the value goes under mail and phonePrefix is ignored.
        if (isPhone) {
            jsonObject.addProperty("phone", phoneOrEmail);
            jsonObject.addProperty("phonePrefix", phonePrefix);
        } else {
            jsonObject.addProperty("mail", phoneOrEmail);
        }
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    // The response body is typed as String and then discarded; success is reported
                    // with no payload.
                    @Override
                    public void onResponse(String data) {
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 忘记密码
     */
    public Disposable forgetPassword(String phoneOrEmail, String loginPwd, String verifyCode, Boolean isPhone, IDefaultCallBack callBack) {
        String url = HDLCloudUserApi.getRequestUrl("/smart-footstone/user/oauth/forgetProgramPwd");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("loginPwd", loginPwd);
        jsonObject.addProperty("verifyCode", verifyCode);
        // The key names differ from verificationCodeSend (userPhone or userEmail, not phone or
        // mail). isPhone is unboxed here too and must be non-null.
        if (isPhone) {
            jsonObject.addProperty("userPhone", phoneOrEmail);
        } else {
            jsonObject.addProperty("userEmail", phoneOrEmail);
        }
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String data) {
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 设置登录密码
     */
    public Disposable updateProgramPassword(String userId, String loginOldPwd, String loginPwd, IDefaultCallBack callBack) {
        String url = HDLCloudUserApi.getRequestUrl("/smart-footstone/user/userInfo/updateProgramPassword");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("loginOldPwd", loginOldPwd);
        jsonObject.addProperty("loginPwd", loginPwd);
        // confirmLoginPwd is always filled with the same value as loginPwd, so the server's
        // confirmation check always matches. Callers that ask the user to type the password twice
        // must compare the two entries themselves.
        jsonObject.addProperty("confirmLoginPwd", loginPwd);
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String data) {
                        if (callBack != null) {
                            callBack.onSuccess();

                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public Disposable getMemberInfo(IMemberInfoBack callBack) {
        // Sends a POST with no parameters and no body. The response is decoded straight into
        // HDLMemberInfoBean.
        String url = HDLCloudUserApi.getRequestUrl("/smart-footstone/member/memberInfo/getMemberInfo");
        return HxHttp.builder()
                .url(url)
                .build()
                .post()
                .subscribeWith(new HDLResponse<HDLMemberInfoBean>() {
                    @Override
                    public void onResponse(HDLMemberInfoBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 更新用户信息
     */
    public Disposable updateMemberInfo(JsonObject jsonObject, IDefaultCallBack callBack) {
        // The caller's JsonObject is sent unchanged as the body, so the caller decides which
        // member fields are updated. A null object throws when toString is called.
        String url = HDLCloudUserApi.getRequestUrl("/smart-footstone/member/memberInfo/updateMemberInfo");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String data) {
                        if (callBack != null) {
                            callBack.onSuccess();

                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 获取图片地址
     */
    public Disposable getHeadImageUrl(String imageKey, IDefaultStrCallBack callBack) {
        // The image key goes as a form parameter, and the returned string (the image address) is
        // handed to onSuccess as it is.
        String url = HDLCloudUserApi.getRequestUrl("/home-wisdom/app/images/get_image_url");
        return HxHttp.builder()
                .url(url)
                .params("imageKey", imageKey)
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 上传用户图片
     */
    public Disposable uploadUserHeadImage(String userId, byte[] content, IDefaultStrCallBack callBack) {
        UploadImageRequest imageRequest = new UploadImageRequest();
        // The prefix is "Icon" followed by the current time in milliseconds, so two uploads made
        // in different milliseconds get different prefixes. The file name is always
        // "HeadImage.png", whatever format the bytes are in.
        imageRequest.setPrefix("Icon" + System.currentTimeMillis());
        imageRequest.setUid(userId);
        imageRequest.setFileName("HeadImage.png");
        imageRequest.setContent(content);
        // The whole request object, image bytes included, is serialised to JSON by HDLGsonUtils
        // and sent as the raw body. Large images therefore make the body large.
        String url = HDLCloudUserApi.getRequestUrl("/home-wisdom/app/images/upload_image");
        return HxHttp.builder()
                .url(url)
                .raw(HDLGsonUtils.toJson(imageRequest))
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 以文件方式上传图片
     */
    public Disposable uplfadUserHeadImage(File file, IResponseCallBack<ImageSubmitInfo> callBack) {
        // Unlike uploadUserHeadImage, this sends the File itself through file() and upload()
        // rather than a JSON POST. The reply is decoded into ImageSubmitInfo.
        String url = HDLCloudUserApi.getRequestUrl("/basis-cosmos/file/upload");
        return HxHttp.builder()
                .url(url)
                .file(file)
                .build()
                .upload()
                .subscribeWith(new HDLResponse<ImageSubmitInfo>() {
                    @Override
                    public void onResponse(ImageSubmitInfo data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 检查app版本是否需要更新
     */
    public Disposable checkAppVersion(String appCode, String version, String releaseSystem, IResponseCallBack<NewVersionBean> callBack) {
        // appCode, version and releaseSystem go in a JSON body. The URL base is
        // HDLLinkPMSdk.getUserRegionUrl, not HDLCloudUserApi.getRequestUrl. The server's answer
        // arrives as a NewVersionBean, whose getters replace null strings with "".
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appCode", appCode);
        jsonObject.addProperty("version", version);
        jsonObject.addProperty("releaseSystem", releaseSystem);
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/basis-footstone/app/appVersion/check";

        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<NewVersionBean>() {
                    @Override
                    public void onResponse(NewVersionBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * Static, unlike the other request methods, so it is called on the class without getInstance.
     * It sends attachClientId, homeType and deviceUuid as form parameters to the user-region base
     * URL, and the decoded MqttInfo goes to the listener, if one is given.
     */
    public static Disposable getMqttInfo(String attachClientId, String homeType, String deviceUuid, IResponseCallBack<MqttInfo> listener) {
        return HxHttp.builder()
                .url(HDLLinkPMSdk.getUserRegionUrl() + "/home-wisdom/app/mqtt/getRemoteInfo")
                .params("attachClientId", attachClientId)
                .params("homeType", homeType)
                .params("deviceUuid", deviceUuid)
                .build()
                .post()
                .subscribeWith(new HDLResponse<MqttInfo>() {
                    @Override
                    public void onResponse(MqttInfo mqttInfo) {
                        if (listener != null) {
                            listener.onSuccess(mqttInfo);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (listener != null) {
                            listener.onFailure(e);
                        }
                    }
                });
    }
}
