package unnamed;

/** Events of a shown ad of the app's own platform (splash, interstitial, feed). */
public interface AdInteractionCallback {
    void onAdShow();

    void onVideoStart();

    void onVideoSkip();

    void onAdClosed();

    void onVideoComplete();

    void onAdClicked();

    void onVideoError(int code, String message);

    void onAdError(int code, String message);
}
