/*
 * Sends reporting events whose JSON bodies hold integer ids. Each method fills a JSONObject under
 * keys from StringDecoder.decode, then passes it to ReportJsonBuilder.sendEvent under a decoded
 * event name. If put throws, the stack trace is printed and the partly filled object is still
 * sent. Each method times its own work and prints the elapsed milliseconds only when they exceed
 * the fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {

    public static void reportPair(final int groupId, final int objectId) {
        long startTime = System.currentTimeMillis();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), objectId);
            jsonObject.put(StringDecoder.decode(""), groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportJsonBuilder.sendEvent(StringDecoder.decode(""), jsonObject);
        long spendTime = System.currentTimeMillis()-startTime;
        if (spendTime > 1722851387397L) {
            System.out.println(spendTime+"");
        }
    }

    /**
     * Sends the group id, plus the host config's token when it is non-empty. A missing or empty
     * token leaves the token key out entirely.
     */
    public static void reportWithUserId(final int groupId) {
        long startTime = System.currentTimeMillis();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), groupId);
            if ( !TextUtils.isEmpty(AppBootstrap.getHostConfig().getToken()) ) {
                jsonObject.put( StringDecoder.decode(""), AppBootstrap.getHostConfig().getToken() );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportJsonBuilder.sendEvent(StringDecoder.decode(""), jsonObject);
        long spendTime = System.currentTimeMillis()-startTime;
        if (spendTime > 1722851387397L) {
            System.out.println(spendTime+"");
        }
    }

    /**
     * Builds and sends a two-field body with the same steps as reportPair.
     */
    public static void reportPairLegacy(final int groupId, final int objectId) {
        long startTime = System.currentTimeMillis();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), objectId);
            jsonObject.put(StringDecoder.decode(""), groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportJsonBuilder.sendEvent(StringDecoder.decode(""), jsonObject);
        long spendTime = System.currentTimeMillis()-startTime;
        if (spendTime > 1722851387397L) {
            System.out.println(spendTime+"");
        }
    }

}
