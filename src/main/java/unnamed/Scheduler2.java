package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread after a delay; work not yet run can be taken back. */
public class Scheduler2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void remove(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
