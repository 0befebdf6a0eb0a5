/*
 * Exposes device, network, app-usage and image-saving actions to JavaScript through the dsbridge
 * interface; each entry point takes a JSON argument and, when it gets a CompletionHandler, answers
 * with a JSON string. Slower queries are handed to Scheduler.execute and answered from there,
 * while short checks answer on the calling thread. The speed test keeps state across calls: one
 * command builds and starts a SpeedTest whose callbacks write the speed, latency and status
 * fields, and later commands read them through buildResult. Images are saved either by downloading
 * a URL, guarded by the downloading flag, or by decoding base64; both paths write a
 * timestamp-named file under the external DCIM path and broadcast its URI.
 */
package unnamed

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.calvevan.major.base.utils.CommonApp
import com.xm.module_fake.appdelay.AppDelayViewModel
import com.xm.module_fake.device.vm.FakeDeviceViewModel
import com.xm.module_fake.usage.UsageStatsViewModel
import com.xm.module_fake.usage.bean.AppUsageBean
import com.xm.netstat.NetStatsManager
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

/**
 * The activity is the context for every permission prompt, system-service lookup, image load and
 * broadcast below.
 */
class JsBridge(val activity: FragmentActivity) {

    @Volatile
    private var speedTestStatus = 0

    /**
     * Current test; resetSpeedTest stops it before replacing it, so at most one test built here is
     * left running.
     */
    private var speedTest: SpeedTest? = null

    /**
     * Claimed by compareAndSet in downloadImageInPhoto and released on an empty URL or in either
     * load-listener callback, so only one URL download runs at a time.
     */
    private val downloading = AtomicBoolean(false)

    /**
     * Latest test results as text; cleared at each new test, overwritten by the callbacks and read
     * by buildResult.
     */
    private var downloadSpeed = StringDecoder.decode("")
    private var uploadSpeed = StringDecoder.decode("")
    private var latency = StringDecoder.decode("")

    @JavascriptInterface
    fun getMobileTrafficByTimestamp(jsonObject: JSONObject?, handle: CompletionHandler) {
        // The traffic query runs on Scheduler; see collectMobileTraffic for the reply.
        Scheduler.execute {
            collectMobileTraffic(jsonObject, this, handle)
        }
    }

    @JavascriptInterface
    fun checkHasUsagePermission(jsonObject: JSONObject, handle: CompletionHandler) {
        // Answers at once on the calling thread with a single boolean.
        val hasPermission = NetStatsManager.hasUsagePermission(activity)
        val reply = JSONObject()
        reply.put(StringDecoder.decode(""), hasPermission)
        handle.complete(reply.toString())
    }

    @JavascriptInterface
    fun requestUsagePermission(jsonObject: JSONObject) {
        // Sends no reply, so the page learns the outcome only by calling checkHasUsagePermission
        // again.
        NetStatsManager.requestUsagePermission()
    }

    @JavascriptInterface
    fun downloadImageInPhoto(jsonObject: JSONObject?) {
        // The download starts only from the granted callback; if permission is refused, nothing is
        // claimed and nothing is downloaded.
        PermissionHelper2.requestPermissions(
            activity,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            object : PermissionHelper2.PermissionCallback2() {
                override fun onGranted() {
                    super.onGranted()
                    // compareAndSet both tests and claims the flag in one step; a second request
                    // while a download is running falls to the else branch and only shows a toast.
                    if (downloading.compareAndSet(false, true)) {
                        val urlString = jsonObject?.getString(StringDecoder.decode("")).orEmpty()
                        when {
                            TextUtils.isEmpty(urlString) -> {
                                // No load starts on this path, so the flag must be released here
                                // or every later download would be refused.
                                downloading.set(false)
                                ToastUtils.showLong(StringDecoder.decode(""))
                            }
                            // A URL containing the given text is loaded unchanged; any other value
                            // has a fixed prefix put in front of it.
                            StringUtils.containsText(urlString, StringDecoder.decode("")) ->
                                downloadImageFromUrl(urlString)
                            else -> downloadImageFromUrl(StringDecoder.decode("") + urlString)
                        }
                    } else {
                        ToastUtils.showLong(StringDecoder.decode(""))
                    }
                }
            }
        )
    }

