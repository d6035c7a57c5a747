package com.zenbevio.secure.ui;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a request body with the session: AES-128/CBC/PKCS5 with the first 16 bytes of the
 * session's SHA-256 as the key, a fresh random IV put in front of the cipher text, all Base64.
 */
public class Encryptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Returns null if the platform cannot encrypt.
     */
    public static String encrypt(String data, String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                    (key == null ? "" : key).getBytes(UTF8));
            // SHA-256 gives 32 bytes; keeping the first 16 makes an AES-128 key.
            SecretKeySpec aesKey = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
            byte[] iv = new byte[16];
            // A new IV on each call, so the same body encrypted twice gives different text. The
            // receiver takes the first 16 bytes as the IV.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(data.getBytes(UTF8));
            // The layout is the 16-byte IV, then the cipher text padded to a multiple of 16. A
            // 20-byte body pads to 32, giving 48 bytes and 64 Base64 characters.
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            Logger2.logError("Encryptor", e.getMessage(), e);
            return null;
        }
    }
}
