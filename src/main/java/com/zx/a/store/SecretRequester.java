/*
 * Sends one request carrying app credentials through ChainCall, with headers from the native a()
 * and a body from the native a(appId, appKey).
 */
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
    

    /**
     * The response is discarded without reading its body or status; only exceptions from building
     * or executing the call reach the caller.
     */
    public static void fetchSecret(String appId, String appKey) throws Exception {
        Request2.Builder builder = new Request2.Builder();
        HashMap<String, String> headers = Starter.buildHeaders(a());
        builder.headers.clear();
        builder.headers.putAll(headers);
        Request2.Builder urlBuilder = builder.setUrl(StringDecoder.decode(""));
        urlBuilder.method = StringDecoder.decode("");
        // Overload resolution picks the native two-argument a() for the body, not the no-argument
        // header source.
        urlBuilder.body = RequestBody.create(ContentType.parse(StringDecoder.decode("")), a(appId, appKey));
        urlBuilder.tag = StringDecoder.decode("");
        HttpClient client = Starter.client;
        Request2 request = new Request2(builder);
        new ChainCall(client, request).execute();
    }

}
