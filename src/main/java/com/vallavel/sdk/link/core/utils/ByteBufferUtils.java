package com.vallavel.sdk.link.core.utils;

import java.nio.ByteBuffer;

/**
 * Copies bytes out of a ByteBuffer by absolute index. The buffer's position is not moved, so a
 * buffer used as a write area keeps its fill level.
 */
public class ByteBufferUtils {

    /**
     * 复制从0开始的length个字节
     */
    public static byte[] copyBytes(ByteBuffer byteBuffer, int length) {
        return copyBytes(byteBuffer, 0, length);
    }

    /**
     * 复制从start开始的length个字节
     */
    public static byte[] copyBytes(ByteBuffer byteBuffer, int start, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = byteBuffer.get(start + i);
        }
        return bytes;
    }
}
