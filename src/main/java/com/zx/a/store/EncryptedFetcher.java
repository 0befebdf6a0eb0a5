/*
 * Sends a payload built natively from a JSON object and app credentials, then returns one field of
 * the decrypted reply. fetchDecrypted takes its headers from the native a() and its body from the
 * native three-argument a(), executes the request through ChainCall, and decrypts the Base64 reply
 * with decryptGcm under the shared secretKey.
 */
package com.zx.a.store;

import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class EncryptedFetcher {
    public static SecretKey secretKey;
    public static byte[] keyBytes;
    public static final SecureRandom random = new SecureRandom();

    @Java2C.Method2C
    public static synchronized native String a();

    @Java2C.Method2C
    private static native String a(JSONObject payload, String appId, String appKey) throws Exception;
    /**
     * Returns the string under one key of the decrypted JSON. A missing key, a non-200 status or a
     * decryption failure throws to the caller instead of returning a value.
     */
    public static String fetchDecrypted(JSONObject payload, String appId, String appKey) throws Exception {
        Request2.Builder builder = new Request2.Builder();
        HashMap<String, String> headers = Starter.buildHeaders(a());
        builder.headers.clear();
        builder.headers.putAll(headers);
        Request2.Builder urlBuilder = builder.setUrl(StringDecoder.decode(""));
        urlBuilder.method = StringDecoder.decode("");
        // Overload resolution picks the native a(JSONObject, String, String) here, not the
        // no-argument header source.
        urlBuilder.body = RequestBody.create(ContentType.parse(StringDecoder.decode("")), a(payload, appId, appKey));
        urlBuilder.tag = StringDecoder.decode("");
        HttpClient client = Starter.client;
        Request2 request = new Request2(builder);
        Response2 response = new ChainCall(client, request).execute();
        // A non-200 status throws before the body is read, with two header values in the message.
        if (response.code != 200) {
            String firstHeader = response.getHeader(StringDecoder.decode(""));
            String secondHeader = response.getHeader(StringDecoder.decode(""));
            throw new RuntimeException(StringDecoder.decode("") + firstHeader + StringDecoder.decode("") + secondHeader);
        }
        String encrypted = response.body.string();
        JSONObject outer = new JSONObject(encrypted);
        String encPayload = outer.getString(StringDecoder.decode(""));
        String decrypted = CryptoUtils.decryptGcm(Base64.decode(encPayload, 2), secretKey, StringDecoder.decode(""));
        return new JSONObject(decrypted).getString(StringDecoder.decode(""));
    }
}