    @JavascriptInterface
    fun downloadImageInPhotoByBase64(jsonObject: JSONObject?, handle: CompletionHandler) {
        // The permission request and file write in saveBase64Image are started from the Scheduler
        // task, not the bridge thread.
        Scheduler.execute {
            saveBase64Image(this, jsonObject, handle)
        }
    }

    @JavascriptInterface
    fun networkSpeedTest(jsonObject: JSONObject, handle: CompletionHandler) {
        // The command field picks one of three branches; any other value matches none, so the
        // handler is never completed.
        when (jsonObject.getString(StringDecoder.decode(""))) {
            StringDecoder.decode("") -> {
                // Starting replies at once with settled false and the freshly cleared result
                // strings.
                resetSpeedTest()
                handle.complete(buildResult(false))
            }
            StringDecoder.decode("") -> {
                // Settled is true only after onFinished has set status 2; while status is 1 the
                // reply carries the latest progress values with settled false.
                handle.complete(
                    if (speedTestStatus == 2) buildResult(true) else buildResult(false)
                )
            }
            StringDecoder.decode("") -> {
                // Stopping leaves speedTestStatus unchanged and always replies settled true with
                // whatever values were last stored.
                speedTest?.stop()
                handle.complete(buildResult(true))
            }
        }
    }

    /**
     * Clears the old results, stops any previous test, builds a new one with interval 100 and
     * delay 2000 in SpeedTest's units, then sets status 1 before starting, so a status-2 from an
     * earlier run is gone by the time the new test can report.
     */
    private fun resetSpeedTest() {
        downloadSpeed = StringDecoder.decode("")
        uploadSpeed = StringDecoder.decode("")
        latency = StringDecoder.decode("")
        speedTest?.stop()
        speedTest = SpeedTest.SpeedTestBuilder()
            .setOnResult { value -> setLatency(this, value) }
            .setCallback(object : SpeedTest.SpeedTestCallback() {
                override fun onStart() = Unit

                // Both counts are bit totals turned into text by formatMegabits; each progress
                // tick overwrites the previous values.
                override fun onProgress(downloadBits: Long, uploadBits: Long) {
                    setDownloadSpeed(this@JsBridge, DataSizeFormatter.formatMegabits(downloadBits))
                    setUploadSpeed(this@JsBridge, DataSizeFormatter.formatMegabits(uploadBits))
                }

                // Setting status 2 is what lets a later query reply settled true.
                override fun onFinished(downloadBits: Long, uploadBits: Long) {
                    setSpeedTestStatus(this@JsBridge, 2)
                    setDownloadSpeed(this@JsBridge, DataSizeFormatter.formatMegabits(downloadBits))
                    setUploadSpeed(this@JsBridge, DataSizeFormatter.formatMegabits(uploadBits))
                }
            })
            .setInterval(100)
            .setDelay(2000)
            .build()
        speedTestStatus = 1
        speedTest?.start()
    }

    /**
     * Packs the three stored strings with the caller-chosen settled flag; it reads the fields as
     * they stand and does not wait for the test.
     */
    private fun buildResult(settled: Boolean): String {
        val reply = JSONObject().apply {
            put(StringDecoder.decode(""), downloadSpeed)
            put(StringDecoder.decode(""), uploadSpeed)
            put(StringDecoder.decode(""), latency)
            put(StringDecoder.decode(""), settled)
        }
        return reply.toString()
    }

    @JavascriptInterface
    fun getCurrentNetSpeed(jsonObject: JSONObject, handle: CompletionHandler) {
        Scheduler.execute {
            collectNetSpeed(handle)
        }
    }

    @JavascriptInterface
    fun isWifiConnected(jsonObject: JSONObject, handle: CompletionHandler) {
        val connected = NetworkUtils.isWifiConnected(activity)
        val reply = JSONObject()
        reply.put(StringDecoder.decode(""), connected)
        handle.complete(reply.toString())
    }

