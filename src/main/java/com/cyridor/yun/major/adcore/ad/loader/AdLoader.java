package com.cyridor.yun.major.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import unnamed.AdCallback;
import unnamed.AdLoaderChain;
import unnamed.CacheHelper;
import unnamed.Dispatch;
import unnamed.AdCallback3;
import unnamed.AdError2;
import unnamed.AdListener3;
import unnamed.AdPositionConfig;
import unnamed.AdSlot3;
import unnamed.AdTrackHelper;

/**
 * One ad of one network for one ad position: loads it through the network's SDK (subclass hooks {@link #loadAd()},
 * {@link #showAd(Activity)}), keeps its state (loading, loaded, failed, shown, expired), its price (configured eCPM
 * or bid result), its cache time and its load timeout, and reports every event to its listener. Loaders of one
 * position are linked into a chain (prev/next).
 *
 * <p>The subclasses report the SDK's answers through {@link #listener}; the loader puts itself between them and the
 * caller's listener, so it knows when its ad loaded, failed, was shown or closed.
 */
public abstract class AdLoader {
    /** Load states ({@link #setLoadState(int)}). */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_SHOWN = 4;

    /** Bidding type of a unit whose price comes from a server-to-server bid. */
    public static final int BID_SERVER = 5;
    /** Bidding type of a unit whose price the SDK gives with the ad (client bidding). */
    public static final int BID_CLIENT = 1;

    /** Minutes a loaded ad stays showable when the configuration names no other time. */
    public static final int DEFAULT_CACHE_MINUTES = 30;
    /** Load timeout when the factory sets none. */
    public static final long DEFAULT_TIMEOUT_MILLIS = 5000L;

    private static int nextLoaderId;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Context context;
    public final AdSlot3 source;
    public final PositionConfigBean.PositionConfigItem configItem;
    /** The listener the subclasses report to (it forwards to the caller's listener). */
    public AdListener3 listener;
    public AdCallback adCallback;
    public final String positionId;
    public final int loaderId;

    /** Bidding type of the unit: {@link #BID_SERVER}, {@link #BID_CLIENT} or 0 (waterfall). */
    public int status;
    /** The unit's configured bidding type (as the bid records keep it). */
    public final int bidType;
    /** The unit's price in the waterfall (yuan per mille). */
    public double ecpm;
    /** The price of the bid result, once there is one. */
    public Double biddingEcpm;
    /** Set by the group when the bid is under the floor price. */
    public boolean belowFloor;
    public boolean loadSuccess;
    public boolean loadFinished;
    /** Set by the chain when it has taken this loader's ad. */
    public boolean loadStarted;
    /** The last load brought an ad (a group takes the loader's result by it). */
    public boolean async;
    /** The last load has ended, with an ad or not. */
    public boolean ready;
    public boolean fromCache;
    public boolean consumed;
    public int rank;
    public int sortOrder;
    public final LoadTimer loadTimer = new LoadTimer();
    /** What the loader knows of its ad, for the ad reports. */
    public final AdTrackHelper trackHelper = new AdTrackHelper();

    private AdListener3 target;
    private int loadState = STATE_IDLE;
    private AdError2 lastError;
    private AdLoader prev;
    private AdLoader next;
    private AdLoader runnerUp;
    private boolean bidReported;
    private XYAdHandler adHandler;
    private XYAdHandler candidateHandler;
    private XYAdRequest request;
    private PositionConfigBean positionConfig;
    private AdPositionConfig statisticsAdBean;
    private String slotId;
    private String sessionId;
    private int level;
    private int index;
    private int cacheIndex = -1;
    private int flags;
    private int useCount;
    private int retryCount;
    private boolean preloading;
    private boolean preload;
    private boolean reused;
    private boolean blocked;
    private boolean destroyed;
    private boolean timedOut;
    private boolean checkShowCount;
    private boolean resultReceived;
    private long timeoutMillis = DEFAULT_TIMEOUT_MILLIS;
    private long loadedAt;
    private long cacheTime;
    private long createdAt = System.currentTimeMillis();
    private final Runnable timeoutTask = this::markTimeout;
    /** The loader chain (group) that loads this loader: it hears the load's result. */
    private AdLoaderChain chain;
    public CacheHelper.Node priceNode;

