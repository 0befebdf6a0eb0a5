/*
 * Sends statistics to ReportJsonBuilder.sendEvent, each call packing its values into a fresh
 * JSONObject under decoded keys. reportEvent sends one event with its cost and extra text,
 * reportPing sends an empty object, and reportProperties sends a flat object of boolean and string
 * properties.
 */
package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter {
    public static void reportEvent(String statsEvent, String ext, long cost) {
        long start = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(""), statsEvent);
            data.put(StringDecoder.decode(""), cost);
            data.put(StringDecoder.decode(""), ext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportJsonBuilder.sendEvent(StringDecoder.decode(""), data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387400L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportPing() {
        long start = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        // The ping carries no fields, only the name passed to sendEvent.
        ReportJsonBuilder.sendEvent(StringDecoder.decode(""), data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387400L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportProperties(Map<String, Boolean> statProperties, Map<String, String> commonProperties) {
        long start = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            // Each map gets its own try, so a failure in the boolean loop still lets the string
            // properties be added. A null Boolean value throws NullPointerException from
            // booleanValue, which is not caught here.
            for (Map.Entry<String, Boolean> entry : statProperties.entrySet()) {
                String key = entry.getKey();
                boolean value = entry.getValue().booleanValue();
                // Keys gain a decoded prefix, e.g. entry a=true becomes that prefix plus a, mapped
                // to true.
                data.put(StringDecoder.decode("") + key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            for (Map.Entry<String, String> entry : commonProperties.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                data.put(StringDecoder.decode("") + key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportJsonBuilder.sendEvent(StringDecoder.decode(""), data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387400L) {
            System.out.println(elapsed + "");
        }
    }
}
