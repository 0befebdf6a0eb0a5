package com.cyridor.yun.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.StringDecoder;

/**
 * AES (CBC, PKCS5 padding) of short values (device id, IMEI, OAID, access key), Base64 text out.
 * The key and IV are the hidden strings below; while they are empty every call throws.
 */
public class AESUtils {

    private static final String KEY = StringDecoder.decode("");
    private static final String IV = StringDecoder.decode("");

    static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    static String encrypt(String text, String key, String iv) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    static String decrypt(String text, String key, String iv) throws Exception {
        byte[] out = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(text, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    public static String encrypt(String text) throws Exception {
        return encrypt(text, KEY, IV);
    }

    public static String decrypt(String text) throws Exception {
        return decrypt(text, KEY, IV);
    }
}
