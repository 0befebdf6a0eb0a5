package unnamed;

import android.os.Bundle;

/**
 * The bridge from an in-house (meteor) ad page back to the controller that started it: the page reports what happens
 * to the ad (shown, clicked, closed, video start/complete, errors) and its tracking events with their data. The
 * controller registers its handler in {@link AdCacheManager2} under a key the page receives in its arguments. The ad's
 * own events are those of the controller's listener ({@link CombinedMarker}).
 */
public interface AdEventHandler extends CombinedMarker {
    void onVideoEvent(boolean success, Bundle extra);

    void onEvent(int eventCode, Bundle extra);

    /** The video started playing: the ad is exposed. */
    default void onAdShown() {
        onAdExposed();
    }

    /** The feed ad's picture was shown: the ad is exposed. */
    default void onAdShow() {
        onAdExposed();
    }

    /** The interstitial's picture was shown: the ad is exposed. */
    default void onImageLoaded() {
        onAdExposed();
    }

    default void onError(int code, String message) {
        onAdError(code, message);
    }

    /** The ad could not be played after all. */
    default void onAdEvent(int code, String message) {
        onLoadFailed(code, message);
    }

    /** A tracking event of the splash view (picture shown, landing view shown) with its data. */
    default void onAdEvent(int eventCode, Bundle extra) {
        onEvent(eventCode, extra);
    }

    default void sendEvent(int eventCode, Bundle extra) {
        onEvent(eventCode, extra);
    }

    /** The user skipped the ad: the rest of it is given up (reported as a video event that did not finish). */
    default void destroy() {
        onVideoEvent(false, new Bundle());
    }
}
