/*
 * Turns a SHA-256 hash into 64 lower-case hex digits, two for each byte.
 */
package com.zenbevio.secure.ui;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 digests as lower-case hex text.
 */
public class HashUtil {

    public String digest(byte[] data) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking with 0xf removes the sign extension of a negative byte. For example,
                // byte 0xA3 gives 'a' and then '3'.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // every Java platform has SHA-256
            throw new IllegalStateException(e);
        }
    }
}
