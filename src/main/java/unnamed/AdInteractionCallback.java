package unnamed;

/**
 * Events of a shown ad of the app's own platform (splash, interstitial, feed). As the listener of an in-house splash's
 * controller ({@link AdProvider}), an exposure is its show and a failure after the load its error.
 */
public interface AdInteractionCallback extends CombinedMarker {
    void onAdShow();

    void onVideoStart();

    void onVideoSkip();

    void onAdClosed();

    void onVideoComplete();

    void onAdClicked();

    void onVideoError(int code, String message);

    void onAdError(int code, String message);

    @Override
    default void onAdExposed() {
        onAdShow();
    }

    @Override
    default void onLoadFailed(int code, String message) {
        onAdError(code, message);
    }

    @Override
    default void onAdLoaded() {
    }
}
