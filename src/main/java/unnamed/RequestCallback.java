package unnamed;

/** Answer of an in-house feed ad load: the ad's data has come (cached), the ad is ready to show, or the load failed. */
public interface RequestCallback {
    void onFail(int code, String message);

    void onSuccess(AdInfo5 ad);

    void onCacheHit(AdInfo5 ad);
}
