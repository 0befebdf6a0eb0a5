/*
 * Keeps ads for each position type loading from a high-eCPM position config, and reloads them
 * after a delay once a load ends. The config comes from PositionConfigManager. The AdPositionCache
 * copy is used instead when the request fails, or when a fetch succeeded within the last 12 hours.
 * mergeConfigItems flattens the config into one item list. Single positions go through requestAd,
 * while refreshPool queues the whole list in pendingItems and loadItem works through it, chaining
 * via loadNext. A lock-guarded set of in-flight position types prevents two loads of one type, and
 * retryCounts with scheduledRetries drive the delayed reloads.
 */
package unnamed;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Used as a singleton through getInstance; its fields are public, so any code can read and change
 * the shared load state directly.
 */
public final class AdPositionManager {
    public static final String TAG = StringDecoder.decode("");

    /**
     * The JVM initializes this holder, and so creates INSTANCE, only on first access, and class
     * initialization guarantees that creation happens once even across threads.
     */
    public static class InstanceHolder {
        public static final AdPositionManager INSTANCE = new AdPositionManager();

        public static AdPositionManager get() {
            long start = System.currentTimeMillis();
            AdPositionManager instance = INSTANCE;
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387266L) {
                    System.out.println(elapsed + "");
                }
            }
            return instance;
        }
    }

    /**
     * Queue for the refreshPool path: loadNext and loadTopItems always take the head, and loadItem
     * removes the item it was given. refreshPool replaces the whole list, and there is no locking
     * around it.
     */
    public List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    /**
     * Position types with a load in flight: markLoaded adds a type right after a handler starts
     * loading, and unmarkLoaded removes it in that handler's callbacks; access is guarded by lock,
     * not by the set.
     */
    public final Set<String> loadingPositions = new HashSet<>();
    /**
     * Retry number per position type; within this class an entry is set only to 0 or, by
     * retryLoad, to the captured count plus one, so the reload delay for a type keeps growing.
     */
    public final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Position types whose delayed reload is pending; the synchronized wrapper makes requestLoad's
     * add and the scheduled retryLoad's remove each run under the set's own lock.
     */
    public final Set<String> scheduledRetries = Collections.synchronizedSet(new HashSet<String>());

    // time at which the last config request was started
    public long configRequestTime;
    /**
     * Guards loadingPositions only: markLoaded and unmarkLoaded take the write lock, isLoaded
     * takes the read lock.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Receivers of loaded ads; dispatchToListeners iterates it without locking, and this class
     * only reads it.
     */
    public final List<Dispatcher2<AdLoaderItem>> listeners = new ArrayList<>();

    /**
     * Delegates to InstanceHolder.get, so the instance is created on the first call.
     */
    public static AdPositionManager getInstance() {
        long start = System.currentTimeMillis();
        AdPositionManager instance = InstanceHolder.get();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
        return instance;
    }

    // time at which a config (fresh or cached) became available
    public long configReadyTime = 0L;
    // time of the last successful config fetch, used for the staleness check
    public long configFetchTime = 0L;

    /**
     * Loads one ad for positionId after an unconditional network config fetch, unlike
     * loadPositionAd, which checks LoadScheduler first and may reuse the cached config. Only the
     * first item whose type matches is requested.
     */
    public void loadAdsForPosition(String positionId) {
        long start = System.currentTimeMillis();
        String message = StringDecoder.decode("") + positionId;
        fetchConfig(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long start = System.currentTimeMillis();
                // A null or empty list leaves nothing to load; the position is dropped without
                // scheduling a reload.
                if (data == null || data.isEmpty()) {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + positionId + StringDecoder.decode("");
                    {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1722851387266L) {
                            System.out.println(elapsed + "");
                        }
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : data) {
                    // Matching is by the decimal string of the numeric type, so a positionId such
                    // as "07" never matches type 7.
                    if (positionId.equals(String.valueOf(item.getAdPositionType()))) {
                        requestAd(item);
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1722851387266L) {
                                System.out.println(elapsed + "");
                            }
                        }
                        return;
                    }
                }
                // No item has this position type: nothing is loaded and no reload is scheduled.
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + positionId + StringDecoder.decode("");
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1722851387266L) {
                        System.out.println(elapsed + "");
                    }
                }
            }

            @Override
            public void onFail(String errMsg) {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + errMsg;
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1722851387266L) {
                        System.out.println(elapsed + "");
                    }
                }
            }
        });
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Entry point used by retryLoad. It returns at once while LoadScheduler reports loading
     * disabled, so a retry that fires then is dropped. retryLoad has already cleared
     * scheduledRetries, so a later requestLoad can schedule again.
     */
    public void loadPositionAd(final String positionId) {
        long start = System.currentTimeMillis();
        if (!LoadScheduler.getInstance().isEnabled()) {
            String message = StringDecoder.decode("") + positionId + StringDecoder.decode("");
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387267L) {
                    System.out.println(elapsed + "");
                }
            }
            return;
        }
        String message = StringDecoder.decode("") + positionId;
        BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback =
                new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                    @Override
                    public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                        long start = System.currentTimeMillis();
                        if (data == null || data.isEmpty()) {
                            StringDecoder.decode("");
                            String message = StringDecoder.decode("") + positionId + StringDecoder.decode("");
                            {
                                long elapsed = System.currentTimeMillis() - start;
                                if (elapsed > 1722851387265L) {
                                    System.out.println(elapsed + "");
                                }
                            }
                            return;
                        }
                        // Same matching as in loadAdsForPosition; requestAd then skips the item if
                        // its type already has a load in flight.
                        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : data) {
                            if (positionId.equals(String.valueOf(item.getAdPositionType()))) {
                                requestAd(item);
                                {
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1722851387265L) {
                                        System.out.println(elapsed + "");
                                    }
                                }
                                return;
                            }
                        }
                        StringDecoder.decode("");
                        String message = StringDecoder.decode("") + positionId + StringDecoder.decode("");
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1722851387265L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        long start = System.currentTimeMillis();
                        StringDecoder.decode("");
                        String message = StringDecoder.decode("") + errMsg;
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1722851387265L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    }
                };
        // May answer synchronously from the cache, in which case onSuccess runs before this method
        // returns.
        fetchConfigIfStale(callback);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Replaces the pending queue with the full merged config and starts up to count loads
     * together. Each finished load in loadItem then pulls the next queued item through loadNext,
     * until the queue empties and LoadScheduler takes over.
     */
    public void refreshPool(final int count) {
        long start = System.currentTimeMillis();
        StringDecoder.decode("");
        BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback =
                new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                    @Override
                    public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                        long start = System.currentTimeMillis();
                        // mergeConfigItems always returns a new ArrayList, so removing items from
                        // pendingItems later does not touch the config bean's own lists.
                        pendingItems = data;
                        loadTopItems(count);
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1722851387265L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        long start = System.currentTimeMillis();
                        StringDecoder.decode("");
                        String message = StringDecoder.decode("") + errMsg;
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1722851387265L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    }
                };
        fetchConfigIfStale(callback);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Always requests the config from PositionConfigManager. The cached copy is read before the
     * request so onFail can fall back to it. On success the new config goes first to
     * BottomAdPoolManager, then to the callback as a merged list, and only then is written to
     * AdPositionCache.
     */
    public void fetchConfig(final BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long start = System.currentTimeMillis();
        // Stamped before the request, so the gap up to configReadyTime covers the whole wait for a
        // config.
        configRequestTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cachedConfig = AdPositionCache.loadHighEcpmConfig();
        PositionConfigManager
                .getInstance(AppBootstrap.getApplication())
                .loadHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
                    @Override
                    public void onSuccess(HighEcpmPositionConfigBean data) {
                        long start = System.currentTimeMillis();
                        // Only a successful fetch sets configFetchTime, which restarts the 12-hour
                        // window checked by isConfigStale.
                        configFetchTime = System.currentTimeMillis();
                        configReadyTime = System.currentTimeMillis();
                        BottomAdPoolManager.getInstance().updateConfig(data);
                        callback.onSuccess(mergeConfigItems(data));
                        // The cache is written after the callback has run.
                        AdPositionCache.saveHighEcpmConfig(data);
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1722851387266L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        long start = System.currentTimeMillis();
                        // Only configReadyTime moves on failure; configFetchTime stays, so the
                        // next fetchConfigIfStale still sees the config as stale and requests it
                        // again.
                        configReadyTime = System.currentTimeMillis();
                        FailureInfo failureInfo = new FailureInfo();
                        failureInfo.tag = StringDecoder.decode("");
                        failureInfo.message = errMsg;
                        // The failure is reported with the error text whether or not a cached
                        // fallback exists.
                        ReportJsonBuilder.reportStringPair(failureInfo.tag, failureInfo.message);

                        // fall back to the cached config when the request fails
                        if (cachedConfig != null) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            // The fallback takes the same two steps as a fresh config, pool
                            // manager update then merged list to the callback, but nothing is
                            // written back to the cache.
                            BottomAdPoolManager.getInstance().updateConfig(cachedConfig);
                            callback.onSuccess(mergeConfigItems(cachedConfig));
                        } else {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            callback.onFail(errMsg);
                        }
                        {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1722851387266L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    }
                });
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Same flow as fetchConfig, but it skips the request when isConfigStale is false and answers
     * from the cached copy. Example: a fetch succeeded 2 hours ago and a cache exists, so the else
     * branch runs and the callback gets the cached merged list before this method returns.
     */
    public final void fetchConfigIfStale(final BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long start = System.currentTimeMillis();
        configRequestTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cachedConfig = AdPositionCache.loadHighEcpmConfig();
        // A null cache always counts as stale, so the else branch never passes null to
        // mergeConfigItems, which would fail on it.
        if (isConfigStale(cachedConfig)) {
            PositionConfigManager
                    .getInstance(AppBootstrap.getApplication())
                    .loadHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
                        @Override
                        public void onSuccess(HighEcpmPositionConfigBean data) {
                            long start = System.currentTimeMillis();
                            configFetchTime = System.currentTimeMillis();
                            configReadyTime = System.currentTimeMillis();
                            BottomAdPoolManager.getInstance().updateConfig(data);
                            callback.onSuccess(mergeConfigItems(data));
                            AdPositionCache.saveHighEcpmConfig(data);
                            {
                                long elapsed = System.currentTimeMillis() - start;
                                if (elapsed > 1722851387266L) {
                                    System.out.println(elapsed + "");
                                }
                            }
                        }

                        @Override
                        public void onFail(String errMsg) {
                            long start = System.currentTimeMillis();
                            configReadyTime = System.currentTimeMillis();
                            FailureInfo info = new FailureInfo();
                            info.tag = StringDecoder.decode("");
                            info.message = errMsg;
                            ReportJsonBuilder.reportStringPair(info.tag, info.message);
                            if (cachedConfig != null) {
                                BottomAdPoolManager.getInstance().updateConfig(cachedConfig);
                                callback.onSuccess(mergeConfigItems(cachedConfig));
                            } else {
                                callback.onFail(errMsg);
                            }
                            {
                                long elapsed = System.currentTimeMillis() - start;
                                if (elapsed > 1722851387266L) {
                                    System.out.println(elapsed + "");
                                }
                            }
                        }
                    });
        } else {
            // configFetchTime is left alone on a cache hit, so the 12-hour window still counts
            // from the last real fetch.
            configReadyTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().updateConfig(cachedConfig);
            callback.onSuccess(mergeConfigItems(cachedConfig));
        }
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
    }

    // the config is refetched after 12 hours or when nothing is cached
    public boolean isConfigStale(HighEcpmPositionConfigBean config) {
        long start = System.currentTimeMillis();
        // Example: with configFetchTime still 0, the difference is the whole current epoch time,
        // far above 43200000, so the result is true even when a cached config exists.
        boolean stale = (System.currentTimeMillis() - configFetchTime > 43200000L) || (config == null);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
        return stale;
    }

    /**
     * Returns a new list with poolConfigs first and errorPoolConfigs after, each in its own order;
     * null or empty parts add nothing, so the result is never null but may be empty. Duplicates
     * across the two lists are kept, and config itself must not be null.
     */
    public final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> mergeConfigItems(HighEcpmPositionConfigBean config) {
        long start = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();
        if (config.poolConfigs != null && !config.poolConfigs.isEmpty())
            items.addAll(config.poolConfigs);
        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty())
            items.addAll(config.errorPoolConfigs);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
        return items;
    }

    /**
     * Starts one ad load for the item unless its position type already has a load in flight. On
     * either outcome the type is released and requestLoad schedules a delayed reload, so a
     * position keeps cycling once started. A loaded ad is handed to the listeners before that
     * reload is scheduled.
     */
    public final void requestAd(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        final String positionType = String.valueOf(item.getAdPositionType());
        final String id = item.getAdPoolId();
        XYAdRequest request = new XYAdRequest(id);
        // A request for a type that is already loading is dropped, not queued, and no reload is
        // scheduled for it.
        if (isLoaded(positionType)) {
            String message = StringDecoder.decode("") + positionType + StringDecoder.decode("") + id;
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387267L) {
                    System.out.println(elapsed + "");
                }
            }
            return;
        }

        // The handler gets no AdCallback here, unlike in loadItem; results arrive only through the
        // listener set below.
        final XYAdHandler handler = new XYAdHandler(AppBootstrap.getApplication(), request, null);
        handler.setAdListener(new AdEventListener() {
            @Override
            public void onAdFailed(String err) {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + id;
                unmarkLoaded(positionType);
                requestLoad(positionType);
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1722851387266L) {
                        System.out.println(elapsed + "");
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + id;
                unmarkLoaded(positionType);
                dispatchToListeners(handler.getAdResponse(), item.getAdPositionType());
                requestLoad(positionType);
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1722851387266L) {
                        System.out.println(elapsed + "");
                    }
                }
            }
        });
        String message = StringDecoder.decode("") + id;
        // Both config timestamps travel with the load, and the type is marked in flight right
        // after the load call.
        handler.load(item, configRequestTime, configReadyTime);
        markLoaded(positionType);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Builds a separate AdLoaderItem around the same response for each listener, so listeners do
     * not share one wrapper; with no listeners the response is not passed anywhere.
     */
    public final void dispatchToListeners(AdLoader response, int positionType) {
        long start = System.currentTimeMillis();
        for (Dispatcher2<AdLoaderItem> listener : listeners) {
            AdLoaderItem item = new AdLoaderItem(response, 2, positionType);
            listener.dispatch(item);
        }
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Continues the refreshPool chain: loads the current head of pendingItems, or, once the queue
     * is empty, tells LoadScheduler to start loading. It is called from loadItem's callbacks and
     * from its already-loading path.
     */
    public final void loadNext() {
        long start = System.currentTimeMillis();
        if (!pendingItems.isEmpty()) {
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = pendingItems.get(0);
            loadItem(item);
        } else {
            StringDecoder.decode("");
            LoadScheduler.getInstance().startLoading();
        }
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * First drops every queued item whose position type AdCache's logger says to skip, then starts
     * loads for up to count items from the head. Example: with 5 queued, 1 skipped and count 6,
     * count is cut to 4 and four heads are loaded in turn. An empty queue, before or after
     * filtering, hands over to LoadScheduler.startLoading.
     */
    public final void loadTopItems(int count) {
        long start = System.currentTimeMillis();
        if (pendingItems != null && !pendingItems.isEmpty()) {
            // Matches are collected first and removed afterwards, because removing inside the
            // for-each loop would throw ConcurrentModificationException.
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> toRemove = new ArrayList<>();
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
                String tx = String.valueOf(item.getAdPositionType());
                if (AdCache.getLogger().shouldSkip(tx)) {
                    toRemove.add(item);
                }
            }
            pendingItems.removeAll(toRemove);

            if (pendingItems.isEmpty()) {
                StringDecoder.decode("");
                LoadScheduler.getInstance().startLoading();
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1722851387267L) {
                        System.out.println(elapsed + "");
                    }
                }
                return;
            }
            // Clamp so the loop never asks for more items than remain queued.
            if (pendingItems.size() < count) count = pendingItems.size();
            for (int i = 0; i < count; ++i) {
                // loadItem removes its item, and for a type already in flight it also recurses
                // through loadNext, which can drain several items at once; so the queue may empty
                // before count iterations.
                if (pendingItems.isEmpty()) {
                    {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1722851387267L) {
                            System.out.println(elapsed + "");
                        }
                    }
                    return;
                }
                // Always the head: loadItem removes the item it handles, so the next iteration
                // sees the following one.
                HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = pendingItems.get(0);
                loadItem(item);
            }
        } else {
            StringDecoder.decode("");
            LoadScheduler.getInstance().startLoading();
        }
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Loads one queued item and removes it from pendingItems. If its type is already in flight,
     * the item is dropped and the chain moves straight on through loadNext. Each outcome callback
     * also calls loadNext, so every finished load pulls one more item from the queue.
     */
    public final void loadItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        final String positionType = String.valueOf(item.getAdPositionType());
        final String id = item.getAdPoolId();
        // Example: the queue is [A (type 3), B (type 3)]. A starts and marks type 3, so when B
        // becomes the head it is removed without loading and the next head is tried.
        if (isLoaded(positionType)) {
            String message = StringDecoder.decode("") + positionType + StringDecoder.decode("") + id;
            pendingItems.remove(item);
            loadNext();
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387267L) {
                    System.out.println(elapsed + "");
                }
            }
            return;
        }

        XYAdRequest request = new XYAdRequest(id);
        // Unlike requestAd, this handler gets an AdCallback and a tag built from the pool id.
        final XYAdHandler handler = new XYAdHandler(AppBootstrap.getApplication(), request, new AdCallback());
        handler.setAdListener(new AdEventListener() {
            @Override
            public void onAdFailed(String err) {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + positionType + StringDecoder.decode("") + id;
                // loadNext runs before unmarkLoaded, so a next head with this same type still
                // counts as loading and is skipped.
                loadNext();
                unmarkLoaded(positionType);
                ArrayList<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                // A reload is scheduled only when the item has ad configs or bid configs; an item
                // with neither is not reloaded after a failure.
                if ((adConfig != null && !adConfig.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty())) {
                    requestLoad(positionType);
                }
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1722851387265L) {
                        System.out.println(elapsed + "");
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + positionType + StringDecoder.decode("") + id;

                // Same order as on failure: the next queued item first, then release, dispatch to
                // listeners and a delayed reload for this type.
                loadNext();
                unmarkLoaded(positionType);
                dispatchToListeners(handler.getAdResponse(), item.getAdPositionType());
                requestLoad(positionType);
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1722851387265L) {
                        System.out.println(elapsed + "");
                    }
                }
            }
        });
        String message = StringDecoder.decode("") + positionType + StringDecoder.decode("") + id;
        handler.setTag(StringDecoder.decode("") + id);
        handler.load(item, configRequestTime, configReadyTime);
        // The item leaves the queue only after load has been called, and then the type is marked
        // in flight.
        pendingItems.remove(item);
        markLoaded(positionType);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Adds under the write lock; adding a type already present leaves the set unchanged.
     */
    public final void markLoaded(String positionType) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingPositions.add(positionType);
        } finally {
            lock.writeLock().unlock();
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387267L) {
                    System.out.println(elapsed + "");
                }
            }
        }
    }

    /**
     * Removes under the write lock; removing a type that is absent changes nothing.
     */
    public final void unmarkLoaded(String positionType) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingPositions.remove(positionType);
        } finally {
            lock.writeLock().unlock();
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387267L) {
                    System.out.println(elapsed + "");
                }
            }
        }
    }

    /**
     * The shared read lock lets several checks run together while markLoaded and unmarkLoaded are
     * excluded.
     */
    public final boolean isLoaded(String positionType) {
        long start = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadingPositions.contains(positionType);
        } finally {
            lock.readLock().unlock();
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387267L) {
                    System.out.println(elapsed + "");
                }
            }
        }
    }

    /**
     * Decides whether bidPositionId may be used for config's position type. It treats the high
     * pool list from AdPositionCache.loadTypeCounts as an exclusion list per ad type. Missing
     * inputs allow everything.
     */
    public boolean isPositionEnabled(String bidPositionId, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        AdConfig adConfig = AdPositionCache.loadTypeCounts();
        // A null config or a missing or empty pool list means allow, so an absent cache never
        // blocks a position.
        if (config == null || adConfig == null || adConfig.highPoolConfigList == null || adConfig.highPoolConfigList.size() == 0) {
            StringDecoder.decode("");
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387267L) {
                    System.out.println(elapsed + "");
                }
            }
            return true;
        }

        if (AppBootstrap.isDebugBuild()) {
            StringBuilder column = new StringBuilder();
            column.append(StringDecoder.decode(""));
            for (AdConfig.PoolConfig poolConfig : adConfig.highPoolConfigList) {
                column.append(StringDecoder.decode(""));
                column.append(poolConfig.adType);
                column.append(StringDecoder.decode(""));
                if (poolConfig.positionIds != null) {
                    for (String positionId : poolConfig.positionIds) {
                        column.append(positionId);
                        column.append(StringDecoder.decode(""));
                    }
                }
                column.append(StringDecoder.decode(""));
            }
            column.toString();
        }

        int tx = config.getAdPositionType();
        // Only the first pool entry whose adType equals the config's type is consulted.
        for (AdConfig.PoolConfig poolConfig : adConfig.highPoolConfigList) {
            if (tx == poolConfig.adType) {
                if (poolConfig.positionIds == null || poolConfig.positionIds.isEmpty()) {
                    String message = StringDecoder.decode("") + tx + StringDecoder.decode("");
                    {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1722851387267L) {
                            System.out.println(elapsed + "");
                        }
                    }
                    return true;
                }

                // Example: an entry with adType 3 and positionIds [a, b] gives false for
                // bidPositionId a and true for c.
                boolean enabled = !poolConfig.positionIds.contains(bidPositionId);
                String message = StringDecoder.decode("") + bidPositionId + StringDecoder.decode("") + tx + StringDecoder.decode("") + enabled;
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1722851387267L) {
                        System.out.println(elapsed + "");
                    }
                }
                return enabled;
            }
        }

        String message = StringDecoder.decode("") + tx + StringDecoder.decode("");
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
        // No pool entry exists for this type, so the position is allowed.
        return true;
    }

    /**
     * Returns the stored count, first storing 0 for a missing key or a null value, so reading also
     * creates the entry and never unboxes null.
     */
    public final int getRetryCount(String key) {
        long start = System.currentTimeMillis();
        boolean containsKey = retryCounts.containsKey(key);
        Integer zero = 0;
        if (containsKey) {
            if (retryCounts.get(key) == null) {
                retryCounts.put(key, zero);
            }
        } else {
            retryCounts.put(key, zero);
        }
        int count = retryCounts.get(key).intValue();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
        return count;
    }

    /**
     * Overwrites without reading the old value; retryLoad passes the count captured when the
     * reload was scheduled, plus one.
     */
    public final void putRetryCount(String key, int newCount) {
        long start = System.currentTimeMillis();
        retryCounts.put(key, newCount);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
    }

    // retry delay in milliseconds, growing logarithmically with the retry count
    public static int computeRetryDelay(int count) {
        long start = System.currentTimeMillis();
        // Example: count 0 gives ln(34 × 0.56155) ≈ 2.9493; times 71.45 that is ≈ 210.73, and
        // minus 180.00 it is ≈ 30.73, so about 30730 ms. Count 1 gives about 32801 ms. The int
        // cast drops the fraction.
        int delay = (int) ((Math.log((count + 34) * 0.5615468709932208) * 71.45003445257866 - 179.9974132387273) * 1000.0);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
        return delay;
    }

    /**
     * Schedules one delayed reload for positionType unless the logger says to skip it or one is
     * already pending. The delay comes from the current retry count, and the lambda captures that
     * count so retryLoad can store it plus one.
     */
    public final void requestLoad(final String positionType) {
        long start = System.currentTimeMillis();
        if (AdCache.getLogger().shouldSkip(positionType)) {
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387267L) {
                    System.out.println(elapsed + "");
                }
            }
            return;
        }

        // Prevents stacking: while a reload for this type is pending, further requests are
        // ignored, not queued.
        if (scheduledRetries.contains(positionType)) {
            String message = StringDecoder.decode("") + positionType + StringDecoder.decode("");
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387267L) {
                    System.out.println(elapsed + "");
                }
            }
            return;
        }

        if (retryCounts.containsKey(positionType)) {
            if (retryCounts.get(positionType) == null) {
                retryCounts.put(positionType, 0);
            }
        } else {
            retryCounts.put(positionType, 0);
        }
        int retry = getRetryCount(positionType);
        int delay = computeRetryDelay(retry);
        String message = StringDecoder.decode("") + positionType + StringDecoder.decode("") + delay;
        // When the delay ends, retryLoad clears this type's scheduledRetries entry and calls
        // loadPositionAd.
        AsyncExecutor.schedule(() -> retryLoad(positionType, retry), delay);
        scheduledRetries.add(positionType);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Runs when the delay ends. It clears the pending mark first, so a later requestLoad can
     * schedule again even when this retry is skipped. Example: a type at count 0 waits about 30.7
     * s, 1 is stored, and its next reload waits about 32.8 s.
     */
    private void retryLoad(String positionType, int retry) {
        long start = System.currentTimeMillis();
        scheduledRetries.remove(positionType);
        if (AdCache.getLogger().shouldSkip(positionType)) {
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387267L) {
                    System.out.println(elapsed + "");
                }
            }
            return;
        }
        // The count is raised before loading, so the next requestLoad for this type uses the
        // longer delay.
        putRetryCount(positionType, retry + 1);
        loadPositionAd(positionType);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387267L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
