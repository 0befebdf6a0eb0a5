/*
 * Process-wide clock that returns synced time when timeSynced is set, and device wall time
 * otherwise.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Synced clock.
 * 同步时钟
 */
public class SyncedClock {
    public long timeOffset;
    public boolean timeSynced;

    public static volatile SyncedClock instance;

    public static SyncedClock getInstance() {
        if (instance == null) {
            synchronized (SyncedClock.class) {
                // The second check under the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new SyncedClock();
                }
            }
        }
        return instance;
    }

    public synchronized long getCurrentTime() {
        // Synced time adds the offset to elapsedRealtime, which ignores wall-clock changes.
        return timeSynced ? (timeOffset + SystemClock.elapsedRealtime()) :
                System.currentTimeMillis();
    }
}
