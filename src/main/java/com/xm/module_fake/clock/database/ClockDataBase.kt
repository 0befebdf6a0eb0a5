package com.xm.module_fake.clock.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.ClockDao

/** The clock tab's Room database ("clock_database", built by unnamed.ClockDatabaseHolder). */
@Database(entities = [ClockBean::class], version = 1, exportSchema = false)
abstract class ClockDataBase : RoomDatabase() {
    abstract fun clockDao(): ClockDao
}
