/*
 * Runs a chain of guards in tryShowAd before loadAd requests and shows an ad. isLoading blocks
 * overlapping attempts until a load callback or a negative dispatcher result clears it. Shared
 * companion state adds a one-shot skip flag and a stored first-call suppression.
 */
package com.calvevan.major.business.ad

import android.app.Activity
import unnamed.AdManager2
import unnamed.AdSwitch
import unnamed.DayModeChecker
import unnamed.PlaqueConfigLoader
import unnamed.PreferenceStore2
import unnamed.ResultDispatcher
import unnamed.RewardVideoLoader
import unnamed.StringDecoder

internal class NewUserInsertAd {
    private var insertAd: RewardVideoLoader? = null

    @Volatile
    private var isLoading = false

    fun release() {
        insertAd?.pauseAd()
    }


    private fun loadAd(activity: Activity) {
        insertAd = AdManager2.load(activity, StringDecoder.decode(""), null, {
            isLoading = false
            insertAd?.showOnActivity(activity)
        }, null, {
            isLoading = false
        })

        AdManager2.show(insertAd)

    }

    fun tryShowAd(activity: Activity, checkSkip: Boolean=false) {

        if (isLoading){
            return
        }

        // The skip flag is used up only when checkSkip is true; otherwise it stays set.
        if(skipNextShow && checkSkip){
            skipNextShow=false
            return
        }

        // Defaults to true, so the first call ever stores false and returns without showing.
        if(PreferenceStore2.getBoolean(storageKey,true)){
            PreferenceStore2.putBoolean(storageKey,false)
            return
        }

        if (AdSwitch.isEnabled() && DayModeChecker.isDayMode()) {
            if (PlaqueConfigLoader.isSplashEnabled) {
                isLoading = true
                loadAd(activity)
            } else if (PlaqueConfigLoader.isCouponEnabled) {
                // Set before the asynchronous check, so calls made while it is pending return
                // early.
                isLoading = true
                ResultDispatcher.dispatch { has ->
                    if (has) {
                        loadAd(activity)
                    } else {
                        isLoading = false
                    }
                }
            }
        }
    }

    companion object{
        fun setSkipNextShow(boolean: Boolean){
            skipNextShow=boolean
        }

        private var skipNextShow=false

        private val storageKey = StringDecoder.decode("")
    }



}
