/*
 * Decides when to ask the launcher to pin this app's home-screen widgets. On vivo it instead
 * enables the missing widget components and offers a Wi-Fi shortcut. tryPinWidgets is the entry
 * point: it filters by an ad switch, OS version, ROM and foreground state, then hands off to
 * enableWidgets or pinWidgetsIfNeeded. Presence checks all go through hasWidget, which asks
 * AppWidgetManager for the placed instances of a provider class. pinWidgetsIfNeeded keeps two
 * attempt counters and a status string in PreferenceStore2, and the companion's firstVivoTry and
 * pinDone flags are shared by every instance for the life of the process.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.calvevan.major.business.shortcut.ShortcutManagerHelper
import com.calvevan.major.business.shortcut.ShortcutType
import com.zensaza.toolwidgets.R
import com.zensaza.toolwidgets.widgets.GreenInfoWidget
import com.zensaza.toolwidgets.widgets.GreenPackageWidget
import com.zensaza.toolwidgets.widgets.TrafficRedPacketWidget
import com.zensaza.toolwidgets.widgets.WifiLinkWidget

/**
 * Instances hold no state of their own; both flags live in the companion, so separate
 * ToolWidgetManager objects see the same firstVivoTry and pinDone.
 */
class ToolWidgetManager {
    companion object {
        private val STATE_FULL = StringDecoder.decode("")
        //状态：存在wifi小工具，但绿色小工具或者流量红包不存在
        private val STATE_PARTIAL = StringDecoder.decode("")
        //状态：Wifi小工具不存在
        private val STATE_NO_WIDGET = StringDecoder.decode("")
        //状态：绿色小工具或者流量红包已被置入
        private val VALUE_PINNED = StringDecoder.decode("")
        private val KEY_PIN_TRAFFIC = StringDecoder.decode("")
        //是否是首次尝试添加
        private var firstVivoTry = true
        //小组件是否添加完成
        private var pinDone = false

        //pin回调的广播
        val ACTION_PIN_CALLBACK = StringDecoder.decode("")

        /**
         * These wrappers only fix the provider class passed to hasWidget; each call queries the
         * system again, so results reflect widgets added or removed since the previous check.
         */
        @JvmStatic
        fun hasWifiLinkWidget(context: Context): Boolean {
            return hasWidget(context, WifiLinkWidget::class.java)
        }
        @JvmStatic
        fun hasGreenInfoWidget(context: Context): Boolean {
            return hasWidget(context, GreenInfoWidget::class.java)
        }
        @JvmStatic
        fun hasGreenPackageWidget(context: Context): Boolean {
            return hasWidget(context, GreenPackageWidget::class.java)
        }
        @JvmStatic
        fun hasTrafficRedPacketWidget(context: Context): Boolean {
            return hasWidget(context, TrafficRedPacketWidget::class.java)
        }

        /**
         * Returns true once at least one instance of the provider is placed on any host;
         * getAppWidgetIds gives an empty array when the user has placed none.
         */
        fun hasWidget(context: Context, clazz: Class<*>): Boolean {
            val manager = AppWidgetManager.getInstance(context)
            val ids = manager.getAppWidgetIds(ComponentName(context, clazz))
            return ids.isNotEmpty()
        }

        /**
         * Once pinDone is true, pinWidgetsIfNeeded invokes the callback and returns before
         * touching counters or requesting a pin; passing false reopens that path.
         */
        fun setPinDone(b: Boolean) {
            pinDone = b
        }
    }

    /**
     * 添加wifi，流量小工具及快捷方式
     */
    fun tryPinWidgets(context:Context,initFinished: Boolean, isInHome: Boolean, callback: Callback2<*>) {
        //如果不可用，则不进行
        if (!AdSwitch.isEnabled()){
            StringDecoder.decode("")
            // The callback still runs so the caller's flow continues even though nothing is
            // pinned.
            callback.invoke()
            return
        }
        //如果小米，则返回
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O&& !RomUtils.isXiaomi()){
            // Xiaomi devices, devices below API 26, and Oppo devices on Android 9 or lower skip
            // this block and reach the plain callback at the end.
            if (!(RomUtils.isOppo() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)){
               // A background caller falls through to the return below, so the callback is not
               // invoked for it.
               val isForeground = AppUtils.isAppForeground()
                //如果是前台的，再继续运行
                if (isForeground){
                    if (RomUtils.isVivo()){
                        //标记成功，则不进行任何操作，进入正常流程
                        if (initFinished){
                            callback.invoke()
                        }else{
                            // firstVivoTry is process-wide, so only the first such vivo call per
                            // process enables components, and that call invokes no callback; later
                            // calls just complete.
                            if (firstVivoTry){
                                firstVivoTry = false
                                try {
                                    // Failures while enabling components or pinning the shortcut
                                    // are printed and swallowed so they cannot break the caller's
                                    // flow.
                                    enableWidgets(context, isInHome)
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                            }else{
                                callback.invoke()
                            }
                        }
                    }else{
                        //如果是首页的话，直接完成
                        if (isInHome){
                            callback.invoke()
                        }else{
                            pinWidgetsIfNeeded(context, initFinished,callback)
                        }
                    }
                }
                // Reached by every device that passed the version and ROM filters, foreground or
                // not, so the fallback callback below runs only for filtered-out devices.
                return
            }
        }
        StringDecoder.decode("")
        callback.invoke()
    }

