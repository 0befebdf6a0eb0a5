package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One network-statistics record of the table net_stat: when it was taken and of which type. */
@Entity(tableName = "net_stat")
data class NetStat(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var timestamp: Long = 0,
    var type: Int = 0
)
