package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** The loader pool of {@link AdCache#getLogger()}: {@link AdLoggerImpl}. */
public interface AdLogger {
    Collection<? extends SortedSet<AdLoaderEntry>> getSortedSets();

    AdLoader findLoader(String key, @Nullable AdLoader current, boolean filter, boolean strictMatch);

    AdLoader[] findLoaders(String key, @Nullable AdLoader current, boolean filter);

    Set<AdLoaderEntry> loadEntries(String key, boolean validateCache);

    /** True when the pool of this position type already holds an ad, so it needs no new load. */
    boolean shouldSkip(String key);
}
