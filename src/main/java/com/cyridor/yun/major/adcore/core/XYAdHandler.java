package com.cyridor.yun.major.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.Objects;
import java.util.UUID;

import unnamed.AdBidListener;
import unnamed.AdLoaderFactory;
import unnamed.AdRequestBuilder;
import unnamed.AdSourceManager;
import unnamed.AppBootstrap;
import unnamed.BaseAdManager;
import unnamed.PoolItemParams;
import unnamed.PositionConfigManager;
import unnamed.CpcBiddingBean;
import unnamed.AdCallback;
import unnamed.AdCallback3;
import unnamed.AdLoaderChain;
import unnamed.CacheHelper;
import unnamed.AdError2;
import unnamed.AdEventListener;
import unnamed.AdListener3;
import unnamed.AdSlot3;
import unnamed.AdSource;
import unnamed.Config;

/**
 * The worker of one ad request (one position): the app creates it with the position's request, the show parameters
 * (container) and its listener, calls {@link #load()}, and {@link #show(Activity)} once {@code onAdLoaded} came.
 * A load asks for the position's config and loads through the chain of loader groups that {@link AdLoaderFactory}
 * builds from it; the groups hand it their loaded ads ({@link #dispatch(String, AdLoader)}) and tell it their pick
 * through {@link #getCallback()}. It keeps the ad, the session, the floor/bid prices and the reports of the
 * session, and tells the app's listener.
 */
public class XYAdHandler {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_SHOWED = 3;
    public static final int STATE_FAILED = 4;

    /** Load modes: for the app's show, for the cache ahead of time, as another group's helper, as a copy. */
    public static final int MODE_PRIMARY = 0;
    public static final int MODE_PRELOAD = 1;
    public static final int MODE_HELPER = 2;
    public static final int MODE_BACKUP = 3;

    private final Context context;
    private final XYAdRequest request;
    private final AdCallback callback;
    private AdListener3 adListener;
    private CpcBiddingBean cpcBiddingBean;
    private final String sessionId = UUID.randomUUID().toString();
    private final StringBuilder report = new StringBuilder();
    private final Relay relay = new Relay();
    /** The position's config of the current load and the chain of loader groups built from it. */
    private PositionConfigBean config;
    private AdLoaderChain chain;
    private int state = STATE_IDLE;
    private boolean destroyed;
    private AdLoader loader;
    private String slotId;
    private String tag;
    private Double floorPrice;
    private Double bidPrice;
    private int retry;
    private int limit;
    private int adStyle;
    private boolean virtual;
    private boolean toCache;
    private int mode = MODE_PRIMARY;
    private AdSource adSource;

    public XYAdHandler(Context context, XYAdRequest request) {
        this(context, request, null, null);
    }

    public XYAdHandler(Context context, XYAdRequest request, AdCallback callback) {
        this(context, request, callback, null);
    }

    public XYAdHandler(Context context, XYAdRequest request, AdCallback callback, AdListener3 listener) {
        this.context = context;
        this.request = request;
        this.callback = callback;
        this.adListener = listener;
    }

    /** A new handler for the same request, container and listener. */
    public static XYAdHandler copyOf(XYAdHandler other) {
        XYAdHandler copy = new XYAdHandler(other.context, other.request, other.callback, null);
        copy.adListener = other.adListener;
        copy.tag = other.tag;
        copy.mode = MODE_BACKUP;
        return copy;
    }

    // ------------------------------------------------------------------ loading

    /** The bid of a cached loader that this request competes with. */
    public void setCpcBiddingBean(CpcBiddingBean bean) {
        this.cpcBiddingBean = bean;
    }

    public void setAdListener(AdListener3 listener) {
        this.adListener = listener;
    }

    /**
     * Loads the position's ad: a winner still valid is handed on at once; otherwise the position's config is asked
     * for (PositionConfigManager), and the chain of loader groups that the loader factory builds from it loads.
     */
    public void load() {
        if (destroyed) {
            return;
        }
        toCache = false;
        if (loader != null && loader.isReady()) {
            dispatch(sessionId, loader);
            announceLoaded();
            return;
        }
        requestConfig();
    }

