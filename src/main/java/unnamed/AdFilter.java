package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Which loaders a filtered pick leaves out: those blocked from showing. */
public final class AdFilter {
    private AdFilter() {
    }

    public static boolean isFiltered(AdLoader loader) {
        return loader.isBlocked();
    }
}
