package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Records the outcome of a pick between two loaders: the one left out hears that it lost to the one kept. */
public final class AdLoaderSelector2 {
    private AdLoaderSelector2() {
    }

    public static void recordSelection(AdLoader dropped, AdLoader kept) {
        if (dropped != null && dropped != kept) {
            dropped.onBidLose(kept);
        }
    }
}
