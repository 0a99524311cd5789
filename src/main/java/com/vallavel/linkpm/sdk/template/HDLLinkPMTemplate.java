/*
 * Exposes the SDK's template operations through one shared object. Most methods pass their
 * arguments to the HDLTemplateController singleton and relay its success or failure to the
 * caller's callback, and nearly all of them skip the relay when the callback is null. The Zigbee
 * file methods instead call the user's region server directly through HxHttp and return an RxJava
 * Disposable that the caller can use to cancel the request. Fetching a template's Zigbee file is a
 * chain: getTempalteZbFileUrl posts the template id to get the newest file URL,
 * downloadTempalteZbFile requests that URL, and saveTempalteZbFile writes the response stream into
 * the given File. An upload sends a local file and deletes it if the upload fails.
 */
package com.vallavel.linkpm.sdk.template;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vallavel.hdlhttp.HxHttp;
import com.vallavel.linkpm.sdk.HDLLinkPMSdk;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.core.response.HDLResponse;
import com.vallavel.linkpm.sdk.template.bean.CloudTemplateDevice;
import com.vallavel.linkpm.sdk.template.bean.CloudTemplateSpatialInfo;
import com.vallavel.linkpm.sdk.template.bean.TemplateDeviceBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateFunctionBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateGatewayBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateListResponseBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateLogicBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateRoomPackBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateSceneBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateSecurityBean;
import com.vallavel.linkpm.sdk.template.callback.ICreateTemplateCallBack;
import com.vallavel.linkpm.sdk.template.callback.IGetTemplateDeviceListCallBack;
import com.vallavel.linkpm.sdk.template.callback.IGetTemplateGatewayListCallBack;
import com.vallavel.linkpm.sdk.template.callback.IGetTemplateSpatialInfoCallBack;
import com.vallavel.linkpm.sdk.template.callback.ITemplateFunctionsCallBack;
import com.vallavel.linkpm.sdk.template.callback.ITemplateListCallBack;
import com.vallavel.linkpm.sdk.template.callback.ITemplateLogicCallBack;
import com.vallavel.linkpm.sdk.template.callback.ITemplateScenesCallBack;
import com.vallavel.linkpm.sdk.template.callback.ITemplateSecurityCallBack;
import com.vallavel.linkpm.sdk.template.controller.HDLTemplateController;
import com.vallavel.linkpm.sdk.utils.HDLFileUtils;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

public class HDLLinkPMTemplate {

    /**
     * Shared instance. It is volatile so that a thread reading it outside the lock sees a fully
     * built object, not a reference published before construction finished.
     */
    private static volatile HDLLinkPMTemplate instance;

    /**
     * Uses double-checked locking. The unlocked check keeps later calls free of locking, and the
     * second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static HDLLinkPMTemplate getInstance() {
        if (instance == null) {
            synchronized (HDLLinkPMTemplate.class) {
                if (instance == null) {
                    instance = new HDLLinkPMTemplate();
                }
            }
        }
        return instance;
    }

    /**
     * 创建模版--模板名称/模版类型/模板描述/继承的模版id
     */
    public void CreateTemplate(String templateName, String templateType, String templateDesc, String extendsTemplateId, ICreateTemplateCallBack callBack) {
        // Passes all four template fields unchanged to the controller and relays the new template
        // id on success. Unlike the other methods that forward to the controller, this one calls
        // callBack without a null check, so the caller must supply one.
        HDLTemplateController.getInstance().CreateTemplate(templateName, templateType, templateDesc, extendsTemplateId, new ICreateTemplateCallBack() {
            @Override
            public void onSuccess(String templateId) {
                callBack.onSuccess(templateId);
            }

            @Override
            public void onFailure(HDLException exception) {
                callBack.onFailure(exception);
            }
        });
    }

