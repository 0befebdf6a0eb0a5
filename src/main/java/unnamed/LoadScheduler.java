/*
 * Schedules ad preloading for a singleton scheduler. requestPreload fetches a preload config, and
 * preloadPositions starts up to the configured window of requests from its position list. When a
 * request loads or fails, its callback starts the next entry from that same list, so the list
 * drains through chained callbacks rather than a loop. Three pieces of state are shared:
 * pendingIds (guarded by a read/write lock) deduplicates by session position id, adConfigs tracks
 * requests still awaiting a callback, and atomic flags make initialize, startLoading and the
 * config fetch one-shot or non-overlapping. handleConfig preloads a single AdLoaderChain task, and
 * recordBiddingStats attaches cached bidding data to a handler.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PreLoadBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载调度：按下发的广告位列表依次发起预加载，并记录正在请求中的广告位，避免重复请求。
 */
public class LoadScheduler {

    // -------------------- 基础常量与共享状态 --------------------
    public static final String TAG = StringDecoder.decode("");
    // 已发出请求但尚未结束的广告位，避免重复拉取
    public final Set<String> pendingIds = new HashSet<>();
    // 已发起请求、尚未返回结果的广告配置
    public final List<PreLoadBean.AdConfigBean> adConfigs = new CopyOnWriteArrayList<>();
    // 保护 pendingIds 的读写锁
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    // 各种状态标志位，通过 compareAndSet 防止逻辑重复触发
    public final AtomicBoolean enabled = new AtomicBoolean(false);
    /**
     * Set to true when requestPreload starts a config fetch. Within this class, only the
     * fetch-failure callback clears it, so once a fetch succeeds, later requestPreload calls are
     * ignored.
     */
    public final AtomicBoolean preloading = new AtomicBoolean(false);
    /**
     * Guards startLoading, so the bottom pool load is triggered at most once per process.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    // 预加载窗口大小，默认 3 个位置
    public int queueSize = 3;

    // 获取单例入口，实例由内部静态类持有。
    public static LoadScheduler getInstance() {
        long start = System.currentTimeMillis();
        // The holder class is initialized on first access, so the JVM's class-initialization rules
        // create the instance lazily and only once.
        LoadScheduler instance = SingletonHolder.getInstance();
        long end = System.currentTimeMillis();
        if (end - start > 1722851387278L)
            System.out.println(end - start + "");
        return instance;
    }

    /** 拉取预加载配置并开始预加载。 */
    public void preload() {
        long start = System.currentTimeMillis();
        // Passing true means that if the fetched list turns out empty, preloadWithConfig may call
        // initialize once no requests are in flight.
        requestPreload(true);
        long end = System.currentTimeMillis();
        if (end - start > 1722851387278L)
            System.out.println(end - start + "");
    }

    // 只执行一次：按预加载窗口大小刷新广告池。
    public final void initialize() {
        long start = System.currentTimeMillis();
        // The compareAndSet lets only the first caller refresh the pool; every later call, from
        // any thread, skips the refresh.
        if (enabled.compareAndSet(false, true)) {
            StringDecoder.decode("");
            // By this point queueSize may hold the server value written by preloadPositions; if
            // initialize runs before any config arrives, it uses the default of 3.
            AdPositionManager.getInstance().refreshPool(queueSize);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387278L)
            System.out.println(end - start + "");
    }

