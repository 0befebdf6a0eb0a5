package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter {
    public static void reportEvent(String statsEvent, String ext, long cost) {
        long l2 = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(""), statsEvent);
            data.put(StringDecoder.decode(""), cost);
            data.put(StringDecoder.decode(""), ext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportJsonBuilder.sendEvent(StringDecoder.decode(""), data);
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1722851387400L) {
            System.out.println(l3 + "");
        }
    }

    public static void reportPing() {
        long l2 = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        ReportJsonBuilder.sendEvent(StringDecoder.decode(""), data);
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1722851387400L) {
            System.out.println(l3 + "");
        }
    }

    public static void reportProperties(Map<String, Boolean> statProperties, Map<String, String> commonProperties) {
        long l2 = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            for (Map.Entry<String, Boolean> next : statProperties.entrySet()) {
                String key = next.getKey();
                boolean value = next.getValue().booleanValue();
                data.put(StringDecoder.decode("") + key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            for (Map.Entry<String, String> next2 : commonProperties.entrySet()) {
                String key2 = next2.getKey();
                String value2 = next2.getValue();
                data.put(StringDecoder.decode("") + key2, value2);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        ReportJsonBuilder.sendEvent(StringDecoder.decode(""), data);
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1722851387400L) {
            System.out.println(l3 + "");
        }
    }
}
