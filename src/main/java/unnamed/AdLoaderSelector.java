/*
 * Chooses which cached ad loader should serve an ad position, given the loader currently held.
 * Four pools are each consulted only when their own gate is open: a logger pool and a store pool
 * keyed by position type or by the handler's source, a cache-config pool, and a parser pool that
 * needs a position config with caching enabled. selectBestLoader reduces their candidates to the
 * highest price, while selectLoaderPair ranks them in a TreeSet and also yields a runner-up. Both
 * replace the current loader only when the winner beats its price or, at equal price, its rank
 * from getLoaderRank. buildLoaderList instead returns every entry from the open pools, sorted.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * All methods are static and the class holds no fields, so any state lives in the pools and
 * singletons each call consults.
 */
public class AdLoaderSelector {

    /**
     * Picks the best loader and commits to it: peekOnly is false, so a returned winner is marked
     * used. Returns null when the current loader should be kept or no pool offers anything.
     */
    public static AdLoader selectLoader(String positionId, XYAdHandler handler, AdLoader current, boolean filter) {
        long startTime = System.currentTimeMillis();
        AdLoader best = selectBestLoader(positionId, handler, current, filter, false);
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed time is measured from method entry and printed only when it exceeds the fixed
        // threshold; the same check precedes every exit in this class.
        if (elapsed > 1722851387289L) {
            System.out.println("" + elapsed);
        }
        return best;
    }

