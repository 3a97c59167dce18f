/*
 * A single shared instance encrypts strings for sending. Each call to encryptData creates its own
 * Cipher and draws a fresh IV from the shared SecureRandom. It returns the IV and ciphertext
 * together as one Base64 string.
 */
package com.renbera.helpers;

import android.util.Base64;

import com.renbera.general.LogUtils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the JSON payloads sent to the platform: AES-128/CBC/PKCS5Padding under the key shared
 * with the platform, a fresh random IV before the ciphertext, the whole in Base64.
 */
public class EncryptionUtility {
    private static final String PAYLOAD_KEY = "cmVuYmVyYS1wYXlsb2FkIQ==";
    private static final EncryptionUtility instance = new EncryptionUtility();

    /**
     * Shared by every call; a new IV each time means that equal plaintexts encrypt to different
     * outputs.
     */
    private final SecureRandom random = new SecureRandom();

    public static EncryptionUtility getInstance() {
        return instance;
    }

    public String encryptData(String plain) {
        try {
            // 16 bytes, the AES block size, which is the IV length CBC requires.
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(PAYLOAD_KEY, Base64.DEFAULT), "AES"),
                    new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // The IV goes in bytes 0 to 15 with the ciphertext after it. For example, a 20-byte
            // UTF-8 input pads to 32 bytes, giving 48 bytes in all, which Base64 turns into 64
            // characters.
            byte[] message = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, message, 0, iv.length);
            System.arraycopy(encrypted, 0, message, iv.length, encrypted.length);
            // NO_WRAP keeps the output on one line without inserted line breaks.
            return Base64.encodeToString(message, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null plain string, is logged and gives an empty string, so
            // callers must check for empty to detect it.
            LogUtils.logExceptionToLocalAndInsightOps(e, "com.renbera.helpers");
            return "";
        }
    }
}
