package com.vallavel.sdk.link.core.utils;

import android.text.TextUtils;

import com.vallavel.sdk.link.core.bean.LinkRequest;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;
import com.vallavel.sdk.link.core.utils.mqtt.AesUtil;

/**
 * 发送数据加密
 */
public class EncryptUtil {

    /**
     * The bytes to put on the socket for a request. An encrypted request keeps its Topic/Length
     * header in plain text; its body is AES encrypted with the local secret from HDLLinkConfig
     * and Length gives the cipher length. The request itself is left unchanged, so a resend
     * encrypts the same body again.
     */
    public static byte[] getEncryBytes(LinkRequest linkRequest) {
        if (!linkRequest.isEncrypt()) {
            return linkRequest.getSendBytes();
        }
        byte[] body = encryBytes(linkRequest.getData(), HDLLinkConfig.getInstance().getLocalSecret());
        return new LinkRequest(linkRequest.getTopic(), body, true).getSendBytes();
    }

    /**
     * AES/CBC/PKCS7 with the key also used as IV. With no key the bytes are returned as they are.
     */
    public static byte[] encryBytes(byte[] bytes, String key) {
        if (TextUtils.isEmpty(key)) {
            return bytes;
        }
        return AesUtil.aesEncrypt(bytes, key);
    }
}
