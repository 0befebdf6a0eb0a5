package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** A loader pool over {@link AdCache}, queried the way {@link AdLoadManager} queries its own. */
public class AdLoggerImpl extends AdCache implements AdLogger {
    public AdLoggerImpl() {
    }

    public AdLoggerImpl(String key) {
        super(key);
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderEntry>> getSortedSets() {
        return getAllSets();
    }

    @Override
    public AdLoader findLoader(String key, @Nullable AdLoader current, boolean filter, boolean strictMatch) {
        return fetchLoader(AdRequest.Builder.create(key).setCacheEnabled(true).setLoader(current)
                .setPreferCached(filter).setBiddingEnabled(strictMatch).build());
    }

    @Override
    public AdLoader[] findLoaders(String key, @Nullable AdLoader current, boolean filter) {
        return fetchLoaderPair(AdRequest.Builder.create(key).setCacheEnabled(true).setLoader(current)
                .setPreferCached(filter).setBiddingEnabled(true).build());
    }

    @Override
    public Set<AdLoaderEntry> loadEntries(String key, boolean validateCache) {
        return getEntries(key, validateCache);
    }

    @Override
    public boolean shouldSkip(String key) {
        return hasAvailable(key);
    }
}