    /**
     * Any exception from getSSId is caught and a fallback string is stored instead, so the handler
     * still completes.
     */
    @JavascriptInterface
    fun getWiFiName(jsonObject: JSONObject?, handler: CompletionHandler) {
        val reply = JSONObject()
        try {
            val ssid = NetworkUtils.getSSId(activity)
            reply.put(StringDecoder.decode(""), ssid)
        } catch (e: Exception) {
            reply.put(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        handler.complete(reply.toString())
    }

    @JavascriptInterface
    fun checkHasLocationPermission(jsonObject: JSONObject, handle: CompletionHandler) {
        val reply = JSONObject()

        // The check covers PermissionHelper2.alternatePermissions, the same set requested by
        // requestLocationPermission.
        reply.put(
            StringDecoder.decode(""),
            PermissionHelper2.hasPermissions(
                activity,
                PermissionHelper2.alternatePermissions
            )
        )
        handle.complete(reply.toString())
    }

    @JavascriptInterface
    fun requestLocationPermission(jsonObject: JSONObject, handle: CompletionHandler) {
        val reply = JSONObject()

        // The reply object is shared by both callbacks; the handler is completed by whichever of
        // onGranted or onDenied runs.
        PermissionHelper2.requestAlternatePermissions(
            activity,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            object : PermissionHelper2.PermissionCallback2() {
                override fun onGranted() {
                    reply.put(StringDecoder.decode(""), true)
                    handle.complete(reply.toString())
                }

                override fun onDenied() {
                    reply.put(StringDecoder.decode(""), false)
                    handle.complete(reply.toString())
                }
            }
        )
    }

    @JavascriptInterface
    fun getCurrentWiFiSignal(jsonObject: JSONObject, handle: CompletionHandler) {
        Scheduler.execute {
            collectWifiSignal(handle)
        }
    }

    @JavascriptInterface
    fun getInstallAppDelay(jsonObject: JSONObject, handle: CompletionHandler) {
        Scheduler.execute {
            collectAppDelay(jsonObject, handle)
        }
    }

    @JavascriptInterface
    fun getAppTrafficByTimestamp(jsonObject: JSONObject?, handle: CompletionHandler) {
        Scheduler.execute {
            collectAppTraffic(jsonObject, this, handle)
        }
    }

    @JavascriptInterface
    fun getMobileTrafficLimit(jsonObject: JSONObject, handle: CompletionHandler) {
        val reply = JSONObject()
        val limit = TrafficLimitHolder.getLimit(activity)
        val used = TrafficLimitHolder.getUsed(activity)
        // A stored value of 0 is reported as -1, so a limit of 0 becomes -1 while 5000 stays 5000;
        // a recorded zero and an unset value therefore look the same to the page.
        reply.put(StringDecoder.decode(""), if (limit == 0L) -1L else limit)
        reply.put(StringDecoder.decode(""), if (used == 0L) -1L else used)
        handle.complete(reply.toString())
    }

    @JavascriptInterface
    fun recordMobileTrafficLimit(jsonObject: JSONObject) {
        // JSONObject.getLong throws if a key is missing or not numeric, and then nothing is
        // stored; the first value read is the one passed to setLimit.
        val left = jsonObject.getLong(StringDecoder.decode(""))
        val used = jsonObject.getLong(StringDecoder.decode(""))
        TrafficLimitHolder.setLimit(activity, left)
        TrafficLimitHolder.setUsed(activity, used)
    }

    @JavascriptInterface
    fun getAppUsageData(jsonObject: JSONObject, handle: CompletionHandler) {
        Scheduler.execute {
            collectAppUsage(jsonObject, this, handle)
        }
    }

    @JavascriptInterface
    fun openUserAgreement(jsonObject: JSONObject?, handler: CompletionHandler?) {
        // These page-opening calls send no reply even when a handler is passed.
        AgreementPages.openUserAgreement(activity)
    }

    @JavascriptInterface
    fun openPrivacyPage(jsonObject: JSONObject?, handler: CompletionHandler?) {
        AgreementPages.openPrivacy(activity)
    }

    @JavascriptInterface
    fun openPrivacySecurityPage(jsonObject: JSONObject) {
        PageLauncher.openPrivacySecurity(activity)
    }

    @JavascriptInterface
    fun userFeedback(jsonObject: JSONObject) {
        PageLauncher.openFeedback(activity, StringDecoder.decode(""))
    }

    @JavascriptInterface
    fun openAboutUs(jsonObject: JSONObject) {
        PageLauncher.openAbout()
    }

    @JavascriptInterface
    fun getDeviceInfo(jsonObject: JSONObject, handle: CompletionHandler) {
        Scheduler.execute {
            collectDeviceInfo(this, handle)
        }
    }

    /**
     * Builds a new FakeDeviceViewModel on each call and replies with four device fields.
     */
    private fun collectDeviceInfo(bridge: JsBridge, handle: CompletionHandler) {
        val deviceInfo = FakeDeviceViewModel().getDeviceInfo(bridge.activity)
        val reply = JSONObject()
        reply.put(StringDecoder.decode(""), deviceInfo.brand())
        reply.put(StringDecoder.decode(""), deviceInfo.model())
        reply.put(StringDecoder.decode(""), deviceInfo.manufacturer())
        reply.put(StringDecoder.decode(""), deviceInfo.version())
        handle.complete(reply.toString())
    }

    private fun collectNetSpeed(handle: CompletionHandler) {
        // Both speed values are copied as returned by NetStatsManager, with no unit conversion
        // here.
        val speedInfo = NetStatsManager.getCurrentNetSpeed()
        val reply = JSONObject()
        reply.put(StringDecoder.decode(""), speedInfo.download())
        reply.put(StringDecoder.decode(""), speedInfo.upload())
        handle.complete(reply.toString())
    }

    /**
     * Uses the application context rather than the activity; the RSSI is serialised by fastjson
     * into a string, so -55 is sent as the text "-55", and -1 is sent the same way when Wi-Fi is
     * not connected.
     */
    private fun collectWifiSignal(handle: CompletionHandler) {
        val reply = JSONObject()
        val application = CommonApp.getInstance().getApplication()
        if (NetworkUtils.isWifiConnected(application)) {
            val wifiManager =
                application.applicationContext.getSystemService(StringDecoder.decode("")) as WifiManager
            reply.put(StringDecoder.decode(""), JSON.toJSONString(wifiManager.connectionInfo.rssi))
        } else {
            reply.put(StringDecoder.decode(""), JSON.toJSONString(-1))
        }
        handle.complete(reply.toString())
    }

    private fun collectAppDelay(jsonObject: JSONObject, handle: CompletionHandler) {
        // getInt throws if the uid key is missing; the delay list is sent as a JSON string nested
        // inside the reply.
        val uid = jsonObject.getInt(StringDecoder.decode(""))
        val delayList = AppDelayViewModel(CommonApp.getInstance().getApplication()).getAppDelayList(uid)
        val reply = JSONObject()
        reply.put(StringDecoder.decode(""), JSON.toJSONString(delayList))
        handle.complete(reply.toString())
    }

    /**
     * Start and end are passed to NetStatsManager exactly as given; a null argument yields an
     * empty string in place of the list.
     */
    private fun collectAppTraffic(jsonObject: JSONObject?, bridge: JsBridge, handle: CompletionHandler) {
        val reply = JSONObject()
        if (jsonObject != null) {
            val start = jsonObject.getLong(StringDecoder.decode(""))
            val end = jsonObject.getLong(StringDecoder.decode(""))
            val list = NetStatsManager.getAppTrafficList(bridge.activity, start, end)
            reply.put(StringDecoder.decode(""), JSON.toJSONString(list))
        } else {
            reply.put(StringDecoder.decode(""), "")
        }
        handle.complete(reply.toString())
    }

    /**
     * A null argument replies with 0 bytes instead of querying.
     */
    private fun collectMobileTraffic(jsonObject: JSONObject?, bridge: JsBridge, handle: CompletionHandler) {
        val reply = JSONObject()
        if (jsonObject != null) {
            val start = jsonObject.getLong(StringDecoder.decode(""))
            val end = jsonObject.getLong(StringDecoder.decode(""))
            val bytes = NetStatsManager.getMobileTraffic(bridge.activity, start, end)
            reply.put(StringDecoder.decode(""), bytes)
        } else {
            reply.put(StringDecoder.decode(""), 0)
        }
        handle.complete(reply.toString())
    }

    /**
     * Totals foreground time and counted launches per app over the given window, then gives each
     * app its share of both totals; below API 22 the reply holds only an empty list.
     */
    private fun collectAppUsage(jsonObject: JSONObject, bridge: JsBridge, handle: CompletionHandler) {
        val reply = JSONObject()
        val startTime = jsonObject.getLong(StringDecoder.decode(""))
        val endTime = jsonObject.getLong(StringDecoder.decode(""))
        val usageList = mutableListOf<AppUsageBean>()
        var totalTime = 0L
        var totalTimes = 0
        // Only this branch sets the two totals, so older devices get a reply with no total keys.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val mUsageStatsManager = bridge.activity.getSystemService(StringDecoder.decode("")) as UsageStatsManager
            val stats = mUsageStatsManager.queryAndAggregateUsageStats(startTime, endTime)
            val usageEvents = mUsageStatsManager.queryEvents(startTime, endTime)
            // Groups resumed and paused events by package in the order queryEvents returns them,
            // which the launch counting below relies on.
            val eventsMap = HashMap<String, MutableList<UsageEvents.Event>>()
            while (usageEvents.hasNextEvent()) {
                // A fresh Event is filled on each pass, so every stored entry is a separate
                // object.
                val event = UsageEvents.Event()
                usageEvents.getNextEvent(event)
                if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED ||
                    event.eventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                    val eventList = eventsMap[event.packageName] ?: mutableListOf()
                    eventList.add(event)
                    eventsMap[event.packageName] = eventList
                }
            }
            // Entries from the aggregated stats map, keyed by package name, decide which apps are
            // listed; events alone never add an app.
            for ((key, value) in stats) {
                val usageStatsViewModel = UsageStatsViewModel(CommonApp.getInstance().getApplication())
                val appName =
                    usageStatsViewModel.getAppName(bridge.activity, key)
                // Packages with no app name are left out of the list and out of both totals.
                if (TextUtils.isEmpty(appName)) {
                    continue
                }
                val timeInForeground = value.totalTimeInForeground
                // Apps with under 1000 ms in the foreground are skipped, so they add nothing to
                // either total.
                if (timeInForeground < 1000) {
                    continue
                }
                val events = eventsMap[key]
                var times = 0
                if (events != null) { //启动次数计算
                    // lastTime starts at 0, so the first resume counts unless it falls within 500
                    // ms of the epoch.
                    var lastTime = 0L
                    for (e in events) {
                        if (e.eventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                            lastTime = e.timeStamp
                        }
                        // A resume counts as a launch only if more than 500 ms passed since the
                        // last pause: with a pause at 10,000, a resume at 10,300 is not counted
                        // but one at 11,000 is.
                        if (e.eventType == UsageEvents.Event.ACTIVITY_RESUMED &&
                            e.timeStamp - lastTime > 500) {
                            times++
                        }
                    }
                }
                totalTime += value.totalTimeInForeground
                totalTimes += times
                usageList.add(
                    AppUsageBean(
                        key,
                        appName,
                        value.totalTimeInForeground,
                        times,
                        0,
                        0,
                        DrawableEncoder.toBase64(bridge.activity.packageManager.getApplicationIcon(key))
                    )
                )
            }
            // Shares are only computed when some foreground time was counted; otherwise both
            // percentages stay 0.
            if (totalTime > 0) {
                for (u in usageList) {
                    // Percentages are truncated, so 30,000 of 120,000 ms gives 25 and shares can
                    // sum below 100; with no counted launches, 0.0/0.0 is NaN, which toInt turns
                    // into 0.
                    u.usagePercent = (u.usageTime.toDouble() / totalTime.toDouble() * 100).toInt()
                    u.countPercent = (u.startCount.toDouble() / totalTimes.toDouble() * 100).toInt()
                }
            }
            reply.put(StringDecoder.decode(""), totalTime)
            reply.put(StringDecoder.decode(""), totalTimes)
            reply.put(StringDecoder.decode(""), JSON.toJSONString(usageList))
        } else {
            reply.put(StringDecoder.decode(""), JSON.toJSONString(usageList))
        }
        handle.complete(reply.toString())
    }

