/*
 * Reports analytics events through the Sensors Data SDK. Each public helper puts one to three
 * properties under decoded keys into a JSONObject, then hands it to track2, or to dispatch, which
 * can route through AnalyticsSdk instead. Every helper except trackPair catches all exceptions and
 * prints the stack trace, so a failed event never reaches the caller. trackPair catches only
 * JSONException from its puts, and its track2 call sits outside that catch.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {

    public static void trackId(String id) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), id);
            track2(StringDecoder.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackName(String name) {
        // 固定事件和属性名
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), name);
            track2(StringDecoder.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The true flag makes dispatch send this event through the AnalyticsSdk singleton rather than
     * through track2.
     */
    public static void trackDeferred(String eventName) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""),
                    eventName);
            dispatch(StringDecoder.decode(""), props, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, hasError is stored as a String property, not a boolean.
     */
    public static void trackLabelled(String eventName, String hasError) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), eventName);
            props.put(StringDecoder.decode(""), hasError);
            track2(StringDecoder.decode(""), props);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackValue(String id) {
        // 固定事件和属性名
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), id);
            track2(StringDecoder.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If a put throws, the event is still sent with whatever properties were added before the
     * failure, because track2 runs after the catch.
     */
    public static void trackPair(String key, String value) {
        // 固定事件和属性名
        JSONObject events = new JSONObject();
        String event = "";
        try {
            events.put(StringDecoder.decode(""), key);
            events.put(StringDecoder.decode(""), value);
            events.put(StringDecoder.decode(""), event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track2(StringDecoder.decode(""), events);
    }

    /**
     * An empty or null event name drops the event silently. A null property object is replaced
     * with an empty one, so the SDK always receives a non-null JSONObject.
     */
    public static void track2(String eventName, JSONObject eventContent) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (eventContent ==null){
            eventContent = new JSONObject();
        }
        SensorsDataAPI.sharedInstance().track(eventName, eventContent);

    }

    /**
     * Both routes get the same empty-name and null-property guards: isSignUp true goes to
     * AnalyticsSdk, and false falls back to track2, which checks again harmlessly.
     */
    public static void dispatch(String eventName, JSONObject eventProperties, boolean isSignUp) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (eventProperties ==null){
            eventProperties = new JSONObject();
        }
        if (isSignUp) {
            AnalyticsSdk.getInstance().track(eventName, eventProperties);
        } else {
            track2(eventName, eventProperties);
        }
    }
}
