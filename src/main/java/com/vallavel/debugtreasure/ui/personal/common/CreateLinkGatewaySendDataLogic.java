/*
 * Builds and sends gateway commands: backup notices and backup-progress queries go to the local
 * main gateway through sendDataToLinkGateway, and the AC upgrade and IR commands go to a given
 * gateway IP through SendDataToLinkGatewayOnly on the "ZbDataPassthrough" topic. Each passthrough
 * command is assembled in two steps. A private builder concatenates a hex string from fixed byte
 * pairs plus encoded arguments, and getACJsonObjectData wraps that string with the device address
 * into one JSON message. The builders that use try/catch return an empty PassData if building
 * fails, and that empty value is still sent.
 */
package com.vallavel.debugtreasure.ui.personal.common;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.core.callback.ZigbeeCallBack;

public class CreateLinkGatewaySendDataLogic {

    /**
     * The single shared instance, created lazily by getInstance.
     */
    private static CreateLinkGatewaySendDataLogic s_Current;

    public static CreateLinkGatewaySendDataLogic getInstance() {
        // The whole null check and the creation run under the class lock, so concurrent first
        // calls still create only one instance; the nested block re-enters the same lock.
        synchronized (CreateLinkGatewaySendDataLogic.class) {
            if (s_Current == null) {
                synchronized (CreateLinkGatewaySendDataLogic.class) {
                    if (s_Current == null) {
                        s_Current = new CreateLinkGatewaySendDataLogic();
                    }
                }
            }
            return s_Current;
        }
    }


    /*******************************************************************************************************
     * Function : 发送[备份/恢复]->(网关备份)通知
     * Param :
     *******************************************************************************************************/
    public void sendNotificationToGatewayBackup() {
        // Without a main gateway the notice is dropped silently; no callback exists to report it.
        GatewayBean gatewayBean = CommonMethodLogic.getInstance().findLocalMainGateway();
        if (gatewayBean == null)
            return;
        //发送数据到网关
        HdlLinkGatewaySendLogic.getInstance().sendDataToLinkGateway(
                gatewayBean.getIp_address(), gatewayBean.getDevice_mac(), true,
                "/base/%s/device/backup/notice/down",
                null,
                "CreateSendDataLogic->sendNotificationToGatewayBackup",
                null
        );
    }

    /*******************************************************************************************************
     * Function : 发送[备份/恢复]->(获取网关备份进度)
     * Param :    backupFileId -> 文件Id
     *******************************************************************************************************/
    public void getGatewayBackupProgress(String backupFileId, HDLLinkCallBack callBack) {
        GatewayBean gatewayBean = CommonMethodLogic.getInstance().findLocalMainGateway();
        // If no main gateway is found, the method returns without ever invoking callBack, so a
        // caller waiting on it gets no reply.
        if (gatewayBean == null)
            return;
        // The payload is a one-element array, e.g. [{"backupFileId":"abc"}] for backupFileId
        // "abc".
        JsonArray data = new JsonArray();
        JsonObject obj = new JsonObject();
        obj.addProperty("backupFileId", backupFileId);
        data.add(obj);
        //发送数据到网关
        HdlLinkGatewaySendLogic.getInstance().sendDataToLinkGateway(
                gatewayBean.getIp_address(), gatewayBean.getDevice_mac(), true,
                "/base/%s/device/backup/restore/progress/get",
                data,
                "CreateSendDataLogic->getGatewayBackupProgress",
                callBack
        );
    }

    /*******************************************************************************************************
     * Function : 发送命令读取ACC升级版本号
     * Param :    gatewayIp   目标网关的IP地址
     *
     *******************************************************************************************************/
    public void readACFirmwareVersion(String gatewayIp, String deviceAddr, ZigbeeCallBack callBack) {
        // The PassData here is a constant, so only deviceAddr varies between calls.
        String passData = getACFirmwareVersionPassData();
        String Data = getACJsonObjectData(deviceAddr, passData);
        // Unlike the backup methods, the target is the gatewayIp argument, not the local main
        // gateway.
        HdlLinkGatewaySendLogic.getInstance().SendDataToLinkGatewayOnly(
                gatewayIp,
                "ZbDataPassthrough",
                Data,
                callBack
        );
    }

    /*******************************************************************************************************
     * Function : 发送ACC升级通知
     * Param : md5Str -> 文件的md5字符串
     * Param : fileLength -> 文件大小
     *******************************************************************************************************/
    public void sendUpgradeACNotification(String gatewayIp, String deviceAddr, String md5Str, long fileLength, ZigbeeCallBack callBack) {
        // If building the notification fails, passData is "", and that empty value is still
        // wrapped and sent.
        String passData = getACNotificationPassData(md5Str, fileLength);
        String Data = getACJsonObjectData(deviceAddr, passData);
        HdlLinkGatewaySendLogic.getInstance().SendDataToLinkGatewayOnly(
                gatewayIp,
                "ZbDataPassthrough",
                Data,
                callBack
        );

    }

