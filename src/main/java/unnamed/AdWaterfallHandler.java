package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;

public class AdWaterfallHandler extends BaseAdManager {

    public AdWaterfallHandler(AdSlot4 adSlot4) {
        super(adSlot4);
        this.logTag = StringDecoder.decode("")
                + this.positionId + StringDecoder.decode("")
                + adSlot4.getLabel() + StringDecoder.decode("")
                + this.level + StringDecoder.decode("");
    }

    @Override
    public void reportLoad(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader2 != null) {
            if (adLoader2.getChain() != null) {
                log.append(StringDecoder.decode(""));
                adLoader2.getChain().enqueue(adLoader2);
            }
            if (!adLoader2.isFromCache()) {
                cacheLoader(sortKey, adLoader2);
            }
        }
        if (!adLoader.isFromCache()) {
            log.append(StringDecoder.decode(""));
            enqueue(adLoader);
            cacheLoader(sortKey, adLoader);
            reinsert(adLoader);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851387274L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader peekHead = peekHead();
        if (peekHead != null) {
            if ((peekHead.isFromCache() || peekHead.isPreloaded() || peekHead.isShared()) && peekHead.isExpired()) {
                boolean shared = peekHead.isShared();
                AdLoader alternativeLoader = findFirstLoader(shared);
                if (alternativeLoader != null) {
                    String str = logTag + StringDecoder.decode("") + alternativeLoader.getLogInfo();
                    log.append(StringDecoder.decode(""));
                    enqueue(peekHead);
                    reinsert(alternativeLoader);
                    boolean ready = isReady();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1722851387274L) {
                        System.out.println(elapsed + "");
                    }
                    return ready;
                } else {
                    long elapsed2 = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed2 <= 1722851387274L) {
                        return false;
                    }
                    System.out.println(elapsed2 + "");
                    return false;
                }
            }
            long elapsed3 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed3 <= 1722851387274L) {
                return true;
            }
            System.out.println(elapsed3 + "");
            return true;
        }
        long elapsed4 = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed4 <= 1722851387274L) {
            return false;
        }
        System.out.println(elapsed4 + "");
        return false;
    }

    @Override
    public void showOn(final Activity activity, final int i) {
        int i2;
        long currentTimeMillis2 = System.currentTimeMillis();
        String str = this.logTag + StringDecoder.decode("");
        AdLoader peekHead = peekHead();
        AdLoader firstValidLoader = getFirstValidLoader();
        if (peekHead != null) {
            peekHead.setChain(this);
            String str2 = this.logTag + StringDecoder.decode("");
            boolean z = peekHead.isExpired();
            boolean invalid = !isLoaderValid(peekHead);
            if (!z && !invalid
                    && AdPreloadManager.isConfigEnabled(peekHead.getSource().getSourceType(), peekHead.getAdStyle(), peekHead.getLoadType() == 0)
                    && tryReuse(peekHead)) {
                z = true;
            }
            if (z || invalid) {
                final AdError2 buildResult = buildResult(peekHead, z, invalid);
                String str3 = this.logTag + buildResult.getMessage() + StringDecoder.decode("") + peekHead.getLogInfo();
                AdLoader adLoader = firstValidLoader;
                if (adLoader != null) {
                    String str4 = this.logTag + StringDecoder.decode("") + adLoader.getLogInfo();
                    i2 = i;
                } else {
                    i2 = i;
                    enqueue(peekHead);
                    adLoader = findLoader(peekHead.isShared(), true);
                    if (adLoader == peekHead) {
                        adLoader = null;
                    }
                    if (adLoader != null) {
                        String str5 = this.logTag + StringDecoder.decode("") + adLoader.getLogInfo();
                    }
                }
                if (adLoader != null) {
                    log.append(StringDecoder.decode(""));
                    addLoader(peekHead, false);
                    reinsert(adLoader);
                    showOn(activity, i2);
                } else {
                    String str6 = this.logTag + StringDecoder.decode("");
                    final String str7 = buildResult.getCode() + StringDecoder.decode("") + buildResult.getMessage();
                    peekHead.reportShowFailed(getHandler(), str7);
                    notifyCallback(buildResult);
                }
                long elapsed5 = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed5 <= 1722851387274L) {
                    return;
                }
                System.out.println(elapsed5 + "");
                return;
            }
            String str8 = this.logTag + StringDecoder.decode("") + peekHead.getLogInfo();
            boolean priorityLoader = AdFilter.isFiltered(peekHead);
            AdLoader targetLoader;
            if (!this.prefetch) {
                if (compareLoaders(peekHead, firstValidLoader) < 0) {
                    log.append(StringDecoder.decode(""));
                    enqueue(firstValidLoader);
                    reinsert(firstValidLoader);
                    peekHead = firstValidLoader;
                }
                AdLoader findNext = findNext(peekHead, priorityLoader);
                if (findNext != null) {
                    log.append(StringDecoder.decode(""));
                    enqueue(peekHead);
                    reinsert(findNext);
                    if (!peekHead.isFromCache()) {
                        cacheLoader(this.sortKey, peekHead);
                        getHandler().onCacheUpdated(this.sortKey);
                    }
                    String str9 = this.logTag + StringDecoder.decode("") + findNext.getEcpmInfo() + StringDecoder.decode("") + peekHead.getEcpmInfo() + StringDecoder.decode("");
                    targetLoader = findNext;
                } else {
                    if (AdFilter.isFiltered(peekHead)) {
                        StringDecoder.decode("");
                        String str10 = this.logTag + StringDecoder.decode("");
                        loaded = false;
                        ReportJsonBuilder.uploadReport(peekHead.getStatisticsAdBean(), 1);
                        if (!peekHead.isFromCache()) {
                            cacheLoader(this.sortKey, peekHead);
                            getHandler().onCacheUpdated(this.sortKey);
                        } else {
                            String str16 = this.logTag + StringDecoder.decode("");
                            peekHead.removeFromCache();
                        }
                        AdCallback3 listener = callback;
                        if (listener != null) {
                            listener.onError(new AdError2(-500, StringDecoder.decode("")));
                        }
                        long elapsed6 = System.currentTimeMillis() - currentTimeMillis2;
                        if (elapsed6 <= 1722851387274L) {
                            return;
                        }
                        System.out.println(elapsed6 + "");
                        return;
                    }
                    String str11 = this.logTag + StringDecoder.decode("");
                    targetLoader = peekHead;
                }
            } else {
                AdLoader[] findLoaders = findLoaders(peekHead, priorityLoader);
                AdLoader adLoader3 = findLoaders[0];
                AdLoader adLoader4 = findLoaders[1];
                if (adLoader3 != null) {
                    if (peekHead.isFromCache()) {
                        peekHead.removeFromCache();
                    }
                    log.append(StringDecoder.decode(""));
                    enqueue(peekHead);
                    reinsert(adLoader3);
                    if (!peekHead.isFromCache()) {
                        cacheLoader(this.sortKey, peekHead);
                        getHandler().onCacheUpdated(this.sortKey);
                    }
                    if (AdFilter.isFiltered(peekHead)) {
                        ReportJsonBuilder.uploadReport(peekHead.getStatisticsAdBean(), 1);
                    }
                    String str12 = this.logTag + StringDecoder.decode("") + adLoader3.getEcpmInfo() + StringDecoder.decode("") + peekHead.getEcpmInfo() + StringDecoder.decode("");
                } else {
                    if (AdFilter.isFiltered(peekHead)) {
                        StringDecoder.decode("");
                        String str13 = this.logTag + StringDecoder.decode("");
                        loaded = false;
                        ReportJsonBuilder.uploadReport(peekHead.getStatisticsAdBean(), 1);
                        if (!peekHead.isFromCache()) {
                            cacheLoader(this.sortKey, peekHead);
                            getHandler().onCacheUpdated(this.sortKey);
                        } else {
                            String str17 = this.logTag + StringDecoder.decode("");
                            peekHead.removeFromCache();
                        }
                        AdCallback3 listener = callback;
                        if (listener != null) {
                            listener.onError(new AdError2(-500, StringDecoder.decode("")));
                        }
                        long elapsed7 = System.currentTimeMillis() - currentTimeMillis2;
                        if (elapsed7 <= 1722851387274L) {
                            return;
                        }
                        System.out.println(elapsed7 + "");
                        return;
                    }
                    String str14 = this.logTag + StringDecoder.decode("");
                    adLoader3 = peekHead;
                }
                AdLoaderSelector2.recordSelection(peekHead, adLoader3);
                targetLoader = adLoader3;
            }
            AdLoader showLoader = targetLoader.bindForShow(this.context, getHandler(), this.strategy, this.slotId, this.callback);
            showLoader.setChain(this);
            showLoader.show(activity, i);
        } else {
            String str15 = this.logTag + StringDecoder.decode("");
            loaded = false;
            AdError2 adErrorInfo3 = !getHandler().isSlotAvailable(this.slotId) ? new AdError2(509, StringDecoder.decode("")) : new AdError2(500, StringDecoder.decode(""));
            notifyCallback(adErrorInfo3);
        }
        long elapsed8 = System.currentTimeMillis() - currentTimeMillis2;
        if (elapsed8 <= 1722851387274L) {
            return;
        }
        System.out.println(elapsed8 + "");
    }

    /**
     * Returns the first loader that is neither expired nor invalid, removing the skipped ones.
     */
    public final AdLoader getFirstValidLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        List<AdLoader> list = this.loaders;
        if (list == null || list.size() == 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed <= 1722851387274L) {
                return null;
            }
            System.out.println(elapsed + "");
            return null;
        }
        AdLoader adLoader = null;
        Iterator<AdLoader> it = this.loaders.iterator();
        while (true) {
            try {
                if (!it.hasNext()) {
                    break;
                }
                AdLoader next = it.next();
                if (next.isExpired() || !isLoaderValid(next)) {
                    it.remove();
                } else {
                    adLoader = next;
                    break;
                }
            } catch (Exception e) {
                adLoader = null;
                break;
            }
        }
        long elapsed3 = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed3 <= 1722851387274L) {
            return adLoader;
        }
        System.out.println(elapsed3 + "");
        return adLoader;
    }
}
