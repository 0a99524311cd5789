/*
 * Sends the SDK's data-backup and gateway-backup requests to the cloud and hands each result to
 * the caller's callback. Every request method builds its URL on HDLLinkPMSdk.getUserRegionUrl().
 * It sends a JSON body, or a file for uploads, through HxHttp, and subscribes an HDLResponse whose
 * onResponse or onFailure forwards to the callback, which may be null. Each method returns the
 * Disposable of that subscription so a caller can cancel it. The one shared instance holds no
 * state of its own, so calls can run in any order. Only the download call chains a second request
 * off the first.
 */
package com.vallavel.linkpm.sdk.workbench.databackup.controller;

import android.os.Environment;

import com.google.gson.JsonObject;
import com.vallavel.hdlhttp.HxHttp;
import com.vallavel.linkpm.sdk.HDLLinkPMSdk;
import com.vallavel.linkpm.sdk.core.bean.PageInfoListBean;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.core.response.HDLResponse;
import com.vallavel.linkpm.sdk.utils.HDLFileUtils;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;
import com.vallavel.linkpm.sdk.workbench.databackup.bean.BackupListBean;
import com.vallavel.linkpm.sdk.workbench.databackup.bean.GatewayBackupBean;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

public class DataBackupController {

    /**
     * Created on the first getInstance call and shared by every caller afterwards; it is volatile
     * so the reference written under the lock is seen by all threads.
     */
    private static volatile DataBackupController instance;

