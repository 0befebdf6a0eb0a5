package unnamed

import android.content.Context

import androidx.annotation.WorkerThread

import com.xm.netstat.bean.AppTrafficInfo

import java.util.Calendar

/**
 * Defines how traffic usage is read: total bytes and a per-app list over the span from startHours
 * to endHours, plus one day's traffic for a Calendar; each call is meant to run off the main
 * thread.
 */
interface TrafficDataSource {

    @WorkerThread
    fun getTotalBytes(
        context: Context,
        startHours: Long,
        endHours: Long
    ): Long

    @WorkerThread
    fun getAppTrafficList(
        context: Context,
        startHours: Long,
        endHours: Long
    ): List<AppTrafficInfo>

    @WorkerThread
    fun getDailyTraffic(
        context: Context,
        calendar: Calendar
    ): DailyTraffic
}