    /**
     * Returns a replacement for current, or null to keep it. With peekOnly true the winner is
     * returned without markUsed, so a caller can inspect the choice without consuming it.
     */
    public static AdLoader selectBestLoader(String positionId, XYAdHandler handler, AdLoader current, boolean filter, boolean peekOnly) {
        long startTime = System.currentTimeMillis();
        // A missing current loader gets price -1 as its baseline, so any candidate priced at -1 or
        // more passes the price test below.
        double price = current != null ? current.getPrice() : -1.0d;
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(positionId);
        String loggerKey;
        String storeKey;
        // With a position config, both keys are the position type as text; without one the handler
        // supplies them, its source type for the logger pool and its source id for the store pool.
        if (positionConfig != null) {
            loggerKey = String.valueOf(positionConfig.getAdPositionType());
            storeKey = loggerKey;
            StringBuilder log = new StringBuilder().append(StringDecoder.decode("")).append(positionId);
        } else {
            loggerKey = handler.getSourceType();
            storeKey = handler.getSourceId();
            handler.logSelection();
        }
        AdLoader loggerLoader = null;
        if (AdPositionManager.getInstance().isPositionEnabled(positionId, positionConfig)) {
            StringBuilder log = new StringBuilder().append(StringDecoder.decode(""));
            AdLoader found = AdCache.getLogger().findLoader(loggerKey, current, filter, true);
            loggerLoader = found;
            if (found != null) {
                log.append(StringDecoder.decode("")).append(loggerLoader.getAdId());
                log.append(StringDecoder.decode("")).append(loggerLoader.getPrice());
            } else {
                log.append(StringDecoder.decode(""));
            }
        } else {
            StringBuilder log = new StringBuilder().append(StringDecoder.decode(""));
        }
        AdLoader cacheLoader = null;
        if (AdConfigManager2.isStrategyEnabled()) {
            StringBuilder log = new StringBuilder().append(StringDecoder.decode(""));
            AdLoader found = AdCache.getCacheConfig().selectCachedLoader(positionConfig, current, filter, true);
            cacheLoader = found;
            if (found != null) {
                log.append(StringDecoder.decode("")).append(cacheLoader.getAdId());
                log.append(StringDecoder.decode("")).append(cacheLoader.getPrice());
            } else {
                log.append(StringDecoder.decode(""));
            }
        } else {
            StringBuilder log = new StringBuilder().append(StringDecoder.decode(""));
        }
        AdLoader parserLoader = null;
        // The parser pool is read only when a config exists and enables caching, so a null
        // positionConfig always skips it.
        if (positionConfig != null && positionConfig.isEnableCache()) {
            StringBuilder log = new StringBuilder().append(StringDecoder.decode(""));
            AdLoader found = AdCache.getParser().loadBiddingAd(positionConfig, current, filter, true);
            parserLoader = found;
            if (found != null) {
                log.append(StringDecoder.decode("")).append(parserLoader.getAdId());
                log.append(StringDecoder.decode("")).append(parserLoader.getPrice());
            } else {
                log.append(StringDecoder.decode(""));
            }
        } else {
            StringBuilder log = new StringBuilder().append(StringDecoder.decode(""));
        }
        AdLoader storeLoader = null;
        BottomAdPoolManager instance = BottomAdPoolManager.getInstance();
        if (instance.isPositionAllowed(positionId, positionConfig)) {
            StringBuilder log = new StringBuilder().append(StringDecoder.decode(""));
            AdLoader found = AdCache.getStore().findLoader(storeKey, current, filter, true);
            storeLoader = found;
            if (found != null) {
                log.append(StringDecoder.decode("")).append(storeLoader.getAdId());
                log.append(StringDecoder.decode("")).append(storeLoader.getPrice());
            } else {
                log.append(StringDecoder.decode(""));
            }
        } else {
            StringBuilder log = new StringBuilder().append(StringDecoder.decode(""));
        }
        // Nesting sets the tie order, because pickHigherPrice keeps its first argument on equal
        // prices: parser beats logger, logger beats store, store beats cache. Example: parser 5.0,
        // logger 5.0, store 6.0 gives store; if store were 5.0 too, parser would win.
        AdLoader best = pickHigherPrice(parserLoader, pickHigherPrice(loggerLoader, pickHigherPrice(storeLoader, cacheLoader)));
        if (best != null) {
            // If a pool handed back the very loader already in use, nothing changes and null is
            // returned.
            if (best == current) {
                new StringBuilder().append(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851387289L) {
                    System.out.println("" + elapsed);
                }
                return null;
            }
            double bestPrice = best.getPrice();
            new StringBuilder().append(StringDecoder.decode("")).append(best.getSourceName()).append(StringDecoder.decode("")).append(best.getAdId()).append(StringDecoder.decode("")).append(bestPrice);
            // When filtering is on and the current loader is filtered out, the price and rank
            // tests are skipped and the best candidate is taken at any price, so 0.5 replaces a
            // filtered current priced 3.0.
            if (!filter || current == null || !AdFilter.isFiltered(current)) {
                // A cheaper candidate never displaces a current loader that is not filtered: 2.0
                // against 3.0 returns null.
                if (bestPrice < price) {
                    new StringBuilder().append(StringDecoder.decode("")).append(bestPrice).append(StringDecoder.decode("")).append(price).append(StringDecoder.decode(""));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722851387289L) {
                        System.out.println("" + elapsed);
                    }
                    return null;
                } else if (bestPrice == price) {
                    // At equal price the candidate wins only with a strictly higher rank: a shown
                    // current (8) against a ready, unused candidate (9) switches, but a current
                    // that is not ready (10) is kept. A null current has rank -1, below every
                    // non-null rank, so the branch below only runs with a non-null current.
                    int rank = getLoaderRank(best);
                    if (getLoaderRank(current) >= rank) {
                        new StringBuilder().append(StringDecoder.decode("")).append(bestPrice).append(StringDecoder.decode("")).append(best.getAdId()).append(StringDecoder.decode("")).append(current.getAdId()).append(StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851387289L) {
                            System.out.println("" + elapsed);
                        }
                        return null;
                    }
                }
            } else {
                new StringBuilder().append(StringDecoder.decode("")).append(bestPrice);
            }
            // Marking the winner used is the only side effect on the chosen loader, and it happens
            // only after all tests pass.
            if (!peekOnly) {
                best.markUsed();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387289L) {
                System.out.println("" + elapsed);
            }
            return best;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387289L) {
            System.out.println("" + elapsed);
        }
        return null;
    }

    // Returns whichever loader has the higher price, preferring the first on a tie.
    public static AdLoader pickHigherPrice(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        // A null second returns first, which may itself be null, so two nulls yield null.
        if (second != null) {
            if (first != null) {
                if (first.getPrice() >= second.getPrice()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722851387289L) {
                        System.out.println("" + elapsed);
                    }
                    return first;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851387289L) {
                    System.out.println("" + elapsed);
                }
                return second;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387289L) {
                System.out.println("" + elapsed);
            }
            return second;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387289L) {
            System.out.println("" + elapsed);
        }
        return first;
    }

    /**
     * Scores a loader's state for equal-price tie-breaks, where the callers prefer the higher
     * score: null -1, not ready 10, ready and unused 9, shown 8, blocked 7, failed 6. When several
     * flags are set, shown outranks blocked and blocked outranks failed.
     */
    public static int getLoaderRank(@Nullable AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387289L) {
                System.out.println("" + elapsed);
            }
            return -1;
        }
        // The initial 0 is never returned for a non-null loader: once it is ready but not
        // available, at least one of shown, blocked or failed is true, so one of the last three
        // branches runs.
        int rank = 0;
        boolean isShown = adLoader.isShown();
        boolean isBlocked = adLoader.isBlocked();
        boolean isFailed = adLoader.isFailed();
        boolean available = adLoader.isReady() && !isShown && !isBlocked && !isFailed;
        // Readiness is checked first, so a loader that is not ready scores 10 whatever its other
        // flags say.
        if (!adLoader.isReady()) {
            rank = 10;
        } else if (available) {
            rank = 9;
        } else if (isShown) {
            rank = 8;
        } else if (isBlocked) {
            rank = 7;
        } else if (isFailed) {
            rank = 6;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387289L) {
            System.out.println("" + elapsed);
        }
        return rank;
    }

    /**
     * Works like selectBestLoader but returns two slots: [0] is the replacement, or null to keep
     * current, and [1] is a runner-up. Each pool returns an array of loaders rather than a single
     * one.
     */
    public static AdLoader[] selectLoaderPair(String positionId, XYAdHandler handler, AdLoader current, boolean filter, boolean peekOnly) {
        long startTime = System.currentTimeMillis();
        double price = current != null ? current.getPrice() : -1.0d;
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(positionId);
        String loggerKey = null;
        String storeKey;
        if (positionConfig != null) {
            String vAdPosId = positionConfig.getVAdPosId();
            if (TextUtils.isEmpty(vAdPosId)) {
                vAdPosId = positionConfig.getAdPosId();
            }
            loggerKey = String.valueOf(positionConfig.getAdPositionType());
            new StringBuilder().append(StringDecoder.decode("")).append(positionId);
            storeKey = loggerKey;
        } else {
            // Without a config, the handler's prepareSource runs before its source type and id are
            // read as keys.
            handler.prepareSource();
            loggerKey = handler.getSourceType();
            storeKey = handler.getSourceId();
            handler.logSelection();
        }
        AdLoader[] result = new AdLoader[2];
        AdLoader[] loggerLoaders = null;
        if (AdPositionManager.getInstance().isPositionEnabled(positionId, positionConfig)) {
            StringBuilder log = new StringBuilder().append(StringDecoder.decode(""));
            AdLoader[] found = AdCache.getLogger().findLoaders(loggerKey, current, filter);
            loggerLoaders = found;
            // found is checked before indexing, since a pool may return null instead of an array.
            if (found != null && loggerLoaders[0] != null) {
                log.append(StringDecoder.decode("")).append(loggerLoaders[0].getAdId());
                log.append(StringDecoder.decode("")).append(loggerLoaders[0].getPrice());
            } else {
                log.append(StringDecoder.decode(""));
            }
        } else {
            StringBuilder log = new StringBuilder().append(StringDecoder.decode(""));
        }
        AdLoader[] cacheLoaders = null;
        if (AdConfigManager2.isStrategyEnabled()) {
            StringBuilder log = new StringBuilder().append(StringDecoder.decode(""));
            AdLoader[] found = AdCache.getCacheConfig().selectLoaders(positionConfig, current, filter);
            cacheLoaders = found;
            if (found != null && cacheLoaders[0] != null) {
                log.append(StringDecoder.decode("")).append(cacheLoaders[0].getAdId());
                log.append(StringDecoder.decode("")).append(cacheLoaders[0].getPrice());
            } else {
                log.append(StringDecoder.decode(""));
            }
        } else {
            StringBuilder log = new StringBuilder().append(StringDecoder.decode(""));
        }
        AdLoader[] parserLoaders = null;
        if (positionConfig != null && positionConfig.isEnableCache()) {
            StringBuilder log = new StringBuilder().append(StringDecoder.decode(""));
            AdLoader[] found = AdCache.getParser().loadAdPair(positionConfig, current, filter);
            parserLoaders = found;
            if (found != null && parserLoaders[0] != null) {
                log.append(StringDecoder.decode("")).append(parserLoaders[0].getAdId());
                log.append(StringDecoder.decode("")).append(parserLoaders[0].getPrice());
            } else {
                log.append(StringDecoder.decode(""));
            }
        } else {
            StringBuilder log = new StringBuilder().append(StringDecoder.decode(""));
        }
        AdLoader[] storeLoaders = null;
        BottomAdPoolManager instance = BottomAdPoolManager.getInstance();
        if (instance.isPositionAllowed(positionId, positionConfig)) {
            StringBuilder log = new StringBuilder().append(StringDecoder.decode(""));
            AdLoader[] found = AdCache.getStore().findLoaders(storeKey, current, filter);
            storeLoaders = found;
            if (found != null && storeLoaders[0] != null) {
                log.append(StringDecoder.decode("")).append(storeLoaders[0].getAdId());
                log.append(StringDecoder.decode("")).append(storeLoaders[0].getPrice());
            } else {
                log.append(StringDecoder.decode(""));
            }
        } else {
            StringBuilder log = new StringBuilder().append(StringDecoder.decode(""));
        }
        // Candidates are wrapped in AdLoaderPriority so the TreeSet orders them by that type's
        // comparison, and first() is taken as the best. Wrappers that compare equal are kept only
        // once, with the earliest added surviving, so the insertion order parser, logger, store,
        // cache decides which one remains.
        TreeSet ranked = new TreeSet();
        // A null array is passed straight through as the varargs array, which addLoaders ignores.
        addLoaders(ranked, parserLoaders == null ? null : parserLoaders);
        addLoaders(ranked, loggerLoaders == null ? null : loggerLoaders);
        addLoaders(ranked, storeLoaders == null ? null : storeLoaders);
        addLoaders(ranked, cacheLoaders == null ? null : cacheLoaders);
        AdLoaderPriority bestEntry = null;
        AdLoader best = null;
        if (!ranked.isEmpty()) {
            bestEntry = (AdLoaderPriority) ranked.first();
        }
        if (bestEntry != null) {
            best = bestEntry.adLoader;
        }
        // current is added only after best has been read, so it competes only for the runner-up
        // slot; a null current adds nothing.
        addLoaders(ranked, current);
        AdLoaderPriority nextEntry = null;
        if (bestEntry != null && !ranked.isEmpty()) {
            // higher returns the entry strictly after best in the set's order, or null when best
            // is last.
            nextEntry = (AdLoaderPriority) ranked.higher(bestEntry);
        }
        AdLoader nextBest = null;
        if (nextEntry != null) {
            nextBest = nextEntry.adLoader;
        }
        result[0] = null;
        // The runner-up is stored before any test, so every return below carries it unless it is
        // overwritten.
        result[1] = nextBest;
        if (best != null) {
            if (best == current) {
                new StringBuilder().append(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851387289L) {
                    System.out.println("" + elapsed);
                }
                return result;
            }
            double bestPrice = best.getPrice();
            new StringBuilder().append(StringDecoder.decode("")).append(best.getSourceName()).append(StringDecoder.decode("")).append(best.getAdId()).append(StringDecoder.decode("")).append(bestPrice);
            if (!filter || current == null || !AdFilter.isFiltered(current)) {
                if (bestPrice < price) {
                    new StringBuilder().append(StringDecoder.decode("")).append(bestPrice).append(StringDecoder.decode("")).append(price).append(StringDecoder.decode(""));
                    // When current keeps its place because the candidate is cheaper, that
                    // candidate is reported in slot 1 instead of the runner-up.
                    result[1] = best;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722851387289L) {
                        System.out.println("" + elapsed);
                    }
                    return result;
                } else if (bestPrice == price) {
                    int rank = getLoaderRank(best);
                    // The same rule as in selectBestLoader applies: an equal-priced candidate
                    // needs a strictly higher rank, otherwise slot 0 stays null.
                    if (getLoaderRank(current) >= rank) {
                        new StringBuilder().append(StringDecoder.decode("")).append(bestPrice).append(StringDecoder.decode("")).append(best.getAdId()).append(StringDecoder.decode("")).append(current.getAdId()).append(StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722851387289L) {
                            System.out.println("" + elapsed);
                        }
                        return result;
                    }
                }
            } else {
                new StringBuilder().append(StringDecoder.decode("")).append(bestPrice);
            }
            if (!peekOnly) {
                best.markUsed();
            }
            // Slot 0 is set only after the price and rank tests pass, or when the current loader
            // was filtered out.
            result[0] = best;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387289L) {
            System.out.println("" + elapsed);
        }
        return result;
    }

    /**
     * Wraps each non-null loader and adds it, and a null array adds nothing. For a TreeSet the
     * wrapper's ordering decides placement and drops entries that compare equal to one already
     * present.
     */
    public static void addLoaders(Collection<AdLoaderPriority> collection, AdLoader... loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders != null) {
            int length = loaders.length;
            for (int i = 0; i < length; i++) {
                if (loaders[i] != null) {
                    collection.add(new AdLoaderPriority(loaders[i]));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387289L) {
            System.out.println("" + elapsed);
        }
    }

    /**
     * Lists every loader offered for a position by the open pools, without choosing one. The
     * logger, store and cache-config lookups are all keyed by positionType as text, while the
     * parser pool uses the config's vAdPosId, falling back to positionId when that is null or
     * empty.
     */
    public static List<AdLoaderItem> buildLoaderList(@NonNull String positionId, int positionType) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(positionId);
        String vAdPosId = positionConfig != null ? positionConfig.getVAdPosId() : null;
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = positionId;
        }
        String cacheKey = String.valueOf(positionType);
        String loggerKey = String.valueOf(positionType);
        String storeKey = String.valueOf(positionType);
        // The list is not deduplicated, so a loader offered by several pools appears once per
        // pool.
        ArrayList items = new ArrayList();
        // All four gates are evaluated up front, including for pools that later yield nothing.
        boolean isPositionEnabled = AdPositionManager.getInstance().isPositionEnabled(positionId, positionConfig);
        boolean isStrategyEnabled = AdConfigManager2.isStrategyEnabled();
        boolean cacheEnabled = positionConfig != null && positionConfig.isEnableCache();
        boolean isPositionAllowed = BottomAdPoolManager.getInstance().isPositionAllowed(positionId, positionConfig);
        if (cacheEnabled) {
            addHolderItems(items, AdCache.getParser().getLoaders(vAdPosId, true));
        }
        if (isPositionEnabled) {
            addHolderItems(items, AdCache.getLogger().loadEntries(loggerKey, true));
        }
        if (isPositionAllowed) {
            addHolderItems(items, AdCache.getStore().loadEntries(storeKey, true));
        }
        if (isStrategyEnabled) {
            addHolderItems(items, AdCache.getCacheConfig().getLoaderSet(cacheKey, true));
        }
        // Collections.sort is stable, so items that AdLoaderComparator ranks equal keep the order
        // parser, logger, store, cache in which they were added.
        Collections.sort(items, new AdLoaderComparator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387289L) {
            System.out.println("" + elapsed);
        }
        return items;
    }

    /**
     * Converts each entry of a pool's set into an AdLoaderItem holding its loader, appending in
     * the set's iteration order; a null or empty set leaves the list unchanged.
     */
    public static void addHolderItems(List<AdLoaderItem> list, Set<AdLoaderEntry> set) {
        long startTime = System.currentTimeMillis();
        if (set == null || set.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387289L) {
                System.out.println("" + elapsed);
                return;
            }
            return;
        }
        for (AdLoaderEntry adLoaderEntry : set) {
            list.add(new AdLoaderItem(adLoaderEntry.loader));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387289L) {
            System.out.println("" + elapsed);
        }
    }
}