    /**
     * pinTimes counts requests for the second widget and reRemindedTimes counts Wi-Fi widget
     * requests; both are read from PreferenceStore2 with 0 as the default.
     */
    fun pinWidgetsIfNeeded(activity: Context, initFinished: Boolean, callback: Callback2<*>) {
        StringDecoder.decode("")
        val useGreenPackageWidget: Boolean = PinSupportChecker.isSupported()
        //已经存在的pin次数
        var pinTimes = PreferenceStore2.getInt(StringDecoder.decode(""),0)
        //不断提醒的次数
        var reRemindedTimes = PreferenceStore2.getInt(StringDecoder.decode(""),0)
        // PinSupportChecker decides which second widget is in play: the green-package widget when
        // supported, otherwise the traffic red-packet widget.
        val needRemind = if(useGreenPackageWidget) !hasGreenPackageWidget(activity) else !hasTrafficRedPacketWidget(activity)
        //小组件发生变化的重设下次数
        if(!hasWifiLinkWidget(activity) && needRemind){
            PreferenceStore2.putInt(StringDecoder.decode(""), 0)
            PreferenceStore2.putInt(StringDecoder.decode(""),0)
            StringDecoder.decode("")
            reRemindedTimes = 0
            pinTimes = 0
        }
        if (pinDone){
            StringDecoder.decode("")
            callback.invoke()
            return
        }
        //如果提醒次数已经超过阈值的话
        if (pinTimes > 2){
            val message = StringDecoder.decode("")+(pinTimes+1) +StringDecoder.decode("")
            callback.invoke()
            return
        }
        //如果不断重发的次数已经超过阈值的话
        if (reRemindedTimes > 2){
            val message = StringDecoder.decode("")+(reRemindedTimes+1) +StringDecoder.decode("")
            callback.invoke()
            return
        }
        // The Wi-Fi widget takes priority, so at most one pin is requested per call; when both
        // widgets are present, the status is the empty string and nothing is requested.
        val pinStatus = when {
            !hasWifiLinkWidget(activity) -> STATE_NO_WIDGET
            useGreenPackageWidget -> {
                //没有绿色小工具
                if (!hasGreenPackageWidget(activity)) {
                    STATE_PARTIAL
                } else {
                    ""
                }
            }
            else -> {
                //没有流量小工具，需要进行pin
                if (!hasTrafficRedPacketWidget(activity)) {
                    STATE_PARTIAL
                } else {
                    ""
                }
            }
        }
        // The computed status is stored before branching, and each request branch below overwrites
        // that stored status.
        PreferenceStore2.putString(StringDecoder.decode(""), pinStatus)
        val pinTitle = StringDecoder.decode(if(useGreenPackageWidget) "" else "")
        when (pinStatus) {
            STATE_PARTIAL -> {
                StatisticsTracker.track(StringDecoder.decode(""),StringDecoder.decode(""),
                    pinTitle, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), if (initFinished) StringDecoder.decode("") else StringDecoder.decode(""))
                // requestPinWidget only shows the system prompt, so the counter below increases
                // whether or not the user accepts, and the callback is not invoked on this path.
                requestPinWidget(activity, if (useGreenPackageWidget)GreenPackageWidget::class.java else TrafficRedPacketWidget::class.java, pinTitle)
                PreferenceStore2.putString(StringDecoder.decode(""), VALUE_PINNED)
                PreferenceStore2.putInt(StringDecoder.decode(""), pinTimes+1)
            }
            STATE_NO_WIDGET -> {
                StatisticsTracker.track(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), if (initFinished) StringDecoder.decode("") else StringDecoder.decode(""))
                requestPinWidget(activity, WifiLinkWidget::class.java,StringDecoder.decode(""))
                // After the Wi-Fi widget is requested, the stored status is set to STATE_PARTIAL,
                // since the second widget is the one asked for next.
                PreferenceStore2.putString(StringDecoder.decode(""), STATE_PARTIAL)
                PreferenceStore2.putInt(StringDecoder.decode(""), reRemindedTimes+1)
            }
            else -> callback.invoke()
        }
        // pinDone is set only after init, so earlier calls can keep requesting within the process;
        // after it, calls stop at the pinDone check until setPinDone(false).
        if (initFinished){
            pinDone = true
        }
    }

    /**
     * widget添加模块
     */
    private fun requestPinWidget(activity: Context,providerClass: Class<*>,strongName: String) {
        // The manager comes from the application context, while the component and PendingIntent
        // use the given context.
        var appWidgetManager:AppWidgetManager? = AppWidgetManager.getInstance(activity.applicationContext)
        var component = ComponentName(activity, providerClass)
        var needPinWidget=false
        // isRequestPinAppWidgetSupported and requestPinAppWidget exist only from API 26; below it
        // needPinWidget stays false and nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            needPinWidget = (appWidgetManager!=null && appWidgetManager!!.isRequestPinAppWidgetSupported)
        }else{
            StringDecoder.decode("")
        }
        if (needPinWidget) {
            StringDecoder.decode("")
            // Create the intent to be fired when the widget is pinned successfully.
            val intent = Intent()
            intent.action = ACTION_PIN_CALLBACK
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every request,
            // so the ACTION_PIN_CALLBACK broadcast does not identify which widget was pinned.
            val callback = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val extras = Bundle()
            try {
                // Exceptions from the launcher are printed and ignored, and the caller gets no
                // result back.
                appWidgetManager!!.requestPinAppWidget(component, extras, callback)
            }catch (e:Exception){
                e.printStackTrace()
                StringDecoder.decode("")
            }

        }
    }
    /**
     * 在某些情况下需要额外得到widget
     */
    private fun enableWidgets(context: Context, isInHome: Boolean) {
        StringDecoder.decode("")
        // Unlike pinWidgetsIfNeeded, this path passes the class name of each missing provider to
        // ComponentEnabler.enable instead of requesting a pin, and it keeps no counters.
        val useGreenPackageWidget: Boolean = PinSupportChecker.isSupported()
        // This value is computed before any enabling, so the shortcut check below uses the second
        // widget's earlier state, while the Wi-Fi and green-info checks query the system again.
        val needReshowTrafficWidget = if(useGreenPackageWidget) !hasGreenPackageWidget(context) else !hasTrafficRedPacketWidget(context)
        //需要重新展示小组件，需要重新创建小工具
        if (!hasWifiLinkWidget(context)) {
            StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            ComponentEnabler.enable(context, WifiLinkWidget::class.java.getName())
        }
        if (useGreenPackageWidget) {
            if (!hasGreenPackageWidget(context)) {
                StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                ComponentEnabler.enable(context, GreenPackageWidget::class.java.getName())
            }
        } else {
            if (!hasTrafficRedPacketWidget(context)) {
                StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                ComponentEnabler.enable(context, TrafficRedPacketWidget::class.java.getName())
            }
        }
        //绿色小组件判断
        if (!hasGreenInfoWidget(context)) {
            StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            ComponentEnabler.enable(context, GreenInfoWidget::class.java.getName())
        }
        //如果缺少小组件，则添加wifi快捷方式
        if (!isInHome) {
            // The shortcut is offered only outside the home screen, only while any of the three
            // widgets is still absent, and only when no Wi-Fi shortcut exists, so repeated calls
            // do not pin duplicates.
            if (!hasWifiLinkWidget(context) || needReshowTrafficWidget || !hasGreenInfoWidget(context)) {
                val hasWifiShortcut = ShortcutManagerHelper.hasShortcut(context, StringDecoder.decode(""))
                if (!hasWifiShortcut) {
                    EventTracker.track(
                        StringDecoder.decode(""),
                        null,
                        StringDecoder.decode(""),
                        null
                    )
                    ShortcutManagerHelper.pinShortcut(context,StringDecoder.decode(""),ShortcutType.PIN_SHORT_WIFI,R.drawable.icon_pin_shortcut_style_1, StringDecoder.decode(""))
                }
            }
        }
    }
}