    /*******************************************************************************************************
     * Function : 升级固件数据
     * Param : gatewayIp -> 目标网关ip
     * Param : deviceAddr -> 目标转发设备的6位逻辑地址
     * Param : dataPackageSize -> 所需数据包的大小
     * Param : currentPackageIndex -> 当前数据包的序号
     * Param : md5Str -> 将文件数据需要转换为md5加密的字符串
     * Param : fileData -> 文件数据
     *******************************************************************************************************/
    public void sendUpgrade(String gatewayIp, String deviceAddr, int dataPackageSize, int currentPackageIndex, String md5Str, byte[] fileData, ZigbeeCallBack callBack) {
        // The md5Str argument is inserted into the frame as given, while fileData is hex-encoded
        // here.
        String passData = getSendUpgradePassData(dataPackageSize, currentPackageIndex, md5Str, fileData);
        String Data = getACJsonObjectData(deviceAddr, passData);
        HdlLinkGatewaySendLogic.getInstance().SendDataToLinkGatewayOnly(
                gatewayIp,
                "ZbDataPassthrough",
                Data,
                callBack
        );
    }

    /*******************************************************************************************************
     * Function : 发送ACC升级的完成命令
     * Param : upgradeType -> 完成状态（0、1，其余按ff发送）
     *******************************************************************************************************/
    public void SendFinish(String gatewayIp, String deviceAddr, int upgradeType, ZigbeeCallBack callBack) {
        // Any upgradeType other than 0 or 1 is sent as "ff".
        String passData = getFinishDataString(upgradeType);
        String Data = getACJsonObjectData(deviceAddr, passData);
        HdlLinkGatewaySendLogic.getInstance().SendDataToLinkGatewayOnly(
                gatewayIp,
                "ZbDataPassthrough",
                Data,
                callBack
        );
    }

    /*******************************************************************************************************
     * Function : 打开ACC学习红外
     * Param :
     *******************************************************************************************************/
    public void sendOpenIRACC(String gatewayIp, String deviceAddr, String Code, ZigbeeCallBack callBack) {
        // Code is placed after a single "0", so a one-character code fills one byte pair.
        String passData = getOpenIRACCPassData(Code);
        String Data = getACJsonObjectData(deviceAddr, passData);
        HdlLinkGatewaySendLogic.getInstance().SendDataToLinkGatewayOnly(
                gatewayIp,
                "ZbDataPassthrough",
                Data,
                callBack
        );
    }

    /*******************************************************************************************************
     * Function : 发送控制测试的ACC
     * Param :
     *******************************************************************************************************/
    public void sendControlTestIRACC(String gatewayIp, String deviceAddr, String Code, ZigbeeCallBack callBack) {
        // Code is expected as hex text; its length in bytes is derived from the character count.
        String passData = getControlTestIRACCPassData(Code);
        String Data = getACJsonObjectData(deviceAddr, passData);
        HdlLinkGatewaySendLogic.getInstance().SendDataToLinkGatewayOnly(
                gatewayIp,
                "ZbDataPassthrough",
                Data,
                callBack
        );
    }

    /*******************************************************************************************************
     * Function : 获取读取ACC升级版本号的指令
     * Param :
     *******************************************************************************************************/
    private String getACFirmwareVersionPassData() {
        // A fixed six-byte-pair frame with no parameters.
        String passData = "05" + "58" + "02" + "01" + "01" + "01";
        return passData;
    }

