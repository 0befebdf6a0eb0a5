/*
 * Runs one ad slot's chain of loaders: it starts the loaders, collects their bid and load results,
 * picks the winner and reports the outcome to the slot's listener and handler. Results enter
 * through onLoaderLoaded, requestLoad or resetLoader and take one of two routes chosen by the
 * inherited prefetch flag: handleLoaderResult followed by selectAndShow, or dispatchLoader
 * followed by selectLoader, each selection queued through AsyncExecutor. The choice weighs the
 * best ready loader of this chain against the head of a second chain installed by
 * setCurrentLoader, against a price floor pushed in through update, and against the handler's
 * floor or maxPriceLoader. Shared flags such as busy, running, loaded, dropped and shouldShow,
 * together with timers on two main-thread handlers, stop a settled slot from being chosen again
 * and let a slow reward load time out; subclasses supply only reportLoad.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as a loader chain itself and also observes LinkConfig events through update; the inherited
 * head list holds this slot's loaders, and every scan below walks it through getNext.
 */
public abstract class BaseAdManager extends AdLoaderChain implements Observer {
    /**
     * Second chain used by selectLoader before setCurrentLoader has run: its getSession gives a
     * shown loader (first) and a next loader (second) that a ready loader here must match or beat.
     * It is destroyed together with this manager.
     */
    public AdLoaderChain adListener;
    /**
     * Preloader installed through update and setCurrentLoader; startChain and updateRunningState
     * check its chain state before cancelling the slot's failure report.
     */
    public AdPreloader currentLoader;
    /**
     * Reward winner that is still bidding on the server, recorded by either selection;
     * selectLoader also starts its load with showSplashLater as timeout, and dispatchLoader
     * handles its later result before any other case.
     */
    public AdLoader pendingLoader;
    /**
     * Head of currentLoader's chain, read once in setCurrentLoader; it is the rival a ready loader
     * here must reach. It is non-null whenever currentSet is true and noNext is false.
     */
    public AdLoader headLoader;
    /**
     * Set only by startLoader; once true, selectLoader ignores ready loaders here and startChain
     * no longer holds back a result waiting on shouldShow.
     */
    public boolean dropped;
    /**
     * True once setCurrentLoader has run, even with a null loader; before that, selectAndShow
     * needs priceFloor and selectLoader needs the adListener session to let anything through.
     */
    public boolean currentSet;
    /**
     * True when the current loader was null or its chain had no head; tryShowNext then ends the
     * round through loadNext instead of trying headLoader.
     */
    public boolean noNext;
    /**
     * Set when the chosen loader is a server bidder; afterwards it leads to the extra win notice
     * and the reward load wait, and startChain consults it. propagateTo clears it.
     */
    public boolean shouldShow;
    /**
     * Reward loader that lost to headLoader in selectLoader but is still loading; dispatchLoader
     * dispatches it and clears the field when it succeeds, while onDelayedShow restarts selection
     * if it takes longer than timestamp.
     */
    public AdLoader delayedLoader;
    /**
     * Set when a delayed or pending reward load times out; afterwards a result for pendingLoader
     * is only collected into loaders, and selectLoader runs even when the chain is not valid.
     */
    public boolean stopped;
    /**
     * Written here only through setPendingCheck: true when dispatchLoader finds every loader
     * failed, false after propagateTo or refreshLoaders. While true, results only queue
     * reselection, and selections run even when the chain is not valid.
     */
    public boolean running;
    /**
     * Set once a result has been handed out or a reward load wait has begun; both selection
     * methods return early while it is true, and only startLoader clears it.
     */
    public boolean busy;
    /**
     * Timeout scheduler: onStart posts its task on mainHandler, and each path that settles the
     * round cancels it together with the mainHandler callbacks.
     */
    public AdLoadCallback2 scheduler;
    /**
     * Makes refreshLoaders run its settlement once; nothing here sets it back to false.
     */
    public boolean finished = false;
    /**
     * Carries the scheduler task and the delayed onDelayedShow and showSplashLater callbacks, so
     * removeCallbacksAndMessages(null) on it cancels all of them at once.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // message 1 marks a loader whose load timeout has expired, and the group chooses again
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long dwStartMillis = System.currentTimeMillis();
            if (msg.what == 1) {
                AdLoader loader = (AdLoader) msg.obj;
                // A true flag makes isAllReady count this server-bidding loader as done, and makes
                // handleLoaderResult accept a successful result from it that still arrives
                // afterwards.
                getLoaderFlags(BaseAdManager.this).put(loader, true);
                String mAdSotreKey = BaseAdManager.this.sortKey;
                String mTag = BaseAdManager.this.logTag + StringDecoder.decode("") + loader.getSource().getSourceType() + StringDecoder.decode("") + loader.getAdPositionId() + StringDecoder.decode("");
                boolean mIsRequesting = BaseAdManager.this.dirty;
                // Selection is queued again because one loader has stopped counting as pending.
                scheduleSelect();
            }

            long dwEndMillis = System.currentTimeMillis();
            long dwCost = dwEndMillis - dwStartMillis;
            if (dwCost > 1722851387259L) {
                System.out.println(dwCost + "");
            }
        }
    };
    /**
     * Reward load state per loader: false while a load started by handleLoaderResult runs, true
     * after its timeout fired, absent otherwise. The key's presence also keeps handleLoaderResult
     * from starting the same load twice.
     */
    public final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    /**
     * Floor pushed in by a LinkConfig event; the initial -1.0 means none has arrived, and
     * selectAndShow then shows nothing before currentSet is true.
     */
    public double priceFloor = -1.0;
    public boolean started = false;

    public BaseAdManager(AdSlot4 config) {
        super(config);
    }

