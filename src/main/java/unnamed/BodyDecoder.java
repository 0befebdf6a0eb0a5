package unnamed;

import java.nio.charset.StandardCharsets;

/** Turns a response body's bytes into text (UTF-8). */
public class BodyDecoder {

    public static String decode(byte[] data) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }
}
