/*
 * Provides static DES/CBC/PKCS5Padding helpers that use the same fixed IV as the gateway client.
 * Two core methods, encrypt(byte[], String) and decrypt(byte[], String), do the cipher work. The
 * other overloads first turn a string into bytes using the named charset, and the Byte64 variants
 * Base64-encode the result with Android's DEFAULT flags. Those flags wrap long output and end it
 * with a newline.
 */
package com.vallavel.debugtreasure.ui.project.gateway.tcpClient;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesEncryptUtil {

    /**
     * msgEncode is a charset name such as "UTF-8"; an unknown name throws
     * UnsupportedEncodingException.
     */
    public static byte[] encrypt(String msg, String key, String msgEncode, String keyEncode, String ivkey, byte[] iv)
            throws Exception {
        return encrypt(stringToByte(msg, msgEncode), key);

    }

    public static String encryptByte64(String msg, String key, String msgEncode, String keyEncode, String ivkey, byte[] iv)
            throws Exception {
        return Base64.encodeToString(encrypt(msg, key, msgEncode, keyEncode, ivkey, iv), Base64.DEFAULT);
    }


    public static String encryptByte64(byte[] msg, String key, String keyEncode, String ivkey, byte[] iv)
            throws Exception {
        return Base64.encodeToString(encrypt(msg, key), Base64.DEFAULT);
    }

    public static byte[] encrypt(byte[] datasource, String password) throws Exception {
        // Takes the password's bytes in the platform default charset and uses only the first 8;
        // fewer than 8 throws InvalidKeyException.
        DESKeySpec desKey = new DESKeySpec(password.getBytes());
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成
        // 一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(desKey);
        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // 用密匙初始化Cipher对象
        IvParameterSpec iv = new IvParameterSpec("hdl1985.".getBytes(StandardCharsets.UTF_8));
        // With a fixed IV, the same plaintext and password always give the same ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, securekey, iv);
        // 现在，获取数据并加密
        // 正式执行加密操作
        return cipher.doFinal(datasource);
    }


    /**
     * Input whose length is not a multiple of 8 throws IllegalBlockSizeException; a wrong password
     * usually ends in BadPaddingException.
     */
    public static byte[] decrypt(byte[] src, String password) throws Exception {
        // 创建一个DESKeySpec对象
        DESKeySpec desKey = new DESKeySpec(password.getBytes());
        // 创建一个密匙工厂
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // 将DESKeySpec对象转换成SecretKey对象
        SecretKey securekey = keyFactory.generateSecret(desKey);
        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // 用密匙初始化Cipher对象
        IvParameterSpec iv = new IvParameterSpec("hdl1985.".getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.DECRYPT_MODE, securekey, iv);
        // 真正开始解密操作
        return cipher.doFinal(src);
    }


    /**
     * Base64-encodes the decrypted bytes rather than decoding the input. For example, plaintext
     * "ok" comes back as "b2s=" followed by a newline.
     */
    public static String decryptByte64(byte[] msg, String key) throws Exception {
        return Base64.encodeToString(decrypt(msg, key), Base64.DEFAULT);
    }

    public static byte[] decrypt(String msg, String key, String msgEncode, String keyEncode, String ivKey, byte[] iv) throws Exception {
        return decrypt(stringToByte(msg, msgEncode), key);
    }


    public static String decryptByte64(String msg, String key, String msgEncode, String keyEncode, String ivKey, byte[] iv)
            throws Exception {
        return Base64.encodeToString(decrypt(msg, key, msgEncode, keyEncode, ivKey, iv), Base64.DEFAULT);
    }


    /**
     * The charset name must be one the platform supports, or UnsupportedEncodingException is
     * thrown.
     */
    public static byte[] stringToByte(String data, String msgEncode) throws UnsupportedEncodingException {
        return data.getBytes(msgEncode);
    }





}
