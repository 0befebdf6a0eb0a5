/*
 * Holds one shared set of ad settings: a product-to-position ID mapping and server-supplied values
 * such as a whitelist, a sampling percentage, floor and ceiling prices and per-type cache configs.
 * start() seeds the mapping from a persisted cache, or from an asset JSON on a background task
 * when that cache is empty, then fetches a remote mapping after 3 s or leaves it for
 * flushPendingRefresh(). A non-empty remote list becomes the source that mapProductId and
 * hasPositionMapping read. Server config comes from a cached snapshot under 30 minutes old in the
 * main process, otherwise from a request, and each result or fallback goes through applyConfig. A
 * separate bundle fetch, guarded by the requesting flag, is retried by refreshIfStale after a
 * failure or once 12 hours have passed. Most methods time their body and print the cost only above
 * a fixed limit.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.cyridor.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdConfigManager2 {

    /**
     * Lazy holder: the JVM builds the single instance when this nested class is first initialised,
     * which happens on the first getInstance call.
     */
    public static class SingletonHolder {
        public static final AdConfigManager2 instance = new AdConfigManager2();

        public static AdConfigManager2 getInstance() {
            final long __inc_begin = System.currentTimeMillis();

            AdConfigManager2 return_object = instance;

            long __inc_cost = System.currentTimeMillis() - __inc_begin;
            // Prints the elapsed milliseconds only when they pass this fixed limit; the returned
            // value is unaffected either way.
            if (__inc_cost > 1722851387301L) {
                System.out.println(__inc_cost + "");
            }
            return return_object;
        }
    }

    /**
     * 返回单例对象。
     *
     * @return {@link AdConfigManager2} 实例
     */
    public static AdConfigManager2 getInstance() {
        final long __inc_begin = System.currentTimeMillis();

        // Delegates to the holder, so both getInstance entry points hand out the same object.
        AdConfigManager2 return_object = SingletonHolder.getInstance();

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
        return return_object;
    }

    /**
     * Guards overrideMap and productPositionMap: handleList and loadFromAssets write under it, and
     * hasPositionMapping and mapProductId read under it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Filled from the remote mapping list and never cleared here, so entries pile up across
     * fetches; when it is non-empty, lookups use it instead of productPositionMap.
     */
    private final Map<String, String> overrideMap = new HashMap<>();

    /**
     * Seeded from the persisted map or the assets file, then cleared as soon as a non-empty remote
     * list arrives.
     */
    private final Map<String, String> productPositionMap = new HashMap<>();

    /**
     * Keyed by each CacheTimeConfig's adType; applyConfig overwrites entries per key but never
     * removes them.
     */
    private final Map<Integer, AdConfig.CacheTimeConfig> adItemsById = new HashMap<>();

    /**
     * lastSyncTime is -1 before any server config, 0 after a failed server request, otherwise the
     * elapsedRealtime of the last applied config; lastAttemptTime uses the same -1/0 scheme for
     * the bundle fetch.
     */
    private long lastSyncTime = -1;
    private long lastAttemptTime = -1;

    /**
     * Set only by markInitialized; once true, isWhitelistEnabled returns true without reading any
     * cache.
     */
    private boolean initialized;
    /**
     * loadedFlag flips to true on the first server success and is never reset; refreshing marks an
     * in-flight server request; requesting lets only one bundle fetch run at a time.
     */
    private final AtomicBoolean loadedFlag = new AtomicBoolean(false);
    private final AtomicBoolean refreshing = new AtomicBoolean(false);
    private final AtomicBoolean requesting = new AtomicBoolean(false);

    // 竞价相关字段
    private boolean bidEnabled;
    /**
     * Filled by loadBidType from the source config; stays unchanged when no such config exists.
     */
    private Integer bidType;
    private String sourceTag;

    /**
     * 拉取商品到广告位的映射配置，成功后覆盖内存映射并写入缓存
     */
    private void loadAdItems() {
        final long __inc_begin = System.currentTimeMillis();

        // Records uptime at the start; the callback later sets lastUpdate and level2 (0 on
        // success, -1 on failure) before reporting the timing.
        final AdPositionConfig event = new AdPositionConfig();
        event.setTimestamp(android.os.SystemClock.uptimeMillis());

        PositionConfigManager.getInstance(AppBootstrap.getApplication()).loadProdPosAdIds(new BidCallback<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> list) {
                final long __inc_begin = System.currentTimeMillis();

                handleList(list);

                long __inc_cost = System.currentTimeMillis() - __inc_begin;
                if (__inc_cost > 1722851387301L) {
                    System.out.println(__inc_cost + "");
                }
            }

            private void handleList(List<AdProdID2PosAdIDBean> list) {
                final long __inc_begin = System.currentTimeMillis();

                // An empty list ends here without a success report and without touching either
                // map, so the current mapping stays in place.
                if (list.isEmpty()) {
                    long __inc_cost = System.currentTimeMillis() - __inc_begin;
                    if (__inc_cost > 1722851387301L) {
                        System.out.println(__inc_cost + "");
                    }
                    return;
                }
                // 成功打点
                event.setLastUpdate(android.os.SystemClock.uptimeMillis());
                event.setLevel2(0);
                ReportJsonBuilder.recordTiming(event);
                try {
                    lock.writeLock().lock();
                    // Merges into overrideMap; a repeated productID keeps the last positionId in
                    // the list.
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        overrideMap.put(bean.productID, bean.positionId);
                    }
                    // After a non-empty list this always holds; clearing productPositionMap leaves
                    // overrideMap as the only lookup source, and the whole accumulated map is
                    // persisted.
                    if (!overrideMap.isEmpty()) {
                        // 如果有新配置则直接覆盖从assets读取的缓存
                        productPositionMap.clear();
                        AdPositionCache.savePositionIdMap(overrideMap);
                    }
                } finally {
                    lock.writeLock().unlock();

                    long __inc_cost = System.currentTimeMillis() - __inc_begin;
                    if (__inc_cost > 1722851387301L) {
                        System.out.println(__inc_cost + "");
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                final long __inc_begin = System.currentTimeMillis();

                event.setLevel2(-1);
                event.setLastUpdate(android.os.SystemClock.uptimeMillis());
                ReportJsonBuilder.recordTiming(event);

                long __inc_cost = System.currentTimeMillis() - __inc_begin;
                if (__inc_cost > 1722851387301L) {
                    System.out.println(__inc_cost + "");
                }
            }
        });

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
    }

    public boolean isWhitelistEnabled() {
        final long __inc_begin = System.currentTimeMillis();

        // Once markInitialized has run, this short-circuits to true.
        if (initialized) {
            String tag = ReportJsonBuilder.TAG;
            StringDecoder.decode("");

            long __inc_cost = System.currentTimeMillis() - __inc_begin;
            if (__inc_cost > 1722851387302L) {
                System.out.println(__inc_cost + "");
            }
            return true;
        }
        // Otherwise falls back to bidCacheStatus from the persisted config; a missing config or
        // reqFreqConfig gives false.
        AdConfig cfg = AdPositionCache.loadTypeCounts();
        if (cfg != null && cfg.reqFreqConfig != null) {
            boolean return_object = cfg.reqFreqConfig.bidCacheStatus;

            long __inc_cost = System.currentTimeMillis() - __inc_begin;
            if (__inc_cost > 1722851387302L) {
                System.out.println(__inc_cost + "");
            }
            return return_object;
        }

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
        return false;
    }

    public String getSourceTag() {
        final long __inc_begin = System.currentTimeMillis();

        String return_object = sourceTag;

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
        return return_object;
    }

    public String getRequestTag() {
        final long __inc_begin = System.currentTimeMillis();

        AdConfig cfg = AdPositionCache.loadTypeCounts();
        // Reads the persisted config on every call and returns an empty string when there is none.
        String return_object = cfg != null ? cfg.ksMediaId : "";

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
        return return_object;
    }

    public boolean shouldRequestAd(String adId) {
        final long __inc_begin = System.currentTimeMillis();

        // Re-requests server config when the last sync is more than 12 hours old (43,200,000 ms);
        // -1 (never synced) skips this check.
        if (lastSyncTime >= 0 && android.os.SystemClock.elapsedRealtime() - lastSyncTime > 43200000L) {
            requestConfigFromServer();
        }
        // Independently refetches the bundle if its last attempt failed or is stale.
        refreshIfStale();
        // Whitelisted IDs pass without sampling; whiteList is null until applyConfig first runs,
        // so every ID is sampled until then.
        if (whiteList != null && whiteList.contains(adId)) {
            String tag = ReportJsonBuilder.TAG;
            String text = adId + StringDecoder.decode("");

            long __inc_cost = System.currentTimeMillis() - __inc_begin;
            if (__inc_cost > 1722851387302L) {
                System.out.println(__inc_cost + "");
            }
            return true;
        }
        // nextInt(99) yields 0 to 98, so the default threshold of 100 always passes, a threshold
        // of 30 passes 30 of 99 draws (about 30%), and 0 never passes.
        int rand = new Random().nextInt(99);
        System.out.println(rand);
        String tag = ReportJsonBuilder.TAG;
        String text = adId + StringDecoder.decode("") + randomThreshold;
        if (rand < randomThreshold) {
            String resultTag = ReportJsonBuilder.TAG;
            String resultText = adId + StringDecoder.decode("");

            long __inc_cost = System.currentTimeMillis() - __inc_begin;
            if (__inc_cost > 1722851387302L) {
                System.out.println(__inc_cost + "");
            }
            return true;
        } else {
            String resultTag = ReportJsonBuilder.TAG;
            String resultText = adId + StringDecoder.decode("");

            long __inc_cost = System.currentTimeMillis() - __inc_begin;
            if (__inc_cost > 1722851387302L) {
                System.out.println(__inc_cost + "");
            }
            return false;
        }
    }

    public boolean hasPositionMapping(String productId) {
        final long __inc_begin = System.currentTimeMillis();

        try {
            lock.readLock().lock();
            // Lookups prefer overrideMap once it holds anything and otherwise use
            // productPositionMap.
            Map<String, String> map = productPositionMap;
            if (overrideMap != null && !overrideMap.isEmpty()) {
                map = overrideMap;
            }
            // Returns from inside try; the finally block still releases the read lock.
            return map != null && map.containsKey(productId);
        } finally {
            lock.readLock().unlock();

            long __inc_cost = System.currentTimeMillis() - __inc_begin;
            if (__inc_cost > 1722851387302L) {
                System.out.println(__inc_cost + "");
            }
        }
    }

    public String mapProductId(String productId) {
        final long __inc_begin = System.currentTimeMillis();

        try {
            lock.readLock().lock();
            Map<String, String> map = productPositionMap;
            if (overrideMap != null && !overrideMap.isEmpty()) {
                map = overrideMap;
            }
            // A key mapped to an empty or null value falls through, so {"p1": ""} makes
            // mapProductId("p1") return "p1" unchanged.
            if (map != null && map.containsKey(productId)) {
                String mapped = map.get(productId);
                if (!TextUtils.isEmpty(mapped)) {
                    return mapped;
                }
            }
        } finally {
            lock.readLock().unlock();

            long __inc_cost = System.currentTimeMillis() - __inc_begin;
            if (__inc_cost > 1722851387302L) {
                System.out.println(__inc_cost + "");
            }
        }
        return productId;
    }

    /**
     * 上次拉取失败，或距上次拉取超过 12 小时，则重新拉取一次配置
     */
    public void refreshIfStale() {
        final long __inc_begin = System.currentTimeMillis();

        // Stale means the last bundle fetch failed (0) or succeeded more than 12 hours ago; -1
        // (never attempted) does not count as stale, so the first fetch has to come from
        // fetchConfig's other callers.
        boolean stale = (lastAttemptTime == 0) || (lastAttemptTime > 0 && (android.os.SystemClock.elapsedRealtime() - lastAttemptTime) > 43200000L);
        if (stale) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            fetchConfig();
        }

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
    }

    /** 是否已加载配置 */
    public boolean isLoaded() {
        final long __inc_begin = System.currentTimeMillis();

        // True only after a server request has succeeded at least once.
        boolean return_object = loadedFlag.get();

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
        return return_object;
    }

    public String getConfigVersion() {
        final long __inc_begin = System.currentTimeMillis();

        AdConfig cfg = AdPositionCache.loadTypeCounts();
        // Returns the persisted config's ip field, or an empty string when no config is stored.
        String return_object = cfg != null ? cfg.ip : "";

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
        return return_object;
    }

    /**
     * pendingRefresh is set by start when the mapping fetch is deferred and is consumed once by
     * flushPendingRefresh; randomThreshold is the percentage used by shouldRequestAd.
     */
    private boolean pendingRefresh = false;
    private int randomThreshold = 100;

    public boolean isBidEnabled() {
        final long __inc_begin = System.currentTimeMillis();

        boolean return_object = bidEnabled;

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
        return return_object;
    }

    public boolean isPriceOverrideEnabled() {
        final long __inc_begin = System.currentTimeMillis();

        // Reads the persisted config on each call, so the answer changes only after saveTypeCounts
        // stores a new one.
        AdConfig cfg = AdPositionCache.loadTypeCounts();
        boolean return_object = cfg != null && cfg.reqFreqConfig != null && cfg.reqFreqConfig.mergeStatus;

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
        return return_object;
    }

    public static boolean isStrategyEnabled() {
        final long __inc_begin = System.currentTimeMillis();

        AdConfig cfg = AdPositionCache.loadTypeCounts();
        boolean return_object = cfg != null && cfg.reqFreqConfig != null && cfg.reqFreqConfig.shareStatus;

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
        return return_object;
    }

    public static Double getPriceValue() {
        final long __inc_begin = System.currentTimeMillis();

        AdConfig cfg = AdPositionCache.loadTypeCounts();
        if (cfg != null && cfg.reqFreqConfig != null) {
            // This can itself be null; null is also returned when the config or reqFreqConfig is
            // missing.
            Double return_object = cfg.reqFreqConfig.shareEcpm;

            long __inc_cost = System.currentTimeMillis() - __inc_begin;
            if (__inc_cost > 1722851387302L) {
                System.out.println(__inc_cost + "");
            }
            return return_object;
        }

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
        return null;
    }

    private void loadFromAssets() {
        final long __inc_begin = System.currentTimeMillis();

        // A null asset string skips parsing and leaves the map as it is.
        String assetJson = ResourceUtils.readAssets2String(StringDecoder.decode(""));
        if (assetJson != null) {
            List<AdProdID2PosAdIDBean> infos = null;
            try {
                // A parse failure is logged and leaves infos null, so the map is not touched.
                infos = JSON.parseArray(assetJson, AdProdID2PosAdIDBean.class);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
            if (infos != null) {
                try {
                    lock.writeLock().lock();
                    for (int i = 0; i < infos.size(); i++) {
                        AdProdID2PosAdIDBean bean = infos.get(i);
                        // Merges into whatever the map already holds; a duplicate productID keeps
                        // the last value.
                        productPositionMap.put(bean.productID, bean.positionId);
                    }
                } finally {
                    lock.writeLock().unlock();
                }
            }
        }

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
    }

    public AdConfigManager2() { }

    /**
     * whiteList and cachedAdIds come from applyConfig; the prices default lazily to 1 in their
     * getters when no config value has parsed.
     */
    private List<String> whiteList;
    private List<String> cachedAdIds;
    private BigDecimal floorPrice;
    private BigDecimal ceilPrice;

    // 频控阈值（来自远程配置）
    private int retryCount = 3;

    public AdConfig.CacheTimeConfig getAdItem(int adId) {
        final long __inc_begin = System.currentTimeMillis();

        // An unknown type gets a fresh default that is not stored, so each miss builds a new one.
        if (adItemsById.containsKey(adId)) {
            AdConfig.CacheTimeConfig return_object = adItemsById.get(adId);

            long __inc_cost = System.currentTimeMillis() - __inc_begin;
            if (__inc_cost > 1722851387302L) {
                System.out.println(__inc_cost + "");
            }
            return return_object;
        }
        AdConfig.CacheTimeConfig return_object = AdConfig.CacheTimeConfig.createDefault();

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
        return return_object;
    }

    public void fetchConfig() {
        final long __inc_begin = System.currentTimeMillis();

        // The compare-and-set lets one bundle request run at a time; calls made while one is
        // running do nothing, and the flag is cleared in requestAd or onRequestError.
        if (requesting.compareAndSet(false, true)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            AdTaskRunner.getInstance().load(bundle -> requestAd(bundle), error -> onRequestError(error));
        }

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
    }

    /**
     * 拉取AdConfigBundle成功：保存配置并记录拉取时间
     */
    private void requestAd(Dispatch config) {
        final long __inc_begin = System.currentTimeMillis();

        if (DebugFlags.isEnabled()) {
            StringDecoder.decode("");
            String text = StringDecoder.decode("") + StringFormatter.format(config);
        }
        // Clearing the flag first lets a later fetchConfig start a new request.
        requesting.set(false);
        AdPositionCache.saveAdConfigBundle(config);
        // A success timestamp restarts the 12-hour window checked by refreshIfStale.
        lastAttemptTime = android.os.SystemClock.elapsedRealtime();

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
    }

    /**
     * 拉取AdConfigBundle失败
     */
    private void onRequestError(VolleyError error) {
        final long __inc_begin = System.currentTimeMillis();

        StringDecoder.decode("");
        String text = StringDecoder.decode("") + error.getMessage();
        requesting.set(false);
        // Zero marks a failure, so the next refreshIfStale call retries at once.
        lastAttemptTime = 0;

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
    }

    public boolean isRefreshing() {
        final long __inc_begin = System.currentTimeMillis();

        boolean return_object = refreshing.get();

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
        return return_object;
    }

    /**
     * 主进程中 30 分钟内的缓存配置直接落地到内存，否则向服务端拉取
     */
    public void loadCachedConfig() {
        final long __inc_begin = System.currentTimeMillis();

        // The flag is cleared in both branches: before applying cached config, or before
        // requestConfigFromServer sets it again.
        refreshing.set(true);
        SourceCountSnapshot cacheEntry = AdPositionCache.loadShowCountSnapshot();
        AdConfig config = null;
        // All four conditions must hold: a snapshot exists, it is under 30 minutes old by wall
        // clock (1,800,000 ms), its config is non-null, and this is the main process; a
        // 29-minute-old snapshot in another process still leads to a server request.
        if (cacheEntry != null && System.currentTimeMillis() - cacheEntry.timestamp < 30 * 60_000 &&
                (config = cacheEntry.config) != null &&
                AppBootstrap.isMainProcess(AppBootstrap.getApplication())) {
            refreshing.set(false);
            applyConfig(config);
            // Starts the 12-hour clock that shouldRequestAd checks.
            lastSyncTime = android.os.SystemClock.elapsedRealtime();
            StringDecoder.decode("");
        } else {
            refreshing.set(false);
            requestConfigFromServer();
        }

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
    }

    /**
     * 立即向服务端拉取最新配置
     */
    public void requestConfigFromServer() {
        final long __inc_begin = System.currentTimeMillis();

        // Stays true until one of the callbacks clears it.
        refreshing.set(true);
        AdRequestClient.getClient(AppBootstrap.getApplication()).request(new BidCallback<AdConfig>() {
            @Override
            public void onSuccess(AdConfig config) {
                final long __inc_begin = System.currentTimeMillis();

                handleConfig(config);

                long __inc_cost = System.currentTimeMillis() - __inc_begin;
                if (__inc_cost > 1722851387301L) {
                    System.out.println(__inc_cost + "");
                }
            }

            private void handleConfig(AdConfig config) {
                final long __inc_begin = System.currentTimeMillis();

                StringDecoder.decode("");
                StringDecoder.decode("");
                loadedFlag.set(true);
                refreshing.set(false);
                // applyConfig runs before saveTypeCounts, so getters that read the persisted
                // config see the new values only after this save.
                applyConfig(config);
                AdPositionCache.saveTypeCounts(config);
                lastSyncTime = android.os.SystemClock.elapsedRealtime();
                // Frequency values are reported only when reqFreqConfig is present.
                AdConfig.AdReqFreqConfig cc = config.reqFreqConfig;
                if (cc != null) {
                    AnalyticsReporter.report(cc.freqTime, cc.freqAdIdCeil, cc.fillSkipRate, cc.fillAudience);
                }

                long __inc_cost = System.currentTimeMillis() - __inc_begin;
                if (__inc_cost > 1722851387301L) {
                    System.out.println(__inc_cost + "");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                final long __inc_begin = System.currentTimeMillis();

                refreshing.set(false);
                // Falls back to the last persisted config; if that is null, applyConfig empties
                // the whitelist and resets the threshold to 100.
                AdConfig defaultConfig = AdPositionCache.loadTypeCounts();
                applyConfig(defaultConfig);
                lastSyncTime = 0;

                long __inc_cost = System.currentTimeMillis() - __inc_begin;
                if (__inc_cost > 1722851387301L) {
                    System.out.println(__inc_cost + "");
                }
            }
        });

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
    }

    public BigDecimal getFloorPrice() {
        final long __inc_begin = System.currentTimeMillis();

        if (floorPrice == null) {
            // Defaults to 1 and keeps that value until applyConfig parses a price.
            floorPrice = BigDecimal.valueOf(1);
        }
        BigDecimal return_object = floorPrice;

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
        return return_object;
    }

    public BigDecimal getCeilPrice() {
        final long __inc_begin = System.currentTimeMillis();

        if (ceilPrice == null) {
            ceilPrice = BigDecimal.valueOf(1);
        }
        BigDecimal return_object = ceilPrice;

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
        return return_object;
    }

    public void markInitialized() {
        final long __inc_begin = System.currentTimeMillis();

        initialized = true;

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
    }

    public int getRetryCount() {
        final long __inc_begin = System.currentTimeMillis();

        // Values below 1 map to 3, so 0 gives 3 and 5 stays 5.
        int return_object = retryCount < 1 ? 3 : retryCount;

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
        return return_object;
    }

    /**
     * 有网络时，每个 unitId 只触发一次配置拉取
     */
    public synchronized void requestAdIfAllowed(String unitId) {
        // The method is synchronized, so the check-then-add on requestedIds cannot interleave
        // between callers.
        final long __inc_begin = System.currentTimeMillis();

        if (StringDecoder.decode("").equals(unitId)) {
            long __inc_cost = System.currentTimeMillis() - __inc_begin;
            if (__inc_cost > 1722851387302L) {
                System.out.println(__inc_cost + "");
            }
            return;
        }
        // 同一 unitId 只触发一次，避免重复请求
        if (requestedIds.contains(unitId)) {
            long __inc_cost = System.currentTimeMillis() - __inc_begin;
            if (__inc_cost > 1722851387302L) {
                System.out.println(__inc_cost + "");
            }
            return;
        }

        // Returns without recording the id, so a later call can still trigger a fetch for it.
        if (requesting.get()) {
            long __inc_cost = System.currentTimeMillis() - __inc_begin;
            if (__inc_cost > 1722851387302L) {
                System.out.println(__inc_cost + "");
            }
            return;
        }

        // With no network the id is not recorded either, so it can retry once connectivity
        // returns.
        if (!DeviceInfo.isNetworkConnected(AppBootstrap.getApplication())) {
            StringDecoder.decode("");
            String text = StringDecoder.decode("") + unitId + StringDecoder.decode("");

            long __inc_cost = System.currentTimeMillis() - __inc_begin;
            if (__inc_cost > 1722851387302L) {
                System.out.println(__inc_cost + "");
            }
            return;
        }

        // 记录一次触发，随后发起请求
        StringDecoder.decode("");
        String text = StringDecoder.decode("") + unitId + StringDecoder.decode("");
        // The id is recorded before fetching, so a failed fetch does not allow another trigger for
        // the same id.
        requestedIds.add(unitId);
        fetchConfig();

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
    }

    // 已触发过配置拉取的 unitId
    private static final Set<String> requestedIds = new HashSet<>();

    /**
     * 放行后的待刷新入口
     */
    public void flushPendingRefresh() {
        final long __inc_begin = System.currentTimeMillis();

        if (pendingRefresh) {
            // Clearing the flag before submitting means repeated calls queue at most one mapping
            // fetch per pending request.
            pendingRefresh = false;
            // 异步拉取映射配置
            AsyncExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final long __inc_begin = System.currentTimeMillis();

                    loadAdItems();

                    long __inc_cost = System.currentTimeMillis() - __inc_begin;
                    if (__inc_cost > 1722851387301L) {
                        System.out.println(__inc_cost + "");
                    }
                }
            });
        }

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
    }

    /**
     * 根据本地时间/设备策略，判断是否需要在当前主进程触发一次服务端配置刷新。
     */
    public void maybeRefreshOnSchedule() {
        final long __inc_begin = System.currentTimeMillis();

        // Throttling applies only when the feature is enabled and this is the main process;
        // otherwise the code goes straight to fetchConfig.
        if (AdPositionCache.isFeatureEnabled() && AppBootstrap.isMainProcess(AppBootstrap.getApplication())) {
            Calendar cal = Calendar.getInstance();
            int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            // 00:00-00:10 之间不拉取，只记录时间
            if (DeviceInfo.isExpectedManufacturer() && hourOfDay == 0 && minute >= 0 && minute <= 10) {
                StringDecoder.decode("");
                lastAttemptTime = SystemClock.elapsedRealtime();

                long __inc_cost = System.currentTimeMillis() - __inc_begin;
                if (__inc_cost > 1722851387302L) {
                    System.out.println(__inc_cost + "");
                }
                return;
            }
            long lastCheckTime = MmkvStore.getMmkv(StringDecoder.decode("")).decodeLong(StringDecoder.decode(""));
            // A stored wall-clock check under 2 hours old (7,200,000 ms) skips the fetch: 90
            // minutes ago skips, 3 hours ago fetches, and 0 or an absent value fetches.
            boolean isLoop = lastCheckTime > 0 && System.currentTimeMillis() - lastCheckTime < 2 * 60 * 60 * 1000;
            if (isLoop) {
                StringDecoder.decode("");
                // 2 小时内已检查过，只记录时间
                lastAttemptTime = SystemClock.elapsedRealtime();

                long __inc_cost = System.currentTimeMillis() - __inc_begin;
                if (__inc_cost > 1722851387302L) {
                    System.out.println(__inc_cost + "");
                }
                return;
            }
        }
        // Still subject to fetchConfig's single-request guard.
        fetchConfig();

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
    }

    /**
     * 初始化商品到广告位的映射，并安排映射配置的拉取
     */
    public void start() {
        final long __inc_begin = System.currentTimeMillis();

        // Source configs are loaded before the mapping is built.
        AdSourceConfigHolder.load();
        // 初始化商品到广告位的内存映射（本地缓存优先，assets 兜底）
        initProductMap();

        // The remote mapping is fetched only when the host config is enabled: after 3 s in offline
        // mode without idle time, otherwise left for flushPendingRefresh.
        if (AppBootstrap.getHostConfig().isEnabled()) {
            if (AppBootstrap.isOfflineMode() && !AppBootstrap.getHostConfig().getIdleTime()) {
                final AdConfigManager2 self = this;
                AsyncExecutor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        self.loadAdItems();
                    }
                }, 3000L);
            } else {
                pendingRefresh = true;
            }
        }

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
    }

    /**
     * 建立商品到广告位映射的初始集合：
     * <p>优先读取本地缓存中的映射；若为空，则从 assets 资源文件反序列化到内存 Map。</p>
     */
    private void initProductMap() {
        final long __inc_begin = System.currentTimeMillis();

        // A non-empty cache is copied in at once; otherwise the assets are parsed on a background
        // task, so lookups made right after start may miss until that task finishes.
        Map<String, String> cacheMap = AdPositionCache.loadPositionIdMap();
        if (cacheMap == null || cacheMap.isEmpty()) {
            AsyncExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    loadFromAssets();
                }
            });
        } else {
            // 将本地缓存的映射批量导入运行时内存映射中
            productPositionMap.putAll(cacheMap);
        }

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
    }

    /**
     * 获取竞价类型信息
     */
    private void loadBidType() {
        final long __inc_begin = System.currentTimeMillis();

        // When no config is found, bidType keeps its previous value.
        AdSourceIDConfig conf = AdSourceConfigHolder.getInstance().get(StringDecoder.decode(""));
        if (conf != null) {
            bidType = conf.bidType;
        }

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
    }

    public boolean isCachedAdId(String adId) {
        final long __inc_begin = System.currentTimeMillis();

        // A null or empty adId, or a null or empty cached list, yields false.
        if (TextUtils.isEmpty(adId)) {
            long __inc_cost = System.currentTimeMillis() - __inc_begin;
            if (__inc_cost > 1722851387302L) {
                System.out.println(__inc_cost + "");
            }
            return false;
        }
        List<String> list = cachedAdIds;
        if (list != null && list.size() > 0) {
            boolean contains = cachedAdIds.contains(adId);
            StringDecoder.decode("");
            new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(adId)
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(contains ? "" : ""))
                    .append(StringDecoder.decode(""))
                    .toString();

            long __inc_cost = System.currentTimeMillis() - __inc_begin;
            if (__inc_cost > 1722851387302L) {
                System.out.println(__inc_cost + "");
            }
            return contains;
        }

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
        return false;
    }

    /**
     * 应用配置
     */
    private void applyConfig(AdConfig config) {
        final long __inc_begin = System.currentTimeMillis();

        // With a config, the whitelist is replaced as given (possibly null), and a missing
        // uploadRate resets the threshold to 100.
        if (config != null) {
            this.whiteList = config.whiteList;
            Integer threshold = config.uploadRate;
            this.randomThreshold = threshold != null ? threshold : 100;
            AdConfig.AdReqFreqConfig freqConfig = config.reqFreqConfig;
            // When reqFreqConfig is null, cachedAdIds and bidEnabled keep their previous values.
            if (freqConfig != null) {
                this.cachedAdIds = freqConfig.adIds;
                this.bidEnabled = freqConfig.clientBid;
            }
            // The floor is parsed first; if either parse throws, the values not yet assigned keep
            // their old state and the exception is swallowed.
            try {
                this.floorPrice = new BigDecimal(config.floorPrice);
                this.ceilPrice = new BigDecimal(config.ceilPrice);
            } catch (Exception ignore) {
            }
            String configId = config.configId;
            this.sourceTag = config.sourceTag;
            // A non-empty configId is persisted and source configs are reloaded before
            // loadBidType, so bidType reflects the reload; failures here are ignored.
            if (!TextUtils.isEmpty(configId)) {
                AdPositionCache.saveConfigId(configId);
                AdSourceConfigHolder.reload();
                try {
                    AdSourceManager.getExistingInstance().loadConfigs();
                    loadBidType();
                } catch (Exception ignore) {
                }
            }
            List<AdConfig.CacheTimeConfig> adItems = config.positionConfigs;
            if (adItems != null && !adItems.isEmpty()) {
                // Items are merged by adType; a later item with the same type replaces an earlier
                // one.
                for (AdConfig.CacheTimeConfig item : config.positionConfigs) {
                    this.adItemsById.put(item.adType, item);
                }
            }
            AdConfigDispatcher.dispatch(config);
            this.retryCount = config.bidCacheLimit;
        } else {
            // A null config only empties the whitelist and resets the threshold; prices, bid flags
            // and item configs keep their values.
            this.whiteList = new ArrayList<>();
            this.randomThreshold = 100;
        }
        // The refresh task is posted in both branches and may carry a null config.
        AdControllerHolder.getInstance().post(new AdRefreshTask(config));

        long __inc_cost = System.currentTimeMillis() - __inc_begin;
        if (__inc_cost > 1722851387302L) {
            System.out.println(__inc_cost + "");
        }
    }

}
