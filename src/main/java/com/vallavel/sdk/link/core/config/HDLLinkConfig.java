/*
 * Keeps the SDK's connection and authentication settings in one process-wide instance and mirrors
 * most of them into key-value storage through SPUtils. The first getInstance call creates the
 * object under a lock and runs loadConfig, which reads back the stored local secret, encryption
 * flags, AES key and home ID. Setters that persist write memory and storage together. setGatewayId
 * and setIpAddress change memory only, until saveConfig or reSaveConfig writes those values.
 */
package com.vallavel.sdk.link.core.config;

import com.vallavel.sdk.link.common.utils.SPUtils;
import com.vallavel.sdk.link.core.bean.request.AuthenticateRequest;
import com.vallavel.sdk.link.gateway.bean.GatewaySearchBean;

/**
 * 万联SDK配置数据类
 */
public class HDLLinkConfig {

    private String localSecret, gatewayId, homeId, aesKey, ipAddress;
    /**
     * Starts as true, but loadConfig replaces it with the stored value, which is false when
     * nothing has been stored.
     */
    private boolean isCloudEncrypt = true;//云端认证加密
    private boolean isLocalEncrypt;//局域网认证加密
    private GatewaySearchBean currentGateway;
    private AuthenticateRequest.AuthenticateDeviceInfoBean deviceInfoBean;

    /**
     * Volatile so that the unlocked first null check in getInstance reads a reference written by
     * another thread.
     */
    private static volatile HDLLinkConfig instance;

    public static HDLLinkConfig getInstance() {
        if (instance == null) {
            synchronized (HDLLinkConfig.class) {
                if (instance == null) {
                    instance = new HDLLinkConfig();
                    instance.loadConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Storage keys for SPUtils; changing one makes values stored under the old key unreachable for
     * the methods that use it.
     */
    private static final String AUTHENTICATE_LS_KEY = "auth_ls_key";
    private static final String AUTHENTICATE_GATEWAYID_KEY = "auth_gatewayid_key";
    private static final String AUTHENTICATE_CLOUD_ENCRYPT_KEY = "cloud_encrypt_key";
    private static final String AUTHENTICATE_IS_CLOUD_ENCRYPT_KEY = "cloud_isencrypt_key";
    private static final String AUTHENTICATE_IPADDRESS_KEY = "auth_ipaddress_key";
    private static final String AUTHENTICATE_IS_LS_KEY = "auth_isls_key";
    private static final String HOME_ID = "home_id";

    /**
     * Resets the per-gateway values and removes their stored keys, but leaves the AES key and the
     * cloud encryption flag in place, both in memory and in storage.
     */
    public void clearConfig() {
        localSecret = "";
        gatewayId = "";
        ipAddress = "";
        isLocalEncrypt = false;
        homeId = "";
        SPUtils.remove(AUTHENTICATE_LS_KEY);
        SPUtils.remove(AUTHENTICATE_GATEWAYID_KEY);
        SPUtils.remove(AUTHENTICATE_IPADDRESS_KEY);
        SPUtils.remove(AUTHENTICATE_IS_LS_KEY);
        SPUtils.remove(HOME_ID);
    }

    /**
     * Package-private and run from getInstance; the gateway ID and IP address are not read back
     * here, so they stay null until they are set.
     */
    void loadConfig() {
        localSecret = SPUtils.getString(AUTHENTICATE_LS_KEY, "");
        isLocalEncrypt = SPUtils.getBoolean(AUTHENTICATE_IS_LS_KEY, false);
        isCloudEncrypt = SPUtils.getBoolean(AUTHENTICATE_IS_CLOUD_ENCRYPT_KEY, false);
        aesKey = SPUtils.getString(AUTHENTICATE_CLOUD_ENCRYPT_KEY, "");
        homeId = SPUtils.getString(HOME_ID, "");
    }

    public void saveConfig(String localSecret, String gatewayId, String ipAddress) {
        this.localSecret = localSecret;
        this.gatewayId = gatewayId;
        this.ipAddress = ipAddress;
        SPUtils.put(AUTHENTICATE_LS_KEY, localSecret);
        SPUtils.put(AUTHENTICATE_GATEWAYID_KEY, gatewayId);
        SPUtils.put(AUTHENTICATE_IPADDRESS_KEY, ipAddress);
    }


    /**
     * Writes the in-memory local secret, gateway ID and IP address to storage, for example after
     * setGatewayId or setIpAddress, which do not persist.
     */
    public void reSaveConfig() {
        saveConfig(localSecret, gatewayId, ipAddress);
    }


    public String getAesKey() {
        return aesKey == null ? "" : aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
        SPUtils.put(AUTHENTICATE_CLOUD_ENCRYPT_KEY, aesKey);
    }

    public boolean isCloudEncrypt() {
        return isCloudEncrypt;
    }

    public void setCloudEncrypt(boolean cloudEncrypt) {
        isCloudEncrypt = cloudEncrypt;
        SPUtils.put(AUTHENTICATE_IS_CLOUD_ENCRYPT_KEY, isCloudEncrypt);
    }

    public void setLocalSecret(String localSecret) {
        this.localSecret = localSecret;
        SPUtils.put(AUTHENTICATE_LS_KEY, localSecret);
    }

    public String getLocalSecret() {
        return localSecret;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
        SPUtils.put(HOME_ID, homeId);
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public boolean isLocalEncrypt() {
        return isLocalEncrypt;
    }

    public void setLocalEncrypt(boolean localEncrypt) {
        isLocalEncrypt = localEncrypt;
        SPUtils.put(AUTHENTICATE_IS_LS_KEY, isLocalEncrypt);
    }

    public boolean checkIfCertified() {
        return true;
    }

    /**
     * Fills the first %s in the topic with the gateway ID. For example, "/user/%s/status" with ID
     * "g1" gives "/user/g1/status". A topic with no placeholder comes back unchanged, and a null
     * ID is written as "null".
     */
    public String getFullTopic(String topic) {
        return String.format(topic, this.gatewayId);
    }

    public AuthenticateRequest.AuthenticateDeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void setDeviceInfoBean(AuthenticateRequest.AuthenticateDeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }
}