    public void UpdateTemplateDevices(String templateId, List<TemplateDeviceBean> deviceList, IDefaultCallBack callBack) {
        // Sends the device list for templateId through the controller. The wrapper only relays the
        // outcome and skips it when callBack is null, so the caller need not pass a callback.
        HDLTemplateController.getInstance().UpdateTemplateDevices(templateId, deviceList, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                if (callBack != null) {
                    callBack.onFailure(exception);
                }
            }
        });
    }

    /**
     * 模板Zigbee文件上传
     *
     * @param file 上传的文件
     */
    public Disposable TemplateZbFileUpload(String templateId, File file, IDefaultCallBack callBack) {
        // templateId is appended as the raw value of the templateExtendsId query parameter, with
        // no encoding, so the id must already be fit to place in a query string.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/iot-cloud/debug/backup/file/zigbeeDataUpload?templateExtendsId=" + templateId;
        // Attaches the file under the field name "file" and uploads it. The returned Disposable
        // lets the caller cancel the upload, and the result reaches callBack only through the
        // HDLResponse observer below.
        return HxHttp.builder()
                .file(file, "file")
                .url(url)
                .build().upload()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }

                    // On failure the local file is deleted before the callback runs, so a caller
                    // that retries must recreate the file first. On success the file stays in
                    // place.
                    @Override
                    public void onFailure(HDLException exception) {
                        //当失败时删除掉本地的文件
                        HDLFileUtils.deleteFile(file);
                        if (callBack != null) {
                            callBack.onFailure(exception);
                        }
                    }
                });
    }

    /**
     * 保存流中的文件
     *
     * @param body 流
     * @param file 保存文件地址
     * @return 是否保存成功
     */
    public static boolean saveTempalteZbFile(ResponseBody body, File file) {
        // An existing file is removed first, so the saved content comes only from this response
        // body.
        if (file.exists()) {
            file.delete();
        }
        InputStream is = null;
        // Copy buffer of 4 KiB. For example, a 10,000-byte body that arrives in full reads is
        // copied as 4096, 4096 and 1808 bytes, and then read returns -1. Shorter reads are also
        // handled, because write uses len rather than the buffer size.
        byte[] buf = new byte[1024 * 4];
        FileOutputStream fos = null;
        try {
            is = body.byteStream();
            body.contentLength();
            fos = new FileOutputStream(file);
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            // true is returned only after every chunk has been written and flushed.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed in finally whether or not the copy succeeded. Errors from
            // close are swallowed, so they never change the returned value.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 获取模板的Zigbee文件
     *
     * @param templateId 模板id
     */
    public Disposable getTempalteZbFileUrl(String templateId, File file, IDefaultCallBack callBack) {
        // The template id goes in a JSON body, {"templateExtendsId": id}, rather than in the query
        // as the upload does.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/iot-cloud/debug/backup/file/zigbeeDataNewestUrl";
        JsonObject object = new JsonObject();
        object.addProperty("templateExtendsId", templateId);
        // The returned Disposable covers only this lookup request. The download started from
        // onResponse has its own Disposable, which is not returned, so disposing this one after
        // the URL has arrived does not stop the download.
        return HxHttp.builder()
                .url(url)
                .raw(object.toString())
                .build().post()
                .subscribeWith(new HDLResponse<String>() {
                    // A null URL is treated as no file to fetch. Success is reported and the local
                    // file is left untouched.
                    @Override
                    public void onResponse(String netWorkUrl) {
                        //netWorkUrl为空时不需要下载
                        if (netWorkUrl == null) {
                            if (callBack != null) {
                                callBack.onSuccess();
                            }
                        } else {
                            // The download starts only when callBack is non-null, because
                            // downloadTempalteZbFile calls its callback without a check. With no
                            // callback, nothing is fetched.
                            if (callBack != null) {
                                // Relays the download's outcome. A save that returns false or a
                                // network error both reach callBack as onFailure.
                                downloadTempalteZbFile(netWorkUrl, file, new IDefaultCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        callBack.onSuccess();
                                    }

                                    @Override
                                    public void onFailure(HDLException exception) {
                                        callBack.onFailure(exception);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(HDLException exception) {
                        if (callBack != null) {
                            callBack.onFailure(exception);
                        }
                    }
                });
    }

    /**
     * 下载模板的Zigbee文件
     *
     * @param file 文件保存地址
     * @param url  Zigbee文件的地址
     */
    public Disposable downloadTempalteZbFile(String url, File file, IDefaultCallBack callBack) {
        // Requests the given URL as is, adds the header IgnoreSignHeader with value 1, and hands
        // the body to saveTempalteZbFile. callBack must be non-null, because both consumers call
        // it directly.
        return HxHttp.builder()
                .url(url)
                .headers("IgnoreSignHeader", 1)
                .build().download()
                .subscribe(new Consumer<ResponseBody>() {
                    // Writes the received body to file. A false result from saveTempalteZbFile
                    // becomes onFailure with code 0 and an empty message.
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        //下载流成功并保存至本地
                        if (saveTempalteZbFile(body, file)) {
                            callBack.onSuccess();
                        } else {
                            callBack.onFailure(new HDLException(0, ""));
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Every download error is reported as onFailure with the fixed code 404,
                    // whatever its cause. The throwable itself is not passed on.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(new HDLException(404, ""));
                    }
                });
    }

    /**
     * 获取模板列表
     *
     * @param pageIndex 当前页数
     * @param pageSize  当前数量
     */
    public void GetTemplateList(int pageIndex, int pageSize, ITemplateListCallBack callBack) {
        // pageIndex and pageSize go to the controller unchanged. The success result is handed to
        // callBack when one is given.
        HDLTemplateController.getInstance().GetTemplateList(pageIndex, pageSize, new ITemplateListCallBack() {
            @Override
            public void onSuccess(TemplateListResponseBean templateListResponseBean) {
                if (callBack != null) {
                    callBack.onSuccess(templateListResponseBean);
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                if (callBack != null) {
                    callBack.onFailure(exception);
                }
            }
        });
    }

    /**
     * 删除模板
     *
     * @param templateId 模板id
     */
    public void DeleteTemplate(String templateId, IDefaultCallBack callBack) {
        // Deletes through the controller. The wrapper adds nothing beyond relaying the result with
        // the null guard.
        HDLTemplateController.getInstance().DeleteTemplate(templateId, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                if (callBack != null) {
                    callBack.onFailure(exception);
                }
            }
        });
    }

    /**
     * 修改模板网关
     *
     * @param templateId      模板id
     * @param templateGateway 网关列表
     */
    public void UpdateTemplateGateway(String templateId, List<TemplateGatewayBean> templateGateway, IDefaultCallBack callBack) {
        // The gateway list is not checked here, so a null or empty list reaches the controller
        // unchanged.
        HDLTemplateController.getInstance().UpdateTemplateGateway(templateId, templateGateway, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                if (callBack != null) {
                    callBack.onFailure(exception);
                }
            }
        });
    }

    /**
     * 根据模版保存房间数据
     * 参数一 模版id
     * 参数二 房间列表
     */
    public void UpdateTemplateRoom(String templateId, List<TemplateRoomPackBean.TemplateRoomInfoBean> list, IDefaultCallBack callBack) {
        // The room entries are the nested TemplateRoomInfoBean type, not TemplateRoomPackBean
        // itself. They are sent unchanged together with templateId.
        HDLTemplateController.getInstance().UpdateTemplateRoom(templateId, list, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                if (callBack != null) {
                    callBack.onFailure(exception);
                }
            }
        });
    }

    /**
     * 云端修改模板功能
     * 参数一 模板id
     * 参数二 功能数据
     */
    public void UpdateTemplateFunctions(String templateId, List<TemplateFunctionBean> tempalteFunction, IDefaultCallBack callBack) {
        // The function list is sent unchanged. onSuccess carries no data, so GetTemplateFunctions
        // is the matching way to read back what was stored.
        HDLTemplateController.getInstance().UpdateTemplateFunctions(templateId, tempalteFunction, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                if (callBack != null) {
                    callBack.onFailure(exception);
                }
            }
        });
    }

    /**
     * 云端修改模板场景
     * 参数一 模板id
     * 参数二 场景数据
     */
    public void UpdataTemplateScenes(String templateId, List<TemplateSceneBean> tempalteScene, IDefaultCallBack callBack) {
        // The scene list is sent unchanged with templateId. As with the other update methods,
        // success carries no data, and GetTemplateScenes returns the same TemplateSceneBean type.
        HDLTemplateController.getInstance().UpdataTemplateScenes(templateId, tempalteScene, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                if (callBack != null) {
                    callBack.onFailure(exception);
                }
            }
        });
    }

    /**
     * 云端修改模板逻辑
     * 参数一 模板id
     * 参数二 逻辑数据
     */
    public void UpdataTemplateLogic(String templateId, JsonElement tempalteLogic, IDefaultCallBack callBack) {
        // Logic data is taken as a raw Gson JsonElement and sent without inspection. By contrast,
        // GetTemplateLogic returns a typed list of TemplateLogicBean.
        HDLTemplateController.getInstance().UpdataTemplateLogic(templateId, tempalteLogic, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                if (callBack != null) {
                    callBack.onFailure(exception);
                }
            }
        });
    }

    /**
     * 修改模板安防数据
     * 参数一 模板id
     * 参数二 安防数据
     */
    public void UpdataTemplateSecurity(String templateId, JsonElement tempalteSecurity, IDefaultCallBack callBack) {

        // Security data is also sent as an uninspected JsonElement. The read side,
        // GetTemplateSecurity, returns a list of TemplateSecurityBean.
        HDLTemplateController.getInstance().UpdataTemplateSecurity(templateId, tempalteSecurity, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                if (callBack != null) {
                    callBack.onFailure(exception);
                }
            }
        });
    }

    /**
     * 获取用户当前模板的空间信息
     */
    public void GetTemplateAreaSpatialInfo(String templateId, IGetTemplateSpatialInfoCallBack callBack) {
        // Relays the controller's list of CloudTemplateSpatialInfo to callBack. No copying or
        // filtering happens here.
        HDLTemplateController.getInstance().GetTemplateAreaSpatialInfo(templateId, new IGetTemplateSpatialInfoCallBack() {
            @Override
            public void onSuccess(List<CloudTemplateSpatialInfo> list) {
                if (callBack != null) {
                    callBack.onSuccess(list);
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                if (callBack != null) {
                    callBack.onFailure(exception);
                }
            }
        });
    }

    /**
     * 获取模板网关列表
     */
    public void GetTemplateGatewayList(String templateId, IGetTemplateGatewayListCallBack callBack) {
        // The returned TemplateGatewayBean list has the same element type that
        // UpdateTemplateGateway accepts, so a fetched list can be edited and sent back.
        HDLTemplateController.getInstance().GetTemplateGatewayList(templateId, new IGetTemplateGatewayListCallBack() {
            @Override
            public void onSuccess(List<TemplateGatewayBean> list) {
                if (callBack != null) {
                    callBack.onSuccess(list);
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                if (callBack != null) {
                    callBack.onFailure(exception);
                }
            }
        });
    }

    /**
     * 获取模板设备列表
     */
    public void GetTemplateDeviceList(String templateId, IGetTemplateDeviceListCallBack callBack) {
        // Devices come back as CloudTemplateDevice, which is a different type from the
        // TemplateDeviceBean list that UpdateTemplateDevices sends. Fetched devices therefore need
        // converting before they can be sent back.
        HDLTemplateController.getInstance().GetTemplateDeviceList(templateId, new IGetTemplateDeviceListCallBack() {
            @Override
            public void onSuccess(List<CloudTemplateDevice> list) {
                if (callBack != null) {
                    callBack.onSuccess(list);
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                if (callBack != null) {
                    callBack.onFailure(exception);
                }
            }
        });
    }

    /**
     * 云端获取模板功能
     * 参数一 模板id
     */
    public void GetTemplateFunctions(String templateId, ITemplateFunctionsCallBack callBack) {
        // Returns TemplateFunctionBean items, the same type that UpdateTemplateFunctions accepts.
        HDLTemplateController.getInstance().GetTemplateFunctions(templateId, new ITemplateFunctionsCallBack() {
            @Override
            public void onSuccess(List<TemplateFunctionBean> list) {
                if (callBack != null) {
                    callBack.onSuccess(list);
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                if (callBack != null) {
                    callBack.onFailure(exception);
                }
            }
        });
    }

    /**
     * 获取用户当前模板的场景数据
     */
    public void GetTemplateScenes(String templateId,ITemplateScenesCallBack callBack) {
        // Returns TemplateSceneBean items, the same type that UpdataTemplateScenes sends.
        HDLTemplateController.getInstance().GetTemplateScenes(templateId, new ITemplateScenesCallBack() {
            @Override
            public void onSuccess(List<TemplateSceneBean> list) {
                if (callBack != null) {
                    callBack.onSuccess(list);
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                if (callBack != null) {
                    callBack.onFailure(exception);
                }
            }
        });
    }

    /**
     * 获取用户当前模板的安防数据
     */
    public void GetTemplateSecurity(String templateId,ITemplateSecurityCallBack callBack) {
        // Returns typed TemplateSecurityBean items, although UpdataTemplateSecurity takes a
        // JsonElement.
        HDLTemplateController.getInstance().GetTemplateSecurity(templateId, new ITemplateSecurityCallBack() {
            @Override
            public void onSuccess(List<TemplateSecurityBean> list) {
                if (callBack != null) {
                    callBack.onSuccess(list);
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                if (callBack != null) {
                    callBack.onFailure(exception);
                }
            }
        });
    }

    /**
     * 获取用户当前模板的逻辑数据
     */
    public void GetTemplateLogic(String templateId,ITemplateLogicCallBack callBack) {
        // Returns typed TemplateLogicBean items, although UpdataTemplateLogic takes a JsonElement.
        // Like every getter here, it relays the result only when callBack is non-null.
        HDLTemplateController.getInstance().GetTemplateLogic(templateId, new ITemplateLogicCallBack() {
            @Override
            public void onSuccess(List<TemplateLogicBean> list) {
                if (callBack != null) {
                    callBack.onSuccess(list);
                }
            }

            @Override
            public void onFailure(HDLException exception) {
                if (callBack != null) {
                    callBack.onFailure(exception);
                }
            }
        });
    }
}
