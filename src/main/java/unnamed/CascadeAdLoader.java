package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Shows the next queued ad loader, falling back to another candidate or to the parent when it cannot be shown.
 */
public abstract class CascadeAdLoader extends AdLoaderChain {

    public CascadeAdLoader(AdSlot4 bid4) {
        super(bid4);
        this.logTag = StringDecoder.decode("") + this.positionId + StringDecoder.decode("") + bid4.getLabel() + StringDecoder.decode("") + this.level + StringDecoder.decode("");

    }

    @Override
    public void showOn(Activity activity, int position) {
        long start = System.currentTimeMillis();
        doLoadAndShow(this, activity, position);
        long end = System.currentTimeMillis();
        if (end - start > 1722851387277L) System.out.println((end - start) + "");
    }

    public static void doLoadAndShow(AdLoaderChain loader, Activity activity, int position) {
        long start = System.currentTimeMillis();
        String positionName = loader.positionId;
        String log = loader.logTag + StringDecoder.decode("");
        AdLoader showingLoader = loader.pollFirst(true);
        AdLoader foundShowingLoader = selectBestLoader(loader.loaders);
        if (loader.loaders.size() > 0) loader.getHandler().onCacheUpdated(loader.sortKey);
        if (showingLoader != null) {
            showingLoader.setChain(loader);
            String tag = loader.logTag + StringDecoder.decode("");
            boolean dsp = showingLoader.isExpired();
            boolean pub = !loader.isLoaderValid(showingLoader);
            if (!dsp && !pub &&
                    AdPreloadManager.isConfigEnabled(showingLoader.getSource().getSourceType(), showingLoader.getAdType(), showingLoader.getPriority() == 0)) dsp = loader.tryReuse(showingLoader);
            if (dsp || pub) {
                String result;
                AdError2 error = loader.buildResult(showingLoader, dsp, pub);
                result = loader.logTag + error.getMessage() + StringDecoder.decode("") + showingLoader.getName();
                if (foundShowingLoader != null) {
                    loader.loaders.remove(foundShowingLoader);
                    log = loader.logTag + StringDecoder.decode("") + foundShowingLoader.getName();
                } else {
                    loader.enqueue(showingLoader);
                    AdLoader last = loader.findLoader(showingLoader.isBidding(), true);
                    foundShowingLoader = last == showingLoader ? null : last;
                    if (foundShowingLoader != null) log = loader.logTag + StringDecoder.decode("") + foundShowingLoader.getName();
                }
                if (foundShowingLoader != null) {
                    log = loader.logTag + StringDecoder.decode("") + foundShowingLoader.getName();
                    loader.log.append(StringDecoder.decode(""));
                    loader.addLoader(showingLoader, false);
                    loader.reinsert(foundShowingLoader);
                    loader.showOn(activity, position);
                } else {
                    log = loader.logTag + StringDecoder.decode("");
                    String result1 = error.getCode() + StringDecoder.decode("") + error.getMessage();
                    showingLoader.onShowFailed(loader.getHandler(), result1);
                    if (loader.callback != null) loader.callback.onError(error);
                }
                long end = System.currentTimeMillis();
                if (end - start > 1722851387277L) System.out.println((end - start) + "");
                return;
            }

            tag = loader.logTag + StringDecoder.decode("") + showingLoader.getName();
            boolean needsReport = AdFilter.isFiltered(showingLoader);
            AdLoader nextLoader;
            if (!loader.prefetch) {
                nextLoader = loader.findNext(showingLoader, needsReport);
                if (nextLoader != null) {
                    loader.log.append(StringDecoder.decode(""));
                    loader.enqueue(showingLoader);
                    loader.reinsert(nextLoader);
                    if (!showingLoader.isCached()) {
                        loader.dispatch(loader.sessionId, showingLoader);
                        loader.getHandler().onCacheUpdated(loader.sortKey);
                    }
                    String result1 = loader.logTag + StringDecoder.decode("") + nextLoader.getEcpm() + StringDecoder.decode("") + showingLoader.getEcpm() + StringDecoder.decode("");
                } else {
                    if (AdFilter.isFiltered(showingLoader)) {
                        StringDecoder.decode("");
                        String result1 = loader.logTag + StringDecoder.decode("");
                        ReportJsonBuilder.uploadReport(showingLoader.getStatisticsAdBean(), 1);
                        if (!showingLoader.isCached()) {
                            loader.log.append(StringDecoder.decode(""));
                            loader.enqueue(showingLoader);
                            loader.dispatch(loader.sessionId, showingLoader);
                            loader.getHandler().onCacheUpdated(loader.sortKey);
                        } else {
                            String result2 = loader.logTag + StringDecoder.decode("");
                            showingLoader.removeFromCache();
                        }
                        loader.loaded = false;
                        if (loader.callback != null) loader.callback.onError(new AdError2(-500, StringDecoder.decode("")));
                        long end = System.currentTimeMillis();
                        if (end - start > 1722851387277L) System.out.println((end - start) + "");
                        return;
                    }
                    tag = loader.logTag + StringDecoder.decode("");
                    nextLoader = showingLoader;
                }
            } else {
                AdLoader[] loaderPair = loader.findLoaders(showingLoader, needsReport);
                nextLoader = loaderPair[0];
                AdLoader nextLoader2 = loaderPair[1];
                if (nextLoader != null) {
                    if (showingLoader.isCached()) {
                        showingLoader.removeFromCache();
                    }
                    loader.log.append(StringDecoder.decode(""));
                    loader.enqueue(showingLoader);
                    loader.reinsert(nextLoader);
                    if (!showingLoader.isCached()) {
                        loader.dispatch(loader.sessionId, showingLoader);
                        loader.getHandler().onCacheUpdated(loader.sortKey);
                    }
                    if (AdFilter.isFiltered(showingLoader))
                        ReportJsonBuilder.uploadReport(showingLoader.getStatisticsAdBean(), 1);
                    String result1 = loader.logTag + StringDecoder.decode("") + nextLoader.getEcpm() + StringDecoder.decode("") + showingLoader.getEcpm() + StringDecoder.decode("");
                } else {
                    if (AdFilter.isFiltered(showingLoader)) {
                        StringDecoder.decode("");
                        String result1 = loader.logTag + StringDecoder.decode("");
                        ReportJsonBuilder.uploadReport(showingLoader.getStatisticsAdBean(), 1);
                        if (!showingLoader.isCached()) {
                            loader.log.append(StringDecoder.decode(""));
                            loader.enqueue(showingLoader);
                            loader.dispatch(loader.sessionId, showingLoader);
                            loader.getHandler().onCacheUpdated(loader.sortKey);
                        } else {
                            String result2 = loader.logTag + StringDecoder.decode("");
                            showingLoader.removeFromCache();
                        }
                        loader.loaded = false;
                        if (loader.callback != null) loader.callback.onError(new AdError2(-500, StringDecoder.decode("")));
                        long end = System.currentTimeMillis();
                        if (end - start > 1722851387277L) System.out.println((end - start) + "");
                        return;
                    }
                    tag = loader.logTag + StringDecoder.decode("");
                    nextLoader = showingLoader;
                }
                AdLoaderSelector2.recordSelection(showingLoader, nextLoader);
            }

            AdLoader loaderNow = nextLoader.prepareForShow(loader.context, loader.getHandler(), loader.strategy, loader.slotId, loader.callback);
            loaderNow.setChain(loader);
            loaderNow.show(activity, position);
        } else {
            if (loader.parent != null) {
                log = loader.logTag + StringDecoder.decode("");
                loader.parent.showOn(activity, position);
            } else {
                log = loader.logTag + StringDecoder.decode("");
                loader.loaded = false;
                String message;
                int code;
                if (!loader.getHandler().isSlotAvailable(loader.slotId)) {
                    code = 509;
                    message = StringDecoder.decode("");
                } else {
                    code = 500;
                    message = StringDecoder.decode("");
                }
                if (loader.callback != null) loader.callback.onError(new AdError2(code, message));
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387277L) System.out.println((end - start) + "");
    }

    // Picks the loader with the highest ecpm, then the highest priority, then the highest weight.
    public static AdLoader selectBestLoader(List<AdLoader> loaders) {
        long start = System.currentTimeMillis();
        AdLoader best = null;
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

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        AdLoader p = this.pollFirst(true);
        if (p != null) {
            if ((p.isCached() || p.isPreloaded() || p.isBidding()) && p.isExpired()) {
                AdLoader last = this.findFirstLoader(p.isBidding());
                if (last != null) {
                    String tag = this.logTag + StringDecoder.decode("") + last.getName();
                    this.log.append(StringDecoder.decode(""));
                    this.enqueue(p);
                    this.reinsert(last);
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
