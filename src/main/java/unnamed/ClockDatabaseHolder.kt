/*
 * Builds the Room database "clock_database" on first request, synchronized so concurrent callers
 * share one instance.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import com.xm.module_fake.clock.database.ClockDataBase

object ClockDatabaseHolder {
    @JvmField
    var database: ClockDataBase? = null
    @Synchronized
    fun getDatabase(context: Context): ClockDataBase? {
        if (database == null) {
            val build = Room.databaseBuilder(context, ClockDataBase::class.java, "clock_database").build()
            database = build
        }
        return database
    }
}
