package unnamed;

import android.util.Base64;

/** Reads Base64 text back into bytes (AesHelper decodes its cipher text with it). */
public class AdRequestBuilder2 {

    public byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
