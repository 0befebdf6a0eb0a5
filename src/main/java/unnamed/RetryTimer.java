package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A repeating countdown on the main thread: {@link #resume()} runs it from where it stands, ticking every interval
 * ({@link #onTick(long)} with the time left); when it runs out {@link #onRetry(int)} gets the round's number and the
 * countdown begins again. {@link #start()} stops it and winds it back to the full time, so the next
 * {@link #resume()} counts from the start (the monitor calls it on each of its stop paths).
 */
public abstract class RetryTimer {
    private final long totalMillis;
    private final long intervalMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remaining;
    private int rounds;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            remaining -= intervalMillis;
            if (remaining <= 0) {
                remaining = totalMillis;
                rounds = rounds == Integer.MAX_VALUE ? 1 : rounds + 1;
                onRetry(rounds);
            } else {
                onTick(remaining);
            }
            if (running) {
                handler.postDelayed(this, intervalMillis);
            }
        }
    };

    public RetryTimer(long totalMillis, long intervalMillis) {
        this.totalMillis = totalMillis;
        this.intervalMillis = intervalMillis;
        this.remaining = totalMillis;
    }

    public abstract void onRetry(int count);

    public abstract void onTick(long remainingMillis);

    /** Runs the countdown from where it stands (no-op while running). */
    public synchronized void resume() {
        if (running) {
            return;
        }
        running = true;
        handler.postDelayed(tick, intervalMillis);
    }

    /** Stops the countdown and winds it back to the full time. */
    public synchronized void start() {
        running = false;
        handler.removeCallbacks(tick);
        remaining = totalMillis;
    }

    public boolean isRunning() {
        return running;
    }
}
