package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;

/**
 * The preloaded ads of the four loader pools of {@link AdCache} (the platform, direct, template and splash caches of
 * {@link AdPreloadManager}): how many there are, whether a network's unit has one, reloading the stale ones, and
 * dropping a unit's ads.
 */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    private static List<AdLoader> pooledLoaders() {
        List<Collection<? extends SortedSet<AdLoaderEntry>>> pools = new ArrayList<>();
        pools.add(AdCache.getLogger().getSortedSets());
        pools.add(AdCache.getParser().getLoaderGroups());
        pools.add(AdCache.getCacheConfig().getAllLoaderSets());
        pools.add(((AdCache) AdCache.getStore()).getAllSets());
        List<AdLoader> loaders = new ArrayList<>();
        for (Collection<? extends SortedSet<AdLoaderEntry>> pool : pools) {
            if (pool == null) {
                continue;
            }
            for (SortedSet<AdLoaderEntry> set : pool) {
                for (AdLoaderEntry entry : set) {
                    if (entry != null && entry.loader != null) {
                        loaders.add(entry.loader);
                    }
                }
            }
        }
        return loaders;
    }

    public int getCachedCount() {
        return pooledLoaders().size();
    }

    /** Whether a ready, unexpired ad of the network's unit (its code id) is pooled. */
    public boolean hasCache(String platform, String positionCode) {
        for (AdLoader loader : pooledLoaders()) {
            if (matches(loader, platform, positionCode) && loader.isReady() && !loader.isExpired()) {
                return true;
            }
        }
        return false;
    }

    /** Loads again each pooled ad that expired. */
    public void preloadAll() {
        for (AdLoader loader : pooledLoaders()) {
            if (loader.isExpired()) {
                loader.refresh();
                loader.startLoad();
            }
        }
    }

    /** Drops the pooled ads of the network's unit. */
    public void invalidate(String platform, String adId, String adUrlId) {
        for (AdLoader loader : pooledLoaders()) {
            if (matches(loader, platform, adId) || matches(loader, platform, adUrlId)) {
                loader.release();
            }
        }
    }

    private static boolean matches(AdLoader loader, String platform, String code) {
        return code != null && platform != null && platform.equalsIgnoreCase(loader.getSourceName())
                && code.equals(loader.getAdId());
    }
}
