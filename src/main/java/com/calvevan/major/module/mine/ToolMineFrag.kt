/*
 * Builds the mine/settings page: it inflates the layout, binds its rows, wires their clicks to
 * routing, the permission guide and the widget guide, and runs two ad loaders. onViewCreated binds
 * every view field first, then initView sets click handlers and initData starts loading and
 * observes the view model. The visibility hint refreshes user, coin and settings data once the
 * fragment is resumed, and loads the flow ad unless one is already showing. The flowAdVisible flag
 * is shared between the flow ad's callbacks and the visibility handler, and it decides whether a
 * new flow ad is requested.
 */
package com.calvevan.major.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blizzard.tool.utils.permission.PermissionGuideActivity
import com.calvevan.major.R
import com.calvevan.major.base.fragment.BaseFragment
import unnamed.AdManager2
import unnamed.AgreementPages
import unnamed.AnalyticsTracker
import unnamed.ConfigProvider
import unnamed.PreferenceStore2
import unnamed.ReportBuilder
import unnamed.RewardVideoLoader
import unnamed.StringDecoder
import unnamed.hide
import unnamed.setOnClick
import unnamed.show

/**
 * Open so that subclasses can override showsCoinWidgetTip.
 */
open class ToolMineFrag : BaseFragment() {

    private val viewModel by viewModels<MineViewModel>()
    private var optionLayer: ConstraintHelper? = null
    private var flowAdLayout: ViewGroup? = null
    private var feedbackLayout: ViewGroup? = null
    private var questionLayout: ViewGroup? = null
    private var aboutUsLayout: ViewGroup? = null
    private var addWidgetLayout: ViewGroup? = null
    private var coinWidgetLayout: LinearLayout? = null
    private var withdrawTipView: TextView? = null
    private var coinTitleView: TextView? = null
    private var versionView:TextView? = null

    /**
     * Both loaders are kept in fields so their load callbacks can show them and the lifecycle
     * methods can pause them.
     */
    private var flowAd: RewardVideoLoader? = null
    private var plaqueAd: RewardVideoLoader? = null
    /**
     * Set true by the flow loader's last callback and false by its second, so a visible flow ad is
     * not reloaded on the next visibility hint.
     */
    private var flowAdVisible = false

