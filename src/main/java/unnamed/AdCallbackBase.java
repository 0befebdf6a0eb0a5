package unnamed;

import java.util.List;

/**
 * The load callback a per-source controller ({@link AbstractAdController2}) builds: it keeps the listener it was built
 * for and the listeners of the loaders behind it, so that a reload can be built for them again; the controller hears
 * the load's result.
 */
public abstract class AdCallbackBase implements AdCallback3 {
    private final AdListener3 source;
    private final List<AdListener3> loaders;

    public AdCallbackBase(AdListener3 source, List<AdListener3> loaders) {
        this.source = source;
        this.loaders = loaders;
    }

    public AdListener3 getSource() {
        return source;
    }

    public List<AdListener3> getLoaders() {
        return loaders;
    }

    @Override
    public abstract void onAdLoaded();

    @Override
    public abstract void onAdFailed(String message);
}
