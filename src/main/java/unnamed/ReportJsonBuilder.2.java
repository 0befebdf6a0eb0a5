package unnamed;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportJsonBuilder {

    public static void uploadReport(AdPositionConfig config, int event) {
        long start = System.currentTimeMillis();

        if (config == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1722851387316L) System.out.println(time + "");
            return;
        }

        StringDecoder.decode("");
        String eventName = StringDecoder.decode("") +
                config.getPath() +
                StringDecoder.decode("");

        JSONObject json = new JSONObject();

        try {
            fillReportFields(config, json);
            json.put(StringDecoder.decode(""), config.getTimestamp());
            json.put(StringDecoder.decode(""), config.getSize3Placeholder());
            json.put(StringDecoder.decode(""), config.getOffsetRemaining());
            json.put(StringDecoder.decode(""), String.valueOf(event));

            addSubData(json, config);
            getInstance().flush(StringDecoder.decode(""), json);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1722851387316L) System.out.println(time + "");
    }

    public static void sendEvent(String name, JSONObject json) {
        long start = System.currentTimeMillis();

        getInstance().postEvent(name, json);

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1722851387316L) System.out.println(time + "");
    }

    public static void uploadDetailedReport(
            AdPositionConfig config,
            long openTime,
            long closeTime,
            long duration) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            fillBaseInfo(config, json);
            fillParams(json, config, true);

            json.put(StringDecoder.decode(""), config.getActive());
            json.put(StringDecoder.decode(""), config.getPath());
            json.put(StringDecoder.decode(""), config.getCaption());
            json.put(StringDecoder.decode(""), config.getHeading());
            json.put(StringDecoder.decode(""), config.getPriority());
            json.put(StringDecoder.decode(""), config.getSummary3());
            json.put(StringDecoder.decode(""), config.getPageSize());
            json.put(StringDecoder.decode(""), config.getStringValue());

            int status = config.getWidth();

            json.put(StringDecoder.decode(""), status);

            if (status == 0) {

                json.put(StringDecoder.decode(""), 0);
                json.put(StringDecoder.decode(""), 0);

            } else {

                json.put(StringDecoder.decode(""), config.getRatio3());
                json.put(StringDecoder.decode(""), config.getCity());
            }

            json.put(StringDecoder.decode(""),
                    config.getPageIndex());

            json.put(StringDecoder.decode(""), config.getSuffix());

            json.put(StringDecoder.decode(""), config.getBonusFlag());

            json.put(StringDecoder.decode(""), config.getAgeLimit());

            json.put(StringDecoder.decode(""), config.getCount());

            json.put(StringDecoder.decode(""), openTime);
            json.put(StringDecoder.decode(""), closeTime);
            json.put(StringDecoder.decode(""), duration);

            json.put(StringDecoder.decode(""), config.getDeviceIdValue());

            json.put(StringDecoder.decode(""), config.getStates());

            json.put(StringDecoder.decode(""), config.getChannelHeader());

            json.put(StringDecoder.decode(""), config.getSummary());

            if (config.getWidth3() != -1.0) {
                json.put(StringDecoder.decode(""), config.getWidth3());
            }

            json.put(StringDecoder.decode(""), config.getMultiplier3());

            json.put(StringDecoder.decode(""),
                    config.getTag());

            json.put(StringDecoder.decode(""), config.getGroupName());

            if (config.getMultiplier() != -1.0) {
                json.put(StringDecoder.decode(""), config.getMultiplier());
            }

            json.put(StringDecoder.decode(""), config.getRegion());

            if (config.getSize3() > 0L) {
                json.put(StringDecoder.decode(""), config.getSize3());
            }

            json.put(StringDecoder.decode(""), config.getLevel());

            if (!TextUtils.isEmpty(config.getHeading2())) {
                json.put(StringDecoder.decode(""), config.getHeading2());
            }

            if (config.getItems() != null && config.getItems().size() > 0) {
                json.put(StringDecoder.decode(""), config.getItems());
            }

            if (config.getItems2() != null && config.getItems2().size() > 0) {
                json.put(StringDecoder.decode(""), config.getItems2());
            }

            if (!TextUtils.isEmpty(config.getChecksum())) {
                json.put(StringDecoder.decode(""), config.getChecksum());
            }

            json.put(StringDecoder.decode(""), config.getFallback());

            json.put(StringDecoder.decode(""), config.getExtra());

            if (!TextUtils.isEmpty(config.getLocale())) {
                json.put(StringDecoder.decode(""), config.getLocale());
            }

            if (!TextUtils.isEmpty(config.getDescription())) {
                json.put(StringDecoder.decode(""), config.getDescription());
            }

            if (config.getReady() != null) {
                json.put(StringDecoder.decode(""), config.getReady());
            }

            if (config.getScore2() != null) {
                json.put(StringDecoder.decode(""), config.getScore2());
            }

            if (!TextUtils.isEmpty(config.getCode2())) {
                json.put(StringDecoder.decode(""), config.getCode2());
            }

            json.put(StringDecoder.decode(""),
                    AdPositionCache.getDeviceId());

            putOptionalFields(json, config);
            addSubData(json, config);

            getInstance().flush(
                    StringDecoder.decode(""), json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1722851387316L) System.out.println(time + "");

    }
}
