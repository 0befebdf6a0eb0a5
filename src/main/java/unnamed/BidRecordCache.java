/*
 * Keeps one bid record per ad id in memory and mirrors the whole set as JSON in an MMKV store. The
 * shared instance loads saved records when it is built. saveBid and markShowed change the map and
 * then queue a background save. buildParams reads a record, drops it if it is more than a day old,
 * and otherwise turns it into request parameters.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.component.beans.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 出价记录缓存类
 */

public class BidRecordCache {
    /**
     * Runs load so the shared instance starts with the records saved earlier; the storage field is
     * set before this body runs.
     */
    public BidRecordCache() {
        load();
    }


    public final static String cacheKey = StringDecoder.decode("");
    public final static String unusedKeyOne = StringDecoder.decode("");
    public final static String unusedKeyTwo = StringDecoder.decode("");
    /**
     * Keyed by ad id. The concurrent skip-list map lets a background save iterate it while other
     * threads write, without ConcurrentModificationException.
     */
    public final Map<Integer, BidRecordBean> bids = new ConcurrentSkipListMap<>();
    public final MMKV storage = MmkvStore.getMmkv(StringDecoder.decode(""));

    /**
     * Serializes the entire map and overwrites the single value under cacheKey, so each save
     * replaces the previous snapshot; in this class it runs only through saveAsync.
     */
    private void save() {
        String jsonStr = JSON.toJSONString(bids);
        String output = StringDecoder.decode("") + jsonStr;
        storage.encode(cacheKey, jsonStr);
    }

    public static BidRecordCache getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Holder idiom: the instance is created when this class is first initialized, and the JVM
     * makes that step thread-safe.
     */
    public static final class SingletonHolder {
        public static final BidRecordCache instance = new BidRecordCache();

        public static BidRecordCache getInstance() {
            return instance;
        }
    }


    /**
     * Returns null when there is no record for adId or the record has expired; an expired record
     * is also removed and a save is queued. Otherwise it returns a new map with one entry chosen
     * by sourceType, plus the price, the limit flag and the shown flag.
     */
    public ArrayMap<String, String> buildParams(int adId, boolean isLimited) {
        ArrayMap<String, String> result = null;
        BidRecordBean record = bids.get(adId);
        if (record != null) {
            if (isExpired(record)) {
                bids.remove(adId);
                saveAsync();
            } else {
                result = new ArrayMap<>();
                if (StringDecoder.decode("").equals(record.sourceType)) {
                    result.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (StringDecoder.decode("").equals(record.sourceType)) {
                    result.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (StringDecoder.decode("").equals(record.sourceType)) {
                    result.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (StringDecoder.decode("").equals(record.sourceType)) {
                    result.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    result.put(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                // Price is (ecpm + ceiling price) * 100, cut to an int; for example ecpm 1.5 with
                // ceiling 0.25 gives 175.
                result.put(StringDecoder.decode(""), ((int) ((record.ecpm + AdConfigManager2.getInstance().getCeilPrice().doubleValue()) * 100) + ""));
                result.put(StringDecoder.decode(""), isLimited ? StringDecoder.decode("") : StringDecoder.decode(""));
                result.put(StringDecoder.decode(""), record.isShowed ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
        }
        return result;
    }

    /**
     * Expires after more than 86,400,000 ms (24 hours) since requestTime; at exactly 24 hours the
     * record is still valid.
     */
    public final boolean isExpired(BidRecordBean record) {
        return System.currentTimeMillis() - record.requestTime > 24 * 60 * 60 * 1000;
    }

    /**
     * Moves the JSON write off the caller's thread; each call queues a full rewrite of the map.
     */
    public final void saveAsync() {
        AsyncExecutor.execute(() -> {
            save();
        });
    }

    /**
     * A missing or empty stored value leaves the map as it is; parsed records are merged into the
     * map, replacing entries with the same ad id.
     */
    public final void load() {
        String jsonStr = storage.decodeString(cacheKey, "");
        if (TextUtils.isEmpty(jsonStr)) return;
        String output = StringDecoder.decode("") + jsonStr;
        Map<Integer, BidRecordBean> cached = JSON.parseObject(jsonStr, new TypeReference<Map<Integer, BidRecordBean>>() {
        });
        if (cached != null && !cached.isEmpty()) {
            bids.putAll(cached);
        }
    }

    public void saveBid(boolean isSucc, String sessionId, String id, String sourceType, String accessId, int adId, double ecpm, String sourceName, boolean isCached, long requestTime) {
        String output = StringDecoder.decode("") + id + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + adId + StringDecoder.decode("") + sourceType + StringDecoder.decode("") + accessId + StringDecoder.decode("") + sourceName + StringDecoder.decode("") + isSucc + StringDecoder.decode("") + sessionId + StringDecoder.decode("") + isCached + StringDecoder.decode("") + requestTime;
        // Calls with a null id or accessId are ignored and nothing is stored.
        if (id == null || accessId == null) return;

        BidRecordBean old = bids.get(adId);
        if (old != null && DebugFlags.isEnabled()) {
            String oldOutput = StringDecoder.decode("") + JSON.toJSONString(old);
        }

        // Replaces the stored record only if there is none, it has expired, it came from a
        // different session, or its ecpm is lower. For example, in the same live session an old
        // ecpm of 2.0 stays when the new one is 1.5 or 2.0, and is replaced when it is 3.0.
        // sessionId must be non-null when a record exists.
        if (old == null || isExpired(old) || !sessionId.equals(old.sessionId) || old.ecpm < ecpm) {
            bids.put(adId, new BidRecordBean(sessionId, id, sourceType, accessId, adId, ecpm, sourceName, isCached, requestTime));
            saveAsync();
        }

    }

    /**
     * Sets the flag on the stored bean itself, and only when sourceSessionId is non-null and
     * matches the record's; if it does not match, nothing changes and nothing is saved.
     */
    public void markShowed(String sessionId, String sourceSessionId, int adId) {
        String output = StringDecoder.decode("") + sourceSessionId + StringDecoder.decode("") + adId + StringDecoder.decode("") + sessionId;

        BidRecordBean old = bids.get(adId);
        if (old == null) return;
        if (sourceSessionId != null && sourceSessionId.equals(old.sourceSessionId)) {
            old.isShowed = true;
            saveAsync();
        }

    }
}
