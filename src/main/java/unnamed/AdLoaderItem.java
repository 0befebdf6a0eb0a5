package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** A loaded ad offered from a cache or pool: the loader, where it came from and the position type it was loaded for. */
public class AdLoaderItem {
    public final AdLoader loader;
    /** Where the ad came from (2 = the high-price pool; 0 = a cache). */
    public final int source;
    public final int positionType;

    public AdLoaderItem(AdLoader loader) {
        this(loader, 0, loader == null ? 0 : loader.getPositionType());
    }

    public AdLoaderItem(AdLoader loader, int source, int positionType) {
        this.loader = loader;
        this.source = source;
        this.positionType = positionType;
    }

    public double getPrice() {
        return loader == null ? 0 : loader.getPrice();
    }
}
