/*
 * Wraps the project-management cloud endpoints, one method per operation. The operations cover
 * debugger assignment for houses, driver type and version lookup, driver file download, project
 * and house paging, project delivery and withdrawal, bulk syncs of devices, functions, scenes,
 * logics, rooms and security entries, house renaming, and push-ID binding. Each JSON method
 * resolves its path through HDLCloudProjectApi.getRequestUrl, builds a body as a Gson JsonObject
 * or serializes a request bean, sends it as a raw body through HxHttp, and subscribes an
 * HDLResponse typed to the expected payload. Results and HDLException failures go to the caller's
 * callback, and the returned Disposable lets the caller cancel. The only state shared between
 * calls is the push ID, which bindJPushId stores in HDLLinkPMUser and unBindJPushId reads back.
 */
package com.vallavel.linkpm.sdk.project.controller;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vallavel.hdlhttp.HxHttp;
import com.vallavel.linkpm.sdk.core.api.HDLCloudProjectApi;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.core.response.HDLResponse;
import com.vallavel.linkpm.sdk.project.bean.DriveDetailListBean;
import com.vallavel.linkpm.sdk.project.bean.DriveTypeListBean;
import com.vallavel.linkpm.sdk.project.bean.EmployeeInfoBean;
import com.vallavel.linkpm.sdk.project.bean.HousePageRequestBean;
import com.vallavel.linkpm.sdk.project.bean.NewProjectRequestBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectHouseListBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoListBean;
import com.vallavel.linkpm.sdk.project.callback.DriverDetailListCallBack;
import com.vallavel.linkpm.sdk.project.callback.DriverDownLoadCallBack;
import com.vallavel.linkpm.sdk.project.callback.DriverTypeListCallBack;
import com.vallavel.linkpm.sdk.project.callback.IEmployeeInfoCallBack;
import com.vallavel.linkpm.sdk.project.callback.IProjectHouseListCallBack;
import com.vallavel.linkpm.sdk.project.callback.IProjectInfoListCallBack;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Holds no state besides the singleton reference, so one shared instance serves all callers and
 * every method builds its request from its arguments alone.
 */
public class HDLPMProjectController {

    /**
     * volatile makes the fully constructed object visible to other threads once assigned, which
     * the unlocked first check in getInstance relies on.
     */
    private static volatile HDLPMProjectController instance;

    public static HDLPMProjectController getInstance() {

        // This unlocked check lets every call after the first skip the monitor entirely.
        if (instance == null) {
            synchronized (HDLPMProjectController.class) {
                // Checked again inside the lock because two threads can both pass the outer check;
                // without this the second thread would build a second instance.
                if (instance == null) {
                    instance = new HDLPMProjectController();
                }
            }
        }
        // Once created, the same object is returned on every call.
        return instance;
    }

