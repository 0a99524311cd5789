/*
 * Single entry point for project-side work. Each method forwards its arguments, a few with
 * defaults or under a different controller method name, to the shared HDLPMProjectController;
 * synchHouseToHome and bindGateway go to HDLPMHomeController instead. No state is held except the
 * facade's own instance. Every method here returns void, so results arrive only through the
 * callbacks the caller passes in.
 */
package com.vallavel.linkpm.sdk.project;

import com.google.gson.JsonArray;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.home.bean.GatewayBindBean;
import com.vallavel.linkpm.sdk.home.bean.GatewayInfoBean;
import com.vallavel.linkpm.sdk.home.bean.HomeInfoBean;
import com.vallavel.linkpm.sdk.home.controller.HDLPMHomeController;
import com.vallavel.linkpm.sdk.project.bean.HousePageRequestBean;
import com.vallavel.linkpm.sdk.project.bean.NewProjectRequestBean;
import com.vallavel.linkpm.sdk.project.callback.DriverDetailListCallBack;
import com.vallavel.linkpm.sdk.project.callback.DriverDownLoadCallBack;
import com.vallavel.linkpm.sdk.project.callback.DriverTypeListCallBack;
import com.vallavel.linkpm.sdk.project.callback.IEmployeeInfoCallBack;
import com.vallavel.linkpm.sdk.project.callback.IProjectHouseListCallBack;
import com.vallavel.linkpm.sdk.project.callback.IProjectInfoListCallBack;
import com.vallavel.linkpm.sdk.project.controller.HDLPMProjectController;

import java.util.List;

/**
 * @desc: HDLLinkPM 工程时的总入口
 */
public class HDLLinkPMProject {
    /**
     * Holds the lazily created facade; volatile so every thread sees the finished object.
     */
    private static volatile HDLLinkPMProject instance;
    /**
     * Returns the one shared facade, creating it on the first call under the class lock.
     */
    public static synchronized HDLLinkPMProject getInstance(){
        if (instance == null) {
            synchronized (HDLLinkPMProject.class) {
                if (instance == null) {
                    instance = new HDLLinkPMProject();
                }
            }
        }
        return instance;
    }

    /**
     * 获取项目调试技术列表
     * @param projectId
     * @param nickName
     * @param callBack
     */
    public void    getDebuggerList(String projectId, String nickName, IEmployeeInfoCallBack callBack){
        // Arguments go through unchanged, and the result reaches IEmployeeInfoCallBack rather than
        // a generic response callback.
        HDLPMProjectController.getInstance().getDebuggerList(projectId,nickName,callBack);
    }

    /**
     * 变更某一个房屋的调试人员
     * @param houseId
     * @param employeeId
     * @param callBack
     */
    public void    changeHomeDebugger(String  houseId,String employeeId,IDefaultCallBack callBack){
        // A single house and employee pair per call; batchChangeHomeDebugger covers several houses
        // at once.
        HDLPMProjectController.getInstance().changeHomeDebugger(houseId,employeeId,callBack);
    }

    /**
     * 变更多个房屋的调试人员
     * @param houses
     * @param user_id
     * @param projectId
     * @param callBack
     */
    public void     batchChangeHomeDebugger(List<String> houses,String  user_id,String projectId,IDefaultCallBack  callBack){
        // The whole house list goes out in one controller call, together with projectId, instead
        // of one changeHomeDebugger call per house.
        HDLPMProjectController.getInstance().batchChangeHomeDebugger(houses,user_id,projectId,callBack);
    }

    /**
     * 根据组织机构ID获取当前项目交付信息列表
     * @param orgList
     * @param pageNo
     * @param pageSize
     * @param callBack
     */
    public void  getProjectList(List<String> orgList, int  pageNo, int  pageSize, IProjectInfoListCallBack callBack){
        // This short form fills nickName with "" and projectType with null before calling the full
        // controller method. How the controller treats those two values decides what this
        // unfiltered query returns.
        HDLPMProjectController.getInstance().getProjectList(orgList,"",null,pageNo,pageSize,callBack);
    }

    /**
     * 根据组织机构ID获取当前项目交付信息列表
     * @param orgList
     * @param nickName
     * @param projectType
     * @param pageNo
     * @param pageSize
     * @param callBack
     */
    public void  getProjectList(List<String> orgList, String  nickName, List<String> projectType, int  pageNo, int  pageSize, IProjectInfoListCallBack callBack){
        // The full form; calling it with "" and null gives the same request as the short overload
        // above.
        HDLPMProjectController.getInstance().getProjectList(orgList,nickName,projectType,pageNo,pageSize,callBack);
    }

