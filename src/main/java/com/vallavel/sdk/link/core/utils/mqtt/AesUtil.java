/*
 * Wraps javax.crypto AES in two modes: CBC with PKCS7 padding, where the key bytes also serve as
 * the IV, and ECB with PKCS5 padding, which takes no IV. Each public helper prepares its inputs,
 * either hex-decoding keys or ciphertext or taking a string's default-charset bytes, and delegates
 * to the general encrypt or decrypt method, which builds a Cipher for the given transformation.
 * Any of the listed crypto exceptions is logged and turns into a null result, which toHex and
 * toStr pass on as null. jiemi uses HouseIdSecretUtil to derive a CBC key from a home id.
 */
package com.vallavel.sdk.link.core.utils.mqtt;

import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.core.utils.HexUtil;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AesUtil {
    private static final String AES_ALGORITHM = "AES";
    private static final String CIPHER_INSTANCE = "AES/ECB/PKCS5Padding";

    static {
        // Runs once when the class loads, before any method, and registers BouncyCastle among the
        // providers that Cipher.getInstance searches by transformation name.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * CBC模式下加密，秘钥同时作为初始向量
     */
    public static byte[] aesEncrypt(byte[] msg, String privateKey) {
        // This local shadows the ECB field, so this method uses CBC with PKCS7 padding.
        String CIPHER_INSTANCE = "AES/CBC/PKCS7Padding";
        // The key string's default-charset bytes are the AES key, and because needZeroIv is true
        // and iv is null they are also the IV. An AES IV must be 16 bytes, so only a 16-byte key
        // succeeds; any other length yields null.
        return encrypt(msg, privateKey.getBytes(), CIPHER_INSTANCE, true, null);
    }

    /**
     * CBC模式下解密，秘钥同时作为初始向量
     */
    public static byte[] aesDecrypt(byte[] msg, String privateKey) {
        String CIPHER_INSTANCE = "AES/CBC/PKCS7Padding";
        // Mirrors aesEncrypt, so it only reverses data encrypted with the same key string; a wrong
        // key or corrupt data normally fails the padding check and returns null.
        return decrypt(msg, privateKey.getBytes(), CIPHER_INSTANCE, true, null);
    }

    /**
     * ECB模式下加密
     *
     * @param msg
     * @param secretKey 16进制字符串
     * @return
     */
    public static String encrypt(String msg, String secretKey) {
        // The key is hex-decoded first, so 32 hex characters give 16 bytes and AES-128. The
        // ciphertext comes back hex-encoded, or null if encryption failed.
        return toHex(encrypt(msg.getBytes(), HexUtil.decodeHex(secretKey), CIPHER_INSTANCE, false, null));
    }

    /**
     * ECB模式下加密
     *
     * @param msg
     * @param secretKey byte数组
     * @return
     */
    public static String encrypt(String msg, byte[] secretKey) {
        return toHex(encrypt(msg.getBytes(), secretKey, CIPHER_INSTANCE, false, null));
    }

    /**
     * ECB模式下加密
     *
     * @param msg
     * @param secretKey 16进制字符串
     * @return
     */
    public static byte[] encryptReturnByte(String msg, String secretKey) {
        return encrypt(msg.getBytes(), HexUtil.decodeHex(secretKey), CIPHER_INSTANCE, false, null);
    }

    /**
     * ECB模式下加密
     *
     * @param msg
     * @param secretKey byte数组
     * @return
     */
    public static byte[] encryptReturnByte(String msg, byte[] secretKey) {
        return encrypt(msg.getBytes(), secretKey, CIPHER_INSTANCE, false, null);
    }

    /**
     * Encrypts a fixed JSON sample with a fixed key through aesEncrypt and prints the ciphertext
     * as hex.
     */
    public static void jiami() {
        String msg = "{\"id\":\"123\",\"objects\":[{\"sid\":\"0001011565879801020200010101\",\"type\":\"PWD\",\"local_id\":\"2\"}],\"time_stamp\":\"1603281282000\"}";
        String privateKey = "YOUR_AES_KEY_16B";
        byte[] encrypt = AesUtil.aesEncrypt(msg.getBytes(), privateKey);
        System.out.println(HexUtil.encodeHexStr(encrypt));
    }

    /**
     * 加密
     *
     * @param msg
     * @param secretKey 秘钥
     * @param cipherIns
     * @param iv        初始向量
     * @return
     */
    public static byte[] encrypt(byte[] msg, byte[] secretKey, String cipherIns, Boolean needZeroIv, byte[] iv) {
        // Stays null unless doFinal completes. Each caught exception is only logged, while
        // unchecked ones, such as SecretKeySpec rejecting a null or empty key, reach the caller.
        byte[] result = null;
        try {
            SecretKeySpec key = new SecretKeySpec(secretKey, AES_ALGORITHM);
            Cipher cipher = Cipher.getInstance(cipherIns);
            // A null Boolean counts as false and selects the no-IV path.
            if (needZeroIv != null && needZeroIv) {
                // When no explicit IV is given, the key array itself doubles as the IV.
                if (iv == null) iv = secretKey;
                cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            } else {
                // Used for ECB transformations, which take no IV.
                cipher.init(Cipher.ENCRYPT_MODE, key);
            }
            // Padding always adds at least one byte, so n input bytes give 16·(n/16+1) bytes of
            // ciphertext: 20 bytes become 32, and 16 bytes also become 32.
            result = cipher.doFinal(msg);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e(e.getMessage());
        } catch (InvalidKeyException e) {
            LogUtils.e(e.getMessage());
        } catch (NoSuchPaddingException e) {
            LogUtils.e(e.getMessage());
        } catch (BadPaddingException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalBlockSizeException e) {
            LogUtils.e(e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            LogUtils.e(e.getMessage());
        }
        return result;
    }

    /**
     * ECB模式下AES解密
     *
     * @param str       16进制字符串
     * @param secretKey 16进制字符串
     * @return
     */
    public static String decrypt(String str, String secretKey) {
        // Both arguments are hex strings. The plaintext is rebuilt with the default charset, or is
        // null when decryption failed.
        return toStr(decrypt(HexUtil.decodeHex(str), HexUtil.decodeHex(secretKey), CIPHER_INSTANCE, false, null));
    }

    /**
     * ECB模式下AES解密
     *
     * @param str       16进制字符串
     * @param secretKey 秘钥
     * @return
     */
    public static String decrypt(String str, byte[] secretKey) {
        return toStr(decrypt(HexUtil.decodeHex(str), secretKey, CIPHER_INSTANCE, false, null));
    }

    /**
     * ECB模式下AES解密
     *
     * @param str       原始加密数据
     * @param secretKey 16进制字符串 0a b2-->a,2
     * @return
     */
    public static String decrypt(byte[] str, String secretKey) {
        return toStr(decrypt(str, HexUtil.decodeHex(secretKey), CIPHER_INSTANCE, false, null));
    }

    /**
     * ECB模式下AES解密
     *
     * @param str       加密数据
     * @param secretKey 原始秘钥 0a-> 97,49
     * @return
     */
    public static String decrypt(byte[] str, byte[] secretKey) {
        return toStr(decrypt(str, secretKey, CIPHER_INSTANCE, false, null));
    }

    /**
     * 解密AES加密过的字符串
     *
     * @param msg
     * @param secretKey 秘钥
     * @param cipherIns
     * @param iv        初始向量
     * @return
     */
    public static byte[] decrypt(byte[] msg, byte[] secretKey, String cipherIns, Boolean needZeroIv, byte[] iv) {
        // Key and IV must match those used to encrypt. Ciphertext that is not a multiple of 16
        // bytes ends in IllegalBlockSizeException, and a wrong key usually ends in
        // BadPaddingException; both are logged and give null.
        byte[] result = null;
        try {
            SecretKeySpec key = new SecretKeySpec(secretKey, AES_ALGORITHM);
            Cipher cipher = Cipher.getInstance(cipherIns);
            if (needZeroIv != null && needZeroIv) {
                if (iv == null) iv = secretKey;
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            } else {
                cipher.init(Cipher.DECRYPT_MODE, key);
            }
            result = cipher.doFinal(msg);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e(e.getMessage());
        } catch (InvalidKeyException e) {
            LogUtils.e(e.getMessage());
        } catch (NoSuchPaddingException e) {
            LogUtils.e(e.getMessage());
        } catch (BadPaddingException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalBlockSizeException e) {
            LogUtils.e(e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            LogUtils.e(e.getMessage());
        }
        return result;
    }

    /**
     * Derives the key string from the home id via HouseIdSecretUtil, which always gives 16
     * characters and so 16 bytes for an ASCII id. It then decrypts in CBC mode with that key as
     * the IV and returns null on failure.
     */
    public static String jiemi(byte[] str, String homeid) {
        String aes = HouseIdSecretUtil.getSecret(homeid);
        byte[] ret = AesUtil.aesDecrypt(str, aes);
        return toStr(ret);
    }

    /**
     * Passes null through, so a failed encryption reaches the caller as null.
     */
    private static String toHex(byte[] data) {
        return data == null ? null : HexUtil.encodeHexStr(data);
    }

    /**
     * Decodes with the platform default charset, matching the getBytes calls used before
     * encrypting.
     */
    private static String toStr(byte[] data) {
        return data == null ? null : new String(data);
    }

    public static void main(String[] args) {
    }
}
