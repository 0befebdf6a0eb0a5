package unnamed;

import com.blankj.utilcode.util.EncryptUtils;

/** MD5 of a text as hex (blankj's EncryptUtils does the hashing). */
public final class Md5Util {
    private Md5Util() {
    }

    public static String md5(String text) {
        return text == null ? "" : EncryptUtils.encryptMD5ToString(text);
    }
}
