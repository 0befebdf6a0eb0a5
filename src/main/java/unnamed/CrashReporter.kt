/*
 * Records a crash message and relaunch intent, then either shows a crash screen or runs reporting
 * and restart. saveCrashInfo is the entry point: it skips empty messages, picks a crash folder
 * under external app files when the SD card is usable and under internal files otherwise, and
 * stores message, folder and intent in the object's fields before calling onCrash. The other
 * methods read those fields, so saveCrashInfo must run first. On the reporting branch, a burst
 * report is sent once today's log files reach ten, the saved intent is relaunched, and an
 * analytics event goes out at most once every two minutes.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.apm.crash.CrashActivity
import com.apm.crash.ReStartManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils as FileLister
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

object CrashReporter {
    /**
     * Set only by saveCrashInfo and always ends with the separator; it is the folder scanned by
     * reportCrashBurst and deleteOldCrashFiles.
     */
    private var logDir: String = ""
    private var crashInfo: String = ""
    private var crashIntent: Intent? = null

    fun sendLog(message: String?) {
        LogSender.send(message, emptyArray<String>(), false)
    }

    // 是否超过十次
    @SuppressLint("SimpleDateFormat")
    fun reportCrashBurst() {
        val list = FileLister.listFilesInDir(logDir)
        if (list == null || list.isEmpty()) {
            return
        }
        val format = SimpleDateFormat("yyyy_MM_dd").format(Date())
        val filterFilesByDate = filterFilesByDate(list, format)
        // Nine or fewer files for today means nothing is sent. At ten or more the report is sent
        // and today's files are deleted, so the count starts again.
        if (filterFilesByDate.size < 10) {
            return
        }
        val errorMsg =
            "产品号" + NetworkState.instance()
                .netType() + "发生了崩溃：崩溃信息如下：\n" + crashInfo
        sendLog(errorMsg)
        deleteOldCrashFiles()
    }

    fun deleteOldCrashFiles() {
        val list = FileLister.listFilesInDir(logDir)
        if (list == null || list.isEmpty()) {
            return
        }
        val format = SimpleDateFormat("yyyy_MM_dd").format(Date())
        val filterFilesByDate = filterFilesByDate(list, format)
        // Only files whose names match today's date are deleted. Files from other days stay, and a
        // failed delete is ignored.
        val it: Iterator<File?> = filterFilesByDate.iterator()
        while (it.hasNext()) {
            it.next()!!.delete()
        }
    }

    fun filterFilesByDate(list: List<File>, date: String?): List<File> {
        val file_list: MutableList<File> = ArrayList()
        for (file in list) {
            val filename = file.name
            // This is a substring test, so the date may appear anywhere in the name. A null date
            // throws here through the !! operator.
            if (filename.contains(date!!)) {
                file_list.add(file)
            }
        }
        return file_list
    }

    fun handleCrash() {
        reportCrashBurst()
        val topActivity = ActivityUtils.getTopActivity()
        // The relaunch runs before the throttle check, so it happens on every crash even when
        // tracking is skipped.
        launchRestart(topActivity, crashIntent)
        val timeInMillis = System.currentTimeMillis()
        val lastCrashTime = PermissionPrefs.getLong("key_crash_info")

        // A crash 90 seconds after the last tracked one gives 90000 < 120000 and returns. The
        // stored time is not updated, so the window counts from the last tracked crash.
        if (timeInMillis - lastCrashTime < 1000 * 60 * 2) {
            return
        }
        PermissionPrefs.putLong("key_crash_info", timeInMillis)
        trackCrashEvent()
    }

    fun launchRestart(context: Context?, intent: Intent?) {
        // A null intent does nothing, so no restart happens.
        if (intent != null) {
            ReStartManager.start(context, intent)
            return
        }
    }

    fun trackCrashEvent() {
        // 记录事件
        EventTracker2.trackWithPairs(
            "app_activity",
            "activity_type",
            NetworkState.instance().netType(),
            "position_name",
            "发生崩溃", "action_name", crashInfo
        )
    }

    fun startCrashActivity(mContext: Context) {
        val intent = Intent(mContext, CrashActivity::class.java)
        intent.putExtra("crashInfo", crashInfo)
        launchRestart(mContext, intent)
    }

    fun saveCrashInfo(mContext: Context, mInfo: String, mIntent: Intent) {
        if (TextUtils.isEmpty(mInfo)) {
            return
        }
        logDir = if (SDCardUtils.isSDCardEnableByEnvironment() && Utils.getApp()
                .getExternalFilesDir(null) != null
        ) {
            val externalFilesDir = Utils.getApp().getExternalFilesDir(null).toString()
            externalFilesDir + CrashPaths.separator() + "crash" + CrashPaths.separator()
        } else {
            val filesDir = Utils.getApp().filesDir.toString()
            filesDir + CrashPaths.separator() + "crash" + CrashPaths.separator()
        }
        crashInfo = mInfo
        crashIntent = mIntent
        // The fields must be assigned before this call, because every branch of onCrash reads
        // them.
        onCrash(mContext)
    }

    fun dispatchCrash() {
        handleCrash()
    }

    fun onCrash(context: Context) {
        // When enabled, only the crash screen is shown. The burst report, relaunch and tracking
        // are skipped on this branch.
        if (AppEnvironment.isEnabled()) {
            startCrashActivity(context)
        } else {
            dispatchCrash()
        }
    }
}
