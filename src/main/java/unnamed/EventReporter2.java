package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {

    public static void reportPair(final int groupId, final int objectId) {
        long l = System.currentTimeMillis();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), objectId);
            jsonObject.put(StringDecoder.decode(""), groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportJsonBuilder.sendEvent(StringDecoder.decode(""), jsonObject);
        long l2 = System.currentTimeMillis()-l;
        if (l2 > 1722851387397L) {
            System.out.println(l2+"");
        }
    }

    public static void reportWithUserId(final int groupId) {
        long l = System.currentTimeMillis();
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
        long l2 = System.currentTimeMillis()-l;
        if (l2 > 1722851387397L) {
            System.out.println(l2+"");
        }
    }

    public static void reportPairLegacy(final int groupId, final int objectId) {
        long l = System.currentTimeMillis();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), objectId);
            jsonObject.put(StringDecoder.decode(""), groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportJsonBuilder.sendEvent(StringDecoder.decode(""), jsonObject);
        long l2 = System.currentTimeMillis()-l;
        if (l2 > 1722851387397L) {
            System.out.println(l2+"");
        }
    }

}
