package unnamed

import android.app.Activity
import android.content.Context
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean
import com.cyridor.yun.major.adcore.ad.loader.AdLoader
import com.cyridor.yun.major.adcore.core.XYAdHandler
import com.cyridor.yun.major.adunit.gdtcore.GDTSource
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A screen's ad position through AdManager2: the worker it makes loads the position's units one after the other
 * (highest price first) until one loads, and the screen's callbacks hear the load, the show and its end.
 * The network's own reward loader (RewardVideoAdapter) waits on AdConfigManager2, so the GDT unit here is a small
 * loader over the GDT SDK stand-in, registered the way the app's source registry registers a network.
 */
@RunWith(RobolectricTestRunner::class)
class AdManager2Test {

    class GdtRewardLoader(
        context: Context, source: AdSlot3, item: PositionConfigBean.PositionConfigItem,
        listener: AdListener3, params: AdCallback, positionId: String,
    ) : AdLoader(context, source, item, listener, params, positionId) {
        private var ad: RewardVideoAD? = null

        override fun loadAd() {
            ad = RewardVideoAD(context, configItem.adId, object : RewardVideoADListener {
                override fun onADLoad() = listener.onAdLoaded()
                override fun onVideoCached() {}
                override fun onADShow() = listener.onAdShowed()
                override fun onADExpose() {}
                override fun onReward(map: MutableMap<String, Any>) = listener.onRewardFinish()
                override fun onADClick() = listener.onAdClicked()
                override fun onVideoComplete() = listener.onVideoFinish()
                override fun onADClose() = listener.onAdClosed()
                override fun onError(error: AdError) = listener.onAdFailed(error.errorMsg)
            }).also { it.loadAD() }
        }

        override fun showAd(activity: Activity) {
            ad?.showAD()
        }
    }

    private val gdt = GDTSource().also {
        it.init(null, null)
        XYAdHandler.Sources.register(it) { context, source, item, listener, params, positionId ->
            GdtRewardLoader(context, source, item, listener, params, positionId)
        }
    }

    private fun pool(vararg units: Pair<String, Double>) = HighEcpmPositionConfigBean.HighEcpmPositionConfigItem().apply {
        adConfig = ArrayList(units.map { (slot, price) ->
            PositionConfigBean.PositionConfigItem().apply {
                adPlatform = gdt.sourceType
                adId = slot
                ecpmPrice = price
            }
        })
    }

    private fun run(pool: HighEcpmPositionConfigBean.HighEcpmPositionConfigItem): List<String> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val seen = mutableListOf<String>()
        var worker: RewardVideoLoader? = null
        worker = AdManager2.createLoader(
            activity, "reward-pos", null,
            onLoaded = { seen += "loaded"; worker?.showOnActivity(activity) },
            onClosed = { seen += "closed" },
            onError = { seen += "error" },
            onShown = { seen += "shown" },
            onReward = { seen += "reward" },
        )
        worker.load(pool, 0, 0)
        ShadowLooper.idleMainLooper()
        return seen
    }

    @Test
    fun dearerUnitWithoutSlotFailsThenTheNextLoadsAndShowsToItsEnd() {
        assertEquals(listOf("loaded", "shown", "reward", "closed"), run(pool("" to 9.0, "gdt-reward-1" to 3.0)))
    }

    @Test
    fun whenEveryUnitFailsTheScreenHearsOneError() {
        assertEquals(listOf("error"), run(pool("" to 9.0, "" to 3.0)))
    }
}
