/*
 * Runs one ad slot's configuration request and routes its outcome back into the shared slot
 * context. fetchAds runs once per instance: it gathers the best price per source from the slot's
 * loader chain, reports the top price, posts a five-second timeout and asks PositionConfigManager
 * for the config, with this object as the listener. onSuccess and onFail cancel the timeout, and
 * results after a timeout are dropped. A usable config is handed to a BiddingAdapter listener and
 * sets adLoaded. append2Flush then either starts the listener, or marks the slot ready and
 * schedules the next selection through the slotContext flags.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * timedOut and adLoaded are volatile so that writes from the timeout task or the result callbacks
 * are seen by whichever thread reads them next.
 */
public class AdLoadScheduler implements AdLoadCallback2, AdBidListener {
	/**
	 * slotContext 槽位上下文
	 */
	public final BaseAdManager slotContext;
    /**
     * 缓存的请求key
     */
    public String cacheKey;
    /**
     * 超时任务
     */
    public final Runnable timeoutTask;
    /**
     * 广告位id
     */
    public final String positionId;
    /**
     * 配置文件处理器
     */
    public final XYAdHandler handler;
    /**
     * 是否请求中
     */
    public final AtomicBoolean requesting;
    /**
     * 请求配置文件是否超时
     */
    public volatile boolean timedOut = false;
    /**
     * 是否成功请求到配置文件
     */
    public volatile boolean adLoaded = false;
    /**
     * 开始请求时间
     */
    public long startTime;

	public AdLoadScheduler(BaseAdManager slotContext) {
		this.slotContext = slotContext;
        positionId = slotContext.positionId;
        handler = slotContext.handler;
        // Starting at false lets the first fetchAds call pass its compareAndSet guard.
        requesting = new AtomicBoolean(false);
        timedOut = false;
        // The Runnable is built once so that the same instance can be posted and later matched by
        // removeCallbacks; a fresh lambda on each call would never be removed.
        timeoutTask = this::onTimeout;
	}

