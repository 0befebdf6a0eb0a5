/*
 * Turns JSON configuration into model objects: parse reads three string lists from raw text, while
 * parseConfigItem and parseDetailInfo build an AdResponse or AdResult from a JSONObject.
 * parseDetailInfo reuses fillConfigItem for the shared fields before reading its own, and both
 * fill methods rely on toStringList and parseConfigFlags for nested arrays and objects. Absent
 * keys fall back to the opt defaults rather than failing. Each method times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置json解析类
 */
public class JsonParseUtils {

    /**
     * 解析原始json数据
     *
     * @param rawData json
     * @return ParsedLists 列表配置实体类
     */
    public static ParsedLists parse(String rawData) {
        long jsonParseStart = System.currentTimeMillis();
        // Null or empty text yields null, not an empty ParsedLists, so callers must check for
        // null.
        if (TextUtils.isEmpty(rawData)) {
            long jsonParseEnd = System.currentTimeMillis();
            if (jsonParseEnd - jsonParseStart > 1722851387102L) {
                System.out.println((jsonParseEnd - jsonParseStart) + "");
            }

            return null;
        }

        ParsedLists parsedLists = new ParsedLists();
        // Malformed text throws from the JSONObject constructor and leaves every list unassigned;
        // the failure is only logged, so the returned object may be partly filled.
        try {
            JSONObject jsonObject = new JSONObject(rawData);
            parsedLists.names = toStringList(jsonObject.optJSONArray(StringDecoder.decode("")));
            parsedLists.labels = toStringList(jsonObject.optJSONArray(StringDecoder.decode("")));
            parsedLists.hosts = toStringList(jsonObject.optJSONArray(StringDecoder.decode("")));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        if (AppBootstrap.isDebugBuild()) {
            StringDecoder.decode("");
            String tip = StringDecoder.decode("") + JSON.toJSONString(parsedLists);
        }

        long jsonParseEnd = System.currentTimeMillis();
        if (jsonParseEnd - jsonParseStart > 1722851387102L) {
            System.out.println((jsonParseEnd - jsonParseStart) + "");
        }

        return parsedLists;
    }

    /**
     * Writes into the caller's object in place; a null jsonObject leaves it unchanged. Missing
     * keys take the defaults below, so an empty object gives enabled true, priority 0, type 1,
     * visible and clickable false, timestamp 0 and empty name and url.
     */
    public static void fillConfigItem(AdResponse configItem, JSONObject jsonObject) {
        long jsonParseStart = System.currentTimeMillis();
        if (null == jsonObject) {
            long jsonParseEnd = System.currentTimeMillis();
            if (jsonParseEnd - jsonParseStart > 1722851387102L) {
                System.out.println((jsonParseEnd - jsonParseStart) + "");
            }

            return;
        }

        configItem.name = jsonObject.optString(StringDecoder.decode(""));
        configItem.enabled = jsonObject.optBoolean(StringDecoder.decode(""), true);
        configItem.priority = jsonObject.optInt(StringDecoder.decode(""), 0);
        configItem.type = jsonObject.optInt(StringDecoder.decode(""), 1);
        // A missing nested object makes flags null rather than an empty ConfigFlags.
        configItem.flags = parseConfigFlags(jsonObject.optJSONObject(StringDecoder.decode("")));
        configItem.visible = jsonObject.optBoolean(StringDecoder.decode(""), false);
        configItem.url = jsonObject.optString(StringDecoder.decode(""));
        configItem.clickable = jsonObject.optBoolean(StringDecoder.decode(""), false);
        // A missing array still gives an empty list, never null.
        configItem.tags = toStringList(jsonObject.optJSONArray(StringDecoder.decode("")));
        configItem.timestamp = jsonObject.optLong(StringDecoder.decode(""), 0L);

        long jsonParseEnd = System.currentTimeMillis();
        if (jsonParseEnd - jsonParseStart > 1722851387102L) {
            System.out.println((jsonParseEnd - jsonParseStart) + "");
        }
    }

    /**
     * Always returns a new mutable list, empty for a null or empty array; empty entries are
     * dropped, so ["a", "", "b"] becomes [a, b].
     */
    public static List<String> toStringList(JSONArray jsonArray) {
        long jsonParseStart = System.currentTimeMillis();
        List<String> stringList = new ArrayList<>();
        if (null != jsonArray && jsonArray.length() > 0) {
            for (int index = 0; index < jsonArray.length(); index++) {
                String element = jsonArray.optString(index);
                if (!TextUtils.isEmpty(element)) {
                    stringList.add(element);
                }
            }
        }

        long jsonParseEnd = System.currentTimeMillis();
        if (jsonParseEnd - jsonParseStart > 1722851387102L) {
            System.out.println((jsonParseEnd - jsonParseStart) + "");
        }

        return stringList;
    }

    /**
     * Returns null when the object is absent, otherwise a ConfigFlags whose flag and value default
     * to false and 0.
     */
    public static ConfigFlags parseConfigFlags(JSONObject jsonObject) {
        long jsonParseStart = System.currentTimeMillis();
        if (null == jsonObject) {
            long jsonParseEnd = System.currentTimeMillis();
            if (jsonParseEnd - jsonParseStart > 1722851387102L) {
                System.out.println((jsonParseEnd - jsonParseStart) + "");
            }

            return null;
        }

        ConfigFlags flags = new ConfigFlags();
        flags.flag = jsonObject.optBoolean(StringDecoder.decode(""), false);
        flags.value = jsonObject.optLong(StringDecoder.decode(""), 0L);

        long jsonParseEnd = System.currentTimeMillis();
        if (jsonParseEnd - jsonParseStart > 1722851387102L) {
            System.out.println((jsonParseEnd - jsonParseStart) + "");
        }

        return flags;
    }

    /**
     * Never returns null: a null jsonObject yields a freshly constructed AdResponse with no fields
     * filled.
     */
    public static AdResponse parseConfigItem(JSONObject jsonObject) {
        long jsonParseStart = System.currentTimeMillis();
        AdResponse configItem = new AdResponse();
        fillConfigItem(configItem, jsonObject);

        if (AppBootstrap.isDebugBuild()) {
            StringDecoder.decode("");
            String tip = StringDecoder.decode("") + JSON.toJSONString(configItem);
        }

        long jsonParseEnd = System.currentTimeMillis();
        if (jsonParseEnd - jsonParseStart > 1722851387102L) {
            System.out.println((jsonParseEnd - jsonParseStart) + "");
        }

        return configItem;
    }

    /**
     * AdResult is filled through fillConfigItem first, so it carries the shared fields, then its
     * own; a null jsonObject returns an unfilled AdResult.
     */
    public static AdResult parseDetailInfo(JSONObject jsonObject) {
        long jsonParseStart = System.currentTimeMillis();
        AdResult detailInfo = new AdResult();
        if (null != jsonObject) {
            fillConfigItem(detailInfo, jsonObject);

            detailInfo.success = jsonObject.optBoolean(StringDecoder.decode(""), false);
            detailInfo.message = jsonObject.optString(StringDecoder.decode(""));
            detailInfo.channel = jsonObject.optString(StringDecoder.decode(""));
            detailInfo.sdkVersion = jsonObject.optString(StringDecoder.decode(""));
            detailInfo.packageName = jsonObject.optString(StringDecoder.decode(""));
            detailInfo.debug = jsonObject.optBoolean(StringDecoder.decode(""), false);
            detailInfo.cache = jsonObject.optBoolean(StringDecoder.decode(""), false);

            // The expiry is read only when its key exists, so an absent key keeps the value the
            // new AdResult starts with instead of forcing 0.
            if (jsonObject.has(StringDecoder.decode(""))) {
                detailInfo.expireTime = jsonObject.optLong(StringDecoder.decode(""), 0L);
            }

            detailInfo.mute = jsonObject.optBoolean(StringDecoder.decode(""), false);
            detailInfo.deviceId = jsonObject.optString(StringDecoder.decode(""));
            detailInfo.token = jsonObject.optString(StringDecoder.decode(""));
            // Keywords follow the same rule as tags: an absent array or empty entries give an
            // empty list.
            detailInfo.keywords = toStringList(jsonObject.optJSONArray(StringDecoder.decode("")));
        }

        if (AppBootstrap.isDebugBuild()) {
            StringDecoder.decode("");
            String tip = StringDecoder.decode("") + JSON.toJSONString(detailInfo);
        }

        long jsonParseEnd = System.currentTimeMillis();
        if (jsonParseEnd - jsonParseStart > 1722851387102L) {
            System.out.println((jsonParseEnd - jsonParseStart) + "");
        }

        return detailInfo;
    }
}