    // 需要立即预加载且没有进行中的广告配置时，触发一次初始化。
    public final void preloadWithConfig(final boolean isPreloadImmediately) {
        long start = System.currentTimeMillis();
        // An empty adConfigs means no loadPosition request is still waiting for its callback. Each
        // callback removes its own config before calling here, so the last request to finish
        // triggers initialize. Example: with two in flight, the first completion leaves size 1 and
        // skips; the second leaves it empty and initializes. When the flag is false, nothing
        // happens.
        if (isPreloadImmediately && adConfigs.isEmpty()) {
            initialize();
        } else if (!isPreloadImmediately) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387278L)
            System.out.println(end - start + "");
    }

    /** 以缓存缺失模式处理单个加载任务。 */
    public void preloadFromConfig(AdLoaderChain task) {
        long start = System.currentTimeMillis();
        // With shouldFetch set to true, handleConfig checks the position config's cache-empty
        // auto-push setting and task availability, and it uses the preload-to-cache calls instead
        // of the immediate load calls.
        handleConfig(task, true);
        long end = System.currentTimeMillis();
        if (end - start > 1722851387278L)
            System.out.println(end - start + "");
    }

    // 为列表中的单个广告位发起预加载；已有缓存或正在请求时跳过并处理下一个。
    // 请求结束后继续处理列表中剩余的广告位。
    public final void loadPosition(final List<PreLoadBean.AdConfigBean> list, final PreLoadBean.AdConfigBean adConfigBean, final boolean isPreloadImmediately) {
        long start = System.currentTimeMillis();
        String adPosId = adConfigBean.adPosId;
        String vAdPosId = adConfigBean.vAdPosId;
        // A non-empty virtual id takes precedence as the key for the cache check and the pending
        // set, while the request itself is still built from adPosId.
        final String sessionPosId = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        // If the parser already holds a loader for this key, the entry needs no request and is
        // skipped.
        if (AdCache.getParser().hasLoader(sessionPosId)) {
            String cachedLog = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
            // Removing the entry before calling loadList makes loadList take the next head. One
            // loadPosition call can therefore walk past several skipped entries, recursing once
            // per skip, until it issues one request or the list is empty.
            list.remove(adConfigBean);
            loadList(list, isPreloadImmediately);
        } else if (isPending(sessionPosId)) {
            String pendingLog = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
            list.remove(adConfigBean);
            loadList(list, isPreloadImmediately);
        } else {
            // The key is marked pending before the request is built, so a later call for the same
            // key, from this method or from handleConfig, is skipped until a callback clears it.
            addPendingId(sessionPosId);
            XYAdRequest request = new XYAdRequest(adPosId);
            XYAdHandler adHandler =
                    new XYAdHandler(
                            AppBootstrap.getApplication(),
                            request,
                            new AdCallback(),
                            new AdListener3() {
                                @Override
                                public void onAdFailed(String reason) {
                                    long start = 
                                    System.currentTimeMillis();
                                    AdListener3.super.onAdFailed(reason);
                                    // Pending is cleared and the config removed before continuing,
                                    // so the next loadList call and the adConfigs-empty check in
                                    // preloadWithConfig both see this request as finished.
                                    timedRemovePendingId(LoadScheduler.this, sessionPosId);
                                    getAdConfigs(LoadScheduler.this).remove(adConfigBean);
                                    StringDecoder.decode("");
                                    String positionLog =
                                            StringDecoder.decode("")
                                                    + adPosId
                                                    + StringDecoder.decode("")
                                                    + vAdPosId;
                                    StringDecoder.decode("");
                                    String queueLog =
                                            StringDecoder.decode("")
                                                    + getAdConfigs(LoadScheduler.this).size()
                                                    + StringDecoder.decode("")
                                                    + getAdConfigs(LoadScheduler.this).toString();
                                    // Starts at most one new request from the shared list per
                                    // completion, which keeps the number of list-driven requests
                                    // in flight within the window set by preloadPositions.
                                    timedLoadList(LoadScheduler.this, list, isPreloadImmediately);
                                    // Runs after the removal above, so only the completion that
                                    // empties adConfigs can trigger initialize.
                                    timedPreloadAds(LoadScheduler.this, isPreloadImmediately);
                                    long end = 
                                    System.currentTimeMillis();
                                    if (end - start > 1722851387278L)
                                        System.out.println(end - start + "");
                                }

                                @Override
                                public void onAdLoaded() {
                                    long start = 
                                    System.currentTimeMillis();
                                    // A successful load follows exactly the same bookkeeping and
                                    // chaining as a failure; the outcome does not change what the
                                    // scheduler does next.
                                    AdListener3.super.onAdLoaded();
                                    timedRemovePendingId(LoadScheduler.this, sessionPosId);
                                    getAdConfigs(LoadScheduler.this).remove(adConfigBean);
                                    StringDecoder.decode("");
                                    String positionLog =
                                            StringDecoder.decode("")
                                                    + adPosId
                                                    + StringDecoder.decode("")
                                                    + vAdPosId;
                                    StringDecoder.decode("");
                                    String queueLog =
                                            StringDecoder.decode("")
                                                    + getAdConfigs(LoadScheduler.this).size()
                                                    + StringDecoder.decode("")
                                                    + getAdConfigs(LoadScheduler.this).toString();
                                    timedLoadList(LoadScheduler.this, list, isPreloadImmediately);
                                    timedPreloadAds(LoadScheduler.this, isPreloadImmediately);
                                    long end = 
                                    System.currentTimeMillis();
                                    if (end - start > 1722851387278L)
                                        System.out.println(end - start + "");
                                }
                            });
            // The entry leaves the list before preload is called, so a callback that fires before
            // preload returns continues with the following entry rather than this one.
            list.remove(adConfigBean);
            // Counted as in flight before preload is called, so an early callback finds it in
            // adConfigs and removes it.
            adConfigs.add(adConfigBean);
            // A non-empty vAdPosId selects the virtual preload path; otherwise the plain preload
            // runs.
            if (!TextUtils.isEmpty(vAdPosId)) {
                adHandler.preloadVirtual();
            } else {
                adHandler.preload();
            }
            String requestLog =
                    StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
            String queueLog =
                    StringDecoder.decode("")
                            + adConfigs.size()
                            + StringDecoder.decode("")
                            + adConfigs.toString();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387278L)
            System.out.println(end - start + "");
    }

    // 只执行一次：触发底部广告池加载。
    public void startLoading() {
        long start = System.currentTimeMillis();
        if (started.compareAndSet(false, true)) {
            StringDecoder.decode("");
            // Runs only on the first startLoading call; the flag is never reset in this class.
            BottomAdPoolManager.getInstance().loadPendingItems();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387278L)
            System.out.println(end - start + "");
    }

    /** 是否已经触发过初始化。 */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        // True once initialize has run; this class never sets it back to false.
        boolean result = enabled.get();
        long end = System.currentTimeMillis();
        if (end - start > 1722851387278L)
            System.out.println(end - start + "");
        return result;
    }

    /** 是否已在拉取预加载配置。 */
    public boolean isPreloading() {
        long start = System.currentTimeMillis();
        // True while a config fetch is running, and also after a successful fetch, since only
        // onFail clears the flag.
        boolean result = preloading.get();
        long end = System.currentTimeMillis();
        if (end - start > 1722851387278L)
            System.out.println(end - start + "");
        return result;
    }

    /** 拉取预加载配置；已在拉取时忽略重复请求，失败后允许再次拉取。 */
    public void requestPreload(final boolean isPreloadImmediately) {
        long start = System.currentTimeMillis();
        // If a fetch is already running (or has succeeded), the call returns without fetching
        // again.
        if (!preloading.compareAndSet(false, true)) {
            StringDecoder.decode("");
        } else {
            AdStatsLogger.logFlush();
            PositionConfigManager.getInstance(AppBootstrap.getApplication())
                    .loadPreLoadConfig(
                            new BidCallback() {
                                @Override
                                public void onSuccess(Object data) {
                                    long start = 
                                    System.currentTimeMillis();
                                    // The cast assumes the loader delivers a PreLoadBean; any
                                    // other type throws ClassCastException.
                                    timedPreloadBean((PreLoadBean) data);
                                    long end = 
                                    System.currentTimeMillis();
                                    if (end - start > 1722851387278L)
                                        System.out.println(end - start + "");
                                }

                                public void timedPreloadBean(PreLoadBean preLoadBean) {
                                    long start = 
                                    System.currentTimeMillis();
                                    // Forwards the isPreloadImmediately value captured from the
                                    // requestPreload call that started this fetch.
                                    timedPreload(LoadScheduler.this, preLoadBean, isPreloadImmediately);
                                    long end = 
                                    System.currentTimeMillis();
                                    if (end - start > 1722851387278L)
                                        System.out.println(end - start + "");
                                }

                                @Override
                                public void onFail(String error) {
                                    long start = 
                                    System.currentTimeMillis();
                                    // Clearing the flag lets the next requestPreload call fetch
                                    // again.
                                    getPreloadingFlag(LoadScheduler.this).set(false);
                                    long end = 
                                    System.currentTimeMillis();
                                    if (end - start > 1722851387278L)
                                        System.out.println(end - start + "");
                                }
                            });
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387278L)
            System.out.println(end - start + "");
    }

    // 广告位是否正在请求中。
    public final boolean isPending(String posId) {
        long start = System.currentTimeMillis();
        try {
            // The read lock lets concurrent isPending checks proceed together, while add and
            // remove take the write lock, because the HashSet itself is not synchronized.
            lock.readLock().lock();
            return pendingIds.contains(posId);
        } finally {
            long end;
            lock.readLock().unlock();
            end = System.currentTimeMillis();
            if (end - start > 1722851387279L)
                System.out.println(end - start + "");
        }
    }

    /**
     * Takes the write lock so that it does not overlap readers. Adding an id that is already
     * present leaves the set unchanged.
     */
    public final void addPendingId(final String posId) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingIds.add(posId);
        } finally {
            long end;
            lock.writeLock().unlock();
            end = System.currentTimeMillis();
            if (end - start > 1722851387279L)
                System.out.println(end - start + "");
        }
    }

    /**
     * Removing an id that is not present leaves the set unchanged. Both callback paths call this
     * method, so pending state is cleared whether the ad loads or fails.
     */
    public final void removePendingId(String posId) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingIds.remove(posId);
        } finally {
            long end;
            lock.writeLock().unlock();
            end = System.currentTimeMillis();
            if (end - start > 1722851387279L)
                System.out.println(end - start + "");
        }
    }

    /** 对列表中的第一个广告配置发起预加载。 */
    public final void loadList(final List<PreLoadBean.AdConfigBean> positionList, final boolean isPreloadImmediately) {
        long start = System.currentTimeMillis();
        // An empty list ends the callback chain; no further request is started from it.
        if (!positionList.isEmpty()) {
            loadPosition(positionList, positionList.get(0), isPreloadImmediately);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387278L)
            System.out.println(end - start + "");
    }

    /**
     * 为加载任务发起一次预加载。{@code shouldFetch} 为 true 时，先按广告位配置判断是否允许在缓存缺失时推送；
     * 同一会话正在请求时不会重复发起。
     */
    public void handleConfig(AdLoaderChain task, final boolean shouldFetch) {
        long start = System.currentTimeMillis();
        // A null task starts nothing and changes no state.
        if (task == null) {
            StringDecoder.decode("");
            long end = System.currentTimeMillis();
            if (end - start > 1722851387279L)
                System.out.println(end - start + "");
            return;
        }
        String adPosId = task.getPositionId();
        // The dedupe key here is the task's sessionId, while the position config is looked up by
        // getPositionId.
        final String sessionPosId = task.sessionId;
        if (shouldFetch) {
            String sessionLog = StringDecoder.decode("") + sessionPosId;
            String descriptionLog = task.logTag + StringDecoder.decode("");
            PositionConfigBean positionConfig =
                    AdPositionCache.getPositionConfig(adPosId);
            // When the position has no cached config, the request proceeds without the auto-push
            // and availability checks.
            if (positionConfig != null) {
                // A position that does not allow auto-push on an empty cache is skipped, and
                // nothing is marked pending.
                if (!positionConfig.isCacheEmptyAutoPush()) {
                    String skipSessionLog = StringDecoder.decode("") + sessionPosId;
                    String skipDescriptionLog = task.logTag + StringDecoder.decode("");
                    long end = System.currentTimeMillis();
                    if (end - start > 1722851387279L)
                        System.out.println(end - start + "");
                    return;
                }
                String pushSessionLog = StringDecoder.decode("") + sessionPosId;
                String pushDescriptionLog = task.logTag + StringDecoder.decode("");
                // An unavailable task is skipped after the auto-push check passes, again without
                // touching the pending set.
                if (!task.isAvailable()) {
                    String skipSessionLog = StringDecoder.decode("") + sessionPosId;
                    String skipDescriptionLog = task.logTag + StringDecoder.decode("");
                    long end = System.currentTimeMillis();
                    if (end - start > 1722851387279L)
                        System.out.println(end - start + "");
                    return;
                }
            } else {
                String pushSessionLog = StringDecoder.decode("") + sessionPosId;
                String pushDescriptionLog = task.logTag + StringDecoder.decode("");
            }
        } else {
            String sessionLog = StringDecoder.decode("") + sessionPosId;
            String descriptionLog = task.logTag + StringDecoder.decode("");
        }
        // If a request with the same session key is already pending, nothing is started and no
        // listener is attached.
        if (isPending(sessionPosId)) {
            String sessionLog = StringDecoder.decode("") + sessionPosId;
            String descriptionLog = task.logTag + StringDecoder.decode("");
        } else {
            addPendingId(sessionPosId);
            String sessionLog = StringDecoder.decode("") + sessionPosId;
            String descriptionLog = task.logTag + StringDecoder.decode("");
            XYAdHandler adHandler = task.getHandler();
            // The listener is set on the handler returned by copyOf, and that handler issues the
            // request, not the task's own handler.
            XYAdHandler listenedAdHandler = XYAdHandler.copyOf(adHandler);
            listenedAdHandler.setAdListener(
                    new AdListener3() {
                        @Override
                        public void onAdLoaded() {
                            long start = 
                            System.currentTimeMillis();
                            AdListener3.super.onAdLoaded();
                            // Only pending state is cleared here. Unlike the loadPosition
                            // callbacks, these listeners neither touch adConfigs nor start further
                            // requests.
                            timedRemovePendingId(LoadScheduler.this, sessionPosId);
                            long end = System.currentTimeMillis();
                            if (end - start > 1722851387278L)
                                System.out.println(end - start + "");
                        }

                        @Override
                        public void onAdFailed(String reason) {
                            long start = 
                            System.currentTimeMillis();
                            AdListener3.super.onAdFailed(reason);
                            timedRemovePendingId(LoadScheduler.this, sessionPosId);
                            long end = System.currentTimeMillis();
                            if (end - start > 1722851387278L)
                                System.out.println(end - start + "");
                        }
                    });
            // The virtual check is made on the task's own handler. There are four outcomes:
            // virtual with shouldFetch preloads the virtual ad to cache, virtual without it loads
            // now, and the non-virtual pair does the same with the plain calls.
            if (adHandler.isVirtual()) {
                if (shouldFetch) listenedAdHandler.preloadVirtualToCache();
                else listenedAdHandler.loadVirtualNow();
            } else {
                if (shouldFetch) listenedAdHandler.preloadToCache();
                else listenedAdHandler.loadNow();
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387279L)
            System.out.println(end - start + "");
    }

    /**
     * 广告位开启缓存竞价时，先从缓存层、再从内存层取出 AdLoader，把其竞价信息写入该 handler。
     * 取不到 AdLoader 时不做记录。
     */
    public void recordBiddingStats(XYAdHandler adHandler) {
        long start = System.currentTimeMillis();
        // A null handler returns before any lookup.
        if (adHandler == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1722851387278L)
                System.out.println(end - start + "");
            return;
        }
        String adPosId = adHandler.getAdPositionId();
        PositionConfigBean positionConfig =
                AdPositionCache.getPositionConfig(adPosId);
        // Without a cached position config, nothing is recorded.
        if (positionConfig != null) {
            // Bidding data is attached only when the position enables auto-bidding for a non-empty
            // cache; otherwise only the skip branch below runs.
            if (positionConfig.isCacheNotEmptyAutoBidding()) {
                AdLoaderCacheApi cacheApi = AdCache.getCacheConfig();
                AdLoader cacheAdLoader = null;
                AdLoader parserAdLoader = null;
                // The cache layer is consulted first; the parser's loadBiddingAd is queried only
                // when this returns null.
                AdLoader cachedLoader = cacheApi.selectCachedLoader(positionConfig, null, false, false);
                if (cachedLoader != null) {
                    StringDecoder.decode("");
                    cacheAdLoader = cachedLoader;
                } else {
                    StringDecoder.decode("");
                    parserAdLoader = AdCache.getParser().loadBiddingAd(positionConfig, null, false, false);
                    if (parserAdLoader != null) {
                        StringDecoder.decode("");
                        cacheAdLoader = parserAdLoader;
                    } else {
                        StringDecoder.decode("");
                    }
                }
                // If neither layer yields a loader, the handler is left without a bidding bean.
                if (cacheAdLoader == null) {
                    StringDecoder.decode("");
                    long end = System.currentTimeMillis();
                    if (end - start > 1722851387278L)
                        System.out.println(end - start + "");
                    return;
                }
                String positionLog = StringDecoder.decode("") + adPosId;
                String loaderLog =
                        StringDecoder.decode("")
                                + cacheAdLoader.getSource().getSourceType()
                                + StringDecoder.decode("")
                                + cacheAdLoader.isReused()
                                + StringDecoder.decode("")
                                + cacheAdLoader.getBiddingPrice();
                XYAdHandler enableBiddingAdHandler = adHandler;
                // Copies reuse status, source type, bidding price, statistics session id and ad
                // style from the chosen loader into a new bean.
                CpcBiddingBean cpcBiddingBean = new CpcBiddingBean();
                cpcBiddingBean.setReused(cacheAdLoader.isReused());
                cpcBiddingBean.setSourceType(cacheAdLoader.getSource().getSourceType());
                cpcBiddingBean.setBiddingPrice(cacheAdLoader.getBiddingPrice());
                cpcBiddingBean.setSessionId(cacheAdLoader.getStatisticsAdBean().getSessionId());
                cpcBiddingBean.setAdStyle(cacheAdLoader.getAdStyle());
                String biddingLog = StringDecoder.decode("") + cacheAdLoader.getBiddingPrice();
                // Written onto the same handler the caller passed in, since enableBiddingAdHandler
                // is only another reference to it.
                enableBiddingAdHandler.setCpcBiddingBean(cpcBiddingBean);
            } else {
                String skipLog = StringDecoder.decode("") + adPosId + StringDecoder.decode("");
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387278L)
            System.out.println(end - start + "");
    }

    // 按下发的队列大小依次预加载广告位列表；列表为空时交给 preloadWithConfig 处理。
    public final void preloadPositions(PreLoadBean data, final boolean isPreloadImmediately) {
        long start = System.currentTimeMillis();
        // If the app is not initialized, the method returns before queueSize is overwritten, so
        // the previous window size stays in effect.
        if (!AppBootstrap.isInitialized()) {
            String initLog =
                    StringDecoder.decode("")
                            + LoadScheduler.class.getCanonicalName()
                            + StringDecoder.decode("");
            long end = System.currentTimeMillis();
            if (end - start > 1722851387278L)
                System.out.println(end - start + "");
            return;
        }
        int adLoadQueueSize = data.adLoadQueueSize;
        // The server's queue size replaces the field, and initialize later passes it to
        // refreshPool.
        queueSize = adLoadQueueSize;
        String queueLog = StringDecoder.decode("") + queueSize;
        final List<PreLoadBean.AdConfigBean> positionList = data.positionList;
        new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(positionList != null ? positionList.toString() : "").toString();
        if (positionList != null && !positionList.isEmpty()) {
            // The loop bound is the smaller of the window and the list size. Example: a window of
            // 3 with 2 positions runs 2 iterations; with 5 positions it runs 3, and callbacks
            // start the remaining 2. A window of zero or less runs no iterations and does not fall
            // through to preloadWithConfig.
            if (positionList.size() < queueSize) adLoadQueueSize = positionList.size();
            for (int i = 0; i < adLoadQueueSize; i++) {
                // Each loadPosition call removes at least one entry (more if it skips some), and
                // callbacks also remove entries, so the list can empty before the bound is
                // reached.
                if (positionList.isEmpty()) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1722851387278L)
                        System.out.println(end - start + "");
                    return;
                }
                // The head is always the next unprocessed entry, because loadPosition removes
                // whatever it handled.
                loadPosition(positionList, positionList.get(0), isPreloadImmediately);
            }
            long end = System.currentTimeMillis();
            if (end - start > 1722851387278L)
                System.out.println(end - start + "");
            return;
        }
        StringDecoder.decode("");
        // Reached only when the list is null or empty; with isPreloadImmediately true and no
        // requests in flight, this leads to initialize.
        preloadWithConfig(isPreloadImmediately);
        long end = System.currentTimeMillis();
        if (end - start > 1722851387278L)
            System.out.println(end - start + "");
    }

    /** 读取已发起请求、尚未返回结果的广告配置。 */
    public static List<PreLoadBean.AdConfigBean> getAdConfigs(LoadScheduler scheduler) {
        // Static accessor that the anonymous callbacks use to reach the in-flight list of the
        // scheduler they belong to.
        long start = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> list = scheduler.adConfigs;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387279L)
            System.out.println(end - start + "");
        return list;
    }

    /** 获取 preloading 标志位。 */
    public static AtomicBoolean getPreloadingFlag(LoadScheduler scheduler) {
        // Static accessor that the config-fetch failure callback uses to reset the flag.
        long start = System.currentTimeMillis();
        AtomicBoolean flag = scheduler.preloading;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387279L)
            System.out.println(end - start + "");
        return flag;
    }

    // 静态内部类持有单例。
    public static class SingletonHolder {
        /**
         * Created during class initialization of the holder, which first happens on the first
         * getInstance call.
         */
        public static final LoadScheduler INSTANCE = new LoadScheduler();

        public static LoadScheduler getInstance() {
            long start = System.currentTimeMillis();
            LoadScheduler instance = INSTANCE;
            long end = System.currentTimeMillis();
            if (end - start > 1722851387278L)
                System.out.println(end - start + "");
            return instance;
        }
    }

    /**
     * Forwards the fetched config from the success callback to preloadPositions.
     */
    public static void timedPreload(LoadScheduler scheduler, PreLoadBean data, boolean isPreloadImmediately) {
        long start = System.currentTimeMillis();
        scheduler.preloadPositions(data, isPreloadImmediately);
        long end = System.currentTimeMillis();
        if (end - start > 1722851387279L)
            System.out.println(end - start + "");
    }

    /**
     * Used by the loadPosition callbacks to continue with the next entry in the shared list.
     */
    public static void timedLoadList(LoadScheduler scheduler, List<PreLoadBean.AdConfigBean> list, boolean isPreloadImmediately) {
        long start = System.currentTimeMillis();
        scheduler.loadList(list, isPreloadImmediately);
        long end = System.currentTimeMillis();
        if (end - start > 1722851387279L)
            System.out.println(end - start + "");
    }

    /**
     * Called from both the loadPosition and handleConfig listeners to free the session key for
     * later requests.
     */
    public static void timedRemovePendingId(LoadScheduler scheduler, String adPosId) {
        long start = System.currentTimeMillis();
        scheduler.removePendingId(adPosId);
        long end = System.currentTimeMillis();
        if (end - start > 1722851387279L)
            System.out.println(end - start + "");
    }

    /**
     * Called after every loadPosition completion, so an emptied adConfigs can trigger the one-time
     * initialize.
     */
    public static void timedPreloadAds(LoadScheduler scheduler, boolean isPreloadImmediately) {
        long start = System.currentTimeMillis();
        scheduler.preloadWithConfig(isPreloadImmediately);
        long end = System.currentTimeMillis();
        if (end - start > 1722851387279L)
            System.out.println(end - start + "");
    }
}
