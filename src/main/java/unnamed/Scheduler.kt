package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The app's threads: `execute`/`runAsync` run work off the main thread, the others run on it. */
object Scheduler {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val background: ExecutorService = Executors.newCachedThreadPool { r ->
        Thread(r, "app-background").apply { isDaemon = true }
    }

    @JvmStatic fun execute(task: Runnable) { background.execute(task) }
    @JvmStatic fun runAsync(task: Runnable) = execute(task)

    @JvmStatic fun post(task: Runnable) { mainHandler.post(task) }
    @JvmStatic fun postDelayed(task: Runnable, delayMillis: Long) { mainHandler.postDelayed(task, delayMillis) }
    @JvmStatic fun schedule(task: Runnable, delayMillis: Long) = postDelayed(task, delayMillis)

    @JvmStatic fun remove(task: Runnable) { mainHandler.removeCallbacks(task) }
    @JvmStatic fun removeCallbacks(task: Runnable) = remove(task)
}
