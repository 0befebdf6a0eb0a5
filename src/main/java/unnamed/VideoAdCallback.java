package unnamed;

import android.os.Bundle;

/**
 * The listener of an in-house video ad: besides the ad's events, whether the video counted as watched (the reward)
 * and a show that failed.
 */
public interface VideoAdCallback extends CombinedMarker {
    /** The video counted as watched ({@code success}), or was given up. */
    void onAdShow(boolean success, Bundle extra);

    void onAdShowFailed(int code, String message);

    void onSkip();

    void onAdEnd();

    /** The page's word on the video: {@link #onAdShow}. */
    default void onVideoEvent(boolean success, Bundle extra) {
        onAdShow(success, extra);
    }

    /** The ad could not be shown after it loaded: {@link #onAdShowFailed}. */
    @Override
    default void onLoadFailed(int code, String message) {
        onAdShowFailed(code, message);
    }

    @Override
    default void onAdLoaded() {
    }

    @Override
    default void onAdExposed() {
    }
}
