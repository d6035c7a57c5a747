/*
 * Hashes a phone number with MD5 into lowercase hex.
 */
package com.privoria.shipper.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Description :MD5加密
 */
public class MD5Util {

    // 手机号的MD5值(32位小写十六进制)，随验证码请求一起发送
    public static String md5Phone(String phone) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Hashing the UTF-8 bytes yields 16 bytes, which print as 32 characters.
            byte[] bytes = digest.digest(phone.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte into 0..255, and %02x keeps the leading
                // zero, so byte 0x0a prints as "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Both checked exceptions are wrapped because every Java platform must provide MD5 and
            // UTF-8.
            throw new IllegalStateException(e);
        }
    }
}
