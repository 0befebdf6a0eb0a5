/*
 * Delivers one JSON reply to the listeners pending under the keys in listenersByKey, then removes
 * each served key. A zero code sends each listener onSuccess with parseZxid applied to its key and
 * the reply's data field; any other code sends onFailed with the code and message. A JSONException
 * ends delivery and is only printed.
 */
package com.zx.a.store;

import com.zx.sdk.api.ZXIDListener;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class IdQueryDispatcher extends ZXIDParser {
    public final ConcurrentHashMap<String, LinkedList<ZXIDListener>> listenersByKey = new ConcurrentHashMap<>();

    @Override
    public void onMessage(String rawData) {
        try {
            JSONObject json = new JSONObject(rawData);
            int code = json.getInt(StringDecoder.decode(""));
            String message = json.optString(StringDecoder.decode(""));
            for (String key : listenersByKey.keySet()) {
                final LinkedList<ZXIDListener> listeners = listenersByKey.get(key);
                for (ZXIDListener listener : listeners) {
                    if (code == 0) {
                        String data = json.getString(StringDecoder.decode(""));
                        listener.onSuccess(parseZxid(key, data));
                    } else {
                        listener.onFailed(code, message);
                    }
                }
                // Removing the key after its list has been served means a later reply no longer
                // reaches these listeners.
                listenersByKey.remove(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
