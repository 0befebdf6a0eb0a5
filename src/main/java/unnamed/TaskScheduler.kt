package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * A periodic task on its own thread (`schedule`, `cancel`, `stop`), and, on the class,
 * main-thread helpers (`execute`, `postDelayed`).
 */
class TaskScheduler {

    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "task-scheduler").apply { isDaemon = true }
    }
    private var future: ScheduledFuture<*>? = null

    /** Runs [task] after [initialDelayMillis], then every [periodMillis]; replaces a running schedule. */
    @Synchronized
    fun schedule(task: Runnable, initialDelayMillis: Long, periodMillis: Long) {
        future?.cancel(false)
        future = executor.scheduleAtFixedRate(task, initialDelayMillis, periodMillis, TimeUnit.MILLISECONDS)
    }

    /** Stops the periodic task; the scheduler can be given a new one. */
    @Synchronized
    fun cancel() {
        future?.cancel(false)
        future = null
    }

    /** Stops the task and the thread for good. */
    @Synchronized
    fun stop() {
        cancel()
        executor.shutdownNow()
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        /** Runs [task] on the main thread: now when already there, else posted. */
        @JvmStatic
        fun execute(task: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) task() else mainHandler.post(task)
        }

        @JvmStatic
        fun postDelayed(task: () -> Unit, delayMillis: Long) {
            mainHandler.postDelayed(task, delayMillis)
        }
    }
}
