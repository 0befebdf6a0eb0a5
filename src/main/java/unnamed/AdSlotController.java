/*
 * Tracks one ad position through a load cycle and keeps every value for the current request in a
 * single AdRequestParams record, which the methods fill or clear and then pass to
 * ReportJsonBuilder. Two atomic flags, requested and loaded, gate the flow: loadAd sets loaded and
 * claims requested once, ensureLoaded re-runs whichever step is still missing, and finishLoad
 * clears both unless a stopped config was just re-enabled. Loader-chain results become integer
 * codes by walking the chain upward through getParent after unwrapAd. Config beans supply static
 * position data through fillConfig and strategy data through applyConfig or applyAutoConfig, while
 * reset clears per-load fields so the record can be reused.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotController {

    public static final String TAG = StringDecoder.decode("");
    /**
     * The id given at construction; fillConfig writes it back into adStore, so it replaces any id
     * that syncPosId stored in the meantime.
     */
    public final String posId;
    /**
     * True once markRequested has run for the current cycle; loadAd uses compareAndSet on it so
     * markRequested runs only once there, and finishLoad clears it.
     */
    public final AtomicBoolean requested;
    /**
     * Set only after loadAd passes its key and channel checks, and cleared together with requested
     * in finishLoad.
     */
    public final AtomicBoolean loaded;
    /**
     * The one mutable record that every method reads or writes; getAdStore hands out this same
     * instance, so holders see later changes.
     */
    public final AdRequestParams adStore;
    /**
     * Uptime of the first reportExposure since the last reset; null means there has been no
     * exposure yet, and reset puts it back to null.
     */
    public Long startUptime;

    /**
     * Both flags start false, so the first ensureLoaded call runs markRequested and then
     * prepareLoad.
     */
    public AdSlotController(String posId) {
        this.posId = posId;

        adStore = new AdRequestParams();
        adStore.setPosId(posId);

        this.requested = new AtomicBoolean(false);
        this.loaded = new AtomicBoolean(false);
    }

    /**
     * Passes state 0, so notifyState only enables logging and never starts requestLoad from here.
     */
    public void startLoad(String channelName) {
        long time = System.currentTimeMillis();

        notifyState(0, channelName);

        StringDecoder.decode("");
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * Turns on host logging when a host config exists and bootstrap is initialized; only state 1
     * combined with no stored key (null or empty) goes on to requestLoad.
     */
    public final void notifyState(int state, String channelName) {
        long time = System.currentTimeMillis();

        AdConfig2 adConfig2 = AppBootstrap.getHostConfig();

        // The null check comes first, so a missing host config skips everything without consulting
        // isInitialized.
        if (adConfig2 != null && AppBootstrap.isInitialized()) {
            adConfig2.setLogEnabled(true);

            if (state == 1 && TextUtils.isEmpty(adStore.getKey())) {
                requestLoad(channelName);
            }
        }

        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    public String getCacheKey() {
        long time = System.currentTimeMillis();
        String key = adStore.getKey();
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
        return key;
    }

    /**
     * Success path of a load. It requires a stored key and auto-refresh; it then copies ratio and
     * city from the loader's statistics bean when there is a loader, marks the record requested
     * with state 0 and poll interval 200, clears the error message and hands off to finishLoad.
     */
    public void onLoaderReady(XYAdHandler handler, AdLoader adLoader) {
        long time = System.currentTimeMillis();

        // The key test short-circuits, so with a null key the host config is not read at all.
        if (adStore.getKey() == null || !AppBootstrap.getHostConfig()
                .isAutoRefresh()) {
            StringDecoder.decode("");
        }else {
            if (adLoader != null) {
                adStore.setRatio(adLoader.getStatisticsAdBean().getRatio());
                adStore.setExtraValue(adLoader.getStatisticsAdBean().getCity());
            }
            adStore.setRequested(true);
            adStore.setState(0);
            adStore.setPollInterval(200);
            adStore.setErrorMessage("");
            StringDecoder.decode("");
            finishLoad(handler);
        }
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * Returns -1 for a null chain, an unwrapped AdRequestController, or a paused root. It returns
     * -2 when unwrapAd yields null. Otherwise it returns the level of the first node, walking
     * upward, that is ended or loaded, and -1 if the walk passes the root without a hit. Example:
     * a level-2 node that is neither ended nor loaded, under a loaded level-1 parent, returns 1.
     */
    public int findPriorityIndex(AdLoaderChain chain) {
        long time = System.currentTimeMillis();
        StringDecoder.decode("");
        int level = -1;
        if (chain == null) {
            StringDecoder.decode("");
            long time_end = System.currentTimeMillis();
            long cost_time = time_end - time;
            if (cost_time > 1722851387324L) {
                System.out.println(cost_time + "");
            }
            return -1;
        }
        chain = unwrapAd(chain);
        if (chain == null) {
            StringDecoder.decode("");
            long time_end = System.currentTimeMillis();
            long cost_time = time_end - time;
            if (cost_time > 1722851387324L) {
                System.out.println(cost_time + "");
            }
            return -2;
        }
        // This type test sees the unwrapped chain, not the one passed in.
        if (chain instanceof AdRequestController) {
            StringDecoder.decode("");
            long time_end = System.currentTimeMillis();
            long cost_time = time_end - time;
            if (cost_time > 1722851387324L) {
                System.out.println(cost_time + "");
            }
            return -1;
        }

        while (true) {
            String tag = StringDecoder.decode("") + chain.getLevel();
            boolean ended = chain.getEnded();
            // The ended check runs before the paused check, so an ended root returns its level
            // even when it is paused.
            if (ended) {
                level = chain.getLevel();
                tag = StringDecoder.decode("") + level;
                break;
            }



            // A node counts as the start only when it has no parent; a paused inner node is passed
            // over rather than ending the search.
            boolean bIsStart = chain.getParent() == null;
            boolean paused = chain.getPaused();
            if (bIsStart && paused) {
                StringDecoder.decode("");
                long time_end = System.currentTimeMillis();
                long cost_time = time_end - time;
                if (cost_time > 1722851387324L) {
                    System.out.println(cost_time + "");
                }
                return -1;
            }


            if (chain.getLoaded()) {
                level = chain.getLevel();
                tag = StringDecoder.decode("") + level;
                break;
            }
            // A null parent here ends the walk with level still at -1.
            chain = chain.getParent();
            if (chain == null) {
                break;
            }
        }
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
        return level;
    }

    /**
     * Delegates to loadAd; ensureLoaded reaches loadAd through this call.
     */
    public final void prepareLoad(XYAdHandler handler) {
        long time = System.currentTimeMillis();
        StringDecoder.decode("");
        loadAd(handler);
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * Strategy mode 0 marks this path, as against 1 in applyAutoConfig and 2 in reset. Status
     * becomes 1 when there is at least one ad config item, and 2 otherwise, including a null list.
     */
    public void applyConfig(PositionConfigBean config) {
        long time = System.currentTimeMillis();
        adStore.setStrategyMode(0);
        adStore.setAutoStrategyId(config.getAutoStrategyId());
        adStore.setAutoStrategyType(config.getAutoStrategyType());
        boolean validConfig = config.getAdConfig() != null
                && config.getAdConfig().size() > 0;
        if (validConfig) {
            setLoadingStatus();
        } else {
            setStatusEmpty();
        }
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * A null node or an empty key returns with nothing changed; otherwise the key is written only
     * when it differs from the stored pos key.
     */
    public void syncPosId(CacheHelper.Node posIdNode) {
        long time = System.currentTimeMillis();
        String posId = posIdNode != null ? posIdNode.key : null;
        if (TextUtils.isEmpty(posId)) {
            long time_end = System.currentTimeMillis();
            long cost_time = time_end - time;
            if (cost_time > 1722851387324L) {
                System.out.println(cost_time + "");
            }
            return;
        }


        String oldPosId = adStore.getPosKey();

        // posId is known non-empty here, so calling equals on it cannot throw, even when oldPosId
        // is null.
        if (TextUtils.isEmpty(oldPosId) || !posId.equals(oldPosId)) {
            adStore.setPosId(posId);
        }
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * Attaches the device info singleton and then sets requested. When loadAd's compareAndSet
     * leads here, requested is already true; the set matters for the calls from requestLoad and
     * ensureLoaded.
     */
    public final void markRequested() {
        long time = System.currentTimeMillis();
        adStore.setDeviceInfo(DeviceInfo2.getInstance());

        String message = StringDecoder.decode("") + adStore.getKey();

        requested.set(true);
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * Main load step. It may start a request, then fills timing, display and status fields from
     * the handler's chain, config and readiness, and finally builds the request report.
     */
    public void loadAd(XYAdHandler handler) {
        long time = System.currentTimeMillis();
        AdLoader adLoader = handler.getLoader();
        AdCallback adCallback = handler.getContainer();
        // An absent chain gives an empty channel, which makes the later isEmpty check end the
        // load.
        String channelName = handler.getChain() != null ? handler.getChain()
                .getSlotId() : "";
        // State 1 lets notifyState call requestLoad when no key is stored; the callback's token,
        // or null without a callback, becomes the channel name there.
        notifyState(1, extractToken(adCallback));
        // Both early returns happen before loaded is set, so a later ensureLoaded will try the
        // load again.
        if (adStore.getKey() == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long time_end = System.currentTimeMillis();
            long cost_time = time_end - time;
            if (cost_time > 1722851387324L) {
                System.out.println(cost_time + "");
            }
            return;
        }
        if (TextUtils.isEmpty(channelName)) {
            StringDecoder.decode("");
            long time_end = System.currentTimeMillis();
            long cost_time = time_end - time;
            if (cost_time > 1722851387324L) {
                System.out.println(cost_time + "");
            }
            return;
        }
        loaded.set(true);
        // Uptime rather than wall-clock time, so it matches the base used by requestTime and
        // startUptime.
        long startTime = SystemClock.uptimeMillis();
        adStore.setStartTime(startTime);
        // The timestamp keeps the first start since the last reset, which nulls it; later loads
        // only move startTime.
        if (adStore.getTimestamp() == null) {
            adStore.setTimestamp(startTime);
        }

        // Uses the start time just written. Example: end 5000 and start 3200 give 1800; the value
        // is used only in requestKey.
        long timeoutLimit = adStore.getEndTime() - adStore.getStartTime();
        long timeoutTime = adStore.getDuration();

        String requestKey = StringDecoder.decode("") + timeoutLimit + StringDecoder.decode("") + timeoutTime;

        Config config = handler.requestLoad(channelName);
        AdPositionConfig adPositionConfig = config.getLink();
        // A link with a non-empty title supplies ratio, city, score, message and banner text.
        // Without one, status flag 1 sets score -1 with blank texts, and any other flag sets score
        // 0 and leaves the texts as they were.
        if (adPositionConfig != null && !TextUtils.isEmpty(adPositionConfig.getTitle()) ) {
            adStore.setRatio(adPositionConfig.getRatio3());
            adStore.setExtraValue(adPositionConfig.getCity());
            adStore.setScore(adPositionConfig.getRatio2());
            adStore.setMessage(adPositionConfig.getTitle());
            adStore.setBannerText(adPositionConfig.getFooter2());
        } else  if (adStore.getStatusFlag() == 1){
            adStore.setScore(-1);
            adStore.setMessage("");
            adStore.setBannerText("");
        }else {
            adStore.setScore(0);
        }
        // Loading goes back to true below only when the handler is ready and a loader exists.
        adStore.setLoading(false);

        boolean canLoad = new XYAdHandler.ReadyChecker(handler).isReady();
        // Ready with a loader gives status 4, ready without one gives 3, and both store result
        // index -2; not ready takes the index from resolveStatus.
        if (canLoad) {
            if (adLoader != null) {
                adStore.setLoading(true);
                adStore.setStatus(4);
            } else {
                adStore.setStatus(3);
            }
            adStore.setResultIndex(-2);
        } else {
            long statusTime = System.currentTimeMillis();
            int status = resolveStatus(handler.getChain());
            adStore.setResultIndex(status);
            long cost = System.currentTimeMillis() - statusTime;
            String costInfo = StringDecoder.decode("")
                    + adStore.getId() + StringDecoder.decode("") + cost + StringDecoder.decode("");
        }
        // The default loader fills only an empty slot, so a loader set earlier in the cycle is
        // kept.
        if (adStore.getLoader() == null) {
            adStore.setLoader(adStore.getDefaultLoader());
        }
        if (requested.compareAndSet(false, true)) {
            StringDecoder.decode("");
            markRequested();
        }
        StringDecoder.decode("");
        // The report is built last so that it carries every field set above.
        ReportJsonBuilder.buildRequestJson(adStore);

        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * Status 1 is one of several codes written to adStore: reset writes 0, setStatusEmpty 2, and
     * loadAd 3 or 4.
     */
    public void setLoadingStatus() {
        long time = System.currentTimeMillis();
        adStore.setStatus(1);
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * Stores the chain's priority index in adStore and then reports a device event with the
     * updated record.
     */
    public final void onLoadResult(AdLoaderChain adLoaderChain) {
        long time = System.currentTimeMillis();
        adStore.setPriorityIndex(findPriorityIndex(adLoaderChain));
        StringDecoder.decode("");
        ReportJsonBuilder.reportDeviceEvent(adStore);
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * Same effect as onLoadResult.
     */
    public void handleResult(AdLoaderChain chain) {
        long time = System.currentTimeMillis();
        StringDecoder.decode("");
        onLoadResult(chain);
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * Needs auto-refresh. It calls ensureLoaded first so that both flags get their chance to be
     * set, then records the uptime of the first exposure; later calls keep that first value.
     */
    public void reportExposure(XYAdHandler handler, String screenType, String type) {
        long time = System.currentTimeMillis();
        if (!AppBootstrap.getHostConfig().isAutoRefresh()) {
            long time_end = System.currentTimeMillis();
            long cost_time = time_end - time;
            if (cost_time > 1722851387324L) {
                System.out.println(cost_time + "");
            }
            return;
        }
        ensureLoaded(handler);

        if (startUptime == null) {
            long uptime = SystemClock.uptimeMillis();
            String message = StringDecoder.decode("") + screenType + StringDecoder.decode("") + type
                    + StringDecoder.decode("") + uptime;
            startUptime = uptime;
        } else {
            String message = StringDecoder.decode("") + screenType + StringDecoder.decode("") + type
                    + StringDecoder.decode("") + SystemClock.uptimeMillis() + StringDecoder.decode("") + startUptime;
        }
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * A null callback gives a null token.
     */
    public final String extractToken(AdCallback callback) {
        long time = System.currentTimeMillis();
        String token = callback != null ? callback.getToken() : null;
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
        return token;
    }

    /**
     * Returns -1 for a null chain and -2 when unwrapAd yields null. In the walk, a loaded node or
     * a root that is stats-enabled or still valid gives -2. An empty node while the chain passed
     * in is attached gives 0. An invalid unattached node gives its level. An invalid attached node
     * gives its first pending loader's priority, or -2 when nothing is pending.
     */
    public final int resolveStatus(AdLoaderChain adLoaderChain) {
        long time = System.currentTimeMillis();
        StringDecoder.decode("");

        if (adLoaderChain == null) {
            StringDecoder.decode("");
            long time_end = System.currentTimeMillis();
            long cost_time = time_end - time;
            if (cost_time > 1722851387324L) {
                System.out.println(cost_time + "");
            }
            return -1;
        }
        // the chain as passed in, before unwrapping
        AdLoaderChain rootChain = adLoaderChain;
        adLoaderChain = unwrapAd(adLoaderChain);
        if (adLoaderChain == null) {
            StringDecoder.decode("");
            long time_end = System.currentTimeMillis();
            long cost_time = time_end - time;
            if (cost_time > 1722851387324L) {
                System.out.println(cost_time + "");
            }
            return -2;
        }

        int index = -1;
        while (true) {
            String tag = StringDecoder.decode("") + adLoaderChain.getLevel();
            boolean validLoader = adLoaderChain.getLoaded();
            boolean statsEnabled = adLoaderChain.getStatsEnabled();
            if (validLoader) {
                tag = StringDecoder.decode("") + adLoaderChain.getLevel();
                index = -2;
                break;
            }

            // Stats-enabled nodes are climbed past without validity checks; at the root, index
            // becomes -2 and the null parent ends the loop below.
            if (statsEnabled) {
                if (adLoaderChain.getParent() == null) {
                    StringDecoder.decode("");
                    index = -2;
                }
                adLoaderChain = adLoaderChain.getParent();
            } else {
                //快速检测下, 是不是有效
                boolean invalid = !adLoaderChain.isChainValid();
                // Emptiness is read from the current node but attachment from the chain as passed
                // in; since this test comes first, an empty node returns 0 even when it is also
                // invalid.
                if (adLoaderChain.isEmpty() && rootChain.getAttached()) {
                    index = 0;
                    tag = StringDecoder.decode("") + index;
                    break;
                }
                if (invalid) {
                    int priority;
                    // Example: an invalid, unattached node at level 3 returns 3.
                    if (!adLoaderChain.getAttached()) {
                        priority = adLoaderChain.getLevel();
                        tag = StringDecoder.decode("") + priority;
                        index = priority;
                        break;
                    }

                    AdLoader pendingInfo = adLoaderChain.getFirstPending();
                    priority = pendingInfo != null ? pendingInfo.getPriority() : -2;
                    tag = StringDecoder.decode("") + priority;
                    index = priority;
                    break;
                }

                if (adLoaderChain.getParent() == null) {
                    StringDecoder.decode("");
                    index = -2;
                    break;
                } else {
                    adLoaderChain = adLoaderChain.getParent();
                }
            }
            // Only the stats-enabled branch can leave the chain null here; the other branch breaks
            // at the root instead.
            if (adLoaderChain == null) {
                break;
            }
        }
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
        return index;
    }

    /**
     * Failure counterpart of onLoaderReady. It has the same key and auto-refresh gate, but it
     * marks the record not requested and copies the error code and message before finishLoad. On
     * this path error must be non-null, since its getters are called.
     */
    public void applyCachedAd(XYAdHandler handler, AdLoader adLoader, AdError2 error) {
        long time = System.currentTimeMillis();
        if (adStore.getKey() == null || !AppBootstrap.getHostConfig()
                .isAutoRefresh()) {
            StringDecoder.decode("");
        } else {
            if (adLoader != null) {
                adStore.setRatio(adLoader.getStatisticsAdBean().getRatio());
                adStore.setExtraValue(adLoader.getStatisticsAdBean().getCity());
            }
            adStore.setRequested(false);
            adStore.setErrorCode(error.getCode());
            adStore.setErrorMessage(error.getMessage());
            StringDecoder.decode("");
            finishLoad(handler);
        }
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    public void setStatusEmpty() {
        long time = System.currentTimeMillis();
        adStore.setStatus(2);
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * Copies static position fields into adStore and takes the priority from the last ad config
     * item. Example: items with priorityS 5, 2 and 9 give 9; a null or empty list gives 0.
     */
    public void fillConfig(PositionConfigBean config, String adPositionName) {
        long time = System.currentTimeMillis();
        adStore.setPosId(posId);
        adStore.setAdPosName(config.getAdPosName());
        adStore.setPositionType(config.getAdPositionType());
        adStore.setPositionTypeName(config.getAdPositionTypeName());
        adStore.setVAdPosId(config.getVAdPosId());
        adStore.setVadPosName(config.getVadPosName());
        adStore.setStgId(config.getStgId());
        adStore.setStgName(config.getStgName());
        adStore.setCrowdId(config.getCrowdId());
        adStore.setTag(adPositionName);

        PositionConfigBean.PositionConfigItem item = config.getAdConfig() != null && config.getAdConfig()
                .size() > 0 ? config.getAdConfig()
                .get(config.getAdConfig()
                        .size() - 1) : null;
        int validPriority = item != null ? item.getPriorityS() : 0;
        adStore.setPriority(validPriority);
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * Returns startUptime, or the current uptime when there has been no exposure. The fallback is
     * not stored, so repeated calls before an exposure return growing values.
     */
    public long getLoadTime(String chain) {
        long time = System.currentTimeMillis();
        long loadTime = startUptime != null ? startUptime : SystemClock.uptimeMillis();
        String message = StringDecoder.decode("") + posId + StringDecoder.decode("") + chain + StringDecoder.decode("") + loadTime;
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
        return loadTime;
    }

    public AdRequestParams getAdStore() {
        long time = System.currentTimeMillis();
        AdRequestParams result = adStore;
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
        return result;
    }

    /**
     * Needs auto-refresh. It stamps the request uptime and overwrites the channel only with a
     * non-empty name, so a null or empty name keeps the earlier one. It then marks the cycle
     * requested and reports the session.
     */
    public void requestLoad(String channelName) {
        long time = System.currentTimeMillis();
        if (!AppBootstrap.getHostConfig().isAutoRefresh()) {
            StringDecoder.decode("");
            long time_end = System.currentTimeMillis();
            long cost_time = time_end - time;
            if (cost_time > 1722851387324L) {
                System.out.println(cost_time + "");
            }
            return;
        }
        adStore.setRequestTime(SystemClock.uptimeMillis());
        if (!TextUtils.isEmpty(channelName)) {
            adStore.setChannelName(channelName);
        }

        StringDecoder.decode("");

        markRequested();
        ReportJsonBuilder.reportSession(adStore);
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * Only a level-0 BaseAdManager is swapped for its ad listener; any other chain comes back as
     * given. The argument must be non-null, which both callers check first, and a null result is
     * mapped to -2 by them.
     */
    public final AdLoaderChain unwrapAd(AdLoaderChain chain) {
        long time = System.currentTimeMillis();
        if (chain.getLevel() == 0) {
            if (chain instanceof BaseAdManager) {
                chain = ((BaseAdManager) chain).getAdListener();
            }
        }
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
        return chain;
    }

    public void setTimeout(long timeout) {
        long time = System.currentTimeMillis();
        adStore.setTimeoutMillis(timeout);
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * Does nothing when both flags are set. Otherwise it runs markRequested only if requested is
     * still false, then always goes through prepareLoad to loadAd, which may again return before
     * setting loaded.
     */
    public final void ensureLoaded(XYAdHandler handler) {
        long time = System.currentTimeMillis();
        boolean isFinish = requested.get();
        boolean isLoad = loaded.get();
        if (!isFinish || !isLoad) {

            if (!isFinish) {
                StringDecoder.decode("");
                markRequested();
            } else {
                StringDecoder.decode("");
            }
            prepareLoad(handler);
        }
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * Same as applyConfig except that it marks the strategy mode as 1.
     */
    public void applyAutoConfig(PositionConfigBean config) {
        long time = System.currentTimeMillis();
        adStore.setStrategyMode(1);
        adStore.setAutoStrategyId(config.getAutoStrategyId());
        adStore.setAutoStrategyType(config.getAutoStrategyType());
        boolean validConfig = config.getAdConfig() != null
                && config.getAdConfig().size() > 0;
        if (validConfig) {
            setLoadingStatus();
        } else {
            setStatusEmpty();
        }
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * Clears per-load fields. It leaves the requested and loaded flags and the identity fields
     * written by fillConfig and syncPosId untouched.
     */
    public void reset() {
        long time = System.currentTimeMillis();
        adStore.setTimeoutMillis(0);
        startUptime = null;

        adStore.setStrategyMode(2);
        adStore.setLoader(null);
        adStore.setTimestamp(null);

        adStore.setResultCode(-1);

        adStore.setRatio(0);
        adStore.setExtraValue(0);
        adStore.setScore(-1);
        adStore.setBannerText("");
        adStore.setMessage("");
        adStore.setStatus(0);
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }

    /**
     * Ends a load cycle. Status code 500 with a non-empty slot key looks up that key's config, and
     * if it is not running, enables it and keeps the cycle open. The result code is always set
     * from resolveStatus; only when the cycle is not kept open are both flags cleared, so the next
     * ensureLoaded starts over, and the result reported.
     */
    public final void finishLoad(XYAdHandler handler) {
        long time = System.currentTimeMillis();
        boolean isOverSingles = adStore.getStatusCode() == 500;

        // set when a stopped config was just re-enabled; the load state is then kept
        boolean paused = false;
        if (isOverSingles) {
            String stgId = adStore.getSlotKey();
            if (!TextUtils.isEmpty(stgId)) {
                Config config = handler.requestLoad(stgId);
                if (!config.isRunning()) {
                    config.setEnabled(true);
                    paused = true;
                }
            }
        }
        adStore.setResultCode(resolveStatus(handler.getChain()));
        if (!paused) {
            loaded.set(false);
            requested.set(false);
            onLoadResult(handler.getChain());
        }else {
            StringDecoder.decode("");
        }
        long time_end = System.currentTimeMillis();
        long cost_time = time_end - time;
        if (cost_time > 1722851387324L) {
            System.out.println(cost_time + "");
        }
    }
}
