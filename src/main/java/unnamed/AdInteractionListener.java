package unnamed;

/**
 * The listener of an in-house feed ad ({@link FeedAdProvider}): exposed, clicked, closed, its video, and an error of the
 * video or of the ad after it loaded.
 */
public interface AdInteractionListener extends CombinedMarker {
    void onVideoSkip();

    void onVideoError(int code, String message);

    @Override
    default void onLoadFailed(int code, String message) {
        onAdError(code, message);
    }

    @Override
    default void onAdLoaded() {
    }
}
