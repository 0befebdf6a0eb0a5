/*
 * Shows an app-info result page for a shortcut launch. `initView` reads two intent extras, reports
 * an entry event and fills the name, icon, version and source labels. `initData` observes
 * `viewModel.state`, where 1 runs a loading phase, 2 hides the content and 3 shows only
 * `mediaView`. In state 1, once resumed, a particle animation plays over the logo for 1500 ms.
 * When it ends, the result content is revealed and ads are requested into `adContainer`.
 * `loadingController` is assigned before `setLoadingState` starts the state flow, and every use of
 * it goes through safe calls.
 */
package com.tool.shortcut

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.AppUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.bullfrog.particle.animation.ParticleAnimation
import com.bullfrog.particle.particle.configuration.Shape
import com.tool.shortcut.databinding.ActivityHomeShortcutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.ParticleBuilder
import unnamed.ParticleHelper
import unnamed.ParticleShaderPainter
import unnamed.StatusBarHelper
import unnamed.StringDecoder

class HomeShortcutActivity : AbstractActivity<ActivityHomeShortcutBinding>() {

    // 由外部传入的来源标识
    private var sourceTag: String = ""
    // 由外部传入的额外信息
    private var extraInfo: String = ""

    // 关联的ViewModel
    private val viewModel by viewModels<HomeShortcutViewModel>()

    // 粒子动画加载控制器
    private var loadingController: ParticleBuilder? = null

    // ！！！！重写父类方法！！！！！
    override fun inflateBinding(inflater: LayoutInflater): ActivityHomeShortcutBinding {
        return ActivityHomeShortcutBinding.inflate(inflater)
    }

    /**
     * A missing extra falls back to an empty string, so the label concatenations below never see
     * null.
     */
    override fun initView() {
        // 设置状态栏样式
        StatusBarHelper.setStatusBarDark(this, false)

        // 获取启动传入的参数
        sourceTag = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        extraInfo = intent.getStringExtra(StringDecoder.decode("")) ?: ""

        // 上报事件
        viewModel.reportEvent(StringDecoder.decode(""), sourceTag)

        // 设置应用信息和展示文案
        binding.appName.text = AppUtils.getAppName()
        binding.appIcon.setImageDrawable(AppUtils.getAppIcon())
        binding.appLogoView.setImageDrawable(AppUtils.getAppIcon())
        // The label is a decoded prefix followed by the version name.
        binding.appVersion.text = StringDecoder.decode("") + AppUtils.getAppVersionName()
        // With no source extra, both labels show only the decoded suffix.
        binding.bottomDescription.text = sourceTag + StringDecoder.decode("")
        binding.tvUkFrom.text = sourceTag + StringDecoder.decode("")
        // 设置进度条颜色
        binding.progressBar.indeterminateDrawable.setColorFilter(Color.parseColor(StringDecoder.decode("")), PorterDuff.Mode.SRC_IN)

        // 设置按钮点击事件：上报后关闭页面
        binding.ivBack.setOnClickListener {
            // The event is reported before `finish()`, while the activity is still alive; the
            // close button below behaves the same way.
            viewModel.reportEvent(StringDecoder.decode(""), sourceTag)
            finish()
        }
        binding.ivClose.setOnClickListener {
            viewModel.reportEvent(StringDecoder.decode(""), sourceTag)
            finish()
        }
    }

