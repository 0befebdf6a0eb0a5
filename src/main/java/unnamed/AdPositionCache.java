/*
 * Stores and reloads ad-position configuration, show counts and related settings in MMKV key-value
 * stores, using fastjson to turn objects into JSON strings and back. Each loader reads a string
 * under a fixed key and parses it. Most loaders report a parse failure through
 * ReportJsonBuilder.logError together with the raw text. The three show-count loaders fall back to
 * a fresh object with empty ConcurrentHashMaps, so they never return null. Savers serialize and
 * encode, ignoring any exception, and the three show-count savers run on AsyncExecutor. Two static
 * in-memory collections back the position-config fallback and the shown-position checks, and
 * several methods only delegate to ItemCache.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every member is static, so the class holds no per-instance state and is used only through its
 * static helpers.
 */
public class AdPositionCache {
    /**
     * Set only by initDeviceId from ReportJsonBuilder.getSessionInfo; it stays null until
     * initialize or initDeviceId has run, and getDeviceId returns it as is.
     */
    public static String deviceId;
    public static final String defaultKey = StringDecoder.decode("");
    /**
     * Names the MMKV instance that holds one JSON entry per ad position id, written by
     * savePositionConfig and read by loadPositionConfig.
     */
    public static final transient String cacheStoreName = StringDecoder.decode("");
    /**
     * Names the shared MMKV instance that holds the ad config, the count records, the high-eCPM
     * config, the ad source list and the config id, each under its own key below.
     */
    public static final String configStoreName = StringDecoder.decode("");
    /**
     * Key for the full AdConfig JSON written by saveTypeCounts and read by loadTypeCounts,
     * loadTypeCountsWithLog and isFeatureEnabled.
     */
    public static final String typeCountKey = StringDecoder.decode("");
    /**
     * Key for the SourceCountSnapshot built from the AdConfig in saveTypeCountsSnapshot and read
     * back by loadShowCountSnapshot.
     */
    public static final String sourceCountKey = StringDecoder.decode("");
    /**
     * Used both as the MMKV instance name and as the single key inside that instance for the
     * position id map.
     */
    public static final String positionCacheStore = StringDecoder.decode("");
    /**
     * Key for the encoded payload written by saveAdSourceIds and read by loadAdSourceConfigs.
     */
    public static final String adSourceListKey = StringDecoder.decode("");
    public static final String highEcpmConfigKey = StringDecoder.decode("");
    /**
     * Key for the AdPositionShowCounts JSON, written only by saveAdPositionCountsAsync.
     */
    public static final String adPositionCountKey = StringDecoder.decode("");
    public static final String typeShowCountKey = StringDecoder.decode("");
    public static final String sourceShowCountKey = StringDecoder.decode("");
    public static final String sourceSnapshotKey = StringDecoder.decode("");
    public static final String configIdKey = StringDecoder.decode("");
    /**
     * Lives only for the process: markPositionShown adds to it and isPositionShown reads it, and
     * nothing here persists it, so it starts empty after each restart.
     */
    public static final Set<String> shownPositionIds = new HashSet<>();
    /**
     * In-memory fallback that getPositionConfig consults only when no persisted entry exists for
     * the id.
     */
    public static final Map<String, PositionConfigBean> positionConfigCache = new HashMap<>();

    /**
     * Replaces any earlier config for the same id; storing null makes the fallback lookup in
     * getPositionConfig yield null, the same as an absent id.
     */
    public static void cachePositionConfig(String adPositionId, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        positionConfigCache.put(adPositionId, configBean);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Hands the manifest to ItemCache.saveItemAsync and writes nothing to MMKV itself.
     */
    public static void saveShowCountSnapshot(Dispatch.Manifest item) {
        long startTime = System.currentTimeMillis();
        ItemCache.saveItemAsync(item);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387298L) {
            System.out.println(cost + "");
        }
    }

    /**
     * True when no snapshot is stored, when the stored text fails to parse (loadShowCountSnapshot
     * then yields null), or when the snapshot reports itself empty.
     */
    public static boolean isSourceCountsEmpty() {
        long startTime = System.currentTimeMillis();
        SourceCountSnapshot snapshot = loadShowCountSnapshot();
        boolean isEmpty = snapshot == null || snapshot.isEmpty();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
        return isEmpty;
    }

