package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/** Name of the process this code runs in. */
object ProcessUtil {

    @JvmStatic
    fun currentProcessName(context: Context): String? {
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.let { return it.processName }
        return AppUtils2.getProcessName()
    }
}
