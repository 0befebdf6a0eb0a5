package unnamed;

/** Answer of the own platform's ad cache: the ad (already cached, or freshly loaded), or a failure. */
public interface LoadCallback2 {
    void onFail(int code, String message);

    void onAdCached(AdWrapper ad);

    void onLoadSuccess(AdWrapper ad);
}
