/*
 * Chooses which ad loader of a slot's waterfall to report as ready and to show, reordering the
 * loader queue as loads finish and as loaders expire. reportLoad files newly loaded loaders into
 * the queue and cache. isReady and showOn both look at the queue head from peekHead and may swap
 * it for another loader, then call themselves again so the new head is checked from the start.
 * Before showing, showOn sets this handler as the head's chain, which is the chain that reportLoad
 * later hands a target back to. getFirstValidLoader prunes expired or invalid entries from the
 * shared loaders list in place, so every caller sees the shorter list afterwards.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;

public class AdWaterfallHandler extends BaseAdManager {

    /**
     * logTag joins positionId, the slot label and level with decoded separators, and the other
     * methods put it at the start of every message they build.
     */
    public AdWaterfallHandler(AdSlot4 slot) {
        super(slot);
        this.logTag = StringDecoder.decode("")
                + this.positionId + StringDecoder.decode("")
                + slot.getLabel() + StringDecoder.decode("")
                + this.level + StringDecoder.decode("");
    }

    /**
     * A target that has a chain is passed back to that chain before caching. The loader itself is
     * enqueued, cached under sortKey and then reinserted, but only when it did not come from the
     * cache, so cache hits are never written back. The elapsed time is printed only when it
     * exceeds the fixed threshold.
     */
    @Override
    public void reportLoad(AdLoader loader, AdLoader target) {
        long startTime = System.currentTimeMillis();
        if (target != null) {
            if (target.getChain() != null) {
                log.append(StringDecoder.decode(""));
                target.getChain().enqueue(target);
            }
            if (!target.isFromCache()) {
                cacheLoader(sortKey, target);
            }
        }
        if (!loader.isFromCache()) {
            log.append(StringDecoder.decode(""));
            enqueue(loader);
            cacheLoader(sortKey, loader);
            reinsert(loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387274L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Expiry only counts for a head that came from the cache, was preloaded or is shared. A fresh
     * head is reported ready even if isExpired is true.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        AdLoader topHead = peekHead();
        if (topHead != null) {
            if ((topHead.isFromCache() || topHead.isPreloaded() || topHead.isShared()) && topHead.isExpired()) {
                boolean shared = topHead.isShared();
                // The alternative is searched with the expired head's shared flag, so a shared
                // head is only replaced through a search for shared loaders.
                AdLoader alternativeLoader = findFirstLoader(shared);
                if (alternativeLoader != null) {
                    String message = logTag + StringDecoder.decode("") + alternativeLoader.getLogInfo();
                    log.append(StringDecoder.decode(""));
                    // The expired head is enqueued and the alternative reinserted, then isReady
                    // runs again on the new head. The result therefore reflects the replacement,
                    // not the original loader.
                    enqueue(topHead);
                    reinsert(alternativeLoader);
                    boolean ready = isReady();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722851387274L) {
                        System.out.println(elapsed + "");
                    }
                    return ready;
                } else {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed <= 1722851387274L) {
                        return false;
                    }
                    System.out.println(elapsed + "");
                    return false;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed <= 1722851387274L) {
                return true;
            }
            System.out.println(elapsed + "");
            return true;
        }
        // An empty queue is never ready.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1722851387274L) {
            return false;
        }
        System.out.println(elapsed + "");
        return false;
    }

    /**
     * Only the head, or a loader chosen to replace it, is ever shown. When every candidate is
     * rejected the callback gets an error instead.
     */
    @Override
    public void showOn(final Activity activity, final int position) {
        int i2;
        long startTime = System.currentTimeMillis();
        String showMessage = this.logTag + StringDecoder.decode("");
        AdLoader topHead = peekHead();
        // This is called before the head is checked, so expired or invalid loaders are removed
        // from the list even when the head turns out to be usable.
        AdLoader firstValidLoader = getFirstValidLoader();
        if (topHead != null) {
            topHead.setChain(this);
            String headMessage = this.logTag + StringDecoder.decode("");
            boolean stale = topHead.isExpired();
            boolean invalid = !isLoaderValid(topHead);
            // A head that is neither stale nor invalid is still treated as stale when preload
            // config is enabled for its source type, style and load-type flag and tryReuse accepts
            // it. For example stale=false, invalid=false, config on and tryReuse true give
            // stale=true, which takes the replacement path.
            if (!stale && !invalid
                    && AdPreloadManager.isConfigEnabled(topHead.getSource().getSourceType(), topHead.getAdStyle(), topHead.getLoadType() == 0)
                    && tryReuse(topHead)) {
                stale = true;
            }
            if (stale || invalid) {
                final AdError2 error = buildResult(topHead, stale, invalid);
                String failMessage = this.logTag + error.getMessage() + StringDecoder.decode("") + topHead.getLogInfo();
                // The first valid loader is preferred. Only without one is the head enqueued and a
                // loader with the same shared flag searched for.
                AdLoader replacement = firstValidLoader;
                if (replacement != null) {
                    String replaceMessage = this.logTag + StringDecoder.decode("") + replacement.getLogInfo();
                    i2 = position;
                } else {
                    i2 = position;
                    enqueue(topHead);
                    replacement = findLoader(topHead.isShared(), true);
                    // Discarding a match identical to the head ensures the rejected head is never
                    // its own replacement in the recursive call below.
                    if (replacement == topHead) {
                        replacement = null;
                    }
                    if (replacement != null) {
                        String foundMessage = this.logTag + StringDecoder.decode("") + replacement.getLogInfo();
                    }
                }
                if (replacement != null) {
                    log.append(StringDecoder.decode(""));
                    addLoader(topHead, false);
                    reinsert(replacement);
                    // The recursive call repeats the whole selection on the new head with the same
                    // position.
                    showOn(activity, i2);
                } else {
                    String noLoaderMessage = this.logTag + StringDecoder.decode("");
                    final String reason = error.getCode() + StringDecoder.decode("") + error.getMessage();
                    // The failure is reported both to the head loader, with a code-plus-message
                    // reason, and to the slot callback.
                    topHead.reportShowFailed(getHandler(), reason);
                    notifyCallback(error);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1722851387274L) {
                    return;
                }
                System.out.println(elapsed + "");
                return;
            }
            String validMessage = this.logTag + StringDecoder.decode("") + topHead.getLogInfo();
            boolean filtered = AdFilter.isFiltered(topHead);
            AdLoader targetLoader;
            // Without prefetch, the head is first swapped for the first valid loader when
            // compareLoaders ranks it lower. findNext then decides whether yet another loader
            // should take its place.
            if (!this.prefetch) {
                if (compareLoaders(topHead, firstValidLoader) < 0) {
                    log.append(StringDecoder.decode(""));
                    enqueue(firstValidLoader);
                    reinsert(firstValidLoader);
                    topHead = firstValidLoader;
                }
                AdLoader next = findNext(topHead, filtered);
                if (next != null) {
                    log.append(StringDecoder.decode(""));
                    enqueue(topHead);
                    reinsert(next);
                    // The displaced head is cached under sortKey only if it did not come from the
                    // cache, and the handler is told the cache changed.
                    if (!topHead.isFromCache()) {
                        cacheLoader(this.sortKey, topHead);
                        getHandler().onCacheUpdated(this.sortKey);
                    }
                    String switchMessage = this.logTag + StringDecoder.decode("") + next.getEcpmInfo() + StringDecoder.decode("") + topHead.getEcpmInfo() + StringDecoder.decode("");
                    targetLoader = next;
                } else {
                    // A filtered head with no alternative is not shown. loaded is cleared, a
                    // report is uploaded with flag 1, the head is cached or dropped from the cache
                    // depending on its origin, and the listener gets error -500.
                    if (AdFilter.isFiltered(topHead)) {
                        StringDecoder.decode("");
                        String filteredMessage = this.logTag + StringDecoder.decode("");
                        loaded = false;
                        ReportJsonBuilder.uploadReport(topHead.getStatisticsAdBean(), 1);
                        if (!topHead.isFromCache()) {
                            cacheLoader(this.sortKey, topHead);
                            getHandler().onCacheUpdated(this.sortKey);
                        } else {
                            String cachedMessage = this.logTag + StringDecoder.decode("");
                            topHead.removeFromCache();
                        }
                        AdCallback3 listener = callback;
                        if (listener != null) {
                            listener.onError(new AdError2(-500, StringDecoder.decode("")));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed <= 1722851387274L) {
                            return;
                        }
                        System.out.println(elapsed + "");
                        return;
                    }
                    String keepMessage = this.logTag + StringDecoder.decode("");
                    targetLoader = topHead;
                }
            } else {
                // In prefetch mode only the first element of the pair picks the loader to show.
                AdLoader[] pair = findLoaders(topHead, filtered);
                AdLoader best = pair[0];
                AdLoader second = pair[1];
                if (best != null) {
                    if (topHead.isFromCache()) {
                        topHead.removeFromCache();
                    }
                    log.append(StringDecoder.decode(""));
                    enqueue(topHead);
                    reinsert(best);
                    if (!topHead.isFromCache()) {
                        cacheLoader(this.sortKey, topHead);
                        getHandler().onCacheUpdated(this.sortKey);
                    }
                    // A filtered head is still reported even though best replaces it.
                    if (AdFilter.isFiltered(topHead)) {
                        ReportJsonBuilder.uploadReport(topHead.getStatisticsAdBean(), 1);
                    }
                    String switchMessage = this.logTag + StringDecoder.decode("") + best.getEcpmInfo() + StringDecoder.decode("") + topHead.getEcpmInfo() + StringDecoder.decode("");
                } else {
                    if (AdFilter.isFiltered(topHead)) {
                        StringDecoder.decode("");
                        String filteredMessage = this.logTag + StringDecoder.decode("");
                        loaded = false;
                        ReportJsonBuilder.uploadReport(topHead.getStatisticsAdBean(), 1);
                        if (!topHead.isFromCache()) {
                            cacheLoader(this.sortKey, topHead);
                            getHandler().onCacheUpdated(this.sortKey);
                        } else {
                            String cachedMessage = this.logTag + StringDecoder.decode("");
                            topHead.removeFromCache();
                        }
                        AdCallback3 listener = callback;
                        if (listener != null) {
                            listener.onError(new AdError2(-500, StringDecoder.decode("")));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed <= 1722851387274L) {
                            return;
                        }
                        System.out.println(elapsed + "");
                        return;
                    }
                    String keepMessage = this.logTag + StringDecoder.decode("");
                    best = topHead;
                }
                // The selection is recorded with the original head and the chosen loader, which
                // are the same object when the head is kept.
                AdLoaderSelector2.recordSelection(topHead, best);
                targetLoader = best;
            }
            // The loader that is shown is the one returned by bindForShow, not targetLoader
            // itself. The chain is set on that returned loader.
            AdLoader showLoader = targetLoader.bindForShow(this.context, getHandler(), this.strategy, this.slotId, this.callback);
            showLoader.setChain(this);
            showLoader.show(activity, position);
        } else {
            String emptyMessage = this.logTag + StringDecoder.decode("");
            // An empty queue fails with 509 when the handler says the slot is unavailable,
            // otherwise with 500.
            loaded = false;
            notifyCallback(!getHandler().isSlotAvailable(this.slotId) ? new AdError2(509, StringDecoder.decode("")) : new AdError2(500, StringDecoder.decode("")));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1722851387274L) {
            return;
        }
        System.out.println(elapsed + "");
    }

    /**
     * Returns the first loader that is neither expired nor invalid, removing the skipped ones.
     */
    public final AdLoader getFirstValidLoader() {
        long startTime = System.currentTimeMillis();
        List<AdLoader> list = this.loaders;
        // A null or empty list returns null without touching the list.
        if (list == null || list.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed <= 1722851387274L) {
                return null;
            }
            System.out.println(elapsed + "");
            return null;
        }
        AdLoader found = null;
        Iterator<AdLoader> it = this.loaders.iterator();
        while (true) {
            try {
                if (!it.hasNext()) {
                    break;
                }
                AdLoader next = it.next();
                // Removal goes through the iterator, so this.loaders shrinks in place. For example
                // [expired A, valid B, C] becomes [B, C] and B is returned, with C never checked.
                if (next.isExpired() || !isLoaderValid(next)) {
                    it.remove();
                } else {
                    found = next;
                    break;
                }
            } catch (Exception e) {
                found = null;
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1722851387274L) {
            return found;
        }
        System.out.println(elapsed + "");
        return found;
    }
}
