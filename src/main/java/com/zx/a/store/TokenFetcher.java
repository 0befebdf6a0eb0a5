/*
 * Performs one synchronous token request and returns the token as plain text. Headers come from
 * Starter.buildHeaders over the native a() output and replace the builder's defaults, the body
 * comes from native b(), and the call runs through ChainCall on Starter.client.
 */
package com.zx.a.store;

import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class TokenFetcher {

    public static final SecureRandom random = new SecureRandom();
    public static SecretKey sessionKey;
    public static byte[] sessionIv;

    @Java2C.Method2C
    public synchronized static native String a();

    @Java2C.Method2C
    private static native String b() throws Exception;

    public static String requestDecryptedToken() throws Exception {
        Request2.Builder builder = new Request2.Builder();
        HashMap<String, String> params = Starter.buildHeaders(a());
        builder.headers.clear();
        builder.headers.putAll(params);
        Request2.Builder request = builder.setUrl(StringDecoder.decode(""));
        request.method = StringDecoder.decode("");
        request.body = RequestBody.create(
                ContentType.parseOrNull(StringDecoder.decode("")),
                b());
        request.tag = StringDecoder.decode("");

        Response2 response = new ChainCall(Starter.client, new Request2(builder)).execute();
        // Any status other than 200 throws RuntimeException whose message carries two response
        // header values.
        if (response.code != 200) {
            String code = response.getHeader(StringDecoder.decode(""));
            String msg = response.getHeader(StringDecoder.decode(""));
            throw new RuntimeException(
                    StringDecoder.decode("") + code
                            + StringDecoder.decode("")
                            + msg);
        }

        String body = response.body.string();
        JSONObject jo = new JSONObject(body);
        String encryptedToken = jo.getString(StringDecoder.decode(""));
        // The JSON field holds Base64 of IV-prefixed GCM data, decrypted with the static
        // sessionKey and a fixed AAD, so sessionKey must already hold the matching key when the
        // response arrives.
        byte[] encryptedTokenBytes = Base64.decode(encryptedToken, Base64.NO_WRAP);
        String decryptedToken = CryptoUtils.decryptGcm(encryptedTokenBytes, sessionKey, StringDecoder.decode(""));
        return decryptedToken;
    }
}
