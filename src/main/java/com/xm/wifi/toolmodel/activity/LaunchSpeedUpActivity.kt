/*
 * Runs a timed speed-up screen. Four icons spin one after another while a progress bar climbs to
 * 100 over about ten seconds, then a result page with random figures appears. The result page
 * opens on whichever comes first: the reward ad's reward, close or error callback, or a ten-second
 * timer that acts only if the reward ad has not loaded. resultShown and finishCalled are one-way
 * flags, so showResult and showAdAndFinish each take effect once while timers, ad callbacks and
 * clicks race. After the result shows, a five-second countdown leaves the page unless a button
 * does it first.
 */
package com.xm.wifi.toolmodel.activity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.xm.wifi.R
import com.xm.wifi.databinding.ActivityLaunchSppedUpBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdManager2
import unnamed.EventReporter
import unnamed.EventTracker
import unnamed.PageRouter
import unnamed.RewardVideoLoader
import unnamed.StatusBarHelper
import unnamed.ViewUtils2
import unnamed.decode
import unnamed.hide
import java.util.Random

/**
 * 一键加速
 */
@Route(path = "/wifi/LaunchSpeedUpActivity")
class LaunchSpeedUpActivity : AbstractActivity<ActivityLaunchSppedUpBinding>() {

    /**
     * rewardAd decides when the result page appears. insertAd is shown as soon as it loads and
     * plays no part in that flow.
     */
    private var rewardAd: RewardVideoLoader? = null
    private var insertAd: RewardVideoLoader? = null

    /**
     * Created only from showResult, so it stays null until the result page is visible.
     */
    private var finishAd: RewardVideoLoader? = null

    /**
     * Set once in showResult. It also stops a reward ad that loads late from being shown over the
     * result page.
     */
    @Volatile
    private var resultShown = false

    /**
     * Makes routing or reporting and finish() happen once, whether the countdown or one of the two
     * clicks gets there first.
     */
    @Volatile
    private var finishCalled = false

    /**
     * Once set, the ten-second fallback does nothing, and the result waits for the reward ad's own
     * callbacks.
     */
    @Volatile
    private var rewardAdReady = false

    /**
     * Back presses are ignored, so the page closes only through showAdAndFinish.
     */
    override fun onBackPressed() {}

    override fun initView() {
        EventTracker.track("".decode(), "".decode(), "".decode())
        overridePendingTransition(0, 0)
        StatusBarHelper.setLightMode(this, false)

        bindClicks()

        // 图标依次旋转，转完一个再转下一个
        binding.ivCenter.setImageResource(R.drawable.wifi_icon_launch_speed_up_loading)
        // Each spin's end callback starts the next icon in the order centre, left, right, top.
        // Each icon switches from the loading image to the finish image when its own spin ends.
        binding.ivCenter.spin {
            binding.ivCenter.setImageResource(R.drawable.wifi_icon_launch_speed_up_finish)
            binding.ivLeft.setImageResource(R.drawable.wifi_icon_launch_speed_up_loading)
            binding.ivLeft.spin {
                binding.ivLeft.setImageResource(R.drawable.wifi_icon_launch_speed_up_finish)
                binding.ivRight.setImageResource(R.drawable.wifi_icon_launch_speed_up_loading)
                binding.ivRight.spin {
                    binding.ivRight.setImageResource(R.drawable.wifi_icon_launch_speed_up_finish)
                    binding.ivTop.setImageResource(R.drawable.wifi_icon_launch_speed_up_loading)
                    binding.ivTop.spin {
                        binding.ivTop.setImageResource(R.drawable.wifi_icon_launch_speed_up_finish)
                    }
                }
            }
        }
    }

    override fun initData() {

        // Progress rises by 1 every 100 ms, so it reaches 100 after about 10 s, in line with the
        // fallback delay. Counting runs on Default, and each update switches to Main to touch the
        // view.
        lifecycleScope.launch(Dispatchers.Default) {
            var mProgress = 0
            while (mProgress < 100) {
                mProgress++
                delay(100)
                withContext(Dispatchers.Main) {
                    binding.progressBar.setProgress(mProgress)
                }
            }
        }

        // Fallback path: if the reward ad has loaded within these 10 s, the timer leaves showing
        // the result to that ad.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(10000)
            if (rewardAdReady) return@launch
            showResult()
        }

