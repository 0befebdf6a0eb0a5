package unnamed;

/** The listener of an in-house interstitial: shown, clicked, closed, its video, and a video that couldn't play. */
public interface AdInteractionListener2 extends CombinedMarker {
    void onAdShown();

    void onVideoSkip();

    void onPlayError(int code, String message);

    @Override
    default void onAdExposed() {
        onAdShown();
    }

    /** The ad could not be played after it loaded. */
    @Override
    default void onLoadFailed(int code, String message) {
        onPlayError(code, message);
    }

    @Override
    default void onAdLoaded() {
    }
}
