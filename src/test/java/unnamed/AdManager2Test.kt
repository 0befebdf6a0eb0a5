package unnamed

import android.app.Activity
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean
import com.cyridor.yun.major.adcore.global.AdSourceType
import com.cyridor.yun.major.adunit.gdtcore.GDTSource
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A screen's ad position through AdManager2: the worker it makes builds the chain of loader groups of the position's
 * units (AdLoaderFactory), whose group loads them at once and picks the dearest that loaded; the screen's callbacks
 * hear the load, the show and its end. The GDT unit's loader is the network's own (RewardVideoAdapter, made by
 * AdSourceFactory) over the GDT SDK stand-in. The networks' platform names are hidden strings, so AdSourceManager
 * files every source and AdSourceRegistry every code table under "" (the fill source and the last, empty table
 * win): the test files the GDT source and its reward code there, as the names would.
 */
@RunWith(RobolectricTestRunner::class)
class AdManager2Test {

    private val gdt = GDTSource().also { it.init(null, null) }
    private var hiddenTable: Map<Int, AdSourceType>? = null

    @Before
    fun fileTheGdtSourceAndItsRewardCode() {
        AdSourceManager.getInstance(AppBootstrap.getHostConfig()).sourceMap[gdt.sourceType] = gdt
        hiddenTable = AdSourceRegistry.sourceTypeMap.put(gdt.sourceType, mapOf(REWARD to AdSourceType.REWARD_VIDEO))
    }

    @After
    fun restoreSourceAndTable() {
        AdSourceManager.instance = null
        AdSourceRegistry.sourceTypeMap[gdt.sourceType] = hiddenTable
    }

    private fun pool(vararg units: Pair<String, Double>) = HighEcpmPositionConfigBean.HighEcpmPositionConfigItem().apply {
        adConfig = ArrayList(units.map { (slot, price) ->
            PositionConfigBean.PositionConfigItem().apply {
                adPlatform = gdt.sourceType
                adId = slot
                adType = REWARD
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
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (seen.contains("closed") || seen.contains("error")) break
            Thread.sleep(20)
        }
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

    private companion object {
        const val REWARD = 2
    }
}
