package com.zx.a.store;

import com.zx.module.annotation.Java2C;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;

import unnamed.StringDecoder;

public class SecretRequester {

    public static SecretKey secretKey;
    public static byte[] keyBytes;
    public static final SecureRandom random = new SecureRandom();


    @Java2C.Method2C
    public static synchronized native String a();

    @Java2C.Method2C
    private static native String a(String appId, String appKey) throws Exception;
    

    public static void fetchSecret(String appId, String appKey) throws Exception {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        HashMap<String, String> headers = TlsApiHelper.parseHeaders(a());
        builder.headers.clear();
        builder.headers.putAll(headers);
        HttpRequest.Builder urlBuilder = builder.url(StringDecoder.decode(""));
        urlBuilder.method = StringDecoder.decode("");
        urlBuilder.body = HttpBody.create(ContentType.parse(StringDecoder.decode("")), a(appId, appKey));
        urlBuilder.tag = StringDecoder.decode("");
        HttpClient client = TlsApiHelper.client;
        HttpRequest request = new HttpRequest(builder);
        new HttpCall(client, request).execute();
    }

}