	@Override
	public boolean isRunning() {
        // Every method here measures its own wall-clock time and prints the elapsed milliseconds
        // only when they exceed the fixed threshold.
        long t0 = System.currentTimeMillis();
        cacheKey = slotContext.sortKey;
        // 没有监听器时直接标记就绪
        if (slotContext.adListener == null) {
            markReady();
        }
        String msg = cacheKey + StringDecoder.lookup("");
        // 检查 AdLoader 列表是否为空
        if (slotContext.isEmpty()) {
            String requestDetail = cacheKey + StringDecoder.lookup("");
            markReady();
            append2Flush();
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1722851387282L) {
                System.out.println(t1 - t0 + "");
            }
            return false;
        } else {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1722851387282L) {
                System.out.println(t1 - t0 + "");
            }
            return true;
        }
	}

	/**
	 * Recomputes whether the slot holds a usable loader. If none is found, the loaders are
	 * cleared, and a new selection is scheduled either way.
	 */
	@Override
	public void hasPending() {
        long t0 = System.currentTimeMillis();
        //更新当前加载器
        AdLoader loader = slotContext.findBestLoader();
        slotContext.loaded = (null != loader);
        //检查当前加载状态
        if (!slotContext.loaded) {
            slotContext.clearLoaders(true);
        }
        // 触发下一次广告加载选择
        slotContext.scheduleSelect();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1722851387282L) {
            System.out.println(t1 - t0 + "");
        }
	}




	/**
	 * The task returned here sets running on the slot and then calls fetchAds, so it shares the
	 * single-request guard with cancel.
	 */
	@Override
	public Runnable getTask() {
        long t0 = System.currentTimeMillis();
        Runnable task = this::runLoad;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1722851387282L) {
            System.out.println(t1 - t0 + "");
        }
        return task;
	}

	/**
	 * isTimedOut returns adLoaded, so the listener is started only after onSuccess accepted a
	 * config. Every other case, including a timeout or failure, resets loaded and hands control
	 * back to the slot's scheduler.
	 */
	@Override
	public void append2Flush() {
        long t0 = System.currentTimeMillis();
        // 检查是否有有效的监听器且已获取到配置
        if (slotContext.adListener != null && isTimedOut()) {
            String adDetail = cacheKey + StringDecoder.lookup("");
            slotContext.adListener.onStart();
        } else {
            if (!isTimedOut()) {
                String adDetail = cacheKey + StringDecoder.lookup("");

            } else {
                String adDetail = cacheKey + StringDecoder.lookup("");

            }
            slotContext.loaded = false;
            markReady();
            // 检查预取开关
            if (slotContext.prefetch) {
                slotContext.scheduleSelect();
            } else {
                slotContext.scheduleNext();
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1722851387282L) {
            System.out.println(t1 - t0 + "");
        }
	}

	/**
	 * The stopped flag makes this start the request at most once; later calls only measure their
	 * time.
	 */
	@Override
	public void cancel() {
        long t0 = System.currentTimeMillis();
        // 只启动一次
        if (!slotContext.stopped) {
            slotContext.stopped = true;
            // 记录日志信息
            String adDetail = cacheKey + StringDecoder.lookup("");
            fetchAds();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1722851387282L) {
            System.out.println(t1 - t0 + "");
        }
	}

    /**
     * 请求广告
     */
    public void fetchAds() {
        long t0 = System.currentTimeMillis();
        // Only the first caller flips requesting to true. Nothing in this class sets it back, so
        // every later call returns here without a new request.
        if (!requesting.compareAndSet(false, true)) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1722851387282L) {
                System.out.println(t1 - t0 + "");
            }
            return;
        }
        // 通过filterSources方法筛选出来源价格配置
        Map<String, Double> filteredSources = filterSources(collectPrices());
        new XYAdHandler.PriceReporter(slotContext.handler).start();
        // 请求超时保护
        slotContext.loadHandler.postDelayed(timeoutTask, 5000L);
        reportResult(filteredSources, this);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1722851387282L) {
            System.out.println(t1 - t0 + "");
        }
    }



    /**
     * 加载任务
     */
    private void runLoad() {
        long t0 = System.currentTimeMillis();
        // 设置加载状态
        slotContext.running = true;
        // 日志信息
        String threadInfo = cacheKey + StringDecoder.lookup("");
        fetchAds();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1722851387282L) {
            System.out.println(t1 - t0 + "");
        }
    }

    /**
     * 请求超时
     */
    private void onTimeout() {
        // onFail runs while timedOut is still false, so the timeout is reported and flushed like
        // any failure. Setting the flag afterwards makes any late onSuccess or onFail return
        // without effect.
        long t0 = System.currentTimeMillis();
        onFail(500, StringDecoder.lookup(""));
        timedOut = true;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1722851387282L) {
            System.out.println(t1 - t0 + "");
        }
    }

    /**
     * 请求广告配置文件失败
     */
    @Override
    public void onFail(int code, String msg) {
        long t0 = System.currentTimeMillis();
        String logMessage = cacheKey + StringDecoder.lookup("") + code + StringDecoder.lookup("") + msg;
        // Cancels the pending timeout; when this call comes from onTimeout itself, the task has
        // already run and the removal does nothing.
        slotContext.loadHandler.removeCallbacks(timeoutTask);
        // After a timeout, or when the handler is null or destroyed, the failure is neither
        // reported nor flushed.
        if (!timedOut) {
            XYAdHandler configHandler = handler;
            if (configHandler != null && !configHandler.isDestroyed()) {
                long adWrapperPrepTime1 = SystemClock.uptimeMillis();
                AdPositionConfig adWrapper = new AdPositionConfig();
                // startTime and lastUpdate are both uptime milliseconds, so their difference is
                // the time from request to failure.
                adWrapper.setSortOrder(configHandler.hashCode());
                adWrapper.setKeyIota(slotContext.slotId);
                adWrapper.setPositionId(configHandler.getPositionId());
                adWrapper.setTimestamp(startTime);
                adWrapper.setLastUpdate(adWrapperPrepTime1);
                adWrapper.setExtra(StringDecoder.lookup(""));
                adWrapper.setLevel2(code);
                adWrapper.setSubject(msg);
                adWrapper.setHint(StringDecoder.lookup(""));
                adWrapper.setSessionId(configHandler.getSessionId());
                adWrapper.setIndex(4);
                ReportJsonBuilder.reportDetail(adWrapper);
                append2Flush();
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1722851387282L) {
                    System.out.println(t1 - t0 + "");
                }
                return;
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1722851387282L) {
            System.out.println(t1 - t0 + "");
        }
    }

    /**
     * 请求广告配置文件成功
     */
    @Override
    public void onSuccess(PositionConfigBean dpConfig) {
        long t0 = System.currentTimeMillis();
        String logMessage = cacheKey + StringDecoder.lookup("");
        slotContext.loadHandler.removeCallbacks(timeoutTask);
        // A success arriving after the timeout is discarded and adLoaded stays false.
        if (timedOut) {
            String timeoutMessage = cacheKey + StringDecoder.lookup("");
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1722851387282L) {
                System.out.println(t1 - t0 + "");
            }
            return;
        }
        // 检查配置是否存在且有效
        if (dpConfig != null && dpConfig.getAdConfig() != null && dpConfig.getAdConfig().size() != 0) {
            // 检查配置监听器是否为 BiddingAdapter 类型
            if (slotContext.adListener instanceof BiddingAdapter) {
                String successMessage = cacheKey + StringDecoder.lookup("");
                adLoaded = true;
                // startTime comes from reportResult; for example, a request at uptime 10,000 ms
                // answered at 10,350 ms gives an elapsed time of 350.
                long request2ReceiveDuration = SystemClock.uptimeMillis() - startTime;
                ((BiddingAdapter) slotContext.adListener).setElapsed(request2ReceiveDuration);
                ((BiddingAdapter) slotContext.adListener).setConfig(dpConfig);
                // adLoaded is now true and the listener is known to be non-null, so append2Flush
                // calls onStart.
                append2Flush();
            } else {
                String unsupportedListenerType = cacheKey + StringDecoder.lookup("");
                // 调用 requestAd 方法
                onFail(-500, StringDecoder.lookup(""));
            }
        } else {
            String invalidConfig = cacheKey + StringDecoder.lookup("");
            // 调用 requestAd 方法
            onFail(-500, StringDecoder.lookup(""));
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1722851387282L) {
            System.out.println(t1 - t0 + "");
        }
    }

    /**
     * 获取槽位广告价格,并上报最高的一个
     */
    public final Map<String, Double> collectPrices() {
        long t0 = System.currentTimeMillis();
        Map<String, Double> bidPrices = new HashMap<>();
        double topPrice = 0.0;
        String topSource = StringDecoder.lookup("");

        // Walks the loader linked list from head through getNext until it reaches null.
        for (AdLoader loader = slotContext.head; loader != null; loader = loader.getNext()) {
            // Only loaders that are loaded or cached contribute a price.
            if ((!loader.isLoaded() && !loader.isCached())) {
                continue;
            }

            String source = loader.getSource().getSourceType();
            // Loaders that neither bid nor hold a bid result are recorded at -1, so each such
            // source still appears in the map.
            double price = -1;

            if (loader.isBidding() || loader.hasBidResult()) {
                price = loader.getEcpm();
            }

            // Each source keeps its highest price; two A loaders at 3.5 and -1 leave A mapped to
            // 3.5, whichever comes first.
            if (!bidPrices.containsKey(source)) {
                bidPrices.put(source, price);
            } else {
                Double existingPrice = bidPrices.get(source);
                if (existingPrice == null) {
                    existingPrice = -1.0;
                }
                if (price > existingPrice) {
                    bidPrices.put(source, price);
                }
            }

            // topPrice starts at 0.0, so only positive prices win. With loaders A at 2.0 and B at
            // 5.0, B and 5.0 are reported; with no positive price, 0.0 is reported with the
            // default source string.
            if (price > topPrice) {
                topPrice = price;
                topSource = source;
            }
        }
        reportPrice(topPrice, topSource,slotContext.slotId);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1722851387282L) {
            System.out.println(t1 - t0 + "");
        }
        return bidPrices;
    }

    /**
     * 上传广告价格
     */
    public final void reportPrice(double price, String sourceType, String slotId) {
        long t0 = System.currentTimeMillis();
        // A new PriceReporter is built over the handler on every call.
        new XYAdHandler.PriceReporter(handler).report(price, sourceType, slotId);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1722851387282L) {
            System.out.println(t1 - t0 + "");
        }
    }

    /**
     * 请求配置文件
     */
    public void reportResult(Map<String, Double> adSourceCpms, AdBidListener cacheCallback) {
        long t0 = System.currentTimeMillis();
        // toJson returns an empty string unless DebugFlags is enabled and the map is non-null.
        if (AppBootstrap.isDebugBuild()) {
            String adFetchMessage = cacheKey + StringDecoder.lookup("") + toJson(adSourceCpms);
        }
        // The request asks for a count of 1 and takes its timeout from the slot's capacity. This
        // scheduler is passed as the listener, so the result comes back to onSuccess or onFail.
        AdRequestBuilder requestParams = AdRequestBuilder.builder()
                .timeout(slotContext.capacity)
                .adLoaded(slotContext.loaded)
                .slotId(slotContext.slotId)
                .prefetch(slotContext.prefetch)
                .retry(slotContext.handler.getRetry())
                .limit(slotContext.handler.getLimit())
                .count(1)
                .prices(adSourceCpms)
                .listener(cacheCallback)
                .build();
        // Set just before loadConfig so that onSuccess and onFail measure from the moment of the
        // request.
        startTime = SystemClock.uptimeMillis();
        PositionConfigManager.getInstance(slotContext.context)
                .loadConfig(requestParams);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1722851387282L) {
            System.out.println(t1 - t0 + "");
        }
    }

    /**
     * 过滤指定来源
     */
    public final Map<String, Double> filterSources(Map<String, Double> adSourceCpms) {
        long t0 = System.currentTimeMillis();
        Map<String, Double> filteredSources = new HashMap<>();
        for (Map.Entry<String, Double> entry : adSourceCpms.entrySet()) {
            String sourceType = entry.getKey();
            // Every key other than the one excluded string is copied with its price unchanged.
            if (!sourceType.equals(StringDecoder.lookup(""))) {
                // 未指定排除的则加入筛选
                filteredSources.put(sourceType, entry.getValue());
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1722851387282L) {
            System.out.println(t1 - t0 + "");
        }
        return filteredSources;
    }

    /**
     * 将Map转成json字符串
     */
    public final String toJson(Map<?, ?> bidInfo) {
        long t0 = System.currentTimeMillis();
        // 转换 bidInfo 对象为 JSON 格式
        if (bidInfo != null && DebugFlags.isEnabled()) {
            String bidInfoStr = JSON.toJSONString(bidInfo);
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1722851387282L) {
                System.out.println(t1 - t0 + "");
            }
            return bidInfoStr;
        } else {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1722851387282L) {
                System.out.println(t1 - t0 + "");
            }
            return "";
        }
    }

    /**
     * 判断是否已成功请求到配置文件
     */
    public final boolean isTimedOut() {
        long t0 = System.currentTimeMillis();
        // adLoaded is true only after onSuccess has accepted a non-empty config for a
        // BiddingAdapter listener.
        boolean result = adLoaded;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1722851387282L) {
            System.out.println(t1 - t0 + "");
        }
        return result;
    }

    /**
     * 将列表标记为就绪状态
     */
    public final void markReady() {
        long t0 = System.currentTimeMillis();
        // Called from isRunning and append2Flush; it sets both slot flags without reading them
        // first, so repeated calls leave the same state.
        slotContext.noNext = true;
        slotContext.currentSet = true;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1722851387282L) {
            System.out.println(t1 - t0 + "");
        }
    }

}
