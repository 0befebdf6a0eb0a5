package unnamed;

/** The listener of an in-house (meteor) ad controller: what happens to the ad, from its load to its close. */
public interface CombinedMarker extends BaseContract, ExtensionContract {
    void onAdLoaded();

    void onAdExposed();

    void onAdClicked();

    void onAdClosed();

    void onVideoStart();

    void onVideoComplete();

    void onLoadFailed(int code, String message);

    void onAdError(int code, String message);
}
