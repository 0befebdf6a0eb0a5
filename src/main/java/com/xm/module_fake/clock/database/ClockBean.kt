package com.xm.module_fake.clock.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One countdown or anniversary ("memory") entry of the clock tab, stored in table clock_bean.
 * id 0 on insert lets Room assign the key. time is the display date "y-M-d-周X"; goneTime is the
 * date in epoch millis as text ("0" when unknown). The colour fields hold -2 for "default colour";
 * backgroundRes is a drawable id, 0 for none.
 */
@Entity(tableName = "clock_bean")
data class ClockBean(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val name: String,
    @ColumnInfo(name = "is_countdown")
    val isCountDown: Boolean,
    val time: String,
    val goneTime: String,
    val backgroundRes: Int,
    val backgroundColor: Int,
    val textColor: Int
) : Serializable