        // 插屏广告
        loadInsertAd()

        // 加速广告
        loadRewardAd()
    }

    private fun loadInsertAd() {
        insertAd = AdManager2.createLoader(
            context = this,
            posId = "".decode(),
            container = null,
            onLoaded = {
                insertAd?.showOnActivity(this@LaunchSpeedUpActivity)
            },

            )
        AdManager2.register(insertAd)
    }

    /**
     * All three terminal callbacks lead to showResult. Its guard makes repeated calls harmless,
     * such as onReward followed by onClosed.
     */
    private fun loadRewardAd() {
        rewardAd = AdManager2.createLoader(
            context = this,
            posId = "".decode(),
            container = null,
            onLoaded = {
                rewardAdReady = true
                if (!resultShown) {
                    // If the fallback has already shown the result, the loaded ad is not shown.
                    rewardAd?.showOnActivity(this@LaunchSpeedUpActivity)
                }
            },
            onReward = {
                showResult()
            },
            onClosed = {
                showResult()
            },
            onError = {
                showResult()
            },
        )
        AdManager2.register(rewardAd)
    }

    private fun loadFinishAd() {
        finishAd = AdManager2.createLoader(
            context = this,
            posId = "".decode(),
            container = null,
            onLoaded = {
                finishAd?.showOnActivity(this@LaunchSpeedUpActivity)
            },
        )
        AdManager2.register(finishAd)
    }

    private fun bindClicks() {
        binding.finishPage.setBtnClickListener {
            showAdAndFinish(false)
        }
        binding.ivFinish.setOnClickListener {
            EventTracker.track("".decode(), "".decode(), "".decode())
            showAdAndFinish(true)
        }
    }

    /**
     * false routes to another page and true only reports an event. Both paths then call finish().
     * Only the close icon passes true.
     */
    private fun showAdAndFinish(toUninstall: Boolean) {
        if (finishCalled) return
        finishCalled = true
        if (!toUninstall) {
            PageRouter.routeTo("".decode())
        } else {
            EventReporter.reportEvent("".decode(), "".decode())
        }
        finish()
    }

    private fun showResult() {
        if (resultShown) return
        EventTracker.track("".decode(), "".decode(), "".decode())
        resultShown = true
        binding.spinView.hide()
        ViewUtils2.show(binding.layout)
        ViewUtils2.show(binding.finishPage)
        ViewUtils2.show(binding.ivFinish)
        binding.finishPage.setFinishTip("".decode())

        val color = Color.parseColor("".decode())
        binding.finishPage.setFinishTitle(SpannableStringBuilder().apply {
            append("".decode())
            ((Random().nextInt(50) + 1).toString() + "%").let {
                append(it)
                setSpan(
                    ForegroundColorSpan(color),
                    length - it.length, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        })

        binding.finishPage.setFinishSubTitle(SpannableStringBuilder().apply {
            append("".decode())
            (Random().nextInt(10) + 1).toString().let {
                append(it)
                setSpan(
                    ForegroundColorSpan(color), length - it.length, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            append("".decode())
        })

        // The finish ad and the flow ad are requested only after the result views are visible.
        loadFinishAd()

        binding.finishPage.loadAndShowFinishFlowAd(this, "".decode())

        // Five seconds later the page leaves through the non-uninstall path, unless a click has
        // already set finishCalled.
        startCountDown()
    }

    private fun startCountDown() {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(5000)
            showAdAndFinish(false)
        }
    }

    /**
     * Only loaders that were created are paused. A loader that was never requested is still null
     * and is skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        rewardAd?.pauseAd()
        insertAd?.pauseAd()
        finishAd?.pauseAd()
    }


    /**
     * Rotates the view once around its centre. Duration is 1000 or 2000 ms, and repeatCount 1
     * plays it twice, so one spin lasts 2 or 4 s in total.
     */
    private fun View.spin(onEnd: () -> Unit) {
        RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = ((Random().nextInt(2) + 1) * 1_000).toLong()
            repeatCount = 1
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // Launching in lifecycleScope skips the next step once the activity is
                    // destroyed, because that scope is cancelled at that point.
                    lifecycleScope.launch(Dispatchers.Main) { onEnd.invoke() }
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            this@spin.startAnimation(this)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityLaunchSppedUpBinding {
        return ActivityLaunchSppedUpBinding.inflate(inflater)
    }

}