    public AdLoader(Context context, AdSlot3 source, PositionConfigBean.PositionConfigItem configItem,
                    AdListener3 listener, AdCallback adCallback, String positionId) {
        this.context = context;
        this.source = source;
        this.configItem = configItem;
        this.target = listener;
        this.listener = new StateListener();
        this.adCallback = adCallback;
        this.positionId = positionId;
        synchronized (AdLoader.class) {
            this.loaderId = ++nextLoaderId;
        }
        if (configItem != null) {
            this.ecpm = configItem.getEcpmPrice();
            this.status = configItem.getBidStrategyType();
        }
        this.bidType = configItem == null ? 0 : configItem.getBiddingType();
    }

    // ------------------------------------------------------------------ subclass hooks

    /** Asks the network's SDK for the ad; the answer comes back through {@link #listener}. */
    protected abstract void loadAd();

    /** Shows the loaded ad. */
    protected abstract void showAd(Activity activity);

    /** The ad format of this unit. */
    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /** The SDK's ad object (for bid reports); none before the load. */
    public Object getAdInfo() throws Throwable {
        return null;
    }

    /** False when the SDK is not ready to take a request (the load then fails at once). */
    public boolean canLoad() {
        return source == null || source.isReady();
    }

    /** True when the SDK's ad can be shown now; subclasses ask their SDK object. */
    public boolean isReady() {
        return loadState == STATE_LOADED && !isExpired() && !destroyed;
    }

    /** Win notice to the network, with the runner-up's price. */
    public void reportBidSuccess(AdLoader second) {
    }

    /** Loss notice to the network, with the winner's price. */
    public void reportBidFail(AdLoader winner) {
    }

    /** Reads the bid details out of the SDK's ad object after a load. */
    public void reflectBidInfo() {
    }

    /** Frees the SDK's ad. */
    public void destroy() {
        destroyed = true;
        MAIN.removeCallbacks(timeoutTask);
    }

    // ------------------------------------------------------------------ load

    public void start() {
        startLoad();
    }

    /**
     * Starts the loader: checks the SDK, then a server-bidding unit asks for its bid ({@link #requestBid()}; the ad
     * itself is loaded by {@link #load()} once it won), any other unit loads its ad.
     */
    public void startLoad() {
        if (loadState == STATE_LOADING || destroyed) {
            return;
        }
        if (!canLoad()) {
            loadState = STATE_LOADING;
            listener.onAdFailed("source not ready: " + getSourceName());
            return;
        }
        if (isServerBidding() && !hasBidResult()) {
            requestBid();
            return;
        }
        load();
    }

    /** Loads the ad: arms the timeout and calls {@link #loadAd()}. */
    public void load() {
        if (loadState == STATE_LOADING || destroyed) {
            return;
        }
        loadFinished = false;
        loadSuccess = false;
        timedOut = false;
        lastError = null;
        loadState = STATE_LOADING;
        loadTimer.recordStart(SystemClock.uptimeMillis());
        if (timeoutMillis > 0) {
            MAIN.postDelayed(timeoutTask, timeoutMillis);
        }
        loadAd();
    }

    /** Server-to-server bid of the unit; the subclass stores the price with {@link #setEcpm(Double)}. */
    public void requestBid() {
    }

    /** The load took longer than its timeout: it counts as failed; a late answer is ignored. */
    public void markTimeout() {
        if (loadState != STATE_LOADING) {
            return;
        }
        timedOut = true;
        finishLoad(false, new AdError2(-1, "load timeout " + timeoutMillis + "ms"));
    }

    public void markFinished() {
        loadFinished = true;
        MAIN.removeCallbacks(timeoutTask);
    }

