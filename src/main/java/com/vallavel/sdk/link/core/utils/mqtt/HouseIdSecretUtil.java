/*
 * Builds a 16-character AES key string from a house id: the id is reversed, then cut to its first
 * 16 characters or padded on the right with '0', so "12345" becomes "5432100000000000".
 */
package com.vallavel.sdk.link.core.utils.mqtt;

public class HouseIdSecretUtil {
    public static String getSecret(String houseId) {
        String reverseId = new StringBuffer().append(houseId).reverse().toString();
        if (reverseId.length() > 16) {
            reverseId = reverseId.substring(0, 16);
        } else {
            for (int i = reverseId.length(); i < 16; i++) {
                reverseId += "0";
            }
        }

        return reverseId;
    }

    /**
     * A null Long throws NullPointerException at toString.
     */
    public static String getSecret(Long houseId) {
        String aes = houseId.toString();
        return getSecret(aes);
    }

    public static void main(String[] args) {
        String homeId = "1363358800782790658";
        System.out.println(getSecret(homeId));
    }
}
