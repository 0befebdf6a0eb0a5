package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;

public class AdWaterfallHandler extends BaseAdManager {

    public AdWaterfallHandler(AdSlot4 adSlot4) {
        super(adSlot4);
        this.logPrefix = StringDecoder.decode("")
                + this.loaderPrefix + StringDecoder.decode("")
                + adSlot4.getLabel() + StringDecoder.decode("")
                + this.tagSuffix + StringDecoder.decode("");
    }

    @Override
    public void reportLoad(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader2 != null) {
            if (adLoader2.getOwner() != null) {
                logBuilder.append(StringDecoder.decode(""));
                adLoader2.getOwner().enqueue(adLoader2);
            }
            if (!adLoader2.isFromCache()) {
                cacheLoader(cacheKey, adLoader2);
            }
        }
        if (!adLoader.isFromCache()) {
            logBuilder.append(StringDecoder.decode(""));
            enqueue(adLoader);
            cacheLoader(cacheKey, adLoader);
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
                AdLoader alternativeLoader = findAlternativeLoader(shared);
                if (alternativeLoader != null) {
                    String str = logPrefix + StringDecoder.decode("") + alternativeLoader.getLogInfo();
                    logBuilder.append(StringDecoder.decode(""));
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
        String str = this.logPrefix + StringDecoder.decode("");
        AdLoader peekHead = peekHead();
        AdLoader firstValidLoader = getFirstValidLoader();
        if (peekHead != null) {
            peekHead.setOwner(this);
            String str2 = this.logPrefix + StringDecoder.decode("");
            boolean z = peekHead.isExpired();
            boolean invalid = AdLoaderChecker.isInvalid(peekHead);
            if (!z && !invalid
                    && AdPreloadManager.isReusable(peekHead.getSource().getSourceType(), peekHead.getAdStyle(), peekHead.getLoadType() == 0)
                    && tryReuse(peekHead)) {
                z = true;
            }
            if (z || invalid) {
                final AdError2 buildResult = buildResult(peekHead, z, invalid);
                String str3 = this.logPrefix + buildResult.getMessage() + StringDecoder.decode("") + peekHead.getLogInfo();
                AdLoader adLoader = firstValidLoader;
                if (adLoader != null) {
                    String str4 = this.logPrefix + StringDecoder.decode("") + adLoader.getLogInfo();
                    i2 = i;
                } else {
                    i2 = i;
                    enqueue(peekHead);
                    adLoader = pollNextLoader(peekHead.isShared(), true);
                    if (adLoader == peekHead) {
                        adLoader = null;
                    }
                    if (adLoader != null) {
                        String str5 = this.logPrefix + StringDecoder.decode("") + adLoader.getLogInfo();
                    }
                }
                if (adLoader != null) {
                    logBuilder.append(StringDecoder.decode(""));
                    addLoader(peekHead, false);
                    reinsert(adLoader);
                    showOn(activity, i2);
                } else {
                    String str6 = this.logPrefix + StringDecoder.decode("");
                    final String str7 = buildResult.getCode() + StringDecoder.decode("") + buildResult.getMessage();
                    peekHead.reportShowFailed(getHandler(), str7);
                    notifyShowFailed(buildResult);
                }
                long elapsed5 = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed5 <= 1722851387274L) {
                    return;
                }
                System.out.println(elapsed5 + "");
                return;
            }
            String str8 = this.logPrefix + StringDecoder.decode("") + peekHead.getLogInfo();
            boolean priorityLoader = AdFilter.isPriorityLoader(peekHead);
            AdLoader targetLoader;
            if (!this.enableSplit) {
                if (compareLoaders(peekHead, firstValidLoader) < 0) {
                    logBuilder.append(StringDecoder.decode(""));
                    enqueue(firstValidLoader);
                    reinsert(firstValidLoader);
                    peekHead = firstValidLoader;
                }
                AdLoader findNext = findNext(peekHead, priorityLoader);
                if (findNext != null) {
                    logBuilder.append(StringDecoder.decode(""));
                    enqueue(peekHead);
                    reinsert(findNext);
                    if (!peekHead.isFromCache()) {
                        cacheLoader(this.cacheKey, peekHead);
                        getHandler().onCacheUpdated(this.cacheKey);
                    }
                    String str9 = this.logPrefix + StringDecoder.decode("") + findNext.getEcpmInfo() + StringDecoder.decode("") + peekHead.getEcpmInfo() + StringDecoder.decode("");
                    targetLoader = findNext;
                } else {
                    if (AdFilter.mustReplace(peekHead)) {
                        StringDecoder.decode("");
                        String str10 = this.logPrefix + StringDecoder.decode("");
                        isLoading = false;
                        AdStatisticsHelper.reportEvent(peekHead.getStatisticsAdBean(), 1);
                        if (!peekHead.isFromCache()) {
                            cacheLoader(this.cacheKey, peekHead);
                            getHandler().onCacheUpdated(this.cacheKey);
                        } else {
                            String str16 = this.logPrefix + StringDecoder.decode("");
                            peekHead.removeFromCache();
                        }
                        AdCallback3 listener = callback;
                        if (listener != null) {
                            listener.onShowFailed(new AdError2(-500, StringDecoder.decode("")));
                        }
                        long elapsed6 = System.currentTimeMillis() - currentTimeMillis2;
                        if (elapsed6 <= 1722851387274L) {
                            return;
                        }
                        System.out.println(elapsed6 + "");
                        return;
                    }
                    String str11 = this.logPrefix + StringDecoder.decode("");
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
                    logBuilder.append(StringDecoder.decode(""));
                    enqueue(peekHead);
                    reinsert(adLoader3);
                    if (!peekHead.isFromCache()) {
                        cacheLoader(this.cacheKey, peekHead);
                        getHandler().onCacheUpdated(this.cacheKey);
                    }
                    if (AdFilter.mustReplace(peekHead)) {
                        AdStatisticsHelper.reportEvent(peekHead.getStatisticsAdBean(), 1);
                    }
                    String str12 = this.logPrefix + StringDecoder.decode("") + adLoader3.getEcpmInfo() + StringDecoder.decode("") + peekHead.getEcpmInfo() + StringDecoder.decode("");
                } else {
                    if (AdFilter.mustReplace(peekHead)) {
                        StringDecoder.decode("");
                        String str13 = this.logPrefix + StringDecoder.decode("");
                        isLoading = false;
                        AdStatisticsHelper.reportEvent(peekHead.getStatisticsAdBean(), 1);
                        if (!peekHead.isFromCache()) {
                            cacheLoader(this.cacheKey, peekHead);
                            getHandler().onCacheUpdated(this.cacheKey);
                        } else {
                            String str17 = this.logPrefix + StringDecoder.decode("");
                            peekHead.removeFromCache();
                        }
                        AdCallback3 listener = callback;
                        if (listener != null) {
                            listener.onShowFailed(new AdError2(-500, StringDecoder.decode("")));
                        }
                        long elapsed7 = System.currentTimeMillis() - currentTimeMillis2;
                        if (elapsed7 <= 1722851387274L) {
                            return;
                        }
                        System.out.println(elapsed7 + "");
                        return;
                    }
                    String str14 = this.logPrefix + StringDecoder.decode("");
                    adLoader3 = peekHead;
                }
                AdLoaderSelector2.recordSelection(adLoader3, peekHead, adLoader4);
                targetLoader = adLoader3;
            }
            AdLoader showLoader = targetLoader.bindForShow(this.preloadCheck, getHandler(), this.adRequestTimeout, this.errorKey, this.callback);
            showLoader.setOwner(this);
            showLoader.show(activity, i);
        } else {
            String str15 = this.logPrefix + StringDecoder.decode("");
            isLoading = false;
            AdError2 adErrorInfo3 = getHandler().isRestricted(this.errorKey) ? new AdError2(509, StringDecoder.decode("")) : new AdError2(500, StringDecoder.decode(""));
            notifyShowFailed(adErrorInfo3);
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
        List<AdLoader> list = this.loaderList;
        if (list == null || list.size() == 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed <= 1722851387274L) {
                return null;
            }
            System.out.println(elapsed + "");
            return null;
        }
        AdLoader adLoader = null;
        Iterator<AdLoader> it = this.loaderList.iterator();
        while (true) {
            try {
                if (!it.hasNext()) {
                    break;
                }
                AdLoader next = it.next();
                if (next.isExpired() || AdLoaderChecker.isInvalid(next)) {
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