    private void finishLoad(boolean success, AdError2 error) {
        MAIN.removeCallbacks(timeoutTask);
        loadTimer.recordEnd(SystemClock.uptimeMillis());
        loadFinished = true;
        loadSuccess = success;
        async = success;
        ready = true;
        resultReceived = true;
        if (success) {
            loadState = STATE_LOADED;
            loadedAt = SystemClock.elapsedRealtime();
            if (target != null) {
                target.onAdLoaded();
            }
            if (chain != null) {
                chain.reportAsync(this);
            }
        } else {
            loadState = STATE_FAILED;
            lastError = error;
            retryCount++;
            if (target instanceof AdCallback3) {
                ((AdCallback3) target).onError(error);
            } else if (target != null) {
                target.onAdFailed(error == null ? null : error.getMessage());
            }
            if (chain != null) {
                chain.loadAsync(this);
            }
        }
    }

    // ------------------------------------------------------------------ show

    /** Shows the ad if it is ready; otherwise reports a show failure. */
    public void show(Activity activity, int position) {
        if (activity == null || !isReady()) {
            onShowFailed(adHandler, "not ready");
            return;
        }
        index = position;
        useCount++;
        showAd(activity);
    }

    /** Binds the loader to the handler and listener that will show it, and returns it. */
    public AdLoader prepareForShow(Context context, XYAdHandler handler, AdCallback params, String slotId,
                                   AdCallback3 callback) {
        this.adHandler = handler;
        if (params != null) {
            this.adCallback = params;
        }
        this.slotId = slotId;
        if (callback != null) {
            this.target = callback;
        }
        return this;
    }

    public AdLoader deriveLoader(Context context, XYAdHandler handler, AdCallback params, String slotId,
                                 AdCallback3 callback) {
        return prepareForShow(context, handler, params, slotId, callback);
    }

    public AdLoader bindForShow(Context context, XYAdHandler handler, AdCallback params, String slotId,
                                AdCallback3 callback) {
        return prepareForShow(context, handler, params, slotId, callback);
    }

    /** The show failed: the listener hears it as an error 500 and the ad is not shown again. */
    public void onShowFailed(XYAdHandler handler, String message) {
        blocked = true;
        AdError2 error = new AdError2(500, message);
        lastError = error;
        if (target instanceof AdCallback3) {
            ((AdCallback3) target).onError(error);
        } else if (target != null) {
            target.onAdShowFailed();
        }
    }

    public void reportShowFailed(XYAdHandler handler, String message) {
        onShowFailed(handler, message);
    }

    public void failWith(XYAdHandler handler, String message) {
        onShowFailed(handler, message);
    }

    // ------------------------------------------------------------------ price and bidding

    public double getEcpm() {
        return biddingEcpm != null ? biddingEcpm : ecpm;
    }

    public void setEcpm(double value) {
        setEcpm(Double.valueOf(value));
    }

    /** Stores a bid result (yuan per mille); null clears it. */
    public void setEcpm(Double value) {
        biddingEcpm = value;
        if (value != null) {
            ecpm = value;
        }
    }

