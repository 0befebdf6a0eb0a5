package com.xm.module_fake.clock.database

import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ClockDatabaseHolder

/** The clock tab's storage: a clock saved through ClockDao comes back from its table. */
@RunWith(RobolectricTestRunner::class)
class ClockStorageTest {

    @Test
    fun insertedClockIsReadBack() {
        val dao = ClockDatabaseHolder.getDatabase(RuntimeEnvironment.getApplication())!!.clockDao()
        // Room refuses queries on the main thread, as the app's own callers run them on IO.
        val io = Executors.newSingleThreadExecutor()
        val stored = io.submit<ClockBean?> {
            dao.insertClock(ClockBean(0, "exam", true, "2027-1-5-周二", "1799107200000", 0, -2, -2))
            dao.getClockById(1)
        }.get()
        io.shutdown()

        assertNotNull(stored)
        assertEquals(ClockBean(1, "exam", true, "2027-1-5-周二", "1799107200000", 0, -2, -2), stored)
    }
}
