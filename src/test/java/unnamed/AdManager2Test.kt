package unnamed

import android.app.Activity
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean
import com.cyridor.yun.major.adcore.core.XYAdHandler
import com.cyridor.yun.major.adunit.gdtcore.GDTSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A screen's ad position through AdManager2: the worker it makes loads the position's units one after the other
 * (highest price first) until one loads, and the screen's callbacks hear the load, the show and its end.
 * The GDT unit is the network's own reward loader (RewardVideoAdapter) over the GDT SDK stand-in, registered the way
 * XYAdHandler's source registry takes a network's loader generator.
 */
@RunWith(RobolectricTestRunner::class)
class AdManager2Test {

    private val gdt = GDTSource().also {
        it.init(null, null)
        XYAdHandler.Sources.register(it) { context, source, item, listener, params, positionId ->
            RewardVideoAdapter(context, source, item, listener, params, positionId)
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
