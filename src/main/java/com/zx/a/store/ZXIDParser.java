package com.zx.a.store;

import org.json.JSONObject;

/**
 * Receives the SDK's ZXID answers as JSON text and reads the ZXID out of their data.
 */
public abstract class ZXIDParser {

    public abstract void onMessage(String rawData);

    /**
     * The ZXID that the answer's data holds for the key: the data is either the ZXID itself or a JSON
     * object holding it under the key.
     */
    public String parseZxid(String key, String data) {
        if (data == null) {
            return null;
        }
        String text = data.trim();
        if (!text.startsWith("{")) {
            return text;
        }
        try {
            JSONObject object = new JSONObject(text);
            return object.has(key) ? object.optString(key) : text;
        } catch (Exception e) {
            return text;
        }
    }
}