    /**
     * These setters are how the SpeedTest callbacks write into the bridge's fields.
     */
    private fun setDownloadSpeed(bridge: JsBridge, value: String) {
        bridge.downloadSpeed = value
    }

    private fun setUploadSpeed(bridge: JsBridge, value: String) {
        bridge.uploadSpeed = value
    }

    private fun setLatency(bridge: JsBridge, value: String?) {
        value ?: return
        bridge.latency = RoundUpFormatter.formatRoundUp(value.toDouble(), 0)
    }

    private fun setSpeedTestStatus(bridge: JsBridge, status: Int) {
        bridge.speedTestStatus = status
    }

    /**
     * Asks for permissions and, once granted, decodes the base64 payload into a timestamp-named
     * file under DCIM; every path, including denial, completes the handler through the shared
     * reply.
     */
    private fun saveBase64Image(
        bridge: JsBridge,
        jsonObject: JSONObject?,
        handle: CompletionHandler
    ) {
        val reply = JSONObject()
        PermissionHelper2.requestPermissions(
            bridge.activity,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            object : PermissionHelper2.PermissionCallback2() {
                override fun onGranted() {
                    super.onGranted()
                    val imageUrl = jsonObject?.getString(StringDecoder.decode("")).orEmpty()
                    // An empty payload is answered at once and returns before any file is created.
                    if (TextUtils.isEmpty(imageUrl)) {
                        reply.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        reply.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        handle.complete(reply.toString())
                        return
                    }
                    // The name is a prefix, the current time in milliseconds and a suffix, so two
                    // saves in the same millisecond target the same file.
                    val targetFile = File(
                        PathUtils.getExternalDcimPath(),
                        StringDecoder.decode("") +
                            System.currentTimeMillis() +
                            StringDecoder.decode("")
                    )
                    // Opened before the try so that the finally block can close it.
                    val output = FileOutputStream(targetFile)
                    try {
                        // Only the part after the first separator is decoded; if there is no
                        // separator, index 1 throws and the catch block fills the reply instead.
                        val stream = Base64.decode(
                            imageUrl.split(StringDecoder.decode(""))[1],
                            Base64.DEFAULT
                        )
                        output.write(stream)
                        // The broadcast Intent carries a URI built from a prefix and the new
                        // file's absolute path.
                        bridge.activity.sendBroadcast(
                            Intent(
                                StringDecoder.decode(""),
                                Uri.parse(StringDecoder.decode("") + targetFile.absolutePath)
                            )
                        )
                        reply.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        reply.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    } catch (e: Exception) {
                        reply.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        reply.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    } finally {
                        // The handler is completed in finally, so the page is answered whether
                        // decoding succeeded or threw, before the stream is closed.
                        handle.complete(reply.toString())
                        output.close()
                    }
                }

                override fun onDenied() {
                    super.onDenied()
                    reply.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    reply.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    handle.complete(reply.toString())
                }
            }
        )
    }

