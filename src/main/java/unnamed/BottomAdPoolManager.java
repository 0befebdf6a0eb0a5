/*
 * Keeps a resident pool of bottom ads topped up so the ad cache store holds at least a configured
 * minimum per position type. updateConfig builds the pool config from success and error entries,
 * and loadPendingItems then queues all of them into one shared list. Items are taken from the head
 * one at a time. After a request starts, the item leaves the list, and the ad callback re-enters
 * dispatchLoad with that same list. When the list empties, checkPendingLoads either resets the
 * retry counter or schedules a config refresh 30 seconds later, up to maxRetries times. Per-type
 * in-flight counters sit behind a read/write lock.
 */
package unnamed;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.BottomAdPoolConfig;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 底部常驻广告服务
 * 负责底部广告的加载、缓存
 */
public class BottomAdPoolManager {
    public static final String TAG = StringDecoder.decode("");
    /**
     * Eagerly created singleton returned by getInstance, so every caller shares the same config,
     * counters and flags.
     */
    public static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();

    /**
     * Null until updateConfig runs. While null, loadPendingItems returns at once and
     * getMinCacheCount yields 0 for every type.
     */
    public BottomAdPoolConfig config;
    /**
     * Set by scheduleRefresh and cleared when the scheduled task runs; while it is true,
     * loadPendingItems does nothing.
     */
    public boolean refreshScheduled = false;
    /**
     * Counts consecutive retry rounds in retryLoad; set back to 0 when the limit is hit or when no
     * type needs loading.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Holds only the position types of success entries, rebuilt by updatePositions; error entries
     * never appear here.
     */
    public final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Starts at 2 and is only ever raised by updateConfig through Math.max, never lowered.
     */
    public int maxRetries = 2;
    /**
     * In-flight request count per position type, keyed by the type as a decimal string; raised
     * before a load and lowered in both ad callbacks.
     */
    public final Map<String, Integer> cacheCounts = new HashMap<>();
    /**
     * True while dispatchLoad is working through a non-empty list, which blocks a second pass from
     * starting.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public static BottomAdPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * 更新配置并加载广告
     */
    public void updateConfig(HighEcpmPositionConfigBean configBean) {
        // A null bean leaves the previous config and positions untouched.
        if (configBean == null) return;

        this.config = new BottomAdPoolConfig(
                configBean.bottomAdPoolConfigs,
                configBean.errorBottomAdPoolConfigs
        );

        StringDecoder.decode("");

        // 更新位置配置和重试次数
        updatePositions(config);
        // 计算最大重试次数
        for (int positionType : positionTypes) {
            int minCount = getMinCacheCount(positionType);
            maxRetries = Math.max(maxRetries, minCount + 2);
        }
    }

