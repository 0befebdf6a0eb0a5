package unnamed

import android.os.Looper
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A page asks the tool-launch gate (through ARouter) before its ad: the gate asks the server, and a server that
 * gives no answer counts as a pass, asked again next time.
 */
@RunWith(RobolectricTestRunner::class)
class ToolLaunchGateTest {

    @After
    fun tearDown() {
        LocalBackend.stop()
        System.clearProperty(AppEnvironment.BASE_URL_PROPERTY)
    }

    private fun ask(): Boolean? {
        var answer: Boolean? = null
        ResultDispatcher.dispatch { answer = it }
        for (i in 0 until 500) {
            if (answer != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answer
    }

    @Test
    fun unansweredServerPassesAndIsAskedAgain() {
        LocalBackend.use()
        assertEquals(true, ask())
        assertEquals(true, ChannelProvider.isReady())
        assertEquals(true, ask())
        assertEquals(2, LocalBackend.log().size)
    }
}
