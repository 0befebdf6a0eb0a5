/*
 * Decides which queued ad loader of a chain gets shown, and whether the chain can show anything.
 * showOn hands the chain to doLoadAndShow, which takes the head loader and checks it. If the head
 * is expired, invalid or reused, it retries with a replacement through showOn. Otherwise it may
 * switch to a candidate from findNext, or from findLoaders when prefetch is set, then prepares and
 * shows the chosen loader. An empty queue defers to the parent chain or reports an error through
 * the callback. isReady walks the same head-first order, swapping out an expired head and
 * recursing before deferring to the parent.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Shows the next queued ad loader, falling back to another candidate or to the parent when it cannot be shown.
 */
public abstract class CascadeAdLoader extends AdLoaderChain {

    public CascadeAdLoader(AdSlot4 slot) {
        super(slot);
        // logTag is built after super(slot) because it reads the inherited positionId and level.
        this.logTag = StringDecoder.decode("") + this.positionId + StringDecoder.decode("") + slot.getLabel() + StringDecoder.decode("") + this.level + StringDecoder.decode("");

    }

    @Override
    public void showOn(Activity activity, int position) {
        // Elapsed milliseconds are printed only when they exceed the fixed constant; the same
        // timing pattern wraps every return below.
        long start = System.currentTimeMillis();
        doLoadAndShow(this, activity, position);
        long end = System.currentTimeMillis();
        if (end - start > 1722851387277L) System.out.println((end - start) + "");
    }

