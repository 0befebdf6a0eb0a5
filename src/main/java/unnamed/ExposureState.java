/*
 * Mutable record of one exposure check: the tracker, whether the view is visible, a timestamp and
 * its exposure configs. Apart from the tracker, all fields are set directly.
 */
package unnamed;

import com.bytedance.applog.exposure.ViewExposureConfig;
import com.bytedance.bdtracker.v0;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ExposureState {

    @NotNull
    public v0 tracker;

    public boolean visible;

    public long timestamp;

    @NotNull
    public ViewExposureData<ViewExposureConfig> configs;

    public final void setTracker(@NotNull v0 tracker) {
        // Throws on null, which keeps the @NotNull field from being set to null through this
        // setter.
        Intrinsics.checkParameterIsNotNull(tracker, "<set-?>");
        this.tracker = tracker;
    }
}
