package unnamed;
import android.text.TextUtils;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportJsonBuilder {
    public static final Map<Integer, String> errorMessages = new HashMap<>();
    public final Map<String, Object> baseParams = buildBaseParams();
    public static String defaultValue = StringDecoder.decode("");

    public static class Holder {
        public static final ReportJsonBuilder INSTANCE = new ReportJsonBuilder();

        public static ReportJsonBuilder getInstance() {
            long startTime = System.currentTimeMillis();
            ReportJsonBuilder result = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387315L) {
                System.out.println((endTime - startTime) + "");
            }
            return result;
        }
    }

    public static void recordTiming(AdPositionConfig config) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387316L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static ReportJsonBuilder getDefault() {
        long startTime = System.currentTimeMillis();
        ReportJsonBuilder result = Holder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387316L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    public static boolean isListed(int key, String value) {
        long startTime = System.currentTimeMillis();
        if (!errorMessages.containsKey(key)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387316L) {
                System.out.println((endTime - startTime) + "");
            }
            return false;
        }
        String errorMessage = errorMessages.get(key);
        if (TextUtils.isEmpty(errorMessage)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387316L) {
                System.out.println((endTime - startTime) + "");
            }
            return true;
        }
        boolean result;
        if (errorMessage != null && errorMessage.contains(StringDecoder.decode(""))) {
            String[] parts = errorMessage.split(StringDecoder.decode(""));
            result = false;
            for (String part : parts) {
                if (part.equals(value)) {
                    result = true;
                    break;
                }
            }
        } else {
            result = errorMessage != null && errorMessage.equals(value);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387316L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    public static void putEntry(final int errorCode, final String errorMsg) {
        long startTime = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), errorCode);
            json.put(StringDecoder.decode(""), errorMsg);

            sendEvent(StringDecoder.decode(""), json);
        } catch (JSONException e) {
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387316L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static void putOptionalFields(final JSONObject json, final AdPositionConfig config) throws JSONException {
        long startTime = System.currentTimeMillis();

        if (!TextUtils.isEmpty(config.getHeading2())) {
            json.put(StringDecoder.decode(""), config.getHeading2());
        }
        if (config.getItems() != null && config.getItems().size() > 0) {
            json.put(StringDecoder.decode(""), config.getItems());
        }
        if (config.getItems2() != null && config.getItems2().size() > 0) {
            json.put(StringDecoder.decode(""), config.getItems2());
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387316L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static void sendAdEvent(final AdPositionConfig bean, final String code, final int event, final String cacheSize, final String activity) {
        long startTime = System.currentTimeMillis();

        if (bean == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387316L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        JSONObject json = new JSONObject();
        try {
            fillReportFields(bean, json);
            json.put(StringDecoder.decode(""), event);
            if (!TextUtils.isEmpty(cacheSize)) {
                json.put(StringDecoder.decode(""), cacheSize);
            }
            if (!TextUtils.isEmpty(code)) {
                json.put(StringDecoder.decode(""), code);
            }
            if (!TextUtils.isEmpty(bean.getDescription2Text())) {
                json.put(StringDecoder.decode(""), bean.getDescription2Text());
            }
            json.put(StringDecoder.decode(""), bean.getKey());
            json.put(StringDecoder.decode(""), bean.getSize2());
            json.put(StringDecoder.decode(""), bean.getTimestamp());
            json.put(StringDecoder.decode(""), bean.getOffset());
            if (bean.getSubtitle() != null) {
                json.put(StringDecoder.decode(""), bean.getSubtitle());
            }
            if (bean.getDistance() != -1.0) {
                json.put(StringDecoder.decode(""), bean.getDistance());
            }
            if (!TextUtils.isEmpty(activity)) {
                json.put(StringDecoder.decode(""), activity);
            }
            json.put(StringDecoder.decode(""), bean.getCount3());
            json.put(StringDecoder.decode(""), bean.getRetryCount());
            addSubData(json, bean);
            fillParams(json, bean, true);
            getDefault().postEvent(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387316L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static void sendRecord(final AdPositionConfig bean) {
        long startTime = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            fillBaseInfo(bean, json);
            json.put(StringDecoder.decode(""), bean.getStringValue());
            json.put(StringDecoder.decode(""), bean.getIconUrl());
            json.put(StringDecoder.decode(""), bean.getHeading());
            json.put(StringDecoder.decode(""), bean.getPriority());
            json.put(StringDecoder.decode(""), bean.getSummary2());
            json.put(StringDecoder.decode(""), bean.getHost());
            json.put(StringDecoder.decode(""), bean.getRank());
            json.put(StringDecoder.decode(""), bean.getDescription2());
            json.put(StringDecoder.decode(""), bean.getTimestamp());
            json.put(StringDecoder.decode(""), bean.getOffset());
            json.put(StringDecoder.decode(""), bean.getRemainingOffset());
            json.put(StringDecoder.decode(""), bean.getTimeout());
            putOptionalFields(json, bean);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        addSubData(json, bean);
        getDefault().postEvent(StringDecoder.decode(""), json);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387316L) {
            System.out.println((endTime - startTime) + "");
        }
    }

}