    /** Loads the pool entry's units (bidding units first, then the waterfall). */
    public void load(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long requestTime, long readyTime) {
        loadUnits(item);
    }

    /** Loads a bottom-pool entry's units, as a high-price pool entry's. */
    public void load(PoolItemParams params) {
        loadUnits(params.item);
    }

    private void requestConfig() {
        if (destroyed) {
            return;
        }
        state = STATE_LOADING;
        AdRequestBuilder configRequest = AdRequestBuilder.builder().slotId(getPositionId())
                .retry(retry).limit(limit).count(1).listener(new AdBidListener() {
                    @Override
                    public void onSuccess(PositionConfigBean config) {
                        loadUnits(config);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (!destroyed) {
                            fail(new AdError2(code, message));
                        }
                    }
                }).build();
        try {
            PositionConfigManager.getInstance(context).loadConfig(configRequest);
        } catch (RuntimeException e) {
            // a request that cannot be sent fails like one the server refused
            fail(new AdError2(-1, String.valueOf(e)));
        }
    }

    /** Builds the chain of loader groups of the position's config and starts it; no unit fails at once. */
    private void loadUnits(PositionConfigBean config) {
        if (destroyed) {
            return;
        }
        state = STATE_LOADING;
        this.config = config;
        if (chain != null) {
            chain.destroy();
            chain = null;
        }
        AdLoaderFactory.LoadParams params = new AdLoaderFactory.LoadParams();
        params.scene = sessionId;
        params.sequential = toCache;
        params.context = context;
        params.timeoutMillis = AdLoader.DEFAULT_TIMEOUT_MILLIS;
        params.adHandler = this;
        params.sessionId = sessionId;
        params.positionConfig = config;
        params.adRequest = request;
        chain = config == null ? null : AdLoaderFactory.loadAll(params);
        if (chain == null) {
            fail(new AdError2(-500, "no ad unit for " + getPositionId()));
            return;
        }
        chain.onStart();
    }

    /** A new loader for this request's unit of the network {@code sourceType}; null if there is none. */
    public AdLoader createLoader(String sourceType, String slotId, int level) {
        if (config == null) {
            return null;
        }
        for (PositionConfigBean.PositionConfigItem unit : config.getAdConfig()) {
            if (unit.getAdPlatform() != null && unit.getAdPlatform().equalsIgnoreCase(sourceType)) {
                AdSlot3 source = AdSourceManager.getInstance(AppBootstrap.getHostConfig()).getSource(unit.getAdPlatform());
                AdLoader created = source == null ? null
                        : AdLoaderFactory.createLoader(context, source, unit, relay, callback, getPositionId());
                if (created != null) {
                    created.setLevel(level);
                    created.setSlotId(slotId);
                }
                return created;
            }
        }
        return null;
    }

    public void loadNow() {
        load();
    }

    public void preload() {
        mode = MODE_PRELOAD;
        load();
    }

    public void preloadToCache() {
        toCache = true;
        mode = MODE_PRELOAD;
        requestConfig();
    }

    public void loadVirtualNow() {
        virtual = true;
        mode = MODE_HELPER;
        load();
    }

    public void preloadVirtual() {
        virtual = true;
        mode = MODE_HELPER;
        load();
    }

    public void preloadVirtualToCache() {
        virtual = true;
        preloadToCache();
        mode = MODE_HELPER;
    }

    /** A loaded ad of the session (a group's pick): kept as the worker's ad; the group tells when it is the one. */
    public void dispatch(String session, AdLoader winner) {
        if (destroyed || winner == null) {
            return;
        }
        this.loader = winner;
        if (adSource != null && !adSource.isClosed()) {
            adSource.notifyLoaded(winner);
        }
    }

