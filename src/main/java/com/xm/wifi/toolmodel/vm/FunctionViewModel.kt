/*
 * Drives a function guide page: it shows the first pending guide item, counts a progress value up
 * to 100, requests reward and insert ads, and routes to the page for the chosen feature. A
 * companion list shared by every instance holds the pending guide types. loadGuide reads the head
 * of that list, and applyGuide removes that type once the user acts or a five-second timer runs
 * out, so the next loadGuide shows the next type. The finished flag links the timer, applyGuide
 * and finishGuide, so the timer does nothing after the user has already acted.
 */
package com.xm.wifi.toolmodel.vm

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xm.wifi.R
import com.xm.wifi.toolmodel.type.FunctionGuideItemType
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdManager2
import unnamed.BundlePairFactory
import unnamed.Callback2
import unnamed.EventReporter
import unnamed.EventTracker
import unnamed.PageRouter
import unnamed.RewardVideoLoader
import unnamed.StringDecoder

class FunctionViewModel: ViewModel() {

    companion object {
        /**
         * Shared by all instances, and its order decides which guide is shown next; it starts
         * empty until resetGuides fills it.
         */
        private val guideList = ArrayList<FunctionGuideItemType>()

        /** The guide item the user picked last on the function guide page. */
        var selectedGuideType: FunctionGuideItemType? = null

        /**
         * Returns a new list, so callers can iterate it while removeGuide changes the shared one.
         */
        fun copyGuides(): List<FunctionGuideItemType> = ArrayList<FunctionGuideItemType>().apply { addAll(guideList) }

        fun guideCount() = guideList.size

        /**
         * Removes only the first equal entry and does nothing if the type is absent.
         */
        fun removeGuide(type: FunctionGuideItemType) { guideList.remove(type) }

        /**
         * Clears before refilling, so repeated calls never duplicate entries but do bring back
         * types already removed.
         */
        fun resetGuides() {
            guideList.clear()

            guideList.add(FunctionGuideItemType.TYPE_WIFI_DEFEND)
            guideList.add(FunctionGuideItemType.TYPE_WIFI_SAFE)
            guideList.add(FunctionGuideItemType.TYPE_SIGNAL_OPT)
            guideList.add(FunctionGuideItemType.TYPE_TRAFFIC_SAFE)
        }

        /**
         * Throws IndexOutOfBoundsException when the list is empty, so call it only when
         * guideCount() is above zero.
         */
        fun firstGuide(): FunctionGuideItemType {
            return guideList[0]
        }
    }

    private val guideItemData = MutableLiveData<GuideItem>()
    val guideItemLive: LiveData<GuideItem> = guideItemData

    private val progressData = MutableLiveData<Int>()
    val progressLive: LiveData<Int> = progressData

    /**
     * Set to true by applyGuide and finishGuide and never reset, so each instance auto-applies at
     * most one guide through its timer.
     */
    @Volatile
    private var finished = false

    override fun onCleared() {
        super.onCleared()

        // Either ad may never have been requested, so both calls are null-safe.
        rewardAd?.pauseAd()
        insertAd?.pauseAd()
    }

