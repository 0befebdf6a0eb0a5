package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

/** The loader pool of {@link AdCache#getStore()}: {@link AdStoreImpl}. */
public interface AdStore {
    int getCount(String key, boolean includeAll);

    AdLoader findLoader(String key, @Nullable AdLoader current, boolean filter, boolean strictMatch);

    AdLoader[] findLoaders(String key, @Nullable AdLoader current, boolean filter);

    Set<AdLoaderEntry> loadEntries(String key, boolean validateCache);
}
