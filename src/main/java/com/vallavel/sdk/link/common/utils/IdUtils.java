package com.vallavel.sdk.link.common.utils;

import java.util.UUID;

/**
 * 请求ID生成
 */
public class IdUtils {

    /**
     * A fresh random UUID for each call, e.g. "3f2b6c1e-8a4d-4e0f-9b1c-2d7e5a6f8c90".
     */
    public static String getUUId() {
        return UUID.randomUUID().toString();
    }
}
