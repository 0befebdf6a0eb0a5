package unnamed

import android.content.Intent
import com.apm.crash.CrashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The crash handler's report of a crash that comes while the app has no screen open. */
@RunWith(RobolectricTestRunner::class)
class CrashWithoutTopActivityTest {

    @Test
    fun aCrashWhileNoScreenIsOpenIsStillRecorded() {
        val app = RuntimeEnvironment.getApplication()
        CrashReporter.saveCrashInfo(app, "java.lang.IllegalStateException: crash", Intent(app, CrashActivity::class.java))
        assertTrue(PermissionPrefs.getLong("key_crash_info") > 0)
    }
}
