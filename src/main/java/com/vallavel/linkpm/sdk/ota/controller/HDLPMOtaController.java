/*
 * Wraps the SDK's cloud OTA endpoints behind one shared controller. Most methods pack their
 * arguments into a JSON body, or take one the caller built, and resolve a path through
 * HDLCloudHomeApi.getRequestUrl. They post it with HxHttp and subscribe an HDLResponse that passes
 * the parsed result or the HDLException to the caller's callback. One method instead runs a plain
 * download and hands the raw ResponseBody to the callback on an RxJava io thread. Every method
 * returns the subscription's Disposable so the caller can cancel, and no per-request state is
 * kept, so calls can come in any order.
 */
package com.vallavel.linkpm.sdk.ota.controller;

import com.google.gson.JsonObject;
import com.vallavel.hdlhttp.HxHttp;
import com.vallavel.hdlhttp.callback.HxException;
import com.vallavel.linkpm.sdk.core.api.HDLCloudHomeApi;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.core.response.HDLResponse;
import com.vallavel.linkpm.sdk.ota.bean.CloudDeviceFirmwaresBean;
import com.vallavel.linkpm.sdk.ota.bean.CloudGatewayDriversBean;
import com.vallavel.linkpm.sdk.ota.bean.DeviceFirmwareBean;
import com.vallavel.linkpm.sdk.ota.bean.DownloadUrlBean;
import com.vallavel.linkpm.sdk.ota.bean.FirmwareBean;
import com.vallavel.linkpm.sdk.ota.bean.GatewayDriverBean;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * 各种OTA文件的获取 以及升级接口
 */
public class HDLPMOtaController {

    /**
     * Holds the lazily built shared controller; volatile so every thread sees the fully
     * constructed object once it is assigned.
     */
    private static volatile HDLPMOtaController instance;

    /**
     * Builds the controller on the first call and returns that same object afterwards; the method
     * lock plus the second check under the class lock keep concurrent first calls from creating
     * two instances.
     */
    public static synchronized HDLPMOtaController getInstance() {
        if (instance == null) {
            synchronized (HDLPMOtaController.class) {
                if (instance == null) {
                    instance = new HDLPMOtaController();
                }
            }
        }
        return instance;
    }