    /**
     * Only the percentage is colored: tip "Scanning" with progress 42 gives "Scanning 42%" (length
     * 12), and the span covers 9 to 12, which is "42%".
     */
    fun buildPercentText(tip: String, progress: Int): SpannableStringBuilder {
        val percentColor = Color.parseColor(StringDecoder.decode(""))

        return SpannableStringBuilder().apply {
            append("$tip ")
            val progressText = "$progress%"
            append(progressText)
            setSpan(ForegroundColorSpan(percentColor),
                length - progressText.length, length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun loadGuide(activity: Activity, isGuide: Boolean, event: String) {
        // With no guides left, nothing is posted and no timer starts, so observers keep their last
        // item.
        if (guideList.isEmpty()) return

        val spanColor = Color.parseColor(StringDecoder.decode(""))

        val guideItem = when (guideList[0]) {
            FunctionGuideItemType.TYPE_WIFI_SAFE -> {
                val guideTitle = SpannableStringBuilder().apply {
                    append(StringDecoder.decode(""))
                    val highlightText = StringDecoder.decode("")
                    append(highlightText)
                    setSpan(ForegroundColorSpan(spanColor),
                        length - highlightText.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                GuideItem(guideList[0], guideTitle, StringDecoder.decode(""),
                    StringDecoder.decode(""), R.drawable.wifi_icon_guide_wifi_safe)
            }
            FunctionGuideItemType.TYPE_SIGNAL_OPT -> {
                val guideTitle = SpannableStringBuilder().apply {
                    append(StringDecoder.decode(""))
                    val highlightText = StringDecoder.decode("")
                    append(highlightText)
                    setSpan(ForegroundColorSpan(spanColor),
                        length - highlightText.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // This text is appended after setSpan, so it stays uncolored; an
                    // exclusive-exclusive span does not grow over text added at its end.
                    append(StringDecoder.decode(""))
                }
                GuideItem(guideList[0], guideTitle, StringDecoder.decode(""),
                    StringDecoder.decode(""), R.drawable.wifi_icon_guide_signal_opt)
            }
            FunctionGuideItemType.TYPE_WIFI_DEFEND -> {
                val guideTitle = SpannableStringBuilder().apply {
                    append(StringDecoder.decode(""))
                    val highlightText = StringDecoder.decode("")
                    append(highlightText)
                    setSpan(ForegroundColorSpan(spanColor),
                        length - highlightText.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                GuideItem(guideList[0], guideTitle, StringDecoder.decode(""),
                    StringDecoder.decode(""), R.drawable.wifi_icon_guide_wifi_defend)
            }
            FunctionGuideItemType.TYPE_TRAFFIC_SAFE -> {
                val guideTitle = SpannableStringBuilder().apply {
                    append(StringDecoder.decode(""))
                    // The random part is in 0..1023, and it is joined to the decoded prefix before
                    // coloring, so the whole joined text gets the color.
                    val trafficText = StringDecoder.decode("") + Random().nextInt(1024) + ""
                    append(trafficText)
                    setSpan(ForegroundColorSpan(spanColor),
                        length - trafficText.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(StringDecoder.decode(""))
                }
                GuideItem(guideList[0], guideTitle, StringDecoder.decode(""),
                    StringDecoder.decode(""), R.drawable.wifi_icon_guide_traffic_safe)
            }
        }

        // Each call starts its own timer, so calling loadGuide twice leaves two timers pending on
        // the same finished flag.
        startGuideCountDown(activity, guideItem, isGuide, event)

        // postValue hands the item to the main thread; if two posts happen before delivery,
        // observers see only the later one.
        guideItemData.postValue(guideItem)
    }

    fun startGuideCountDown(activity: Activity, guideItem: GuideItem, isGuide: Boolean, event: String) {
        // Runs in viewModelScope, so clearing the ViewModel within the five seconds cancels the
        // auto-apply.
        viewModelScope.launch {
            //修复引导功能最多引导5秒
            delay(5000)

            // The flag is read only after the delay. If the user acts during the wait, the flag is
            // set and the finish and apply steps are skipped.
            if (finished.not()) {
                if (!activity.isDestroyed && !activity.isFinishing) {
                    activity.finish()
                }

                // Runs even if the activity was already finishing, so the guide is still removed
                // and its route opened.
                applyGuide(guideItem, isGuide, event)
            }
        }
    }

    fun applyGuide(guideItem: GuideItem, isGuide: Boolean, event: String) {
        reportEvent(isGuide, event)

        finished = true
        // Removing the type here advances the shared list, so the next loadGuide picks the
        // following type.
        removeGuide(guideItem.type)

        when (guideItem.type) {
            FunctionGuideItemType.TYPE_WIFI_SAFE -> {
                // The step numbers 0 to 3 follow the order resetGuides adds the types: defend 0,
                // safe 1, signal 2, traffic 3.
                EventReporter.reportStep(StringDecoder.decode(""), 1)
                PageRouter.navigate(StringDecoder.decode(""), BundlePairFactory.create(StringDecoder.decode(""), true))
            }
            FunctionGuideItemType.TYPE_SIGNAL_OPT -> {
                EventReporter.reportStep(StringDecoder.decode(""), 2)
                PageRouter.navigate(StringDecoder.decode(""), BundlePairFactory.create(StringDecoder.decode(""), true))
            }
            FunctionGuideItemType.TYPE_WIFI_DEFEND -> {
                EventReporter.reportStep(StringDecoder.decode(""), 0)
                PageRouter.navigate(StringDecoder.decode(""), BundlePairFactory.create(StringDecoder.decode(""), true))
            }
            FunctionGuideItemType.TYPE_TRAFFIC_SAFE -> {
                EventReporter.reportStep(StringDecoder.decode(""), 3)
                PageRouter.navigate(StringDecoder.decode(""), BundlePairFactory.create(StringDecoder.decode(""), true))
            }
        }
    }

    private var rewardAd: RewardVideoLoader? = null
    /**
     * Waits three seconds before requesting. The page-finish, permission-empty and play-ended
     * callbacks all invoke onPageFinish, so the caller gets the same signal in each case.
     */
    fun loadAndShowRewardAd(activity: Activity, adPos: String, onPageFinish: Callback2<Unit>) {
        viewModelScope.launch {
            delay(3000)

            rewardAd = AdManager2.requestAd(activity,
                adPos, null,
                onAdShow = { rewardAd?.showOnActivity(activity) },
                onPageFinish = { onPageFinish.invoke() },
                onPermissionEmpty = { onPageFinish.invoke() },
                onPlayEnded = { onPageFinish.invoke() })
            AdManager2.register(rewardAd)
        }
    }

    private var insertAd: RewardVideoLoader? = null
    fun loadAndShowInsertAd(activity: Activity, adPos: String) {
        // Unlike the reward ad, this request is made at once, and the ad is shown only if the
        // activity is still alive when the callback runs.
        insertAd = AdManager2.requestAd(activity, adPos, null, {
            if (activity.isDestroyed.not() && activity.isFinishing.not()) {
                insertAd?.showOnActivity(activity)
            }
        })
        AdManager2.register(insertAd)
    }

    fun startProgress() {
        // Counts from 1 to 100, one step every 100 ms, so it takes about ten seconds. Each call
        // starts a separate loop that posts to the same LiveData.
        viewModelScope.launch(Dispatchers.Main) {
            var progress = 0
            while (progress < 100) {
                progress += 1
                delay(100)
                progressData.postValue(progress)
            }
        }
    }

    fun reportEvent(isGuide: Boolean, event: String) {
        if (isGuide) {
            EventTracker.report(StringDecoder.decode(""), StringDecoder.decode(""), event)
        } else {
            EventTracker.report(StringDecoder.decode(""), StringDecoder.decode(""), event)
        }
    }

    /**
     * Setting finished before finishing the activity stops the pending five-second timer from also
     * applying the guide; this path never removes the type from the list.
     */
    fun finishGuide(activity: Activity, isGuide: Boolean, event: String) {
        if (isGuide) {
            EventTracker.report(StringDecoder.decode(""), StringDecoder.decode(""), event)
        } else {
            EventTracker.report(StringDecoder.decode(""), StringDecoder.decode(""), event)
        }

        finished = true
        activity.finish()

        // The skip is reported only when the page was not opened as a guide.
        if (isGuide.not()) {
            EventReporter.reportSkip(StringDecoder.decode(""), StringDecoder.decode(""))
        }
    }

    /**
     * Built by loadGuide for display and passed to applyGuide, where only type is used to pick the
     * report step and route.
     */
    data class GuideItem(
        val type: FunctionGuideItemType,
        val title: SpannableStringBuilder,
        val tip: String,
        val btnText: String,
        val iconRes: Int)
}