    /**
     * Answer comes entirely from ItemCache.isAvailable.
     */
    public static boolean isItemCacheAvailable() {
        long startTime = System.currentTimeMillis();
        boolean available = ItemCache.isAvailable();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387298L) {
            System.out.println(cost + "");
        }
        return available;
    }

    /**
     * Returns null when nothing is stored or when parsing fails; in the failure case the raw text
     * is logged first. Callers must null-check the result.
     */
    public static Map<String, String> loadPositionIdMap() {
        long startTime = System.currentTimeMillis();
        String json = null;
        Map<String, String> map = null;
        try {
            // Store name and key are the same string, matching how savePositionIdMap writes it.
            json = MmkvStore.getMmkv(positionCacheStore).decodeString(positionCacheStore, null);
            map = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorRecord error = new ErrorRecord();
            error.raw = json;
            error.tag = StringDecoder.decode("");
            ReportJsonBuilder.logError(error);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
        return map;
    }

    /**
     * A null config, or one with no position configs, returns before any write, so an empty config
     * never overwrites the stored one.
     */
    public static void saveTypeCounts(AdConfig adConfig) {
        long startTime = System.currentTimeMillis();
        if (adConfig == null || adConfig.positionConfigs == null || adConfig.positionConfigs.isEmpty()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1722851387297L) {
                System.out.println(cost + "");
            }
            return;
        }
        try {
            MMKV mmkv = MmkvStore.getMmkv(configStoreName);
            // The whole AdConfig is stored, not only its counts, so every later loadTypeCounts
            // sees all of its fields, including reqFreqConfig.
            String adTypeCountConfigBean = JSON.toJSONString(adConfig);
            mmkv.encode(typeCountKey, adTypeCountConfigBean);
        } catch (Exception e) {
        }
        // Runs after the first write even if that write threw, because the exception above is
        // swallowed; the snapshot can therefore be saved while the full config write failed.
        saveTypeCountsSnapshot(adConfig);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
    }

    @Deprecated
    public static PositionConfigBean loadPositionConfig(String adPositionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean info = null;
        String json = null;
        try {
            // A missing key returns the null default instead of throwing.
            json = MmkvStore.getMmkv(cacheStoreName).decodeString(adPositionId, null);
            // An absent entry is a normal miss and returns before any error record, unlike a parse
            // failure.
            if (json == null) {
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1722851387297L) {
                    System.out.println(cost + "");
                }
                return null;
            }
            info = JSON.parseObject(json, PositionConfigBean.class);
        } catch (Exception e) {
            ErrorRecord error = new ErrorRecord();
            error.key = adPositionId;
            error.raw = json;
            error.tag = StringDecoder.decode("");
            ReportJsonBuilder.logError(error);
        }
        // Stamping happens only after a successful parse. It marks the bean as loaded from cache
        // and sets its id to the lookup key, whatever id the stored JSON held.
        if (info != null) {
            info.setConfigFromCache(true);
            info.setAdPosId(adPositionId);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
        return info;
    }

    /**
     * The persisted entry wins; the in-memory map is checked only on a miss. For example, if
     * nothing is stored for "p1" but cachePositionConfig("p1", b) ran earlier, b is returned
     * without the cache flag, since stamping happens only in loadPositionConfig.
     */
    public static PositionConfigBean getPositionConfig(String adPosId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean configBean = loadPositionConfig(adPosId);
        if (configBean != null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1722851387297L) {
                System.out.println(cost + "");
            }
            return configBean;
        }
        // Fall back to the in-memory config when nothing is stored for this position
        PositionConfigBean cached = positionConfigCache.get(adPosId);
        if (cached != null) {
            String msg = StringDecoder.decode("") + adPosId;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1722851387297L) {
                System.out.println(cost + "");
            }
            return cached;
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
        // Reached only when cached is null, so this path returns null.
        return cached;
    }

    /**
     * Replaces the whole stored map on each call; nothing is merged with the entries already
     * stored.
     */
    public static void savePositionIdMap(Map<String, String> config) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvStore.getMmkv(positionCacheStore);
            String json = JSON.toJSONString(config);
            mmkv.encode(positionCacheStore, json);
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Overwrites any entry for the same id. Write failures are ignored, so the caller cannot tell
     * whether the save succeeded.
     */
    public static void savePositionConfig(String adPositionId, PositionConfigBean info) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvStore.getMmkv(cacheStoreName);
            String adPositionInfo = JSON.toJSONString(info);
            mmkv.encode(adPositionId, adPositionInfo);
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
    }

    @NonNull
    public static AdPositionShowCounts loadAdPositionCounts() {
        long startTime = System.currentTimeMillis();
        String json = null;
        AdPositionShowCounts result = null;
        try {
            json = MmkvStore.getMmkv(configStoreName).decodeString(adPositionCountKey);
            // The empty check keeps an empty string away from the parser; any failure still falls
            // through to the fresh-object default below.
            if (!TextUtils.isEmpty(json)) {
                result = JSON.parseObject(json, AdPositionShowCounts.class);
            }
        } catch (Exception e) {
            ErrorRecord error = new ErrorRecord();
            error.raw = json;
            error.tag = StringDecoder.decode("");
            ReportJsonBuilder.logError(error);
        }
        // The stored creationTime is kept when parsing succeeds; only a fresh object gets the
        // current time.
        if (result == null) {
            result = new AdPositionShowCounts();
            result.creationTime = System.currentTimeMillis();
            result.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        if (result.adPositionCurrentShowCounts == null) {
            result.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Merges the manifest through ItemCache.mergeItem and does not touch adPositionCountKey, which
     * only saveAdPositionCountsAsync writes.
     */
    public static void saveAdPositionCounts(Dispatch.Manifest item) {
        long startTime = System.currentTimeMillis();
        ItemCache.mergeItem(item);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387298L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Returns at once, and serialization happens later on the executor. Changes the caller makes
     * to counts before the task runs are included in the stored JSON, and the ConcurrentHashMap
     * lets those updates run alongside the serialization.
     */
    public static void saveAdPositionCountsAsync(AdPositionShowCounts counts) {
        long startTime = System.currentTimeMillis();
        AsyncExecutor.execute(() -> {
            long innerStartTime = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvStore.getMmkv(configStoreName);
                String json = JSON.toJSONString(counts);
                mmkv.encode(adPositionCountKey, json);
            } catch (Exception e) {
            }
            long innerEndTime = System.currentTimeMillis();
            long innerCost = innerEndTime - innerStartTime;
            if (innerCost > 1722851387298L) {
                System.out.println(innerCost + "");
            }
        });
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387298L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Returns null when nothing is stored or the text fails to parse; in the failure case the raw
     * text is logged first.
     */
    public static AdConfig loadTypeCounts() {
        long startTime = System.currentTimeMillis();
        String json = null;
        AdConfig adConfig = null;
        try {
            json = MmkvStore.getMmkv(configStoreName).decodeString(typeCountKey, null);
            adConfig = JSON.parseObject(json, AdConfig.class);
        } catch (Exception e) {
            ErrorRecord error = new ErrorRecord();
            error.raw = json;
            error.tag = StringDecoder.decode("");
            ReportJsonBuilder.logError(error);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
        return adConfig;
    }

    /**
     * Never returns null. For example, stored JSON that holds only the today map comes back with
     * empty maps for the total map and the other today map.
     */
    public static TypeShowCounts loadTypeShowCounts() {
        long startTime = System.currentTimeMillis();
        String json = null;
        TypeShowCounts result = null;
        try {
            json = MmkvStore.getMmkv(configStoreName).decodeString(typeShowCountKey);
            // The JSON keys come from the @JSONField names on TypeShowCounts, not from the Java
            // field names.
            result = JSON.parseObject(json, TypeShowCounts.class);
        } catch (Exception e) {
            ErrorRecord error = new ErrorRecord();
            error.raw = json;
            error.tag = StringDecoder.decode("");
            ReportJsonBuilder.logError(error);
        }
        // A parse failure gives zeroed counts in memory, but the stored value stays as it was
        // until the next save.
        if (result == null) {
            result = new TypeShowCounts();
            result.creationTime = System.currentTimeMillis();
            result.todayTypeShowCounts = new ConcurrentHashMap<>();
            result.totalTypeShowCounts = new ConcurrentHashMap<>();
            result.todayTypeShowCountsExcludingBingomobi = new ConcurrentHashMap<>();
        }
        if (result.todayTypeShowCounts == null) {
            result.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (result.totalTypeShowCounts == null) {
            result.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (result.todayTypeShowCountsExcludingBingomobi == null) {
            result.todayTypeShowCountsExcludingBingomobi = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Same async pattern as saveAdPositionCountsAsync, but writes under typeShowCountKey.
     */
    public static void saveTypeShowCountsAsync(TypeShowCounts counts) {
        long startTime = System.currentTimeMillis();
        AsyncExecutor.execute(() -> {
            long innerStartTime = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvStore.getMmkv(configStoreName);
                String json = JSON.toJSONString(counts);
                mmkv.encode(typeShowCountKey, json);
            } catch (Exception e) {
            }
            long innerEndTime = System.currentTimeMillis();
            long innerCost = innerEndTime - innerStartTime;
            if (innerCost > 1722851387298L) {
                System.out.println(innerCost + "");
            }
        });
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387298L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Same async pattern again, writing the source counts under sourceShowCountKey.
     */
    public static void saveSourceCountsAsync(SourceShowCounts counts) {
        long startTime = System.currentTimeMillis();
        AsyncExecutor.execute(() -> {
            long innerStartTime = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvStore.getMmkv(configStoreName);
                String json = JSON.toJSONString(counts);
                mmkv.encode(sourceShowCountKey, json);
            } catch (Exception e) {
            }
            long innerEndTime = System.currentTimeMillis();
            long innerCost = innerEndTime - innerStartTime;
            if (innerCost > 1722851387298L) {
                System.out.println(innerCost + "");
            }
        });
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387298L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Never returns null. A parse failure is logged and replaced by an empty record with the
     * current creation time.
     */
    public static SourceShowCounts loadSourceCounts() {
        long startTime = System.currentTimeMillis();
        String json = null;
        SourceShowCounts result = null;
        try {
            json = MmkvStore.getMmkv(configStoreName).decodeString(sourceShowCountKey);
            result = JSON.parseObject(json, SourceShowCounts.class);
        } catch (Exception e) {
            ErrorRecord error = new ErrorRecord();
            error.raw = json;
            error.tag = StringDecoder.decode("");
            ReportJsonBuilder.logError(error);
        }
        if (result == null) {
            result = new SourceShowCounts();
            result.creationTime = System.currentTimeMillis();
            result.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        if (result.todaySourceShowCounts == null) {
            result.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns null when nothing is stored or the text fails to parse; unlike the count loaders,
     * there is no default object.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        String json = null;
        HighEcpmPositionConfigBean result = null;
        try {
            json = MmkvStore.getMmkv(configStoreName).decodeString(highEcpmConfigKey, null);
            result = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorRecord error = new ErrorRecord();
            error.raw = json;
            error.tag = StringDecoder.decode("");
            ReportJsonBuilder.logError(error);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Writes synchronously on the calling thread, unlike the count savers.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvStore.getMmkv(configStoreName);
            String json = JSON.toJSONString(config);
            mmkv.encode(highEcpmConfigKey, json);
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387298L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Fetches only while deviceId is null or empty, so the first non-empty value sticks; if
     * getSessionInfo returns empty, the next call tries again.
     */
    public static void initDeviceId() {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = ReportJsonBuilder.getSessionInfo();
            StringDecoder.decode("");
            String deviceIdLog = StringDecoder.decode("") + deviceId;
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Its only step is initDeviceId, so getDeviceId has a value only after this (or initDeviceId)
     * has run.
     */
    public static void initialize() {
        long startTime = System.currentTimeMillis();
        initDeviceId();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Performs no lazy initialization; it returns whatever initDeviceId last set, possibly null.
     */
    public static String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String result = deviceId;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * The bundle comes straight from ItemCache.getCached; MMKV is not read here.
     */
    public static Dispatch loadAdConfigBundle() {
        long startTime = System.currentTimeMillis();
        Dispatch result = ItemCache.getCached();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Storage and caching are left entirely to ItemCache.cacheAndSave.
     */
    public static void saveAdConfigBundle(Dispatch bundle) {
        long startTime = System.currentTimeMillis();
        ItemCache.cacheAndSave(bundle);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387298L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Uses the same empty-config guard as saveTypeCounts. Being public, it can also refresh the
     * snapshot without rewriting the full config.
     */
    public static void saveTypeCountsSnapshot(AdConfig adConfig) {
        long startTime = System.currentTimeMillis();
        if (adConfig == null || adConfig.positionConfigs == null || adConfig.positionConfigs.isEmpty()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1722851387297L) {
                System.out.println(cost + "");
            }
            return;
        }
        SourceCountSnapshot snapshot = new SourceCountSnapshot(adConfig);
        try {
            MMKV mmkv = MmkvStore.getMmkv(configStoreName);
            String json = JSON.toJSONString(snapshot);
            mmkv.encode(sourceCountKey, json);
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Unlike the other loaders, any failure is swallowed without an error record; the result is
     * then null, as it is when nothing is stored.
     */
    public static SourceCountSnapshot loadShowCountSnapshot() {
        long startTime = System.currentTimeMillis();
        SourceCountSnapshot snapshot = null;
        try {
            MMKV mmkv = MmkvStore.getMmkv(configStoreName);
            String json = mmkv.decodeString(sourceCountKey);
            snapshot = JSON.parseObject(json, SourceCountSnapshot.class);
        } catch (Exception ignore) {
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
        return snapshot;
    }

    /** Whether the stored global config turns on the recycling of unshown high-price ads (as AdMonitorManager reads it). */
    public static boolean isFeatureEnabled() {
        // Reads and parses the stored config on every call. A missing config or reqFreqConfig
        // counts as off, and only the exact value 1 turns the feature on; for example, a status of
        // 2 gives false.
        AdConfig config = loadTypeCounts();
        return config != null && config.reqFreqConfig != null && config.reqFreqConfig.highPriceUnshowRecycleStatus == 1;
    }

    /** Keeps the id of the global ad config last applied. */
    public static void saveConfigId(String configId) {
        try {
            // Write failures are ignored, as in the other savers.
            MmkvStore.getMmkv(configStoreName).encode(configIdKey, configId);
        } catch (Exception ignore) {
        }
    }

    /**
     * A null or empty payload returns early, so the previously stored list is kept.
     */
    public static void saveAdSourceIds(String payload) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(payload)) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1722851387298L) {
                System.out.println(cost + "");
            }
            return;
        }
        try {
            MMKV mmkv = MmkvStore.getMmkv(configStoreName);
            // The payload is stored after StringEncoder.encode, not as passed in.
            String encoded = StringEncoder.encode(payload);
            mmkv.encode(adSourceListKey, encoded);
        } catch (Exception ignore) {
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387298L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Never returns null. The map is keyed by upper-cased platform, entries with a null platform
     * are dropped, and for duplicates such as "abc" then "ABC" the later entry wins under "ABC".
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> result = new HashMap<>();
        try {
            String json = MmkvStore.getMmkv(configStoreName).decodeString(adSourceListKey);
            List<AdSourceIDConfig> configs = JSON.parseArray(json, AdSourceIDConfig.class);
            if (configs != null) {
                for (AdSourceIDConfig config : configs) {
                    if (config.platform != null) {
                        result.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception ignore) {
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Uses only the persisted entry, never the in-memory fallback. It returns stgId only when that
     * entry exists and its limitStg is empty; for example, a limitStg of "x" gives null even when
     * stgId is set.
     */
    public static String getStgId(String adPositionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = loadPositionConfig(adPositionId);
        if (config != null && TextUtils.isEmpty(config.getLimitStg())) {
            String result = config.getStgId();
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1722851387297L) {
                System.out.println(cost + "");
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
        return null;
    }

    /**
     * Reflects only markPositionShown calls made in this process.
     */
    public static boolean isPositionShown(String adPositionId) {
        long startTime = System.currentTimeMillis();
        boolean contains = shownPositionIds.contains(adPositionId);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
        return contains;
    }

    /**
     * Adding an id already in the set changes nothing.
     */
    public static void markPositionShown(String adPositionId) {
        long startTime = System.currentTimeMillis();
        shownPositionIds.add(adPositionId);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Reads the same key as loadTypeCounts. On failure it prints the stack trace only when
     * DebugFlags.isEnabled and sends no error record.
     */
    public static AdConfig loadTypeCountsWithLog() {
        long startTime = System.currentTimeMillis();
        String json = null;
        AdConfig adConfig = null;
        try {
            json = MmkvStore.getMmkv(configStoreName).decodeString(typeCountKey, null);
            adConfig = JSON.parseObject(json, AdConfig.class);
        } catch (Exception e) {
            if (DebugFlags.isEnabled()) {
                e.printStackTrace();
                StringDecoder.decode("");
                String errorMsg = StringDecoder.decode("") + e.getMessage();
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1722851387297L) {
            System.out.println(cost + "");
        }
        return adConfig;
    }

    public static class TypeShowCounts {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludingBingomobi;

        /**
         * Leaves every map null, so loadTypeShowCounts fills each one before returning.
         */
        public TypeShowCounts() {
        }
    }

    public static class SourceShowCounts {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourceShowCounts;

        /**
         * Leaves the map null; loadSourceCounts fills it.
         */
        public SourceShowCounts() {
        }
    }

    /**
     * Holds current show counts per ad position id, persisted under adPositionCountKey.
     */
    public static class AdPositionShowCounts {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCounts;

        /**
         * Leaves the map null; loadAdPositionCounts fills it before returning.
         */
        public AdPositionShowCounts() {
        }
    }
}
