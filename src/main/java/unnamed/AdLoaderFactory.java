/*
 * Builds and starts ad loaders for one ad position and links them into the chain that serves it.
 * loadAll reads LoadParams and the position config and picks one of three modes: auto strategy,
 * bidding, or plain priority waterfall. It first passes each bid config through loadSingle and the
 * item filters into a lazily built AdWaterfallHandler. There is one handler for preload and one
 * for normal loading. It then walks the ordinary configs, opening a new group whenever the
 * priority changes and linking each group to the next. In plain mode, loadAd vets each config
 * before its loader joins a group, and loadSingle resolves the platform source, builds the loader
 * through createLoader's fallback tiers, configures it and starts it. The call returns the
 * waterfall handler when one was built, otherwise the first group.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;

/**
 * 广告加载工厂
 * <p>
 * 根据广告配置创建对应的广告加载器、加载流程编排器和策略
 * </p>
 */
public class AdLoaderFactory {

    /**
     * Tries LoaderFactory first, then AdSourceFactory, and builds a FallbackAdLoader only when
     * both return null, so this method never returns null. Callers tell the last tier apart with
     * an instanceof FallbackAdLoader check, as loadSingle does.
     */
    public static AdLoader createLoader(Context context, AdSlot3 slot, PositionConfigBean.PositionConfigItem item, AdListener3 listener, AdCallback callback, String trackingId) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = LoaderFactory.createLoader(context, slot, item, listener, callback, trackingId);
        if (loader != null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387276L) {
                System.out.println(endTime - startTime + "");
            }
            return loader;
        }
        loader = AdSourceFactory.createLoader(context, slot, item, listener, callback, trackingId);
        if (loader != null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387276L) {
                System.out.println(endTime - startTime + "");
            }
            return loader;
        }
        FallbackAdLoader fallbackLoader = new FallbackAdLoader(context, slot, item, listener, callback, trackingId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387276L) {
            System.out.println(endTime - startTime + "");
        }
        return fallbackLoader;
    }


    /**
     * useAuto takes precedence: with useAuto true an AdLoadScheduler is returned whatever useBid
     * is. Otherwise both remaining branches build a BiddingStrategy, so (false, true) and (false,
     * false) give the same type. loadAll installs the result on the handler through setScheduler.
     */
    public static AdLoadCallback2 createStrategy(BaseAdManager manager, boolean useAuto, boolean useBid) {
        long startTime = System.currentTimeMillis();
        AdLoadCallback2 strategy = null;
        if (useAuto) {
            strategy = new AdLoadScheduler(manager);
        } else if (useBid) {
            strategy = new BiddingStrategy(manager);
        } else {
            strategy = new BiddingStrategy(manager);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387276L) {
            System.out.println(endTime - startTime + "");
        }
        return strategy;
    }

    /**
     * Runs the checks in a fixed order, and the first failing check returns a LoadResult whose
     * loader is null and whose failReason is set. Only the debug platform filter sets handled,
     * which loadAll ORs into its toast flag. The loader is already started by loadSingle before
     * the cache, filter and show-count checks, so a rejection here discards a loader that has
     * begun loading.
     */
    public static LoadResult loadAd(
            LoadParams params,
            PositionConfigBean.PositionConfigItem platformItem,
            AdConfig.CacheTimeConfig cacheConfig,
            @Nullable AdPlatformFilter filter) {
        long startTime = System.currentTimeMillis();
        // A fresh result has loader null and handled false; only the final success path fills
        // loader.
        LoadResult result = new LoadResult();
        
        String slotId = params.scene;
        // LoadParams.sequential is the preload switch here and in loadAll.
        boolean preload = params.sequential;
        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        
        XYAdHandler adHandler = params.adHandler;
        
        String tag = adHandler.getPositionKey();
        AdCallback3 callback = adHandler.getCallback();
        AdCallback container = adHandler.getContainer();
        XYAdRequest request = params.adRequest;
        long timestamp = params.timeoutMillis;
        // expireTime becomes the loader's level inside loadSingle; overTime is written to the
        // stats bean only when every check passes.
        int expireTime = cacheConfig.expireTime;
        int overTime = cacheConfig.overTime;
        
        // 检查广告平台是否被拦截
        if (filter != null && filter.filter(platformItem)) {
            // filter is non-null only on debug builds (see loadAll). When it rejects the item, no
            // loader is built and handled marks the result so loadAll can show its toast.
            result.handled = true;
            result.failReason = StringDecoder.decode("");
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387276L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        }

        // 检查 ecpm
        Double ecpm = platformItem.getThirdEcpm();
        // When the handler carries a bid price and that price is at least the item's third-party
        // ecpm, the item is rejected before any loader is built. For example, a bid price of 12.0
        // with an ecpm of 10.0 is rejected, while an ecpm of 15.0 continues. A null on either side
        // skips this check, and handled stays false.
        if (adHandler.hasBidPrice()) {
            if (adHandler.getBidPrice() != null && ecpm != null && adHandler.getBidPrice() >= ecpm) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode("")).append(platformItem.getAdId()).append(StringDecoder.decode("")); 
                sb.append(ecpm).append(StringDecoder.decode("")).append(adHandler.getBidPrice()).append(StringDecoder.decode("")); 
                result.failReason = sb.toString();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722851387276L) {
                    System.out.println(endTime - startTime + "");
                }
                return result;
            }
        }
        
        // 加载单个广告
        AdLoader loader = loadSingle(
            slotId,
            context, 
            platformItem, 
            callback, 
            container, 
            request, 
            timestamp, 
            tag, 
            adHandler, 
            expireTime
        );
        // loadSingle returns null in two cases: no source is registered for the platform, or only
        // a fallback loader could be made. Both give the same reason text with the platform name
        // appended.
        if (loader == null) {
            result.failReason = StringDecoder.decode("") + platformItem.getAdPlatform(); 
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387276L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        }
        // Attached to every loader that will be returned; the bid path in loadAll does the same
        // before filtering.
        loader.setPositionConfig(positionConfig);
        
        // 处理广告缓存
        if (preload) {
            // In preload mode a loader whose cache is not valid is switched to non-async, reported
            // with status 508 on its stats bean and dropped.
            if (!loader.isCacheValid()) {
                loader.setAsync(false);
                ReportJsonBuilder.reportStatus(loader.getStatisticsAdBean(), 508, StringDecoder.decode("")); 
                result.failReason = StringDecoder.decode("") + platformItem.getAdPlatform();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722851387276L) {
                    System.out.println(endTime - startTime + "");
                }
                return result;
            }
        }
        
        // 过滤广告
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        platformItem.getAdId();

        // The three item filters run in order, and each reports its own event code (1, 2 or 3) on
        // the loader's stats bean before rejecting, so the reported code shows which filter fired.
        AdItemFilter adFilter = new AdItemFilter();
        if (adFilter.isPlatformFiltered(platformItem)) {
            ReportJsonBuilder.reportEventWithCode(loader.getStatisticsAdBean(), 1);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            result.failReason = StringDecoder.decode("");
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387276L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        }
        
        if (adFilter.isBlockedPlatform(platformItem)) {
            ReportJsonBuilder.reportEventWithCode(loader.getStatisticsAdBean(), 2);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            result.failReason = StringDecoder.decode("");
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387276L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        }
        
        if (adFilter.isExcluded(platformItem)) {
            ReportJsonBuilder.reportEventWithCode(loader.getStatisticsAdBean(), 3);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            result.failReason = StringDecoder.decode("");
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387276L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        }
        
        // 处理广告显示次数限制逻辑
        loader.setCheckShowCount(false);
        StringDecoder.decode("");
        StringDecoder.decode("");
        
        String recordKey = platformItem.getRecordShowCountKey();
        if (recordKey == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            String recordKeyText = StringDecoder.decode("") + recordKey;
            
            // 从positionConfig获取ecpm限制
            int limitEcpm = positionConfig.getEcpmLimit();
            StringDecoder.decode("");
            String limitEcpmText = StringDecoder.decode("") + limitEcpm;
            
            // A limit of Integer.MAX_VALUE skips the show-count cap entirely, so the loader keeps
            // checkShowCount false.
            if (limitEcpm == Integer.MAX_VALUE) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String ecpmText = StringDecoder.decode("") + ecpm;
                
                if (ecpm != null) {
                    // For example, with limit 50, ecpm 60.0, max show count 3 and a recorded count
                    // of 3, the check 3 >= 3 reports event 4 and rejects. A recorded count of 2
                    // passes with checkShowCount true. An ecpm of 40.0 never reaches the cap.
                    if (ecpm >= limitEcpm) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        int maxShowCount = platformItem.getMaxShowCount();
                        StringDecoder.decode("");
                        String maxShowCountText = StringDecoder.decode("") + maxShowCount;
                        // The shown count comes from the shared AdStatsCache under the item's
                        // record key, so every item with the same key shares one counter.
                        int currentCount = AdStatsCache.obtainInstance().getStringCount(recordKey);
                        StringDecoder.decode("");
                        String currentCountText = StringDecoder.decode("") + currentCount;
                        // Set before the cap comparison; if the cap then rejects the item, the
                        // loader is not returned anyway.
                        loader.setCheckShowCount(true);
                        if (currentCount >= maxShowCount) {
                            ReportJsonBuilder.reportEventWithCode(loader.getStatisticsAdBean(), 4);
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            result.failReason = StringDecoder.decode("");
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1722851387276L) {
                                System.out.println(endTime - startTime + "");
                            }
                            return result;
                        }
                        // 展示次数未达上限，允许显示
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }
        }
        
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        
        // Only loaders that pass every check get overTime on their stats bean and are placed in
        // result.loader.
        loader.getStatisticsAdBean().setOverTime(overTime);
        result.loader = loader;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387276L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * Looks up the source for the item's platform in AdSourceManager. With no source, it builds a
     * FallbackAdLoader only to report status 501 on its stats bean, then returns null. Otherwise
     * it creates the loader and applies request, timeout, handler, slot id and level before
     * start(), so the loader starts with them already set. A result that is a FallbackAdLoader has
     * already been started; it is reported with 502 and null is returned. A non-null return is
     * therefore a started loader from LoaderFactory or AdSourceFactory.
     */
    public static AdLoader loadSingle(
            String slotId,
            Context context, 
            PositionConfigBean.PositionConfigItem platformItem, 
            AdCallback3 callback, 
            AdCallback container, 
            XYAdRequest request, 
            long timestamp, 
            String tag, 
            XYAdHandler params, 
            int expireTime) {
        long startTime = System.currentTimeMillis();
        String adPlatform = platformItem.getAdPlatform();
        // The AdSourceManager instance is obtained with the host config from AppBootstrap.
        AdSlot3 source = AdSourceManager.getInstance(AppBootstrap.getHostConfig()).getSource(adPlatform);
        if (source == null) {
            String message = StringDecoder.decode("") + adPlatform;
            FallbackAdLoader fallbackLoader = new FallbackAdLoader(context, new FallbackAdSource(adPlatform), platformItem, callback, container, tag);
            
            ReportJsonBuilder.reportStatus(fallbackLoader.getStatisticsAdBean(), 501, StringDecoder.decode("")); 
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387276L) {
                System.out.println(endTime - startTime + "");
            }
            return null;
        }
        AdLoader loader = createLoader(context, source, platformItem, callback, container, tag);
        loader.setRequest(request);
        loader.setTimeoutMillis(timestamp);
        loader.attachHandler(params, tag);
        loader.setSlotId(slotId);
        loader.setLevel(expireTime);
        // The stats bean's session id is the slot id, not LoadParams.sessionId, which loadAll uses
        // only for handler and group parameters.
        loader.getStatisticsAdBean().setSessionId(slotId);
        loader.start();
        if (loader instanceof FallbackAdLoader) {
            ReportJsonBuilder.reportStatus(loader.getStatisticsAdBean(), 502, StringDecoder.decode("")); 
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387276L) {
                System.out.println(endTime - startTime + "");
            }
            return null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387276L) {
            System.out.println(endTime - startTime + "");
        }
        return loader;
    }

    /**
     * 根据广告位配置加载全部广告源，返回加载组链的入口
     */
    public static AdLoaderChain loadAll(LoadParams params) {
        long startTime = System.currentTimeMillis();
        String slotId = params.scene;
        boolean preload = params.sequential;
        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        XYAdHandler adHandler = params.adHandler;
        String tag = adHandler.getPositionKey();
        String sessionId = params.sessionId;
        AdCallback3 callback = adHandler.getCallback();
        AdCallback container = adHandler.getContainer();
        XYAdRequest request = params.adRequest;
        long timestamp = params.timeoutMillis;
        // These three flags from the position config pick the mode. Auto strategy outranks bidding
        // both in createStrategy and in the group type chosen below.
        int autoStrategyType = positionConfig.getAutoStrategyType();
        boolean autoStrategy = positionConfig.isAutoStrategy();
        boolean bidStrategy = positionConfig.isBidStrategy();
        // 只有竞价配置非空且不是缓存配置时才走竞价
        boolean useBid;
        // For example, bidStrategy true with two bid configs from a fresh config gives useBid
        // true. The same config restored from cache gives useBid false, and the position falls
        // back to the plain waterfall.
        if (bidStrategy && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0 && !positionConfig.isConfigFromCache()) {
            useBid = true;
        } else {
            useBid = false;
        }
        // Runs only on debug builds when bidding was configured but turned off; it builds messages
        // and leaves useBid unchanged.
        if (DebugFlags.isEnabled() && bidStrategy && !useBid) {
            if (positionConfig.isConfigFromCache()) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + tag + StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + tag + StringDecoder.decode("");
            }
        }
        String autoStrategyId = positionConfig.getAutoStrategyId();
        // In plain mode the recorder receives every loader that loadAd accepts, and it is
        // committed with the handler at the end unless auto strategy is on.
        AdLoaderRecorder recorder = new AdLoaderRecorder(tag);
        int adPositionType = positionConfig.getAdPositionType();
        // Cache timing is looked up by ad position type. expireTime becomes each loader's level,
        // and overTime becomes the timeout of every handler and group built here.
        AdConfig.CacheTimeConfig cacheConfig = AdConfigManager2.getInstance().getAdItem(adPositionType);
        int expireTime = cacheConfig.expireTime;
        int overTime = cacheConfig.overTime;
        // A null bid list is replaced with an empty one, so the bid loop simply does not run.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfig.getBidConfigs() != null ? positionConfig.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        // In bidding mode the ordinary configs are replaced by one blank item. The second loop
        // then runs once and builds exactly one group with priority 1 and no loader of its own.
        if (useBid) {
            adConfig = new ArrayList<>();
            adConfig.add(new PositionConfigBean.PositionConfigItem());
        }
        AdPlatformFilter filter;
        // The platform filter exists only on debug builds; in release builds both loops skip that
        // step.
        if (AppBootstrap.isDebugBuild()) {
            filter = new AdPlatformFilter();
        } else {
            filter = null;
        }
        // One RequestConfig is shared by every AdSlot4 built below, so the handlers and groups see
        // the same request and timeout.
        AdSlot4.RequestConfig requestInfo = new AdSlot4.RequestConfig();
        requestInfo.setRequest(request);
        requestInfo.setTimestamp(timestamp);
        // Both handlers are created lazily, one for preload and one for normal loading. preload is
        // fixed for the whole call, so at most one of them is ever built, and that is the one
        // chosen at the end.
        AdWaterfallHandler bidManager = null;
        AdWaterfallHandler preloadBidManager = null;
        boolean filtered = false;

        // 遍历竞价配置
        for (PositionConfigBean.PositionConfigItem item : bidConfigs) {
            // A filtered bid item gets no loader, but it sets the flag that shows the toast.
            if (filter != null && filter.filter(item)) {
                filtered = true;
                continue;
            }
            // Items whose platform has no source, or only a fallback loader, come back null and
            // are skipped.
            AdLoader loader = loadSingle(slotId, context, item, callback, container, request, timestamp, tag, adHandler, expireTime);
            if (loader == null) {
                String adPlatform = item.getAdPlatform();
                String failMessage = StringDecoder.decode("") + adPlatform;
                String platformMessage = adPlatform + StringDecoder.decode("");
            } else {
                loader.setPositionConfig(positionConfig);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                item.getAdId();
                // Uses the same three filters as loadAd, reporting codes 1 to 3, but a rejected
                // bid loader is just not added. The bid-price and show-count checks are not
                // applied in this loop.
                AdItemFilter adFilter = new AdItemFilter();
                if (adFilter.isPlatformFiltered(item)) {
                    ReportJsonBuilder.reportEventWithCode(loader.getStatisticsAdBean(), 1);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else if (adFilter.isBlockedPlatform(item)) {
                    ReportJsonBuilder.reportEventWithCode(loader.getStatisticsAdBean(), 2);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else if (adFilter.isExcluded(item)) {
                    ReportJsonBuilder.reportEventWithCode(loader.getStatisticsAdBean(), 3);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Only loaders that report isBiddingAd join a waterfall handler; the others
                    // are left out.
                    if (loader.isBiddingAd()) {
                        AdSlot4 groupParams = new AdSlot4();
                        groupParams.setHandler(adHandler);
                        // The handler's parameters use error code 0, whereas each group below sets
                        // the error code to its own priority.
                        groupParams.setErrorCode(0);
                        groupParams.setMessage(tag);
                        groupParams.setSessionId(sessionId);
                        groupParams.setCallback(callback);
                        groupParams.setContext(context);
                        groupParams.setAdInfo(container);
                        groupParams.setLabel(positionConfig.getStgId());
                        groupParams.setPriority(adPositionType);
                        groupParams.setSlotId(slotId);
                        groupParams.setConfig(requestInfo);
                        groupParams.setAutoStrategy(autoStrategy);
                        groupParams.setAutoStrategyType(autoStrategyType);
                        groupParams.setAutoStrategyId(autoStrategyId);
                        groupParams.setBidStrategy(bidStrategy);
                        // In preload mode a loader with an invalid cache is reported with 508, as
                        // in loadAd, and is not appended.
                        if (preload) {
                            if (!loader.isCacheValid()) {
                                loader.setAsync(false);
                                ReportJsonBuilder.reportStatus(loader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
                                String failMessage = StringDecoder.decode("") + item.getAdPlatform();
                            } else {
                                // Built on the first qualifying loader from that iteration's
                                // parameters, with overTime as its timeout and a scheduler from
                                // createStrategy; later loaders are only appended.
                                if (preloadBidManager == null) {
                                    preloadBidManager = new AdWaterfallHandler(groupParams);
                                    preloadBidManager.setTimestamp(overTime);
                                    preloadBidManager.setScheduler(createStrategy(preloadBidManager, autoStrategy, useBid));
                                }
                                preloadBidManager.append2(loader);
                                // Reading the timeout back from the handler keeps the stats bean's
                                // overtime equal to the handler's own timeout.
                                loader.getStatisticsAdBean().setOverTime(preloadBidManager.getTimestamp());
                            }
                        } else {
                            if (bidManager == null) {
                                bidManager = new AdWaterfallHandler(groupParams);
                                bidManager.setTimestamp(overTime);
                                bidManager.setScheduler(createStrategy(bidManager, autoStrategy, useBid));
                            }
                            bidManager.append2(loader);
                            loader.getStatisticsAdBean().setOverTime(bidManager.getTimestamp());
                        }
                    }
                }
            }
        }

        // 按优先级把广告源串成加载组链
        int lastPriority = -1;
        // lastPriority starts at -1, so the first item opens a new group unless its priority is
        // also -1. The two references track the head of the chain and the group most recently
        // used.
        AdLoaderChain firstGroup = null;
        AdLoaderChain lastGroup = null;
        for (PositionConfigBean.PositionConfigItem item : adConfig) {
            // In auto-strategy or bidding mode no loader is built or appended for the item here,
            // so the groups are created empty.
            boolean groupByStrategy = autoStrategy || useBid;
            AdLoader loader;
            if (!groupByStrategy) {
                // In plain mode a rejected item is skipped before it touches lastPriority, so it
                // never splits or opens a group.
                LoadResult result = loadAd(params, item, cacheConfig, filter);
                filtered |= result.handled;
                loader = result.loader;
                if (loader == null) {
                    TextUtils.isEmpty(result.failReason);
                    continue;
                }
                recorder.record(loader);
            } else {
                loader = null;
            }
            int priority = item.getPriorityS();
            if (groupByStrategy) {
                // Forcing priority 1 puts all items in one group in strategy modes. For example,
                // three configs under auto strategy open one group on the first item, and the next
                // two reuse it.
                priority = 1;
            }
            AdLoaderChain group;
            // Only consecutive equal priorities share a group, and config order is kept, not
            // sorted. For example, priorities 1, 1, 2, 1 give three groups: [1, 1], [2] and [1].
            if (lastPriority != priority) {
                AdSlot4 groupParams = new AdSlot4();
                groupParams.setHandler(adHandler);
                groupParams.setErrorCode(priority);
                groupParams.setMessage(tag);
                groupParams.setSessionId(sessionId);
                groupParams.setCallback(callback);
                groupParams.setContext(context);
                groupParams.setAdInfo(container);
                groupParams.setLabel(positionConfig.getStgId());
                groupParams.setSlotId(slotId);
                groupParams.setConfig(requestInfo);
                groupParams.setPriority(adPositionType);
                groupParams.setAutoStrategy(autoStrategy);
                groupParams.setAutoStrategyType(autoStrategyType);
                groupParams.setAutoStrategyId(autoStrategyId);
                groupParams.setBidStrategy(bidStrategy);
                // Auto strategy outranks bidding in the choice of group type. In plain mode both
                // the preload and normal branches create a NormalAdGroup.
                if (autoStrategy) {
                    if (preload) {
                        group = new PreloadAutoStrategyGroup(groupParams, positionConfig);
                    } else {
                        group = new AutoStrategyGroup(groupParams, positionConfig);
                    }
                } else if (useBid) {
                    if (preload) {
                        group = new PreloadBidGroup(groupParams, positionConfig);
                    } else {
                        group = new BidGroup(groupParams, positionConfig);
                    }
                } else if (preload) {
                    group = new NormalAdGroup(groupParams);
                } else {
                    group = new NormalAdGroup(groupParams);
                }
                BaseAdManager manager;
                if (preload) {
                    manager = preloadBidManager;
                } else {
                    manager = bidManager;
                }
                // The bid loop has already finished, so the handler is final here. Each new group
                // observes it when one exists.
                if (manager != null) {
                    group.addObserver(manager);
                }
                group.setTimestamp(overTime);
                // setParent on the previous group points it at the new one, building a one-way
                // chain that starts at firstGroup.
                if (firstGroup == null) {
                    firstGroup = group;
                } else {
                    lastGroup.setParent(group);
                }
                lastPriority = priority;
            } else {
                // Same priority as the last opened group, so the item joins it.
                group = lastGroup;
            }
            if (!groupByStrategy && loader != null) {
                group.append2(loader);
            }
            lastGroup = group;
        }
        // The toast is shown at most once per call, if any item in either loop was filtered.
        if (filtered) {
            Toast.makeText(AppBootstrap.getApplication(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
        BaseAdManager manager;
        if (preload) {
            manager = preloadBidManager;
        } else {
            manager = bidManager;
        }
        // The recorder is committed for bidding and plain modes, even when no handler was built
        // and manager is null.
        if (!autoStrategy) {
            recorder.commit(manager, tag);
        }
        // When a handler exists it becomes the entry point, and the first group, if any, is set as
        // its listener. Otherwise the first group is returned, which is null when no item produced
        // a group, for example when every plain item was rejected.
        if (manager != null) {
            if (firstGroup != null) {
                manager.setAdListener(firstGroup);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387276L) {
                System.out.println(endTime - startTime + "");
            }
            return manager;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387276L) {
            System.out.println(endTime - startTime + "");
        }
        return firstGroup;
    }

    
    /**
     * 广告加载结果
     */
    public static final class LoadResult {
        /** 广告加载器（加载成功时有值） */
        public AdLoader loader;
        /** 失败原因 */
        public String failReason;
        /** 是否被拦截处理 */
        public boolean handled;
    }

    /**
     * 广告配置过滤器，目前各项检查都返回 false
     */
    public static final class AdItemFilter {

        /**
         * 判断广告配置项是否应该被排除（不加载）
         */
        public boolean isExcluded(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387276L) {
                System.out.println(endTime - startTime + "");
            }
            return false;
        }

        /**
         * 判断广告平台是否应该过滤
         */
        public boolean isPlatformFiltered(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            // equals is called on the platform, so the item must have a non-null platform here.
            String adPlatform = item.getAdPlatform();
            if (adPlatform.equals(StringDecoder.decode(""))) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722851387276L) {
                    System.out.println(endTime - startTime + "");
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387276L) {
                System.out.println(endTime - startTime + "");
            }
            return false;
        }

        /**
         * 判断是否为被拦截的平台（应该过滤）
         */
        public boolean isBlockedPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            // As above, the platform must be non-null before equals is called on it.
            String adPlatform = item.getAdPlatform();
            item.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(""))) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722851387276L) {
                    System.out.println(endTime - startTime + "");
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387276L) {
                System.out.println(endTime - startTime + "");
            }
            return false;
        }
    }

    /**
     * 加载参数数据类
     * <p>
     * 封装 loadAll 方法的所有参数
     * </p>
     */
    public static final class LoadParams {
        /**
         * Used as the loader slot id and as the stats bean's session id.
         */
        public String scene;
        /**
         * Selects preload mode: cache-validity checks, the preload handler, and preload group
         * types.
         */
        public boolean sequential;
        public Context context;
        /**
         * Given to each loader's setTimeoutMillis and to the shared RequestConfig.
         */
        public long timeoutMillis;
        /**
         * Supplies the position key used as tag, the callback, the container, and the bid price
         * checked in loadAd.
         */
        public XYAdHandler adHandler;
        /**
         * Read only by loadAll for handler and group parameters; loadAd does not use it.
         */
        public String sessionId;
        /**
         * Supplies the strategy flags, bid and ad config lists, ecpm limit and position type for
         * the whole load.
         */
        public PositionConfigBean positionConfig;
        public XYAdRequest adRequest;
    }

}
