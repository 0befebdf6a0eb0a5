package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.calvevan.major.module.notify.StepNotification;

/** Keeps the app's standing notification up: shown again every hour while the app runs. */
public final class TaskRunner {

    static final long PERIOD_MS = 60 * 60 * 1000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean started;

    private TaskRunner() {
    }

    /** Starts the hourly refresh; {@code now} also shows the notification at once. */
    public static void start(Application application, boolean now) {
        if (now) {
            StepNotification.show(application);
        }
        if (started) {
            return;
        }
        started = true;
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                StepNotification.show(application);
                MAIN.postDelayed(this, PERIOD_MS);
            }
        }, PERIOD_MS);
    }
}
