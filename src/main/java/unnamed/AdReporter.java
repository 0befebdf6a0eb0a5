package unnamed;

import android.os.Bundle;
import android.util.Log;

/**
 * Reports what the user did with an in-house ad to its {@link AdEventHandler}: a click is the click itself plus the
 * click event ({@link #EVENT_CLICK}) with the page's data (video play figures or the countdown state), which makes
 * the controller start the advertised download.
 */
public final class AdReporter {
    /** Event of a click on the ad (the controller starts the download). */
    public static final int EVENT_CLICK = 1010;

    private static final String TAG = "AdReporter";

    private AdReporter() {
    }

    /** Gives the data that goes with a click. */
    public interface ExtraInfoProvider {
        Bundle getExtraInfo();
    }

    /** A click on the ad in a video view. */
    public static void reportAd(AdEventHandler handler, AdInfo4 adInfo, String unitId, ExtraInfoProvider provider) {
        if (handler == null || adInfo == null) {
            Log.w(TAG, "click without " + (handler == null ? "handler" : "ad") + " in " + unitId);
            return;
        }
        Bundle extra = provider == null ? null : provider.getExtraInfo();
        handler.onAdClicked();
        handler.onEvent(EVENT_CLICK, extra == null ? new Bundle() : extra);
    }

    /** A click on the interstitial picture page. */
    public static void report(AdEventHandler handler, AdInfo4 adInfo, String unitId, ExtraInfoProvider provider) {
        reportAd(handler, adInfo, unitId, provider);
    }

    /** A click on the splash ad (its download button or landing view). */
    public static void request(AdEventHandler handler, AdInfo4 adInfo, String unitId, ExtraInfoProvider provider) {
        reportAd(handler, adInfo, unitId, provider);
    }

    /** A click on a feed picture ad. */
    public static void reportClick(AdEventHandler handler, AdInfo4 adInfo, String unitId, ExtraInfoProvider provider) {
        reportAd(handler, adInfo, unitId, provider);
    }

    /** An event of an ad whose view has no handler (only logged). */
    public static void reportEvent(int event, AdInfo4 adInfo, Bundle extra) {
        Log.d(TAG, "event " + event + " of " + (adInfo == null || adInfo.getRequest() == null ? null : adInfo.getRequest().getName())
                + (extra == null ? "" : " " + extra));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** A new builder of a click's data (the picture page's spelling). */
    public static Builder getInstance() {
        return new Builder();
    }

    /** The data of a click: video figures, or the picture page's countdown state, and the clicked part. */
    public static final class Builder {
        private final Bundle bundle = new Bundle();

        public Builder withVideoDuration(long value) {
            bundle.putLong("video_duration", value);
            return this;
        }

        public Builder withPlayedDuration(long value) {
            bundle.putLong("played_duration", value);
            return this;
        }

        public Builder withStallDuration(long value) {
            bundle.putLong("stall_duration", value);
            return this;
        }

        public Builder withStutterCount(int value) {
            bundle.putInt("stutter_count", value);
            return this;
        }

        public Builder withVideoState(int value) {
            bundle.putInt("video_state", value);
            return this;
        }

        public Builder withAdStatus(int value) {
            bundle.putInt("ad_status", value);
            return this;
        }

        public Builder setTimeout(long value) {
            bundle.putLong("timeout", value);
            return this;
        }

        public Builder setRemaining(long value) {
            bundle.putLong("remaining", value);
            return this;
        }

        public Builder setAdPosition(int value) {
            bundle.putInt("ad_position", value);
            return this;
        }

        /** The view the user clicked. */
        public Builder setType(int value) {
            bundle.putInt("click_view", value);
            return this;
        }

        public Builder setCountdown(int value) {
            bundle.putInt("countdown", value);
            return this;
        }

        public Builder setReason(int value) {
            bundle.putInt("reason", value);
            return this;
        }

        public Builder setAdType(int value) {
            bundle.putInt("ad_type", value);
            return this;
        }

        public Bundle build() {
            return new Bundle(bundle);
        }
    }
}
