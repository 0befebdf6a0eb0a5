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
    public static String fetchDecrypted(JSONObject payload, String appId, String appKey) throws Exception {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        HashMap<String, String> headers = TlsApiHelper.parseHeaders(a());
        builder.headers.clear();
        builder.headers.putAll(headers);
        HttpRequest.Builder urlBuilder = builder.url(StringDecoder.decode(""));
        urlBuilder.method = StringDecoder.decode("");
        urlBuilder.body = HttpBody.create(ContentType.parse(StringDecoder.decode("")), a(payload, appId, appKey));
        urlBuilder.tag = StringDecoder.decode("");
        HttpClient client = TlsApiHelper.client;
        HttpRequest request = new HttpRequest(builder);
        HttpResponse response = new HttpCall(client, request).execute();
        if (response.code != 200) {
            String firstHeader = response.header(StringDecoder.decode(""));
            String secondHeader = response.header(StringDecoder.decode(""));
            throw new RuntimeException(StringDecoder.decode("") + firstHeader + StringDecoder.decode("") + secondHeader);
        }
        String encrypted = response.body.string();
        JSONObject outer = new JSONObject(encrypted);
        String encPayload = outer.getString(StringDecoder.decode(""));
        String decrypted = CryptoUtils.decrypt(Base64.decode(encPayload, 2), secretKey, StringDecoder.decode(""));
        return new JSONObject(decrypted).getString(StringDecoder.decode(""));
    }
}
