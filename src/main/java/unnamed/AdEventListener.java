package unnamed;

/**
 * The app's listener of an ad position (given to {@link com.cyridor.yun.major.adcore.core.XYAdHandler}): the ad
 * events plus the handler's own states (idle, dismissed, expired, done).
 */
public class AdEventListener implements AdCallback3 {
    @Override
    public void onError(AdError2 error) {
        onAdError(error);
    }

    public void onAdError(AdError2 error) {
        onAdFailed(error == null ? null : error.getMessage());
    }

    /** The handler has nothing to do (no ad loading or showing). */
    public void onAdIdle() {
    }

    /** The shown ad left the screen. */
    public void onAdDismissed() {
    }

    /** The loaded ad expired before it was shown. */
    public void onAdExpired() {
    }

    /** The ad's flow is over (closed, skipped or failed to show). */
    public void onAdDone() {
    }
}