    /**
     * Static so it can drive any chain; subclasses call it with this, and the retry path below
     * re-enters through chain.showOn.
     */
    public static void doLoadAndShow(AdLoaderChain chain, Activity activity, int position) {
        long start = System.currentTimeMillis();
        String positionName = chain.positionId;
        String log = chain.logTag + StringDecoder.decode("");
        // A null head means the queue is empty and control goes to the parent or error branch at
        // the end.
        AdLoader showingLoader = chain.pollFirst(true);
        // Computed from chain.loaders after the head is taken; it is only used as the fallback
        // when the head cannot be shown.
        AdLoader foundShowingLoader = selectBestLoader(chain.loaders);
        if (chain.loaders.size() > 0) chain.getHandler().onCacheUpdated(chain.sortKey);
        if (showingLoader != null) {
            // Links the loader to this chain before any check, so later callbacks from the loader
            // can reach it.
            showingLoader.setChain(chain);
            String tag = chain.logTag + StringDecoder.decode("");
            boolean stale = showingLoader.isExpired();
            boolean invalid = !chain.isLoaderValid(showingLoader);
            // The reuse check runs only for a valid, unexpired loader whose source type and ad
            // type are enabled in preload config; the third argument is true only for priority 0.
            // A true result from tryReuse overwrites stale and sends the loader down the failure
            // path.
            if (!stale && !invalid &&
                    AdPreloadManager.isConfigEnabled(showingLoader.getSource().getSourceType(), showingLoader.getAdType(), showingLoader.getPriority() == 0)) stale = chain.tryReuse(showingLoader);
            if (stale || invalid) {
                String failMessage;
                AdError2 error = chain.buildResult(showingLoader, stale, invalid);
                failMessage = chain.logTag + error.getMessage() + StringDecoder.decode("") + showingLoader.getName();
                // The best remaining loader is preferred as the replacement, and it is removed
                // from the list so it is not picked up again.
                if (foundShowingLoader != null) {
                    chain.loaders.remove(foundShowingLoader);
                    log = chain.logTag + StringDecoder.decode("") + foundShowingLoader.getName();
                } else {
                    chain.enqueue(showingLoader);
                    // When the list offered nothing, the head is re-queued and searched for again;
                    // getting the same loader back counts as no replacement.
                    AdLoader found = chain.findLoader(showingLoader.isBidding(), true);
                    foundShowingLoader = found == showingLoader ? null : found;
                    if (foundShowingLoader != null) log = chain.logTag + StringDecoder.decode("") + foundShowingLoader.getName();
                }
                // With a replacement, the failed loader is added back with false, and the
                // replacement is reinserted. showOn then runs the whole selection again.
                if (foundShowingLoader != null) {
                    log = chain.logTag + StringDecoder.decode("") + foundShowingLoader.getName();
                    chain.log.append(StringDecoder.decode(""));
                    chain.addLoader(showingLoader, false);
                    chain.reinsert(foundShowingLoader);
                    chain.showOn(activity, position);
                } else {
                    log = chain.logTag + StringDecoder.decode("");
                    String reason = error.getCode() + StringDecoder.decode("") + error.getMessage();
                    showingLoader.onShowFailed(chain.getHandler(), reason);
                    if (chain.callback != null) chain.callback.onError(error);
                }
                long end = System.currentTimeMillis();
                if (end - start > 1722851387277L) System.out.println((end - start) + "");
                return;
            }

            tag = chain.logTag + StringDecoder.decode("") + showingLoader.getName();
            // The filter result is passed to the candidate search and decides the report-and-fail
            // path when no candidate exists.
            boolean needsReport = AdFilter.isFiltered(showingLoader);
            AdLoader nextLoader;
            if (!chain.prefetch) {
                nextLoader = chain.findNext(showingLoader, needsReport);
                // Switching re-queues the head and reinserts the candidate. An uncached head is
                // also dispatched under the chain's sessionId, and the cache update is signalled.
                if (nextLoader != null) {
                    chain.log.append(StringDecoder.decode(""));
                    chain.enqueue(showingLoader);
                    chain.reinsert(nextLoader);
                    if (!showingLoader.isCached()) {
                        chain.dispatch(chain.sessionId, showingLoader);
                        chain.getHandler().onCacheUpdated(chain.sortKey);
                    }
                    String switchMessage = chain.logTag + StringDecoder.decode("") + nextLoader.getEcpm() + StringDecoder.decode("") + showingLoader.getEcpm() + StringDecoder.decode("");
                } else {
                    // With no candidate, a filtered head is not shown. A report is uploaded with
                    // flag 1, and an uncached head is re-queued and dispatched while a cached one
                    // is evicted. The chain then ends unloaded with error -500.
                    if (AdFilter.isFiltered(showingLoader)) {
                        StringDecoder.decode("");
                        String filteredMessage = chain.logTag + StringDecoder.decode("");
                        ReportJsonBuilder.uploadReport(showingLoader.getStatisticsAdBean(), 1);
                        if (!showingLoader.isCached()) {
                            chain.log.append(StringDecoder.decode(""));
                            chain.enqueue(showingLoader);
                            chain.dispatch(chain.sessionId, showingLoader);
                            chain.getHandler().onCacheUpdated(chain.sortKey);
                        } else {
                            String cachedMessage = chain.logTag + StringDecoder.decode("");
                            showingLoader.removeFromCache();
                        }
                        chain.loaded = false;
                        if (chain.callback != null) chain.callback.onError(new AdError2(-500, StringDecoder.decode("")));
                        long end = System.currentTimeMillis();
                        if (end - start > 1722851387277L) System.out.println((end - start) + "");
                        return;
                    }
                    tag = chain.logTag + StringDecoder.decode("");
                    // An unfiltered head with no better candidate is shown itself.
                    nextLoader = showingLoader;
                }
            } else {
                // Prefetch mode asks for a pair of candidates, and only the first one decides the
                // switch.
                AdLoader[] loaderPair = chain.findLoaders(showingLoader, needsReport);
                nextLoader = loaderPair[0];
                AdLoader secondLoader = loaderPair[1];
                if (nextLoader != null) {
                    // A cached head is evicted before it is re-queued, which the non-prefetch
                    // branch does not do.
                    if (showingLoader.isCached()) {
                        showingLoader.removeFromCache();
                    }
                    chain.log.append(StringDecoder.decode(""));
                    chain.enqueue(showingLoader);
                    chain.reinsert(nextLoader);
                    if (!showingLoader.isCached()) {
                        chain.dispatch(chain.sessionId, showingLoader);
                        chain.getHandler().onCacheUpdated(chain.sortKey);
                    }
                    // Unlike the non-prefetch branch, a filtered head is reported here even when a
                    // candidate replaces it.
                    if (AdFilter.isFiltered(showingLoader))
                        ReportJsonBuilder.uploadReport(showingLoader.getStatisticsAdBean(), 1);
                    String switchMessage = chain.logTag + StringDecoder.decode("") + nextLoader.getEcpm() + StringDecoder.decode("") + showingLoader.getEcpm() + StringDecoder.decode("");
                } else {
                    if (AdFilter.isFiltered(showingLoader)) {
                        StringDecoder.decode("");
                        String filteredMessage = chain.logTag + StringDecoder.decode("");
                        ReportJsonBuilder.uploadReport(showingLoader.getStatisticsAdBean(), 1);
                        if (!showingLoader.isCached()) {
                            chain.log.append(StringDecoder.decode(""));
                            chain.enqueue(showingLoader);
                            chain.dispatch(chain.sessionId, showingLoader);
                            chain.getHandler().onCacheUpdated(chain.sortKey);
                        } else {
                            String cachedMessage = chain.logTag + StringDecoder.decode("");
                            showingLoader.removeFromCache();
                        }
                        chain.loaded = false;
                        if (chain.callback != null) chain.callback.onError(new AdError2(-500, StringDecoder.decode("")));
                        long end = System.currentTimeMillis();
                        if (end - start > 1722851387277L) System.out.println((end - start) + "");
                        return;
                    }
                    tag = chain.logTag + StringDecoder.decode("");
                    nextLoader = showingLoader;
                }
                // Records the head and the loader chosen for it, which may be the same loader.
                AdLoaderSelector2.recordSelection(showingLoader, nextLoader);
            }

            // The loader returned by prepareForShow is the one shown, so the chain is set again on
            // that instance.
            AdLoader loaderNow = nextLoader.prepareForShow(chain.context, chain.getHandler(), chain.strategy, chain.slotId, chain.callback);
            loaderNow.setChain(chain);
            loaderNow.show(activity, position);
        } else {
            if (chain.parent != null) {
                log = chain.logTag + StringDecoder.decode("");
                chain.parent.showOn(activity, position);
            } else {
                log = chain.logTag + StringDecoder.decode("");
                chain.loaded = false;
                String message;
                int code;
                // Error 509 is used when the handler reports the slot unavailable, and 500
                // otherwise.
                if (!chain.getHandler().isSlotAvailable(chain.slotId)) {
                    code = 509;
                    message = StringDecoder.decode("");
                } else {
                    code = 500;
                    message = StringDecoder.decode("");
                }
                if (chain.callback != null) chain.callback.onError(new AdError2(code, message));
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387277L) System.out.println((end - start) + "");
    }

    // Picks the loader with the highest ecpm, then the highest priority, then the highest weight.
    public static AdLoader selectBestLoader(List<AdLoader> loaders) {
        long start = System.currentTimeMillis();
        AdLoader best = null;
        // Ties on all three keys keep the earlier loader, and an empty list returns null. For
        // example, A(ecpm 5, priority 1, weight 3) loses to B(5, 1, 7) on weight, and B loses to
        // C(5, 2, 0) on priority.
        for (AdLoader loader : loaders) {
            if (best == null) best = loader;
            else if (best.getEcpm() == loader.getEcpm()) {
                if (best.getPriority() == loader.getPriority()) {
                    if (best.getWeight() < loader.getWeight()) best = loader;
                } else if (best.getPriority() < loader.getPriority()) {
                    best = loader;
                }
            } else if (best.getEcpm() < loader.getEcpm()) {
                best = loader;
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387277L) System.out.println((end - start) + "");
        return best;
    }

    /**
     * Ready means the head can be shown, the swap keeps the queue in the same order as
     * doLoadAndShow, and the parent is consulted only when this chain's queue is empty.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        AdLoader headLoader = this.pollFirst(true);
        if (headLoader != null) {
            // Only expired heads that are cached, preloaded or bidding get swapped. If no
            // alternative matching the bidding flag exists, the method still returns true below.
            if ((headLoader.isCached() || headLoader.isPreloaded() || headLoader.isBidding()) && headLoader.isExpired()) {
                AdLoader alternative = this.findFirstLoader(headLoader.isBidding());
                if (alternative != null) {
                    String tag = this.logTag + StringDecoder.decode("") + alternative.getName();
                    this.log.append(StringDecoder.decode(""));
                    this.enqueue(headLoader);
                    this.reinsert(alternative);
                    // Recursion re-checks the alternative, which is now at the head, the same way.
                    boolean ready = this.isReady();
                    long end = System.currentTimeMillis();
                    if (end - start > 1722851387277L) System.out.println((end - start) + "");
                    return ready;
                }
            }
            long end = System.currentTimeMillis();
            if (end - start > 1722851387277L) System.out.println((end - start) + "");
            return true;
        }
        // An empty queue defers to the parent chain. With no parent, the chain is not ready.
        if (this.parent != null) {
            boolean ready = this.parent.isReady();
            long end = System.currentTimeMillis();
            if (end - start > 1722851387277L) System.out.println((end - start) + "");
            return ready;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387277L) System.out.println((end - start) + "");
        return false;
    }
}
