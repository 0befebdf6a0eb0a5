/*
 * Keeps one pool of cached ad loaders per key in positionSets, each a ConcurrentSkipListSet of
 * AdLoaderEntry built without a comparator, so iteration and first() follow the entries' own
 * natural ordering. Loaders enter through addLoader or mergeEntries, which can call trimToLimit to
 * cut a pool toward the configured retry count by price and age, and addLoader then renumbers
 * cache indexes with assignPositions. fetchLoader, fetchLoaderPair, getAvailableCount and
 * isAvailable first call removeExpired, which drops expired, flagged and destroyed loaders and
 * reports each removal, and then scan the pool, with pickEntry choosing among loaders of one order
 * type by position match and age. The switch read through isPreloadEnabled decides whether status
 * 0 loaders that are not displayed are held back from these scans. A nested holder creates shared
 * logger, parser, cache-config and store instances that the static getters hand out.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存池
 */
public abstract class AdCache {
    /**
     * Starts from a decoded constant; the key constructor appends a second decoded piece and its
     * key to it.
     */
    public String keyPrefix = StringDecoder.decode("");
    /**
     * When true, trimToLimit returns at once, so pools can grow past the configured retry count;
     * no other method reads this flag.
     */
    public boolean disabled = false;
    /**
     * 每个广告位都有自己的缓存池
     */
    public final Map<String, NavigableSet<AdLoaderEntry>> positionSets = new ConcurrentHashMap<>();


    public AdCache() {
    }

    /**
     * Only keyPrefix differs from the no-argument form; positionSets starts empty either way.
     */
    public AdCache(String key) {
        keyPrefix += StringDecoder.decode("") + key;
    }

    /**
     * 按广告位 ID 从缓存池中找对应的 AdLoader
     *
     * @param key 缓存键
     * @param adPosId 广告位 ID
     * @param poolType 缓存池类型
     */
    public AdLoader findLoader(String key, String adPosId, int poolType) {
        long fun = System.currentTimeMillis();
        // Returns the first loader, in the pool's sort order, that is not expired, not destroyed,
        // has a position id equal to adPosId and suits poolType per isLoaderUsable. It gives null
        // when adPosId is null, the key has no pool, or nothing qualifies. Unlike the fetch
        // methods it does not prune the pool first. A null key throws NullPointerException,
        // because ConcurrentHashMap rejects null keys.
        if (adPosId == null) {
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387294L){
                System.out.println(re);
            }

            return null;
        }

        NavigableSet<AdLoaderEntry> positionSet;
        if (!positionSets.containsKey(key)) {
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387294L){
                System.out.println(re);
            }

