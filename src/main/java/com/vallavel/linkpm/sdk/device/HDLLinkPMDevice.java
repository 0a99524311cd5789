/*
 * A process-wide singleton facade for device-related calls. Each public method passes its
 * arguments unchanged to the matching method of the HDLPMDeviceController singleton, and the
 * facade keeps no state of its own, so results and errors arrive only through the supplied
 * callback. The calls cover gateway and device oid lists, the product category tree and product
 * lists, function lists with full add, batch delete and control, and the question list.
 */
package com.vallavel.linkpm.sdk.device;

import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.device.bean.CategoryInfo;
import com.vallavel.linkpm.sdk.device.bean.DeviceOidInfoBean;
import com.vallavel.linkpm.sdk.device.bean.FunctionActionBean;
import com.vallavel.linkpm.sdk.device.bean.FunctionInfoBaseBean;
import com.vallavel.linkpm.sdk.device.bean.FunctionInfoListBean;
import com.vallavel.linkpm.sdk.device.bean.GatewayCloudBean;
import com.vallavel.linkpm.sdk.device.bean.ProductInfo;
import com.vallavel.linkpm.sdk.device.controller.HDLPMDeviceController;
import com.vallavel.linkpm.sdk.home.bean.QuestionListInfo;

import java.util.List;

/**
 * 设备相关的Controller
 */
public class HDLLinkPMDevice {

    /**
     * volatile guarantees that a thread reading a non-null value here sees a fully constructed
     * object, which the unlocked first check in getInstance relies on.
     */
    private static volatile HDLLinkPMDevice instance;

    /**
     * Double-checked locking: the first null check skips the lock once the instance exists, and
     * the second, under the class lock, stops two threads that both saw null from creating two
     * instances.
     */
    public static HDLLinkPMDevice getInstance() {
        if (instance == null) {
            synchronized (HDLLinkPMDevice.class) {
                if (instance == null) {
                    instance = new HDLLinkPMDevice();
                }
            }
        }
        return instance;
    }


    /**
     * oid 插件机制获取
     * 当前快速上线者的 oid 信息
     */
    public void fullAddDeviceOidList(String gatewayId, List<DeviceOidInfoBean> deviceOidInfoList, IDefaultCallBack callBack){
        // Nothing is checked here; null or empty values reach the controller exactly as given.
        HDLPMDeviceController.getInstance().fullAddDeviceOidList(gatewayId,deviceOidInfoList,callBack);
    }

    /**
     * oid 插件机制获取
     * 当前快速上线者的 oid 列表
     */
    public void getDeviceOidList(String gatewayId, IResponseCallBack<List<DeviceOidInfoBean>> callBack){
        HDLPMDeviceController.getInstance().getDeviceOidList(gatewayId,callBack);
    }

    /**
     * oid 插件机制获取
     * 网关列表
     */
    public void getGatewayList(String homeId, IResponseCallBack<List<GatewayCloudBean>> callBack){
        HDLPMDeviceController.getInstance().getGatewayList(homeId,callBack);
    }

    /**
     * oid 插件机制获取
     * 删除 oid
     */
    public void removeDeviceOid(String gatewayId,String oid, IDefaultCallBack callBack){
        HDLPMDeviceController.getInstance().removeDeviceOid(gatewayId,oid,callBack);
    }

    /**
     * oid 插件机制获取
     * 全量添加功能列表    功能列表
     */
    public void fullAddFunctionList(String gatewayId,String spk,List<FunctionInfoBaseBean> uidSpKList,IDefaultCallBack callBack){
        // The list elements are the plain FunctionInfoBaseBean, not the fuller FunctionInfoBean
        // that getFunctionList returns.
        HDLPMDeviceController.getInstance().fullAddFunctionList(gatewayId,spk,uidSpKList,callBack);
    }

    /**
     * oid 插件机制获取
     * 产品品类树
     */
    public void getCategoryAllTree(IResponseCallBack<List<CategoryInfo>> callBack){
        // Routes to the controller's getCategoryList under a different name; the tree shape comes
        // from each CategoryInfo node's children list.
        HDLPMDeviceController.getInstance().getCategoryList(callBack);
    }

    /**
     * oid 插件机制获取
     * 产品列表 根据品类名称
     */
    public void getCategoryListByName(String categoryName,IResponseCallBack<List<ProductInfo>> callBack){
        // Same lookup as getCategoryListByCode, but keyed by the category name text instead of its
        // code.
        HDLPMDeviceController.getInstance().getCategoryListByName(categoryName,callBack);
    }

    /**
     * oid 插件机制获取
     * 产品列表 根据品类code
     */
    public void getCategoryListByCode(String categoryCode,IResponseCallBack<List<ProductInfo>> callBack){
        HDLPMDeviceController.getInstance().getCategoryListByCode(categoryCode,callBack);
    }

    /**
     * oid 插件机制获取
     * 功能列表
     */
    public void getFunctionList(String gatewayId,String spk,IResponseCallBack<FunctionInfoListBean> callBack){
        HDLPMDeviceController.getInstance().getFunctionList(gatewayId,spk,callBack);
    }


    /**
     * oid 插件机制获取
     * 批量删除功能列表
     */
    public void batchDeleteFunctionList(String gatewayId,String spk,List<String> functionIds,IDefaultCallBack callBack){
        // functionIds lists the functions to delete, scoped by gatewayId and spk.
        HDLPMDeviceController.getInstance().batchDeleteFunctionList(gatewayId,spk,functionIds,callBack);
    }


    /**
     * oid插件机制
     * 发送控制功能
     */
    public void controlFunction(String gatewayId,String spk, List<FunctionActionBean> collectionActions,IDefaultCallBack callBack){
        // Each FunctionActionBean carries a deviceId, spk and attribute list, and the whole list
        // goes out in one call.
        HDLPMDeviceController.getInstance().controlFunction(gatewayId,spk,collectionActions,callBack);
    }

    /**
     * 问答列表-获取
     */
    public void getQuestionList(String homeId,String categoryId,String deviceId,String deviceModel,IResponseCallBack<QuestionListInfo> callBack){
        // All four filters are passed through; none is required or defaulted here.
        HDLPMDeviceController.getInstance().getQuestionList(homeId,categoryId,deviceId,deviceModel,callBack);
    }

}
