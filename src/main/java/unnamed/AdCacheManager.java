/*
 * Picks one cached ad entry for each ad position that passes a chain of checks, and hands the
 * resulting map, keyed by position type, to a listener. refresh runs the composite source with the
 * filter chain and true as the lock flag. The composite asks FallbackLoader and then
 * PriorityLoader for candidates, merges them per position by eCPM, drops shown entries, and
 * formats a summary through reportCache. Filters are linked through next: each asks its successor
 * first and runs its own test only if that passed, so the innermost ExpiryFilter decides first.
 * Thresholds are read through BaseFilter.getConfig on every accept call.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 缓存管理
 */
public class AdCacheManager {
    public static final String TAG = StringDecoder.decode("");

    /**
     * Receives the merged map from refresh. It may be null, in which case refresh still loads and
     * filters but delivers nothing.
     */
    public final AdSlotListener callback;

    /**
     * Queried in constructor order, FallbackLoader before PriorityLoader. On an eCPM tie under
     * lock, mergeEntry keeps the entry already in the map, so the FallbackLoader entry stays.
     */
    public final Loader source;
    /**
     * Head of the chain, the StatusFilter instance. One accept call on it runs the expiry, price
     * and blocked-status checks in that order.
     */
    public final Filter filter;

    /**
     * Each filter's constructor argument becomes its next. ExpiryFilter gets null, so it ends the
     * chain and starts from true, and each later wrapper becomes the new head.
     */
    public AdCacheManager(AdSlotListener callback) {
        this.callback = callback;
        // 过滤链：过期 -> 价格 -> 屏蔽状态
        Filter expire = new ExpiryFilter(null);
        expire = new PriceFilter(expire);
        expire = new StatusFilter(expire);

        this.filter = expire;

        this.source = new CompositeLoader(
                new FallbackLoader(),
                new PriorityLoader()
        );
    }