    /**
     * Posted by loadNext when the chain has no head; appends to the handler report and tells the
     * listener the slot failed.
     */
    private void notifyFailed() {
        long __dwStart = System.currentTimeMillis();
        if (handler != null) {
            handler.appendReport(StringDecoder.decode(""));
        }
        String logContent = logTag + StringDecoder.decode("");
        AdListener3 listener = callback;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(""));
        }
        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387260L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Runs on AsyncExecutor from update; the event's weight becomes the floor price.
     */
    private void applyEventPrice(LinkConfig linkConfig) {
        long __dwStart = System.currentTimeMillis();
        setFloorPrice(linkConfig.weight);
        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Selection for the prefetch path, queued by scheduleSelect. It compares the best ready loader
     * of this chain with headLoader, or before setCurrentLoader with priceFloor, calls tryLoad on
     * the winner and finishes through updateAndReport. Several cases return without a choice and
     * wait for a later result or event to queue it again.
     */
    private void selectAndShow() {
        long __dwStart = System.currentTimeMillis();
        // A result was already handed out; only the slot report is refreshed.
        if (busy) {
            String logSnap_2 = logTag + StringDecoder.decode("");
            if (getHandler() != null) {
                getHandler().reportSlot(sessionId);
            }

            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387260L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        // Nothing to decide yet: no wait is open and the chain is not valid.
        if (!running && !isChainValid()) {
            String logSnap_3 = logTag + StringDecoder.decode("");
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387260L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        String logSnap_4 = logTag + StringDecoder.decode("");

        // readyLoader also counts server bidders whose bid is in but whose ad has not loaded;
        // bestLoader needs a finished successful load and looks at the first 25 loaders only, so
        // it can be null while readyLoader is not.
        AdLoader readyLoader = findReadyLoader();
        AdLoader bestLoader = findBestLoader();
        if (bestLoader == null) {
            String logSnap_5 = logTag + StringDecoder.decode("");
        } else {
            String logSnap_6 = logTag + StringDecoder.decode("") + bestLoader.getAdPositionId() + StringDecoder.decode("") + bestLoader.getEcpm();
        }

        boolean showBest;
        boolean showHead;
        // Before a current loader exists, the floor alone decides: with priceFloor 2.0 and a best
        // ecpm of 2.5 the best is shown; with 1.5, no best loader, or priceFloor still -1.0, the
        // method returns and waits.
        if (!currentSet) {
            String logSnap_7 = logTag + StringDecoder.decode("");
            if (priceFloor >= 0.0 && bestLoader != null) {
                double costPrice = bestLoader.getEcpm();
                if (costPrice >= priceFloor) {
                    String logSnap_8 = logTag + StringDecoder.decode("") + costPrice + StringDecoder.decode("") + priceFloor + StringDecoder.decode("");
                    showBest = true;
                } else {
                    showBest = false;
                }
            } else {
                showBest = false;
            }

            if (!showBest) {
                String logSnap_9 = logTag + StringDecoder.decode("");
                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387260L) {
                    System.out.println(__dwCost + "");
                }
                return;
            }
            showHead = false;
        } else {
            boolean hasReady = readyLoader != null;
            // headLoader wins when a ready loader exists, the current chain has a head and
            // headLoader's bid ecpm is strictly above the ready one: 4.0 against 3.5 picks
            // headLoader, 3.5 against 3.5 does not.
            showHead = hasReady && !noNext && headLoader.getBidEcpm() > readyLoader.getEcpm();
            if (showHead) {
                String logSnap_10 = logTag + StringDecoder.decode("") + headLoader.getBidEcpm() + StringDecoder.decode("") + readyLoader.getEcpm() + StringDecoder.decode("");
            } else if (!hasReady) {
                String logSnap_10 = logTag + StringDecoder.decode("");
            }
            showBest = false;
        }

        // headLoader is non-null here because showHead requires noNext to be false; loaded is set
        // so getTopLoader and pollFirst answer afterwards.
        if (showHead) {
            String logSnap_11 = logTag + StringDecoder.decode("") + headLoader.getBidEcpm() + StringDecoder.decode("") + readyLoader.getEcpm() + StringDecoder.decode("");
            this.loaded = true;
            AdLoaderChain chain = headLoader.getChain();
            if (chain != null) {
                this.log.append(StringDecoder.decode(""));
                // Every path that picks headLoader adds it to its own chain before calling tryLoad
                // on it.
                chain.addLoader(headLoader, false);
            }

            tryLoad(headLoader);
        } else if (showBest) {
            // A server-bidding winner sets shouldShow, which below records it as pendingLoader
            // when it is a reward ad.
            if (bestLoader.isBidding() && bestLoader.isServerBidding()) {
                shouldShow = true;
            }
            tryLoad(bestLoader);
        } else {
            // This branch is reached only with currentSet true, since the other case returned
            // above. While some loader is neither finished nor timed out and no wait is open, the
            // choice is postponed.
            if (!isAllReady() && !running) {
                String logSnap_17 = logTag + StringDecoder.decode("");
                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387260L) {
                    System.out.println(__dwCost + "");
                }
                return;
            }
            if (bestLoader != null) {
                String logSnap_18 = logTag + StringDecoder.decode("");
                // With no rival head, the best loader is taken directly.
                if (currentSet && noNext) {
                    String logSnap_22 = logTag + StringDecoder.decode("");
                    if (bestLoader.isBidding() && bestLoader.isServerBidding()) {
                        shouldShow = true;
                    }
                    tryLoad(bestLoader);
                } else {
                    String logSnap_19 = logTag + StringDecoder.decode("") + bestLoader.getEcpm() + StringDecoder.decode("") + headLoader.getEcpm();
                    // headLoader is non-null here because currentSet is true and noNext false.
                    // Ties go to this chain: best 5.0 against head 5.0 loads best, 4.0 against 5.0
                    // loads headLoader.
                    if (bestLoader.getEcpm() >= headLoader.getEcpm()) {
                        String logSnap_20 = logTag + StringDecoder.decode("");
                        if (bestLoader.isBidding() && bestLoader.isServerBidding()) {
                            shouldShow = true;
                        }
                        tryLoad(bestLoader);
                    } else {
                        String logSnap_21 = logTag + StringDecoder.decode("");
                        this.loaded = true;

                        AdLoader taskHead = headLoader;
                        if (taskHead != null) {
                            AdLoaderChain chain = taskHead.getChain();
                            if (chain != null) {
                                this.log.append(StringDecoder.decode(""));
                                chain.addLoader(headLoader, false);
                            }
                        }
                        tryLoad(headLoader);
                    }
                }
            } else if (tryShowNext()) {
                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387260L) {
                    System.out.println(__dwCost + "");
                }
                return;
            }
        }

        if (shouldShow) {
            // loaded is recomputed from whether any successful loader exists, and a reward winner
            // still bidding on the server is recorded as pendingLoader.
            this.loaded = findBestLoader() != null;
            AdLoader topLoader = getTopLoader();
            if (topLoader instanceof BaseRewardAd && topLoader.isBidding() && topLoader.isServerBidding()) {
                this.pendingLoader = topLoader;
            }
        }
        // Reports the head, notifies its win and hands it to the listener; this also sets busy.
        updateAndReport();

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387260L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Timeout for delayedLoader, posted by selectLoader after timestamp: marks stopped and
     * restarts selection with that loader queued. dispatchLoader removes it when the loader
     * succeeds first.
     */
    private void onDelayedShow(AdLoader loader) {
        long __dwStart = System.currentTimeMillis();
        stopped = true;
        String logSnap = logTag + StringDecoder.decode("");
        startLoader(loader);

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387260L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Posted by loadNext when the chain still has a head; only tells the listener the ad loaded.
     */
    private void notifyLoaded(AdLoader loader) {
        long __dwStart = System.currentTimeMillis();
        String logSnap = logTag + StringDecoder.decode("") + loader.getAdPositionId() + StringDecoder.decode("");
        AdListener3 listener = callback;
        if (listener != null) {
            listener.onAdLoaded();
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387260L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Posted by updateAndReport. After copying the head's source, style, code id, session and
     * position into the handler report, it removes the head from the chain, which
     * notifyLoadedLater does not, and tells the listener the ad loaded.
     */
    private void showLoadedAd() {
        long __dwStart = System.currentTimeMillis();
        AdLoader topHead = peekHead();
        if (handler != null && topHead != null) {
            handler.appendReport(StringDecoder.decode("") + topHead.getSource().getSourceType());
            handler.appendReport(StringDecoder.decode("") + topHead.getAdStyle());
            handler.appendReport(StringDecoder.decode("") + topHead.getCodeId());
            handler.appendReport(StringDecoder.decode("") + handler.getSessionInfo());
            handler.appendReport(StringDecoder.decode("") + topHead.getAdPositionId());
        }

        // An empty chain leaves the name empty and hands null to removeLoader.
        String positionName = topHead != null ? topHead.getAdPosId() : "";
        String logSnap = logTag + StringDecoder.decode("") + positionName + StringDecoder.decode("");

        removeLoader(topHead, false);

        AdListener3 listener = callback;
        if (listener != null) {
            listener.onAdLoaded();
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387260L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Posted by dispatchLoader when pendingLoader loads in time; reports and notifies like
     * notifyLoadedLater, but checks handler and listener separately and reads the head for each.
     */
    private void reportLoadedAd() {
        long __dwStart = System.currentTimeMillis();
        if (handler != null) {
            AdLoader topHead = peekHead();
            if (topHead != null) {
                handler.appendReport(StringDecoder.decode("") + topHead.getSource().getSourceType());
                handler.appendReport(StringDecoder.decode("") + topHead.getAdStyle());
                handler.appendReport(StringDecoder.decode("") + topHead.getCodeId());
                handler.appendReport(StringDecoder.decode("") + handler.getSessionInfo());
                handler.appendReport(StringDecoder.decode("") + topHead.getAdPositionId());
            }
        }

        if (callback != null) {
            AdLoader topHead = peekHead();
            String positionName = topHead != null ? topHead.getAdPosId() : "";
            String logSnap = logTag + StringDecoder.decode("") + positionName + StringDecoder.decode("");
            callback.onAdLoaded();
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Accessor used by loadHandler; it hands back the field itself as a raw Map, so the put there
     * changes this manager's loaderFlags.
     */
    public static Map getLoaderFlags(BaseAdManager manager) {
        long __dwStart = System.currentTimeMillis();
        Map<AdLoader, Boolean> flags = manager.loaderFlags;
        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387260L) {
            System.out.println(__dwCost + "");
        }
        return flags;
    }

    /**
     * Posted by selectLoader after the winner is promoted; the head stays in the chain, unlike in
     * showLoadedAd.
     */
    private void notifyLoadedLater() {
        long __dwStart = System.currentTimeMillis();
        AdLoader topHead = peekHead();
        if (handler != null && topHead != null) {
            handler.appendReport(StringDecoder.decode("") + topHead.getSource().getSourceType());
            handler.appendReport(StringDecoder.decode("") + topHead.getAdStyle());
            handler.appendReport(StringDecoder.decode("") + topHead.getCodeId());
            handler.appendReport(StringDecoder.decode("") + handler.getSessionInfo());
            handler.appendReport(StringDecoder.decode("") + topHead.getAdPositionId());
        }

        String positionName = topHead != null ? topHead.getAdPosId() : "";
        String logSnap = logTag + StringDecoder.decode("") + positionName + StringDecoder.decode("");

        AdListener3 listener = callback;
        if (listener != null) {
            listener.onAdLoaded();
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387260L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Timeout for pendingLoader, posted by selectLoader after timestamp: marks stopped so a late
     * result is only collected, and restarts selection with pendingLoader queued.
     */
    private void showSplashLater() {
        long __dwStart = System.currentTimeMillis();
        stopped = true;
        String logSnap = logTag + StringDecoder.decode("");
        startLoader(pendingLoader);

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387260L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Selection for the non-prefetch path, queued by scheduleNext. It checks the best ready loader
     * against the adListener session (before setCurrentLoader) or headLoader (after), then against
     * the handler's floor or maxPriceLoader, chooses a runner-up for the winner and ends by
     * promoting and reporting the head. Failed checks fall back to tryShowNext.
     */
    private void selectLoader() {
        long __dwStart = System.currentTimeMillis();
        if (busy) {
            // Already settled: unless this chain's head is headLoader itself, headLoader is
            // dispatched through its own chain under this session and its slot report refreshed.
            if (headLoader != null) {
                AdLoader topHead = peekHead();
                if (topHead != null && topHead == headLoader) {
                    long __dwEnd = System.currentTimeMillis();
                    long __dwCost = __dwEnd - __dwStart;
                    if (__dwCost > 1722851387259L) {
                        System.out.println(__dwCost + "");
                    }
                    return;
                }
                if (headLoader.getChain() != null) {
                    headLoader.getChain().dispatch(sessionId, headLoader);
                    if (headLoader.getAdHandler() != null) {
                        headLoader.getAdHandler().reportSlot(sessionId);
                    }
                }
            }

            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }
        // stopped lets a timed-out reward load re-run selection even when the chain is not valid.
        if (!running && !stopped && !isChainValid()) {
            String logSnap = logTag + StringDecoder.decode("");
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }
        String logSnap2 = logTag + StringDecoder.decode("");

        // After startLoader sets dropped, ready loaders here are ignored and the run falls back to
        // tryShowNext.
        AdLoader readyLoader = !dropped ? findReadyLoader() : null;
        if (readyLoader == null) {
            String logSnap3 = logTag + StringDecoder.decode("");
        } else {
            String logSnap3 = logTag + StringDecoder.decode("") + readyLoader.getAdPositionId() + StringDecoder.decode("") + readyLoader.getEcpm();
        }
        AdLoader nextLoader;
        boolean canShow;
        // Without a current loader, the ready loader must beat the adListener session: its shown
        // loader if there is one, else its next loader. Ties favour the ready loader, and with no
        // ready loader or no adListener the method returns.
        if (!currentSet) {
            String logSnap4 = logTag + StringDecoder.decode("");
            if (readyLoader != null) {
                AdLoaderChain listener = adListener;
                if (listener != null) {
                    AdQueueState queueState = listener.getSession();
                    AdLoader shownLoader = queueState.first;
                    nextLoader = queueState.second;
                    double readyEcpm = readyLoader.getBidEcpm();
                    if (shownLoader != null) {
                        double shownEcpm = shownLoader.getBidEcpm();
                        String logSnap5 = logTag + StringDecoder.decode("") + shownLoader.getAdPositionId() + StringDecoder.decode("") + shownEcpm;
                        // With ready 6.0 below a shown 8.0 that has not loaded, the next loader
                        // decides: next 5.0 lets it show and becomes nextLoader, next 7.0 blocks
                        // it, and no next lets it show with nextLoader null. A shown loader that
                        // has loaded always blocks.
                        if (!(readyEcpm >= shownEcpm)) {
                            if (!shownLoader.loadSuccess) {
                                if (nextLoader == null) {
                                    String logSnap7 = logTag + StringDecoder.decode("");
                                    shownLoader = null;
                                    canShow = true;
                                } else {
                                    double nextEcpm = nextLoader.getBidEcpm();
                                    String logSnap8 = logTag + StringDecoder.decode("") + nextLoader.getAdPositionId() + StringDecoder.decode("") + nextEcpm;
                                    if (readyEcpm >= nextEcpm) {
                                        String logSnap9 = logTag + StringDecoder.decode("");
                                        shownLoader = nextLoader;
                                        canShow = true;
                                    } else {
                                        shownLoader = null;
                                        canShow = false;
                                    }
                                }
                            } else {
                                shownLoader = null;
                                canShow = false;
                            }
                        } else {
                            String logSnap6 = logTag + StringDecoder.decode("");
                            canShow = true;
                        }
                        // nextLoader now holds the session loader that was beaten, or null, and
                        // serves below as the runner-up candidate.
                        nextLoader = shownLoader;
                    } else if (nextLoader != null) {
                        double nextEcpm = nextLoader.getBidEcpm();
                        String logSnap10 = logTag + StringDecoder.decode("") + nextLoader.getAdPositionId() + StringDecoder.decode("") + nextEcpm;
                        if (readyEcpm >= nextEcpm) {
                            String logSnap11 = logTag + StringDecoder.decode("");
                            canShow = true;
                        } else {
                            nextLoader = null;
                            canShow = false;
                        }
                    } else {
                        nextLoader = null;
                        canShow = false;
                    }
                } else {
                    nextLoader = null;
                    canShow = false;
                }
            } else {
                nextLoader = null;
                canShow = false;
            }

            if (!canShow) {
                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387259L) {
                    System.out.println(__dwCost + "");
                }
                return;
            }
        } else {
            // With a current loader the session is not used; headLoader is compared below instead.
            canShow = false;
            nextLoader = null;
        }
        if (readyLoader != null) {
            String logSnap12 = logTag + StringDecoder.decode("");
            // With a handler floor the ready loader must reach it; without one it must beat
            // maxPriceLoader. A failed check leaves checkPass false.
            boolean checkPass = !handler.hasFloorPrice();
            boolean needCheck = handler.hasFloorPrice();
            Double floor = handler.getFloorPrice();
            if (needCheck) {
                // Below the floor, each loader from the ready one to the end is told it lost, then
                // tryShowNext decides whether the round ends now.
                if (floor != null && readyLoader.getEcpm() < floor) {
                    String logSnap13 = logTag + StringDecoder.decode("") + readyLoader.loaderId + StringDecoder.decode("") + handler.getFloorPrice() + StringDecoder.decode("");
                    propagateTo(readyLoader, readyLoader, false);
                    if (tryShowNext()) {
                        long __dwEnd = System.currentTimeMillis();
                        long __dwCost = __dwEnd - __dwStart;
                        if (__dwCost > 1722851387259L) {
                            System.out.println(__dwCost + "");
                        }
                        return;
                    }
                } else {
                    String logSnap14 = logTag + StringDecoder.decode("") + handler.getFloorPrice();
                    checkPass = true;
                }
            } else {
                AdLoader maxLoader = maxPriceLoader;
                // maxPriceLoader at or above the ready loader wins: max 7.0 against ready 5.0
                // tells every loader from head onward it lost to maxPriceLoader.
                if (maxLoader != null && maxLoader.getBidEcpm() >= readyLoader.getEcpm()) {
                    StringDecoder.decode("");
                    String logSnap15 = logTag + StringDecoder.decode("") + readyLoader.getAdPositionId() + StringDecoder.decode("") + readyLoader.getEcpm() + StringDecoder.decode("") + maxPriceLoader.getBidEcpm() + StringDecoder.decode("");
                    propagateTo(head, maxPriceLoader, false);
                    if (tryShowNext()) {
                        long __dwEnd = System.currentTimeMillis();
                        long __dwCost = __dwEnd - __dwStart;
                        if (__dwCost > 1722851387259L) {
                            System.out.println(__dwCost + "");
                        }
                        return;
                    }
                    checkPass = false;
                }
            }

            if (checkPass) {
                // A false canShow before setCurrentLoader already returned above, so this branch
                // means currentSet is true and noNext false, and headLoader is non-null.
                if (!canShow && (!currentSet || !noNext)) {
                    String logSnap18 = logTag + StringDecoder.decode("") + readyLoader.getEcpm() + StringDecoder.decode("") + headLoader.getEcpm();
                    if (readyLoader.getEcpm() >= headLoader.getEcpm()) {
                        String logSnap19 = logTag + StringDecoder.decode("");
                        AdLoader second = findBestExcluding(readyLoader);
                        AdLoader taskHead = headLoader;
                        // The runner-up is the second best loader here only when its ecpm is
                        // strictly above headLoader's: ready 9.0, head 6.0 and second 7.0 pick
                        // second; second 6.0 picks headLoader.
                        readyLoader.setRunnerUp(second == null || !(second.getEcpm() > headLoader.getEcpm())
                                ? taskHead : second);
                        if (readyLoader.isBidding() && readyLoader.isServerBidding()) {
                            this.shouldShow = true;
                        }
                        tryLoad(readyLoader);
                    } else {
                        String logSnap20 = logTag + StringDecoder.decode("");
                        // headLoader wins; the ready loader is still kept in this chain when its
                        // bid clears the handler floor.
                        this.loaded = true;

                        if (handler.hasFloorPrice() && handler.getFloorPrice() != null && readyLoader.getBidEcpm() >= handler.getFloorPrice()) {
                            String logSnap21 = logTag + StringDecoder.decode("") + handler.getFloorPrice();
                            log.append(StringDecoder.decode(""));
                            addLoader(readyLoader, false);
                            readyLoader.setRunnerUp(null);

                            // A server-bidding reward loader that has not loaded starts loading
                            // now, with delayedLoader set and onDelayedShow as its timeout; a
                            // loader without server bidding that already loaded is dispatched and
                            // forwarded straight away.
                            if (readyLoader.isServerBidding()) {
                                if (!readyLoader.loadSuccess && readyLoader instanceof BaseRewardAd) {
                                    busy = true;
                                    this.delayedLoader = readyLoader;
                                    mainHandler.postDelayed(() -> onDelayedShow(readyLoader), timestamp);
                                    ((BaseRewardAd) readyLoader).load();
                                }
                            } else if (readyLoader.loadSuccess) {
                                String logSnap23 = logTag + StringDecoder.decode("");
                                dispatch(sessionId, readyLoader);
                                forwardToHandler(readyLoader);
                            }
                        }

                        AdLoader taskHead = headLoader;
                        if (taskHead != null) {
                            AdLoaderChain chain = taskHead.getChain();
                            if (chain != null) {
                                this.log.append(StringDecoder.decode(""));
                                chain.addLoader(headLoader, false);
                            }
                        }

                        tryLoad(headLoader);
                    }
                } else {
                    if (canShow) {
                        String logSnap16 = logTag + StringDecoder.decode("");
                    }
                    if (currentSet && noNext) {
                        String logSnap17 = logTag + StringDecoder.decode("");
                    }
                    // The runner-up is nextLoader only when it has finished loading and its ecpm
                    // is strictly above the second best here, or there is no second; otherwise the
                    // second best, which may be null. Next 8.0 finished with second 6.0 picks
                    // next.
                    AdLoader second = findBestExcluding(readyLoader);
                    readyLoader.setRunnerUp(nextLoader == null || !nextLoader.loadFinished || second != null
                            && !(nextLoader.getEcpm() > second.getEcpm()) ? second : nextLoader);
                    if (readyLoader.isBidding() && readyLoader.isServerBidding()) {
                        this.shouldShow = true;
                    }
                    tryLoad(readyLoader);
                }
            }
        } else if (tryShowNext()) {
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387260L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        // Each other bidding loader is told it lost to the top loader, at most once per manager.
        refreshLoaders();
        if (shouldShow) {
            String logSnap_45 = logTag + StringDecoder.decode("");
            AdLoader toploader = getTopLoader();
            if (toploader == null) {
                if (!loaded) {
                    String logSnap_47 = logTag + StringDecoder.decode("");
                }
            } else {
                AdLoader maxLoader = maxPriceLoader;
                // The top loader gets this win notice only when there is no maxPriceLoader or its
                // bid is strictly below the top loader's ecpm.
                if (maxLoader == null || maxLoader.getBidEcpm() < toploader.getEcpm()) {
                    toploader.notifyWin();
                }
            }

            // A reward winner still bidding on the server and not loaded must load before it is
            // handed out: busy blocks further selections, showSplashLater restarts selection if
            // the load outlasts timestamp, and dispatchLoader handles the result.
            if (toploader instanceof BaseRewardAd && toploader.isBidding() && toploader.isServerBidding()
                    && !toploader.loadSuccess) {
                String logSnap_48 = logTag + StringDecoder.decode("");
                pendingLoader = toploader;
                busy = true;
                mainHandler.postDelayed(() -> showSplashLater(), timestamp);
                ((BaseRewardAd) pendingLoader).load();
                pendingLoader.loadTimer.recordStart(SystemClock.uptimeMillis());

                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387260L) {
                    System.out.println(__dwCost + "");
                }
                return;
            }
        }

        // Final hand-out: report, win notice, head promotion, then the listener notice on
        // AsyncExecutor; busy marks the slot as settled.
        AdLoader topHead = peekHead();
        if (topHead != null) {
            if (topHead.isBidding() || topHead.isClientBidding()) {
                reportLoad(topHead, headLoader);
            }
            topHead.notifyWin();
        }

        startChain();

        String loaderDesc2 = topHead != null
                ? StringDecoder.decode("") + topHead.getTag() + StringDecoder.decode("") + topHead.getAdPositionId() + StringDecoder.decode("") + topHead.getEcpm() + StringDecoder.decode("")
                : "";
        String logSnap22 = logTag + StringDecoder.decode("") + loaderDesc2;
        String logSnap24 = logTag + StringDecoder.decode("");
        promoteToHead(topHead);

        AdLoader newHead = peekHead();
        String loaderDesc = newHead != null
                ? StringDecoder.decode("") + newHead.getTag() + StringDecoder.decode("") + newHead.getAdPositionId() + StringDecoder.decode("") + newHead.getEcpm() + StringDecoder.decode("")
                : "";
        String logSnap25 = logTag + StringDecoder.decode("") + loaderDesc;

        AsyncExecutor.execute(() -> notifyLoadedLater());

        busy = true;
        if (handler != null) {
            handler.reportSlot(sessionId);
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387260L) {
            System.out.println(__dwCost + "");
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        long __dwStart = System.currentTimeMillis();
        if (!(arg instanceof LinkConfig)) {
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        LinkConfig config = (LinkConfig) arg;
        String op = config.url;
        if (StringDecoder.decode("").equals(op)) {
            String logSnap = logTag + StringDecoder.decode("");
            if (prefetch) {
                scheduleSelect();
            } else {
                scheduleNext();
            }
            startChain();
        } else if (StringDecoder.decode("").equals(op)) {
            // The log is copied first because setCurrentLoader can queue a selection at once.
            setAdListenerLog(config.callback);
            setCurrentLoader(config.callback);
        } else if (StringDecoder.decode("").equals(op)) {
            String logSnap2 = logTag + StringDecoder.decode("") + config.weight;
            AsyncExecutor.execute(() -> applyEventPrice(config));
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    @Override
    public void onStart() {
        long __dwStart = System.currentTimeMillis();
        // Cleared even when the scheduler is not running and nothing is started.
        loaders.clear();

        if (!scheduler.isRunning()) {
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        AdLoader cur = head;
        new StringBuilder().append(logTag)
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(prefetch ? "" : "")).toString();

        while (cur != null) {
            String kind = StringDecoder.decode(cur.isClientBidding() ? "" : (cur.isServerBidding() ? "" : (cur.isBidding() ? "" : "")));
            String logSnap = logTag + StringDecoder.decode("") + cur.getPriority() + StringDecoder.decode("") + cur.getAdPositionId() + StringDecoder.decode("") + cur.getSource().getSourceType() + StringDecoder.decode("") + kind + StringDecoder.decode("");

            cur.startLoad();
            getHandler().reportRequest(slotId);

            cur = cur.getNext();
        }

        // Posted after every loader has started; the paths that settle the round remove it with
        // removeCallbacksAndMessages and scheduler.cancel.
        mainHandler.postDelayed(scheduler.getTask(), timestamp);
        new XYAdHandler.StartTask(handler).start();

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Prefetch counterpart of startChain: cancels the slot's failure report when a result is
     * possible (a wait is open or every loader is done) and any of these holds: no adListener, a
     * current loader installed as null, or a current loader whose chain is valid or ended.
     */
    public final void updateRunningState() {
        long __dwStart = System.currentTimeMillis();
        String logSnap = logTag + StringDecoder.decode("");
        boolean hasValid = running || isAllReady();

        boolean missing1 = adListener == null;
        boolean missing2 = currentSet && currentLoader == null;
        boolean missing3 = currentLoader != null && (currentLoader.isChainValid() || currentLoader.ended);
        boolean isMissing = missing1 || missing2 || missing3;

        logSnap = logTag
                + StringDecoder.decode("") + hasValid
                + StringDecoder.decode("") + isMissing;
        if (hasValid && isMissing) {
            getHandler().cancelFailureReport(slotId);
            logSnap = logTag + StringDecoder.decode("");
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Highest biddingEcpm among the first 25 loaders that are ready and have loaded successfully;
     * loaders with a null biddingEcpm are skipped and ties keep the earlier one. Example: 5.0,
     * null, 8.0, 8.0 returns the third.
     */
    public AdLoader findBestLoader() {
        long __dwStart = System.currentTimeMillis();
        AdLoader cur = head;
        AdLoader best = null;

        if (cur == null) {
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return null;
        }

        // walks at most 25 loaders of the chain
        int limit;
        for (limit = 25; cur != null && limit > 0; limit--, cur = cur.getNext()) {
            if (isLoaderReady(cur) && cur.loadFinished && cur.loadSuccess) {
                // The first candidate with a bid becomes best directly and later ones must beat it
                // strictly, so best always holds a non-null biddingEcpm for the comparison.
                if (best != null || cur.biddingEcpm == null) {
                    Double value = cur.biddingEcpm;
                    if (value == null || !(value > best.biddingEcpm)) {
                        continue;
                    }
                }
                best = cur;
            }
        }

        // limit reaches 0 after 25 steps, which also happens when the chain has exactly 25
        // loaders; this branch only runs with debug flags on.
        if (limit == 0 && DebugFlags.isEnabled()) {
            String glog = logTag + StringDecoder.decode("");
            new Throwable();
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
        return best;
    }

    /**
     * Queues selectAndShow through AsyncExecutor.post; prefetch mode uses this, the other mode
     * scheduleNext.
     */
    public void scheduleSelect() {
        long __dwStart = System.currentTimeMillis();
        AsyncExecutor.post(() -> selectAndShow(), false);

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Ready means a server bid has come in and was not marked below the floor, or a load finished
     * successfully; a server bidder can therefore be ready before its ad has loaded.
     */
    public boolean isLoaderReady(AdLoader loader) {
        long __dwStart = System.currentTimeMillis();
        boolean bidding = loader.isBidding();
        boolean isReady = bidding && loader.isServerBidding()
                && loader.hasBidResult() && !loader.belowFloor;
        if (isReady) {
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return true;
        }

        boolean succeeded = loader.loadFinished && loader.loadSuccess;
        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
        return succeeded;
    }

    /**
     * Hands out the current head: reports it to reportLoad when it took part in bidding, notifies
     * its win, promotes it, then removes and announces it through showLoadedAd, sets busy and
     * refreshes the slot report. Used by selectAndShow and setFloorPrice.
     */
    public final void updateAndReport() {
        long __dwStart = System.currentTimeMillis();
        AdLoader loaderTop = peekHead();
        if (loaderTop != null) {
            if (loaderTop.isBidding() || loaderTop.isClientBidding()) {
                reportLoad(loaderTop, headLoader);
            }
            loaderTop.notifyWin();
        }

        String empty = "";
        String loaderDesc = (loaderTop != null)
                ? (StringDecoder.decode("") + loaderTop.getTag() + StringDecoder.decode("") + loaderTop.getAdPositionId() + StringDecoder.decode("") + loaderTop.getEcpm() + StringDecoder.decode(""))
                : "";
        String logSnap = logTag + StringDecoder.decode("") + loaderDesc;
        String logSnap2 = logTag + StringDecoder.decode("");
        // startChain runs before promotion; in prefetch mode it is updateRunningState.
        startChain();
        promoteToHead(loaderTop);

        AdLoader loaderTop2 = peekHead();
        String loaderDesc2 = (loaderTop2 != null)
                ? (StringDecoder.decode("") + loaderTop2.getTag() + StringDecoder.decode("") + loaderTop2.getAdPositionId() + StringDecoder.decode("") + loaderTop2.getEcpm() + StringDecoder.decode(""))
                : "";
        String logSnap2_2 = logTag + StringDecoder.decode("") + loaderDesc2;

        AsyncExecutor.execute(() -> showLoadedAd());
        // busy is set right after posting, before showLoadedAd may have run, so selections queued
        // meanwhile return early.
        busy = true;
        if (handler != null) {
            handler.reportSlot(sessionId);
        }

        AdLoader loaderTop3 = peekHead();
        String loaderDesc3 = loaderTop3 != null ? loaderTop3.getAdPosId() : empty;
        String logSnap3 = logTag + StringDecoder.decode("") + loaderDesc3 + StringDecoder.decode("");

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Ends a round with headLoader as winner: each bidding loader from fromLoader to the end of
     * the chain is told it lost to toLoader, then the wait closes, loaded takes markLoaded,
     * shouldShow clears and headLoader is loaded through its own chain.
     */
    public final void propagateTo(AdLoader fromLoader, AdLoader toLoader, boolean markLoaded) {
        long __dwStart = System.currentTimeMillis();
        AdLoader cur = fromLoader;
        while (cur != null) {
            // Server bidders are always told they lost; other bidding loaders only if they loaded
            // successfully, and non-bidding loaders are left alone.
            if (!cur.isBidding()) {
            } else if (cur.isServerBidding()) {
                cur.onBidLose(toLoader);
            } else if (!cur.loadFinished || !cur.loadSuccess) {
            } else {
                cur.onBidLose(toLoader);
            }

            cur = cur.getNext();
        }

        setPendingCheck(false);
        loaded = markLoaded;
        shouldShow = false;

        AdLoader taskHead = headLoader;
        if (taskHead != null) {
            AdLoaderChain chain = taskHead.getChain();
            if (chain != null) {
                log.append(StringDecoder.decode(""));
                chain.addLoader(headLoader, false);
            }
            tryLoad(headLoader);
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * 获取广告链中除指定广告外的最高价广告。
     * @param excludeLoader 需要排除的广告。
     * @return 最高价广告，若无则返回 null
     */
    public final AdLoader findBestExcluding(AdLoader excludeLoader) {
        long __dwStart = System.currentTimeMillis();
        AdLoader cur = head;
        AdLoader best = null;
        if (cur == null) {
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return null;
        }

        while (cur != null) {
            // The excluded loader is compared by identity, so it is skipped even when another
            // loader has the same bid.
            boolean skip = cur == excludeLoader;
            if (skip) {
                cur = cur.getNext();
                continue;
            }

            // A loader counts if it is a server bidder or has loaded successfully; only non-null
            // biddingEcpm values compete and a strictly greater one wins, so ties keep the earlier
            // loader. A loader meeting both tests is compared twice with the same result.
            if (cur.isBidding() && cur.isServerBidding()) {
                if (best == null && cur.biddingEcpm != null) {
                    best = cur;
                } else if (cur.biddingEcpm != null
                        && best.biddingEcpm != null
                        && cur.biddingEcpm > best.biddingEcpm) {
                    best = cur;
                }
            }

            if (cur.loadFinished && cur.loadSuccess) {
                if (best == null && cur.biddingEcpm != null) {
                    best = cur;
                } else if (cur.biddingEcpm != null
                        && best.biddingEcpm != null
                        && cur.biddingEcpm > best.biddingEcpm) {
                    best = cur;
                }
            }

            cur = cur.getNext();
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
        return best;
    }

    /**
     * attached records whether the scheduler is a BiddingStrategy or an AdLoadScheduler.
     */
    public void setScheduler(AdLoadCallback2 scheduler) {
        long __dwStart = System.currentTimeMillis();
        this.scheduler = scheduler;
        this.attached = scheduler instanceof BiddingStrategy
                || scheduler instanceof AdLoadScheduler;

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Installs the rival chain: headLoader becomes its head and noNext records that it has none or
     * that the loader itself is null. If a wait is open or this chain is valid, selection for the
     * current mode is queued at once; otherwise a later result queues it.
     */
    public final void setCurrentLoader(AdPreloader loader) {
        long __dwStart = System.currentTimeMillis();
        currentLoader = loader;
        currentSet = true;

        if (loader == null) {
            noNext = true;
        } else {
            // The head is read once, so headLoader keeps this loader even if that chain changes
            // later.
            headLoader = loader.peekHead();
            noNext = headLoader == null;
        }

        boolean chainValid = isChainValid();
        if (!running && !chainValid) {
            String logSnap = logTag + StringDecoder.decode("");
        } else if (prefetch) {
            scheduleSelect();
        } else {
            scheduleNext();
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * True only when every loader has finished and failed and holds no server bid result; a
     * pending, successful or bid-holding loader returns false, and an empty chain returns true. It
     * walks the whole chain, unlike hasLoadersLeft.
     */
    public final boolean allLoadersIdle() {
        long __dwStart = System.currentTimeMillis();
        AdLoader iter = head;
        while (iter != null) {
            if (iter.isBidding()
                    && iter.isServerBidding()
                    && iter.hasBidResult()) {
                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387259L) {
                    System.out.println(__dwCost + "");
                }
                return false;
            }
            if (!iter.loadFinished) {
                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387259L) {
                    System.out.println(__dwCost + "");
                }
                return false;
            }
            if (iter.loadSuccess) {
                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387259L) {
                    System.out.println(__dwCost + "");
                }
                return false;
            }
            iter = iter.getNext();
        }
        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
        return true;
    }

    /**
     * Queues message 1 for this loader on loadHandler after timestamp; handleLoaderResult removes
     * it with removeMessages(1, result) when the result arrives first.
     */
    public final void scheduleLoadTimeout(AdLoader loaderRef) {
        long __dwStart = System.currentTimeMillis();
        Message msg = Message.obtain(loadHandler, 1, loaderRef);
        loadHandler.sendMessageDelayed(msg, timestamp);

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Fallback when this chain has no winner. Returns true when the current chain has no head,
     * after loadNext ends the round, so the caller must stop; otherwise headLoader is loaded
     * through its own chain and false lets the caller go on reporting.
     */
    public final boolean tryShowNext() {
        long __dwStart = System.currentTimeMillis();
        String logSnap = logTag + StringDecoder.decode("");
        if (noNext) {
            loadNext();
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return true;
        }
        String logSnap2 = logTag + StringDecoder.decode("") + positionId;
        this.loaded = true;

        AdLoader taskHead = headLoader;
        if (taskHead != null) {
            AdLoaderChain chain = taskHead.getChain();
            if (chain != null) {
                this.log.append(StringDecoder.decode(""));
                chain.addLoader(headLoader, false);
            }
        }
        // noNext false means setCurrentLoader found a head, so headLoader is set here.
        tryLoad(headLoader);

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
        return false;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long __dwStart = System.currentTimeMillis();
        String.format(StringDecoder.decode(""), logTag, Integer.valueOf(loader.getPriority()), loader.biddingEcpm,
                loader.getAdPositionId(), loader.getSource().getSourceType());
        log.append(StringDecoder.decode(""))
                .append(loader.getAdPositionId())
                .append(StringDecoder.decode(""))
                .append(loader.getCodeId())
                .append(StringDecoder.decode(""));

        if (prefetch) {
            handleLoaderResult(loader);
        } else {
            dispatchLoader(loader);
        }
        startChain();
        markLoaderShown(loader);

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    @Override
    public void requestLoad(AdLoader loader) {

        long __dwStart = System.currentTimeMillis();
        String logSnap = logTag + StringDecoder.decode("") + loader.getPriority() + StringDecoder.decode("") + loader.getAdPositionId() + StringDecoder.decode("");
        log.append(StringDecoder.decode(""))
                .append(loader.getAdPositionId())
                .append(StringDecoder.decode(""))
                .append(loader.getCodeId())
                .append(StringDecoder.decode(""));

        if (prefetch) {
            handleLoaderResult(loader);
        } else {
            dispatchLoader(loader);
        }
        startChain();

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Appends the preloader's log to this one between two markers; a null preloader or log adds
     * nothing.
     */
    public final void setAdListenerLog(AdPreloader currentLoader) {

        long __dwStart = System.currentTimeMillis();
        StringBuffer loaderLog = (currentLoader != null) ? currentLoader.getLog() : null;
        if (loaderLog != null) {
            log.append(StringDecoder.decode(""));
            log.append(loaderLog);
            log.append(StringDecoder.decode(""));
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Result handling for the non-prefetch path, checked in order: the pending reward loader, the
     * delayed reward loader, an open wait, a ready loader, a valid chain with some other ready
     * loader, and finally a chain where every loader failed. Cases that settle the round cancel
     * the mainHandler callbacks and the scheduler first.
     */
    public void dispatchLoader(AdLoader loader) {
        long __dwStart = System.currentTimeMillis();
        if (isEmpty()) {
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        // Result of the reward load started in selectLoader; after its timeout has set stopped, a
        // successful server bid result is only kept in loaders.
        if (pendingLoader != null && loader == pendingLoader) {
            if (stopped) {
                String logSnap = logTag + StringDecoder.decode("");
                if (loader.isBidding() && loader.isServerBidding() && loader.loadSuccess) {
                    loaders.add(loader);
                }
                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387259L) {
                    System.out.println(__dwCost + "");
                }
                return;
            }

            // Arrived in time: the timeout and scheduler are cancelled. Success hands it out
            // directly through reportLoadedAd and sets busy; failure restarts selection with it
            // queued and continues into the checks below.
            if (loader.isBidding() && loader.isServerBidding()) {
                mainHandler.removeCallbacksAndMessages(null);
                scheduler.cancel();

                if (loader.loadSuccess) {
                    forwardToHandler(loader);
                    reportLoad(loader, headLoader);

                    AdLoader loaderTop = peekHead();
                    String loaderDesc = (loaderTop != null)
                            ? (StringDecoder.decode("") + loaderTop.getTag() + StringDecoder.decode("") + loaderTop.getAdPositionId() + StringDecoder.decode("") + loaderTop.getEcpm() + StringDecoder.decode(""))
                            : "";
                    String logSnap2 = logTag + StringDecoder.decode("") + loaderDesc;

                    String logSnap3 = logTag + StringDecoder.decode("");
                    promoteToHead(loaderTop);

                    AdLoader loaderTop2 = peekHead();
                    String loaderDesc2 = (loaderTop2 != null)
                            ? (StringDecoder.decode("") + loaderTop2.getTag() + StringDecoder.decode("") + loaderTop2.getAdPositionId() + StringDecoder.decode("") + loaderTop2.getEcpm() + StringDecoder.decode(""))
                            : "";
                    String logSnap3_2 = logTag + StringDecoder.decode("") + loaderDesc2;

                    AsyncExecutor.execute(() -> reportLoadedAd());
                    busy = true;
                    if (handler != null) {
                        handler.reportSlot(sessionId);
                    }

                    long __dwEnd = System.currentTimeMillis();
                    long __dwCost = __dwEnd - __dwStart;
                    if (__dwCost > 1722851387259L) {
                        System.out.println(__dwCost + "");
                    }
                    return;
                }
                String logSnap4 = logTag + StringDecoder.decode("") + pendingLoader.getAdPositionId();
                String logSnap5 = logTag + StringDecoder.decode("") + pendingLoader.getAdPositionId();
                startLoader(pendingLoader);
            }
        }

        // The reward loader still loading after losing to headLoader: on success it is dispatched
        // under this session and the timeout cancelled; on failure onDelayedShow still fires
        // later. Either way the method ends here.
        if (delayedLoader != null && loader == delayedLoader) {
            if (loader.loadSuccess) {
                mainHandler.removeCallbacksAndMessages(null);
                scheduler.cancel();
                dispatch(sessionId, loader);
                delayedLoader = null;
                String logSnap6 = logTag + StringDecoder.decode("");
            } else {
                String logSnap7 = logTag + StringDecoder.decode("");
            }
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        // While a wait is open, a server bidder with a bid result but no finished load is closed
        // with status 511 and its end times, then selectAndShow is queued.
        if (running) {
            boolean shouldReport = loader.isServerBidding()
                    && loader.hasBidResult()
                    && !loader.loadFinished;
            if (shouldReport) {
                long now2 = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().setLoadEndTime(now2);
                if (loader.isServerBidding()) {
                    loader.getStatisticsAdBean().setBiddingEndTime(now2);
                }

                String logSnap = logTag + StringDecoder.decode("");
                ReportJsonBuilder.reportStatus(loader.getStatisticsAdBean(), 511, StringDecoder.decode(""));
            } else {
                String logSnap8 = logTag + StringDecoder.decode("");
            }

            scheduleSelect();

            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        // The best ready loader, not necessarily this one, is added to this chain and loaded; if
        // the chain is valid the timers stop and selectLoader is queued, otherwise the round keeps
        // waiting.
        if (isLoaderReady(loader)) {
            if (loader.loadSuccess) {
                forwardToHandler(loader);
            }

            AdLoader best = findReadyLoader();
            if (best != null) {
                String logSnap9 = logTag + StringDecoder.decode("");
                log.append(StringDecoder.decode(""));
                addLoader(best, false);
                tryLoad(best);
            }

            if (isChainValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                scheduler.cancel();

                if (best != null) {
                    this.loaded = true;
                    String logSnap10 = logTag + best.getAdPositionId() + StringDecoder.decode("") + best.getSource().getSourceType();
                }

                scheduleNext();
            } else {
                String logSnap11 = logTag + StringDecoder.decode("");
            }

            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        // hasNextLoader repeats findReadyLoader, so this case catches a valid chain whose ready
        // loader is some other loader.
        if (isChainValid() && hasNextLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            scheduler.cancel();
            this.loaded = true;
            scheduleNext();

            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        // Every loader failed: the timers stop, the wait opens (running becomes true) and the
        // scheduler is polled.
        if (allLoadersIdle()) {
            mainHandler.removeCallbacksAndMessages(null);
            scheduler.cancel();

            String logSnap12 = logTag + StringDecoder.decode("");
            setPendingCheck(true);
            pollScheduler();
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Non-null only after loaded is set and the chain has a head; the choice itself is
     * head.findTop().
     */
    public AdLoader getTopLoader() {

        long __dwStart = System.currentTimeMillis();
        AdLoader top;
        if (loaded) {
            AdLoader first = head;
            if (first != null) {
                top = first.findTop();

                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387259L) {
                    System.out.println(__dwCost + "");
                }
                return top;
            }
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
        return null;
    }

    public AdLoaderChain getAdListener() {
        long __dwStart = System.currentTimeMillis();
        AdLoaderChain listener = adListener;

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
        return listener;
    }

    /**
     * Finishes a loader from outside: while a wait is open its ecpm is first set to 0.0, then it
     * is marked finished and received and routed like any other result.
     */
    public void resetLoader(AdLoader loader) {
        long __dwStart = System.currentTimeMillis();
        if (running) {
            loader.setEcpm(0.0);
        }

        loader.markFinished();
        markLoaderShown(loader);

        if (prefetch) {
            handleLoaderResult(loader);
        } else {
            dispatchLoader(loader);
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Restarts selection after a timeout or a failed pending load: queues the loader if given,
     * clears busy and loaded, sets dropped so selectLoader ignores ready loaders, and queues
     * selection for the current mode.
     */
    public final void startLoader(AdLoader loader) {
        long __dwStart = System.currentTimeMillis();
        if (loader != null) {
            log.append(StringDecoder.decode(""));
            enqueue(loader);
        }
        busy = false;
        loaded = false;
        dropped = true;

        if (prefetch) {
            scheduleSelect();
        } else {
            scheduleNext();
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Ends the round when there is no rival head: after startChain it tells the listener on
     * AsyncExecutor that the ad loaded when this chain has a head (setting paused) or that it
     * failed otherwise; busy is set either way.
     */
    public void loadNext() {
        long __dwStart = System.currentTimeMillis();
        startChain();
        promoteToHead(null);
        AdLoader cur = peekHead();

        if (cur != null) {
            paused = true;
            String logSnap = logTag + StringDecoder.decode("");
            AsyncExecutor.execute(() -> notifyLoaded(cur));
        } else {
            String logSnap2 = logTag + StringDecoder.decode("") + positionId;
            String logSnap3 = logTag + StringDecoder.decode("");
            AsyncExecutor.execute(() -> notifyFailed());
        }

        busy = true;
        if (handler != null) {
            handler.reportSlot(sessionId);
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    public void pollScheduler() {
        long __dwStart = System.currentTimeMillis();
        scheduler.hasPending();

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Settles the round once, guarded by finished: with a top loader, each other bidding loader is
     * told it lost to it by the same rules as propagateTo, the wait closes and the top loader is
     * loaded. An empty chain or a null getTopLoader returns without setting finished.
     */
    public final void refreshLoaders() {
        long __dwStart = System.currentTimeMillis();
        if (finished) {
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        String logSnap = logTag + StringDecoder.decode("");
        if (head == null) {
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        AdLoader top = getTopLoader();
        if (top == null) {
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        AdLoader curr = head;
        while (curr != null) {
            if (curr == top) {
                curr = curr.getNext();
                continue;
            }

            if (!curr.isBidding()) {
                // skip
            } else if (curr.isServerBidding()) {
                curr.onBidLose(top);
            } else if (!curr.loadFinished || !curr.loadSuccess) {
                // skip
            } else {
                curr.onBidLose(top);
            }
            curr = curr.getNext();
        }

        setPendingCheck(false);
        tryLoad(top);
        String logSnap2 = logTag + StringDecoder.decode("");
        finished = true;

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * The floor is stored first, so a later selection uses it even when this method returns early.
     * It acts at once only when nothing is handed out, no wait is open and every loader is done:
     * floor 2.0 with best 2.5 loads and reports the best, best 1.9 waits.
     */
    public final void setFloorPrice(double floorPrice) {

        long __dwStart = System.currentTimeMillis();
        priceFloor = floorPrice;
        if (busy) {
            String logSnap = logTag + StringDecoder.decode("") + floorPrice + StringDecoder.decode("");
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        if (running) {
            String logSnap2 = logTag + StringDecoder.decode("") + floorPrice + StringDecoder.decode("");
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        if (!isAllReady()) {
            String logSnap3 = logTag + StringDecoder.decode("") + floorPrice + StringDecoder.decode("");
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        AdLoader target = findBestLoader();
        if (target != null) {
            if (target.getEcpm() >= floorPrice && floorPrice >= 0.0) {
                String logSnap4 = logTag + StringDecoder.decode("") + floorPrice + StringDecoder.decode("") + target.getEcpm() + StringDecoder.decode("");
                tryLoad(target);
                updateAndReport();
            } else {
                String logSnap5 = logTag + StringDecoder.decode("") + floorPrice + StringDecoder.decode("") + target.getEcpm() + StringDecoder.decode("");
            }
        } else {
            String logSnap6 = logTag + StringDecoder.decode("") + floorPrice + StringDecoder.decode("");
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Walks the whole chain, without the 25-loader cap of findBestLoader; ready loaders with 3.0,
     * null and 4.0 give the 4.0 one.
     */
    public final AdLoader findReadyLoader() {

        long __dwStart = System.currentTimeMillis();
        AdLoader cur = head;
        AdLoader best = null;
        if (cur == null) {
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return null;
        }
        while (cur != null) {
            boolean ready = isLoaderReady(cur);
            if (!ready) {
                cur = cur.getNext();
                continue;
            }

            // keeps the ready loader with the highest non-null bidding ecpm
            if (best == null && cur.biddingEcpm != null) {
                best = cur;
            } else if (best != null && cur.biddingEcpm != null && cur.biddingEcpm > best.biddingEcpm) {
                best = cur;
            }

            cur = cur.getNext();
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
        return best;
    }

    @Override
    public void destroy() {
        long __dwStart = System.currentTimeMillis();
        super.destroy();
        AdLoaderChain listener = adListener;
        if (listener != null) {
            listener.destroy();
        }

        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Only records that a result came in; onLoaderLoaded calls it after routing, resetLoader
     * before routing.
     */
    public final void markLoaderShown(AdLoader loader) {
        long __dwStart = System.currentTimeMillis();
        loader.setResultReceived(true);

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    public void setAdListener(AdLoaderChain adListener) {

        long __dwStart = System.currentTimeMillis();
        this.adListener = adListener;

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    @Override
    public void startChain() {
        long __dwStart = System.currentTimeMillis();
        if (prefetch) {
            updateRunningState();

            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        if (currentLoader != null) {
            if (!currentSet) {
                String logSnap = logTag + StringDecoder.decode("");
                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387259L) {
                    System.out.println(__dwCost + "");
                }
                return;
            }
            if (!currentLoader.isChainValid()) {
                String logSnap2 = logTag + StringDecoder.decode("");
                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387259L) {
                    System.out.println(__dwCost + "");
                }
                return;
            }
        } else if (!currentSet && !this.running) {
            String logSnap3 = logTag + StringDecoder.decode("");
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        if (shouldShow) {
            if (busy && peekHead() != null) {
                String logSnap1 = logTag + StringDecoder.decode("");
                getHandler().cancelFailureReport(slotId);

                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387259L) {
                    System.out.println(__dwCost + "");
                }
                return;
            }

            if (!dropped) {
                String logSnap_3 = logTag + StringDecoder.decode("");
                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387259L) {
                    System.out.println(__dwCost + "");
                }
                return;
            }
        }

        if (!this.running && !isChainValid()) {
            String logSnap4 = logTag + StringDecoder.decode("");
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        String logSnap5 = logTag + StringDecoder.decode("");
        getHandler().cancelFailureReport(slotId);

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    @Override
    public AdLoader pollFirst(boolean fireLostReporting) {
        long __dwStart = System.currentTimeMillis();
        if (loaded) {
            AdLoader first = head;
            if (first != null) {
                AdLoader firstLoaded = first.firstLoaded();

                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387259L) {
                    System.out.println(__dwCost + "");
                }
                return firstLoaded;
            }

            if (!fireLostReporting) {
                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387259L) {
                    System.out.println(__dwCost + "");
                }
                return null;
            }

            AdLoader firstLoader = findFirstLoader(false);
            if (firstLoader != null) {
                String logSnap = logTag + StringDecoder.decode("") + firstLoader.getAdPositionId();
                tryLoad(firstLoader);

                AdLoader topHead = peekHead();
                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387259L) {
                    System.out.println(__dwCost + "");
                }
                return topHead;
            }
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
        return null;
    }

    /**
     * True when each of the first 25 loaders has finished loading or is a server bidder whose
     * reward load timed out (flag true in loaderFlags); one pending loader returns false and an
     * empty chain returns true.
     */
    public boolean isAllReady() {
        long __dwStart = System.currentTimeMillis();
        AdLoader cur = head;
        int limit = 25;
        while (cur != null && limit > 0) {
            Boolean flag = loaderFlags.get(cur);
            boolean timedOut = cur.isServerBidding() && Boolean.TRUE.equals(flag);
            boolean loadFinished = cur.loadFinished;
            if (!(loadFinished || timedOut)) {
                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387259L) {
                    System.out.println(__dwCost + "");
                }
                return false;
            }
            limit--;
            cur = cur.getNext();
        }

        if (limit == 0 && DebugFlags.isEnabled()) {
            String logSnap = logTag + StringDecoder.decode("");
            new Throwable();
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
        return true;
    }

    public boolean hasNextLoader() {
        long __dwStart = System.currentTimeMillis();
        boolean hasReady = findReadyLoader() != null;
        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
        return hasReady;
    }

    /**
     * True only when each of the first 25 loaders has finished and failed; an unfinished or
     * successful loader returns false and an empty chain returns true. handleLoaderResult uses it
     * to flush the scheduler when no loader can win.
     */
    public final boolean hasLoadersLeft() {
        long __dwStart = System.currentTimeMillis();
        AdLoader cur = head;
        int limit = 25;
        while (cur != null && limit > 0) {
            if (cur.loadFinished) {
                if (cur.loadSuccess) {
                    long __dwEnd = System.currentTimeMillis();
                    long __dwCost = __dwEnd - __dwStart;
                    if (__dwCost > 1722851387259L) {
                        System.out.println(__dwCost + "");
                    }
                    return false;
                }
                limit -= 1;
                cur = cur.getNext();
                continue;
            }

            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return false;
        }

        if (limit == 0 && DebugFlags.isEnabled()) {
            String logSnap = logTag + StringDecoder.decode("");
            new Throwable();
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
        return true;
    }

    /**
     * Result handling for the prefetch path. Successful results that arrive after their reward
     * load timed out, or bidding results while a wait is open, are queued and dispatched at once;
     * other results are checked against the handler floor, may start a timed reward load, and
     * otherwise update the chain and queue selectAndShow once every loader is done.
     */
    public void handleLoaderResult(AdLoader result) {
        long __dwStart = System.currentTimeMillis();
        if (isEmpty()) {
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        Boolean expectedState = loaderFlags.get(result);
        if (result.loadSuccess) {
            boolean processLoader;
            // A server bidder with flag true finished after its timeout; the flag is removed so it
            // no longer counts as timed out.
            if (result.isServerBidding() && Boolean.TRUE.equals(expectedState)) {
                loaderFlags.remove(result);
                processLoader = true;
            } else if (!result.isBidding() && !result.isClientBidding() || !running) {
                processLoader = false;
            } else {
                processLoader = true;
            }
            if (processLoader) {
                String logSnap = sortKey + StringDecoder.decode("") + result.getAdPositionId();
                log.append(StringDecoder.decode(""));
                enqueue(result);
                dispatch(sessionId, result);
                if (busy) {
                    XYAdHandler adHandler = handler;
                    if (adHandler != null) {
                        adHandler.reportSlot(sessionId);
                    }
                }

                long __dwEnd = System.currentTimeMillis();
                long __dwCost = __dwEnd - __dwStart;
                if (__dwCost > 1722851387259L) {
                    System.out.println(__dwCost + "");
                }
                return;
            }
        }

        // Open wait: a server bid with a result and no reward load in flight is closed with status
        // 511 and its end times, then selection is queued.
        if (running) {
            boolean shouldReport = result.isServerBidding()
                    && result.hasBidResult()
                    && !loaderFlags.containsKey(result);
            if (shouldReport) {
                long now2 = SystemClock.uptimeMillis();
                result.getStatisticsAdBean().setLoadEndTime(now2);
                if (result.isServerBidding()) {
                    result.getStatisticsAdBean().setBiddingEndTime(now2);
                }
                String logSnap2 = logTag + StringDecoder.decode("");
                ReportJsonBuilder.reportStatus(result.getStatisticsAdBean(), 511, StringDecoder.decode(""));
            } else {
                String logSnap3 = logTag + StringDecoder.decode("");
            }

            scheduleSelect();

            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        // A bid under the handler floor is marked finished, failed and belowFloor, which keeps
        // isLoaderReady false for it and skips the reward load below: floor 3.0 with ecpm 2.5 is
        // rejected.
        if (handler.hasFloorPrice() && result.isBidding()) {
            Double floor = handler.getFloorPrice();
            if (result.getEcpm() < floor) {
                result.loadFinished = true;
                result.loadSuccess = false;
                result.belowFloor = true;
                String logSnap4 = logTag + StringDecoder.decode("") + result.loaderId + StringDecoder.decode("") + floor + StringDecoder.decode("");
                result.reportBidFailure(515, StringDecoder.decode(""));
            }
        }

        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            scheduler.cancel();
        }

        // First bid result of a server-bidding reward loader: its flag becomes false, a timeout is
        // scheduled and the ad load starts, with its start time recorded.
        if (!loaderFlags.containsKey(result)
                && result instanceof BaseRewardAd
                && result.isBidding()
                && result.isServerBidding()
                && !result.loadSuccess
                && !result.belowFloor) {
            loaderFlags.put(result, false);
            scheduleLoadTimeout(result);

            String logSnap6 = logTag + StringDecoder.decode("") + result.getTag() + StringDecoder.decode("") + result.getAdPositionId() + StringDecoder.decode("");
            ((BaseRewardAd) result).load();
            result.loadTimer.recordStart(SystemClock.uptimeMillis());

            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        String logSnap7 = logTag + StringDecoder.decode("") + result.getTag() + StringDecoder.decode("") + result.getAdPositionId() + StringDecoder.decode("");
        // Any other result ends this loader's timeout and its flag.
        loadHandler.removeMessages(1, result);
        loaderFlags.remove(result);

        // A successful ready result is added, dispatched and appended; then the best successful
        // loader is bound to this chain and, unless a result was already handed out, loaded. Once
        // every loader is done the timers stop and selectAndShow is queued.
        if (isLoaderReady(result)) {
            if (result.loadSuccess) {
                forwardToHandler(result);
                log.append(StringDecoder.decode(""));
                addLoader(result, false);
                dispatch(sessionId, result);
                log.append(StringDecoder.decode(""));
                append2(result);
            }

            AdLoader best = findBestLoader();
            if (best != null) {
                best.setChain(this);
                String logSnap8 = logTag + StringDecoder.decode("") + best.getAdPositionId() + StringDecoder.decode("") + best.getEcpm();
                if (!busy) {
                    this.log.append(StringDecoder.decode(""));
                    addLoader(best, false);
                    tryLoad(best);
                }
            }
            if (isAllReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                scheduler.cancel();

                if (best != null) {
                    this.loaded = true;
                    String logSnap9 = logTag + best.getAdPositionId() + StringDecoder.decode("") + best.getSource().getSourceType() + StringDecoder.decode("") + best.getChain();
                }

                scheduleSelect();
            } else {
                String logSnap10 = logTag + StringDecoder.decode("");
            }
            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        // Not ready itself, but every loader is done and one succeeded: the round is settled
        // through selectAndShow.
        if (isAllReady() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            scheduler.cancel();

            this.loaded = true;
            scheduleSelect();

            long __dwEnd = System.currentTimeMillis();
            long __dwCost = __dwEnd - __dwStart;
            if (__dwCost > 1722851387259L) {
                System.out.println(__dwCost + "");
            }
            return;
        }

        // Every loader finished and failed: the timers stop and the scheduler is flushed.
        if (hasLoadersLeft()) {
            mainHandler.removeCallbacksAndMessages(null);
            scheduler.cancel();

            String logSnap11 = logTag + StringDecoder.decode("");
            scheduler.append2Flush();
        }

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /**
     * Non-prefetch counterpart of scheduleSelect, queueing selectLoader through
     * AsyncExecutor.post.
     */
    public void scheduleNext() {
        long __dwStart = System.currentTimeMillis();
        AsyncExecutor.post(() -> selectLoader(), false);

        long __dwEnd = System.currentTimeMillis();
        long __dwCost = __dwEnd - __dwStart;
        if (__dwCost > 1722851387259L) {
            System.out.println(__dwCost + "");
        }
    }

    /** Puts the loader at the head of the chain (the one shown next); null leaves the chain as it is. */
    public final void promoteToHead(AdLoader loader) {
        if (loader != null) {
            reinsert(loader);
        }
    }

    /** Marks the group's wait as over (its loaders are checked) or not. */
    public final void setPendingCheck(boolean pending) {
        running = pending;
    }

    /**
     * Subclass hook called with the winner and headLoader when the winner took part in bidding,
     * and by dispatchLoader for a pending reward loader that loaded in time.
     */
    public abstract void reportLoad(AdLoader loader, AdLoader target);
}