    override fun initData() {
        // 状态监听
        viewModel.state.observe(this) { state ->
            when (state) {
                // State 1 shows only the loading view. Every result, ad and media view is hidden
                // until the animation finishes.
                1 -> {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    viewModel.reportEvent(StringDecoder.decode(""), sourceTag)
                    binding.loadingView.visibility = View.VISIBLE
                    binding.resultContent.visibility = View.GONE
                    binding.adContainer.visibility = View.GONE
                    binding.adLoadingView.visibility = View.GONE
                    binding.mediaView.visibility = View.GONE
                    // `launchWhenResumed` holds the animation until the activity is resumed, so a
                    // state change that arrives while paused starts it later.
                    lifecycleScope.launchWhenResumed { startLoadingAnimation() }
                }
                // State 2 hides the loading, media and result views but leaves `adContainer` and
                // `adLoadingView` as they were.
                2 ->{
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    viewModel.reportEvent(StringDecoder.decode(""), sourceTag)
                    binding.loadingView.visibility = View.GONE
                    binding.mediaView.visibility = View.GONE
                    binding.resultContent.visibility = View.GONE
                    resetLoadingState()
                }
                // State 3 hides everything except `mediaView`. `onResume` also requests ads again
                // while in this state.
                3 ->{
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    viewModel.reportEvent(StringDecoder.decode(""), sourceTag)

                    binding.loadingView.visibility = View.GONE
                    binding.resultContent.visibility = View.GONE
                    binding.adContainer.visibility = View.GONE
                    binding.adLoadingView.visibility = View.GONE
                    binding.mediaView.visibility = View.VISIBLE
                }
            }
        }
        // The controller draws into `particleContainer`. It must exist before the loading
        // animation runs, or the whole chain is skipped.
        loadingController = ParticleHelper.create(this, binding.particleContainer)
        // This pushes the first state, which the observer registered above will receive.
        viewModel.setLoadingState()
    }

    /**
     * Each return to the foreground in state 3 requests ads again, for example after coming back
     * from another screen.
     */
    override fun onResume() {
        super.onResume()
        // 处于状态3时重新加载广告
        if (viewModel.state.value == 3) {
            viewModel.showAds(
                this@HomeShortcutActivity,
                binding.adContainer,
                binding.adLoadingView
            )
        }
    }

    private fun resetLoadingState() {
    }

    // ==================== 粒子动画效果 ====================

    /**
     * 延迟后在图标上播放粒子加载动画
     */
    private fun startLoadingAnimation() {
        // The coroutine belongs to `lifecycleScope`, so destroying the activity during the 300 ms
        // delay cancels the animation.
        lifecycleScope.launch {
            delay(300)
            // `post` runs the setup on the UI thread after work already queued for the logo view,
            // so colours and position are read from it then.
            binding.appLogoView.post {
                // 初始化并启动粒子加载动画
                loadingController
                    ?.setColorMapFrom(binding.appLogoView)
                    ?.setParticleNum(200)
                    ?.anchorTo(binding.appLogoView)
                    ?.addShapes(Shape.CIRCLE)      // 圆形粒子
                    ?.setRadiusRange(2, 6)
                    ?.setAnimation(
                        ParticleAnimation.with(
                            {
                                // The animator only counts 0 to 1 over 1500 ms. Its listener, not
                                // its value, drives the page changes.
                                ValueAnimator.ofInt(0, 1).setDuration(1500L).apply {
                                    addListener(object : Animator.AnimatorListener {
                                        // On end, the particles are hidden, the result content is
                                        // shown, an event is reported and ads are requested. This
                                        // is the only place state 1 reveals the result.
                                        override fun onAnimationEnd(animation: Animator) {
                                            lifecycleScope.launch(Dispatchers.Main) {
                                                loadingController?.hide()
                                                binding.resultContent.visibility = View.VISIBLE
                                                viewModel.reportEvent(StringDecoder.decode(""), sourceTag)
                                                viewModel.showAds(
                                                    this@HomeShortcutActivity,
                                                    binding.adContainer,
                                                    binding.adLoadingView
                                                )
                                            }
                                        }

                                        // Hiding the real logo at start leaves only the particles,
                                        // which take their colours from it, on screen.
                                        override fun onAnimationStart(animation: Animator) {
                                            lifecycleScope.launch(Dispatchers.Main) {
                                                binding.appLogoView.visibility = View.GONE
                                            }
                                        }

                                        // A cancelled animation does nothing here, so the result
                                        // content and ads are not shown in that case.
                                        override fun onAnimationCancel(animation: Animator) {}

                                        override fun onAnimationRepeat(animation: Animator) {}
                                    })
                                    interpolator = AccelerateDecelerateInterpolator()
                                }
                            },
                            { ParticleShaderPainter() }
                        )
                    )
                    ?.start()
            }
        }
    }
}
