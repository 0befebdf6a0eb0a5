package unnamed;

import android.app.Activity;

/** Records the screen a launch went through. */
public class LaunchTracker {

    public static void track(Activity activity) {
        EventTracker.trackPage(activity.getClass().getName());
    }
}
