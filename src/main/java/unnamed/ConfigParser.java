package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Reads an in-house ad out of the ad server's JSON ({@link #parseAccount}) and answers the pages' questions about it:
 * video or picture ad, and the texts and pictures they show.
 */
public final class ConfigParser {
    private ConfigParser() {
    }

    /** True for a video ad (it has a video to play). */
    public static boolean hasExtra(AdInfo4 ad) {
        return ad != null && ad.getRequest() != null && !TextUtils.isEmpty(ad.getRequest().getKey());
    }

    /** True for a picture ad (no video, a picture to show). */
    public static boolean hasSession(AdInfo4 ad) {
        return ad != null && !hasExtra(ad) && !TextUtils.isEmpty(ad.getImageUrl());
    }

    /** The ad's picture. */
    public static String getAuthKey(AdInfo4 ad) {
        return ad == null ? null : ad.getImageUrl();
    }

    /** The ad's summary text. */
    public static String getHost(AdInfo4 ad) {
        return ad == null || ad.getDescInfo() == null ? null : ad.getDescInfo().getSummary();
    }

    /** The advertised app's name. */
    public static String getNickname(AdInfo4 ad) {
        return ad == null || ad.getAppInfo() == null ? null : ad.getAppInfo().getName();
    }

    /** The text of the action button. */
    public static String getServerAddress(AdInfo4 ad) {
        return ad == null ? null : ad.getButtonText();
    }

    /** The advertised app's icon. */
    public static String getName(AdInfo4 ad) {
        return ad == null || ad.getAppInfo() == null ? null : ad.getAppInfo().getIconUrl();
    }

    /** How many ratings the app's score is made of. */
    public static int getPort(AdInfo4 ad) {
        return ad == null ? 0 : ad.getScoreCount();
    }

    /**
     * The ad in {@code json}: the ad object itself, or with {@code envelope} the server's answer that carries it under
     * its data key. The ad's own JSON is kept as its extra info (the pages get it back that way). Null when there is no
     * ad in it.
     */
    public static AdInfo4 parseAccount(JSONObject json, boolean envelope) {
        if (json == null) {
            return null;
        }
        JSONObject ad = envelope ? json.optJSONObject(StringDecoder.decode("")) : json;
        if (ad == null) {
            return null;
        }
        AdInfo4 info = new AdInfo4();
        info.setExtraInfo(ad);
        info.setStyle(ad.optInt(StringDecoder.decode("")));
        info.setType(ad.optInt(StringDecoder.decode("")));
        info.setImageUrl(ad.optString(StringDecoder.decode("")));
        info.setButtonText(ad.optString(StringDecoder.decode("")));
        info.setScoreCount(ad.optInt(StringDecoder.decode("")));
        JSONObject request = ad.optJSONObject(StringDecoder.decode(""));
        if (request != null) {
            AdInfo4.Request r = new AdInfo4.Request();
            r.setKey(request.optString(StringDecoder.decode("")));
            r.setName(request.optString(StringDecoder.decode("")));
            r.setData(request.optString(StringDecoder.decode("")));
            r.setHost(request.optString(StringDecoder.decode("")));
            r.setPort(request.optInt(StringDecoder.decode("")));
            info.setRequest(r);
        }
        JSONObject download = ad.optJSONObject(StringDecoder.decode(""));
        if (download != null) {
            AdInfo4.Download d = new AdInfo4.Download();
            d.setUrl(download.optString(StringDecoder.decode("")));
            info.setDownload(d);
        }
        JSONObject app = ad.optJSONObject(StringDecoder.decode(""));
        if (app != null) {
            AdInfo4.AppInfo a = new AdInfo4.AppInfo();
            a.setIconUrl(app.optString(StringDecoder.decode("")));
            a.setName(app.optString(StringDecoder.decode("")));
            a.setScore(app.optString(StringDecoder.decode("")));
            info.setAppInfo(a);
        }
        JSONObject desc = ad.optJSONObject(StringDecoder.decode(""));
        if (desc != null) {
            AdInfo4.DescInfo d = new AdInfo4.DescInfo();
            d.setSummary(desc.optString(StringDecoder.decode("")));
            info.setDescInfo(d);
        }
        return info;
    }

    /**
     * The timed record in the server's answer: its result code as the count (200 when the request succeeded), and the
     * name, title, label and score of its data. Null when there is no answer.
     */
    public static TimedRecord parseItem(JSONObject json) {
        if (json == null) {
            return null;
        }
        TimedRecord record = new TimedRecord();
        record.setCount(json.optInt(StringDecoder.decode("")));
        JSONObject data = json.optJSONObject(StringDecoder.decode(""));
        if (data != null) {
            record.setName(data.optString(StringDecoder.decode("")));
            record.setTitle(data.optString(StringDecoder.decode("")));
            record.setLabel(data.optString(StringDecoder.decode("")));
            record.setScore(data.optDouble(StringDecoder.decode("")));
        }
        return record;
    }
}
