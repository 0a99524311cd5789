/*
 * Hashes the string's bytes in the platform default charset with MD5 and returns the digest as
 * lowercase hex, two characters per byte, 32 in all.
 */
package com.vallavel.debugtreasure.utils;

import java.security.MessageDigest;

public class MD5Utils {

    public static String getMd5(String str) {
        MessageDigest md5=null;
        try{
            md5= MessageDigest.getInstance("MD5");
        }catch(Exception e){
            System.out.println(e.getMessage());
        }
        byte[] bytes = md5.digest(str.getBytes());
        StringBuilder stringBuilder = new StringBuilder(40);
        for(byte b : bytes){
            int bt = b&0xff;
            // A byte below 0x10 such as 0x0a has a zero high nibble, so a "0" is prepended to give
            // "0a" instead of "a".
            if(bt >> 4 ==0){
                stringBuilder.append("0").append(Integer.toHexString(bt));
            }else{
                stringBuilder.append(Integer.toHexString(bt));
            }
        }
        return stringBuilder.toString();
    }
}
