package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** The loader pool keyed by ad position type ({@link AdCache#getCacheConfig()}): {@link AdLoaderCacheManager}. */
public interface AdLoaderCacheApi {
    Collection<? extends SortedSet<AdLoaderEntry>> getAllLoaderSets();

    void putLoader(String key, AdLoader loader);

    AdLoader obtainLoader(String key, @Nullable String posId, @Nullable String vPosId, @Nullable AdLoader loader, boolean forceRefresh, boolean preferCached, boolean useBidding);

    Set<AdLoaderEntry> getLoaderSet(String key, boolean afterRemoved);

    AdLoader findLoader(String key, @Nullable String posId, @Nullable String vPosId, boolean useBidding);

    void removeLoader2(String key, AdLoader loader);

    String describeEntries(String key);

    AdLoader selectLoader(PositionConfigBean allConfigBean, @Nullable AdLoader preloader, boolean preferCached, boolean preferPreLoad, boolean useBidding);

    boolean hasLoader(String key, PositionConfigBean config);

    AdLoader getLoader(String key, String posId, int kindOf);

    AdLoader[] obtainLoaders(String key, @Nullable String posId, @Nullable String vPosId, @Nullable AdLoader loader, boolean preferCached, boolean singleSourceOnly);

    AdLoader selectCachedLoader(PositionConfigBean allConfigBean, @Nullable AdLoader preloader, boolean preferCached, boolean useBidding);

    AdLoader[] selectLoaders(PositionConfigBean allConfigBean, @Nullable AdLoader preloader, boolean preferCached);

    Set<AdLoaderEntry> getLoaderSetByKey(String key);

    boolean hasCachedLoader(PositionConfigBean config);

    boolean isCached(String adPosId, String kindof);
}