    /**
     * 获取重新调试列表
     *
     * @param orgList
     * @param projectId
     * @param nickName
     * @param projectTypes
     * @param pageNo
     * @param pageSize
     * @param callBack
     */
    public void getRedebugProjectList(String orgList, String projectId, String nickName, List<String> projectTypes, int pageNo, int pageSize, IProjectInfoListCallBack callBack) {
        // Unlike getProjectList, orgList here is one String and projectId is an extra argument;
        // the controller method is spelled getReDebugProjectList.
        HDLPMProjectController.getInstance().getReDebugProjectList(orgList, projectId, nickName, projectTypes, pageNo, pageSize, callBack);
    }

    /**
     *
     * 根据组织机构ID执行列表
     * @param orgList
     * @param nickName
     * @param projectType
     * @param pageNo
     * @param pageSize
     * @param callBack
     */
    public void  getProjectListExcuse(List<String> orgList, String  nickName, List<String> projectType, int  pageNo, int  pageSize, IProjectInfoListCallBack callBack){
        // Forwards to getProjectListExecute with the same argument order as getProjectList.
        HDLPMProjectController.getInstance().getProjectListExecute(orgList,nickName,projectType,pageNo,pageSize,callBack);
    }

    /**
     * 新增房屋项目
      * @param addNewProjectRequestBean
     * @param callBack
     */
    public void     addNewHouseProject(NewProjectRequestBean addNewProjectRequestBean, IDefaultCallBack callBack){
        HDLPMProjectController.getInstance().addNewHouseProject(addNewProjectRequestBean,callBack);
    }

    /**
     * 交付项目
     * @param projectId
     */
    public void    deliveryRoject(String  projectId,IDefaultCallBack callBack){
        // Forwards to the controller method spelled deliveryRoject, the counterpart of
        // withdrawDeliveryProject below.
        HDLPMProjectController.getInstance().deliveryRoject(projectId,callBack);
    }

    /**
     * 撤回交付项目
     * @param projectId
     */
    public void    withdrawDeliveryProject(String  projectId,IDefaultCallBack callBack){
        HDLPMProjectController.getInstance().withdrawDeliveryProject(projectId,callBack);
    }


    /**
     * 根据项目ID获取房屋信息列表
     * @param pageRequestBean
     * @param callBack
     */
    public void    getProjecHouseList(HousePageRequestBean pageRequestBean, IProjectHouseListCallBack callBack){
        // The HousePageRequestBean is passed through as it is, and its fields are read only by the
        // controller.
        HDLPMProjectController.getInstance().getProjecHouseList(pageRequestBean,callBack);
    }

    /**
     * 获取房屋列表（执行）
     * @param pageRequestBean
     * @param callBack
     */
    public void getProjecHouseListExecute(HousePageRequestBean pageRequestBean, IProjectHouseListCallBack callBack) {
        // The execute-list variant of getProjecHouseList, with the same bean and callback types.
        HDLPMProjectController.getInstance().getProjecHouseListExecute(pageRequestBean, callBack);
    }

    public void bindJPushId(String registrationId, String userId, String projectId, IDefaultCallBack callBack) {
        // All three ids go out in one call; unBindJPushId takes only a callback, so the controller
        // alone determines what it unbinds.
        HDLPMProjectController.getInstance().bindJPushId(registrationId, userId, projectId, callBack);
    }

    public void    syncHome(String homeId, String    name, final IDefaultCallBack callBack){
        // Delegates to updateHouseName, so only homeId and the new name reach the controller.
        HDLPMProjectController.getInstance().updateHouseName(homeId,name,callBack);
    }

    public void unBindJPushId(IDefaultCallBack callBack) {
        HDLPMProjectController.getInstance().unBindJPushId(callBack);
    }
    /**
     * 挂起 恢复项目状态，调试状态(执行 恢复)
     * @param projectId 项目ID
     * @param status  调试状态
     * @param homeIdList 房屋列表
     */
    public void    batchChangeHouseDebugstatus(String  projectId,int status,List<String> homeIdList,IDefaultCallBack iDefaultCallBack){
        // The int status and the house list are passed through unchecked; which status values are
        // valid is not decided here.
        HDLPMProjectController.getInstance().batchChangeHouseDebugstatus(projectId,status,homeIdList,iDefaultCallBack);
    }
    /**
     * 驱动列表
     *
     * @param types
     * @param iResponseCallBack
     */
    public void getDriverList(String types, DriverTypeListCallBack iResponseCallBack) {
        // Forwards to driverList; types is a single String and is not split here.
        HDLPMProjectController.getInstance().driverList(types,iResponseCallBack);
    }