    /** The position's ad is loaded: the app's listener hears it once (unless it was loaded for the cache only). */
    private void announceLoaded() {
        state = STATE_LOADED;
        if (!toCache && adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** Whether a group of the chain has picked its ad (a loader's own load is only its group's business). */
    private boolean chainLoaded() {
        for (AdLoaderChain c = chain; c != null; c = c instanceof BaseAdManager ? ((BaseAdManager) c).adListener : c.getParent()) {
            if (c.getLoaded()) {
                return true;
            }
        }
        return false;
    }

    private void fail(AdError2 error) {
        state = STATE_FAILED;
        if (adListener instanceof AdCallback3) {
            ((AdCallback3) adListener).onError(error);
        } else if (adListener != null) {
            adListener.onAdFailed(error.getMessage());
        }
    }

    // ------------------------------------------------------------------ show

    /** Shows the loaded ad in the activity (and the request's container) through the chain that loaded it. */
    public void show(Activity activity) {
        if (destroyed) {
            return;
        }
        if (state != STATE_LOADED || (chain == null && (loader == null || !loader.isReady()))) {
            fail(new AdError2(500, "no ad ready for " + getPositionId()));
            return;
        }
        state = STATE_SHOWED;
        if (chain != null) {
            chain.showOn(activity, 0);
        } else {
            loader.show(activity, 0);
        }
    }

    public void destroy() {
        destroyed = true;
        if (chain != null) {
            chain.destroy();
            chain = null;
        }
        if (loader != null) {
            loader.destroy();
            loader = null;
        }
        state = STATE_IDLE;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public boolean isLoaded() {
        return state == STATE_LOADED;
    }

    public boolean isShowed() {
        return state == STATE_SHOWED;
    }

    public boolean isEnabled() {
        return !destroyed;
    }

    public AdLoader getLoader() {
        return loader;
    }

    public AdLoader getAdResponse() {
        return loader;
    }

    /** The ready loader of the session, if any (the bidding group asks before it loads more). */
    public AdLoader findLoader(boolean peekOnly, boolean readyOnly) {
        if (loader == null || (readyOnly && !loader.isReady())) {
            return null;
        }
        AdLoader found = loader;
        if (!peekOnly) {
            loader = null;
        }
        return found;
    }

    // ------------------------------------------------------------------ prices

    public boolean hasFloorPrice() {
        return floorPrice != null;
    }

    public Double getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(Double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public boolean hasBidPrice() {
        return bidPrice != null;
    }

    public Double getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(Double bidPrice) {
        this.bidPrice = bidPrice;
    }

    // ------------------------------------------------------------------ session and reports

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionInfo() {
        return sessionId + "|" + getPositionId();
    }

    public String getSortPrefix() {
        return getPositionId() + "_";
    }

    public void appendReport(String line) {
        report.append(line).append('\n');
    }

    public void reportRequest(String slot) {
        appendReport("request " + slot);
    }

    public void reportSlot(String session) {
        appendReport("slot " + session);
    }

    /** A failure noted for this session is withdrawn (a later loader succeeded). */
    public void cancelFailureReport(String key) {
        int at = report.indexOf("fail " + key);
        if (at >= 0) {
            int end = report.indexOf("\n", at);
            report.delete(at, end < 0 ? report.length() : end + 1);
        }
    }

    public void reportCount(String key, int count) {
        appendReport(key + "=" + count);
    }

    public void logEvent(String event) {
        appendReport(event);
    }

    public void notifySession(String session) {
        appendReport("session " + session);
    }

    /** The group's price node for the slot (its best and average price). */
    public void updatePriceNode(String slot, CacheHelper.Node node) {
        appendReport("price " + slot + " " + (node == null ? "-" : node.describe()));
    }

    /** The loader chain of the worker's ad (the innermost; its parents are the groups around it). */
    public AdLoaderChain getAttached() {
        return loader == null ? chain : loader.getChain();
    }

    /** The chain of loader groups of the current load (the first group, or the bidding group before it). */
    public AdLoaderChain getChain() {
        return chain;
    }

    /** A loader of this worker went into the loader pool under the key. */
    public void onCacheUpdated(String key) {
        appendReport("cached " + key);
    }

    /** Before a pick without a position config: the worker's source (that of its ad) goes into its report. */
    public void prepareSource() {
        appendReport("source " + getSourceType() + " " + getSourceId());
    }

    public void logSelection() {
        appendReport("selected " + (loader == null ? "-" : loader.getLogInfo()));
    }

    public String describe() {
        return getSessionInfo() + " state=" + state + "\n" + report;
    }

    public String getDisplayInfo() {
        return describe();
    }

    // ------------------------------------------------------------------ identity

    public String getPositionId() {
        return request == null ? null : request.getPlatformId();
    }

    public String getAdPositionId() {
        return getPositionId();
    }

    public String getPositionKey() {
        return getPositionId();
    }

    /** The pool key of a position's configuration: its ad position id. */
    public static String getPositionKey(PositionConfigBean config) {
        return config.getAdPosId();
    }

    public String getCacheKey() {
        return getPositionId();
    }

    public String getPlatformCacheKey() {
        return "platform_" + getPositionId();
    }

    public String getDirectCacheKey() {
        return "direct_" + getPositionId();
    }

    public String getTemplateCacheKey() {
        return "template_" + getPositionId();
    }

    public String getSplashCacheKey() {
        return "splash_" + getPositionId();
    }

    public String getSourceType() {
        return loader == null ? null : loader.getSourceName();
    }

    public String getSourceId() {
        return loader == null ? null : loader.getAdId();
    }

    public String getAdSourceName() {
        return getSourceType();
    }

    public XYAdRequest getRequest() {
        return request;
    }

    /** The listener of the worker's loaders and groups: it tells the app's listener what the position's ad does. */
    public AdCallback3 getCallback() {
        return relay;
    }

    public AdCallback getContainer() {
        return callback;
    }

    public Context getContext() {
        return context;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void requestSlot(String slotId) {
        setSlotId(slotId);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public int getRetry() {
        return retry;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public boolean isPrimaryMode() {
        return mode == MODE_PRIMARY;
    }

    public boolean isPreloadMode() {
        return mode == MODE_PRELOAD;
    }

    public boolean isHelperMode() {
        return mode == MODE_HELPER;
    }

    public boolean isBackupMode() {
        return mode == MODE_BACKUP;
    }

    /** A worker loading for a show keeps the first cache place for its ad. */
    public boolean reservesFirstSlot() {
        return mode == MODE_PRIMARY;
    }

    public String getHelperId() {
        return tag;
    }

    public boolean isBoundTo(AdLoader l) {
        return l != null && l.getAdHandler() == this;
    }

    public AdSource getAdSource() {
        return adSource;
    }

    public void setAdSource(AdSource adSource) {
        this.adSource = adSource;
    }

    /**
     * The worker's result for a channel: enabled when an ad is ready, the worker's state as level, and the ad's
     * statistics record as link.
     */
    public Config requestLoad(String channel) {
        Config config = new Config();
        config.label = channel;
        config.enabled = loader != null && loader.isReady();
        config.level = state;
        config.link = loader == null ? null : loader.getStatisticsAdBean();
        return config;
    }

    /** State code of the worker (STATE_*). */
    public int getCode() {
        return state;
    }

    public String getMajorKey() {
        return getPositionId();
    }

    /** The slot is this worker's (or it has none) and the worker is still alive. */
    public boolean isSlotAvailable(String slot) {
        return !destroyed && (slotId == null || slotId.equals(slot));
    }

    public void forwardSlot(String slot) {
        setSlotId(slot);
    }

    public String getFallbackSlot() {
        return slotId;
    }

    /** A cached ad may be reused unless this worker loads for the cache itself. */
    public boolean isCacheEnabled() {
        return !toCache;
    }

    /** An unused ad of this worker's position may stay cached for the loader's own cache time while the worker lives. */
    public boolean supportsLongCache(AdLoader cached) {
        return !destroyed && cached != null && Objects.equals(getPositionId(), cached.getPositionId());
    }

    /** A loader of this worker that was not shown comes back as the worker's ad. */
    public void recycleLoader(String slot, AdLoader recycled) {
        if (!destroyed && recycled != null && recycled.isReady() && isSlotAvailable(slot)) {
            loader = recycled;
        }
    }

    private AdSourceType format() {
        AdLoader l = loader != null ? loader : chain == null ? null : chain.head;
        return l == null ? AdSourceType.OTHER : l.getAdSourceType();
    }

    public boolean isSplash() {
        return format() == AdSourceType.SPLASH;
    }

    public boolean isInteraction() {
        return format() == AdSourceType.INTERACTION;
    }

    public boolean isFeed() {
        return format() == AdSourceType.FEED;
    }

    public boolean isBanner() {
        return format() == AdSourceType.BANNER;
    }

    public boolean isRewardVideo() {
        return format() == AdSourceType.REWARD_VIDEO;
    }

    public boolean isFullVideo() {
        return format() == AdSourceType.FULL_VIDEO;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof XYAdHandler && Objects.equals(request, ((XYAdHandler) o).request)
                && sessionId.equals(((XYAdHandler) o).sessionId);
    }

    @Override
    public int hashCode() {
        return sessionId.hashCode();
    }

    /** Reports of a load session to its worker: the start, and the best price already in hand (the bid floor). */
    public static class PriceReporter {
        protected final XYAdHandler handler;

        public PriceReporter(XYAdHandler handler) {
            this.handler = handler;
        }

        public void start() {
            if (handler != null) {
                handler.appendReport("start " + handler.getSessionInfo() + " at " + System.currentTimeMillis());
            }
        }

        /** A price in hand: units that cannot beat it are not worth loading. */
        public void report(double price, String sourceType, String slotId) {
            if (handler == null) {
                return;
            }
            if (!handler.hasBidPrice() || price > handler.getBidPrice()) {
                handler.setBidPrice(price);
            }
            handler.appendReport("price " + price + " " + sourceType + " " + slotId);
        }
    }

    /** The start report of a bidding group (the same report as {@link PriceReporter#start()}). */
    public static class StartTask extends PriceReporter {
        public StartTask(XYAdHandler handler) {
            super(handler);
        }
    }

    /** The strategy's price nodes of a session's group ({@link AdLoaderChain#distributePrices}): noted in its report. */
    public static class BidConfig {
        private final XYAdHandler handler;

        public BidConfig(XYAdHandler handler) {
            this.handler = handler;
        }

        public void addNode(CacheHelper.Node node) {
            if (handler != null && node != null) {
                handler.appendReport("price node " + node.describe());
            }
        }
    }

    /** Whether a worker has an ad ready to show. */
    public static class ReadyChecker {
        private final XYAdHandler handler;

        public ReadyChecker(XYAdHandler handler) {
            this.handler = handler;
        }

        public boolean isReady() {
            return handler != null && !handler.destroyed && handler.loader != null && handler.loader.isReady();
        }
    }

    /**
     * Between the loaders and groups and the app's listener: a loader's own load result is its group's business;
     * the group's pick (or its failure, once no group has an ad) and the shown ad's events reach the app.
     */
    private final class Relay implements AdCallback3 {
        @Override
        public void onAdLoaded() {
            if (state == STATE_LOADING && chainLoaded()) {
                announceLoaded();
            }
        }

        /** The chain has no ad: every group failed. */
        @Override
        public void onAdFailed(String message) {
            if (state == STATE_LOADING) {
                fail(new AdError2(-500, message));
            }
        }

        /** A loader's failed load (while loading), or the failed show of the picked ad (once shown). */
        @Override
        public void onError(AdError2 error) {
            if (state == STATE_LOADING) {
                appendReport("fail " + (error == null ? null : error.getMessage()));
            } else if (state == STATE_SHOWED) {
                fail(error);
            }
        }

        @Override
        public void onAdShowed() {
            if (adListener != null) {
                adListener.onAdShowed();
            }
        }

        @Override
        public void onAdClicked() {
            if (adListener != null) {
                adListener.onAdClicked();
            }
        }

        @Override
        public void beforeAdClosed() {
            if (adListener != null) {
                adListener.beforeAdClosed();
            }
        }

        @Override
        public void onAdClosed() {
            if (adListener != null) {
                adListener.onAdClosed();
            }
            if (adListener instanceof AdEventListener) {
                ((AdEventListener) adListener).onAdDone();
            }
        }

        @Override
        public void onVideoStart() {
            if (adListener != null) {
                adListener.onVideoStart();
            }
        }

        @Override
        public void onVideoFinish() {
            if (adListener != null) {
                adListener.onVideoFinish();
            }
        }

        @Override
        public void onRewardFinish() {
            if (adListener != null) {
                adListener.onRewardFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (adListener != null) {
                adListener.onSkippedVideo();
            }
        }
    }
}
