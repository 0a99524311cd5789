/*
 * Builds scene identifiers as uppercase hex from fixed bytes, the current time and a persisted
 * counter. getSid reads "sidScene" through SPUtils, maps the missing value -1 to 0, increments it,
 * saves it and hands it to generateSceneSid. That method concatenates source, firm, cm, timestamp,
 * product type, model type, a two-byte counter and two zero bytes before hex-encoding.
 */
package com.vallavel.debugtreasure.utils;

import com.vallavel.sdk.link.core.utils.HexUtil;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public class SidSceneManageUtils {

    public static String getSid() {
        // With no stored value the counter starts at 1; each call then persists the incremented
        // value, so numbering survives app restarts.
        int maxSidLogic = SPUtils.getInt("sidScene");
        if (maxSidLogic == -1) {
            maxSidLogic = 0;
        }
        maxSidLogic += 1;
        SPUtils.put("sidScene", maxSidLogic);
        return generateSceneSid(maxSidLogic);
    }

    /**
     * 生成sid值
     *
     * @param sid 顺序index
     * @return
     */
    public static String generateSceneSid(int sid) {
        List<byte[]> params = new ArrayList<>();
        // The parts are concatenated in this exact order, so each field's position in the id
        // depends on the lengths of those before it.
        byte[] bytes = HexUtil.addAll(getSource(), getFirm(), getCm(), getTimestamp(), getProductType(), getModelType(), HexUtil.decodeHex(getSid(sid)), new byte[]{0}, new byte[]{0});
        return HexUtil.encodeHexStr(bytes).toUpperCase();
    }

    private static String getSid(int sid) {
        // Pads to four uppercase hex digits; e.g. counter 300 becomes "012C", decoded into bytes
        // 0x01 0x2C.
        return String.format("%04x", sid).toUpperCase();
    }

    /**
     * 获取时间
     *
     * @return
     */
    private static byte[] getTimestamp() {
        // The current epoch second written as hex and decoded into bytes, giving each id a time
        // component.
        return HexUtil.decodeHex(Long.toHexString(Instant.now().getEpochSecond()));
    }

    /**
     * 获取设备类型码
     *
     * @return
     */
    private static byte[] getModelType() {
        return new byte[]{0x0A, 0x01};
    }

    /**
     * 获取cm
     *
     * @return
     */
    private static byte[] getCm() {
        return new byte[]{0x05};
    }

    /**
     * 获取固件类型编码
     *
     * @return
     */
    private static byte[] getFirm() {
        return new byte[]{0x01};
    }

    /**
     * 获取产品类型
     *
     * @return
     */
    private static byte[] getProductType() {
        return new byte[]{(byte) 0x0A};
    }

    /**
     * 获取设备来源
     * @return
     */
    private static byte[] getSource() {
        return new byte[]{0x03};
    }
}
