/*
 * Shows an ad through AdManager2 when the switches allow, either at once or after an asynchronous
 * ResultDispatcher check. A flag shared by all instances allows one show until enableAd is called.
 * observeAd runs loadAndShowAd whenever an EventReporter event fires for a lifecycle owner.
 */
package com.calvevan.major.business.ad

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import unnamed.AdControllerHolder
import unnamed.AdManager2
import unnamed.AdSwitch
import unnamed.EventReporter
import unnamed.PlaqueConfigLoader
import unnamed.ResultDispatcher
import unnamed.RewardVideoLoader
import unnamed.StringDecoder

internal class CashRedPacketInsertAd {
    private var insertAd: RewardVideoLoader? = null

    companion object {

        /**
         * Starts true, so the first call that passes the switches can show.
         */
        private var canShowAd = true

        // Whether the given name is one of the two names this ad is tied to
        fun isTargetName(name: String): Boolean {
            return name == StringDecoder.decode("") || name == StringDecoder.decode("")
        }

        fun preload() {
            EventReporter.report(StringDecoder.decode(""), 0)
        }

        fun cancelAd() {
            AdControllerHolder.get().addListener(EmptyCallback())
        }

        fun enableAd(){
            canShowAd=true
        }
    }

    class EmptyCallback

    fun loadAndShowAd(activity: Activity) {
        if (canShowAd && AdSwitch.isEnabled()) {
            if (PlaqueConfigLoader.isSplashEnabled) {
                showAd(activity)
            } else if (PlaqueConfigLoader.isNoticeEnabled) {
                // The splash setting wins; with only the notice setting on, the show waits for the
                // dispatcher and is dropped when it reports false.
                ResultDispatcher.dispatch { has ->
                    if (has) {
                        showAd(activity)
                    }

                }
            }
        }
    }

    private fun showAd(activity: Activity) {
        insertAd =
            AdManager2.load(activity, StringDecoder.decode(""), null, {
                // Shows on the top activity at callback time, which may differ from the one passed
                // in.
                insertAd?.showOnActivity(ActivityUtils.getTopActivity())
            })
        // Cleared once the load is requested, whatever its outcome, so later calls skip until
        // enableAd.
        canShowAd = false
        AdManager2.show(insertAd)

    }

    fun observeAd(activity: LifecycleOwner) {
        EventReporter.observe(StringDecoder.decode(""), activity, {
            // The owner must be an Activity, or this cast throws.
            loadAndShowAd(activity as Activity)
        })

    }

    fun release() {
        insertAd?.pauseAd()
    }


}
