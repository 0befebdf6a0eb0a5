/*
 * Groups symmetric-crypto helpers: AES wrappers around a caller-chosen transformation, hex
 * digests, HMAC-based key derivation, and AES-GCM sealing with the random IV sent as a prefix.
 * encryptGcm and decryptGcm are a matched pair relying on the 12-byte IV prefix, a 128-bit tag and
 * the same AAD string, so changing any of these on one side breaks the other. The derivation
 * helpers log failures and return null instead of throwing.
 */
package com.zx.a.store;

import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.StringDecoder;

public class CryptoUtils {

    public static final SecureRandom random = new SecureRandom();

    @Java2C.Method2C
    public native static String a(String algorithm, boolean upperCase) throws NoSuchAlgorithmException;

    /**
     * Creates a fresh Cipher per call, so calls share no cipher state; every JCA failure is thrown
     * to the caller.
     */
    public static byte[] decryptAes(String algorithms, SecretKey key, IvParameterSpec iv, byte[] cypher) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(algorithms);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);

        return cipher.doFinal(cypher);
    }

    public static byte[] encryptAes(String algorithms, SecretKey key, IvParameterSpec iv, byte[] plain) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
        Cipher cipher = Cipher.getInstance(algorithms);
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return cipher.doFinal(plain);
    }

    /**
     * Signed bytes are shifted into 0–255 first, e.g. -1 becomes 255 and prints ff rather than the
     * sign-extended ffffffff.
     */
    public static String toHex(final byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte b1 : b) {
            int val = b1;
            if (val < 0) {
                val += 256;
            }
            // Integer.toHexString gives one digit below 16 (10 prints a), so a decoded prefix is
            // written ahead of it.
            if (val < 16) {
                sb.append(StringDecoder.decode(""));
            }
            sb.append(Integer.toHexString(val));
        }
        return sb.toString();
    }

    public static String digestHex(String method, byte[] m) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance(method);
        md.update(m);

        return toHex(md.digest());
    }

    /**
     * Uses suffix as the HMAC key and baseSalt as the message, returning the full MAC output as
     * key bytes; any failure, including a null suffix, is logged and yields null.
     */
    public static SecretKey deriveHmacKey(byte[] baseSalt, String suffix) {
        try {
            Mac deriver = Mac.getInstance(StringDecoder.decode(""));
            SecretKeySpec macKey = new SecretKeySpec(
                    suffix.getBytes(StandardCharsets.UTF_8),
                    StringDecoder.decode("")
            );
            deriver.init(macKey);
            return
                    new SecretKeySpec(
                            deriver.doFinal(baseSalt),
                            StringDecoder.decode("")
                    );
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return null;
    }

    /**
     * Null or empty input returns the empty string without hashing, and an unknown digest name is
     * logged and also returns the empty string.
     */
    public static String hashString(String s, String method) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance(method);
            byte[] hash = digest.digest(s.getBytes(StandardCharsets.UTF_8));
            return toHex(hash);
        } catch (NoSuchAlgorithmException e) {
            Logger2.logError(e);
        }
        return "";
    }

    public static byte[] encryptGcm(String plaintext, SecretKey key, String aad) throws Exception {
        // A new random IV per call is needed because GCM must never reuse an IV with the same key.
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        cipher.updateAAD(aad.getBytes(StandardCharsets.UTF_8));
        byte[] ciphertext = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
        // Output layout is IV then ciphertext with the tag appended by the cipher: a 5-byte
        // plaintext gives 12 + 5 + 16 = 33 bytes.
        ByteBuffer buf = ByteBuffer.allocate(iv.length + ciphertext.length);
        buf.put(iv).put(ciphertext);
        return buf.array();
    }

    public static String decryptGcm(byte[] data, SecretKey key, String aad) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        // the first 12 bytes hold the IV
        cipher.init(Cipher.DECRYPT_MODE,
                key,
                new GCMParameterSpec(128, data, 0, 12));
        cipher.updateAAD(aad.getBytes(StandardCharsets.UTF_8));
        // doFinal also checks the tag against the AAD, so a wrong key, altered data or a different
        // AAD throws instead of returning text.
        byte[] plainT = cipher.doFinal(data, 12, data.length - 12);
        return new String(plainT, StandardCharsets.UTF_8);
    }

    /**
     * Same HMAC step as deriveHmacKey, but keeps only the first 16 bytes as a 128-bit AES key; a
     * MAC output shorter than 16 bytes makes arraycopy throw, which is logged and returns null.
     */
    public static SecretKey deriveAesKey(byte[] baseSalt, String suffix) {
        try {
            Mac deriver = javax.crypto.Mac.getInstance(StringDecoder.decode(""));
            javax.crypto.spec.SecretKeySpec macKey = new javax.crypto.spec.SecretKeySpec(suffix.getBytes(StandardCharsets.UTF_8), StringDecoder.decode(""));
            deriver.init(macKey);
            byte[] derivedAesKeyBaseBytes = deriver.doFinal(baseSalt);
            byte[] aesKeyBytes = new byte[16];
            System.arraycopy(derivedAesKeyBaseBytes, 0, aesKeyBytes, 0, aesKeyBytes.length);
            return new javax.crypto.spec.SecretKeySpec(aesKeyBytes, StringDecoder.decode(""));
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return null;
    }
}