    /** Whether the page tips the coin widget (added by the widget item, which needs a launcher that pins widgets). */
    protected open val showsCoinWidgetTip = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_tool_mine, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        flowAd?.pauseAd()
        plaqueAd?.pauseAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lookups are nullable and all later uses go through safe calls or nullable
        // extensions, so an id missing from the layout silently disables that row.
        flowAdLayout = view.findViewById(R.id.mine_layout_flow_ad)
        aboutUsLayout = view.findViewById(R.id.mine_layout_about_us)
        questionLayout = view.findViewById(R.id.mine_layout_question)
        feedbackLayout = view.findViewById(R.id.mine_layout_feedback)
        addWidgetLayout = view.findViewById(R.id.mine_layout_add_widget)
        optionLayer = view.findViewById(R.id.layer_option)
        coinWidgetLayout = view.findViewById(R.id.ll_widget_coin)
        withdrawTipView = view.findViewById(R.id.tv_withdraw_tip)
        coinTitleView = view.findViewById(R.id.tv_coin_title)
        versionView = view.findViewById(R.id.tv_app_version)
        versionView?.text = StringDecoder.decode("") + AppUtils.getAppVersionName()
        initView()
        initData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // The block waits until the lifecycle reaches RESUMED and runs once for each true
            // hint, so switching tabs back and forth repeats the refreshes.
            lifecycleScope.launchWhenResumed {
                viewModel.refreshUser()
                viewModel.refreshCoin()
                viewModel.refreshSettings()
                if (!flowAdVisible) {
                    loadFlowAd()
                }
            }
        } else {
            // Dropping the reference lets the next plaqueLiveData emission create a fresh loader.
            plaqueAd?.pauseAd()
            plaqueAd = null
        }
    }

    private fun initView() {
        // The widget row is shown and added to the constraint helper only when the settings report
        // widget support, so otherwise it is left out of the option group.
        if (ConfigProvider.getInstance().settings().isWidgetSupported) {
            addWidgetLayout?.visibility = View.VISIBLE
            optionLayer?.addView(addWidgetLayout)
        }

        aboutUsLayout.setOnClick {
            AnalyticsTracker.trackName(StringDecoder.decode(""))
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation()
        }

        feedbackLayout.setOnClick {
            requestWritePermission()
        }

        questionLayout.setOnClick {
            AnalyticsTracker.trackName(StringDecoder.decode(""))
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(
                    StringDecoder.decode(""),
                    getString(R.string.setting_question)
                    )
                .withString(
                    StringDecoder.decode(""),
                     ReportBuilder.prefixWithNetworkHost(
                         StringDecoder.decode("")
                         )
                    )
                .navigation()
        }

        // Passes the current coin value when one exists, otherwise falls back to the overload that
        // takes true.
        addWidgetLayout.setOnClick {
            activity?.apply {
                val data = viewModel.coinLiveData.value
                if (data == null) {
                    ConfigProvider.getInstance().widgetModule().showWidgetGuide(this, true)
                } else {
                    ConfigProvider.getInstance().widgetModule().showWidgetGuide(this, data)
                }
            }
        }
    }


    /**
     * Asks for the permission only while the stored flag is unset; after a grant the flag is
     * stored, so later taps go straight to the agreement page.
     */
    private fun requestWritePermission() {
        if (PreferenceStore2.isGranted(StringDecoder.decode(""))) {
            AgreementPages.show(requireActivity())
            AnalyticsTracker.trackName(
                StringDecoder.decode("")
                )
            return
        }

        PermissionGuideActivity.requestPermissions(
            requireActivity(),
            resources.getString(com.calvevan.major.business.R.string.write_permission_tips),
            { _, _, _ ->
                AgreementPages.show(requireActivity())
                AnalyticsTracker.trackName(
                    StringDecoder.decode("")
                )
                PreferenceStore2.setGranted(StringDecoder.decode(""),true)
            },
            StringDecoder.decode(""))
    }

    /**
     * The lambdas are positional: the first shows the ad only when the lifecycle is at least
     * STARTED, so a load that finishes in the background is not displayed, the second hides the
     * container and clears the flag, and the last sets the flag.
     */
    private fun loadFlowAd() {
        val activity = requireActivity()
        val container = flowAdLayout
        val adPosition = StringDecoder.decode("")
        val proxy = AdManager2.createLoader(activity, adPosition, container, {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                flowAdLayout.show()
                StringDecoder.decode("")
                flowAd?.showInActivity(requireActivity())
            }
        }, {
            flowAdLayout.hide()
            flowAdVisible = false
        }, null, {
            flowAdVisible = true
        })
        AdManager2.attach(proxy)
        // The callbacks read this field rather than the local proxy, so they act on whichever
        // loader is stored here when they run.
        flowAd = proxy
    }


    /**
     * No container is passed, and the ad is shown in the activity as soon as its load callback
     * fires.
     */
    private fun loadPlaqueAd() {
        val activity = requireActivity()
        val adPosition = StringDecoder.decode("")
        val proxy = AdManager2.createLoader(activity, adPosition, null, {
            StringDecoder.decode("")
            plaqueAd?.showInActivity(requireActivity())
        })
        AdManager2.attach(proxy)
        plaqueAd = proxy
    }


    private fun initData() {
        viewModel.loadData()
        // Every emission replaces plaqueAd with a new loader.
        viewModel.plaqueLiveData.observe(viewLifecycleOwner) {
            loadPlaqueAd()
        }
        // For example, the tip shows only when the value is false and showsCoinWidgetTip is true,
        // so a subclass that returns false always gets GONE.
        viewModel.coinLiveData.observe(viewLifecycleOwner) { available ->
            coinWidgetLayout?.visibility = if (showsCoinWidgetTip && !available) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
