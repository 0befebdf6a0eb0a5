/*
 * Room data access for the clock_bean table, whose rows are split by is_countdown into alarm rows
 * (0) and countdown rows (1).
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.xm.module_fake.clock.database.ClockBean

@Dao
interface ClockDao {
    /**
     * Both list queries return LiveData that re-emits whenever the table changes, with rows
     * ordered by id.
     */
    @Query("SELECT * FROM clock_bean WHERE is_countdown = 0 ORDER BY id")
    fun getAlarmClocks(): LiveData<List<ClockBean>>

    @Query("SELECT * FROM clock_bean WHERE is_countdown = 1 ORDER BY id")
    fun getCountdownClocks(): LiveData<List<ClockBean>>

    @Insert
    fun insertClock(clock: ClockBean)

    /**
     * Returns null when no row has that id; because it does not return LiveData, the query runs
     * synchronously on the caller's thread.
     */
    @Query("SELECT * FROM clock_bean WHERE id = :id")
    fun getClockById(id: Int): ClockBean?

    @Update
    fun updateClock(clock: ClockBean)

    @Delete
    fun deleteClock(clock: ClockBean)
}