    /**
     * 按需刷新配置后加载底部广告池
     */
    public void refreshConfig() {
        // When the cached config is stale, a fetch runs first. Both its success and failure paths
        // continue with loadPendingItems, so loading proceeds either way.
        boolean configNeedsRefresh = shouldRefresh();
        if (configNeedsRefresh) {
            StringDecoder.decode("");
            AdPositionManager.getInstance().fetchConfig(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positionConfigBeans) {
                    onConfigLoaded(positionConfigBeans);
                }

                public void onConfigLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positionConfigBeans) {
                    loadPendingItems();
                }

                @Override
                public void onFail(String errorMsg) {
                    loadPendingItems();
                }
            });
        } else {
            // 继续加载之前未完成的广告
            loadPendingItems();
        }
    }

    public final void updatePositions(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.SuccessPositionConfigItem> requests = config.poolConfigs;
        // Cleared before refilling so that types from an older config do not linger in the retry
        // check.
        positionTypes.clear();

        if (requests != null) {
            for (PositionConfigBean req : requests) {
                int positionType = req.getAdPositionType();
                positionTypes.add(positionType);
                String message = StringDecoder.decode("") + positionType;
            }
        }
    }

    /**
     * 判断是否需要刷新配置
     */
    public final boolean shouldRefresh() {
        HighEcpmPositionConfigBean latestConfig = AdPositionCache.loadHighEcpmConfig();
        // Staleness is judged by AdPositionManager against the config last stored in
        // AdPositionCache.
        return AdPositionManager.getInstance().isConfigStale(latestConfig);
    }

    /**
     * 加载待处理广告
     */
    public void loadPendingItems() {
        // Three guards run in order: no config yet, a pass already running, or a refresh already
        // pending. Any of them stops this call.
        if (config == null) {
            StringDecoder.decode("");
            return;
        }
        // 正在加载时不重复执行
        if (isLoading()) {
            StringDecoder.decode("");
            return;
        }

        if (isRefreshScheduled()) {
            StringDecoder.decode("");
            return;
        }
        // Builds a fresh list on every call, with success entries ahead of error entries, so a new
        // pass revisits every configured item.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> pendingItems = collectConfigItems(config);

        if (!pendingItems.isEmpty()) {
            dispatchLoad(pendingItems);
        } else {
            StringDecoder.decode("");
        }
    }

    public final void scheduleRefresh(long delay) {
        // The flag is set before scheduling, so loadPendingItems calls made during the delay are
        // suppressed. The delay is in milliseconds, and the message shows seconds (30000 gives
        // 30).
        refreshScheduled = true;
        AsyncExecutor.schedule(this::onScheduledRefresh, delay);
        String message = StringDecoder.decode("") + (delay / 1000) + StringDecoder.decode("");
    }

    private void onScheduledRefresh() {
        // Cleared before refreshConfig, because loadPendingItems would otherwise see the flag and
        // return.
        refreshScheduled = false;
        StringDecoder.decode("");
        refreshConfig();
    }

    // 依次加载列表中的广告项,列表为空时检查是否需要重试
    public final void dispatchLoad(List<BottomAdPoolConfig.BottomAdPoolConfigItem> pendingItem) {
        // A non-empty list continues the pass with its head item. An empty or null list ends the
        // pass, clears loading and decides whether to retry.
        if (pendingItem != null && !pendingItem.isEmpty()) {
            loading.set(true);
            loadItems(pendingItem);
            return;
        }
        loading.set(false);
        StringDecoder.decode("");
        checkPendingLoads();
    }

    /**
     * 收集所有广告请求
     */
    public final List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectConfigItems(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();

        // 添加普通广告请求
        List<BottomAdPoolConfig.SuccessPositionConfigItem> requests = config.poolConfigs;
        if (requests != null && !requests.isEmpty()) {
            items.addAll(requests);
        }

        // 添加错误广告请求
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorRequests = config.errorPoolConfigs;
        if (errorRequests != null && !errorRequests.isEmpty()) {
            items.addAll(errorRequests);
        }

        return items;
    }

    /**
     * 加载广告项 判断是否需要走发起请求流程
     */
    public final void loadItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> pendingItems) {

        // The list is mutated in place and shared with the callbacks below, so it acts as a queue
        // that always advances from its head.
        BottomAdPoolConfig.BottomAdPoolConfigItem current = pendingItems.get(0);
        int positionType = current.getAdPositionType();
        String poolId = current.getAdPoolId();

        String loadMessage = StringDecoder.decode("") + poolId + StringDecoder.decode("") + positionType;
        String cacheKey = String.valueOf(positionType);
        // Two different counts are checked. needsLoad compares the store count with the minimum,
        // and isCacheSatisfied compares in-flight requests with the minimum. Example with a
        // minimum of 2: store 1 and in flight 0 means a request is made; store 1 and in flight 2
        // means the item is skipped.
        boolean needLoad = needsLoad(positionType);

        // 缓存不足且未达到请求上限时请求广告
        if (needLoad && !isCacheSatisfied(cacheKey, positionType)) {
            // Counted before the load starts, so a request is seen as in flight even before any
            // callback.
            incrementCount(cacheKey);
            XYAdRequest xyAdRequest = new XYAdRequest(poolId);

            AdEventListener adEventListener = new AdEventListener() {
                @Override
                public void onAdFailed(String msg) {
                    super.onAdFailed(msg);
                    // Both outcomes release the in-flight slot and then continue with the
                    // remaining items in the same list.
                    decrementCount(cacheKey);
                    StringDecoder.decode("");
                    String failMessage = StringDecoder.decode("") + poolId + StringDecoder.decode("") + positionType;
                    dispatchLoad(pendingItems);

                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    decrementCount(cacheKey);
                    StringDecoder.decode("");
                    String loadedMessage = StringDecoder.decode("") + poolId + StringDecoder.decode("") + positionType;
                    dispatchLoad(pendingItems);

                }
            };

            AdCallback adCallback = new AdCallback();
            XYAdHandler xyAdHandler = new XYAdHandler(
                    AppBootstrap.getApplication(),
                    xyAdRequest,
                    adCallback,
                    adEventListener);

            PoolItemParams itemParams = new PoolItemParams(current);
            xyAdHandler.load(itemParams);
            // Removes the first element equal to current, which is the head taken above.
            pendingItems.remove(current);
            String requestMessage = StringDecoder.decode("") + poolId + StringDecoder.decode("") + positionType;
        } else {
            // The reason tells apart a store that is already full from a type whose in-flight
            // requests already reach the minimum.
            String reason = needLoad ? StringDecoder.decode("") : StringDecoder.decode("");

            String skipMessage = StringDecoder.decode("") + reason + StringDecoder.decode("") + poolId + StringDecoder.decode("") + positionType;
            // The skip path recurses synchronously, so a run of skipped items nests one call deep
            // per item.
            pendingItems.remove(current);
            dispatchLoad(pendingItems);


        }


    }

    public final boolean isLoading() {

        return loading.get();

    }

    public final boolean isRefreshScheduled() {
        return refreshScheduled;
    }

    /**
     * 检查是否还有广告需要加载
     */
    public final void checkPendingLoads() {
        // Used as a flag: it becomes 1 when any success position type is still below its minimum.
        int totalCounts = 0;

        StringDecoder.decode("");

        for (int id : positionTypes) {
            if (needsLoad(id)) {
                totalCounts = 1;
            }
        }

        if (totalCounts != 0) {
            retryLoad();
        } else {
            StringDecoder.decode("");
            // Every type is satisfied, so the next shortfall starts a fresh retry budget.
            retryCount.set(0);
        }

    }

    /**
     * 重试加载广告
     */
    public final void retryLoad() {
        // Example with maxRetries 2: the first call yields 1 and schedules a refresh. The next
        // call yields 2, resets to 0 and stops retrying.
        int currentRetry = retryCount.incrementAndGet();

        if (currentRetry >= maxRetries) {
            String message = StringDecoder.decode("") + maxRetries + StringDecoder.decode("");
            retryCount.set(0);
            return;
        }

        // After 30 seconds the scheduled task refreshes the config and runs a new loading pass.
        scheduleRefresh(30000);
        String message = StringDecoder.decode("") + currentRetry + StringDecoder.decode("") + maxRetries;
    }

    public final void incrementCount(String key) {
        lock.writeLock().lock();
        try {
            Integer current = cacheCounts.get(key);
            // A missing key starts the count at 1.
            int newValue = current != null ? current + 1 : 1;
            cacheCounts.put(key, newValue);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final void decrementCount(String key) {
        lock.writeLock().lock();
        try {
            // Clamped at 0. The value is unboxed directly, so this relies on incrementCount having
            // stored the key first.
            int newValue = Math.max(0, cacheCounts.get(key) - 1);
            cacheCounts.put(key, newValue);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final boolean needsLoad(int positionType) {
        int currentCount = getCachedCount(positionType);
        int minCount = getMinCacheCount(positionType);
        // Example: store count 0 with minimum 3 needs loading; store count 3 with minimum 3 does
        // not.
        boolean needs = currentCount < minCount;

        String message = StringDecoder.decode("") + positionType + StringDecoder.decode("") +
                currentCount + StringDecoder.decode("") + minCount + StringDecoder.decode("") + needs;

        return needs;
    }

    public final boolean isCacheSatisfied(String cacheKey, int positionType) {
        // The read lock lets several checks run together while shutting out updates from
        // incrementCount and decrementCount.
        lock.readLock().lock();
        try {
            Integer current = cacheCounts.get(cacheKey);
            int cacheCount = current != null ? current : 0;

            return cacheCount >= getMinCacheCount(positionType);
        } finally {
            lock.readLock().unlock();
        }
    }

    public final int getCachedCount(int positionType) {

        // Reads the real cached ad count for the type from AdCache, as opposed to the in-flight
        // counts kept in cacheCounts.
        return AdCache.getStore().getCount(String.valueOf(positionType), false);

    }

    public final int getMinCacheCount(int positionType) {
        // Success entries are searched first, and the first matching type returns its
        // minCacheAdCount. A type found only among error entries, or not found at all, yields 0,
        // so needsLoad is false for it and no request is made.
        BottomAdPoolConfig configDatas = config;
        if (configDatas != null && configDatas.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem configData : configDatas.poolConfigs) {
                if (positionType == configData.getAdPositionType()) {
                    int count = configData.minCacheAdCount;
                    String message = StringDecoder.decode("") + positionType + StringDecoder.decode("")
                            + count;
                    return count;
                }
            }
        }
        BottomAdPoolConfig configErrors = config;
        if (configErrors != null && configErrors.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem configData : configErrors.errorPoolConfigs) {
                if (positionType == configData.getAdPositionType()) {
                    String message = StringDecoder.decode("")
                            + configData.getAdPoolId()
                            + StringDecoder.decode("")
                            + configData.errorMsg
                            + StringDecoder.decode("");
                    return 0;
                }
            }
        }
        String message = StringDecoder.decode("") + positionType + StringDecoder.decode("");
        return 0;
    }

    /**
     * 是否支持该广告位
     *
     * @param positionId         广告位id
     * @param positionConfigBean 广告位配置
     * @return 该广告位不在对应类型的广告位列表中时为 true
     */
    public boolean isPositionAllowed(String positionId, PositionConfigBean positionConfigBean) {
        // Without a position bean or any base pool list, the position is treated as allowed.
        AdConfig adConfigs = AdPositionCache.loadTypeCounts();
        if (positionConfigBean == null || adConfigs == null || adConfigs.basePoolConfigList == null || adConfigs.basePoolConfigList.size() == 0) {
            StringDecoder.decode("");
            return true;
        }
        // Builds a readable summary of each pool's type and position ids, only in debug builds.
        if (AppBootstrap.isDebugBuild()) {
            StringBuilder allowedPositionsInfo = new StringBuilder(StringDecoder.decode(""));
            for (AdConfig.PoolConfig config : adConfigs.basePoolConfigList) {
                allowedPositionsInfo.append(StringDecoder.decode("")).append(config.adType).append(StringDecoder.decode(""));
                List<String> ids = config.positionIds;
                if (ids != null) {
                    for (String id : ids) {
                        allowedPositionsInfo.append(id).append(StringDecoder.decode(""));
                    }
                }
                allowedPositionsInfo.append(StringDecoder.decode(""));
            }
            allowedPositionsInfo.toString();
        }
        int type = positionConfigBean.getAdPositionType();
        // The first pool whose adType matches decides the result. Example: for type 3 with ids [a,
        // b], position a returns false and position c returns true. A matching pool with no ids
        // returns true.
        for (AdConfig.PoolConfig config : adConfigs.basePoolConfigList) {
            if (type == config.adType) {
                if (config.positionIds != null && !config.positionIds.isEmpty()) {
                    boolean res = !config.positionIds.contains(positionId);
                    String message = StringDecoder.decode("")
                            + positionId + StringDecoder.decode("")
                            + type + StringDecoder.decode("") + res;
                    return res;
                } else {
                    // 命中类型但未配置广告位,走原来流程
                    String message = StringDecoder.decode("") + type + StringDecoder.decode("");
                    return true;
                }
            }
        }
        //说明没有找到这个类型,要走原来流程
        String logMessage = StringDecoder.decode("")
                + type
                + StringDecoder.decode("");
        return true;
    }
}
