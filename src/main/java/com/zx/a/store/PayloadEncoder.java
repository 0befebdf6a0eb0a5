/*
 * Wraps a caller's payload with device and account metadata and encrypts it for sending.
 */
package com.zx.a.store;

import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class PayloadEncoder {
    public static SecretKey secretKey;
    public static byte[] keyBytes;
    public static final SecureRandom random = new SecureRandom();

    @Java2C.Method2C
    public static synchronized native String a();

    @Java2C.Method2C
    public static native void a(String payload);

    /**
     * Builds a JSON root that holds a meta object (the device id with its suffix stripped, and the
     * account id) and the payload. It encrypts the root's text with encryptGcm under secretKey and
     * returns single-line Base64, since flag 2 is NO_WRAP.
     */
    public static String buildEncryptedPayload(String payload) throws Exception {
        JSONObject root = new JSONObject();
        JSONObject meta = new JSONObject();
        meta.put(StringDecoder.decode(""), AppConfig.stripSuffix(AppConfig.deviceId));
        meta.put(StringDecoder.decode(""), AppConfig.accountId);
        root.put(StringDecoder.decode(""), meta);
        root.put(StringDecoder.decode(""), payload);
        byte[] encrypted = CryptoUtils.encryptGcm(root.toString(), secretKey, StringDecoder.decode(""));
        return new String(Base64.encode(encrypted, 2), StandardCharsets.UTF_8);
    }

}
