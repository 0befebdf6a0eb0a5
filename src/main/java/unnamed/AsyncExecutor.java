package unnamed;

import android.os.Looper;

/**
 * The ad code's name for the app's threads ({@link Scheduler}): {@link #execute}/{@link #submit} run work off the main
 * thread, {@link #post} and {@link #schedule} run it on the main thread (now or after a delay), {@link #cancel} drops
 * a scheduled task.
 */
public final class AsyncExecutor {

    private AsyncExecutor() {
    }

    public static void execute(Runnable task) {
        Scheduler.execute(task);
    }

    public static void submit(Runnable task) {
        Scheduler.execute(task);
    }

    public static void post(Runnable task) {
        Scheduler.post(task);
    }

    /** Runs the task on the main thread; when {@code runNowOnMain} and the caller is on it, at once. */
    public static void post(Runnable task, boolean runNowOnMain) {
        if (runNowOnMain && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            Scheduler.post(task);
        }
    }

    public static void schedule(Runnable task) {
        Scheduler.post(task);
    }

    public static void schedule(Runnable task, long delayMillis) {
        Scheduler.postDelayed(task, delayMillis);
    }

    public static void cancel(Runnable task) {
        Scheduler.remove(task);
    }
}
