/*
 * Decides whether an ad position should be preloaded again, gathers the matching cached loaders
 * from four caches, and fires a fresh request for each loader that is idle and has no cached ad.
 * `preload` checks the request-frequency config through `isConfigEnabled`, takes the shared
 * `isLoading` flag so only one preload runs at a time, fills a map through `collectLoaders`, then
 * hands it to `requestAll`. `requestAll` filters each loader through `canShow` and sends the
 * survivors to `requestAd`. A second path, `ensurePreloaded` and `preloadInBackground`, reloads
 * the whole cache off the calling thread when `lastLoadTime` falls outside the interval that
 * `PrefsHelper` allows.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告预加载管理类
 */
public class AdPreloadManager {

    public static final String TAG = StringDecoder.decode("");

    // 标记广告是否正在加载中
    public static final AtomicBoolean isLoading = new AtomicBoolean();

    public static String pendingKey = "";

    public static String tagPrefix = "";

    /**
     * 根据配置判断是否预加载，如果预加载则将缓存中匹配的广告重新请求
     * @param context 上下文
     * @param platform 广告平台
     * @param positionId 广告位id
     * @param adSource 广告源
     * @param adType 广告类型
     * @param isBiddingType 是否是bidding类型
     */
    public static void preload(Context context, String platform, String positionId, String adSource, int adType, boolean isBiddingType) {
        long startTime = System.currentTimeMillis();
        // Returns early when the config does not allow preloading for this platform, type and
        // bidding mode, or when no position id is given, so nothing is collected and `isLoading`
        // is never touched.
        if (!isConfigEnabled(platform, adType, isBiddingType) || TextUtils.isEmpty(positionId)) {
            if(!TextUtils.isEmpty(positionId)){
                new StringBuilder()
                        .append(StringDecoder.decode(""))
                        .append(platform)
                        .append(StringDecoder.decode(""))
                        .append(adType)
                        .append(StringDecoder.decode(""))
                        .append(StringDecoder.decode(isBiddingType ? "" : ""))
                        .append(StringDecoder.decode(""))
                        .toString();
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1722851387311L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        String pendingKey = StringDecoder.decode("")+adSource+StringDecoder.decode("")+positionId;

        // 判断对象锁是否已经加锁
        if (!isLoading.compareAndSet(false,true)) {
            // Reaching here means another preload already holds the flag, so this call returns
            // without collecting or requesting anything and leaves the flag as the other call set
            // it.
            StringDecoder.decode("");
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1722851387311L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        // Keys are the loader's cache key, or its position id when that key is empty, so one map
        // collects matches from every cache source without duplicate keys.
        ArrayMap<String, AdLoader> adLoaderMap = new ArrayMap<>();

        StringDecoder.decode("");
        // The four sources are scanned in a fixed order: logger, parser, cache config, store. When
        // two sources hold a loader under the same key, the later source's loader replaces the
        // earlier one in the map.
        collectLoaders(AdCache.getLogger().getSortedSets(), platform, positionId, adSource, adLoaderMap, StringDecoder.decode(""));


        StringDecoder.decode("");
        collectLoaders(AdCache.getParser().getLoaderGroups(), platform, positionId, adSource, adLoaderMap, StringDecoder.decode(""));



        StringDecoder.decode("");
        collectLoaders(AdCache.getCacheConfig().getAllLoaderSets(), platform, positionId, adSource, adLoaderMap, StringDecoder.decode(""));



        StringDecoder.decode("");
        collectLoaders(((AdCache) AdCache.getStore()).getAllSets(), platform, positionId, adSource, adLoaderMap, StringDecoder.decode(""));

        // Requests are issued synchronously on this thread, and the flag is cleared only after
        // `requestAll` returns.
        requestAll(context, adLoaderMap);

        isLoading.set(false);

        StringDecoder.decode("");

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722851387311L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    // 从缓存中收集平台、广告源和广告位都匹配的加载器
    public static void collectLoaders(Collection<? extends SortedSet<AdLoaderEntry>> platformAdLoaderMap,
                                       String platform, String positionId, String adSource, ArrayMap<String, AdLoader> out, String TAG) {
        // Scans every sorted set and adds each loader whose source type, source name and
        // statistics position code all equal the requested values. Each match is marked as
        // preloading before it is stored in `out`. The `TAG` parameter only feeds the log text, so
        // callers pass one label per cache source.
        long startTime = System.currentTimeMillis();

        // A null or empty collection adds nothing, leaving `out` as the caller passed it.
        if (platformAdLoaderMap == null || platformAdLoaderMap.isEmpty()) {

            String logMessage = StringDecoder.decode("")+TAG+StringDecoder.decode("");

            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1722851387311L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        boolean flag = false;

        for (SortedSet<AdLoaderEntry> adLoaderEntries : platformAdLoaderMap) {

            // Null sets, entries and loaders are skipped, so one bad slot does not stop the scan.
            if (adLoaderEntries == null){
                continue;
            }

            for (AdLoaderEntry entry : adLoaderEntries) {

                if (entry == null) {
                    continue;
                }

                AdLoader loader = entry.loader;

                if (loader == null){
                    continue;
                }

                String platformName = loader.getSourceName();
                String positionCode = loader.getStatisticsAdBean().getPositionCode();
                // All three checks must hold. For example, with platform "A", source "S" and
                // position "p1", a loader of source type "A" and name "S" whose statistics code is
                // "p2" is not collected.
                if(platform.equals(loader.getAdSource().getSourceType())&&adSource.equals(platformName) && positionId.equals(positionCode)){

                    // A loader with an empty cache key and position id "p1" is stored under "p1".
                    // A loader with cache key "k" is stored under "k" whatever its position id.
                    String pendingKey = TextUtils.isEmpty(loader.getCacheKey())?loader.getPositionId():loader.getCacheKey();

                    String logMessage = StringDecoder.decode("")+TAG+
                            StringDecoder.decode("")+pendingKey+
                            StringDecoder.decode("")+loader.getSourceName()+
                            StringDecoder.decode("")+positionCode;
                    // The loader is flagged as preloading and given load state 8 here, before
                    // `canShow` runs. A loader that `canShow` later rejects therefore keeps these
                    // values.
                    loader.setPreloading(true);
                    loader.setLoadState(8);

                    // `ArrayMap.put` replaces any earlier loader under the same key, so only the
                    // last matching loader per key is requested.
                    out.put(pendingKey, loader);

                    flag = true;

                }

            }
        }

        // `flag` stays false when no loader in any set matched, and only then is the no-match
        // message built.
        if(!flag){
            String logMessage = StringDecoder.decode("")+TAG+
                    StringDecoder.decode("")+positionId+
                    StringDecoder.decode("");


        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722851387311L) {
            System.out.println((endTime - startTime) + "");
        }



    }

    // 批量加载广告
    public static void requestAll(Context context, ArrayMap<String, AdLoader> adLoaderMap) {

        long startTime = System.currentTimeMillis();

        // A null or empty map issues no requests.
        if (adLoaderMap == null || adLoaderMap.isEmpty()) {

            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1722851387311L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        boolean flag = false;

        // Each key's loader is requested only if `canShow` finds it idle with nothing cached.
        // `flag` records whether at least one request was sent.
        for (String s : adLoaderMap.keySet()) {
            AdLoader adLoader = adLoaderMap.get(s);
            if (adLoader == null) {
                continue;
            }

            if (canShow(adLoader)) {
                flag = true;
                requestAd(context,adLoader);
            }
        }

        if(!flag){
            StringDecoder.decode("");
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722851387311L) {
            System.out.println((endTime - startTime) + "");
        }


    }

    // 请求广告
    public static void requestAd(Context context,AdLoader adLoader) {

        long startTime = System.currentTimeMillis();

        // Without a context or a loader no handler can be built, so the call does nothing.
        if (context == null || adLoader == null){
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1722851387311L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        String logMessage = StringDecoder.decode("")
                +adLoader.getPositionId()+
                StringDecoder.decode("");

        // Only the loader's position id is carried into the new request. A fresh `XYAdHandler` is
        // built for each call, and `load` is invoked on it right away.
        XYAdRequest xyAdRequest = new XYAdRequest(adLoader.getPositionId());

        new  XYAdHandler(context, xyAdRequest).load();

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722851387311L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    public static void logCacheSize() {

        long startTime = System.currentTimeMillis();

        // Reads the number of ads held by the `CacheManager` singleton, which is used only to
        // build a log message.
        int memoryCount = CacheManager.getInstance().getCachedCount();


        String logMessage = StringDecoder.decode("")
                +memoryCount+
                StringDecoder.decode("");

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722851387311L) {
            System.out.println((endTime - startTime) + "");
        }

    }


    /**
     * 检查缓存中是否有广告
     * @param platform 广告平台
     * @param positionCode 广告位id
     * @return 是否有广告
     */
    public static boolean isCached(String platform, String positionCode) {

        long startTime = System.currentTimeMillis();

        // Delegates the lookup to `CacheManager`, matching on platform and position code.
        boolean isCached =  CacheManager.getInstance().hasCache(platform, positionCode);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722851387311L) {
            System.out.println((endTime - startTime) + "");
        }
        return isCached;
    }

    public static boolean canShow(AdLoader loader) {


        long st = System.currentTimeMillis();


        // A loader without a handler is never requested.
        if(loader == null || loader.getAdHandler() == null){
            long ed = System.currentTimeMillis();
            if ((ed - st) > 1722851387311L) {
                System.out.println((ed - st) + "");
            }
            return false;
        }
        // The checks run in a fixed order and stop at the first hit: a handler that is loading,
        // loaded or showed, then a cached loader found under the handler's platform, direct,
        // template or splash cache key. The method returns true only when every check misses, so a
        // loader whose handler is already busy or has a stored ad is not requested twice.
        XYAdHandler xyAdHandler = loader.getAdHandler();

        if (xyAdHandler.isLoading()) {
            String logMessage = StringDecoder.decode("")
                    +loader.getPositionId()+
                    StringDecoder.decode("")
                    +loader.getSourceName()+
                    StringDecoder.decode("");


            long ed = System.currentTimeMillis();
            if ((ed - st) > 1722851387311L) {
                System.out.println((ed - st) + "");
            }

            return false;

        } else if (xyAdHandler.isLoaded()) {


            String logMessage = StringDecoder.decode("")
                    +loader.getPositionId()+
                    StringDecoder.decode("")
                    +loader.getSourceName()+
                    StringDecoder.decode("");

            long ed = System.currentTimeMillis();
            if ((ed - st) > 1722851387311L) {
                System.out.println((ed - st) + "");
            }

            return false;

        } else if (xyAdHandler.isShowed()) {


            String logMessage = StringDecoder.decode("")
                    +loader.getPositionId()+
                    StringDecoder.decode("")
                    +loader.getSourceName()+
                    StringDecoder.decode("");

            long ed = System.currentTimeMillis();
            if ((ed - st) > 1722851387311L) {
                System.out.println((ed - st) + "");
            }

            return false;
        } else if (AdCache.getLogger().findLoader(xyAdHandler.getPlatformCacheKey(), null, false, true) != null) {

            String logMessage = StringDecoder.decode("")
                    +loader.getPositionId()+
                    StringDecoder.decode("")
                    +loader.getSourceName()+
                    StringDecoder.decode("");

            long ed = System.currentTimeMillis();
            if ((ed - st) > 1722851387311L) {
                System.out.println((ed - st) + "");
            }

            return false;

        } else if (AdCache.getParser().loadAd(xyAdHandler.getDirectCacheKey(), null, false, true) != null) {

            String logMessage = StringDecoder.decode("")
                    +loader.getPositionId()+
                    StringDecoder.decode("")+
                    loader.getSourceName()+
                    StringDecoder.decode("");
            long ed = System.currentTimeMillis();
            if ((ed - st) > 1722851387311L) {
                System.out.println((ed - st) + "");
            }

            return false;
        } else if (AdCache.getCacheConfig().findLoader(xyAdHandler.getTemplateCacheKey(),
                xyAdHandler.getPositionId(), null, true) != null) {

            String logMessage = StringDecoder.decode("")
                    +loader.getPositionId()+
                    StringDecoder.decode("")
                    +loader.getSourceName()+
                    StringDecoder.decode("");
            long ed = System.currentTimeMillis();
            if ((ed - st) > 1722851387311L) {
                System.out.println((ed - st) + "");
            }
            return false;
        } else if (AdCache.getStore().findLoader(xyAdHandler.getSplashCacheKey(), null, false, true) != null) {

            String logMessage = StringDecoder.decode("")
                    +loader.getPositionId()+
                    StringDecoder.decode("")+
                    loader.getSourceName()+
                    StringDecoder.decode("");

            long ed = System.currentTimeMillis();
            if ((ed - st) > 1722851387311L) {
                System.out.println((ed - st) + "");
            }

            return false;
        }

        long ed = System.currentTimeMillis();
        if ((ed - st) > 1722851387311L) {
            System.out.println((ed - st) + "");
        }

        return true;
    }

    /**
     * Volatile so the time written by the background task is visible to `ensurePreloaded` on other
     * threads.
     */
    public static volatile long lastLoadTime = 0L;

    /**
     * 后台预加载所有广告
     */
    public static void preloadInBackground() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");

        // The reload runs on `AsyncExecutor`, so this method returns before the cache is filled.
        AsyncExecutor.execute(() -> {

             long st = System.currentTimeMillis();
            // The time is recorded when the task starts, not when it is submitted. Calls to
            // `ensurePreloaded` made before the task runs still compare against the previous
            // value.
            lastLoadTime = PrefsHelper.currentTime();
            logCacheSize();

            // `logCacheSize` runs first, so the logged count is the size before this reload.
            CacheManager.getInstance().preloadAll();
            long ed = System.currentTimeMillis();
            if ((ed - st) > 1722851387311L) {
                System.out.println((ed - st) + "");
            }

        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722851387311L) {
            System.out.println((endTime - startTime) + "");
        }
    }


    /**
     * 根据配置判断该广告平台和广告位类型是否需要预加载
     * @param adPlatform 广告平台
     * @param adPositionType 广告位类型
     * @param isBidding 是否是bidding类型
     * @return 是否需要预加载
     */
    public static boolean isConfigEnabled(String adPlatform, int adPositionType, boolean isBidding) {

        long startTime = System.currentTimeMillis();

        // A missing platform or a non-positive position type disables preloading without reading
        // the config.
        if(TextUtils.isEmpty(adPlatform) || adPositionType <= 0) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1722851387311L) {
                System.out.println((endTime - startTime) + "");
            }
            return false;
        }
        List<AdConfig.PlatformLimit> platformLimitList =  null;

        // The frequency config comes from `AdPositionCache.loadTypeCounts()`. A missing config, a
        // null limit list or an empty limit list all disable preloading.
        AdConfig.AdReqFreqConfig repeatConfig = AdPositionCache.loadTypeCounts().reqFreqConfig;
        if(repeatConfig != null){
            platformLimitList = repeatConfig.adReqRepeatConfigList;
        }

        if(platformLimitList == null || platformLimitList.size() <= 0){

            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1722851387311L) {
                System.out.println((endTime - startTime) + "");
            }

            return false;
        }

        // Entries are checked in list order, and the first entry for this platform whose type list
        // contains the type decides the result. An entry for the same platform without that type
        // is passed over, and if no entry matches the method returns false.
        for (AdConfig.PlatformLimit platformLimit : platformLimitList) {
            if(adPlatform.equals(platformLimit.platform)){
                List<Integer> adPositionTypeList = platformLimit.adPositionTypeList;
                // `contains` compares against the boxed `Integer`, so a null type list is treated
                // as no match.
                if(adPositionTypeList != null && adPositionTypeList.contains(adPositionType)){
                    // For a non-bidding request a match alone returns true. For a bidding request
                    // the result equals the entry's `limitBid`. For example, with an entry
                    // {platform "A", types [1, 2], limitBid false}, ("A", 2, false) gives true,
                    // ("A", 2, true) gives false, and ("A", 3, true) continues to the next entry.
                    if(!isBidding){
                        long endTime = System.currentTimeMillis();
                        if ((endTime - startTime) > 1722851387311L) {
                            System.out.println((endTime - startTime) + "");
                        }

                        return true;
                    }else if(!platformLimit.limitBid){
                        long endTime = System.currentTimeMillis();
                        if ((endTime - startTime) > 1722851387311L) {
                            System.out.println((endTime - startTime) + "");
                        }

                        return false;
                    }else{
                        long endTime = System.currentTimeMillis();
                        if ((endTime - startTime) > 1722851387311L) {
                            System.out.println((endTime - startTime) + "");
                        }

                        return true;
                    }


                }

            }

        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722851387311L) {
            System.out.println((endTime - startTime) + "");
        }

        return false;
    }


    /**
     * 根据上次加载时间判断，需要时触发后台预加载
     */
    public static void ensurePreloaded() {

        long startTime = System.currentTimeMillis();

        // The background reload is triggered only when `lastLoadTime` is outside the interval that
        // `PrefsHelper.isWithinInterval` accepts relative to the current time.
        if (!PrefsHelper.isWithinInterval(lastLoadTime, PrefsHelper.currentTime())) {
            StringDecoder.decode("");

            preloadInBackground();
        }
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1722851387311L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static void refreshCache(String platform, String adId, String adUrlId){

        long startTime = System.currentTimeMillis();

        // Invalidation runs first, so the reload that `ensurePreloaded` may start begins after the
        // entry has been removed. If the interval has not passed, the entry is invalidated and no
        // reload is started.
        CacheManager.getInstance().invalidate(platform, adId, adUrlId);
        ensurePreloaded();

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1722851387311L) {
            System.out.println((endTime - startTime) + "");
        }

    }

}
