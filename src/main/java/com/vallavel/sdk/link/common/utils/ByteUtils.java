/*
 * Static helpers for the SDK's byte handling: converting between byte[] and List<Byte>, slicing
 * and joining arrays, searching for a byte pattern, hex formatting, big-endian 4-byte int
 * conversion, UTF-8 encoding and AES/CBC decryption. The methods are independent and keep no
 * state; only endWith needs an instance.
 */
package com.vallavel.sdk.link.common.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ByteUtils {
    /**
     * Byte列表转byte[]数组
     *
     * @param list
     * @return byte[]
     */
    public static byte[] toByteArray(List<Byte> list) {
        // A null element in the list throws NullPointerException when it is unboxed below.
        Byte[] b1 = new Byte[list.size()];
        //将list里的元素添加到b1里
        b1 = list.toArray(b1);
        //定义一个byte[]数组，长度为b1的长度
        byte[] bytes = new byte[b1.length];
        //将byte对象数组转换为字节数组，将b1里的元素添加到bytes里
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = b1[i].byteValue();
        }
        return bytes;
    }

    /**
     * byte[]数组转Byte列表
     *
     * @param destination
     * @return List<Byte>
     */
    public static List<Byte> toByteList(byte[] destination) {
        List<Byte> bytes = new ArrayList<>();
        for (byte b : destination) {
            bytes.add(b);
        }
        return bytes;
    }

    public static byte[] getRangeBytes(List<Byte> bytes, int start, int end) {
        // end is exclusive; for example, start 1 and end 3 on [a,b,c,d] gives {b,c}.
        Byte[] copyOfRange = Arrays.copyOfRange(bytes.toArray(new Byte[0]), start, end);
        byte[] destination = new byte[copyOfRange.length];
        for (int i = 0; i < copyOfRange.length; i++) {
            destination[i] = copyOfRange[i];
        }
        return destination;
    }

    public static byte[] copyBytes(byte[] copyFrom, int srcPos, int toLen) {
        byte[] destination = new byte[toLen];
        for (int i = 0; i < toLen; i++) {
            // Throws ArrayIndexOutOfBoundsException once srcPos + toLen exceeds copyFrom.length.
            destination[i] = copyFrom[srcPos + i];
        }
        return destination;
    }


    public static byte[] concatBytes(byte[] prefix, byte[] suffix) {
        // When one side is null, the other array itself is returned rather than a copy; if both
        // are null, the result is null.
        if (prefix == null) {
            return suffix;
        }
        if (suffix == null) {
            return prefix;
        }
        byte[] result = new byte[prefix.length + suffix.length];
        System.arraycopy(prefix, 0, result, 0, prefix.length);
        System.arraycopy(suffix, 0, result, prefix.length, suffix.length);
        return result;
    }

    /**
     * Compares from the last byte backwards. For example, bytes {1,2,3} with end {2,3} gives true,
     * and an empty end always gives true.
     */
    public boolean endWith(Byte[] bytes, byte[] end) {
        if (bytes.length < end.length) {
            return false;
        }
        for (int i = 0; i < end.length; i++) {
            if (end[end.length - i - 1] != bytes[bytes.length - i - 1]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first index at or after start where bytes occurs in source, or -1. Each
     * candidate is screened first by its first and last byte, then, for patterns longer than 11
     * bytes, by the second and second-to-last, and only then is the middle compared. For example,
     * with source {1,2,3,4}, bytes {2,3} and start 0, i=1 passes both end checks, the middle loop
     * is empty, and 1 is returned.
     */
    public static int byteIndexOf(byte[] source, byte[] bytes, int start) {
        int i;
        int j;
        // This check also returns -1 when the pattern is longer than the source.
        if (start > source.length - bytes.length) {
            return -1;
        } else {
            int lastIndex = bytes.length - 1;
            int a, b;
            for (i = start; i <= source.length - bytes.length; i++) {
                if (bytes[0] != source[i] || bytes[lastIndex] != source[i + lastIndex]) {
                    continue;
                }
                // a: number of bytes already matched at each end of the candidate
                a = 1;
                if (lastIndex > 10) {
                    if (bytes[a] != source[i + a] || bytes[lastIndex - a] != source[i + lastIndex - a]) {
                        continue;
                    }
                    a++;
                }
                // j stops before bytes.length - a because the last a bytes were already checked; b
                // stays 1 only if every middle byte matched.
                for (j = a, b = 1; j < bytes.length - a; j++) {
                    if (bytes[j] != source[i + j]) {
                        b = 0;
                        break;
                    }
                }
                if (b == 1) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * 查询指定的byte数组在源数据中第一次出现的位置
     *
     * @param sourceBytes    源数据
     * @param targetBytes    指定的byte数组
     * @return
     */
    public static int getByteIndexOf(byte[] sourceBytes,byte[] targetBytes){
        return getByteIndexOf(sourceBytes,targetBytes,0,sourceBytes.length);
    }

    /**
     * 查询指定的byte数组在源数据中第一次出现的位置
     *
     * @param sourceBytes    源数据
     * @param targetBytes    指定的byte数组
     * @param srcBegin    开始搜索位置
     * @return
     */
    public static int getByteIndexOf(byte[] sourceBytes,byte[] targetBytes,int srcBegin){
        return getByteIndexOf(sourceBytes,targetBytes,srcBegin,sourceBytes.length);
    }

    /**
     * 查询指定的byte数组在源数据中第一次出现的位置
     *
     * @param sourceBytes    源数据
     * @param targetBytes    指定的byte数组
     * @param srcBegin    开始搜索位置
     * @param srcEnd    搜索结束位置
     * @return
     */
    public static int getByteIndexOf(byte[] sourceBytes,byte[] targetBytes,int srcBegin,int srcEnd){
        // Null or empty source or target gives -1.
        if(sourceBytes==null || targetBytes==null || sourceBytes.length==0 || targetBytes.length==0){
            return -1;
        }
        // srcEnd is exclusive and is clamped to the source length.
        if(srcEnd>sourceBytes.length){
            srcEnd=sourceBytes.length;
        }
        byte b=targetBytes[0];
        int i;
        for (i=srcBegin;i<srcEnd;i++){
            // Skips candidates whose full match would run past srcEnd, so a match must lie
            // entirely inside [srcBegin, srcEnd).
            if(sourceBytes[i]!=b || (i+targetBytes.length)>srcEnd){
                continue;
            }
            int j;
            // The empty body advances j while the bytes match; reaching targetBytes.length means a
            // full match. For example, with source {5,6,5,7} and target {5,7}, i=0 stops at j=1,
            // while i=2 reaches j=2 and returns 2.
            for ( j=1;j<targetBytes.length && (sourceBytes[i+j]==targetBytes[j]);j++){
            }
            if(j==targetBytes.length){
                return i;
            }
        }
        return -1;
    }

    public static byte[] stringToBytes(String source) {
        byte[] bytes;
        try {
            bytes = source.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            // If UTF-8 encoding fails, an empty array is returned instead of throwing.
            e.printStackTrace();
            return new byte[0];
        }
        return bytes;
    }


    public static String byte2hex(byte[] buffer) {
        String h = "";
        for (int i = 0; i < buffer.length; i++) {
            // Masking with 0xFF stops negative bytes from sign-extending. For example,
            // {0x0A,(byte)0xFF} becomes "0a ff ", with a space after every byte, including the
            // last.
            String temp = Integer.toHexString(buffer[i] & 0xFF);
            if (temp.length() == 1) {
                temp = "0" + temp;
            }
            h = h + temp + " ";
        }
        return h;
    }

    public static int bytes2int(byte[] b) {
         // Reads the first four bytes big-endian; for example, {0,0,1,2} gives 258. An array
         // shorter than four bytes throws.
         return (b[3] & 0xFF) | (b[2] & 0xFF) << 8 | (b[1] & 0xFF) << 16 | (b[0] & 0xFF) << 24;


    }

    public static int byteArrayToInt(byte[] b) {
        // Gives the same result as bytes2int: when the top byte is 0x80 or more, the
        // multiplication wraps into the sign bit just as the shift does.
        return (b[0] & 0xFF) * 256 * 256 * 256 + (b[1] & 0xFF) * 256 * 256 + (b[2] & 0xFF) * 256 + (b[3] & 0xFF);
    }



    /**
     * Decrypts input with AES in CBC mode with PKCS7 padding. If any of the listed crypto
     * exceptions occurs, it logs the message and returns null.
     */
    public static byte[] decrypt(byte[] input) {
        try {
            SecretKeySpec key = new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            IvParameterSpec iv = new IvParameterSpec("AES_KEY_16_BYTES".getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            byte[] result = cipher.doFinal(input);
            return result;
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e(e.getMessage() );
        } catch (InvalidKeyException e) {
            LogUtils.e(e.getMessage() );
        } catch (NoSuchPaddingException e) {
            LogUtils.e(e.getMessage() );
        } catch (BadPaddingException e) {
            LogUtils.e(e.getMessage() );
        } catch (IllegalBlockSizeException e) {
            LogUtils.e(e.getMessage() );
        } catch (InvalidAlgorithmParameterException e) {
            LogUtils.e(e.getMessage() );
        }
        return null;
    }

    /**
     * Inverse of bytes2int, most significant byte first; for example, 258 becomes {0,0,1,2}.
     */
    public static byte[] intToByteArray(int num) {
        byte[] byteNum = new byte[4];
        byteNum[0] = ((byte) ((num >> 24) & 0xFF));
        byteNum[1] = ((byte) ((num >> 16) & 0xFF));
        byteNum[2] = ((byte) ((num >> 8) & 0xFF));
        byteNum[3] = ((byte) (num & 0xFF));
        return byteNum;
    }

}