    public double getBidEcpm() {
        return getEcpm();
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getScore() {
        return getEcpm();
    }

    public double getBiddingPrice() {
        return biddingEcpm == null ? 0 : biddingEcpm;
    }

    /** The bid value in cents, as the bid records keep it. */
    public int getBidValue() {
        return (int) Math.round(getBiddingPrice() * 100);
    }

    public double getMaxPrice() {
        return Math.max(ecpm, getBiddingPrice());
    }

    /** Revenue of one impression (eCPM is per mille). */
    public double getRevenue() {
        return getEcpm() / 1000d;
    }

    public String getEcpmInfo() {
        return getEcpm() + (hasBidResult() ? "(bid)" : "");
    }

    public boolean isBidding() {
        return status == BID_SERVER || status == BID_CLIENT;
    }

    public boolean isBiddingAd() {
        return isBidding();
    }

    public boolean isServerBidding() {
        return status == BID_SERVER;
    }

    public boolean isClientBidding() {
        return status == BID_CLIENT;
    }

    public boolean isWaterfall() {
        return !isBidding();
    }

    public boolean hasBidResult() {
        return biddingEcpm != null;
    }

    /** The highest-paying unit of the configuration (priority 1 or more). */
    public boolean isHighPriority() {
        return configItem != null && configItem.getPriorityS() > 0;
    }

    public void setRunnerUp(AdLoader second) {
        this.runnerUp = second;
    }

    /** The loader a cache keeps for this one: itself. */
    public AdLoader getCacheLoader() {
        return this;
    }

    public AdLoader getPairedLoader() {
        return runnerUp;
    }

    /** This loader won the auction: the network hears the win once, with the runner-up's price. */
    public void notifyWin() {
        if (bidReported) {
            return;
        }
        bidReported = true;
        reportBidSuccess(runnerUp);
    }

    /** This loader lost the auction to {@code winner}: the network hears the loss once. */
    public void onBidLose(AdLoader winner) {
        if (bidReported) {
            return;
        }
        bidReported = true;
        reportBidFail(winner);
    }

    /** The bid itself failed (code and reason kept as the last error); the network hears a loss. */
    public void reportBidFailure(int code, String message) {
        lastError = new AdError2(code, message);
        onBidLose(null);
    }

    // ------------------------------------------------------------------ state

    public int getStatus() {
        if (destroyed || blocked) {
            return 2;
        }
        return useCount > 0 ? 1 : 0;
    }

    public void setLoadState(int state) {
        this.loadState = state;
    }

    public boolean isLoaded() {
        return loadState == STATE_LOADED || loadState == STATE_SHOWN;
    }

    public boolean isFailed() {
        return loadState == STATE_FAILED;
    }

    public boolean isFinished() {
        return loadFinished;
    }

    public boolean isShown() {
        return useCount > 0;
    }

    public boolean isDisplayed() {
        return isShown();
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isBusy() {
        return loadState == STATE_LOADING;
    }

    public boolean isValid() {
        return !destroyed && !blocked && !isExpired();
    }

    public boolean isNeedWait() {
        return loadState == STATE_LOADING && !timedOut;
    }

    public void setResultReceived(boolean received) {
        this.resultReceived = received;
    }

    public boolean isDispatched() {
        return resultReceived;
    }

    public AdError2 getLastError() {
        return lastError;
    }

    public void cancel() {
        MAIN.removeCallbacks(timeoutTask);
        if (loadState == STATE_LOADING) {
            loadState = STATE_IDLE;
        }
    }

    /** The group keeps this loader (no better ad is in hand): it loads, unless it already does or did. */
    public void discard() {
        if (loadState == STATE_IDLE) {
            startLoad();
        }
    }

    public void release() {
        removeFromCache();
    }

    public void recycle() {
        prev = null;
        next = null;
        runnerUp = null;
    }

    public void destroyChain() {
        AdLoader n = next;
        recycle();
        destroy();
        if (n != null) {
            n.destroyChain();
        }
    }

    // ------------------------------------------------------------------ cache

    public int getCacheMinutes() {
        return DEFAULT_CACHE_MINUTES;
    }

    /** A loaded ad expires {@link #getCacheMinutes()} after its load. */
    public boolean isExpired() {
        return isLoaded() && loadedAt > 0
                && SystemClock.elapsedRealtime() - loadedAt > getCacheMinutes() * 60_000L;
    }

    public boolean isStale() {
        return isExpired();
    }

    public boolean isCacheValid() {
        return isLoaded() && !isExpired() && !destroyed;
    }

    public boolean isCacheable() {
        return isCacheValid() && useCount == 0 && !blocked;
    }

    public boolean isTrimmable() {
        return !isCacheable();
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long time) {
        this.cacheTime = time;
    }

    public void setCacheIndex(int index) {
        this.cacheIndex = index;
        this.fromCache = index >= 0;
    }

    public boolean isCached() {
        return fromCache;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void removeFromCache() {
        fromCache = false;
        cacheIndex = -1;
    }

    public void markUsed() {
        useCount++;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setPreloading(boolean preloading) {
        this.preloading = preloading;
    }

    public boolean isPreloaded() {
        return preloading || preload;
    }

    public boolean isPreloadAd() {
        return isPreloaded();
    }

    public void markPreload() {
        preload = true;
    }

    public void setReused(boolean reused) {
        this.reused = reused;
    }

    public boolean isReused() {
        return reused;
    }

    public boolean isShared() {
        return reused;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    public void setFlag(int flag) {
        flags |= flag;
    }

    public void markPrimary() {
        setFlag(1);
    }

    public void markHelper() {
        setFlag(2);
    }

    public boolean isHelperCached() {
        return hasFlag(2) && fromCache;
    }

    public boolean isHelperPending() {
        return hasFlag(2) && loadState == STATE_LOADING;
    }

    // ------------------------------------------------------------------ chain

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    /** The loader a group takes to show, from this one (its head) on: the first that loaded, is valid and unshown. */
    public AdLoader takeNext() {
        return firstLoaded();
    }

    /** The first loader of the chain this loader is in. */
    public AdLoader findTop() {
        AdLoader top = this;
        while (top.prev != null) {
            top = top.prev;
        }
        return top;
    }

    /** The first loaded loader from here on whose ad was not shown yet. */
    public AdLoader firstLoaded() {
        for (AdLoader l = this; l != null; l = l.next) {
            if (l.loadSuccess && l.isValid() && l.loadState != STATE_SHOWN) {
                return l;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ identity and settings

    public AdSlot3 getSource() {
        return source;
    }

    public AdSlot3 getSourceConfig() {
        return source;
    }

    public AdSlot3 getAdSource() {
        return source;
    }

    public AdSlot3 getSourceInfo() {
        return source;
    }

    public AdSlot3 getAdSlot() {
        return source;
    }

    public AdSlot3 getAdRequest() {
        return source;
    }

    public String getSourceName() {
        return source == null ? null : source.getSourceType();
    }

    public String getSourceId() {
        return getSourceName();
    }

    public String getAdId() {
        return configItem == null ? null : configItem.getAdId();
    }

    public String getCodeId() {
        return getAdId();
    }

    public String getAdCodeId() {
        return getAdId();
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdPosId() {
        return positionConfig != null ? positionConfig.getAdPosId() : positionId;
    }

    public String getVAdPosId() {
        return configItem == null ? null : configItem.getVAdPosId();
    }

    /** Position type of the unit's position (the key of the per-type statistics). */
    public int getAdPositionId() {
        return configItem == null ? 0 : configItem.getAdPositionType();
    }

    public int getPositionType() {
        return getAdPositionId();
    }

    public int getAdType() {
        return configItem == null ? 0 : configItem.getAdType();
    }

    public int getAdStyle() {
        return getAdType();
    }

    public int getSourceAdType() {
        return getAdType();
    }

    public String getAdCategory() {
        return getAdSourceType().name();
    }

    public String getType() {
        return getAdCategory();
    }

    public int getPriority() {
        return configItem == null ? 0 : configItem.getPriorityS();
    }

    public int getWeight() {
        return configItem == null ? 0 : configItem.getWeight();
    }

    public String getName() {
        return getSourceName() + "_" + getAdId();
    }

    public String getLoaderName() {
        return getName();
    }

    public String getLogInfo() {
        return "[" + loaderId + "]" + getName() + "@" + positionId + " ecpm=" + getEcpm();
    }

    public String getDescription() {
        return getLogInfo();
    }

    public String getLabel() {
        return getName();
    }

    public String getTag() {
        return positionId + "_" + loaderId;
    }

    public String getKey() {
        return positionId + "_" + getAdId();
    }

    public String getCacheKey() {
        return getKey();
    }

    public String getRequestKey() {
        return getKey();
    }

    public String getId() {
        return String.valueOf(loaderId);
    }

    public int getLoaderId() {
        return loaderId;
    }

    public int getSortId() {
        return sortOrder;
    }

    public int getOrderType() {
        return sortOrder;
    }

    public String getRequestId() {
        return request == null ? null : request.getPlatformId();
    }

    public void setRequest(XYAdRequest request) {
        this.request = request;
    }

    public String getSceneId() {
        return slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getSessionId() {
        return sessionId != null ? sessionId : adHandler == null ? null : adHandler.getSessionId();
    }

    public XYAdHandler getAdHandler() {
        return adHandler;
    }

    public XYAdHandler getHandler() {
        return adHandler;
    }

    public void attachHandler(XYAdHandler handler, String sessionId) {
        this.adHandler = handler;
        this.sessionId = sessionId;
    }

    public XYAdHandler getCandidateHandler() {
        return candidateHandler;
    }

    public XYAdHandler getHelperHandler() {
        return candidateHandler;
    }

    public AdCallback getParams() {
        return adCallback;
    }

    public AdPositionConfig getStatisticsAdBean() {
        if (statisticsAdBean == null) {
            statisticsAdBean = new AdPositionConfig();
        }
        return statisticsAdBean;
    }

    public void setPositionConfig(PositionConfigBean config) {
        this.positionConfig = config;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLoadType() {
        return level;
    }

    public int getLoadMode() {
        return level;
    }

    public int getMode() {
        return level;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTypeCount() {
        return index;
    }

    public int getPendingCount() {
        return loadState == STATE_LOADING ? 1 : 0;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setTimeoutMillis(long millis) {
        this.timeoutMillis = millis;
    }

    public long getTimeout() {
        return timeoutMillis;
    }

    public long getTimestamp() {
        return createdAt;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public boolean isSticky() {
        return async;
    }

    public void setCheckShowCount(boolean check) {
        this.checkShowCount = check;
    }

    public boolean isFocusAd() {
        return checkShowCount;
    }

    public void prepare() {
        loadStarted = false;
    }

    public void onAdmitted() {
        consumed = false;
    }

    public void refresh() {
        if (isExpired()) {
            loadState = STATE_IDLE;
            loadSuccess = false;
        }
    }

    public AdLoaderChain getChain() {
        return chain;
    }

    public void setChain(AdLoaderChain chain) {
        this.chain = chain;
    }

    /** The strategy's price node of the loader's network in its group (see {@link AdLoaderChain#distributePrices}). */
    public void setPriceNode(CacheHelper.Node node, Dispatch.Dimensions dimensions) {
        this.priceNode = node;
    }

    @Override
    public String toString() {
        return getLogInfo();
    }

    /** Start and end of the load, for the load-time reports. */
    public static final class LoadTimer {
        private long start;
        private long end;

        public void recordStart(long time) {
            start = time;
            end = 0;
        }

        public void recordEnd(long time) {
            end = time;
        }

        public long getDuration() {
            return end >= start && start > 0 ? end - start : 0;
        }
    }

    /** Sits between the subclass and the caller's listener: tracks the state, then forwards. */
    private final class StateListener implements AdCallback3 {
        @Override
        public void onAdLoaded() {
            if (loadState != STATE_LOADING) {
                return;
            }
            finishLoad(true, null);
        }

        @Override
        public void onAdFailed(String message) {
            if (loadState != STATE_LOADING) {
                return;
            }
            finishLoad(false, new AdError2(-1, message));
        }

        @Override
        public void onError(AdError2 error) {
            if (loadState == STATE_LOADING) {
                finishLoad(false, error);
            } else if (target instanceof AdCallback3) {
                ((AdCallback3) target).onError(error);
            }
        }

        @Override
        public void onAdShowed() {
            if (loadState == STATE_SHOWN) {
                // one exposure per show: a native ad's exposure reaches here from its holder and from its show step
                return;
            }
            loadState = STATE_SHOWN;
            if (target != null) {
                target.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            blocked = true;
            if (target != null) {
                target.onAdShowFailed();
            }
        }

        @Override
        public void onAdClicked() {
            if (target != null) {
                target.onAdClicked();
            }
        }

        @Override
        public void beforeAdClosed() {
            if (target != null) {
                target.beforeAdClosed();
            }
        }

        @Override
        public void onAdClosed() {
            if (target != null) {
                target.onAdClosed();
            }
        }

        @Override
        public void onVideoStart() {
            if (target != null) {
                target.onVideoStart();
            }
        }

        @Override
        public void onVideoFinish() {
            if (target != null) {
                target.onVideoFinish();
            }
        }

        @Override
        public void onRewardFinish() {
            if (target != null) {
                target.onRewardFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (target != null) {
                target.onSkippedVideo();
            }
        }
    }
}
