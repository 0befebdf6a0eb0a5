/*
 * Lazily builds one Room database named "net_stat" and returns that instance on every later call.
 */
package unnamed

import android.content.Context

import androidx.room.Room

import com.xm.netstat.database.NetStatDatabase

import kotlin.jvm.Synchronized

object NetStatDatabaseHolder {
    private var database: NetStatDatabase? = null

    /**
     * Synchronized, so concurrent first calls build only one instance; only the first caller's
     * context is used.
     */
    @Synchronized
    fun getDatabase(context: Context): NetStatDatabase? {
        if (database == null) {
            database = Room.databaseBuilder(
                context,
                NetStatDatabase::class.java,
                "net_stat"
            ).build()
        }
        return database
    }
}