    /*
     *获取调试人员列表
     * companyId 公司ID
     *userName 姓名
     */
    public Disposable getDebuggerList(String companyId, String userName, IEmployeeInfoCallBack callBack){
        // getRequestUrl turns the endpoint path into the full request URL, and the body carries
        // companyId and userName exactly as passed, with no filtering of empty values.
        String debuggerUrl = HDLCloudProjectApi.getRequestUrl("/basis-footstone/mgmt/user/manage/getUserByCompanyIdAndUserName");
        JsonObject debuggerInfo = new JsonObject();
        debuggerInfo.addProperty("companyId", companyId);
        debuggerInfo.addProperty("userName", userName);
        // The Disposable returned is the HDLResponse subscriber itself, so disposing it cancels
        // the subscription and the callbacks below are not delivered.
        return HxHttp.builder()
                .url(debuggerUrl)
                .raw(debuggerInfo.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<EmployeeInfoBean>>() {
                    // onResponse receives the payload already typed as List<EmployeeInfoBean>, as
                    // declared on the HDLResponse, and passes it on unchanged.
                    @Override
                    public void onResponse(List<EmployeeInfoBean> result) {
                        // A null callback is allowed: the request still runs and the result is
                        // simply dropped. The same guard appears in every JSON method in this
                        // class.
                        if (callBack!=null){
                            callBack.onSuccess(result);
                        }
                    }

                    // Failures reach the callback as the HDLException handed over by HDLResponse,
                    // without rewrapping.
                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }



    /*
     *修改房屋调试人员
     * houseId 房屋ID
     *userId 调试人员ID
     */
    public Disposable changeHomeDebugger(String houseId, String userId, IDefaultCallBack callBack){
        // Assigns a debugger to one house by posting houseId and userId to the houseExtend add
        // endpoint.
        String specialUrl = HDLCloudProjectApi.getRequestUrl("/smart-footstone/mgmt/community/houseExtend/add");
        JsonObject specialInfo = new JsonObject();
        specialInfo.addProperty("houseId", houseId);
        specialInfo.addProperty("userId", userId);
        return HxHttp.builder()
                .url(specialUrl)
                .raw(specialInfo.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    // The server's reply string is ignored; IDefaultCallBack.onSuccess takes no
                    // arguments, so callers learn only that the call succeeded.
                    @Override
                    public void onResponse(String result) {
                        if (callBack!=null){
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }


    /*
     *批量修改房屋调试人员
     * houseIds 房屋ID数组
     *userId 调试人员ID
     * communityCode 项目编号
     */
    public Disposable batchChangeHomeDebugger(List<String> houseIds, String userId, String communityCode, IDefaultCallBack callBack){
        // Batch form of changeHomeDebugger: the whole houseIds list goes out in one request,
        // together with a single userId and the communityCode.
        String specialUrl = HDLCloudProjectApi.getRequestUrl("/smart-footstone/mgmt/community/houseExtend/batchAdd");
        JsonObject specialInfo = new JsonObject();
        // toJsonArray turns the list into a JsonArray so that houseIds is nested as a JSON array
        // of IDs rather than as a string.
        specialInfo.add("houseIds", HDLGsonUtils.toJsonArray(houseIds));
        specialInfo.addProperty("userId", userId);
        specialInfo.addProperty("communityCode", communityCode);
        return HxHttp.builder()
                .url(specialUrl)
                .raw(specialInfo.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String result) {
                        if (callBack!=null){
                            // The reply is discarded, so the callback gets no per-house detail.
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }



    /*
     *获取驱动类型列表
     */
    public Disposable driverList(String driverTypeId, DriverTypeListCallBack callBack){
        // Only the first page is asked for, with a page size of 100, so a single call returns at
        // most what the server puts on page 1.
        String specialUrl = HDLCloudProjectApi.getRequestUrl("/smart-footstone/driver/driverList");
        JsonObject specialInfo = new JsonObject();
        specialInfo.addProperty("driverTypeId", driverTypeId);
        // pageNo and pageSize are sent as JSON strings ("1" and "100"), unlike getProjectList,
        // which sends them as numbers.
        specialInfo.addProperty("pageNo","1");
        specialInfo.addProperty("pageSize", "100");

        return HxHttp.builder()
                .url(specialUrl)
                .raw(specialInfo.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<DriveTypeListBean>() {
                    // The whole DriveTypeListBean page wrapper is passed to the callback, not just
                    // its list.
                    @Override
                    public void onResponse(DriveTypeListBean result) {
                        if (callBack!=null){
                            callBack.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }



    /*
     *获取驱动详细列表
     */
    public Disposable versionList(String driverId, DriverDetailListCallBack callBack){
        // Uses the same fixed first page of 100 as driverList, but is keyed by driverId and
        // returns a DriveDetailListBean.
        String specialUrl = HDLCloudProjectApi.getRequestUrl("/smart-footstone/driver/versionList");
        JsonObject specialInfo = new JsonObject();
        specialInfo.addProperty("driverId", driverId);
        specialInfo.addProperty("pageNo","1");
        specialInfo.addProperty("pageSize", "100");

        return HxHttp.builder()
                .url(specialUrl)
                .raw(specialInfo.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<DriveDetailListBean>() {
                    @Override
                    public void onResponse(DriveDetailListBean result) {
                        if (callBack!=null){
                            callBack.onSuccess(result);
                        }
                    }

                    // Failures are forwarded exactly as HDLResponse delivers them.
                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }



    /*
     *下载驱动文件
     */
    public Disposable downLoadDriver(String url, DriverDownLoadCallBack callBack){
        // Fetches the given url as-is, without getRequestUrl and with no request body, and adds an
        // IgnoreSignHeader header with value 1. The result arrives as a raw okhttp ResponseBody
        // through plain Consumers rather than through HDLResponse.
        return HxHttp.builder()
                .url(url)
                .headers("IgnoreSignHeader",1)
                .build()
                .download()
                .subscribe(new Consumer<ResponseBody>() {
                               // The ResponseBody is handed straight to the callback, which then
                               // owns reading the stream and closing it.
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   callBack.onSuccess(responseBody);
                               }
                           }, new Consumer<Throwable>() {
                               // Every download error, whatever its cause, is reported as an
                               // HDLException with code 403 and the throwable's message; a
                               // timeout, for example, also arrives as code 403.
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                    if (callBack!=null){
                                        // getMessage() may return null, in which case the
                                        // HDLException carries no message text.
                                        callBack.onFailure(new HDLException(403, throwable.getMessage()));
                                    }
                               }
                           });
    }



    /*
     *获取项目列表
     */
    public Disposable getProjectList(List<String> projectTypes, String communityName, List<String> debugStatusList, int pageNo, int pageSize, IProjectInfoListCallBack callBack){
        // Posts to the project page endpoint. projectTypes and the paging values are always sent,
        // while debugStatus and communityName are added only when they have content.
        String specialUrl = HDLCloudProjectApi.getRequestUrl("/smart-footstone/mgmt/community/project/page");
        JsonObject specialInfo = new JsonObject();
        specialInfo.add("projectTypes", HDLGsonUtils.toJsonArray(projectTypes));
        // pageNo and pageSize are sent as JSON numbers and are passed through without any range
        // check.
        specialInfo.addProperty("pageNo", pageNo);
        specialInfo.addProperty("pageSize", pageSize);
        // A null or empty status list leaves the debugStatus key out entirely rather than sending
        // an empty array. For example, an empty list plus communityName "" gives a body holding
        // only projectTypes, pageNo and pageSize.
        if (debugStatusList!=null && debugStatusList.size()>0){
            specialInfo.add("debugStatus",HDLGsonUtils.toJsonArray(debugStatusList));
        }
        // TextUtils.isEmpty is true for both null and "", so either one leaves out the name
        // filter.
        if (!TextUtils.isEmpty(communityName)){
            specialInfo.addProperty("communityName", communityName);
        }
        return HxHttp.builder()
                .url(specialUrl)
                .raw(specialInfo.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<ProjectInfoListBean>() {
                    // The ProjectInfoListBean page is forwarded to the callback whole.
                    @Override
                    public void onResponse(ProjectInfoListBean result) {
                        if (callBack!=null){
                            callBack.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }





    /*
     *获取重调工单列表
     */
    public Disposable getReDebugProjectList(String communityName, String companyId, String debugUserId, List<String> projectTypes, int pageNo, int pageSize, IProjectInfoListCallBack callBack){
        // Builds the re-debug work-order query. companyId, debugUserId, projectTypes and paging
        // are always sent and communityName only when non-empty; this query has no debugStatus
        // filter.
        String specialUrl = HDLCloudProjectApi.getRequestUrl("/smart-footstone/mgmt/community/project/getDebugInfoList");
        JsonObject specialInfo = new JsonObject();
        specialInfo.addProperty("companyId", companyId);
        // companyId and debugUserId are added unconditionally, unlike communityName, which is
        // checked first.
        specialInfo.addProperty("debugUserId", debugUserId);
        specialInfo.add("projectTypes", HDLGsonUtils.toJsonArray(projectTypes));
        specialInfo.addProperty("pageNo", pageNo);
        specialInfo.addProperty("pageSize", pageSize);
        if (!TextUtils.isEmpty(communityName)){
            specialInfo.addProperty("communityName", communityName);
        }
        // Reuses ProjectInfoListBean and IProjectInfoListCallBack, so callers can handle this list
        // the same way as getProjectList.
        return HxHttp.builder()
                .url(specialUrl)
                .raw(specialInfo.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<ProjectInfoListBean>() {
                    @Override
                    public void onResponse(ProjectInfoListBean result) {
                        if (callBack!=null){
                            callBack.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }




    /*
     *获取项目列表
     */
    public Disposable getProjectListExecute(List<String> projectTypes, String communityName, List<String> debugStatusList, int pageNo, int pageSize, IProjectInfoListCallBack callBack){
        // Builds the same body as getProjectList, with the same rules for leaving out debugStatus
        // and communityName.
        String specialUrl = HDLCloudProjectApi.getRequestUrl("/smart-footstone/mgmt/community/project/page");
        JsonObject specialInfo = new JsonObject();
        specialInfo.add("projectTypes", HDLGsonUtils.toJsonArray(projectTypes));
        specialInfo.addProperty("pageNo", pageNo);
        specialInfo.addProperty("pageSize", pageSize);
        if (debugStatusList!=null && debugStatusList.size()>0){
            specialInfo.add("debugStatus",HDLGsonUtils.toJsonArray(debugStatusList));
        }
        if (!TextUtils.isEmpty(communityName)){
            specialInfo.addProperty("communityName", communityName);
        }
        // This is the only difference from getProjectList: executePost() is called instead of
        // post(). Keep the two request bodies in step if either one changes.
        return HxHttp.builder()
                .url(specialUrl)
                .raw(specialInfo.toString())
                .build()
                .executePost()
                .subscribeWith(new HDLResponse<ProjectInfoListBean>() {
                    @Override
                    public void onResponse(ProjectInfoListBean result) {
                        if (callBack!=null){
                            callBack.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }



    /*
     *新建项目
     */
    public Disposable addNewHouseProject(NewProjectRequestBean body, IDefaultCallBack callBack){
        // The whole NewProjectRequestBean is serialized by HDLGsonUtils.toJson, so the bean's
        // fields decide which JSON keys are sent.
        String addUrl = HDLCloudProjectApi.getRequestUrl("/smart-footstone/mgmt/community/project/create");
        return HxHttp.builder()
                .url(addUrl)
                .raw(HDLGsonUtils.toJson(body))
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    // Only success or failure is reported; the reply string is discarded.
                    @Override
                    public void onResponse(String result) {
                        if (callBack!=null){
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }


    /**
     * 项目送货
     * @param projectId 项目id
     */
    public Disposable deliveryRoject(String projectId, IDefaultCallBack callBack){
        // The projectId argument is sent under the key communityId.
        JsonObject projectInfo = new JsonObject();
        projectInfo.addProperty("communityId", projectId);
        // This method and withdrawDeliveryProject send identical bodies and differ only in the
        // endpoint path.
        String deliveryUrl = HDLCloudProjectApi.getRequestUrl("/smart-footstone/mgmt/community/project/deliveryProject");
        return HxHttp.builder()
                .url(deliveryUrl)
                .raw(projectInfo.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String result) {
                        if (callBack!=null){
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }


    /**
     * 撤回送货
     * @param projectId 项目id
     */
    public Disposable withdrawDeliveryProject(String projectId, IDefaultCallBack callBack){
        // Sends the same communityId body as deliveryRoject, posted to the withdraw path instead.
        JsonObject projectInfo = new JsonObject();
        projectInfo.addProperty("communityId", projectId);
        String deliveryUrl = HDLCloudProjectApi.getRequestUrl("/smart-footstone/mgmt/community/project/withdrawDeliveryProject");
        return HxHttp.builder()
                .url(deliveryUrl)
                .raw(projectInfo.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String result) {
                        if (callBack!=null){
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }



    /**
     * 获取项目所有房屋列表
     */

    public Disposable getProjecHouseList(HousePageRequestBean req, IProjectHouseListCallBack callBack){
        // The request bean is serialized directly, so paging and filter values come from whatever
        // the caller set on HousePageRequestBean.
        String strRequest = HDLGsonUtils.toJson(req);
        String houseLiUrl = HDLCloudProjectApi.getRequestUrl("/smart-footstone/mgmt/community/houseExtend/getHousePage");
        return HxHttp.builder()
                .url(houseLiUrl)
                .raw(strRequest)
                .build()
                .post()
                .subscribeWith(new HDLResponse<ProjectHouseListBean>() {
                    // The ProjectHouseListBean page is forwarded to the callback unchanged.
                    @Override
                    public void onResponse(ProjectHouseListBean result) {
                        if (callBack!=null){
                            callBack.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }



    /**
     * 获取项目所有房屋列表
     */

    public Disposable getProjecHouseListExecute(HousePageRequestBean req, IProjectHouseListCallBack callBack){
        // Uses the same bean serialization and endpoint as getProjecHouseList; only executePost()
        // takes the place of post().
        String strRequest = HDLGsonUtils.toJson(req);
        String houseLiUrl = HDLCloudProjectApi.getRequestUrl("/smart-footstone/mgmt/community/houseExtend/getHousePage");
        return HxHttp.builder()
                .url(houseLiUrl)
                .raw(strRequest)
                .build()
                .executePost()
                .subscribeWith(new HDLResponse<ProjectHouseListBean>() {
                    @Override
                    public void onResponse(ProjectHouseListBean result) {
                        if (callBack!=null){
                            callBack.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }






    /**
     * 批量修改房屋状态
     * houseIds 房屋ID集合
     * debugStatus 待修改的状态
     * @param projectId 项目编号
     */
    public Disposable batchChangeHouseDebugstatus(String projectId, int filterIndex, List<String> houseIdList, IDefaultCallBack callBack){
        // The parameters go out under different key names: projectId becomes communityCode,
        // filterIndex is sent as the numeric debugStatus, and houseIdList becomes the houseIds
        // array.
        JsonObject projectInfo = new JsonObject();
        projectInfo.addProperty("communityCode", projectId);
        projectInfo.addProperty("debugStatus", filterIndex);
        projectInfo.add("houseIds",HDLGsonUtils.toJsonArray(houseIdList));

        // One request sets every house in houseIdList to the same status value.
        String batchChangeUrl = HDLCloudProjectApi.getRequestUrl("/smart-footstone/mgmt/community/houseExtend/batchUpdateStatus");
        return HxHttp.builder()
                .url(batchChangeUrl)
                .raw(projectInfo.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String result) {
                        if (callBack!=null){
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }


    /*
     *全量更新设备信息
     * homeId 房屋ID
     * devices 设备集合
     */
    public Disposable fullUpdateDeviceInfo(String houseId, JsonArray devicesArray, IDefaultCallBack callBack){
        // The caller's devices JsonArray is added as given under homeId; this method does not
        // inspect its elements.
        JsonObject info = new JsonObject();
        info.addProperty("homeId", houseId);
        info.add("devices", devicesArray);
        // Sent with post() to the device oid path, while every other full-update method below uses
        // executePost().
        String url = HDLCloudProjectApi.getRequestUrl("/home-wisdom/program/device/oid/add");
        return HxHttp.builder()
                .url(url)
                .raw(info.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String result) {
                        if (callBack!=null){
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }



    /*
     *全量更新功能列表信息
     * homeId 房屋ID
     * gatewayId 网关ID
     * devices 功能设备集合
     */
    public Disposable fullUpdateFunctionListInfo(String houseId, String digital,JsonArray devicesArray, IDefaultCallBack callBack){
        // houseId is sent as homeId and the digital argument as gatewayId, alongside the caller's
        // devices array.
        JsonObject info = new JsonObject();
        info.addProperty("homeId", houseId);
        info.addProperty("gatewayId", digital);
        info.add("devices", devicesArray);
        // Goes to the device add path with executePost(), unlike fullUpdateDeviceInfo, which posts
        // to the oid path with post().
        String url = HDLCloudProjectApi.getRequestUrl("/home-wisdom/program/device/add");
        return HxHttp.builder()
                .url(url)
                .raw(info.toString())
                .build()
                .executePost()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String result) {
                        if (callBack!=null){
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }





    /*
     *全量更新场景信息
     * homeId 设备房屋ID
     * scenes 场景动作集合
     */
    public Disposable fullUpdateSceneListInfo(String homeId, JsonArray scenes, IDefaultCallBack callBack){
        // The whole scenes array is sent under homeId to the scene sync path.
        JsonObject info = new JsonObject();
        info.addProperty("homeId", homeId);
        info.add("scenes", scenes);
        String url = HDLCloudProjectApi.getRequestUrl("/home-wisdom/program/scene/sync");
        return HxHttp.builder()
                .url(url)
                .raw(info.toString())
                .build()
                .executePost()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String result) {
                        if (callBack!=null){
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }






    /*
     *全量更新逻辑信息
     * homeId 设备房屋ID
     * logics 逻辑动作集合
     */
    public Disposable fullUpdateLogicListInfo(String homeId, JsonArray logics, IDefaultCallBack callBack){
        // Has the same shape as fullUpdateSceneListInfo, with logics in place of scenes and the
        // logic sync path as the target.
        JsonObject info = new JsonObject();
        info.addProperty("homeId", homeId);
        info.add("logics", logics);
        String url = HDLCloudProjectApi.getRequestUrl("/home-wisdom/program/logic/sync");
        return HxHttp.builder()
                .url(url)
                .raw(info.toString())
                .build()
                .executePost()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String result) {
                        if (callBack!=null){
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }









    /**
     * 房屋中增加房间
     */
    public Disposable fullUpdateUidInfo(String houseId, JsonArray rooms, IDefaultCallBack callBack){
        // Sends the caller's rooms array for one house to the room add path, with houseId keyed as
        // homeId.
        JsonObject setting = new JsonObject();
        setting.addProperty("homeId", houseId);
        setting.add("rooms", rooms);
        String addRoomUrl = HDLCloudProjectApi.getRequestUrl("/home-wisdom/program/room/add");
        return HxHttp.builder()
                .url(addRoomUrl)
                .raw(setting.toString())
                .build()
                .executePost()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String result) {
                        if (callBack!=null){
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }



    /*
     *全量更新安防信息
     * homeId 设备房屋ID
     * gatewayId 网关ID
     * securitys 安防集合
     */
    public Disposable fullUpdateSecuritysListInfo(String houseId,String digital, JsonArray securitys, IDefaultCallBack callBack){
        // As in fullUpdateFunctionListInfo, digital is sent as gatewayId; securitys carries the
        // caller's array unchanged.
        JsonObject info = new JsonObject();
        info.addProperty("homeId", houseId);
        info.addProperty("gatewayId",digital);
        info.add("securitys", securitys);
        String url = HDLCloudProjectApi.getRequestUrl("/home-wisdom/program/security/sync");
        return HxHttp.builder()
                .url(url)
                .raw(info.toString())
                .build()
                .executePost()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String result) {
                        if (callBack!=null){
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }



    /*
     *更新房屋名称
     * homeId 房屋ID
     * homeName 房屋新名称
     */
    public Disposable updateHouseName(String houseId, String houseName, IDefaultCallBack callBack){
        // Sends only the new name; houseId is keyed as homeId and houseName as homeName, and the
        // call uses post().
        JsonObject setting = new JsonObject();
        setting.addProperty("homeId", houseId);
        setting.addProperty("homeName", houseName);
        String houseLiUrl = HDLCloudProjectApi.getRequestUrl("/home-wisdom/program/home/updateName");
        return HxHttp.builder()
                .url(houseLiUrl)
                .raw(setting.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String result) {
                        if (callBack!=null){
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null){
                            callBack.onFailure(e);
                        }
                    }
                });
    }


    /*
     *绑定极光ID
     * deviceName 设备名称
     * pushToken 极光ID
     * software 软件平台
     */
    public Disposable bindJPushId(String deviceName,String pushToken, String software, IDefaultCallBack callBack){
        // deviceType is fixed to "Android" and produce to the string "true"; deviceName, pushToken
        // and software come from the caller.
        JsonObject specialInfo = new JsonObject();
        specialInfo.addProperty("deviceName", deviceName);
        specialInfo.addProperty("deviceType","Android");
        specialInfo.addProperty("produce","true");
        specialInfo.addProperty("pushToken", pushToken);
        specialInfo.addProperty("software", software);
        String pushIdUrl = HDLCloudProjectApi.getRequestUrl("/smart-footstone/app/push-information/add");
        return HxHttp.builder()
                .url(pushIdUrl)
                .raw(specialInfo.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String result) {
                        // The reply string is stored as the push ID before the callback runs, so
                        // code reacting to onSuccess can already call unBindJPushId, which sends
                        // whatever value was stored here last.
                        HDLLinkPMUser.getInstance().saveHDLJpushId(result);
                        if (callBack!=null) {
                            callBack.onSuccess();
                        }
                    }

                    // On failure nothing is stored, so any push ID saved earlier stays in place.
                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }








    /*
     *解绑极光ID
     */
    public Disposable unBindJPushId(IDefaultCallBack callBack){
        // Takes no ID argument; the pushId comes from HDLLinkPMUser, so this call depends on an
        // earlier successful bindJPushId having stored one.
        JsonObject info = new JsonObject();
        info.addProperty("pushId", HDLLinkPMUser.getInstance().getHDLJpushId());
        String pushIdUrl = HDLCloudProjectApi.getRequestUrl("/smart-footstone/app/push-information/delete");
        return HxHttp.builder()
                .url(pushIdUrl)
                .raw(info.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    // Success does not clear the stored push ID, so it stays in HDLLinkPMUser
                    // after unbinding.
                    @Override
                    public void onResponse(String result) {
                        if (callBack!=null) {
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        if (callBack!=null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }
}
