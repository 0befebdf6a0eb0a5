package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** The named loader pool ({@link AdCache#getParser()}, {@link AdCache#createParser(String)}): {@link AdLoadManager}. */
public interface JsonValue {
    AdLoader loadAd(String position, @Nullable AdLoader loader, boolean force, boolean sync);

    Collection<? extends SortedSet<AdLoaderEntry>> getLoaderGroups();

    Set<AdLoaderEntry> getLoaders(String position, boolean flag);

    void addLoader2(String position, AdLoader loader);

    AdLoader loadBiddingAd(PositionConfigBean config, @Nullable AdLoader loader, boolean force, boolean sync);

    AdLoader createLoader(String position, String source, int type);

    void filterLoaders(String position, AdLoaderProvider provider);

    void removeLoader3(String position, AdLoader loader);

    AdLoader[] loadAdPair(PositionConfigBean config, @Nullable AdLoader loader, boolean force);

    void storeLoader(String position, AdLoader loader);

    Set<AdLoaderEntry> getLoaderSet(String position);

    boolean hasLoader(String position);
}
