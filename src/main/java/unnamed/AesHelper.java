/*
 * Encrypts and decrypts strings with a javax.crypto Cipher. The transformation and key algorithm
 * come from StringDecoder.decode, and so do the key and IV used by encryptWithDefaults. Key and IV
 * specs are built from the bytes of the given strings, and text is converted with the caller's
 * charset. encrypt returns Base64, encryptToHex passes the ciphertext to HexEncoder, and decrypt
 * reads its input through AdRequestBuilder2 before deciphering it.
 */
package unnamed;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesHelper {

    /**
     * Created on the first getInstance call and returned on every later call; the object holds no
     * other state.
     */
    public static AesHelper instance = null;

    public static AesHelper getInstance() {
        if (instance == null) instance = new AesHelper();
        return instance;
    }

    /**
     * Any exception thrown inside, such as one from cipher.init or doFinal, is caught and turned
     * into a null return, whereas the encrypt methods let theirs propagate.
     */
    public String decrypt(String content, String charset, String key, String iv) throws Exception {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StringDecoder.decode("")), StringDecoder.decode(""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            IvParameterSpec iv_params= new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv_params);
            byte[] decryptFrom = new AdRequestBuilder2().decode(content);
            byte[] decryptByte = cipher.doFinal(decryptFrom);
            String decryptString = new String(decryptByte, charset);
            return decryptString;

        } catch (Exception e) {
            return null;
        }
    }

    public String encrypt(String clearText, String charset, String key, String iv) throws Exception {
        byte[] encryptedBytes = null;
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        byte[] keyBytes = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(""));
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] plainBytes = clearText.getBytes(charset);
        encryptedBytes = cipher.doFinal(plainBytes);
        // NO_WRAP keeps the Base64 on one line, and trim then strips any whitespace around the
        // result.
        return new String(Base64.encode(encryptedBytes, Base64.NO_WRAP), charset).trim();
    }

    public String encryptToHex(String clearText, String charset, String key, String iv) throws Exception {
        byte[] encryptedBytes;
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        byte[] keyBytes = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(""));
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        encryptedBytes = cipher.doFinal(clearText.getBytes(charset));
        return HexEncoder.encode(encryptedBytes);
    }

    /**
     * The key and IV are fixed strings from StringDecoder.decode, so the output matches encrypt
     * called with those same two values.
     */
    public String encryptWithDefaults(String  content, String charset) throws Exception {
        return encrypt(
                content,
                charset,
                StringDecoder.decode(""),
                StringDecoder.decode(""));
    }
}