    /**
     * Downloads the URL into a file through ImageLoader and, on success, copies that file into
     * DCIM; both callbacks release the downloading flag first, so a new download can start even if
     * the copy fails.
     */
    private fun downloadImageFromUrl(url: String) {
        ImageLoader.with(activity)
            .asFile()
            .load(url)
            .listener(object : ImageLoadListener<File>() {
                override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: ImageTarget<File>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    downloading.set(false)
                    // An empty path is treated like a failed load and only shows a toast.
                    val path = resource?.absolutePath.orEmpty()
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showLong(StringDecoder.decode(""))
                    } else {
                        saveImageToGallery(this@JsBridge, path)
                    }
                    // Returning false from either callback leaves the load's normal handling in
                    // place, as with Glide's RequestListener.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: ImageTarget<File>?,
                    isFirstResource: Boolean
                ): Boolean {
                    downloading.set(false)
                    ToastUtils.showLong(StringDecoder.decode(""))
                    return false
                }
            })
            .preload()
    }

    /**
     * Delegates to copyImageToGallery on the given bridge.
     */
    private fun saveImageToGallery(bridge: JsBridge, path: String) {
        bridge.copyImageToGallery(path)
    }

    /**
     * Copies the downloaded file into DCIM under a timestamp name; only a successful
     * FileUtils.copy triggers the broadcast, and each outcome shows its own short toast.
     */
    private fun copyImageToGallery(path: String) {
        val targetFile = File(
            PathUtils.getExternalDcimPath(),
            StringDecoder.decode("") +
                System.currentTimeMillis() +
                StringDecoder.decode("")
        )
        val result = FileUtils.copy(path, targetFile.absolutePath)
        if (result) {
            activity.sendBroadcast(
                Intent(
                    StringDecoder.decode(""),
                    Uri.parse(StringDecoder.decode("") + targetFile.absolutePath)
                )
            )
            ToastUtils.showShort(StringDecoder.decode(""))
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }
}
