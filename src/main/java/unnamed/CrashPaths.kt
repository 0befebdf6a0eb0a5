package unnamed

import java.io.File

/** Path pieces of the crash-report folder. */
object CrashPaths {
    @JvmStatic
    fun separator(): String = File.separator
}
