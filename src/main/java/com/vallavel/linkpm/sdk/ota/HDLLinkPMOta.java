/*
 * Entry point for firmware and driver upgrade requests. Callers take the lazily built singleton
 * and call any method. Each method hands its arguments unchanged to the controller singleton and
 * returns nothing. Results come back only through the callback passed in. The facade keeps no
 * state of its own beyond the instance reference.
 */
package com.vallavel.linkpm.sdk.ota;

import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.ota.bean.CloudDeviceFirmwaresBean;
import com.vallavel.linkpm.sdk.ota.bean.CloudGatewayDriversBean;
import com.vallavel.linkpm.sdk.ota.bean.DeviceFirmwareBean;
import com.vallavel.linkpm.sdk.ota.bean.DownloadUrlBean;
import com.vallavel.linkpm.sdk.ota.bean.FirmwareBean;
import com.vallavel.linkpm.sdk.ota.bean.GatewayDriverBean;
import com.vallavel.linkpm.sdk.ota.controller.HDLPMOtaController;

import java.util.List;

import okhttp3.ResponseBody;

public class HDLLinkPMOta {

    /**
     * Volatile so a thread that sees a non-null reference also sees a fully constructed object
     * under double-checked locking.
     */
    private volatile static HDLLinkPMOta instance;

    /**
     * Double-checked locking: after the first creation, calls return without taking the class
     * lock.
     */
    public static HDLLinkPMOta getInstance() {
        if (instance == null) {
            synchronized (HDLLinkPMOta.class) {
                // Checked again inside the lock because two threads can both pass the outer check;
                // only the first to enter creates the object.
                if (instance == null) {
                    instance = new HDLLinkPMOta();
                }
            }
        }
        return instance;
    }

    /**
     * 获取设备升级固件的下载链接
     *
     * @param mac                mac地址
     * @param deviceDownloadBack 数据返回回调
     */
    public void getNativeDeviceFirmwareDownloadUrl(String mac, IResponseCallBack<DownloadUrlBean> deviceDownloadBack) {
        // Asynchronous; the URL arrives in the callback as a DownloadUrlBean, whose getter yields
        // "" instead of null.
        HDLPMOtaController.getInstance().getNativeDeviceFirmwareDownloadUrl(mac, deviceDownloadBack);
    }

    /**
     * 获取网关需要升级的Driver
     */
    public void getGatewayDrivers(String mac, String appVersion, IResponseCallBack<List<GatewayDriverBean>> driverBeanBack) {
        // The list result comes from the controller; this layer neither filters nor sorts it.
        HDLPMOtaController.getInstance().getGatewayDrivers(mac, appVersion, driverBeanBack);
    }

    /**
     * 获取云端网关最新的Driver
     */
    public void getCloudGatewayDrivers(String mac, String appVersion, IResponseCallBack<CloudGatewayDriversBean> cloudGatewayDriversBeanBack) {
        // Same arguments as getGatewayDrivers, but the callback receives a single driver bean
        // rather than a list.
        HDLPMOtaController.getInstance().getCloudGatewayDrivers(mac, appVersion, cloudGatewayDriversBeanBack);
    }

    /**
     * 升级网关Driver
     */
    public void upgradeGatewayDriver(String driverVersionId, String mac, String deviceType, IDefaultCallBack defaultCallBack) {
        // Upgrade calls take an IDefaultCallBack, which carries completion status but no typed
        // data, unlike the query methods.
        HDLPMOtaController.getInstance().upgradeGatewayDriver(driverVersionId, mac, deviceType, defaultCallBack);
    }

    /**
     * Same arguments and result type as getACIARCCFirmwareList, but it is routed to a different
     * controller method, so the two may return different lists.
     */
    public void getACIARCCFirmware(String deviceType, IResponseCallBack<List<FirmwareBean>> firmwareBeanBack) {
        HDLPMOtaController.getInstance().getACIARCCFirmware(deviceType, firmwareBeanBack);
    }

    /**
     * 获取远红外固件列表
     */
    public void getACIARCCFirmwareList(String deviceType, IResponseCallBack<List<FirmwareBean>> firmwareBeanBack) {
        HDLPMOtaController.getInstance().getACIARCCFirmwareList(deviceType, firmwareBeanBack);
    }

    /**
     * The callback gets the raw OkHttp ResponseBody rather than a parsed bean, so the receiver
     * reads the file bytes and, per OkHttp's rules, closes the body.
     */
    public void downloadCloudACIARCCFirmware(String fileUrl, IResponseCallBack<ResponseBody> deviceFilesBack) {
        HDLPMOtaController.getInstance().downloadCloudACIARCCFirmware(fileUrl, deviceFilesBack);
    }

    /**
     * 获取设备驱动下载的链接
     *
     * @param downLoadUrl 下载链接
     * @param callBack    数据返回回调
     */
    public void getLinkDeviceDriverDownloadUrl(String downLoadUrl, IResponseCallBack<DownloadUrlBean> callBack) {
        // Unlike getNativeDeviceFirmwareDownloadUrl, which is keyed by MAC, this lookup is keyed
        // by a URL string.
        HDLPMOtaController.getInstance().getLinkDeviceDriverDownloadUrl(downLoadUrl, callBack);
    }

    /**
     * 获取联动设备固件信息
     *
     * @param deviceType         设备类型
     * @param device_type_number 设备类型编号
     * @param deviceVersionBack  数据返回回调
     */
    public void getDeviceFirmwares(String deviceType, String device_type_number, IResponseCallBack<List<DeviceFirmwareBean>> deviceVersionBack) {
        // Both type arguments go through as strings; nothing is checked here for null or empty
        // values.
        HDLPMOtaController.getInstance().getDeviceFirmwares(deviceType, device_type_number, deviceVersionBack);
    }

    /**
     * 获取联动设备云端固件信息
     *
     * @param deviceType         设备类型
     * @param device_type_number 设备类型编号
     * @param deviceFilesBack    数据返回回调
     */
    public void getCloudDeviceFirmwares(String deviceType, String device_type_number, IResponseCallBack<List<CloudDeviceFirmwaresBean>> deviceFilesBack) {
        // Takes the same keys as getDeviceFirmwares but returns cloud-side entries as
        // CloudDeviceFirmwaresBean, which carry version ids and file URLs.
        HDLPMOtaController.getInstance().getCloudDeviceFirmwares(deviceType, device_type_number, deviceFilesBack);
    }

    /**
     * 升级单个联动设备固件（云端固件）
     *
     * @param firmwareVersionId 固件版本ID
     * @param mac               mac地址
     * @param deviceType        设备类型
     * @param defaultCallBack   数据返回回调
     */
    public void upgradeDeviceFirmware(String firmwareVersionId, String mac, String deviceType, IDefaultCallBack defaultCallBack) {
        // Argument order is version id, then MAC, then device type, matching upgradeGatewayDriver;
        // swapping the strings compiles but sends the wrong values.
        HDLPMOtaController.getInstance().upgradeDeviceFirmware(firmwareVersionId, mac, deviceType, defaultCallBack);
    }

    /**
     * 获取设备固件下载的链接
     *
     * @param id       ID
     * @param callBack 数据返回回调
     */
    public void getLinkDeviceFirmwareDownloadUrl(String id, IResponseCallBack<DownloadUrlBean> callBack) {
        // Third download-link lookup, keyed by an id; like the other two, it answers with a
        // DownloadUrlBean.
        HDLPMOtaController.getInstance().getLinkDeviceFirmwareDownloadUrl(id, callBack);
    }

}
