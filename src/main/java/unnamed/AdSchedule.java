package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Asks for the ad switch again at the refresh time (ms since the epoch) its answer names; none (0 or past): no new ask. */
public final class AdSchedule {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Runnable REFRESH = () -> AdConfigManager.getInstance().requestAdInit();

    private AdSchedule() {
    }

    public static void schedule(long refreshTime) {
        HANDLER.removeCallbacks(REFRESH);
        long delay = refreshTime - System.currentTimeMillis();
        if (delay > 0) {
            HANDLER.postDelayed(REFRESH, delay);
        }
    }
}
