package unnamed;

/**
 * Answer of an in-house (meteor) ad load: the ad data has come (cached), the ad's material is ready, or the load
 * failed with a code.
 */
public interface AdLoadCallback<T extends AdInfo5> {
    void onFail(int code, String message);

    /** The ad's data has come; its material may still be downloading. */
    void onCache(T ad);

    /** The ad is ready to show (material downloaded). */
    void onSuccess(T ad);

    default void onLoaded(T ad) {
        onCache(ad);
    }
}