    /**
     * 获取功能模块固件下载URL
     * @param firmwareVersionId
     * @param iResponseCallBack
     */
    public Disposable getNativeDeviceFirmwareDownloadUrl(String firmwareVersionId, IResponseCallBack<DownloadUrlBean> iResponseCallBack) {
        // The body has a single key; for example, firmwareVersionId "42" posts
        // {"firmwareVersionId":"42"}.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("firmwareVersionId",firmwareVersionId);
        String url= HDLCloudHomeApi.getRequestUrl("/smart-footstone/mgmt/device/ota/getNativeDeviceFirmwareDownloadUrl");
        // The callback may be null: the request still runs and its outcome is dropped. Disposing
        // the returned Disposable cancels the subscription, so neither handler below is reached
        // after that.
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<DownloadUrlBean>() {
                    @Override
                    public void onResponse(DownloadUrlBean downloadUrlBean) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onSuccess(downloadUrlBean);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 获取可升级驱动列表
     * @param homeId
     * @param oid
     * @param iResponseCallBack
     */
    public Disposable  getGatewayDrivers(String homeId, String oid, IResponseCallBack<List<GatewayDriverBean>> iResponseCallBack) {
        // Keys are added in call order; for example, homeId "h1" and oid "o1" post
        // {"homeId":"h1","oid":"o1"}.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("homeId",homeId);
        jsonObject.addProperty("oid",oid);
        // This listing goes to the home-wisdom path, while the download-URL lookups in this class
        // use smart-footstone paths; both go through getRequestUrl.
        String url= HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/device/ota/getGatewayDrivers");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<GatewayDriverBean>>() {
                    @Override
                    public void onResponse(List<GatewayDriverBean> gatewayDriverBeans) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onSuccess(gatewayDriverBeans);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 获取网关驱动下载URL
     * @param driveCode
     * @param osImageId
     * @param iResponseCallBack
     */
    public Disposable getCloudGatewayDrivers(String driveCode, String osImageId, IResponseCallBack<CloudGatewayDriversBean> iResponseCallBack) {
        // Both keys are sent together in one body, and the reply is parsed as a
        // CloudGatewayDriversBean rather than a DownloadUrlBean.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("driveCode",driveCode);
        jsonObject.addProperty("osImageId",osImageId);

        String url= HDLCloudHomeApi.getRequestUrl("/smart-footstone/driver/buspro/download");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<CloudGatewayDriversBean>() {
                    @Override
                    public void onResponse(CloudGatewayDriversBean cloudGatewayDriversBean) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onSuccess(cloudGatewayDriversBean);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 网关驱动升级
     * @param homeId
     * @param oid
     * @param driverVersionId
     * @param iDefaultCallBack
     */
    public Disposable upgradeGatewayDriver(String homeId, String oid, String driverVersionId, IDefaultCallBack iDefaultCallBack) {
        // Three keys go out in one body, for example
        // {"homeId":"h1","oid":"o1","driverVersionId":"v7"}.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("homeId",homeId);
        jsonObject.addProperty("oid",oid);
        jsonObject.addProperty("driverVersionId",driverVersionId);
        String url= HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/device/ota/gatewayDriverUpgrade");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (iDefaultCallBack!=null){
                            iDefaultCallBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (iDefaultCallBack!=null){
                            iDefaultCallBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 获取ACIA or RCC固件信息
     * @param bodyJson
     * @param iResponseCallBack
     */
    public Disposable getACIARCCFirmware(String bodyJson,IResponseCallBack<List<FirmwareBean>> iResponseCallBack){
        // No body is built here: bodyJson is posted exactly as the caller wrote it, so its paging
        // and filter fields and their validity are the caller's concern.
        String url= HDLCloudHomeApi.getRequestUrl("/iot-cloud/mgmt/third/firmware/page");
        return HxHttp.builder()
                .url(url)
                .raw(bodyJson)
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<FirmwareBean>>() {
                    @Override
                    public void onResponse(List<FirmwareBean> firmwareBeans) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onSuccess(firmwareBeans);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * Same request and handler shape as getACIARCCFirmware; only the endpoint path differs, "list"
     * instead of "page", with the same List<FirmwareBean> result type.
     */
    public Disposable getACIARCCFirmwareList(String bodyJson, IResponseCallBack<List<FirmwareBean>> iResponseCallBack){
        String url = HDLCloudHomeApi.getRequestUrl("/iot-cloud/mgmt/third/firmware/list");
        return HxHttp.builder().url(url)
                .raw(bodyJson)
                .build().post().subscribeWith(new HDLResponse<List<FirmwareBean>>() {
                    @Override
                    public void onResponse(List<FirmwareBean> firmwareBeans) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onSuccess(firmwareBeans);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onFailure(e);
                        }
                    }
                });
    }
    /**
     * 下载ACIA or RCC固件
     * @param downloadUrl
     * @param iResponseCallBack
     */
    public Disposable downloadCloudACIARCCFirmware(String downloadUrl, IResponseCallBack<ResponseBody> iResponseCallBack){
        // The downloadUrl is used as a full address, without getRequestUrl and without a body.
        // observeOn(Schedulers.io()) delivers the signals on an io thread, so the callback runs
        // there and may read the stream, but it must switch threads itself before touching
        // thread-bound objects.
        return HxHttp.builder().url(downloadUrl).build().download()
                .observeOn(Schedulers.io())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The body is handed over unread and is not closed here, so reading and
                        // closing it fall to the callback. An exception thrown by the callback is
                        // caught and printed, so it does not escape into the stream and is not
                        // reported through onFailure.
                        try {
                            if (iResponseCallBack != null) {
                                iResponseCallBack.onSuccess(responseBody);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A download error reaches onFailure, mapped as HDLResponse maps request
                    // errors. Completion is not forwarded to the callback.
                    @Override
                    public void onError(Throwable t) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onFailure(new HDLException(HxException.handleException(t)));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 获取驱动URL
     * @param driverVersionId
     * @param iResponseCallBack
     */
    public Disposable getLinkDeviceDriverDownloadUrl(String driverVersionId, IResponseCallBack<DownloadUrlBean> iResponseCallBack) {
        // The body is a single driverVersionId key, for example {"driverVersionId":"v7"}, and the
        // reply is parsed as the same DownloadUrlBean the firmware URL lookups return.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("driverVersionId",driverVersionId);
        String url= HDLCloudHomeApi.getRequestUrl("/smart-footstone/mgmt/device/ota/getLinkDeviceDriverDownloadUrl");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<DownloadUrlBean>() {
                    @Override
                    public void onResponse(DownloadUrlBean downloadUrlBean) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onSuccess(downloadUrlBean);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 获取可升级列表
     * @param homeId
     * @param deviceOidId
     * @param iResponseCallBack
     */
    public Disposable getDeviceFirmwares(String homeId, String deviceOidId, IResponseCallBack<List<DeviceFirmwareBean>> iResponseCallBack){
        // The device key here is deviceOidId, not oid as in getGatewayDrivers; for example,
        // {"homeId":"h1","deviceOidId":"d1"}.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("homeId",homeId);
        jsonObject.addProperty("deviceOidId",deviceOidId);
        String url= HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/device/ota/getDeviceFirmwares");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<DeviceFirmwareBean>>() {
                    // The whole parsed list goes to onSuccess unchanged, even when it is empty.
                    @Override
                    public void onResponse(List<DeviceFirmwareBean> deviceFirmwareBeans) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onSuccess(deviceFirmwareBeans);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * Unlike the other lookups, protocolType is fixed at "ZIGBEE", so callers choose only
     * hardwareModel and osImageId. For example, "M1" and "os9" post
     * {"hardwareModel":"M1","osImageId":"os9","protocolType":"ZIGBEE"}, and the reply is parsed as
     * a list.
     */
    public Disposable getCloudDeviceFirmwares(String hardwareModel, String osImageId, IResponseCallBack<List<CloudDeviceFirmwaresBean>> iResponseCallBack){
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("hardwareModel",hardwareModel);
        jsonObject.addProperty("osImageId",osImageId);
        jsonObject.addProperty("protocolType","ZIGBEE");
        String url= HDLCloudHomeApi.getRequestUrl("/smart-footstone/firmware/firmwareVersion/getLastOne");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<CloudDeviceFirmwaresBean>>() {
                    @Override
                    public void onResponse(List<CloudDeviceFirmwaresBean> cloudDeviceFirmwaresBeans) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onSuccess(cloudDeviceFirmwaresBeans);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 设备升级
     * @param homeId
     * @param deviceOidId
     * @param firmwareVersionId
     * @param iDefaultCallBack
     */
    public Disposable upgradeDeviceFirmware(String homeId, String deviceOidId, String firmwareVersionId, IDefaultCallBack iDefaultCallBack) {
        // The body is for example {"homeId":"h1","deviceOidId":"d1","firmwareVersionId":"f3"}. As
        // in upgradeGatewayDriver, the reply body is ignored and only success or the HDLException
        // reaches the callback.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("homeId",homeId);
        jsonObject.addProperty("deviceOidId",deviceOidId);
        jsonObject.addProperty("firmwareVersionId",firmwareVersionId);
        String url= HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/device/ota/deviceFirmwareUpgrade");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (iDefaultCallBack!=null){
                            iDefaultCallBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (iDefaultCallBack!=null){
                            iDefaultCallBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 获取功能模块固件下载URL
     *
     * @param firmwareVersionId
     * @param iResponseCallBack
     */
    public Disposable getLinkDeviceFirmwareDownloadUrl(String firmwareVersionId, IResponseCallBack<DownloadUrlBean> iResponseCallBack) {
        // The body is the same single-key shape as in getNativeDeviceFirmwareDownloadUrl; only the
        // endpoint path differs, so the same id sent to the two methods goes to two different
        // service paths.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("firmwareVersionId", firmwareVersionId);
        String url = HDLCloudHomeApi.getRequestUrl("/smart-footstone/mgmt/device/ota/getLinkDeviceFirmwareDownloadUrl");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<DownloadUrlBean>() {
                    @Override
                    public void onResponse(DownloadUrlBean downloadUrlBean) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onSuccess(downloadUrlBean);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (iResponseCallBack != null) {
                            iResponseCallBack.onFailure(e);
                        }
                    }
                });
    }

}
