package com.cyridor.yun.encode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * Request encoding: AES of request/response bodies and of values shown to web pages, and the
 * request signature (MD5 of the sorted key=value pairs of the request's JSON and a salt).
 * Keys and salts are the hidden strings below; while the keys are empty the AES calls fail (null).
 */
public class EncodeUtils {

    private static final String BODY_KEY = StringDecoder.decode("");
    private static final String BODY_IV = StringDecoder.decode("");
    private static final String WEB_KEY = StringDecoder.decode("");
    private static final String WEB_IV = StringDecoder.decode("");
    private static final String SIGN_SALT = StringDecoder.decode("");
    private static final String OPEN_SIGN_SALT = StringDecoder.decode("");

    /** The body encrypted for the server, or null when it can't be encrypted. */
    public static String encryptAesBody(String body) {
        try {
            return AESUtils.encrypt(body, BODY_KEY, BODY_IV);
        } catch (Exception e) {
            return null;
        }
    }

    /** The server's encrypted body in plain text, or null when it can't be decrypted. */
    public static String decryptAesBody(String body) {
        try {
            return AESUtils.decrypt(body.trim(), BODY_KEY, BODY_IV);
        } catch (Exception e) {
            return null;
        }
    }

    public static String encryptAesWeb(String value) throws Exception {
        return AESUtils.encrypt(value, WEB_KEY, WEB_IV);
    }

    public static String generateSign(JSONObject json) {
        return sign(json, SIGN_SALT);
    }

    public static String generateOpenSign(JSONObject json) {
        return sign(json, OPEN_SIGN_SALT);
    }

    static String sign(JSONObject json, String salt) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            text.append(key).append('=').append(json.opt(key)).append('&');
        }
        text.append(salt);
        return md5(text.toString());
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
