package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Watches the loads of an ad worker (the worker's source of ads); every method is optional. */
public interface AdSource {
    /** A loader of the worker has loaded. */
    default void notifyLoaded(AdLoader loader) {
    }

    /** True once the source takes no more ads. */
    default boolean isClosed() {
        return false;
    }

    /** A line describing the source, for the logs. */
    default String describe(String prefix) {
        return prefix + ":" + getClass().getSimpleName();
    }
}
