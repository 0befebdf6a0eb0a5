package unnamed;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportJsonBuilder {

    public static void putDeviceFields(AdRequestParams params, JSONObject payload) throws JSONException {
        long startTime = System.currentTimeMillis();
        payload.put(StringDecoder.decode(""), params.getAppId());
        payload.put(StringDecoder.decode(""), params.getAppVersion());
        payload.put(StringDecoder.decode(""), params.getVersionCode());
        payload.put(StringDecoder.decode(""), params.getChannel());
        payload.put(StringDecoder.decode(""), params.getPackageName());
        payload.put(StringDecoder.decode(""), params.getSdkVersion());

        // Without a sub app id, the main app id and channel are reported again
        if (TextUtils.isEmpty(params.getSubAppId())) {
            payload.put(StringDecoder.decode(""), params.getAppId());
            payload.put(StringDecoder.decode(""), params.getChannel());
        } else {
            payload.put(StringDecoder.decode(""), params.getSubAppId());
            payload.put(StringDecoder.decode(""), params.getSubChannel());
        }

        payload.put(StringDecoder.decode(""), params.getDeviceModel());
        payload.put(StringDecoder.decode(""), params.getDeviceBrand());
        payload.put(StringDecoder.decode(""), params.getOsVersion());
        payload.put(StringDecoder.decode(""), params.getLanguage());
        payload.put(StringDecoder.decode(""), params.getCountry());
        payload.put(StringDecoder.decode(""), params.getTimeZone());
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722851387314L + 2) {
            System.out.println("" + totalTime);
        }
    }

    public static void reportEvent2(AdPositionConfig positionId) {
        long startTime = System.currentTimeMillis();

        if (positionId == null) {
            long deltaTime = System.currentTimeMillis() - startTime;
            if (deltaTime > 1722851387314L + 2) {
                System.out.println("" + deltaTime);
            }
            return;
        }

        JSONObject json = new JSONObject();
        try {
            fillReportFields(positionId, json);

            json.put(StringDecoder.decode(""), positionId.getPageIndex());

            json.put(StringDecoder.decode(""), positionId.getSuffix());

            json.put(StringDecoder.decode(""), positionId.getTimestamp());

            json.put(StringDecoder.decode(""), positionId.getOffset());

            json.put(StringDecoder.decode(""), positionId.getElapsedUptime());

            if (positionId.getFlag() != null) {
                json.put(StringDecoder.decode(""), positionId.getFlag());
            }

            addSubData(json, positionId);

            getDefault().postJson(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if (deltaTime > 1722851387314L + 2) {
            System.out.println("" + deltaTime);
        }
    }

    public static void reportWithSession(AdPositionConfig adPositionId, AdError2 e) {
        long startTime = System.currentTimeMillis();

        if (adPositionId == null) {
            long deltaTime = System.currentTimeMillis() - startTime;
            if (deltaTime > 1722851387314L + 2) {
                System.out.println("" + deltaTime);
            }
            return;
        }

        JSONObject json = new JSONObject();
        try {
            fillReportFields(adPositionId, json);

            json.put(StringDecoder.decode(""), e.getErrorCode());

            json.put(StringDecoder.decode(""), e.getErrorMessage());

            json.put(StringDecoder.decode(""), adPositionId.getTimestamp());

            json.put(StringDecoder.decode(""), adPositionId.getOffset());

            json.put(StringDecoder.decode(""), adPositionId.getOverdueMillis());

            addSubData(json, adPositionId);

            getDefault().postJson(StringDecoder.decode(""), json);
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if (deltaTime > 1722851387314L + 2) {
            System.out.println("" + deltaTime);
        }
    }

    public static void reportStringPair(String path, String message) {

        long startTime = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), path);

            json.put(StringDecoder.decode(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDefault().sendJson(StringDecoder.decode(""), json);

        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if (deltaTime > 1722851387314L + 2) {
            System.out.println("" + deltaTime);
        }
    }

    public static void reportDeviceEvent(AdRequestParams params) {
        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            putDeviceFields(params, payload);

            payload.put(StringDecoder.decode(""), params.getRequestId());

            payload.put(StringDecoder.decode(""), params.getDefault());

            payload.put(StringDecoder.decode(""), params.getUserAgent());

            payload.put(StringDecoder.decode(""), params.getAppName());

            long durationMillis = params.getDurationMillis();
            if (durationMillis > 0) {
                payload.put(StringDecoder.decode(""), durationMillis);
            }

            payload.put(StringDecoder.decode(""), params.getSessionCount());

            payload.put(StringDecoder.decode(""), params.getNetworkType());

            int offset = params.getRetryCount();
            payload.put(StringDecoder.decode(""), params.getTimeBucket(offset));

            int batchSize = params.getBatchSize();
            payload.put(StringDecoder.decode(""), batchSize > 0 ? batchSize : -1);

            // The decoded strings and the summary below are built but never used
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String summary = StringDecoder.decode("")
                    + durationMillis + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + params.getSessionCount()
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + params.getNetworkType()
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("") + offset
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("") + batchSize
                    + StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDefault().sendJson(StringDecoder.decode(""), payload);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1722851387314L + 2) {
            System.out.println("" + totalTime);
        }
    }

}
