package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on the main thread ({@link #post}) or on one low-priority background thread ({@link #postIdle}). */
public class TaskDispatcher {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService IDLE = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            r.run();
        }, "task-dispatcher-idle");
        thread.setDaemon(true);
        return thread;
    });

    public static void post(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void postIdle(Runnable task) {
        IDLE.execute(task);
    }
}
