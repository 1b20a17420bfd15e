package com.lp.libcomm.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 digest as lower-case hex.
 */
public class SHA1Utils {

    /**
     * The SHA-1 of the UTF-8 bytes of the text, as 40 lower-case hex digits; "" for null.
     */
    public static String encryptToSHA(String info) {
        if (info == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(info.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16));
                hex.append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
