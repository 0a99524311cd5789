/*
 * Computes MD5 digests of a string, a byte array or a file, and turns each one into hex with
 * toHex. A string is hashed as its UTF-8 bytes through the byte-array overload. A file is read in
 * 8 KB chunks, so its size does not decide how much memory is used. Any exception is printed and
 * gives null.
 */
package com.vallavel.linkpm.sdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 as 32 uppercase hex chars; callers that compare with lowercase lowercase it themselves.
 */
public class HDLMD5Utils {

    /**
     * The UTF-8 bytes of str.
     */
    public static String encodeMD5(String str) {
        return encodeMD5(str.getBytes(StandardCharsets.UTF_8));
    }

    public static String encodeMD5(byte[] bytes) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return toHex(md5.digest(bytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * null when the file cannot be read.
     */
    public static String encodeMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[1024 * 8];
            int len;
            // Feeding the digest chunk by chunk gives the same result as hashing the whole content
            // at once.
            while ((len = in.read(buf)) != -1) {
                md5.update(buf, 0, len);
            }
            return toHex(md5.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String toHex(byte[] digest) {
        StringBuilder builder = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Masking with 0xff turns the signed byte into 0..255 first, so the byte -1 gives "FF"
            // and 10 gives "0A".
            builder.append(String.format("%02X", b & 0xff));
        }
        return builder.toString();
    }
}