    /**
     * 根据驱动ID获取版本信息
     *
     * @param projectId
     * @param iResponseCallBack
     */
    public void getVersionList(String projectId, DriverDetailListCallBack iResponseCallBack) {
        // The parameter named projectId is the only id passed to versionList.
        HDLPMProjectController.getInstance().versionList(projectId,iResponseCallBack);
    }

    /**
     * 下载驱动
     *
     * @param versionId
     * @param driverDownLoadCallBack
     */
    public void downLoadDriver(String versionId, DriverDownLoadCallBack driverDownLoadCallBack) {
        // Forwards to downLoadDriver, and the result arrives through DriverDownLoadCallBack.
        HDLPMProjectController.getInstance().downLoadDriver(versionId, driverDownLoadCallBack);
    }

    /**
     * 通知云端已经同步完成"deviceInfo","functionList"
     * "driverDetail","sceneList","logicList","uidList","securityList
     *
     */
    public void synchHouseToHome(HomeInfoBean homeInfoBean, IDefaultCallBack iDefaultCallBack){
        // Sent to HDLPMHomeController rather than the project controller, passing the whole
        // HomeInfoBean.
        HDLPMHomeController.getInstance().synchHouseToHome(homeInfoBean,iDefaultCallBack);
    }

    /**
     * 绑定网关
     * @param bean
     * @param callBack
     */
    public void bindGateway(GatewayBindBean bean, IResponseCallBack<GatewayInfoBean> callBack) {
        // Also routed to HDLPMHomeController; on success the callback receives a GatewayInfoBean.
        HDLPMHomeController.getInstance().bindGateway(bean, callBack);
    }

    /**
     * 更新工程端房屋设备信息
     * @param projectHomeId 工程端房屋ID
     * @param   jsonArray 更新信息
     * @param callBack
     *
     */
    public void      fullUpdateDeviceInfo(String  projectHomeId, JsonArray jsonArray, IDefaultCallBack callBack){
        // Each fullUpdate method passes projectHomeId and the JsonArray straight through, and the
        // array's contents are not checked here.
        HDLPMProjectController.getInstance().fullUpdateDeviceInfo(projectHomeId,jsonArray,callBack);
    }

    /**
     * 更新工程端房屋功能列表
     * @param projectHomeId
     * @param jsonArray
     * @param callBack
     */
    public void      fullUpdateFunctionInfo(String  projectHomeId,String  osimageId,JsonArray jsonArray, IDefaultCallBack callBack){
        // Takes osimageId as an extra argument, like fullUpdateSecuritysListInfo, and lands in
        // fullUpdateFunctionListInfo.
        HDLPMProjectController.getInstance().fullUpdateFunctionListInfo(projectHomeId,osimageId,jsonArray,callBack);
    }
    /**
     * 更新工程端房屋场景列表
     * @param projectHomeId
     * @param jsonArray
     * @param callBack
     */
    public void      fullUpdateSceneInfo(String  projectHomeId,  JsonArray jsonArray, IDefaultCallBack callBack){
        // The same pass-through as fullUpdateDeviceInfo, going to the controller's
        // fullUpdateSceneListInfo.
        HDLPMProjectController.getInstance().fullUpdateSceneListInfo(projectHomeId,jsonArray,callBack);
    }

    /**
     * 更新工程端房屋逻辑列表
     * @param projectHomeId
     * @param jsonArray
     * @param callBack
     */
    public void      fullUpdateLogicInfo(String  projectHomeId,  JsonArray jsonArray, IDefaultCallBack callBack){
        // The same pass-through, going to fullUpdateLogicListInfo.
        HDLPMProjectController.getInstance().fullUpdateLogicListInfo(projectHomeId,jsonArray,callBack);
    }

    /**
     * 更新工程端房屋Uid列表
     * @param projectHomeId
     * @param jsonArray
     * @param callBack
     */
    public void      fullUpdateUidInfo(String  projectHomeId,  JsonArray jsonArray, IDefaultCallBack callBack){
        HDLPMProjectController.getInstance().fullUpdateUidInfo(projectHomeId,jsonArray,callBack);
    }

    /**
     * 更新工程端房屋安防列表
     * @param projectHomeId
     * @param jsonArray
     * @param callBack
     */
    public void      fullUpdateSecuritysListInfo(String  projectHomeId,String  osimageId,  JsonArray jsonArray, IDefaultCallBack callBack){
        // The second of the two full updates that also carry osimageId.
        HDLPMProjectController.getInstance().fullUpdateSecuritysListInfo(projectHomeId,osimageId,jsonArray,callBack);
    }

}
