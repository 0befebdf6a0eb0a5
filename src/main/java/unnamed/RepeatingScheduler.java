package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * Runs numbered ticks on one looper: a task first fires after its initial delay and then, when repeating,
 * every interval until it is cancelled (a tick may cancel its own task). Scheduling a number again replaces it.
 */
public class RepeatingScheduler {

    public interface Callback {
        void onTick(int taskId);
    }

    private final Handler handler;
    private final SparseArray<Runnable> tasks = new SparseArray<>();

    public RepeatingScheduler(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void schedule(final int taskId, long initialDelay, final long interval, final boolean repeating,
                         final Callback callback) {
        cancel(taskId);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                synchronized (tasks) {
                    if (tasks.get(taskId) != this) {
                        return;
                    }
                    if (repeating) {
                        handler.postDelayed(this, interval);
                    } else {
                        tasks.remove(taskId);
                    }
                }
                callback.onTick(taskId);
            }
        };
        synchronized (tasks) {
            tasks.put(taskId, tick);
        }
        handler.postDelayed(tick, initialDelay);
    }

    public void cancel(int taskId) {
        Runnable tick;
        synchronized (tasks) {
            tick = tasks.get(taskId);
            tasks.remove(taskId);
        }
        if (tick != null) {
            handler.removeCallbacks(tick);
        }
    }
}
