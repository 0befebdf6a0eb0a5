/*
 * Wraps the cache operations inherited from AdCache behind the AdLoaderCacheApi methods,
 * prepending a decoded prefix to each incoming key before it reaches the base-class insert, lookup
 * or query. Each public method records a start time, delegates, and prints the elapsed
 * milliseconds only when they exceed a fixed threshold constant. selectLoader and selectLoaders
 * combine the result for a main position config with the results of its helper bidding group by
 * comparing getEcpm values. hasCachedLoader fans out to isCached for the main position and each
 * bidding member, and isCached reads the shared positionSets map, pruning expired entries from it
 * as a side effect.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告请求缓存管理
 */
public final class AdLoaderCacheManager extends AdCache
        implements AdLoaderCacheApi {
    /**
     * Appends a decoded suffix to the inherited keyPrefix when the instance is built, so every
     * base-class operation run afterwards sees the extended prefix.
     */
    public AdLoaderCacheManager() {
        keyPrefix = keyPrefix + StringDecoder.decode("");
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllLoaderSets() {
        long currentTimeMillis = System.currentTimeMillis();
        Collection<? extends SortedSet<AdLoaderEntry>> allSets = getAllSets();
        long time = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time is printed only when it is above this constant; the delegated result is
        // returned unchanged either way. The same check follows every method below.
        if (time > 1722851387293L) {
            System.out.println(time + "");
        }
        return allSets;
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Callers pass the bare key and the prefix is added here; obtainLoader, findLoader and
        // getLoaderSet add the same prefix, so a loader stored here is found under the same key
        // there.
        addLoader(StringDecoder.decode("") + key, loader);
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1722851387293L) {
            System.out.println(time + "");
        }
    }

    @Override
    public AdLoader obtainLoader(String key, @Nullable String posId, @Nullable String vPosId, @Nullable AdLoader loader, boolean forceRefresh, boolean preferCached, boolean useBidding) {
        long currentTimeMillis = System.currentTimeMillis();
        // Caching is always enabled on the request. forceRefresh, preferCached and useBidding map
        // one-to-one onto builder flags, and null posId, vPosId or loader are passed through as
        // the @Nullable parameters allow. fetchLoader's result is returned as is, including null.
        AdRequest request = AdRequest.Builder.create(StringDecoder.decode("") + key)
                .setCacheEnabled(true)
                .setAdPosId(posId)
                .setVAdPosId(vPosId)
                .setLoader(loader)
                .setPreferCached(preferCached)
                .setForceRefresh(forceRefresh)
                .setBiddingEnabled(useBidding)
                .build();
        AdLoader adLoader = fetchLoader(request);
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1722851387293L) {
            System.out.println(time + "");
        }
        return adLoader;
    }

    @Override
    public java.util.Set<AdLoaderEntry> getLoaderSet(String key, boolean afterRemoved) {
        long currentTimeMillis = System.currentTimeMillis();
        java.util.Set<AdLoaderEntry> entries = getEntries(StringDecoder.decode("") + key, afterRemoved);
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1722851387293L) {
            System.out.println(time + "");
        }
        return entries;
    }

    @Override
    public AdLoader findLoader(String key, @Nullable String posId, @Nullable String vPosId, boolean useBidding) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same request shape as obtainLoader but with no loader, preferCached or forceRefresh set,
        // so those stay at whatever the builder leaves them.
        AdRequest request = AdRequest.Builder.create(StringDecoder.decode("") + key)
                .setCacheEnabled(true)
                .setAdPosId(posId)
                .setVAdPosId(vPosId)
                .setBiddingEnabled(useBidding)
                .build();
        AdLoader adLoader = fetchLoader(request);
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1722851387293L) {
            System.out.println(time + "");
        }
        return adLoader;
    }

    @Override
    public void removeLoader2(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The key goes through unprefixed because dropLoader adds the prefix itself; prefixing
        // here as well would store the loader under a doubly prefixed key.
        dropLoader(key, loader);
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1722851387293L) {
            System.out.println(time + "");
        }
    }

    @Override
    public String describeEntries(String key) {
        long currentTimeMillis = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        String prefixedKey = StringDecoder.decode("") + key;
        // Reads positionSets directly instead of going through a base-class accessor; when no set
        // exists for the prefixed key, the result is only the decoded header string. Loader names
        // are appended in the NavigableSet's iteration order.
        NavigableSet<AdLoaderEntry> pool = positionSets.get(prefixedKey);
        if (pool != null) {
            sb.append(StringDecoder.decode(""));
            sb.append(prefixedKey);
            sb.append(StringDecoder.decode(""));

            for (AdLoaderEntry entry : pool) {
                sb.append(entry.loader.getName());
                sb.append(StringDecoder.decode(""));
            }
        }

        String s = sb.toString();

        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1722851387293L) {
            System.out.println(time + "");
        }

        return s;
    }

    /**
     * 从主广告位及其竞价组广告位中选出出价最高的广告
     */
    @Override
    public AdLoader selectLoader(PositionConfigBean allConfigBean, @Nullable AdLoader preloader, boolean preferCached, boolean preferPreLoad, boolean useBidding) {
        long currentTimeMillis = System.currentTimeMillis();

        // The main position is looked up by its position type as a string. The argument order
        // matters: preferPreLoad fills obtainLoader's forceRefresh slot and preferCached fills its
        // preferCached slot.
        AdLoader curLoader = AdCache.getCacheConfig().obtainLoader(String.valueOf(allConfigBean.getAdPositionType()),
                allConfigBean.getAdPosId(), allConfigBean.getVAdPosId(), preloader, preferPreLoad, preferCached, useBidding);
        if (curLoader != null) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
            sb.append(allConfigBean.getAdPosId());
            sb.append(StringDecoder.decode(""));
            sb.append(curLoader.getName());
            sb.append(StringDecoder.decode(""));
            sb.append(curLoader.getEcpm());
            sb.toString();
        } else {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
            sb.append(allConfigBean.getAdPosId());
            sb.append(StringDecoder.decode(""));
            sb.toString();
        }
        // The helper group is consulted only when hasHelperBiddingGroup is true; otherwise the
        // main position's loader, possibly null, is the result.
        if (allConfigBean.hasHelperBiddingGroup()) {
            StringDecoder.decode("");
            AdLoader tmpOne = null;
            for (PositionConfigBean config : allConfigBean.getMultiBidPositionConfigList()) {
                AdLoader tmpLoader = AdCache.getCacheConfig().obtainLoader(String.valueOf(config.getAdPositionType()),
                        config.getAdPosId(), config.getVAdPosId(), preloader, preferPreLoad, true, useBidding);
                if (tmpLoader != null) {
                    // Keeps the member loader with the highest ecpm; a tie keeps the earlier one.
                    // Example: members returning ecpm 5, 8, 8 leave the first 8 in tmpOne.
                    if (tmpOne == null || tmpOne.getEcpm() < tmpLoader.getEcpm()) {
                        tmpOne = tmpLoader;
                    }
                }
            }

            if (tmpOne != null) {
                // The helper winner replaces the main loader only when the main one is null or
                // strictly lower. Example: main 10 and helper 10 keep the main loader; main 10 and
                // helper 12 switch to the helper.
                if (curLoader == null || curLoader.getEcpm() < tmpOne.getEcpm()) {
                    curLoader = tmpOne;
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
                    sb.append(tmpOne.getTag());
                    sb.append(StringDecoder.decode(""));
                    sb.append(tmpOne.getName());
                    sb.append(StringDecoder.decode(""));
                    sb.append(tmpOne.getEcpm());
                    sb.append(StringDecoder.decode(""));
                    sb.toString();
                } else {
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
                    sb.append(tmpOne.getName());
                    sb.append(StringDecoder.decode(""));
                    sb.append(tmpOne.getEcpm());
                    sb.append(StringDecoder.decode(""));
                    sb.append(curLoader.getName());
                    sb.append(StringDecoder.decode(""));
                    sb.append(curLoader.getEcpm());
                    sb.append(StringDecoder.decode(""));
                    sb.toString();
                }
            } else {
                StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
                sb.append(allConfigBean.getAdPosId());
                sb.append(StringDecoder.decode(""));
                sb.toString();
            }
        }

        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1722851387293L) {
            System.out.println(time + "");
        }
        return curLoader;
    }
    

    @Override
    public boolean hasLoader(String key, PositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to the base-class canShowPosition with the prefixed key and the given config.
        boolean contains = canShowPosition(StringDecoder.decode("") + key, config);
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1722851387293L) {
            System.out.println(time + "");
        }
        return contains;
    }

    @Override
    public AdLoader getLoader(String key, String posId, int kindOf) {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls the base-class three-argument findLoader taking an int, not this class's
        // four-argument findLoader, so the prefix is added only once here.
        AdLoader loader = findLoader(StringDecoder.decode("") + key, posId, kindOf);
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1722851387293L) {
            System.out.println(time + "");
        }
        return loader;
    }

    @Override
    public AdLoader[] obtainLoaders(String key, @Nullable String posId, @Nullable String vPosId, @Nullable AdLoader loader, boolean preferCached, boolean singleSourceOnly) {
        long currentTimeMillis = System.currentTimeMillis();
        // singleSourceOnly is passed through setForceRefresh, and bidding is always enabled for
        // this variant. selectLoaders reads index 0 as the main loader and index 1 as the backup,
        // so it relies on fetchLoaderPair returning at least two slots.
        AdRequest request = AdRequest.Builder.create(StringDecoder.decode("") + key)
                .setCacheEnabled(true)
                .setAdPosId(posId)
                .setVAdPosId(vPosId)
                .setLoader(loader)
                .setPreferCached(preferCached)
                .setForceRefresh(singleSourceOnly)
                .setBiddingEnabled(true)
                .build();
        AdLoader[] loaders = fetchLoaderPair(request);
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1722851387293L) {
            System.out.println(time + "");
        }
        return loaders;
    }

    @Override
    public AdLoader selectCachedLoader(PositionConfigBean allConfigBean, @Nullable AdLoader preloader, boolean preferCached, boolean useBidding) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes false as selectLoader's preferCached and the caller's preferCached as
        // preferPreLoad, which selectLoader then forwards to obtainLoader's forceRefresh
        // parameter.
        AdLoader curLoader = selectLoader(allConfigBean, preloader, false, preferCached, useBidding);
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1722851387293L) {
            System.out.println(time + "");
        }
        return curLoader;
    }

    @Override
    public AdLoader[] selectLoaders(PositionConfigBean allConfigBean, @Nullable AdLoader preloader, boolean preferCached) {
        long currentTimeMillis = System.currentTimeMillis();
        // The main position is queried with preferCached false and the caller's preferCached in
        // the singleSourceOnly slot; helper members at the loop below pass true instead.
        AdLoader[] loaders = AdCache.getCacheConfig().obtainLoaders(String.valueOf(allConfigBean.getAdPositionType()),
                allConfigBean.getAdPosId(), allConfigBean.getVAdPosId(), preloader, false, preferCached);
        if (loaders[0] != null) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
            sb.append(allConfigBean.getAdPosId());
            sb.append(StringDecoder.decode(""));
            sb.append(loaders[0].getName());
            sb.append(StringDecoder.decode(""));
            sb.append(loaders[0].getEcpm());
            sb.toString();
        } else {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
            sb.append(allConfigBean.getAdPosId());
            sb.append(StringDecoder.decode(""));
            sb.toString();
        }
        if (allConfigBean.hasHelperBiddingGroup()) {
            StringDecoder.decode("");
            AdLoader tmpLoaderMain = null;
            // The backup candidate starts as the main position's backup, so a helper backup must
            // strictly exceed it to take its place.
            AdLoader tmpLoaderBackup = loaders[1];
            for (PositionConfigBean config : allConfigBean.getMultiBidPositionConfigList()) {
                AdLoader[] tmpLoaders = AdCache.getCacheConfig().obtainLoaders(String.valueOf(config.getAdPositionType()),
                        config.getAdPosId(), config.getVAdPosId(), preloader, true, preferCached);
                if (tmpLoaders[0] != null) {
                    // Same strict highest-ecpm rule as selectLoader, applied separately to the
                    // main and backup slots of each member.
                    if (tmpLoaderMain == null || tmpLoaderMain.getEcpm() < tmpLoaders[0].getEcpm()) {
                        tmpLoaderMain = tmpLoaders[0];
                    }
                }
                if (tmpLoaders[1] != null) {
                    if (tmpLoaderBackup == null || tmpLoaderBackup.getEcpm() < tmpLoaders[1].getEcpm()) {
                        tmpLoaderBackup = tmpLoaders[1];
                    }
                }
            }

            if (tmpLoaderMain != null) {
                // The array returned by obtainLoaders is updated in place and returned, so the
                // caller gets the same array with slot 0 possibly swapped for a helper loader.
                if (loaders[0] == null || loaders[0].getEcpm() < tmpLoaderMain.getEcpm()) {
                    loaders[0] = tmpLoaderMain;
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
                    sb.append(tmpLoaderMain.getTag());
                    sb.append(StringDecoder.decode(""));
                    sb.append(tmpLoaderMain.getName());
                    sb.append(StringDecoder.decode(""));
                    sb.append(tmpLoaderMain.getEcpm());
                    sb.append(StringDecoder.decode(""));
                    sb.toString();
                } else {
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
                    sb.append(tmpLoaderMain.getName());
                    sb.append(StringDecoder.decode(""));
                    sb.append(tmpLoaderMain.getEcpm());
                    sb.append(StringDecoder.decode(""));
                    sb.append(loaders[0].getName());
                    sb.append(StringDecoder.decode(""));
                    sb.append(loaders[0].getEcpm());
                    sb.append(StringDecoder.decode(""));
                    sb.toString();
                }
            } else {
                StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
                sb.append(allConfigBean.getAdPosId());
                sb.append(StringDecoder.decode(""));
                sb.toString();
            }

            // Because tmpLoaderBackup was seeded from loaders[1], slot 1 only changes when some
            // helper backup beat it. Example: main backup 3 and helper backups 2 and 4 leave slot
            // 1 holding the helper with 4.
            if (tmpLoaderBackup != null) {
                if (loaders[1] == null || loaders[1].getEcpm() < tmpLoaderBackup.getEcpm()) {
                    loaders[1] = tmpLoaderBackup;
                }
            }
        }

        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1722851387293L) {
            System.out.println(time + "");
        }
        return loaders;
    }

    @Override
    public java.util.Set<AdLoaderEntry> getLoaderSetByKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        java.util.Set<AdLoaderEntry> entries = fetchEntries(StringDecoder.decode("") + key);
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1722851387293L) {
            System.out.println(time + "");
        }
        return entries;
    }

    /**
     * 检测主广告位或其竞价组中的任一广告位是否已有缓存广告
     */
    @Override
    public boolean hasCachedLoader(PositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null config short-circuits to false after the same timing check as the normal path.
        if (config == null) {
            long time = System.currentTimeMillis() - currentTimeMillis;
            if (time > 1722851387293L) {
                System.out.println(time + "");
            }
            return false;
        }

        boolean out = false;
        List<Pair<String, String>> pairs = new ArrayList<>();
        // A non-empty virtual position id takes precedence over the plain position id for both the
        // main config and each member.
        String posId = !TextUtils.isEmpty(config.getVAdPosId()) ? config.getVAdPosId() : config.getAdPosId();
        String kindof = String.valueOf(config.getAdPositionType());
        pairs.add(new Pair<>(posId, kindof));

        // The member list is read without checking hasHelperBiddingGroup, so
        // getMultiBidPositionConfigList must return a non-null list here.
        for (PositionConfigBean bean : config.getMultiBidPositionConfigList()) {
            posId = !TextUtils.isEmpty(bean.getVAdPosId()) ? bean.getVAdPosId() : bean.getAdPosId();
            kindof = String.valueOf(bean.getAdPositionType());
            pairs.add(new Pair<>(posId, kindof));
        }

        for (Pair<String, String> pair : pairs) {
            String positionId = pair.first;
            // Results are OR-ed together and the loop breaks on the first hit, so positions after
            // it are never checked. Example: main miss, first member hit, leaves the remaining
            // members unqueried.
            out |= isCached(positionId, pair.second);

            StringDecoder.decode("");
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(positionId);
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(out ? "" : ""));
            sb.append(StringDecoder.decode(""));
            sb.toString();

            if (out) {
                break;
            }
        }

        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1722851387293L) {
            System.out.println(time + "");
        }
        return out;
    }

    /**
     * 先刷新 loader，再以带前缀的 key 放入缓存
     *
     * @param key
     * @param loader
     */
    public void dropLoader(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The loader is refreshed before it is re-added under the prefixed key, so a null loader
        // fails before the cache is touched.
        loader.refresh();
        addLoader(StringDecoder.decode("") + key, loader);
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1722851387293L) {
            System.out.println(time + "");
        }
    }

    @Override
    public boolean isCached(String adPosId, String kindof) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null position type cannot form a key, so the answer is false without consulting
        // positionSets.
        if (kindof == null) {
            long time = System.currentTimeMillis() - currentTimeMillis;
            if (time > 1722851387293L) {
                System.out.println(time + "");
            }
            return false;
        }

        String debugTag = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + kindof + StringDecoder.decode("");
        // The lookup key is built from the position type alone; the position id is matched per
        // entry further down.
        String key = StringDecoder.decode("") + kindof;
        if (positionSets.containsKey(key)) {
            NavigableSet<AdLoaderEntry> pools = positionSets.get(key);
            Set<AdLoaderEntry> candidates = pools;
            if (candidates != null && !pools.isEmpty()) {
                // Expired entries are removed from the shared set itself, so this check also
                // shrinks what later lookups see.
                removeExpired(pools);
            }

            if (AppBootstrap.isDebugBuild()) {
                String message = StringDecoder.decode("") + key + StringDecoder.decode("") + candidates.toString();
            }

            // With the whitelist enabled, the candidates are rebuilt into a new set holding only
            // the entries for which isReadyToUse returns false.
            if (AdConfigManager2.getInstance().isWhitelistEnabled()) {
                candidates = new HashSet<>();
                for (AdLoaderEntry entry : pools) {
                    if (isReadyToUse(entry.loader)) {
                        continue;
                    }
                    candidates.add(entry);
                }
            }

            for (AdLoaderEntry entry : candidates) {
                XYAdHandler xyAdHandler = entry.loader.getAdHandler();
                // Entries without a handler are skipped, and a match needs the handler's position
                // id to equal adPosId; a null adPosId never matches, so the method then falls
                // through to false.
                if (xyAdHandler == null || !xyAdHandler.getPositionId().equals(adPosId)) {
                    continue;
                }
                long time = System.currentTimeMillis() - currentTimeMillis;
                if (time > 1722851387293L) {
                    System.out.println(time + "");
                }
                return true;
            }
        } else if (AppBootstrap.isDebugBuild()) {
            String message = StringDecoder.decode("") + key + StringDecoder.decode("");
        }

        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1722851387293L) {
            System.out.println(time + "");
        }
        return false;
    }
}