    /**
     * Times a call to logEntries and prints the duration only when it exceeds the constant. The
     * map is not modified and nothing is returned.
     */
    public static void reportCache(HashMap<Integer, AdLoaderEntry> cache) {
        long startTime = System.currentTimeMillis();
        logEntries(cache);
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1722851387230L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Builds one text segment per entry whose value and loader are non-null, and skips the others.
     * Each segment holds a status (ready first, else loaded, else neither), the key, the source
     * name, the ad id and the eCPM. An empty map produces a single fixed segment instead.
     */
    public static void logEntries(HashMap<Integer, AdLoaderEntry> cache) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        if (cache.size() > 0) {
            for (Integer key : cache.keySet()) {
                AdLoaderEntry entry = cache.get(key);
                AdLoader loader = entry != null ? entry.loader : null;
                if (loader != null) {
                    String status = loader.isReady() ? StringDecoder.decode("") :
                            (loader.isLoaded() ? StringDecoder.decode("") : StringDecoder.decode(""));
                    logBuilder.append(StringDecoder.decode(""))
                            .append(status)
                            .append(StringDecoder.decode(""))
                            .append(key)
                            .append(StringDecoder.decode(""))
                            .append(loader.getSourceName())
                            .append(StringDecoder.decode(""))
                            .append(loader.getAdId())
                            .append(StringDecoder.decode(""))
                            .append(loader.getEcpm());
                }
            }
        } else {
            logBuilder.append(StringDecoder.decode(""));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1722851387230L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 汇总缓存中可用的广告并回调
     */
    @WorkerThread
    public void refresh() {
        // Passes true as lock, so the composite copies shown flags on price ties and then evicts
        // every shown entry before the callback sees the map.
        long startTime = System.currentTimeMillis();
        HashMap<Integer, AdLoaderEntry> cache = source.load(filter, true);
        if (callback != null) {
            // A null result becomes an empty map, so an existing listener always gets a non-null
            // map. CompositeLoader itself returns a new map, so this matters only for other Loader
            // implementations.
            if (cache == null) {
                cache = new HashMap<>();
            }
            callback.onSlotsChanged(cache);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1722851387230L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Returns a map from position type to one chosen entry. The implementations here always build
     * a new map and treat the boolean as lock, keeping shown entries so the composite can evict
     * them.
     */
    public interface Loader {
        HashMap<Integer, AdLoaderEntry> load(Filter filter, boolean readOnly);
    }

    /**
     * Returns true when the entry may be offered. The implementations here dereference
     * entry.loader, so every entry passed in must carry a loader.
     */
    public interface Filter {
        boolean accept(AdLoaderEntry e);
    }

    public static abstract class BaseFilter implements Filter {
        /**
         * Successor in the chain, or null for the last filter. Subclasses evaluate it before their
         * own test and skip their test when it rejects.
         */
        public Filter next;

        public BaseFilter(Filter next) {
            this.next = next;
        }

        /**
         * Returns the request frequency config from AdPositionCache, or null when loadTypeCounts
         * returns null. Callers must handle null: ExpiryFilter then falls back to ten minutes, and
         * PriceFilter rejects every entry.
         */
        public AdConfig.AdReqFreqConfig getConfig() {
            long startTime = System.currentTimeMillis();
            AdConfig.AdReqFreqConfig result = AdPositionCache.loadTypeCounts() != null
                    ? AdPositionCache.loadTypeCounts().reqFreqConfig : null;
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1722851387229L) {
                System.out.println(costTime + "");
            }
            return result;
        }
    }

    /**
     * Draws candidates from the sorted sets returned by AdCache.getLogger(). An empty collection
     * simply yields an empty map.
     */
    public static final class FallbackLoader implements Loader {
        @Override
        public HashMap<Integer, AdLoaderEntry> load(Filter filter, boolean lock) {
            long startTime = System.currentTimeMillis();
            Collection<? extends SortedSet<AdLoaderEntry>> loaders = AdCache.getLogger().getSortedSets();
            if (loaders.size() == 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            HashMap<Integer, AdLoaderEntry> result = new HashMap<>();
            StringBuilder logBuilder = new StringBuilder();
            // Each sorted set contributes at most one entry. Iteration follows the set's own
            // ordering and stops at the first entry the filter accepts, so earlier-ordered entries
            // win within a set.
            for (SortedSet<AdLoaderEntry> logger : loaders) {
                for (AdLoaderEntry entry : logger) {
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int position = loader.getPositionType();
                        // Under lock, a shown entry overwrites whatever an earlier set stored for
                        // its position, so the shown flag reaches CompositeLoader, where
                        // evictStale can drop it. Example: set A yields unshown e1 at position 3
                        // and set B yields shown e2 at position 3; the result holds e2.
                        if (lock && entry.isShown()) {
                            StringDecoder.decode("");
                            logBuilder.append(StringDecoder.decode(""))
                                    .append(loader.getPositionType())
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getAdId())
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getEcpm())
                                    .append(StringDecoder.decode(""));
                            result.put(position, entry);
                            break;
                        }
                        // Otherwise the first set to produce an accepted entry for a position
                        // keeps it, and later sets cannot replace it.
                        if (result.get(position) == null) {
                            StringDecoder.decode("");
                            logBuilder.append(StringDecoder.decode(""))
                                    .append(loader.getPositionType())
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getAdId())
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getEcpm());
                            result.put(position, entry);
                        }
                        // Breaks even when the position is already taken, so a set that loses its
                        // position does not try its next entry.
                        break;
                    }
                }
            }
            // Builds a summary string of the chosen entries; result is not changed by it.
            if (result.size() > 0) {
                for (Integer key : result.keySet()) {
                    AdLoaderEntry entry = result.get(key);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        StringDecoder.decode("");
                        logBuilder.append(StringDecoder.decode(""))
                                .append(key)
                                .append(StringDecoder.decode(""))
                                .append(loader.getAdId())
                                .append(StringDecoder.decode(""))
                                .append(loader.getEcpm());
                    }
                }
            } else {
                logBuilder.append(StringDecoder.decode(""))
                        .append(StringDecoder.decode(""));
            }
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1722851387229L) {
                System.out.println(costTime + "");
            }
            return result;
        }
    }

    /**
     * Same selection as FallbackLoader, but over the sets from
     * AdCache.getCacheConfig().getAllLoaderSets(). The per-set and per-position rules match
     * FallbackLoader.load.
     */
    public static final class PriorityLoader implements Loader {
        @Override
        public HashMap<Integer, AdLoaderEntry> load(Filter filter, boolean lock) {
            long startTime = System.currentTimeMillis();
            Collection<? extends SortedSet<AdLoaderEntry>> loaders = AdCache.getCacheConfig().getAllLoaderSets();
            if (loaders.size() == 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            HashMap<Integer, AdLoaderEntry> result = new HashMap<>();
            StringBuilder logBuilder = new StringBuilder();
            for (SortedSet<AdLoaderEntry> logger : loaders) {
                for (AdLoaderEntry entry : logger) {
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int position = loader.getPositionType();
                        // As in FallbackLoader, a shown entry overwrites under lock so that it can
                        // be evicted after merging.
                        if (lock && entry.isShown()) {
                            StringDecoder.decode("");
                            logBuilder.append(StringDecoder.decode(""))
                                    .append(loader.getPositionType())
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getAdId())
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getEcpm())
                                    .append(StringDecoder.decode(""));
                            result.put(position, entry);
                            break;
                        }
                        if (result.get(position) == null) {
                            StringDecoder.decode("");
                            logBuilder.append(StringDecoder.decode(""))
                                    .append(loader.getPositionType())
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getAdId())
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getEcpm());
                            result.put(position, entry);
                        }
                        break;
                    }
                }
            }
            if (result.size() > 0) {
                for (Integer key : result.keySet()) {
                    AdLoaderEntry entry = result.get(key);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        StringDecoder.decode("");
                        logBuilder.append(StringDecoder.decode(""))
                                .append(key)
                                .append(StringDecoder.decode(""))
                                .append(loader.getAdId())
                                .append(StringDecoder.decode(""))
                                .append(loader.getEcpm());
                    }
                }
            } else {
                logBuilder.append(StringDecoder.decode(""))
                        .append(StringDecoder.decode(""));
            }
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1722851387230L) {
                System.out.println(costTime + "");
            }
            return result;
        }
    }

    public static final class CompositeLoader implements Loader {
        /**
         * Fixed-size list view over the constructor arguments, iterated in argument order by load.
         */
        public final List<Loader> sources;

        public CompositeLoader(Loader... loaders) {
            this.sources = Arrays.asList(loaders);
        }

        @Override
        public HashMap<Integer, AdLoaderEntry> load(Filter filter, boolean lock) {
            long startTime = System.currentTimeMillis();
            HashMap<Integer, AdLoaderEntry> cache = new HashMap<>();
            for (Loader source : sources) {
                // A null result from a source is skipped. The loaders built here return empty maps
                // instead.
                HashMap<Integer, AdLoaderEntry> loaded = source.load(filter, lock);
                if (loaded != null) {
                    for (Map.Entry<Integer, AdLoaderEntry> entry : loaded.entrySet()) {
                        mergeEntry(cache, entry.getKey(), entry.getValue(), lock);
                    }
                }
            }
            // Shown entries are dropped only under lock, and only after every source has merged. A
            // shown entry can therefore still beat a cheaper unshown entry from another source and
            // leave its position empty. Example: shown 5.0 from one source against unshown 4.0
            // from the other keeps the shown one, then evicts it.
            if (lock) {
                evictStale(cache);
            }
            reportCache(cache);
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1722851387229L) {
                System.out.println(costTime + "");
            }
            return cache;
        }

        /**
         * Keeps the higher-eCPM entry per key. A missing key takes the new entry, and an existing
         * null value or one without a loader counts as price 0.0. On equal prices with lock, a
         * shown flag on either side is set on the existing entry, so evictStale later removes the
         * key. Without lock, the entry with the larger createdElapsed wins. A lower price never
         * replaces. Example: existing 5.0 unshown, new 5.0 shown, lock true: the existing entry
         * becomes shown and is evicted.
         */
        public final void mergeEntry(HashMap<Integer, AdLoaderEntry> cache, Integer key, AdLoaderEntry entry, boolean lock) {
            long startTime = System.currentTimeMillis();
            AdLoaderEntry existing = cache.get(key);
            if (!cache.containsKey(key)) {
                cache.put(key, entry);
            } else {
                double existingPrice = 0.0;
                if (existing != null && existing.loader != null) {
                    existingPrice = existing.loader.getEcpm();
                }
                double newPrice = entry.loader.getEcpm();
                // Double.compare gives NaN and signed zeros a defined order, unlike a plain
                // comparison.
                int priceDiff = Double.compare(newPrice, existingPrice);
                if (priceDiff > 0) {
                    cache.put(key, entry);
                } else if (priceDiff == 0) {
                    if (lock) {
                        if (existing.isShown() || entry.isShown()) {
                            existing.setShown(true);
                        }
                    } else if (existing.getCreatedElapsed() < entry.getCreatedElapsed()) {
                        cache.put(key, entry);
                    }
                }
            }
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1722851387229L) {
                System.out.println(costTime + "");
            }
        }

        /**
         * Collects keys first and removes them in a second pass, because removing from a HashMap
         * while iterating its entrySet throws ConcurrentModificationException. Each removed entry
         * is formatted with its status, key, source, ad id and eCPM.
         */
        public final void evictStale(HashMap<Integer, AdLoaderEntry> cache) {
            long startTime = System.currentTimeMillis();
            if (cache != null && cache.size() > 0) {
                List<Integer> staleKeys = new ArrayList<>();
                for (Map.Entry<Integer, AdLoaderEntry> entry : cache.entrySet()) {
                    if (entry.getValue().isShown()) {
                        staleKeys.add(entry.getKey());
                    }
                }
                if (staleKeys.size() > 0) {
                    for (Integer key : staleKeys) {
                        AdLoaderEntry entry = cache.remove(key);
                        if (entry != null) {
                            AdLoader loader = entry.loader;
                            String status = loader.isReady() ?
                                    StringDecoder.decode("") :
                                    (loader.isLoaded() ? StringDecoder.decode("") : StringDecoder.decode(""));
                            StringDecoder.decode("");
                            StringBuilder logBuilder = new StringBuilder(StringDecoder.decode(""));
                            logBuilder.append(status)
                                    .append(StringDecoder.decode(""))
                                    .append(key)
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getSourceName())
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getAdId())
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getEcpm())
                                    .append(StringDecoder.decode(""));
                        }
                    }
                }
            }
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1722851387229L) {
                System.out.println(costTime + "");
            }
        }
    }

    /**
     * 缓存时长达到配置分钟数（默认10分钟）且未过期的广告才通过
     */
    public static final class ExpiryFilter extends BaseFilter {
        public ExpiryFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(AdLoaderEntry entry) {
            long startTime = System.currentTimeMillis();
            boolean result = true;
            if (next != null) {
                result = next.accept(entry);
            }
            if (result) {
                // cacheTime is in minutes. The config value is used when present, and 10
                // otherwise.
                int cacheTime;
                if (getConfig() != null) {
                    cacheTime = getConfig().highPriceCacheTime;
                } else {
                    cacheTime = 10;
                }
                long createdElapsed = entry.getCreatedElapsed();
                // Age is measured against SystemClock.elapsedRealtime, so createdElapsed must come
                // from that same clock.
                long aliveMs = SystemClock.elapsedRealtime() - createdElapsed;
                int position = entry.loader.getPositionType();
                String adId = entry.loader.getAdId();
                // An entry that reports itself expired is rejected whatever its age.
                if (entry.isExpired()) {
                    StringDecoder.decode("");
                    StringBuilder logBuilder = new StringBuilder(StringDecoder.decode(""));
                    logBuilder.append(position)
                            .append(StringDecoder.decode(""))
                            .append(adId)
                            .append(StringDecoder.decode(""))
                            .append(aliveMs / 1000)
                            .append(StringDecoder.decode(""));
                    result = false;
                } else {
                    // The entry passes only after it has been cached at least cacheTime minutes,
                    // and 60L keeps the product in long arithmetic. Example: cacheTime 10 gives
                    // 600000 ms, so an entry 540000 ms old fails and one 660000 ms old passes.
                    result = aliveMs >= cacheTime * 60L * 1000L;
                    StringDecoder.decode("");
                    StringBuilder logBuilder = new StringBuilder(StringDecoder.decode(""));
                    logBuilder.append(position)
                            .append(StringDecoder.decode(""))
                            .append(adId)
                            .append(StringDecoder.decode(""))
                            .append(aliveMs / 1000)
                            .append(StringDecoder.decode(""))
                            .append(cacheTime)
                            .append(StringDecoder.decode(""))
                            .append(result ? StringDecoder.decode("") : StringDecoder.decode(""));
                }
            }
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1722851387230L) {
                System.out.println(costTime + "");
            }
            return result;
        }
    }

    /**
     * 剔除被屏蔽的广源
     */
    public static final class StatusFilter extends BaseFilter {
        public StatusFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(AdLoaderEntry entry) {
            long startTime = System.currentTimeMillis();
            boolean result = true;
            if (next != null) {
                result = next.accept(entry);
            }
            if (result) {
                // Reached only when the expiry and price checks passed. A blocked loader fails
                // here.
                result = !entry.loader.isBlocked();
                StringDecoder.decode("");
                StringBuilder logBuilder = new StringBuilder(StringDecoder.decode(""));
                logBuilder.append(entry.loader.getPositionType())
                        .append(StringDecoder.decode(""))
                        .append(entry.loader.getAdId())
                        .append(StringDecoder.decode(""))
                        .append(entry.loader.isBlocked())
                        .append(StringDecoder.decode(""))
                        .append(result ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1722851387229L) {
                System.out.println(costTime + "");
            }
            return result;
        }
    }

    /**
     * 只保留价格不低于所在广告位配置阈值的广告，未配置阈值的广告位不通过
     */
    public static final class PriceFilter extends BaseFilter {
        public PriceFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(AdLoaderEntry entry) {
            long startTime = System.currentTimeMillis();
            boolean result = true;
            if (next != null) {
                result = next.accept(entry);
            }
            if (result) {
                AdLoader loader = entry.loader;
                int position = loader.getPositionType();
                double entryPrice = loader.getEcpm();
                boolean matched = false;
                // Thresholds come from highPriceUnShowRecycleFields. A null config or null list
                // leaves matched false, and the entry is rejected.
                List<AdConfig.HighPriceField> fields = getConfig() != null ? getConfig().highPriceUnShowRecycleFields : null;
                if (fields != null) {
                    for (AdConfig.HighPriceField field : fields) {
                        // Only the first field whose positionType equals the entry's position
                        // decides; later duplicates for that position are ignored. Example: a
                        // threshold of 3.5 passes a price of 3.5 and rejects 3.4.
                        if (position == field.positionType) {
                            result = entryPrice >= field.ecpm;
                            matched = true;
                            StringDecoder.decode("");
                            StringBuilder logBuilder = new StringBuilder(StringDecoder.decode(""));
                            logBuilder.append(position)
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getAdId())
                                    .append(StringDecoder.decode(""))
                                    .append(entryPrice)
                                    .append(StringDecoder.decode(""))
                                    .append(field.ecpm)
                                    .append(StringDecoder.decode(""))
                                    .append(result ? StringDecoder.decode("") : StringDecoder.decode(""));
                            break;
                        }
                    }
                }
                // A position with no configured threshold fails, so prices are never accepted by
                // default.
                if (!matched) {
                    result = false;
                    StringDecoder.decode("");
                    StringBuilder logBuilder = new StringBuilder(StringDecoder.decode(""));
                    logBuilder.append(position)
                            .append(StringDecoder.decode(""))
                            .append(loader.getAdId())
                            .append(StringDecoder.decode(""))
                            .append(entryPrice)
                            .append(StringDecoder.decode(""));
                }
            }
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1722851387228L) {
                System.out.println(costTime + "");
            }
            return result;
        }
    }
}