    /**
     * 获取管理类对象
     *
     * @return {@link DataBackupController}
     */
    public static DataBackupController getInstance() {
        // Every call takes the class lock, so the inner synchronized block and null checks only
        // ever run while the lock is already held; the first caller creates the instance and later
        // callers just get it.
        synchronized (DataBackupController.class) {
            if (instance == null) {
                synchronized (DataBackupController.class) {
                    if (instance == null) {
                        instance = new DataBackupController();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * 数据备份
     *
     * @param houseId 用户ID、项目ID组合
     * @param bytes 备份文件数据
     * @param callBack 回调
     * @return Disposable
     */
    public Disposable dataBackupUpload(String houseId, byte[] bytes, final IDefaultCallBack callBack) {
        // houseId is appended to the query string exactly as given, while the backup itself goes
        // in the upload under the part name "file".
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/debug/backup/file/upload?houseId=" + houseId;
        // The upload takes a File rather than bytes, so the bytes are first written to a Temp
        // folder under the app's external Documents directory.
        String dirPath = HDLLinkPMSdk.getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + "/Temp/";
        // The name is the current time in milliseconds as text, e.g. a call at 1234567 ms writes
        // to .../Temp/1234567.
        String fileName = System.currentTimeMillis() + "";
        HDLFileUtils.byteToFile(bytes, dirPath, fileName);
        // Built from the same directory and name that byteToFile wrote to; dirPath already ends
        // with a slash, so the two simply join.
        final File file = new File(dirPath + fileName );

        return HxHttp.builder()
                .file(file, "file")
                .url(url)
                .build()
                .upload()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Deleted before the callback in both outcomes, so no temp file is left
                        // whether the upload succeeds or fails.
                        HDLFileUtils.deleteFile(file);
                        if (callBack != null) {
                            // The upload's response string is ignored; success carries no data.
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        HDLFileUtils.deleteFile(file);
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 删除数据备份
     *
     * @param houseId 用户ID、项目ID组合
     * @param callBack 回调
     * @return Disposable
     */
    public Disposable databackDel(String houseId, final IDefaultCallBack callBack) {
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/debug/backup/file/deleteByHouseIds";
        JsonObject jsonObject = new JsonObject();
        // The endpoint takes a list of house IDs, and this method always sends a one-element
        // array, e.g. houseId "a" gives {"houseIds":["a"]}.
        jsonObject.add("houseIds", HDLGsonUtils.toJsonArray(new String[]{houseId}));
        return HxHttp.builder()
                .raw(jsonObject.toString())
                .url(url)
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String s) {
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
     * 下载数据备份
     *
     * @param houseId 用户ID、项目ID组合
     * @param path 存储路径
     * @param callBack 回调
     * @return Disposable
     */
    public Disposable databackDownload(String houseId, String path, final IDefaultCallBack callBack) {
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/debug/backup/file/newestUrl";
        JsonObject jsonObject = new JsonObject();
        // The first request only asks the server for the newest backup's file URL, with a body of
        // {"houseId": houseId}.
        jsonObject.addProperty("houseId", houseId);
        // The returned Disposable covers only this URL lookup; the download started in onResponse
        // has its own subscription, which disposing this handle does not reach.
        return HxHttp.builder()
                .raw(jsonObject.toString())
                .url(url)
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String fileUrl) {
                        HxHttp.builder()
                                .url(fileUrl)
                                .build()
                                .download()
                                .subscribe(new DisposableSubscriber<ResponseBody>() {
                                    @Override
                                    public void onNext(ResponseBody body) {
                                        // writeFile reports whether the stream was written to
                                        // path; false is passed on as an HDLException with code
                                        // 1000 and message "Download Fail".
                                        if(HDLFileUtils.writeFile(path, body.byteStream())){
                                            if (callBack != null) {
                                                callBack.onSuccess();
                                            }
                                        }else {
                                            if (callBack != null) {
                                                callBack.onFailure(new HDLException(1000, "Download Fail"));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        // Transport errors in the download stage also map to code
                                        // 1000, carrying the throwable's message, so a caller
                                        // cannot tell the two failure kinds apart by code alone.
                                        if (callBack != null) {
                                            callBack.onFailure(new HDLException(1000, t.getMessage()));
                                        }
                                    }

                                    // Nothing to do here, because the callback has already been
                                    // told the outcome in onNext or onError.
                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        // A failed URL lookup ends the chain before any download is attempted.
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 获取所有的信息
     *
     * @param debugUserId 安装人员手机号
     * @param pageNo 第几页
     * @param pageSize 页尺寸
     * @param callBack 回调
     * @return Disposable
     */
    public Disposable databackList(String debugUserId, int pageNo, int pageSize, final IResponseCallBack<PageInfoListBean<BackupListBean>> callBack) {
        // Lists the houses for the given debug user page by page; pageNo and pageSize go into the
        // body unchanged, so any range rules for them are the server's.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/community/houseExtend/" + "getHouseDebugPage";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageNo", pageNo);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("debugUserId", debugUserId);
        return HxHttp.builder()
                .raw(jsonObject.toString())
                .url(url)
                .build()
                .post()
                .subscribeWith(new HDLResponse<PageInfoListBean<BackupListBean>>() {
                    @Override
                    public void onResponse(PageInfoListBean<BackupListBean> response) {
                        if (callBack != null) {
                            callBack.onSuccess(response);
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
     * 获取最近的三个备份文件链接
     *
     * @param spaceCode 智能项目号，服务识别用户手机区域code(国际或者中国)
     * @param gatewayId 网关ID
     * @param callBack 回调
     * @return Disposable
     */
    public Disposable getGatewayBackupDataList(String spaceCode, String gatewayId, final IResponseCallBack<List<GatewayBackupBean>> callBack) {
        // Posts spaceCode and gatewayId as strings and forwards the returned list as it comes; the
        // endpoint path names the three latest backups, but no count is checked here.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/iot-cloud/file/device/backup/threeLatest";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("spaceCode", spaceCode);
        jsonObject.addProperty("gatewayId", gatewayId);
        return HxHttp.builder()
                .raw(jsonObject.toString())
                .url(url)
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<GatewayBackupBean>>() {
                    @Override
                    public void onResponse(List<GatewayBackupBean> response) {
                        if (callBack != null) {
                            callBack.onSuccess(response);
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
     * 获取最新的备份文件数据
     *
     * @param spaceCode 智能项目号，服务识别用户手机区域code(国际或者中国)
     * @param gatewayId 网关ID
     * @param callBack 回调
     * @return Disposable
     */
    public Disposable getDebugGatewayBackupDataList(String spaceCode, String gatewayId, final IResponseCallBack<GatewayBackupBean> callBack) {
        // Sends the same body as getGatewayBackupDataList, but the response is typed as a single
        // GatewayBackupBean rather than a list.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/iot-cloud/file/device/backup/debugCompleteBackupFile";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("spaceCode", spaceCode);
        jsonObject.addProperty("gatewayId", gatewayId);
        return HxHttp.builder()
                .raw(jsonObject.toString())
                .url(url)
                .build()
                .post()
                .subscribeWith(new HDLResponse<GatewayBackupBean>() {
                    @Override
                    public void onResponse(GatewayBackupBean response) {
                        if (callBack != null) {
                            callBack.onSuccess(response);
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
     * 网关备份文件恢复
     *
     * @param spaceCode 智能项目号，服务识别用户手机区域code(国际或者中国)
     * @param gatewayId 网关ID
     * @param recordId 文件ID
     * @param callBack 回调
     * @return Disposable
     */
    public Disposable getGatewayBackupRecover(String spaceCode, String gatewayId, long recordId, IResponseCallBack callBack) {
        // recordId is a backup's record ID, such as GatewayBackupBean.getRecordId(), sent as a
        // JSON number beside the string spaceCode and gatewayId.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/iot-cloud/file/device/backup/recover";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("spaceCode", spaceCode);
        jsonObject.addProperty("gatewayId", gatewayId);
        jsonObject.addProperty("recordId", recordId);
        return HxHttp.builder()
                .raw(jsonObject.toString())
                .url(url)
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The callback is a raw IResponseCallBack, so it receives the server's
                        // reply as an untyped String.
                        if (callBack != null) {
                            callBack.onSuccess(response);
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
     * 网关替换接口
     *
     * @param homeId 住宅ID
     * @param gatewayId 网关记录ID
     * @param newMac 新网关的MAC
     * @param callBack 回调
     * @return Disposable
     */
    public Disposable getGatewayReplace(String homeId, String gatewayId, String newMac, IResponseCallBack callBack) {
        // Sends homeId, gatewayId and newMac as strings in the body; the reply string goes to the
        // raw callback without parsing.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/home-wisdom/program/gateway/replace";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        jsonObject.addProperty("gatewayId", gatewayId);
        jsonObject.addProperty("newMac", newMac);
        return HxHttp.builder()
                .raw(jsonObject.toString())
                .url(url)
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (callBack != null) {
                            callBack.onSuccess(response);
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


}
