/*
 * Fetches ad position configuration, picks among a network response, a preset cached result and
 * locally stored fallbacks, and hands the result to the request's listener. loadConfig either
 * feeds a valid cached result straight into applyLoadedConfig or asks AdConfigApi for one; request
 * errors go to handleLoadError, which may substitute a stored config. Both paths end in
 * deliverConfig, which copies position-level fields onto every ad item through propagateToItems
 * before calling onSuccess. validateConfig decides whether a delivered config is saved with
 * savePositionConfig or only cached. Separate loaders fetch preload, high-eCPM pool and
 * product-to-position ID data, each parsing JSON with fastjson and reporting through a
 * BidCallback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PreLoadBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionConfigManager {
    public static final String logTag = StringDecoder.decode("");
    /**
     * Volatile so that a thread reading a non-null value in getInstance's unlocked check also sees
     * the fully constructed object.
     */
    public static volatile PositionConfigManager instance;
    /**
     * Holds the application context, not the caller's, because the singleton outlives any single
     * screen.
     */
    public final Context context;
    /**
     * Every network request in this class is issued through this one loader, built once in the
     * constructor.
     */
    public final AdConfigApi configLoader;

    public PositionConfigManager(Context context) {
        // getApplicationContext keeps a long-lived singleton from holding on to a short-lived
        // Activity context.
        this.context = context.getApplicationContext();
        this.configLoader = new AdConfigApi(this.context);
    }

    /**
     * Static bridge the anonymous listener in applyLoadedConfig uses to reach validateConfig; it
     * returns that result unchanged.
     */
    public static boolean shouldUseConfig(PositionConfigManager positionConfigManager, AdRequestBuilder request, PositionConfigBean positionConfigBean) {
        // Elapsed-time probe; the threshold is far beyond any real duration
        long startTime = System.currentTimeMillis();
        boolean result = positionConfigManager.validateConfig(request, positionConfigBean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387239L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Lazily creates the singleton with double-checked locking; the context is used only on the
     * first successful call and ignored afterwards.
     */
    public static PositionConfigManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (PositionConfigManager.class) {
                    // Rechecked under the lock so two threads that both passed the outer check do
                    // not each construct a manager.
                    if (instance == null) {
                        instance = new PositionConfigManager(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851387239L) {
                    System.out.println(elapsed + "");
                }
                // Construction failures are rethrown, leaving instance null so a later call tries
                // again.
                throw e;
            }
        }
        PositionConfigManager manager = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387239L) {
            System.out.println(elapsed + "");
        }
        return manager;
    }

    /**
     * Parses the high-eCPM response and normalizes its four pool lists through applyPoolDefaults.
     * onSuccess is called even when parsing yields null, so the callback must accept a null
     * config.
     */
    private void onHighEcpmConfigParsed(BidCallback<HighEcpmPositionConfigBean> listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (config != null) {
            this.applyPoolDefaults(config.poolConfigs);
            this.applyPoolDefaults(config.errorPoolConfigs);
            this.applyPoolDefaults(config.bottomAdPoolConfigs);
            this.applyPoolDefaults(config.errorBottomAdPoolConfigs);
        }

        listener.onSuccess(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387239L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Handles a config from the network or from loadConfig's preset cache path. If the config asks
     * for the previous strategy and one is stored for the position, the stored config is delivered
     * instead but keeps the fresh multi-bid list. The wrapping listener then persists whatever was
     * delivered before forwarding it to the request's own listener.
     */
    private void applyLoadedConfig(AdRequestBuilder request, PositionConfigBean networkConfig) {
        long startTime = System.currentTimeMillis();
        AdPositionCache.markPositionShown(request.getPositionId());
        // A type of zero or below is treated as unset and not recorded.
        if (networkConfig.getAdPositionType() > 0) {
            AdPositionTypeTracker.recordType(networkConfig.getAdPositionType());
        }

        // Marks the config as not coming from the error fallback; handleLoadError sets this flag
        // to true for its substitutes.
        networkConfig.setLocalCacheConfig(false);
        PositionConfigBean resultConfig = null;
        if (networkConfig.isUsePreStg()) {
            StringDecoder.decode("");
            String logMessage = StringDecoder.decode("") + request.getPositionId();

            PositionConfigBean localConfig = AdPositionCache.loadPositionConfig(request.getPositionId());
            if (localConfig != null) {
                if (DebugFlags.isEnabled()) {
                    StringDecoder.decode("");
                    String configMessage = StringDecoder.decode("") + JSON.toJSONString(localConfig);
                }

                localConfig.setUseLocalStgReason(StringDecoder.decode(""));
                // The helper bidding groups come from the newer config even though every other
                // field comes from storage.
                localConfig.setMultiBidPositionConfigList(networkConfig.getMultiBidPositionConfigList());
                resultConfig = localConfig;
            }
        }

        this.deliverConfig(request, new AdBidListener() {
            @Override
            public void onSuccess(PositionConfigBean config) {
                long callbackStart = System.currentTimeMillis();
                if (config != null) {
                    // A config that passes validateConfig replaces the position's stored config,
                    // which later feeds the previous-strategy path and the error fallback; any
                    // other config is only cached.
                    if (PositionConfigManager.shouldUseConfig(PositionConfigManager.this, request, config)) {
                        StringDecoder.decode("");
                        String logMessage = StringDecoder.decode("") + request.getPositionId()
                                + StringDecoder.decode("");
                        AdPositionCache.savePositionConfig(request.getPositionId(), config);
                    } else {
                        AdPositionCache.cachePositionConfig(request.getPositionId(), config);
                    }
                }

                // The request's listener may be null; the config is still saved or cached first.
                if (request.getListener() != null) {
                    request.getListener().onSuccess(config);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1722851387238L) {
                    System.out.println(callbackElapsed + "");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                long callbackStart = System.currentTimeMillis();
                if (request.getListener() != null) {
                    request.getListener().onFail(errorCode, errorMsg);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1722851387238L) {
                    System.out.println(callbackElapsed + "");
                }
            }
        }, resultConfig != null ? resultConfig : networkConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387239L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * A cached result is used only when it is marked valid and has a non-null config; it is then
     * flagged as preset and passed to applyLoadedConfig synchronously on the caller's thread.
     * Otherwise the loader performs the request, and its response or error arrives through the two
     * listeners built here.
     */
    public void loadConfig(AdRequestBuilder request) {
        long startTime = System.currentTimeMillis();
        Response.Listener<PositionConfigBean> networkListener = (networkConfig) -> {
            this.applyLoadedConfig(request, networkConfig);
        };
        Response.ErrorListener errorListener = (error) -> {
            this.handleLoadError(request, error);
        };
        StringDecoder.decode("");
        StringDecoder.decode("");

        CachedConfigResult cachedResult = ConfigRequestManager.getInstance().requestCached(request.getPositionId(), request.getSourceKey());
        PositionConfigBean config;
        if (cachedResult.valid && (config = cachedResult.getConfig()) != null) {
            StringDecoder.decode("");
            String logMessage = StringDecoder.decode("") + request.getPositionId() + StringDecoder.decode("");

            config.setUseLocalStgReason(StringDecoder.decode(""));
            // This flag makes validateConfig return false unless the config has a helper bidding
            // group, so a preset result is cached but not saved as the stored config.
            config.setUsePresetCache(true);
            networkListener.onResponse(config);
        } else {
            this.configLoader.requestPositionAd(request, networkListener, errorListener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387239L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Turns each pool config into a position-like config: the pool ID becomes both position IDs
     * and the pool name becomes the position name. Those fields are set before propagateToItems
     * because it copies them onto the items. Items get a null product ID and the pool ID as
     * position ID. A null list does nothing.
     */
    public final void applyPoolDefaults(List<? extends PositionConfigBean> configs) {
        long startTime = System.currentTimeMillis();
        if (configs != null) {
            for (PositionConfigBean config : configs) {
                config.setCpAdPosId(config.getAdPoolId());
                config.setVAdPosId(config.getAdPoolId());
                config.setAdPosName(config.getAdPoolName());
                this.propagateToItems(null, config.getAdPoolId(), config, config.getAdConfig());
                this.propagateToItems(null, config.getAdPoolId(), config, config.getBidConfigs());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387239L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Decides whether a delivered config may be saved as the position's stored config. Because &&
     * binds tighter than ||, a helper bidding group always passes; otherwise the config passes
     * only when it is not a previous-strategy config, not a preset cache and not a bid strategy
     * without helper IDs. Example: bid strategy, helper IDs empty, no helper group gives false;
     * same config with one helper ID gives true.
     */
    public final boolean validateConfig(AdRequestBuilder request, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // Null and empty helper ID lists are treated the same way.
        boolean algResultPresent = config.isBidStrategy() && (request.getHelperIds() == null || request.getHelperIds().size() == 0);
        boolean cachedRes = config.isUsePreStg();
        boolean presetCache = config.isUsePresetCache();
        boolean hasHelperBidGroup = config.hasHelperBiddingGroup();
        boolean validResult = hasHelperBidGroup || !cachedRes && !algResultPresent && !presetCache;
        if (DebugFlags.isEnabled() && !validResult) {
            if (cachedRes) {
                StringDecoder.decode("");
                String logMessage = StringDecoder.decode("") + request.getPositionId() + StringDecoder.decode("");
            } else if (algResultPresent) {
                StringDecoder.decode("");
                String logMessage = StringDecoder.decode("") + request.getPositionId() + StringDecoder.decode("");
            } else if (hasHelperBidGroup) {
                StringDecoder.decode("");
                String logMessage = StringDecoder.decode("") + request.getPositionId() + StringDecoder.decode("");
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387239L) {
            System.out.println(elapsed + "");
        }
        return validResult;
    }

    /**
     * Requests the preload config; a parse result of null reports onFail with a fixed message, and
     * a request error reports the error's message, which may itself be null.
     */
    public void loadPreLoadConfig(BidCallback<PreLoadBean> listener) {
        long startTime = System.currentTimeMillis();
        this.configLoader.requestAdConfigJson((response) -> {
            long callbackStart = System.currentTimeMillis();
            PreLoadBean preloadConfig = JSON.parseObject(response.toString(), PreLoadBean.class);
            if (preloadConfig != null) {
                listener.onSuccess(preloadConfig);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1722851387239L) {
                    System.out.println(callbackElapsed + "");
                }
                return;
            }
            listener.onFail(StringDecoder.decode(""));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1722851387239L) {
                System.out.println(callbackElapsed + "");
            }
        }, (error) -> {
            long callbackStart = System.currentTimeMillis();
            listener.onFail(error.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1722851387239L) {
                System.out.println(callbackElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387239L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Copies strategy, module, position, limit and flag fields from the given config onto each
     * item so every item carries its own context. The product and position IDs come from the
     * arguments rather than the config. Values are read at call time, so any change to the config,
     * such as the IP filled in by deliverConfig, must happen first. A null list returns at once.
     */
    public final void propagateToItems(String productId, String positionId, PositionConfigBean memberBean, ArrayList<PositionConfigBean.PositionConfigItem> items) {
        long startTime = System.currentTimeMillis();
        if (items == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387239L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(memberBean.getVAdPosId());
            item.setVadPosName(memberBean.getVadPosName());
            item.setAdProductID(productId);
            item.setAdPositionID(positionId);
            item.setStgId(memberBean.getStgId());
            item.setStgName(memberBean.getStgName());
            item.setCrowdId(memberBean.getCrowdId());
            item.setModuleId(memberBean.getModuleId());
            item.setModuleName(memberBean.getModuleName());
            item.setCpAdPosId(memberBean.getCpAdPosId());
            item.setAdPosName(memberBean.getAdPosName());
            item.setAdPositionType(memberBean.getAdPositionType());
            item.setAdPositionTypeName(memberBean.getAdPositionTypeName());
            // The item's maximum show count is taken from the config's show limit.
            item.setMaxShowCount(memberBean.getShowLimit());
            item.setEcpmLimit(memberBean.getEcpmLimit());
            item.setMuted(memberBean.getMuted());
            item.setAutoStrategyId(memberBean.getAutoStrategyId());
            item.setAutoStrategyType(memberBean.getAutoStrategyType());
            item.setIp(memberBean.getIp());
            item.setBidStrategyType(memberBean.getBidStrategyType());
            item.setUsePresetCache(memberBean.isUsePresetCache());
            item.setUseLocalStgReason(memberBean.getUseLocalStgReason());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387239L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reads an array under a fixed key from the response and maps it to product-to-position ID
     * beans. A missing array and a request error both report onFail(null), so the callback cannot
     * tell them apart.
     */
    public void loadProdPosAdIds(BidCallback<List<AdProdID2PosAdIDBean>> listener) {
        long startTime = System.currentTimeMillis();
        this.configLoader.requestPing((response) -> {
            long callbackStart = System.currentTimeMillis();
            JSONArray posAdIdArr = response.optJSONArray(StringDecoder.decode(""));
            if (posAdIdArr == null) {
                listener.onFail(null);
            } else {
                listener.onSuccess(JSON.parseArray(posAdIdArr.toString(), AdProdID2PosAdIDBean.class));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1722851387239L) {
                System.out.println(callbackElapsed + "");
            }
        }, (error) -> {
            long callbackStart = System.currentTimeMillis();
            listener.onFail(null);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1722851387239L) {
                System.out.println(callbackElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387239L) {
            System.out.println(elapsed + "");
        }
    }

    public void loadHighEcpmConfig(BidCallback<HighEcpmPositionConfigBean> listener) {
        long startTime = System.currentTimeMillis();
        // Successful responses go to onHighEcpmConfigParsed; errors report the error's message.
        this.configLoader.requestAdConfigSafe((response) -> this.onHighEcpmConfigParsed(listener, response), (error) -> {
            long callbackStart = System.currentTimeMillis();
            listener.onFail(error.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1722851387239L) {
                System.out.println(callbackElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387239L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Tries to replace a failed request with a saved config. No fallback is tried for a
     * NoConnectionError or when the request is local-only; otherwise the stored position config is
     * used first and ConfigRequestManager's cached config second. A found fallback is flagged as
     * local cache, given the error code and message as its reason, delivered directly to the
     * request's listener and then cached. Without a fallback the listener gets onFail with the
     * same code and message.
     */
    private void handleLoadError(AdRequestBuilder request, VolleyError error) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean fallbackConfig = null;
        if (!(error instanceof NoConnectionError)) {
            if (!request.isLocalOnly()) {
                fallbackConfig = AdPositionCache.loadPositionConfig(request.getPositionId());
                if (fallbackConfig == null) {
                    StringDecoder.decode("");
                    String logMessage = StringDecoder.decode("") + error.getClass().getSimpleName();

                    fallbackConfig = ConfigRequestManager.getInstance().getCachedConfig(request.getPositionId(), 0).getConfig();
                    if (fallbackConfig == null) {
                        StringDecoder.decode("");
                        String missingMessage = StringDecoder.decode("") + request.getPositionId()
                                + StringDecoder.decode("");
                    }
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            } else {
                StringDecoder.decode("");
                String logMessage = StringDecoder.decode("") + error;
            }
        }

        Pair<Integer, String> errorInfo = this.buildErrorInfo(error);
        if (fallbackConfig != null) {
            fallbackConfig.setLocalCacheConfig(true);
            // Example: a TimeoutError gives code 500, so the reason starts with 500 followed by
            // the separator and the timeout message.
            fallbackConfig.setUseLocalStgReason(errorInfo.first + StringDecoder.decode("") + errorInfo.second);
            // Delivered to the request's listener directly, so unlike the network path it is not
            // saved through savePositionConfig.
            this.deliverConfig(request, request.getListener(), fallbackConfig);
            AdPositionCache.cachePositionConfig(request.getPositionId(), fallbackConfig);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387239L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (request.getListener() != null) {
            request.getListener().onFail(errorInfo.first, errorInfo.second);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387239L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Maps a request error to a code and message. The message starts as the error's simple class
     * name, a separator and its message. A server error uses its own code and gains a prefix; a
     * ParseError keeps -500 and appends every stack frame; a timeout becomes 500 with a fixed
     * message; no connection keeps -500 with a fixed message; any other type becomes -1 with the
     * default message.
     */
    public final Pair<Integer, String> buildErrorInfo(VolleyError error) {
        long startTime = System.currentTimeMillis();
        String errorMsg = error.getClass().getSimpleName() + StringDecoder.decode("") + error.getMessage();
        int errorCode = -500;
        if (error instanceof StarbabaServerError) {
            errorCode = ((StarbabaServerError) error).getErrorCode();
            errorMsg = StringDecoder.decode("") + errorMsg;
        } else if (error instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            for (StackTraceElement stackTrace : error.getStackTrace()) {
                sb.append(StringDecoder.decode(""));
                sb.append(stackTrace.toString());
            }

            errorMsg = errorMsg + sb.toString();
        } else if (error instanceof TimeoutError) {
            errorCode = 500;
            errorMsg = StringDecoder.decode("");
        } else if (error instanceof NoConnectionError) {
            errorMsg = StringDecoder.decode("");
        } else {
            errorCode = -1;
        }

        Pair<Integer, String> errorInfo = new Pair<>(errorCode, errorMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387239L) {
            System.out.println(elapsed + "");
        }
        return errorInfo;
    }

    /**
     * Finalizes a config and reports it. A config with the alg strategy first triggers
     * refreshIfStale, even when there is no listener. A null or empty config reports onFail with
     * code -1. Otherwise the IP is filled in, item fields are propagated for the main config and
     * each helper bidding group, and onSuccess is called.
     */
    public final void deliverConfig(AdRequestBuilder request, AdBidListener listener, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        if (config != null && config.isAlgStrategy()) {
            AdConfigManager2.getInstance().refreshIfStale();
        }

        // Without a listener nothing is propagated or reported; only the refresh above has run.
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387239L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (config != null && !config.isEmpty()) {
            if (TextUtils.isEmpty(config.getIp())) {
                // An empty IP is replaced with the current config version before propagation, so
                // every item receives it.
                config.setIp(AdConfigManager2.getInstance().getConfigVersion());
            }

            this.propagateToItems(request.getProductId(), request.getPositionId(), config, config.getAdConfig());
            this.propagateToItems(request.getProductId(), request.getPositionId(), config, config.getBidConfigs());
            if (config.hasHelperBiddingGroup()) {
                // Helper group items take their own group's position ID and a null product ID, not
                // the request's.
                for (PositionConfigBean bidConf : config.getMultiBidPositionConfigList()) {
                    this.propagateToItems(null, bidConf.getAdPosId(), bidConf, bidConf.getAdConfig());
                    this.propagateToItems(null, bidConf.getAdPosId(), bidConf, bidConf.getBidConfigs());
                }
            }

            listener.onSuccess(config);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387239L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        listener.onFail(-1, StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387239L) {
            System.out.println(elapsed + "");
        }
    }
}
