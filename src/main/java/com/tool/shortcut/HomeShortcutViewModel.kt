/*
 * Drives up to two ads shown in two containers and reports progress to observers as integer codes
 * through LiveData. showAds starts both loads only while the internal state is 2, and switches it
 * to 1. Each started load raises a shared counter, and each close, failure, dismissal or expiry
 * hides its container and lowers the counter. Once the counter reaches zero, or ten seconds after
 * an earlier hide, finish resets the state to 2 and posts 3. Both ad handlers are destroyed when
 * the ViewModel is cleared.
 */
package com.tool.shortcut

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler
import java.util.concurrent.atomic.AtomicInteger
import unnamed.AdCallback
import unnamed.AdEventListener
import unnamed.Scheduler
import unnamed.ShortcutHelper
import unnamed.StringDecoder
import unnamed.TaskExecutor

class HomeShortcutViewModel : ViewModel() {

    /**
     * Both handlers are kept as fields so their listeners can show them once loaded and onCleared
     * can destroy them.
     */
    private var primaryAdHandler: XYAdHandler? = null
    private var secondaryAdHandler: XYAdHandler? = null

    /**
     * Counts started ad loads whose containers are not yet hidden; finish runs when hideAdView
     * drops it to zero or below.
     */
    private val callbackCount = AtomicInteger(0)

    private val mutableState = MutableLiveData<Int>()
    val state: LiveData<Int> = mutableState

    /**
     * Blocks showAds while ads are in flight: it is 1 from showAds until finish sets it back to 2,
     * and it is Volatile so writes show up across threads.
     */
    @Volatile
    private var state0: Int = 2

    /**
     * Held as one Runnable instance so that finish can cancel the same task hideAdView scheduled.
     */
    private val finishTask = Runnable {
        finish()
    }

    private fun postIdleIfNeeded() {
        // While ads are in flight state0 is 1, so an idle ad posts 2; after finish it is 2 and
        // nothing is posted.
        if (state0 != 2) {
            mutableState.postValue(2)
        }
    }

    override fun onCleared() {
        super.onCleared()
        secondaryAdHandler?.destroy()
        primaryAdHandler?.destroy()
    }

    /**
     * Runs only when ShortcutHelper allows shortcuts; on load the listener makes the container
     * visible and shows the ad at once.
     */
    private fun loadSecondaryAd(activity: Activity, deleteContainer: ViewGroup) {
        if (!ShortcutHelper.canCreateShortcuts()) {
            return
        }
        val adRequest = XYAdRequest(ShortcutHelper.getShortcutName())
        val adCallback = AdCallback()
        adCallback.setContainer(deleteContainer)
        secondaryAdHandler = XYAdHandler(activity, adRequest, adCallback, object : AdEventListener() {
            override fun onAdClosed() {
                hideAdView(deleteContainer)
            }

            override fun onAdFailed(msg: String?) {
                hideAdView(deleteContainer)
            }

            override fun onAdLoaded() {
                deleteContainer.visibility = View.VISIBLE
                secondaryAdHandler?.show(activity)
            }

            override fun onAdIdle() {
                postIdleIfNeeded()
            }

            override fun onAdDismissed() {
                hideAdView(deleteContainer)
            }

            override fun onAdExpired() {
                hideAdView(deleteContainer)
            }
        })
        // Counted before load starts, so a callback fired during load still finds this ad in the
        // count.
        callbackCount.incrementAndGet()
        secondaryAdHandler?.load()
    }

    private fun loadPrimaryAd(activity: Activity, completeContainer: ViewGroup) {
        // Skipped while TaskExecutor is running or not ready, or when shortcuts are not allowed; a
        // skipped load adds nothing to the counter.
        if (TaskExecutor.isRunning()) {
            return
        }
        if (!TaskExecutor.isReady()) {
            return
        }
        if (!ShortcutHelper.canCreateShortcuts()) {
            return
        }
        val adRequest = XYAdRequest(StringDecoder.decode(""))
        val adCallback = AdCallback()
        adCallback.setContainer(completeContainer)
        primaryAdHandler = XYAdHandler(activity, adRequest, adCallback, object : AdEventListener() {
            override fun onAdClosed() {
                hideAdView(completeContainer)
            }

            override fun onAdFailed(msg: String?) {
                hideAdView(completeContainer)
            }

            override fun onAdLoaded() {
                completeContainer.visibility = View.VISIBLE
                primaryAdHandler?.show(activity)
            }

            override fun onAdIdle() {
                postIdleIfNeeded()
            }

            override fun onAdDismissed() {
                hideAdView(completeContainer)
            }

            override fun onAdExpired() {
                hideAdView(completeContainer)
            }
        })
        callbackCount.incrementAndGet()
        primaryAdHandler?.load()
    }

    // The last pending ad finishes at once; otherwise finishing is scheduled as a fallback.
    private fun hideAdView(adContainer: ViewGroup) {
        adContainer.visibility = View.GONE
        StringDecoder.decode("")
        StringDecoder.decode("") + callbackCount.get()
        // With both ads started the count is 2: the first hide leaves 1 and schedules finish in
        // 10000 ms, and the second leaves 0 and finishes at once.
        if (callbackCount.decrementAndGet() <= 0) {
            finish()
        } else {
            Scheduler.postDelayed(finishTask, 10000L)
        }
    }

    private fun finish() {
        // Removes the fallback an earlier hide scheduled, so it does not post 3 a second time.
        Scheduler.removeCallbacks(finishTask)
        state0 = 2
        mutableState.postValue(3)
    }

    /**
     * Posts 1 without changing state0, so it neither blocks nor allows showAds.
     */
    fun setLoadingState() {
        mutableState.postValue(1)
    }

    fun showAds(activity: Activity, deleteContainer: ViewGroup, completeContainer: ViewGroup) {
        // Calls made while state0 is 1 are ignored until finish resets it.
        if (state0 == 2) {
            state0 = 1
            loadSecondaryAd(activity, deleteContainer)
            loadPrimaryAd(activity, completeContainer)
        }
    }

    fun reportEvent(category: String, action: String) {
        // Passes the pair straight to ShortcutHelper; the ViewModel keeps no record of it.
        ShortcutHelper.trackShortcut(category, action)
    }

    companion object
}
