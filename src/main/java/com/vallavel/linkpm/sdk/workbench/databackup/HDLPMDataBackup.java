package com.vallavel.linkpm.sdk.workbench.databackup;

import com.vallavel.linkpm.sdk.core.bean.PageInfoListBean;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.workbench.databackup.bean.BackupListBean;
import com.vallavel.linkpm.sdk.workbench.databackup.bean.GatewayBackupBean;
import com.vallavel.linkpm.sdk.workbench.databackup.controller.DataBackupController;

import java.util.List;

/**
 * 数据备份
 *
 */
public class HDLPMDataBackup {

    /**
     * Created lazily by getInstance. Every public method here only forwards to the single
     * DataBackupController instance.
     */
    private static volatile HDLPMDataBackup instance;

    /**
     * 获取管理类对象
     *
     * @return {@link HDLPMDataBackup}
     */
    public static HDLPMDataBackup getInstance() {
        // The null check and the creation both run while holding the class lock, so concurrent
        // first calls still produce exactly one instance.
        synchronized (HDLPMDataBackup.class) {
            if (instance == null) {
                synchronized (HDLPMDataBackup.class) {
                    if (instance == null) {
                        instance = new HDLPMDataBackup();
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
     * @param bytes 备份文件
     * @param callBack 回调
     */
    public void databackupUpload(String houseId, byte[] bytes, final IDefaultCallBack callBack) {
        // The Disposable returned by the controller is dropped here, so this upload cannot be
        // cancelled through this class. Its result arrives only through callBack, which may be
        // null.
        DataBackupController.getInstance().dataBackupUpload(houseId, bytes, callBack);
    }

    /**
     * 删除数据备份
     *
     * @param houseId 用户ID、项目ID组合
     * @param callBack 回调
     */
    public void databackDel(String houseId, final IDefaultCallBack callBack) {
        DataBackupController.getInstance().databackDel(houseId, callBack);
    }

    /**
     * 下载数据备份
     *
     * @param houseId 用户ID、项目ID组合
     * @param path 存储路径
     * @param callBack 回调
     */
    public void databackDownload(String houseId, String path, final IDefaultCallBack callBack) {
        DataBackupController.getInstance().databackDownload(houseId, path, callBack);
    }

    /**
     * 获取所有的信息
     *
     * @param debugUserId 安装人员手机号
     * @param pageNo 第几页
     * @param pageSize 页尺寸
     * @param callBack 回调
     */
    public void databackList(String debugUserId, int pageNo, int pageSize, final IResponseCallBack<PageInfoListBean<BackupListBean>> callBack) {
        DataBackupController.getInstance().databackList(debugUserId, pageNo, pageSize, callBack);
    }


    /**
     * 获取网关备份列表
     *
     * @param spaceCode pm项目号
     * @param gatewayId 网关ID
     * @param callBack 回调
     */
    public void getGatewayBackupDataList(String spaceCode, String gatewayId, final IResponseCallBack<List<GatewayBackupBean>> callBack) {
        // The list is handed to callBack exactly as the server returned it.
        DataBackupController.getInstance().getGatewayBackupDataList(spaceCode, gatewayId, callBack);
    }

    /**
     * 获取网关调试备份文件数据
     *
     * @param spaceCode pm项目号
     * @param gatewayId 网关ID
     * @param callBack 回调
     */
    public void getDebugGatewayBackupDataList(String spaceCode, String gatewayId, final IResponseCallBack<GatewayBackupBean> callBack) {
        DataBackupController.getInstance().getDebugGatewayBackupDataList(spaceCode, gatewayId, callBack);
    }

    /**
     * 网关备份文件恢复接口
     *
     * @param spaceCode 项目号
     * @param gatewayId 网关ID
     * @param recordId 文件ID
     * @param callBack 回调
     */
    public void getGatewayBackupRecover(String spaceCode, String gatewayId, long recordId, IResponseCallBack callBack) {
        // callBack is raw-typed. On success it receives the server's response body as a String.
        DataBackupController.getInstance().getGatewayBackupRecover(spaceCode, gatewayId, recordId, callBack);
    }

    /**
     * 网关替换接口
     *
     * @param homeId 住宅ID
     * @param gatewayId 网关记录ID
     * @param newMac 新网关的MAC
     * @param callBack 回调
     */
    public void getGatewayReplace(String homeId, String gatewayId, String newMac, IResponseCallBack callBack) {
        // callBack is raw-typed. On success it receives the server's response body as a String.
        DataBackupController.getInstance().getGatewayReplace(homeId, gatewayId, newMac, callBack);
    }

}
