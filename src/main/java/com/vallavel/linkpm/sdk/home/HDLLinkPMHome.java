/*
 * Exposes home operations through one shared instance: house sync, room lists, gateway bind,
 * unbind, replace and lookup, and bulk logic and security upload. Each method passes its arguments
 * unchanged to the HDLPMHomeController singleton and returns nothing, so results can arrive only
 * through the supplied callback. The class keeps no state beyond its own instance and does no
 * validation.
 */
package com.vallavel.linkpm.sdk.home;

import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.home.bean.GatewayBindBean;
import com.vallavel.linkpm.sdk.home.bean.GatewayInfoBean;
import com.vallavel.linkpm.sdk.home.bean.HomeInfoBean;
import com.vallavel.linkpm.sdk.home.bean.RoomInfoBean;
import com.vallavel.linkpm.sdk.home.bean.logic.LogicInfoBean;
import com.vallavel.linkpm.sdk.home.bean.logic.SecurityInfoBean;
import com.vallavel.linkpm.sdk.home.callback.IAddRoomListCallBack;
import com.vallavel.linkpm.sdk.home.callback.IRoomListCallBack;
import com.vallavel.linkpm.sdk.home.controller.HDLPMHomeController;

import java.util.List;

public class HDLLinkPMHome {

    /**
     * volatile makes the fully constructed instance visible to threads that read it without taking
     * the lock in getInstance.
     */
    private volatile static HDLLinkPMHome instance = null;

    public static HDLLinkPMHome getInstance() {
        // The first check skips locking once the instance exists, so later calls cost one volatile
        // read.
        if (instance == null) {
            synchronized (HDLLinkPMHome.class) {
                // Rechecked under the lock because two threads can both pass the first check; only
                // the first one to enter creates the instance.
                if (instance == null) {
                    instance = new HDLLinkPMHome();
                }
            }
        }
        return instance;
    }

    /**
     * 同步户型信息
     * @param building
     * @param iDefaultCallBack
     */
    public void synchHouseToHome(HomeInfoBean building, final IDefaultCallBack iDefaultCallBack){
        // Forwards the house structure as given; the controller reports success or failure through
        // iDefaultCallBack.
        HDLPMHomeController.getInstance().synchHouseToHome(building, iDefaultCallBack);
    }

    /**
     * 获取房间信息列表
     * @param homeId
     * @param floorId
     * @param page
     * @param size
     * @param iRoomListCallBack
     */
    public void getRoomList(String homeId, String floorId, int page, int size, final IRoomListCallBack iRoomListCallBack){
        // page and size pass through unchecked, so any range rules belong to the controller.
        HDLPMHomeController.getInstance().getRoomList(homeId, floorId, page, size, iRoomListCallBack);
    }

    /**
     * 全量添加修改房间列表
     * @param homeId
     * @param roomList
     * @param iAddRoomListCallBack
     */
    public void fullAddOrEditRoomList(String homeId, List<RoomInfoBean> roomList, final IAddRoomListCallBack iAddRoomListCallBack){
        // The whole list is handed over in one call; handling of a null or empty roomList is left
        // to the controller.
        HDLPMHomeController.getInstance().fullAddOrEditRoomList(homeId, roomList, iAddRoomListCallBack);
    }

    /**
     * 绑定网关到家庭
     * @param gatewayBindBean
     * @param callBack
     */
    public void bindGateway(GatewayBindBean gatewayBindBean, IResponseCallBack<GatewayInfoBean> callBack){
        // Bind parameters travel in one bean here, while forceBindGateway below takes the two ids
        // directly.
        HDLPMHomeController.getInstance().bindGateway(gatewayBindBean, callBack);
    }

    /**
     * 强制绑定
     * @param homeId
     * @param gatewayId
     * @param callBack
     */
    public void forceBindGateway(String homeId, String gatewayId, IResponseCallBack<GatewayInfoBean> callBack){
        HDLPMHomeController.getInstance().forceBindGateway(homeId, gatewayId, callBack);
    }


    /**
     * 从家庭解绑网关
     * （如果网关为真实网关，则走此解绑流程）
     * （如果网关为虚拟网关，则走假网关解绑流程）(当网关之间是透传或者大网关情况)
     * @param homeId
     * @param gatewayId
     * @param callBack
     */
    public void unbindGateway(String homeId, String gatewayId, IResponseCallBack<Boolean> callBack){
        // Choosing between this and unbindFalseGateway is the caller's job; both forward identical
        // arguments, and this class does not inspect the gateway kind.
        HDLPMHomeController.getInstance().unbindGateway(homeId, gatewayId, callBack);
    }


    /**
     * 从家庭解绑假网关
     * （如果网关为虚拟网关，则走此解绑流程）(当网关之间是透传或者大网关情况)
     * @param homeId
     * @param gatewayId
     * @param callBack
     */
    public void unbindFalseGateway(String homeId, String gatewayId, IResponseCallBack<Boolean> callBack){
        HDLPMHomeController.getInstance().unbindFalseGateway(homeId, gatewayId, callBack);
    }


    /**
     * 获取网关所在家庭信息
     * @param gatewayId
     * @param callBack
     */
    public void getGatewayHomeInfo(String gatewayId, IResponseCallBack<GatewayInfoBean> callBack){
        // Looks up by gateway id alone, with no home id.
        HDLPMHomeController.getInstance().getGatewayHomeInfo(gatewayId, callBack);
    }

    /**
     * 获取家庭网关列表
     * @param homeId
     * @param callBack
     */
    public void getGatewayList(String homeId, IResponseCallBack<List<GatewayInfoBean>> callBack){
        HDLPMHomeController.getInstance().getGatewayList(homeId, callBack);
    }


    /**
     * 网关替换
     * （物理替换网关，如果损坏，需要替换另一个新网关）
     * @param homeId
     * @param oldGatewayId
     * @param newGatewayId
     * @param callBack
     */
    public void replaceGateway(String homeId, String oldGatewayId, String newGatewayId, IDefaultCallBack callBack){
        // Old and new gateway ids are passed in that order; swapping them passes the reversed pair
        // on to the controller.
        HDLPMHomeController.getInstance().replaceGateway(homeId, oldGatewayId, newGatewayId, callBack);
    }

    /**
     * 全量添加逻辑列表
     * @param homeId
     * @param logicInfoBeanList
     * @param callBack
     */
    public void fullAddLogicList(String homeId, List<LogicInfoBean> logicInfoBeanList, final IDefaultCallBack callBack){
        // The logic list is forwarded whole, keyed only by homeId.
        HDLPMHomeController.getInstance().fullAddLogicList(homeId, logicInfoBeanList, callBack);
    }


    /**
     * 全量添加安防列表
     * @param homeId
     * @param gatewayId
     * @param securityInfoBeanList
     * @param callBack
     */
    public void fullAddSecurityList(String homeId, String gatewayId, List<SecurityInfoBean> securityInfoBeanList, final IDefaultCallBack callBack){
        // Unlike fullAddLogicList, this also takes gatewayId, which is forwarded with the security
        // list.
        HDLPMHomeController.getInstance().fullAddSecurityList(homeId, gatewayId, securityInfoBeanList, callBack);
    }

}