    /*******************************************************************************************************
     * Function : 获取ACC升级通知的PassData（md5字节的16进制 + 翻转后的文件大小）
     * Param :
     *******************************************************************************************************/
    private String getACNotificationPassData(String md5Str, long fileLength) {
        String passData = "";
        try {
        StringBuilder md5BytesBuilder = new StringBuilder();
        // getBytes() with no charset uses the platform default, and each resulting byte becomes
        // two lowercase hex digits, e.g. "a" gives "61".
        byte[] md5Bytes = md5Str.getBytes();
        for (byte b : md5Bytes) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() < 2) {
                hex = "0" + hex;
            }
            md5BytesBuilder.append(hex);
        }
        //进行空字符补充
        String md5BytesHexStr = md5BytesBuilder.toString();
        // The hex text is handed to PadRight with width 70 and fill "0" before the length field is
        // appended.
        md5BytesHexStr = CommonMethodLogic.getInstance().PadRight(md5BytesHexStr, 70, "0");
        //将文件大小转换为16进制字符串并翻转
        StringBuilder fileLengthBuilder = new StringBuilder();
        // The long is cast to int first, so only its low 32 bits reach the hex string.
        String fileLengthHexStr = Integer.toHexString((int) fileLength);
        fileLengthHexStr = CommonMethodLogic.getInstance().PadLeft(fileLengthHexStr, 8, "0");
        // The loop takes the pairs at offsets 6, 4, 2 and 0, reversing byte order. For fileLength
        // 4660 (hex "1234"), a left-pad to "00001234" gives "34120000". A hex string shorter than
        // eight characters would make substring throw, which the catch turns into an empty result.
        for (int i = 6; i >= 0; i -= 2) {
            fileLengthBuilder.append(fileLengthHexStr.substring(i, i + 2));
        }
        //组合数据包
        passData = "2C" + "5A" + "02" + "01" + "28" + "01" + md5BytesHexStr + fileLengthBuilder.toString();
        }catch (Exception all){

        }
        return passData;
    }

    /*******************************************************************************************************
     * Function : 获取发送升级Data的Data
     * Param :
     *******************************************************************************************************/
    private String getSendUpgradePassData(int dataPackageSize, int currentPackageIndex, String md5Str, byte[] fileData) {
        String passData = "";
        try {
        //获取所有数据总长度的16进制字符串，并且判断需要补0
        String packageSizeHexStr = Integer.toHexString(dataPackageSize + 10);
        if (packageSizeHexStr.length() == 1)
            packageSizeHexStr = "0" + packageSizeHexStr;
        //获取所有数据包中正文数据的长度，并且判断需要补0
        String packageDataSizeHexStr = Integer.toHexString(dataPackageSize + 6);
        if (packageDataSizeHexStr.length() == 1)
            packageDataSizeHexStr = "0" + packageDataSizeHexStr;
        //当前数据包所发数据的状态字符串
        String stateHexStr = "ff";
        // Index 0 maps to "00", index 1 to "01", and every other index, including negatives, to
        // "ff".
        if (currentPackageIndex == 0)
            stateHexStr = "00";
        else if (currentPackageIndex == 1)
            stateHexStr = "01";
        //转换正文数据的长度，并且判断需要补0
        String fileDataSizeHexStr = Integer.toHexString(fileData.length);
        if (fileDataSizeHexStr.length() == 1)
            fileDataSizeHexStr = "0" + fileDataSizeHexStr;
        //转换文件数据，并且判断需要补0
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : fileData) {
            // Masking with 0xFF turns negative bytes into 0–255 before conversion, e.g. byte -1
            // becomes "ff".
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            stringBuilder.append(hex);

        }
        // Field order: total length, fixed "5D0201", inner length, state, md5Str, data length,
        // then data hex. A null fileData throws inside the try, so "" is returned.
        passData = packageSizeHexStr + "5D0201" + packageDataSizeHexStr + stateHexStr + md5Str + fileDataSizeHexStr + stringBuilder.toString();
        }catch (Exception ex){

        }
        return passData;
    }

    /*******************************************************************************************************
     * Function : 获取ACC升级完成命令的PassData
     * Param :
     *******************************************************************************************************/
    private String getFinishDataString(int upgradeType) {
        String passData = "";
        try {
        String data = "ff";
        if (upgradeType == 0)
            data = "00";
        else if (upgradeType == 1) {
            data = "01";
        } else data = "ff";
        // For example, upgradeType 2 gives "055F020101ff".
        passData = "05" + "5F" + "02" + "01" + "01" + data;
        }catch (Exception e){

        }
        return passData;
    }

    private String getOpenIRACCPassData(String code) {
        // For example, code "3" gives "055002010103". A null code is concatenated as the text
        // "null".
        String passData = "05" + "50" + "02" + "01" + "01" + "0" + code;
        return passData;
    }

    /*******************************************************************************************************
     * Function : 获取控制测试ACC的Data
     * Param :
     *******************************************************************************************************/
    private String getControlTestIRACCPassData(String code) {
        String passData = "";
        try {
            // Integer division drops an odd trailing character from the count. For code "A1B2C3",
            // tempLength is 3.
            int tempLength = code.length() / 2;
            //获取数据总长度
            String packageSizeHexStr = Integer.toHexString(tempLength + 5);
            if (packageSizeHexStr.length() == 1)
                packageSizeHexStr = "0" + packageSizeHexStr;
            //获取数据长度的16进制形式
            String hexLengthStr = Integer.toHexString(tempLength);
            if (hexLengthStr.length() == 1)
                hexLengthStr = "0" + hexLengthStr;
            passData = packageSizeHexStr + "540201"+hexLengthStr+code;
        }catch (Exception e){

        }
        return passData;
    }

    /*******************************************************************************************************
     * Function : 格式化一个ACC升级所需要的PassData字段
     * Param : passData ->  升级时所需要包裹的数据包裹
     *******************************************************************************************************/
    private String getACJsonObjectData(String deviceAddr, String passData) {
        // Produces
        // {"DeviceAddr":…,"Epoint":200,"Cluster_ID":64513,"Command":0,"Data":{"PassData":…}}, with
        // only DeviceAddr and PassData varying per call.
        JsonObject jsonObject = new JsonObject();
        //指定通信设备的逻辑地址
        jsonObject.addProperty("DeviceAddr", deviceAddr);
        //指定通信目标是网关
        jsonObject.addProperty("Epoint", 200);
        //指定升级所需要的簇ID
        jsonObject.addProperty("Cluster_ID", 64513);
        //指定升级所需要的命令Id
        jsonObject.addProperty("Command", 0);
        //指定透传所需要的数据包裹
        JsonObject dataJsonObject = new JsonObject();
        dataJsonObject.addProperty("PassData", passData);
        jsonObject.add("Data", dataJsonObject);
        // The JSON text, not the object, is passed on as the Data argument of the send.
        return jsonObject.toString();
    }
}