            return null;
        }
        // ConcurrentHashMap never stores null values, so a null here can only follow the key
        // vanishing between containsKey and get.
        positionSet = positionSets.get(key);
        if (positionSet == null) {
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387294L){
                System.out.println(re);
            }

            return null;
        }

        // 遍历缓存的所有广告加载器
        for (AdLoaderEntry loaderEntry : positionSet) {
            // Expired entries are passed over but stay in the pool; removeExpired is where they
            // are taken out.
            if (loaderEntry.isExpired()) {
                continue;
            }
            final AdLoader adLoader = loaderEntry.loader;
            if (adLoader != null && !adLoader.isDestroyed() && adPosId.equals(adLoader.getPositionId())) {
                if (isLoaderUsable(adLoader, poolType)) {
                    long re = System.currentTimeMillis()-fun;
                    if(re>1722851387294L){
                        System.out.println(re);
                    }
                    return adLoader;
                }
            }
        }
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387294L){
            System.out.println(re);
        }

        return null;
    }

    // 判断广告加载器是否适用于指定的缓存池类型
    public final boolean isLoaderUsable(AdLoader loader, int poolType) {
        long fun = System.currentTimeMillis();
        boolean usable = false;

        // Splits loaders into two pools. Type 1 accepts only loaders that are helper-cached or
        // helper-pending, and every other type accepts only loaders that are neither. For example,
        // a helper-pending loader gives false for poolType 0 and true for poolType 1.
        if (poolType == 1) {
            usable = loader.isHelperCached() || loader.isHelperPending();
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387294L){
                System.out.println(re);
            }

            return usable;
        } else {
            usable = !loader.isHelperCached() && !loader.isHelperPending();
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387294L){
                System.out.println(re);
            }

            return usable;
        }
    }

    // 添加一个广告加载器实例（单个）
    public void addLoader(String key, AdLoader loader) {
        final long fun = System.currentTimeMillis();

        // Null, non-cacheable and destroyed loaders are dropped before any pool is looked up or
        // created, so these early returns never leave an empty pool behind.
        if (loader == null) {
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387295L){
                System.out.println(re);
            }

            return;
        }
        if (!loader.isCacheable()) {
            if (AppBootstrap.isDebugBuild()) {

                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""))
                        .append(key)
                        .append(StringDecoder.decode(""))
                        .append(loader.getLoaderId())
                        .append(StringDecoder.decode(""))
                        .append(loader.getAdHandler() != null ? loader.getAdHandler().getMajorKey() : "")
                        .append(StringDecoder.decode(""));
                sb.toString();
            }
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387295L){
                System.out.println(re);
            }

            return;
        }
        if (loader.isDestroyed()) {
            if (AppBootstrap.isDebugBuild()) {

                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""))
                        .append(key)
                        .append(StringDecoder.decode(""))
                        .append(loader.getLoaderId())
                        .append(StringDecoder.decode(""))
                        .append(loader.getAdHandler() != null ? loader.getAdHandler().getMajorKey() : "")
                        .append(StringDecoder.decode(""));
                sb.toString();
            }
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387295L){
                System.out.println(re);
            }

            return;
        }
        // 获取对应的广告处理器
        final XYAdHandler handler = loader.getAdHandler();
        // Handler mode decides both the mark and whether the pool is trimmed. Primary or backup
        // marks primary and trims, preload marks preload and skips trimming, and helper marks
        // helper and skips trimming. Any other mode, or a null handler, trims without a mark. A
        // handler reporting several modes takes the first branch that matches, in this order.
        boolean adjustRetry = true;  // 是否修剪缓存
        if (handler != null) {
            if (handler.isPrimaryMode() || handler.isBackupMode()) {
                loader.markPrimary();
                adjustRetry = true;
            } else if (handler.isPreloadMode()) {
                adjustRetry = false;
                loader.markPreload();
            } else if (!handler.isHelperMode()) {
                adjustRetry = true;
            } else {
                adjustRetry = false;
                loader.markHelper();
            }
        }

        // The pool stores an entry for the loader returned by getCacheLoader, not for the argument
        // itself, while trimToLimit below still receives the argument as its current loader.
        AdLoader oldLoader = loader.getCacheLoader();

        NavigableSet<AdLoaderEntry> positionSet;
        // 判断 key 是否存在缓存中
        if (positionSets.containsKey(key)) {
            positionSet = positionSets.get(key);
            // A pool created here is only local until the put near the end of the method stores it
            // under the key.
            if (positionSet == null) {
                positionSet = new ConcurrentSkipListSet<>();
            }
        } else {
            positionSet = new ConcurrentSkipListSet<>();
            positionSets.put(key, positionSet);
        }
        // 添加新的缓存
        positionSet.add(AdLoaderEntry.createNow(oldLoader));

        if (AppBootstrap.isDebugBuild()) {

            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""))
                    .append(key)
                    .append(StringDecoder.decode(""))
                    .append(oldLoader.getLoaderId())
                    .append(StringDecoder.decode(""))
                    .append(oldLoader.getAdHandler() == null ? "" :  oldLoader.getAdHandler().getMajorKey())
                    .append(StringDecoder.decode(""));
            sb.toString();
        }

        // Trimming runs after the new entry is added, so that entry is ranked with the rest, and
        // the index pass that follows numbers only the entries that survive.
        if (adjustRetry
        ) {
            trimToLimit(positionSet, loader);
        }

        // 分配缓存位
        assignPositions(positionSet, handler != null && handler.reservesFirstSlot() && loader.getPairedLoader() != null ? 1 : 0);
        if (AppBootstrap.isDebugBuild()) {

            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""))
                    .append(key)
                    .append(StringDecoder.decode(""))
                    .append(oldLoader.getLoaderId())
                    .append(StringDecoder.decode(""))
                    .append(oldLoader.getOrderType())
                    .append(StringDecoder.decode(""))
                    .append(oldLoader.getAdHandler() != null ? oldLoader.getAdHandler().getMajorKey() : "")
                    .append(StringDecoder.decode(""));
            sb.toString();
        }

        // Put unconditionally so that a pool created in either branch above is stored; an existing
        // pool is simply put back under the same key.
        positionSets.put(key, positionSet);
        if (AppBootstrap.isDebugBuild()) {

            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""))
                    .append(key)
                    .append(StringDecoder.decode(""))
                    .append(positionSet.toString());
            sb.toString();
        }
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387295L){
            System.out.println(re);
        }

    }

    /**
     * 删除缓存的广告加载器实例
     *
     * @param key
     * @param loader
     */
    public void removeLoader(String key, AdLoader loader) {
        long time = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""))
                .append(key);
        sb.toString();
        // A null key returns before the map is touched, which also keeps ConcurrentHashMap from
        // throwing on a null key.
        if (key == null) {
            long re = System.currentTimeMillis()-time;
            if(re>1722851387294L){
                System.out.println(re);
            }
            return;
        }

        if (positionSets.containsKey(key)) {
            final NavigableSet<AdLoaderEntry> positionSet = positionSets.get(key);

            if (AppBootstrap.isDebugBuild()) {

                StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decode(""))
                        .append(key)
                        .append(StringDecoder.decode(""))
                        .append(positionSet.toString());
                sb2.toString();
            }

            if (!positionSet.isEmpty()) {
                // 移除相同的 loader
                AdLoaderEntry entry = AdLoaderEntry.createNow(loader);
                // A sorted set finds elements by comparison, so this freshly created entry removes
                // something only if it compares equal to a stored one. When it does not, the
                // fallback below searches by loader identity instead.
                final boolean removed = positionSet.remove(entry);

                StringBuilder sb3 = new StringBuilder();
                sb3.append(StringDecoder.decode(""))
                        .append(removed);
                sb3.toString();

                if (removed) {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(StringDecoder.decode(""))
                            .append(key)
                            .append(StringDecoder.decode(""))
                            .append(loader.getLoaderId())
                            .append(StringDecoder.decode(""))
                            .append(loader.getAdHandler() == null ? "" :  loader.getAdHandler().getMajorKey())
                            .append(StringDecoder.decode(""));
                    sb4.toString();

                    if (AppBootstrap.isDebugBuild()) {

                        StringBuilder sb5 = new StringBuilder();
                        sb5.append(StringDecoder.decode(""))
                                .append(key)
                                .append(StringDecoder.decode(""))
                                .append(positionSet.toString());
                        sb5.toString();
                    }
                } else {
                    // The fallback swaps in a new set for the key, so the local positionSet and
                    // any set a caller obtained earlier no longer reflect the pool; the debug text
                    // reads the map again for that reason.
                    removeEntryFromSet(key, positionSet, entry);
                    if (AppBootstrap.isDebugBuild()) {

                        StringBuilder sb6 = new StringBuilder();
                        sb6.append(StringDecoder.decode(""))
                                .append(key)
                                .append(StringDecoder.decode(""))
                                .append(positionSets.get(key).toString());
                        sb6.toString();
                    }
                }
            }
        }
        long re = System.currentTimeMillis()-time;
        if(re>1722851387294L){
            System.out.println(re);
        }

    }

    /**
     * 添加多个缓存广告
     *
     * @param key
     * @param newEntries 广告加载实例集合
     */
    public void addEntries(String key, Set<AdLoaderEntry> newEntries) {
        long fun = System.currentTimeMillis();
        // Same as mergeEntries with no exclusions. A non-empty input set is cleared afterwards, so
        // callers must pass a mutable set whose contents they no longer need.
        mergeEntries(key, newEntries, null);
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387295L){
            System.out.println(re);
        }


    }

    /**
     * 合并新的加载器缓存
     *
     * @param key
     * @param newEntries 新的缓存
     * @param cleanEntries 不加入缓存的加载器条目
     */
    public void mergeEntries(String key, Set<AdLoaderEntry> newEntries, Set<AdLoaderEntry> cleanEntries) {
        long fun = System.currentTimeMillis();
        StringBuilder ss = new StringBuilder();
        ss.append(StringDecoder.decode(""))
                .append(key)
                .append(StringDecoder.decode(""));
        ss.toString();
        // A null or empty input only produces log text: no pool is created and nothing is trimmed.
        if (newEntries == null || newEntries.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""))
                    .append(key)
                    .append(StringDecoder.decode(""));
            sb.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""))
                    .append(key)
                    .append(StringDecoder.decode(""))
                    .append(newEntries.toString());
            sb.toString();
            NavigableSet<AdLoaderEntry> positionSet = positionSets.get(key);
            // A missing pool is created and stored before anything is added, so the entries land
            // in the set the map holds.
            if (positionSet == null) {
                positionSet = new ConcurrentSkipListSet<>();
                positionSets.put(key, positionSet);
            }
            // 添加新的加载器到缓存
            if (cleanEntries == null || cleanEntries.size() == 0) {
                positionSet.addAll(newEntries);
            } else {
                for (AdLoaderEntry entry : newEntries) {
                    // The exclusion test uses cleanEntries' own contains, so matching follows that
                    // set's type: equals for a hash set, comparison for a sorted set.
                    if (!cleanEntries.contains(entry)) {
                        positionSet.add(entry);
                    } else {
                        StringBuilder s1 = new StringBuilder();
                        s1.append(StringDecoder.decode(""))
                                .append(key)
                                .append(StringDecoder.decode(""))
                                .append(entry.loader.getLoaderId())
                                .append(StringDecoder.decode(""));
                        s1.toString();
                    }
                }
            }

            // The first new entry's loader serves as the current loader for trimming even if that
            // entry was excluded above. The input is non-empty in this branch, so next() has an
            // element.
            trimToLimit(positionSet, newEntries.iterator().next().loader);

            StringBuilder s3 = new StringBuilder();
            s3.append(StringDecoder.decode(""))
                    .append(key)
                    .append(StringDecoder.decode(""))
                    .append(positionSet.toString());
            s3.toString();
            // The caller's set is emptied after merging, so the cache keeps no link to it and the
            // caller sees it empty afterwards.
            newEntries.clear();
            StringBuilder s4 = new StringBuilder();
            s4.append(StringDecoder.decode(""))
                    .append(key)
                    .append(StringDecoder.decode(""))
                    .append(newEntries.toString());
            s4.toString();
        }
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387295L){
            System.out.println(re);
        }

    }

    // 按顺序为缓存中的加载器分配位置，从 start 开始
    public final void assignPositions(NavigableSet<AdLoaderEntry> positionSet, int start) {
        long fun = System.currentTimeMillis();
        if (positionSet == null) {
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387295L){
                System.out.println(re);
            }

            return;
        }
        // Indexes follow the sorted set's iteration order: start, start+1 and so on. addLoader
        // passes 1 when the handler reserves the first slot and the loader has a paired loader,
        // otherwise 0. With start 1 and entries A, B and C, A gets 1, B gets 2 and C gets 3. Every
        // entry's loader is dereferenced.
        int p = start;
        for (AdLoaderEntry entry : positionSet) {
            entry.loader.setCacheIndex(p);
            p++;
        }
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387295L){
            System.out.println(re);
        }

    }

    /**
     * Removes the first entry whose loader is the same object as entry's loader, matching by
     * reference rather than by the set's ordering. It then stores a fresh set of the remaining
     * entries under key. The positionSet argument is only read. The map gets a new set even when
     * nothing matched, so earlier references to the old set go stale. A null entry changes
     * nothing.
     */
    public final void removeEntryFromSet(String key, NavigableSet<AdLoaderEntry> positionSet, AdLoaderEntry entry) {
        long fun = System.currentTimeMillis();
        if (entry == null) {
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387294L){
                System.out.println(re);
            }

            return;
        }
        StringBuilder ss = new StringBuilder();
        ss.append(StringDecoder.decode(""))
                .append(entry.loader.getLoaderId());
        ss.toString();
        List<AdLoaderEntry> entries = new ArrayList<>(positionSet);
        AdLoaderEntry findEntry = null;
        for (AdLoaderEntry candidate : entries) {
            if (candidate.loader == entry.loader) {
                findEntry = candidate;
                break;
            }
        }
        if (findEntry != null) {
            entries.remove(findEntry);
        }

        positionSets.put(key, new ConcurrentSkipListSet<>(entries));
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387294L){
            System.out.println(re);
        }

    }


    /**
     * Returns the map's live values view, so pools added or replaced later show through it.
     */
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllSets() {
        long fun = System.currentTimeMillis();
        final Collection<NavigableSet<AdLoaderEntry>> values = positionSets.values();
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387295L){
            System.out.println(re);
        }
        return values;
    }

    /**
     * 获取广告加载器集合
     *
     * @param key
     * @param validateCache 是否验证缓存有效性
     * @return
     */
    public Set<AdLoaderEntry> getEntries(String key, boolean validateCache) {
        long fun = System.currentTimeMillis();
        // A null key or a missing pool gives null, not an empty set. With validateCache set, a
        // non-empty pool is pruned by removeExpired before it is returned. The live pool is
        // returned, so a caller's changes affect the cache, and a later removeEntryFromSet
        // replaces it in the map.
        if (key == null) {
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387295L){
                System.out.println(re);
            }

            return null;
        }
        if (!positionSets.containsKey(key)) {
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387295L){
                System.out.println(re);
            }

            return null;
        }

        NavigableSet<AdLoaderEntry> positionSet = positionSets.get(key);
        if (validateCache && positionSet != null && positionSet.size() > 0) {
            removeExpired(positionSet);
        }
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387295L){
            System.out.println(re);
        }

        return positionSet;
    }

    /**
     * 根据 key 获取对应的加载器集合
     *
     * @param key
     * @return
     */
    public Set<AdLoaderEntry> fetchEntries(String key) {
        long fun = System.currentTimeMillis();
        // Returns the live pool without pruning, so expired or destroyed entries may still be in
        // it.
        Set<AdLoaderEntry> entryList = getEntries(key, false);
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387295L){
            System.out.println(re);
        }
        return entryList;
    }

    /**
     * 统计 key 对应的缓存中可用的广告加载器数量
     *
     * @param key
     * @param includeAll 是否也计入已准备好的加载器
     * @return
     */
    public int getAvailableCount(String key, boolean includeAll) {
        long fun = System.currentTimeMillis();
        // Counts entries with a non-null loader after pruning the pool. With includeAll every such
        // entry counts; otherwise loaders accepted by isReadyToUse (status 0 and not displayed)
        // are left out. For example, three entries, one of them status 0 and not displayed, give 3
        // with includeAll and 2 without. A null key or missing pool gives 0.
        if (key == null) {
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387294L){
                System.out.println(re);
            }
            return 0;
        }
        if (positionSets.containsKey(key)) {
            NavigableSet<AdLoaderEntry> positionSet = positionSets.get(key);
            if (positionSet != null && !positionSet.isEmpty()) {
                removeExpired(positionSet);
            }
            List<AdLoaderEntry> available = new ArrayList<>();
            if (positionSet != null) {
                for (AdLoaderEntry entry : positionSet) {
                    AdLoader ld = entry.loader;
                    if (ld != null) {
                        if (includeAll) {
                            available.add(entry);
                            continue;
                        }
                        if (isReadyToUse(ld)) {
                            continue;
                        }
                        available.add(entry);
                    }
                }
            }
            int size = available.size();
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387295L){
                System.out.println(re);
            }
            return size;
        }
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387295L){
            System.out.println(re);
        }
        return 0;
    }

    /**
     * 从缓存池中获取一个广告加载器
     *
     * @param request
     * @return
     */
    public AdLoader fetchLoader(AdRequest request) {
        long fun = System.currentTimeMillis();
        final String key = request.getPositionKey();
        final boolean peekOnly = request.isPeekOnly();
        final String adPosId = request.getAdPosId();
        final String vAdPosId = request.getVAdPosId();
        final AdLoader current = request.getCurrentLoader();
        final boolean filter = request.isFilterApplied();
        final boolean isForceRefresh = request.isForceRefresh();
        // A missing key gives null, and so does an empty pool or one that pruning leaves empty.
        if (!positionSets.containsKey(key)) {
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387294L){
                System.out.println(re);
            }
            return null;
        }
        NavigableSet<AdLoaderEntry> positionSet = positionSets.get(key);
        if (positionSet != null && !positionSet.isEmpty()) {
            positionSet.size();
            removeExpired(positionSet);
            if (positionSet.isEmpty()) {
                long re = System.currentTimeMillis()-fun;
                if(re>1722851387294L){
                    System.out.println(re);
                }
                return null;
            }
            // When the key has the configured prefix and the position id is a cached one,
            // multiMajor is true and only entries whose position id or secondary id matches
            // qualify. Otherwise every entry qualifies, unless the request asks for a strict
            // match.
            boolean multiMajor = matchesPosition(key, adPosId);
            positionSet.size();
            boolean skippedCurrent = false;
            for (AdLoaderEntry entry : positionSet) {
                AdLoader ld = entry.loader;
                if ((!request.isStrictMatch() && !multiMajor)
                        || (!TextUtils.isEmpty(ld.getAdPosId()) && ld.getAdPosId().equals(adPosId))
                        || (!TextUtils.isEmpty(ld.getVAdPosId()) && ld.getVAdPosId().equals(vAdPosId))) {
                    ld.getPositionType();
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(""))
                            .append(adPosId)
                            .append(StringDecoder.decode(""))
                            .append(vAdPosId);
                    sb.toString();
                    String majorKey = "";
                    // With preload on and no forced refresh, a loader that is status 0 and not
                    // displayed is held back: it is only logged, and the loop moves on.
                    if (!isForceRefresh && isPreloadEnabled() && isReadyToUse(ld)) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(StringDecoder.decode(""))
                                .append(key)
                                .append(StringDecoder.decode(""))
                                .append(ld.getLoaderId())
                                .append(StringDecoder.decode(""))
                                .append(ld.getOrderType())
                                .append(StringDecoder.decode(""));
                        if (ld.getAdHandler() != null) {
                            majorKey = ld.getAdHandler().getMajorKey();
                        }
                        sb2.append(majorKey)
                                .append(StringDecoder.decode(""))
                                .toString();
                    } else {
                        // pickEntry can return a different entry of the same order type that
                        // matches the requested position better or is older. The filter test and
                        // the return therefore apply to the picked loader, which need not be the
                        // one being visited.
                        AdLoader picked = pickEntry(request, entry, positionSet).loader;
                        if (!filter || !AdFilter.isFiltered(picked)) {
                            // If the current loader was filtered out earlier and another loader
                            // now wins, the current one is reported with type 1 before returning.
                            // skippedCurrent is set only when current is non-null, so current has
                            // a value here.
                            if (skippedCurrent && picked != current) {
                                ReportJsonBuilder.uploadReport(current.getStatisticsAdBean(), 1);
                            }
                            if (AppBootstrap.isDebugBuild()) {
                                if (peekOnly) {
                                    StringBuilder sb3 = new StringBuilder();
                                    sb3.append(StringDecoder.decode(""))
                                            .append(key)
                                            .append(StringDecoder.decode(""))
                                            .append(picked.getLoaderId())
                                            .append(StringDecoder.decode(""))
                                            .append(picked.getAdHandler() != null ? picked.getAdHandler().getMajorKey() : majorKey)
                                            .append(StringDecoder.decode(""));
                                    sb3.toString();
                                } else {
                                    StringBuilder sb3 = new StringBuilder();
                                    sb3.append(StringDecoder.decode(""))
                                            .append(key)
                                            .append(StringDecoder.decode(""))
                                            .append(picked.getLoaderId())
                                            .append(StringDecoder.decode(""))
                                            .append(picked.getAdHandler() != null ? picked.getAdHandler().getMajorKey() : majorKey)
                                            .append(StringDecoder.decode(""));
                                    sb3.toString();
                                }
                            }
                            if (AppBootstrap.isDebugBuild()) {
                                StringBuilder sb4 = new StringBuilder();
                                sb4.append(StringDecoder.decode(""))
                                        .append(key)
                                        .append(StringDecoder.decode(""))
                                        .append(positionSet.toString());
                                sb4.toString();
                            }
                            // Peek requests leave the loader unmarked so it can be fetched again;
                            // in both cases the bid price on its statistics bean is reset to -1.0.
                            if (!peekOnly) {
                                picked.markUsed();
                            }
                            picked.getStatisticsAdBean().setBidPrice(-1.0);
                            long re = System.currentTimeMillis()-fun;
                            if(re>1722851387294L){
                                System.out.println(re);
                            }
                            return picked;
                        }
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append(StringDecoder.decode(""))
                                .append(key)
                                .append(StringDecoder.decode(""))
                                .append(picked.getLoaderId())
                                .append(StringDecoder.decode(""))
                                .append(picked.getPositionType())
                                .append(StringDecoder.decode(""))
                                .append(picked.getPositionId())
                                .append(StringDecoder.decode(""));
                        sb5.toString();
                        // A filtered pick that is the caller's current loader is noted and skipped
                        // without a report. Any other filtered pick is reported with type 1 and
                        // the scan continues. If no pick survives, the method ends with null.
                        if (current != null && picked == current) {
                            skippedCurrent = true;
                            continue;
                        }
                        ReportJsonBuilder.uploadReport(picked.getStatisticsAdBean(), 1);
                    }
                }
            }
        }
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387294L){
            System.out.println(re);
        }
        return null;
    }

    /**
     * 从缓存池中获取最多两个广告加载器
     *
     * @param request
     * @return
     */
    public AdLoader[] fetchLoaderPair(AdRequest request) {
        long fun = System.currentTimeMillis();
        final String key = request.getPositionKey();
        final boolean peekOnly = request.isPeekOnly();
        final String adPosId = request.getAdPosId();
        final String vAdPosId = request.getVAdPosId();
        final AdLoader current = request.getCurrentLoader();
        final boolean filter = request.isFilterApplied();
        // The result always has two slots. Unfilled slots stay null, and the array is returned
        // even when the key has no pool.
        AdLoader[] loaders = new AdLoader[2];
        if (!positionSets.containsKey(key)) {
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387294L){
                System.out.println(re);
            }
            return loaders;
        }
        NavigableSet<AdLoaderEntry> positionSet = positionSets.get(key);
        AdLoaderEntry lastEntry = null;
        int count;
        if (positionSet != null && !positionSet.isEmpty()) {
            removeExpired(positionSet);
            if (positionSet.isEmpty()) {
                long re = System.currentTimeMillis()-fun;
                if(re>1722851387294L){
                    System.out.println(re);
                }
                return loaders;
            }
            Iterator<AdLoaderEntry> iterator = positionSet.iterator();
            StringDecoder.decode("");
            int index = 0;
            count = 0;
            // Collects at most two loaders in pool order. index advances only when a loader is
            // accepted, so filtered or unmatched entries take no slot.
            while (iterator.hasNext() && index < 2) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""))
                        .append(index);
                sb.toString();
                AdLoaderEntry entry = iterator.next();
                AdLoader ld = entry.loader;
                // The position test applies only to the first slot. Under strict match or
                // multiMajor, the first accepted loader must match the requested position id or
                // secondary id, but the second slot takes any unfiltered entry.
                if ((request.isStrictMatch() || matchesPosition(key, adPosId)) && index == 0) {
                    boolean matched = (!TextUtils.isEmpty(ld.getAdPosId()) && ld.getAdPosId().equals(adPosId))
                            || (!TextUtils.isEmpty(ld.getVAdPosId()) && ld.getVAdPosId().equals(vAdPosId));
                    if (!matched) {
                        continue;
                    }
                }
                // A filtered loader takes no slot. It is reported with type 1 unless it is the
                // caller's current loader, which is only logged.
                if (filter && AdFilter.isFiltered(ld)) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(StringDecoder.decode(""))
                            .append(key)
                            .append(StringDecoder.decode(""))
                            .append(ld.getLoaderId())
                            .append(StringDecoder.decode(""))
                            .append(ld.getPositionType())
                            .append(StringDecoder.decode(""))
                            .append(ld.getPositionId())
                            .append(StringDecoder.decode(""));
                    sb2.toString();
                    if (current != null && ld == current) {
                        StringDecoder.decode("");
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(StringDecoder.decode(""))
                                .append(ld.getAdPosId())
                                .append(StringDecoder.decode(""))
                                .append(ld.getLoaderId())
                                .append(StringDecoder.decode(""));
                        sb3.toString();
                    } else {
                        ReportJsonBuilder.uploadReport(ld.getStatisticsAdBean(), 1);
                    }
                } else {
                    if (AppBootstrap.isDebugBuild()) {
                        if (peekOnly) {
                            StringBuilder sb4 = new StringBuilder();
                            sb4.append(StringDecoder.decode(""))
                                    .append(key)
                                    .append(StringDecoder.decode(""))
                                    .append(ld.getLoaderId())
                                    .append(StringDecoder.decode(""))
                                    .append(ld.getAdHandler() == null ? "" : ld.getAdHandler().getMajorKey())
                                    .append(StringDecoder.decode(""));
                            sb4.toString();
                        } else {
                            StringBuilder sb4 = new StringBuilder();
                            sb4.append(StringDecoder.decode(""))
                                    .append(key)
                                    .append(StringDecoder.decode(""))
                                    .append(ld.getLoaderId())
                                    .append(StringDecoder.decode(""))
                                    .append(ld.getAdHandler() == null ? "" : ld.getAdHandler().getMajorKey())
                                    .append(StringDecoder.decode(""));
                            sb4.toString();
                        }
                    }
                    if (AppBootstrap.isDebugBuild()) {
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append(StringDecoder.decode(""))
                                .append(key)
                                .append(StringDecoder.decode(""))
                                .append(positionSet.toString());
                        sb5.toString();
                    }
                    ld.getStatisticsAdBean().setBidPrice(-1.0);
                    // count mirrors the slots filled so far, and lastEntry keeps the last accepted
                    // entry for the pickEntry call below.
                    count = index + 1;
                    loaders[index] = ld;
                    index = count;
                    lastEntry = entry;
                }
            }
        } else {
            lastEntry = null;
            count = 0;
        }
        // When a position was requested, pickEntry ranks loaders of the last accepted entry's
        // order type, and its winner, best, reshapes the result.
        if (count > 0 && (!TextUtils.isEmpty(adPosId) || !TextUtils.isEmpty(vAdPosId))) {
            AdLoader best = pickEntry(request, lastEntry, positionSet).loader;
            // With two loaders A and B, a winner C that is neither gives C, A when A and B share
            // an order type, dropping B, and gives A, C when their order types differ. If best is
            // B and A and B share an order type, they swap to B, A. If best is A, or B wins across
            // differing order types, the pair stays. With one loader, best takes slot 0.
            if (count == 2) {
                AdLoader first = loaders[0];
                AdLoader second = loaders[1];
                if (best != first && best != second) {
                    if (first.getOrderType() == second.getOrderType()) {
                        loaders[0] = best;
                        loaders[1] = first;
                    } else {
                        loaders[1] = best;
                    }
                } else if (first.getOrderType() == second.getOrderType() && second == best) {
                    AdLoader temp = loaders[0];
                    loaders[0] = loaders[1];
                    loaders[1] = temp;
                }
            } else {
                loaders[0] = best;
            }
        }
        // Unless peeking, every non-null returned loader is marked used, including one substituted
        // by pickEntry.
        if (!peekOnly) {
            for (int i = 0; i < 2; i++) {
                AdLoader ld = loaders[i];
                if (ld != null) {
                    ld.markUsed();
                }
            }
        }
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387294L){
            System.out.println(re);
        }
        return loaders;
    }

    /**
     * 在与 entry 同一订单类型的加载器中选出最匹配请求广告位的一个
     * @param request
     * @param entry
     * @param positionSet
     * @return
     */
    public final AdLoaderEntry pickEntry(AdRequest request, AdLoaderEntry entry, NavigableSet<AdLoaderEntry> positionSet) {
        AdLoaderEntry rightEntry = entry;
        long fun = System.currentTimeMillis();
        final String key = request.getPositionKey();
        final String adPosId = request.getAdPosId();
        final String vAdPosId = request.getVAdPosId();
        final boolean isForceRefresh = request.isForceRefresh();
        final boolean filter = request.isFilterApplied();
        // With neither position id given, the visited entry is returned unchanged and no peers are
        // gathered.
        if (!TextUtils.isEmpty(adPosId) || !TextUtils.isEmpty(vAdPosId)) {
            List<AdLoaderEntry> matchedEntries = new ArrayList<>();
            // 当前的广告订单类型
            double orderType = entry.loader.getOrderType();
            // A peer must share the visited entry's order type and pass the checks the fetch
            // methods apply: it has a loader, is not expired, is not destroyed, is not held back
            // for preload, and is not filtered.
            for (AdLoaderEntry e : positionSet) {
                AdLoader ld = e.loader;
                if (ld == null) {
                    continue;
                }
                if (e.isExpired()) {
                    continue;
                }
                if (ld.isDestroyed()) {
                    continue;
                }
                // The visited entry is skipped here and added to the list only when the first peer
                // is found. If no peer is found the list stays empty and the entry itself is
                // returned.
                if (e == entry) {
                    continue;
                }
                if (!isForceRefresh && isPreloadEnabled() && isReadyToUse(ld)) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(StringDecoder.decode(""))
                            .append(key)
                            .append(StringDecoder.decode(""))
                            .append(ld.getLoaderId())
                            .append(StringDecoder.decode(""))
                            .append(ld.getAdHandler() == null ? "" :  ld.getAdHandler().getMajorKey())
                            .append(StringDecoder.decode(""));

                    sb2.toString();
                    continue;
                }
                if (filter && AdFilter.isFiltered(ld)) {
                    continue;
                }

                if (orderType == ld.getOrderType()) {
                    if (matchedEntries.size() == 0) {
                        matchedEntries.add(entry);
                    }
                    matchedEntries.add(e);
                } else {
                    // The scan stops at the first surviving entry of another order type, so only
                    // peers that come before any other order type in pool order are gathered. If
                    // the pool starts with a different order type, nothing is gathered.
                    break;
                }
            }

            if (matchedEntries.size() > 0) {
                // Loaders whose position id equals adPosId rank first, then those whose secondary
                // id equals vAdPosId, then the rest. Within each group the smaller creation time,
                // the older entry, comes first. For example, X matching adPosId created at 500, Y
                // matching vAdPosId at 100 and Z matching neither at 50 sort as X, Y, Z, so X is
                // returned.
                Collections.sort(matchedEntries, (a, b) -> {
                    long fun2 = System.currentTimeMillis();
                    boolean isMajorA = a.loader.getAdPosId().equals(adPosId);
                    boolean isMajorB = b.loader.getAdPosId().equals(adPosId);
                    boolean isMainSubA = a.loader.getVAdPosId() != null && a.loader.getVAdPosId().equals(vAdPosId);
                    boolean isMainSubB = b.loader.getVAdPosId() != null && b.loader.getVAdPosId().equals(vAdPosId);
                    if (isMajorA && isMajorB) {
                        long re = System.currentTimeMillis()-fun2;
                        if(re>1722851387295L){
                            System.out.println(re);
                        }

                        if (a.getCreatedElapsed() < b.getCreatedElapsed()) {
                            return -1;
                        } else {
                            return 1;
                        }
                    } else if (isMajorA) {
                        long re = System.currentTimeMillis()-fun2;
                        if(re>1722851387295L){
                            System.out.println(re);
                        }
                        return -1;
                    } else if (isMajorB) {
                        long re = System.currentTimeMillis()-fun2;
                        if(re>1722851387295L){
                            System.out.println(re);
                        }
                        return 1;
                    } else if (isMainSubA && isMainSubB) {
                        if (a.getCreatedElapsed() < b.getCreatedElapsed()) {
                            long re = System.currentTimeMillis()-fun2;
                            if(re>1722851387295L){
                                System.out.println(re);
                            }

                            return -1;
                        } else {
                            long re = System.currentTimeMillis()-fun2;
                            if(re>1722851387295L){
                                System.out.println(re);
                            }
                            return 1;
                        }
                    } else if (isMainSubA) {
                        long re = System.currentTimeMillis()-fun2;
                        if(re>1722851387295L){
                            System.out.println(re);
                        }
                        return -1;
                    } else if (isMainSubB) {
                        long re = System.currentTimeMillis()-fun2;
                        if(re>1722851387295L){
                            System.out.println(re);
                        }
                        return 1;
                    } else if (a.getCreatedElapsed() < b.getCreatedElapsed()) {
                        long re = System.currentTimeMillis()-fun2;
                        if(re>1722851387295L){
                            System.out.println(re);
                        }
                        return -1;
                    } else {
                        long re = System.currentTimeMillis()-fun2;
                        if(re>1722851387295L){
                            System.out.println(re);
                        }
                        return 1;
                    }
                });
                // Logged after sorting, so the text shows the final ranking whose head becomes the
                // result.
                logEntries(matchedEntries, key, adPosId, vAdPosId);
                rightEntry = matchedEntries.get(0);

                StringBuilder sb3 = new StringBuilder();
                sb3.append(StringDecoder.decode(""))
                        .append(key)
                        .append(StringDecoder.decode(""))
                        .append(rightEntry.loader.getAdPosId())
                        .append(StringDecoder.decode(""))
                        .append(rightEntry.loader.getLoaderId());
                sb3.toString();
            } else {
                StringBuilder sb4 = new StringBuilder();
                sb4.append(StringDecoder.decode(""))
                        .append(key)
                        .append(StringDecoder.decode(""))
                        .append(entry.loader.getLoaderId());
                sb4.toString();
            }
        }

        long re = System.currentTimeMillis()-fun;
        if(re>1722851387294L){
            System.out.println(re);
        }

        return rightEntry;
    }

    /**
     * Builds one text holding the key, both requested ids and, for each entry, its ids, loader id,
     * source type, price and creation time. Every entry's loader and source are dereferenced.
     */
    public final void logEntries(List<AdLoaderEntry> list, String key, String adPosId, String vAdPosId) {
        long fun = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""))
                .append(key)
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(adPosId)
                .append(StringDecoder.decode(""))
                .append(vAdPosId)
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""));
        new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
        for (AdLoaderEntry entry : list) {
            sb.append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(entry.loader.getAdPosId())
                    .append(StringDecoder.decode(""))
                    .append(entry.loader.getVAdPosId())
                    .append(StringDecoder.decode(""))
                    .append(entry.loader.getLoaderId())
                    .append(StringDecoder.decode(""))
                    .append(entry.loader.getSource().getSourceType())
                    .append(StringDecoder.decode(""))
                    .append(entry.loader.getPrice())
                    .append(StringDecoder.decode(""))
                    .append(entry.getCreatedElapsed())
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""));
        }
        sb.append(StringDecoder.decode("")).toString();
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387294L){
            System.out.println(re);
        }


    }



    /**
     * Shrinks a pool toward the configured retry count, and only when the pool holds more entries
     * than that. Non-trimmable loaders always stay, trimmable expired ones are removed at once,
     * and trimmable status 0 loaders that are not destroyed become candidates ranked by price.
     * Every other trimmable loader stays. Candidates past the limit are removed unless they are
     * tied to a handler or still have pending work.
     */
    public final void trimToLimit(NavigableSet<AdLoaderEntry> sets, AdLoader current) {
        long fun = System.currentTimeMillis();
        if (disabled) {
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387295L){
                System.out.println(re);
            }
            return;
        }
        if (sets == null || sets.size() < 1) {
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387295L){
                System.out.println(re);
            }
            return;
        }
        // Without a current loader, the first entry's loader is used for the handler test further
        // down.
        if (current == null) {
            current = sets.first().loader;
        }
        int retryLimit = AdConfigManager2.getInstance().getRetryCount();
        // A pool at or under the limit is left untouched, expired entries included.
        if (sets.size() > retryLimit) {

            NavigableSet<AdLoaderEntry> keep = new ConcurrentSkipListSet<>();
            StringDecoder.decode("");
            StringBuilder s1 = new StringBuilder();
            s1.append(StringDecoder.decode(""))
                    .append(retryLimit)
                    .append(StringDecoder.decode(""))
                    .append(sets.size());
            s1.toString();
            // first is captured before any removal and passed to logReplacement as the comparison
            // loader for every entry removed in this pass.
            AdLoaderEntry first = sets.first();
            List<AdLoaderEntry> excluded = new ArrayList<>();
            for (AdLoaderEntry item : sets) {
                AdLoader ld = item.loader;
                // A false isTrimmable protects a loader from every removal in this method, expired
                // or not.
                if (!ld.isTrimmable()) {
                    keep.add(item);
                } else {
                    if (item.isExpired()) {
                        // Removing during the for-each is allowed because ConcurrentSkipListSet
                        // iterators are weakly consistent and do not throw
                        // ConcurrentModificationException.
                        boolean removed = sets.remove(item);
                        StringDecoder.decode("");
                        StringBuilder s2 = new StringBuilder();
                        s2.append(StringDecoder.decode(""))
                                .append(ld.getAdPosId())
                                .append(StringDecoder.decode(""))
                                .append(ld.getLoaderId())
                                .append(StringDecoder.decode(""))
                                .append(ld.getOrderType())
                                .append(StringDecoder.decode(""))
                                .append(removed)
                                .append(StringDecoder.decode(""))
                                .append(Integer.toHexString(item.hashCode()));
                        s2.toString();
                        logReplacement(ld, first.loader);

                    } else if (ld.getStatus() == 0 && !ld.isDestroyed()) {
                        // Only trimmable, unexpired, status 0 loaders that are not destroyed
                        // become candidates; a destroyed status 0 loader is kept here and left to
                        // removeExpired.
                        excluded.add(item);
                    } else {
                        keep.add(item);
                    }
                }
            }

            // 按价格从高到低排序，同价时按创建时间排序
            Collections.sort(excluded, (a, b) -> {
                long fun2 = System.currentTimeMillis();
                // Higher price comes first; on equal price the larger creation time, the newer
                // entry, comes first. For prices 5, 3 (newer), 3 (older) and 1 with a limit of 2,
                // the two kept are the 5 and the newer 3.
                if (a.loader.getPrice() > b.loader.getPrice()) {
                    long re = System.currentTimeMillis()-fun2;
                    if(re>1722851387295L){
                        System.out.println(re);
                    }
                    return -1;
                } else if (a.loader.getPrice() < b.loader.getPrice()) {
                    long re = System.currentTimeMillis()-fun2;
                    if(re>1722851387295L){
                        System.out.println(re);
                    }
                    return 1;
                } else {
                    if (a.getCreatedElapsed() > b.getCreatedElapsed()) {
                        long re = System.currentTimeMillis()-fun2;
                        if(re>1722851387295L){
                            System.out.println(re);
                        }
                        return -1;
                    } else {
                        long re = System.currentTimeMillis()-fun2;
                        if(re>1722851387295L){
                            System.out.println(re);
                        }
                        return 1;
                    }
                }
            });
            StringDecoder.decode("");
            StringBuilder s2 = new StringBuilder();
            s2.append(StringDecoder.decode(""))
                    .append(excluded.size());
            s2.toString();
            // The limit applies to the candidates alone, so non-trimmable and other kept entries
            // do not count against it. With a limit of 2 and four candidates, only the third and
            // fourth are examined for removal.
            if (excluded.size() > retryLimit) {
                int index = 0;
                for (AdLoaderEntry item : excluded) {
                    index++;
                    // index counts from 1, so ranks 1 through retryLimit are kept without further
                    // checks.
                    if (index <= retryLimit) {
                        keep.add(item);
                        continue;
                    }
                    AdLoader loader = item.loader;
                    boolean isSameMajor = current.getAdHandler() != null && current.getAdHandler().isBoundTo(loader);
                    boolean isSameHelper = loader.getHelperHandler() != null && loader.getHelperHandler().isBoundTo(loader);
                    // An entry past the limit survives if the current loader's handler is bound to
                    // it, if its own helper handler is bound to it, or if it has pending requests;
                    // otherwise it is removed and logged against first.
                    if (isSameMajor || isSameHelper || loader.getPendingCount() > 0) {
                        keep.add(item);
                        StringDecoder.decode("");
                        StringBuilder s3 = new StringBuilder();
                        s3.append(StringDecoder.decode(""))
                                .append(loader.getAdPosId())
                                .append(StringDecoder.decode(""))
                                .append(loader.getLoaderId())
                                .append(StringDecoder.decode(""))
                                .append(loader.getOrderType())
                                .append(StringDecoder.decode(""))
                                .append(Integer.toHexString(item.hashCode()));
                        s3.toString();
                    } else {
                        boolean removed = sets.remove(item);
                        StringDecoder.decode("");
                        StringBuilder s4 = new StringBuilder();
                        s4.append(StringDecoder.decode(""))
                                .append(loader.getAdPosId())
                                .append(StringDecoder.decode(""))
                                .append(loader.getLoaderId())
                                .append(StringDecoder.decode(""))
                                .append(loader.getOrderType())
                                .append(StringDecoder.decode(""))
                                .append(removed)
                                .append(StringDecoder.decode(""))
                                .append(Integer.toHexString(item.hashCode()));
                        s4.toString();
                        logReplacement(loader, first.loader);
                    }

                }
            } else {
                keep.addAll(excluded);
            }
            // The pool is refilled from keep only when keep is non-empty and differs in size. It
            // is cleared and refilled, not replaced, so the map and callers keep the same set
            // object.
            if (keep.size() > 0 && keep.size() != sets.size()) {
                sets.clear();
                sets.addAll(keep);
            }
            // The age printed here is the elapsed-realtime clock minus the creation time, divided
            // by 1000. Creation times are therefore milliseconds on the clock that counts since
            // boot, and the age is in seconds.
            if (AppBootstrap.isDebugBuild()) {
                for (AdLoaderEntry item : sets) {
                    AdLoader loader = item.loader;
                    StringDecoder.decode("");
                    StringBuilder s6 = new StringBuilder();
                    s6.append(StringDecoder.decode(""))
                            .append(loader.getAdPosId())
                            .append(StringDecoder.decode(""))
                            .append(loader.getLoaderId())
                            .append(StringDecoder.decode(""))
                            .append(Integer.toHexString(item.hashCode()))
                            .append(StringDecoder.decode(""))
                            .append(loader.getStatus() == 0)
                            .append(StringDecoder.decode(""))
                            .append((SystemClock.elapsedRealtime() - item.getCreatedElapsed()) / 1_000)
                            .append(StringDecoder.decode(""))
                            .append(loader.getPrice());
                    s6.toString();
                }
            }
        }
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387295L){
            System.out.println(re);
        }
    }


    /**
     * 移除过期或不可用的广告加载器
     *
     * @param input
     */
    public void removeExpired(NavigableSet<AdLoaderEntry> input) {
        long fun = System.currentTimeMillis();
        if (input == null) {
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387294L){
                System.out.println(re);
            }
            return;
        }

        // lastValue holds the position type of the last visited entry and is what reportEmpty
        // receives. It starts at -1, but reportEmpty can only run after at least one entry was
        // visited.
        int lastValue = -1;
        boolean changed = false;
        // Checks run in a fixed order: expiry first, then flags 4, 8 and 2, then destruction. A
        // loader that meets several conditions is removed and reported once, by the first one that
        // applies.
        for (AdLoaderEntry element : input) {
            final AdLoader loader = element.loader;
            lastValue = loader.getPositionType();
            if (element.isExpired()) {
                final boolean removed = input.remove(element);
                StringDecoder.decode("");
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""))
                        .append(loader.getAdPosId())
                        .append(StringDecoder.decode(""))
                        .append(loader.getLoaderId())
                        .append(StringDecoder.decode(""))
                        .append(loader.getOrderType())
                        .append(StringDecoder.decode(""))
                        .append(removed);

                sb.toString();
                // An expired entry that another thread already removed is skipped without a report
                // and does not count as a change.
                if (!removed) {
                    continue;
                }
                // The expired entry is removed before findReplacement runs, so it cannot be chosen
                // as its own replacement. The result, possibly null, goes to logReplacement, and
                // the loss is reported with type 1.
                AdLoaderEntry entry = findReplacement(element);
                AdLoader newLoader = entry != null ? entry.loader : null;
                logReplacement(element.loader, newLoader);
                reportLoaderStatus(loader, 1, 0);
            } else if (loader.hasFlag(4)) {
                // Flagged loaders are reported with type 3 and the flag as fail code before
                // removal. These branches count as a change even if the remove call finds nothing.
                reportLoaderStatus(loader, 3, 4);

                input.remove(element);
                StringDecoder.decode("");
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""))
                        .append(loader.getAdPosId())
                        .append(StringDecoder.decode(""))
                        .append(loader.getLoaderId())
                        .append(StringDecoder.decode(""))
                        .append(loader.getOrderType())
                        .append(StringDecoder.decode(""));

                sb.toString();
            } else if (loader.hasFlag(8)) {
                reportLoaderStatus(loader, 3, 8);

                input.remove(element);
                StringDecoder.decode("");
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""))
                        .append(loader.getAdPosId())
                        .append(StringDecoder.decode(""))
                        .append(loader.getLoaderId())
                        .append(StringDecoder.decode(""))
                        .append(loader.getOrderType())
                        .append(StringDecoder.decode(""));

                sb.toString();
            } else if (loader.hasFlag(2)) {
                reportLoaderStatus(loader, 3, 2);

                input.remove(element);
                StringDecoder.decode("");
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""))
                        .append(loader.getAdPosId())
                        .append(StringDecoder.decode(""))
                        .append(loader.getLoaderId())
                        .append(StringDecoder.decode(""))
                        .append(loader.getOrderType())
                        .append(StringDecoder.decode(""));
                sb.toString();
            } else {
                // The remaining loaders leave only when destroyed and actually removed, and are
                // then reported with type 2. Live unflagged loaders stay and do not mark a change.
                if (!loader.isDestroyed() || !input.remove(element)) {
                    continue;
                }
                reportLoaderStatus(loader, 2, 0);
                StringDecoder.decode("");
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""))
                        .append(loader.getAdPosId())
                        .append(StringDecoder.decode(""))
                        .append(loader.getLoaderId())
                        .append(StringDecoder.decode(""))
                        .append(loader.getOrderType())
                        .append(StringDecoder.decode(""));
                sb.toString();
            }
            changed = true;
        }
        // reportEmpty fires only when this pass removed something and left the pool empty, so an
        // already empty pool never triggers it.
        if (changed) {
            if (input.size() == 0) {
                reportEmpty(lastValue);
            }
        }
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387294L){
            System.out.println(re);
        }
    }

    public final AdLoaderEntry findReplacement(AdLoaderEntry invalid) {
        long fun = System.currentTimeMillis();
        // Looks for the most expensive head entry among pools whose key equals one of three keys
        // taken from the invalid loader's handler: a prefixed position id, a prefixed helper id
        // and the major key. Without a handler all three stay empty.
        final XYAdHandler handler = invalid.loader.getAdHandler();
        String majorId = "";
        final String positionId = handler != null ? StringDecoder.decode("") + invalid.loader.getAdHandler().getPositionId() : "";
        final String helperId = invalid.loader.getAdHandler() != null ? StringDecoder.decode("") + invalid.loader.getAdHandler().getHelperId() : "";
        if (invalid.loader.getAdHandler() != null) {
            majorId = invalid.loader.getAdHandler().getMajorKey();
        }

        AdLoaderEntry best = null;
        // first() can throw NoSuchElementException if another thread empties a pool between the
        // size check and the call. The scan then stops with whatever best it already holds.
        try {
            for (String key : positionSets.keySet()) {
                if (key.equals(positionId) || key.equals(helperId) || key.equals(majorId)) {
                    NavigableSet<AdLoaderEntry> positionSet = positionSets.get(key);
                    if (positionSet == null || positionSet.size() == 0) {
                        continue;
                    }
                    if (best == null) {
                        best = positionSet.first();
                    } else {
                        // Only each pool's first entry is compared, and a later pool replaces best
                        // only with a strictly higher price, so ties keep the earlier pool in key
                        // iteration order.
                        if (best.loader.getPrice() < positionSet.first().loader.getPrice()) {
                            best = positionSet.first();
                        }
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // Ignore
        }

        AdLoaderEntry result = invalid;
        // Returns null when no pool offered an entry. It returns the best head when its price is
        // at least the invalid loader's, and the invalid entry itself when the best head is
        // cheaper. For an invalid price of 10, a best head at 12 is returned and one at 8 is not.
        if (best == null || !(best.loader.getPrice() < invalid.loader.getPrice())) {
            result = best;
        }
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387294L){
            System.out.println(re);
        }
        return result;
    }

    public final void logReplacement(AdLoader loader, AdLoader current) {
        long fun = System.currentTimeMillis();
        // With preload off, only log text is built and nothing is recorded. With preload on, a
        // status 0 loader that has an ad handler is passed to AdLoaderSelector2.recordSelection
        // together with current, which is null when removeExpired found no replacement.
        if (!AdConfigManager2.getInstance().isWhitelistEnabled()) {

            StringDecoder.decode("");
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""))
                    .append(loader.getSource().getSourceType())
                    .append(StringDecoder.decode(""))
                    .append(loader.getAdPosId())
                    .append(" ")
                    .append(loader.getLoaderId())
                    .append(" ")
                    .append(loader.getOrderType())
                    .append(StringDecoder.decode(""));
            sb.toString();

            StringDecoder.decode("");
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode(""))
                    .append(loader.getAdPosId())
                    .append(" ")
                    .append(loader.getLoaderId())
                    .append(StringDecoder.decode(""));
            sb2.toString();

            long re = System.currentTimeMillis()-fun;
            if(re>1722851387295L){
                System.out.println(re);
            }
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (loader != null && loader.getStatus() == 0) {

            StringDecoder.decode("");
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode(""))
                    .append(loader.getSource().getSourceType())
                    .append(StringDecoder.decode(""))
                    .append(loader.getAdPosId())
                    .append(" ")
                    .append(loader.getLoaderId())
                    .append(" ")
                    .append(loader.getOrderType())
                    .append(StringDecoder.decode(""));
            sb2.toString();
            if (loader.getAdHandler() != null) {
                AdLoaderSelector2.recordSelection(loader, current);
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            StringDecoder.decode("");
            StringBuilder sbd = new StringBuilder();
            sbd.append(StringDecoder.decode(""))
                    .append(loader.getSource().getSourceType())
                    .append(StringDecoder.decode(""))
                    .append(loader.getAdPosId())
                    .append(" ")
                    .append(loader.getLoaderId())
                    .append(" ")
                    .append(loader.getOrderType())
                    .append(StringDecoder.decode(""));
            sbd.toString();
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387295L){
                System.out.println(re);
            }
            return;
        }

        StringDecoder.decode("");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringDecoder.decode(""))
                .append(loader.getSource().getSourceType())
                .append(StringDecoder.decode(""))
                .append(loader.getAdPosId())
                .append(" ")
                .append(loader.getLoaderId())
                .append(" ")
                .append(loader.getOrderType())
                .append(StringDecoder.decode(""));
        sb2.toString();
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387295L){
            System.out.println(re);
        }

    }


    // 缓存中有匹配的可用广告时返回 true
    public boolean isAvailable(String key, String adPosId, String vAdPosId, boolean purge, boolean removeExpired) {
        long fun = System.currentTimeMillis();

        // A null key or a missing pool gives false. Pruning always runs; the parameter named
        // removeExpired does not control it but selects the id-matching branch below.
        if (key == null) {
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387294L){
                System.out.println(re);
            }
            return false;
        }

        NavigableSet<AdLoaderEntry> positionSet;
        boolean exist = false;
        if (positionSets.containsKey(key)) {
            positionSet = positionSets.get(key);
            if (positionSet != null && !positionSet.isEmpty()) {
                removeExpired(positionSet);
            }
            // exist reflects the pool after pruning, so a pool holding only expired entries counts
            // as empty.
            exist = positionSet != null && !positionSet.isEmpty();
        } else {
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387294L){
                System.out.println(re);
            }
            return false;
        }

        if (exist) {
            boolean multiMajor = matchesPosition(key, adPosId);
            // Lenient branch, taken when the last flag is false and matchesPosition rejects the
            // key and id. With purge, any surviving entry counts; otherwise only an entry with
            // status above 0 does.
            if (!removeExpired && !multiMajor) {
                if (purge) {
                    long re = System.currentTimeMillis()-fun;
                    if(re>1722851387294L){
                        System.out.println(re);
                    }
                    return true;
                } else {
                    for (AdLoaderEntry element : positionSet) {
                        if (element.loader.getStatus() > 0) {
                            long re = System.currentTimeMillis()-fun;
                            if(re>1722851387294L){
                                System.out.println(re);
                            }
                            return true;
                        }
                    }
                }
            } else {
                // Strict branch: an entry counts when its position id or secondary id matches and
                // either purge is set or isReadyToUse rejects the loader. With purge false, a
                // matching loader that is status 0 and not displayed does not count, while the
                // same loader at status 1 does.
                for (AdLoaderEntry element : positionSet) {
                    AdLoader ld = element.loader;
                    boolean available =
                            (purge || !isReadyToUse(ld))
                                    && ((!TextUtils.isEmpty(ld.getAdPosId()) && ld.getAdPosId().equals(adPosId))
                                    || (!TextUtils.isEmpty(ld.getVAdPosId()) && ld.getVAdPosId().equals(vAdPosId)));
                    if (available) {
                        long re = System.currentTimeMillis()-fun;
                        if(re>1722851387294L){
                            System.out.println(re);
                        }
                        return true;
                    }
                }
            }
        }
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387294L){
            System.out.println(re);
        }
        return false;
    }

    /**
     * 判断 key 的前缀以及广告位 ID 是否在配置中
     * @param key
     * @param adPosId
     * @return
     */
    public final boolean matchesPosition(String key, String adPosId) {
        long re2 = System.currentTimeMillis();
        // True only when the key starts with the decoded prefix and the configuration lists
        // adPosId as a cached id; a null key throws.
        boolean re = key.startsWith(StringDecoder.decode("")) &&
                AdConfigManager2.getInstance().isCachedAdId(adPosId);
        long re3 = System.currentTimeMillis()-re2;
        if(re3>1722851387294L){
            System.out.println(re3);
        }
        return re;
    }

    /**
     * Checks a pool without position ids. purge is true when preload is off, so any surviving
     * entry then counts. The exception is when matchesPosition accepts the key with a null id: the
     * strict branch runs and no entry can match.
     */
    public boolean hasAvailable(String key) {
        long fun = System.currentTimeMillis();
        boolean re = isAvailable(key, null, null, !isPreloadEnabled(), false);
        long re2 = System.currentTimeMillis()-fun;
        if(re2>1722851387294L){
            System.out.println(re2);
        }
        return re;
    }

    /**
     * The multiMajor argument becomes isAvailable's last flag and forces the id-matching branch
     * when true; purge again follows the preload switch.
     */
    public boolean hasAvailableFor(String key, String adPosId, String vAdPosId, boolean multiMajor) {
        long fun = System.currentTimeMillis();
        boolean re = isAvailable(key, adPosId, vAdPosId, !isPreloadEnabled(), multiMajor);
        long re2 = System.currentTimeMillis()-fun;
        if(re2>1722851387294L){
            System.out.println(re2);
        }
        return re;
    }

    /**
     * Reads the configuration's whitelist flag. This one switch decides whether fetches hold back
     * undisplayed status 0 loaders, whether availability checks accept any entry, and whether
     * logReplacement records anything.
     */
    public boolean isPreloadEnabled() {
        long fun = System.currentTimeMillis();
        boolean re = AdConfigManager2.getInstance().isWhitelistEnabled();
        long re2 = System.currentTimeMillis()-fun;
        if(re2>1722851387294L){
            System.out.println(re2);
        }
        return re;
    }

    /**
     * True for a non-null loader with status 0 that is not displayed. fetchLoader and pickEntry
     * skip such loaders when preload is on and no refresh is forced, and getAvailableCount leaves
     * them out when includeAll is false.
     */
    public boolean isReadyToUse(AdLoader loader) {
        long fun = System.currentTimeMillis();
        boolean re = loader != null && loader.getStatus() == 0 && !loader.isDisplayed();
        long re2 = System.currentTimeMillis()-fun;
        if(re2>1722851387294L){
            System.out.println(re2);
        }
        return re;
    }

    /**
     * A null config gives false. Without a helper bidding group, the given key is checked against
     * the config's own ids.
     */
    public boolean canShowPosition(String key, PositionConfigBean positionConfig) {
        final long fun = System.currentTimeMillis();
        if (positionConfig == null) {
            final long re = System.currentTimeMillis()-fun;
            if(re>1722851387294L){
                System.out.println(re);
            }
            return false;
        }
        if (!positionConfig.hasHelperBiddingGroup()) {
            final boolean multiMajor = matchesPosition(key, positionConfig.getAdPosId());
            boolean ready = hasAvailableFor(key, positionConfig.getAdPosId(), positionConfig.getVAdPosId(), multiMajor);
            final long re = System.currentTimeMillis()-fun;
            if(re>1722851387294L){
                System.out.println(re);
            }
            return ready;
        } else {
            // With a group, each multi-bid config is checked, and then the config itself, appended
            // last. Each check uses a key built from a decoded prefix and that config's position
            // type, so the key argument plays no part on this path. Configs without their own
            // group always take the strict id-matching branch, and the first ready config returns
            // true.
            List<PositionConfigBean> list = new ArrayList<>(positionConfig.getMultiBidPositionConfigList());
            list.add(positionConfig);
            boolean ready = false;
            for (PositionConfigBean pb : list) {
                boolean isMulti = pb.hasHelperBiddingGroup();
                String newKey = StringDecoder.decode("") + pb.getAdPositionType();
                boolean multiMajor = !isMulti || matchesPosition(newKey, pb.getAdPosId());
                ready |= hasAvailableFor(newKey, pb.getAdPosId(), pb.getVAdPosId(), multiMajor);
                if (ready) {
                    final long re = System.currentTimeMillis()-fun;
                    if(re>1722851387294L){
                        System.out.println(re);
                    }
                    return true;
                }
            }

            final long re = System.currentTimeMillis()-fun;
            if(re>1722851387294L){
                System.out.println(re);
            }

            return false;
        }
    }

    /**
     * Lists the key and every loader id in pool order after a decoded header; for a key with no
     * pool, only the header is returned. reportLoaderStatus stores this text as the statistics
     * bean's URI.
     */
    public String describeEntries(String key) {
        long fun = System.currentTimeMillis();
        final StringBuilder text = new StringBuilder(StringDecoder.decode(""));
        final NavigableSet<AdLoaderEntry> entries = positionSets.get(key);
        if (entries != null) {
            text.append(StringDecoder.decode("")).append(key).append(StringDecoder.decode(""));
            for (AdLoaderEntry item : entries) {
                text.append(item.loader.getLoaderId()).append(StringDecoder.decode(""));
            }
        }
        String result = text.toString();
        long re2 = System.currentTimeMillis()-fun;
        if(re2>1722851387295L){
            System.out.println(re2);
        }
        return result;
    }

    /**
     * 上报广告加载器状态
     * @param loader 广告加载实例
     * @param reportType 上报类型
     * @param failCode 失败码
     */
    public final void reportLoaderStatus(AdLoader loader, int reportType, int failCode) {
        final long fun = System.currentTimeMillis();
        if (loader == null) {
            long re = System.currentTimeMillis()-fun;
            if(re>1722851387294L){
                System.out.println(re);
            }
            return;
        }
        // The pool description is attached only when the loader has a handler whose cache key is
        // non-empty. That cache key is also sent with the event, and null is sent when there is no
        // handler.
        final AdPositionConfig adBean = loader.getStatisticsAdBean();
        final XYAdHandler handler = loader.getAdHandler();
        String detail = null;
        String wxAdPosId = null;
        if(null != handler){
            wxAdPosId = loader.getAdHandler().getCacheKey();
        }
        if(!TextUtils.isEmpty(wxAdPosId)){
            adBean.setUri(describeEntries(wxAdPosId));
        }

        // Only type 3 carries detail: fail codes 4 and 8 share one text, 2 has another, and any
        // other pairing sends null. removeExpired uses type 1 for expiry, 2 for destruction and 3
        // for flags.
        if(reportType == 3){
            if(failCode == 4 || failCode == 8){
                detail = StringDecoder.decode("");
            }else if(failCode == 2){
                detail = StringDecoder.decode("");
            }
        }
        ReportJsonBuilder.sendEvent(adBean, wxAdPosId, reportType, String.valueOf(loader.getLoaderId()), detail);
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387294L){
            System.out.println(re);
        }
    }

    /**
     * Hook called by removeExpired with the last visited entry's position type when a pass empties
     * a pool; it is not final, so a subclass can override it.
     */
    public void reportEmpty(int adPosType) {
        long fun = System.currentTimeMillis();
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387295L){
            System.out.println(re);
        }
    }

    /**
     * Holds one logger, parser, cache-config and store, created when this nested class is first
     * initialised and shared by every caller. The JVM performs that initialisation on the first
     * access to any of these members.
     */
    public static class SharedInstances {
       public static final AdLogger logger = new AdLoggerImpl();
       public static final JsonValue parser = new AdLoadManager();
       public static final AdLoaderCacheApi cacheConfig = new AdLoaderCacheManager();
       public static final AdStore adStore = new AdStoreImpl();

        public static JsonValue getParser() {
            long fun = System.currentTimeMillis();
            JsonValue value = parser;
            long re2 = System.currentTimeMillis()-fun;
            if(re2>1722851387294L){
                System.out.println(re2);
            }
            return value;
        }

        public static AdLoaderCacheApi getCacheConfig() {
            long fun = System.currentTimeMillis();
            AdLoaderCacheApi value = cacheConfig;
            long re2 = System.currentTimeMillis()-fun;
            if(re2>1722851387294L){
                System.out.println(re2);
            }
            return value;
        }

        /**
         * @return 广告缓存存储
         */
        public static AdStore getAdStore() {
            long fun = System.currentTimeMillis();
            AdStore value = adStore;
            long re2 = System.currentTimeMillis()-fun;
            if(re2>1722851387294L){
                System.out.println(re2);
            }
            return value;
        }

        public static AdLogger getLogger() {
            long fun = System.currentTimeMillis();
            AdLogger value = logger;
            long re2 = System.currentTimeMillis()-fun;
            if(re2>1722851387294L){
                System.out.println(re2);
            }
            return value;
        }

    }

    /**
     * Delegates to the nested holder, so every caller gets the same logger instance.
     */
    public static AdLogger getLogger() {
        long fun = System.currentTimeMillis();
        AdLogger logger = SharedInstances.getLogger();
        long re2 = System.currentTimeMillis()-fun;
        if(re2>1722851387294L){
            System.out.println(re2);
        }
        return logger;
    }

    public static JsonValue getParser() {
        long fun = System.currentTimeMillis();
        JsonValue parser = SharedInstances.getParser();
        long re2 = System.currentTimeMillis()-fun;
        if(re2>1722851387294L){
            System.out.println(re2);
        }
        return parser;
    }

    /**
     * Unlike getParser, builds a new parser on every call from the key and true, so nothing is
     * shared between callers.
     */
    public static JsonValue createParser(String key) {
        long fun = System.currentTimeMillis();
        JsonValue parser = new AdLoadManager(key, true);
        long re2 = System.currentTimeMillis()-fun;
        if(re2>1722851387294L){
            System.out.println(re2);
        }
        return parser;
    }

    public static AdLoaderCacheApi getCacheConfig() {
        long fun = System.currentTimeMillis();
        AdLoaderCacheApi cacheConfig = SharedInstances.getCacheConfig();
        long re2 = System.currentTimeMillis()-fun;
        if(re2>1722851387294L){
            System.out.println(re2);
        }
        return cacheConfig;
    }

    /**
     * @return 广告缓存存储
     */
    public static AdStore getStore() {
        long fun = System.currentTimeMillis();
        AdStore store = SharedInstances.getAdStore();
        long re2 = System.currentTimeMillis()-fun;
        if(re2>1722851387294L){
            System.out.println(re2);
        }
        return store;
    }

    /**
     * @return 缓存储存器
     */
    public static AdStore createStore(String key) {
        long fun = System.currentTimeMillis();
        // Each call builds a separate store named by a decoded prefix plus key, while getStore
        // returns the shared one.
        AdStore store = new AdStoreImpl(StringDecoder.decode("") + key);
        long re2 = System.currentTimeMillis()-fun;
        if(re2>1722851387294L){
            System.out.println(re2);
        }
        return store;
    }

    /**
     * Each call creates a new logger named by a decoded prefix plus key, separate from the shared
     * one.
     */
    public static AdLogger createLogger(String key) {
        long fun = System.currentTimeMillis();
        AdLoggerImpl adLogger = new AdLoggerImpl(StringDecoder.decode("") + key);
        long re = System.currentTimeMillis()-fun;
        if(re>1722851387294L){
            System.out.println(re);
        }
        return adLogger;

    }

}
