package unnamed;

import android.content.Context;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/** Hands out one RepeatingScheduler per name, each on its own background thread. */
public final class SchedulerFactory {
    private static volatile SchedulerFactory instance;

    private final Map<String, RepeatingScheduler> schedulers = new HashMap<>();

    private SchedulerFactory() {
    }

    public static SchedulerFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (SchedulerFactory.class) {
                if (instance == null) {
                    instance = new SchedulerFactory();
                }
            }
        }
        return instance;
    }

    public synchronized RepeatingScheduler create(String name) {
        RepeatingScheduler scheduler = schedulers.get(name);
        if (scheduler == null) {
            HandlerThread thread = new HandlerThread("scheduler-" + name);
            thread.start();
            scheduler = new RepeatingScheduler(thread.getLooper());
            schedulers.put(name, scheduler);
        }
        return scheduler;
    }
}
