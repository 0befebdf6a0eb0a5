package com.xm.wifi.app

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.calvevan.major.module.main.MainActivity
import unnamed.AdLoadError
import unnamed.AdManager2
import unnamed.AdSwitch
import unnamed.BaseSplashActivity
import unnamed.RewardVideoLoader
import unnamed.StringDecoder

/**
 * The launcher's start flow: [BaseSplashActivity]'s steps run for [LaunchActivity]. Its splash ad shows in the
 * screen's container; when the ad closes or fails (or the channel attribution fails) the main screen opens.
 */
class LaunchSplash(private val screen: AppCompatActivity, private val container: ViewGroup) : BaseSplashActivity() {

    private var splashAd: RewardVideoLoader? = null
    private var mainOpened = false

    override fun loadAd() {
        val ad = AdManager2.createLoader(screen, StringDecoder.decode(""), container,
            onLoaded = { splashAd?.showInActivity(screen) },
            onClosed = { openMain() },
            onError = { openMain() })
        splashAd = ad
        AdManager2.register(ad)
    }

    override fun isActivityValid(): Boolean = !screen.isFinishing && !screen.isDestroyed

    override fun handleLoadError(error: AdLoadError) = openMain()

    /** The flow's verdict: with ads off there is no splash ad to wait for, so the main screen opens. */
    override fun setAdEnabled(enabled: Boolean) {
        AdSwitch.setEnabled(enabled)
        if (!enabled) openMain()
    }

    private fun openMain() {
        if (mainOpened || !isActivityValid()) return
        mainOpened = true
        splashAd?.pauseAd()
        screen.startActivity(Intent(screen, MainActivity::class.java))
        screen.finish()
    }
}
